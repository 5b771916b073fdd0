// Stand-in for Tencent IM (V2TIM): group operations on the in-memory groups of V2TIMManager; no login needed.
package com.tencent.imsdk.v2;

public class V2TIMGroupManager {

    public void setGroupInfo(V2TIMGroupInfo info, V2TIMCallback callback) {
        if (V2TIMManager.getInstance().groupExists(info.getGroupID(), callback)) {
            // Nothing from info is stored, unlike the SDK, which updates the group profile.
            V2TIMManager.post(callback, 0, null);
        }
    }
}
