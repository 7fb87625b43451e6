/*
 * Holds direct references to the views of the fragment_mine layout, so callers avoid repeated
 * lookups. The inflate overloads create the view tree and pass it to bind. bind finds each
 * required child by ID and hands them all to the constructor. bind can also wrap a tree that was
 * inflated elsewhere. After construction the object only exposes the stored references and the
 * root.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.app.apackage.utils.recycler_view.MyRecyclerView;
import com.torvalio.dream.R;

/**
 * Every field is final and is set once by the constructor, which bind calls only after each child
 * lookup has succeeded, so none is null when the binding comes from bind.
 */
public final class FragmentMineBinding implements ViewBinding {
  /**
   * The layout's root, which bind casts to RelativeLayout, so the layout's top element must be
   * one.
   */
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final ConstraintLayout clLayout;

  @NonNull
  public final RelativeLayout imgCard;

  @NonNull
  public final ImageView ivArrow;

  @NonNull
  public final ImageView ivEye;

  @NonNull
  public final ImageView ivGold;

  @NonNull
  public final LinearLayout llByq;

  @NonNull
  public final LinearLayout llPoints;

  @NonNull
  public final LinearLayout llVoucher;

  @NonNull
  public final NestedScrollView nsScroll;

  @NonNull
  public final RelativeLayout rlEye;

  @NonNull
  public final RelativeLayout rlOrder;

  @NonNull
  public final RelativeLayout rlTop;

  @NonNull
  public final RelativeLayout rlUser;

  /**
   * Typed as the app's own recycler subclass, so the view declared under rv_util must be that
   * class or bind fails when assigning it.
   */
  @NonNull
  public final MyRecyclerView rvUtil;

  @NonNull
  public final RelativeLayout setFocus;

  @NonNull
  public final TextView tvByq;

  @NonNull
  public final TextView tvLogin;

  @NonNull
  public final TextView tvMoney;

  @NonNull
  public final TextView tvMoneyLabel;

  @NonNull
  public final TextView tvPoints;

  @NonNull
  public final TextView tvVoucher;

  @NonNull
  public final TextView userId;

  @NonNull
  public final TextView userName;

  @NonNull
  public final ImageView userProfilePicture;

  /**
   * Stores the views as given without checking them; bind is the path that guarantees they are
   * present.
   */
  public FragmentMineBinding(@NonNull RelativeLayout rootView, @NonNull ConstraintLayout clLayout,
      @NonNull RelativeLayout imgCard, @NonNull ImageView ivArrow, @NonNull ImageView ivEye,
      @NonNull ImageView ivGold, @NonNull LinearLayout llByq, @NonNull LinearLayout llPoints,
      @NonNull LinearLayout llVoucher, @NonNull NestedScrollView nsScroll,
      @NonNull RelativeLayout rlEye, @NonNull RelativeLayout rlOrder, @NonNull RelativeLayout rlTop,
      @NonNull RelativeLayout rlUser, @NonNull MyRecyclerView rvUtil,
      @NonNull RelativeLayout setFocus, @NonNull TextView tvByq, @NonNull TextView tvLogin,
      @NonNull TextView tvMoney, @NonNull TextView tvMoneyLabel, @NonNull TextView tvPoints,
      @NonNull TextView tvVoucher, @NonNull TextView userId, @NonNull TextView userName,
      @NonNull ImageView userProfilePicture) {
    this.rootView = rootView;
    this.clLayout = clLayout;
    this.imgCard = imgCard;
    this.ivArrow = ivArrow;
    this.ivEye = ivEye;
    this.ivGold = ivGold;
    this.llByq = llByq;
    this.llPoints = llPoints;
    this.llVoucher = llVoucher;
    this.nsScroll = nsScroll;
    this.rlEye = rlEye;
    this.rlOrder = rlOrder;
    this.rlTop = rlTop;
    this.rlUser = rlUser;
    this.rvUtil = rvUtil;
    this.setFocus = setFocus;
    this.tvByq = tvByq;
    this.tvLogin = tvLogin;
    this.tvMoney = tvMoney;
    this.tvMoneyLabel = tvMoneyLabel;
    this.tvPoints = tvPoints;
    this.tvVoucher = tvVoucher;
    this.userId = userId;
    this.userName = userName;
    this.userProfilePicture = userProfilePicture;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    // Returns the same view that was passed to bind, which is the view a caller would use as the
    // screen's content.
    return rootView;
  }

