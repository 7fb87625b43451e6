/*
 * Binds the contact_create_group_list_selected_item layout: an avatar image, a remove icon and a
 * user-name text under a LinearLayout root. inflate creates the view tree without attaching it,
 * then bind resolves the three children in the order avatar, remove icon, name. The binding is
 * built only when all three are present; otherwise a NullPointerException names the first absent
 * ID by its resource name.
 */
package com.tencent.qcloud.tuikit.tuicontact.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.tencent.qcloud.tuikit.timcommon.component.RoundCornerImageView;
import com.tencent.qcloud.tuikit.tuicontact.R;

import unnamed.Nullable;
import unnamed.NonNull;
import unnamed.ViewBinding;
import unnamed.ViewBindings;

public final class ContactCreateGroupListSelectedItemBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final RoundCornerImageView ivAvatar;

    @NonNull
    public final ImageView removeIcon;

    @NonNull
    public final TextView userNameTv;

    /**
     * Private; bind is the only caller, and it passes only views it has already checked for null.
     */
    private ContactCreateGroupListSelectedItemBinding(@NonNull LinearLayout rootView, @NonNull RoundCornerImageView ivAvatar,
            @NonNull ImageView removeIcon, @NonNull TextView userNameTv) {
        this.rootView = rootView;
        this.ivAvatar = ivAvatar;
        this.removeIcon = removeIcon;
        this.userNameTv = userNameTv;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ContactCreateGroupListSelectedItemBinding inflate(@NonNull LayoutInflater inflater) {
        // Shorthand with no parent and no attachment, so the caller places the returned root
        // itself.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ContactCreateGroupListSelectedItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // The parent is passed even though attachToRoot is false, so the root's layout attributes
        // are resolved against it. Attaching is done separately, so the method still returns the
        // item root rather than the parent.
        View root = inflater.inflate(R.layout.contact_create_group_list_selected_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ContactCreateGroupListSelectedItemBinding bind(@NonNull View rootView) {
        int id;
        // id tracks the lookup in progress, so a break leaves it on the missing view. For example,
        // if only the avatar is found, id is R.id.remove_icon.
        missingId: {
            id = R.id.ivAvatar;
            RoundCornerImageView ivAvatar = ViewBindings.findChildViewById(rootView, id);
            if (ivAvatar == null) {
                break missingId;
            }
            id = R.id.remove_icon;
            ImageView removeIcon = ViewBindings.findChildViewById(rootView, id);
            if (removeIcon == null) {
                break missingId;
            }
            id = R.id.user_name_tv;
            TextView userNameTv = ViewBindings.findChildViewById(rootView, id);
            if (userNameTv == null) {
                break missingId;
            }
            return new ContactCreateGroupListSelectedItemBinding((LinearLayout) rootView, ivAvatar, removeIcon, userNameTv);
        }
        // The resource name makes the message identify the view, where the bare integer ID would
        // not.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
