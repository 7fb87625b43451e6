/*
 * Binds a nineteen-view screen by looking up every required id beneath a LinearLayout root and
 * keeping the results in final fields. The inflate overloads create the tree from
 * R.layout.activity_mystuff_order and delegate to bind, which can also wrap a tree inflated
 * elsewhere. bind checks the ids in the same order as the constructor parameters and stops at the
 * first one it cannot find. It then throws a NullPointerException naming that id, so callers
 * either get every field filled or no instance at all. The included title is wrapped by
 * IncludeOrderTitleBinding.bind, which applies its own checks to that subtree.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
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
 * Typed handles to the views in R.layout.activity_mystuff_order.
 */
public final class ActivityMyStuffOrderBinding implements ViewBinding {
    /**
     * The view passed to bind, cast to LinearLayout; getRoot returns exactly this object.
     */
    @NonNull
    public final LinearLayout rootView;

    /**
     * Built from the view found under title_bar, so this wrapper's fields refer to views inside
     * that included subtree.
     */
    @NonNull
    public final IncludeOrderTitleBinding titleBar;

    @NonNull
    public final TextView tvPostage;

    @NonNull
    public final LinearLayout llViewAll;

    @NonNull
    public final TextView tvViewAll;

    @NonNull
    public final ImageView ivArrow;

    @NonNull
    public final LinearLayout llExpand;

    @NonNull
    public final TextView tvTotal;

    @NonNull
    public final TextView tvVoucherDeduct;

    /**
     * Although named like a different container type, the field is a LinearLayout because the
     * lookup in bind assigns it to that type.
     */
    @NonNull
    public final LinearLayout clCoupon;

    @NonNull
    public final TextView tvVoucherTotal;

    @NonNull
    public final CheckBox cbVoucher;

    @NonNull
    public final LinearLayout payLayout;

    @NonNull
    public final RecyclerView rvPayType;

    @NonNull
    public final CheckBox cbAgreement;

    @NonNull
    public final TextView tvAgreement;

    @NonNull
    public final TextView tvPayTotal;

    @NonNull
    public final TextView tvUnit;

    @NonNull
    public final TextView tvPay;

    /**
     * Stores each view as given. bind reaches this only after every lookup has succeeded, so no
     * field holds null.
     */
    public ActivityMyStuffOrderBinding(@NonNull LinearLayout rootView, @NonNull IncludeOrderTitleBinding titleBar, @NonNull TextView tvPostage, @NonNull LinearLayout llViewAll, @NonNull TextView tvViewAll, @NonNull ImageView ivArrow, @NonNull LinearLayout llExpand, @NonNull TextView tvTotal, @NonNull TextView tvVoucherDeduct, @NonNull LinearLayout clCoupon, @NonNull TextView tvVoucherTotal, @NonNull CheckBox cbVoucher, @NonNull LinearLayout payLayout, @NonNull RecyclerView rvPayType, @NonNull CheckBox cbAgreement, @NonNull TextView tvAgreement, @NonNull TextView tvPayTotal, @NonNull TextView tvUnit, @NonNull TextView tvPay) {
        this.rootView = rootView;
        this.titleBar = titleBar;
        this.tvPostage = tvPostage;
        this.llViewAll = llViewAll;
        this.tvViewAll = tvViewAll;
        this.ivArrow = ivArrow;
        this.llExpand = llExpand;
        this.tvTotal = tvTotal;
        this.tvVoucherDeduct = tvVoucherDeduct;
        this.clCoupon = clCoupon;
        this.tvVoucherTotal = tvVoucherTotal;
        this.cbVoucher = cbVoucher;
        this.payLayout = payLayout;
        this.rvPayType = rvPayType;
        this.cbAgreement = cbAgreement;
        this.tvAgreement = tvAgreement;
        this.tvPayTotal = tvPayTotal;
        this.tvUnit = tvUnit;
        this.tvPay = tvPay;
    }

