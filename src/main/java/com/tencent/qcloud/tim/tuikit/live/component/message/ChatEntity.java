package com.tencent.qcloud.tim.tuikit.live.component.message;

import java.io.Serializable;

/**
 * One message of the live room's chat: who sent it and its text.
 */
public class ChatEntity implements Serializable {
    private String senderName;
    private String content;

    /**
     * Both values are kept as given and never change afterwards.
     */
    public ChatEntity(String senderName, String content) {
        this.senderName = senderName;
        this.content = content;
    }

    public String getSenderName() {
        return senderName;
    }

    public String getContent() {
        return content;
    }
}
