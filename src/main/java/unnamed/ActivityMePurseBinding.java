/*
 * Builds a typed holder for the purse screen's view tree, either by inflating the layout or by
 * wrapping a root that is already inflated. Both inflate overloads end in bind. bind looks up
 * every required child by ID in a fixed order and either returns one binding with all fields
 * filled or throws, naming the first ID it could not find. The fields are final and set once in
 * the constructor, so a binding always refers to the same view objects as the hierarchy under
 * rootView.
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
 * Typed handles to the views in R.layout.activity_me_purse.
 */
public final class ActivityMePurseBinding implements ViewBinding {
    /**
     * The top LinearLayout of the layout. bind casts the passed root to this type, so a root of
     * any other class fails with a ClassCastException before the constructor runs.
     */
    @NonNull
    public final LinearLayout rootView;

    /**
     * A nested binding for the included title, built from the view found under include_title
     * rather than held as a plain view.
     */
    @NonNull
    public final WalletPurseTitleBinding includeTitle;

    @NonNull
    public final LinearLayout clLayout;

    @NonNull
    public final TextView tvBalance;

    @NonNull
    public final LinearLayout llPoints;

    @NonNull
    public final TextView tvGold;

    @NonNull
    public final LinearLayout llVoucher;

    @NonNull
    public final TextView tvVoucher;

    @NonNull
    public final LinearLayout llWater;

    @NonNull
    public final TextView tvBillTitle;

    @NonNull
    public final SwipeRefreshLayout swipeRefresh;

    @NonNull
    public final RecyclerView recyclerView;

    /**
     * Stores the references as given, with no checks of its own. bind is the path that ensures
     * none of them is null.
     */
    public ActivityMePurseBinding(@NonNull LinearLayout rootView, @NonNull WalletPurseTitleBinding includeTitle, @NonNull LinearLayout clLayout, @NonNull TextView tvBalance, @NonNull LinearLayout llPoints, @NonNull TextView tvGold, @NonNull LinearLayout llVoucher, @NonNull TextView tvVoucher, @NonNull LinearLayout llWater, @NonNull TextView tvBillTitle, @NonNull SwipeRefreshLayout swipeRefresh, @NonNull RecyclerView recyclerView) {
        this.rootView = rootView;
        this.includeTitle = includeTitle;
        this.clLayout = clLayout;
        this.tvBalance = tvBalance;
        this.llPoints = llPoints;
        this.tvGold = tvGold;
        this.llVoucher = llVoucher;
        this.tvVoucher = tvVoucher;
        this.llWater = llWater;
        this.tvBillTitle = tvBillTitle;
        this.swipeRefresh = swipeRefresh;
        this.recyclerView = recyclerView;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityMePurseBinding inflate(@NonNull LayoutInflater inflater) {
        // Passes no parent and no attach, so the returned root is detached and gets no layout
        // parameters from a parent.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityMePurseBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Always inflates with attach set to false, even when the caller asks to attach. Attaching
        // during inflation would return the parent instead of this layout's root, so attaching is
        // done by hand below.
        View root = inflater.inflate(R.layout.activity_me_purse, parent, false);
        if (attachToParent) {
            // parent must be non-null whenever attachToParent is true. The one-argument overload
            // never takes this branch.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityMePurseBinding bind(@NonNull View rootView) {
        int id;
        // The labeled block lets any failed lookup jump straight to the error path, with id still
        // holding the ID that was being looked up.
        missingId: {
            id = R.id.include_title;
            View includeTitleView = ViewBindings.findChildViewById(rootView, id);
            if (includeTitleView == null) {
                break missingId;
            }
            // The include is bound through the nested binding's own bind, so its inner views are
            // resolved before the rest of this layout.
            WalletPurseTitleBinding includeTitle = WalletPurseTitleBinding.bind(includeTitleView);

            id = R.id.cl_layout;
            LinearLayout clLayout = ViewBindings.findChildViewById(rootView, id);
            if (clLayout == null) {
                break missingId;
            }

            id = R.id.tv_balance;
            TextView tvBalance = ViewBindings.findChildViewById(rootView, id);
            if (tvBalance == null) {
                break missingId;
            }

            id = R.id.ll_points;
            LinearLayout llPoints = ViewBindings.findChildViewById(rootView, id);
            if (llPoints == null) {
                break missingId;
            }

            id = R.id.tv_gold;
            TextView tvGold = ViewBindings.findChildViewById(rootView, id);
            if (tvGold == null) {
                break missingId;
            }

            id = R.id.ll_voucher;
            LinearLayout llVoucher = ViewBindings.findChildViewById(rootView, id);
            if (llVoucher == null) {
                break missingId;
            }

            id = R.id.tv_voucher;
            TextView tvVoucher = ViewBindings.findChildViewById(rootView, id);
            if (tvVoucher == null) {
                break missingId;
            }

            id = R.id.ll_water;
            LinearLayout llWater = ViewBindings.findChildViewById(rootView, id);
            if (llWater == null) {
                break missingId;
            }

            id = R.id.tv_bill_title;
            TextView tvBillTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvBillTitle == null) {
                break missingId;
            }

            id = R.id.swipe_refresh;
            SwipeRefreshLayout swipeRefresh = ViewBindings.findChildViewById(rootView, id);
            if (swipeRefresh == null) {
                break missingId;
            }

            id = R.id.recycler_view;
            // Lookups run in field order and the first miss ends the search. Only one missing ID
            // is reported, even if several are absent.
            RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
            if (recyclerView == null) {
                break missingId;
            }

            return new ActivityMePurseBinding((LinearLayout) rootView, includeTitle, clLayout, tvBalance, llPoints, tvGold, llVoucher, tvVoucher, llWater, tvBillTitle, swipeRefresh, recyclerView);
        }
        // Example: if tv_gold is absent, the break happens right after id was set to R.id.tv_gold.
        // This line turns that number into its full resource name, ending in id/tv_gold, for the
        // message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
