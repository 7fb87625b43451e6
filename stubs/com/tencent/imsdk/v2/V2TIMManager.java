// Stand-in for the Tencent IM SDK (not served; its server can't be had): one in-memory IM service
// for the whole process. It keeps the users who logged in, with their profiles, and every message
// sent or inserted; several users may use it in turn on one device. Calls answer on the main
// thread, as the SDK's do.
package com.tencent.imsdk.v2;

import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class V2TIMManager {
    private static final V2TIMManager INSTANCE = new V2TIMManager();
    private static final V2TIMMessageManager MESSAGES = new V2TIMMessageManager();
    private static final V2TIMGroupManager GROUPS = new V2TIMGroupManager();
    private static final V2TIMFriendshipManager FRIENDS = new V2TIMFriendshipManager();
    private static final V2TIMConversationManager CONVERSATIONS = new V2TIMConversationManager();
    private final Handler main = new Handler(Looper.getMainLooper());

    /** Every user who has logged in, by id. */
    public final Map<String, V2TIMUserFullInfo> users = new LinkedHashMap<>();
    /** Every message, oldest first. */
    public final List<V2TIMMessage> messages = new ArrayList<>();
    private String loginUser = "";

    public static V2TIMManager getInstance() {
        return INSTANCE;
    }

    public static V2TIMMessageManager getMessageManager() {
        return MESSAGES;
    }

    public static V2TIMGroupManager getGroupManager() {
        return GROUPS;
    }

    public static V2TIMFriendshipManager getFriendshipManager() {
        return FRIENDS;
    }

    public static V2TIMConversationManager getConversationManager() {
        return CONVERSATIONS;
    }

    public void login(String userID, String userSig, V2TIMCallback callback) {
        if (userID == null || userID.isEmpty() || userSig == null || userSig.isEmpty()) {
            post(() -> callback.onError(6017, "invalid userID or userSig"));
            return;
        }
        synchronized (this) {
            loginUser = userID;
            user(userID);
        }
        post(callback::onSuccess);
    }

    public void logout(V2TIMCallback callback) {
        synchronized (this) {
            loginUser = "";
        }
        post(callback::onSuccess);
    }

    /** The signed-in user's id; empty when nobody is logged in. */
    public synchronized String getLoginUser() {
        return loginUser;
    }

    public void setSelfInfo(V2TIMUserFullInfo info, V2TIMCallback callback) {
        synchronized (this) {
            if (loginUser.isEmpty()) {
                if (callback != null) post(() -> callback.onError(6014, "not logged in"));
                return;
            }
            V2TIMUserFullInfo self = user(loginUser);
            if (info.allowTypeSet) self.setAllowType(info.getAllowType());
            if (info.getSelfSignature() != null) self.setSelfSignature(info.getSelfSignature());
            if (info.getNickName() != null && !info.getNickName().isEmpty()) self.setNickname(info.getNickName());
            if (info.getFaceUrl() != null && !info.getFaceUrl().isEmpty()) self.setFaceUrl(info.getFaceUrl());
        }
        if (callback != null) post(callback::onSuccess);
    }

    /**
     * Returns the message, where the SDK's sendC2CTextMessage returns the msgID string.
     */
    public V2TIMMessage sendC2CTextMessage(String text, String userID, V2TIMValueCallback<V2TIMMessage> callback) {
        V2TIMMessage message = MESSAGES.createTextMessage(text);
        MESSAGES.sendMessage(message, userID, null, V2TIMMessage.V2TIM_PRIORITY_DEFAULT, false, null, new V2TIMSendCallback<V2TIMMessage>() {
            @Override
            public void onProgress(int progress) {
            }

            @Override
            public void onSuccess(V2TIMMessage sent) {
                callback.onSuccess(sent);
            }

            @Override
            public void onError(int code, String desc) {
                callback.onError(code, desc);
            }
        });
        return message;
    }

    /** The profile of a user, made with the id as its name when the user is new. */
    synchronized V2TIMUserFullInfo user(String userID) {
        V2TIMUserFullInfo info = users.get(userID);
        if (info == null) {
            info = new V2TIMUserFullInfo();
            info.userID = userID;
            info.nickName = userID;
            users.put(userID, info);
        }
        return info;
    }

    void post(Runnable runnable) {
        main.post(runnable);
    }
}
