/*
 * Reads doubles from the inherited buffer at the byte offset that elementOffset gives for an
 * element index.
 */
package unnamed;

import java.nio.ByteBuffer;

public final class ByteBufferDoubles extends ByteBufferBase {

    public ByteBufferDoubles putDouble(int i, ByteBuffer d) {
        reset(i, 8, d); return this;
    }

    public double getDouble(int i) {
        return buffer.getDouble(elementOffset(i));
    }

}
