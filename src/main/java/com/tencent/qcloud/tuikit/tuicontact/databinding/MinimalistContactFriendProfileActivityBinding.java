/*
 * Binds minimalist_contact_friend_profile_activity, exposing its LinearLayout root and the
 * FriendProfileLayout found under id friend_profile. The inflate overloads produce the view tree
 * and both end in bind. bind accepts any view whose own type is LinearLayout and whose tree holds
 * that child.
 */
package com.tencent.qcloud.tuikit.tuicontact.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.tencent.qcloud.tuikit.tuicontact.R;
import com.tencent.qcloud.tuikit.tuicontact.minimalistui.widget.FriendProfileLayout;

import unnamed.oj4;
import unnamed.se4;
import unnamed.ul7;
import unnamed.wl7;

public final class MinimalistContactFriendProfileActivityBinding implements ul7 {
  @se4
  private final LinearLayout rootView;

  @se4
  public final FriendProfileLayout friendProfile;

  private MinimalistContactFriendProfileActivityBinding(@se4 LinearLayout rootView,
      @se4 FriendProfileLayout friendProfile) {
    this.rootView = rootView;
    this.friendProfile = friendProfile;
  }

  @Override
  @se4
  public LinearLayout getRoot() {
    return rootView;
  }

  @se4
  public static MinimalistContactFriendProfileActivityBinding inflate(
      @se4 LayoutInflater inflater) {
    // Delegates with parent null and attachToParent false, so the addView branch in the overload
    // below is not taken.
    return inflate(inflater, null, false);
  }

  @se4
  public static MinimalistContactFriendProfileActivityBinding inflate(
      @se4 LayoutInflater inflater, @oj4 ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.minimalist_contact_friend_profile_activity, parent,
        false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @se4
  public static MinimalistContactFriendProfileActivityBinding bind(@se4 View rootView) {
    int id;
    missingId: {
      id = R.id.friend_profile;
      FriendProfileLayout friendProfile = (FriendProfileLayout) wl7.a(rootView, id);
      if (friendProfile == null) {
        break missingId;
      }

      return new MinimalistContactFriendProfileActivityBinding((LinearLayout) rootView,
          friendProfile);
    }
    // Reached only when friendProfile came back null; the thrown NullPointerException carries the
    // resolved name of R.id.friend_profile rather than the bare integer, so the log shows which
    // view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
