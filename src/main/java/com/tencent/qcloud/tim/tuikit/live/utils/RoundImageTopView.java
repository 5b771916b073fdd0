/*
 * Image view that clips its drawing to a rectangle rounded only at its two top corners.
 */
package com.tencent.qcloud.tim.tuikit.live.utils;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;

import com.tencent.qcloud.tim.tuikit.live.LiveApplication;

public class RoundImageTopView extends AppCompatImageView {

    /**
     * Eight radii as x,y pairs per corner, clockwise from top-left: both top corners get 5dp, both
     * bottom corners stay square.
     */
    private float[] radii = new float[]{ LiveApplication.dp2px(5),
            LiveApplication.dp2px(5), LiveApplication.dp2px(5),
            LiveApplication.dp2px(5),  0, 0, 0, 0};

    public RoundImageTopView(Context context) {
        super(context);
    }

    public RoundImageTopView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public RoundImageTopView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }


    //onMeasure用于计算视图尺寸。在有些情况下需要多次测量才能确定最终宽高、最耗时的View绘制流程。
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Takes the measure spec sizes as given, so the view fills what the parent offers instead
        // of sizing to its image.
        setMeasuredDimension(View.MeasureSpec.getSize(widthMeasureSpec), View.MeasureSpec.getSize(heightMeasureSpec));
    }

    /**
     * 先于系统设置图片的过程
     */
    @Override
    protected void onDraw(Canvas canvas) {
        // The path is rebuilt each draw so the clip follows the current size, and it is applied
        // before super.onDraw so the image is painted inside it.
        Path path = new Path();
        int w = getWidth();
        int h = getHeight();
        //向path中添加圆角矩形，radii数组定义圆角矩形的四个圆角的x,y半径，radii长度必须为8
        path.addRoundRect(new RectF(0, 0, w, h), radii, Path.Direction.CW);
        //设置显示区域为圆角矩形
        canvas.clipPath(path);
        super.onDraw(canvas);
    }
}
