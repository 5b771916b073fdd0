package com.daltefen.tczhibo.xiaozhibo.chat;

import android.os.Bundle;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.tencent.qcloud.tim.uikit.modules.chat.base.ChatInfo;
import com.tencent.qcloud.tim.uikit.modules.chat.layout.input.InputLayout;

/**
 * Stand-in for the one-to-one chat of the TUIKit chat module, which runs on Tencent IM and is not
 * rebuilt here: it shows whom the chat is with and the input bar, and sends nothing.
 */
public class ChatActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ChatInfo chatInfo = (ChatInfo) getIntent().getSerializableExtra("chatInfo");
        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        TextView title = new TextView(this);
        title.setTextSize(18);
        title.setText(chatInfo == null ? "" : chatInfo.getChatName());
        root.addView(title);
        root.addView(new InputLayout(this));
        setContentView(root);
    }
}
