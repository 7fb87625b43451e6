/*
 * Drops the first count items of the source and forwards the rest. subscribeActual wraps each
 * downstream subscriber in a SkipSubscriber, which keeps the remaining skip count and requests
 * that many items from upstream on subscription. Downstream requests, cancellation and terminal
 * signals pass straight through.
 */
package unnamed;

import io.reactivex.rxjava3.internal.subscriptions.SubscriptionHelper;

public final class SkipOperator<T> extends AbstractUpstreamFlowable<T, T> {

    public final long count;

    public SkipOperator(SourcePublisher<T> source, long count) {
        super(source);
        this.count = count;
    }

    @Override
    public void subscribeActual(Subscriber<? super T> s) {
        source.subscribe(new SkipSubscriber<>(s, count));
    }

    public static final class SkipSubscriber<T> implements FlowableSubscriber<T>, Subscription {

        public final Subscriber<? super T> downstream;

        public Subscription upstream;

        public long remaining;

        public SkipSubscriber(Subscriber<? super T> actual, long count) {
            this.downstream = actual;
            this.remaining = count;
        }

        @Override
        public void onSubscribe(Subscription s) {
            if (SubscriptionHelper.validate(this.upstream, s)) {
                long n = remaining;

                // upstream is set before downstream.onSubscribe because the downstream may call
                // request at once, and request forwards to upstream.
                this.upstream = s;
                downstream.onSubscribe(this);

                // Request the items that will be skipped up front.
                s.request(n);
            }
        }

        @Override
        public void onNext(T t) {
            // With count 2 and items a, b, c, remaining goes 2, 1, 0 and only c reaches
            // downstream.
            if (remaining != 0L) {
                remaining--;
            } else {
                downstream.onNext(t);
            }
        }

        @Override
        public void onError(Throwable t) {
            downstream.onError(t);
        }

        @Override
        public void onComplete() {
            downstream.onComplete();
        }

        @Override
        public void request(long n) {
            upstream.request(n);
        }

        @Override
        public void cancel() {
            upstream.cancel();
        }
    }
}
