/*
 * Wraps the contact_friend_profile_layout tree: a LinearLayout root plus 31 child views of text,
 * edit, layout, image, title-bar and LineControllerView types. inflate builds the tree and passes
 * it to bind. bind fetches each child by id in a fixed order and stops at the first one not found,
 * throwing with that id's resource name. Only when all 31 are present does it call the private
 * constructor, so a returned binding never holds a null view. Callers reach the children through
 * the public final fields and the root through getRoot.
 */
package com.tencent.qcloud.tuikit.tuicontact.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.tencent.qcloud.tuikit.timcommon.component.LineControllerView;
import com.tencent.qcloud.tuikit.timcommon.component.TitleBarLayout;
import com.tencent.qcloud.tuikit.timcommon.component.gatherimage.ShadeImageView;
import com.tencent.qcloud.tuikit.tuicontact.R;

import unnamed.Nullable2;
import unnamed.NonNull2;
import unnamed.LayoutBinding;
import unnamed.ChildViewFinder;

/**
 * Every field is final and nothing reassigns it, so one binding stays tied to the single view tree
 * it was built from.
 */
public final class ContactFriendProfileLayoutBinding implements LayoutBinding {
  /**
   * Kept private and reached through getRoot, which returns it typed as LinearLayout.
   */
  @NonNull2
  private final LinearLayout rootView;

  /**
   * Each public field from here on is set once by the constructor and holds the view bound from
   * the matching snake_case id in bind. For example, addWordingEdit comes from add_wording_edit
   * and friendGroupLv from friend_group_lv.
   */
  @NonNull2
  public final TextView acceptFriendSendBtn;

  @NonNull2
  public final TextView addFriendSendBtn;

  @NonNull2
  public final LinearLayout addFriendVerifyArea;

  @NonNull2
  public final EditText addWordingEdit;

  @NonNull2
  public final TextView agreeButton;

  /**
   * One of the LineControllerView fields, along with chatBackground, chatToTop, friendGroupLv,
   * friendRemarkLv, msgRevOpt, remark and userReport. Its id is R.id.blackList, the only id in
   * this layout written in camelCase rather than snake_case.
   */
  @NonNull2
  public final LineControllerView blackList;

  @NonNull2
  public final TextView btnClearChatHistory;

  @NonNull2
  public final TextView btnDelete;

  @NonNull2
  public final LineControllerView chatBackground;

  @NonNull2
  public final LineControllerView chatToTop;

  /**
   * A plain LinearLayout container, like warningExtensionList further down. Binding only looks it
   * up and adds no children to it.
   */
  @NonNull2
  public final LinearLayout extensionList;

  @NonNull2
  public final TextView friendAccount;

  @NonNull2
  public final TextView friendAccountTag;

  @NonNull2
  public final TextView friendApplicationAddWording;

  @NonNull2
  public final LinearLayout friendApplicationVerifyArea;

  @NonNull2
  public final RelativeLayout friendDetailArea;

  @NonNull2
  public final LineControllerView friendGroupLv;

  /**
   * The only ShadeImageView field, just as friendTitlebar is the only TitleBarLayout. Both types
   * come from the shared component package.
   */
  @NonNull2
  public final ShadeImageView friendIcon;

  @NonNull2
  public final TextView friendNickName;

  /**
   * Named as it stands, after the id friend_nick_namell. It is a RelativeLayout, like
   * friendDetailArea.
   */
  @NonNull2
  public final RelativeLayout friendNickNamell;

  @NonNull2
  public final LineControllerView friendRemarkLv;

  @NonNull2
  public final TextView friendRemarkName;

  @NonNull2
  public final TextView friendSignature;

  @NonNull2
  public final TextView friendSignatureTag;

  @NonNull2
  public final TitleBarLayout friendTitlebar;

  @NonNull2
  public final LineControllerView msgRevOpt;

  @NonNull2
  public final TextView refuseFriendSendBtn;

  @NonNull2
  public final LineControllerView remark;

  @NonNull2
  public final TextView remarkAndGroupTip;

