// Stand-in for Tencent TRTC: no real-time audio/video runs here; the cloud object only remembers the
// render settings it was given per remote user.
package com.tencent.trtc;

import android.content.Context;

import java.util.HashMap;
import java.util.Map;

public class TRTCCloud {

    private static TRTCCloud sInstance;

    private final Map<String, TRTCCloudDef.TRTCRenderParams> mRemoteRenderParams = new HashMap<>();

    public static synchronized TRTCCloud sharedInstance(Context context) {
        if (sInstance == null) {
            sInstance = new TRTCCloud();
        }
        return sInstance;
    }

    public void setRemoteRenderParams(String userId, int streamType, TRTCCloudDef.TRTCRenderParams params) {
        mRemoteRenderParams.put(userId + "/" + streamType, params);
    }
}
