/*
 * Looks up the required views of the strategy layout by ID and holds them in final fields. bind()
 * checks each ID in turn and throws naming the first one missing; both inflate methods end in
 * bind().
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.torvalio.dream.R;

/**
 * Typed handles to the views in R.layout.activity_strategy.
 */
public final class StrategyBinding implements ViewBinding {
    /**
     * The layout's root, cast from the view given to bind().
     */
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final ImageView imgBack;

    @NonNull
    public final RelativeLayout rlBbh;

    @NonNull
    public final TextView tvBbh;

    /**
     * Plain View, as is indicatorLft.
     */
    @NonNull
    public final View indicatorBbh;

    @NonNull
    public final RelativeLayout rlLft;

    @NonNull
    public final TextView tvLft;

    @NonNull
    public final View indicatorLft;

    @NonNull
    public final ScrollView scrollView;

    @NonNull
    public final ImageView ivContent;

    /**
     * Takes the views as already found and checks nothing.
     */
    public StrategyBinding(@NonNull LinearLayout rootView, @NonNull ImageView imgBack, @NonNull RelativeLayout rlBbh, @NonNull TextView tvBbh, @NonNull View indicatorBbh, @NonNull RelativeLayout rlLft, @NonNull TextView tvLft, @NonNull View indicatorLft, @NonNull ScrollView scrollView, @NonNull ImageView ivContent) {
        this.rootView = rootView;
        this.imgBack = imgBack;
        this.rlBbh = rlBbh;
        this.tvBbh = tvBbh;
        this.indicatorBbh = indicatorBbh;
        this.rlLft = rlLft;
        this.tvLft = tvLft;
        this.indicatorLft = indicatorLft;
        this.scrollView = scrollView;
        this.ivContent = ivContent;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * No parent, so the root gets no layout params from a container.
     */
    @NonNull
    public static StrategyBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static StrategyBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent only supplies layout params here; addView attaches the root afterwards, and
        // only when attachToParent is true, which then needs a non-null parent.
        View root = inflater.inflate(R.layout.activity_strategy, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static StrategyBinding bind(@NonNull View rootView) {
        // Set before each lookup, so after a break it holds the ID that was not found.
        int id;
        // Any failed lookup of the nine breaks past the return to the throw; the binding is built
        // only when all succeed.
        missingId: {
            id = R.id.img_back;
            // findChildViewById searches below the root, so the root's own ID is never matched.
            ImageView imgBack = ViewBindings.findChildViewById(rootView, id);
            if (imgBack == null) {
                break missingId;
            }

            id = R.id.rl_bbh;
            RelativeLayout rlBbh = ViewBindings.findChildViewById(rootView, id);
            if (rlBbh == null) {
                break missingId;
            }

            id = R.id.tv_bbh;
            TextView tvBbh = ViewBindings.findChildViewById(rootView, id);
            if (tvBbh == null) {
                break missingId;
            }

            id = R.id.indicator_bbh;
            View indicatorBbh = ViewBindings.findChildViewById(rootView, id);
            if (indicatorBbh == null) {
                break missingId;
            }

            id = R.id.rl_lft;
            RelativeLayout rlLft = ViewBindings.findChildViewById(rootView, id);
            if (rlLft == null) {
                break missingId;
            }

            id = R.id.tv_lft;
            TextView tvLft = ViewBindings.findChildViewById(rootView, id);
            if (tvLft == null) {
                break missingId;
            }

            id = R.id.indicator_lft;
            View indicatorLft = ViewBindings.findChildViewById(rootView, id);
            if (indicatorLft == null) {
                break missingId;
            }

            id = R.id.scroll_view;
            ScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
            if (scrollView == null) {
                break missingId;
            }

            id = R.id.iv_content;
            ImageView ivContent = ViewBindings.findChildViewById(rootView, id);
            if (ivContent == null) {
                break missingId;
            }

            // Throws ClassCastException unless the root is a LinearLayout.
            return new StrategyBinding((LinearLayout) rootView, imgBack, rlBbh, tvBbh, indicatorBbh, rlLft, tvLft, indicatorLft, scrollView, ivContent);
        }
        // A missing tv_lft, for example, is reported by its full resource name ending in
        // :id/tv_lft.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
