/*
 * Binds a LinearLayout root that holds a status-bar view, three separate RelativeLayout
 * containers, and the back, title and right-side views. None of the fields aliases the root. Every
 * one is a child found by its own id. inflate() inflates detached, attaches the root only when
 * asked, and passes it to bind(). bind() checks the nine ids in a fixed order and throws
 * NullPointerException naming the first one absent, so a built binding always holds every view.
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
 * Typed handles to the views in R.layout.include_order_title.
 */
public final class IncludeOrderTitleBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    /**
     * Typed as a plain View, so any view class carrying status_bar passes the lookup without a
     * cast failure.
     */
    @NonNull
    public final View statusBar;

    /**
     * titleBar, titleLayout and clTitleBar are three distinct RelativeLayouts found by their own
     * ids, and each one must be present.
     */
    @NonNull
    public final RelativeLayout titleBar;

    @NonNull
    public final RelativeLayout titleLayout;

    @NonNull
    public final RelativeLayout clTitleBar;

    @NonNull
    public final ImageView imgBack;

    @NonNull
    public final TextView tvTitle;

    @NonNull
    public final TextView tvRight;

    @NonNull
    public final ImageView ivRight;

    @NonNull
    public final TextView rightView;

    /**
     * Several adjacent parameters share a type: three RelativeLayouts, and TextViews around an
     * ImageView. Swapping arguments compiles silently, so callers building by hand must keep
     * bind()'s order.
     */
    public IncludeOrderTitleBinding(@NonNull LinearLayout rootView, @NonNull View statusBar, @NonNull RelativeLayout titleBar, @NonNull RelativeLayout titleLayout, @NonNull RelativeLayout clTitleBar, @NonNull ImageView imgBack, @NonNull TextView tvTitle, @NonNull TextView tvRight, @NonNull ImageView ivRight, @NonNull TextView rightView) {
        this.rootView = rootView;
        this.statusBar = statusBar;
        this.titleBar = titleBar;
        this.titleLayout = titleLayout;
        this.clTitleBar = clTitleBar;
        this.imgBack = imgBack;
        this.tvTitle = tvTitle;
        this.tvRight = tvRight;
        this.ivRight = ivRight;
        this.rightView = rightView;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static IncludeOrderTitleBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, leaving the root detached and without parent layout params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static IncludeOrderTitleBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater always gets false. Only the addView below attaches, and it needs a non-null
        // parent when attachToParent is true.
        View root = inflater.inflate(R.layout.include_order_title, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static IncludeOrderTitleBinding bind(@NonNull View rootView) {
        // Holds the id of the lookup in progress, so after a break the message names exactly the
        // child that was missing.
        int id;
        missingId: {
            // Lookups run from status_bar down to right_view. The first absent id ends the search,
            // so a root missing both status_bar and tv_right reports status_bar.
            id = R.id.status_bar;
            View statusBar = ViewBindings.findChildViewById(rootView, id);
            if (statusBar == null) {
                break missingId;
            }

            id = R.id.title_bar;
            RelativeLayout titleBar = ViewBindings.findChildViewById(rootView, id);
            if (titleBar == null) {
                break missingId;
            }

            id = R.id.title_layout;
            RelativeLayout titleLayout = ViewBindings.findChildViewById(rootView, id);
            if (titleLayout == null) {
                break missingId;
            }

            id = R.id.cl_title_bar;
            RelativeLayout clTitleBar = ViewBindings.findChildViewById(rootView, id);
            if (clTitleBar == null) {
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

            id = R.id.tv_right;
            TextView tvRight = ViewBindings.findChildViewById(rootView, id);
            if (tvRight == null) {
                break missingId;
            }

            id = R.id.iv_right;
            ImageView ivRight = ViewBindings.findChildViewById(rootView, id);
            if (ivRight == null) {
                break missingId;
            }

            id = R.id.right_view;
            TextView rightView = ViewBindings.findChildViewById(rootView, id);
            if (rightView == null) {
                break missingId;
            }

            // The root is cast unchecked, so a root other than a LinearLayout throws
            // ClassCastException here.
            return new IncludeOrderTitleBinding((LinearLayout) rootView, statusBar, titleBar, titleLayout, clTitleBar, imgBack, tvTitle, tvRight, ivRight, rightView);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
