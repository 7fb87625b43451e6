// Stand-in for hjq Toaster (not served): shows the text as a platform Toast on the main thread.
package com.hjq.toast;

import android.app.Application;
import android.os.Handler;
import android.os.Looper;
import android.widget.Toast;

public final class Toaster {
    private static Application application;
    private static final Handler MAIN = new Handler(Looper.getMainLooper());
    private static int gravity = -1, xOffset, yOffset;

    private Toaster() {
    }

    public static void init(Application app) {
        application = app;
    }

    public static void show(Object text) {
        show(String.valueOf(text));
    }

    /** Nothing is shown before init, as with the library. */
    public static void show(CharSequence text) {
        if (application == null || text == null) return;
        MAIN.post(() -> {
            // Always LENGTH_SHORT here, unlike the library, which picks a long duration for longer
            // text.
            Toast toast = Toast.makeText(application, text, Toast.LENGTH_SHORT);
            if (gravity != -1) toast.setGravity(gravity, xOffset, yOffset);
            toast.show();
        });
    }

    public static void setGravity(int gravity) {
        setGravity(gravity, 0, 0);
    }

    public static void setGravity(int gravity, int xOffset, int yOffset) {
        Toaster.gravity = gravity;
        Toaster.xOffset = xOffset;
        Toaster.yOffset = yOffset;
    }

    public static void showShort(CharSequence text) {
        show(text);
    }

    public static void showLong(CharSequence text) {
        if (application == null || text == null) return;
        // This path ignores the gravity set by setGravity.
        MAIN.post(() -> Toast.makeText(application, text, Toast.LENGTH_LONG).show());
    }
}
