/*
 * Gives typed references to the twenty-three views of the one_reward layout, from a tree that
 * inflate creates or one a caller passes to bind. bind resolves the ids from layout_title down to
 * anim_view in order and builds the binding only when every one is present. Otherwise it throws a
 * NullPointerException naming the first id that was absent. The fields are final and set once, and
 * the binding keeps no other state, so a new one can be built from the same root whenever needed.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.app.onereward.R;

/**
 * Typed handles to the views in R.layout.one_reward.
 */
public final class OneRewardBinding implements ViewBinding {
    /**
     * The root handed to bind, kept as a RelativeLayout. bind's cast requires the layout's top
     * element to be one.
     */
    @NonNull
    public final RelativeLayout rootView;

    @NonNull
    public final LinearLayout layoutTitle;

    @NonNull
    public final ImageView imgBack;

    @NonNull
    public final ImageView imgMusic;

    /**
     * Typed ScrollingTextView. The generic lookup result is cast at the assignment in bind, so a
     * view of another class under tv_notice fails with ClassCastException, not the missing-view
     * exception.
     */
    @NonNull
    public final ScrollingTextView tvNotice;

    @NonNull
    public final TextView tvPrice;

    @NonNull
    public final TextView tvEndTime;

    @NonNull
    public final TextView tvRemainCount;

    @NonNull
    public final LinearLayout llPurchaseInstructions;

    @NonNull
    public final LinearLayout llWinningRecord;

    @NonNull
    public final LinearLayout llRefresh;

    /**
     * Typed as plain View, so any view class under view_tab_bg1 is accepted and no cast can fail
     * for it.
     */
    @NonNull
    public final View viewTabBg1;

    /**
     * The first of two parallel tab groups: viewTabBg1, llTabReward1 and tvTabReward1 match
     * viewTabBg2, llTabReward2 and tvTabReward2 below.
     */
    @NonNull
    public final LinearLayout llTabReward1;

    @NonNull
    public final TextView tvTabReward1;

    /**
     * Also a plain View, like viewTabBg1, so it accepts any view class under view_tab_bg2.
     */
    @NonNull
    public final View viewTabBg2;

    @NonNull
    public final LinearLayout llTabReward2;

    @NonNull
    public final TextView tvTabReward2;

    /**
     * The RecyclerView found under rv_reward. The binding only finds it; any adapter or layout
     * manager has to be set on it elsewhere.
     */
    @NonNull
    public final RecyclerView rvReward;

    @NonNull
    public final LinearLayout layoutChance;

    /**
     * The RecyclerView found under rv_chance, a separate list from rvReward.
     */
    @NonNull
    public final RecyclerView rvChance;

    @NonNull
    public final RelativeLayout rlBottom;

    @NonNull
    public final FrameLayout layoutAnimation;

    /**
     * Typed AnimationPlayerView, found last under anim_view. A different class there fails the
     * cast in bind.
     */
    @NonNull
    public final AnimationPlayerView animView;

