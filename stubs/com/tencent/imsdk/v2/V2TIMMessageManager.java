// Stand-in for the Tencent IM SDK (not served; its server can't be had): messages are made,
// "sent" by storing them in the process's IM service, read back and searched.
package com.tencent.imsdk.v2;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class V2TIMMessageManager {
    private int nextId = 1;

    V2TIMMessageManager() {
    }

    public V2TIMMessage createTextMessage(String text) {
        V2TIMMessage message = new V2TIMMessage();
        message.elemType = V2TIMMessage.V2TIM_ELEM_TYPE_TEXT;
        message.textElem = new V2TIMTextElem(text);
        return message;
    }

    public V2TIMMessage createCustomMessage(byte[] data, String description, byte[] extension) {
        V2TIMMessage message = new V2TIMMessage();
        message.elemType = V2TIMMessage.V2TIM_ELEM_TYPE_CUSTOM;
        message.customElem = new V2TIMCustomElem(data, description, extension);
        return message;
    }

    /** Sends from the signed-in user to one user (receiver) or to a group (groupID). */
    public String sendMessage(V2TIMMessage message, String receiver, String groupID, int priority, boolean onlineUserOnly,
                              Object offlinePushInfo, V2TIMSendCallback<V2TIMMessage> callback) {
        // priority, onlineUserOnly and offlinePushInfo are ignored: every message is stored and
        // shows in history, even with onlineUserOnly true, which in the SDK sends a message
        // without saving it.
        V2TIMManager im = V2TIMManager.getInstance();
        String sender = im.getLoginUser();
        if (sender.isEmpty()) {
            im.post(() -> callback.onError(6014, "not logged in"));
            return "";
        }
        boolean toGroup = groupID != null && !groupID.isEmpty();
        if (!toGroup && (receiver == null || receiver.isEmpty())) {
            im.post(() -> callback.onError(6017, "no receiver"));
            return "";
        }
        if (toGroup && !V2TIMManager.getGroupManager().isMember(groupID, sender)) {
            im.post(() -> callback.onError(10007, "not a member of the group"));
            return "";
        }
        store(message, sender, toGroup ? "" : receiver, toGroup ? groupID : "");
        im.post(() -> {
            callback.onProgress(100);
            callback.onSuccess(message);
        });
        return message.msgID;
    }

    /** Keeps a message between sender and userID in the local history without sending it. */
    public String insertC2CMessageToLocalStorage(V2TIMMessage message, String userID, String sender, V2TIMValueCallback<V2TIMMessage> callback) {
        // The message goes to the process-wide store, so userID also sees it after logging in on
        // this device, where the SDK keeps an inserted message only in the local storage of the
        // account that inserted it.
        store(message, sender, userID, "");
        V2TIMManager.getInstance().post(() -> callback.onSuccess(message));
        return message.msgID;
    }

    /** Up to count of the latest messages between the signed-in user and userID, oldest first. */
    public void getC2CHistoryMessageList(String userID, int count, V2TIMMessage lastMsg, V2TIMValueCallback<List<V2TIMMessage>> callback) {
        // lastMsg is ignored, so repeated calls return the same latest messages; in the SDK,
        // lastMsg anchors the page, and the next page holds messages older than it.
        history("c2c_" + userID, count, callback);
    }

    public void getGroupHistoryMessageList(String groupID, int count, V2TIMMessage lastMsg, V2TIMValueCallback<List<V2TIMMessage>> callback) {
        // lastMsg is ignored here as well.
        history("group_" + groupID, count, callback);
    }

    /** Messages of the signed-in user's conversations whose text holds every keyword, by conversation. */
    public void searchLocalMessages(V2TIMMessageSearchParam param, V2TIMValueCallback<V2TIMMessageSearchResult> callback) {
        Map<String, List<V2TIMMessage>> found = new LinkedHashMap<>();
        for (V2TIMMessage message : visibleMessages()) {
            String text = textOf(message);
            boolean all = true;
            for (String keyword : param.keywordList) all &= text.contains(keyword);
            if (all) found.computeIfAbsent(conversationID(message), k -> new ArrayList<>()).add(message);
        }
        List<V2TIMMessageSearchResultItem> items = new ArrayList<>();
        for (Map.Entry<String, List<V2TIMMessage>> entry : found.entrySet()) {
            items.add(new V2TIMMessageSearchResultItem(entry.getKey(), entry.getValue()));
        }
        int from = Math.min(items.size(), param.pageIndex * param.pageSize);
        int to = Math.min(items.size(), from + param.pageSize);
        V2TIMMessageSearchResult result = new V2TIMMessageSearchResult(items.size(), new ArrayList<>(items.subList(from, to)));
        V2TIMManager.getInstance().post(() -> callback.onSuccess(result));
    }

    /** The conversation a message is in, as the signed-in user sees it: c2c_<other user> or group_<id>. */
    static String conversationID(V2TIMMessage message) {
        return message.groupID.isEmpty() ? "c2c_" + message.getUserID() : "group_" + message.groupID;
    }

    /** The messages the signed-in user may see, oldest first. */
    static List<V2TIMMessage> visibleMessages() {
        V2TIMManager im = V2TIMManager.getInstance();
        String self = im.getLoginUser();
        List<V2TIMMessage> out = new ArrayList<>();
        synchronized (im) {
            for (V2TIMMessage message : im.messages) {
                boolean mine = message.groupID.isEmpty()
                        ? self.equals(message.sender) || self.equals(message.receiver)
                        : V2TIMManager.getGroupManager().isMember(message.groupID, self);
                if (mine && !self.isEmpty()) out.add(message);
            }
        }
        return out;
    }

    static String textOf(V2TIMMessage message) {
        if (message.textElem != null) return message.textElem.getText();
        if (message.customElem == null) return "";
        String description = message.customElem.getDescription() == null ? "" : message.customElem.getDescription();
        return description + new String(message.customElem.getData(), StandardCharsets.UTF_8);
    }

    private void history(String conversationID, int count, V2TIMValueCallback<List<V2TIMMessage>> callback) {
        List<V2TIMMessage> list = new ArrayList<>();
        for (V2TIMMessage message : visibleMessages()) {
            if (conversationID(message).equals(conversationID)) list.add(message);
        }
        List<V2TIMMessage> latest = new ArrayList<>(list.subList(Math.max(0, list.size() - count), list.size()));
        V2TIMManager.getInstance().post(() -> callback.onSuccess(latest));
    }

    private void store(V2TIMMessage message, String sender, String receiver, String groupID) {
        V2TIMManager im = V2TIMManager.getInstance();
        synchronized (im) {
            V2TIMUserFullInfo profile = im.user(sender);
            message.msgID = "msg" + nextId++;
            message.sender = sender;
            message.receiver = receiver;
            message.groupID = groupID;
            message.nickName = profile.getNickName();
            message.faceUrl = profile.getFaceUrl();
            message.timestamp = System.currentTimeMillis() / 1000;
            im.messages.add(message);
        }
    }
}
