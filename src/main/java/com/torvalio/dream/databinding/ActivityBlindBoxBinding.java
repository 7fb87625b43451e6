/*
 * Holds typed references to the views of activity_blind_box, so callers use fields instead of
 * repeated lookups. A caller either calls inflate, which creates the tree and then calls bind, or
 * passes an existing root view straight to bind. bind finds every required child by id and only
 * then builds the object through the constructor. The fields are final, so one binding always
 * reflects one view tree; inflating again gives a new tree and a new binding.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.torvalio.dream.R;

/**
 * Typed handles to the views in R.layout.activity_blind_box.
 */
public final class ActivityBlindBoxBinding implements ViewBinding {
    /**
     * The root view, returned by getRoot. bind casts the view it receives to LinearLayout, so the
     * layout's outermost element must be one.
     */
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final LinearLayout titleBar;

    @NonNull
    public final ImageView imgBack;

    @NonNull
    public final TextView tvTitle;

    @NonNull
    public final TextView tvNotice;

    @NonNull
    public final ImageView ivBox;

    @NonNull
    public final TextView tvName;

    @NonNull
    public final TextView tvPrice;

    @NonNull
    public final TextView tvCount;

    @NonNull
    public final TextView tvRate;

    @NonNull
    public final RecyclerView rvGoods;

    @NonNull
    public final TextView tvRecords;

    @NonNull
    public final LinearLayout llSel;

    /**
     * Only stores the references and checks nothing. Callers normally go through bind, which makes
     * sure none of them is null.
     */
    public ActivityBlindBoxBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout titleBar, @NonNull ImageView imgBack, @NonNull TextView tvTitle, @NonNull TextView tvNotice, @NonNull ImageView ivBox, @NonNull TextView tvName, @NonNull TextView tvPrice, @NonNull TextView tvCount, @NonNull TextView tvRate, @NonNull RecyclerView rvGoods, @NonNull TextView tvRecords, @NonNull LinearLayout llSel) {
        this.rootView = rootView;
        this.titleBar = titleBar;
        this.imgBack = imgBack;
        this.tvTitle = tvTitle;
        this.tvNotice = tvNotice;
        this.ivBox = ivBox;
        this.tvName = tvName;
        this.tvPrice = tvPrice;
        this.tvCount = tvCount;
        this.tvRate = tvRate;
        this.rvGoods = rvGoods;
        this.tvRecords = tvRecords;
        this.llSel = llSel;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates without a parent, so the root element's layout attributes are not resolved against
     * any container and the view is not attached.
     */
    @NonNull
    public static ActivityBlindBoxBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityBlindBoxBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false here and addView below does the attaching. That step needs a
        // non-null parent whenever attachToParent is true.
        View root = inflater.inflate(R.layout.activity_blind_box, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityBlindBoxBinding bind(@NonNull View rootView) {
        // id always holds the id of the lookup that is running, so when a break leaves the
        // labelled block it names the view that was not found.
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

            id = R.id.tv_notice;
            TextView tvNotice = ViewBindings.findChildViewById(rootView, id);
            if (tvNotice == null) {
                break missingId;
            }

            id = R.id.iv_box;
            ImageView ivBox = ViewBindings.findChildViewById(rootView, id);
            if (ivBox == null) {
                break missingId;
            }

            id = R.id.tv_name;
            TextView tvName = ViewBindings.findChildViewById(rootView, id);
            if (tvName == null) {
                break missingId;
            }

            id = R.id.tv_price;
            TextView tvPrice = ViewBindings.findChildViewById(rootView, id);
            if (tvPrice == null) {
                break missingId;
            }

            id = R.id.tv_count;
            TextView tvCount = ViewBindings.findChildViewById(rootView, id);
            if (tvCount == null) {
                break missingId;
            }

            id = R.id.tv_rate;
            TextView tvRate = ViewBindings.findChildViewById(rootView, id);
            if (tvRate == null) {
                break missingId;
            }

            id = R.id.rv_goods;
            // findChildViewById searches the root's descendants, so the view may sit at any depth.
            // Lookups run in field order, and the first missing one stops the rest.
            RecyclerView rvGoods = ViewBindings.findChildViewById(rootView, id);
            if (rvGoods == null) {
                break missingId;
            }

            id = R.id.tv_records;
            TextView tvRecords = ViewBindings.findChildViewById(rootView, id);
            if (tvRecords == null) {
                break missingId;
            }

            id = R.id.ll_sel;
            LinearLayout llSel = ViewBindings.findChildViewById(rootView, id);
            if (llSel == null) {
                break missingId;
            }

            // Reached only when all twelve lookups succeeded. The cast throws ClassCastException
            // if the root is not a LinearLayout.
            return new ActivityBlindBoxBinding((LinearLayout) rootView, titleBar, imgBack, tvTitle, tvNotice, ivBox, tvName, tvPrice, tvCount, tvRate, rvGoods, tvRecords, llSel);
        }
        // Turns the numeric id into its full resource name, for example
        // com.torvalio.dream:id/tv_rate when tv_rate was missing, so the message points at the
        // view the layout lacks.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
