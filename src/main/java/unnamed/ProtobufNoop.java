/*
 * Takes a v instance and returns at once, leaving it unchanged.
 */
package unnamed;

public final class ProtobufNoop {
    public static void accept(androidx.datastore.preferences.protobuf.v builder) {
    }
}
