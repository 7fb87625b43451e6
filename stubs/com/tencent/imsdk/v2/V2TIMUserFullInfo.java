// Stand-in for the Tencent IM SDK (not served): a user's profile as the IM service keeps it.
package com.tencent.imsdk.v2;

public class V2TIMUserFullInfo extends V2TIMUserInfo {
    /** 0: anyone may add the user as a friend; 1: the user confirms each request. */
    private int allowType;
    /** Whether allowType was set on this object, so that setSelfInfo changes only what was set. */
    boolean allowTypeSet;
    private String selfSignature;

    public int getAllowType() {
        return allowType;
    }

    public void setAllowType(int allowType) {
        this.allowType = allowType;
        allowTypeSet = true;
    }

    public String getSelfSignature() {
        return selfSignature;
    }

    public void setSelfSignature(String selfSignature) {
        this.selfSignature = selfSignature;
    }
}
