/*
 * Renders an automated customer-service message either as a tappable list of eight fixed topics
 * (init) or as plain text (init1). Tapping an ordinary topic inserts the user's question and, a
 * second later, a canned answer from AutoCustomerSrc. Tapping the human-service entry sends a real
 * text message to the message's sender. On success it records that sender as the active agent in
 * SerializeUtilKt storage. Every result is pushed into the shared ChatView.chatView instance.
 */
package com.tencent.qcloud.tuikit.tuichat.classicui.widget.message.viewholder.custom;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.imsdk.v2.V2TIMMessage;
import com.tencent.imsdk.v2.V2TIMValueCallback;
import com.tencent.qcloud.tuicore.util.ToastUtil;
import com.tencent.qcloud.tuikit.tuichat.R;
import com.tencent.qcloud.tuikit.tuichat.bean.CustomHelloMessage;
import com.tencent.qcloud.tuikit.tuichat.classicui.widget.ChatView;
import com.tencent.qcloud.tuikit.tuichat.util.AutoCustomerSrc;
import com.tencent.qcloud.tuikit.tuichat.util.InsertMeaaAgeUtil;
import com.tencent.qcloud.tuikit.tuichat.util.SerializeUtilKt;

import java.util.ArrayList;
import java.util.List;

import unnamed.DeviceInfo;
import unnamed.DateUtils;
import unnamed.ThreadUtils;
import unnamed.ItemAdapter;
import unnamed.ItemViewHolder;
import androidx.annotation.Nullable;
import unnamed.RewardCodes;

public class AutoCustomerLayout extends LinearLayout {
    public AutoCustomerLayout(Context context) {
        super(context);
        InitView();
    }

