package unnamed;

import android.content.res.ColorStateList;
import android.graphics.drawable.ColorDrawable;

/**
 * Wraps a single int color into the object types some attributes require.
 */
public class ColorHelper {

    /**
     * Returns a {@link ColorStateList} represents a monochrome color
     */
    @BindingConverter
    public static ColorStateList colorStateList(final int color) {
        // The list gives the same color in every state.
        return ColorStateList.valueOf(color);
    }

    /**
     * Returns a {@link ColorDrawable} represents a monochrome color
     */
    @BindingConverter
    public static ColorDrawable colorDrawable(final int color) {
        return new ColorDrawable(color);
    }

}
