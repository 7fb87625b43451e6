/*
 * An animator can use this TypeEvaluator to move a Point. It returns a new Point for each
 * fraction, with x snapped to the step grid and y moving smoothly.
 */
package unnamed;

import android.animation.TypeEvaluator;
import android.graphics.Point;

/**
 * Moves a point along the straight line from the start to the end value, in whole steps of
 * {@code step} pixels along x.
 */
public class PointEvaluator implements TypeEvaluator<Point> {
    private final int step;

    public PointEvaluator(int step) {
        // A step below 1 becomes 1, so the division can never be by zero and x then moves pixel by
        // pixel.
        this.step = Math.max(step, 1);
    }

    @Override
    public Point evaluate(float fraction, Point startValue, Point endValue) {
        // From x 0 to 100 with step 10 at fraction 0.36: 36 / 10 = 3.6, which rounds to 4, so x =
        // 40.
        int x = startValue.x + Math.round((endValue.x - startValue.x) * fraction / step) * step;
        int y = startValue.y + Math.round((endValue.y - startValue.y) * fraction);
        return new Point(x, y);
    }
}
