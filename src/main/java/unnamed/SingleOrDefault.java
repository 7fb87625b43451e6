/*
 * Reduces a source to at most one item. The inner subscriber requests everything and holds the
 * first item. On completion it emits that item, or the default when nothing arrived. A second item
 * cancels the upstream and signals IllegalArgumentException. With no item and a null default,
 * failOnEmpty chooses between NoSuchElementException and plain completion. The done flag drops
 * signals after the terminal one.
 */
package unnamed;

import io.reactivex.rxjava3.internal.subscriptions.DeferredScalarSubscription;
import io.reactivex.rxjava3.internal.subscriptions.SubscriptionHelper;

import java.util.NoSuchElementException;

public final class SingleOrDefault<T> extends AbstractUpstreamFlowable<T, T> {
    public final T defaultValue;
    public final boolean failOnEmpty;

    public SingleOrDefault(SourcePublisher<T> sourcePublisher, T defaultValue, boolean failOnEmpty) {
        super(sourcePublisher);
        this.defaultValue = defaultValue;
        this.failOnEmpty = failOnEmpty;
    }

    @Override
    public void subscribeActual(Subscriber<? super T> subscriber) {
        source.subscribe(new SingleOrDefaultSubscriber<>(subscriber, this.defaultValue, this.failOnEmpty));
    }

    public static final class SingleOrDefaultSubscriber<T> extends DeferredScalarSubscription<T> implements FlowableSubscriber<T> {
        public static final long serialVersionUID = -5526049321428043809L;
        public Subscription upstream;
        public boolean done;
        public final T defaultValue;
        public final boolean failOnEmpty;

        public SingleOrDefaultSubscriber(Subscriber<? super T> subscriber, T defaultValue, boolean failOnEmpty) {
            super(subscriber);
            this.defaultValue = defaultValue;
            this.failOnEmpty = failOnEmpty;
        }

        @Override
        public void cancel() {
            super.cancel();
            // Cancelling the deferred scalar alone would not stop the source, so the upstream
            // subscription is cancelled too.
            this.upstream.cancel();
        }

        @Override
        public void onComplete() {
            if (!this.done) {
                this.done = true;
                T t = this.value;
                // complete then delivers t once the downstream has requested, as
                // DeferredScalarSubscription handles backpressure.
                this.value = null;
                if (t == null) {
                    t = this.defaultValue;
                }
                if (t != null) {
                    complete(t);
                } else if (this.failOnEmpty) {
                    this.downstream.onError(new NoSuchElementException());
                } else {
                    this.downstream.onComplete();
                }
            }
        }

        @Override
        public void onError(Throwable error) {
            // A terminal signal was already sent downstream, so a late error goes to the global
            // RxJavaPlugins handler instead.
            if (this.done) {
                RxJavaPlugins.onError(error);
                return;
            }
            this.done = true;
            this.downstream.onError(error);
        }

        @Override
        public void onNext(T t) {
            if (!this.done) {
                // value is non-null only after a first item, so a second onNext ends the stream
                // with an error rather than keeping either item.
                if (this.value != null) {
                    this.done = true;
                    this.upstream.cancel();
                    this.downstream.onError(new IllegalArgumentException("Sequence contains more than one element!"));
                    return;
                }
                this.value = t;
            }
        }

        @Override
        public void onSubscribe(Subscription subscription) {
            if (SubscriptionHelper.validate(this.upstream, subscription)) {
                this.upstream = subscription;
                this.downstream.onSubscribe(this);
                // An unbounded request is needed so a second item is seen before completion, which
                // makes the single-item check possible.
                subscription.request(Long.MAX_VALUE);
            }
        }
    }
}
