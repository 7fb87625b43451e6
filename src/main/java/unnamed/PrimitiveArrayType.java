/*
 * Builds its name once, appending Array to the element's i() result (Int gives IntArray), and
 * returns it from i().
 */
package unnamed;

import org.jetbrains.annotations.NotNull;

public final class PrimitiveArrayType
extends be3 {
    @Override
    @NotNull
    public String i() {
        return this.name;
    }

    public PrimitiveArrayType(@NotNull a56 primitive) {
        super(primitive, null);
        this.name = new StringBuilder().append(primitive.i()).append("Array").toString();
    }

    @NotNull
    public final String name;
}
