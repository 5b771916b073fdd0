/*
 * Builds a date picker in code, with a button bar over a row of WheelPicker wheels, plus hour and
 * minute wheels when withTime is set. setHandler must run before show, because show and the wheel
 * mappings read the start calendar parsed there. Wheel positions map to values by offset: the year
 * position is added to the start year, the month position is the zero-based Calendar month, and
 * the day position is the day minus one. Changing the year or month rebuilds the day wheel so its
 * length matches that month.
 */
package com.hr.laonianshejiao.widget;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.aigestudio.wheelpicker.WheelPicker;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;

/**
 * Date picker panel: year, month and day wheels under a 取消/确定 bar. 确定 hands the chosen date to the
 * ResultHandler as text ("yyyy年MM月dd日") and as milliseconds at 00:00 of that day; 取消 hands over "0" and 0.
 */
public class TimeSelector extends LinearLayout {

    public interface ResultHandler {
        void handle(String time, long mill);
    }

    /**
     * Used both to parse the bounds given to setHandler and, with time wheels, to format the
     * result.
     */
    private static final String RANGE_PATTERN = "yyyy年MM月dd日 HH:mm";

    /**
     * Only the protected constructor can set this to true; the public ones pass false.
     */
    private final boolean withTime;
    private final WheelPicker yearWheel;
    private final WheelPicker monthWheel;
    private final WheelPicker dayWheel;
    /**
     * Null unless withTime; the same holds for minuteWheel.
     */
    private WheelPicker hourWheel;
    private WheelPicker minuteWheel;
    private ResultHandler handler;
    private Calendar start;
    private Calendar end;

    public TimeSelector(Context context) {
        this(context, null);
    }

    public TimeSelector(Context context, AttributeSet attrs) {
        this(context, attrs, false);
    }

    protected TimeSelector(Context context, AttributeSet attrs, boolean withTime) {
        super(context, attrs);
        this.withTime = withTime;
        setOrientation(VERTICAL);
        setBackgroundColor(Color.WHITE);

        LinearLayout bar = new LinearLayout(context);
        bar.setOrientation(HORIZONTAL);
        TextView cancel = barButton("取消", 0xFF666666);
        TextView ok = barButton("确定", 0xFFFF0041);
        View gap = new View(context);
        bar.addView(cancel);
        // The gap takes all spare width (weight 1), pushing the two buttons to opposite ends.
        bar.addView(gap, new LayoutParams(0, 1, 1));
        bar.addView(ok);
        addView(bar, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));

