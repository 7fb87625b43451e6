package unnamed;

import kotlin.Function;

/**
 * An interface that wraps a function which receives 9 input arguments and
 * produces a result.
 *
 * @param <P1> first input argument type
 * @param <P2> second input argument type
 * @param <P3> third input argument type
 * @param <P4> fourth input argument type
 * @param <P5> fifth input argument type
 * @param <P6> sixth input argument type
 * @param <P7> seventh input argument type
 * @param <P8> eighth input argument type
 * @param <P9> ninth input argument type
 * @param <R> the produced result type
 */
public interface NineArgFunction<P1, P2, P3, P4, P5, P6, P7, P8, P9, R> extends Function<R> {
    /**
     * Arguments bind to P1 through P9 in order, and implementations cannot throw checked
     * exceptions because no throws clause is declared.
     */
    R invoke(P1 p1, P2 p2, P3 p3, P4 p4, P5 p5, P6 p6, P7 p7, P8 p8, P9 p9);
}
