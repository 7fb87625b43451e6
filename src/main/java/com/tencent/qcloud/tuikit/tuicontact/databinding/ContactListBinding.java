/*
 * Binds the contact_list layout to typed fields. inflate creates the view tree and hands its root
 * to bind, which looks up five child views by ID and passes them, with the FrameLayout root, to
 * the private constructor. A binding is built only when every lookup gives a non-null view;
 * otherwise bind throws and returns nothing.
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

import unnamed.oj4;
import unnamed.se4;
import unnamed.ul7;
import unnamed.wl7;

/**
 * Usage of View Binding
 */
public final class ContactListBinding implements ul7 {
  /**
   * Kept private and reached only through getRoot, which returns it as the layout's FrameLayout
   * type.
   */
  @se4
  private final FrameLayout rootView;

  @se4
  public final IndexBar contactIndexBar;

  @se4
  public final ProgressBar contactLoadingBar;

  @se4
  public final RecyclerView contactMemberList;

  @se4
  public final TextView contactTvSideBarHint;

  @se4
  public final TextView notFoundTip;

  private ContactListBinding(@se4 FrameLayout rootView,
      @se4 IndexBar contactIndexBar, @se4 ProgressBar contactLoadingBar,
      @se4 RecyclerView contactMemberList, @se4 TextView contactTvSideBarHint,
      @se4 TextView notFoundTip) {
    this.rootView = rootView;
    this.contactIndexBar = contactIndexBar;
    this.contactLoadingBar = contactLoadingBar;
    this.contactMemberList = contactMemberList;
    this.contactTvSideBarHint = contactTvSideBarHint;
    this.notFoundTip = notFoundTip;
  }

  @Override
  @se4
  public FrameLayout getRoot() {
    return rootView;
  }

  @se4
  public static ContactListBinding inflate(@se4 LayoutInflater inflater) {
    // Passes a null parent and false, so the new root gets no layout params from a container and
    // is attached nowhere.
    return inflate(inflater, null, false);
  }

  @se4
  public static ContactListBinding inflate(@se4 LayoutInflater inflater,
      @oj4 ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach; parent only supplies layout params, and any
    // attaching is done by the addView below. With attachToParent true, parent must be non-null or
    // addView throws NullPointerException.
    View root = inflater.inflate(R.layout.contact_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @se4
  public static ContactListBinding bind(@se4 View rootView) {
    int id;
    // Each failed lookup breaks out of this labelled block to one shared error path. Because id is
    // set before each lookup, it always holds the ID last tried, so the message names the first
    // missing view in lookup order.
    missingId: {
      id = R.id.contact_indexBar;
      IndexBar contactIndexBar = (IndexBar) wl7.a(rootView, id);
      if (contactIndexBar == null) {
        break missingId;
      }

      id = R.id.contact_loading_bar;
      ProgressBar contactLoadingBar = (ProgressBar) wl7.a(rootView, id);
      if (contactLoadingBar == null) {
        break missingId;
      }

      id = R.id.contact_member_list;
      RecyclerView contactMemberList = (RecyclerView) wl7.a(rootView, id);
      if (contactMemberList == null) {
        break missingId;
      }

      id = R.id.contact_tvSideBarHint;
      TextView contactTvSideBarHint = (TextView) wl7.a(rootView, id);
      if (contactTvSideBarHint == null) {
        break missingId;
      }

      id = R.id.not_found_tip;
      TextView notFoundTip = (TextView) wl7.a(rootView, id);
      if (notFoundTip == null) {
        break missingId;
      }

      // The cast requires the layout root to be a FrameLayout; any other root type throws
      // ClassCastException here.
      return new ContactListBinding((FrameLayout) rootView, contactIndexBar, contactLoadingBar,
          contactMemberList, contactTvSideBarHint, notFoundTip);
    }
    // Reached only by a break. Example: if the index bar is found but the contact_loading_bar
    // lookup gives null, id is R.id.contact_loading_bar. The message then ends with its full
    // resource name, in the form package:id/contact_loading_bar.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
