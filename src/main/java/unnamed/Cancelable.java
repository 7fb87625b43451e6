/*
 * Functional interface with one cancel method that may throw any Throwable.
 */
package unnamed;

@FunctionalInterface
public interface Cancelable {

  void cancel() throws Throwable;
}
