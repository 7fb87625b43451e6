package unnamed;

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
    @NonNullParam
    SingleSource2<Downstream> apply(@NonNullParam Single2<Upstream> upstream);
}
