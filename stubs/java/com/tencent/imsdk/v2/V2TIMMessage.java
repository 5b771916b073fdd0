// Stand-in for Tencent IM (V2TIM): a text message kept in an in-memory conversation. Only the user's own messages
// are made here (no login: their sender id is empty and isSelf() is true); the timestamp is in seconds.
package com.tencent.imsdk.v2;

import java.util.concurrent.atomic.AtomicLong;

public class V2TIMMessage {

    private static final AtomicLong sNextId = new AtomicLong(1);

    private final String msgID = "msg-" + sNextId.getAndIncrement();
    private final long timestamp = System.currentTimeMillis() / 1000;
    private final V2TIMTextElem textElem;

    V2TIMMessage(String text) {
        textElem = new V2TIMTextElem(text);
    }

    public String getMsgID() {
        return msgID;
    }

    public String getSender() {
        return "";
    }

    public String getNickName() {
        return "";
    }

    public long getTimestamp() {
        return timestamp;
    }

    public boolean isSelf() {
        return true;
    }

    public V2TIMTextElem getTextElem() {
        return textElem;
    }
}
