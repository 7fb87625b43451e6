/*
 * Relays a Maybe source to one downstream observer until a second Publisher emits an item,
 * completes or fails. subscribeActual hands the downstream the main observer as its Disposable,
 * then subscribes the other Publisher and the source to it. The main observer holds the source's
 * Disposable, and its inner subscriber holds the other Publisher's Subscription. Every terminal
 * path races on an atomic swap to DISPOSED, so at most one terminal event reaches downstream; a
 * losing error goes to RxJavaPlugins.onError.
 */
package unnamed;

import unnamed.FlowableSubscriber;
import io.reactivex.rxjava3.core.MaybeObserver;
import io.reactivex.rxjava3.core.MaybeSource;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.internal.disposables.DisposableHelper;
import io.reactivex.rxjava3.internal.operators.maybe.AbstractMaybeWithUpstream;
import io.reactivex.rxjava3.internal.subscriptions.SubscriptionHelper;
import unnamed.RxJavaPlugins;
import unnamed.Publisher;
import unnamed.Subscription;

import java.util.concurrent.atomic.AtomicReference;

public final class TakeUntilObservable<T, U> extends AbstractMaybeWithUpstream<T, T> {

    public final Publisher<U> other;

    public TakeUntilObservable(MaybeSource<T> source, Publisher<U> other) {
        super(source);
        this.other = other;
    }

    @Override
    public void subscribeActual(MaybeObserver<? super T> observer) {
        TakeUntilMainObserver<T, U> parent = new TakeUntilMainObserver<>(observer);
        observer.onSubscribe(parent);
        // Subscribing the other first means it can end the sequence before the source starts;
        // onSubscribe then meets DISPOSED and the source's Disposable is disposed by setOnce.
        other.subscribe(parent.otherObserver);
        source.subscribe(parent);
    }

    public static final class TakeUntilMainObserver<T, U> extends AtomicReference<Disposable>
            implements MaybeObserver<T>, Disposable {

        public static final long serialVersionUID = -2187421758664251153L;

        public final MaybeObserver<? super T> downstream;

        public final TakeUntilOtherObserver<U> otherObserver;

        public TakeUntilMainObserver(MaybeObserver<? super T> downstream) {
            this.downstream = downstream;
            this.otherObserver = new TakeUntilOtherObserver<>(this);
        }

        /**
         * Called when the other Publisher emits or completes. dispose returns true only for the
         * caller that swapped in DISPOSED, which also disposes the source's Disposable.
         */
        public void complete() {

            if (DisposableHelper.dispose(this)) {
                downstream.onComplete();
            }
        }

        public void error(Throwable ex) {
            if (DisposableHelper.dispose(this)) {
                downstream.onError(ex);
            } else {
                RxJavaPlugins.onError(ex);
            }
        }

        @Override
        public void dispose() {
            // Cancelling both sides means a downstream dispose stops the source and the other
            // Publisher.
            DisposableHelper.dispose(this);
            SubscriptionHelper.cancel(otherObserver);
        }

        @Override
        public boolean isDisposed() {
            return DisposableHelper.isDisposed(get());
        }

        @Override
        public void onComplete() {
            SubscriptionHelper.cancel(otherObserver);
            // getAndSet marks the state DISPOSED without disposing the source's Disposable, since
            // the source has already terminated.
            if (getAndSet(DisposableHelper.DISPOSED) != DisposableHelper.DISPOSED) {
                downstream.onComplete();
            }
        }

        @Override
        public void onError(Throwable ex) {
            SubscriptionHelper.cancel(otherObserver);
            if (getAndSet(DisposableHelper.DISPOSED) != DisposableHelper.DISPOSED) {
                downstream.onError(ex);
            } else {
                // Terminal slot already taken, so the error cannot go downstream and is reported
                // globally instead.
                RxJavaPlugins.onError(ex);
            }
        }

        @Override
        public void onSubscribe(Disposable d) {
            DisposableHelper.setOnce(this, d);
        }

        @Override
        public void onSuccess(T value) {
            SubscriptionHelper.cancel(otherObserver);
            if (getAndSet(DisposableHelper.DISPOSED) != DisposableHelper.DISPOSED) {
                downstream.onSuccess(value);
            }
        }

        public static final class TakeUntilOtherObserver<U> extends AtomicReference<Subscription>
                implements FlowableSubscriber<U> {

            public static final long serialVersionUID = -1266041316834525931L;

            public final TakeUntilMainObserver<?, U> parent;

            public TakeUntilOtherObserver(TakeUntilMainObserver<?, U> parent) {
                this.parent = parent;
            }

            @Override
            public void onComplete() {
                parent.complete();
            }

            @Override
            public void onError(Throwable ex) {
                parent.error(ex);
            }

            @Override
            public void onNext(Object t) {
                // Only the first item matters: cancel the other Publisher, then complete
                // downstream.
                SubscriptionHelper.cancel(this);
                parent.complete();
            }

            @Override
            public void onSubscribe(Subscription s) {
                // An unbounded request lets the first item arrive without any further request
                // calls.
                SubscriptionHelper.setOnce(this, s, Long.MAX_VALUE);
            }
        }
    }
}