  @NonNull2
  public final LineControllerView userReport;

  @NonNull2
  public final LinearLayout warningExtensionList;

  /**
   * Parameters follow the same order as the fields and as bind's lookups. A new view needs a
   * field, a parameter, an assignment and a lookup added at matching places. Many parameters share
   * a type, so swapping two of the same type, such as friendSignature and friendSignatureTag,
   * still compiles but stores each view in the other's field.
   */
  private ContactFriendProfileLayoutBinding(@NonNull2 LinearLayout rootView,
      @NonNull2 TextView acceptFriendSendBtn, @NonNull2 TextView addFriendSendBtn,
      @NonNull2 LinearLayout addFriendVerifyArea, @NonNull2 EditText addWordingEdit,
      @NonNull2 TextView agreeButton, @NonNull2 LineControllerView blackList,
      @NonNull2 TextView btnClearChatHistory, @NonNull2 TextView btnDelete,
      @NonNull2 LineControllerView chatBackground, @NonNull2 LineControllerView chatToTop,
      @NonNull2 LinearLayout extensionList, @NonNull2 TextView friendAccount,
      @NonNull2 TextView friendAccountTag, @NonNull2 TextView friendApplicationAddWording,
      @NonNull2 LinearLayout friendApplicationVerifyArea,
      @NonNull2 RelativeLayout friendDetailArea, @NonNull2 LineControllerView friendGroupLv,
      @NonNull2 ShadeImageView friendIcon, @NonNull2 TextView friendNickName,
      @NonNull2 RelativeLayout friendNickNamell, @NonNull2 LineControllerView friendRemarkLv,
      @NonNull2 TextView friendRemarkName, @NonNull2 TextView friendSignature,
      @NonNull2 TextView friendSignatureTag, @NonNull2 TitleBarLayout friendTitlebar,
      @NonNull2 LineControllerView msgRevOpt, @NonNull2 TextView refuseFriendSendBtn,
      @NonNull2 LineControllerView remark, @NonNull2 TextView remarkAndGroupTip,
      @NonNull2 LineControllerView userReport, @NonNull2 LinearLayout warningExtensionList) {
    this.rootView = rootView;
    this.acceptFriendSendBtn = acceptFriendSendBtn;
    this.addFriendSendBtn = addFriendSendBtn;
    this.addFriendVerifyArea = addFriendVerifyArea;
    this.addWordingEdit = addWordingEdit;
    this.agreeButton = agreeButton;
    this.blackList = blackList;
    this.btnClearChatHistory = btnClearChatHistory;
    this.btnDelete = btnDelete;
    this.chatBackground = chatBackground;
    this.chatToTop = chatToTop;
    this.extensionList = extensionList;
    this.friendAccount = friendAccount;
    this.friendAccountTag = friendAccountTag;
    this.friendApplicationAddWording = friendApplicationAddWording;
    this.friendApplicationVerifyArea = friendApplicationVerifyArea;
    this.friendDetailArea = friendDetailArea;
    this.friendGroupLv = friendGroupLv;
    this.friendIcon = friendIcon;
    this.friendNickName = friendNickName;
    this.friendNickNamell = friendNickNamell;
    this.friendRemarkLv = friendRemarkLv;
    this.friendRemarkName = friendRemarkName;
    this.friendSignature = friendSignature;
    this.friendSignatureTag = friendSignatureTag;
    this.friendTitlebar = friendTitlebar;
    this.msgRevOpt = msgRevOpt;
    this.refuseFriendSendBtn = refuseFriendSendBtn;
    this.remark = remark;
    this.remarkAndGroupTip = remarkAndGroupTip;
    this.userReport = userReport;
    this.warningExtensionList = warningExtensionList;
  }

  @Override
  @NonNull2
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull2
  public static ContactFriendProfileLayoutBinding inflate(@NonNull2 LayoutInflater inflater) {
    // With a null parent the root gets no parent LayoutParams, so its XML layout_ attributes take
    // effect only once a caller adds it to a container.
    return inflate(inflater, null, false);
  }

