/*
 * Maps a downstream Subscriber to the Subscriber given to the upstream, letting an operator
 * intercept every signal.
 */
package unnamed;

import io.reactivex.rxjava3.annotations.NonNull;
import org.reactivestreams.Subscriber;

@FunctionalInterface
public interface ReactiveOperator<Downstream, Upstream> {

    @NonNull
    Subscriber<? super Upstream> apply(@NonNull Subscriber<? super Downstream> downStream) throws Throwable;
}
