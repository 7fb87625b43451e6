/*
 * Holds a single value or error and pushes its changes to observers, each on its own Executor. The
 * current state lives in one AtomicReference shared with every ObserverDispatcher, with errors
 * wrapped in Failure so both fit the same slot. setValueInternal bumps a version under mLock and
 * asks each dispatcher to deliver that version. Dispatchers read the latest state when they run,
 * not the value that triggered them, so observers may skip intermediate values but end on the
 * newest.
 */
package unnamed;

import com.google.auto.value.AutoValue;
import com.google.common.util.concurrent.ListenableFuture;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.Objects;
import java.util.concurrent.CopyOnWriteArraySet;
import java.util.concurrent.Executor;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicReference;

@RequiresApi(21)
public abstract class StateHolder<T> implements ObservableValue<T> {

  public static final int INITIAL_VERSION = 0;

  public final Object mLock = new Object();

  public final AtomicReference<Object> state;
  /**
   * Counts changes; the dispatching loop compares it before and after each pass to catch writes
   * that arrived meanwhile.
   */
  @GuardedBy("mLock")
  public int version = INITIAL_VERSION;
  /**
   * True while one thread is walking the dispatchers; other writers only bump version and leave
   * delivery to that thread.
   */
  @GuardedBy("mLock")
  public boolean dispatching = false;

  /**
   * Maps each observer to its dispatcher so removal and re-adding can find it; dispatchers is the
   * set that setValueInternal walks.
   */
  @GuardedBy("mLock")
  public final Map<ObservableValue.Observer<? super T>, ObserverDispatcher<T>> wrappers = new HashMap<>();

  @GuardedBy("mLock")
  public final CopyOnWriteArraySet<ObserverDispatcher<T>> dispatchers = new CopyOnWriteArraySet<>();

  public StateHolder(@Nullable2 Object initialValue, boolean isError) {
    if (isError) {
      Preconditions.checkArgument(initialValue instanceof Throwable, "Initial errors must be Throwable");
      state = new AtomicReference<>(Failure.forError((Throwable) initialValue));
    } else {
      state = new AtomicReference<>(initialValue);
    }
  }

  @NonNull2
  @Override
  public ListenableFuture<T> getFuture() {
    @SuppressWarnings("unchecked")
    Object value = state.get();
    if (value instanceof Failure) {
      return Futures.immediateFailedFuture(((Failure) value).getError());
    } else {
      return Futures.immediateFuture((T) value);
    }
  }

  @GuardedBy("mLock")
  public final void removeObserverLocked(@NonNull2 ObservableValue.Observer<? super T> observer) {
    ObserverDispatcher<T> removed = wrappers.remove(observer);
    if (removed != null) {
      removed.deactivate();
      dispatchers.remove(removed);
    }
  }

  @Override
  public void removeObserver(@NonNull2 ObservableValue.Observer<? super T> observer) {
    synchronized (mLock) {
      removeObserverLocked(observer);
    }
  }

  @Override
  public void addObserver(@NonNull2 Executor executor, @NonNull2 ObservableValue.Observer<? super T> observer) {
    ObserverDispatcher<T> dispatcher;

    synchronized (mLock) {
      // Remove any existing add attempts of the same observer.
      removeObserverLocked(observer);

      // A fresh dispatcher starts at UNSET_VERSION -1, so the dispatch(0) after the lock, with 0
      // above -1, schedules a delivery of the current state whatever version the holder is at.
      dispatcher = new ObserverDispatcher<>(state, executor, observer);

      wrappers.put(observer, dispatcher);
      dispatchers.add(dispatcher);
    }

    // Once the lock is released, dispatch the current state to the new dispatcher.
    dispatcher.dispatch(0);
  }

  public void setValue(@Nullable2 T value) {
    setValueInternal(value);
  }

  public void setError(@NonNull2 Throwable error) {
    setValueInternal(Failure.forError(error));
  }

