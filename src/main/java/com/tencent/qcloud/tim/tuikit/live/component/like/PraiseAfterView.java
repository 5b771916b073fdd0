/*
 * Floating like-icon layer: each addImageView call adds an icon showing one of 17 drawables at
 * random, then runs a scale animation and a cubic Bézier path animation side by side for 4
 * seconds. The path starts near the bottom-right of the measured area, bends through two random
 * control points in the top quarter and ends at a random spot near the top, while alpha falls to
 * zero; when the path ends the icon is removed. onMeasure supplies the width and height every
 * random point depends on, and isZhuabo picks the starting scale of icons added after it is set.
 */
package com.tencent.qcloud.tim.tuikit.live.component.like;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.TypeEvaluator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.PointF;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.util.Log;
import android.view.View;
import android.view.animation.LinearInterpolator;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.core.content.ContextCompat;

import com.tencent.qcloud.tim.tuikit.live.LiveApplication;
import com.tencent.qcloud.tim.tuikit.live.R;

import java.util.ArrayList;
import java.util.List;

public class PraiseAfterView extends RelativeLayout {
    /**
     * Filled in init with icon_dianzan1 to icon_dianzan17 in order; its length sets the random
     * range in addImageView.
     */
    private Drawable[] drawables = new Drawable[17];
    private int screenWidth;
    private int screenHeight;
    private LayoutParams layoutParams;
    List<Float> fangdaList = new ArrayList<>();
    /**
     * True starts each new icon at scale 0.2, false at 0.5.
     */
    private boolean isZhuabo=false;

    public PraiseAfterView(Context context) {
        super(context);
        init();
    }

