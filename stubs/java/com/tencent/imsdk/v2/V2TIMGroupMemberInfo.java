// Stand-in for Tencent IM (V2TIM): the sender of a group message from another member.
package com.tencent.imsdk.v2;

public class V2TIMGroupMemberInfo {
}
