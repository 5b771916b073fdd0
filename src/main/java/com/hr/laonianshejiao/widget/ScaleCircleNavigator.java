/*
 * Draws a row of dots for a MagicIndicator and redraws them as the pager scrolls. onPageScrolled
 * stores the current page and scroll offset, and onDraw turns these into a selection fraction per
 * dot that blends both radius and colour. When a finger lifts on the view, the dot whose centre is
 * horizontally nearest is reported to the click listener. setCircleCount only stores the count, so
 * call notifyDataSetChanged after it to re-measure and redraw.
 */
package com.hr.laonianshejiao.widget;

import android.animation.ArgbEvaluator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.view.MotionEvent;
import android.view.View;

import net.lucode.hackware.magicindicator.abs.IPagerNavigator;

/**
 * Row of dots for a MagicIndicator; the selected dot is larger and coloured, and size and colour follow the
 * pager while it scrolls. Tapping a dot reports its index.
 */
public class ScaleCircleNavigator extends View implements IPagerNavigator {

    public interface OnCircleClickListener {
        void onClick(int index);
    }

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final ArgbEvaluator argbEvaluator = new ArgbEvaluator();
    private final float minRadius;
    private final float maxRadius;
    private final float spacing;
    private int circleCount;
    private int normalCircleColor = Color.LTGRAY;
    private int selectedCircleColor = Color.GRAY;
    private int currentIndex;
    private float offset;
    private OnCircleClickListener circleClickListener;

    public ScaleCircleNavigator(Context context) {
        super(context);
        // Sizes are given in dp and converted to pixels; at density 2 the radii are 6 and 8 px and
        // the spacing is 16 px.
        float density = context.getResources().getDisplayMetrics().density;
        minRadius = 3 * density;
        maxRadius = 4 * density;
        spacing = 8 * density;
    }

    public void setCircleCount(int circleCount) {
        this.circleCount = circleCount;
    }

    public void setNormalCircleColor(int normalCircleColor) {
        this.normalCircleColor = normalCircleColor;
        invalidate();
    }

    public void setSelectedCircleColor(int selectedCircleColor) {
        this.selectedCircleColor = selectedCircleColor;
        invalidate();
    }

    public void setCircleClickListener(OnCircleClickListener circleClickListener) {
        this.circleClickListener = circleClickListener;
    }

    /**
     * Centres the row in the full view width, ignoring padding; with 3 dots, maxRadius 8, spacing
     * 16 and width 200: total 80, start 60, centres 68, 100 and 132.
     */
    private float circleX(int index) {
        float total = circleCount * maxRadius * 2 + (circleCount - 1) * spacing;
        float start = (getWidth() - total) / 2f;
        return start + maxRadius + index * (maxRadius * 2 + spacing);
    }

    /** 1 for the selected dot, 0 for the others, in between for the two dots involved in a scroll. */
    private float selection(int index) {
        // With currentIndex 2 and offset 0.3, dot 2 gets 0.7 and dot 3 gets 0.3; on the last page
        // the second case names an index past the last dot, so nothing is drawn for it.
        if (index == currentIndex) {
            return 1f - offset;
        }
        if (index == currentIndex + 1) {
            return offset;
        }
        return 0f;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Math.max keeps zero dots at zero width plus padding instead of a negative spacing term.
        int width = (int) (circleCount * maxRadius * 2 + Math.max(0, circleCount - 1) * spacing) + getPaddingLeft() + getPaddingRight();
        int height = (int) (maxRadius * 2) + getPaddingTop() + getPaddingBottom();
        setMeasuredDimension(resolveSize(width, widthMeasureSpec), resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float centerY = getHeight() / 2f;
        for (int i = 0; i < circleCount; i++) {
            float fraction = selection(i);
            // The fraction blends each ARGB channel: 0 gives the normal colour, 1 the selected
            // colour.
            paint.setColor((Integer) argbEvaluator.evaluate(fraction, normalCircleColor, selectedCircleColor));
            // The radius grows linearly from minRadius at fraction 0 to maxRadius at fraction 1.
            canvas.drawCircle(circleX(i), centerY, minRadius + (maxRadius - minRadius) * fraction, paint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Without a listener or dots, touches get the plain View handling.
        if (circleClickListener == null || circleCount == 0) {
            return super.onTouchEvent(event);
        }
        // Only the lift reports a tap; returning true for every event also claims the DOWN, which
        // is what makes the UP arrive here.
        if (event.getAction() == MotionEvent.ACTION_UP) {
            int nearest = 0;
            for (int i = 1; i < circleCount; i++) {
                // The strict comparison keeps the lower index when a touch is exactly between two
                // dots.
                if (Math.abs(event.getX() - circleX(i)) < Math.abs(event.getX() - circleX(nearest))) {
                    nearest = i;
                }
            }
            circleClickListener.onClick(nearest);
        }
        return true;
    }

    @Override
    public void onAttachToMagicIndicator() {
    }

    @Override
    public void onDetachFromMagicIndicator() {
    }

    @Override
    public void notifyDataSetChanged() {
        // requestLayout is needed because the measured width depends on circleCount.
        requestLayout();
        invalidate();
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        // position is the page on the left of the scroll and positionOffset runs 0 to 1 toward the
        // next page.
        currentIndex = position;
        offset = positionOffset;
        invalidate();
    }

    @Override
    public void onPageSelected(int position) {
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }
}
