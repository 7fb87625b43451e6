/*
 * Looks up the four required views of the verify title bar by ID and keeps them in final fields;
 * bind() throws naming the first missing ID, and both inflate methods end in bind().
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
 * Typed handles to the views in R.layout.title_bar_verify.
 */
public final class TitleBarVerifyBinding implements ViewBinding {
    /**
     * The root, cast from the view given to bind().
     */
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final View statusBar;

    @NonNull
    public final ImageView imgBack;

    @NonNull
    public final TextView tvTitle;

    @NonNull
    public final TextView tvVerify;

    /**
     * Checks nothing; the views are taken as found.
     */
    public TitleBarVerifyBinding(@NonNull LinearLayout rootView, @NonNull View statusBar, @NonNull ImageView imgBack, @NonNull TextView tvTitle, @NonNull TextView tvVerify) {
        this.rootView = rootView;
        this.statusBar = statusBar;
        this.imgBack = imgBack;
        this.tvTitle = tvTitle;
        this.tvVerify = tvVerify;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static TitleBarVerifyBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static TitleBarVerifyBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated with the parent for its layout params only; addView attaches it when asked,
        // which then needs a non-null parent.
        View root = inflater.inflate(R.layout.title_bar_verify, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static TitleBarVerifyBinding bind(@NonNull View rootView) {
        // Updated before each lookup, so it names the missing view after a break.
        int id;
        // A failed lookup breaks past the return to the throw below.
        missingId: {
            id = R.id.status_bar;
            View statusBar = ViewBindings.findChildViewById(rootView, id);
            if (statusBar == null) {
                break missingId;
            }

            // Searched among the root's descendants, as every lookup here is.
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

            id = R.id.tv_verify;
            TextView tvVerify = ViewBindings.findChildViewById(rootView, id);
            if (tvVerify == null) {
                break missingId;
            }

            // The root must be a LinearLayout, or the cast throws.
            return new TitleBarVerifyBinding((LinearLayout) rootView, statusBar, imgBack, tvTitle, tvVerify);
        }
        // A missing tv_verify is reported by its full resource name ending in :id/tv_verify.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
