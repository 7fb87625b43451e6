/*
 * Binds the minimalist_contact_list layout to typed references for its index bar, loading bar,
 * member RecyclerView, side-bar hint text and not-found tip. Both inflate overloads end in bind,
 * which looks up each required child by ID. An instance is built only once all five are found, so
 * every field of a held binding is non-null. The layout's top view must be a FrameLayout, because
 * bind casts the root to that type.
 */
package com.tencent.qcloud.tuikit.tuicontact.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.tencent.qcloud.tuikit.tuicontact.R;
import com.tencent.qcloud.tuikit.tuicontact.component.indexlib.indexbar.widget.IndexBar;

import unnamed.NonNull2;
import unnamed.Nullable2;
import unnamed.ViewBinding;
import unnamed.ViewBindings;

public final class MinimalistContactListBinding implements ViewBinding {
  @NonNull2
  private final FrameLayout rootView;

  @NonNull2
  public final IndexBar contactIndexBar;

  @NonNull2
  public final ProgressBar contactLoadingBar;

  @NonNull2
  public final RecyclerView contactMemberList;

  @NonNull2
  public final TextView contactTvSideBarHint;

  @NonNull2
  public final TextView notFoundTip;

  /**
   * Private, so bind is the only way to get an instance, and bind calls this only after every
   * lookup has succeeded.
   */
  private MinimalistContactListBinding(@NonNull2 FrameLayout rootView,
      @NonNull2 IndexBar contactIndexBar, @NonNull2 ProgressBar contactLoadingBar,
      @NonNull2 RecyclerView contactMemberList, @NonNull2 TextView contactTvSideBarHint,
      @NonNull2 TextView notFoundTip) {
    this.rootView = rootView;
    this.contactIndexBar = contactIndexBar;
    this.contactLoadingBar = contactLoadingBar;
    this.contactMemberList = contactMemberList;
    this.contactTvSideBarHint = contactTvSideBarHint;
    this.notFoundTip = notFoundTip;
  }

  @Override
  @NonNull2
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull2
  public static MinimalistContactListBinding inflate(@NonNull2 LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * attachToRoot is always passed to the inflater as false, so a given parent only supplies
   * LayoutParams for the inflated root. The attach is then done by hand, so bind still receives
   * the layout's own root rather than the parent that LayoutInflater would return. When
   * attachToParent is true the parent must be non-null, or addView throws a NullPointerException.
   */
  @NonNull2
  public static MinimalistContactListBinding inflate(@NonNull2 LayoutInflater inflater,
      @Nullable2 ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.minimalist_contact_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull2
  public static MinimalistContactListBinding bind(@NonNull2 View rootView) {
    // On the first required view that is missing, break out and report its resource name.
    int id;
    // id is declared outside the labeled block so that it still holds the last ID tried after a
    // break. The checks run in declaration order: if contact_loading_bar and not_found_tip are
    // both absent, the message names contact_loading_bar and not_found_tip is never looked up.
    missingId: {
      id = R.id.contact_indexBar;
      IndexBar contactIndexBar = ViewBindings.findChildViewById(rootView, id);
      if (contactIndexBar == null) {
        break missingId;
      }

      id = R.id.contact_loading_bar;
      ProgressBar contactLoadingBar = ViewBindings.findChildViewById(rootView, id);
      if (contactLoadingBar == null) {
        break missingId;
      }

      id = R.id.contact_member_list;
      RecyclerView contactMemberList = ViewBindings.findChildViewById(rootView, id);
      if (contactMemberList == null) {
        break missingId;
      }

      id = R.id.contact_tvSideBarHint;
      TextView contactTvSideBarHint = ViewBindings.findChildViewById(rootView, id);
      if (contactTvSideBarHint == null) {
        break missingId;
      }

      id = R.id.not_found_tip;
      TextView notFoundTip = ViewBindings.findChildViewById(rootView, id);
      if (notFoundTip == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the inflated root is not a FrameLayout.
      return new MinimalistContactListBinding((FrameLayout) rootView, contactIndexBar,
          contactLoadingBar, contactMemberList, contactTvSideBarHint, notFoundTip);
    }
    // getResourceName turns the int ID into its package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