    /**
     * Stores the views as given without checking them. The fields' non-null promise comes from
     * bind, which tests every lookup before calling this.
     */
    public OneRewardBinding(@NonNull RelativeLayout rootView, @NonNull LinearLayout layoutTitle, @NonNull ImageView imgBack, @NonNull ImageView imgMusic, @NonNull ScrollingTextView tvNotice, @NonNull TextView tvPrice, @NonNull TextView tvEndTime, @NonNull TextView tvRemainCount, @NonNull LinearLayout llPurchaseInstructions, @NonNull LinearLayout llWinningRecord, @NonNull LinearLayout llRefresh, @NonNull View viewTabBg1, @NonNull LinearLayout llTabReward1, @NonNull TextView tvTabReward1, @NonNull View viewTabBg2, @NonNull LinearLayout llTabReward2, @NonNull TextView tvTabReward2, @NonNull RecyclerView rvReward, @NonNull LinearLayout layoutChance, @NonNull RecyclerView rvChance, @NonNull RelativeLayout rlBottom, @NonNull FrameLayout layoutAnimation, @NonNull AnimationPlayerView animView) {
        this.rootView = rootView;
        this.layoutTitle = layoutTitle;
        this.imgBack = imgBack;
        this.imgMusic = imgMusic;
        this.tvNotice = tvNotice;
        this.tvPrice = tvPrice;
        this.tvEndTime = tvEndTime;
        this.tvRemainCount = tvRemainCount;
        this.llPurchaseInstructions = llPurchaseInstructions;
        this.llWinningRecord = llWinningRecord;
        this.llRefresh = llRefresh;
        this.viewTabBg1 = viewTabBg1;
        this.llTabReward1 = llTabReward1;
        this.tvTabReward1 = tvTabReward1;
        this.viewTabBg2 = viewTabBg2;
        this.llTabReward2 = llTabReward2;
        this.tvTabReward2 = tvTabReward2;
        this.rvReward = rvReward;
        this.layoutChance = layoutChance;
        this.rvChance = rvChance;
        this.rlBottom = rlBottom;
        this.layoutAnimation = layoutAnimation;
        this.animView = animView;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    /**
     * No parent is given, so the root's layout_ attributes are dropped during inflation.
     */
    @NonNull
    public static OneRewardBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * parent is given to the inflater with attach false, so the root gets layout params fitting
     * parent. It is then added by addView only when attachToParent is true.
     */
    @NonNull
    public static OneRewardBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.one_reward, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static OneRewardBinding bind(@NonNull View rootView) {
        // id is updated before each lookup, so when a lookup returns null and breaks out of the
        // labelled block, id still names the view that was missing. When several are missing, the
        // one earliest in this order is reported.
        int id;
        missingId: {
            id = R.id.layout_title;
            LinearLayout layoutTitle = ViewBindings.findChildViewById(rootView, id);
            if (layoutTitle == null) {
                break missingId;
            }

            id = R.id.img_back;
            ImageView imgBack = ViewBindings.findChildViewById(rootView, id);
            if (imgBack == null) {
                break missingId;
            }

            id = R.id.img_music;
            ImageView imgMusic = ViewBindings.findChildViewById(rootView, id);
            if (imgMusic == null) {
                break missingId;
            }

            id = R.id.tv_notice;
            ScrollingTextView tvNotice = ViewBindings.findChildViewById(rootView, id);
            if (tvNotice == null) {
                break missingId;
            }

            id = R.id.tv_price;
            TextView tvPrice = ViewBindings.findChildViewById(rootView, id);
            if (tvPrice == null) {
                break missingId;
            }

            id = R.id.tv_end_time;
            TextView tvEndTime = ViewBindings.findChildViewById(rootView, id);
            if (tvEndTime == null) {
                break missingId;
            }

            id = R.id.tv_remain_count;
            TextView tvRemainCount = ViewBindings.findChildViewById(rootView, id);
            if (tvRemainCount == null) {
                break missingId;
            }

            id = R.id.ll_purchase_instructions;
            LinearLayout llPurchaseInstructions = ViewBindings.findChildViewById(rootView, id);
            if (llPurchaseInstructions == null) {
                break missingId;
            }

            id = R.id.ll_winning_record;
            LinearLayout llWinningRecord = ViewBindings.findChildViewById(rootView, id);
            if (llWinningRecord == null) {
                break missingId;
            }

            id = R.id.ll_refresh;
            LinearLayout llRefresh = ViewBindings.findChildViewById(rootView, id);
            if (llRefresh == null) {
                break missingId;
            }

            id = R.id.view_tab_bg1;
            View viewTabBg1 = ViewBindings.findChildViewById(rootView, id);
            if (viewTabBg1 == null) {
                break missingId;
            }

            id = R.id.ll_tab_reward1;
            LinearLayout llTabReward1 = ViewBindings.findChildViewById(rootView, id);
            if (llTabReward1 == null) {
                break missingId;
            }

            id = R.id.tv_tab_reward1;
            TextView tvTabReward1 = ViewBindings.findChildViewById(rootView, id);
            if (tvTabReward1 == null) {
                break missingId;
            }

            id = R.id.view_tab_bg2;
            View viewTabBg2 = ViewBindings.findChildViewById(rootView, id);
            if (viewTabBg2 == null) {
                break missingId;
            }

            id = R.id.ll_tab_reward2;
            LinearLayout llTabReward2 = ViewBindings.findChildViewById(rootView, id);
            if (llTabReward2 == null) {
                break missingId;
            }

            id = R.id.tv_tab_reward2;
            TextView tvTabReward2 = ViewBindings.findChildViewById(rootView, id);
            if (tvTabReward2 == null) {
                break missingId;
            }

            id = R.id.rv_reward;
            RecyclerView rvReward = ViewBindings.findChildViewById(rootView, id);
            if (rvReward == null) {
                break missingId;
            }

            id = R.id.layout_chance;
            LinearLayout layoutChance = ViewBindings.findChildViewById(rootView, id);
            if (layoutChance == null) {
                break missingId;
            }

            id = R.id.rv_chance;
            RecyclerView rvChance = ViewBindings.findChildViewById(rootView, id);
            if (rvChance == null) {
                break missingId;
            }

            id = R.id.rl_bottom;
            RelativeLayout rlBottom = ViewBindings.findChildViewById(rootView, id);
            if (rlBottom == null) {
                break missingId;
            }

            id = R.id.layout_animation;
            FrameLayout layoutAnimation = ViewBindings.findChildViewById(rootView, id);
            if (layoutAnimation == null) {
                break missingId;
            }

            id = R.id.anim_view;
            AnimationPlayerView animView = ViewBindings.findChildViewById(rootView, id);
            if (animView == null) {
                break missingId;
            }

            // Reached only when all twenty-two lookups succeeded. The root's cast to
            // RelativeLayout is the last check.
            return new OneRewardBinding((RelativeLayout) rootView, layoutTitle, imgBack, imgMusic, tvNotice, tvPrice, tvEndTime, tvRemainCount, llPurchaseInstructions, llWinningRecord, llRefresh, viewTabBg1, llTabReward1, tvTabReward1, viewTabBg2, llTabReward2, tvTabReward2, rvReward, layoutChance, rvChance, rlBottom, layoutAnimation, animView);
        }
        // getResourceName expands the int id into its full name, for example
        // <package>:id/anim_view, for the exception message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
