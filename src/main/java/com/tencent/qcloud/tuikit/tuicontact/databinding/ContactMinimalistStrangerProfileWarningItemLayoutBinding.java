/*
 * Wraps the inflated stranger profile warning item, which has a FrameLayout root and one TextView
 * found under item_button. Both inflate overloads end in bind. bind returns the binding when that
 * child exists and otherwise throws a NullPointerException naming the id, so itemButton is never
 * null in a returned binding.
 */
package com.tencent.qcloud.tuikit.tuicontact.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.tencent.qcloud.tuikit.tuicontact.R;

import unnamed.Nullable2;
import unnamed.NonNull2;
import unnamed.ViewBinding;
import unnamed.ViewBindings;

public final class ContactMinimalistStrangerProfileWarningItemLayoutBinding
    implements ViewBinding {
  @NonNull2
  private final FrameLayout rootView;

  @NonNull2
  public final TextView itemButton;

  private ContactMinimalistStrangerProfileWarningItemLayoutBinding(@NonNull2 FrameLayout rootView,
      @NonNull2 TextView itemButton) {
    this.rootView = rootView;
    this.itemButton = itemButton;
  }

  @Override
  @NonNull2
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull2
  public static ContactMinimalistStrangerProfileWarningItemLayoutBinding inflate(
      @NonNull2 LayoutInflater inflater) {
    // Passes a null parent and false, so the root gets no layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull2
  public static ContactMinimalistStrangerProfileWarningItemLayoutBinding inflate(
      @NonNull2 LayoutInflater inflater, @Nullable2 ViewGroup parent, boolean attachToParent) {
    // The parent only lets the inflater build layout params; attaching is done separately below
    // and needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.contact_minimalist_stranger_profile_warning_item_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull2
  public static ContactMinimalistStrangerProfileWarningItemLayoutBinding bind(
      @NonNull2 View rootView) {
    int id;
    // id is assigned before the lookup, so a break out of this block leaves id pointing at the
    // child that was not found.
    missingId: {
      id = R.id.item_button;
      TextView itemButton = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (itemButton == null) {
        break missingId;
      }

      // The root must be a FrameLayout, or this cast throws a ClassCastException.
      return new ContactMinimalistStrangerProfileWarningItemLayoutBinding((FrameLayout) rootView,
          itemButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
