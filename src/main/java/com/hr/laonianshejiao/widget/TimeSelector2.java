package com.hr.laonianshejiao.widget;

import android.content.Context;
import android.util.AttributeSet;

/**
 * TimeSelector with hour and minute wheels as well; the text handed to the ResultHandler is
 * "yyyy年MM月dd日 HH:mm" and the milliseconds are that minute.
 */
public class TimeSelector2 extends TimeSelector {

    public TimeSelector2(Context context) {
        this(context, null);
    }

    public TimeSelector2(Context context, AttributeSet attrs) {
        // true adds the hour and minute wheels and switches the output to RANGE_PATTERN.
        super(context, attrs, true);
    }
}
