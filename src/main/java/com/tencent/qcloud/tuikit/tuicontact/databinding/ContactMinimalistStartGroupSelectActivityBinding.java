/*
 * Binds the group member selection screen, which has a LinearLayout root with a title bar, a
 * confirm TextView, a limit tips TextView, a ContactListView and a RecyclerView. The inflate
 * overloads create the layout and defer to bind. bind resolves the five children in a fixed order
 * and returns the binding only when all five are found. The first missing child ends the search
 * with a NullPointerException that names its id, so callers never receive a binding with an absent
 * view.
 */
package com.tencent.qcloud.tuikit.tuicontact.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.tencent.qcloud.tuikit.timcommon.component.MinimalistTitleBar;
import com.tencent.qcloud.tuikit.tuicontact.R;
import com.tencent.qcloud.tuikit.tuicontact.minimalistui.widget.ContactListView;

import unnamed.Nullable2;
import unnamed.NonNull2;
import unnamed.ViewBinding;
import unnamed.ViewBindings;

public final class ContactMinimalistStartGroupSelectActivityBinding implements ViewBinding {
  @NonNull2
  private final LinearLayout rootView;

  @NonNull2
  public final TextView confirmButton;

  @NonNull2
  public final ContactListView groupCreateMemberList;

  @NonNull2
  public final MinimalistTitleBar groupCreateTitleBar;

  @NonNull2
  public final TextView limitTips;

  @NonNull2
  public final RecyclerView selectedList;

  private ContactMinimalistStartGroupSelectActivityBinding(@NonNull2 LinearLayout rootView,
      @NonNull2 TextView confirmButton, @NonNull2 ContactListView groupCreateMemberList,
      @NonNull2 MinimalistTitleBar groupCreateTitleBar, @NonNull2 TextView limitTips,
      @NonNull2 RecyclerView selectedList) {
    this.rootView = rootView;
    this.confirmButton = confirmButton;
    this.groupCreateMemberList = groupCreateMemberList;
    this.groupCreateTitleBar = groupCreateTitleBar;
    this.limitTips = limitTips;
    this.selectedList = selectedList;
  }

  @Override
  @NonNull2
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull2
  public static ContactMinimalistStartGroupSelectActivityBinding inflate(
      @NonNull2 LayoutInflater inflater) {
    // Passes a null parent and false, so the root is inflated on its own, without a container's
    // layout params.
    return inflate(inflater, null, false);
  }

  @NonNull2
  public static ContactMinimalistStartGroupSelectActivityBinding inflate(
      @NonNull2 LayoutInflater inflater, @Nullable2 ViewGroup parent, boolean attachToParent) {
    // Attaching is always false at inflate time; when attachToParent is true, the code below adds
    // the root to the parent itself, and that parent must not be null.
    View root = inflater.inflate(R.layout.contact_minimalist_start_group_select_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull2
  public static ContactMinimalistStartGroupSelectActivityBinding bind(@NonNull2 View rootView) {
    int id;
    // Failure handling uses the labeled block: id is written before every lookup, so leaving the
    // block early leaves id holding the child that failed.
    missingId: {
      id = R.id.confirm_button;
      TextView confirmButton = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (confirmButton == null) {
        break missingId;
      }

      id = R.id.group_create_member_list;
      // The found view is cast to ContactListView, so a view of another type under this id throws
      // a ClassCastException instead of returning null.
      ContactListView groupCreateMemberList = (ContactListView) ViewBindings.findChildViewById(rootView, id);
      if (groupCreateMemberList == null) {
        break missingId;
      }

      id = R.id.group_create_title_bar;
      MinimalistTitleBar groupCreateTitleBar = (MinimalistTitleBar) ViewBindings.findChildViewById(rootView, id);
      if (groupCreateTitleBar == null) {
        break missingId;
      }

      id = R.id.limit_tips;
      TextView limitTips = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (limitTips == null) {
        break missingId;
      }

      id = R.id.selected_list;
      RecyclerView selectedList = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (selectedList == null) {
        break missingId;
      }

      // The root is cast to LinearLayout, and the five children are passed in the constructor's
      // order, which differs from the order of the lookups.
      return new ContactMinimalistStartGroupSelectActivityBinding((LinearLayout) rootView,
          confirmButton, groupCreateMemberList, groupCreateTitleBar, limitTips, selectedList);
    }
    // The id is turned into its resource name so the exception message shows which layout entry is
    // missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
