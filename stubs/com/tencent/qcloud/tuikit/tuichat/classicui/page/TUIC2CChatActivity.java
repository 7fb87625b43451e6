// Stand-in for the one-to-one chat screen of Tencent's chat kit (not served): a title and a
// ChatView. Extras: chatId (the other user's IM id) and chatName.
package com.tencent.qcloud.tuikit.tuichat.classicui.page;

import android.app.Activity;
import android.os.Bundle;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import com.tencent.qcloud.tuikit.tuichat.R;
import com.tencent.qcloud.tuikit.tuichat.classicui.widget.ChatView;

public class TUIC2CChatActivity extends AppCompatActivity {
    /** The one-to-one chat screen open now, if any. */
    public static Activity activity;

    private ChatView chatView;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.chat_activity);
        String chatId = getIntent().getStringExtra("chatId");
        String chatName = getIntent().getStringExtra("chatName");
        if (chatName == null || chatName.isEmpty()) chatName = chatId;
        ((TextView) findViewById(R.id.chat_title)).setText(chatName);
        findViewById(R.id.chat_back).setOnClickListener(v -> finish());
        chatView = findViewById(R.id.chat_view);
        chatView.setChat(chatId, chatName, isGroup());
        setOpen(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        chatView.loadMessages();
    }

    @Override
    protected void onDestroy() {
        if (activity == this) activity = null;
        if (TUIGroupChatActivity.activity == this) TUIGroupChatActivity.activity = null;
        super.onDestroy();
    }

    protected boolean isGroup() {
        return false;
    }

    protected void setOpen(Activity open) {
        activity = open;
    }
}
