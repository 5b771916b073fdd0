// Stand-in for Tencent IM (V2TIM): the group fields the app sets before updating a group.
package com.tencent.imsdk.v2;

public class V2TIMGroupInfo {

    private String groupID;
    private String introduction;

    public void setGroupID(String groupID) {
        this.groupID = groupID;
    }

    public String getGroupID() {
        return groupID;
    }

    public void setIntroduction(String introduction) {
        this.introduction = introduction;
    }
}
