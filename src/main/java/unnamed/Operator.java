package unnamed;

/**
 * Turns a downstream observer into the observer that subscribes upstream; it may throw.
 */
@FunctionalInterface
public interface Operator<Downstream, Upstream> {
    @NonNullParam
    SingleObserver2<? super Upstream> apply(@NonNullParam SingleObserver2<? super Downstream> observer) throws Throwable;
}
