/*
 * Holds a rotation and an optional default CameraSize. It delegates picking a preview size from a
 * list, and computing its preview Rect, to a replaceable SizeSelector that starts as a
 * DefaultSizeSelector.
 */
package unnamed;

import android.graphics.Rect;

import java.util.List;

public class PreviewConfig {

    public final static String TAG = "pb1";

    public int rotation;
    public CameraSize defaultSize;
    public boolean flipped = false;
    public SizeSelector sizeSelector;

    public PreviewConfig(int rotation) {
        sizeSelector = new DefaultSizeSelector();
        this.rotation = rotation;
    }

    public PreviewConfig(int rotation,CameraSize defaultSize) {
        sizeSelector = new DefaultSizeSelector();
        this.rotation = rotation;
        this.defaultSize = defaultSize;
    }

    public CameraSize resolveSize(boolean resize) {
        // With no default size, both modes give null, and selectSize passes that null on to the
        // selector.
        if (defaultSize == null) return null;

        if (resize) {
            return defaultSize.resized();
        }
        return defaultSize;
    }

    public CameraSize selectSize(List<CameraSize> previewSizes, boolean resize) {
        final CameraSize size = resolveSize(resize);
        return sizeSelector.select(previewSizes, size);
    }

    /**
     * Always compares against the stored default size as given, even when selectSize used its
     * resized form.
     */
    public Rect getPreviewRect(CameraSize selectedSize) {
        return sizeSelector.computeRect(selectedSize, defaultSize);
    }

    public SizeSelector getSizeSelector() {
        return sizeSelector;
    }

    public void setSizeSelector(SizeSelector sizeSelector) {
        this.sizeSelector = sizeSelector;
    }

    public int getRotation() {
        return rotation;
    }

    public CameraSize getDefaultSize() {
        return defaultSize;
    }
}
