package unnamed;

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

/**
 * Holds every required view of fragment_market1 in a final field. Instances come from bind, which
 * throws rather than return a binding with a view absent.
 */
public final class FragmentMarket1Binding implements ul7 {
  @se4
  public final ConstraintLayout rootView;

  @se4
  public final Banner banner;

  @se4
  public final RelativeLayout cdvBanner;

  @se4
  public final DanMuLayout clDanmu;

  @se4
  public final ImageView homeBgIcon14;

  @se4
  public final ImageView imgFa;

  @se4
  public final ImageView imgGong;

  @se4
  public final ImageView imgLue;

  @se4
  public final ImageView imgToggle;

  @se4
  public final ImageView imgWan;

  @se4
  public final ImageView imgYuan;

  @se4
  public final ImageView ivFbl;

  @se4
  public final ImageView ivLft;

  @se4
  public final ImageView ivQd;

  @se4
  public final ImageView ivTop;

  @se4
  public final ImageView ivYqhy;

  @se4
  public final LinearLayout llAnima;

  @se4
  public final RelativeLayout llTab;

  @se4
  public final RelativeLayout llTitle;

  @se4
  public final LinearLayout llUtil;

  @se4
  public final NestedScrollView scrollView;

  @se4
  public final SwipeRefreshLayout refreshLayout;

  @se4
  public final RelativeLayout rlStrategy;

  @se4
  public final RelativeLayout rlTop;

  @se4
  public final RelativeLayout rlWfglTips;

  @se4
  public final RelativeLayout rlYhfl;

  @se4
  public final MyRecyclerView rvList;

  @se4
  public final RecyclerView rvUtil;

  @se4
  public final TextView title;

  @se4
  public final TextView tvRecyclerNone;

  @se4
  public final ImageView yhBg;

  @se4
  public final ImageView yhBtn;

  @se4
  public final ImageView yhXl;

