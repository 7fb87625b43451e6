/*
 * Wraps the inflated activity_turn_card_free view tree in one object that holds a typed reference
 * to each of its 36 child views, so screen code never calls findViewById itself. Callers go
 * through inflate, which builds the tree and hands it to bind, or they call bind directly on a
 * tree that is already inflated. bind resolves every id in a fixed order and either returns a
 * fully populated binding or throws on the first view it cannot find. The object holds no state
 * beyond these final references and wires no listeners or adapters of its own.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.app.turn_blind.R;

/**
 * Typed handles to the views in R.layout.activity_turn_card_free.
 */
public final class ActivityTurnCardFreeBinding implements ViewBinding {
    /**
     * The top of the tree itself, typed RelativeLayout because bind casts the view it is given;
     * getRoot returns this same instance.
     */
    @NonNull
    public final RelativeLayout rootView;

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
    public final ImageView ivHdsm;

    @NonNull
    public final ImageView ivFx;

    @NonNull
    public final TextView tvGold;

    @NonNull
    public final TextView tvYqjl;

    @NonNull
    public final ImageView imgGif1;

    @NonNull
    public final RelativeLayout layoutRecords;

    /**
     * Only the view is held; nothing in this class gives it an adapter or a layout manager, so the
     * screen must set both before any rows appear.
     */
    @NonNull
    public final RecyclerView rvRecords;

    @NonNull
    public final ImageView imgGif2;

    @NonNull
    public final TextView tvLevel;

    @NonNull
    public final TextView tvCurrentLevel;

    @NonNull
    public final LinearLayout layoutNextLevel;

    @NonNull
    public final TextView tvNextLevel;

    @NonNull
    public final TextView tvProgress;

    /**
     * turnImg1 to turnImg3 are three separate fields rather than an array, so code that treats
     * them as a set has to name all three.
     */
    @NonNull
    public final ImageView turnImg1;

    @NonNull
    public final ImageView turnImg2;

    @NonNull
    public final ImageView turnImg3;

    @NonNull
    public final TextView tvEndOK;

    /**
     * First of four parallel groups (Zjdj, Dqjl, Nextjl, Awjl), each made of a LinearLayout, a
     * TextView and a plain View, and looked up back to back in bind. Adding a group means a field,
     * a constructor parameter and a lookup, all in the same position.
     */
    @NonNull
    public final LinearLayout llZjdj;

    @NonNull
    public final TextView bgZjdj;

    /**
     * Typed as plain View, so bind accepts whatever view class carries mark_zjdj; only View
     * methods are available without a cast.
     */
    @NonNull
    public final View markZjdj;

    @NonNull
    public final LinearLayout llDqjl;

    @NonNull
    public final TextView bgDqjl;

    @NonNull
    public final View markDqjl;

    @NonNull
    public final LinearLayout llNextjl;

    @NonNull
    public final TextView bgNextjl;

    @NonNull
    public final View markNextjl;

    @NonNull
    public final LinearLayout llAwjl;

    @NonNull
    public final TextView bgAwjl;

    @NonNull
    public final View markAwjl;

    /**
     * Like rvRecords, this is given no adapter or layout manager here.
     */
    @NonNull
    public final RecyclerView rvGoods;

