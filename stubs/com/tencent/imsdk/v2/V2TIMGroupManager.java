// Stand-in for the Tencent IM SDK (not served; its server can't be had): the groups of the
// process's IM service, each with its name and member ids. The app creates no group itself; the
// service's groups are set up by whoever runs it (the start, a test).
package com.tencent.imsdk.v2;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class V2TIMGroupManager {
    /** Group id to its name and members. */
    public final Map<String, String> groupNames = new LinkedHashMap<>();
    public final Map<String, List<String>> groupMembers = new LinkedHashMap<>();

    V2TIMGroupManager() {
    }

    public void getGroupsInfo(List<String> groupIDList, V2TIMValueCallback<List<V2TIMGroupInfoResult>> callback) {
        List<V2TIMGroupInfoResult> results = new ArrayList<>();
        for (String id : groupIDList) {
            V2TIMGroupInfo info = new V2TIMGroupInfo();
            info.groupID = id;
            List<String> members = groupMembers.get(id);
            if (members != null) {
                info.groupName = groupNames.containsKey(id) ? groupNames.get(id) : id;
                info.memberCount = members.size();
            }
            results.add(new V2TIMGroupInfoResult(members == null ? 10010 : 0, info));
        }
        V2TIMManager.getInstance().post(() -> callback.onSuccess(results));
    }

    /** Every member in one page, so nextSeq is always 0. */
    public void getGroupMemberList(String groupID, int filter, long nextSeq, V2TIMValueCallback<V2TIMGroupMemberInfoResult> callback) {
        // filter and nextSeq are ignored, so every member comes back whatever role the filter asks
        // for.
        List<String> members = groupMembers.get(groupID);
        if (members == null) {
            V2TIMManager.getInstance().post(() -> callback.onError(10010, "group not found"));
            return;
        }
        List<V2TIMGroupMemberFullInfo> list = new ArrayList<>();
        for (String id : members) {
            V2TIMGroupMemberFullInfo member = new V2TIMGroupMemberFullInfo();
            V2TIMUserFullInfo profile = V2TIMManager.getInstance().user(id);
            member.userID = id;
            member.nickName = profile.getNickName();
            member.faceUrl = profile.getFaceUrl();
            list.add(member);
        }
        V2TIMManager.getInstance().post(() -> callback.onSuccess(new V2TIMGroupMemberInfoResult(0, list)));
    }

    boolean isMember(String groupID, String userID) {
        List<String> members = groupMembers.get(groupID);
        return members != null && members.contains(userID);
    }
}
