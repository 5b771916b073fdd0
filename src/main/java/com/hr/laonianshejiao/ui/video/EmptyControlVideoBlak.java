/*
 * Same player as EmptyControlVideo, but inflated from the black layout. It keeps the same touch
 * restrictions and ratio switch and has none of the stream-switching helpers.
 */
package com.hr.laonianshejiao.ui.video;

import android.content.Context;
import android.util.AttributeSet;

import com.hr.laonianshejiao.R;
import com.shuyu.gsyvideoplayer.utils.GSYVideoType;
import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer;

public class EmptyControlVideoBlak extends StandardGSYVideoPlayer {


	public EmptyControlVideoBlak(Context context, Boolean fullFlag) {
		super(context, fullFlag);
	}

	public EmptyControlVideoBlak(Context context) {
		super(context);
	}

	public EmptyControlVideoBlak(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	@Override
	public int getLayoutId() {
		return R.layout.empty_control_video_black;
	}

	@Override
	protected void touchDoubleUp() {
		//不需要双击暂停
	}

	@Override
	protected void touchSurfaceMoveFullLogic(float absDeltaX, float absDeltaY) {
		// Runs the parent's gesture logic first, then clears the seek, volume and brightness flags
		// so none of those changes applies.
		super.touchSurfaceMoveFullLogic(absDeltaX, absDeltaY);
		//不给触摸快进，如果需要，屏蔽下方代码即可
		mChangePosition = false;

		//不给触摸音量，如果需要，屏蔽下方代码即可
		mChangeVolume = false;

		//不给触摸亮度，如果需要，屏蔽下方代码即可
		mBrightness = false;
	}


	/**
	 * Indexes 0 to 4 pick the show type through a static GSYVideoType call, and any other index
	 * leaves it unchanged. The texture view is refreshed in every case, and requestLayout is
	 * skipped while no texture view exists.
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
}
