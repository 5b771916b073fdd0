// Stand-in for the cjt2325 camera library (the app's "m" variant): a camera view on a device with no
// camera. It keeps its settings and shows a tip, a capture button and a back button; pressing
// capture reports ErrorListenerm.onError(), since nothing can be photographed or recorded.
package com.cjt2325.cameralibrary;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.cjt2325.cameralibrary.listener.ClickListenerm;
import com.cjt2325.cameralibrary.listener.ErrorListenerm;
import com.cjt2325.cameralibrary.listener.JCameraListenerm;

public class JCameraViewm extends FrameLayout {

    private final TextView mCaptureButton;
    private String mSaveVideoPath;
    private int mFeatures;
    private int mMediaQuality;
    private int mDuration = 10 * 1000;
    private ErrorListenerm mErrorListener;
    private JCameraListenerm mJCameraListener;
    private ClickListenerm mLeftClickListener;
    private ClickListenerm mRightClickListener;

    public JCameraViewm(Context context) {
        this(context, null);
    }

    public JCameraViewm(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public JCameraViewm(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setBackgroundColor(Color.BLACK);
        int wrap = LayoutParams.WRAP_CONTENT;
        int padding = (int) (16 * getResources().getDisplayMetrics().density);

        mCaptureButton = new TextView(context);
        mCaptureButton.setTextColor(Color.WHITE);
        mCaptureButton.setPadding(padding, padding, padding, padding);
        mCaptureButton.setOnClickListener(v -> {
            if (mErrorListener != null) {
                mErrorListener.onError();
            }
        });
        addView(mCaptureButton, new LayoutParams(wrap, wrap, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL));

        TextView back = new TextView(context);
        back.setText("\u2715");
        back.setTextColor(Color.WHITE);
        back.setPadding(padding, padding, padding, padding);
        back.setOnClickListener(v -> {
            if (mLeftClickListener != null) {
                mLeftClickListener.onClick();
            }
        });
        addView(back, new LayoutParams(wrap, wrap, Gravity.BOTTOM | Gravity.START));
    }

    public void setSaveVideoPath(String path) {
        mSaveVideoPath = path;
    }

    public void setFeatures(int features) {
        mFeatures = features;
    }

    public void setTip(String tip) {
        mCaptureButton.setText(tip);
    }

    public void setMediaQuality(int quality) {
        mMediaQuality = quality;
    }

    public void setDuration(int duration) {
        mDuration = duration;
    }

    public void setErrorLisenter(ErrorListenerm errorListener) {
        mErrorListener = errorListener;
    }

    /**
     * Stored only and never called here, while the library's camera view hands captured photos and
     * recordings to this listener.
     */
    public void setJCameraLisenter(JCameraListenerm jCameraListener) {
        mJCameraListener = jCameraListener;
    }

    public void setLeftClickListener(ClickListenerm clickListener) {
        mLeftClickListener = clickListener;
    }

    public void setRightClickListener(ClickListenerm clickListener) {
        mRightClickListener = clickListener;
    }

    /**
     * Both are empty here; the library's view starts the camera preview on resume and releases the
     * camera on pause.
     */
    public void onResume() {
    }

    public void onPause() {
    }
}
