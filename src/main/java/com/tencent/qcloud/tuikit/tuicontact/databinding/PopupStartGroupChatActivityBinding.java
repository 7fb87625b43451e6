/*
 * Binds the popup_start_group_chat_activity layout to six children under a LinearLayout root: a
 * confirm TextView, a classic-UI ContactListView, a TitleBarLayout, a LineControllerView, a
 * limit-tip TextView and a RecyclerView. Both inflate overloads produce the root and pass it to
 * bind. bind resolves every ID in field order and returns a binding only when all are found. The
 * first lookup that returns null aborts with a NullPointerException naming that resource.
 */
package com.tencent.qcloud.tuikit.tuicontact.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.tencent.qcloud.tuikit.timcommon.component.LineControllerView;
import com.tencent.qcloud.tuikit.timcommon.component.TitleBarLayout;
import com.tencent.qcloud.tuikit.tuicontact.R;
import com.tencent.qcloud.tuikit.tuicontact.classicui.widget.ContactListView;

import unnamed.NonNull2;
import unnamed.Nullable2;
import unnamed.ViewBinding;
import unnamed.ViewBindings;

/**
 * Every field is final and is set once by the private constructor, so a binding keeps the same
 * views for its lifetime.
 */
public final class PopupStartGroupChatActivityBinding implements ViewBinding {
  @NonNull2
  private final LinearLayout rootView;

  @NonNull2
  public final TextView confirmButton;

  @NonNull2
  public final ContactListView groupCreateMemberList;

  @NonNull2
  public final TitleBarLayout groupCreateTitleBar;

  @NonNull2
  public final LineControllerView groupTypeJoin;

  @NonNull2
  public final TextView limitTips;

  @NonNull2
  public final RecyclerView selectedList;

  /**
   * Private, so bind, which verifies all six lookups, is the only caller.
   */
  private PopupStartGroupChatActivityBinding(@NonNull2 LinearLayout rootView,
      @NonNull2 TextView confirmButton, @NonNull2 ContactListView groupCreateMemberList,
      @NonNull2 TitleBarLayout groupCreateTitleBar, @NonNull2 LineControllerView groupTypeJoin,
      @NonNull2 TextView limitTips, @NonNull2 RecyclerView selectedList) {
    this.rootView = rootView;
    this.confirmButton = confirmButton;
    this.groupCreateMemberList = groupCreateMemberList;
    this.groupCreateTitleBar = groupCreateTitleBar;
    this.groupTypeJoin = groupTypeJoin;
    this.limitTips = limitTips;
    this.selectedList = selectedList;
  }

  @Override
  @NonNull2
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull2
  public static PopupStartGroupChatActivityBinding inflate(@NonNull2 LayoutInflater inflater) {
    // Without a parent, the root's XML layout attributes produce no LayoutParams, and the view is
    // not attached.
    return inflate(inflater, null, false);
  }

  @NonNull2
  public static PopupStartGroupChatActivityBinding inflate(@NonNull2 LayoutInflater inflater,
      @Nullable2 ViewGroup parent, boolean attachToParent) {
    // The inflater is never asked to attach, so it returns the layout root and not the parent. If
    // attachToParent is true the parent must be non-null, or addView throws a
    // NullPointerException.
    View root = inflater.inflate(R.layout.popup_start_group_chat_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull2
  public static PopupStartGroupChatActivityBinding bind(@NonNull2 View rootView) {
    // On the first required view that is missing, break out and report its resource name.
    int id;
    // Checks run confirm_button, group_create_member_list, group_create_title_bar,
    // group_type_join, limit_tips, selected_list. If group_type_join is the first one missing, the
    // exception names it, and limit_tips and selected_list are not looked up.
    missingId: {
      id = R.id.confirm_button;
      TextView confirmButton = ViewBindings.findChildViewById(rootView, id);
      if (confirmButton == null) {
        break missingId;
      }

      id = R.id.group_create_member_list;
      ContactListView groupCreateMemberList = ViewBindings.findChildViewById(rootView, id);
      if (groupCreateMemberList == null) {
        break missingId;
      }

      id = R.id.group_create_title_bar;
      TitleBarLayout groupCreateTitleBar = ViewBindings.findChildViewById(rootView, id);
      if (groupCreateTitleBar == null) {
        break missingId;
      }

      id = R.id.group_type_join;
      LineControllerView groupTypeJoin = ViewBindings.findChildViewById(rootView, id);
      if (groupTypeJoin == null) {
        break missingId;
      }

      id = R.id.limit_tips;
      TextView limitTips = ViewBindings.findChildViewById(rootView, id);
      if (limitTips == null) {
        break missingId;
      }

      id = R.id.selected_list;
      RecyclerView selectedList = ViewBindings.findChildViewById(rootView, id);
      if (selectedList == null) {
        break missingId;
      }

      // A top view other than LinearLayout makes this cast throw ClassCastException.
      return new PopupStartGroupChatActivityBinding((LinearLayout) rootView, confirmButton,
          groupCreateMemberList, groupCreateTitleBar, groupTypeJoin, limitTips, selectedList);
    }
    // id was assigned just before the lookup that returned null, so the name reported is that
    // view's ID.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
