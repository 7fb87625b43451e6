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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.app.turn_blind.R;

/**
 * Typed handles to the views in R.layout.activity_turn_card.
 */
public final class ActivityTurnCardBinding implements ViewBinding {
    @NonNull
    public final RelativeLayout rootView;

    @NonNull
    public final RelativeLayout rlTurnBg;

    @NonNull
    public final RelativeLayout rlBack;

    @NonNull
    public final TextView tvAcctName;

    @NonNull
    public final RelativeLayout rlTurnBlindMusic;

    @NonNull
    public final ImageView imgMusic;

    @NonNull
    public final ImageView imgRecord;

    @NonNull
    public final ImageView imgExplain;

    @NonNull
    public final ImageView imgGifLeft;

    @NonNull
    public final RelativeLayout rlInform;

    @NonNull
    public final RecyclerView rvInform;

    @NonNull
    public final ImageView imgGifRight;

    @NonNull
    public final TextView tvLevelTitle;

    @NonNull
    public final TextView tvCurrentLevel;

    @NonNull
    public final LinearLayout llNextLevel;

    @NonNull
    public final TextView tvNextLevel;

    @NonNull
    public final TextView tvProgress;

    @NonNull
    public final ImageView turnImg1;

    @NonNull
    public final ImageView turnImg2;

    @NonNull
    public final ImageView turnImg3;

    @NonNull
    public final TextView tvEndOK;

    @NonNull
    public final LinearLayout llZjdj;

    @NonNull
    public final TextView zjdjTab;

    @NonNull
    public final View zjdjIndicator;

    @NonNull
    public final LinearLayout llDqjl;

    @NonNull
    public final TextView dqjlTab;

    @NonNull
    public final View dqjlIndicator;

    @NonNull
    public final LinearLayout llNextjl;

    @NonNull
    public final TextView nextjlTab;

    @NonNull
    public final View nextjlIndicator;

    @NonNull
    public final LinearLayout llAwjl;

    @NonNull
    public final TextView awjlTab;

    @NonNull
    public final View awjlIndicator;

    @NonNull
    public final RecyclerView rvGoods;

    public ActivityTurnCardBinding(@NonNull RelativeLayout rootView, @NonNull RelativeLayout rlBack, @NonNull TextView tvAcctName, @NonNull RelativeLayout rlTurnBlindMusic, @NonNull ImageView imgMusic, @NonNull ImageView imgRecord, @NonNull ImageView imgExplain, @NonNull ImageView imgGifLeft, @NonNull RelativeLayout rlInform, @NonNull RecyclerView rvInform, @NonNull ImageView imgGifRight, @NonNull TextView tvLevelTitle, @NonNull TextView tvCurrentLevel, @NonNull LinearLayout llNextLevel, @NonNull TextView tvNextLevel, @NonNull TextView tvProgress, @NonNull ImageView turnImg1, @NonNull ImageView turnImg2, @NonNull ImageView turnImg3, @NonNull TextView tvEndOK, @NonNull LinearLayout llZjdj, @NonNull TextView zjdjTab, @NonNull View zjdjIndicator, @NonNull LinearLayout llDqjl, @NonNull TextView dqjlTab, @NonNull View dqjlIndicator, @NonNull LinearLayout llNextjl, @NonNull TextView nextjlTab, @NonNull View nextjlIndicator, @NonNull LinearLayout llAwjl, @NonNull TextView awjlTab, @NonNull View awjlIndicator, @NonNull RecyclerView rvGoods) {
        this.rootView = rootView;
        this.rlTurnBg = rootView;
        this.rlBack = rlBack;
        this.tvAcctName = tvAcctName;
        this.rlTurnBlindMusic = rlTurnBlindMusic;
        this.imgMusic = imgMusic;
        this.imgRecord = imgRecord;
        this.imgExplain = imgExplain;
        this.imgGifLeft = imgGifLeft;
        this.rlInform = rlInform;
        this.rvInform = rvInform;
        this.imgGifRight = imgGifRight;
        this.tvLevelTitle = tvLevelTitle;
        this.tvCurrentLevel = tvCurrentLevel;
        this.llNextLevel = llNextLevel;
        this.tvNextLevel = tvNextLevel;
        this.tvProgress = tvProgress;
        this.turnImg1 = turnImg1;
        this.turnImg2 = turnImg2;
        this.turnImg3 = turnImg3;
        this.tvEndOK = tvEndOK;
        this.llZjdj = llZjdj;
        this.zjdjTab = zjdjTab;
        this.zjdjIndicator = zjdjIndicator;
        this.llDqjl = llDqjl;
        this.dqjlTab = dqjlTab;
        this.dqjlIndicator = dqjlIndicator;
        this.llNextjl = llNextjl;
        this.nextjlTab = nextjlTab;
        this.nextjlIndicator = nextjlIndicator;
        this.llAwjl = llAwjl;
        this.awjlTab = awjlTab;
        this.awjlIndicator = awjlIndicator;
        this.rvGoods = rvGoods;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityTurnCardBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityTurnCardBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_turn_card, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityTurnCardBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.rl_back;
            RelativeLayout rlBack = ViewBindings.findChildViewById(rootView, id);
            if (rlBack == null) {
                break missingId;
            }

            id = R.id.tv_acct_name;
            TextView tvAcctName = ViewBindings.findChildViewById(rootView, id);
            if (tvAcctName == null) {
                break missingId;
            }

            id = R.id.rl_turn_blind_music;
            RelativeLayout rlTurnBlindMusic = ViewBindings.findChildViewById(rootView, id);
            if (rlTurnBlindMusic == null) {
                break missingId;
            }

            id = R.id.img_music;
            ImageView imgMusic = ViewBindings.findChildViewById(rootView, id);
            if (imgMusic == null) {
                break missingId;
            }

            id = R.id.img_record;
            ImageView imgRecord = ViewBindings.findChildViewById(rootView, id);
            if (imgRecord == null) {
                break missingId;
            }

            id = R.id.img_explain;
            ImageView imgExplain = ViewBindings.findChildViewById(rootView, id);
            if (imgExplain == null) {
                break missingId;
            }

            id = R.id.img_gif_left;
            ImageView imgGifLeft = ViewBindings.findChildViewById(rootView, id);
            if (imgGifLeft == null) {
                break missingId;
            }

            id = R.id.rl_inform;
            RelativeLayout rlInform = ViewBindings.findChildViewById(rootView, id);
            if (rlInform == null) {
                break missingId;
            }

            id = R.id.rv_inform;
            RecyclerView rvInform = ViewBindings.findChildViewById(rootView, id);
            if (rvInform == null) {
                break missingId;
            }

            id = R.id.img_gif_right;
            ImageView imgGifRight = ViewBindings.findChildViewById(rootView, id);
            if (imgGifRight == null) {
                break missingId;
            }

            id = R.id.tv_level_title;
            TextView tvLevelTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvLevelTitle == null) {
                break missingId;
            }

