/*
 * Ends an event stream when the gap before the first item, or between two items, exceeds the
 * timeout. The stream then ends either with a TimeoutException or by switching the downstream to a
 * fallback source. Each observer keeps an item index. Every item raises the index, cancels the
 * pending TimeoutTask and schedules a new one that carries the new index. A task acts only if the
 * index still matches its own. The terminal value Long.MAX_VALUE, set by an error, a completion or
 * a timeout, turns every later signal into a no-op. The timer for index 0 is armed before the
 * upstream is subscribed, so the wait for the first item is timed as well.
 */
package unnamed;

import io.reactivex.rxjava3.internal.disposables.DisposableHelper;
import io.reactivex.rxjava3.internal.disposables.SequentialDisposable;

import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;
import java.util.concurrent.atomic.AtomicLong;
import java.util.concurrent.atomic.AtomicReference;

/**
 * Signals a TimeoutException if no item arrives from the upstream within a specified time window,
 * or switches to a fallback source if one is specified.
 *
 * @param <T> the value type
 */
public final class ObservableTimeout2<T>
 extends SourceOperator<T, T> {
 /**
  * Length of each window in unit, measured from subscription and then again from each item.
  */
 public final long timeout;
 public final TimeUnit unit;
 public final TaskScheduler scheduler;
 public final EventSource<? extends T> fallback;

 public ObservableTimeout2(EventStream<T> source,
                           long timeout, TimeUnit unit, TaskScheduler scheduler, EventSource<? extends T> fallback) {
  super(source);
  this.timeout = timeout;
  this.unit = unit;
  this.scheduler = scheduler;
  this.fallback = fallback;
 }

 @Override
 public void subscribeActual(EventObserver<? super T> observer) {
  // Both branches call onSubscribe downstream before arming the timer and subscribing upstream, so
  // the downstream holds a handle to dispose before anything can be emitted.
  if (fallback == null) {
   TimeoutObserver timeoutObserver = new TimeoutObserver<T>(observer, timeout, unit, scheduler.createWorker());
   observer.onSubscribe(timeoutObserver);
   timeoutObserver.startTimeout(0L);
   source.subscribe(timeoutObserver);
  } else {
   TimeoutFallbackObserver fallbackObserver = new TimeoutFallbackObserver<T>(observer, timeout, unit, scheduler.createWorker(), fallback);
   observer.onSubscribe(fallbackObserver);
   fallbackObserver.startTimeout(0L);
   source.subscribe(fallbackObserver);
  }
 }

 /**
  * The reference this class extends receives the fallback's subscription after a switch;
  * isDisposed reads that slot, while task holds the upstream subscription.
  */
 public static final class TimeoutFallbackObserver<T> extends AtomicReference<DisposableResource>
  implements EventObserver<T>, DisposableResource, TimeoutSelector {

  public static final long SERIAL_ID = 3764492702657003550L;

  public final EventObserver<? super T> downstream;
  public final long timeout;
  public final TimeUnit unit;
  public final TaskScheduler.TaskWorker worker;
  public final SequentialDisposable timer;

  /**
   * Number of items passed on so far, or Long.MAX_VALUE once the stream has ended; each timeout
   * task compares its own index against it.
   */
  public final AtomicLong index;

  public final AtomicReference<DisposableResource> task;

  /**
   * Cleared when used; the winning compareAndSet in onTimeout means the fallback is subscribed to
   * at most once.
   */
  public EventSource<? extends T> fallback;

  public TimeoutFallbackObserver(EventObserver<? super T> actual, long timeout, TimeUnit unit, TaskScheduler.TaskWorker worker, EventSource<? extends T> fallback) {
   this.downstream = actual;
   this.timeout = timeout;
   this.unit = unit;
   this.worker = worker;
   this.fallback = fallback;
   this.timer = new SequentialDisposable();
   this.index = new AtomicLong();
   this.task = new AtomicReference<>();
  }

  @Override
  public void onSubscribe(DisposableResource s) {
   // setOnce accepts a single upstream subscription.
   DisposableHelper.setOnce(task, s);
  }

  @Override
  public void dispose() {
   DisposableHelper.dispose(task);
   DisposableHelper.dispose(this);
   worker.dispose();
  }

  @Override
  public boolean isDisposed() {
   return DisposableHelper.isDisposed(get());
  }

  @Override
  public void onNext(T t) {
   long idx = index.get();
   if (idx != Long.MAX_VALUE) {
    long nextIndex = idx + 1;
    // Only one of onNext and a racing timeout can win for a given index. At index 3, an item moves
    // the index to 4, cancels the task for 3 and schedules one for 4; a late task for 3 then fails
    // its compareAndSet. If a timeout has already stored MAX_VALUE, the item is dropped.
    if (index.compareAndSet(idx, nextIndex)) {
     // Cancels the previous window's task; even if that task is already running, its index check
     // now fails.
     timer.get().dispose();

     downstream.onNext(t);

     startTimeout(nextIndex);
    }
   }
  }

  @Override
  public void onError(Throwable t) {
   // getAndSet lets the stream end only once, so an error arriving after the end goes to the
   // global handler instead of the downstream.
   if (index.getAndSet(Long.MAX_VALUE) != Long.MAX_VALUE) {
    timer.dispose();

    downstream.onError(t);

    worker.dispose();
   } else {
    GlobalErrorHandler.onError(t);
   }
  }

  @Override
  public void onComplete() {
   // A completion after the end is dropped silently.
   if (index.getAndSet(Long.MAX_VALUE) != Long.MAX_VALUE) {
    timer.dispose();
    downstream.onComplete();

    worker.dispose();
   }
  }

  public void startTimeout(long nextIndex) {
   // replace stores the new task without disposing the old one, which onNext has already disposed.
   timer.replace(worker.schedule(new TimeoutTask(nextIndex, this), timeout, unit));
  }

  @Override
  public void onTimeout(long idx) {
   // Succeeds only if no item or end signal has moved the index away from idx since this task was
   // scheduled.
   if (index.compareAndSet(idx, Long.MAX_VALUE)) {
    // Stops the upstream before switching; any of its signals that still arrive are ignored
    // because the index is now Long.MAX_VALUE.
    DisposableHelper.dispose(task);

    EventSource<? extends T> f = fallback;
    fallback = null;

    // FallbackObserver stores its subscription in this observer's own reference, so a dispose from
    // the downstream reaches the fallback.
    f.subscribe(new FallbackObserver<>(downstream, this));

    worker.dispose();
   }
  }
 }

 /**
  * Callback through which a TimeoutTask reports that the window for its index has elapsed.
  */
 public interface TimeoutSelector {

  void onTimeout(long index);
 }

 public static final class TimeoutTask implements Runnable {
  public final TimeoutSelector parent;
  public final long index;

  public TimeoutTask(long index, TimeoutSelector parent) {
   this.index = index;
   this.parent = parent;
  }

  @Override
  public void run() {
   parent.onTimeout(index);
  }
 }

 /**
  * Uses the same index scheme as the fallback variant, keeping the index in the AtomicLong it
  * extends and ending with a TimeoutException instead of a switch.
  */
 public static final class TimeoutObserver<T> extends AtomicLong
  implements EventObserver<T>, DisposableResource, TimeoutSelector {

  public static final long SERIAL_ID = 3764492702657003550L;

  public final EventObserver<? super T> downstream;
  public final long timeout;
  public final TimeUnit unit;
  public final TaskScheduler.TaskWorker worker;
  public final SequentialDisposable timer;

  public final AtomicReference<DisposableResource> task;

  public TimeoutObserver(EventObserver<? super T> actual, long timeout, TimeUnit unit, TaskScheduler.TaskWorker worker) {
   this.downstream = actual;
   this.timeout = timeout;
   this.unit = unit;
   this.worker = worker;
   this.timer = new SequentialDisposable();
   this.task = new AtomicReference<>();
  }

  @Override
  public void onSubscribe(DisposableResource s) {
   DisposableHelper.setOnce(task, s);
  }

  @Override
  public void dispose() {
   DisposableHelper.dispose(task);
   worker.dispose();
  }

  @Override
  public boolean isDisposed() {
   return DisposableHelper.isDisposed(task.get());
  }

  @Override
  public void onNext(T t) {
   long idx = get();
   if (idx != Long.MAX_VALUE) {
    long nextIndex = idx + 1;
    if (compareAndSet(idx, nextIndex)) {
     timer.get().dispose();

     downstream.onNext(t);

     startTimeout(nextIndex);
    }
   }
  }

  @Override
  public void onError(Throwable t) {
   if (getAndSet(Long.MAX_VALUE) != Long.MAX_VALUE) {
    timer.dispose();

    downstream.onError(t);

    worker.dispose();
   } else {
    GlobalErrorHandler.onError(t);
   }
  }

  @Override
  public void onComplete() {
   if (getAndSet(Long.MAX_VALUE) != Long.MAX_VALUE) {
    timer.dispose();
    downstream.onComplete();

    worker.dispose();
   }
  }

  public void startTimeout(long nextIndex) {
   timer.replace(worker.schedule(new TimeoutTask(nextIndex, this), timeout, unit));
  }

  @Override
  public void onTimeout(long idx) {
   if (compareAndSet(idx, Long.MAX_VALUE)) {
    DisposableHelper.dispose(task);

    downstream.onError(new TimeoutException(TimeoutFormatter.format(timeout, unit)));

    worker.dispose();
   }
  }
 }

 /**
  * Forwards every fallback signal unchanged; no timeout applies after the switch.
  */
 public static final class FallbackObserver<T> implements EventObserver<T> {

  public final EventObserver<? super T> downstream;

  public final AtomicReference<DisposableResource> arbiter;

  public FallbackObserver(EventObserver<? super T> actual, AtomicReference<DisposableResource> arbiter) {
   this.downstream = actual;
   this.arbiter = arbiter;
  }

  @Override
  public void onSubscribe(DisposableResource s) {
   // replace disposes the new subscription if the parent has already been disposed; otherwise it
   // stores it so that the parent's dispose reaches it.
   DisposableHelper.replace(arbiter, s);
  }

  @Override
  public void onNext(T t) {
   downstream.onNext(t);
  }

  @Override
  public void onError(Throwable t) {
   downstream.onError(t);
  }

  @Override
  public void onComplete() {
   downstream.onComplete();
  }
 }
}
