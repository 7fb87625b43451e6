/*
 * Gives typed access to activity_view_logistics: the title_bar view wrapped in a
 * TitleTextBarBinding, and a RecyclerView. bind resolves the title bar first, binds it through
 * TitleTextBarBinding.bind and then looks up recycler_view. It builds the binding only when both
 * were found.
 */
package com.torvalio.dream.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.torvalio.dream.R;

/**
 * Typed handles to the views in R.layout.activity_view_logistics.
 */
public final class ActivityViewLogisticsBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final TitleTextBarBinding titleBar;

    @NonNull
    public final RecyclerView recyclerView;

    public ActivityViewLogisticsBinding(@NonNull LinearLayout rootView, @NonNull TitleTextBarBinding titleBar, @NonNull RecyclerView recyclerView) {
        this.rootView = rootView;
        this.titleBar = titleBar;
        this.recyclerView = recyclerView;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityViewLogisticsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityViewLogisticsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToParent true needs a non-null parent, because the view is added with addView
        // afterwards rather than by inflate.
        View root = inflater.inflate(R.layout.activity_view_logistics, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityViewLogisticsBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.title_bar;
            View titleBarView = ViewBindings.findChildViewById(rootView, id);
            if (titleBarView == null) {
                break missingId;
            }
            // The title bar is bound before recycler_view is checked, so its nested bind runs even
            // when the recycler view then turns out to be missing.
            TitleTextBarBinding titleBar = TitleTextBarBinding.bind(titleBarView);

            // id is reassigned before the second lookup, so a missing recycler_view is reported by
            // its own name, not by title_bar's.
            id = R.id.recycler_view;
            RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
            if (recyclerView == null) {
                break missingId;
            }

            // The root must be a LinearLayout, or the cast throws ClassCastException.
            return new ActivityViewLogisticsBinding((LinearLayout) rootView, titleBar, recyclerView);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
