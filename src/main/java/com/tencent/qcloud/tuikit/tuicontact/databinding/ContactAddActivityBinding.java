/*
 * Holds typed references to the views of the contact_add_activity layout, so callers reach each
 * child without repeated findViewById calls. The inflate overloads create the view tree and hand
 * its root to bind. bind looks up fourteen required children by ID in a fixed order and builds the
 * binding only when every one is found. The first missing child ends the search, and its resource
 * name goes into the thrown exception. getRoot returns the LinearLayout at the top of the layout.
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

import com.tencent.qcloud.tuikit.timcommon.component.TitleBarLayout;
import com.tencent.qcloud.tuikit.timcommon.component.gatherimage.ShadeImageView;
import com.tencent.qcloud.tuikit.tuicontact.R;

import unnamed.Nullable;
import unnamed.NonNull;
import unnamed.ViewBinding;
import unnamed.ViewBindings;

public final class ContactAddActivityBinding implements ViewBinding {
    /**
     * This is the root of the inflated layout. bind casts the given view to LinearLayout, so the
     * layout's root element must be one.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TitleBarLayout addFriendTitlebar;

    @NonNull
    public final TextView friendAccount;

    @NonNull
    public final TextView friendAccountTag;

    @NonNull
    public final RelativeLayout friendDetailArea;

    @NonNull
    public final ShadeImageView friendIcon;

    @NonNull
    public final TextView friendNickName;

    @NonNull
    public final TextView groupType;

    @NonNull
    public final TextView groupTypeTag;

    @NonNull
    public final TextView idLabel;

    @NonNull
    public final ImageView imgvDelete;

    @NonNull
    public final TextView notFoundTip;

    @NonNull
    public final RelativeLayout rlAddf;

    @NonNull
    public final TextView searchButton;

    @NonNull
    public final EditText searchEdit;

    /**
     * Private, so instances come only from bind, which has already checked every view for null.
     */
    private ContactAddActivityBinding(@NonNull LinearLayout rootView, @NonNull TitleBarLayout addFriendTitlebar,
            @NonNull TextView friendAccount, @NonNull TextView friendAccountTag, @NonNull RelativeLayout friendDetailArea,
            @NonNull ShadeImageView friendIcon, @NonNull TextView friendNickName, @NonNull TextView groupType,
            @NonNull TextView groupTypeTag, @NonNull TextView idLabel, @NonNull ImageView imgvDelete, @NonNull TextView notFoundTip,
            @NonNull RelativeLayout rlAddf, @NonNull TextView searchButton, @NonNull EditText searchEdit) {
        this.rootView = rootView;
        this.addFriendTitlebar = addFriendTitlebar;
        this.friendAccount = friendAccount;
        this.friendAccountTag = friendAccountTag;
        this.friendDetailArea = friendDetailArea;
        this.friendIcon = friendIcon;
        this.friendNickName = friendNickName;
        this.groupType = groupType;
        this.groupTypeTag = groupTypeTag;
        this.idLabel = idLabel;
        this.imgvDelete = imgvDelete;
        this.notFoundTip = notFoundTip;
        this.rlAddf = rlAddf;
        this.searchButton = searchButton;
        this.searchEdit = searchEdit;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ContactAddActivityBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, so the root's layout_ attributes from the XML are not resolved
        // against any container, and the caller must add the root itself.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ContactAddActivityBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false so inflate returns the layout root rather than the parent, which
        // is what bind needs. The root is added to the parent afterwards, so parent must be
        // non-null whenever attachToParent is true.
        View root = inflater.inflate(R.layout.contact_add_activity, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ContactAddActivityBinding bind(@NonNull View rootView) {
        // id is declared outside the labeled block so that, after a break, it still holds the ID
        // whose lookup failed.
        int id;
        // Each lookup leaves this block on the first null and skips the constructor. For example,
        // if search_button is absent, id equals R.id.search_button when control reaches the
        // exception below.
        missingId: {
            id = R.id.add_friend_titlebar;
            TitleBarLayout addFriendTitlebar = ViewBindings.findChildViewById(rootView, id);
            if (addFriendTitlebar == null) {
                break missingId;
            }
            id = R.id.friend_account;
            TextView friendAccount = ViewBindings.findChildViewById(rootView, id);
            if (friendAccount == null) {
                break missingId;
            }
            id = R.id.friend_account_tag;
            TextView friendAccountTag = ViewBindings.findChildViewById(rootView, id);
            if (friendAccountTag == null) {
                break missingId;
            }
            id = R.id.friend_detail_area;
            RelativeLayout friendDetailArea = ViewBindings.findChildViewById(rootView, id);
            if (friendDetailArea == null) {
                break missingId;
            }
            id = R.id.friend_icon;
            ShadeImageView friendIcon = ViewBindings.findChildViewById(rootView, id);
            if (friendIcon == null) {
                break missingId;
            }
            id = R.id.friend_nick_name;
            TextView friendNickName = ViewBindings.findChildViewById(rootView, id);
            if (friendNickName == null) {
                break missingId;
            }
            id = R.id.group_type;
            TextView groupType = ViewBindings.findChildViewById(rootView, id);
            if (groupType == null) {
                break missingId;
            }
            id = R.id.group_type_tag;
            TextView groupTypeTag = ViewBindings.findChildViewById(rootView, id);
            if (groupTypeTag == null) {
                break missingId;
            }
            id = R.id.id_label;
            TextView idLabel = ViewBindings.findChildViewById(rootView, id);
            if (idLabel == null) {
                break missingId;
            }
            id = R.id.imgv_delete;
            ImageView imgvDelete = ViewBindings.findChildViewById(rootView, id);
            if (imgvDelete == null) {
                break missingId;
            }
            id = R.id.not_found_tip;
            TextView notFoundTip = ViewBindings.findChildViewById(rootView, id);
            if (notFoundTip == null) {
                break missingId;
            }
            id = R.id.rl_addf;
            RelativeLayout rlAddf = ViewBindings.findChildViewById(rootView, id);
            if (rlAddf == null) {
                break missingId;
            }
            id = R.id.search_button;
            TextView searchButton = ViewBindings.findChildViewById(rootView, id);
            if (searchButton == null) {
                break missingId;
            }
            id = R.id.search_edit;
            EditText searchEdit = ViewBindings.findChildViewById(rootView, id);
            if (searchEdit == null) {
                break missingId;
            }
            // Reached only when all fourteen lookups returned non-null views.
            return new ContactAddActivityBinding((LinearLayout) rootView, addFriendTitlebar, friendAccount, friendAccountTag,
                    friendDetailArea, friendIcon, friendNickName, groupType, groupTypeTag, idLabel, imgvDelete, notFoundTip, rlAddf,
                    searchButton, searchEdit);
        }
        // getResourceName turns the numeric ID into its resource name for the message. It throws
        // Resources.NotFoundException for an ID that has no resource.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
