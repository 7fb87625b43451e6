package unnamed;

/**
 * Subscribes the upstream source with each observer wrapped.
 *
 * @param <T> type of item emitted
 */
public final class SubscribingObservable<T> extends SourceOperator<T, T> {
  public SubscribingObservable(ObservableSource<T> source) {
    super(source);
  }

  @Override
  public void subscribeActual(Observer<? super T> observer) {
    // A fresh wrapper is made for every subscription; no wrapper is shared between observers.
    SubscriberObserver<T> subscriberObserver = new SubscriberObserver<>(observer);
    source.subscribe(subscriberObserver);
  }
}
