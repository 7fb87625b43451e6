// Stand-in for the group chat screen of Tencent's chat kit (not served): as the one-to-one screen,
// with chatId a group id.
package com.tencent.qcloud.tuikit.tuichat.classicui.page;

import android.app.Activity;

public class TUIGroupChatActivity extends TUIC2CChatActivity {
    /** The group chat screen open now, if any. */
    public static Activity activity;

    @Override
    protected boolean isGroup() {
        return true;
    }

    @Override
    protected void setOpen(Activity open) {
        activity = open;
    }
}
