/*
 * Thread-local whose starting value per thread comes from a supplier. The supplier is called the
 * first time a thread reads the value, and again after remove.
 */
package unnamed;

import java.util.function.Supplier;

public final class SupplierThreadLocal<T> extends ThreadLocal<T> {

    public final Supplier<T> supplier;

    public SupplierThreadLocal(Supplier<T> supplier) {
        this.supplier = supplier;
    }

    @Override
    public T initialValue() {
        return this.supplier.get();
    }
}
