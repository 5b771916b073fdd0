/*
 * Draws progress as three pieces on one line, left to right: a reached line, the percentage text,
 * and an unreached line. The text moves along with the end of the reached line. Measuring gives
 * the view the full offered width and a height just big enough for the text or the bar, whichever
 * is taller.
 */
package com.hr.laonianshejiao.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.widget.ProgressBar;

/**
 * Horizontal progress bar drawn as a reached line, the percentage as text, and an unreached line.
 */
public class HorizontalProgressBarWithNumber extends ProgressBar {

    private static final int REACHED_COLOR = 0xFFFF0041;
    private static final int UNREACHED_COLOR = 0xFFD8D8D8;

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final float barHeight;
    private final float textOffset;

    public HorizontalProgressBarWithNumber(Context context) {
        this(context, null);
    }

    public HorizontalProgressBarWithNumber(Context context, AttributeSet attrs) {
        // The horizontal progress style is requested, but onDraw below draws everything itself.
        super(context, attrs, android.R.attr.progressBarStyleHorizontal);
        setIndeterminate(false);
        // Max is 100, so progress reads directly as a percentage unless setMax changes it.
        setMax(100);
        paint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 10, getResources().getDisplayMetrics()));
        barHeight = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 2, getResources().getDisplayMetrics());
        textOffset = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 6, getResources().getDisplayMetrics());
    }

    @Override
    protected synchronized void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = MeasureSpec.getSize(widthMeasureSpec);
        // Text height from ascent to descent, so glyphs are never clipped.
        int textHeight = (int) (paint.descent() - paint.ascent());
        int height = Math.max(textHeight, (int) barHeight) + getPaddingTop() + getPaddingBottom();
        // resolveSize honours an EXACTLY or AT_MOST height from the parent.
        setMeasuredDimension(width, resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected synchronized void onDraw(Canvas canvas) {
        float left = getPaddingLeft();
        float right = getWidth() - getPaddingRight();
        float centerY = getPaddingTop() + (getHeight() - getPaddingTop() - getPaddingBottom()) / 2f;
        // Progress is clamped to 0..max, so the line never runs backwards or past the end.
        int progress = Math.max(0, Math.min(getProgress(), getMax()));
        // Integer percent, rounded down: progress 37 of max 200 shows "18%". Math.max(1, …) avoids
        // dividing by zero when max is 0.
        String text = progress * 100 / Math.max(1, getMax()) + "%";
        float textWidth = paint.measureText(text);
        // Room for the lines is the width minus the text and a gap on each side of it.
        float available = right - left - textWidth - textOffset * 2;
        // Example: width 300, text 30, gap 12 gives available 246. Progress 50 of 100 ends the
        // reached line at 123, the text starts at 135, and the unreached line runs from 177 to
        // 300.
        float reachedEnd = left + available * progress / Math.max(1, getMax());

        paint.setStrokeWidth(barHeight);
        paint.setColor(REACHED_COLOR);
        // At 0 progress no reached line is drawn, and the text starts one gap in from the left.
        if (reachedEnd > left) {
            canvas.drawLine(left, centerY, reachedEnd, centerY, paint);
        }
        float textStart = reachedEnd + textOffset;
        // Moving the baseline down by half of (ascent + descent) centres the text on the line.
        canvas.drawText(text, textStart, centerY - (paint.descent() + paint.ascent()) / 2f, paint);
        float unreachedStart = textStart + textWidth + textOffset;
        // At 100% the text ends at right − gap, so no unreached line is drawn.
        if (unreachedStart < right) {
            paint.setColor(UNREACHED_COLOR);
            canvas.drawLine(unreachedStart, centerY, right, centerY, paint);
        }
    }
}
