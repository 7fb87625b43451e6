/*
 * Scales design pixels by width and resizes a view through its LayoutParams.
 */
package unnamed;

import android.view.View;
import android.view.ViewGroup;

/** Sizes in design pixels scaled to this screen, and setting a view's size. */
public final class ViewScaleUtils {
    public static int scaleSize(float designPx) {
        return TopLevelFunctionKt.scaleWidthToInt(designPx);
    }

    public static void setViewSize(View view, int width, int height) {
        // This is null until the view has LayoutParams, usually from being added to a parent, and
        // then the next line throws.
        ViewGroup.LayoutParams params = view.getLayoutParams();
        params.width = width;
        params.height = height;
        view.setLayoutParams(params);
    }
}
