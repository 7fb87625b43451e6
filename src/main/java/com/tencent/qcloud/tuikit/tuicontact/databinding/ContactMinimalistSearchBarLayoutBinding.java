/*
 * Binds the search bar layout, which has a RelativeLayout root holding a cancel TextView, an
 * EditText, a delete ImageView and a LinearLayout bar. Both inflate overloads inflate the layout
 * and hand its root to bind. bind looks up the four children in a fixed order and builds the
 * binding only when all of them are found. The first child that is missing ends the search with a
 * NullPointerException carrying that child's resource name, so a partly filled binding is never
 * returned.
 */
package com.tencent.qcloud.tuikit.tuicontact.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.tencent.qcloud.tuikit.tuicontact.R;

import unnamed.Nullable2;
import unnamed.NonNull2;
import unnamed.ViewBinding;
import unnamed.ViewBindings;

public final class ContactMinimalistSearchBarLayoutBinding implements ViewBinding {
  @NonNull2
  private final RelativeLayout rootView;

  @NonNull2
  public final TextView cancelButton;

  @NonNull2
  public final EditText edtSearch;

  @NonNull2
  public final ImageView imgvDelete;

  @NonNull2
  public final LinearLayout searchBar;

  private ContactMinimalistSearchBarLayoutBinding(@NonNull2 RelativeLayout rootView,
      @NonNull2 TextView cancelButton, @NonNull2 EditText edtSearch, @NonNull2 ImageView imgvDelete,
      @NonNull2 LinearLayout searchBar) {
    this.rootView = rootView;
    this.cancelButton = cancelButton;
    this.edtSearch = edtSearch;
    this.imgvDelete = imgvDelete;
    this.searchBar = searchBar;
  }

  @Override
  @NonNull2
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull2
  public static ContactMinimalistSearchBarLayoutBinding inflate(@NonNull2 LayoutInflater inflater) {
    // With a null parent and no attaching, the root gets no layout params until the caller adds it
    // to a container.
    return inflate(inflater, null, false);
  }

  @NonNull2
  public static ContactMinimalistSearchBarLayoutBinding inflate(@NonNull2 LayoutInflater inflater,
      @Nullable2 ViewGroup parent, boolean attachToParent) {
    // The parent is used here only for layout params, and attachToParent false is passed; the
    // manual addView below means a true flag with a null parent fails there.
    View root = inflater.inflate(R.layout.contact_minimalist_search_bar_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull2
  public static ContactMinimalistSearchBarLayoutBinding bind(@NonNull2 View rootView) {
    int id;
    // Lookups run in field order and each one sets id first; e.g. if edt_search is absent,
    // cancel_button has already passed, the break fires with id equal to R.id.edt_search, and the
    // error reports that name.
    missingId: {
      id = R.id.cancel_button;
      TextView cancelButton = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (cancelButton == null) {
        break missingId;
      }

      id = R.id.edt_search;
      EditText edtSearch = (EditText) ViewBindings.findChildViewById(rootView, id);
      if (edtSearch == null) {
        break missingId;
      }

      id = R.id.imgv_delete;
      ImageView imgvDelete = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (imgvDelete == null) {
        break missingId;
      }

      id = R.id.search_bar;
      LinearLayout searchBar = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (searchBar == null) {
        break missingId;
      }

      // The root must be a RelativeLayout for this cast; the four children found above are passed
      // in the order the constructor declares them.
      return new ContactMinimalistSearchBarLayoutBinding((RelativeLayout) rootView, cancelButton,
          edtSearch, imgvDelete, searchBar);
    }
    // getResourceName turns the int id back into its package:type/name form so the message shows a
    // readable name instead of a raw number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
