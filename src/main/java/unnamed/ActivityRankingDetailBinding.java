/*
 * Binds the activity_ranking_detail layout. Its views are a title bar with a back icon, a
 * swipe-to-refresh container with a RecyclerView, and a row of rank text, medal and avatar images,
 * username and score text. inflate creates the layout and calls bind, which resolves all nine
 * children by id beneath the root and passes them to the constructor with the root cast to
 * LinearLayout. References are fixed after construction, and a missing id throws before any object
 * is built.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.app.rankinglist.R;

/**
 * Typed handles to the views in R.layout.activity_ranking_detail.
 */
public final class ActivityRankingDetailBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final LinearLayout titleBar;

    @NonNull
    public final ImageView imgBack;

    /**
     * Looked up separately from recyclerView, and both are required. This class does not wire any
     * refresh callbacks.
     */
    @NonNull
    public final SwipeRefreshLayout swipeRefresh;

    @NonNull
    public final RecyclerView recyclerView;

    /**
     * These five views are found directly under the activity root at bind time, so they are
     * separate from any rows the recyclerView later shows.
     */
    @NonNull
    public final TextView tvRank;

    @NonNull
    public final ImageView ivRankMedal;

    @NonNull
    public final ImageView ivAvatar;

    @NonNull
    public final TextView tvUsername;

    @NonNull
    public final TextView tvScore;

    /**
     * Stores the root and the nine child references without checks; bind is what guarantees that
     * none is null.
     */
    public ActivityRankingDetailBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout titleBar, @NonNull ImageView imgBack, @NonNull SwipeRefreshLayout swipeRefresh, @NonNull RecyclerView recyclerView, @NonNull TextView tvRank, @NonNull ImageView ivRankMedal, @NonNull ImageView ivAvatar, @NonNull TextView tvUsername, @NonNull TextView tvScore) {
        this.rootView = rootView;
        this.titleBar = titleBar;
        this.imgBack = imgBack;
        this.swipeRefresh = swipeRefresh;
        this.recyclerView = recyclerView;
        this.tvRank = tvRank;
        this.ivRankMedal = ivRankMedal;
        this.ivAvatar = ivAvatar;
        this.tvUsername = tvUsername;
        this.tvScore = tvScore;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityRankingDetailBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityRankingDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing false returns the layout's root, with params from parent, rather than parent.
        // Attaching happens next and needs a non-null parent.
        View root = inflater.inflate(R.layout.activity_ranking_detail, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityRankingDetailBinding bind(@NonNull View rootView) {
        int id;
        // id is overwritten before each lookup, so after a break it names the first missing child,
        // and later ones go unchecked.
        missingId: {
            id = R.id.title_bar;
            LinearLayout titleBar = ViewBindings.findChildViewById(rootView, id);
            if (titleBar == null) {
                break missingId;
            }

            id = R.id.img_back;
            ImageView imgBack = ViewBindings.findChildViewById(rootView, id);
            if (imgBack == null) {
                break missingId;
            }

            id = R.id.swipe_refresh;
            SwipeRefreshLayout swipeRefresh = ViewBindings.findChildViewById(rootView, id);
            if (swipeRefresh == null) {
                break missingId;
            }

            id = R.id.recycler_view;
            RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
            if (recyclerView == null) {
                break missingId;
            }

            id = R.id.tv_rank;
            TextView tvRank = ViewBindings.findChildViewById(rootView, id);
            if (tvRank == null) {
                break missingId;
            }

            // Example: if iv_rank_medal is absent, the five lookups before it succeed, id is left
            // at R.id.iv_rank_medal, and the message names that id.
            id = R.id.iv_rank_medal;
            ImageView ivRankMedal = ViewBindings.findChildViewById(rootView, id);
            if (ivRankMedal == null) {
                break missingId;
            }

            id = R.id.iv_avatar;
            ImageView ivAvatar = ViewBindings.findChildViewById(rootView, id);
            if (ivAvatar == null) {
                break missingId;
            }

            id = R.id.tv_username;
            TextView tvUsername = ViewBindings.findChildViewById(rootView, id);
            if (tvUsername == null) {
                break missingId;
            }

            id = R.id.tv_score;
            TextView tvScore = ViewBindings.findChildViewById(rootView, id);
            if (tvScore == null) {
                break missingId;
            }

            // Reached only when every lookup returned a view.
            return new ActivityRankingDetailBinding((LinearLayout) rootView, titleBar, imgBack, swipeRefresh, recyclerView, tvRank, ivRankMedal, ivAvatar, tvUsername, tvScore);
        }
        // getResourceName gives the package:type/name form of the id. The method then throws
        // NullPointerException instead of returning.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
