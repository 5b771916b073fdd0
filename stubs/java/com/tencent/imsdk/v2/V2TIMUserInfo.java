// Stand-in for Tencent IM (V2TIM): the sender of a one-to-one message from another user.
package com.tencent.imsdk.v2;

public class V2TIMUserInfo {
}
