/*
 * Binds the activity_exchange_settlement_order layout, the largest here, with thirty-nine child
 * views plus the root. These include an included order title, address rows, a goods row with
 * minus, count and add controls, price summary TextViews, voucher and ticket rows, a payment
 * RecyclerView, an agreement CheckBox and a bottom pay bar. inflate builds the tree and passes its
 * root to bind. bind looks up each view beneath the root in the order the fields are declared and
 * builds the binding only if every one is found. The first absent ID ends binding with a
 * NullPointerException naming it.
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
 * Typed handles to the views in R.layout.activity_exchange_settlement_order.
 */
public final class ActivityExchangeSettlementOrderBinding implements ViewBinding {
    /**
     * Root LinearLayout of the inflated layout; getRoot returns it so the whole screen can be set
     * as content or added to a parent.
     */
    @NonNull
    public final LinearLayout rootView;

    /**
     * Nested IncludeOrderTitleBinding, the only view in this layout wrapped in its own binding;
     * all the others are kept as plain widgets.
     */
    @NonNull
    public final IncludeOrderTitleBinding includeTitle;

    /**
     * Every lookup is searched from the root, so moving a view between containers in the layout
     * does not affect binding while its ID and type stay the same. If two views share an ID, the
     * first one found is bound.
     */
    @NonNull
    public final LinearLayout llContent;

    /**
     * llAddress, llAddressInfo and llNoAddress are all required. This class holds them all at once
     * and does not decide which one is shown.
     */
    @NonNull
    public final LinearLayout llAddress;

    @NonNull
    public final LinearLayout llAddressInfo;

    @NonNull
    public final TextView tvName;

    @NonNull
    public final TextView tvPhone;

    @NonNull
    public final TextView tvArea;

    @NonNull
    public final TextView tvAddressDetail;

    @NonNull
    public final LinearLayout llNoAddress;

    @NonNull
    public final ImageView ivGoods;

    @NonNull
    public final TextView tvGoodsName;

    @NonNull
    public final TextView tvUnitPrice;

    /**
     * ivMinus, tvCount and ivAdd are separate fields. This class keeps no count value of its own,
     * so any quantity lives in tvCount's text or with the caller.
     */
    @NonNull
    public final ImageView ivMinus;

    @NonNull
    public final TextView tvCount;

    @NonNull
    public final ImageView ivAdd;

    @NonNull
    public final LinearLayout llViewAll;

    @NonNull
    public final TextView tvGoodsTotalCount;

    @NonNull
    public final TextView tvViewAll;

    @NonNull
    public final ImageView ivArrow;

    @NonNull
    public final LinearLayout llDetail;

    @NonNull
    public final TextView tvGoodsPrice;

    @NonNull
    public final TextView tvPostage;

    @NonNull
    public final TextView tvDiscount;

    @NonNull
    public final TextView tvCountTotal;

    @NonNull
    public final TextView tvActualPay;

    /**
     * clCoupon and clYouquan are typed LinearLayout despite their prefix, and the lookup casts to
     * that type. The layout must therefore use a LinearLayout or a subclass for both IDs.
     */
    @NonNull
    public final LinearLayout clCoupon;

    @NonNull
    public final TextView tvVoucherTotal;

    @NonNull
    public final CheckBox cbVoucher;

    /**
     * clYouquan, tvTicketCount and tvTicketSelected come right after the voucher row in lookup
     * order.
     */
    @NonNull
    public final LinearLayout clYouquan;

    @NonNull
    public final TextView tvTicketCount;

    @NonNull
    public final TextView tvTicketSelected;

    @NonNull
    public final LinearLayout llPayMethod;

    @NonNull
    public final RecyclerView rvPay;

    @NonNull
    public final CheckBox cbAgreement;

    @NonNull
    public final TextView tvAgreement;

    /**
     * llBottom, tvBottomPay, tvUnit and tvPay are the final four lookups, so they are the last
     * views whose absence can be reported.
     */
    @NonNull
    public final LinearLayout llBottom;

    @NonNull
    public final TextView tvBottomPay;

    @NonNull
    public final TextView tvUnit;

    @NonNull
    public final TextView tvPay;

