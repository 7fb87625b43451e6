/*
 * Writes a given Bitmap.Config into the outConfig field of a BitmapFactory.Options object.
 */
package unnamed;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

public final class BitmapOptionHelper {
    public static void setOutConfig(BitmapFactory.Options option, Bitmap.Config config) {
        option.outConfig = config;
    }
}
