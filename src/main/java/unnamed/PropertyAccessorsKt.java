/*
 * Lets property references act as delegates: each getValue reads through the reference and each
 * setValue writes through it. The KProperty0 and KMutableProperty0 forms ignore thisRef, since
 * those references need no object. The KProperty1 and KMutableProperty1 forms pass thisRef as the
 * object to read or write. The delegated property is null-checked and not used further.
 */
package unnamed;

import kotlin.SinceKotlin;
import kotlin.internal.InlineOnly;
import kotlin.jvm.internal.Intrinsics;
import kotlin.reflect.KMutableProperty0;
import kotlin.reflect.KMutableProperty1;
import kotlin.reflect.KProperty;
import kotlin.reflect.KProperty0;
import kotlin.reflect.KProperty1;

public final class PropertyAccessorsKt {
    @InlineOnly
    @SinceKotlin(version = "1.4")
    public static final <V> V getValue(KProperty0<? extends V> receiver, Object thisRef, KProperty<?> property) {
        Intrinsics.checkNotNullParameter(receiver, "<this>");
        Intrinsics.checkNotNullParameter(property, "property");
        return receiver.get();
    }

    @InlineOnly
    @SinceKotlin(version = "1.4")
    public static final <T, V> V getValue(KProperty1<T, ? extends V> receiver, T thisRef, KProperty<?> property) {
        Intrinsics.checkNotNullParameter(receiver, "<this>");
        Intrinsics.checkNotNullParameter(property, "property");
        // For a reference to a member property and an instance as thisRef, returns that instance's
        // value of the property.
        return receiver.get(thisRef);
    }

    @InlineOnly
    @SinceKotlin(version = "1.4")
    public static final <V> void setValue(KMutableProperty0<V> receiver, Object thisRef, KProperty<?> property, V value) {
        Intrinsics.checkNotNullParameter(receiver, "<this>");
        Intrinsics.checkNotNullParameter(property, "property");
        receiver.set(value);
    }

    @InlineOnly
    @SinceKotlin(version = "1.4")
    public static final <T, V> void setValue(KMutableProperty1<T, V> receiver, T thisRef, KProperty<?> property, V value) {
        Intrinsics.checkNotNullParameter(receiver, "<this>");
        Intrinsics.checkNotNullParameter(property, "property");
        receiver.set(thisRef, value);
    }
}
