// Stand-in for the contact presenter of Tencent's chat kit (not served): loads the signed-in
// user's friends from the IM stand-in into a ContactListView.
package com.tencent.qcloud.tuikit.tuicontact.presenter;

import com.tencent.imsdk.v2.V2TIMFriendInfo;
import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.imsdk.v2.V2TIMValueCallback;
import com.tencent.qcloud.tuikit.tuicontact.bean.ContactItemBean;
import com.tencent.qcloud.tuikit.tuicontact.classicui.widget.ContactListView;

import java.util.ArrayList;
import java.util.List;

public class ContactPresenter {
    private ContactListView listView;
    private boolean friendList;

    /** The list shows friends (after its fixed new-friend and group rows). */
    public void setFriendListListener() {
        friendList = true;
    }

    public void setContactListView(ContactListView listView) {
        this.listView = listView;
    }

    public void loadContacts() {
        if (!friendList || listView == null) return;
        V2TIMManager.getFriendshipManager().getFriendList(new V2TIMValueCallback<List<V2TIMFriendInfo>>() {
            @Override
            public void onSuccess(List<V2TIMFriendInfo> friends) {
                List<ContactItemBean> items = new ArrayList<>();
                items.add(new ContactItemBean("", "新的联系人"));
                items.add(new ContactItemBean("", "群聊"));
                for (V2TIMFriendInfo friend : friends) {
                    items.add(new ContactItemBean(friend.getUserID(), friend.getUserProfile().getNickName()));
                }
                listView.setData(items);
            }

            @Override
            public void onError(int code, String desc) {
            }
        });
    }
}
