/*
 * Binds the activity_forgot_password layout to typed fields. The fields are the back and logo
 * images, the scroll view, the phone, code and two password fields, and the get-code and submit
 * buttons. inflate creates the views, and bind looks each child up in a fixed order. The lookups
 * stop at the first absent view, so only that one is reported even when several are missing. All
 * nine children are searched from the root, whatever container they sit in. The finished object
 * only holds the references; it adds no listeners and keeps no other state.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.torvalio.dream.R;

/**
 * Typed handles to the views in R.layout.activity_forgot_password.
 */
public final class ActivityForgotPasswordBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final ImageView imgBack;

    @NonNull
    public final ImageView ivLogo;

    /**
     * Held like any other child. The EditText and Button fields are looked up from the root, not
     * from this ScrollView.
     */
    @NonNull
    public final ScrollView scrollView;

    @NonNull
    public final EditText etPhone;

    @NonNull
    public final EditText etCode;

    @NonNull
    public final Button btGetVcode;

    @NonNull
    public final EditText etPassword;

    @NonNull
    public final EditText etPasswordConfirm;

    @NonNull
    public final Button btSubmit;

    /**
     * The argument order matches the order of the lookups in bind and must stay in step with the
     * call at the end of it.
     */
    public ActivityForgotPasswordBinding(@NonNull LinearLayout rootView, @NonNull ImageView imgBack, @NonNull ImageView ivLogo, @NonNull ScrollView scrollView, @NonNull EditText etPhone, @NonNull EditText etCode, @NonNull Button btGetVcode, @NonNull EditText etPassword, @NonNull EditText etPasswordConfirm, @NonNull Button btSubmit) {
        this.rootView = rootView;
        this.imgBack = imgBack;
        this.ivLogo = ivLogo;
        this.scrollView = scrollView;
        this.etPhone = etPhone;
        this.etCode = etCode;
        this.btGetVcode = btGetVcode;
        this.etPassword = etPassword;
        this.etPasswordConfirm = etPasswordConfirm;
        this.btSubmit = btSubmit;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityForgotPasswordBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityForgotPasswordBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates with attach set to false even when attachToParent is true, then adds the root
        // with addView. This way bind always receives the layout's own root rather than the
        // parent.
        View root = inflater.inflate(R.layout.activity_forgot_password, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityForgotPasswordBinding bind(@NonNull View rootView) {
        int id;
        // Every lookup below writes id first, so when one returns null the break leaves that id
        // ready for the error message.
        missingId: {
            id = R.id.img_back;
            ImageView imgBack = ViewBindings.findChildViewById(rootView, id);
            if (imgBack == null) {
                break missingId;
            }

            id = R.id.iv_logo;
            ImageView ivLogo = ViewBindings.findChildViewById(rootView, id);
            if (ivLogo == null) {
                break missingId;
            }

            id = R.id.scroll_view;
            ScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
            if (scrollView == null) {
                break missingId;
            }

            id = R.id.et_phone;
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

            id = R.id.et_password_confirm;
            EditText etPasswordConfirm = ViewBindings.findChildViewById(rootView, id);
            if (etPasswordConfirm == null) {
                break missingId;
            }

            // bt_submit is looked up last. If it alone is missing, all eight earlier lookups have
            // already run and succeeded.
            id = R.id.bt_submit;
            Button btSubmit = ViewBindings.findChildViewById(rootView, id);
            if (btSubmit == null) {
                break missingId;
            }

            // The cast assumes the layout's root is a LinearLayout. With any other root view, bind
            // throws a ClassCastException here, after all the lookups have succeeded.
            return new ActivityForgotPasswordBinding((LinearLayout) rootView, imgBack, ivLogo, scrollView, etPhone, etCode, btGetVcode, etPassword, etPasswordConfirm, btSubmit);
        }
        // Converts the failing id to its package:type/entry resource name, so the message shows
        // the id's name rather than its number.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
