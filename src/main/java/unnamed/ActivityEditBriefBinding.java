/*
 * Binds the activity_edit_brief layout: an included title bar, an EditText for the brief and a
 * TextView named for a count. inflate produces the tree, and bind resolves the three views beneath
 * the root in order. It either returns a complete binding or throws a NullPointerException that
 * names the first missing ID.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.torvalio.dream.R;

/**
 * Typed handles to the views in R.layout.activity_edit_brief.
 */
public final class ActivityEditBriefBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final IncludeThemestitleBinding includeTitle;

    /**
     * Editable field for the brief text; this class only holds the reference.
     */
    @NonNull
    public final EditText etBrief;

    @NonNull
    public final TextView tvCount;

    public ActivityEditBriefBinding(@NonNull LinearLayout rootView, @NonNull IncludeThemestitleBinding includeTitle, @NonNull EditText etBrief, @NonNull TextView tvCount) {
        this.rootView = rootView;
        this.includeTitle = includeTitle;
        this.etBrief = etBrief;
        this.tvCount = tvCount;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityEditBriefBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityEditBriefBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater never attaches the view itself. When attachToParent is true, the root is
        // added with addView, which needs a non-null parent.
        View root = inflater.inflate(R.layout.activity_edit_brief, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityEditBriefBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.include_title;
            View includeTitleView = ViewBindings.findChildViewById(rootView, id);
            if (includeTitleView == null) {
                break missingId;
            }
            IncludeThemestitleBinding includeTitle = IncludeThemestitleBinding.bind(includeTitleView);

            // Reached only after the title was found and bound, so an error for et_brief means the
            // title lookup already passed.
            id = R.id.et_brief;
            EditText etBrief = ViewBindings.findChildViewById(rootView, id);
            if (etBrief == null) {
                break missingId;
            }

            id = R.id.tv_count;
            TextView tvCount = ViewBindings.findChildViewById(rootView, id);
            if (tvCount == null) {
                break missingId;
            }

            return new ActivityEditBriefBinding((LinearLayout) rootView, includeTitle, etBrief, tvCount);
        }
        // The label and this local can both be named missingId, because Java keeps labels apart
        // from variable names.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
