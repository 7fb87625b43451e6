// Stand-in for the Tencent IM SDK (not served): a member of a group.
package com.tencent.imsdk.v2;

public class V2TIMGroupMemberFullInfo extends V2TIMUserInfo {
}
