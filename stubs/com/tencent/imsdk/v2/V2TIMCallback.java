// Stand-in for the Tencent IM SDK (not served; its server can't be had): a callback type.
package com.tencent.imsdk.v2;

public interface V2TIMCallback {
    void onSuccess();

    void onError(int code, String desc);
}
