/*
 * Binds an image screen's title bar, back image, title text and main image to final, typed fields.
 * bind is the single path that checks every child exists, and both inflate overloads go through
 * it. A miss throws with the resource name of the first absent ID.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.app.apackage.R;

/**
 * Typed handles to the views in R.layout.activity_my_image.
 */
public final class ActivityMyImageBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final RelativeLayout titleBar;

    @NonNull
    public final ImageView imgBack;

    @NonNull
    public final TextView tvTitle;

    @NonNull
    public final ImageView ivImage;

    /**
     * Takes the references as given. bind is what ensures each one is non-null before calling
     * this.
     */
    public ActivityMyImageBinding(@NonNull LinearLayout rootView, @NonNull RelativeLayout titleBar, @NonNull ImageView imgBack, @NonNull TextView tvTitle, @NonNull ImageView ivImage) {
        this.rootView = rootView;
        this.titleBar = titleBar;
        this.imgBack = imgBack;
        this.tvTitle = tvTitle;
        this.ivImage = ivImage;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityMyImageBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the returned root is detached and has no layout parameters from a
        // parent.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityMyImageBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates with attach set to false so the layout's own root comes back. When
        // attachToParent is true, the root is added to parent afterward, so parent must then be
        // non-null.
        View root = inflater.inflate(R.layout.activity_my_image, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityMyImageBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            // Setting id before each lookup means a break leaves the failing ID for the error
            // path.
            id = R.id.title_bar;
            RelativeLayout titleBar = ViewBindings.findChildViewById(rootView, id);
            if (titleBar == null) {
                break missingId;
            }

            id = R.id.img_back;
            ImageView imgBack = ViewBindings.findChildViewById(rootView, id);
            if (imgBack == null) {
                break missingId;
            }

            id = R.id.tv_title;
            TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvTitle == null) {
                break missingId;
            }

            id = R.id.iv_image;
            ImageView ivImage = ViewBindings.findChildViewById(rootView, id);
            if (ivImage == null) {
                break missingId;
            }

            // Casts the root to LinearLayout. Any other root type fails here even if all four
            // children exist.
            return new ActivityMyImageBinding((LinearLayout) rootView, titleBar, imgBack, tvTitle, ivImage);
        }
        // Example: if iv_image is missing, id equals R.id.iv_image at the break, and its resource
        // name goes into the exception text.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