    public ActivityTurnCardFreeBinding(@NonNull RelativeLayout rootView, @NonNull RelativeLayout rlBack, @NonNull TextView tvAcctName, @NonNull RelativeLayout rlTurnBlindMusic, @NonNull ImageView imgMusic, @NonNull ImageView imgRecord, @NonNull ImageView imgExplain, @NonNull ImageView ivHdsm, @NonNull ImageView ivFx, @NonNull TextView tvGold, @NonNull TextView tvYqjl, @NonNull ImageView imgGif1, @NonNull RelativeLayout layoutRecords, @NonNull RecyclerView rvRecords, @NonNull ImageView imgGif2, @NonNull TextView tvLevel, @NonNull TextView tvCurrentLevel, @NonNull LinearLayout layoutNextLevel, @NonNull TextView tvNextLevel, @NonNull TextView tvProgress, @NonNull ImageView turnImg1, @NonNull ImageView turnImg2, @NonNull ImageView turnImg3, @NonNull TextView tvEndOK, @NonNull LinearLayout llZjdj, @NonNull TextView bgZjdj, @NonNull View markZjdj, @NonNull LinearLayout llDqjl, @NonNull TextView bgDqjl, @NonNull View markDqjl, @NonNull LinearLayout llNextjl, @NonNull TextView bgNextjl, @NonNull View markNextjl, @NonNull LinearLayout llAwjl, @NonNull TextView bgAwjl, @NonNull View markAwjl, @NonNull RecyclerView rvGoods) {
        this.rootView = rootView;
        this.rlBack = rlBack;
        this.tvAcctName = tvAcctName;
        this.rlTurnBlindMusic = rlTurnBlindMusic;
        this.imgMusic = imgMusic;
        this.imgRecord = imgRecord;
        this.imgExplain = imgExplain;
        this.ivHdsm = ivHdsm;
        this.ivFx = ivFx;
        this.tvGold = tvGold;
        this.tvYqjl = tvYqjl;
        this.imgGif1 = imgGif1;
        this.layoutRecords = layoutRecords;
        this.rvRecords = rvRecords;
        this.imgGif2 = imgGif2;
        this.tvLevel = tvLevel;
        this.tvCurrentLevel = tvCurrentLevel;
        this.layoutNextLevel = layoutNextLevel;
        this.tvNextLevel = tvNextLevel;
        this.tvProgress = tvProgress;
        this.turnImg1 = turnImg1;
        this.turnImg2 = turnImg2;
        this.turnImg3 = turnImg3;
        this.tvEndOK = tvEndOK;
        this.llZjdj = llZjdj;
        this.bgZjdj = bgZjdj;
        this.markZjdj = markZjdj;
        this.llDqjl = llDqjl;
        this.bgDqjl = bgDqjl;
        this.markDqjl = markDqjl;
        this.llNextjl = llNextjl;
        this.bgNextjl = bgNextjl;
        this.markNextjl = markNextjl;
        this.llAwjl = llAwjl;
        this.bgAwjl = bgAwjl;
        this.markAwjl = markAwjl;
        this.rvGoods = rvGoods;
    }

