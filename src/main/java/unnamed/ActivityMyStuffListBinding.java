/*
 * Wraps an inflated view tree and exposes eight of its views as final fields, so callers reach
 * them without repeated id lookups. Both inflate overloads build the tree and pass it to bind,
 * which can also be called directly on a tree inflated elsewhere. bind resolves each required id
 * in a fixed order and builds the instance only after all of them are found. A missing id ends
 * binding with a NullPointerException naming that id, so a partly filled instance is never
 * returned.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.torvalio.dream.R;

/**
 * Typed handles to the views in R.layout.activity_my_stuff_list.
 */
public final class ActivityMyStuffListBinding implements ViewBinding {
    /**
     * The same view that was passed to bind, typed as LinearLayout because bind casts it; getRoot
     * returns it.
     */
    @NonNull
    public final LinearLayout rootView;

    /**
     * A wrapper around the included title view, built by IncludeOrderTitleBinding.bind rather than
     * by a plain lookup, so its own required-view checks run during this bind.
     */
    @NonNull
    public final IncludeOrderTitleBinding titleBarLayout;

    @NonNull
    public final LinearLayout llFahuoShuoming;

    @NonNull
    public final SwipeRefreshLayout swipeRefresh;

    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final CheckBox checkAll;

    @NonNull
    public final TextView tvTotal;

    @NonNull
    public final TextView tvApplyShipment;

    /**
     * Stores the views unchanged; bind only calls this after every lookup has returned non-null.
     */
    public ActivityMyStuffListBinding(@NonNull LinearLayout rootView, @NonNull IncludeOrderTitleBinding titleBarLayout, @NonNull LinearLayout llFahuoShuoming, @NonNull SwipeRefreshLayout swipeRefresh, @NonNull RecyclerView recyclerView, @NonNull CheckBox checkAll, @NonNull TextView tvTotal, @NonNull TextView tvApplyShipment) {
        this.rootView = rootView;
        this.titleBarLayout = titleBarLayout;
        this.llFahuoShuoming = llFahuoShuoming;
        this.swipeRefresh = swipeRefresh;
        this.recyclerView = recyclerView;
        this.checkAll = checkAll;
        this.tvTotal = tvTotal;
        this.tvApplyShipment = tvApplyShipment;
    }

    /**
     * Narrows the ViewBinding return type to LinearLayout, so callers can use it without a cast.
     */
    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * Passes no parent, so the root gets no container layout params and is returned unattached.
     */
    @NonNull
    public static ActivityMyStuffListBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityMyStuffListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is given so the inflater can build layout params for the root, but attaching
        // is always deferred to the explicit addView below.
        View root = inflater.inflate(R.layout.activity_my_stuff_list, parent, false);
        // When attachToParent is true, parent must be non-null, since addView is called on it.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityMyStuffListBinding bind(@NonNull View rootView) {
        int id;
        // Each step stores the id before its lookup, so after a break, id still holds the first
        // view that was not found. For example, if tv_total is absent, id equals R.id.tv_total and
        // the tv_apply_shipment lookup never runs.
        missingId: {
            id = R.id.title_bar_layout;
            View titleBarLayoutView = ViewBindings.findChildViewById(rootView, id);
            if (titleBarLayoutView == null) {
                break missingId;
            }
            IncludeOrderTitleBinding titleBarLayout = IncludeOrderTitleBinding.bind(titleBarLayoutView);

            id = R.id.ll_fahuo_shuoming;
            LinearLayout llFahuoShuoming = ViewBindings.findChildViewById(rootView, id);
            if (llFahuoShuoming == null) {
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

            id = R.id.check_all;
            CheckBox checkAll = ViewBindings.findChildViewById(rootView, id);
            if (checkAll == null) {
                break missingId;
            }

            id = R.id.tv_total;
            TextView tvTotal = ViewBindings.findChildViewById(rootView, id);
            if (tvTotal == null) {
                break missingId;
            }

            id = R.id.tv_apply_shipment;
            TextView tvApplyShipment = ViewBindings.findChildViewById(rootView, id);
            if (tvApplyShipment == null) {
                break missingId;
            }

            // Throws ClassCastException if the view handed to bind is not a LinearLayout.
            return new ActivityMyStuffListBinding((LinearLayout) rootView, titleBarLayout, llFahuoShuoming, swipeRefresh, recyclerView, checkAll, tvTotal, tvApplyShipment);
        }
        // Converts the numeric id to its resource name, so the exception message identifies the
        // missing view.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
