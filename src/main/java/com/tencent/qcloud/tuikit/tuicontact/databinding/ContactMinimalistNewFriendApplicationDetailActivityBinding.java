/*
 * Binds the friend application detail screen, a LinearLayout root, to nine children: an avatar
 * image, a title bar, agree and reject text views, a result text view, and text views for the user
 * id, its label, the name and the validation message. The inflate overloads build the tree
 * detached, attach it to the parent only on request, then call bind. bind resolves the nine ids in
 * field order and returns a binding only when every one is found; otherwise it throws with the
 * name of the first id that yielded nothing.
 */
package com.tencent.qcloud.tuikit.tuicontact.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.tencent.qcloud.tuikit.timcommon.component.MinimalistTitleBar;
import com.tencent.qcloud.tuikit.timcommon.component.gatherimage.ShadeImageView;
import com.tencent.qcloud.tuikit.tuicontact.R;

import unnamed.Nullable;
import unnamed.NonNull;
import unnamed.ViewBinding;
import unnamed.ViewBindings;

public final class ContactMinimalistNewFriendApplicationDetailActivityBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView agree;

  /**
   * ShadeImageView from the shared component package; the view under this id must be of that type.
   */
  @NonNull
  public final ShadeImageView avatar;

  @NonNull
  public final MinimalistTitleBar newFriendDetailTitleBar;

  @NonNull
  public final TextView reject;

  @NonNull
  public final TextView resultTv;

  @NonNull
  public final TextView userId;

  @NonNull
  public final TextView userIdLabel;

  @NonNull
  public final TextView userName;

  @NonNull
  public final TextView validationMessage;

  /**
   * Private so instances only come from bind, which has already checked that every argument is
   * non-null.
   */
  private ContactMinimalistNewFriendApplicationDetailActivityBinding(@NonNull LinearLayout rootView,
      @NonNull TextView agree, @NonNull ShadeImageView avatar,
      @NonNull MinimalistTitleBar newFriendDetailTitleBar, @NonNull TextView reject,
      @NonNull TextView resultTv, @NonNull TextView userId, @NonNull TextView userIdLabel,
      @NonNull TextView userName, @NonNull TextView validationMessage) {
    this.rootView = rootView;
    this.agree = agree;
    this.avatar = avatar;
    this.newFriendDetailTitleBar = newFriendDetailTitleBar;
    this.reject = reject;
    this.resultTv = resultTv;
    this.userId = userId;
    this.userIdLabel = userIdLabel;
    this.userName = userName;
    this.validationMessage = validationMessage;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the root given to bind, typed as LinearLayout rather than plain View.
    return rootView;
  }

  @NonNull
  public static ContactMinimalistNewFriendApplicationDetailActivityBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ContactMinimalistNewFriendApplicationDetailActivityBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so the returned view is this layout's LinearLayout root, which
    // bind casts; attachToParent true then needs a non-null parent.
    View root = inflater.inflate(R.layout.contact_minimalist_new_friend_application_detail_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ContactMinimalistNewFriendApplicationDetailActivityBinding bind(
      @NonNull View rootView) {
    // On a missing view, id holds the id that was not found.
    int id;
    // Example: when validation_message is the only absent id, the first eight lookups succeed, id
    // ends as validation_message, and the thrown message names it.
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

      id = R.id.new_friend_detail_title_bar;
      MinimalistTitleBar newFriendDetailTitleBar = ViewBindings.findChildViewById(rootView, id);
      if (newFriendDetailTitleBar == null) {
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

      id = R.id.user_id;
      TextView userId = ViewBindings.findChildViewById(rootView, id);
      if (userId == null) {
        break missingId;
      }

      id = R.id.user_id_label;
      TextView userIdLabel = ViewBindings.findChildViewById(rootView, id);
      if (userIdLabel == null) {
        break missingId;
      }

      id = R.id.user_name;
      TextView userName = ViewBindings.findChildViewById(rootView, id);
      if (userName == null) {
        break missingId;
      }

      id = R.id.validation_message;
      TextView validationMessage = ViewBindings.findChildViewById(rootView, id);
      if (validationMessage == null) {
        break missingId;
      }

      // The cast requires the layout root to be a LinearLayout; the nine found views are passed in
      // field order.
      return new ContactMinimalistNewFriendApplicationDetailActivityBinding((LinearLayout) rootView,
          agree, avatar, newFriendDetailTitleBar, reject, resultTv, userId, userIdLabel, userName,
          validationMessage);
    }
    // The message is the fixed prefix followed by the resource name of the missing id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
