package unnamed;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

/** Draws a view into a bitmap, for sharing or saving what it shows. */
public class ViewBitmapHelper {
    private static final ViewBitmapHelper INSTANCE = new ViewBitmapHelper();

    public static ViewBitmapHelper getInstance() {
        return INSTANCE;
    }

    /** Null when the view has not been laid out yet. */
    public Bitmap toBitmap(View view) {
        if (view.getWidth() <= 0 || view.getHeight() <= 0) return null;
        Bitmap bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(bitmap));
        return bitmap;
    }
}
