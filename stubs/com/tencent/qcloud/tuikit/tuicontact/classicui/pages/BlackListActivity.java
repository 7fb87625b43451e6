// Stand-in for the chat kit's page of the blocked users' list (not served): a plain page.
package com.tencent.qcloud.tuikit.tuicontact.classicui.pages;

public class BlackListActivity extends PlainPageActivity {
    @Override
    protected String title() {
        return "黑名单";
    }
}
