// Stand-in for the Tencent IM SDK (not served): one conversation and its latest message.
package com.tencent.imsdk.v2;

public class V2TIMConversation {
    private final String conversationID;
    private final String showName;
    private final V2TIMMessage lastMessage;

    V2TIMConversation(String conversationID, String showName, V2TIMMessage lastMessage) {
        this.conversationID = conversationID;
        this.showName = showName;
        this.lastMessage = lastMessage;
    }

    public String getConversationID() {
        return conversationID;
    }

    /** The other user of a one-to-one conversation; empty for a group. */
    public String getUserID() {
        return conversationID.startsWith("c2c_") ? conversationID.substring(4) : "";
    }

    public String getGroupID() {
        return conversationID.startsWith("group_") ? conversationID.substring(6) : "";
    }

    public String getShowName() {
        return showName;
    }

    public V2TIMMessage getLastMessage() {
        return lastMessage;
    }
}
