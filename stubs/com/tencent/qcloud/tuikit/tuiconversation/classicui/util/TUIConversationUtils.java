// Stand-in for the chat kit's conversation utils: opens the chat with a user through the router
package com.tencent.qcloud.tuikit.tuiconversation.classicui.util;

import android.os.Bundle;

import com.tencent.qcloud.tuicore.TUICore;

public class TUIConversationUtils {
    public static void startChatActivity(String userId) {
        Bundle bundle = new Bundle();
        bundle.putString("chatId", userId);
        TUICore.startActivity("TUIC2CChatActivity", bundle);
    }
}
