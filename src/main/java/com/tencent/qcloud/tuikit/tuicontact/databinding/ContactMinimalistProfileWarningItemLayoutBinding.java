/*
 * Wraps the inflated profile warning item layout, which has a FrameLayout root and one
 * MinimalistLineControllerView under it. Callers either inflate the layout through an inflate
 * overload, which always ends in bind, or pass an already inflated view straight to bind. bind
 * finds the child by id and returns the binding only when the child is present; otherwise it
 * throws a NullPointerException that names the missing id.
 */
package com.tencent.qcloud.tuikit.tuicontact.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.tencent.qcloud.tuikit.timcommon.component.MinimalistLineControllerView;
import com.tencent.qcloud.tuikit.tuicontact.R;

import unnamed.Nullable2;
import unnamed.NonNull2;
import unnamed.ViewBinding;
import unnamed.ViewBindings;

public final class ContactMinimalistProfileWarningItemLayoutBinding implements ViewBinding {
  @NonNull2
  private final FrameLayout rootView;

  @NonNull2
  public final MinimalistLineControllerView itemButton;

  private ContactMinimalistProfileWarningItemLayoutBinding(@NonNull2 FrameLayout rootView,
      @NonNull2 MinimalistLineControllerView itemButton) {
    this.rootView = rootView;
    this.itemButton = itemButton;
  }

  @Override
  @NonNull2
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull2
  public static ContactMinimalistProfileWarningItemLayoutBinding inflate(
      @NonNull2 LayoutInflater inflater) {
    // Passes no parent and no attaching, so the inflater gives the root none of a container's
    // layout params.
    return inflate(inflater, null, false);
  }

  @NonNull2
  public static ContactMinimalistProfileWarningItemLayoutBinding inflate(
      @NonNull2 LayoutInflater inflater, @Nullable2 ViewGroup parent, boolean attachToParent) {
    // The parent goes to the inflater only so it can build matching layout params; attaching is
    // kept false here and done by hand below, so a true attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.contact_minimalist_profile_warning_item_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull2
  public static ContactMinimalistProfileWarningItemLayoutBinding bind(@NonNull2 View rootView) {
    int id;
    // id is set before each lookup, so when a lookup fails and the break leaves this block, id
    // still holds the id that was not found.
    missingId: {
      id = R.id.item_button;
      MinimalistLineControllerView itemButton = (MinimalistLineControllerView) ViewBindings.findChildViewById(rootView, id);
      if (itemButton == null) {
        break missingId;
      }

      // The root must really be a FrameLayout, or this cast throws a ClassCastException before the
      // binding exists.
      return new ContactMinimalistProfileWarningItemLayoutBinding((FrameLayout) rootView,
          itemButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
