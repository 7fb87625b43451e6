/*
 * Holds typed references to the thirteen views of activity_turn_tappy, the root included, among
 * them tv_card1 to tv_card3, tv_stop and ll_prizes. An instance comes either from inflate, which
 * creates the tree and forwards its root, or from calling bind directly with an existing root.
 * bind looks up twelve children in turn and throws for the first absent one, so a returned binding
 * never has a null field.
 */
package com.torvalio.dream.databinding;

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
 * Typed handles to the views in R.layout.activity_turn_tappy.
 */
public final class ActivityTurnTappyBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final LinearLayout titleBar;

    @NonNull
    public final ImageView imgBack;

    @NonNull
    public final TextView tvTitle;

    @NonNull
    public final TextView tvRecord;

    @NonNull
    public final TextView tvPlayNums;

    @NonNull
    public final TextView tvResult;

    /**
     * The three card fields are separate lookups, not a list. Code that handles them together has
     * to gather tvCard1, tvCard2 and tvCard3 itself.
     */
    @NonNull
    public final TextView tvCard1;

    @NonNull
    public final TextView tvCard2;

    @NonNull
    public final TextView tvCard3;

    @NonNull
    public final TextView tvStop;

    @NonNull
    public final LinearLayout llPrizes;

    @NonNull
    public final TextView tvLevels;

    /**
     * Assigns each argument to its field in order and performs no checks of its own.
     */
    public ActivityTurnTappyBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout titleBar, @NonNull ImageView imgBack, @NonNull TextView tvTitle, @NonNull TextView tvRecord, @NonNull TextView tvPlayNums, @NonNull TextView tvResult, @NonNull TextView tvCard1, @NonNull TextView tvCard2, @NonNull TextView tvCard3, @NonNull TextView tvStop, @NonNull LinearLayout llPrizes, @NonNull TextView tvLevels) {
        this.rootView = rootView;
        this.titleBar = titleBar;
        this.imgBack = imgBack;
        this.tvTitle = tvTitle;
        this.tvRecord = tvRecord;
        this.tvPlayNums = tvPlayNums;
        this.tvResult = tvResult;
        this.tvCard1 = tvCard1;
        this.tvCard2 = tvCard2;
        this.tvCard3 = tvCard3;
        this.tvStop = tvStop;
        this.llPrizes = llPrizes;
        this.tvLevels = tvLevels;
    }

    /**
     * Returns rootView typed as LinearLayout, narrowing the View return type that ViewBinding
     * declares.
     */
    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityTurnTappyBinding inflate(@NonNull LayoutInflater inflater) {
        // Same as calling the three-argument form with no parent and no attaching.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityTurnTappyBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // A given parent only supplies LayoutParams here. addView below does the attaching, and
        // attachToParent true with a null parent fails there.
        View root = inflater.inflate(R.layout.activity_turn_tappy, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityTurnTappyBinding bind(@NonNull View rootView) {
        // Declared outside the labelled block so its last value survives the break and reaches the
        // error message.
        int id;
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

            id = R.id.tv_title;
            TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvTitle == null) {
                break missingId;
            }

            id = R.id.tv_record;
            TextView tvRecord = ViewBindings.findChildViewById(rootView, id);
            if (tvRecord == null) {
                break missingId;
            }

            id = R.id.tv_play_nums;
            TextView tvPlayNums = ViewBindings.findChildViewById(rootView, id);
            if (tvPlayNums == null) {
                break missingId;
            }

            id = R.id.tv_result;
            TextView tvResult = ViewBindings.findChildViewById(rootView, id);
            if (tvResult == null) {
                break missingId;
            }

            // Cards are checked in the order 1, 2, 3. If tv_card2 is missing, the error names it
            // and tv_card3 is never looked up.
            id = R.id.tv_card1;
            TextView tvCard1 = ViewBindings.findChildViewById(rootView, id);
            if (tvCard1 == null) {
                break missingId;
            }

            id = R.id.tv_card2;
            TextView tvCard2 = ViewBindings.findChildViewById(rootView, id);
            if (tvCard2 == null) {
                break missingId;
            }

            id = R.id.tv_card3;
            TextView tvCard3 = ViewBindings.findChildViewById(rootView, id);
            if (tvCard3 == null) {
                break missingId;
            }

            id = R.id.tv_stop;
            TextView tvStop = ViewBindings.findChildViewById(rootView, id);
            if (tvStop == null) {
                break missingId;
            }

            id = R.id.ll_prizes;
            LinearLayout llPrizes = ViewBindings.findChildViewById(rootView, id);
            if (llPrizes == null) {
                break missingId;
            }

            id = R.id.tv_levels;
            TextView tvLevels = ViewBindings.findChildViewById(rootView, id);
            if (tvLevels == null) {
                break missingId;
            }

            // Reached only when all twelve lookups passed. The root cast throws ClassCastException
            // if the layout's top element is not a LinearLayout.
            return new ActivityTurnTappyBinding((LinearLayout) rootView, titleBar, imgBack, tvTitle, tvRecord, tvPlayNums, tvResult, tvCard1, tvCard2, tvCard3, tvStop, llPrizes, tvLevels);
        }
        // getResourceName gives a name such as com.torvalio.dream:id/tv_levels, which is the form
        // the error message carries.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
