/*
 * Video player built on StandardGSYVideoPlayer that uses its own layout, ignores double taps, and
 * disables swipe seeking, volume and brightness gestures in full screen. It also has helpers to
 * change the display ratio and to copy playback parameters between two instances when switching
 * streams.
 */
package com.hr.laonianshejiao.ui.video;

import android.content.Context;
import android.util.AttributeSet;

import com.hr.laonianshejiao.R;
import com.shuyu.gsyvideoplayer.utils.GSYVideoType;
import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer;

public class EmptyControlVideo extends StandardGSYVideoPlayer {


	public EmptyControlVideo(Context context, Boolean fullFlag) {
		super(context, fullFlag);
	}

	public EmptyControlVideo(Context context) {
		super(context);
	}

	public EmptyControlVideo(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	@Override
	public int getLayoutId() {
		return R.layout.empty_control_video;
	}

	@Override
	protected void touchDoubleUp() {
		//不需要双击暂停
	}

	@Override
	protected void touchSurfaceMoveFullLogic(float absDeltaX, float absDeltaY) {
		// The parent runs first and decides the gesture; clearing the three flags afterwards
		// cancels the seek, volume and brightness changes.
		super.touchSurfaceMoveFullLogic(absDeltaX, absDeltaY);
		//不给触摸快进，如果需要，屏蔽下方代码即可
		mChangePosition = false;

		//不给触摸音量，如果需要，屏蔽下方代码即可
		mChangeVolume = false;

		//不给触摸亮度，如果需要，屏蔽下方代码即可
		mBrightness = false;
	}


	/**
	 * The show type is set through a static GSYVideoType call, not on this view. An index outside
	 * 0 to 4 keeps the current type, but it is still re-applied to the texture view.
	 */
	public void setchicun(int index) {
		if (index == 1  ) {
			GSYVideoType.setShowType(GSYVideoType.SCREEN_TYPE_16_9);
		} else if (index == 2  ) {
			GSYVideoType.setShowType(GSYVideoType.SCREEN_TYPE_4_3);
		} else if (index == 3  ) {
			GSYVideoType.setShowType(GSYVideoType.SCREEN_TYPE_FULL);
		} else if (index == 4 ) {
			GSYVideoType.setShowType(-4);
		} else if (index == 0  ) {
			GSYVideoType.setShowType(GSYVideoType.SCREEN_TYPE_DEFAULT);

		}
		changeTextureViewShowType();
		if (mTextureView != null)
			mTextureView.requestLayout();
	}


	public void setSurfaceToPlay() {
		addTextureView();
		getGSYVideoManager().setListener(this);
		checkoutState();
	}


	/**
	 * 保存切换状态
	 */
	public EmptyControlVideo saveState() {
		// A new instance receives this player's parameters, so the caller can later copy them back
		// with cloneState.
		EmptyControlVideo emptyControlVideo = new EmptyControlVideo(getContext());
		cloneParams(this, emptyControlVideo);
		return emptyControlVideo;
	}


	/**
	 * 切换成清晰或者流畅的时候调用
	 */
	public void cloneState(EmptyControlVideo switchVideo) {
		cloneParams(switchVideo, this);
	}

	/**
	 * 设置切换的URL
	 */
	public void setSwitchUrl(String url) {
		mUrl = url;
		mOriginUrl = url;
	}

	/**
	 * 设置切换的cache
	 */
	public void setSwitchCache(boolean cache) {
		mCache = cache;
	}

	/**
	 * 设置切换的Title
	 */
	public void setSwitchTitle(String title) {
		mTitle = title;
	}
}
