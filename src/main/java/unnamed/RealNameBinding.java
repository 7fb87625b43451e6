/*
 * Binds the views of activity_real_name: a LinearLayout root, a RelativeLayout title bar with a
 * back image and title text, verify and status texts, two EditText fields, and a confirm text.
 * inflate builds the layout and delegates to bind. bind finds each of the eight children by id in
 * turn and throws as soon as one is missing, so a returned binding always has every field set.
 * getRoot gives back the LinearLayout, which the caller attaches to a window or container.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.torvalio.dream.R;

/**
 * Typed handles to the views in R.layout.activity_real_name.
 */
public final class RealNameBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final RelativeLayout titleBar;

    @NonNull
    public final ImageView imgBack;

    @NonNull
    public final TextView tvTitle;

    @NonNull
    public final TextView tvVerify;

    @NonNull
    public final TextView tvStatus;

    @NonNull
    public final EditText etRealName;

    @NonNull
    public final EditText etIdNum;

    @NonNull
    public final TextView tvConfirm;

    /**
     * Stores the views exactly as given. Only bind checks that they came from the layout.
     */
    public RealNameBinding(@NonNull LinearLayout rootView, @NonNull RelativeLayout titleBar, @NonNull ImageView imgBack, @NonNull TextView tvTitle, @NonNull TextView tvVerify, @NonNull TextView tvStatus, @NonNull EditText etRealName, @NonNull EditText etIdNum, @NonNull TextView tvConfirm) {
        this.rootView = rootView;
        this.titleBar = titleBar;
        this.imgBack = imgBack;
        this.tvTitle = tvTitle;
        this.tvVerify = tvVerify;
        this.tvStatus = tvStatus;
        this.etRealName = etRealName;
        this.etIdNum = etIdNum;
        this.tvConfirm = tvConfirm;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static RealNameBinding inflate(@NonNull LayoutInflater inflater) {
        // The root comes back with no parent, and the layout_ attributes on its XML root are not
        // applied until it is added somewhere.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static RealNameBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Giving parent with attach set to false makes LayoutInflater build LayoutParams from the
        // root's XML attributes. The add below happens only when attachToParent is true, which
        // requires a non-null parent.
        View root = inflater.inflate(R.layout.activity_real_name, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static RealNameBinding bind(@NonNull View rootView) {
        // Set before each lookup so that, after an early break, it holds the id that failed.
        int id;
        // Any null lookup breaks to the code after this block. Reaching the return means all eight
        // views were found.
        missingId: {
            id = R.id.title_bar;
            // findChildViewById looks below rootView, so title_bar has to be a descendant, not the
            // root.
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

            id = R.id.tv_verify;
            TextView tvVerify = ViewBindings.findChildViewById(rootView, id);
            if (tvVerify == null) {
                break missingId;
            }

            id = R.id.tv_status;
            TextView tvStatus = ViewBindings.findChildViewById(rootView, id);
            if (tvStatus == null) {
                break missingId;
            }

            id = R.id.et_real_name;
            EditText etRealName = ViewBindings.findChildViewById(rootView, id);
            if (etRealName == null) {
                break missingId;
            }

            id = R.id.et_id_num;
            EditText etIdNum = ViewBindings.findChildViewById(rootView, id);
            if (etIdNum == null) {
                break missingId;
            }

            id = R.id.tv_confirm;
            TextView tvConfirm = ViewBindings.findChildViewById(rootView, id);
            if (tvConfirm == null) {
                break missingId;
            }

            // Casting to LinearLayout fails with ClassCastException if the layout's top element is
            // changed to another type.
            return new RealNameBinding((LinearLayout) rootView, titleBar, imgBack, tvTitle, tvVerify, tvStatus, etRealName, etIdNum, tvConfirm);
        }
        // For example, an absent et_id_num produces a message ending in id/et_id_num. Views listed
        // after the first missing one are never looked up.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
