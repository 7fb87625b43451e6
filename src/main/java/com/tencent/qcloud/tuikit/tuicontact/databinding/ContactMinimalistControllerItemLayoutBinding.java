/*
 * Binds the minimalist controller item layout, a LinearLayout row with an arrow icon, a name label
 * and an UnreadCountTextView. inflate builds the row and passes it to bind, which requires all
 * three children and throws NullPointerException naming the first one it cannot find.
 */
package com.tencent.qcloud.tuikit.tuicontact.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.tencent.qcloud.tuikit.timcommon.component.UnreadCountTextView;
import com.tencent.qcloud.tuikit.tuicontact.R;

import unnamed.oj4;
import unnamed.se4;
import unnamed.ul7;
import unnamed.wl7;

/**
 * Usage of View Binding
 */
public final class ContactMinimalistControllerItemLayoutBinding implements ul7 {
  /**
   * Private; callers get it through getRoot typed as LinearLayout.
   */
  @se4
  private final LinearLayout rootView;

  @se4
  public final ImageView arrowIcon;

  @se4
  public final TextView controllerName;

  @se4
  public final UnreadCountTextView unreadCount;

  private ContactMinimalistControllerItemLayoutBinding(@se4 LinearLayout rootView,
      @se4 ImageView arrowIcon, @se4 TextView controllerName,
      @se4 UnreadCountTextView unreadCount) {
    this.rootView = rootView;
    this.arrowIcon = arrowIcon;
    this.controllerName = controllerName;
    this.unreadCount = unreadCount;
  }

  @Override
  @se4
  public LinearLayout getRoot() {
    return rootView;
  }

  @se4
  public static ContactMinimalistControllerItemLayoutBinding inflate(
      @se4 LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @se4
  public static ContactMinimalistControllerItemLayoutBinding inflate(
      @se4 LayoutInflater inflater, @oj4 ViewGroup parent, boolean attachToParent) {
    // Attaching is kept out of the inflater call and done by addView, so parent must be non-null
    // when attachToParent is true.
    View root = inflater.inflate(R.layout.contact_minimalist_controller_item_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @se4
  public static ContactMinimalistControllerItemLayoutBinding bind(@se4 View rootView) {
    int id;
    // Failed lookups break out of this labelled block. id is set before each one, so it names the
    // view that was missing.
    missingId: {
      id = R.id.arrow_icon;
      ImageView arrowIcon = (ImageView) wl7.a(rootView, id);
      if (arrowIcon == null) {
        break missingId;
      }

      id = R.id.controller_name;
      TextView controllerName = (TextView) wl7.a(rootView, id);
      if (controllerName == null) {
        break missingId;
      }

      id = R.id.unread_count;
      UnreadCountTextView unreadCount = (UnreadCountTextView) wl7.a(rootView, id);
      if (unreadCount == null) {
        break missingId;
      }

      // The cast requires a LinearLayout root; another root type throws ClassCastException.
      return new ContactMinimalistControllerItemLayoutBinding((LinearLayout) rootView, arrowIcon,
          controllerName, unreadCount);
    }
    // Example: if arrow_icon and controller_name are found but unread_count is not, id is
    // R.id.unread_count, and its full resource name ends the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
