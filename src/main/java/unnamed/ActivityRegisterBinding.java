/*
 * Binds the activity_register layout into an object with typed references to twelve children: four
 * EditTexts, two Buttons, three ImageViews, two LinearLayouts and a TextView. Either inflate
 * overload builds the tree and forwards its root to bind, and bind also accepts a root inflated
 * elsewhere. The lookups follow a fixed order, and the first id with no matching view stops the
 * build with a NullPointerException that names it. Nothing here reads the inputs or attaches
 * listeners.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.torvalio.dream.R;

/**
 * Typed handles to the views in R.layout.activity_register.
 */
public final class ActivityRegisterBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final ImageView imgBack;

    @NonNull
    public final ImageView imgLogo;

    @NonNull
    public final LinearLayout layoutContent;

    /**
     * etPhone, etCode, etPassword and etPasswordAgain are four distinct EditTexts; this class
     * neither compares nor validates their contents.
     */
    @NonNull
    public final EditText etPhone;

    @NonNull
    public final EditText etCode;

    @NonNull
    public final Button btGetVcode;

    @NonNull
    public final EditText etPassword;

    @NonNull
    public final EditText etPasswordAgain;

    /**
     * Despite its name this is a LinearLayout with no checked state of its own, and imgCheck is
     * bound as a separate ImageView.
     */
    @NonNull
    public final LinearLayout checkbox;

    @NonNull
    public final ImageView imgCheck;

    @NonNull
    public final TextView tvAgreement;

    @NonNull
    public final Button btRegister;

    public ActivityRegisterBinding(@NonNull LinearLayout rootView, @NonNull ImageView imgBack, @NonNull ImageView imgLogo, @NonNull LinearLayout layoutContent, @NonNull EditText etPhone, @NonNull EditText etCode, @NonNull Button btGetVcode, @NonNull EditText etPassword, @NonNull EditText etPasswordAgain, @NonNull LinearLayout checkbox, @NonNull ImageView imgCheck, @NonNull TextView tvAgreement, @NonNull Button btRegister) {
        this.rootView = rootView;
        this.imgBack = imgBack;
        this.imgLogo = imgLogo;
        this.layoutContent = layoutContent;
        this.etPhone = etPhone;
        this.etCode = etCode;
        this.btGetVcode = btGetVcode;
        this.etPassword = etPassword;
        this.etPasswordAgain = etPasswordAgain;
        this.checkbox = checkbox;
        this.imgCheck = imgCheck;
        this.tvAgreement = tvAgreement;
        this.btRegister = btRegister;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityRegisterBinding inflate(@NonNull LayoutInflater inflater) {
        // Null parent and false: the view stays unattached and gets no layout params from a
        // parent.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityRegisterBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating detached keeps the returned value the layout's own LinearLayout root, which
        // bind casts; with attachToRoot true LayoutInflater would return the parent instead.
        View root = inflater.inflate(R.layout.activity_register, parent, false);
        // parent must be non-null whenever attachToParent is true.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityRegisterBinding bind(@NonNull View rootView) {
        // Declared outside the labeled block so that after a break it still holds the failing id.
        int id;
        missingId: {
            id = R.id.img_back;
            ImageView imgBack = ViewBindings.findChildViewById(rootView, id);
            if (imgBack == null) {
                break missingId;
            }

            id = R.id.img_logo;
            ImageView imgLogo = ViewBindings.findChildViewById(rootView, id);
            if (imgLogo == null) {
                break missingId;
            }

            id = R.id.layout_content;
            LinearLayout layoutContent = ViewBindings.findChildViewById(rootView, id);
            if (layoutContent == null) {
                break missingId;
            }

            id = R.id.et_phone;
            // The typed assignment casts the found view, so a view of another class under et_phone
            // throws ClassCastException instead of breaking.
            EditText etPhone = ViewBindings.findChildViewById(rootView, id);
            if (etPhone == null) {
                break missingId;
            }

            id = R.id.et_code;
            EditText etCode = ViewBindings.findChildViewById(rootView, id);
            if (etCode == null) {
                break missingId;
            }

            id = R.id.bt_get_vcode;
            Button btGetVcode = ViewBindings.findChildViewById(rootView, id);
            if (btGetVcode == null) {
                break missingId;
            }

            id = R.id.et_password;
            EditText etPassword = ViewBindings.findChildViewById(rootView, id);
            if (etPassword == null) {
                break missingId;
            }

            id = R.id.et_password_again;
            EditText etPasswordAgain = ViewBindings.findChildViewById(rootView, id);
            if (etPasswordAgain == null) {
                break missingId;
            }

            id = R.id.checkbox;
            LinearLayout checkbox = ViewBindings.findChildViewById(rootView, id);
            if (checkbox == null) {
                break missingId;
            }

            id = R.id.img_check;
            ImageView imgCheck = ViewBindings.findChildViewById(rootView, id);
            if (imgCheck == null) {
                break missingId;
            }

            id = R.id.tv_agreement;
            TextView tvAgreement = ViewBindings.findChildViewById(rootView, id);
            if (tvAgreement == null) {
                break missingId;
            }

            id = R.id.bt_register;
            Button btRegister = ViewBindings.findChildViewById(rootView, id);
            if (btRegister == null) {
                break missingId;
            }

            // The root itself is never looked up by id; it must be a LinearLayout for this cast.
            return new ActivityRegisterBinding((LinearLayout) rootView, imgBack, imgLogo, layoutContent, etPhone, etCode, btGetVcode, etPassword, etPasswordAgain, checkbox, imgCheck, tvAgreement, btRegister);
        }
        // Example: if img_back through bt_get_vcode are found but et_password is absent, id is
        // R.id.et_password when the block exits and the message names it; et_password_again and
        // the ids after it are never checked.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
