/*
 * Gives typed access to thirteen views of the activity_ranking_detail_hero layout through one
 * object of final fields. Either inflate overload builds the tree and passes its root to bind, or
 * a caller passes an already inflated root straight to bind. bind looks up the twelve children by
 * id in a fixed order and builds the object only if all are found. The first absent id stops the
 * search and is named in a NullPointerException. No listeners, adapters or text are set here.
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
 * Typed handles to the views in R.layout.activity_ranking_detail_hero.
 */
public final class ActivityRankingDetailHeroBinding implements ViewBinding {
    /**
     * Root of the layout and the value getRoot returns; bind casts whatever root it receives to
     * LinearLayout, so a root of another class fails with ClassCastException.
     */
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final LinearLayout titleBar;

    @NonNull
    public final ImageView imgBack;

    @NonNull
    public final ImageView ivTitle;

    @NonNull
    public final TextView tvPrizePool;

    @NonNull
    public final ImageView ivHeroButton;

    /**
     * Held as a separate reference from recyclerView; nothing in this class wires the two
     * together, so refresh handling belongs to the caller.
     */
    @NonNull
    public final SwipeRefreshLayout swipeRefresh;

    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final TextView tvRank;

    @NonNull
    public final ImageView ivRank;

    @NonNull
    public final ImageView ivAvatar;

    @NonNull
    public final TextView tvUsername;

    @NonNull
    public final TextView tvTime;

    public ActivityRankingDetailHeroBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout titleBar, @NonNull ImageView imgBack, @NonNull ImageView ivTitle, @NonNull TextView tvPrizePool, @NonNull ImageView ivHeroButton, @NonNull SwipeRefreshLayout swipeRefresh, @NonNull RecyclerView recyclerView, @NonNull TextView tvRank, @NonNull ImageView ivRank, @NonNull ImageView ivAvatar, @NonNull TextView tvUsername, @NonNull TextView tvTime) {
        this.rootView = rootView;
        this.titleBar = titleBar;
        this.imgBack = imgBack;
        this.ivTitle = ivTitle;
        this.tvPrizePool = tvPrizePool;
        this.ivHeroButton = ivHeroButton;
        this.swipeRefresh = swipeRefresh;
        this.recyclerView = recyclerView;
        this.tvRank = tvRank;
        this.ivRank = ivRank;
        this.ivAvatar = ivAvatar;
        this.tvUsername = tvUsername;
        this.tvTime = tvTime;
    }

    /**
     * Narrows ViewBinding's View return type to LinearLayout and returns the object stored at
     * construction.
     */
    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * Same as the three-argument form with no parent: the root stays detached and gets no layout
     * params from a parent.
     */
    @NonNull
    public static ActivityRankingDetailHeroBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityRankingDetailHeroBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is always false here, so the parent only supplies layout params and the
        // call returns the layout's own root, not the parent, which bind needs as the root to
        // search.
        View root = inflater.inflate(R.layout.activity_ranking_detail_hero, parent, false);
        // Attaching is a separate step, so parent must be non-null whenever attachToParent is
        // true.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityRankingDetailHeroBinding bind(@NonNull View rootView) {
        // Declared outside the labeled block so that after a break it still holds the id whose
        // lookup returned null.
        int id;
        missingId: {
            id = R.id.title_bar;
            // findChildViewById searches below rootView, not rootView itself, and yields null on
            // no match; the typed assignment casts the result, so a match of another class throws
            // ClassCastException instead of breaking.
            LinearLayout titleBar = ViewBindings.findChildViewById(rootView, id);
            if (titleBar == null) {
                break missingId;
            }

            id = R.id.img_back;
            ImageView imgBack = ViewBindings.findChildViewById(rootView, id);
            if (imgBack == null) {
                break missingId;
            }

            id = R.id.iv_title;
            ImageView ivTitle = ViewBindings.findChildViewById(rootView, id);
            if (ivTitle == null) {
                break missingId;
            }

            id = R.id.tv_prize_pool;
            TextView tvPrizePool = ViewBindings.findChildViewById(rootView, id);
            if (tvPrizePool == null) {
                break missingId;
            }

            id = R.id.iv_hero_button;
            ImageView ivHeroButton = ViewBindings.findChildViewById(rootView, id);
            if (ivHeroButton == null) {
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

            id = R.id.iv_rank;
            ImageView ivRank = ViewBindings.findChildViewById(rootView, id);
            if (ivRank == null) {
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

            id = R.id.tv_time;
            TextView tvTime = ViewBindings.findChildViewById(rootView, id);
            if (tvTime == null) {
                break missingId;
            }

            return new ActivityRankingDetailHeroBinding((LinearLayout) rootView, titleBar, imgBack, ivTitle, tvPrizePool, ivHeroButton, swipeRefresh, recyclerView, tvRank, ivRank, ivAvatar, tvUsername, tvTime);
        }
        // Turns the failing id into its resource name; for example, if every view through tv_rank
        // is found but iv_rank is absent, id still equals R.id.iv_rank, the message names it, and
        // the later ids are never checked.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
