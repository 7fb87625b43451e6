/*
 * Holds typed references into the group_type_select_layout view tree: its LinearLayout root, a
 * TitleBarLayout, a RecyclerView and a TextView. Both inflate overloads inflate the layout and
 * hand the root to bind, and a caller that already has the inflated root can call bind directly.
 * bind fetches each child by id in a fixed order. It builds the binding only if all three are
 * non-null, and otherwise throws, naming the first missing id.
 */
package com.tencent.qcloud.tuikit.tuicontact.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.tencent.qcloud.tuikit.timcommon.component.TitleBarLayout;
import com.tencent.qcloud.tuikit.tuicontact.R;

import unnamed.oj4;
import unnamed.se4;
import unnamed.ul7;
import unnamed.wl7;

public final class GroupTypeSelectLayoutBinding implements ul7 {
  @se4
  private final LinearLayout rootView;

  @se4
  public final TitleBarLayout createGroupBar;

  @se4
  public final RecyclerView recycler;

  @se4
  public final TextView viewProductDocBtn;

  private GroupTypeSelectLayoutBinding(@se4 LinearLayout rootView,
      @se4 TitleBarLayout createGroupBar, @se4 RecyclerView recycler,
      @se4 TextView viewProductDocBtn) {
    this.rootView = rootView;
    this.createGroupBar = createGroupBar;
    this.recycler = recycler;
    this.viewProductDocBtn = viewProductDocBtn;
  }

  @Override
  @se4
  public LinearLayout getRoot() {
    return rootView;
  }

  @se4
  public static GroupTypeSelectLayoutBinding inflate(@se4 LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @se4
  public static GroupTypeSelectLayoutBinding inflate(@se4 LayoutInflater inflater,
      @oj4 ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater from attaching the view itself, so parent only supplies
    // layout parameters; attaching is done by addView below when asked.
    View root = inflater.inflate(R.layout.group_type_select_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @se4
  public static GroupTypeSelectLayoutBinding bind(@se4 View rootView) {
    int id;
    // id is set before every lookup, so a break carries the id that came back null to the message
    // below; with a null recycler, for example, id is R.id.recycler.
    missingId: {
      id = R.id.create_group_bar;
      TitleBarLayout createGroupBar = (TitleBarLayout) wl7.a(rootView, id);
      if (createGroupBar == null) {
        break missingId;
      }

      id = R.id.recycler;
      RecyclerView recycler = (RecyclerView) wl7.a(rootView, id);
      if (recycler == null) {
        break missingId;
      }

      id = R.id.view_product_doc_btn;
      TextView viewProductDocBtn = (TextView) wl7.a(rootView, id);
      if (viewProductDocBtn == null) {
        break missingId;
      }

      // The cast requires the bound root to be a LinearLayout; any other root type raises
      // ClassCastException here instead of producing a binding.
      return new GroupTypeSelectLayoutBinding((LinearLayout) rootView, createGroupBar, recycler,
          viewProductDocBtn);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
