/*
 * Holds typed references to the views of the fragment_market1 layout so callers reach them without
 * repeated lookups. A binding comes from inflate, which inflates the layout and passes its root to
 * bind, or from bind directly on an already inflated root. bind looks up each required id under
 * the root in a fixed order, then either builds the binding from all of them or throws, naming the
 * first id it could not find. Every field is final and set once in the constructor, and the root
 * must be a ConstraintLayout.
 */
package unnamed;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.app.apackage.utils.recycler_view.MyRecyclerView;
import com.torvalio.dream.R;
import com.torvalio.dream.main.custom.DanMuLayout;
import com.youth.banner.Banner;

public final class FragmentMarket1Binding implements ViewBinding {
  /**
   * The layout's top view as passed to bind; it is not looked up by id and is what getRoot
   * returns.
   */
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final Banner banner;

  @NonNull
  public final RelativeLayout cdvBanner;

  /**
   * Also exposed through getIvDanmu, which returns this same instance.
   */
  @NonNull
  public final DanMuLayout clDanmu;

  @NonNull
  public final ImageView homeBgIcon14;

  @NonNull
  public final ImageView imgFa;

  @NonNull
  public final ImageView imgGong;

  @NonNull
  public final ImageView imgLue;

  /**
   * Bound from id img_Toggle, whose capital letter must match the layout exactly because R.id
   * field names are case-sensitive.
   */
  @NonNull
  public final ImageView imgToggle;

  @NonNull
  public final ImageView imgWan;

  @NonNull
  public final ImageView imgYuan;

  @NonNull
  public final ImageView ivFbl;

  @NonNull
  public final ImageView ivLft;

  @NonNull
  public final ImageView ivQd;

  @NonNull
  public final ImageView ivTop;

  @NonNull
  public final ImageView ivYqhy;

  /**
   * Bound from id ll_Anima; the mixed case is part of the id.
   */
  @NonNull
  public final LinearLayout llAnima;

  /**
   * Typed as RelativeLayout, and bind assigns the view with id ll_tab to that type, so a layout
   * declaring another view class there makes bind throw ClassCastException.
   */
  @NonNull
  public final RelativeLayout llTab;

  @NonNull
  public final RelativeLayout llTitle;

  @NonNull
  public final LinearLayout llUtil;

  /**
   * Bound from id nv rather than an id spelled like the field; renaming either side must keep that
   * pairing.
   */
  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final SwipeRefreshLayout refreshLayout;

  @NonNull
  public final RelativeLayout rlStrategy;

  @NonNull
  public final RelativeLayout rlTop;

  @NonNull
  public final RelativeLayout rlWfglTips;

  @NonNull
  public final RelativeLayout rlYhfl;

  /**
   * Typed as MyRecyclerView while rvUtil is a plain RecyclerView, so the layout must declare each
   * with its own class.
   */
  @NonNull
  public final MyRecyclerView rvList;

  @NonNull
  public final RecyclerView rvUtil;

  @NonNull
  public final TextView title;

  /**
   * Also returned by getNoMoreView.
   */
  @NonNull
  public final TextView tvRecyclerNone;

  @NonNull
  public final ImageView yhBg;

  @NonNull
  public final ImageView yhBtn;

  @NonNull
  public final ImageView yhXl;

