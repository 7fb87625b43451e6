/*
 * Binds an order confirmation screen to final, typed fields. These cover an included title, an
 * address area with both a filled and an empty variant, a goods list, freight and coupon texts,
 * and a bottom bar with a confirm text. inflate creates the tree detached and calls bind. bind
 * resolves seventeen children one by one in a fixed order, stopping at the first miss with a
 * NullPointerException that names the failing ID. A binding either holds all eighteen non-null
 * references or is never created, so code using it needs no null checks on these fields.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.torvalio.dream.R;

/**
 * Typed handles to the views in R.layout.activity_my_stuff_confirm.
 */
public final class ActivityMyStuffConfirmBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    /**
     * A nested binding for the included title bar, built by IncludeOrderTitleBinding.bind from the
     * view under title_bar.
     */
    @NonNull
    public final IncludeOrderTitleBinding titleBar;

    @NonNull
    public final LinearLayout llAddress;

    /**
     * Both this group and layoutNoAddress are required, so the layout must contain both variants
     * at once. bind throws if either is absent.
     */
    @NonNull
    public final LinearLayout layoutAddressInfo;

    @NonNull
    public final TextView tvConsignee;

    @NonNull
    public final TextView tvPhone;

    @NonNull
    public final TextView tvAreaName;

    @NonNull
    public final TextView tvAddressDetail;

    /**
     * Required like the other address views, even though it is the empty-address variant. A layout
     * without it fails to bind.
     */
    @NonNull
    public final LinearLayout layoutNoAddress;

    @NonNull
    public final TextView tvGoodsTitle;

    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final TextView tvFreight;

    @NonNull
    public final LinearLayout rlYq;

    @NonNull
    public final TextView tvCouponCount;

    @NonNull
    public final TextView tvSelectedTickets;

    @NonNull
    public final LinearLayout llFahuoShuoming;

    @NonNull
    public final LinearLayout llBottom;

    @NonNull
    public final TextView tvConfirm;

    /**
     * Parameters follow the same order as the lookups in bind. Swapping two TextView arguments
     * compiles but assigns each view to the wrong field.
     */
    public ActivityMyStuffConfirmBinding(@NonNull LinearLayout rootView, @NonNull IncludeOrderTitleBinding titleBar, @NonNull LinearLayout llAddress, @NonNull LinearLayout layoutAddressInfo, @NonNull TextView tvConsignee, @NonNull TextView tvPhone, @NonNull TextView tvAreaName, @NonNull TextView tvAddressDetail, @NonNull LinearLayout layoutNoAddress, @NonNull TextView tvGoodsTitle, @NonNull RecyclerView recyclerView, @NonNull TextView tvFreight, @NonNull LinearLayout rlYq, @NonNull TextView tvCouponCount, @NonNull TextView tvSelectedTickets, @NonNull LinearLayout llFahuoShuoming, @NonNull LinearLayout llBottom, @NonNull TextView tvConfirm) {
        this.rootView = rootView;
        this.titleBar = titleBar;
        this.llAddress = llAddress;
        this.layoutAddressInfo = layoutAddressInfo;
        this.tvConsignee = tvConsignee;
        this.tvPhone = tvPhone;
        this.tvAreaName = tvAreaName;
        this.tvAddressDetail = tvAddressDetail;
        this.layoutNoAddress = layoutNoAddress;
        this.tvGoodsTitle = tvGoodsTitle;
        this.recyclerView = recyclerView;
        this.tvFreight = tvFreight;
        this.rlYq = rlYq;
        this.tvCouponCount = tvCouponCount;
        this.tvSelectedTickets = tvSelectedTickets;
        this.llFahuoShuoming = llFahuoShuoming;
        this.llBottom = llBottom;
        this.tvConfirm = tvConfirm;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityMyStuffConfirmBinding inflate(@NonNull LayoutInflater inflater) {
        // Passes no parent, so the root returned is detached and has no layout parameters from a
        // parent.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityMyStuffConfirmBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Attach is always false so that the layout's own root is returned for binding. Attaching
        // during inflation would return the parent.
        View root = inflater.inflate(R.layout.activity_my_stuff_confirm, parent, false);
        if (attachToParent) {
            // Reached only when attachToParent is true, which needs a non-null parent.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityMyStuffConfirmBinding bind(@NonNull View rootView) {
        int id;
        // Any null lookup breaks out of this block with id set to that lookup's ID. The code after
        // the block then reports it.
        missingId: {
            id = R.id.title_bar;
            View titleBarView = ViewBindings.findChildViewById(rootView, id);
            if (titleBarView == null) {
                break missingId;
            }
            // Runs only after the include view was found, so the nested bind always gets a
            // non-null view.
            IncludeOrderTitleBinding titleBar = IncludeOrderTitleBinding.bind(titleBarView);

            id = R.id.ll_address;
            LinearLayout llAddress = ViewBindings.findChildViewById(rootView, id);
            if (llAddress == null) {
                break missingId;
            }

            id = R.id.layout_address_info;
            LinearLayout layoutAddressInfo = ViewBindings.findChildViewById(rootView, id);
            if (layoutAddressInfo == null) {
                break missingId;
            }

            id = R.id.tv_consignee;
            TextView tvConsignee = ViewBindings.findChildViewById(rootView, id);
            if (tvConsignee == null) {
                break missingId;
            }

            id = R.id.tv_phone;
            TextView tvPhone = ViewBindings.findChildViewById(rootView, id);
            if (tvPhone == null) {
                break missingId;
            }

            id = R.id.tv_area_name;
            TextView tvAreaName = ViewBindings.findChildViewById(rootView, id);
            if (tvAreaName == null) {
                break missingId;
            }

            id = R.id.tv_address_detail;
            TextView tvAddressDetail = ViewBindings.findChildViewById(rootView, id);
            if (tvAddressDetail == null) {
                break missingId;
            }

            id = R.id.layout_no_address;
            LinearLayout layoutNoAddress = ViewBindings.findChildViewById(rootView, id);
            if (layoutNoAddress == null) {
                break missingId;
            }

            id = R.id.tv_goods_title;
            TextView tvGoodsTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvGoodsTitle == null) {
                break missingId;
            }

            // The goods list is searched from rootView like every other child. Its position in the
            // tree does not matter as long as its ID is unique to the first match.
            id = R.id.recycler_view;
            RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
            if (recyclerView == null) {
                break missingId;
            }

            id = R.id.tv_freight;
            TextView tvFreight = ViewBindings.findChildViewById(rootView, id);
            if (tvFreight == null) {
                break missingId;
            }

            id = R.id.rl_yq;
            LinearLayout rlYq = ViewBindings.findChildViewById(rootView, id);
            if (rlYq == null) {
                break missingId;
            }

            id = R.id.tv_coupon_count;
            TextView tvCouponCount = ViewBindings.findChildViewById(rootView, id);
            if (tvCouponCount == null) {
                break missingId;
            }

            id = R.id.tv_selected_tickets;
            TextView tvSelectedTickets = ViewBindings.findChildViewById(rootView, id);
            if (tvSelectedTickets == null) {
                break missingId;
            }

            id = R.id.ll_fahuo_shuoming;
            LinearLayout llFahuoShuoming = ViewBindings.findChildViewById(rootView, id);
            if (llFahuoShuoming == null) {
                break missingId;
            }

            // If ll_bottom is missing, the break leaves id equal to R.id.ll_bottom, so tv_confirm
            // is never looked up and the message names ll_bottom.
            id = R.id.ll_bottom;
            LinearLayout llBottom = ViewBindings.findChildViewById(rootView, id);
            if (llBottom == null) {
                break missingId;
            }

            id = R.id.tv_confirm;
            TextView tvConfirm = ViewBindings.findChildViewById(rootView, id);
            if (tvConfirm == null) {
                break missingId;
            }

            // Reached only after all seventeen lookups succeed. The cast requires the root to be a
            // LinearLayout.
            return new ActivityMyStuffConfirmBinding((LinearLayout) rootView, titleBar, llAddress, layoutAddressInfo, tvConsignee, tvPhone, tvAreaName, tvAddressDetail, layoutNoAddress, tvGoodsTitle, recyclerView, tvFreight, rlYq, tvCouponCount, tvSelectedTickets, llFahuoShuoming, llBottom, tvConfirm);
        }
        // Converts the failing numeric ID into its resource name, for example one ending in
        // id/tv_freight, so the exception shows a readable entry.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
