/*
 * Binds the minimalist_contact_blacklist_activity layout, keeping its LinearLayout root plus a
 * ContactListView and a MinimalistTitleBar taken from it. The one-argument inflate delegates with
 * no parent and no attachment, and the three-argument one inflates and optionally attaches. Both
 * finish in bind, which can also take an already inflated root. bind resolves the list before the
 * title bar and returns a binding only when both exist.
 */
package com.tencent.qcloud.tuikit.tuicontact.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.tencent.qcloud.tuikit.timcommon.component.MinimalistTitleBar;
import com.tencent.qcloud.tuikit.tuicontact.R;
import com.tencent.qcloud.tuikit.tuicontact.minimalistui.widget.ContactListView;

import unnamed.oj4;
import unnamed.se4;
import unnamed.ul7;
import unnamed.wl7;

public final class MinimalistContactBlacklistActivityBinding implements ul7 {
  @se4
  private final LinearLayout rootView;

  @se4
  public final ContactListView blackList;

  @se4
  public final MinimalistTitleBar blackListTitlebar;

  private MinimalistContactBlacklistActivityBinding(@se4 LinearLayout rootView,
      @se4 ContactListView blackList, @se4 MinimalistTitleBar blackListTitlebar) {
    this.rootView = rootView;
    this.blackList = blackList;
    this.blackListTitlebar = blackListTitlebar;
  }

  @Override
  @se4
  public LinearLayout getRoot() {
    return rootView;
  }

  @se4
  public static MinimalistContactBlacklistActivityBinding inflate(
      @se4 LayoutInflater inflater) {
    // With a null parent the inflated root gets no layout parameters from a container, and nothing
    // is attached.
    return inflate(inflater, null, false);
  }

  @se4
  public static MinimalistContactBlacklistActivityBinding inflate(@se4 LayoutInflater inflater,
      @oj4 ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.minimalist_contact_blacklist_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @se4
  public static MinimalistContactBlacklistActivityBinding bind(@se4 View rootView) {
    int id;
    // Leaving this block by break skips construction and falls through to the throw, with id still
    // naming the view that was absent.
    missingId: {
      id = R.id.black_list;
      ContactListView blackList = (ContactListView) wl7.a(rootView, id);
      if (blackList == null) {
        break missingId;
      }

      id = R.id.black_list_titlebar;
      MinimalistTitleBar blackListTitlebar = (MinimalistTitleBar) wl7.a(rootView, id);
      if (blackListTitlebar == null) {
        break missingId;
      }

      return new MinimalistContactBlacklistActivityBinding((LinearLayout) rootView, blackList,
          blackListTitlebar);
    }
    // getResourceName turns the numeric id into a readable name of the form package:id/entry, for
    // instance one ending in id/black_list_titlebar when the title bar is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