  /**
   * Stores each view unchanged with no null checks; bind is the path that guarantees every
   * argument is non-null, so a direct caller must supply all views itself.
   */
  public FragmentMarket1Binding(@NonNull ConstraintLayout rootView, @NonNull Banner banner,
      @NonNull RelativeLayout cdvBanner, @NonNull DanMuLayout clDanmu,
      @NonNull ImageView homeBgIcon14, @NonNull ImageView imgFa, @NonNull ImageView imgGong,
      @NonNull ImageView imgLue, @NonNull ImageView imgToggle, @NonNull ImageView imgWan,
      @NonNull ImageView imgYuan, @NonNull ImageView ivFbl, @NonNull ImageView ivLft,
      @NonNull ImageView ivQd, @NonNull ImageView ivTop, @NonNull ImageView ivYqhy,
      @NonNull LinearLayout llAnima, @NonNull RelativeLayout llTab, @NonNull RelativeLayout llTitle,
      @NonNull LinearLayout llUtil, @NonNull NestedScrollView scrollView,
      @NonNull SwipeRefreshLayout refreshLayout, @NonNull RelativeLayout rlStrategy,
      @NonNull RelativeLayout rlTop, @NonNull RelativeLayout rlWfglTips,
      @NonNull RelativeLayout rlYhfl, @NonNull MyRecyclerView rvList,
      @NonNull RecyclerView rvUtil, @NonNull TextView title, @NonNull TextView tvRecyclerNone,
      @NonNull ImageView yhBg, @NonNull ImageView yhBtn, @NonNull ImageView yhXl) {
    this.rootView = rootView;
    this.banner = banner;
    this.cdvBanner = cdvBanner;
    this.clDanmu = clDanmu;
    this.homeBgIcon14 = homeBgIcon14;
    this.imgFa = imgFa;
    this.imgGong = imgGong;
    this.imgLue = imgLue;
    this.imgToggle = imgToggle;
    this.imgWan = imgWan;
    this.imgYuan = imgYuan;
    this.ivFbl = ivFbl;
    this.ivLft = ivLft;
    this.ivQd = ivQd;
    this.ivTop = ivTop;
    this.ivYqhy = ivYqhy;
    this.llAnima = llAnima;
    this.llTab = llTab;
    this.llTitle = llTitle;
    this.llUtil = llUtil;
    this.scrollView = scrollView;
    this.refreshLayout = refreshLayout;
    this.rlStrategy = rlStrategy;
    this.rlTop = rlTop;
    this.rlWfglTips = rlWfglTips;
    this.rlYhfl = rlYhfl;
    this.rvList = rvList;
    this.rvUtil = rvUtil;
    this.title = title;
    this.tvRecyclerNone = tvRecyclerNone;
    this.yhBg = yhBg;
    this.yhBtn = yhBtn;
    this.yhXl = yhXl;
  }

