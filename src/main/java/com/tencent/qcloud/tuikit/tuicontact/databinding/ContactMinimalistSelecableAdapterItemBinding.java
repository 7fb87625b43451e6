/*
 * Binds one selectable contact row, whose RelativeLayout root holds a check box, an unread count
 * view, an avatar, a city TextView and a status View. Both inflate overloads inflate the row
 * layout and pass its root to bind. bind looks up five children one by one and returns the binding
 * only if every lookup succeeds; otherwise it throws a NullPointerException naming the first
 * missing id. selectableContactItem is never looked up, because bind sets it to the root view
 * itself.
 */
package com.tencent.qcloud.tuikit.tuicontact.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.tencent.qcloud.tuikit.timcommon.component.UnreadCountTextView;
import com.tencent.qcloud.tuikit.timcommon.component.gatherimage.ShadeImageView;
import com.tencent.qcloud.tuikit.tuicontact.R;

import unnamed.Nullable2;
import unnamed.NonNull2;
import unnamed.ViewBinding;
import unnamed.ViewBindings;

public final class ContactMinimalistSelecableAdapterItemBinding implements ViewBinding {
  @NonNull2
  private final RelativeLayout rootView;

  @NonNull2
  public final CheckBox contactCheckBox;

  @NonNull2
  public final UnreadCountTextView conversationUnread;

  @NonNull2
  public final ShadeImageView ivAvatar;

  /**
   * This is the same object that getRoot returns, not a separate child, so changes made through
   * either reference affect one view.
   */
  @NonNull2
  public final RelativeLayout selectableContactItem;

  @NonNull2
  public final TextView tvCity;

  /**
   * This is typed only as View, so any view kind under user_status fits, and callers that need
   * widget methods must cast it themselves.
   */
  @NonNull2
  public final View userStatus;

  private ContactMinimalistSelecableAdapterItemBinding(@NonNull2 RelativeLayout rootView,
      @NonNull2 CheckBox contactCheckBox, @NonNull2 UnreadCountTextView conversationUnread,
      @NonNull2 ShadeImageView ivAvatar, @NonNull2 RelativeLayout selectableContactItem,
      @NonNull2 TextView tvCity, @NonNull2 View userStatus) {
    this.rootView = rootView;
    this.contactCheckBox = contactCheckBox;
    this.conversationUnread = conversationUnread;
    this.ivAvatar = ivAvatar;
    this.selectableContactItem = selectableContactItem;
    this.tvCity = tvCity;
    this.userStatus = userStatus;
  }

  @Override
  @NonNull2
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull2
  public static ContactMinimalistSelecableAdapterItemBinding inflate(
      @NonNull2 LayoutInflater inflater) {
    // Passes no parent and false, so the row is built without a container's layout params.
    return inflate(inflater, null, false);
  }

  @NonNull2
  public static ContactMinimalistSelecableAdapterItemBinding inflate(
      @NonNull2 LayoutInflater inflater, @Nullable2 ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params to the inflater; attaching happens by hand below and
    // needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.contact_minimalist_selecable_adapter_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull2
  public static ContactMinimalistSelecableAdapterItemBinding bind(@NonNull2 View rootView) {
    int id;
    // Each lookup sets id before it searches, so a null result breaks out with id naming exactly
    // that child.
    missingId: {
      id = R.id.contact_check_box;
      CheckBox contactCheckBox = (CheckBox) ViewBindings.findChildViewById(rootView, id);
      if (contactCheckBox == null) {
        break missingId;
      }

      id = R.id.conversation_unread;
      UnreadCountTextView conversationUnread = (UnreadCountTextView) ViewBindings.findChildViewById(rootView, id);
      if (conversationUnread == null) {
        break missingId;
      }

      id = R.id.ivAvatar;
      ShadeImageView ivAvatar = (ShadeImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivAvatar == null) {
        break missingId;
      }

      // The root is taken as is rather than searched for, so id does not change here and a failure
      // can never point at this item; the root must be a RelativeLayout or this cast throws a
      // ClassCastException.
      RelativeLayout selectableContactItem = (RelativeLayout) rootView;

      id = R.id.tvCity;
      TextView tvCity = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvCity == null) {
        break missingId;
      }

      id = R.id.user_status;
      // There is no cast here, unlike the other lookups, so only a missing view can stop this
      // step.
      View userStatus = ViewBindings.findChildViewById(rootView, id);
      if (userStatus == null) {
        break missingId;
      }

      return new ContactMinimalistSelecableAdapterItemBinding((RelativeLayout) rootView,
          contactCheckBox, conversationUnread, ivAvatar, selectableContactItem, tvCity, userStatus);
    }
    // This is reached only through a break, so id holds the last id that was tried, which is the
    // one that failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
