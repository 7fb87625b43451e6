// Stand-in for the chat kit's page of the user's groups (not served): a plain page.
package com.tencent.qcloud.tuikit.tuicontact.classicui.pages;

public class GroupListActivity extends PlainPageActivity {
    @Override
    protected String title() {
        return "群聊";
    }
}
