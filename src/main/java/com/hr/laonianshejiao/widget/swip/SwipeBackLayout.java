/*
 * Handles vertical single-finger drags that no child under the finger can scroll, moving every
 * child with translationY and reporting progress to the listener. Interception and onTouchEvent
 * share downX, downY and dragging: a drag starts in whichever of them first sees movement beyond
 * the touch slop. On release a ValueAnimator either returns the offset to zero or carries it one
 * full height out. The animator field is set while this runs, and every touch is ignored during
 * that time. At the end of a close the activity, found by unwrapping the context, is finished.
 */
package com.hr.laonianshejiao.widget.swip;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.FrameLayout;

/**
 * Lets the user drag its content down (or up) with one finger; released past a quarter of the
 * height it slides out and finishes the activity, otherwise it springs back. The listener is told
 * how far the drag has gone on every move.
 */
public class SwipeBackLayout extends FrameLayout {

    public enum DragDirectMode {
        VERTICAL
    }

    public interface SwipeBackListener {
        /**
         * @param fractionAnchor offset over the finish distance, 0 to 1
         * @param fractionScreen offset over the layout height, 0 to 1
         */
        void onViewPositionChanged(float fractionAnchor, float fractionScreen);
    }

    /**
     * Duration in milliseconds of both the slide-out and the spring-back.
     */
    private static final long ANIM_MS = 200;

    private DragDirectMode dragDirectMode = DragDirectMode.VERTICAL;
    private SwipeBackListener swipeBackListener;
    private final int touchSlop;
    private float downX, downY;
    private boolean dragging;
    /**
     * Current child translation in pixels; positive is downward, and the sign decides which way a
     * close slides out.
     */
    private float offset;
    /**
     * Non-null only while the release animation runs.
     */
    private ValueAnimator animator;

    public SwipeBackLayout(Context context) {
        this(context, null);
    }

    public SwipeBackLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    public void setDragDirectMode(DragDirectMode dragDirectMode) {
        this.dragDirectMode = dragDirectMode;
    }

    public void setOnSwipeBackListener(SwipeBackListener listener) {
        this.swipeBackListener = listener;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (dragDirectMode != DragDirectMode.VERTICAL || animator != null) {
            return false;
        }
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                // Raw screen coordinates are used, so child translation does not shift the
                // reference point.
                downX = ev.getRawX();
                downY = ev.getRawY();
                dragging = false;
                break;
            case MotionEvent.ACTION_MOVE:
                // A second finger means a pinch on the image, never a drag.
                if (ev.getPointerCount() > 1) {
                    return false;
                }
                float dx = ev.getRawX() - downX;
                float dy = ev.getRawY() - downY;
                // The move has to pass the slop, be steeper than it is wide, and not be scrollable
                // by a child under the finger; a downward finger (dy > 0) asks whether content can
                // still scroll toward its top.
                if (Math.abs(dy) > touchSlop && Math.abs(dy) > Math.abs(dx)
                        && !canScroll(this, dy > 0 ? -1 : 1, ev.getX(), ev.getY())) {
                    dragging = true;
                    // Resetting the origin makes the drag start at offset 0 instead of jumping by
                    // the slop distance.
                    downY = ev.getRawY();
                }
                break;
            default:
                break;
        }
        return dragging;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (dragDirectMode != DragDirectMode.VERTICAL || animator != null) {
            return false;
        }
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downX = ev.getRawX();
                downY = ev.getRawY();
                // Claiming DOWN when no child did means the following moves are delivered here.
                return true;
            case MotionEvent.ACTION_MOVE:
                // This path starts a drag when the layout itself received the DOWN, with no
                // interception step.
                if (!dragging && Math.abs(ev.getRawY() - downY) > touchSlop) {
                    dragging = true;
                    downY = ev.getRawY();
                }
                if (dragging) {
                    moveTo(ev.getRawY() - downY);
                }
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (dragging) {
                    dragging = false;
                    // CANCEL also releases, so an interrupted drag still settles back or closes.
                    release();
                }
                return true;
            default:
                return true;
        }
    }

    private float finishAnchor() {
        // A quarter of the height, at least 1 so the divisions in moveTo stay finite before
        // layout; a height of 1600 gives 400.
        return Math.max(1, getHeight() / 4f);
    }

    private void moveTo(float y) {
        offset = y;
        for (int n = 0; n < getChildCount(); n++) {
            getChildAt(n).setTranslationY(y);
        }
        if (swipeBackListener != null) {
            float abs = Math.abs(y);
            // With height 1600 and offset 200 the listener gets 0.5 and 0.125.
            swipeBackListener.onViewPositionChanged(Math.min(1f, abs / finishAnchor()),
                    Math.min(1f, abs / Math.max(1, getHeight())));
        }
    }

    private void release() {
        // With height 1600 an offset of -500 passes the 400 anchor, so the end is -1600 and the
        // content slides out upward.
        final boolean close = Math.abs(offset) >= finishAnchor();
        float end = close ? Math.signum(offset) * getHeight() : 0;
        animator = ValueAnimator.ofFloat(offset, end);
        animator.setDuration(ANIM_MS);
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                moveTo((Float) animation.getAnimatedValue());
            }
        });
        animator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                // Cleared before any finish so that, after a spring-back, touches are accepted
                // again.
                animator = null;
                if (close) {
                    Activity activity = findActivity(getContext());
                    if (activity != null) {
                        activity.finish();
                    }
                }
            }
        });
        animator.start();
    }

    /** Whether a child under (x, y) can still scroll that way (a zoomed image pans first). */
    private boolean canScroll(View v, int direction, float x, float y) {
        // The layout itself is skipped so only its descendants' scrollability counts; recursion
        // visits them.
        if (v != this && v.canScrollVertically(direction)) {
            return true;
        }
        if (v instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) v;
            // Children are checked last to first, so the one drawn on top is tested first.
            for (int n = group.getChildCount() - 1; n >= 0; n--) {
                View child = group.getChildAt(n);
                // Maps the point into the child's coordinates, allowing for the parent's scroll
                // and the child's position and translation.
                float cx = x + v.getScrollX() - child.getLeft() - child.getTranslationX();
                float cy = y + v.getScrollY() - child.getTop() - child.getTranslationY();
                if (child.getVisibility() == VISIBLE && cx >= 0 && cy >= 0
                        && cx < child.getWidth() && cy < child.getHeight()
                        && canScroll(child, direction, cx, cy)) {
                    return true;
                }
            }
        }
        return false;
    }

    private static Activity findActivity(Context context) {
        // Unwraps ContextWrapper layers until an Activity is found, or returns null if the chain
        // ends without one.
        while (context instanceof ContextWrapper) {
            if (context instanceof Activity) {
                return (Activity) context;
            }
            context = ((ContextWrapper) context).getBaseContext();
        }
        return null;
    }

    @Override
    protected void onDetachedFromWindow() {
        if (animator != null) {
            // Cancelling still runs onAnimationEnd, which clears animator and, if the release was
            // closing, finishes the activity.
            animator.cancel();
        }
        super.onDetachedFromWindow();
    }
}