    /**
     * Returns the RelativeLayout that bind was given, the view to pass to setContentView or to
     * attach elsewhere.
     */
    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates with no parent, so the root's layout_ attributes have no parent to build
     * LayoutParams from and are dropped. This suits setContentView, which sizes the view itself.
     */
    @NonNull
    public static ActivityTurnCardFreeBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityTurnCardFreeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is passed so the inflater can build LayoutParams from the root's layout_
        // attributes, but attach is always false. With attach true the inflater would return the
        // parent, and bind would then search and cast the wrong view; adding the root by hand
        // keeps the inflated root as the value handed to bind.
        View root = inflater.inflate(R.layout.activity_turn_card_free, parent, false);
        // With attachToParent true and a null parent, parent.addView throws a
        // NullPointerException; a null parent works only when attach is false.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityTurnCardFreeBinding bind(@NonNull View rootView) {
        // id always holds the id most recently tried, so when the labelled block is left early it
        // names the view that was not found.
        int id;
        // Each lookup below either yields a view or breaks out of this block. Control never falls
        // off its end, because the last statement inside returns. The first absent id stops the
        // search, so ids after it are not checked.
        missingId: {
            id = R.id.rl_back;
            // findChildViewById searches the views below rootView and returns null when none has
            // the id. The assignment also casts the result to RelativeLayout, so an id found on a
            // view of another class throws ClassCastException here instead of breaking out.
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

            id = R.id.iv_hdsm;
            ImageView ivHdsm = ViewBindings.findChildViewById(rootView, id);
            if (ivHdsm == null) {
                break missingId;
            }

            id = R.id.iv_fx;
            ImageView ivFx = ViewBindings.findChildViewById(rootView, id);
            if (ivFx == null) {
                break missingId;
            }

            id = R.id.tv_gold;
            TextView tvGold = ViewBindings.findChildViewById(rootView, id);
            if (tvGold == null) {
                break missingId;
            }

            id = R.id.tv_yqjl;
            TextView tvYqjl = ViewBindings.findChildViewById(rootView, id);
            if (tvYqjl == null) {
                break missingId;
            }

            id = R.id.img_gif1;
            ImageView imgGif1 = ViewBindings.findChildViewById(rootView, id);
            if (imgGif1 == null) {
                break missingId;
            }

            id = R.id.layout_records;
            RelativeLayout layoutRecords = ViewBindings.findChildViewById(rootView, id);
            if (layoutRecords == null) {
                break missingId;
            }

            id = R.id.rv_records;
            RecyclerView rvRecords = ViewBindings.findChildViewById(rootView, id);
            if (rvRecords == null) {
                break missingId;
            }

            id = R.id.img_gif2;
            ImageView imgGif2 = ViewBindings.findChildViewById(rootView, id);
            if (imgGif2 == null) {
                break missingId;
            }

            id = R.id.tv_level;
            TextView tvLevel = ViewBindings.findChildViewById(rootView, id);
            if (tvLevel == null) {
                break missingId;
            }

            id = R.id.tv_current_level;
            TextView tvCurrentLevel = ViewBindings.findChildViewById(rootView, id);
            if (tvCurrentLevel == null) {
                break missingId;
            }

            id = R.id.layout_next_level;
            LinearLayout layoutNextLevel = ViewBindings.findChildViewById(rootView, id);
            if (layoutNextLevel == null) {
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

            id = R.id.bg_zjdj;
            TextView bgZjdj = ViewBindings.findChildViewById(rootView, id);
            if (bgZjdj == null) {
                break missingId;
            }

            id = R.id.mark_zjdj;
            View markZjdj = ViewBindings.findChildViewById(rootView, id);
            if (markZjdj == null) {
                break missingId;
            }

            id = R.id.ll_dqjl;
            LinearLayout llDqjl = ViewBindings.findChildViewById(rootView, id);
            if (llDqjl == null) {
                break missingId;
            }

            id = R.id.bg_dqjl;
            TextView bgDqjl = ViewBindings.findChildViewById(rootView, id);
            if (bgDqjl == null) {
                break missingId;
            }

            id = R.id.mark_dqjl;
            View markDqjl = ViewBindings.findChildViewById(rootView, id);
            if (markDqjl == null) {
                break missingId;
            }

            id = R.id.ll_nextjl;
            LinearLayout llNextjl = ViewBindings.findChildViewById(rootView, id);
            if (llNextjl == null) {
                break missingId;
            }

            id = R.id.bg_nextjl;
            TextView bgNextjl = ViewBindings.findChildViewById(rootView, id);
            if (bgNextjl == null) {
                break missingId;
            }

            id = R.id.mark_nextjl;
            View markNextjl = ViewBindings.findChildViewById(rootView, id);
            if (markNextjl == null) {
                break missingId;
            }

            id = R.id.ll_awjl;
            LinearLayout llAwjl = ViewBindings.findChildViewById(rootView, id);
            if (llAwjl == null) {
                break missingId;
            }

            id = R.id.bg_awjl;
            TextView bgAwjl = ViewBindings.findChildViewById(rootView, id);
            if (bgAwjl == null) {
                break missingId;
            }

            id = R.id.mark_awjl;
            View markAwjl = ViewBindings.findChildViewById(rootView, id);
            if (markAwjl == null) {
                break missingId;
            }

            // rv_goods is the last id checked, so a layout missing only this view still fails,
            // after 35 successful lookups.
            id = R.id.rv_goods;
            RecyclerView rvGoods = ViewBindings.findChildViewById(rootView, id);
            if (rvGoods == null) {
                break missingId;
            }

            // Reached only when all 36 lookups succeeded. The root's own type is checked only by
            // this cast, so a tree whose root is not a RelativeLayout throws ClassCastException
            // here, after every child was found.
            return new ActivityTurnCardFreeBinding((RelativeLayout) rootView, rlBack, tvAcctName, rlTurnBlindMusic, imgMusic, imgRecord, imgExplain, ivHdsm, ivFx, tvGold, tvYqjl, imgGif1, layoutRecords, rvRecords, imgGif2, tvLevel, tvCurrentLevel, layoutNextLevel, tvNextLevel, tvProgress, turnImg1, turnImg2, turnImg3, tvEndOK, llZjdj, bgZjdj, markZjdj, llDqjl, bgDqjl, markDqjl, llNextjl, bgNextjl, markNextjl, llAwjl, bgAwjl, markAwjl, rvGoods);
        }
        // getResourceName gives the full package:type/entry form. For example, if rl_back exists
        // but tv_acct_name does not, id still holds R.id.tv_acct_name and the message ends with
        // :id/tv_acct_name.
        String missingId = rootView.getResources().getResourceName(id);
        // Throwing rather than returning null means callers of bind and inflate never receive a
        // partly filled binding.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
