/*
 * Turns the system-message details layout, with its title and content texts and an included title
 * bar, into one object of typed handles. Its layout and ids come from the com.app.libsview R
 * class, not the app's own. inflate reads the layout and passes the root to bind, which finds each
 * view by id and builds the holder only when all are present.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.app.libsview.R;

/**
 * Typed handles to the views in R.layout.activity_system_details.
 */
public final class ActivitySystemDetailsBinding implements ViewBinding {
    @NonNull
    public final FrameLayout rootView;

    @NonNull
    public final TextView tvTitle;

    @NonNull
    public final TextView tvContent;

    @NonNull
    public final IncludeThemestitleBinding layoutTitle;

    /**
     * Only bind calls this, with views it found, so every field is non-null.
     */
    public ActivitySystemDetailsBinding(@NonNull FrameLayout rootView, @NonNull TextView tvTitle, @NonNull TextView tvContent, @NonNull IncludeThemestitleBinding layoutTitle) {
        this.rootView = rootView;
        this.tvTitle = tvTitle;
        this.tvContent = tvContent;
        this.layoutTitle = layoutTitle;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivitySystemDetailsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivitySystemDetailsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Not attaching makes the inflater return the layout's root, which bind expects;
        // attachToParent true needs a non-null parent for addView.
        View root = inflater.inflate(R.layout.activity_system_details, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivitySystemDetailsBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            // findChildViewById searches rootView's descendants child by child; if more than one
            // carries tv_title, the one under the earlier child wins.
            id = R.id.tv_title;
            TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvTitle == null) {
                break missingId;
            }

            id = R.id.tv_content;
            TextView tvContent = ViewBindings.findChildViewById(rootView, id);
            if (tvContent == null) {
                break missingId;
            }

            // The included title is looked up last, so a missing tv_title or tv_content is
            // reported before any problem with the include.
            id = R.id.layout_title;
            View layoutTitleView = ViewBindings.findChildViewById(rootView, id);
            if (layoutTitleView == null) {
                break missingId;
            }
            // IncludeThemestitleBinding.bind builds the included title's handles from the view
            // found by the include id.
            IncludeThemestitleBinding layoutTitle = IncludeThemestitleBinding.bind(layoutTitleView);

            // The root must be a FrameLayout, or this cast throws ClassCastException.
            return new ActivitySystemDetailsBinding((FrameLayout) rootView, tvTitle, tvContent, layoutTitle);
        }
        // For example, if tv_content were absent, id is R.id.tv_content and the message ends with
        // its name in the package:id/tv_content form.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
