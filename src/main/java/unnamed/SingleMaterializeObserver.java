/*
 * Turns each upstream signal, whether success, error or completion, into a Notification2 delivered
 * through the downstream onSuccess, so a failing or empty source still ends in a success. It works
 * as a single, maybe or completable observer and forwards dispose and isDisposed to the upstream.
 */
package unnamed;

import io.reactivex.rxjava3.internal.disposables.DisposableHelper;

public final class SingleMaterializeObserver<T> implements SingleObserver2<T>, MaybeObserver2<T>, CompletableObserver2, Disposable2 {

    public final SingleObserver2<? super Notification2<T>> downstream;

    public Disposable2 upstream;

    public SingleMaterializeObserver(SingleObserver2<? super Notification2<T>> downstream) {
        this.downstream = downstream;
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
    public void onComplete() {
        downstream.onSuccess(Notification2.ofComplete());
    }

    @Override
    public void onError(Throwable e) {
        downstream.onSuccess(Notification2.ofError(e));
    }

    @Override
    public void onSubscribe(Disposable2 d) {
        // validate refuses a second upstream once one is set; dispose and isDisposed read
        // upstream, so they need onSubscribe to have run first.
        if (DisposableHelper.validate(upstream, d)) {
            upstream = d;
            downstream.onSubscribe(this);
        }
    }

    @Override
    public void onSuccess(T value) {
        downstream.onSuccess(Notification2.ofValue(value));
    }
}
