// Stand-in for the Tencent IM SDK (not served; its server can't be had): a text or custom message,
// one to one (from sender to receiver) or in a group (groupID).
package com.tencent.imsdk.v2;

public class V2TIMMessage {
    public static final int V2TIM_PRIORITY_DEFAULT = 0;
    public static final int V2TIM_ELEM_TYPE_TEXT = 1;
    public static final int V2TIM_ELEM_TYPE_CUSTOM = 2;

    String msgID = "";
    String sender = "";
    String receiver = "";
    String groupID = "";
    String nickName = "";
    String faceUrl = "";
    long timestamp;
    int elemType;
    V2TIMTextElem textElem;
    V2TIMCustomElem customElem;
    private boolean supportMessageExtension;

    public String getMsgID() {
        return msgID;
    }

    public String getSender() {
        return sender;
    }

    /** In a one-to-one message, the other side as the signed-in user sees it; empty in a group. */
    public String getUserID() {
        if (!groupID.isEmpty()) return "";
        return isSelf() ? receiver : sender;
    }

    public String getGroupID() {
        return groupID;
    }

    public String getNickName() {
        return nickName;
    }

    public String getFaceUrl() {
        return faceUrl;
    }

    /** Seconds since 1970, as the IM service stamps it. */
    public long getTimestamp() {
        return timestamp;
    }

    public int getElemType() {
        return elemType;
    }

    public V2TIMTextElem getTextElem() {
        return textElem;
    }

    public V2TIMCustomElem getCustomElem() {
        return customElem;
    }

    /** Whether the signed-in user sent it. */
    public boolean isSelf() {
        return sender.equals(V2TIMManager.getInstance().getLoginUser());
    }

    public void setSupportMessageExtension(boolean support) {
        supportMessageExtension = support;
    }

    public boolean isSupportMessageExtension() {
        return supportMessageExtension;
    }
}
