// Stand-in for the chat kit's page of the friend requests (not served): a plain page.
package com.tencent.qcloud.tuikit.tuicontact.classicui.pages;

public class NewFriendActivity extends PlainPageActivity {
    @Override
    protected String title() {
        return "新的联系人";
    }
}
