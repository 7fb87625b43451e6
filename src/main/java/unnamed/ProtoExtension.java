/*
 * Joins the extendable protobuf message-or-builder interface without adding members.
 */
package unnamed;

import kotlin.reflect.jvm.internal.impl.protobuf.GeneratedMessageLite;

public interface ProtoExtension extends GeneratedMessageLite.ExtendableMessageOrBuilder {
}
