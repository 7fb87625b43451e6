/*
 * Binds a four-view list screen with a LinearLayout root: a title bar, a refresh container, a list
 * and one text view. inflate builds the tree from R.layout.activity_my_ticket_list and passes it
 * to bind. bind looks up each required id in order and wraps the title subtree with
 * WalletTitleBarBinding. It fails with a NullPointerException naming the first id that is absent.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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
 * Typed handles to the views in R.layout.activity_my_ticket_list.
 */
public final class ActivityMyTicketListBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    /**
     * Wrapper produced by WalletTitleBarBinding.bind on the view found under title_bar, so its
     * checks cover that subtree.
     */
    @NonNull
    public final WalletTitleBarBinding titleBar;

    @NonNull
    public final SwipeRefreshLayout swipeRefreshLayout;

    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final TextView tvApplyShipment;

    /**
     * Keeps the views exactly as bind found them; all are non-null by the time this runs.
     */
    public ActivityMyTicketListBinding(@NonNull LinearLayout rootView, @NonNull WalletTitleBarBinding titleBar, @NonNull SwipeRefreshLayout swipeRefreshLayout, @NonNull RecyclerView recyclerView, @NonNull TextView tvApplyShipment) {
        this.rootView = rootView;
        this.titleBar = titleBar;
        this.swipeRefreshLayout = swipeRefreshLayout;
        this.recyclerView = recyclerView;
        this.tvApplyShipment = tvApplyShipment;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityMyTicketListBinding inflate(@NonNull LayoutInflater inflater) {
        // Null parent and no attachment: the returned root is standalone and has no container
        // layout params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityMyTicketListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Supplies parent only for layout params; attachment happens separately below.
        View root = inflater.inflate(R.layout.activity_my_ticket_list, parent, false);
        // A true flag with a null parent fails at addView.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityMyTicketListBinding bind(@NonNull View rootView) {
        int id;
        // id always holds the id being looked up, so on a break it names the first missing view;
        // with recycler_view absent, tv_apply_shipment is never checked.
        missingId: {
            id = R.id.title_bar;
            View titleBarView = ViewBindings.findChildViewById(rootView, id);
            if (titleBarView == null) {
                break missingId;
            }
            // Any view missing inside the title subtree makes this call throw before
            // swipe_refresh_layout is looked up.
            WalletTitleBarBinding titleBar = WalletTitleBarBinding.bind(titleBarView);

            id = R.id.swipe_refresh_layout;
            SwipeRefreshLayout swipeRefreshLayout = ViewBindings.findChildViewById(rootView, id);
            if (swipeRefreshLayout == null) {
                break missingId;
            }

            id = R.id.recycler_view;
            RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
            if (recyclerView == null) {
                break missingId;
            }

            id = R.id.tv_apply_shipment;
            TextView tvApplyShipment = ViewBindings.findChildViewById(rootView, id);
            if (tvApplyShipment == null) {
                break missingId;
            }

            // The root cast throws ClassCastException unless bind was given a LinearLayout.
            return new ActivityMyTicketListBinding((LinearLayout) rootView, titleBar, swipeRefreshLayout, recyclerView, tvApplyShipment);
        }
        // Turns the failing numeric id into a readable resource name for the exception message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
