package com.tencent.qcloud.tim.tuikit.live.modules.liveroom.model.impl.av.trtc;

/**
 * Stand-in for the TRTC live room of the TUIKit live-room module (not rebuilt here): it keeps only
 * whether the current stream is horizontal.
 */
public class TXTRTCLiveRoom {
    public static boolean isHeng;
}
