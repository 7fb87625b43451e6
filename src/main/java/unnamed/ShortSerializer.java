/*
 * Encodes and decodes Short values as the primitive kind SHORT under the serial name kotlin.Short,
 * through one shared INSTANCE and descriptor.
 */
package unnamed;

import java.io.IOException;

@Serializable2
public final class ShortSerializer implements KSerializer {
    @NonNull
    public static final ShortSerializer INSTANCE = new ShortSerializer();
    @NonNull
    public static final SerialDescriptor descriptor = new PrimitiveSerialDescriptor("kotlin.Short", PrimitiveKind.SHORT.INSTANCE);

    @Override
    @NonNull
    public SerialDescriptor getDescriptor() {
        return descriptor;
    }

    @Override
    public void serialize(Encoder encoder, Object value) throws IOException {
        // Narrows any Number to a short, so an Integer 70000 is written as 4464. A value that is
        // not a Number throws ClassCastException.
        serialize(encoder, ((Number) value).shortValue());
    }

    @Override
    @NonNull
    public Short deserialize(@NonNull Decoder decoder) {
        Intrinsics.p(decoder, "decoder");
        return Short.valueOf(decoder.decodeShort());
    }

    public void serialize(@NonNull Encoder encoder, short s) throws IOException {
        Intrinsics.p(encoder, "encoder");
        encoder.encodeShort(s);
    }
}
