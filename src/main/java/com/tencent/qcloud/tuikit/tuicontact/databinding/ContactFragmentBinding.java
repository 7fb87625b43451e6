/*
 * Wraps the view tree built from the contact_fragment layout, which has a LinearLayout root and
 * one ContactLayout child with id contact_layout. Both inflate overloads end in bind. bind looks
 * up the child and returns a binding that holds both views, or throws with the name of the id it
 * could not find.
 */
package com.tencent.qcloud.tuikit.tuicontact.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.tencent.qcloud.tuikit.tuicontact.R;
import com.tencent.qcloud.tuikit.tuicontact.classicui.widget.ContactLayout;

import unnamed.Nullable2;
import unnamed.NonNull2;
import unnamed.LayoutBinding;
import unnamed.ChildViewFinder;

public final class ContactFragmentBinding implements LayoutBinding {
  @NonNull2
  private final LinearLayout rootView;

  @NonNull2
  public final ContactLayout contactLayout;

  /**
   * Private, so each instance comes from bind, which has already checked that contactLayout is
   * non-null.
   */
  private ContactFragmentBinding(@NonNull2 LinearLayout rootView,
      @NonNull2 ContactLayout contactLayout) {
    this.rootView = rootView;
    this.contactLayout = contactLayout;
  }

  @Override
  @NonNull2
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull2
  public static ContactFragmentBinding inflate(@NonNull2 LayoutInflater inflater) {
    // Uses no parent and no attach, so the root is returned detached and gets no LayoutParams from
    // a parent.
    return inflate(inflater, null, false);
  }

  @NonNull2
  public static ContactFragmentBinding inflate(@NonNull2 LayoutInflater inflater,
      @Nullable2 ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build the root's LayoutParams to suit it.
    // Attaching is left to the next step, so attachToParent set to true needs a non-null parent.
    View root = inflater.inflate(R.layout.contact_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull2
  public static ContactFragmentBinding bind(@NonNull2 View rootView) {
    // Leaves the block at the first missing view and reports its id.
    int id;
    missingId: {
      id = R.id.contact_layout;
      ContactLayout contactLayout = ChildViewFinder.findById(rootView, id);
      if (contactLayout == null) {
        break missingId;
      }

      // The root is not looked up but cast, so the layout's top element must be a LinearLayout or
      // the cast throws ClassCastException.
      return new ContactFragmentBinding((LinearLayout) rootView, contactLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
