// Stand-in for the Tencent IM SDK (not served): a group's profile.
package com.tencent.imsdk.v2;

public class V2TIMGroupInfo {
    String groupID = "";
    String groupName = "";
    int memberCount;

    public String getGroupID() {
        return groupID;
    }

    public String getGroupName() {
        return groupName;
    }

    public int getMemberCount() {
        return memberCount;
    }
}
