/*
 * Subclasses the GSY standard player without adding behaviour. The three constructors only pass
 * their arguments on to the matching superclass constructors, so the player can be built in code
 * or inflated from XML.
 */
package com.hr.laonianshejiao.ui.video;

import android.content.Context;
import android.util.AttributeSet;

import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer;

/**
 * The player of a post's video in its detail page.
 */
public class SampleCoverVideo extends StandardGSYVideoPlayer {

    public SampleCoverVideo(Context context, Boolean fullFlag) {
        super(context, fullFlag);
    }

    public SampleCoverVideo(Context context) {
        super(context);
    }

    public SampleCoverVideo(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
