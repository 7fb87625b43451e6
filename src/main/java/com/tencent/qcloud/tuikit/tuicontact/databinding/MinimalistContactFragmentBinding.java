/*
 * Binds minimalist_contact_fragment, whose LinearLayout root must contain a ContactLayout with the
 * id contact_layout. inflate creates the view tree and passes it to bind, which looks up that
 * single child and either wraps root and child or throws naming the missing id.
 */
package com.tencent.qcloud.tuikit.tuicontact.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.tencent.qcloud.tuikit.tuicontact.R;
import com.tencent.qcloud.tuikit.tuicontact.minimalistui.widget.ContactLayout;

import unnamed.oj4;
import unnamed.se4;
import unnamed.ul7;
import unnamed.wl7;

public final class MinimalistContactFragmentBinding implements ul7 {
  @se4
  private final LinearLayout rootView;

  @se4
  public final ContactLayout contactLayout;

  private MinimalistContactFragmentBinding(@se4 LinearLayout rootView,
      @se4 ContactLayout contactLayout) {
    this.rootView = rootView;
    this.contactLayout = contactLayout;
  }

  @Override
  @se4
  public LinearLayout getRoot() {
    return rootView;
  }

  @se4
  public static MinimalistContactFragmentBinding inflate(@se4 LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @se4
  public static MinimalistContactFragmentBinding inflate(@se4 LayoutInflater inflater,
      @oj4 ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.minimalist_contact_fragment, parent, false);
    // Attachment is done here rather than by the inflater, so bind always receives the inflated
    // layout root itself and not parent, which the inflater would return if it attached.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @se4
  public static MinimalistContactFragmentBinding bind(@se4 View rootView) {
    int id;
    missingId: {
      id = R.id.contact_layout;
      ContactLayout contactLayout = (ContactLayout) wl7.a(rootView, id);
      if (contactLayout == null) {
        break missingId;
      }

      // With only one required child, bind either returns here or throws; a root that is not a
      // LinearLayout fails the cast.
      return new MinimalistContactFragmentBinding((LinearLayout) rootView, contactLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
