/*
 * Pager title that keeps the library's colour fade between normal and selected states and adds
 * scaling: it grows to full size as it is entered and shrinks to mMinScale as it is left.
 */
package com.hr.laonianshejiao.widget;

import android.content.Context;

import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.ColorTransitionPagerTitleView;

public class MyClipPagerTitleView extends ColorTransitionPagerTitleView {
    private float mMinScale = 0.75f;

    public MyClipPagerTitleView(Context context) {
        super(context);
    }

    @Override
    public void onEnter(int index, int totalCount, float enterPercent, boolean leftToRight) {
        super.onEnter(index, totalCount, enterPercent, leftToRight);
        // Linear in enterPercent: with mMinScale 0.75, half entered gives 0.875 and fully entered
        // gives 1.0.
        setScaleX(mMinScale + (1.0f - mMinScale) * enterPercent);
        setScaleY(mMinScale + (1.0f - mMinScale) * enterPercent);
    }

    @Override
    public void onLeave(int index, int totalCount, float leavePercent, boolean leftToRight) {
        super.onLeave(index, totalCount, leavePercent, leftToRight);
        // The mirror of onEnter: 0 left keeps scale 1.0, fully left reaches mMinScale.
        setScaleX(1.0f + (mMinScale - 1.0f) * leavePercent);
        setScaleY(1.0f + (mMinScale - 1.0f) * leavePercent);
    }

    public float getMinScale() {
        return mMinScale;
    }

    public void setMinScale(float minScale) {
        // A new value shows only on the next onEnter or onLeave call; the current scale is not
        // reapplied here.
        mMinScale = minScale;
    }
}
