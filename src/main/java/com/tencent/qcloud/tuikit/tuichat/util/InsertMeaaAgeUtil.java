/*
 * Runs a background loop that, once a minute, closes an idle auto-customer session. When the time
 * since the stored auto-customer time passes a limit in minutes, it inserts a closing custom
 * message into local chat storage and then stops itself. Every message here follows one path: a
 * CustomHelloMessage is filled in and turned into JSON, wrapped by buildCustomMessage into a
 * TUIMessageBean, and written with insertC2CMessageToLocalStorage. Callers get the stored message
 * through InsertMessCallback. The static flags are shared between callers and the loop thread,
 * which reads them on each pass.
 */
package com.tencent.qcloud.tuikit.tuichat.util;

import android.os.SystemClock;

import com.google.gson.Gson;
import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.imsdk.v2.V2TIMMessage;
import com.tencent.imsdk.v2.V2TIMValueCallback;
import com.tencent.qcloud.tuikit.timcommon.bean.TUIMessageBean;
import com.tencent.qcloud.tuikit.tuichat.bean.CustomHelloMessage;
import com.tencent.qcloud.tuikit.tuichat.classicui.widget.ChatView;
import com.tencent.qcloud.tuikit.tuicontact.classicui.widget.TextMessage1Bean;

import unnamed.DateUtils;
import unnamed.DeviceInfo;
import unnamed.ThreadUtils;

public class InsertMeaaAgeUtil {

    /**
     * The loop runs while this is true. The success callback sets it to false, so the thread exits
     * at its next check. A later MassInitialize call then starts a thread that exits at once
     * unless this is set back to true.
     */
    public static boolean mOpen = true;

    public static boolean isCustomer = true;//默认为客户界面

    //为true时执行超时检查
    public static boolean PauseTime = true;

    /**
     * Compared with a millisecond difference after multiplying by 60 * 1000, so the value 2 means
     * 120,000 ms.
     */
    public static int EndTime = 2;//分钟为单位

    //循环获取
    public static void MassInitialize() {
        // The loop sleeps for a minute at a time, so it runs on a ThreadUtils worker rather than
        // the caller's thread.
        ThreadUtils.execute(() -> {
            while (mOpen) {
                if (PauseTime) {
                    long time_ = SerializeUtilKt.GetAutoCustomerEndTime();
                    // Milliseconds since the stored auto-customer time. For example, stored
                    // 1,000,000 and now 1,150,000 gives 150,000, which is over 120,000, so the
                    // closing message is inserted.
                    long time_endNow = DateUtils.now(1) - time_;
                    if (time_endNow > EndTime * 60 * 1000L) {
                        // Inserted with kind 4, from the stored auto-customer into the signed-in user's
                        // conversation.
                        SendMess(SerializeUtilKt.GetAutoCustomerId(), SerializeUtilKt.GetAutoCustomerName()
                                , DeviceInfo.userId, DeviceInfo.currentUser().getUsername(), 4, "您好，由于长时间未收到您的消息，将结束本次会话，感谢。", new InsertMessCallback() {
                                    @Override
                                    public void InsertMess(V2TIMMessage message) {
                                        // The open chat screen is refreshed only when this is the
                                        // customer view and a ChatView instance is currently held
                                        // in the static field. Otherwise the message is only in
                                        // storage.
                                        if (InsertMeaaAgeUtil.isCustomer) {
                                            if (ChatView.chatView != null) {
                                                ChatView.chatView.upDataMess(message);
                                            }
                                        }
                                        //结束本次会话
                                        SerializeUtilKt.AutoCustomerOpen(true);
                                        SerializeUtilKt.AutoCustomerTime(DateUtils.now(1));
                                        mOpen = false;
                                    }
                                });
                    }
                }
                // The limit is checked once per minute, so the closing message can arrive up to
                // about a minute after the limit is crossed.
                SystemClock.sleep(1 * 60 * 1000);
            }
        });
    }

