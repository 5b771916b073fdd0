package com.hr.laonianshejiao.ui.pinglun.listener;

import android.app.Activity;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewTreeObserver;

/**
 * Watches the visible height of an activity's window and reports the soft keyboard opening and
 * closing, with the keyboard height in pixels.
 */
public class SoftKeyBoardListener {

    // A height change smaller than this is taken as a bar or layout change, not the keyboard.
    private static final int MIN_KEYBOARD_HEIGHT = 200;

    private final View rootView;
    private int visibleHeight;
    private OnSoftKeyBoardChangeListener onSoftKeyBoardChangeListener;

    private final ViewTreeObserver.OnGlobalLayoutListener layoutListener = new ViewTreeObserver.OnGlobalLayoutListener() {
        @Override
        public void onGlobalLayout() {
            Rect r = new Rect();
            rootView.getWindowVisibleDisplayFrame(r);
            int height = r.height();
            // The first layout only records the baseline height and reports nothing.
            if (visibleHeight == 0) {
                visibleHeight = height;
                return;
            }
            // Example: baseline 1920, keyboard opens to 1100, diff 820, so keyBoardShow(820) fires
            // and the baseline becomes 1100. Returning to 1920 then gives keyBoardHide(820).
            int diff = visibleHeight - height;
            // Changes of 200 px or less report nothing and leave the baseline as it was.
            if (diff > MIN_KEYBOARD_HEIGHT) {
                visibleHeight = height;
                if (onSoftKeyBoardChangeListener != null) {
                    onSoftKeyBoardChangeListener.keyBoardShow(diff);
                }
            } else if (-diff > MIN_KEYBOARD_HEIGHT) {
                visibleHeight = height;
                if (onSoftKeyBoardChangeListener != null) {
                    onSoftKeyBoardChangeListener.keyBoardHide(-diff);
                }
            }
        }
    };

    public SoftKeyBoardListener(Activity activity, OnSoftKeyBoardChangeListener listener) {
        // The decor view's tree observer sees every layout pass of the window.
        rootView = activity.getWindow().getDecorView();
        setOnSoftKeyBoardChangeListener(listener);
    }

    /** A null listener also stops watching the window. */
    public void setOnSoftKeyBoardChangeListener(OnSoftKeyBoardChangeListener listener) {
        // Removing first keeps at most one registration when the listener is set repeatedly.
        rootView.getViewTreeObserver().removeOnGlobalLayoutListener(layoutListener);
        onSoftKeyBoardChangeListener = listener;
        if (listener != null) {
            rootView.getViewTreeObserver().addOnGlobalLayoutListener(layoutListener);
        }
    }

    public interface OnSoftKeyBoardChangeListener {
        void keyBoardShow(int height);

        void keyBoardHide(int height);
    }
}
