/*
 * Holds typed references to the views of the activity_one_reward_settlement_order layout. These
 * are a title bar with a back icon; text for the activity name, count, price, description and
 * total; a pay-type group with balance, wechat and alipay rows; and the pay text. inflate creates
 * the layout and delegates to bind, which finds all twelve children by id beneath the root and
 * passes them, with the root, to the constructor. Nothing is looked up again after construction,
 * and a missing id stops binding with an exception that names it.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.app.onereward.R;

/**
 * Typed handles to the views in R.layout.activity_one_reward_settlement_order.
 */
public final class ActivityOneRewardSettlementOrderBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final LinearLayout titleBar;

    @NonNull
    public final ImageView imgBack;

    @NonNull
    public final TextView tvActivityName;

    @NonNull
    public final TextView tvCount;

    @NonNull
    public final TextView tvPrice;

    @NonNull
    public final TextView tvDescribe;

    @NonNull
    public final LinearLayout llPayType;

    /**
     * The three payment rows are typed LinearLayout. bind assigns each lookup to that type, so a
     * view of another class under one of these ids throws ClassCastException.
     */
    @NonNull
    public final LinearLayout rlBalance;

    @NonNull
    public final LinearLayout rlWechat;

    @NonNull
    public final LinearLayout rlAlipay;

    @NonNull
    public final TextView tvTotal;

    @NonNull
    public final TextView tvPay;

    /**
     * Assigns references only, so any caller other than bind must supply views that are already
     * non-null.
     */
    public ActivityOneRewardSettlementOrderBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout titleBar, @NonNull ImageView imgBack, @NonNull TextView tvActivityName, @NonNull TextView tvCount, @NonNull TextView tvPrice, @NonNull TextView tvDescribe, @NonNull LinearLayout llPayType, @NonNull LinearLayout rlBalance, @NonNull LinearLayout rlWechat, @NonNull LinearLayout rlAlipay, @NonNull TextView tvTotal, @NonNull TextView tvPay) {
        this.rootView = rootView;
        this.titleBar = titleBar;
        this.imgBack = imgBack;
        this.tvActivityName = tvActivityName;
        this.tvCount = tvCount;
        this.tvPrice = tvPrice;
        this.tvDescribe = tvDescribe;
        this.llPayType = llPayType;
        this.rlBalance = rlBalance;
        this.rlWechat = rlWechat;
        this.rlAlipay = rlAlipay;
        this.tvTotal = tvTotal;
        this.tvPay = tvPay;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityOneRewardSettlementOrderBinding inflate(@NonNull LayoutInflater inflater) {
        // Shorthand for inflating detached from any parent.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityOneRewardSettlementOrderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with the parent but attachToParent false returns the layout's own root, with
        // params from parent, instead of parent itself; bind must receive that root. The optional
        // attach follows and needs parent to be non-null when the flag is true.
        View root = inflater.inflate(R.layout.activity_one_reward_settlement_order, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityOneRewardSettlementOrderBinding bind(@NonNull View rootView) {
        int id;
        // id is reassigned before each lookup so that, on break, it holds the first id not found
        // under the root.
        missingId: {
            id = R.id.title_bar;
            // findChildViewById returns null when no view below rootView carries the id, and that
            // null is the signal to break.
            LinearLayout titleBar = ViewBindings.findChildViewById(rootView, id);
            if (titleBar == null) {
                break missingId;
            }

            id = R.id.img_back;
            ImageView imgBack = ViewBindings.findChildViewById(rootView, id);
            if (imgBack == null) {
                break missingId;
            }

            id = R.id.tv_activity_name;
            TextView tvActivityName = ViewBindings.findChildViewById(rootView, id);
            if (tvActivityName == null) {
                break missingId;
            }

            id = R.id.tv_count;
            TextView tvCount = ViewBindings.findChildViewById(rootView, id);
            if (tvCount == null) {
                break missingId;
            }

            id = R.id.tv_price;
            TextView tvPrice = ViewBindings.findChildViewById(rootView, id);
            if (tvPrice == null) {
                break missingId;
            }

            id = R.id.tv_describe;
            TextView tvDescribe = ViewBindings.findChildViewById(rootView, id);
            if (tvDescribe == null) {
                break missingId;
            }

            id = R.id.ll_pay_type;
            LinearLayout llPayType = ViewBindings.findChildViewById(rootView, id);
            if (llPayType == null) {
                break missingId;
            }

            // Example: if rl_balance is absent, seven lookups succeed, break leaves id equal to
            // R.id.rl_balance, and the message names id/rl_balance. The ids after it are never
            // checked.
            id = R.id.rl_balance;
            LinearLayout rlBalance = ViewBindings.findChildViewById(rootView, id);
            if (rlBalance == null) {
                break missingId;
            }

            id = R.id.rl_wechat;
            LinearLayout rlWechat = ViewBindings.findChildViewById(rootView, id);
            if (rlWechat == null) {
                break missingId;
            }

            id = R.id.rl_alipay;
            LinearLayout rlAlipay = ViewBindings.findChildViewById(rootView, id);
            if (rlAlipay == null) {
                break missingId;
            }

            id = R.id.tv_total;
            TextView tvTotal = ViewBindings.findChildViewById(rootView, id);
            if (tvTotal == null) {
                break missingId;
            }

            id = R.id.tv_pay;
            TextView tvPay = ViewBindings.findChildViewById(rootView, id);
            if (tvPay == null) {
                break missingId;
            }

            // The root itself is cast rather than found, so it must be a LinearLayout.
            return new ActivityOneRewardSettlementOrderBinding((LinearLayout) rootView, titleBar, imgBack, tvActivityName, tvCount, tvPrice, tvDescribe, llPayType, rlBalance, rlWechat, rlAlipay, tvTotal, tvPay);
        }
        // Converts the id to its package:type/name string for the message. Binding fails with a
        // NullPointerException instead of returning a partly filled object.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
