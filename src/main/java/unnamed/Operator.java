/*
 * Maps a downstream SingleObserver to an upstream observer that subscribes in its place. apply may
 * throw any Throwable.
 */
package unnamed;

import io.reactivex.rxjava3.annotations.NonNull;
import io.reactivex.rxjava3.core.SingleObserver;

@FunctionalInterface
public interface Operator<Downstream, Upstream> {
    @NonNull
    SingleObserver<? super Upstream> apply(@NonNull SingleObserver<? super Downstream> observer) throws Throwable;
}
