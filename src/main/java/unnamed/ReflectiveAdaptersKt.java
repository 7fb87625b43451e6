/*
 * Exposes adapter-creation entry points as static methods whose first parameter plays the receiver
 * role. Each forwards its arguments unchanged to ReflectiveAdaptersImpl, or to TypeAdapters for
 * the overloads taking a java.lang.reflect.Type. No method adds logic of its own, so results,
 * nulls and the reflective IllegalAccessException or InvocationTargetException all come straight
 * from those delegates. Several plain methods have a Nullable-named counterpart annotated to allow
 * a null result.
 */
package unnamed;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Type;
import java.util.List;

public final class ReflectiveAdaptersKt {
    @Nullable
    public static final <T> KSerializer<T> createAdapter(@NonNull AdapterConfig $this$createAdapter, @NonNull ClassToken<T> type, @NonNull List<? extends KSerializer<Object>> context)
            throws IllegalAccessException, InvocationTargetException {
        return ReflectiveAdaptersImpl.createAdapter($this$createAdapter, type, context);
    }

    /**
     * T is fixed only by the call site, since no argument carries it.
     */
    public static final <T> KSerializer<T> createDefaultAdapter() throws IllegalAccessException, InvocationTargetException {
        return ReflectiveAdaptersImpl.createDefaultAdapter();
    }

    @InternalApi
    @NonNull
    public static final <T> KSerializer<T> createAdapterFor(@NonNull ClassToken<T> $this$createAdapterFor)
            throws IllegalAccessException, InvocationTargetException {
        return ReflectiveAdaptersImpl.createAdapterFor($this$createAdapterFor);
    }

    /**
     * Unlike the ClassToken overloads, the input-based methods return KSerializer<Object>, so
     * their result is not tied to a type argument.
     */
    @NonNull
    public static final KSerializer<Object> createAdapterFromInput(@NonNull AdapterInput $this$createAdapterFromInput)
            throws IllegalAccessException, InvocationTargetException {
        return ReflectiveAdaptersImpl.createAdapterFromInput($this$createAdapterFromInput);
    }

    /**
     * Neither the method nor its parameter carries a nullness annotation, so null handling is left
     * entirely to ReflectiveAdaptersImpl.
     */
    public static final <T> KSerializer<T> createAdapterFromConfig(AdapterConfig $this$createAdapterFromConfig)
            throws IllegalAccessException, InvocationTargetException {
        return ReflectiveAdaptersImpl.createAdapterFromConfig($this$createAdapterFromConfig);
    }

    @NonNull
    public static final KSerializer<Object> createAdapterFromConfigAndInput(@NonNull AdapterConfig $this$createAdapterFromConfigAndInput, @NonNull AdapterInput context)
            throws IllegalAccessException, InvocationTargetException {
        return ReflectiveAdaptersImpl.createAdapterFromConfigAndInput($this$createAdapterFromConfigAndInput, context);
    }

    @ExperimentalApi
    @NonNull
    public static final KSerializer<Object> createAdapterForTypeWithConfig(@NonNull AdapterConfig $this$createAdapterForTypeWithConfig, @NonNull Type type)
            throws IllegalAccessException, InvocationTargetException {
        // Type-based overloads go to TypeAdapters instead of ReflectiveAdaptersImpl and are marked
        // ExperimentalApi.
        return TypeAdapters.createAdapterForTypeWithConfig($this$createAdapterForTypeWithConfig, type);
    }

    @ExperimentalApi
    @NonNull
    public static final KSerializer<Object> createAdapterForType(@NonNull Type $this$createAdapterForType)
            throws IllegalAccessException, InvocationTargetException {
        return TypeAdapters.createAdapterForType($this$createAdapterForType);
    }

    /**
     * Nullable counterpart of createAdapterFor; both are marked InternalApi.
     */
    @InternalApi
    @Nullable
    public static final <T> KSerializer<T> createNullableAdapter(@NonNull ClassToken<T> $this$createNullableAdapter)
            throws IllegalAccessException, InvocationTargetException {
        return ReflectiveAdaptersImpl.createNullableAdapter($this$createNullableAdapter);
    }

    @Nullable
    public static final KSerializer<Object> createNullableAdapterFromInput(@NonNull AdapterInput $this$createNullableAdapterFromInput)
            throws IllegalAccessException, InvocationTargetException {
        return ReflectiveAdaptersImpl.createNullableAdapterFromInput($this$createNullableAdapterFromInput);
    }

    /**
     * Takes the config as receiver and an AdapterInput as its second argument, like
     * createAdapterFromConfigAndInput, but its result may be null.
     */
    @Nullable
    public static final KSerializer<Object> createNullableAdapterWithConfig(@NonNull AdapterConfig $this$createNullableAdapterWithConfig, @NonNull AdapterInput context)
            throws IllegalAccessException, InvocationTargetException {
        return ReflectiveAdaptersImpl.createNullableAdapterWithConfig($this$createNullableAdapterWithConfig, context);
    }

    @ExperimentalApi
    @Nullable
    public static final KSerializer<Object> createNullableAdapterForTypeWithConfig(@NonNull AdapterConfig $this$createNullableAdapterForTypeWithConfig, @NonNull Type type)
            throws IllegalAccessException, InvocationTargetException {
        return TypeAdapters.createNullableAdapterForTypeWithConfig($this$createNullableAdapterForTypeWithConfig, type);
    }

    @ExperimentalApi
    @Nullable
    public static final KSerializer<Object> createNullableAdapterForType(@NonNull Type $this$createNullableAdapterForType)
            throws IllegalAccessException, InvocationTargetException {
        return TypeAdapters.createNullableAdapterForType($this$createNullableAdapterForType);
    }
}
