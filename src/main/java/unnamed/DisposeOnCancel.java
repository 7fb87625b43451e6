/*
 * Cancellation callback that disposes its handle when cancelled; invoke casts the argument to
 * Throwable, hands it to onCancelled, which ignores it, and returns the shared unit result.
 */
package unnamed;

/**
 * 取消时释放关联的句柄。
 */
public final class DisposeOnCancel extends CancellationCallback {
    @NeverNull
    public final DisposableResource handle;

    public DisposeOnCancel(@NeverNull DisposableResource handle) {
        super();
        this.handle = handle;
    }

    @Override
    public void onCancelled(@MaybeNull Throwable cause) {
        this.handle.dispose();
    }

    @Override
    public Object invoke(Object cause) {
        // A non-null argument that is not a Throwable makes this cast throw ClassCastException
        // before dispose runs.
        this.onCancelled((Throwable) cause);
        return UnitResult.INSTANCE;
    }

    @Override
    @NeverNull
    public String toString() {
        return "DisposeOnCancel[" + this.handle + ']';
    }
}
