// Stand-in for the Tencent IM SDK (not served; its server can't be had): the signed-in user's
// profile is kept in this process, and calls answer on the main thread as the SDK's do.
package com.tencent.imsdk.v2;

import android.os.Handler;
import android.os.Looper;

public class V2TIMManager {
    private static final V2TIMManager INSTANCE = new V2TIMManager();
    private final Handler main = new Handler(Looper.getMainLooper());
    private final V2TIMUserFullInfo selfInfo = new V2TIMUserFullInfo();

    public static V2TIMManager getInstance() {
        return INSTANCE;
    }

    public void setSelfInfo(V2TIMUserFullInfo info, V2TIMCallback callback) {
        selfInfo.setAllowType(info.getAllowType());
        if (callback != null) main.post(callback::onSuccess);
    }
}
