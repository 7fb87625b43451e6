/*
 * One shared instance renders a laid-out view into an ARGB_8888 bitmap and writes bitmaps out as
 * PNG files, then asks the media scanner to index them.
 */
package unnamed;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.media.MediaScannerConnection;
import android.view.View;

import com.app.apackage.application.MyApp;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/** Draws a view into a bitmap, for sharing or saving what it shows. */
public class ViewBitmapHelper {
    private static final ViewBitmapHelper INSTANCE = new ViewBitmapHelper();

    public static ViewBitmapHelper getInstance() {
        return INSTANCE;
    }

    /** Null when the view has not been laid out yet. */
    public Bitmap toBitmap(View view) {
        if (view.getWidth() <= 0 || view.getHeight() <= 0) return null;
        // Four bytes per pixel, so a 1080 by 1920 view takes about 8.3 MB.
        Bitmap bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(bitmap));
        return bitmap;
    }

    /** Saves the bitmap as dir/name.png and shows it in the gallery; false when it can't be written. */
    public boolean saveBitmap(String dir, Bitmap bitmap, String name) {
        if (dir == null || bitmap == null) return false;
        // An existing file of that name is overwritten. A directory that does not exist makes the
        // stream constructor throw FileNotFoundException, and the method returns false.
        File file = new File(dir, name + ".png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        } catch (IOException e) {
            return false;
        }
        // Scanning comes after the try block, so the stream is already closed and the file
        // complete when the scanner reads it.
        MediaScannerConnection.scanFile(MyApp.getInstance(), new String[]{file.getAbsolutePath()}, null, null);
        return true;
    }
}
