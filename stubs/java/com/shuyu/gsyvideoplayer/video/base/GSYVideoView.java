// Stand-in for GSYVideoPlayer: the base player view. It keeps url, title, state, speed and looping in
// memory and reports prepare/pause/resume through VideoAllCallBack, but it decodes nothing: a
// started video is "prepared" and then stays in the playing state without frames or an end.
package com.shuyu.gsyvideoplayer.video.base;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.TextureView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.shuyu.gsyvideoplayer.GSYVideoManager;
import com.shuyu.gsyvideoplayer.listener.GSYMediaPlayerListener;
import com.shuyu.gsyvideoplayer.listener.VideoAllCallBack;

import java.util.HashMap;
import java.util.Map;

public abstract class GSYVideoView extends FrameLayout implements GSYMediaPlayerListener {

    public static final int CURRENT_STATE_NORMAL = 0;
    public static final int CURRENT_STATE_PREPAREING = 1;
    public static final int CURRENT_STATE_PLAYING = 2;
    public static final int CURRENT_STATE_PLAYING_BUFFERING_START = 3;
    public static final int CURRENT_STATE_PAUSE = 5;
    public static final int CURRENT_STATE_AUTO_COMPLETE = 6;
    public static final int CURRENT_STATE_ERROR = 7;

    protected final Handler mHandler = new Handler(Looper.getMainLooper());

    protected int mCurrentState = -1;
    protected String mUrl;
    protected String mOriginUrl;
    protected String mTitle = "";
    protected boolean mCache;
    protected boolean mLooping;
    protected float mSpeed = 1;
    protected boolean mSoundTouch;
    protected boolean mIfCurrentIsFullscreen;
    protected boolean mHadPrepared;
    protected String mPlayTag = "";
    protected int mPlayPosition = -22;
    protected Map<String, String> mMapHeadData = new HashMap<>();
    protected VideoAllCallBack mVideoAllCallBack;

    protected ViewGroup mTextureViewContainer;
    protected View mTextureView;

    // Bumped on every prepare and reset, so a pending prepare of an older source is dropped.
    private int mPrepareToken;

    public GSYVideoView(Context context) {
        super(context);
        init(context);
    }

    public GSYVideoView(Context context, Boolean fullFlag) {
        super(context);
        mIfCurrentIsFullscreen = fullFlag;
        init(context);
    }

    public GSYVideoView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public GSYVideoView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    protected abstract void init(Context context);

    public abstract int getLayoutId();

    protected void setStateAndUi(int state) {
        mCurrentState = state;
    }

    public GSYVideoManager getGSYVideoManager() {
        return GSYVideoManager.instance();
    }

    public boolean setUp(String url, boolean cacheWithPlay, String title) {
        mPrepareToken++;
        mOriginUrl = url;
        mUrl = url;
        mCache = cacheWithPlay;
        mTitle = title;
        mHadPrepared = false;
        setStateAndUi(CURRENT_STATE_NORMAL);
        return true;
    }

    public void startPlayLogic() {
        prepareVideo();
    }

    public void startAfterPrepared() {
        if (!mHadPrepared) {
            prepareVideo();
        } else if (mCurrentState == CURRENT_STATE_PAUSE) {
            onVideoResume(false);
        }
    }

    /**
     * Takes over the shared manager and reports onStartPrepared, then onPrepared, on the main
     * thread, as a player that finished preparing would.
     */
    protected void prepareVideo() {
        getGSYVideoManager().setListener(this);
        mHadPrepared = false;
        addTextureView();
        setStateAndUi(CURRENT_STATE_PREPAREING);
        final int token = ++mPrepareToken;
        mHandler.post(() -> {
            if (token != mPrepareToken) {
                return;
            }
            if (mVideoAllCallBack != null) {
                mVideoAllCallBack.onStartPrepared(mOriginUrl, mTitle, this);
            }
            mHandler.post(() -> {
                if (token == mPrepareToken && getGSYVideoManager().listener() == this) {
                    onPrepared();
                }
            });
        });
    }

    @Override
    public void onPrepared() {
        if (mCurrentState != CURRENT_STATE_PREPAREING) {
            return;
        }
        mHadPrepared = true;
        setStateAndUi(CURRENT_STATE_PLAYING);
        if (mVideoAllCallBack != null) {
            mVideoAllCallBack.onPrepared(mOriginUrl, mTitle, this);
        }
    }

    @Override
    public void onCompletion() {
        mPrepareToken++;
        mHadPrepared = false;
        setStateAndUi(CURRENT_STATE_NORMAL);
    }

    /**
     * Only the state changes here: no player is paused and no position is saved, unlike the
     * library, which also pauses the shared media player.
     */
    @Override
    public void onVideoPause() {
        if (mCurrentState == CURRENT_STATE_PLAYING || mCurrentState == CURRENT_STATE_PLAYING_BUFFERING_START) {
            setStateAndUi(CURRENT_STATE_PAUSE);
        }
    }

    public void onVideoResume() {
        onVideoResume(true);
    }

    /**
     * The seek flag is ignored and nothing is restarted; only the state returns to playing. The
     * library also seeks back to the saved position when seek is true and restarts the shared
     * player.
     */
    public void onVideoResume(boolean seek) {
        if (mCurrentState == CURRENT_STATE_PAUSE && mHadPrepared) {
            setStateAndUi(CURRENT_STATE_PLAYING);
        }
    }

    protected void checkoutState() {
        setStateAndUi(mCurrentState);
    }

    protected void addTextureView() {
        if (mTextureViewContainer == null) {
            return;
        }
        if (mTextureView == null) {
            mTextureView = new TextureView(getContext());
        }
        if (mTextureView.getParent() != null) {
            ((ViewGroup) mTextureView.getParent()).removeView(mTextureView);
        }
        mTextureViewContainer.addView(mTextureView, 0,
                new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
    }

    /**
     * No video size is known here, so every show type lets the texture view fill its container.
     */
    protected void changeTextureViewShowType() {
        if (mTextureView != null && mTextureView.getLayoutParams() != null) {
            ViewGroup.LayoutParams lp = mTextureView.getLayoutParams();
            lp.width = ViewGroup.LayoutParams.MATCH_PARENT;
            lp.height = ViewGroup.LayoutParams.MATCH_PARENT;
            mTextureView.setLayoutParams(lp);
        }
    }

    public int getCurrentState() {
        return mCurrentState;
    }

    public void setVideoAllCallBack(VideoAllCallBack videoAllCallBack) {
        mVideoAllCallBack = videoAllCallBack;
    }

    /**
     * Speed and soundTouch are only stored here. The library also passes them on to the shared
     * player manager.
     */
    public void setSpeedPlaying(float speed, boolean soundTouch) {
        mSpeed = speed;
        mSoundTouch = soundTouch;
    }

    public float getSpeed() {
        return mSpeed;
    }

    public void setLooping(boolean looping) {
        mLooping = looping;
    }

    public boolean isLooping() {
        return mLooping;
    }

    public boolean isIfCurrentIsFullscreen() {
        return mIfCurrentIsFullscreen;
    }

    public void setPlayTag(String playTag) {
        mPlayTag = playTag;
    }

    public void setPlayPosition(int playPosition) {
        mPlayPosition = playPosition;
    }

    public void setMapHeadData(Map<String, String> headData) {
        if (headData != null) {
            mMapHeadData = headData;
        }
    }
}
