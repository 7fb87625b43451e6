/*
 * Wraps a view tree whose root is a SwipeRefreshLayout and gives typed access to the list and the
 * end-of-list text inside it. Both inflate overloads inflate the layout detached, attach the root
 * themselves when asked, and pass it to bind(). bind() looks up each required child in a fixed
 * order and either builds the binding or throws, naming the first id it could not find.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.torvalio.dream.R;

/**
 * Typed handles to the views in R.layout.fragment_blind_box_reward.
 */
public final class FragmentBlindBoxRewardBinding implements ViewBinding {
    @NonNull
    public final SwipeRefreshLayout rootView;

    /**
     * This is the same object as rootView, because the root itself is the refresh layout, so
     * bind() never searches for it.
     */
    @NonNull
    public final SwipeRefreshLayout refreshLayout;

    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final TextView noMoreView;

    public FragmentBlindBoxRewardBinding(@NonNull SwipeRefreshLayout rootView, @NonNull RecyclerView recyclerView, @NonNull TextView noMoreView) {
        this.rootView = rootView;
        this.refreshLayout = rootView;
        this.recyclerView = recyclerView;
        this.noMoreView = noMoreView;
    }

    @Override
    @NonNull
    public SwipeRefreshLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentBlindBoxRewardBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the inflated root gets no layout params derived from a parent.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentBlindBoxRewardBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_blind_box_reward, parent, false);
        if (attachToParent) {
            // When attachToParent is true, parent must be non-null or this call throws.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentBlindBoxRewardBinding bind(@NonNull View rootView) {
        // Holds the id of the lookup in progress, so after a break the error message names the
        // child that was missing.
        int id;
        missingId: {
            id = R.id.recycler_view;
            RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
            if (recyclerView == null) {
                break missingId;
            }

            id = R.id.no_more_view;
            TextView noMoreView = ViewBindings.findChildViewById(rootView, id);
            if (noMoreView == null) {
                break missingId;
            }

            // The root is cast unchecked, so a root that is not a SwipeRefreshLayout throws
            // ClassCastException here.
            return new FragmentBlindBoxRewardBinding((SwipeRefreshLayout) rootView, recyclerView, noMoreView);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
