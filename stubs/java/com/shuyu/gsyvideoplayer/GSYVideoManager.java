// Stand-in for GSYVideoPlayer: the shared player manager. It decodes nothing; it only remembers the
// mute flag and which player view currently owns playback.
package com.shuyu.gsyvideoplayer;

import com.shuyu.gsyvideoplayer.listener.GSYMediaPlayerListener;

public class GSYVideoManager {

    private static GSYVideoManager sInstance;

    private GSYMediaPlayerListener mListener;
    private boolean mNeedMute;

    public static synchronized GSYVideoManager instance() {
        if (sInstance == null) {
            sInstance = new GSYVideoManager();
        }
        return sInstance;
    }

    /**
     * A new owner takes playback from the previous one, which is reset the way a released player is.
     */
    public void setListener(GSYMediaPlayerListener listener) {
        GSYMediaPlayerListener old = mListener;
        mListener = listener;
        // Unlike the library, whose setListener only stores the owner, this stub notifies the old
        // owner here.
        if (old != null && old != listener) {
            old.onCompletion();
        }
    }

    public GSYMediaPlayerListener listener() {
        return mListener;
    }

    public void setNeedMute(boolean needMute) {
        mNeedMute = needMute;
    }

    public boolean isNeedMute() {
        return mNeedMute;
    }

    public static void releaseAllVideos() {
        GSYMediaPlayerListener listener = instance().mListener;
        instance().mListener = null;
        if (listener != null) {
            listener.onCompletion();
        }
    }

    public static void onPause() {
        if (instance().mListener != null) {
            instance().mListener.onVideoPause();
        }
    }
}
