/*
 * Gives final, typed references to eleven views under a LinearLayout root: a title row with a back
 * image and title text, phone and code inputs with a button, a password group with two inputs, and
 * a completion button. inflate creates the tree and hands it to bind. bind resolves each child by
 * ID in declaration order and either returns a binding with every field non-null or throws a
 * NullPointerException naming the first missing ID. Nothing is cached or shared between bindings,
 * so each call produces its own holder for the views it was given.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.torvalio.dream.R;

/**
 * Typed handles to the views in R.layout.activity_modify.
 */
public final class ActivityModifyBinding implements ViewBinding {
    /**
     * Root of the bound tree, returned by getRoot. bind requires the passed view to be a
     * LinearLayout.
     */
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final RelativeLayout rlTitle;

    @NonNull
    public final ImageView imgBack;

    @NonNull
    public final TextView tvTitle;

    @NonNull
    public final TextView tvPhone;

    @NonNull
    public final EditText etPhone;

    @NonNull
    public final EditText etVcode;

    @NonNull
    public final Button btGetVcode;

    /**
     * The password container is held alongside its own two input fields, which bind also resolves
     * directly from the root.
     */
    @NonNull
    public final LinearLayout llPassword;

    @NonNull
    public final EditText etNewPwd;

    @NonNull
    public final EditText etAgainNewPwd;

    @NonNull
    public final Button btComplete;

    /**
     * Assigns each reference as passed, with no checks. Only bind guarantees the arguments are
     * non-null.
     */
    public ActivityModifyBinding(@NonNull LinearLayout rootView, @NonNull RelativeLayout rlTitle, @NonNull ImageView imgBack, @NonNull TextView tvTitle, @NonNull TextView tvPhone, @NonNull EditText etPhone, @NonNull EditText etVcode, @NonNull Button btGetVcode, @NonNull LinearLayout llPassword, @NonNull EditText etNewPwd, @NonNull EditText etAgainNewPwd, @NonNull Button btComplete) {
        this.rootView = rootView;
        this.rlTitle = rlTitle;
        this.imgBack = imgBack;
        this.tvTitle = tvTitle;
        this.tvPhone = tvPhone;
        this.etPhone = etPhone;
        this.etVcode = etVcode;
        this.btGetVcode = btGetVcode;
        this.llPassword = llPassword;
        this.etNewPwd = etNewPwd;
        this.etAgainNewPwd = etAgainNewPwd;
        this.btComplete = btComplete;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityModifyBinding inflate(@NonNull LayoutInflater inflater) {
        // Passes no parent, so the returned root is detached and carries no layout parameters from
        // a parent.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityModifyBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is always false so that the layout's own root comes back for binding.
        // Attaching with the flag set would return parent instead.
        View root = inflater.inflate(R.layout.activity_modify, parent, false);
        if (attachToParent) {
            // Reached only when attachToParent is true, which requires parent to be non-null.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityModifyBinding bind(@NonNull View rootView) {
        int id;
        // Any lookup that returns null breaks out of this block to the error path, with id still
        // set to that lookup's ID.
        missingId: {
            id = R.id.rl_title;
            RelativeLayout rlTitle = ViewBindings.findChildViewById(rootView, id);
            if (rlTitle == null) {
                break missingId;
            }

            // img_back and tv_title are searched from rootView, not from inside rlTitle, so they
            // are found wherever they sit in the tree.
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

            id = R.id.tv_phone;
            TextView tvPhone = ViewBindings.findChildViewById(rootView, id);
            if (tvPhone == null) {
                break missingId;
            }

            id = R.id.et_phone;
            EditText etPhone = ViewBindings.findChildViewById(rootView, id);
            if (etPhone == null) {
                break missingId;
            }

            id = R.id.et_vcode;
            EditText etVcode = ViewBindings.findChildViewById(rootView, id);
            if (etVcode == null) {
                break missingId;
            }

            id = R.id.bt_get_vcode;
            Button btGetVcode = ViewBindings.findChildViewById(rootView, id);
            if (btGetVcode == null) {
                break missingId;
            }

            // If the password group is absent, the break leaves id equal to R.id.ll_password. The
            // two password fields are never looked up, and the message names ll_password.
            id = R.id.ll_password;
            LinearLayout llPassword = ViewBindings.findChildViewById(rootView, id);
            if (llPassword == null) {
                break missingId;
            }

            id = R.id.et_new_pwd;
            EditText etNewPwd = ViewBindings.findChildViewById(rootView, id);
            if (etNewPwd == null) {
                break missingId;
            }

            id = R.id.et_again_new_pwd;
            EditText etAgainNewPwd = ViewBindings.findChildViewById(rootView, id);
            if (etAgainNewPwd == null) {
                break missingId;
            }

            id = R.id.bt_complete;
            Button btComplete = ViewBindings.findChildViewById(rootView, id);
            if (btComplete == null) {
                break missingId;
            }

            // Reached only after all eleven lookups succeed. The cast fails if the root is not a
            // LinearLayout.
            return new ActivityModifyBinding((LinearLayout) rootView, rlTitle, imgBack, tvTitle, tvPhone, etPhone, etVcode, btGetVcode, llPassword, etNewPwd, etAgainNewPwd, btComplete);
        }
        // Converts the failing numeric ID into its resource name, so the exception text shows a
        // readable entry rather than a number.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
