/*
 * Creates the main coroutine dispatcher from a factory and sends any factory failure, with the
 * factory's hint, to createMissingDispatcher. Here that method always throws: it rethrows the
 * cause unchecked, or, with no cause, the missing-module IllegalStateException. So createSafely
 * returns only what the factory produced. isMissingDispatcher recognises the missing type through
 * the dispatcher's immediate form.
 */
package unnamed;

import java.util.List;

import kotlin.KotlinNothingValueException;

public final class MainDispatcherKt {
    public static final boolean FAST_LOADER_ENABLED = false;

    @NonNull
    public static final String FAST_SERVICE_LOADER_PROPERTY_NAME = "kotlinx.coroutines.fast.service.loader";

    /**
     * Default-argument bridge: mask bit 1 clears cause and bit 2 clears errorHint. For example,
     * mask 3 leads to createMissingDispatcher(null, null).
     */
    public static MissingMainCoroutineDispatcher createMissingDispatcher$default(Throwable cause, String errorHint, int mask, Object marker) {
        if ((mask & 1) != 0) {
            cause = null;
        }
        if ((mask & 2) != 0) {
            errorHint = null;
        }
        return createMissingDispatcher(cause, errorHint);
    }

    @NonNull
    @InternalCoroutinesApi
    public static final MainCoroutineDispatcher createSafely(@NonNull MainDispatcherFactory factory, @NonNull List<? extends MainDispatcherFactory> list) {
        MainCoroutineDispatcher dispatcher;
        try {
            dispatcher = factory.createDispatcher(list);
        } catch (Throwable th) {
            dispatcher = createMissingDispatcher(th, factory.hintOnError());
        }
        return dispatcher;
    }

    @InternalCoroutinesApi
    public static final boolean isMissingDispatcher(@NonNull MainCoroutineDispatcher dispatcher) {
        // Tests the immediate variant, so a dispatcher whose immediate form is the missing type
        // counts as missing.
        return dispatcher.getImmediate() instanceof MissingMainCoroutineDispatcher;
    }

    @NonNull
    public static final Void missingMainDispatcherError() {
        // Always throws. The Void return type lets callers use it where an expression is expected.
        throw new IllegalStateException("Module with the Main dispatcher is missing. Add dependency providing the Main dispatcher, e.g. 'kotlinx-coroutines-android' and ensure it has the same version as 'kotlinx-coroutines-core'");
    }

    // Never returns: rethrows the cause if there is one, else reports the missing module.
    public static final MissingMainCoroutineDispatcher createMissingDispatcher(Throwable cause, String errorHint) {
        try {
            if (cause != null) {
                throw cause;
            }
            missingMainDispatcherError();
            // Unreachable, because the call above always throws.
            throw new KotlinNothingValueException();
        } catch (Throwable thrown) {
            // Catches both throws above, so each leaves through sneakyThrow as the same object.
            // The throw keyword only ends the flow, since sneakyThrow never returns.
            throw sneakyThrow(thrown);
        }
    }

    public static void initialize() {
    }

    // Rethrows any throwable without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast is unchecked and erased at run time, so the original throwable leaves
        // unchanged.
        throw (T) thrown;
    }
}
