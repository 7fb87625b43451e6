/*
 * Binds a LinearLayout root holding an ImageView and a price TextView. inflate() inflates without
 * attaching, adds the root to the parent only when asked, and then runs bind(). bind() looks up
 * iv_image before tv_price and throws NullPointerException with the first missing id's name. A
 * returned binding therefore never holds null views.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.app.turn_blind.R;

/**
 * Typed handles to the views in R.layout.img_fragment.
 */
public final class ImgFragmentBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final ImageView ivImage;

    @NonNull
    public final TextView tvPrice;

    public ImgFragmentBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivImage, @NonNull TextView tvPrice) {
        this.rootView = rootView;
        this.ivImage = ivImage;
        this.tvPrice = tvPrice;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ImgFragmentBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ImgFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater always gets false, so the parent only supplies layout params. A true
        // attachToParent with a null parent throws at addView.
        View root = inflater.inflate(R.layout.img_fragment, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ImgFragmentBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            // iv_image is checked first, so a root missing both children reports iv_image.
            id = R.id.iv_image;
            ImageView ivImage = ViewBindings.findChildViewById(rootView, id);
            if (ivImage == null) {
                break missingId;
            }

            id = R.id.tv_price;
            TextView tvPrice = ViewBindings.findChildViewById(rootView, id);
            if (tvPrice == null) {
                break missingId;
            }

            // The root is cast unchecked, so a root other than a LinearLayout throws
            // ClassCastException.
            return new ImgFragmentBinding((LinearLayout) rootView, ivImage, tvPrice);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
