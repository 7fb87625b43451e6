/*
 * Binds the contact_blacklist_activity layout, whose LinearLayout root holds a ContactListView and
 * a title bar. bind finds both children by ID, the list first, and throws a NullPointerException
 * naming the first one it cannot find. The inflate overloads create the layout and route its root
 * through bind.
 */
package com.tencent.qcloud.tuikit.tuicontact.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.tencent.qcloud.tuikit.timcommon.component.TitleBarLayout;
import com.tencent.qcloud.tuikit.tuicontact.R;
import com.tencent.qcloud.tuikit.tuicontact.classicui.widget.ContactListView;

import unnamed.Nullable;
import unnamed.NonNull;
import unnamed.ViewBinding;
import unnamed.ViewBindings;

public final class ContactBlacklistActivityBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ContactListView blackList;

    @NonNull
    public final TitleBarLayout blackListTitlebar;

    private ContactBlacklistActivityBinding(@NonNull LinearLayout rootView, @NonNull ContactListView blackList,
            @NonNull TitleBarLayout blackListTitlebar) {
        this.rootView = rootView;
        this.blackList = blackList;
        this.blackListTitlebar = blackListTitlebar;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ContactBlacklistActivityBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ContactBlacklistActivityBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false, so the returned view is the layout root that bind casts. The
        // parent, which must be non-null when attachToParent is true, only has the root added
        // afterwards.
        View root = inflater.inflate(R.layout.contact_blacklist_activity, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ContactBlacklistActivityBinding bind(@NonNull View rootView) {
        int id;
        // On a null lookup the break leaves id set to the missing view's ID, which the code after
        // the block names in the exception.
        missingId: {
            id = R.id.black_list;
            ContactListView blackList = ViewBindings.findChildViewById(rootView, id);
            if (blackList == null) {
                break missingId;
            }
            id = R.id.black_list_titlebar;
            TitleBarLayout blackListTitlebar = ViewBindings.findChildViewById(rootView, id);
            if (blackListTitlebar == null) {
                break missingId;
            }
            // The cast requires the layout root to be a LinearLayout; any other root type throws
            // ClassCastException here.
            return new ContactBlacklistActivityBinding((LinearLayout) rootView, blackList, blackListTitlebar);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
