// Stand-in for the conversation helper of Tencent's chat kit (not served): opens the one-to-one
// chat with a user, or a group's chat.
package com.tencent.qcloud.tuikit.tuiconversation.classicui.util;

import android.os.Bundle;

import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.qcloud.tuicore.TUICore;

public class TUIConversationUtils {
    public static void startChatActivity(String userId) {
        Bundle bundle = new Bundle();
        bundle.putString("chatId", userId);
        TUICore.startActivity("TUIC2CChatActivity", bundle);
    }

    public static void startGroupChatActivity(String groupId, String groupName) {
        Bundle bundle = new Bundle();
        bundle.putString("chatId", groupId);
        bundle.putString("chatName", groupName);
        TUICore.startActivity("TUIGroupChatActivity", bundle);
    }
}
