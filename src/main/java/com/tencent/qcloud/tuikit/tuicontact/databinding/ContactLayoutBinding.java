/*
 * Wraps the contact_layout tree: a LinearLayout root holding one ContactListView with id
 * contact_listview. The inflate overloads create the views, and bind verifies that the list view
 * exists. bind then packs both views into an immutable binding, or throws with the missing id's
 * resource name.
 */
package com.tencent.qcloud.tuikit.tuicontact.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.tencent.qcloud.tuikit.tuicontact.R;
import com.tencent.qcloud.tuikit.tuicontact.classicui.widget.ContactListView;

import unnamed.Nullable2;
import unnamed.NonNull2;
import unnamed.LayoutBinding;
import unnamed.ChildViewFinder;

public final class ContactLayoutBinding implements LayoutBinding {
  @NonNull2
  private final LinearLayout rootView;

  @NonNull2
  public final ContactListView contactListview;

  /**
   * Private, so bind's null check always runs before an instance exists.
   */
  private ContactLayoutBinding(@NonNull2 LinearLayout rootView,
      @NonNull2 ContactListView contactListview) {
    this.rootView = rootView;
    this.contactListview = contactListview;
  }

  @Override
  @NonNull2
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull2
  public static ContactLayoutBinding inflate(@NonNull2 LayoutInflater inflater) {
    // Returns a root with no parent and no parent LayoutParams, which the caller must add itself.
    return inflate(inflater, null, false);
  }

  @NonNull2
  public static ContactLayoutBinding inflate(@NonNull2 LayoutInflater inflater,
      @Nullable2 ViewGroup parent, boolean attachToParent) {
    // parent is used only to build LayoutParams. Adding is done below, so attachToParent true
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.contact_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull2
  public static ContactLayoutBinding bind(@NonNull2 View rootView) {
    // Leaves the block at the first missing view and reports its id.
    int id;
    missingId: {
      id = R.id.contact_listview;
      ContactListView contactListview = ChildViewFinder.findById(rootView, id);
      if (contactListview == null) {
        break missingId;
      }

      // If the root is not a LinearLayout, this cast throws ClassCastException before the binding
      // is made.
      return new ContactLayoutBinding((LinearLayout) rootView, contactListview);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Because this always throws when the lookup fails, contactListview is never null in a
    // returned binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
