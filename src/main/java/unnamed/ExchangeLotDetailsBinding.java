/*
 * Holds typed references to the views of the activity_exchange_lot_details layout, whose root is a
 * RelativeLayout. Both inflate overloads inflate that layout and pass the root to bind. bind looks
 * up every required child by ID in a fixed order and stops at the first one it cannot find,
 * reporting that view's resource name. The public final fields are set only by the constructor.
 */
package unnamed;

import android.view.LayoutInflater;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.app.app_shop_lottery.R;
import com.youth.banner.Banner;

/**
 * bind constructs an instance only after every lookup has returned a view, so no field of a bound
 * object is null.
 */
public final class ExchangeLotDetailsBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final Banner banner;

  @NonNull
  public final ImageView imgCustomerService;

  @NonNull
  public final ImageView ivImg;

  @NonNull
  public final LinearLayout llCancel;

  @NonNull
  public final LinearLayout llCustomerService;

  @NonNull
  public final LinearLayout llGoodsDetails;

  @NonNull
  public final LinearLayout llGqxz;

  @NonNull
  public final LinearLayout llTip;

  /**
   * Typed as LinearLayout, unlike rlTitle; bind throws ClassCastException if the view with this ID
   * is of another type.
   */
  @NonNull
  public final LinearLayout rlBottom;

  @NonNull
  public final RelativeLayout rlTitle;

  @NonNull
  public final RecyclerView rvList;

  @NonNull
  public final TextView tvBz;

  @NonNull
  public final TextView tvCustomerService;

  @NonNull
  public final TextView tvLotChou;

  @NonNull
  public final TextView tvNowBuy;

  @NonNull
  public final TextView tvPage;

  @NonNull
  public final TextView tvPost;

  @NonNull
  public final TextView tvPrice;

  @NonNull
  public final TextView tvStock;

  @NonNull
  public final TextView tvTips1;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvXz;

  /**
   * Stores the views without any checks. Only bind guarantees that each one was found, so calling
   * this directly skips the missing-view check.
   */
  public ExchangeLotDetailsBinding(@NonNull RelativeLayout rootView, @NonNull Banner banner,
      @NonNull ImageView imgCustomerService, @NonNull ImageView ivImg,
      @NonNull LinearLayout llCancel, @NonNull LinearLayout llCustomerService,
      @NonNull LinearLayout llGoodsDetails, @NonNull LinearLayout llGqxz,
      @NonNull LinearLayout llTip, @NonNull LinearLayout rlBottom, @NonNull RelativeLayout rlTitle,
      @NonNull RecyclerView rvList, @NonNull TextView tvBz, @NonNull TextView tvCustomerService,
      @NonNull TextView tvLotChou, @NonNull TextView tvNowBuy, @NonNull TextView tvPage,
      @NonNull TextView tvPost, @NonNull TextView tvPrice, @NonNull TextView tvStock,
      @NonNull TextView tvTips1, @NonNull TextView tvTitle, @NonNull TextView tvXz) {
    this.rootView = rootView;
    this.banner = banner;
    this.imgCustomerService = imgCustomerService;
    this.ivImg = ivImg;
    this.llCancel = llCancel;
    this.llCustomerService = llCustomerService;
    this.llGoodsDetails = llGoodsDetails;
    this.llGqxz = llGqxz;
    this.llTip = llTip;
    this.rlBottom = rlBottom;
    this.rlTitle = rlTitle;
    this.rvList = rvList;
    this.tvBz = tvBz;
    this.tvCustomerService = tvCustomerService;
    this.tvLotChou = tvLotChou;
    this.tvNowBuy = tvNowBuy;
    this.tvPage = tvPage;
    this.tvPost = tvPost;
    this.tvPrice = tvPrice;
    this.tvStock = tvStock;
    this.tvTips1 = tvTips1;
    this.tvTitle = tvTitle;
    this.tvXz = tvXz;
  }

  /**
   * Returns the RelativeLayout root, a narrower type than the View declared by the ViewBinding
   * interface.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ExchangeLotDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root is not attached and gets no layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ExchangeLotDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false even when attaching, so the root still gets layout params generated by
    // parent. inflate then returns the inflated root rather than the parent, and bind needs that
    // root; it is added to parent by hand below.
    View root = inflater.inflate(R.layout.activity_exchange_lot_details, parent, false);
    // parent must be non-null whenever attachToParent is true, because it is dereferenced here.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ExchangeLotDetailsBinding bind(@NonNull View rootView) {
    // id always holds the ID of the lookup in progress, so after a break it names the view that
    // was not found.
    int id;
    // Each failed lookup breaks out of this labeled block to the error path after it. The block
    // ends in a return, so reaching its end means every view was found.
    missingId: {
      id = R.id.banner;
      // findChildViewById looks among rootView's descendants. When several views are absent, the
      // order of these lookups decides which one is reported.
      Banner banner = ViewBindings.findChildViewById(rootView, id);
      if (banner == null) {
        break missingId;
      }

      id = R.id.img_customer_service;
      ImageView imgCustomerService = ViewBindings.findChildViewById(rootView, id);
      if (imgCustomerService == null) {
        break missingId;
      }

      id = R.id.iv_img;
      ImageView ivImg = ViewBindings.findChildViewById(rootView, id);
      if (ivImg == null) {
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

      id = R.id.ll_goods_details;
      LinearLayout llGoodsDetails = ViewBindings.findChildViewById(rootView, id);
      if (llGoodsDetails == null) {
        break missingId;
      }

      id = R.id.ll_gqxz;
      LinearLayout llGqxz = ViewBindings.findChildViewById(rootView, id);
      if (llGqxz == null) {
        break missingId;
      }

      id = R.id.ll_tip;
      LinearLayout llTip = ViewBindings.findChildViewById(rootView, id);
      if (llTip == null) {
        break missingId;
      }

      id = R.id.rl_bottom;
      LinearLayout rlBottom = ViewBindings.findChildViewById(rootView, id);
      if (rlBottom == null) {
        break missingId;
      }

      // This ID is taken from another library's R class instead of the app's, so the title view in
      // the layout must carry that resource ID.
      id = com.lljjcoder.style.citypickerview.R.id.rl_title;
      RelativeLayout rlTitle = ViewBindings.findChildViewById(rootView, id);
      if (rlTitle == null) {
        break missingId;
      }

      id = R.id.rv_list;
      RecyclerView rvList = ViewBindings.findChildViewById(rootView, id);
      if (rvList == null) {
        break missingId;
      }

      id = R.id.tv_bz;
      TextView tvBz = ViewBindings.findChildViewById(rootView, id);
      if (tvBz == null) {
        break missingId;
      }

      id = R.id.tv_customer_service;
      TextView tvCustomerService = ViewBindings.findChildViewById(rootView, id);
      if (tvCustomerService == null) {
        break missingId;
      }

      id = R.id.tv_lot_chou;
      TextView tvLotChou = ViewBindings.findChildViewById(rootView, id);
      if (tvLotChou == null) {
        break missingId;
      }

      id = R.id.tv_now_buy;
      TextView tvNowBuy = ViewBindings.findChildViewById(rootView, id);
      if (tvNowBuy == null) {
        break missingId;
      }

      id = R.id.tv_page;
      TextView tvPage = ViewBindings.findChildViewById(rootView, id);
      if (tvPage == null) {
        break missingId;
      }

      id = R.id.tv_post;
      TextView tvPost = ViewBindings.findChildViewById(rootView, id);
      if (tvPost == null) {
        break missingId;
      }

      id = R.id.tv_price;
      TextView tvPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvPrice == null) {
        break missingId;
      }

      id = R.id.tv_stock;
      TextView tvStock = ViewBindings.findChildViewById(rootView, id);
      if (tvStock == null) {
        break missingId;
      }

      id = R.id.tv_tips1;
      TextView tvTips1 = ViewBindings.findChildViewById(rootView, id);
      if (tvTips1 == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_xz;
      TextView tvXz = ViewBindings.findChildViewById(rootView, id);
      if (tvXz == null) {
        break missingId;
      }

      // The cast throws ClassCastException if bind is given a root that is not a RelativeLayout.
      return new ExchangeLotDetailsBinding((RelativeLayout) rootView, banner, imgCustomerService,
          ivImg, llCancel, llCustomerService, llGoodsDetails, llGqxz, llTip, rlBottom, rlTitle,
          rvList, tvBz, tvCustomerService, tvLotChou, tvNowBuy, tvPage, tvPost, tvPrice, tvStock,
          tvTips1, tvTitle, tvXz);
    }
    // getResourceName turns the numeric ID into a package:id/name string, so a missing price view
    // is reported as ...:id/tv_price.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing, rather than returning null, means callers never receive a partly bound object.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