            id = R.id.tv_current_level;
            TextView tvCurrentLevel = ViewBindings.findChildViewById(rootView, id);
            if (tvCurrentLevel == null) {
                break missingId;
            }

            id = R.id.ll_next_level;
            LinearLayout llNextLevel = ViewBindings.findChildViewById(rootView, id);
            if (llNextLevel == null) {
                break missingId;
            }

            id = R.id.tv_next_level;
            TextView tvNextLevel = ViewBindings.findChildViewById(rootView, id);
            if (tvNextLevel == null) {
                break missingId;
            }

            id = R.id.tv_progress;
            TextView tvProgress = ViewBindings.findChildViewById(rootView, id);
            if (tvProgress == null) {
                break missingId;
            }

            id = R.id.turn_img1;
            ImageView turnImg1 = ViewBindings.findChildViewById(rootView, id);
            if (turnImg1 == null) {
                break missingId;
            }

            id = R.id.turn_img2;
            ImageView turnImg2 = ViewBindings.findChildViewById(rootView, id);
            if (turnImg2 == null) {
                break missingId;
            }

            id = R.id.turn_img3;
            ImageView turnImg3 = ViewBindings.findChildViewById(rootView, id);
            if (turnImg3 == null) {
                break missingId;
            }

            id = R.id.tv_endOK;
            TextView tvEndOK = ViewBindings.findChildViewById(rootView, id);
            if (tvEndOK == null) {
                break missingId;
            }

            id = R.id.ll_zjdj;
            LinearLayout llZjdj = ViewBindings.findChildViewById(rootView, id);
            if (llZjdj == null) {
                break missingId;
            }

            id = R.id.zjdj_tab;
            TextView zjdjTab = ViewBindings.findChildViewById(rootView, id);
            if (zjdjTab == null) {
                break missingId;
            }

            id = R.id.zjdj_indicator;
            View zjdjIndicator = ViewBindings.findChildViewById(rootView, id);
            if (zjdjIndicator == null) {
                break missingId;
            }

            id = R.id.ll_dqjl;
            LinearLayout llDqjl = ViewBindings.findChildViewById(rootView, id);
            if (llDqjl == null) {
                break missingId;
            }

            id = R.id.dqjl_tab;
            TextView dqjlTab = ViewBindings.findChildViewById(rootView, id);
            if (dqjlTab == null) {
                break missingId;
            }

            id = R.id.dqjl_indicator;
            View dqjlIndicator = ViewBindings.findChildViewById(rootView, id);
            if (dqjlIndicator == null) {
                break missingId;
            }

            id = R.id.ll_nextjl;
            LinearLayout llNextjl = ViewBindings.findChildViewById(rootView, id);
            if (llNextjl == null) {
                break missingId;
            }

            id = R.id.nextjl_tab;
            TextView nextjlTab = ViewBindings.findChildViewById(rootView, id);
            if (nextjlTab == null) {
                break missingId;
            }

            id = R.id.nextjl_indicator;
            View nextjlIndicator = ViewBindings.findChildViewById(rootView, id);
            if (nextjlIndicator == null) {
                break missingId;
            }

            id = R.id.ll_awjl;
            LinearLayout llAwjl = ViewBindings.findChildViewById(rootView, id);
            if (llAwjl == null) {
                break missingId;
            }

            id = R.id.awjl_tab;
            TextView awjlTab = ViewBindings.findChildViewById(rootView, id);
            if (awjlTab == null) {
                break missingId;
            }

            id = R.id.awjl_indicator;
            View awjlIndicator = ViewBindings.findChildViewById(rootView, id);
            if (awjlIndicator == null) {
                break missingId;
            }

            id = R.id.rv_goods;
            RecyclerView rvGoods = ViewBindings.findChildViewById(rootView, id);
            if (rvGoods == null) {
                break missingId;
            }

            return new ActivityTurnCardBinding((RelativeLayout) rootView, rlBack, tvAcctName, rlTurnBlindMusic, imgMusic, imgRecord, imgExplain, imgGifLeft, rlInform, rvInform, imgGifRight, tvLevelTitle, tvCurrentLevel, llNextLevel, tvNextLevel, tvProgress, turnImg1, turnImg2, turnImg3, tvEndOK, llZjdj, zjdjTab, zjdjIndicator, llDqjl, dqjlTab, dqjlIndicator, llNextjl, nextjlTab, nextjlIndicator, llAwjl, awjlTab, awjlIndicator, rvGoods);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
