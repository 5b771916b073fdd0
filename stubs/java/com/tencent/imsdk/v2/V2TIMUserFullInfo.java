// Stand-in for Tencent IM (V2TIM): the profile fields the app sets on its own IM user.
package com.tencent.imsdk.v2;

public class V2TIMUserFullInfo {

    private String faceUrl;
    private String nickname;
    private long birthday;
    private String selfSignature;

    public void setFaceUrl(String faceUrl) {
        this.faceUrl = faceUrl;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public void setBirthday(long birthday) {
        this.birthday = birthday;
    }

    public void setSelfSignature(String selfSignature) {
        this.selfSignature = selfSignature;
    }
}
