/*
 * Kotlin lazy helpers: a delegated property read null-checks the Lazy and the property, then
 * returns the Lazy's value; lazyOf wraps an existing value as already initialized.
 */
package unnamed;

import kotlin.InitializedLazyImpl;
import kotlin.Lazy;

public class LazyKt extends LazyFunctions {
    @InlineOnlyMarker
    public static final <T> T getDelegateValue(Lazy<? extends T> lazy, Object obj, DelegatedProperty<?> kProperty) {
        NullChecks.checkNotNullParameter(lazy, "<this>");
        NullChecks.checkNotNullParameter(kProperty, "property");
        return lazy.getValue();
    }

    @NonNull
    public static <T> Lazy<T> lazyOf(T t) {
        return new InitializedLazyImpl<>(t);
    }
}
