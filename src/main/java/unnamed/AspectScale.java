/*
 * Scores camera sizes against a target size and gives the video crop rectangle, as the two
 * SizeSelector hooks computeScale and computeBounds.
 */
package unnamed;

import android.graphics.Rect;

public class AspectScale extends SizeSelector {
    public static final String TAG = "fx1";

    /**
     * Folds a ratio to one or above, so 0.5 and 2.0 both become 2.0 and a size too small counts
     * the same as one too large.
     */
    public static float invertIfBelowOne(float value) {
        if (value >= 1.0F) {
            return value;
        }
        return 1.0F / value;
    }

    @Override
    public float computeScale(CameraSize cameraSize, CameraSize targetSize) {
        int cw = cameraSize.width;
        int ch = cameraSize.height;
        // Non-positive camera dimensions score 0 before the cw / ch division is reached.
        if (cw <= 0 || ch <= 0) {
            return 0.0F;
        }
        float cameraSizeWidth = 1.0F * cw;
        float targetSizeWidth = 1.0F * targetSize.width;
        float widthRatio = cameraSizeWidth / targetSizeWidth;
        float cameraSizeHeight = 1.0F * ch;
        float targetSizeHeight = 1.0F * targetSize.height;
        float heightRatio = cameraSizeHeight / targetSizeHeight;
        float cameraSizeAspect = cw * 1.0F / ch;
        float targetSizeAspect = 1.0F * targetSize.width / targetSize.height;
        float aspectRatio = cameraSizeAspect / targetSizeAspect;
        float scale = 1.0F / invertIfBelowOne(widthRatio);
        // Score is 1/w · 1/h · 1/a³ of the folded ratios, at most 1 and 1 only on an exact match:
        // 1920×1080 against 1280×720 gives 1/1.5/1.5 · 1 = 0.444.
        return scale / invertIfBelowOne(heightRatio) * (1.0F / invertIfBelowOne(aspectRatio) / invertIfBelowOne(aspectRatio) / invertIfBelowOne(aspectRatio));
    }

    @Override
    public Rect computeBounds(CameraSize previewSize, CameraSize videoSize) {
        return new Rect(0, 0, videoSize.width, videoSize.height);
    }
}
