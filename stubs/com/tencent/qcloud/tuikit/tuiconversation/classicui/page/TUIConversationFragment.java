// Stand-in for the conversation list of Tencent's chat kit (not served): the signed-in user's
// conversations, each with its latest message; a tap opens the chat. Above them, the app's own parts
// of the page: the entries to its friend and chat search and its contact list, and its 系统消息 row
// (the latest notice and an unread mark) that opens the system messages.
package com.tencent.qcloud.tuikit.tuiconversation.classicui.page;

import android.content.Intent;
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

import com.app.libsview.tui_im.activity.SystemMeassActivity;
import com.tencent.imsdk.v2.V2TIMConversation;
import com.tencent.imsdk.v2.V2TIMConversationResult;
import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.imsdk.v2.V2TIMMessage;
import com.tencent.imsdk.v2.V2TIMValueCallback;
import com.tencent.qcloud.tuikit.tuichat.bean.CustomHelloMessage;
import com.tencent.qcloud.tuikit.tuiconversation.R;
import com.tencent.qcloud.tuikit.tuiconversation.bean.DataList;
import com.tencent.qcloud.tuikit.tuiconversation.bean.SystemMessages;
import com.tencent.qcloud.tuikit.tuiconversation.classicui.page.search.SearchActivity;
import com.tencent.qcloud.tuikit.tuiconversation.classicui.page.util.SkipTUIContact;
import com.tencent.qcloud.tuikit.tuiconversation.classicui.util.TUIConversationUtils;
import com.tencent.qcloud.tuikit.tuiconversation.interfaces.MessListener;
import com.tencent.qcloud.tuikit.tuiconversation.model.HttpDataMess;

import org.json.JSONException;
import org.json.JSONObject;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

import unnamed.DeviceInfo;

public class TUIConversationFragment extends Fragment {
    private final List<V2TIMConversation> conversations = new ArrayList<>();
    private RecyclerView list;
    private TextView empty;
    private View system;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.conversation_fragment, container, false);
        empty = root.findViewById(R.id.conversation_empty);
        list = root.findViewById(R.id.conversation_list);
        system = root.findViewById(R.id.conversation_system);
        ((TextView) system.findViewById(R.id.tv_title)).setText("系统消息");
        system.setOnClickListener(v -> startActivity(new Intent(getContext(), SystemMeassActivity.class)));
        root.findViewById(R.id.conversation_search_friend).setOnClickListener(v -> search(1));
        root.findViewById(R.id.conversation_search_mess).setOnClickListener(v -> search(2));
        root.findViewById(R.id.conversation_contact).setOnClickListener(v -> startActivity(new Intent(getContext(), SkipTUIContact.class)));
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

    private void search(int searchType) {
        startActivity(new Intent(getContext(), SearchActivity.class).putExtra("search_type", searchType));
    }

    @Override
    public void onResume() {
        super.onResume();
        JSONObject json = new JSONObject();
        try {
            json.put("userid", DeviceInfo.userId).put("pageNum", 0).put("pageSize", 1);
        } catch (JSONException e) {
            throw new RuntimeException(e);
        }
        HttpDataMess.Companion.getInstance().systemMessages(this, json.toString(), new MessListener.systemMessagesListener() {
            @Override
            public void onHttpSuccess(SystemMessages.Data data) {
                if (list == null) return;
                List<DataList> latest = data.getDataList();
                ((TextView) system.findViewById(R.id.tv_com)).setText(latest == null || latest.isEmpty() ? "" : latest.get(0).getTitle());
                ((TextView) system.findViewById(R.id.tv_time)).setText(latest == null || latest.isEmpty() ? "" : latest.get(0).getOktime());
                system.findViewById(R.id.oval_red).setVisibility("1".equals(data.getStatus()) ? View.VISIBLE : View.GONE);
            }

            @Override
            public void onHttpFail() {
            }
        });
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
