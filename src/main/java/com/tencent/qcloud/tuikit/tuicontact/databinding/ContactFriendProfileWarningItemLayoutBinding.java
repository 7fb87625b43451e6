/*
 * Wraps the contact_friend_profile_warning_item_layout tree: a FrameLayout root holding one
 * TextView under id item_button. The item_button id name is also used by the plain profile item
 * layout. Inflating, binding and the missing-view error follow the same path: inflate calls bind,
 * and bind either returns the pair or throws.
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
import unnamed.LayoutBinding;
import unnamed.ChildViewFinder;

public final class ContactFriendProfileWarningItemLayoutBinding implements LayoutBinding {
  @NonNull2
  private final FrameLayout rootView;

  @NonNull2
  public final TextView itemButton;

  /**
   * Called only from bind, after itemButton has been confirmed non-null.
   */
  private ContactFriendProfileWarningItemLayoutBinding(@NonNull2 FrameLayout rootView,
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
  public static ContactFriendProfileWarningItemLayoutBinding inflate(
      @NonNull2 LayoutInflater inflater) {
    // A null parent with no attach returns a detached root, which the caller must add to a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull2
  public static ContactFriendProfileWarningItemLayoutBinding inflate(
      @NonNull2 LayoutInflater inflater, @Nullable2 ViewGroup parent, boolean attachToParent) {
    // The parent only provides LayoutParams here, and attachment happens on the next line, so
    // attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.contact_friend_profile_warning_item_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull2
  public static ContactFriendProfileWarningItemLayoutBinding bind(@NonNull2 View rootView) {
    // Leaves the block at the first missing view and reports its id.
    int id;
    missingId: {
      id = R.id.item_button;
      // The lookup is limited to this inflated root, so the id matching the one in the other item
      // layout does not mix up views of the two layouts.
      TextView itemButton = ChildViewFinder.findById(rootView, id);
      if (itemButton == null) {
        break missingId;
      }

      // Needs the layout's top element to be a FrameLayout, or this cast throws
      // ClassCastException.
      return new ContactFriendProfileWarningItemLayoutBinding((FrameLayout) rootView, itemButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
