/*
 * Binds the minimalist_forward_select_group_contact layout to six typed children: a confirm
 * TextView, a RecyclerView, the RelativeLayout that wraps it, a ContactListView from the
 * minimalist UI package, a TitleBarLayout and a LineControllerView. Inflation and binding follow
 * one path: the inflate overloads create the view tree, and bind resolves each child by ID. bind
 * builds the object only when all six are present and otherwise throws, naming the first ID it
 * missed. The root must be a RelativeLayout for the final cast to pass.
 */
package com.tencent.qcloud.tuikit.tuicontact.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.tencent.qcloud.tuikit.timcommon.component.LineControllerView;
import com.tencent.qcloud.tuikit.timcommon.component.TitleBarLayout;
import com.tencent.qcloud.tuikit.tuicontact.R;
import com.tencent.qcloud.tuikit.tuicontact.minimalistui.widget.ContactListView;

import unnamed.NonNull2;
import unnamed.Nullable2;
import unnamed.ViewBinding;
import unnamed.ViewBindings;

/**
 * Each instance keeps the root and six child views fixed for its lifetime, because every field is
 * final and is set once by the private constructor.
 */
public final class MinimalistForwardSelectGroupContactBinding implements ViewBinding {
  @NonNull2
  private final RelativeLayout rootView;

  @NonNull2
  public final TextView btnMsgOk;

  @NonNull2
  public final RecyclerView forwardContactSelectList;

  /**
   * The wrapper layout is looked up on its own, apart from the list inside it, so both must carry
   * their IDs in the layout.
   */
  @NonNull2
  public final RelativeLayout forwardContactSelectListLayout;

  @NonNull2
  public final ContactListView groupCreateMemberList;

  @NonNull2
  public final TitleBarLayout groupCreateTitleBar;

  @NonNull2
  public final LineControllerView groupTypeJoin;

  /**
   * Reachable only from bind, after all six lookups returned non-null.
   */
  private MinimalistForwardSelectGroupContactBinding(@NonNull2 RelativeLayout rootView,
      @NonNull2 TextView btnMsgOk, @NonNull2 RecyclerView forwardContactSelectList,
      @NonNull2 RelativeLayout forwardContactSelectListLayout,
      @NonNull2 ContactListView groupCreateMemberList, @NonNull2 TitleBarLayout groupCreateTitleBar,
      @NonNull2 LineControllerView groupTypeJoin) {
    this.rootView = rootView;
    this.btnMsgOk = btnMsgOk;
    this.forwardContactSelectList = forwardContactSelectList;
    this.forwardContactSelectListLayout = forwardContactSelectListLayout;
    this.groupCreateMemberList = groupCreateMemberList;
    this.groupCreateTitleBar = groupCreateTitleBar;
    this.groupTypeJoin = groupTypeJoin;
  }

  @Override
  @NonNull2
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull2
  public static MinimalistForwardSelectGroupContactBinding inflate(
      @NonNull2 LayoutInflater inflater) {
    // With no parent, the inflated root gets no LayoutParams built from its XML layout attributes,
    // and it is not attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull2
  public static MinimalistForwardSelectGroupContactBinding inflate(
      @NonNull2 LayoutInflater inflater, @Nullable2 ViewGroup parent, boolean attachToParent) {
    // false here keeps the returned view as the layout root, so bind searches the right tree even
    // when the binding is later attached to a parent. attachToParent true with a null parent fails
    // at addView with a NullPointerException.
    View root = inflater.inflate(R.layout.minimalist_forward_select_group_contact, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull2
  public static MinimalistForwardSelectGroupContactBinding bind(@NonNull2 View rootView) {
    // On the first required view that is missing, break out and report its resource name.
    int id;
    // The lookups stop at the first failure, in field order. If btn_msg_ok is present but
    // forward_contact_select_list is not, the exception names forward_contact_select_list, and the
    // four later IDs are never checked.
    missingId: {
      id = R.id.btn_msg_ok;
      TextView btnMsgOk = ViewBindings.findChildViewById(rootView, id);
      if (btnMsgOk == null) {
        break missingId;
      }

      id = R.id.forward_contact_select_list;
      RecyclerView forwardContactSelectList = ViewBindings.findChildViewById(rootView, id);
      if (forwardContactSelectList == null) {
        break missingId;
      }

      id = R.id.forward_contact_select_list_layout;
      RelativeLayout forwardContactSelectListLayout = ViewBindings.findChildViewById(rootView, id);
      if (forwardContactSelectListLayout == null) {
        break missingId;
      }

      id = R.id.group_create_member_list;
      ContactListView groupCreateMemberList = ViewBindings.findChildViewById(rootView, id);
      if (groupCreateMemberList == null) {
        break missingId;
      }

      id = R.id.group_create_title_bar;
      TitleBarLayout groupCreateTitleBar = ViewBindings.findChildViewById(rootView, id);
      if (groupCreateTitleBar == null) {
        break missingId;
      }

      id = R.id.group_type_join;
      LineControllerView groupTypeJoin = ViewBindings.findChildViewById(rootView, id);
      if (groupTypeJoin == null) {
        break missingId;
      }

      // A root that is not a RelativeLayout throws ClassCastException here, after all lookups have
      // passed.
      return new MinimalistForwardSelectGroupContactBinding((RelativeLayout) rootView, btnMsgOk,
          forwardContactSelectList, forwardContactSelectListLayout, groupCreateMemberList,
          groupCreateTitleBar, groupTypeJoin);
    }
    // id still holds the ID whose lookup returned null, because each step assigns it before the
    // lookup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
