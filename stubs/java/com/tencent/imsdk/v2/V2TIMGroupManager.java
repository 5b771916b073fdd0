// Stand-in for Tencent IM (V2TIM): group operations; without an IM login they report an error.
package com.tencent.imsdk.v2;

public class V2TIMGroupManager {

    public void setGroupInfo(V2TIMGroupInfo info, V2TIMCallback callback) {
        V2TIMManager.postNotLoggedIn(callback);
    }
}
