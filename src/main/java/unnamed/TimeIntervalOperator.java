/*
 * Pairs each source item with the time elapsed since the previous item, or since subscription for
 * the first one, measured by the scheduler's clock in the given unit. subscribeActual wraps the
 * downstream subscriber in a TimeIntervalSubscriber. That subscriber records the clock at
 * subscription and emits one TimeInterval per item. Requests, cancellation and terminal signals
 * pass straight through.
 */
package unnamed;

import io.reactivex.rxjava3.internal.subscriptions.SubscriptionHelper;

import java.util.concurrent.TimeUnit;

public final class TimeIntervalOperator<T> extends AbstractUpstreamFlowable<T, TimeInterval<T>> {
    public final Scheduler scheduler;
    public final TimeUnit unit;

    public TimeIntervalOperator(SourcePublisher<T> source, TimeUnit unit, Scheduler scheduler) {
        super(source);
        this.scheduler = scheduler;
        this.unit = unit;
    }

    @Override
    public void subscribeActual(Subscriber<? super TimeInterval<T>> s) {
        source.subscribe(new TimeIntervalSubscriber<>(s, unit, scheduler));
    }

    public static final class TimeIntervalSubscriber<T> implements FlowableSubscriber<T>, Subscription {
        public final Subscriber<? super TimeInterval<T>> downstream;

        public final Scheduler scheduler;

        public final TimeUnit unit;

        public Subscription upstream;

        /**
         * Clock reading of the previous item, or of subscription before any item arrives; onNext
         * reads and then replaces it.
         */
        public long lastTime;

        public TimeIntervalSubscriber(Subscriber<? super TimeInterval<T>> actual, TimeUnit unit, Scheduler scheduler) {
            this.downstream = actual;
            this.scheduler = scheduler;
            this.unit = unit;
        }

        @Override
        public void onSubscribe(Subscription s) {
            if (SubscriptionHelper.validate(this.upstream, s)) {
                // Read at subscription so the first item's interval has a start point. With the
                // clock at 100 and items at 130 and 180, the deltas are 30 and 50.
                this.lastTime = scheduler.now(unit);
                this.upstream = s;
                downstream.onSubscribe(this);
            }
        }

        @Override
        public void onNext(T t) {
            long now = scheduler.now(unit);
            long last = lastTime;
            lastTime = now;
            long delta = now - last;
            downstream.onNext(new TimeInterval<>(t, delta, unit));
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
            // Each source item yields exactly one output, so requests need no adjustment.
            upstream.request(n);
        }

        @Override
        public void cancel() {
            upstream.cancel();
        }
    }
}
