/*
 * Turns the lottery-order checkout layout into one object of typed view handles: the included
 * order title, the address block with name, phone and area texts, the goods image, description,
 * price and count, a view-all row, a more block, voucher and pay amounts, a coupon block with
 * voucher total and checkbox, a pay-type list, an agreement checkbox with its text, and the bottom
 * pay amount, unit and pay button. inflate reads the layout and passes its root to bind, which
 * finds each view by id in one fixed order and fails on the first absent one. Only when every
 * lookup succeeds is the holder built, so callers can read all the public final fields without
 * null checks. getRoot returns the view the screen sets as its content.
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
 * Typed handles to the views in R.layout.activity_shop_lottery_order.
 */
public final class ActivityShopLotteryOrderBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    /**
     * A binding for the included title layout, not a View; its own handles are reached through it,
     * and its root view through its getRoot.
     */
    @NonNull
    public final IncludeOrderTitleBinding titleBar;

    /**
     * The address block is a container; the name, phone and area texts are separate fields, looked
     * up from rootView directly rather than through llAddress.
     */
    @NonNull
    public final LinearLayout llAddress;

    @NonNull
    public final TextView tvUsername;

    @NonNull
    public final TextView tvPhone;

    @NonNull
    public final TextView tvAreaName;

    @NonNull
    public final TextView tvAreaDetail;

    @NonNull
    public final ImageView ivGoods;

    @NonNull
    public final TextView tvDescribe;

    @NonNull
    public final TextView tvPriceLabel;

    /**
     * tvPriceLabel and tvPrice are separate TextViews, so the label and the figure are set
     * independently.
     */
    @NonNull
    public final TextView tvPrice;

    @NonNull
    public final TextView tvCount;

    /**
     * llViewAll, tvViewAll and ivArrow are three handles, the row container and the two views
     * listed after it, each looked up by its own id.
     */
    @NonNull
    public final LinearLayout llViewAll;

    @NonNull
    public final TextView tvViewAll;

    @NonNull
    public final ImageView ivArrow;

    @NonNull
    public final LinearLayout llMore;

    @NonNull
    public final TextView tvVoucherAmount;

    @NonNull
    public final TextView tvPayAmount;

    /**
     * Typed as a LinearLayout, so code must treat it as one whatever its name suggests; a cast to
     * another layout class would fail.
     */
    @NonNull
    public final LinearLayout clCoupon;

    @NonNull
    public final TextView tvVoucherTotal;

    /**
     * A CheckBox; this binding sets no checked state or listener on it, so its state is whatever
     * the layout declares until screen code changes it.
     */
    @NonNull
    public final CheckBox cbVoucher;

    @NonNull
    public final LinearLayout llPayType;

    /**
     * The pay-type list is a RecyclerView; the binding gives no adapter or layout manager, so
     * these must be set before it shows rows.
     */
    @NonNull
    public final RecyclerView rvPayType;

    /**
     * The agreement checkbox and tvAgreement are separate views, so ticking the box and any action
     * on the text are wired separately.
     */
    @NonNull
    public final CheckBox cbAgreement;

    @NonNull
    public final TextView tvAgreement;

    @NonNull
    public final TextView tvBottomPayAmount;

    @NonNull
    public final TextView tvUnit;

    @NonNull
    public final TextView tvPay;

    /**
     * Only bind calls this, passing each view it has just found, in the same order as the fields;
     * keeping that order matters as many parameters share the TextView type and a swap would not
     * fail to compile.
     */
    public ActivityShopLotteryOrderBinding(@NonNull LinearLayout rootView, @NonNull IncludeOrderTitleBinding titleBar, @NonNull LinearLayout llAddress, @NonNull TextView tvUsername, @NonNull TextView tvPhone, @NonNull TextView tvAreaName, @NonNull TextView tvAreaDetail, @NonNull ImageView ivGoods, @NonNull TextView tvDescribe, @NonNull TextView tvPriceLabel, @NonNull TextView tvPrice, @NonNull TextView tvCount, @NonNull LinearLayout llViewAll, @NonNull TextView tvViewAll, @NonNull ImageView ivArrow, @NonNull LinearLayout llMore, @NonNull TextView tvVoucherAmount, @NonNull TextView tvPayAmount, @NonNull LinearLayout clCoupon, @NonNull TextView tvVoucherTotal, @NonNull CheckBox cbVoucher, @NonNull LinearLayout llPayType, @NonNull RecyclerView rvPayType, @NonNull CheckBox cbAgreement, @NonNull TextView tvAgreement, @NonNull TextView tvBottomPayAmount, @NonNull TextView tvUnit, @NonNull TextView tvPay) {
        this.rootView = rootView;
        this.titleBar = titleBar;
        this.llAddress = llAddress;
        this.tvUsername = tvUsername;
        this.tvPhone = tvPhone;
        this.tvAreaName = tvAreaName;
        this.tvAreaDetail = tvAreaDetail;
        this.ivGoods = ivGoods;
        this.tvDescribe = tvDescribe;
        this.tvPriceLabel = tvPriceLabel;
        this.tvPrice = tvPrice;
        this.tvCount = tvCount;
        this.llViewAll = llViewAll;
        this.tvViewAll = tvViewAll;
        this.ivArrow = ivArrow;
        this.llMore = llMore;
        this.tvVoucherAmount = tvVoucherAmount;
        this.tvPayAmount = tvPayAmount;
        this.clCoupon = clCoupon;
        this.tvVoucherTotal = tvVoucherTotal;
        this.cbVoucher = cbVoucher;
        this.llPayType = llPayType;
        this.rvPayType = rvPayType;
        this.cbAgreement = cbAgreement;
        this.tvAgreement = tvAgreement;
        this.tvBottomPayAmount = tvBottomPayAmount;
        this.tvUnit = tvUnit;
        this.tvPay = tvPay;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityShopLotteryOrderBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent and no attaching, so the root gets no layout params from a
        // parent.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityShopLotteryOrderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater never attaches, so it returns the layout's root rather than parent, which
        // is what bind must receive.
        View root = inflater.inflate(R.layout.activity_shop_lottery_order, parent, false);
        // attachToParent true needs a non-null parent, since addView is called on it.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityShopLotteryOrderBinding bind(@NonNull View rootView) {
        int id;
        // id is updated before each lookup, so when any break runs it holds exactly the id that
        // was not found.
        missingId: {
            id = R.id.title_bar;
            // findChildViewById searches only rootView's descendants, child by child, so the root
            // itself is never matched, and if two descendants share an id the one under the
            // earlier child wins.
            View titleBarView = ViewBindings.findChildViewById(rootView, id);
            if (titleBarView == null) {
                break missingId;
            }
            // IncludeOrderTitleBinding.bind runs on the include's view before the address lookups,
            // so it builds the title's handles from that view before any later view here is
            // checked.
            IncludeOrderTitleBinding titleBar = IncludeOrderTitleBinding.bind(titleBarView);

            id = R.id.ll_address;
            LinearLayout llAddress = ViewBindings.findChildViewById(rootView, id);
            if (llAddress == null) {
                break missingId;
            }

            id = R.id.tv_username;
            TextView tvUsername = ViewBindings.findChildViewById(rootView, id);
            if (tvUsername == null) {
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

            id = R.id.tv_area_detail;
            TextView tvAreaDetail = ViewBindings.findChildViewById(rootView, id);
            if (tvAreaDetail == null) {
                break missingId;
            }

            id = R.id.iv_goods;
            ImageView ivGoods = ViewBindings.findChildViewById(rootView, id);
            if (ivGoods == null) {
                break missingId;
            }

            id = R.id.tv_describe;
            TextView tvDescribe = ViewBindings.findChildViewById(rootView, id);
            if (tvDescribe == null) {
                break missingId;
            }

            id = R.id.tv_price_label;
            TextView tvPriceLabel = ViewBindings.findChildViewById(rootView, id);
            if (tvPriceLabel == null) {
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

            // The view-all row and its text and arrow are looked up one after another; if the
            // layout lacks any of them the error names that first missing one.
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

            id = R.id.ll_more;
            LinearLayout llMore = ViewBindings.findChildViewById(rootView, id);
            if (llMore == null) {
                break missingId;
            }

            id = R.id.tv_voucher_amount;
            TextView tvVoucherAmount = ViewBindings.findChildViewById(rootView, id);
            if (tvVoucherAmount == null) {
                break missingId;
            }

            id = R.id.tv_pay_amount;
            TextView tvPayAmount = ViewBindings.findChildViewById(rootView, id);
            if (tvPayAmount == null) {
                break missingId;
            }

            // cl_coupon must be a LinearLayout in the layout XML, as the generic lookup result is
            // assigned to a LinearLayout variable.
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

            id = R.id.cb_voucher;
            CheckBox cbVoucher = ViewBindings.findChildViewById(rootView, id);
            if (cbVoucher == null) {
                break missingId;
            }

            id = R.id.ll_pay_type;
            LinearLayout llPayType = ViewBindings.findChildViewById(rootView, id);
            if (llPayType == null) {
                break missingId;
            }

            // The lookup order follows the field order, so which id an error names depends on this
            // order when several views are missing at once.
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

            id = R.id.tv_bottom_pay_amount;
            TextView tvBottomPayAmount = ViewBindings.findChildViewById(rootView, id);
            if (tvBottomPayAmount == null) {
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

            // The root must be a LinearLayout, or this cast throws ClassCastException even though
            // every child lookup passed.
            return new ActivityShopLotteryOrderBinding((LinearLayout) rootView, titleBar, llAddress, tvUsername, tvPhone, tvAreaName, tvAreaDetail, ivGoods, tvDescribe, tvPriceLabel, tvPrice, tvCount, llViewAll, tvViewAll, ivArrow, llMore, tvVoucherAmount, tvPayAmount, clCoupon, tvVoucherTotal, cbVoucher, llPayType, rvPayType, cbAgreement, tvAgreement, tvBottomPayAmount, tvUnit, tvPay);
        }
        // For example, if tv_unit were absent, id is R.id.tv_unit and the message ends with its
        // name in package:id/tv_unit form; getResourceName is called only on this failure path.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
