// Stand-in for the chat view of Tencent's chat kit (not served): a plain message list with an
// input row. Custom messages carry the app's CustomHelloMessage JSON and are drawn by the app's own
// bubbles (lucky bag, transfer, contact card, video, automatic customer service), a claimed
// transfer's notice (kind 2) as a centred tip, as the kit draws tips; the 福袋 and 转账
// buttons open the app's send screens and send what they hand back.
package com.tencent.qcloud.tuikit.tuichat.classicui.widget;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.activity.result.ActivityResultCaller;
import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.imsdk.v2.V2TIMMessage;
import com.tencent.imsdk.v2.V2TIMSendCallback;
import com.tencent.imsdk.v2.V2TIMValueCallback;
import com.tencent.qcloud.tuicore.TUICore;
import com.tencent.qcloud.tuicore.util.ToastUtil;
import com.tencent.qcloud.tuikit.tuichat.R;
import com.tencent.qcloud.tuikit.tuichat.bean.ChatInfo;
import com.tencent.qcloud.tuikit.tuichat.bean.CustomHelloMessage;
import com.tencent.qcloud.tuikit.tuichat.bean.message.CustomLinkMessageBean;
import com.tencent.qcloud.tuikit.tuichat.classicui.widget.message.viewholder.custom.AutoCustomerLayout;
import com.tencent.qcloud.tuikit.tuichat.classicui.widget.message.viewholder.custom.CallingCardLayout;
import com.tencent.qcloud.tuikit.tuichat.classicui.widget.message.viewholder.custom.LuckyBagLayout;
import com.tencent.qcloud.tuikit.tuichat.classicui.widget.message.viewholder.custom.TransferMoneyLayout;
import com.tencent.qcloud.tuikit.tuichat.classicui.widget.message.viewholder.custom.VideoLayout;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

/**
 * Shows one conversation chosen by setChat, which must run before loadMessages or any send,
 * because both use its chatId and group flag. loadMessages asks the message manager for up to 100
 * messages and replaces the whole list with them. Each send, whether typed text or a custom
 * message handed back by a send screen, goes to the user or the group, and on success is appended
 * through upDataMess unless the list already holds it. typeOf parses each message's custom data as
 * CustomHelloMessage JSON to pick a row type. The adapter builds a row of a name line and one
 * content view for that type, and binds it on each refresh. The static chatView points at the last
 * instance attached to a window and is cleared when that instance detaches.
 */
public class ChatView extends LinearLayout {
    /** The chat view on screen, if any. */
    public static ChatView chatView;

    private static final int TEXT = 0, LUCKY_BAG = 1, TRANSFER = 2, CARD = 3, VIDEO_SELF = 4, VIDEO_OTHER = 5,
            AUTO_TOPICS = 6, AUTO_TEXT = 7, TIP = 8;

    private final List<V2TIMMessage> messages = new ArrayList<>();
    private final RecyclerView list;
    private final EditText input;
    private String chatId = "";
    private String chatName = "";
    private boolean group;

