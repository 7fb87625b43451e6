/*
 * Completable that races a source against a timer: subscribeActual gives the downstream observer
 * one CompositeDisposable, schedules TimeoutTask on the scheduler and subscribes the source with
 * TimeoutObserver. Both sides share an AtomicBoolean, and whichever flips it first wins. If the
 * source wins, it disposes the set, which cancels the timer. If the timer wins, it clears the set,
 * which cancels the source, and then signals a TimeoutException or switches to the fallback.
 */
package unnamed;

import io.reactivex.rxjava3.core.Completable;
import io.reactivex.rxjava3.core.CompletableObserver;
import io.reactivex.rxjava3.core.CompletableSource;
import io.reactivex.rxjava3.core.Scheduler;
import io.reactivex.rxjava3.disposables.CompositeDisposable;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.internal.util.ExceptionHelper;
import io.reactivex.rxjava3.plugins.RxJavaPlugins;

import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;
import java.util.concurrent.atomic.AtomicBoolean;

public final class ObservableTimeout extends Completable {

    public final CompletableSource source;

    public final long timeout;

    public final TimeUnit unit;

    public final Scheduler scheduler;

    public final CompletableSource fallback;

    public ObservableTimeout(CompletableSource source, long timeout, TimeUnit unit, Scheduler scheduler, CompletableSource fallback) {
        this.source = source;
        this.timeout = timeout;
        this.unit = unit;
        this.scheduler = scheduler;
        this.fallback = fallback;
    }

    @Override
    public void subscribeActual(final CompletableObserver observer) {
        CompositeDisposable set = new CompositeDisposable();
        // Downstream gets the set before anything is scheduled, so disposing it cancels the timer,
        // the source and any fallback added later.
        observer.onSubscribe(set);

        AtomicBoolean once = new AtomicBoolean();

        set.add(scheduler.scheduleDirect(new TimeoutTask(once, set, observer), timeout, unit));

        source.subscribe(new TimeoutObserver(set, once, observer));
    }

    public final class TimeoutTask implements Runnable {

        public final AtomicBoolean once;

        public final CompositeDisposable set;

        public final CompletableObserver observer;

        public TimeoutTask(final AtomicBoolean once, final CompositeDisposable set, final CompletableObserver observer) {
            this.once = once;
            this.set = set;
            this.observer = observer;
        }

        @Override
        public void run() {
            if (once.compareAndSet(false, true)) {
                // clear rather than dispose keeps the set open, so the fallback's disposable,
                // added in FallbackObserver.onSubscribe, can still be cancelled by downstream; a
                // disposed set would dispose it as soon as it was added.
                set.clear();
                if (fallback == null) {
                    observer.onError(new TimeoutException(ExceptionHelper.timeoutMessage(timeout, unit)));
                } else {
                    fallback.subscribe(new FallbackObserver());
                }
            }
        }

        /**
         * Needs no once check, since it is only created after the timer has already won; either
         * terminal event ends the whole operation by disposing the set.
         */
        public final class FallbackObserver implements CompletableObserver {

            @Override
            public void onSubscribe(Disposable d) {
                set.add(d);
            }

            @Override
            public void onError(Throwable e) {
                set.dispose();
                observer.onError(e);
            }

            @Override
            public void onComplete() {
                set.dispose();
                observer.onComplete();
            }
        }
    }

    public static final class TimeoutObserver implements CompletableObserver {

        public final CompositeDisposable set;

        public final AtomicBoolean once;

        public final CompletableObserver observer;

        public TimeoutObserver(CompositeDisposable set, AtomicBoolean once, CompletableObserver observer) {
            this.set = set;
            this.once = once;
            this.observer = observer;
        }

        @Override
        public void onSubscribe(final Disposable d) {
            set.add(d);
        }

        @Override
        public void onError(final Throwable e) {
            if (once.compareAndSet(false, true)) {
                set.dispose();
                observer.onError(e);
            } else {
                // The timer already won, so this error cannot reach downstream and goes to the
                // global handler; a late completion is simply dropped.
                RxJavaPlugins.onError(e);
            }
        }

        @Override
        public void onComplete() {
            if (once.compareAndSet(false, true)) {
                set.dispose();
                observer.onComplete();
            }
        }
    }
}
