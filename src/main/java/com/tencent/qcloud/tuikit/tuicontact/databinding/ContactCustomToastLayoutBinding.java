/*
 * Binds the contact_custom_toast_layout layout, an icon and a text view under a LinearLayout root.
 * The inflate overloads inflate the layout and delegate to bind, which requires both children and
 * throws a NullPointerException naming the first missing one. Callers reach the two views through
 * the public fields and the root through getRoot.
 */
package com.tencent.qcloud.tuikit.tuicontact.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.tencent.qcloud.tuikit.tuicontact.R;

import unnamed.Nullable;
import unnamed.NonNull;
import unnamed.ViewBinding;
import unnamed.ViewBindings;

public final class ContactCustomToastLayoutBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ImageView iconIv;

    @NonNull
    public final TextView textTv;

    private ContactCustomToastLayoutBinding(@NonNull LinearLayout rootView, @NonNull ImageView iconIv, @NonNull TextView textTv) {
        this.rootView = rootView;
        this.iconIv = iconIv;
        this.textTv = textTv;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ContactCustomToastLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        // Same as inflate(inflater, null, false): no parent, and nothing is attached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ContactCustomToastLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        View root = inflater.inflate(R.layout.contact_custom_toast_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ContactCustomToastLayoutBinding bind(@NonNull View rootView) {
        int id;
        // The icon is looked up before the text, so when both are missing the exception names
        // icon_iv.
        missingId: {
            id = R.id.icon_iv;
            ImageView iconIv = ViewBindings.findChildViewById(rootView, id);
            if (iconIv == null) {
                break missingId;
            }
            id = R.id.text_tv;
            TextView textTv = ViewBindings.findChildViewById(rootView, id);
            if (textTv == null) {
                break missingId;
            }
            // Both children were found. The root is cast to LinearLayout, which the layout's root
            // element must be.
            return new ContactCustomToastLayoutBinding((LinearLayout) rootView, iconIv, textTv);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
