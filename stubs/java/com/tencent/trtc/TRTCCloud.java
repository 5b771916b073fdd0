// Stand-in for Tencent TRTC: no real-time audio/video runs here; the cloud object only remembers the
// render settings it was given per remote user and the room it has entered.
package com.tencent.trtc;

import android.content.Context;

import java.util.HashMap;
import java.util.Map;

public class TRTCCloud {

    private static TRTCCloud sInstance;

    private final Map<String, TRTCCloudDef.TRTCRenderParams> mRemoteRenderParams = new HashMap<>();
    private TRTCCloudDef.TRTCParams mRoom;

    public static synchronized TRTCCloud sharedInstance(Context context) {
        if (sInstance == null) {
            sInstance = new TRTCCloud();
        }
        return sInstance;
    }

    public void setRemoteRenderParams(String userId, int streamType, TRTCCloudDef.TRTCRenderParams params) {
        mRemoteRenderParams.put(userId + "/" + streamType, params);
    }

    /** Enters the room; with no camera or network here, nothing is pushed or pulled. */
    public void enterRoom(TRTCCloudDef.TRTCParams params, int scene) {
        mRoom = params;
    }

    public void exitRoom() {
        mRoom = null;
        mRemoteRenderParams.clear();
    }
}
