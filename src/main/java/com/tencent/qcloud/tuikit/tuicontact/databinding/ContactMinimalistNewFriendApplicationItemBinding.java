/*
 * Binds a single friend application row, a LinearLayout root, to its avatar, name and description
 * text, agree and reject text views, and a result text view. inflate builds the row detached, adds
 * it to the parent only when asked, and passes the root to bind. bind finds the six children by id
 * in order and returns the binding, or throws with the resource name of the first missing one. The
 * ids agree, avatar, reject and result_tv are the same constants the detail screen binding uses,
 * though each class searches only its own root.
 */
package com.tencent.qcloud.tuikit.tuicontact.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.tencent.qcloud.tuikit.timcommon.component.gatherimage.ShadeImageView;
import com.tencent.qcloud.tuikit.tuicontact.R;

import unnamed.Nullable;
import unnamed.NonNull;
import unnamed.ViewBinding;
import unnamed.ViewBindings;

public final class ContactMinimalistNewFriendApplicationItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView agree;

  @NonNull
  public final ShadeImageView avatar;

  @NonNull
  public final TextView description;

  @NonNull
  public final TextView name;

  @NonNull
  public final TextView reject;

  @NonNull
  public final TextView resultTv;

  private ContactMinimalistNewFriendApplicationItemBinding(@NonNull LinearLayout rootView,
      @NonNull TextView agree, @NonNull ShadeImageView avatar, @NonNull TextView description,
      @NonNull TextView name, @NonNull TextView reject, @NonNull TextView resultTv) {
    this.rootView = rootView;
    this.agree = agree;
    this.avatar = avatar;
    this.description = description;
    this.name = name;
    this.reject = reject;
    this.resultTv = resultTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ContactMinimalistNewFriendApplicationItemBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ContactMinimalistNewFriendApplicationItemBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing a parent with attachToParent false gives the row the parent's layout params without
    // adding it.
    View root = inflater.inflate(R.layout.contact_minimalist_new_friend_application_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ContactMinimalistNewFriendApplicationItemBinding bind(@NonNull View rootView) {
    // On a missing view, id holds the id that was not found.
    int id;
    // The six lookups share id, so a failed lookup leaves id at that view's id; for example, a
    // layout with no description view passes agree and avatar, then breaks with id set to
    // description.
    missingId: {
      id = R.id.agree;
      TextView agree = ViewBindings.findChildViewById(rootView, id);
      if (agree == null) {
        break missingId;
      }

      id = R.id.avatar;
      ShadeImageView avatar = ViewBindings.findChildViewById(rootView, id);
      if (avatar == null) {
        break missingId;
      }

      id = R.id.description;
      TextView description = ViewBindings.findChildViewById(rootView, id);
      if (description == null) {
        break missingId;
      }

      id = R.id.name;
      TextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      id = R.id.reject;
      TextView reject = ViewBindings.findChildViewById(rootView, id);
      if (reject == null) {
        break missingId;
      }

      id = R.id.result_tv;
      TextView resultTv = ViewBindings.findChildViewById(rootView, id);
      if (resultTv == null) {
        break missingId;
      }

      // The root must be a LinearLayout for this cast to pass.
      return new ContactMinimalistNewFriendApplicationItemBinding((LinearLayout) rootView, agree,
          avatar, description, name, reject, resultTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
