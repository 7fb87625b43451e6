/*
 * Binds the minimalist_popup_start_group_chat_activity layout to five children: a cancel TextView,
 * a minimalist ContactListView, a limit-tip TextView, a next TextView and a RecyclerView. The root
 * is a FrameLayout. The inflate overloads inflate the layout and pass the root to bind. bind
 * resolves the IDs in field order and constructs the binding only when all five exist. A missing
 * view ends the lookups at once with a NullPointerException that carries its resource name.
 */
package com.tencent.qcloud.tuikit.tuicontact.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.tencent.qcloud.tuikit.tuicontact.R;
import com.tencent.qcloud.tuikit.tuicontact.minimalistui.widget.ContactListView;

import unnamed.NonNull2;
import unnamed.Nullable2;
import unnamed.ViewBinding;
import unnamed.ViewBindings;

public final class MinimalistPopupStartGroupChatActivityBinding implements ViewBinding {
  @NonNull2
  private final FrameLayout rootView;

  @NonNull2
  public final TextView cancelButton;

  @NonNull2
  public final ContactListView groupCreateMemberList;

  @NonNull2
  public final TextView limitTips;

  @NonNull2
  public final TextView nextButton;

  @NonNull2
  public final RecyclerView selectedList;

  /**
   * Private, so each instance comes from bind with all five references non-null.
   */
  private MinimalistPopupStartGroupChatActivityBinding(@NonNull2 FrameLayout rootView,
      @NonNull2 TextView cancelButton, @NonNull2 ContactListView groupCreateMemberList,
      @NonNull2 TextView limitTips, @NonNull2 TextView nextButton,
      @NonNull2 RecyclerView selectedList) {
    this.rootView = rootView;
    this.cancelButton = cancelButton;
    this.groupCreateMemberList = groupCreateMemberList;
    this.limitTips = limitTips;
    this.nextButton = nextButton;
    this.selectedList = selectedList;
  }

  @Override
  @NonNull2
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull2
  public static MinimalistPopupStartGroupChatActivityBinding inflate(
      @NonNull2 LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull2
  public static MinimalistPopupStartGroupChatActivityBinding inflate(
      @NonNull2 LayoutInflater inflater, @Nullable2 ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false gives the root proper LayoutParams without changing
    // which view is returned. Attaching happens only when asked, and then parent must be non-null.
    View root = inflater.inflate(R.layout.minimalist_popup_start_group_chat_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull2
  public static MinimalistPopupStartGroupChatActivityBinding bind(@NonNull2 View rootView) {
    // On the first required view that is missing, break out and report its resource name.
    int id;
    // R.id values such as cancel_button are shared with the other layouts in the module. Lookups
    // are made under this rootView only, so the same ID in a different layout does not interfere.
    // If limit_tips is missing, next_button and selected_list are never looked up.
    missingId: {
      id = R.id.cancel_button;
      TextView cancelButton = ViewBindings.findChildViewById(rootView, id);
      if (cancelButton == null) {
        break missingId;
      }

      id = R.id.group_create_member_list;
      ContactListView groupCreateMemberList = ViewBindings.findChildViewById(rootView, id);
      if (groupCreateMemberList == null) {
        break missingId;
      }

      id = R.id.limit_tips;
      TextView limitTips = ViewBindings.findChildViewById(rootView, id);
      if (limitTips == null) {
        break missingId;
      }

      id = R.id.next_button;
      TextView nextButton = ViewBindings.findChildViewById(rootView, id);
      if (nextButton == null) {
        break missingId;
      }

      id = R.id.selected_list;
      RecyclerView selectedList = ViewBindings.findChildViewById(rootView, id);
      if (selectedList == null) {
        break missingId;
      }

      // The cast fails with ClassCastException unless the layout root is a FrameLayout.
      return new MinimalistPopupStartGroupChatActivityBinding((FrameLayout) rootView, cancelButton,
          groupCreateMemberList, limitTips, nextButton, selectedList);
    }
    // Only a break reaches this point, and id is the ID that returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
