package com.tencent.qcloud.tim.tuikit.live.modules.liveroom.model.impl.av.trtc;

import android.content.Context;

import com.tencent.trtc.TRTCCloud;
import com.tencent.trtc.TRTCCloudDef;

/**
 * The live room's TRTC side: it enters and leaves the room's TRTC session as anchor or audience,
 * and keeps whether the current stream is horizontal.
 */
public class TXTRTCLiveRoom {
    /**
     * Static, so it is shared by every room, and exitRoom does not reset it.
     */
    public static boolean isHeng;

    public static void enterRoom(Context context, int roomId, String userId, boolean anchor) {
        TRTCCloudDef.TRTCParams params = new TRTCCloudDef.TRTCParams();
        params.roomId = roomId;
        params.userId = userId;
        // Any caller that is not the anchor enters with the audience role.
        params.role = anchor ? TRTCCloudDef.TRTCRoleAnchor : TRTCCloudDef.TRTCRoleAudience;
        TRTCCloud.sharedInstance(context).enterRoom(params, TRTCCloudDef.TRTC_APP_SCENE_LIVE);
    }

    /**
     * Leaves whatever room the shared TRTCCloud is in, so no room id is needed.
     */
    public static void exitRoom(Context context) {
        TRTCCloud.sharedInstance(context).exitRoom();
    }
}
