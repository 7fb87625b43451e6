/*
 * Binds the new friend request screen, which has a LinearLayout root holding a TitleBarLayout, a
 * ListView of entries and a TextView shown as a not found tip. Both inflate overloads inflate the
 * layout and then call bind. bind looks up the three children in order and builds the binding only
 * when all three are present. Otherwise it throws a NullPointerException naming the first id whose
 * lookup came back null.
 */
package com.tencent.qcloud.tuikit.tuicontact.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.tencent.qcloud.tuikit.timcommon.component.TitleBarLayout;
import com.tencent.qcloud.tuikit.tuicontact.R;

import unnamed.Nullable2;
import unnamed.NonNull2;
import unnamed.ViewBinding;
import unnamed.ViewBindings;

public final class ContactNewFriendActivityBinding implements ViewBinding {
  @NonNull2
  private final LinearLayout rootView;

  @NonNull2
  public final ListView newFriendList;

  @NonNull2
  public final TitleBarLayout newFriendTitlebar;

  @NonNull2
  public final TextView notFoundTip;

  private ContactNewFriendActivityBinding(@NonNull2 LinearLayout rootView,
      @NonNull2 ListView newFriendList, @NonNull2 TitleBarLayout newFriendTitlebar,
      @NonNull2 TextView notFoundTip) {
    this.rootView = rootView;
    this.newFriendList = newFriendList;
    this.newFriendTitlebar = newFriendTitlebar;
    this.notFoundTip = notFoundTip;
  }

  @Override
  @NonNull2
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull2
  public static ContactNewFriendActivityBinding inflate(@NonNull2 LayoutInflater inflater) {
    // Passes a null parent and false, so the root gets no layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull2
  public static ContactNewFriendActivityBinding inflate(@NonNull2 LayoutInflater inflater,
      @Nullable2 ViewGroup parent, boolean attachToParent) {
    // The parent only lets the inflater resolve layout params; attaching is done below by hand and
    // needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.contact_new_friend_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull2
  public static ContactNewFriendActivityBinding bind(@NonNull2 View rootView) {
    int id;
    // The labeled block gives a single error exit: each lookup sets id before searching, so a
    // break leaves id naming the child that was not found.
    missingId: {
      id = R.id.new_friend_list;
      ListView newFriendList = (ListView) ViewBindings.findChildViewById(rootView, id);
      if (newFriendList == null) {
        break missingId;
      }

      id = R.id.new_friend_titlebar;
      TitleBarLayout newFriendTitlebar = (TitleBarLayout) ViewBindings.findChildViewById(rootView, id);
      if (newFriendTitlebar == null) {
        break missingId;
      }

      id = R.id.not_found_tip;
      TextView notFoundTip = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (notFoundTip == null) {
        break missingId;
      }

      // The root must be a LinearLayout for this cast, and the three children are passed in the
      // constructor's order.
      return new ContactNewFriendActivityBinding((LinearLayout) rootView, newFriendList,
          newFriendTitlebar, notFoundTip);
    }
    // The int id is turned back into its resource name so the exception message shows a readable
    // name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
