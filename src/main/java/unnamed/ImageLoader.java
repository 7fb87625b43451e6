/*
 * Sends every image request through Glide with the same placeholder used while loading and on
 * error, so a failed load leaves the placeholder in place. The boolean overloads all reach load(),
 * which adds a CircleCrop only when asked. The int overload instead rounds corners through
 * ImageTransformation.
 */
package unnamed;

import android.widget.ImageView;

import androidx.annotation.DrawableRes;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;

/**
 * Loads the app's images into views with Glide: the placeholder shows until the image arrives
 * and stays when it fails, and avatars can be cut round.
 */
public class ImageLoader {
    /**
     * Created eagerly when the class loads, and getInstance() returns this same object.
     */
    public static final ImageLoader instance = new ImageLoader();

    public static ImageLoader getInstance() {
        return instance;
    }

    public void load(ImageView view, Object url, @DrawableRes int placeholder, boolean isCircle) {
        // Glide.with(view) ties the request to the view's lifecycle, and loading into the view
        // replaces any earlier request on it.
        RequestBuilder<?> request = Glide.with(view).load(url).placeholder(placeholder).error(placeholder);
        if (isCircle) request = request.transform(new CircleCrop());
        request.into(view);
    }

    public void load(ImageView view, Object url, @DrawableRes int placeholder) {
        load(view, url, placeholder, false);
    }

    public void loadImage(ImageView view, Object url, @DrawableRes int placeholder, boolean isCircle) {
        load(view, url, placeholder, isCircle);
    }

    public void loadAvatar(ImageView view, Object url, @DrawableRes int placeholder, boolean isCircle) {
        load(view, url, placeholder, isCircle);
    }

    /** Loads the image with its corners rounded by radiusDp. */
    public void loadImage(ImageView view, Object url, @DrawableRes int placeholder, int radiusDp) {
        // This is chosen over the boolean overload by argument type: loadImage(v, url, ph, 8)
        // rounds 8dp corners, while loadImage(v, url, ph, true) crops to a circle. A radius of 0
        // returns the bitmap unchanged.
        Glide.with(view).load(url).placeholder(placeholder).error(placeholder)
                .transform(new ImageTransformation(view.getContext(), radiusDp)).into(view);
    }
}
