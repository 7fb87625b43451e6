/*
 * Wraps the LinearLayout inflated from activity_one_reward_list and keeps direct references to its
 * views: the title bar, the back and music icons, the remaining, limit and selected text, the
 * swipe-to-refresh list, and the refresh, all-received and confirm rows. Callers get an instance
 * from inflate, which inflates the layout and hands its root to bind, or they call bind on a root
 * that is already inflated. bind looks up every child by id once, so later code reads the final
 * fields without searching again. If any required id is absent, bind throws instead of returning a
 * partly filled object.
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
import com.app.onereward.R;

/**
 * Typed handles to the views in R.layout.activity_one_reward_list.
 */
public final class ActivityOneRewardListBinding implements ViewBinding {
    /**
     * This is the same object getRoot returns. bind casts the inflated root to LinearLayout, so
     * the layout's top element must be one.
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
    public final ImageView imgMusic;

    @NonNull
    public final TextView tvRemaining;

    @NonNull
    public final TextView tvLimit;

    @NonNull
    public final SwipeRefreshLayout swipeRefresh;

    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final TextView tvSelected;

    @NonNull
    public final LinearLayout llRefresh;

    @NonNull
    public final LinearLayout llAllReceived;

    @NonNull
    public final LinearLayout llConfirm;

    /**
     * Only stores references and does no null checks of its own; the non-null guarantee comes from
     * bind.
     */
    public ActivityOneRewardListBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout titleBar, @NonNull ImageView imgBack, @NonNull TextView tvTitle, @NonNull ImageView imgMusic, @NonNull TextView tvRemaining, @NonNull TextView tvLimit, @NonNull SwipeRefreshLayout swipeRefresh, @NonNull RecyclerView recyclerView, @NonNull TextView tvSelected, @NonNull LinearLayout llRefresh, @NonNull LinearLayout llAllReceived, @NonNull LinearLayout llConfirm) {
        this.rootView = rootView;
        this.titleBar = titleBar;
        this.imgBack = imgBack;
        this.tvTitle = tvTitle;
        this.imgMusic = imgMusic;
        this.tvRemaining = tvRemaining;
        this.tvLimit = tvLimit;
        this.swipeRefresh = swipeRefresh;
        this.recyclerView = recyclerView;
        this.tvSelected = tvSelected;
        this.llRefresh = llRefresh;
        this.llAllReceived = llAllReceived;
        this.llConfirm = llConfirm;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityOneRewardListBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, so the root gets no layout params from a container until
        // something adds it.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityOneRewardListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing parent with false lets the inflater build the root's layout params from parent
        // while still returning the layout's own root, which is what bind needs. Attaching is done
        // by hand below, so attachToParent true requires a non-null parent.
        View root = inflater.inflate(R.layout.activity_one_reward_list, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityOneRewardListBinding bind(@NonNull View rootView) {
        int id;
        // Each lookup stores its id in id first, so a break leaves id naming the first view that
        // was not found. The order of the lookups only decides which missing id gets reported.
        missingId: {
            id = R.id.title_bar;
            // findChildViewById searches the views beneath rootView and returns null when none has
            // the id.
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

            id = R.id.img_music;
            ImageView imgMusic = ViewBindings.findChildViewById(rootView, id);
            if (imgMusic == null) {
                break missingId;
            }

            id = R.id.tv_remaining;
            TextView tvRemaining = ViewBindings.findChildViewById(rootView, id);
            if (tvRemaining == null) {
                break missingId;
            }

            // Example: if tv_limit were absent, the five lookups above succeed, id is left at
            // R.id.tv_limit, and the exception message ends with the resource name for
            // id/tv_limit.
            id = R.id.tv_limit;
            TextView tvLimit = ViewBindings.findChildViewById(rootView, id);
            if (tvLimit == null) {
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

            id = R.id.tv_selected;
            TextView tvSelected = ViewBindings.findChildViewById(rootView, id);
            if (tvSelected == null) {
                break missingId;
            }

            id = R.id.ll_refresh;
            LinearLayout llRefresh = ViewBindings.findChildViewById(rootView, id);
            if (llRefresh == null) {
                break missingId;
            }

            id = R.id.ll_all_received;
            LinearLayout llAllReceived = ViewBindings.findChildViewById(rootView, id);
            if (llAllReceived == null) {
                break missingId;
            }

            id = R.id.ll_confirm;
            LinearLayout llConfirm = ViewBindings.findChildViewById(rootView, id);
            if (llConfirm == null) {
                break missingId;
            }

            // Reached only when all twelve lookups found a view.
            return new ActivityOneRewardListBinding((LinearLayout) rootView, titleBar, imgBack, tvTitle, imgMusic, tvRemaining, tvLimit, swipeRefresh, recyclerView, tvSelected, llRefresh, llAllReceived, llConfirm);
        }
        // getResourceName turns the numeric id into its package:type/name form so the message is
        // readable. This path always ends in a NullPointerException rather than a return.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
