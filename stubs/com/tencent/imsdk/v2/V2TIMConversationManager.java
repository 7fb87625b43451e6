// Stand-in for the Tencent IM SDK (not served; its server can't be had): the signed-in user's
// conversations, made from the messages they may see, the latest first, then their groups without
// messages.
package com.tencent.imsdk.v2;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class V2TIMConversationManager {
    V2TIMConversationManager() {
    }

    public void getConversationList(long nextSeq, int count, V2TIMValueCallback<V2TIMConversationResult> callback) {
        Map<String, V2TIMMessage> latest = new LinkedHashMap<>();
        for (V2TIMMessage message : V2TIMMessageManager.visibleMessages()) {
            String id = V2TIMMessageManager.conversationID(message);
            latest.remove(id);
            latest.put(id, message);
        }
        List<V2TIMConversation> list = new ArrayList<>();
        V2TIMGroupManager groups = V2TIMManager.getGroupManager();
        for (Map.Entry<String, V2TIMMessage> entry : latest.entrySet()) {
            V2TIMMessage message = entry.getValue();
            String name = message.groupID.isEmpty()
                    ? V2TIMManager.getInstance().user(message.getUserID()).getNickName()
                    : groups.groupNames.containsKey(message.groupID) ? groups.groupNames.get(message.groupID) : message.groupID;
            list.add(0, new V2TIMConversation(entry.getKey(), name, message));
        }
        String self = V2TIMManager.getInstance().getLoginUser();
        for (String groupID : groups.groupMembers.keySet()) {
            if (groups.isMember(groupID, self) && !latest.containsKey("group_" + groupID)) {
                String name = groups.groupNames.containsKey(groupID) ? groups.groupNames.get(groupID) : groupID;
                list.add(new V2TIMConversation("group_" + groupID, name, null));
            }
        }
        // nextSeq is ignored, so only the first count conversations are ever given; the library
        // pages on from nextSeq.
        List<V2TIMConversation> page = new ArrayList<>(list.subList(0, Math.min(count, list.size())));
        V2TIMManager.getInstance().post(() -> callback.onSuccess(new V2TIMConversationResult(page)));
    }
}
