/*
 * Binds the group type item layout, a FrameLayout root with an icon, two text views and two border
 * views, to typed fields. inflate turns the layout resource into a detached view, optionally adds
 * it to the parent, and passes it to bind. bind resolves the five children by id in a fixed order
 * and either returns a complete binding or throws naming the first absent id. Callers then reach
 * the children through the public fields and the root through getRoot.
 */
package com.tencent.qcloud.tuikit.tuicontact.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.tencent.qcloud.tuikit.tuicontact.R;

import unnamed.Nullable;
import unnamed.NonNull;
import unnamed.ViewBinding;
import unnamed.ViewBindings;

public final class ContactMinimalistGroupTypeItemBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView checkedIcon;

  @NonNull
  public final TextView groupTypeContent;

  @NonNull
  public final TextView groupTypeText;

  /**
   * Declared as plain View, so any view type under this id satisfies bind.
   */
  @NonNull
  public final View notSelectedBorder;

  @NonNull
  public final View selectedBorder;

  private ContactMinimalistGroupTypeItemBinding(@NonNull FrameLayout rootView,
      @NonNull ImageView checkedIcon, @NonNull TextView groupTypeContent,
      @NonNull TextView groupTypeText, @NonNull View notSelectedBorder,
      @NonNull View selectedBorder) {
    this.rootView = rootView;
    this.checkedIcon = checkedIcon;
    this.groupTypeContent = groupTypeContent;
    this.groupTypeText = groupTypeText;
    this.notSelectedBorder = notSelectedBorder;
    this.selectedBorder = selectedBorder;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ContactMinimalistGroupTypeItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ContactMinimalistGroupTypeItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A given parent only supplies layout params here; adding happens in the next step, so the
    // root itself, not the parent, reaches bind.
    View root = inflater.inflate(R.layout.contact_minimalist_group_type_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ContactMinimalistGroupTypeItemBinding bind(@NonNull View rootView) {
    // On a missing view, id holds the id that was not found.
    int id;
    // Example: if group_type_content is absent, checked_icon passes, id is set to
    // group_type_content, its lookup yields null, and control jumps past the constructor call to
    // the throw.
    missingId: {
      id = R.id.checked_icon;
      ImageView checkedIcon = ViewBindings.findChildViewById(rootView, id);
      if (checkedIcon == null) {
        break missingId;
      }

      id = R.id.group_type_content;
      TextView groupTypeContent = ViewBindings.findChildViewById(rootView, id);
      if (groupTypeContent == null) {
        break missingId;
      }

      id = R.id.group_type_text;
      TextView groupTypeText = ViewBindings.findChildViewById(rootView, id);
      if (groupTypeText == null) {
        break missingId;
      }

      id = R.id.not_selected_border;
      View notSelectedBorder = ViewBindings.findChildViewById(rootView, id);
      if (notSelectedBorder == null) {
        break missingId;
      }

      id = R.id.selected_border;
      View selectedBorder = ViewBindings.findChildViewById(rootView, id);
      if (selectedBorder == null) {
        break missingId;
      }

      return new ContactMinimalistGroupTypeItemBinding((FrameLayout) rootView, checkedIcon,
          groupTypeContent, groupTypeText, notSelectedBorder, selectedBorder);
    }
    // getResourceName turns the numeric id into its package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
