/*
 * Holds typed references to the include_web_title layout: a LinearLayout root, a status_bar view
 * typed only as View, a back image and a title text. The inflate overloads inflate the layout and
 * pass the result to bind. bind resolves the three children in order and builds the binding, or
 * throws an exception naming the first id that is missing.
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
import com.torvalio.dream.R;

/**
 * Typed handles to the views in R.layout.include_web_title.
 */
public final class IncludeWebTitleBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final View statusBar;

    @NonNull
    public final ImageView imgBack;

    @NonNull
    public final TextView tvTitle;

    public IncludeWebTitleBinding(@NonNull LinearLayout rootView, @NonNull View statusBar, @NonNull ImageView imgBack, @NonNull TextView tvTitle) {
        this.rootView = rootView;
        this.statusBar = statusBar;
        this.imgBack = imgBack;
        this.tvTitle = tvTitle;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static IncludeWebTitleBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static IncludeWebTitleBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing false here and calling addView afterwards means a null parent only fails when
        // attachToParent is true.
        View root = inflater.inflate(R.layout.include_web_title, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static IncludeWebTitleBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.status_bar;
            View statusBar = ViewBindings.findChildViewById(rootView, id);
            if (statusBar == null) {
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

            // The cast expects the root to be a LinearLayout. A view from a layout with another
            // root type fails here with ClassCastException, even when all three ids were found.
            return new IncludeWebTitleBinding((LinearLayout) rootView, statusBar, imgBack, tvTitle);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
