/*
 * Binds a title layout whose RelativeLayout root is also exposed as titleLayout, holding a back
 * image, a title text and a verify text. inflate() inflates detached, attaches only when asked,
 * and hands the root to bind(). bind() checks img_back, title_text and tv_verify in order. It
 * throws at the first one missing with its resource name, so a built binding has no null fields.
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
import com.torvalio.dream.R;

/**
 * Typed handles to the views in R.layout.include_name_title.
 */
public final class IncludeNameTitleBinding implements ViewBinding {
    @NonNull
    public final RelativeLayout rootView;

    /**
     * This is the same object as rootView, because the root is the title layout, so bind() never
     * looks it up.
     */
    @NonNull
    public final RelativeLayout titleLayout;

    @NonNull
    public final ImageView imgBack;

    @NonNull
    public final TextView titleText;

    @NonNull
    public final TextView tvVerify;

    public IncludeNameTitleBinding(@NonNull RelativeLayout rootView, @NonNull ImageView imgBack, @NonNull TextView titleText, @NonNull TextView tvVerify) {
        this.rootView = rootView;
        this.titleLayout = rootView;
        this.imgBack = imgBack;
        this.titleText = titleText;
        this.tvVerify = tvVerify;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static IncludeNameTitleBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the root stays detached and gets no parent-derived layout params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static IncludeNameTitleBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater always gets false. Attaching is done below only when asked, which requires
        // a non-null parent.
        View root = inflater.inflate(R.layout.include_name_title, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static IncludeNameTitleBinding bind(@NonNull View rootView) {
        int id;
        // id is updated before each lookup, so after a break it names the absent child. A root
        // missing several children reports only the first in order.
        missingId: {
            id = R.id.img_back;
            ImageView imgBack = ViewBindings.findChildViewById(rootView, id);
            if (imgBack == null) {
                break missingId;
            }

            id = R.id.title_text;
            TextView titleText = ViewBindings.findChildViewById(rootView, id);
            if (titleText == null) {
                break missingId;
            }

            id = R.id.tv_verify;
            TextView tvVerify = ViewBindings.findChildViewById(rootView, id);
            if (tvVerify == null) {
                break missingId;
            }

            // The unchecked cast throws ClassCastException if the root is not a RelativeLayout.
            return new IncludeNameTitleBinding((RelativeLayout) rootView, imgBack, titleText, tvVerify);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
