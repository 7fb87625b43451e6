/*
 * Binds the minimalist_popup_start_c2c_chat_activity layout to a cancel TextView, a minimalist
 * ContactListView and a LinearLayout used as the create-group control, all under a FrameLayout
 * root. The inflate overloads inflate without attaching and then call bind. bind checks the three
 * IDs in turn and returns a binding only when each is found, so callers never see a partly filled
 * instance.
 */
package com.tencent.qcloud.tuikit.tuicontact.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.tencent.qcloud.tuikit.tuicontact.R;
import com.tencent.qcloud.tuikit.tuicontact.minimalistui.widget.ContactListView;

import unnamed.NonNull2;
import unnamed.Nullable2;
import unnamed.ViewBinding;
import unnamed.ViewBindings;

public final class MinimalistPopupStartC2cChatActivityBinding implements ViewBinding {
  @NonNull2
  private final FrameLayout rootView;

  @NonNull2
  public final TextView cancelButton;

  @NonNull2
  public final ContactListView contactListView;

  /**
   * Typed as LinearLayout rather than a button class, matching the view the layout declares under
   * this ID.
   */
  @NonNull2
  public final LinearLayout createGroupButton;

  /**
   * Only bind calls this, once all three children are resolved.
   */
  private MinimalistPopupStartC2cChatActivityBinding(@NonNull2 FrameLayout rootView,
      @NonNull2 TextView cancelButton, @NonNull2 ContactListView contactListView,
      @NonNull2 LinearLayout createGroupButton) {
    this.rootView = rootView;
    this.cancelButton = cancelButton;
    this.contactListView = contactListView;
    this.createGroupButton = createGroupButton;
  }

  @Override
  @NonNull2
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull2
  public static MinimalistPopupStartC2cChatActivityBinding inflate(
      @NonNull2 LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull2
  public static MinimalistPopupStartC2cChatActivityBinding inflate(
      @NonNull2 LayoutInflater inflater, @Nullable2 ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the inflated view, not the parent, reaches bind. A true
    // attachToParent with a null parent throws a NullPointerException at addView.
    View root = inflater.inflate(R.layout.minimalist_popup_start_c2c_chat_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull2
  public static MinimalistPopupStartC2cChatActivityBinding bind(@NonNull2 View rootView) {
    // On the first required view that is missing, break out and report its resource name.
    int id;
    // Lookup order is cancel_button, contact_list_view, then create_group_button. The first null
    // stops the block, and id is left holding that ID for the message.
    missingId: {
      id = R.id.cancel_button;
      TextView cancelButton = ViewBindings.findChildViewById(rootView, id);
      if (cancelButton == null) {
        break missingId;
      }

      id = R.id.contact_list_view;
      ContactListView contactListView = ViewBindings.findChildViewById(rootView, id);
      if (contactListView == null) {
        break missingId;
      }

      id = R.id.create_group_button;
      LinearLayout createGroupButton = ViewBindings.findChildViewById(rootView, id);
      if (createGroupButton == null) {
        break missingId;
      }

      // Throws ClassCastException if the root view is not a FrameLayout.
      return new MinimalistPopupStartC2cChatActivityBinding((FrameLayout) rootView, cancelButton,
          contactListView, createGroupButton);
    }
    // The int ID is turned into its resource name so the exception text is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
