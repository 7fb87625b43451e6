// Stand-in for the Tencent IM SDK (not served): what a friend search looks for.
package com.tencent.imsdk.v2;

import java.util.ArrayList;
import java.util.List;

public class V2TIMFriendSearchParam {
    List<String> keywordList = new ArrayList<>();
    boolean searchUserID;
    boolean searchNickName;

    public void setKeywordList(List<String> keywordList) {
        this.keywordList = new ArrayList<>(keywordList);
    }

    public void setSearchUserID(boolean searchUserID) {
        this.searchUserID = searchUserID;
    }

    public void setSearchNickName(boolean searchNickName) {
        this.searchNickName = searchNickName;
    }

    /** The stand-in keeps no remarks, so a remark never matches. */
    public void setSearchRemark(boolean searchRemark) {
    }
}
