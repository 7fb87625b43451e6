/*
 * Resumes coroutine continuations either through their dispatcher or inline on an EventLoop taken
 * from EventLoopHolder. When that loop is already running unconfined work, the continuation stores
 * its result and resumeMode and is queued with dispatchUnconfined. Otherwise the code raises the
 * loop's use count, runs the work inline, drains every queued unconfined event, and lowers the
 * count in a finally block. Throwables raised during that inline run go to the continuation's
 * handleFatalException. The ...Default variants decode a bit mask marking which trailing arguments
 * were defaulted.
 */
package unnamed;

import java.util.concurrent.CancellationException;

import kotlin.ResultKt;
import kotlin.coroutines.CoroutineContext;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class DispatchedKt {

    @NotNull
    public static final Symbol UNDEFINED = new Symbol("UNDEFINED");

    @NotNull
    @Experimental
    public static final Symbol REUSABLE_CLAIMED = new Symbol("REUSABLE_CLAIMED");

    public static final Symbol getUndefined() {
        return UNDEFINED;
    }

    /**
     * Queues the continuation on the unconfined event loop when that loop is active, otherwise runs the block
     * and drains the loop. Returns true only when the continuation was queued.
     */
    public static final boolean executeUnconfined(DispatchedContinuation<?> continuation, Object contState, int mode,
            boolean doYield, Function0<Unit> block) {
        EventLoop eventLoop = EventLoopHolder.instance.getEventLoop();
        boolean dispatched = false;
        // If the caller is yielding and the unconfined queue is empty, nothing is queued
        // or run.
        if (doYield && eventLoop.isUnconfinedQueueEmpty()) {
            return false;
        }
        // An active loop means a caller further up is already draining the queue. The result and
        // mode must be stored on the continuation before queuing, because the loop reads them back
        // when it runs it.
        if (eventLoop.isUnconfinedLoopActive()) {
            continuation.result = contState;
            continuation.resumeMode = mode;
            eventLoop.dispatchUnconfined(continuation);
            dispatched = true;
        } else {
            // The increment and the matching decrement in finally must stay paired, so the use
            // count comes back even when the block or a drained event throws.
            eventLoop.incrementUseCount(true);

            try {
                block.invoke();
                // Drains any events queued while the block ran, including ones it queued itself.
                // The loop ends once processUnconfinedEvent returns false.
                while (eventLoop.processUnconfinedEvent()) {
                }
            } catch (Throwable t) {
                // The throwable is not rethrown, and dispatched stays false, so the caller sees an
                // inline run.
                continuation.handleFatalException(t, (Throwable)null);
            } finally {
                eventLoop.decrementUseCount(true);
            }
        }
        return dispatched;
    }

    public static boolean executeUnconfinedDefault(DispatchedContinuation continuation, Object contState, int mode,
            boolean doYield, Function0 block, int mask, Object marker) {
        // Bit value 4 of the mask marks doYield as defaulted, which forces it to false. For
        // example, mask 4 gives false whatever was passed, and mask 0 keeps the caller's value.
        // The marker argument is ignored.
        return executeUnconfined(continuation, contState, mode, (mask & 4) != 0 ? false : doYield, block);
    }

    public static void getUndefinedAnnotations() {
    }

    public static void getReusableClaimedAnnotations() {
    }

    /**
     * Resumes the continuation through its dispatcher when a dispatch is needed, otherwise on the unconfined
     * event loop of the current thread.
     */
    @InternalCoroutinesApi
    public static final <T> void resumeCancellable(@NotNull Continuation<? super T> cont, @NotNull Object value, @Nullable Function1<? super Throwable, Unit> onCancellation) {
        if (cont instanceof DispatchedContinuation) {
            DispatchedContinuation continuation = (DispatchedContinuation)cont;
            // newState carries both the value and onCancellation. It is what gets stored for a
            // later dispatch, while an inline resume passes the raw value to the delegate.
            Object newState = CompletionStateKt.toState(value, onCancellation);
            // resumeMode 1 is stored in both queued paths, here and on the unconfined loop below.
            if (continuation.dispatcher.isDispatchNeeded(continuation.getContext())) {
                continuation.result = newState;
                continuation.resumeMode = 1;
                continuation.dispatcher.dispatch(continuation.getContext(), continuation);
            } else {
                EventLoop eventLoop = EventLoopHolder.instance.getEventLoop();
                if (eventLoop.isUnconfinedLoopActive()) {
                    continuation.result = newState;
                    continuation.resumeMode = 1;
                    eventLoop.dispatchUnconfined(continuation);
                } else {
                    eventLoop.incrementUseCount(true);

                    try {
                        // If the context has a Job that is no longer active, the continuation
                        // resumes with a failure wrapping the job's CancellationException instead
                        // of the value. cancelCompletedResult receives newState together with that
                        // cause.
                        Job job = continuation.getContext().get(Job.Key);
                        if (job != null && !job.isActive()) {
                            CancellationException cause = job.getCancellationException();
                            continuation.cancelCompletedResult(newState, cause);
                            continuation.resumeWith(ResultKt.createFailure(cause));
                        } else {
                            Continuation delegate = continuation.delegate;
                            Object countOrElement = continuation.state;
                            CoroutineContext context = delegate.getContext();
                            // Installs the context's thread elements for the inline resume. An
                            // UndispatchedCoroutine is looked up only when something was actually
                            // installed, meaning oldValue is not NO_THREAD_ELEMENTS.
                            Object oldValue = ThreadContextKt.updateThreadContext(context, countOrElement);
                            UndispatchedCoroutine undispatchedCompletion = oldValue != ThreadContextKt.NO_THREAD_ELEMENTS ? CoroutineContextKt.updateUndispatchedCompletion(delegate, context, oldValue) : null;

                            try {
                                continuation.delegate.resumeWith(value);
                            } finally {
                                // The thread context is restored here unless an undispatched
                                // completion exists and is not dirty.
                                if (undispatchedCompletion == null || undispatchedCompletion.isDirty()) {
                                    ThreadContextKt.restoreThreadContext(context, oldValue);
                                }

                            }
                        }

                        while (eventLoop.processUnconfinedEvent()) {
                        }
                    } catch (Throwable t) {
                        continuation.handleFatalException(t, (Throwable)null);
                    } finally {
                        eventLoop.decrementUseCount(true);
                    }
                }
            }
        } else {
            // Any other Continuation is resumed directly, and onCancellation is not used.
            cont.resumeWith(value);
        }
    }

    public static void resumeCancellableDefault(Continuation cont, Object value, Function1 onCancellation, int mask, Object marker) {
        // Bit value 2 of the mask marks onCancellation as defaulted, so it becomes null. For
        // example, mask 2 drops the passed handler.
        if ((mask & 2) != 0) {
            onCancellation = null;
        }

        resumeCancellable(cont, value, onCancellation);
    }

    /**
     * Returns true only when the continuation was queued. It returns false when the queue is empty
     * or when the continuation ran inline.
     */
    public static final boolean yieldUnconfined(@NotNull DispatchedContinuation<? super Unit> continuation) {
        Unit unit = Unit.INSTANCE;
        EventLoop eventLoop = EventLoopHolder.instance.getEventLoop();
        // With an empty unconfined queue there is nothing to yield to, so the continuation is
        // neither queued nor run.
        if (!eventLoop.isUnconfinedQueueEmpty()) {
            if (eventLoop.isUnconfinedLoopActive()) {
                continuation.result = unit;
                continuation.resumeMode = 1;
                eventLoop.dispatchUnconfined(continuation);
                return true;
            } else {
                eventLoop.incrementUseCount(true);

                try {
                    // When no loop is active, the continuation runs inline first and the queue is
                    // then drained. This path returns false because nothing stays queued.
                    continuation.run();
                    while (eventLoop.processUnconfinedEvent()) {
                    }
                } catch (Throwable t) {
                    continuation.handleFatalException(t, (Throwable)null);
                } finally {
                    eventLoop.decrementUseCount(true);
                }

                return false;
            }
        } else {
            return false;
        }
    }
}
