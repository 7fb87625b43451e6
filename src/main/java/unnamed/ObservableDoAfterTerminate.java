/*
 * Wraps a source so that a given action runs after the downstream observer has received either a
 * success or an error. Subscribing through M1 subscribes the source with an intermediate observer.
 * That observer forwards each event and then invokes the action. dispose and isDisposed are
 * delegated to the upstream received in onSubscribe, so that upstream must arrive before either
 * one is called.
 */
package unnamed;

import io.reactivex.rxjava3.internal.disposables.DisposableHelper;

/**
 * Calls an action after emitting an onSuccess or onError event.
 *
 * @param <T> the value type of the current Single
 */
public final class ObservableDoAfterTerminate<T> extends kh6<T> {
    public final yj6<T> source;

    public final x4 onAfterTerminate;

    public ObservableDoAfterTerminate(yj6<T> source, x4 onAfterTerminate) {
        this.source = source;
        this.onAfterTerminate = onAfterTerminate;
    }

    @Override
    public void M1(rj6<? super T> observer) {
        source.b(new DoAfterTerminateObserver<>(observer, onAfterTerminate));
    }

    public static final class DoAfterTerminateObserver<T> implements rj6<T>, yb1 {

        public final rj6<? super T> actual;

        public final x4 onAfterTerminate;

        public yb1 upstream;

        public DoAfterTerminateObserver(rj6<? super T> actual, x4 onAfterTerminate) {
            this.actual = actual;
            this.onAfterTerminate = onAfterTerminate;
        }

        @Override
        public void dispose() {
            upstream.dispose();
        }

        @Override
        public boolean isDisposed() {
            return upstream.isDisposed();
        }

        @Override
        public void onSubscribe(yb1 d) {
            // The upstream is accepted only once. Downstream is given this wrapper rather than the
            // raw upstream, so its dispose calls go through this object.
            if (DisposableHelper.validate(this.upstream, d)) {
                this.upstream = d;
                actual.onSubscribe(this);
            }
        }

        @Override
        public void onSuccess(T t) {
            // Downstream is notified first, so the action runs only after it has handled the
            // value.
            actual.onSuccess(t);

            doAfter();
        }

        @Override
        public void onError(Throwable e) {
            actual.onError(e);

            doAfter();
        }

        private void doAfter() {
            try {
                // The observer has already terminated, so a failure in the action cannot be
                // delivered to it. The failure is passed to vn1.b and dy5.Y instead of being
                // thrown.
                onAfterTerminate.run();
            } catch (Throwable e) {
                vn1.b(e);
                dy5.Y(e);
            }
        }
    }
}
