package com.hr.laonianshejiao.utils;

import android.app.Activity;

/**
 * The keyboard listener of the comment screens, also offered as one static call.
 */
public class SoftKeyBoardListener extends com.hr.laonianshejiao.ui.pinglun.listener.SoftKeyBoardListener {

    public SoftKeyBoardListener(Activity activity, OnSoftKeyBoardChangeListener listener) {
        super(activity, listener);
    }

    public static void setListener(Activity activity, OnSoftKeyBoardChangeListener listener) {
        // The created instance is dropped; only what its constructor sets up remains.
        new SoftKeyBoardListener(activity, listener);
    }
}
