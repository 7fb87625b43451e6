package unnamed;

import com.google.common.util.concurrent.ListenableFuture;

import java.util.Objects;

/**
 * Holds a pending value together with the completer of its future until it is completed.
 */
@RequiresApi(api = 21)
public class DeferredValue<T> {

    @Nullable2
    public Pair<CallbackToFutureAdapter.Completer<Void>, T> pending;

    /**
     * Only one value is pending at a time. The returned string only labels the future created by
     * getFuture.
     */
    public final Object setPending(T value, CallbackToFutureAdapter.Completer<Void> completer) throws Exception {

        // Release the completer of any value still pending before replacing it.

        if (pending != null) {
            // Cancelling the replaced completer ends its future, so a caller waiting on the older
            // value is not left hanging.
            Objects.requireNonNull(pending.first).setCancelled();
        }

        pending = new Pair<>(completer, value);

        return "PendingValue " + value;
    }

    /**
     * Stores the value as pending; the returned future is completed once
     * {@link #completePending(Function)} handles it.
     */
    @UiThread
    public ListenableFuture<Void> setValueAsync(@NonNull2 T value) {
        // pending has no locking, so the main-thread check is what keeps every access on one
        // thread.
        ThreadChecks.checkMainThread();
        return CallbackToFutureAdapter.getFuture(completer -> setPending(value, completer));
    }

    /**
     * Applies the function to the pending value and forwards its result to the pending completer.
     */
    @UiThread
    public void completePending(@NonNull2 Function<T, ListenableFuture<Void>> completeValue) {
        ThreadChecks.checkMainThread();
        if (pending != null) {
            FutureUtils.propagate(completeValue.apply(pending.second), Objects.requireNonNull(pending.first));
            // Cleared after forwarding, so further calls do nothing until a new value is set.
            pending = null;
        }
    }
}
