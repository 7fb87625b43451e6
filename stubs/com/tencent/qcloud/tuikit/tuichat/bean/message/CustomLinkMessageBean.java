// Stand-in for a message bean of Tencent's chat kit (not served): a custom message whose data is
// the app's CustomHelloMessage JSON.
package com.tencent.qcloud.tuikit.tuichat.bean.message;

import com.tencent.imsdk.v2.V2TIMMessage;
import com.tencent.qcloud.tuikit.timcommon.bean.TUIMessageBean;

import java.nio.charset.StandardCharsets;

public class CustomLinkMessageBean extends TUIMessageBean {
    @Override
    public void onProcessMessage(V2TIMMessage message) {
        if (message.getCustomElem() != null) setExtra(new String(message.getCustomElem().getData(), StandardCharsets.UTF_8));
    }
}