    public PraiseAfterView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    private void init() {

        fangdaList.add(1.0f);
        fangdaList.add(1.5f);

        drawables[0] = ContextCompat.getDrawable(getContext(), R.drawable.icon_dianzan1);
        drawables[1] = ContextCompat.getDrawable(getContext(), R.drawable.icon_dianzan2);
        drawables[2] = ContextCompat.getDrawable(getContext(), R.drawable.icon_dianzan3);
        drawables[3] = ContextCompat.getDrawable(getContext(), R.drawable.icon_dianzan4);
        drawables[4] = ContextCompat.getDrawable(getContext(), R.drawable.icon_dianzan5);
        drawables[5] = ContextCompat.getDrawable(getContext(), R.drawable.icon_dianzan6);
        drawables[6] = ContextCompat.getDrawable(getContext(), R.drawable.icon_dianzan7);
        drawables[7] = ContextCompat.getDrawable(getContext(), R.drawable.icon_dianzan8);
        drawables[8] = ContextCompat.getDrawable(getContext(), R.drawable.icon_dianzan9);
        drawables[9] = ContextCompat.getDrawable(getContext(), R.drawable.icon_dianzan10);
        drawables[10] = ContextCompat.getDrawable(getContext(), R.drawable.icon_dianzan11);
        drawables[11] = ContextCompat.getDrawable(getContext(), R.drawable.icon_dianzan12);
        drawables[12] = ContextCompat.getDrawable(getContext(), R.drawable.icon_dianzan13);
        drawables[13] = ContextCompat.getDrawable(getContext(), R.drawable.icon_dianzan14);
        drawables[14] = ContextCompat.getDrawable(getContext(), R.drawable.icon_dianzan15);
        drawables[15] = ContextCompat.getDrawable(getContext(), R.drawable.icon_dianzan16);
        drawables[16] = ContextCompat.getDrawable(getContext(), R.drawable.icon_dianzan17);


        // One dp2px(30)-square, bottom-centred params object shared by every icon; it fixes the
        // size, while the path animator later moves each icon with setX and setY.
        layoutParams = new LayoutParams(LiveApplication.dp2px(30), LiveApplication.dp2px(30));
        layoutParams.addRule(RelativeLayout.CENTER_HORIZONTAL, RelativeLayout.TRUE);
        layoutParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM, RelativeLayout.TRUE);
    }

    /**
     * 动态添加ImageView
     */
    public void addImageView() {
        // Math.random() is below 1, so the drawable index is 0 to 16 and never runs past the
        // array.
        ImageView img = new ImageView(getContext());
        //设置随机选择drawable
        img.setImageDrawable(drawables[(int) (Math.random() * drawables.length)]);
        Log.i("ssssssssssss", "" + drawables[(int) (Math.random() * drawables.length)]);
        //设置参数，下方水平居中
        img.setLayoutParams(layoutParams);

        // Each heart is removed again when its path animation ends.
        addView(img);

        //设置属性动画
        setAnim(img).start();
        //设置贝塞尔曲线动画
        getBezierValueAnimator(img).start();
    }

    /**
     * 属性动画， 组合动画
     *
     * @param target
     * @return
     */
    private AnimatorSet setAnim(View target) {
        AnimatorSet set = new AnimatorSet();

        Float floatval = fangdaList.get((int) (Math.random()*fangdaList.size()));

        Float iniX = 0.2f;
        Float endX = 1.0f;

        // Both branches end at full size; if dp2px(30) is 90 px, a non-zhuabo icon grows from 45
        // to 90 px and a zhuabo one from 18 px.
        if(isZhuabo){
            iniX = 0.2f;
            endX = 1.0f;
        }else {
            iniX =0.5f;
            endX = 1.0f;

        }


        ObjectAnimator s = ObjectAnimator.ofFloat(target, View.SCALE_X, iniX,endX);
        ObjectAnimator ss = ObjectAnimator.ofFloat(target, View.SCALE_Y, iniX, endX);
        // Matches the 4000 ms path duration so growth and the fade finish together.
        set.setDuration(4000);
        set.setInterpolator(new LinearInterpolator());
        set.playTogether(s, ss);
        set.setTarget(target);
        return set;
    }


    /**
     * 贝塞尔曲线
     *
     * @param target
     * @return
     */
    private ValueAnimator getBezierValueAnimator(View target) {
        //初始化两个控制的位置及结束位置
        BezierEvaluator evaluator = new BezierEvaluator(getPointF(), getPointF());
        // End point: x anywhere in the left two thirds of the width, y within 50 px of the top.
        PointF f2 = new PointF();
        f2.x = (float) (Math.random() * screenWidth * 2 / 3);
        f2.y = (float) (Math.random() * 50);

        // Start point, taken as the icon's top-left corner, is dp2px(59) in from the right edge
        // and dp2px(55) up from the bottom of the measured area.
        ValueAnimator animator = ValueAnimator.ofObject(evaluator, new PointF(screenWidth - LiveApplication.dp2px(59), screenHeight - LiveApplication.dp2px(55)), f2);
        animator.addUpdateListener(new BezierListener(target));
        animator.setTarget(target);
        // No interpolator is set here, so the path uses the ValueAnimator default of
        // accelerate-then-decelerate while the scale stays linear.
        animator.setDuration(4000);
        animator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                // onAnimationEnd also runs after a cancel, so a cancelled icon is removed as well.
                removeView(target);
            }
        });
        return animator;
    }


    /**
     * 界面大小变化这里获取
     *
     * @param widthMeasureSpec
     * @param heightMeasureSpec
     */
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);

        // Every random point is scaled by these sizes; before the first measure pass both are 0,
        // so control and end points collapse to the top-left and the start becomes (-dp2px(59),
        // -dp2px(55)).
        screenWidth = getMeasuredWidth();
        screenHeight = getMeasuredHeight();

    }


    private class BezierListener implements ValueAnimator.AnimatorUpdateListener {
        private View target;

        public BezierListener(View target) {
            this.target = target;
        }

        @Override
        public void onAnimationUpdate(ValueAnimator animation) {
            //实时获取贝塞尔上的坐标点，不断赋值，我们的View也会不断被放置到新的坐标位置
            PointF pointF = (PointF) animation.getAnimatedValue();
            // setX and setY place the view's left and top edges, so the curve traces the icon's
            // corner, not its centre; with alpha at 1 minus the fraction, a fraction of 0.25
            // leaves it 75% opaque.
            target.setX(pointF.x);
            target.setY(pointF.y);
            //用时间比设置透明度,就不需要再写透明渐变动画
            target.setAlpha(1 - animation.getAnimatedFraction());

        }
    }

    /**
     * Cubic Bézier evaluator whose two control points are fixed at construction, while start and
     * end come from the animator's values.
     */
    public class BezierEvaluator implements TypeEvaluator<PointF> {

        private PointF pointF1;
        private PointF pointF2;

        public BezierEvaluator(PointF pointF1, PointF pointF2) {
            this.pointF1 = pointF1;
            this.pointF2 = pointF2;
        }

        @Override
        public PointF evaluate(float time, PointF startValue, PointF endValue) {
            //根据贝塞尔曲线公式计算中相应的点
            float timeLeft = 1.0f - time;
            PointF point = new PointF();
            // These Bernstein weights always sum to 1; at time 0 only the start counts, at time 1
            // only the end, and at 0.5 they are 0.125, 0.375, 0.375 and 0.125.
            float f = timeLeft * timeLeft * timeLeft;
            float f1 = 3.0f * timeLeft * timeLeft * time;
            float f2 = 3.0f * timeLeft * time * time;
            float f3 = time * time * time;
            point.x = startValue.x * f
                    + pointF1.x * f1
                    + pointF2.x * f2
                    + endValue.x * f3;
            point.y = startValue.y * f
                    + pointF1.y * f1
                    + pointF2.y * f2
                    + endValue.y * f3;
            return point;
        }
    }


    /**
     * Random control point: x across the full width, y in the top quarter, e.g. 0 to 480 on a
     * 1920-high view.
     */
    private PointF getPointF() {
        PointF pointF = new PointF();
        pointF.x = (float) (Math.random() * screenWidth);
        pointF.y = (float) (Math.random() * screenHeight / 4);


        return pointF;
    }


    public boolean isZhuabo() {
        return isZhuabo;
    }

    /**
     * Read only in setAnim, so a change affects icons added afterwards, not those already
     * animating.
     */
    public void setZhuabo(boolean zhuabo) {
        isZhuabo = zhuabo;
    }
}
