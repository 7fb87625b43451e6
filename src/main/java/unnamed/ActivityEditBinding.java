/*
 * Binds the activity_edit_me layout, gathering an included title and the avatar, name, brief, user
 * ID and code rows into one object with typed fields. inflate builds the view tree and passes its
 * root to bind. bind finds nine views beneath the root one after another and builds the binding
 * only when all of them are present. The row containers (rl fields) and the views inside them (iv
 * and tv fields) are kept as separate fields.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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
 * Typed handles to the views in R.layout.activity_edit_me.
 */
public final class ActivityEditBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    /**
     * Nested IncludeThemestitleBinding for the included title, built by its own bind call.
     */
    @NonNull
    public final IncludeThemestitleBinding includeTitle;

    @NonNull
    public final RelativeLayout rlAvatar;

    @NonNull
    public final ImageView ivAvatar;

    @NonNull
    public final RelativeLayout rlName;

    @NonNull
    public final TextView tvName;

    @NonNull
    public final RelativeLayout rlBrief;

    @NonNull
    public final TextView tvBrief;

    @NonNull
    public final TextView tvUserId;

    @NonNull
    public final RelativeLayout rlCode;

    /**
     * Stores the views as given without checking them; bind is the path that guarantees each one
     * was found.
     */
    public ActivityEditBinding(@NonNull LinearLayout rootView, @NonNull IncludeThemestitleBinding includeTitle, @NonNull RelativeLayout rlAvatar, @NonNull ImageView ivAvatar, @NonNull RelativeLayout rlName, @NonNull TextView tvName, @NonNull RelativeLayout rlBrief, @NonNull TextView tvBrief, @NonNull TextView tvUserId, @NonNull RelativeLayout rlCode) {
        this.rootView = rootView;
        this.includeTitle = includeTitle;
        this.rlAvatar = rlAvatar;
        this.ivAvatar = ivAvatar;
        this.rlName = rlName;
        this.tvName = tvName;
        this.rlBrief = rlBrief;
        this.tvBrief = tvBrief;
        this.tvUserId = tvUserId;
        this.rlCode = rlCode;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityEditBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityEditBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_edit_me, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityEditBinding bind(@NonNull View rootView) {
        // If the root lacks any of the nine IDs, control breaks out with id naming that view. The
        // lookups after it never run, so only the first absent view is reported.
        int id;
        missingId: {
            id = R.id.include_title;
            View includeTitleView = ViewBindings.findChildViewById(rootView, id);
            if (includeTitleView == null) {
                break missingId;
            }
            // The included title is bound before any row lookup, so a missing title is reported
            // even when rows are missing too.
            IncludeThemestitleBinding includeTitle = IncludeThemestitleBinding.bind(includeTitleView);

            id = R.id.rl_avatar;
            RelativeLayout rlAvatar = ViewBindings.findChildViewById(rootView, id);
            if (rlAvatar == null) {
                break missingId;
            }

            id = R.id.iv_avatar;
            ImageView ivAvatar = ViewBindings.findChildViewById(rootView, id);
            if (ivAvatar == null) {
                break missingId;
            }

            id = R.id.rl_name;
            RelativeLayout rlName = ViewBindings.findChildViewById(rootView, id);
            if (rlName == null) {
                break missingId;
            }

            // tv_name is searched from the root, not from rlName, so it is found wherever it sits
            // beneath the root.
            id = R.id.tv_name;
            TextView tvName = ViewBindings.findChildViewById(rootView, id);
            if (tvName == null) {
                break missingId;
            }

            id = R.id.rl_brief;
            RelativeLayout rlBrief = ViewBindings.findChildViewById(rootView, id);
            if (rlBrief == null) {
                break missingId;
            }

            id = R.id.tv_brief;
            TextView tvBrief = ViewBindings.findChildViewById(rootView, id);
            if (tvBrief == null) {
                break missingId;
            }

            id = R.id.tv_user_id;
            TextView tvUserId = ViewBindings.findChildViewById(rootView, id);
            if (tvUserId == null) {
                break missingId;
            }

            // rl_code is the last lookup; reaching the return means all nine views were found.
            id = R.id.rl_code;
            RelativeLayout rlCode = ViewBindings.findChildViewById(rootView, id);
            if (rlCode == null) {
                break missingId;
            }

            // The root is cast to LinearLayout, so this throws ClassCastException when bind is
            // given a view of another type.
            return new ActivityEditBinding((LinearLayout) rootView, includeTitle, rlAvatar, ivAvatar, rlName, tvName, rlBrief, tvBrief, tvUserId, rlCode);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
