/*
 * Binds the activity_feedback layout to typed fields: a title bar with a back image and title
 * text, a content EditText, an image RecyclerView and a submit TextView. inflate turns the layout
 * resource into views, and bind resolves all six children by id. Each child is searched from the
 * root, not from the title bar. The object is built only when every lookup succeeds. Otherwise
 * bind throws a NullPointerException carrying the resource name of the first missing id.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.torvalio.dream.R;

/**
 * Typed handles to the views in R.layout.activity_feedback.
 */
public final class ActivityFeedbackBinding implements ViewBinding {
    /**
     * The same instance that getRoot returns. bind casts the passed view to LinearLayout, so a
     * root of another type fails there with a ClassCastException.
     */
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final RelativeLayout titleBar;

    @NonNull
    public final ImageView imgBack;

    @NonNull
    public final TextView tvTitle;

    @NonNull
    public final EditText etContent;

    @NonNull
    public final RecyclerView rvImages;

    @NonNull
    public final TextView btSubmit;

    /**
     * Stores the views as given, with no presence checks. The NonNull marks are not enforced at
     * runtime, so calling this directly skips the checks bind makes.
     */
    public ActivityFeedbackBinding(@NonNull LinearLayout rootView, @NonNull RelativeLayout titleBar, @NonNull ImageView imgBack, @NonNull TextView tvTitle, @NonNull EditText etContent, @NonNull RecyclerView rvImages, @NonNull TextView btSubmit) {
        this.rootView = rootView;
        this.titleBar = titleBar;
        this.imgBack = imgBack;
        this.tvTitle = tvTitle;
        this.etContent = etContent;
        this.rvImages = rvImages;
        this.btSubmit = btSubmit;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityFeedbackBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the inflated root is neither attached nor given layout parameters from a
        // container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityFeedbackBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_feedback, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityFeedbackBinding bind(@NonNull View rootView) {
        int id;
        // Labelled block: any failed lookup breaks out to the error path below, so the constructor
        // call is skipped.
        missingId: {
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

            id = R.id.et_content;
            EditText etContent = ViewBindings.findChildViewById(rootView, id);
            if (etContent == null) {
                break missingId;
            }

            id = R.id.rv_images;
            RecyclerView rvImages = ViewBindings.findChildViewById(rootView, id);
            if (rvImages == null) {
                break missingId;
            }

            id = R.id.bt_submit;
            TextView btSubmit = ViewBindings.findChildViewById(rootView, id);
            if (btSubmit == null) {
                break missingId;
            }

            return new ActivityFeedbackBinding((LinearLayout) rootView, titleBar, imgBack, tvTitle, etContent, rvImages, btSubmit);
        }
        // getResourceName turns the numeric id into its package-qualified name. A missing
        // bt_submit, for example, is reported as package:id/bt_submit rather than as a number.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
