/*
 * Math.round returns an int, so NaN gives 0 and out-of-range values clamp to int bounds.
 */
package unnamed;

/** Rounds half up to a whole number, kept as a float. */
public final class FloatRounder {
    private FloatRounder() {
    }

    public static float round(float value) {
        return Math.round(value);
    }
}
