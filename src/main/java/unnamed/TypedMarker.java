/*
 * Adds no members to TypeSource, so implementers are told apart only by this type.
 */
package unnamed;

public interface TypedMarker extends TypeSource {
}
