/*
 * Binds a tab title whose RelativeLayout root is also exposed as titleLayout, holding a back
 * image, a title and a right-hand text. inflate() inflates detached, attaches the root only on
 * request, and defers to bind(). bind() checks img_back, tv_title and title_right in that order
 * and throws at the first one absent, naming it. Every field of a returned binding is therefore
 * non-null.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.app.libsview.R;

/**
 * Typed handles to the views in R.layout.include_tabtitle.
 */
public final class IncludeTabtitleBinding implements ViewBinding {
    @NonNull
    public final RelativeLayout rootView;

    /**
     * This is the same object as rootView, because the root is the title layout, so it is never
     * looked up and cannot be missing.
     */
    @NonNull
    public final RelativeLayout titleLayout;

    @NonNull
    public final ImageView imgBack;

    @NonNull
    public final TextView tvTitle;

    @NonNull
    public final TextView titleRight;

    public IncludeTabtitleBinding(@NonNull RelativeLayout rootView, @NonNull ImageView imgBack, @NonNull TextView tvTitle, @NonNull TextView titleRight) {
        this.rootView = rootView;
        this.titleLayout = rootView;
        this.imgBack = imgBack;
        this.tvTitle = tvTitle;
        this.titleRight = titleRight;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static IncludeTabtitleBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the root is left detached and without parent-derived layout params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static IncludeTabtitleBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.include_tabtitle, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static IncludeTabtitleBinding bind(@NonNull View rootView) {
        int id;
        // Each failed lookup breaks out of this block with id still set to its own id. When
        // several children are missing, only the first in order is reported.
        missingId: {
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

            id = R.id.title_right;
            TextView titleRight = ViewBindings.findChildViewById(rootView, id);
            if (titleRight == null) {
                break missingId;
            }

            return new IncludeTabtitleBinding((RelativeLayout) rootView, imgBack, tvTitle, titleRight);
        }
        String missingId = rootView.getResources().getResourceName(id);
        // The message gives the missing id in package:type/name form, taken from getResourceName.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
