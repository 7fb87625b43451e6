/*
 * Binds the not-found layout, whose root is a LinearLayout, without holding any of its children in
 * fields. inflate builds the view detached, adds it to the parent when asked, and passes it to
 * bind, which only checks and casts the root.
 */
package com.tencent.qcloud.tuikit.tuicontact.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.tencent.qcloud.tuikit.tuicontact.R;

import unnamed.Nullable;
import unnamed.NonNull;
import unnamed.ViewBinding;

public final class ContactMinimalistNotFoundLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private ContactMinimalistNotFoundLayoutBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ContactMinimalistNotFoundLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ContactMinimalistNotFoundLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent true requires a non-null parent for the addView below.
    View root = inflater.inflate(R.layout.contact_minimalist_not_found_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ContactMinimalistNotFoundLayoutBinding bind(@NonNull View rootView) {
    // Explicit null check, since no child lookups follow that would otherwise touch rootView; a
    // root that is not a LinearLayout fails the cast below.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new ContactMinimalistNotFoundLayoutBinding((LinearLayout) rootView);
  }
}