    //插入一条
    public static void OneSendInsertMess(String sendId, InsertMessCallback insertMessCallback) {
        // Builds a fixed service message of type 1086 and kind -1 from sendId to the signed-in
        // user. The callback fires only on a successful insert; on error nothing is reported.
        CustomHelloMessage customHelloMessage = new CustomHelloMessage();
        customHelloMessage.setSendId(sendId);
        customHelloMessage.setSendName("客服");
        customHelloMessage.setReceiveId(DeviceInfo.userId);
        customHelloMessage.setReceiveName(DeviceInfo.currentUser().getUsername());
        customHelloMessage.setRemark("客服消息");
        customHelloMessage.setSendspecies(2);
        customHelloMessage.setChatspecies(1);
        customHelloMessage.setType(1086);
        customHelloMessage.setKind(-1);
        customHelloMessage.setDisplayString("客服消息");
        customHelloMessage.setText("客服消息");
        String data = new Gson().toJson(customHelloMessage);

        TUIMessageBean msgBean = InsertMeaaAgeUtil.buildCustomMessage(data, null, null);
        V2TIMMessage v2TIMMessage = msgBean.getV2TIMMessage();
        // The arguments are the message, the conversation's user id, then the sender id. Here the
        // conversation id is the signed-in user's own id.
        V2TIMManager.getMessageManager().insertC2CMessageToLocalStorage(v2TIMMessage, DeviceInfo.userId, sendId, new V2TIMValueCallback<V2TIMMessage>() {
            @Override
            public void onSuccess(V2TIMMessage v2TIMMessage) {
                insertMessCallback.InsertMess(v2TIMMessage);
            }

            @Override
            public void onError(int i, String s) {
            }
        });
    }

    //选择两个插入一条
    public static void SendMess(String Sendid, String SendName, String Receiveid, String ReceiveName, int kind, String mess, InsertMessCallback insertMessCallback) {
        // Same path as OneSendInsertMess, but with type 1087, a caller-chosen kind, and the given
        // text used as remark, display string and body. The message is stored in the Receiveid
        // conversation with Sendid as sender, and the callback fires only on success.
        CustomHelloMessage customHelloMessage = new CustomHelloMessage();
        customHelloMessage.setSendId(Sendid);
        customHelloMessage.setSendName(SendName);
        customHelloMessage.setReceiveId(Receiveid);
        customHelloMessage.setReceiveName(ReceiveName);
        customHelloMessage.setRemark(mess);
        customHelloMessage.setSendspecies(2);
        customHelloMessage.setChatspecies(1);
        customHelloMessage.setType(1087);
        customHelloMessage.setKind(kind);
        customHelloMessage.setDisplayString(mess);
        customHelloMessage.setText(mess);
        String data = new Gson().toJson(customHelloMessage);

        TUIMessageBean msgBean = InsertMeaaAgeUtil.buildCustomMessage(data, null, null);

        V2TIMManager.getMessageManager().insertC2CMessageToLocalStorage(msgBean.getV2TIMMessage(), Receiveid, Sendid, new V2TIMValueCallback<V2TIMMessage>() {
            @Override
            public void onSuccess(V2TIMMessage v2TIMMessage) {
                insertMessCallback.InsertMess(v2TIMMessage);
            }

            @Override
            public void onError(int i, String s) {

            }
        });
    }


    /**
     * Encodes the JSON with the platform default charset into a custom message with extension
     * support on. It wraps the message in a TextMessage1Bean, setting common attributes before
     * onProcessMessage reads the content.
     */
    public static TUIMessageBean buildCustomMessage(String jsonStr, String extension, byte[] extensionBytes) {
        V2TIMMessage v2TIMMessage = V2TIMManager.getMessageManager().createCustomMessage(jsonStr.getBytes(), extension, extensionBytes);
        v2TIMMessage.setSupportMessageExtension(true);
        TUIMessageBean messageBean = new TextMessage1Bean();
        messageBean.setCommonAttribute(v2TIMMessage);
        messageBean.onProcessMessage(v2TIMMessage);
        return messageBean;
    }

}
