/*
 * Binds minimalist_contact_friend_profile_layout, keeping its LinearLayout root and typed
 * references to 22 child views. These are seven MinimalistLineControllerViews, seven TextViews,
 * two ShadeImageViews, two LinearLayouts, and one each of ScrollView, RelativeLayout, RecyclerView
 * and MinimalistTitleBar. Views whose ids start with friend and those starting with stranger are
 * separate fields, each looked up on its own. Both inflate overloads finish in bind, which
 * resolves all 22 ids one by one. It builds the binding only when every lookup is non-null, and
 * otherwise throws, naming the first id that failed.
 */
package com.tencent.qcloud.tuikit.tuicontact.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.tencent.qcloud.tuikit.timcommon.component.MinimalistLineControllerView;
import com.tencent.qcloud.tuikit.timcommon.component.MinimalistTitleBar;
import com.tencent.qcloud.tuikit.timcommon.component.gatherimage.ShadeImageView;
import com.tencent.qcloud.tuikit.tuicontact.R;

import unnamed.oj4;
import unnamed.se4;
import unnamed.ul7;
import unnamed.wl7;

/**
 * Every public field is final and set once in the constructor, so a binding never points at a
 * different view after bind returns it.
 */
public final class MinimalistContactFriendProfileLayoutBinding implements ul7 {
  @se4
  private final LinearLayout rootView;

  @se4
  public final TextView addFriendBtn;

  @se4
  public final MinimalistLineControllerView blackList;

  @se4
  public final MinimalistLineControllerView btnDelete;

  @se4
  public final MinimalistLineControllerView chatBackground;

  @se4
  public final MinimalistLineControllerView chatToTop;

  @se4
  public final MinimalistLineControllerView clearChatHistory;

  @se4
  public final TextView friendAccount;

  @se4
  public final TextView friendAccountTag;

  @se4
  public final ScrollView friendArea;

  /**
   * friendIcon and strangerIcon are both ShadeImageView fields but come from different ids,
   * friend_icon and stranger_icon.
   */
  @se4
  public final ShadeImageView friendIcon;

  @se4
  public final TextView friendNickName;

  @se4
  public final MinimalistTitleBar friendTitleBar;

  @se4
  public final MinimalistLineControllerView msgRevOpt;

  @se4
  public final RecyclerView profileItemContainer;

  @se4
  public final MinimalistLineControllerView remark;

  @se4
  public final RelativeLayout strangerArea;

  @se4
  public final ShadeImageView strangerIcon;

  @se4
  public final TextView strangerIdTag;

  @se4
  public final TextView strangerName;

  @se4
  public final TextView strangerUserId;

  @se4
  public final LinearLayout strangerWarningExtensionList;

  @se4
  public final LinearLayout warningExtensionList;

  /**
   * Twenty-three parameters in a fixed order that the single call in bind repeats; seven are
   * MinimalistLineControllerView and seven are TextView, so swapping two of the same type still
   * compiles but binds the wrong views.
   */
  private MinimalistContactFriendProfileLayoutBinding(@se4 LinearLayout rootView,
      @se4 TextView addFriendBtn, @se4 MinimalistLineControllerView blackList,
      @se4 MinimalistLineControllerView btnDelete,
      @se4 MinimalistLineControllerView chatBackground,
      @se4 MinimalistLineControllerView chatToTop,
      @se4 MinimalistLineControllerView clearChatHistory, @se4 TextView friendAccount,
      @se4 TextView friendAccountTag, @se4 ScrollView friendArea,
      @se4 ShadeImageView friendIcon, @se4 TextView friendNickName,
      @se4 MinimalistTitleBar friendTitleBar, @se4 MinimalistLineControllerView msgRevOpt,
      @se4 RecyclerView profileItemContainer, @se4 MinimalistLineControllerView remark,
      @se4 RelativeLayout strangerArea, @se4 ShadeImageView strangerIcon,
      @se4 TextView strangerIdTag, @se4 TextView strangerName,
      @se4 TextView strangerUserId, @se4 LinearLayout strangerWarningExtensionList,
      @se4 LinearLayout warningExtensionList) {
    this.rootView = rootView;
    this.addFriendBtn = addFriendBtn;
    this.blackList = blackList;
    this.btnDelete = btnDelete;
    this.chatBackground = chatBackground;
    this.chatToTop = chatToTop;
    this.clearChatHistory = clearChatHistory;
    this.friendAccount = friendAccount;
    this.friendAccountTag = friendAccountTag;
    this.friendArea = friendArea;
    this.friendIcon = friendIcon;
    this.friendNickName = friendNickName;
    this.friendTitleBar = friendTitleBar;
    this.msgRevOpt = msgRevOpt;
    this.profileItemContainer = profileItemContainer;
    this.remark = remark;
    this.strangerArea = strangerArea;
    this.strangerIcon = strangerIcon;
    this.strangerIdTag = strangerIdTag;
    this.strangerName = strangerName;
    this.strangerUserId = strangerUserId;
    this.strangerWarningExtensionList = strangerWarningExtensionList;
    this.warningExtensionList = warningExtensionList;
  }

  @Override
  @se4
  public LinearLayout getRoot() {
    return rootView;
  }