  @NonNull2
  public static ContactFriendProfileLayoutBinding inflate(@NonNull2 LayoutInflater inflater,
      @Nullable2 ViewGroup parent, boolean attachToParent) {
    // parent is given only so the inflater can build matching LayoutParams. Passing false keeps
    // the adding under this method's control.
    View root = inflater.inflate(R.layout.contact_friend_profile_layout, parent, false);
    if (attachToParent) {
      // Dereferences parent, so attachToParent true requires a non-null parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull2
  public static ContactFriendProfileLayoutBinding bind(@NonNull2 View rootView) {
    // Leaves the block at the first missing view and reports its id.
    int id;
    // id always holds the id of the lookup in progress, so after a break it names exactly the
    // absent view. For example, if only chat_to_top is missing, the first nine lookups pass, id
    // becomes R.id.chat_to_top, and the message names that resource.
    missingId: {
      // Lookups run in alphabetical order of the ids, and that order decides which id is reported
      // when several are absent. If both btn_delete and user_report are missing, only btn_delete
      // is named, and user_report is never checked.
      id = R.id.accept_friend_send_btn;
      TextView acceptFriendSendBtn = ChildViewFinder.findById(rootView, id);
      if (acceptFriendSendBtn == null) {
        break missingId;
      }

      id = R.id.add_friend_send_btn;
      TextView addFriendSendBtn = ChildViewFinder.findById(rootView, id);
      if (addFriendSendBtn == null) {
        break missingId;
      }

      id = R.id.add_friend_verify_area;
      LinearLayout addFriendVerifyArea = ChildViewFinder.findById(rootView, id);
      if (addFriendVerifyArea == null) {
        break missingId;
      }

      id = R.id.add_wording_edit;
      EditText addWordingEdit = ChildViewFinder.findById(rootView, id);
      if (addWordingEdit == null) {
        break missingId;
      }

      id = R.id.agree_button;
      TextView agreeButton = ChildViewFinder.findById(rootView, id);
      if (agreeButton == null) {
        break missingId;
      }

      id = R.id.blackList;
      LineControllerView blackList = ChildViewFinder.findById(rootView, id);
      if (blackList == null) {
        break missingId;
      }

      id = R.id.btn_clear_chat_history;
      TextView btnClearChatHistory = ChildViewFinder.findById(rootView, id);
      if (btnClearChatHistory == null) {
        break missingId;
      }

      id = R.id.btn_delete;
      TextView btnDelete = ChildViewFinder.findById(rootView, id);
      if (btnDelete == null) {
        break missingId;
      }

      id = R.id.chat_background;
      LineControllerView chatBackground = ChildViewFinder.findById(rootView, id);
      if (chatBackground == null) {
        break missingId;
      }

      id = R.id.chat_to_top;
      LineControllerView chatToTop = ChildViewFinder.findById(rootView, id);
      if (chatToTop == null) {
        break missingId;
      }

      id = R.id.extension_list;
      LinearLayout extensionList = ChildViewFinder.findById(rootView, id);
      if (extensionList == null) {
        break missingId;
      }

      id = R.id.friend_account;
      TextView friendAccount = ChildViewFinder.findById(rootView, id);
      if (friendAccount == null) {
        break missingId;
      }

      id = R.id.friend_account_tag;
      TextView friendAccountTag = ChildViewFinder.findById(rootView, id);
      if (friendAccountTag == null) {
        break missingId;
      }

      id = R.id.friend_application_add_wording;
      TextView friendApplicationAddWording = ChildViewFinder.findById(rootView, id);
      if (friendApplicationAddWording == null) {
        break missingId;
      }

      id = R.id.friend_application_verify_area;
      LinearLayout friendApplicationVerifyArea = ChildViewFinder.findById(rootView, id);
      if (friendApplicationVerifyArea == null) {
        break missingId;
      }

      id = R.id.friend_detail_area;
      RelativeLayout friendDetailArea = ChildViewFinder.findById(rootView, id);
      if (friendDetailArea == null) {
        break missingId;
      }

      id = R.id.friend_group_lv;
      LineControllerView friendGroupLv = ChildViewFinder.findById(rootView, id);
      if (friendGroupLv == null) {
        break missingId;
      }

      id = R.id.friend_icon;
      // Checked against null like the other lookups, so a layout that drops friend_icon fails here
      // even though every earlier view was found.
      ShadeImageView friendIcon = ChildViewFinder.findById(rootView, id);
      if (friendIcon == null) {
        break missingId;
      }

      id = R.id.friend_nick_name;
      TextView friendNickName = ChildViewFinder.findById(rootView, id);
      if (friendNickName == null) {
        break missingId;
      }

      id = R.id.friend_nick_namell;
      RelativeLayout friendNickNamell = ChildViewFinder.findById(rootView, id);
      if (friendNickNamell == null) {
        break missingId;
      }

      id = R.id.friend_remark_lv;
      LineControllerView friendRemarkLv = ChildViewFinder.findById(rootView, id);
      if (friendRemarkLv == null) {
        break missingId;
      }

      id = R.id.friend_remark_name;
      TextView friendRemarkName = ChildViewFinder.findById(rootView, id);
      if (friendRemarkName == null) {
        break missingId;
      }

      id = R.id.friend_signature;
      TextView friendSignature = ChildViewFinder.findById(rootView, id);
      if (friendSignature == null) {
        break missingId;
      }

      id = R.id.friend_signature_tag;
      TextView friendSignatureTag = ChildViewFinder.findById(rootView, id);
      if (friendSignatureTag == null) {
        break missingId;
      }

      id = R.id.friend_titlebar;
      TitleBarLayout friendTitlebar = ChildViewFinder.findById(rootView, id);
      if (friendTitlebar == null) {
        break missingId;
      }

      id = R.id.msg_rev_opt;
      LineControllerView msgRevOpt = ChildViewFinder.findById(rootView, id);
      if (msgRevOpt == null) {
        break missingId;
      }

      id = R.id.refuse_friend_send_btn;
      TextView refuseFriendSendBtn = ChildViewFinder.findById(rootView, id);
      if (refuseFriendSendBtn == null) {
        break missingId;
      }

      id = R.id.remark;
      LineControllerView remark = ChildViewFinder.findById(rootView, id);
      if (remark == null) {
        break missingId;
      }

      id = R.id.remark_and_group_tip;
      TextView remarkAndGroupTip = ChildViewFinder.findById(rootView, id);
      if (remarkAndGroupTip == null) {
        break missingId;
      }

      id = R.id.user_report;
      LineControllerView userReport = ChildViewFinder.findById(rootView, id);
      if (userReport == null) {
        break missingId;
      }

      // The 31st and last lookup. Reaching the return below means every child lookup returned
      // non-null.
      id = R.id.warning_extension_list;
      LinearLayout warningExtensionList = ChildViewFinder.findById(rootView, id);
      if (warningExtensionList == null) {
        break missingId;
      }

      // The root itself is not looked up: it is the view passed in, cast to LinearLayout, and the
      // cast throws ClassCastException if the layout's top element is another type.
      return new ContactFriendProfileLayoutBinding((LinearLayout) rootView, acceptFriendSendBtn,
          addFriendSendBtn, addFriendVerifyArea, addWordingEdit, agreeButton, blackList,
          btnClearChatHistory, btnDelete, chatBackground, chatToTop, extensionList, friendAccount,
          friendAccountTag, friendApplicationAddWording, friendApplicationVerifyArea,
          friendDetailArea, friendGroupLv, friendIcon, friendNickName, friendNickNamell,
          friendRemarkLv, friendRemarkName, friendSignature, friendSignatureTag, friendTitlebar,
          msgRevOpt, refuseFriendSendBtn, remark, remarkAndGroupTip, userReport,
          warningExtensionList);
    }
    // getResourceName gives the full package:type/entry form, so the message ends in
    // id/friend_icon when friend_icon was the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    // Failing with an exception rather than returning null means callers of bind or inflate never
    // need to null-check the binding or its fields.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
