package com.tencent.qcloud.tim.tuikit.live.component.message;

import com.tencent.imsdk.v2.V2TIMGroupMemberInfo;
import com.tencent.imsdk.v2.V2TIMSimpleMsgListener;

/**
 * Hands the text messages that others send to one live room's IM group (named by the room's id)
 * on to the room.
 */
public class RoomMessageListener extends V2TIMSimpleMsgListener {
    /** The name shown for another member, whom the message names by id only. */
    private static final String OTHER_MEMBER = "观众";

    public interface Receiver {
        void receive(ChatEntity message);
    }

    private final String groupId;
    private final Receiver receiver;

    /**
     * The IM group id compared below is the room's id as a string. For example, room 1003 listens
     * to group "1003".
     */
    public RoomMessageListener(int roomId, Receiver receiver) {
        this.groupId = "" + roomId;
        this.receiver = receiver;
    }

    @Override
    public void onRecvGroupTextMessage(String msgID, String groupID, V2TIMGroupMemberInfo sender, String text) {
        // Messages of any other group are dropped, and every sender is shown under OTHER_MEMBER.
        if (groupId.equals(groupID)) {
            receiver.receive(new ChatEntity(OTHER_MEMBER, text));
        }
    }
}
