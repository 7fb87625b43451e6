// Stand-in for the chat bean of Tencent's chat kit (not served): who a chat is with.
package com.tencent.qcloud.tuikit.tuichat.bean;

import java.io.Serializable;

/**
 * Fixed at construction here, unlike the kit's ChatInfo, which has setters.
 */
public class ChatInfo implements Serializable {
    private final String id;
    private final String chatName;
    private final String faceUrl;

    public ChatInfo(String id, String chatName, String faceUrl) {
        this.id = id;
        this.chatName = chatName;
        this.faceUrl = faceUrl;
    }

    public String getId() {
        return id;
    }

    public String getChatName() {
        return chatName;
    }

    public String getFaceUrl() {
        return faceUrl;
    }
}
