/*
 * Binds the title bar layout, which has a RelativeLayout root holding a centred title TextView
 * plus left and right groups, each with an icon and a text. Both inflate overloads inflate the
 * layout and pass its root to bind. bind looks up seven children in order and also reuses the root
 * as pageTitleLayout. It returns the binding only after all seven lookups succeed; otherwise it
 * throws a NullPointerException naming the first missing id.
 */
package com.tencent.qcloud.tuikit.tuicontact.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.tencent.qcloud.tuikit.tuicontact.R;

import unnamed.Nullable2;
import unnamed.NonNull2;
import unnamed.ViewBinding;
import unnamed.ViewBindings;

public final class ContactMinimalistTitleBarLayoutBinding implements ViewBinding {
  @NonNull2
  private final RelativeLayout rootView;

  @NonNull2
  public final TextView pageTitle;

  /**
   * This is the same object as the root from getRoot, not a nested child, so setting it changes
   * the whole bar.
   */
  @NonNull2
  public final RelativeLayout pageTitleLayout;

  @NonNull2
  public final LinearLayout pageTitleLeftGroup;

  @NonNull2
  public final ImageView pageTitleLeftIcon;

  @NonNull2
  public final TextView pageTitleLeftText;

  @NonNull2
  public final LinearLayout pageTitleRightGroup;

  @NonNull2
  public final ImageView pageTitleRightIcon;

  @NonNull2
  public final TextView pageTitleRightText;

  private ContactMinimalistTitleBarLayoutBinding(@NonNull2 RelativeLayout rootView,
      @NonNull2 TextView pageTitle, @NonNull2 RelativeLayout pageTitleLayout,
      @NonNull2 LinearLayout pageTitleLeftGroup, @NonNull2 ImageView pageTitleLeftIcon,
      @NonNull2 TextView pageTitleLeftText, @NonNull2 LinearLayout pageTitleRightGroup,
      @NonNull2 ImageView pageTitleRightIcon, @NonNull2 TextView pageTitleRightText) {
    this.rootView = rootView;
    this.pageTitle = pageTitle;
    this.pageTitleLayout = pageTitleLayout;
    this.pageTitleLeftGroup = pageTitleLeftGroup;
    this.pageTitleLeftIcon = pageTitleLeftIcon;
    this.pageTitleLeftText = pageTitleLeftText;
    this.pageTitleRightGroup = pageTitleRightGroup;
    this.pageTitleRightIcon = pageTitleRightIcon;
    this.pageTitleRightText = pageTitleRightText;
  }

  @Override
  @NonNull2
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull2
  public static ContactMinimalistTitleBarLayoutBinding inflate(@NonNull2 LayoutInflater inflater) {
    // With no parent and no attaching, the bar has no container layout params until the caller
    // adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull2
  public static ContactMinimalistTitleBarLayoutBinding inflate(@NonNull2 LayoutInflater inflater,
      @Nullable2 ViewGroup parent, boolean attachToParent) {
    // The parent is handed over only for layout params; attaching is done by hand after inflating
    // and requires a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.contact_minimalist_title_bar_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull2
  public static ContactMinimalistTitleBarLayoutBinding bind(@NonNull2 View rootView) {
    int id;
    // Every lookup sets id first; e.g. if page_title_left_icon is missing, the title and left
    // group have already passed, the break fires with id equal to R.id.page_title_left_icon, and
    // the message names it.
    missingId: {
      id = R.id.page_title;
      TextView pageTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (pageTitle == null) {
        break missingId;
      }

      // The root is reused rather than searched for, so id is left unchanged here and this item
      // can never be the one reported; the root must be a RelativeLayout or this cast fails.
      RelativeLayout pageTitleLayout = (RelativeLayout) rootView;

      id = R.id.page_title_left_group;
      // The groups are cast to LinearLayout and the icons to ImageView, so a view of another type
      // under one of these ids throws a ClassCastException instead of taking the missing-id path.
      LinearLayout pageTitleLeftGroup = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (pageTitleLeftGroup == null) {
        break missingId;
      }

      id = R.id.page_title_left_icon;
      ImageView pageTitleLeftIcon = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (pageTitleLeftIcon == null) {
        break missingId;
      }

      id = R.id.page_title_left_text;
      TextView pageTitleLeftText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (pageTitleLeftText == null) {
        break missingId;
      }

      id = R.id.page_title_right_group;
      LinearLayout pageTitleRightGroup = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (pageTitleRightGroup == null) {
        break missingId;
      }

      id = R.id.page_title_right_icon;
      ImageView pageTitleRightIcon = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (pageTitleRightIcon == null) {
        break missingId;
      }

      id = R.id.page_title_right_text;
      TextView pageTitleRightText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (pageTitleRightText == null) {
        break missingId;
      }

      // The eight views are passed in the constructor's order, which matches the order the fields
      // are declared in.
      return new ContactMinimalistTitleBarLayoutBinding((RelativeLayout) rootView, pageTitle,
          pageTitleLayout, pageTitleLeftGroup, pageTitleLeftIcon, pageTitleLeftText,
          pageTitleRightGroup, pageTitleRightIcon, pageTitleRightText);
    }
    // Reached only by a break, so id holds the id of the child whose lookup returned null;
    // getResourceName turns it into a readable name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
