// Stand-in for Tencent IM (V2TIM): the callback of IM operations that answer a value.
package com.tencent.imsdk.v2;

public interface V2TIMValueCallback<T> {

    void onSuccess(T t);

    void onError(int code, String desc);
}
