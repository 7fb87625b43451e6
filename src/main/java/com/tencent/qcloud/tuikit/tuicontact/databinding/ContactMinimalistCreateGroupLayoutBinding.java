/*
 * Binds the minimalist create-group layout: a FrameLayout root holding cancel and create buttons,
 * group ID and name inputs, a group type row with its text, and the groupAvatarList and
 * selectedList RecyclerViews. inflate creates the tree and bind looks up all eight children by ID
 * in a fixed order. bind builds the binding only when none is missing, and otherwise throws
 * NullPointerException with the missing ID's resource name.
 */
package com.tencent.qcloud.tuikit.tuicontact.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.tencent.qcloud.tuikit.timcommon.component.MinimalistLineControllerView;
import com.tencent.qcloud.tuikit.tuicontact.R;

import unnamed.oj4;
import unnamed.se4;
import unnamed.ul7;
import unnamed.wl7;

/**
 * Usage of View Binding
 */
public final class ContactMinimalistCreateGroupLayoutBinding implements ul7 {
  /**
   * Private and returned only by getRoot, typed as FrameLayout.
   */
  @se4
  private final FrameLayout rootView;

  @se4
  public final TextView cancelButton;

  @se4
  public final TextView createButton;

  @se4
  public final RecyclerView groupAvatarList;

  @se4
  public final EditText groupIdEdit;

  @se4
  public final EditText groupNameEdit;

  @se4
  public final MinimalistLineControllerView groupTypeLayout;

  @se4
  public final TextView groupTypeText;

  @se4
  public final RecyclerView selectedList;

  /**
   * Private, so it is reached only from bind once all eight lookups have returned non-null.
   */
  private ContactMinimalistCreateGroupLayoutBinding(@se4 FrameLayout rootView,
      @se4 TextView cancelButton, @se4 TextView createButton,
      @se4 RecyclerView groupAvatarList, @se4 EditText groupIdEdit,
      @se4 EditText groupNameEdit,
      @se4 MinimalistLineControllerView groupTypeLayout, @se4 TextView groupTypeText,
      @se4 RecyclerView selectedList) {
    this.rootView = rootView;
    this.cancelButton = cancelButton;
    this.createButton = createButton;
    this.groupAvatarList = groupAvatarList;
    this.groupIdEdit = groupIdEdit;
    this.groupNameEdit = groupNameEdit;
    this.groupTypeLayout = groupTypeLayout;
    this.groupTypeText = groupTypeText;
    this.selectedList = selectedList;
  }

  @Override
  @se4
  public FrameLayout getRoot() {
    return rootView;
  }

  @se4
  public static ContactMinimalistCreateGroupLayoutBinding inflate(
      @se4 LayoutInflater inflater) {
    // Uses a null parent and false, leaving the root detached and without container layout params.
    return inflate(inflater, null, false);
  }

  @se4
  public static ContactMinimalistCreateGroupLayoutBinding inflate(
      @se4 LayoutInflater inflater, @oj4 ViewGroup parent, boolean attachToParent) {
    // The inflater is never told to attach; addView does it instead, which needs a non-null parent
    // whenever attachToParent is true.
    View root = inflater.inflate(R.layout.contact_minimalist_create_group_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @se4
  public static ContactMinimalistCreateGroupLayoutBinding bind(@se4 View rootView) {
    int id;
    // Each null lookup breaks to the shared throw below. id always holds the ID last tried, so
    // lookup order decides which view is reported.
    missingId: {
      id = R.id.cancel_button;
      TextView cancelButton = (TextView) wl7.a(rootView, id);
      if (cancelButton == null) {
        break missingId;
      }

      id = R.id.create_button;
      TextView createButton = (TextView) wl7.a(rootView, id);
      if (createButton == null) {
        break missingId;
      }

      id = R.id.group_avatar_list;
      RecyclerView groupAvatarList = (RecyclerView) wl7.a(rootView, id);
      if (groupAvatarList == null) {
        break missingId;
      }

      id = R.id.group_id_edit;
      EditText groupIdEdit = (EditText) wl7.a(rootView, id);
      if (groupIdEdit == null) {
        break missingId;
      }

      id = R.id.group_name_edit;
      EditText groupNameEdit = (EditText) wl7.a(rootView, id);
      if (groupNameEdit == null) {
        break missingId;
      }

      // The cast fixes the expected class to MinimalistLineControllerView; a view of another class
      // under this ID throws ClassCastException, not the missing-view error.
      id = R.id.group_type_layout;
      MinimalistLineControllerView groupTypeLayout = (MinimalistLineControllerView) wl7.a(rootView, id);
      if (groupTypeLayout == null) {
        break missingId;
      }

      id = R.id.group_type_text;
      TextView groupTypeText = (TextView) wl7.a(rootView, id);
      if (groupTypeText == null) {
        break missingId;
      }

      id = R.id.selected_list;
      RecyclerView selectedList = (RecyclerView) wl7.a(rootView, id);
      if (selectedList == null) {
        break missingId;
      }

      // The root must be a FrameLayout; any other type throws ClassCastException here.
      return new ContactMinimalistCreateGroupLayoutBinding((FrameLayout) rootView, cancelButton,
          createButton, groupAvatarList, groupIdEdit, groupNameEdit, groupTypeLayout, groupTypeText,
          selectedList);
    }
    // Example: if the two buttons and group_avatar_list are found but group_id_edit is absent, id
    // is R.id.group_id_edit. The message names it, and the four later lookups never run.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
