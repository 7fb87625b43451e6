/*
 * Binds the minimalist_group_list_activity layout to a minimalist ContactListView and a
 * MinimalistTitleBar under a LinearLayout root. The inflate overloads hand the inflated root to
 * bind. bind resolves both children and either returns a fully populated binding or throws a
 * NullPointerException naming the missing ID.
 */
package com.tencent.qcloud.tuikit.tuicontact.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.tencent.qcloud.tuikit.timcommon.component.MinimalistTitleBar;
import com.tencent.qcloud.tuikit.tuicontact.R;
import com.tencent.qcloud.tuikit.tuicontact.minimalistui.widget.ContactListView;

import unnamed.NonNull2;
import unnamed.Nullable2;
import unnamed.ViewBinding;
import unnamed.ViewBindings;

public final class MinimalistGroupListActivityBinding implements ViewBinding {
  @NonNull2
  private final LinearLayout rootView;

  @NonNull2
  public final ContactListView groupList;

  @NonNull2
  public final MinimalistTitleBar groupListTitlebar;

  /**
   * Private, so the only instances are those bind creates with both children found.
   */
  private MinimalistGroupListActivityBinding(@NonNull2 LinearLayout rootView,
      @NonNull2 ContactListView groupList, @NonNull2 MinimalistTitleBar groupListTitlebar) {
    this.rootView = rootView;
    this.groupList = groupList;
    this.groupListTitlebar = groupListTitlebar;
  }

  @Override
  @NonNull2
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull2
  public static MinimalistGroupListActivityBinding inflate(@NonNull2 LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull2
  public static MinimalistGroupListActivityBinding inflate(@NonNull2 LayoutInflater inflater,
      @Nullable2 ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the inflater returns the layout root and not the parent. The
    // manual addView then needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.minimalist_group_list_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull2
  public static MinimalistGroupListActivityBinding bind(@NonNull2 View rootView) {
    // On the first required view that is missing, break out and report its resource name.
    int id;
    // If group_list is absent, the break happens before group_list_titlebar is looked up, so the
    // message names group_list even when both are missing.
    missingId: {
      id = R.id.group_list;
      ContactListView groupList = ViewBindings.findChildViewById(rootView, id);
      if (groupList == null) {
        break missingId;
      }

      id = R.id.group_list_titlebar;
      MinimalistTitleBar groupListTitlebar = ViewBindings.findChildViewById(rootView, id);
      if (groupListTitlebar == null) {
        break missingId;
      }

      // The cast requires the layout's top view to be a LinearLayout, or it throws
      // ClassCastException.
      return new MinimalistGroupListActivityBinding((LinearLayout) rootView, groupList,
          groupListTitlebar);
    }
    // Reached only through a break, with id set to the failed lookup's ID.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
