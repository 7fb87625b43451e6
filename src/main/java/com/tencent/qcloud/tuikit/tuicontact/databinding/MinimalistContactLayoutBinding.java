/*
 * Binds minimalist_contact_layout, holding its LinearLayout root and the ContactListView under id
 * contact_listview. Callers inflate through either overload, optionally attaching to a parent, or
 * bind an existing root. On every path bind checks the one child and either builds the binding or
 * throws.
 */
package com.tencent.qcloud.tuikit.tuicontact.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.tencent.qcloud.tuikit.tuicontact.R;
import com.tencent.qcloud.tuikit.tuicontact.minimalistui.widget.ContactListView;

import unnamed.oj4;
import unnamed.se4;
import unnamed.ul7;
import unnamed.wl7;

public final class MinimalistContactLayoutBinding implements ul7 {
  @se4
  private final LinearLayout rootView;

  @se4
  public final ContactListView contactListview;

  private MinimalistContactLayoutBinding(@se4 LinearLayout rootView,
      @se4 ContactListView contactListview) {
    this.rootView = rootView;
    this.contactListview = contactListview;
  }

  @Override
  @se4
  public LinearLayout getRoot() {
    // Returns the view that bind received. That is the object the inflater produced and, when
    // attachToParent was true, the one added to parent.
    return rootView;
  }

  @se4
  public static MinimalistContactLayoutBinding inflate(@se4 LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @se4
  public static MinimalistContactLayoutBinding inflate(@se4 LayoutInflater inflater,
      @oj4 ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.minimalist_contact_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @se4
  public static MinimalistContactLayoutBinding bind(@se4 View rootView) {
    int id;
    missingId: {
      id = R.id.contact_listview;
      ContactListView contactListview = (ContactListView) wl7.a(rootView, id);
      if (contactListview == null) {
        break missingId;
      }

      return new MinimalistContactLayoutBinding((LinearLayout) rootView, contactListview);
    }
    // Only reached when the lookup for contact_listview gave null, since the block otherwise
    // returns; the message joins a fixed prefix with the resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
