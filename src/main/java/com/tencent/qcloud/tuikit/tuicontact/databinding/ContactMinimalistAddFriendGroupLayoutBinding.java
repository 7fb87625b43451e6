/*
 * Binds the minimalist add-friend/group search layout: a LinearLayout root with a search EditText
 * and button, a delete icon, labels, the found friend's detail area, and a section found under
 * not_found_tip that gets its own nested binding. bind looks up each required view by ID in a
 * fixed order and builds this binding only when all are found. The not_found_tip view is wrapped
 * by calling ContactMinimalistNotFoundLayoutBinding.bind on it. Any missing view makes bind throw
 * NullPointerException naming that view's resource.
 */
package com.tencent.qcloud.tuikit.tuicontact.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.tencent.qcloud.tuikit.timcommon.component.gatherimage.ShadeImageView;
import com.tencent.qcloud.tuikit.tuicontact.R;

import unnamed.oj4;
import unnamed.se4;
import unnamed.ul7;
import unnamed.wl7;

/**
 * Usage of View Binding
 */
public final class ContactMinimalistAddFriendGroupLayoutBinding implements ul7 {
  /**
   * Private and returned only through getRoot as a LinearLayout.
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
  public final TextView groupType;

  @se4
  public final TextView groupTypeTag;

  @se4
  public final TextView idLabel;

  @se4
  public final ImageView imgvDelete;

  /**
   * Unlike the other fields, this holds a binding object, not a view. It is the one built from the
   * view found under not_found_tip, so that section's children are reached through it.
   */
  @se4
  public final ContactMinimalistNotFoundLayoutBinding notFoundTip;

  @se4
  public final TextView searchButton;

  @se4
  public final EditText searchEdit;

  @se4
  public final TextView titleTv;

  /**
   * Private, so only bind can call it, once all lookups and the nested bind have succeeded.
   */
  private ContactMinimalistAddFriendGroupLayoutBinding(@se4 LinearLayout rootView,
      @se4 TextView cancelButton, @se4 TextView friendAccount,
      @se4 TextView friendAccountTag, @se4 RelativeLayout friendDetailArea,
      @se4 ShadeImageView friendIcon, @se4 TextView friendNickName,
      @se4 TextView groupType, @se4 TextView groupTypeTag, @se4 TextView idLabel,
      @se4 ImageView imgvDelete, @se4 ContactMinimalistNotFoundLayoutBinding notFoundTip,
      @se4 TextView searchButton, @se4 EditText searchEdit, @se4 TextView titleTv) {
    this.rootView = rootView;
    this.cancelButton = cancelButton;
    this.friendAccount = friendAccount;
    this.friendAccountTag = friendAccountTag;
    this.friendDetailArea = friendDetailArea;
    this.friendIcon = friendIcon;
    this.friendNickName = friendNickName;
    this.groupType = groupType;
    this.groupTypeTag = groupTypeTag;
    this.idLabel = idLabel;
    this.imgvDelete = imgvDelete;
    this.notFoundTip = notFoundTip;
    this.searchButton = searchButton;
    this.searchEdit = searchEdit;
    this.titleTv = titleTv;
  }

  @Override
  @se4
  public LinearLayout getRoot() {
    return rootView;
  }

  @se4
  public static ContactMinimalistAddFriendGroupLayoutBinding inflate(
      @se4 LayoutInflater inflater) {
    // Delegates with a null parent and false, so the root is neither attached nor given container
    // layout params.
    return inflate(inflater, null, false);
  }

  @se4
  public static ContactMinimalistAddFriendGroupLayoutBinding inflate(
      @se4 LayoutInflater inflater, @oj4 ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches; attaching is done by addView, which needs a non-null parent
    // whenever attachToParent is true.
    View root = inflater.inflate(R.layout.contact_minimalist_add_friend_group_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @se4
  public static ContactMinimalistAddFriendGroupLayoutBinding bind(@se4 View rootView) {
    int id;
    // A null from any lookup breaks here to the shared throw. id always holds the ID last tried,
    // so the first missing view in lookup order is the one reported.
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

      id = R.id.id_label;
      TextView idLabel = (TextView) wl7.a(rootView, id);
      if (idLabel == null) {
        break missingId;
      }

      id = R.id.imgv_delete;
      ImageView imgvDelete = (ImageView) wl7.a(rootView, id);
      if (imgvDelete == null) {
        break missingId;
      }

      id = R.id.not_found_tip;
      // Fetched as a plain View with no cast, because it is handed to the nested binding's bind
      // rather than stored directly.
      View notFoundTip = wl7.a(rootView, id);
      if (notFoundTip == null) {
        break missingId;
      }
      // Runs only after the null check passes, and before the three remaining lookups.
      ContactMinimalistNotFoundLayoutBinding binding_notFoundTip = ContactMinimalistNotFoundLayoutBinding.bind(notFoundTip);

      id = R.id.search_button;
      TextView searchButton = (TextView) wl7.a(rootView, id);
      if (searchButton == null) {
        break missingId;
      }

      id = R.id.search_edit;
      EditText searchEdit = (EditText) wl7.a(rootView, id);
      if (searchEdit == null) {
        break missingId;
      }

      id = R.id.title_tv;
      TextView titleTv = (TextView) wl7.a(rootView, id);
      if (titleTv == null) {
        break missingId;
      }

      // The root must be a LinearLayout; any other type throws ClassCastException on this cast.
      return new ContactMinimalistAddFriendGroupLayoutBinding((LinearLayout) rootView, cancelButton,
          friendAccount, friendAccountTag, friendDetailArea, friendIcon, friendNickName, groupType,
          groupTypeTag, idLabel, imgvDelete, binding_notFoundTip, searchButton, searchEdit, titleTv);
    }
    // Example: if only imgv_delete is absent, the first nine lookups succeed and id is
    // R.id.imgv_delete at the break. not_found_tip and the later views are then never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