    public ChatView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        inflate(context, R.layout.chat_view, this);
        list = findViewById(R.id.chat_message_list);
        input = findViewById(R.id.chat_input);
        list.setLayoutManager(new LinearLayoutManager(context));
        list.setAdapter(new MessageAdapter());
        findViewById(R.id.chat_send).setOnClickListener(v -> sendText());
        findViewById(R.id.chat_lucky_bag).setOnClickListener(v -> openLuckyBag());
        findViewById(R.id.chat_transfer).setOnClickListener(v -> openTransfer());
    }

    public void setChat(String chatId, String chatName, boolean group) {
        this.chatId = chatId;
        this.chatName = chatName;
        this.group = group;
        findViewById(R.id.chat_transfer).setVisibility(group ? GONE : VISIBLE);
    }

    /** Shows the conversation's messages as the IM service holds them now. */
    public void loadMessages() {
        V2TIMValueCallback<List<V2TIMMessage>> callback = new V2TIMValueCallback<List<V2TIMMessage>>() {
            @Override
            public void onSuccess(List<V2TIMMessage> history) {
                messages.clear();
                messages.addAll(history);
                refresh();
            }

            @Override
            public void onError(int code, String desc) {
                ToastUtil.toastShortMessage(desc);
            }
        };
        if (group) V2TIMManager.getMessageManager().getGroupHistoryMessageList(chatId, 100, null, callback);
        else V2TIMManager.getMessageManager().getC2CHistoryMessageList(chatId, 100, null, callback);
    }

    /** Adds a message that has just been sent or inserted into this conversation. */
    public void upDataMess(V2TIMMessage message) {
        if (!messages.contains(message)) messages.add(message);
        refresh();
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        chatView = this;
    }

    @Override
    protected void onDetachedFromWindow() {
        if (chatView == this) chatView = null;
        super.onDetachedFromWindow();
    }

    private void refresh() {
        list.getAdapter().notifyDataSetChanged();
        if (!messages.isEmpty()) list.scrollToPosition(messages.size() - 1);
    }

    private void sendText() {
        String text = input.getText().toString().trim();
        if (text.isEmpty()) return;
        input.setText("");
        send(V2TIMManager.getMessageManager().createTextMessage(text));
    }

    private void openLuckyBag() {
        Bundle bundle = new Bundle();
        if (group) {
            bundle.putString("qunid", chatId);
        } else {
            bundle.putString("duiuserid", chatId);
            bundle.putString("duiuserName", chatName);
        }
        openForMessage(group ? "LuckyBagGroupActivity" : "LuckyBagActivity", bundle);
    }

    private void openTransfer() {
        Bundle bundle = new Bundle();
        bundle.putSerializable("ChatInfo", new ChatInfo(chatId, chatName, ""));
        openForMessage("TransferMoneyActivity", bundle);
    }

    /** The app's send screens hand back the message to send under "LuckyBag". */
    private void openForMessage(String activityName, Bundle bundle) {
        TUICore.startActivityForResult((ActivityResultCaller) getContext(), activityName, bundle, result -> {
            Intent data = result.getData();
            if (result.getResultCode() != Activity.RESULT_OK || data == null) return;
            CustomHelloMessage hello = (CustomHelloMessage) data.getSerializableExtra("LuckyBag");
            if (hello == null) return;
            byte[] json = new Gson().toJson(hello).getBytes(StandardCharsets.UTF_8);
            send(V2TIMManager.getMessageManager().createCustomMessage(json, hello.getRemark(), null));
        });
    }

    private void send(V2TIMMessage message) {
        V2TIMManager.getMessageManager().sendMessage(message, group ? null : chatId, group ? chatId : null,
                V2TIMMessage.V2TIM_PRIORITY_DEFAULT, false, null, new V2TIMSendCallback<V2TIMMessage>() {
                    @Override
                    public void onProgress(int progress) {
                    }

                    @Override
                    public void onSuccess(V2TIMMessage sent) {
                        upDataMess(sent);
                    }

                    @Override
                    public void onError(int code, String desc) {
                        ToastUtil.toastShortMessage(desc);
                    }
                });
    }

    private static CustomHelloMessage hello(V2TIMMessage message) {
        if (message.getCustomElem() == null) return null;
        try {
            return new Gson().fromJson(new String(message.getCustomElem().getData(), StandardCharsets.UTF_8), CustomHelloMessage.class);
        } catch (RuntimeException e) {
            return null;
        }
    }

    private static int typeOf(V2TIMMessage message) {
        CustomHelloMessage hello = hello(message);
        if (hello == null) return TEXT;
        if ("福袋".equals(hello.getRemark()) || "打赏".equals(hello.getRemark())) return LUCKY_BAG;
        if ("转账".equals(hello.getRemark()) || hello.getType() == 102) return hello.getKind() == 2 ? TIP : TRANSFER;
        if (!hello.getCardId().isEmpty()) return CARD;
        if (!hello.getVideoPath().isEmpty()) return message.isSelf() ? VIDEO_SELF : VIDEO_OTHER;
        if (hello.getType() == 1086) return AUTO_TOPICS;
        if (hello.getType() == 1087) return AUTO_TEXT;
        return TEXT;
    }

    private class MessageAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        @Override
        public int getItemViewType(int position) {
            return typeOf(messages.get(position));
        }

        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            Context context = parent.getContext();
            LinearLayout row = new LinearLayout(context);
            row.setOrientation(VERTICAL);
            row.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            int pad = (int) (8 * getResources().getDisplayMetrics().density);
            row.setPadding(pad, pad, pad, pad);
            TextView name = new TextView(context);
            name.setTextColor(getResources().getColor(R.color.chat_name));
            name.setVisibility(viewType == TIP ? GONE : VISIBLE);
            // Wrapped to their content, so that the row's gravity puts them left, right or centred.
            row.addView(name, new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            View content;
            switch (viewType) {
                case LUCKY_BAG: content = new LuckyBagLayout(context); break;
                case TRANSFER: content = new TransferMoneyLayout(context); break;
                case CARD: content = new CallingCardLayout(context); break;
                case VIDEO_SELF:
                case VIDEO_OTHER:
                    VideoLayout video = new VideoLayout(context);
                    video.Init(viewType == VIDEO_SELF);
                    content = video;
                    break;
                case AUTO_TOPICS:
                case AUTO_TEXT: content = new AutoCustomerLayout(context); break;
                case TIP:
                    TextView tip = new TextView(context);
                    tip.setTextColor(getResources().getColor(R.color.chat_name));
                    content = tip;
                    break;
                default:
                    TextView text = new TextView(context);
                    text.setBackgroundResource(R.drawable.chat_bubble);
                    text.setPadding(pad, pad, pad, pad);
                    text.setTextColor(getResources().getColor(R.color.chat_text));
                    content = text;
            }
            row.addView(content, new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            return new RecyclerView.ViewHolder(row) {
            };
        }

        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
            V2TIMMessage message = messages.get(position);
            LinearLayout row = (LinearLayout) holder.itemView;
            row.setGravity(holder.getItemViewType() == TIP ? Gravity.CENTER_HORIZONTAL : message.isSelf() ? Gravity.END : Gravity.START);
            ((TextView) row.getChildAt(0)).setText(message.getNickName());
            View content = row.getChildAt(1);
            CustomLinkMessageBean bean = new CustomLinkMessageBean();
            bean.setCommonAttribute(message);
            bean.onProcessMessage(message);
            CustomHelloMessage hello = hello(message);
            switch (holder.getItemViewType()) {
                case LUCKY_BAG: ((LuckyBagLayout) content).InitView(bean, hello); break;
                case TRANSFER: ((TransferMoneyLayout) content).InitView(bean, hello); break;
                case CARD: ((CallingCardLayout) content).InitView(bean, hello); break;
                case VIDEO_SELF:
                case VIDEO_OTHER: ((VideoLayout) content).InitView(bean, hello, position); break;
                case AUTO_TOPICS: ((AutoCustomerLayout) content).init(hello); break;
                case AUTO_TEXT: ((AutoCustomerLayout) content).init1(hello); break;
                default:
                    ((TextView) content).setText(message.getTextElem() != null ? message.getTextElem().getText()
                            : hello != null ? hello.getText() : "");
            }
        }

        @Override
        public int getItemCount() {
            return messages.size();
        }
    }
}