  /**
   * Returns exactly the view bind received, already typed as ConstraintLayout, so callers need no
   * further cast.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the root's layout params from the XML are not resolved against any container
   * and nothing gets attached.
   */
  @NonNull
  public static FragmentMarket1Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMarket1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false still lets parent build the root's layout params, while
    // the addView below does the attaching, so bind always receives the layout's own root rather
    // than parent.
    View root = inflater.inflate(R.layout.fragment_market1, parent, false);
    if (attachToParent) {
      // Reached only when attachToParent is true; parent must then be non-null, or this call
      // throws NullPointerException.
      parent.addView(root);
    }
    // If bind then throws for a missing view, the root has already been added to parent.
    return bind(root);
  }

  /**
   * Looks up thirty-two ids in the order the fields are declared, keeping each found view in a
   * local, and builds the binding only after the last lookup succeeds.
   */
  @NonNull
  public static FragmentMarket1Binding bind(@NonNull View rootView) {
    // The first view that cannot be found leaves the block with its id set.
    int id;
    // Lookup order decides which id is reported when several are missing: if both banner and yh_xl
    // are absent, only banner is named.
    missingId: {
      id = R.id.banner;
      Banner banner = ViewBindings.findChildViewById(rootView, id);
      if (banner == null) {
        break missingId;
      }

      id = R.id.cdv_banner;
      RelativeLayout cdvBanner = ViewBindings.findChildViewById(rootView, id);
      if (cdvBanner == null) {
        break missingId;
      }

      id = R.id.cl_danmu;
      DanMuLayout clDanmu = ViewBindings.findChildViewById(rootView, id);
      if (clDanmu == null) {
        break missingId;
      }

      id = R.id.home_bg_icon14;
      ImageView homeBgIcon14 = ViewBindings.findChildViewById(rootView, id);
      if (homeBgIcon14 == null) {
        break missingId;
      }

      id = R.id.img_fa;
      ImageView imgFa = ViewBindings.findChildViewById(rootView, id);
      if (imgFa == null) {
        break missingId;
      }

      id = R.id.img_gong;
      ImageView imgGong = ViewBindings.findChildViewById(rootView, id);
      if (imgGong == null) {
        break missingId;
      }

      id = R.id.img_lue;
      ImageView imgLue = ViewBindings.findChildViewById(rootView, id);
      if (imgLue == null) {
        break missingId;
      }

      id = R.id.img_Toggle;
      ImageView imgToggle = ViewBindings.findChildViewById(rootView, id);
      if (imgToggle == null) {
        break missingId;
      }

      id = R.id.img_wan;
      ImageView imgWan = ViewBindings.findChildViewById(rootView, id);
      if (imgWan == null) {
        break missingId;
      }

      id = R.id.img_yuan;
      ImageView imgYuan = ViewBindings.findChildViewById(rootView, id);
      if (imgYuan == null) {
        break missingId;
      }

      id = R.id.iv_fbl;
      ImageView ivFbl = ViewBindings.findChildViewById(rootView, id);
      if (ivFbl == null) {
        break missingId;
      }

      id = R.id.iv_lft;
      ImageView ivLft = ViewBindings.findChildViewById(rootView, id);
      if (ivLft == null) {
        break missingId;
      }

      id = R.id.iv_qd;
      ImageView ivQd = ViewBindings.findChildViewById(rootView, id);
      if (ivQd == null) {
        break missingId;
      }

      id = R.id.iv_top;
      ImageView ivTop = ViewBindings.findChildViewById(rootView, id);
      if (ivTop == null) {
        break missingId;
      }

      id = R.id.iv_yqhy;
      ImageView ivYqhy = ViewBindings.findChildViewById(rootView, id);
      if (ivYqhy == null) {
        break missingId;
      }

      id = R.id.ll_Anima;
      LinearLayout llAnima = ViewBindings.findChildViewById(rootView, id);
      if (llAnima == null) {
        break missingId;
      }

      id = R.id.ll_tab;
      RelativeLayout llTab = ViewBindings.findChildViewById(rootView, id);
      if (llTab == null) {
        break missingId;
      }

      id = R.id.ll_title;
      RelativeLayout llTitle = ViewBindings.findChildViewById(rootView, id);
      if (llTitle == null) {
        break missingId;
      }

      id = R.id.ll_util;
      LinearLayout llUtil = ViewBindings.findChildViewById(rootView, id);
      if (llUtil == null) {
        break missingId;
      }

      id = R.id.nv;
      NestedScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.refresh_layout;
      SwipeRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.rl_strategy;
      RelativeLayout rlStrategy = ViewBindings.findChildViewById(rootView, id);
      if (rlStrategy == null) {
        break missingId;
      }

      id = R.id.rl_top;
      RelativeLayout rlTop = ViewBindings.findChildViewById(rootView, id);
      if (rlTop == null) {
        break missingId;
      }

      id = R.id.rl_wfglTips;
      RelativeLayout rlWfglTips = ViewBindings.findChildViewById(rootView, id);
      if (rlWfglTips == null) {
        break missingId;
      }

      id = R.id.rl_yhfl;
      RelativeLayout rlYhfl = ViewBindings.findChildViewById(rootView, id);
      if (rlYhfl == null) {
        break missingId;
      }

      id = R.id.rv_list;
      MyRecyclerView rvList = ViewBindings.findChildViewById(rootView, id);
      if (rvList == null) {
        break missingId;
      }

      id = R.id.rv_util;
      RecyclerView rvUtil = ViewBindings.findChildViewById(rootView, id);
      if (rvUtil == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.tv_RecyclerNone;
      TextView tvRecyclerNone = ViewBindings.findChildViewById(rootView, id);
      if (tvRecyclerNone == null) {
        break missingId;
      }

      id = R.id.yh_bg;
      ImageView yhBg = ViewBindings.findChildViewById(rootView, id);
      if (yhBg == null) {
        break missingId;
      }

      id = R.id.yh_btn;
      ImageView yhBtn = ViewBindings.findChildViewById(rootView, id);
      if (yhBtn == null) {
        break missingId;
      }

      id = R.id.yh_xl;
      ImageView yhXl = ViewBindings.findChildViewById(rootView, id);
      if (yhXl == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded; the cast throws ClassCastException if the
      // inflated root is not a ConstraintLayout, which bind does not check beforehand.
      return new FragmentMarket1Binding((ConstraintLayout) rootView, banner, cdvBanner, clDanmu,
          homeBgIcon14, imgFa, imgGong, imgLue, imgToggle, imgWan, imgYuan, ivFbl, ivLft, ivQd,
          ivTop, ivYqhy, llAnima, llTab, llTitle, llUtil, scrollView, refreshLayout, rlStrategy,
          rlTop, rlWfglTips, rlYhfl, rvList, rvUtil, title, tvRecyclerNone, yhBg, yhBtn, yhXl);
    }
    // getResourceName turns the numeric id into its full package:type/entry name for the message,
    // and itself throws Resources.NotFoundException if the id is unknown to these resources.
    String missingId = rootView.getResources().getResourceName(id);
    // The message ends with that resource name, so the failing view can be found from the log.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  /** The views under the names the home screen reads them by. */
  public RelativeLayout getTitleBar() { return llTitle; }

  /**
   * Same DanMuLayout instance as the clDanmu field, under a second name.
   */
  public DanMuLayout getIvDanmu() { return clDanmu; }

  /**
   * Same TextView as tvRecyclerNone, bound from id tv_RecyclerNone, under a second name.
   */
  public TextView getNoMoreView() { return tvRecyclerNone; }
}
