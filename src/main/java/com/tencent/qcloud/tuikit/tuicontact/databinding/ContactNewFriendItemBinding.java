/*
 * Binds one new friend row, whose LinearLayout root holds an avatar, a name TextView, a
 * description TextView, agree and reject TextViews, and a result TextView. Both inflate overloads
 * inflate the row and hand its root to bind. bind looks up the six children in a fixed order and
 * returns the binding only if every one is found. The first missing child stops the search and
 * raises a NullPointerException naming its id.
 */
package com.tencent.qcloud.tuikit.tuicontact.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.tencent.qcloud.tuikit.timcommon.component.gatherimage.ShadeImageView;
import com.tencent.qcloud.tuikit.tuicontact.R;

import unnamed.Nullable2;
import unnamed.NonNull2;
import unnamed.ViewBinding;
import unnamed.ViewBindings;

public final class ContactNewFriendItemBinding implements ViewBinding {
  @NonNull2
  private final LinearLayout rootView;

  @NonNull2
  public final TextView agree;

  @NonNull2
  public final ShadeImageView avatar;

  @NonNull2
  public final TextView description;

  @NonNull2
  public final TextView name;

  @NonNull2
  public final TextView reject;

  @NonNull2
  public final TextView resultTv;

  private ContactNewFriendItemBinding(@NonNull2 LinearLayout rootView, @NonNull2 TextView agree,
      @NonNull2 ShadeImageView avatar, @NonNull2 TextView description, @NonNull2 TextView name,
      @NonNull2 TextView reject, @NonNull2 TextView resultTv) {
    this.rootView = rootView;
    this.agree = agree;
    this.avatar = avatar;
    this.description = description;
    this.name = name;
    this.reject = reject;
    this.resultTv = resultTv;
  }

  @Override
  @NonNull2
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull2
  public static ContactNewFriendItemBinding inflate(@NonNull2 LayoutInflater inflater) {
    // With a null parent and no attaching, the row is built without a container's layout params.
    return inflate(inflater, null, false);
  }

  @NonNull2
  public static ContactNewFriendItemBinding inflate(@NonNull2 LayoutInflater inflater,
      @Nullable2 ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params; the inflater never attaches, and the manual addView
    // below needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.contact_new_friend_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull2
  public static ContactNewFriendItemBinding bind(@NonNull2 View rootView) {
    int id;
    // Each step sets id before its lookup; e.g. if name is absent, agree, avatar and description
    // have already passed, the break fires with id equal to R.id.name, and the error reports that
    // name.
    missingId: {
      id = R.id.agree;
      TextView agree = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (agree == null) {
        break missingId;
      }

      id = R.id.avatar;
      // avatar is cast to ShadeImageView, so a view of another type under this id throws a
      // ClassCastException rather than taking the missing-id path.
      ShadeImageView avatar = (ShadeImageView) ViewBindings.findChildViewById(rootView, id);
      if (avatar == null) {
        break missingId;
      }

      id = R.id.description;
      TextView description = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (description == null) {
        break missingId;
      }

      id = R.id.name;
      TextView name = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      id = R.id.reject;
      TextView reject = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (reject == null) {
        break missingId;
      }

      id = R.id.result_tv;
      TextView resultTv = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (resultTv == null) {
        break missingId;
      }

      // The root must be a LinearLayout, and the six views are passed in the same order the
      // lookups ran.
      return new ContactNewFriendItemBinding((LinearLayout) rootView, agree, avatar, description,
          name, reject, resultTv);
    }
    // This is reached only through a break, so id is the one whose lookup failed, and
    // getResourceName gives the message a readable name instead of a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
