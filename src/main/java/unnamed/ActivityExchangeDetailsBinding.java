/*
 * Binds the activity_exchange_details layout: a title bar, a Banner, several TextViews,
 * LinearLayout sections, an ImageView and a RecyclerView of images. inflate creates the view tree,
 * and bind resolves fifteen child views beneath the root in a fixed order, keeping them in one
 * holder whose fields are final. Unlike the other bindings here, the title bar is kept as a plain
 * View rather than a nested binding, so its inner views are neither checked nor exposed. The first
 * ID not found ends binding with a NullPointerException naming that ID.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.app.app_shop_lottery.R;
import com.youth.banner.Banner;

/**
 * Typed handles to the views in R.layout.activity_exchange_details.
 */
public final class ActivityExchangeDetailsBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    /**
     * Raw View for the title bar; callers must look up its children themselves.
     */
    @NonNull
    public final View titleBar;

    /**
     * Typed through the generic lookup, so the view at R.id.banner must be a Banner or a subclass
     * of it.
     */
    @NonNull
    public final Banner banner;

    @NonNull
    public final TextView tvPage;

    @NonNull
    public final TextView tvPrice;

    @NonNull
    public final TextView tvGoodsName;

    @NonNull
    public final TextView tvCount;

    @NonNull
    public final TextView tvPostage;

    @NonNull
    public final LinearLayout llPurchase;

    @NonNull
    public final LinearLayout llGqxz;

    @NonNull
    public final ImageView ivImg;

    @NonNull
    public final LinearLayout llGoodsDetails;

    @NonNull
    public final RecyclerView rvImages;

    @NonNull
    public final LinearLayout llCancel;

    @NonNull
    public final LinearLayout llCustomerService;

    @NonNull
    public final TextView tvNowBuy;

    /**
     * All fields are final and set only here, so a binding's references never change after bind
     * returns.
     */
    public ActivityExchangeDetailsBinding(@NonNull LinearLayout rootView, @NonNull View titleBar, @NonNull Banner banner, @NonNull TextView tvPage, @NonNull TextView tvPrice, @NonNull TextView tvGoodsName, @NonNull TextView tvCount, @NonNull TextView tvPostage, @NonNull LinearLayout llPurchase, @NonNull LinearLayout llGqxz, @NonNull ImageView ivImg, @NonNull LinearLayout llGoodsDetails, @NonNull RecyclerView rvImages, @NonNull LinearLayout llCancel, @NonNull LinearLayout llCustomerService, @NonNull TextView tvNowBuy) {
        this.rootView = rootView;
        this.titleBar = titleBar;
        this.banner = banner;
        this.tvPage = tvPage;
        this.tvPrice = tvPrice;
        this.tvGoodsName = tvGoodsName;
        this.tvCount = tvCount;
        this.tvPostage = tvPostage;
        this.llPurchase = llPurchase;
        this.llGqxz = llGqxz;
        this.ivImg = ivImg;
        this.llGoodsDetails = llGoodsDetails;
        this.rvImages = rvImages;
        this.llCancel = llCancel;
        this.llCustomerService = llCustomerService;
        this.tvNowBuy = tvNowBuy;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityExchangeDetailsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityExchangeDetailsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing parent with attach false gives the root layout parameters derived from the
        // parent, while the flag alone decides whether to attach.
        View root = inflater.inflate(R.layout.activity_exchange_details, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityExchangeDetailsBinding bind(@NonNull View rootView) {
        int id;
        // Each lookup first stores its ID in id, so a break from any check leaves id at the
        // missing view. For example, with no tv_postage the message ends in tv_postage and the
        // later lookups are skipped.
        missingId: {
            id = R.id.title_bar;
            // Kept as found, with no nested bind call, so nothing inside the title bar is required
            // by this binding.
            View titleBar = ViewBindings.findChildViewById(rootView, id);
            if (titleBar == null) {
                break missingId;
            }

            id = R.id.banner;
            Banner banner = ViewBindings.findChildViewById(rootView, id);
            if (banner == null) {
                break missingId;
            }

            id = R.id.tv_page;
            TextView tvPage = ViewBindings.findChildViewById(rootView, id);
            if (tvPage == null) {
                break missingId;
            }

            id = R.id.tv_price;
            TextView tvPrice = ViewBindings.findChildViewById(rootView, id);
            if (tvPrice == null) {
                break missingId;
            }

            id = R.id.tv_goods_name;
            TextView tvGoodsName = ViewBindings.findChildViewById(rootView, id);
            if (tvGoodsName == null) {
                break missingId;
            }

            id = R.id.tv_count;
            TextView tvCount = ViewBindings.findChildViewById(rootView, id);
            if (tvCount == null) {
                break missingId;
            }

            id = R.id.tv_postage;
            TextView tvPostage = ViewBindings.findChildViewById(rootView, id);
            if (tvPostage == null) {
                break missingId;
            }

            id = R.id.ll_purchase;
            LinearLayout llPurchase = ViewBindings.findChildViewById(rootView, id);
            if (llPurchase == null) {
                break missingId;
            }

            id = R.id.ll_gqxz;
            LinearLayout llGqxz = ViewBindings.findChildViewById(rootView, id);
            if (llGqxz == null) {
                break missingId;
            }

            id = R.id.iv_img;
            ImageView ivImg = ViewBindings.findChildViewById(rootView, id);
            if (ivImg == null) {
                break missingId;
            }

            id = R.id.ll_goods_details;
            LinearLayout llGoodsDetails = ViewBindings.findChildViewById(rootView, id);
            if (llGoodsDetails == null) {
                break missingId;
            }

            id = R.id.rv_images;
            // rv_images only has to exist; its adapter and layout manager are not touched by this
            // class.
            RecyclerView rvImages = ViewBindings.findChildViewById(rootView, id);
            if (rvImages == null) {
                break missingId;
            }

            id = R.id.ll_cancel;
            LinearLayout llCancel = ViewBindings.findChildViewById(rootView, id);
            if (llCancel == null) {
                break missingId;
            }

            id = R.id.ll_customer_service;
            LinearLayout llCustomerService = ViewBindings.findChildViewById(rootView, id);
            if (llCustomerService == null) {
                break missingId;
            }

            // tv_now_buy is the final lookup, so its absence is reported only when all fourteen
            // earlier views were found.
            id = R.id.tv_now_buy;
            TextView tvNowBuy = ViewBindings.findChildViewById(rootView, id);
            if (tvNowBuy == null) {
                break missingId;
            }

            // Arguments follow the constructor's parameter order exactly. Swapping two views of
            // the same type, such as two TextViews, would still compile but put views in the wrong
            // fields.
            return new ActivityExchangeDetailsBinding((LinearLayout) rootView, titleBar, banner, tvPage, tvPrice, tvGoodsName, tvCount, tvPostage, llPurchase, llGqxz, ivImg, llGoodsDetails, rvImages, llCancel, llCustomerService, tvNowBuy);
        }
        // Reached only through a break, so id here is always one of the fifteen IDs above.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
