// Stand-in for the Tencent IM SDK (not served; its server can't be had). The stand-in keeps no
// friend requests: the signed-in user's friends are the users they have a conversation with.
package com.tencent.imsdk.v2;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

public class V2TIMFriendshipManager {
    V2TIMFriendshipManager() {
    }

    public void getFriendList(V2TIMValueCallback<List<V2TIMFriendInfo>> callback) {
        List<V2TIMFriendInfo> friends = new ArrayList<>();
        for (String id : friendIDs()) friends.add(new V2TIMFriendInfo(V2TIMManager.getInstance().user(id)));
        V2TIMManager.getInstance().post(() -> callback.onSuccess(friends));
    }

    /** Friends whose id or name holds a keyword, as the param asks. */
    public void searchFriends(V2TIMFriendSearchParam param, V2TIMValueCallback<List<V2TIMFriendInfoResult>> callback) {
        List<V2TIMFriendInfoResult> results = new ArrayList<>();
        for (String id : friendIDs()) {
            V2TIMUserFullInfo profile = V2TIMManager.getInstance().user(id);
            boolean match = false;
            for (String keyword : param.keywordList) {
                match |= param.searchUserID && id.contains(keyword);
                match |= param.searchNickName && profile.getNickName().contains(keyword);
            }
            if (match) results.add(new V2TIMFriendInfoResult(new V2TIMFriendInfo(profile)));
        }
        V2TIMManager.getInstance().post(() -> callback.onSuccess(results));
    }

    private Set<String> friendIDs() {
        Set<String> ids = new LinkedHashSet<>();
        for (V2TIMMessage message : V2TIMMessageManager.visibleMessages()) {
            if (message.groupID.isEmpty()) ids.add(message.getUserID());
        }
        return ids;
    }
}
