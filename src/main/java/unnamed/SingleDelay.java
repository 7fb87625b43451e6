/*
 * Delays the outcome of a source Single by a fixed time on a given scheduler. subscribeActual
 * gives the downstream one SequentialDisposable first, then subscribes DelayObserver to the
 * source. The observer puts the upstream subscription and later the scheduled delivery task into
 * that one container, so disposing downstream cancels whichever stage is current. Success always
 * waits the full delay. An error waits it only when delayError is set and is otherwise scheduled
 * with zero delay, still on the scheduler.
 */
package unnamed;

import io.reactivex.rxjava3.internal.disposables.SequentialDisposable;

import java.util.concurrent.TimeUnit;

public final class SingleDelay<T> extends Single<T> {
    public final long delay;
    public final boolean delayError;
    public final Scheduler scheduler;
    public final SingleSource3<? extends T> source;
    public final TimeUnit unit;

    /**
     * Receives the source's signals and only schedules them; the notifier runnables deliver them
     * downstream.
     */
    public final class DelayObserver implements SingleObserver2<T> {
        public final SequentialDisposable disposable;
        public final SingleObserver2<? super T> downstream;

        public final class ErrorNotifier implements Runnable {
            public final Throwable error;

            public ErrorNotifier(Throwable error) {
                this.error = error;
            }

            @Override
            public void run() {
                DelayObserver.this.downstream.onError(this.error);
            }
        }

        public final class SuccessNotifier implements Runnable {
            public final T value;

            public SuccessNotifier(T value) {
                this.value = value;
            }

            @Override
            public void run() {
                DelayObserver.this.downstream.onSuccess(this.value);
            }
        }

        public DelayObserver(SequentialDisposable sequentialDisposable, SingleObserver2<? super T> observer) {
            this.disposable = sequentialDisposable;
            this.downstream = observer;
        }

        @Override
        public void onError(Throwable e) {
            // With delayError false and delay 2 s, success waits 2 s but the error is scheduled at
            // 0. It still goes through the scheduler, so it arrives there.
            this.disposable.replace(SingleDelay.this.scheduler.scheduleDirect(new ErrorNotifier(e), SingleDelay.this.delayError ? SingleDelay.this.delay : 0L, SingleDelay.this.unit));
        }

        @Override
        public void onSubscribe(Disposable d) {
            // replace swaps in without disposing the previous value, so the scheduled task can
            // later take the upstream's place.
            this.disposable.replace(d);
        }

        @Override
        public void onSuccess(T v) {
            this.disposable.replace(SingleDelay.this.scheduler.scheduleDirect(new SuccessNotifier(v), SingleDelay.this.delay, SingleDelay.this.unit));
        }
    }

    public SingleDelay(SingleSource3<? extends T> source, long time, TimeUnit timeUnit, Scheduler scheduler, boolean delayError) {
        this.source = source;
        this.delay = time;
        this.unit = timeUnit;
        this.scheduler = scheduler;
        this.delayError = delayError;
    }

    @Override
    public void subscribeActual(SingleObserver2<? super T> observer) {
        SequentialDisposable sequentialDisposable = new SequentialDisposable();
        // onSubscribe comes before the source subscription, so downstream can dispose at once, and
        // the observer shares that same container.
        observer.onSubscribe(sequentialDisposable);
        this.source.subscribe(new DelayObserver(sequentialDisposable, observer));
    }
}
