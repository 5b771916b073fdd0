/*
 * CoordinatorLayout whose touch interception can be handed to a listener. While a listener is set,
 * its return value alone decides whether the layout intercepts, and CoordinatorLayout's own
 * interception logic is bypassed; setting null brings the default back.
 */
package com.hr.laonianshejiao.utils;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

public class InterceptTouchCoordinatorLayout extends CoordinatorLayout {

    private OnInterceptTouchListener touchListener;

    public InterceptTouchCoordinatorLayout(Context context) {
        super(context);
    }

    public InterceptTouchCoordinatorLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public InterceptTouchCoordinatorLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override

    public boolean onInterceptTouchEvent(MotionEvent ev) {

        // A true result sends the rest of the gesture to this layout's onTouchEvent instead of its
        // children.
        if (touchListener != null) return touchListener.onInterceptTouchEvent(ev);

        return super.onInterceptTouchEvent(ev);

    }


    public void setOnInterceptTouchListener(OnInterceptTouchListener listener) {

        touchListener = listener;

    }


    public interface OnInterceptTouchListener {

        boolean onInterceptTouchEvent(MotionEvent ev);

    }

}
