/*
 * Reads the current display metrics on every call, so the width follows the current orientation.
 */
package unnamed;

import android.content.Context;

/** Measures of the device's screen. */
public class DisplayUtils {
    private static final DisplayUtils INSTANCE = new DisplayUtils();

    public static DisplayUtils getInstance() {
        return INSTANCE;
    }

    /** The screen's width in pixels. */
    public int getScreenWidth(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }
}
