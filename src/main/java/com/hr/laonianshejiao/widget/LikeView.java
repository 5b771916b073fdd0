/*
 * Passes every touch to a gesture detector. A confirmed single tap calls the play/pause listener.
 * A double tap adds a heart text view at the finger, grows it, then fades it upward and removes
 * it. Several hearts can be on screen at once, one per double tap.
 */
package com.hr.laonianshejiao.widget;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.widget.RelativeLayout;
import android.widget.TextView;

/**
 * Touch layer over a video: a single tap toggles play/pause through the listener, a double tap pops a heart
 * where the finger was.
 */
public class LikeView extends RelativeLayout {

    public interface OnPlayPauseListener {
        void onPlayOrPause();
    }

    private final GestureDetector gestureDetector;
    private OnPlayPauseListener onPlayPauseListener;

    public LikeView(Context context) {
        this(context, null);
    }

    public LikeView(Context context, AttributeSet attrs) {
        super(context, attrs);
        gestureDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onDown(MotionEvent e) {
                // Returning true on down claims the gesture, so the detector gets the later events
                // and can recognise taps.
                return true;
            }

            @Override
            public boolean onSingleTapConfirmed(MotionEvent e) {
                if (onPlayPauseListener != null) {
                    onPlayPauseListener.onPlayOrPause();
                }
                return true;
            }

            @Override
            public boolean onDoubleTap(MotionEvent e) {
                // The event coordinates are relative to this layout, which is the same space
                // setX/setY use for the child.
                showHeart(e.getX(), e.getY());
                return true;
            }
        });
    }

    public void setOnPlayPauseListener(OnPlayPauseListener onPlayPauseListener) {
        this.onPlayPauseListener = onPlayPauseListener;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // The touch counts as handled whenever the detector reports it; onDown returning true
        // makes that so for every gesture.
        return gestureDetector.onTouchEvent(event);
    }

    private void showHeart(float x, float y) {
        // A new view is made per double tap and removed when its animation ends.
        final TextView heart = new TextView(getContext());
        heart.setText("\u2665");
        heart.setTextColor(Color.parseColor("#FF0041"));
        heart.setTextSize(TypedValue.COMPLEX_UNIT_SP, 80);
        addView(heart, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        // The heart is measured by hand because it has not been laid out yet, and its size is
        // needed to place it.
        heart.measure(MeasureSpec.UNSPECIFIED, MeasureSpec.UNSPECIFIED);
        // Centres the heart horizontally on the finger and puts its bottom edge at the finger.
        heart.setX(x - heart.getMeasuredWidth() / 2f);
        heart.setY(y - heart.getMeasuredHeight());
        // The heart grows from half size to 1.2× in 200 ms.
        heart.setScaleX(0.5f);
        heart.setScaleY(0.5f);
        heart.animate().scaleX(1.2f).scaleY(1.2f).setDuration(200).setListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                // Second phase: the heart fades out while rising by its own height over 500 ms,
                // about 700 ms in all.
                heart.animate().alpha(0f).translationYBy(-heart.getMeasuredHeight()).setDuration(500)
                        .setListener(new AnimatorListenerAdapter() {
                            @Override
                            public void onAnimationEnd(Animator animation) {
                                // The heart is removed only after the fade ends.
                                removeView(heart);
                            }
                        });
            }
        });
    }
}
