/*
 * Caps its measured height at half the display height, so short lists wrap their content and long
 * lists scroll inside the cap.
 */
package com.hr.laonianshejiao.widget;

import android.content.Context;
import android.util.AttributeSet;

import androidx.recyclerview.widget.RecyclerView;

/**
 * RecyclerView that is never taller than half the screen; longer lists scroll inside it.
 */
public class MaxHeightRecyclerView extends RecyclerView {

    public MaxHeightRecyclerView(Context context) {
        super(context);
    }

    public MaxHeightRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onMeasure(int widthSpec, int heightSpec) {
        // Half the display height in pixels, e.g. 1000 on a 2000 px tall screen.
        int maxHeight = getResources().getDisplayMetrics().heightPixels / 2;
        int size = MeasureSpec.getSize(heightSpec);
        // An UNSPECIFIED height, or one larger than the cap, becomes AT_MOST the cap: an EXACTLY
        // 1500 becomes AT_MOST 1000. A smaller spec such as EXACTLY 600 is kept as it is.
        if (MeasureSpec.getMode(heightSpec) == MeasureSpec.UNSPECIFIED || size > maxHeight) {
            heightSpec = MeasureSpec.makeMeasureSpec(maxHeight, MeasureSpec.AT_MOST);
        }
        super.onMeasure(widthSpec, heightSpec);
    }
}
