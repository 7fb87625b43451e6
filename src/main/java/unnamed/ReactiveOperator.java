package unnamed;

/**
 * Turns the downstream subscriber into the one subscribed upstream. It may throw any Throwable.
 */
@FunctionalInterface
public interface ReactiveOperator<Downstream, Upstream> {

    @NonNullParam
    Subscriber<? super Upstream> apply(@NonNullParam Subscriber<? super Downstream> downStream) throws Throwable;
}
