/*
 * Exposes coroutine builders as static methods, each of which only forwards its arguments to
 * CoroutineImpl or RunBlockingImpl. The $default variants carry a bitmask and an extra Object in
 * the compiled form Kotlin uses for default arguments. They pass both on unchanged, so the callee
 * decides which defaults apply.
 */
package unnamed;

import kotlinx.coroutines.CoroutineStart;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.Deferred;
import kotlinx.coroutines.Job;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class CoroutineBuildersKt {
    @NotNull
    public static final <T> Deferred<T> async(@NotNull CoroutineScope coroutineScope, @NotNull CoroutineContext coroutineContext, @NotNull CoroutineStart coroutineStart, @NotNull Function2<? super CoroutineScope, ? super Continuation<? super T>, ? extends Object> block) {
        return CoroutineImpl.async(coroutineScope, coroutineContext, coroutineStart, block);
    }

    /**
     * The trailing Continuation parameter and the Object return follow the compiled form of a
     * Kotlin suspend function, which is why the result is typed Object rather than T.
     */
    @Nullable
    public static final <T> Object withDispatcher(@NotNull CoroutineDispatcher coroutineDispatcher, @NotNull Function2<? super CoroutineScope, ? super Continuation<? super T>, ? extends Object> block, @NotNull Continuation<? super T> continuation) {
        return CoroutineImpl.withDispatcher(coroutineDispatcher, block, continuation);
    }

    @NotNull
    public static final Job launch(@NotNull CoroutineScope coroutineScope, @NotNull CoroutineContext coroutineContext, @NotNull CoroutineStart coroutineStart, @NotNull Function2<? super CoroutineScope, ? super Continuation<? super Unit>, ? extends Object> block) {
        return CoroutineImpl.launch(coroutineScope, coroutineContext, coroutineStart, block);
    }

    /**
     * Unlike the other builders, this one returns T directly and declares InterruptedException,
     * which comes through from RunBlockingImpl.
     */
    public static final <T> T runBlocking(@NotNull CoroutineContext coroutineContext, @NotNull Function2<? super CoroutineScope, ? super Continuation<? super T>, ? extends Object> block) throws InterruptedException {
        return RunBlockingImpl.runBlocking(coroutineContext, block);
    }

    /**
     * Has the same suspend shape as withDispatcher, but takes a whole CoroutineContext instead of
     * only a dispatcher.
     */
    @Nullable
    public static final <T> Object withContext(@NotNull CoroutineContext coroutineContext, @NotNull Function2<? super CoroutineScope, ? super Continuation<? super T>, ? extends Object> block, @NotNull Continuation<? super T> continuation) {
        return CoroutineImpl.withContext(coroutineContext, block, continuation);
    }

    /**
     * i is the default-argument bitmask and obj is the extra marker argument; neither is inspected
     * here.
     */
    public static Deferred async$default(CoroutineScope coroutineScope, CoroutineContext coroutineContext, CoroutineStart coroutineStart, Function2 block, int i, Object obj) {
        return CoroutineImpl.async$default(coroutineScope, coroutineContext, coroutineStart, block, i, obj);
    }

    public static Object runBlocking$default(CoroutineContext coroutineContext, Function2 block, int i, Object obj) throws InterruptedException {
        return RunBlockingImpl.runBlocking$default(coroutineContext, block, i, obj);
    }

    public static Job launch$default(CoroutineScope coroutineScope, CoroutineContext coroutineContext, CoroutineStart coroutineStart, Function2 block, int i, Object obj) {
        return CoroutineImpl.launch$default(coroutineScope, coroutineContext, coroutineStart, block, i, obj);
    }
}
