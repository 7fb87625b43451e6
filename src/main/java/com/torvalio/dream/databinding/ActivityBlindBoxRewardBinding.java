/*
 * Holds typed references to activity_blind_box_reward: a RelativeLayout title_bar, the ImageView
 * img_back, the TextView title_text and the FrameLayout market_layout. inflate builds the view
 * tree and hands its root to bind. bind looks up the four required children in that order and
 * throws, naming the first one that is absent, before any binding exists.
 */
package com.torvalio.dream.databinding;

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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.torvalio.dream.R;

/**
 * Typed handles to the views in R.layout.activity_blind_box_reward.
 */
public final class ActivityBlindBoxRewardBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    /**
     * Typed as RelativeLayout here, while title_bar in activity_blind_box is a LinearLayout. Code
     * shared between the two screens therefore cannot treat these fields as one type.
     */
    @NonNull
    public final RelativeLayout titleBar;

    @NonNull
    public final ImageView imgBack;

    @NonNull
    public final TextView titleText;

    @NonNull
    public final FrameLayout marketLayout;

    public ActivityBlindBoxRewardBinding(@NonNull LinearLayout rootView, @NonNull RelativeLayout titleBar, @NonNull ImageView imgBack, @NonNull TextView titleText, @NonNull FrameLayout marketLayout) {
        this.rootView = rootView;
        this.titleBar = titleBar;
        this.imgBack = imgBack;
        this.titleText = titleText;
        this.marketLayout = marketLayout;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityBlindBoxRewardBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityBlindBoxRewardBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating against the parent without attaching lets the root take LayoutParams from it.
        // The view is added afterwards only when attachToParent is set, and that step needs a
        // non-null parent.
        View root = inflater.inflate(R.layout.activity_blind_box_reward, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityBlindBoxRewardBinding bind(@NonNull View rootView) {
        int id;
        // Every failed lookup breaks out of this labelled block with id still set to that lookup,
        // so only the code after the block builds the error.
        missingId: {
            id = R.id.title_bar;
            RelativeLayout titleBar = ViewBindings.findChildViewById(rootView, id);
            if (titleBar == null) {
                break missingId;
            }

            id = R.id.img_back;
            ImageView imgBack = ViewBindings.findChildViewById(rootView, id);
            if (imgBack == null) {
                break missingId;
            }

            id = R.id.title_text;
            TextView titleText = ViewBindings.findChildViewById(rootView, id);
            if (titleText == null) {
                break missingId;
            }

            id = R.id.market_layout;
            FrameLayout marketLayout = ViewBindings.findChildViewById(rootView, id);
            if (marketLayout == null) {
                break missingId;
            }

            // Reached only when all four children were found. The root must be a LinearLayout or
            // the cast throws.
            return new ActivityBlindBoxRewardBinding((LinearLayout) rootView, titleBar, imgBack, titleText, marketLayout);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
