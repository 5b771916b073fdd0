/*
 * Maps the three View.MeasureSpec mode constants to enum values both ways, by getModeValue and by
 * decoding a packed measure spec.
 */
package com.daltefen.ryhvideoedit;

import android.view.View;

public enum MeasureSpecMode {

    AT_MOST(View.MeasureSpec.AT_MOST),
    EXACTLY(View.MeasureSpec.EXACTLY),
    UNSPECIFIED(View.MeasureSpec.UNSPECIFIED);

    private final int mModeValue;

    MeasureSpecMode(int i) {
        this.mModeValue = i;
    }

    public int getModeValue() {
        return mModeValue;
    }

    /**
     * Reads only the mode bits of the spec and returns null when they match none of the three
     * constants.
     */
    public static MeasureSpecMode getMode(int measSpec) {
        int mode = View.MeasureSpec.getMode(measSpec);
        for (MeasureSpecMode each : MeasureSpecMode.values()) {
            if (each.getModeValue() == mode) {
                return each;
            }
        }
        return null;
    }

}
