/*
 * Bottom-sheet dialog that, once created, resizes its window to full width and, when the screen
 * height reads as nonzero, to full height too. getScreenHeight returns the default display height
 * in pixels through WindowManager and can also be called on its own.
 */
package com.hr.laonianshejiao.widget;

import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Point;
import android.os.Bundle;
import android.view.WindowManager;

import androidx.annotation.NonNull;

import com.google.android.material.bottomsheet.BottomSheetDialog;

public class MyBottomSheetDialog extends BottomSheetDialog {

    public MyBottomSheetDialog(@NonNull Context context) {
        super(context);
    }

    public MyBottomSheetDialog(@NonNull Context context, int theme) {
        super(context, theme);
    }

    protected MyBottomSheetDialog(@NonNull Context context, boolean cancelable, DialogInterface.OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        int mHight = getScreenHeight(getContext());
        // -1 is MATCH_PARENT, and the measured height is only tested against zero: any real height
        // becomes -1, while a zero reading leaves a height of 0.
        if (mHight != 0) {
            mHight = -1;
        }
        getWindow().setLayout(-1, mHight);//注意修改高度
    }

    public static int getScreenHeight(@NonNull Context context) {
        WindowManager windowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        Point point = new Point();
        windowManager.getDefaultDisplay().getSize(point);
        return point.y;
    }

}
