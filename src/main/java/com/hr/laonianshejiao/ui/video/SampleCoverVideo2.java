package com.hr.laonianshejiao.ui.video;

import android.content.Context;
import android.util.AttributeSet;

import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer;

/**
 * The player of a course's introduction video in the course detail page.
 */
public class SampleCoverVideo2 extends StandardGSYVideoPlayer {

    /**
     * This is the only constructor, so this player can only be inflated from a layout.
     */
    public SampleCoverVideo2(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
