/*
 * Wraps the contact_friend_profile_item_layout layout: a FrameLayout root around one TextView with
 * id item_button. inflate builds the tree and passes it to bind. bind fetches the TextView and
 * either returns the pair or throws with the id's resource name when the lookup yields null.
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

public final class ContactFriendProfileItemLayoutBinding implements LayoutBinding {
  @NonNull2
  private final FrameLayout rootView;

  @NonNull2
  public final TextView itemButton;

  /**
   * Only bind calls this, once itemButton is known to be non-null.
   */
  private ContactFriendProfileItemLayoutBinding(@NonNull2 FrameLayout rootView,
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
  public static ContactFriendProfileItemLayoutBinding inflate(@NonNull2 LayoutInflater inflater) {
    // Returns a detached root, because the null parent also means no parent LayoutParams are made
    // for it.
    return inflate(inflater, null, false);
  }

  @NonNull2
  public static ContactFriendProfileItemLayoutBinding inflate(@NonNull2 LayoutInflater inflater,
      @Nullable2 ViewGroup parent, boolean attachToParent) {
    // The parent supplies LayoutParams here, and attaching is done separately below, so
    // attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.contact_friend_profile_item_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull2
  public static ContactFriendProfileItemLayoutBinding bind(@NonNull2 View rootView) {
    // Leaves the block at the first missing view and reports its id.
    int id;
    missingId: {
      id = R.id.item_button;
      TextView itemButton = ChildViewFinder.findById(rootView, id);
      if (itemButton == null) {
        break missingId;
      }

      // The root must be a FrameLayout for this cast to succeed, or ClassCastException is thrown.
      return new ContactFriendProfileItemLayoutBinding((FrameLayout) rootView, itemButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here means inflate and bind never return a binding with a null itemButton.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