  @NonNull
  public static FragmentMineBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so nothing is attached and the root's layout parameters are not
    // resolved against any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates without attaching and adds the view afterwards, so the returned binding
    // wraps the layout's own root rather than the parent. Passing the parent still lets the root's
    // layout parameters be generated for it.
    View root = inflater.inflate(R.layout.fragment_mine, parent, false);
    if (attachToParent) {
      // A non-null parent is required whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMineBinding bind(@NonNull View rootView) {
    // Every required child must be present; the first missing one is reported by its resource name.
    int id;
    // Every failed lookup jumps out of this labeled block to the shared error path. id always
    // holds the ID being looked up, so after a break it names the missing view.
    missingId: {
      id = R.id.cl_layout;
      // Searches the root's descendants for this ID; a view of a different type at this ID fails
      // the assignment with a cast error rather than yielding null.
      ConstraintLayout clLayout = ViewBindings.findChildViewById(rootView, id);
      if (clLayout == null) {
        break missingId;
      }

      id = R.id.img_card;
      RelativeLayout imgCard = ViewBindings.findChildViewById(rootView, id);
      if (imgCard == null) {
        break missingId;
      }

      id = R.id.iv_arrow;
      ImageView ivArrow = ViewBindings.findChildViewById(rootView, id);
      if (ivArrow == null) {
        break missingId;
      }

      id = R.id.iv_eye;
      ImageView ivEye = ViewBindings.findChildViewById(rootView, id);
      if (ivEye == null) {
        break missingId;
      }

      id = R.id.iv_gold;
      ImageView ivGold = ViewBindings.findChildViewById(rootView, id);
      if (ivGold == null) {
        break missingId;
      }

      id = R.id.ll_byq;
      LinearLayout llByq = ViewBindings.findChildViewById(rootView, id);
      if (llByq == null) {
        break missingId;
      }

      id = R.id.ll_points;
      LinearLayout llPoints = ViewBindings.findChildViewById(rootView, id);
      if (llPoints == null) {
        break missingId;
      }

      id = R.id.ll_voucher;
      LinearLayout llVoucher = ViewBindings.findChildViewById(rootView, id);
      if (llVoucher == null) {
        break missingId;
      }

      id = R.id.ns_scroll;
      NestedScrollView nsScroll = ViewBindings.findChildViewById(rootView, id);
      if (nsScroll == null) {
        break missingId;
      }

      id = R.id.rl_eye;
      RelativeLayout rlEye = ViewBindings.findChildViewById(rootView, id);
      if (rlEye == null) {
        break missingId;
      }

      id = R.id.rl_order;
      RelativeLayout rlOrder = ViewBindings.findChildViewById(rootView, id);
      if (rlOrder == null) {
        break missingId;
      }

      id = R.id.rl_top;
      RelativeLayout rlTop = ViewBindings.findChildViewById(rootView, id);
      if (rlTop == null) {
        break missingId;
      }

      id = R.id.rl_user;
      RelativeLayout rlUser = ViewBindings.findChildViewById(rootView, id);
      if (rlUser == null) {
        break missingId;
      }

      id = R.id.rv_util;
      MyRecyclerView rvUtil = ViewBindings.findChildViewById(rootView, id);
      if (rvUtil == null) {
        break missingId;
      }

      id = R.id.set_focus;
      RelativeLayout setFocus = ViewBindings.findChildViewById(rootView, id);
      if (setFocus == null) {
        break missingId;
      }

      id = R.id.tv_byq;
      TextView tvByq = ViewBindings.findChildViewById(rootView, id);
      if (tvByq == null) {
        break missingId;
      }

      id = R.id.tv_login;
      TextView tvLogin = ViewBindings.findChildViewById(rootView, id);
      if (tvLogin == null) {
        break missingId;
      }

      id = R.id.tv_money;
      TextView tvMoney = ViewBindings.findChildViewById(rootView, id);
      if (tvMoney == null) {
        break missingId;
      }

      id = R.id.tv_money_label;
      TextView tvMoneyLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvMoneyLabel == null) {
        break missingId;
      }

      id = R.id.tv_points;
      TextView tvPoints = ViewBindings.findChildViewById(rootView, id);
      if (tvPoints == null) {
        break missingId;
      }

      id = R.id.tv_voucher;
      TextView tvVoucher = ViewBindings.findChildViewById(rootView, id);
      if (tvVoucher == null) {
        break missingId;
      }

      id = R.id.user_id;
      TextView userId = ViewBindings.findChildViewById(rootView, id);
      if (userId == null) {
        break missingId;
      }

      id = R.id.user_name;
      TextView userName = ViewBindings.findChildViewById(rootView, id);
      if (userName == null) {
        break missingId;
      }

      // This is the last required view, so getting past this check means all twenty-four children
      // were found.
      id = R.id.userProfilePicture;
      ImageView userProfilePicture = ViewBindings.findChildViewById(rootView, id);
      if (userProfilePicture == null) {
        break missingId;
      }

      // The cast throws if the root is not a RelativeLayout, even when every child was found.
      return new FragmentMineBinding((RelativeLayout) rootView, clLayout, imgCard, ivArrow, ivEye,
          ivGold, llByq, llPoints, llVoucher, nsScroll, rlEye, rlOrder, rlTop, rlUser, rvUtil,
          setFocus, tvByq, tvLogin, tvMoney, tvMoneyLabel, tvPoints, tvVoucher, userId, userName,
          userProfilePicture);
    }
    // Reached only through a break, and turns the numeric ID into its resource name in the
    // package:id/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Reports the absence as a NullPointerException, so callers see the same exception type as a
    // null dereference, with the view's name attached.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
