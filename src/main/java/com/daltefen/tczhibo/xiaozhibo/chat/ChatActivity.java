package com.daltefen.tczhibo.xiaozhibo.chat;

import android.os.Bundle;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.tencent.qcloud.tim.uikit.modules.chat.ChatLayout;
import com.tencent.qcloud.tim.uikit.modules.chat.base.ChatInfo;

/**
 * The one-to-one chat of the TUIKit chat module (not rebuilt here): whom the chat is with, above TUIKit's chat
 * layout, which shows the kept conversation and sends text messages through Tencent IM.
 */
public class ChatActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without "chatInfo" the title stays empty and the ChatLayout gets no chat.
        ChatInfo chatInfo = (ChatInfo) getIntent().getSerializableExtra("chatInfo");
        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        TextView title = new TextView(this);
        title.setTextSize(18);
        title.setText(chatInfo == null ? "" : chatInfo.getChatName());
        root.addView(title);
        ChatLayout chatLayout = new ChatLayout(this);
        // Height 0 with weight 1 lets the chat layout take all the height under the title.
        root.addView(chatLayout, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0, 1));
        if (chatInfo != null) {
            chatLayout.setChatInfo(chatInfo);
        }
        setContentView(root);
    }
}
