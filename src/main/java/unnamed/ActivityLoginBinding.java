/*
 * Binds the activity_login layout to typed fields. The layout has two input groups: llPhonePsw
 * with phone and password fields, and llPhoneVerifica with a phone field, a code field and a
 * get-code button. inflate creates the views, and bind looks up all fifteen children by id from
 * the root, in declaration order. Every view of both groups must therefore exist in the layout.
 * The remaining lookups cover the back and logo images, the switch, forgot-password, register and
 * agreement texts, the login button and the checkbox image. A missing id makes bind throw a
 * NullPointerException naming the first one absent; the returned holder keeps only references and
 * no other state.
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
 * Typed handles to the views in R.layout.activity_login.
 */
public final class ActivityLoginBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final ImageView imgBack;

    @NonNull
    public final ImageView imgLogo;

    /**
     * Container of the phone-and-password fields. etPhone and etPsw are still looked up from the
     * root, so bind does not depend on them staying inside this container.
     */
    @NonNull
    public final LinearLayout llPhonePsw;

    @NonNull
    public final EditText etPhone;

    @NonNull
    public final EditText etPsw;

    /**
     * Container of the code-login fields. Like llPhonePsw, it is required but is not used as the
     * search root for its children.
     */
    @NonNull
    public final LinearLayout llPhoneVerifica;

    @NonNull
    public final EditText etPhoneVerifica;

    @NonNull
    public final EditText etVcode;

    @NonNull
    public final Button btGetVcode;

    @NonNull
    public final TextView tvSwitch;

    @NonNull
    public final TextView tvForgetPwd;

    @NonNull
    public final Button btLogin;

    @NonNull
    public final TextView tvRegister;

    /**
     * Typed as an ImageView rather than a CheckBox. ImageView does not implement Checkable, so
     * this view has no checked state of its own.
     */
    @NonNull
    public final ImageView imgCheckbox;

    @NonNull
    public final TextView tvAgreement;

    /**
     * Sixteen arguments in the same order as the lookups in bind. Several neighbouring parameters
     * share a type (EditText, TextView, Button), so swapping two of them still compiles and binds
     * the wrong views.
     */
    public ActivityLoginBinding(@NonNull LinearLayout rootView, @NonNull ImageView imgBack, @NonNull ImageView imgLogo, @NonNull LinearLayout llPhonePsw, @NonNull EditText etPhone, @NonNull EditText etPsw, @NonNull LinearLayout llPhoneVerifica, @NonNull EditText etPhoneVerifica, @NonNull EditText etVcode, @NonNull Button btGetVcode, @NonNull TextView tvSwitch, @NonNull TextView tvForgetPwd, @NonNull Button btLogin, @NonNull TextView tvRegister, @NonNull ImageView imgCheckbox, @NonNull TextView tvAgreement) {
        this.rootView = rootView;
        this.imgBack = imgBack;
        this.imgLogo = imgLogo;
        this.llPhonePsw = llPhonePsw;
        this.etPhone = etPhone;
        this.etPsw = etPsw;
        this.llPhoneVerifica = llPhoneVerifica;
        this.etPhoneVerifica = etPhoneVerifica;
        this.etVcode = etVcode;
        this.btGetVcode = btGetVcode;
        this.tvSwitch = tvSwitch;
        this.tvForgetPwd = tvForgetPwd;
        this.btLogin = btLogin;
        this.tvRegister = tvRegister;
        this.imgCheckbox = imgCheckbox;
        this.tvAgreement = tvAgreement;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the root gets no layout parameters from a container and is not attached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_login, parent, false);
        // addView runs on parent, so attachToParent set to true needs a non-null parent. Passing
        // parent to inflate above only supplies layout parameters.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityLoginBinding bind(@NonNull View rootView) {
        int id;
        // For example, if tv_register is absent, the lookups up to bt_login succeed, id is left as
        // R.id.tv_register, and the break jumps past the return to the error path after this
        // block.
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

            id = R.id.ll_phone_psw;
            LinearLayout llPhonePsw = ViewBindings.findChildViewById(rootView, id);
            if (llPhonePsw == null) {
                break missingId;
            }

            id = R.id.et_phone;
            EditText etPhone = ViewBindings.findChildViewById(rootView, id);
            if (etPhone == null) {
                break missingId;
            }

            id = R.id.et_psw;
            EditText etPsw = ViewBindings.findChildViewById(rootView, id);
            if (etPsw == null) {
                break missingId;
            }

            // The code-login group is checked even when the password group was found, so both
            // groups must be present.
            id = R.id.ll_phone_verifica;
            LinearLayout llPhoneVerifica = ViewBindings.findChildViewById(rootView, id);
            if (llPhoneVerifica == null) {
                break missingId;
            }

            id = R.id.et_phone_verifica;
            EditText etPhoneVerifica = ViewBindings.findChildViewById(rootView, id);
            if (etPhoneVerifica == null) {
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

            id = R.id.tv_switch;
            TextView tvSwitch = ViewBindings.findChildViewById(rootView, id);
            if (tvSwitch == null) {
                break missingId;
            }

            id = R.id.tv_forget_pwd;
            TextView tvForgetPwd = ViewBindings.findChildViewById(rootView, id);
            if (tvForgetPwd == null) {
                break missingId;
            }

            id = R.id.bt_login;
            Button btLogin = ViewBindings.findChildViewById(rootView, id);
            if (btLogin == null) {
                break missingId;
            }

            id = R.id.tv_register;
            TextView tvRegister = ViewBindings.findChildViewById(rootView, id);
            if (tvRegister == null) {
                break missingId;
            }

            id = R.id.img_checkbox;
            ImageView imgCheckbox = ViewBindings.findChildViewById(rootView, id);
            if (imgCheckbox == null) {
                break missingId;
            }

            id = R.id.tv_agreement;
            TextView tvAgreement = ViewBindings.findChildViewById(rootView, id);
            if (tvAgreement == null) {
                break missingId;
            }

            // Reached only when all fifteen lookups returned non-null.
            return new ActivityLoginBinding((LinearLayout) rootView, imgBack, imgLogo, llPhonePsw, etPhone, etPsw, llPhoneVerifica, etPhoneVerifica, etVcode, btGetVcode, tvSwitch, tvForgetPwd, btLogin, tvRegister, imgCheckbox, tvAgreement);
        }
        // Builds the message from the resource name of the id that failed, in the form
        // package:id/name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
