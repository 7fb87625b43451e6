/*
 * Holds typed references to the five views of the activity_my_code layout, taken from a tree that
 * inflate creates or a caller already has. inflate builds the tree and hands it to bind. bind
 * looks up each required id in a fixed order and either returns a binding holding all of them or
 * throws, naming the first id it could not find. The fields are final and set once, so a binding
 * keeps the views it found for as long as it lives.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.torvalio.dream.R;

/**
 * Typed handles to the views in R.layout.activity_my_code.
 */
public final class MyCodeBinding implements ViewBinding {
    /**
     * The view given to bind, cast to LinearLayout. getRoot returns it.
     */
    @NonNull
    public final LinearLayout rootView;

    /**
     * This is a nested binding, not a view: IncludeCodeTitleBinding.bind builds it from the view
     * found under title_layout.
     */
    @NonNull
    public final IncludeCodeTitleBinding titleLayout;

    @NonNull
    public final ImageView imgAvatar;

    @NonNull
    public final TextView tvUsername;

    @NonNull
    public final ImageView imgCode;

    @NonNull
    public final TextView saveCode;

    public MyCodeBinding(@NonNull LinearLayout rootView, @NonNull IncludeCodeTitleBinding titleLayout, @NonNull ImageView imgAvatar, @NonNull TextView tvUsername, @NonNull ImageView imgCode, @NonNull TextView saveCode) {
        this.rootView = rootView;
        this.titleLayout = titleLayout;
        this.imgAvatar = imgAvatar;
        this.tvUsername = tvUsername;
        this.imgCode = imgCode;
        this.saveCode = saveCode;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * With no parent, the root's layout_ attributes have nothing to resolve against, so the
     * inflater drops them.
     */
    @NonNull
    public static MyCodeBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Passing parent with attach false gives the root layout params that fit parent without
     * attaching it. It is then attached by hand with addView, and only when attachToParent is
     * true.
     */
    @NonNull
    public static MyCodeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_my_code, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static MyCodeBinding bind(@NonNull View rootView) {
        int id;
        // Each lookup writes its id to id before checking the result. A null therefore breaks out
        // of this labelled block with id still naming the view that was missing. When several are
        // missing, the order below decides which one is reported.
        missingId: {
            id = R.id.title_layout;
            View titleLayoutView = ViewBindings.findChildViewById(rootView, id);
            if (titleLayoutView == null) {
                break missingId;
            }
            // Exceptions from the included binding's own checks are not caught here and reach the
            // caller.
            IncludeCodeTitleBinding titleLayout = IncludeCodeTitleBinding.bind(titleLayoutView);

            id = R.id.img_avatar;
            ImageView imgAvatar = ViewBindings.findChildViewById(rootView, id);
            if (imgAvatar == null) {
                break missingId;
            }

            id = R.id.tv_username;
            TextView tvUsername = ViewBindings.findChildViewById(rootView, id);
            if (tvUsername == null) {
                break missingId;
            }

            id = R.id.img_code;
            ImageView imgCode = ViewBindings.findChildViewById(rootView, id);
            if (imgCode == null) {
                break missingId;
            }

            id = R.id.save_code;
            TextView saveCode = ViewBindings.findChildViewById(rootView, id);
            if (saveCode == null) {
                break missingId;
            }

            // Reached only when all five views were found. The cast throws ClassCastException if
            // the layout's top element is not a LinearLayout.
            return new MyCodeBinding((LinearLayout) rootView, titleLayout, imgAvatar, tvUsername, imgCode, saveCode);
        }
        // getResourceName turns the int id into its full name, for example <package>:id/img_code,
        // so the message names the layout entry rather than a number.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
