// Stand-in for the chat kit's search page (not served): a plain page.
package com.tencent.qcloud.tuikit.tuisearch.classicui.page;

import com.tencent.qcloud.tuikit.tuicontact.classicui.pages.PlainPageActivity;

public class SearchMainActivity extends PlainPageActivity {
    @Override
    protected String title() {
        return "搜索";
    }
}
