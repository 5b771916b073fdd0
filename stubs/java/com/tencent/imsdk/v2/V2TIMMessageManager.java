// Stand-in for Tencent IM (V2TIM): the history of a conversation kept in memory by V2TIMManager, newest first, as
// the SDK answers it: up to count messages older than lastMsg (from the newest when lastMsg is null).
package com.tencent.imsdk.v2;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

public class V2TIMMessageManager {

    public void getC2CHistoryMessageList(String userID, int count, V2TIMMessage lastMsg,
                                         V2TIMValueCallback<List<V2TIMMessage>> callback) {
        answer(V2TIMManager.getInstance().c2cConversations, userID, count, lastMsg, callback);
    }

    public void getGroupHistoryMessageList(String groupID, int count, V2TIMMessage lastMsg,
                                           V2TIMValueCallback<List<V2TIMMessage>> callback) {
        if (V2TIMManager.getInstance().groupExists(groupID, callback)) {
            answer(V2TIMManager.getInstance().groupConversations, groupID, count, lastMsg, callback);
        }
    }

    private static void answer(Map<String, List<V2TIMMessage>> conversations, String id, int count,
                               V2TIMMessage lastMsg, V2TIMValueCallback<List<V2TIMMessage>> callback) {
        List<V2TIMMessage> all = conversations.getOrDefault(id, Collections.emptyList());
        int end = lastMsg == null ? all.size() : Math.max(all.indexOf(lastMsg), 0);
        List<V2TIMMessage> page = new ArrayList<>(all.subList(Math.max(end - count, 0), end));
        Collections.reverse(page);
        V2TIMManager.postValue(callback, page);
    }
}
