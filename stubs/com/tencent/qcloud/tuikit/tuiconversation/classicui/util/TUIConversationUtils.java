// Stand-in for the conversation helper of Tencent's chat kit (not served): opens the one-to-one
// chat with a user, titled with their name in the IM service, or a group's chat.
package com.tencent.qcloud.tuikit.tuiconversation.classicui.util;

import android.os.Bundle;

import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.imsdk.v2.V2TIMUserFullInfo;
import com.tencent.qcloud.tuicore.TUICore;

public class TUIConversationUtils {
    public static void startChatActivity(String userId) {
        Bundle bundle = new Bundle();
        bundle.putString("chatId", userId);
        V2TIMUserFullInfo profile = V2TIMManager.getInstance().users.get(userId);
        if (profile != null) bundle.putString("chatName", profile.getNickName());
        TUICore.startActivity("TUIC2CChatActivity", bundle);
    }

    public static void startGroupChatActivity(String groupId, String groupName) {
        Bundle bundle = new Bundle();
        bundle.putString("chatId", groupId);
        bundle.putString("chatName", groupName);
        TUICore.startActivity("TUIGroupChatActivity", bundle);
    }
}
