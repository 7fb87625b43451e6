/*
 * Inflates the name-editing layout, or takes an already inflated root, and looks up its title bar
 * and text field by id once. It fails at once if either view is absent, and the title bar comes
 * back wrapped in its own IncludeNameTitleBinding. Screens then use the final fields and getRoot
 * instead of findViewById.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.torvalio.dream.R;

/**
 * Typed handles to the views in R.layout.activity_edit_name.
 */
public final class EditNameBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final IncludeNameTitleBinding titleBar;

    @NonNull
    public final EditText namEdit;

    public EditNameBinding(@NonNull LinearLayout rootView, @NonNull IncludeNameTitleBinding titleBar, @NonNull EditText namEdit) {
        this.rootView = rootView;
        this.titleBar = titleBar;
        this.namEdit = namEdit;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static EditNameBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static EditNameBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is passed only so the root's layout_ attributes become parameters of the
        // parent's type. Attaching is done by hand below, so bind always receives the root itself.
        View root = inflater.inflate(R.layout.activity_edit_name, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static EditNameBinding bind(@NonNull View rootView) {
        int id;
        // id is set before each lookup, so when a break leaves this block, id still names the
        // missing view and the exception reports it.
        missingId: {
            id = R.id.title_bar;
            View titleBarView = ViewBindings.findChildViewById(rootView, id);
            if (titleBarView == null) {
                break missingId;
            }
            IncludeNameTitleBinding titleBar = IncludeNameTitleBinding.bind(titleBarView);

            id = R.id.nam_edit;
            EditText namEdit = ViewBindings.findChildViewById(rootView, id);
            if (namEdit == null) {
                break missingId;
            }

            return new EditNameBinding((LinearLayout) rootView, titleBar, namEdit);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
