/*
 * Declares a callback for system message requests: success delivers the data, failure carries no
 * details.
 */
package com.tencent.qcloud.tuikit.tuiconversation.interfaces;

import com.tencent.qcloud.tuikit.tuiconversation.bean.SystemMessages;

public class MessListener {
    //系统消息
    public interface systemMessagesListener {
        //成功回调
        void onHttpSuccess(SystemMessages.Data data);

        //失败回调
        void onHttpFail();
    }
}
