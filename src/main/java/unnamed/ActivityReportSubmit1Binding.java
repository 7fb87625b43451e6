/*
 * Binds the activity_report_submit1 layout into an object with typed references to its root
 * LinearLayout and six children: a RelativeLayout under title_layout, a back image, a title
 * TextView, an EditText, a RecyclerView and a Button. inflate builds the tree and forwards it to
 * bind. bind resolves the six ids in order and throws a NullPointerException naming the first one
 * missing. The EditText's text is neither read nor checked here.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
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
import com.app.libsview.R;

/**
 * Typed handles to the views in R.layout.activity_report_submit1.
 */
public final class ActivityReportSubmit1Binding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    /**
     * Looked up under title_layout, not title_bar, and typed as RelativeLayout.
     */
    @NonNull
    public final RelativeLayout titleLayout;

    @NonNull
    public final ImageView imgBack;

    @NonNull
    public final TextView tvTitle;

    @NonNull
    public final EditText etContent;

    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final Button btSubmit;

    /**
     * Stores the references as given with no null checks; bind is the path that guarantees each
     * was found.
     */
    public ActivityReportSubmit1Binding(@NonNull LinearLayout rootView, @NonNull RelativeLayout titleLayout, @NonNull ImageView imgBack, @NonNull TextView tvTitle, @NonNull EditText etContent, @NonNull RecyclerView recyclerView, @NonNull Button btSubmit) {
        this.rootView = rootView;
        this.titleLayout = titleLayout;
        this.imgBack = imgBack;
        this.tvTitle = tvTitle;
        this.etContent = etContent;
        this.recyclerView = recyclerView;
        this.btSubmit = btSubmit;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityReportSubmit1Binding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityReportSubmit1Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating detached returns the layout's own LinearLayout root rather than the parent,
        // which the cast in bind depends on.
        View root = inflater.inflate(R.layout.activity_report_submit1, parent, false);
        // parent must be non-null whenever attachToParent is true.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityReportSubmit1Binding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.title_layout;
            RelativeLayout titleLayout = ViewBindings.findChildViewById(rootView, id);
            if (titleLayout == null) {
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
            // A view under et_content that is not an EditText throws ClassCastException on this
            // assignment rather than breaking to the missing-view path.
            EditText etContent = ViewBindings.findChildViewById(rootView, id);
            if (etContent == null) {
                break missingId;
            }

            id = R.id.recycler_view;
            RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
            if (recyclerView == null) {
                break missingId;
            }

            id = R.id.bt_submit;
            Button btSubmit = ViewBindings.findChildViewById(rootView, id);
            if (btSubmit == null) {
                break missingId;
            }

            return new ActivityReportSubmit1Binding((LinearLayout) rootView, titleLayout, imgBack, tvTitle, etContent, recyclerView, btSubmit);
        }
        // If title_layout, img_back and tv_title exist but et_content does not, the block exits
        // with id equal to R.id.et_content, so the message names et_content and recycler_view and
        // bt_submit go unchecked.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