        LinearLayout wheels = new LinearLayout(context);
        wheels.setOrientation(HORIZONTAL);
        yearWheel = addWheel(wheels);
        monthWheel = addWheel(wheels);
        dayWheel = addWheel(wheels);
        if (withTime) {
            hourWheel = addWheel(wheels);
            minuteWheel = addWheel(wheels);
        }
        addView(wheels, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));

        // Only year and month change the number of days, so the day wheel gets no listener.
        WheelPicker.OnItemSelectedListener refreshDays = new WheelPicker.OnItemSelectedListener() {
            @Override
            public void onItemSelected(WheelPicker picker, Object data, int position) {
                fillDays();
            }
        };
        yearWheel.setOnItemSelectedListener(refreshDays);
        monthWheel.setOnItemSelectedListener(refreshDays);

        cancel.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (handler != null) {
                    // Neither button changes the panel's visibility; the handler receives the
                    // result and decides what happens next.
                    handler.handle("0", 0);
                }
            }
        });
        ok.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (handler != null) {
                    Calendar chosen = selected();
                    String pattern = withTime ? RANGE_PATTERN : "yyyy年MM月dd日";
                    // The milliseconds come from a Calendar in the device's default time zone.
                    handler.handle(new SimpleDateFormat(pattern, Locale.CHINA).format(chosen.getTime()), chosen.getTimeInMillis());
                }
            }
        });
    }

    /** startDate and endDate are in the form "1900年01月01日 00:00"; only their years bound the year wheel. */
    public void setHandler(ResultHandler handler, String startDate, String endDate) {
        this.handler = handler;
        // parse throws IllegalArgumentException carrying the text if it does not match
        // RANGE_PATTERN.
        start = parse(startDate);
        end = parse(endDate);
    }

    /** Fills the wheels, selects the current time and makes the panel visible. */
    public void show() {
        Calendar now = Calendar.getInstance();
        int firstYear = start.get(Calendar.YEAR);
        int lastYear = end.get(Calendar.YEAR);
        yearWheel.setData(numbers(firstYear, lastYear, "年"));
        monthWheel.setData(numbers(1, 12, "月"));
        // The current year is clamped to the range; for a range of 1900 to 2030 and a current year
        // of 2024 the position is 124, and a year before 1900 gives 0.
        yearWheel.setSelectedItemPosition(Math.max(0, Math.min(now.get(Calendar.YEAR), lastYear) - firstYear));
        monthWheel.setSelectedItemPosition(now.get(Calendar.MONTH));
        // The month must be selected before fillDays so that the day count fits the current month;
        // the day is then selected in the rebuilt list.
        fillDays();
        dayWheel.setSelectedItemPosition(now.get(Calendar.DAY_OF_MONTH) - 1);
        if (withTime) {
            hourWheel.setData(numbers(0, 23, "时"));
            minuteWheel.setData(numbers(0, 59, "分"));
            hourWheel.setSelectedItemPosition(now.get(Calendar.HOUR_OF_DAY));
            minuteWheel.setSelectedItemPosition(now.get(Calendar.MINUTE));
        }
        setVisibility(VISIBLE);
    }

    private void fillDays() {
        Calendar month = Calendar.getInstance();
        // clear() zeroes the time fields, and day 1 keeps set() from rolling into the next month,
        // as it would from a 31st.
        month.clear();
        month.set(start.get(Calendar.YEAR) + yearWheel.getCurrentItemPosition(), monthWheel.getCurrentItemPosition(), 1);
        // For year 2024 and month position 1 (February) this is 29.
        int days = month.getActualMaximum(Calendar.DAY_OF_MONTH);
        // The old position is read before setData and then clamped, so a 31st (position 30)
        // becomes the 30th (position 29) when April is chosen.
        int day = dayWheel.getCurrentItemPosition();
        dayWheel.setData(numbers(1, days, "日"));
        dayWheel.setSelectedItemPosition(Math.min(day, days - 1));
    }

    private Calendar selected() {
        Calendar chosen = Calendar.getInstance();
        // clear() leaves hour and minute at zero, so without time wheels the milliseconds are
        // midnight of the chosen day.
        chosen.clear();
        chosen.set(start.get(Calendar.YEAR) + yearWheel.getCurrentItemPosition(), monthWheel.getCurrentItemPosition(),
                dayWheel.getCurrentItemPosition() + 1);
        if (withTime) {
            chosen.set(Calendar.HOUR_OF_DAY, hourWheel.getCurrentItemPosition());
            chosen.set(Calendar.MINUTE, minuteWheel.getCurrentItemPosition());
        }
        return chosen;
    }

    private static List<String> numbers(int from, int to, String unit) {
        List<String> list = new ArrayList<>();
        for (int i = from; i <= to; i++) {
            // Single digits get a leading zero, so 5 with unit 月 becomes "05月".
            list.add((i < 10 ? "0" + i : String.valueOf(i)) + unit);
        }
        return list;
    }

    private static Calendar parse(String date) {
        Calendar calendar = Calendar.getInstance();
        try {
            calendar.setTime(new SimpleDateFormat(RANGE_PATTERN, Locale.CHINA).parse(date));
        } catch (ParseException e) {
            throw new IllegalArgumentException(date, e);
        }
        return calendar;
    }

    private WheelPicker addWheel(LinearLayout parent) {
        WheelPicker wheel = new WheelPicker(getContext());
        // Every wheel has weight 1, so the wheels share the row width equally.
        parent.addView(wheel, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        return wheel;
    }

    private TextView barButton(String text, int color) {
        TextView button = new TextView(getContext());
        // 15 dp converted to pixels for the current screen.
        int padding = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 15, getResources().getDisplayMetrics());
        button.setPadding(padding, padding, padding, padding);
        button.setGravity(Gravity.CENTER);
        button.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        button.setTextColor(color);
        button.setText(text);
        return button;
    }
}
