/*
 * Holds typed references to the views of the activity_after_sales_type layout so callers avoid
 * repeated lookups. Callers get an instance through inflate, which builds the view tree and then
 * delegates to bind, or through bind on a tree that is already inflated. bind finds each required
 * child by ID and wraps two included sub-layouts in their own binding classes. It then passes
 * every result to the constructor, which only stores them. All fields are final, so a binding
 * reflects the tree it was built from and must be rebuilt for a new tree.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torvalio.dream.R;

public final class ActivityAfterSalesTypeBinding implements ViewBinding {
  /**
   * Top view of the layout; bind casts the view it is given to LinearLayout, so a root of any
   * other type fails with ClassCastException.
   */
  @NonNull
  public final LinearLayout root;

  @NonNull
  public final ConstraintLayout clExchangeGoods;

  @NonNull
  public final ConstraintLayout clRefund;

  /**
   * Binding for the child with ID cl_refund_product rather than a raw view, so the views inside
   * that child are reached through this object.
   */
  @NonNull
  public final ItemRefundProductBinding refundProductLayout;

  @NonNull
  public final ConstraintLayout clReturnGoods;

  @NonNull
  public final ConstraintLayout clSelectAfterSalesType;

  /**
   * Binding for the child with ID include; the field name does not follow that ID.
   */
  @NonNull
  public final IncludedTitleBinding includedTitle;

  @NonNull
  public final ImageView ivExchangeGoods;

  @NonNull
  public final ImageView ivExchangeGoodsArrow;

  @NonNull
  public final ImageView ivRefund;

  @NonNull
  public final ImageView ivRefundArrow;

  @NonNull
  public final ImageView ivReturnGoods;

  @NonNull
  public final ImageView ivReturnGoodsArrow;

  @NonNull
  public final TextView tvExchangeGoods;

  @NonNull
  public final TextView tvExchangeGoodsTip;

  @NonNull
  public final TextView tvRefund;

  @NonNull
  public final TextView tvRefundTip;

  @NonNull
  public final TextView tvReturnGoods;

  @NonNull
  public final TextView tvReturnGoodsTip;

  @NonNull
  public final TextView tvSelectAfterSalesType;

  /**
   * Stores the given references without any checks; bind is the path that guarantees none of them
   * is null.
   */
  public ActivityAfterSalesTypeBinding(@NonNull LinearLayout rootView,
      @NonNull ConstraintLayout clExchangeGoods, @NonNull ConstraintLayout clRefund,
      @NonNull ItemRefundProductBinding refundProductLayout,
      @NonNull ConstraintLayout clReturnGoods, @NonNull ConstraintLayout clSelectAfterSalesType,
      @NonNull IncludedTitleBinding includedTitle, @NonNull ImageView ivExchangeGoods,
      @NonNull ImageView ivExchangeGoodsArrow, @NonNull ImageView ivRefund,
      @NonNull ImageView ivRefundArrow, @NonNull ImageView ivReturnGoods,
      @NonNull ImageView ivReturnGoodsArrow, @NonNull TextView tvExchangeGoods,
      @NonNull TextView tvExchangeGoodsTip, @NonNull TextView tvRefund,
      @NonNull TextView tvRefundTip, @NonNull TextView tvReturnGoods,
      @NonNull TextView tvReturnGoodsTip, @NonNull TextView tvSelectAfterSalesType) {
    this.root = rootView;
    this.clExchangeGoods = clExchangeGoods;
    this.clRefund = clRefund;
    this.refundProductLayout = refundProductLayout;
    this.clReturnGoods = clReturnGoods;
    this.clSelectAfterSalesType = clSelectAfterSalesType;
    this.includedTitle = includedTitle;
    this.ivExchangeGoods = ivExchangeGoods;
    this.ivExchangeGoodsArrow = ivExchangeGoodsArrow;
    this.ivRefund = ivRefund;
    this.ivRefundArrow = ivRefundArrow;
    this.ivReturnGoods = ivReturnGoods;
    this.ivReturnGoodsArrow = ivReturnGoodsArrow;
    this.tvExchangeGoods = tvExchangeGoods;
    this.tvExchangeGoodsTip = tvExchangeGoodsTip;
    this.tvRefund = tvRefund;
    this.tvRefundTip = tvRefundTip;
    this.tvReturnGoods = tvReturnGoods;
    this.tvReturnGoodsTip = tvReturnGoodsTip;
    this.tvSelectAfterSalesType = tvSelectAfterSalesType;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static ActivityAfterSalesTypeBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root's layout_ attributes from the XML have no container to
    // resolve against.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAfterSalesTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, so it returns the inflated root rather than the
    // parent. Attachment, when asked for, is done afterwards by addView, so attachToParent true
    // requires a non-null parent. Passing parent here still lets the root's layout parameters be
    // built for that container.
    View root = inflater.inflate(R.layout.activity_after_sales_type, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAfterSalesTypeBinding bind(@NonNull View rootView) {
    // Looks up every required child; the first missing ID is reported by its resource name.
    int id;
    // A failed lookup breaks out of this labelled block to the throw below, with id still holding
    // the ID that failed; for example, if cl_exchange_goods is found but cl_refund is absent, id
    // equals R.id.cl_refund when the exception is built.
    missingId: {
      id = R.id.cl_exchange_goods;
      // findChildViewById searches the descendants of rootView, not rootView itself, and returns
      // null when nothing matches.
      ConstraintLayout clExchangeGoods = ViewBindings.findChildViewById(rootView, id);
      if (clExchangeGoods == null) {
        break missingId;
      }

      id = R.id.cl_refund;
      ConstraintLayout clRefund = ViewBindings.findChildViewById(rootView, id);
      if (clRefund == null) {
        break missingId;
      }

      id = R.id.cl_refund_product;
      View refundProductLayout = ViewBindings.findChildViewById(rootView, id);
      if (refundProductLayout == null) {
        break missingId;
      }
      // The sub-binding is created only after the lookup succeeds and covers the views inside the
      // found child.
      ItemRefundProductBinding binding_refundProductLayout = ItemRefundProductBinding.bind(refundProductLayout);

      id = R.id.cl_return_goods;
      ConstraintLayout clReturnGoods = ViewBindings.findChildViewById(rootView, id);
      if (clReturnGoods == null) {
        break missingId;
      }

      id = R.id.cl_select_after_sales_type;
      ConstraintLayout clSelectAfterSalesType = ViewBindings.findChildViewById(rootView, id);
      if (clSelectAfterSalesType == null) {
        break missingId;
      }

      id = R.id.include;
      View include = ViewBindings.findChildViewById(rootView, id);
      if (include == null) {
        break missingId;
      }
      // The view found under ID include is wrapped the same way, and only its binding is kept.
      IncludedTitleBinding binding_include = IncludedTitleBinding.bind(include);

      id = R.id.iv_exchange_goods;
      ImageView ivExchangeGoods = ViewBindings.findChildViewById(rootView, id);
      if (ivExchangeGoods == null) {
        break missingId;
      }

      id = R.id.iv_exchange_goods_arrow;
      ImageView ivExchangeGoodsArrow = ViewBindings.findChildViewById(rootView, id);
      if (ivExchangeGoodsArrow == null) {
        break missingId;
      }

      id = R.id.iv_refund;
      ImageView ivRefund = ViewBindings.findChildViewById(rootView, id);
      if (ivRefund == null) {
        break missingId;
      }

      id = R.id.iv_refund_arrow;
      ImageView ivRefundArrow = ViewBindings.findChildViewById(rootView, id);
      if (ivRefundArrow == null) {
        break missingId;
      }

      id = R.id.iv_return_goods;
      ImageView ivReturnGoods = ViewBindings.findChildViewById(rootView, id);
      if (ivReturnGoods == null) {
        break missingId;
      }

      id = R.id.iv_return_goods_arrow;
      ImageView ivReturnGoodsArrow = ViewBindings.findChildViewById(rootView, id);
      if (ivReturnGoodsArrow == null) {
        break missingId;
      }

      id = R.id.tv_exchange_goods;
      TextView tvExchangeGoods = ViewBindings.findChildViewById(rootView, id);
      if (tvExchangeGoods == null) {
        break missingId;
      }

      id = R.id.tv_exchange_goods_tip;
      TextView tvExchangeGoodsTip = ViewBindings.findChildViewById(rootView, id);
      if (tvExchangeGoodsTip == null) {
        break missingId;
      }

      id = R.id.tv_refund;
      TextView tvRefund = ViewBindings.findChildViewById(rootView, id);
      if (tvRefund == null) {
        break missingId;
      }

      id = R.id.tv_refund_tip;
      TextView tvRefundTip = ViewBindings.findChildViewById(rootView, id);
      if (tvRefundTip == null) {
        break missingId;
      }

      id = R.id.tv_return_goods;
      TextView tvReturnGoods = ViewBindings.findChildViewById(rootView, id);
      if (tvReturnGoods == null) {
        break missingId;
      }

      id = R.id.tv_return_goods_tip;
      TextView tvReturnGoodsTip = ViewBindings.findChildViewById(rootView, id);
      if (tvReturnGoodsTip == null) {
        break missingId;
      }

      id = R.id.tv_select_after_sales_type;
      TextView tvSelectAfterSalesType = ViewBindings.findChildViewById(rootView, id);
      if (tvSelectAfterSalesType == null) {
        break missingId;
      }

      // Reached only when every lookup above found a view; the arguments must follow the
      // constructor's parameter order.
      return new ActivityAfterSalesTypeBinding((LinearLayout) rootView, clExchangeGoods, clRefund,
          binding_refundProductLayout, clReturnGoods, clSelectAfterSalesType, binding_include,
          ivExchangeGoods, ivExchangeGoodsArrow, ivRefund, ivRefundArrow, ivReturnGoods,
          ivReturnGoodsArrow, tvExchangeGoods, tvExchangeGoodsTip, tvRefund, tvRefundTip,
          tvReturnGoods, tvReturnGoodsTip, tvSelectAfterSalesType);
    }
    // getResourceName turns the numeric ID back into its package:type/name form for the message.
    throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
  }
}
