/*
 * Final subclass that adds no members; all its behaviour comes from EmptyObservableBase.
 */
package unnamed;

public final class EmptyObservable extends EmptyObservableBase {
}