    /**
     * Returns the stored root typed as LinearLayout, narrowing the interface's View return type.
     */
    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates with a null parent and no attachment, so the root carries no layout params from a
     * container.
     */
    @NonNull
    public static ActivityMyStuffOrderBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityMyStuffOrderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing parent lets the inflater build layout params suited to it, while the false flag
        // leaves attaching to the check below.
        View root = inflater.inflate(R.layout.activity_mystuff_order, parent, false);
        // parent must be non-null whenever attachToParent is true, because addView is called on it
        // directly.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityMyStuffOrderBinding bind(@NonNull View rootView) {
        int id;
        // id is reassigned before every lookup, so a break leaves the id of the first absent view
        // in it. For example, with tv_voucher_deduct missing, id equals R.id.tv_voucher_deduct,
        // and cl_coupon through tv_pay are never looked up.
        missingId: {
            id = R.id.title_bar;
            View titleBarView = ViewBindings.findChildViewById(rootView, id);
            if (titleBarView == null) {
                break missingId;
            }
            // Nested binding can itself throw for a view missing inside the title subtree before
            // any later id here is checked.
            IncludeOrderTitleBinding titleBar = IncludeOrderTitleBinding.bind(titleBarView);

            id = R.id.tv_postage;
            TextView tvPostage = ViewBindings.findChildViewById(rootView, id);
            if (tvPostage == null) {
                break missingId;
            }

            id = R.id.ll_view_all;
            LinearLayout llViewAll = ViewBindings.findChildViewById(rootView, id);
            if (llViewAll == null) {
                break missingId;
            }

            id = R.id.tv_view_all;
            TextView tvViewAll = ViewBindings.findChildViewById(rootView, id);
            if (tvViewAll == null) {
                break missingId;
            }

            id = R.id.iv_arrow;
            ImageView ivArrow = ViewBindings.findChildViewById(rootView, id);
            if (ivArrow == null) {
                break missingId;
            }

            id = R.id.ll_expand;
            LinearLayout llExpand = ViewBindings.findChildViewById(rootView, id);
            if (llExpand == null) {
                break missingId;
            }

            id = R.id.tv_total;
            TextView tvTotal = ViewBindings.findChildViewById(rootView, id);
            if (tvTotal == null) {
                break missingId;
            }

            id = R.id.tv_voucher_deduct;
            TextView tvVoucherDeduct = ViewBindings.findChildViewById(rootView, id);
            if (tvVoucherDeduct == null) {
                break missingId;
            }

            id = R.id.cl_coupon;
            // findChildViewById is generic, so the declared local type decides the cast. A view
            // under cl_coupon that is not a LinearLayout fails with ClassCastException rather than
            // the missing-view exception.
            LinearLayout clCoupon = ViewBindings.findChildViewById(rootView, id);
            if (clCoupon == null) {
                break missingId;
            }

            id = R.id.tv_voucher_total;
            TextView tvVoucherTotal = ViewBindings.findChildViewById(rootView, id);
            if (tvVoucherTotal == null) {
                break missingId;
            }

            id = R.id.cb_voucher;
            CheckBox cbVoucher = ViewBindings.findChildViewById(rootView, id);
            if (cbVoucher == null) {
                break missingId;
            }

            id = R.id.pay_layout;
            LinearLayout payLayout = ViewBindings.findChildViewById(rootView, id);
            if (payLayout == null) {
                break missingId;
            }

            id = R.id.rv_pay_type;
            RecyclerView rvPayType = ViewBindings.findChildViewById(rootView, id);
            if (rvPayType == null) {
                break missingId;
            }

            id = R.id.cb_agreement;
            CheckBox cbAgreement = ViewBindings.findChildViewById(rootView, id);
            if (cbAgreement == null) {
                break missingId;
            }

            id = R.id.tv_agreement;
            TextView tvAgreement = ViewBindings.findChildViewById(rootView, id);
            if (tvAgreement == null) {
                break missingId;
            }

            id = R.id.tv_pay_total;
            TextView tvPayTotal = ViewBindings.findChildViewById(rootView, id);
            if (tvPayTotal == null) {
                break missingId;
            }

            id = R.id.tv_unit;
            TextView tvUnit = ViewBindings.findChildViewById(rootView, id);
            if (tvUnit == null) {
                break missingId;
            }

            id = R.id.tv_pay;
            TextView tvPay = ViewBindings.findChildViewById(rootView, id);
            if (tvPay == null) {
                break missingId;
            }

            // Reached only when all eighteen lookups returned views; the root cast throws
            // ClassCastException if bind was given a non-LinearLayout.
            return new ActivityMyStuffOrderBinding((LinearLayout) rootView, titleBar, tvPostage, llViewAll, tvViewAll, ivArrow, llExpand, tvTotal, tvVoucherDeduct, clCoupon, tvVoucherTotal, cbVoucher, payLayout, rvPayType, cbAgreement, tvAgreement, tvPayTotal, tvUnit, tvPay);
        }
        // The resource name replaces the raw integer id in the message, so the failing view can be
        // identified from the exception alone.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
