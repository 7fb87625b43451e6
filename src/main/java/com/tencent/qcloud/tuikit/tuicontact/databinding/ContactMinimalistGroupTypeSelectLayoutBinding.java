/*
 * Binds the group type selection layout, a FrameLayout holding cancel and confirm text views, a
 * title text view and a RecyclerView, to typed fields. The inflate overloads create the view tree
 * detached, attach it only when asked, then delegate to bind. bind resolves the four children by
 * id and returns a binding tied to that tree. It throws rather than return a binding with any
 * child absent.
 */
package com.tencent.qcloud.tuikit.tuicontact.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.tencent.qcloud.tuikit.tuicontact.R;

import unnamed.Nullable;
import unnamed.NonNull;
import unnamed.ViewBinding;
import unnamed.ViewBindings;

public final class ContactMinimalistGroupTypeSelectLayoutBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView cancelButton;

  @NonNull
  public final TextView confirmButton;

  @NonNull
  public final TextView groupTypeText;

  /**
   * Only found and typed here; nothing in this class sets its adapter or layout manager.
   */
  @NonNull
  public final RecyclerView recycler;

  private ContactMinimalistGroupTypeSelectLayoutBinding(@NonNull FrameLayout rootView,
      @NonNull TextView cancelButton, @NonNull TextView confirmButton,
      @NonNull TextView groupTypeText, @NonNull RecyclerView recycler) {
    this.rootView = rootView;
    this.cancelButton = cancelButton;
    this.confirmButton = confirmButton;
    this.groupTypeText = groupTypeText;
    this.recycler = recycler;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ContactMinimalistGroupTypeSelectLayoutBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ContactMinimalistGroupTypeSelectLayoutBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.contact_minimalist_group_type_select_layout, parent, false);
    // Without a parent this line would throw, so attachToParent true needs a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ContactMinimalistGroupTypeSelectLayoutBinding bind(@NonNull View rootView) {
    // On a missing view, id holds the id that was not found.
    int id;
    // The four lookups run in field order; for instance, a layout missing both confirm_button and
    // recycler reports confirm_button, because the block exits at the first null.
    missingId: {
      id = R.id.cancel_button;
      TextView cancelButton = ViewBindings.findChildViewById(rootView, id);
      if (cancelButton == null) {
        break missingId;
      }

      id = R.id.confirm_button;
      TextView confirmButton = ViewBindings.findChildViewById(rootView, id);
      if (confirmButton == null) {
        break missingId;
      }

      id = R.id.group_type_text;
      TextView groupTypeText = ViewBindings.findChildViewById(rootView, id);
      if (groupTypeText == null) {
        break missingId;
      }

      id = R.id.recycler;
      RecyclerView recycler = ViewBindings.findChildViewById(rootView, id);
      if (recycler == null) {
        break missingId;
      }

      // Reaching this line means all four views were found; a root that is not a FrameLayout fails
      // the cast.
      return new ContactMinimalistGroupTypeSelectLayoutBinding((FrameLayout) rootView, cancelButton,
          confirmButton, groupTypeText, recycler);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