  @se4
  public static MinimalistContactFriendProfileLayoutBinding inflate(
      @se4 LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @se4
  public static MinimalistContactFriendProfileLayoutBinding inflate(
      @se4 LayoutInflater inflater, @oj4 ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false and attaching afterwards makes the returned view the
    // layout root in both cases, which bind needs in order to find the children and cast the root.
    View root = inflater.inflate(R.layout.minimalist_contact_friend_profile_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @se4
  public static MinimalistContactFriendProfileLayoutBinding bind(@se4 View rootView) {
    int id;
    // The lookups run in alphabetical order of the id names as written, from add_friend_btn to
    // warning_extension_list, and stop at the first null. Ids after a missing one are never looked
    // up, so when several views are absent only the first in this order is reported.
    missingId: {
      id = R.id.add_friend_btn;
      TextView addFriendBtn = (TextView) wl7.a(rootView, id);
      if (addFriendBtn == null) {
        break missingId;
      }

      // Unlike the other ids, this one is written in camel case, R.id.blackList, and the layout
      // must use that exact spelling for the generated id to exist.
      id = R.id.blackList;
      MinimalistLineControllerView blackList = (MinimalistLineControllerView) wl7.a(rootView, id);
      if (blackList == null) {
        break missingId;
      }

      id = R.id.btn_delete;
      MinimalistLineControllerView btnDelete = (MinimalistLineControllerView) wl7.a(rootView, id);
      if (btnDelete == null) {
        break missingId;
      }

      id = R.id.chat_background;
      MinimalistLineControllerView chatBackground =
          (MinimalistLineControllerView) wl7.a(rootView, id);
      if (chatBackground == null) {
        break missingId;
      }

      id = R.id.chat_to_top;
      MinimalistLineControllerView chatToTop = (MinimalistLineControllerView) wl7.a(rootView, id);
      if (chatToTop == null) {
        break missingId;
      }

      id = R.id.clear_chat_history;
      MinimalistLineControllerView clearChatHistory =
          (MinimalistLineControllerView) wl7.a(rootView, id);
      if (clearChatHistory == null) {
        break missingId;
      }

      id = R.id.friend_account;
      TextView friendAccount = (TextView) wl7.a(rootView, id);
      if (friendAccount == null) {
        break missingId;
      }

      id = R.id.friend_account_tag;
      TextView friendAccountTag = (TextView) wl7.a(rootView, id);
      if (friendAccountTag == null) {
        break missingId;
      }

      // friend_area must be a ScrollView in the inflated tree; a view of another type under this
      // id makes the cast throw ClassCastException instead of reaching the missing-view message.
      id = R.id.friend_area;
      ScrollView friendArea = (ScrollView) wl7.a(rootView, id);
      if (friendArea == null) {
        break missingId;
      }

      id = R.id.friend_icon;
      ShadeImageView friendIcon = (ShadeImageView) wl7.a(rootView, id);
      if (friendIcon == null) {
        break missingId;
      }

      id = R.id.friend_nick_name;
      TextView friendNickName = (TextView) wl7.a(rootView, id);
      if (friendNickName == null) {
        break missingId;
      }

      id = R.id.friend_title_bar;
      MinimalistTitleBar friendTitleBar = (MinimalistTitleBar) wl7.a(rootView, id);
      if (friendTitleBar == null) {
        break missingId;
      }

      id = R.id.msg_rev_opt;
      MinimalistLineControllerView msgRevOpt = (MinimalistLineControllerView) wl7.a(rootView, id);
      if (msgRevOpt == null) {
        break missingId;
      }

      // profileItemContainer is the one RecyclerView here; only its presence is checked, and this
      // class sets no adapter or layout manager on it.
      id = R.id.profile_item_container;
      RecyclerView profileItemContainer = (RecyclerView) wl7.a(rootView, id);
      if (profileItemContainer == null) {
        break missingId;
      }

      id = R.id.remark;
      MinimalistLineControllerView remark = (MinimalistLineControllerView) wl7.a(rootView, id);
      if (remark == null) {
        break missingId;
      }

      // The stranger views are required just like the friend views, so the layout must contain
      // both groups even though they are bound to separate fields.
      id = R.id.stranger_area;
      RelativeLayout strangerArea = (RelativeLayout) wl7.a(rootView, id);
      if (strangerArea == null) {
        break missingId;
      }

      id = R.id.stranger_icon;
      ShadeImageView strangerIcon = (ShadeImageView) wl7.a(rootView, id);
      if (strangerIcon == null) {
        break missingId;
      }

      id = R.id.stranger_id_tag;
      TextView strangerIdTag = (TextView) wl7.a(rootView, id);
      if (strangerIdTag == null) {
        break missingId;
      }

      id = R.id.stranger_name;
      TextView strangerName = (TextView) wl7.a(rootView, id);
      if (strangerName == null) {
        break missingId;
      }

      id = R.id.stranger_user_id;
      TextView strangerUserId = (TextView) wl7.a(rootView, id);
      if (strangerUserId == null) {
        break missingId;
      }

      // stranger_warning_extension_list and warning_extension_list are both LinearLayout and
      // differ only by id, so a mix-up between them would pass the cast unnoticed.
      id = R.id.stranger_warning_extension_list;
      LinearLayout strangerWarningExtensionList = (LinearLayout) wl7.a(rootView, id);
      if (strangerWarningExtensionList == null) {
        break missingId;
      }

      id = R.id.warning_extension_list;
      LinearLayout warningExtensionList = (LinearLayout) wl7.a(rootView, id);
      if (warningExtensionList == null) {
        break missingId;
      }

      // Construction happens only after all 22 checks pass, so a returned binding never holds a
      // null field; the argument order must track the constructor's parameter list.
      return new MinimalistContactFriendProfileLayoutBinding((LinearLayout) rootView, addFriendBtn,
          blackList, btnDelete, chatBackground, chatToTop, clearChatHistory, friendAccount,
          friendAccountTag, friendArea, friendIcon, friendNickName, friendTitleBar, msgRevOpt,
          profileItemContainer, remark, strangerArea, strangerIcon, strangerIdTag, strangerName,
          strangerUserId, strangerWarningExtensionList, warningExtensionList);
    }
    // id still holds the id of the failed lookup, so a missing friend_icon, for example, yields a
    // message ending in the resource name for id/friend_icon.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
