/*
 * Binds a screen with an included title, three edit fields and a completion button to final, typed
 * fields. The inflate overloads create the tree detached, optionally add it to a parent, and pass
 * the root to bind. bind resolves the children in order and returns a full binding or throws
 * naming the first missing ID.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.torvalio.dream.R;

/**
 * Typed handles to the views in R.layout.activity_modify_payment.
 */
public final class ActivityModifyPaymentBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    /**
     * A nested binding for the included title, built by IncludeTitleNoBinding.bind from the view
     * under rl_title.
     */
    @NonNull
    public final IncludeTitleNoBinding rlTitle;

    /**
     * Bound under the ID old, the same name as the field.
     */
    @NonNull
    public final EditText old;

    @NonNull
    public final EditText etNew;

    @NonNull
    public final EditText etConfirm;

    @NonNull
    public final Button btComplete;

    public ActivityModifyPaymentBinding(@NonNull LinearLayout rootView, @NonNull IncludeTitleNoBinding rlTitle, @NonNull EditText old, @NonNull EditText etNew, @NonNull EditText etConfirm, @NonNull Button btComplete) {
        this.rootView = rootView;
        this.rlTitle = rlTitle;
        this.old = old;
        this.etNew = etNew;
        this.etConfirm = etConfirm;
        this.btComplete = btComplete;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityModifyPaymentBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityModifyPaymentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates without attaching so the layout's own root is returned, then adds it to parent
        // by hand. parent must be non-null when attachToParent is true.
        View root = inflater.inflate(R.layout.activity_modify_payment, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityModifyPaymentBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.rl_title;
            View rlTitleView = ViewBindings.findChildViewById(rootView, id);
            if (rlTitleView == null) {
                break missingId;
            }
            // Runs only after the include view was found, so the nested bind always receives a
            // non-null view.
            IncludeTitleNoBinding rlTitle = IncludeTitleNoBinding.bind(rlTitleView);

            id = R.id.old;
            EditText old = ViewBindings.findChildViewById(rootView, id);
            if (old == null) {
                break missingId;
            }

            id = R.id.et_new;
            EditText etNew = ViewBindings.findChildViewById(rootView, id);
            if (etNew == null) {
                break missingId;
            }

            id = R.id.et_confirm;
            EditText etConfirm = ViewBindings.findChildViewById(rootView, id);
            if (etConfirm == null) {
                break missingId;
            }

            id = R.id.bt_complete;
            Button btComplete = ViewBindings.findChildViewById(rootView, id);
            if (btComplete == null) {
                break missingId;
            }

            // The cast requires the root to be a LinearLayout. Otherwise a ClassCastException is
            // thrown instead of the missing-ID error.
            return new ActivityModifyPaymentBinding((LinearLayout) rootView, rlTitle, old, etNew, etConfirm, btComplete);
        }
        // id still holds the last ID tried. For example, a missing et_confirm leaves
        // R.id.et_confirm here, and the message names that entry.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