  /**
   * Argument order must match the call in bind. Swapping two views of the same type compiles but
   * binds the wrong view.
   */
  public FragmentMarket1Binding(@se4 ConstraintLayout rootView, @se4 Banner banner,
      @se4 RelativeLayout cdvBanner, @se4 DanMuLayout clDanmu,
      @se4 ImageView homeBgIcon14, @se4 ImageView imgFa, @se4 ImageView imgGong,
      @se4 ImageView imgLue, @se4 ImageView imgToggle, @se4 ImageView imgWan,
      @se4 ImageView imgYuan, @se4 ImageView ivFbl, @se4 ImageView ivLft,
      @se4 ImageView ivQd, @se4 ImageView ivTop, @se4 ImageView ivYqhy,
      @se4 LinearLayout llAnima, @se4 RelativeLayout llTab, @se4 RelativeLayout llTitle,
      @se4 LinearLayout llUtil, @se4 NestedScrollView scrollView,
      @se4 SwipeRefreshLayout refreshLayout, @se4 RelativeLayout rlStrategy,
      @se4 RelativeLayout rlTop, @se4 RelativeLayout rlWfglTips,
      @se4 RelativeLayout rlYhfl, @se4 MyRecyclerView rvList,
      @se4 RecyclerView rvUtil, @se4 TextView title, @se4 TextView tvRecyclerNone,
      @se4 ImageView yhBg, @se4 ImageView yhBtn, @se4 ImageView yhXl) {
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

  @Override
  @se4
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @se4
  public static FragmentMarket1Binding inflate(@se4 LayoutInflater inflater) {
    // Without a parent the inflated root gets no layout params from a container.
    return inflate(inflater, null, false);
  }

  @se4
  public static FragmentMarket1Binding inflate(@se4 LayoutInflater inflater,
      @oj4 ViewGroup parent, boolean attachToParent) {
    // Always inflates with attach false, then adds the root by hand. The parent still supplies
    // layout params. When attachToParent is true, parent must be non-null or addView throws
    // NullPointerException.
    View root = inflater.inflate(R.layout.fragment_market1, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up the views in field order. The first null result stops the search, so only that id is
   * reported and later ids go unchecked. The root itself must be a ConstraintLayout.
   */
  @se4
  public static FragmentMarket1Binding bind(@se4 View rootView) {
    // The first view that cannot be found leaves the block with its id set.
    int id;
    missingId: {
      id = R.id.banner;
      Banner banner = wl7.a(rootView, id);
      if (banner == null) {
        break missingId;
      }

      id = R.id.cdv_banner;
      RelativeLayout cdvBanner = wl7.a(rootView, id);
      if (cdvBanner == null) {
        break missingId;
      }

      id = R.id.cl_danmu;
      DanMuLayout clDanmu = wl7.a(rootView, id);
      if (clDanmu == null) {
        break missingId;
      }

      id = R.id.home_bg_icon14;
      ImageView homeBgIcon14 = wl7.a(rootView, id);
      if (homeBgIcon14 == null) {
        break missingId;
      }

      id = R.id.img_fa;
      ImageView imgFa = wl7.a(rootView, id);
      if (imgFa == null) {
        break missingId;
      }

      id = R.id.img_gong;
      ImageView imgGong = wl7.a(rootView, id);
      if (imgGong == null) {
        break missingId;
      }

      id = R.id.img_lue;
      ImageView imgLue = wl7.a(rootView, id);
      if (imgLue == null) {
        break missingId;
      }

      id = R.id.img_Toggle;
      ImageView imgToggle = wl7.a(rootView, id);
      if (imgToggle == null) {
        break missingId;
      }

      id = R.id.img_wan;
      ImageView imgWan = wl7.a(rootView, id);
      if (imgWan == null) {
        break missingId;
      }

      id = R.id.img_yuan;
      ImageView imgYuan = wl7.a(rootView, id);
      if (imgYuan == null) {
        break missingId;
      }

      id = R.id.iv_fbl;
      ImageView ivFbl = wl7.a(rootView, id);
      if (ivFbl == null) {
        break missingId;
      }

      id = R.id.iv_lft;
      ImageView ivLft = wl7.a(rootView, id);
      if (ivLft == null) {
        break missingId;
      }

      id = R.id.iv_qd;
      ImageView ivQd = wl7.a(rootView, id);
      if (ivQd == null) {
        break missingId;
      }

      id = R.id.iv_top;
      ImageView ivTop = wl7.a(rootView, id);
      if (ivTop == null) {
        break missingId;
      }

      id = R.id.iv_yqhy;
      ImageView ivYqhy = wl7.a(rootView, id);
      if (ivYqhy == null) {
        break missingId;
      }

      id = R.id.ll_Anima;
      LinearLayout llAnima = wl7.a(rootView, id);
      if (llAnima == null) {
        break missingId;
      }

      id = R.id.ll_tab;
      RelativeLayout llTab = wl7.a(rootView, id);
      if (llTab == null) {
        break missingId;
      }

      id = R.id.ll_title;
      RelativeLayout llTitle = wl7.a(rootView, id);
      if (llTitle == null) {
        break missingId;
      }

      id = R.id.ll_util;
      LinearLayout llUtil = wl7.a(rootView, id);
      if (llUtil == null) {
        break missingId;
      }

      // The id is nv but the field is scrollView, so searching by field name will not find this
      // id.
      id = R.id.nv;
      NestedScrollView scrollView = wl7.a(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.refresh_layout;
      SwipeRefreshLayout refreshLayout = wl7.a(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.rl_strategy;
      RelativeLayout rlStrategy = wl7.a(rootView, id);
      if (rlStrategy == null) {
        break missingId;
      }

      id = R.id.rl_top;
      RelativeLayout rlTop = wl7.a(rootView, id);
      if (rlTop == null) {
        break missingId;
      }

      id = R.id.rl_wfglTips;
      RelativeLayout rlWfglTips = wl7.a(rootView, id);
      if (rlWfglTips == null) {
        break missingId;
      }

      id = R.id.rl_yhfl;
      RelativeLayout rlYhfl = wl7.a(rootView, id);
      if (rlYhfl == null) {
        break missingId;
      }

      // rvList must be the MyRecyclerView subclass; a plain RecyclerView here fails the field's
      // type.
      id = R.id.rv_list;
      MyRecyclerView rvList = wl7.a(rootView, id);
      if (rvList == null) {
        break missingId;
      }

      id = R.id.rv_util;
      RecyclerView rvUtil = wl7.a(rootView, id);
      if (rvUtil == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = wl7.a(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.tv_RecyclerNone;
      TextView tvRecyclerNone = wl7.a(rootView, id);
      if (tvRecyclerNone == null) {
        break missingId;
      }

      id = R.id.yh_bg;
      ImageView yhBg = wl7.a(rootView, id);
      if (yhBg == null) {
        break missingId;
      }

      id = R.id.yh_btn;
      ImageView yhBtn = wl7.a(rootView, id);
      if (yhBtn == null) {
        break missingId;
      }

      id = R.id.yh_xl;
      ImageView yhXl = wl7.a(rootView, id);
      if (yhXl == null) {
        break missingId;
      }

      // Reached only when all 32 child views were found. The cast throws ClassCastException if the
      // layout's root is not a ConstraintLayout.
      return new FragmentMarket1Binding((ConstraintLayout) rootView, banner, cdvBanner, clDanmu,
          homeBgIcon14, imgFa, imgGong, imgLue, imgToggle, imgWan, imgYuan, ivFbl, ivLft, ivQd,
          ivTop, ivYqhy, llAnima, llTab, llTitle, llUtil, scrollView, refreshLayout, rlStrategy,
          rlTop, rlWfglTips, rlYhfl, rvList, rvUtil, title, tvRecyclerNone, yhBg, yhBtn, yhXl);
    }
    // Turns the int id into its full resource name, so the message names the view rather than a
    // number.
    String missingId = rootView.getResources().getResourceName(id);
    // A NullPointerException here means the layout lacks a view this binding requires, not a null
    // argument.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