  public final void setValueInternal(@Nullable2 Object value) {
    Iterator<ObserverDispatcher<T>> iterator;
    int lastVersion;
    synchronized (mLock) {
      Object previousValue = state.getAndSet(value);
      // Setting an equal value changes nothing: there is no version bump and no dispatch.
      if (Objects.equals(previousValue, value)) {
        return;
      }
      lastVersion = ++version;
      // Another thread is already dispatching; its loop will see the new version and run another
      // pass.
      if (dispatching) {
        return;
      }
      dispatching = true;
      // The CopyOnWriteArraySet iterator is a snapshot, so it can be walked outside the lock while
      // observers are added or removed.
      iterator = dispatchers.iterator();
    }

    while (true) {
      while (iterator.hasNext()) {
        iterator.next().dispatch(lastVersion);
      }
      synchronized (mLock) {
        // Example: a pass runs for version 3 while another thread sets a value and makes it 4; the
        // check fails, and a second pass dispatches 4.
        if (version == lastVersion) {
          dispatching = false;
          return;
        }
        lastVersion = version;
        iterator = dispatchers.iterator();
      }
    }
  }

  @AutoValue
  public abstract static class Failure {
    @NonNull2
    public abstract Throwable getError();

    @NonNull2
    public static Failure forError(@NonNull2 Throwable error) {
      return new AutoValue_StateHolder_Failure(error);
    }
  }

  /**
   * An {@link Runnable} that holds the context necessary to dispatch values to an {@link
   * ObservableValue.Observer}.
   */
  public static final class ObserverDispatcher<T> implements Runnable {
    public static final int UNSET_VERSION = -1;
    public static final Object UNSET = new Object();

    /**
     * The UNSET sentinel equals no state, so the first state, null included, is delivered.
     */
    public Object lastValue = UNSET;
    public final AtomicReference<Object> state;
    public final Executor executor;
    public final ObservableValue.Observer<? super T> observer;
    public final AtomicBoolean active = new AtomicBoolean(true);

    /**
     * Highest version requested so far; dispatch ignores any version not above it.
     */
    @GuardedBy("this")
    public int lastVersion = UNSET_VERSION;

    @GuardedBy("this")
    public boolean scheduled = false;

    public ObserverDispatcher(
        @NonNull2 AtomicReference<Object> state,
        @NonNull2 Executor executor,
        @NonNull2 ObservableValue.Observer<? super T> observer) {
      this.state = state;
      this.executor = executor;
      this.observer = observer;
    }

    public void deactivate() {
      active.set(false);
    }

    @SuppressWarnings("unchecked")
    public void dispatch(int version) {
      synchronized (this) {
        if (!active.get()) {
          // This dispatcher has been deactivated.
          return;
        }
        if (version <= lastVersion) {
          // This dispatcher was already dispatched with this or a newer state
          return;
        }
        lastVersion = version;
        if (scheduled) {
          // This dispatcher is already scheduled to be executed.
          return;
        }
        // scheduled stays true until run finishes, so each dispatcher has at most one run queued
        // or executing; later versions only raise lastVersion, which the running loop picks up.
        scheduled = true;
      }
      try {
        executor.execute(this);

      } catch (Throwable e) {
        // If the executor refuses the task, clearing scheduled lets a later version try again.
        synchronized (this) {
          scheduled = false;
        }
      }
    }

    @SuppressWarnings("unchecked")
    @Override
    public void run() {
      Object value;
      int version;
      synchronized (this) {
        if (!active.get()) {
          scheduled = false;
          return;
        }
        value = state.get();
        version = lastVersion;
      }
      while (true) {
        // Deliver the value only if it differs from the last one delivered.
        if (!Objects.equals(lastValue, value)) {
          lastValue = value;
          if (value instanceof Failure) {
            observer.onError(((Failure) value).getError());
          } else {
            observer.onNewData((T) value);
          }
        }

        synchronized (this) {
          // Stops when no newer version arrived during delivery or the dispatcher was deactivated;
          // otherwise it re-reads state and loops.
          if (version == lastVersion || !active.get()) {
            scheduled = false;
            return;
          } else {
            value = state.get();
            version = lastVersion;
          }
        }
      }
    }
  }
}
