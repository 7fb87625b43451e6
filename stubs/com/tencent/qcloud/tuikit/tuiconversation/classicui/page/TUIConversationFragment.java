// Stand-in for the conversation list of Tencent's chat kit (not served): the signed-in user's
// conversations, each with its latest message; a tap opens the chat.
package com.tencent.qcloud.tuikit.tuiconversation.classicui.page;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.tencent.imsdk.v2.V2TIMConversation;
import com.tencent.imsdk.v2.V2TIMConversationResult;
import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.imsdk.v2.V2TIMMessage;
import com.tencent.imsdk.v2.V2TIMValueCallback;
import com.tencent.qcloud.tuikit.tuichat.bean.CustomHelloMessage;
import com.tencent.qcloud.tuikit.tuiconversation.R;
import com.tencent.qcloud.tuikit.tuiconversation.classicui.util.TUIConversationUtils;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

public class TUIConversationFragment extends Fragment {
    private final List<V2TIMConversation> conversations = new ArrayList<>();
    private RecyclerView list;
    private TextView empty;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.conversation_fragment, container, false);
        empty = root.findViewById(R.id.conversation_empty);
        list = root.findViewById(R.id.conversation_list);
        list.setLayoutManager(new LinearLayoutManager(getContext()));
        list.setAdapter(new RecyclerView.Adapter<RecyclerView.ViewHolder>() {
            @NonNull
            @Override
            public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
                return new RecyclerView.ViewHolder(LayoutInflater.from(parent.getContext())
                        .inflate(R.layout.conversation_item, parent, false)) {
                };
            }

            @Override
            public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
                V2TIMConversation conversation = conversations.get(position);
                ((TextView) holder.itemView.findViewById(R.id.conversation_name)).setText(conversation.getShowName());
                ((TextView) holder.itemView.findViewById(R.id.conversation_last)).setText(summary(conversation.getLastMessage()));
                holder.itemView.setOnClickListener(v -> {
                    if (conversation.getGroupID().isEmpty()) TUIConversationUtils.startChatActivity(conversation.getUserID());
                    else TUIConversationUtils.startGroupChatActivity(conversation.getGroupID(), conversation.getShowName());
                });
            }

            @Override
            public int getItemCount() {
                return conversations.size();
            }
        });
        return root;
    }

    @Override
    public void onResume() {
        super.onResume();
        V2TIMManager.getConversationManager().getConversationList(0, 100, new V2TIMValueCallback<V2TIMConversationResult>() {
            @Override
            public void onSuccess(V2TIMConversationResult result) {
                if (list == null) return;
                conversations.clear();
                conversations.addAll(result.getConversationList());
                list.getAdapter().notifyDataSetChanged();
                empty.setVisibility(conversations.isEmpty() ? View.VISIBLE : View.GONE);
            }

            @Override
            public void onError(int code, String desc) {
            }
        });
    }

    @Override
    public void onDestroyView() {
        list = null;
        super.onDestroyView();
    }

    /** A text message's text, or the kind of custom message (福袋, 转账, …) in brackets. */
    private static String summary(V2TIMMessage message) {
        if (message == null) return "";
        if (message.getTextElem() != null) return message.getTextElem().getText();
        String data = new String(message.getCustomElem().getData(), StandardCharsets.UTF_8);
        try {
            CustomHelloMessage hello = new com.google.gson.Gson().fromJson(data, CustomHelloMessage.class);
            return "[" + hello.getRemark() + "]";
        } catch (RuntimeException e) {
            return "";
        }
    }
}
