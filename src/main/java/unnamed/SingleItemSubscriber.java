package unnamed;

import java.util.NoSuchElementException;

/**
 * A subscriber that emits either the single item it received, a default item
 * if the upstream was empty or signals an IllegalArgumentException if the upstream had
 * more than one item.
 *
 * @param <T> the value type
 */
public final class SingleItemSubscriber<T> extends SingleSubscriber<T> {

    public final boolean hasDefault;

    public final T defaultItem;

    public SingleItemSubscriber(boolean hasDefault, T defaultItem) {
        this.hasDefault = hasDefault;
        this.defaultItem = defaultItem;
    }

    @Override
    public void onSubscribe(UpstreamSubscription s) {
        // we want to receive at most 2 items to be able to detect
        // >1 items in the upstream
        s.request(2);
    }

    @Override
    public void onNext(T item) {
        // A null value means no item has arrived yet; a second item clears it and fails with
        // IllegalArgumentException.
        if (value == null) {
            value = item;
        } else {
            value = null;
            completeExceptionally(new IllegalArgumentException("Sequence contains more than one element!"));
        }
    }

    @Override
    public void onComplete() {
        // Skips completion when a second item has already failed the subscriber.
        if (!isDone()) {
            T value = this.value;
            clear();
            // A null value here means the upstream was empty, so the default or a
            // NoSuchElementException is used.
            if (value != null) {
                complete(value);
            } else {
                if (hasDefault) {
                    complete(defaultItem);
                } else {
                    completeExceptionally(new NoSuchElementException());
                }
            }
        }
    }
}
