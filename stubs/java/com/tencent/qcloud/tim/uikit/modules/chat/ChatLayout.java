// Stand-in for Tencent TUIKit: the one-to-one (C2C) chat, a message list above an input bar, on the IM stand-in
// (com.tencent.imsdk.v2). setChatInfo shows the kept conversation with that user; a sent message joins the list
// once the IM line has kept it, and a failure is shown as a toast.
package com.tencent.qcloud.tim.uikit.modules.chat;

import android.content.Context;
import android.widget.LinearLayout;

import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.imsdk.v2.V2TIMMessage;
import com.tencent.imsdk.v2.V2TIMValueCallback;
import com.tencent.qcloud.tim.uikit.modules.chat.base.ChatInfo;
import com.tencent.qcloud.tim.uikit.modules.chat.layout.input.InputLayout;
import com.tencent.qcloud.tim.uikit.modules.chat.layout.message.MessageLayout;
import com.tencent.qcloud.tim.uikit.utils.ToastUtil;

import java.util.Collections;
import java.util.List;

public class ChatLayout extends LinearLayout {

    private static final int HISTORY_COUNT = 20;

    private final MessageLayout messageLayout;
    private final InputLayout inputLayout;

    /**
     * Built in code only; TUIKit's ChatLayout can also be inflated from XML.
     */
    public ChatLayout(Context context) {
        super(context);
        setOrientation(VERTICAL);
        messageLayout = new MessageLayout(context);
        addView(messageLayout, new LayoutParams(LayoutParams.MATCH_PARENT, 0, 1));
        inputLayout = new InputLayout(context);
        addView(inputLayout, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
    }

    public void setChatInfo(ChatInfo chatInfo) {
        // getType is ignored, so every chat opens as one-to-one; TUIKit also opens group chats by
        // type.
        V2TIMManager.getMessageManager().getC2CHistoryMessageList(chatInfo.getId(), HISTORY_COUNT, null,
                new Answer<List<V2TIMMessage>>() {
                    @Override
                    public void onSuccess(List<V2TIMMessage> newestFirst) {
                        Collections.reverse(newestFirst);
                        messageLayout.addMessages(newestFirst);
                    }
                });
        inputLayout.setMessageHandler(text -> V2TIMManager.getInstance().sendC2CTextMessage(text, chatInfo.getId(),
                new Answer<V2TIMMessage>() {
                    @Override
                    public void onSuccess(V2TIMMessage message) {
                        messageLayout.addMessages(Collections.singletonList(message));
                    }
                }));
    }

    private abstract static class Answer<T> implements V2TIMValueCallback<T> {
        @Override
        public void onError(int code, String desc) {
            ToastUtil.toastShortMessage(code + " " + desc);
        }
    }
}
