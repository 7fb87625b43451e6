/*
 * Binds the minimalist add-friend/group detail layout, a LinearLayout root holding fifteen
 * required child views: labels, the friend icon, two MinimalistLineControllerView rows, a
 * validation EditText and their container areas. The inflate overloads create the view tree and
 * pass its root to bind. bind looks up each child by ID in a fixed order and only then calls the
 * private constructor. If any lookup gives null, bind throws instead of building a partial
 * binding, so every public field of a returned instance holds a view.
 */
package com.tencent.qcloud.tuikit.tuicontact.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.tencent.qcloud.tuikit.timcommon.component.MinimalistLineControllerView;
import com.tencent.qcloud.tuikit.timcommon.component.gatherimage.ShadeImageView;
import com.tencent.qcloud.tuikit.tuicontact.R;

import unnamed.oj4;
import unnamed.se4;
import unnamed.ul7;
import unnamed.wl7;

/**
 * Usage of View Binding
 */
public final class ContactMinimalistAddFriendGroupDetailLayoutBinding implements ul7 {
  /**
   * Private and exposed only through getRoot, which returns it typed as LinearLayout.
   */
  @se4
  private final LinearLayout rootView;

  @se4
  public final TextView cancelButton;

  @se4
  public final TextView friendAccount;

  @se4
  public final TextView friendAccountTag;

  @se4
  public final RelativeLayout friendDetailArea;

  @se4
  public final ShadeImageView friendIcon;

  @se4
  public final TextView friendNickName;

  @se4
  public final MinimalistLineControllerView groupController;

  @se4
  public final TextView groupType;

  @se4
  public final TextView groupTypeTag;

  @se4
  public final LinearLayout remarkArea;

  @se4
  public final MinimalistLineControllerView remarksController;

  @se4
  public final TextView sendButton;

  @se4
  public final TextView titleTv;

  @se4
  public final LinearLayout validationMessageArea;

  @se4
  public final EditText validationMessageInput;

  /**
   * Private, so instances come only from bind after every argument has passed its null check. It
   * just stores the views and does no lookup of its own.
   */
  private ContactMinimalistAddFriendGroupDetailLayoutBinding(@se4 LinearLayout rootView,
      @se4 TextView cancelButton, @se4 TextView friendAccount,
      @se4 TextView friendAccountTag, @se4 RelativeLayout friendDetailArea,
      @se4 ShadeImageView friendIcon, @se4 TextView friendNickName,
      @se4 MinimalistLineControllerView groupController, @se4 TextView groupType,
      @se4 TextView groupTypeTag, @se4 LinearLayout remarkArea,
      @se4 MinimalistLineControllerView remarksController, @se4 TextView sendButton,
      @se4 TextView titleTv, @se4 LinearLayout validationMessageArea,
      @se4 EditText validationMessageInput) {
    this.rootView = rootView;
    this.cancelButton = cancelButton;
    this.friendAccount = friendAccount;
    this.friendAccountTag = friendAccountTag;
    this.friendDetailArea = friendDetailArea;
    this.friendIcon = friendIcon;
    this.friendNickName = friendNickName;
    this.groupController = groupController;
    this.groupType = groupType;
    this.groupTypeTag = groupTypeTag;
    this.remarkArea = remarkArea;
    this.remarksController = remarksController;
    this.sendButton = sendButton;
    this.titleTv = titleTv;
    this.validationMessageArea = validationMessageArea;
    this.validationMessageInput = validationMessageInput;
  }

  @Override
  @se4
  public LinearLayout getRoot() {
    return rootView;
  }

  @se4
  public static ContactMinimalistAddFriendGroupDetailLayoutBinding inflate(
      @se4 LayoutInflater inflater) {
    // Delegates with a null parent and no attaching, so the root is left detached and without
    // container layout params.
    return inflate(inflater, null, false);
  }

  @se4
  public static ContactMinimalistAddFriendGroupDetailLayoutBinding inflate(
      @se4 LayoutInflater inflater, @oj4 ViewGroup parent, boolean attachToParent) {
    // attachToParent is never forwarded to the inflater; the root is added by addView instead.
    // parent must be non-null when attachToParent is true, or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.contact_minimalist_add_friend_group_detail_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @se4
  public static ContactMinimalistAddFriendGroupDetailLayoutBinding bind(@se4 View rootView) {
    int id;
    // Every null result breaks out of this labelled block to the shared throw below. id is updated
    // before each lookup, so at the break it names the first absent view in this order.
    missingId: {
      id = R.id.cancel_button;
      TextView cancelButton = (TextView) wl7.a(rootView, id);
      if (cancelButton == null) {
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

      id = R.id.friend_detail_area;
      RelativeLayout friendDetailArea = (RelativeLayout) wl7.a(rootView, id);
      if (friendDetailArea == null) {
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

      // Looked up under its concrete MinimalistLineControllerView type. A view of another class
      // under this ID throws ClassCastException on the cast, rather than taking the missing-view
      // path.
      id = R.id.group_controller;
      MinimalistLineControllerView groupController = (MinimalistLineControllerView) wl7.a(rootView, id);
      if (groupController == null) {
        break missingId;
      }

      id = R.id.group_type;
      TextView groupType = (TextView) wl7.a(rootView, id);
      if (groupType == null) {
        break missingId;
      }

      id = R.id.group_type_tag;
      TextView groupTypeTag = (TextView) wl7.a(rootView, id);
      if (groupTypeTag == null) {
        break missingId;
      }

      id = R.id.remark_area;
      LinearLayout remarkArea = (LinearLayout) wl7.a(rootView, id);
      if (remarkArea == null) {
        break missingId;
      }

      // Uses the same concrete type as groupController; a mismatched view class fails on the cast,
      // not on the null check.
      id = R.id.remarks_controller;
      MinimalistLineControllerView remarksController = (MinimalistLineControllerView) wl7.a(rootView, id);
      if (remarksController == null) {
        break missingId;
      }

      id = R.id.send_button;
      TextView sendButton = (TextView) wl7.a(rootView, id);
      if (sendButton == null) {
        break missingId;
      }

      id = R.id.title_tv;
      TextView titleTv = (TextView) wl7.a(rootView, id);
      if (titleTv == null) {
        break missingId;
      }

      id = R.id.validation_message_area;
      LinearLayout validationMessageArea = (LinearLayout) wl7.a(rootView, id);
      if (validationMessageArea == null) {
        break missingId;
      }

      // Last lookup. Control reaches the constructor only if validation_message_input is also
      // found.
      id = R.id.validation_message_input;
      EditText validationMessageInput = (EditText) wl7.a(rootView, id);
      if (validationMessageInput == null) {
        break missingId;
      }

      // The root must be a LinearLayout, matching getRoot's return type; otherwise this cast
      // throws ClassCastException.
      return new ContactMinimalistAddFriendGroupDetailLayoutBinding((LinearLayout) rootView,
          cancelButton, friendAccount, friendAccountTag, friendDetailArea, friendIcon,
          friendNickName, groupController, groupType, groupTypeTag, remarkArea, remarksController,
          sendButton, titleTv, validationMessageArea, validationMessageInput);
    }
    // Example: with the first thirteen views found and validation_message_area absent, id is
    // R.id.validation_message_area here. The message names that resource, and
    // validation_message_input is never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