    /**
     * Forty parameters are assigned one to one. Many share the type TextView, so the argument
     * order in bind must match this signature exactly, or views land in the wrong fields with no
     * compile error.
     */
    public ActivityExchangeSettlementOrderBinding(@NonNull LinearLayout rootView, @NonNull IncludeOrderTitleBinding includeTitle, @NonNull LinearLayout llContent, @NonNull LinearLayout llAddress, @NonNull LinearLayout llAddressInfo, @NonNull TextView tvName, @NonNull TextView tvPhone, @NonNull TextView tvArea, @NonNull TextView tvAddressDetail, @NonNull LinearLayout llNoAddress, @NonNull ImageView ivGoods, @NonNull TextView tvGoodsName, @NonNull TextView tvUnitPrice, @NonNull ImageView ivMinus, @NonNull TextView tvCount, @NonNull ImageView ivAdd, @NonNull LinearLayout llViewAll, @NonNull TextView tvGoodsTotalCount, @NonNull TextView tvViewAll, @NonNull ImageView ivArrow, @NonNull LinearLayout llDetail, @NonNull TextView tvGoodsPrice, @NonNull TextView tvPostage, @NonNull TextView tvDiscount, @NonNull TextView tvCountTotal, @NonNull TextView tvActualPay, @NonNull LinearLayout clCoupon, @NonNull TextView tvVoucherTotal, @NonNull CheckBox cbVoucher, @NonNull LinearLayout clYouquan, @NonNull TextView tvTicketCount, @NonNull TextView tvTicketSelected, @NonNull LinearLayout llPayMethod, @NonNull RecyclerView rvPay, @NonNull CheckBox cbAgreement, @NonNull TextView tvAgreement, @NonNull LinearLayout llBottom, @NonNull TextView tvBottomPay, @NonNull TextView tvUnit, @NonNull TextView tvPay) {
        this.rootView = rootView;
        this.includeTitle = includeTitle;
        this.llContent = llContent;
        this.llAddress = llAddress;
        this.llAddressInfo = llAddressInfo;
        this.tvName = tvName;
        this.tvPhone = tvPhone;
        this.tvArea = tvArea;
        this.tvAddressDetail = tvAddressDetail;
        this.llNoAddress = llNoAddress;
        this.ivGoods = ivGoods;
        this.tvGoodsName = tvGoodsName;
        this.tvUnitPrice = tvUnitPrice;
        this.ivMinus = ivMinus;
        this.tvCount = tvCount;
        this.ivAdd = ivAdd;
        this.llViewAll = llViewAll;
        this.tvGoodsTotalCount = tvGoodsTotalCount;
        this.tvViewAll = tvViewAll;
        this.ivArrow = ivArrow;
        this.llDetail = llDetail;
        this.tvGoodsPrice = tvGoodsPrice;
        this.tvPostage = tvPostage;
        this.tvDiscount = tvDiscount;
        this.tvCountTotal = tvCountTotal;
        this.tvActualPay = tvActualPay;
        this.clCoupon = clCoupon;
        this.tvVoucherTotal = tvVoucherTotal;
        this.cbVoucher = cbVoucher;
        this.clYouquan = clYouquan;
        this.tvTicketCount = tvTicketCount;
        this.tvTicketSelected = tvTicketSelected;
        this.llPayMethod = llPayMethod;
        this.rvPay = rvPay;
        this.cbAgreement = cbAgreement;
        this.tvAgreement = tvAgreement;
        this.llBottom = llBottom;
        this.tvBottomPay = tvBottomPay;
        this.tvUnit = tvUnit;
        this.tvPay = tvPay;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityExchangeSettlementOrderBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityExchangeSettlementOrderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater is always told false, even when attachToParent is true; the root is added
        // afterward through addView, so true with a null parent throws.
        View root = inflater.inflate(R.layout.activity_exchange_settlement_order, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityExchangeSettlementOrderBinding bind(@NonNull View rootView) {
        int id;
        // Thirty-nine lookups each set id before searching, and a break from any of them leaves id
        // at the ID that failed. For example, a layout without tv_discount reports tv_discount and
        // never tries tv_count_total or anything after it.
        missingId: {
            id = R.id.include_title;
            View includeTitleView = ViewBindings.findChildViewById(rootView, id);
            if (includeTitleView == null) {
                break missingId;
            }
            // Bound first, so an absent include_title is reported ahead of any other missing view.
            IncludeOrderTitleBinding includeTitle = IncludeOrderTitleBinding.bind(includeTitleView);

            id = R.id.ll_content;
            // The generic return type is cast to the declared variable type. A view with this ID
            // that is not a LinearLayout throws ClassCastException instead of the missing-view
            // error.
            LinearLayout llContent = ViewBindings.findChildViewById(rootView, id);
            if (llContent == null) {
                break missingId;
            }

            id = R.id.ll_address;
            LinearLayout llAddress = ViewBindings.findChildViewById(rootView, id);
            if (llAddress == null) {
                break missingId;
            }

            id = R.id.ll_address_info;
            LinearLayout llAddressInfo = ViewBindings.findChildViewById(rootView, id);
            if (llAddressInfo == null) {
                break missingId;
            }

            id = R.id.tv_name;
            TextView tvName = ViewBindings.findChildViewById(rootView, id);
            if (tvName == null) {
                break missingId;
            }

            id = R.id.tv_phone;
            TextView tvPhone = ViewBindings.findChildViewById(rootView, id);
            if (tvPhone == null) {
                break missingId;
            }

            id = R.id.tv_area;
            TextView tvArea = ViewBindings.findChildViewById(rootView, id);
            if (tvArea == null) {
                break missingId;
            }

            id = R.id.tv_address_detail;
            TextView tvAddressDetail = ViewBindings.findChildViewById(rootView, id);
            if (tvAddressDetail == null) {
                break missingId;
            }

            // llNoAddress is required like every other view; a layout that omits it fails binding
            // outright instead of leaving the field null.
            id = R.id.ll_no_address;
            LinearLayout llNoAddress = ViewBindings.findChildViewById(rootView, id);
            if (llNoAddress == null) {
                break missingId;
            }

            id = R.id.iv_goods;
            ImageView ivGoods = ViewBindings.findChildViewById(rootView, id);
            if (ivGoods == null) {
                break missingId;
            }

            id = R.id.tv_goods_name;
            TextView tvGoodsName = ViewBindings.findChildViewById(rootView, id);
            if (tvGoodsName == null) {
                break missingId;
            }

            id = R.id.tv_unit_price;
            TextView tvUnitPrice = ViewBindings.findChildViewById(rootView, id);
            if (tvUnitPrice == null) {
                break missingId;
            }

            id = R.id.iv_minus;
            ImageView ivMinus = ViewBindings.findChildViewById(rootView, id);
            if (ivMinus == null) {
                break missingId;
            }

            // tv_count is a separate ID from tv_count_total, which is looked up later; both must
            // be present.
            id = R.id.tv_count;
            TextView tvCount = ViewBindings.findChildViewById(rootView, id);
            if (tvCount == null) {
                break missingId;
            }

            id = R.id.iv_add;
            ImageView ivAdd = ViewBindings.findChildViewById(rootView, id);
            if (ivAdd == null) {
                break missingId;
            }

            id = R.id.ll_view_all;
            LinearLayout llViewAll = ViewBindings.findChildViewById(rootView, id);
            if (llViewAll == null) {
                break missingId;
            }

            // tvGoodsTotalCount, tvViewAll and ivArrow come after llViewAll in lookup order, so a
            // missing llViewAll hides any absence among these three.
            id = R.id.tv_goods_total_count;
            TextView tvGoodsTotalCount = ViewBindings.findChildViewById(rootView, id);
            if (tvGoodsTotalCount == null) {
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

            id = R.id.ll_detail;
            LinearLayout llDetail = ViewBindings.findChildViewById(rootView, id);
            if (llDetail == null) {
                break missingId;
            }

            // The price summary views, from tv_goods_price through tv_actual_pay, are only bound
            // as TextViews; no amounts are computed here.
            id = R.id.tv_goods_price;
            TextView tvGoodsPrice = ViewBindings.findChildViewById(rootView, id);
            if (tvGoodsPrice == null) {
                break missingId;
            }

            id = R.id.tv_postage;
            TextView tvPostage = ViewBindings.findChildViewById(rootView, id);
            if (tvPostage == null) {
                break missingId;
            }

            id = R.id.tv_discount;
            TextView tvDiscount = ViewBindings.findChildViewById(rootView, id);
            if (tvDiscount == null) {
                break missingId;
            }

            id = R.id.tv_count_total;
            TextView tvCountTotal = ViewBindings.findChildViewById(rootView, id);
            if (tvCountTotal == null) {
                break missingId;
            }

            id = R.id.tv_actual_pay;
            TextView tvActualPay = ViewBindings.findChildViewById(rootView, id);
            if (tvActualPay == null) {
                break missingId;
            }

            // The cl_coupon lookup expects a LinearLayout, so changing this view's class in the
            // layout also means changing the field type.
            id = R.id.cl_coupon;
            LinearLayout clCoupon = ViewBindings.findChildViewById(rootView, id);
            if (clCoupon == null) {
                break missingId;
            }

            id = R.id.tv_voucher_total;
            TextView tvVoucherTotal = ViewBindings.findChildViewById(rootView, id);
            if (tvVoucherTotal == null) {
                break missingId;
            }

            // Because cbVoucher is typed CheckBox, cb_voucher must be a CheckBox or a subclass,
            // otherwise the assignment fails with ClassCastException. Its checked state is never
            // read or set here.
            id = R.id.cb_voucher;
            CheckBox cbVoucher = ViewBindings.findChildViewById(rootView, id);
            if (cbVoucher == null) {
                break missingId;
            }

            id = R.id.cl_youquan;
            LinearLayout clYouquan = ViewBindings.findChildViewById(rootView, id);
            if (clYouquan == null) {
                break missingId;
            }

            id = R.id.tv_ticket_count;
            TextView tvTicketCount = ViewBindings.findChildViewById(rootView, id);
            if (tvTicketCount == null) {
                break missingId;
            }

            id = R.id.tv_ticket_selected;
            TextView tvTicketSelected = ViewBindings.findChildViewById(rootView, id);
            if (tvTicketSelected == null) {
                break missingId;
            }

            id = R.id.ll_pay_method;
            LinearLayout llPayMethod = ViewBindings.findChildViewById(rootView, id);
            if (llPayMethod == null) {
                break missingId;
            }

            // rv_pay must be a RecyclerView; its items and adapter are not set up by this class.
            id = R.id.rv_pay;
            RecyclerView rvPay = ViewBindings.findChildViewById(rootView, id);
            if (rvPay == null) {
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

            // From here the bottom pay bar is bound, and all four of its views must be present for
            // the binding to exist.
            id = R.id.ll_bottom;
            LinearLayout llBottom = ViewBindings.findChildViewById(rootView, id);
            if (llBottom == null) {
                break missingId;
            }

            id = R.id.tv_bottom_pay;
            TextView tvBottomPay = ViewBindings.findChildViewById(rootView, id);
            if (tvBottomPay == null) {
                break missingId;
            }

            id = R.id.tv_unit;
            TextView tvUnit = ViewBindings.findChildViewById(rootView, id);
            if (tvUnit == null) {
                break missingId;
            }

            // tv_pay is the last ID checked, so its absence is reported only when every earlier
            // view was found.
            id = R.id.tv_pay;
            TextView tvPay = ViewBindings.findChildViewById(rootView, id);
            if (tvPay == null) {
                break missingId;
            }

            // Reached only when all thirty-nine lookups passed, so every field of the returned
            // binding is non-null.
            return new ActivityExchangeSettlementOrderBinding((LinearLayout) rootView, includeTitle, llContent, llAddress, llAddressInfo, tvName, tvPhone, tvArea, tvAddressDetail, llNoAddress, ivGoods, tvGoodsName, tvUnitPrice, ivMinus, tvCount, ivAdd, llViewAll, tvGoodsTotalCount, tvViewAll, ivArrow, llDetail, tvGoodsPrice, tvPostage, tvDiscount, tvCountTotal, tvActualPay, clCoupon, tvVoucherTotal, cbVoucher, clYouquan, tvTicketCount, tvTicketSelected, llPayMethod, rvPay, cbAgreement, tvAgreement, llBottom, tvBottomPay, tvUnit, tvPay);
        }
        // Runs only through a break. getResourceName gives the resource's full name for the
        // message, and an ID with no resource name would itself throw Resources.NotFoundException.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
