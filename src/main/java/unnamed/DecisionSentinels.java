/*
 * Holds two distinct shared marker objects, each a cw6 labelled with its own name. warmUp and
 * release have empty bodies.
 */
package unnamed;

/**
 * Shared marker objects.
 */
public final class DecisionSentinels {
    @bf4
    @r53
    public static final Object NO_DECISION = new cw6("NO_DECISION");

    @bf4
    @r53
    public static final Object RETRY_ATOMIC = new cw6("RETRY_ATOMIC");

    public static void warmUp() {
    }

    public static void release() {
    }
}
