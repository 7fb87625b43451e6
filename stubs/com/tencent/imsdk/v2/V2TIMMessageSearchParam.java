// Stand-in for the Tencent IM SDK (not served): what a message search looks for, and its page.
package com.tencent.imsdk.v2;

import java.util.ArrayList;
import java.util.List;

public class V2TIMMessageSearchParam {
    List<String> keywordList = new ArrayList<>();
    int pageIndex;
    int pageSize = 20;

    public void setKeywordList(List<String> keywordList) {
        this.keywordList = new ArrayList<>(keywordList);
    }

    public void setPageIndex(int pageIndex) {
        this.pageIndex = pageIndex;
    }

    public void setPageSize(int pageSize) {
        this.pageSize = pageSize;
    }
}
