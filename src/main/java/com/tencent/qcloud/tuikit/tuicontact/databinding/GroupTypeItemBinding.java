/*
 * Binds one group-type row: a RelativeLayout root with a content text, a ShadeImageView icon, a
 * type text and an inner RelativeLayout container. inflate inflates the row and passes it to bind.
 * bind resolves the four children by id in that order and returns an instance only when all four
 * are present; otherwise it throws, naming the first absent one.
 */
package com.tencent.qcloud.tuikit.tuicontact.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.tencent.qcloud.tuikit.timcommon.component.gatherimage.ShadeImageView;
import com.tencent.qcloud.tuikit.tuicontact.R;

import unnamed.Nullable;
import unnamed.NonNull;
import unnamed.ViewBinding;
import unnamed.ViewBindings;

public final class GroupTypeItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView groupTypeContent;

  @NonNull
  public final ShadeImageView groupTypeIcon;

  @NonNull
  public final TextView groupTypeText;

  /**
   * Looked up by the id item_layout rather than taken from the root.
   */
  @NonNull
  public final RelativeLayout itemLayout;

  private GroupTypeItemBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView groupTypeContent, @NonNull ShadeImageView groupTypeIcon,
      @NonNull TextView groupTypeText, @NonNull RelativeLayout itemLayout) {
    this.rootView = rootView;
    this.groupTypeContent = groupTypeContent;
    this.groupTypeIcon = groupTypeIcon;
    this.groupTypeText = groupTypeText;
    this.itemLayout = itemLayout;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GroupTypeItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GroupTypeItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the returned view as the row root. addView below does the attaching, and
    // only when attachToParent is true.
    View root = inflater.inflate(R.layout.group_type_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GroupTypeItemBinding bind(@NonNull View rootView) {
    int id;
    // For example, with group_type_icon absent, group_type_content is found, the icon lookup
    // yields null, and the break leaves id as group_type_icon for the message.
    missingId: {
      id = R.id.group_type_content;
      TextView groupTypeContent = ViewBindings.findChildViewById(rootView, id);
      if (groupTypeContent == null) {
        break missingId;
      }

      id = R.id.group_type_icon;
      ShadeImageView groupTypeIcon = ViewBindings.findChildViewById(rootView, id);
      if (groupTypeIcon == null) {
        break missingId;
      }

      id = R.id.group_type_text;
      TextView groupTypeText = ViewBindings.findChildViewById(rootView, id);
      if (groupTypeText == null) {
        break missingId;
      }

      id = R.id.item_layout;
      RelativeLayout itemLayout = ViewBindings.findChildViewById(rootView, id);
      if (itemLayout == null) {
        break missingId;
      }

      // The cast requires the root to be a RelativeLayout; any other root type throws
      // ClassCastException.
      return new GroupTypeItemBinding((RelativeLayout) rootView, groupTypeContent, groupTypeIcon,
          groupTypeText, itemLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
