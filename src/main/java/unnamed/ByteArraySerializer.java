/*
 * Serializes byte arrays one element at a time through a shared primitive-array base class, which
 * is given the byte element serializer at construction. The Object-typed overrides only cast and
 * forward to the typed methods. Decoding appends each byte to a ByteArrayBuilder, and encoding
 * writes the bytes by index.
 */
package unnamed;

import java.io.IOException;

import kotlinx.serialization.KSerializer;

import org.jetbrains.annotations.NotNull;

@Serializable2
public final class ByteArraySerializer extends PrimitiveArraySerializerBase implements KSerializer<byte[]> {

    @NotNull
    public static final ByteArraySerializer INSTANCE = new ByteArraySerializer();

    public ByteArraySerializer() {
        super(BuiltinSerializers.byteSerializer(ByteCompanion.INSTANCE));
    }

    @Override
    public int sizeOf(Object obj) {
        return collectionSize((byte[]) obj);
    }

    @Override
    public Object toBuilder(Object obj) {
        return toBuilder((byte[]) obj);
    }

    public int collectionSize(@NotNull byte[] collectionSize) {
        return collectionSize.length;
    }

    @Override
    @NotNull
    public byte[] empty() {
        return new byte[0];
    }

    /**
     * Decodes the byte at index with this serializer's descriptor and appends it. append ignores
     * index, so the builder's order follows the order of the calls.
     */
    public void readElement(@NotNull ElementDecoder decoder, int index, @NotNull ByteArrayBuilder builder, boolean validate) {
        builder.append(decoder.decodeByteElement(getDescriptor(), index));
    }

    @NotNull
    public ByteArrayBuilder toBuilder(@NotNull byte[] builder) {
        return new ByteArrayBuilder(builder);
    }

    /**
     * Writes only the first size bytes, at positions 0 to size-1. A size larger than
     * content.length throws ArrayIndexOutOfBoundsException; for example, size 3 on a 2-byte array
     * fails at i = 2.
     */
    public void write(@NotNull ElementEncoder encoder, @NotNull byte[] content, int size) throws IOException {
        for (int i = 0; i < size; i++) {
            encoder.encodeByteElement(getDescriptor(), i, content[i]);
        }
    }

    @Override
    public void write(ElementEncoder encoder, Object content, int size) throws IOException {
        write(encoder, (byte[]) content, size);
    }

    @Override
    public void readElement(ElementDecoder decoder, int index, Object builder, boolean validate) {
        readElement(decoder, index, (ByteArrayBuilder) builder, validate);
    }

    @Override
    public void readBuilderElement(ElementDecoder decoder, int index, ArrayBuilder builder, boolean validate) {
        readElement(decoder, index, (ByteArrayBuilder) builder, validate);
    }
}
