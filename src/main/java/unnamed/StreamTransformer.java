package unnamed;

import io.reactivex.rxjava3.annotations.NonNull;
import io.reactivex.rxjava3.core.Single;
import io.reactivex.rxjava3.core.SingleSource;

/**
 * Turns an upstream of one value type into a source of another.
 *
 * @param <Upstream> the input upstream's value type
 * @param <Downstream> the output source's value type
 */
@FunctionalInterface
public interface StreamTransformer<Upstream, Downstream> {

    /**
     * Applies this transformer to the given upstream.
     *
     * @param upstream the upstream to transform
     * @return the transformed source
     */
    @NonNull
    SingleSource<Downstream> apply(@NonNull Single<Upstream> upstream);
}
