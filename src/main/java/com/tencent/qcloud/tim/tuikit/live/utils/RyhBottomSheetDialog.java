package com.tencent.qcloud.tim.tuikit.live.utils;

import android.content.Context;

import com.google.android.material.bottomsheet.BottomSheetDialog;

/**
 * Base of the live room's bottom panels (recharge, courses).
 */
public class RyhBottomSheetDialog extends BottomSheetDialog {

    /**
     * The theme is passed straight through to BottomSheetDialog.
     */
    public RyhBottomSheetDialog(Context context, int theme) {
        super(context, theme);
    }
}
