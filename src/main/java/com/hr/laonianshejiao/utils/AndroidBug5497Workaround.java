package com.hr.laonianshejiao.utils;

import android.graphics.Rect;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;

/**
 * In a full-screen window adjustResize does not shrink the content when the keyboard opens. This
 * watches the visible part of the window and sizes the content's child to it while the keyboard is
 * up, and back to match_parent when it closes.
 */
public class AndroidBug5497Workaround {
    private final View mContent;
    private final View mChild;
    private int mLastUsableHeight = -1;

    /**
     * No reference is returned; the listener on the child's view tree keeps the instance alive.
     */
    public static void assistActivity(View content) {
        new AndroidBug5497Workaround(content);
    }

    private AndroidBug5497Workaround(View content) {
        mContent = content;
        // content must be a ViewGroup with at least one child, or this line or the next throws.
        mChild = ((ViewGroup) content).getChildAt(0);
        mChild.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                resizeChild();
            }
        });
    }

    private void resizeChild() {
        Rect visible = new Rect();
        mChild.getWindowVisibleDisplayFrame(visible);
        int[] location = new int[2];
        mContent.getLocationOnScreen(location);
        // Height from the content's top on screen down to the bottom of the visible frame, e.g.
        // 1200 − 80 = 1120.
        int usableHeight = visible.bottom - location[1];
        // requestLayout() below fires another global layout, so without this check every layout
        // would trigger a new one.
        if (usableHeight == mLastUsableHeight) {
            return;
        }
        mLastUsableHeight = usableHeight;
        int rootHeight = mChild.getRootView().getHeight();
        ViewGroup.LayoutParams params = mChild.getLayoutParams();
        // More than a quarter of the window hidden at the bottom means the keyboard is showing.
        if (rootHeight - visible.bottom > rootHeight / 4) {
            // With a 2000 px root, more than 500 px hidden counts as the keyboard, and the child
            // shrinks to the usable height.
            params.height = usableHeight;
        } else {
            params.height = ViewGroup.LayoutParams.MATCH_PARENT;
        }
        mChild.requestLayout();
    }
}
