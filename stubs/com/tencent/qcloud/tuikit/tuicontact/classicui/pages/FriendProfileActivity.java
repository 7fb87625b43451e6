// Stand-in for the chat kit's profile page (not served): a plain page naming the user (extra
// "userID", or "chatId" from a contact card) by id.
package com.tencent.qcloud.tuikit.tuicontact.classicui.pages;

public class FriendProfileActivity extends PlainPageActivity {
    @Override
    protected String title() {
        return "详细资料";
    }

    @Override
    protected String text() {
        String id = getIntent().getStringExtra("userID");
        return id != null ? id : getIntent().getStringExtra("chatId");
    }
}
