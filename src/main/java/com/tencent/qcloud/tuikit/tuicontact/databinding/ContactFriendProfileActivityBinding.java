/*
 * Wraps the contact_friend_profile_activity layout: a LinearLayout root that holds one
 * FriendProfileLayout with id friend_profile. The inflate overloads create the tree, and bind
 * checks that the child exists. Callers then use friendProfile and getRoot from the same immutable
 * binding.
 */
package com.tencent.qcloud.tuikit.tuicontact.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.tencent.qcloud.tuikit.tuicontact.R;
import com.tencent.qcloud.tuikit.tuicontact.classicui.widget.FriendProfileLayout;

import unnamed.Nullable2;
import unnamed.NonNull2;
import unnamed.LayoutBinding;
import unnamed.ChildViewFinder;

public final class ContactFriendProfileActivityBinding implements LayoutBinding {
  @NonNull2
  private final LinearLayout rootView;

  @NonNull2
  public final FriendProfileLayout friendProfile;

  /**
   * Reached only from bind, after the friend_profile lookup has returned non-null, so neither
   * field is ever null.
   */
  private ContactFriendProfileActivityBinding(@NonNull2 LinearLayout rootView,
      @NonNull2 FriendProfileLayout friendProfile) {
    this.rootView = rootView;
    this.friendProfile = friendProfile;
  }

  @Override
  @NonNull2
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull2
  public static ContactFriendProfileActivityBinding inflate(@NonNull2 LayoutInflater inflater) {
    // Shorthand for the three-argument form with a null parent and attachToParent false. The
    // caller must add getRoot to a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull2
  public static ContactFriendProfileActivityBinding inflate(@NonNull2 LayoutInflater inflater,
      @Nullable2 ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach false lets the inflater apply the XML layout_ attributes through
    // the parent's LayoutParams without adding the view yet.
    View root = inflater.inflate(R.layout.contact_friend_profile_activity, parent, false);
    if (attachToParent) {
      // Dereferences parent, so this branch needs a non-null parent, unlike the inflate call
      // above.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull2
  public static ContactFriendProfileActivityBinding bind(@NonNull2 View rootView) {
    // Leaves the block at the first missing view and reports its id.
    int id;
    missingId: {
      id = R.id.friend_profile;
      FriendProfileLayout friendProfile = ChildViewFinder.findById(rootView, id);
      if (friendProfile == null) {
        break missingId;
      }

      // A root that is not a LinearLayout makes this cast throw ClassCastException instead of the
      // missing-view error below.
      return new ContactFriendProfileActivityBinding((LinearLayout) rootView, friendProfile);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
