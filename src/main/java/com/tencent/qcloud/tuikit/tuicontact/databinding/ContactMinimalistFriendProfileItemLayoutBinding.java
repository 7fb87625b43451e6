/*
 * Wraps the friend profile item layout, whose root is a FrameLayout, and holds typed references to
 * three of its child views so callers skip repeated lookups. Both inflate overloads build the
 * layout without attaching it and then hand the root to bind, which looks up each child by id and
 * builds the instance. A layout lacking any of the three ids makes bind throw instead of returning
 * a partial binding.
 */
package com.tencent.qcloud.tuikit.tuicontact.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.tencent.qcloud.tuikit.tuicontact.R;

import unnamed.Nullable;
import unnamed.NonNull;
import unnamed.ViewBinding;
import unnamed.ViewBindings;

public final class ContactMinimalistFriendProfileItemLayoutBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final LinearLayout friendProfileItem;

  @NonNull
  public final ImageView itemImage;

  @NonNull
  public final TextView itemText;

  private ContactMinimalistFriendProfileItemLayoutBinding(@NonNull FrameLayout rootView,
      @NonNull LinearLayout friendProfileItem, @NonNull ImageView itemImage,
      @NonNull TextView itemText) {
    this.rootView = rootView;
    this.friendProfileItem = friendProfileItem;
    this.itemImage = itemImage;
    this.itemText = itemText;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ContactMinimalistFriendProfileItemLayoutBinding inflate(
      @NonNull LayoutInflater inflater) {
    // With no parent, the root gets no parent-derived layout params and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ContactMinimalistFriendProfileItemLayoutBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so inflate returns the layout root itself rather than the parent,
    // which is what bind needs; attachToParent true then requires a non-null parent.
    View root = inflater.inflate(R.layout.contact_minimalist_friend_profile_item_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ContactMinimalistFriendProfileItemLayoutBinding bind(@NonNull View rootView) {
    // On a missing view, id holds the id that was not found.
    int id;
    // Lookups run in field order and the first id that yields null leaves the block, so the
    // exception names only that first absent view.
    missingId: {
      id = R.id.friend_profile_item;
      LinearLayout friendProfileItem = ViewBindings.findChildViewById(rootView, id);
      if (friendProfileItem == null) {
        break missingId;
      }

      id = R.id.item_image;
      ImageView itemImage = ViewBindings.findChildViewById(rootView, id);
      if (itemImage == null) {
        break missingId;
      }

      id = R.id.item_text;
      TextView itemText = ViewBindings.findChildViewById(rootView, id);
      if (itemText == null) {
        break missingId;
      }

      // The cast assumes the layout root is a FrameLayout; any other root type throws
      // ClassCastException here.
      return new ContactMinimalistFriendProfileItemLayoutBinding((FrameLayout) rootView,
          friendProfileItem, itemImage, itemText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
