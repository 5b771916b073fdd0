// Stand-in for MagicIndicator: a rounded line at the bottom that slides under the selected title.
package net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators;

import android.animation.ArgbEvaluator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.util.TypedValue;
import android.view.View;

import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;

import java.util.ArrayList;
import java.util.List;

public class LinePagerIndicator extends View implements IPagerIndicator {

    /** The line has the width set by setLineWidth; any other mode makes it as wide as the title. */
    public static final int MODE_EXACTLY = 1;

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF line = new RectF();
    private final ArgbEvaluator argbEvaluator = new ArgbEvaluator();
    private List<Rect> titleBounds = new ArrayList<>();
    private int[] colors = {0xFFFFFFFF};

    private int mode;
    private float lineWidth;
    private float lineHeight;
    private float roundRadius;
    private int lastPosition;
    private float lastOffset;

    public LinePagerIndicator(Context context) {
        super(context);
        paint.setStyle(Paint.Style.FILL);
        lineHeight = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 3, getResources().getDisplayMetrics());
        lineWidth = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 10, getResources().getDisplayMetrics());
    }

    public void setMode(int mode) {
        this.mode = mode;
        update();
    }

    public void setLineWidth(float lineWidth) {
        this.lineWidth = lineWidth;
        update();
    }

    public void setLineHeight(float lineHeight) {
        this.lineHeight = lineHeight;
        update();
    }

    public void setRoundRadius(float roundRadius) {
        this.roundRadius = roundRadius;
        invalidate();
    }

    /** With several colours, page i uses colors[i % n] and the colour blends while scrolling. */
    public void setColors(int... colors) {
        this.colors = colors.length == 0 ? new int[]{0xFFFFFFFF} : colors;
        update();
    }

    @Override
    public void onPositionDataProvide(List<Rect> titleBounds) {
        this.titleBounds = titleBounds;
        update();
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        lastPosition = position;
        lastOffset = positionOffset;
        update();
    }

    @Override
    public void onPageSelected(int position) {
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }

    private void update() {
        int count = titleBounds.size();
        if (count == 0) {
            line.setEmpty();
            invalidate();
            return;
        }
        Rect current = titleBounds.get(Math.min(Math.max(lastPosition, 0), count - 1));
        Rect next = titleBounds.get(Math.min(Math.max(lastPosition + 1, 0), count - 1));
        float currentLeft = lineLeft(current);
        float nextLeft = lineLeft(next);
        float currentRight = lineRight(current);
        float nextRight = lineRight(next);
        line.left = currentLeft + (nextLeft - currentLeft) * lastOffset;
        line.right = currentRight + (nextRight - currentRight) * lastOffset;
        line.bottom = getHeight();
        line.top = line.bottom - lineHeight;
        if (colors.length > 1) {
            int from = colors[Math.abs(lastPosition) % colors.length];
            int to = colors[Math.abs(lastPosition + 1) % colors.length];
            paint.setColor((Integer) argbEvaluator.evaluate(lastOffset, from, to));
        } else {
            paint.setColor(colors[0]);
        }
        invalidate();
    }

    private float lineLeft(Rect title) {
        // In this stub MODE_EXACTLY is 1 and every other mode spans the whole title rect. In the
        // library MODE_EXACTLY is 2, 1 is MODE_WRAP_CONTENT, which spans only the title's content,
        // and 0 is MODE_MATCH_EDGE.
        return mode == MODE_EXACTLY ? title.centerX() - lineWidth / 2 : title.left;
    }

    private float lineRight(Rect title) {
        return mode == MODE_EXACTLY ? title.centerX() + lineWidth / 2 : title.right;
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        update();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (!line.isEmpty()) {
            canvas.drawRoundRect(line, roundRadius, roundRadius, paint);
        }
    }
}
