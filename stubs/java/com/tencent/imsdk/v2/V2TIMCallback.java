// Stand-in for Tencent IM (V2TIM): the result callback of IM operations.
package com.tencent.imsdk.v2;

public interface V2TIMCallback {

    void onSuccess();

    void onError(int code, String desc);
}
