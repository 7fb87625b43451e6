/*
 * Gives typed access to the views of the activity_juvenile layout: a back image, a KeyboardView, a
 * CodeView and two TextViews under a LinearLayout root. inflate builds the layout and passes its
 * root to bind. bind looks up the five children by id in a fixed order and either returns one
 * binding holding all of them or throws on the first id it cannot find.
 */
package unnamed;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.belvonor.codeView.CodeView;
import com.belvonor.codeView.KeyboardView;
import com.torvalio.dream.R;

public final class PasswordBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final ImageView imgBack;

    @NonNull
    public final KeyboardView passwordInput;

    @NonNull
    public final CodeView passwordView;

    @NonNull
    public final TextView tvOk;

    @NonNull
    public final TextView tvTitle;

    public PasswordBinding(@NonNull LinearLayout rootView, @NonNull ImageView imgBack,
                            @NonNull KeyboardView passwordInput, @NonNull CodeView passwordView,
                            @NonNull TextView tvOk, @NonNull TextView tvTitle) {
        this.rootView = rootView;
        this.imgBack = imgBack;
        this.passwordInput = passwordInput;
        this.passwordView = passwordView;
        this.tvOk = tvOk;
        this.tvTitle = tvTitle;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static PasswordBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static PasswordBinding inflate(@NonNull LayoutInflater inflater,
                                          @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is given only so the inflater can create matching layout parameters.
        // Attaching is left to the check below, so the returned view is always the layout root and
        // never the parent.
        View root = inflater.inflate(R.layout.activity_juvenile, parent, false);
        if (attachToParent) {
            // Reached only with attachToParent true, which needs a non-null parent.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static PasswordBinding bind(@NonNull View rootView) {
        // Breaks out with the id of the first missing view.
        int id;
        // id is set before every lookup, so after a break it still holds the missing view's id and
        // the message below can name it. For example, a layout lacking tv_OK fails there without
        // tv_title ever being looked up.
        missingId: {
            id = R.id.img_back;
            ImageView imgBack = ViewBindings.findChildViewById(rootView, id);
            if (imgBack == null) {
                break missingId;
            }

            id = R.id.password_input;
            KeyboardView passwordInput = ViewBindings.findChildViewById(rootView, id);
            if (passwordInput == null) {
                break missingId;
            }

            id = R.id.password_view;
            CodeView passwordView = ViewBindings.findChildViewById(rootView, id);
            if (passwordView == null) {
                break missingId;
            }

            id = R.id.tv_OK;
            TextView tvOk = ViewBindings.findChildViewById(rootView, id);
            if (tvOk == null) {
                break missingId;
            }

            id = R.id.tv_title;
            TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvTitle == null) {
                break missingId;
            }

            // The cast requires the inflated root to be a LinearLayout. Field names differ from
            // the ids; for example, tvOk comes from tv_OK.
            return new PasswordBinding((LinearLayout) rootView, imgBack, passwordInput, passwordView,
                    tvOk, tvTitle);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