    public AutoCustomerLayout(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        InitView();
    }
    public LinearLayout ll_recycler;
    public View itemView;
    public RecyclerView my_recycler;
    public TextView tv_com;
    /**
     * Inflating with this as the root attaches the layout to this view, so the three lookups
     * search its new children. Both constructors call this before init or init1 can use the cached
     * views.
     */
    public void InitView() {
        itemView = View.inflate(getContext(), R.layout.auto_customer_layout, this);
        ll_recycler = (LinearLayout) itemView.findViewById(R.id.ll_recycler);
        my_recycler = (RecyclerView) itemView.findViewById(R.id.my_recycler);
        tv_com = (TextView) itemView.findViewById(R.id.tv_com);
    }
    /**
     * Builds a new adapter on every call, so rebinding a reused view replaces the old click
     * handlers and the message they captured.
     */
    public void init(CustomHelloMessage mCustomHelloMessage) {
        tv_com.setVisibility(GONE);
        ll_recycler.setVisibility(VISIBLE);
        // Adapter positions index this list, so the label shown, the canned answer looked up and
        // the branch taken all come from list.get(position).
        List<String> list = new ArrayList<>();
        list.add("代金券说明");
        list.add("包邮说明");
        list.add("邮券使用说明");
        list.add("未成年使用说明");
        list.add("退换货说明");
        list.add("提现问题说明");
        list.add("人工客服咨询时间");
        list.add("人工客服服务");
        LinearLayoutManager gridLayoutManager = new LinearLayoutManager(getContext());
        gridLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        my_recycler.setLayoutManager(gridLayoutManager);
        my_recycler.setItemAnimator(null);
        // A cache of 300 is far above the eight rows, so row views are kept in the cache instead
        // of being rebound when they scroll off.
        my_recycler.setItemViewCacheSize(300);
        ItemAdapter<String> itemAdapter = new ItemAdapter<String>(getContext(), list, R.layout.item_auto_customer);
        itemAdapter.setOnBindListener((ItemViewHolder hl, int position) -> {
            TextView tv_com = (TextView) hl.getView(R.id.tv_com);
            tv_com.setText(list.get(position));
        });
        // itemClicks
        itemAdapter.setItemClickListener((parent, view, position, id) -> {
            // 处理点击事件
            if (!SerializeUtilKt.GetAutoCustomerOpen()){
                // This toast shows whenever the stored open flag is false, and it blocks every
                // topic, not only the human-service one.
                ToastUtil.toastShortMessage("客服正在赶来的路上，请稍等，有什么问题请先留言，感谢!");
                return;
            }
            // Only the exact label 人工客服服务 takes the real-send path; every other entry is answered
            // through InsertMeaaAgeUtil.
            if ("人工客服服务".equals(list.get(position))) {
                // The flag is cleared before the send result is known. Until the send fails, any
                // further tap then takes the toast path above.
                SerializeUtilKt.AutoCustomerOpen(false);
                // The recipient is mCustomHelloMessage.sendId, the account that sent this
                // automated message.
                V2TIMManager.getInstance().sendC2CTextMessage("人工客服服务", mCustomHelloMessage.sendId, new V2TIMValueCallback<V2TIMMessage>() {
                    @Override
                    public void onSuccess(V2TIMMessage v2TIMMessage) {
                        ChatView.chatView.upDataMess(v2TIMMessage);
                        ThreadUtils.postDelayed(() -> {
                            String mess = AutoCustomerSrc.getInstance().GetMessSrc(list.get(position));
                            // The service account fills the sender arguments and the current user
                            // the receiver ones, the reverse of the ordinary-topic branch.
                            InsertMeaaAgeUtil.SendMess(mCustomHelloMessage.sendId, mCustomHelloMessage.sendName, DeviceInfo.userId, DeviceInfo.getUserInfo().getUsername(), 1, mess, sentMessage -> {
                                ChatView.chatView.upDataMess(sentMessage);
                                if ("人工客服服务".equals(list.get(position))) {
                                    // Stores this sender's id and name and an end time from
                                    // DateUtils.addDays(1), then sets InsertMeaaAgeUtil.mOpen so
                                    // the flag is already true when MassInitialize runs.
                                    SerializeUtilKt.AutoCustomerId(mCustomHelloMessage.sendId);
                                    SerializeUtilKt.AutoCustomerName(mCustomHelloMessage.sendName);
                                    RewardCodes.track("040602","1");
                                    long tomorrowTime = DateUtils.addDays(1);
                                    SerializeUtilKt.AutoCustomerEndTime(tomorrowTime);
                                    InsertMeaaAgeUtil.mOpen = true;
                                    InsertMeaaAgeUtil.MassInitialize();
                                }
                            });
                        }, 1000);
                    }

                    @Override
                    public void onError(int i, String s) {
                        // Restores the open flag cleared before sending, so the user can tap again
                        // after the error text.
                        SerializeUtilKt.AutoCustomerOpen(true);
                        ToastUtil.toastShortMessage(s);
                    }
                });
            } else {
                // The answer is scheduled from inside this insert's callback, so it always follows
                // the question by one second.
                InsertMeaaAgeUtil.SendMess(DeviceInfo.userId, DeviceInfo.getUserInfo().getUsername(), mCustomHelloMessage.sendId, mCustomHelloMessage.sendName, 2, list.get(position), v2TIMMessage -> {
                    ChatView.chatView.upDataMess(v2TIMMessage);
                    ThreadUtils.postDelayed(() -> {
                        String mess = AutoCustomerSrc.getInstance().GetMessSrc(list.get(position));
                        InsertMeaaAgeUtil.SendMess(mCustomHelloMessage.sendId,mCustomHelloMessage.sendName,DeviceInfo.userId,DeviceInfo.getUserInfo().getUsername(),-1,mess, replyMessage -> {
                            ChatView.chatView.upDataMess(replyMessage);
                        });
                    }, 1000);
                });
            }

        });
        my_recycler.setAdapter(itemAdapter);
    }

    /**
     * Hides the topic list and shows the message's own text instead.
     */
    public void init1(CustomHelloMessage mCustomHelloMessage) {
        tv_com.setVisibility(VISIBLE);
        ll_recycler.setVisibility(GONE);
        tv_com.setText(mCustomHelloMessage.getText());
    }
}
