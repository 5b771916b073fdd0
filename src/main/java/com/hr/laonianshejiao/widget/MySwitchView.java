/*
 * Draws a pill-shaped on/off switch with a round knob and animates between the two states when
 * tapped. Colours and the start state come from the MySwitch styleable. Three ObjectAnimators
 * drive knob offset, knob colour and border colour, and their update listeners copy each value
 * into the fields onDraw reads, then request a redraw. Size-dependent values are computed in the
 * first onDraw that sees a nonzero width, so knob travel (width minus height) is only known after
 * layout. Releasing a touch flips the state with animation, while public setCheck jumps to the end
 * state; both notify the listener only on a real change.
 */
package com.hr.laonianshejiao.widget;

import android.animation.AnimatorSet;
import android.animation.ArgbEvaluator;
import android.animation.FloatEvaluator;
import android.animation.ObjectAnimator;
import android.animation.TypeEvaluator;
import android.animation.ValueAnimator;
import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.AccelerateDecelerateInterpolator;

import androidx.annotation.Nullable;

import com.hr.laonianshejiao.R;

/**
 * 可滑动的switch
 */
public class MySwitchView extends View {
    private int mWidth, mHeight;//当前控件的宽高

    private int mRealWidth, mRealHeight;//除去空白后，实际的宽高
    private int mStrokeWidth;//边框的粗细

    /**
     * Knob offset from its leftmost position: 0 when off, mWidth - mHeight when on; onDraw puts
     * the knob centre at mHeight/2 plus this value.
     */
    private float mMarginLeft;//距离左边的长度

    private int mCircleWidth;//圆的直径
    private static final int CIRCLEPADDING = 5; //默认小球和控件的间距

    //3个画笔，用来绘制小球、边框、背景色
    private Paint mCirclePaint, mStrokePaint, mSolidPaint;

    private Path mPath;//绘制外框矩形的路径

    private OnCheckedChange mListener;//开关监听器

    public interface OnCheckedChange {//开关切换监听器
        void onCheckChange(boolean isCheck);
    }


    /**
     * Colours painted on each frame: circle and stroke are rewritten by the animators, while solid
     * is set at once with no animation.
     */
    private int mSolidColor_, mCircleColor_, mStrokeColor_;//动画过渡的背景色、小球颜色、边框颜色

    private int mDefaultStrokeColor, mTargetStrokeColor;//默认和目标边框颜色

    private int mDefaultCircleColor, mTargetCircleColor;//默认和目标小球颜色

    private int mDefaultSolidColor, mTargetSolidColor;//默认和目标背景色


    private ObjectAnimator mTranslateAnim;//圆点移动的动画
    private ObjectAnimator mCircleColorAnim;//小圆点动画的颜色变化
    private ObjectAnimator mStrokeColorAnim;//边框颜色的变化

    private boolean mIsCheck;//开关的状态

    private Context mContext;


    public MySwitchView(Context context) {
        this(context, null);
    }

    public MySwitchView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }


    public MySwitchView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mContext = context;
        // Attributes are read by index 0 to 6 in the styleable's order; with no attributes the
        // switch starts checked, with white border and knob and a #008AFF fill.
        TypedArray mTypeArray = mContext.obtainStyledAttributes(attrs, R.styleable.MySwitch);
        mDefaultStrokeColor = mTypeArray.getColor(0, 0xFFFFFFFF);
        mTargetStrokeColor = mTypeArray.getColor(1, 0xFFFFFFFF);
        mDefaultCircleColor = mTypeArray.getColor(2, 0xFFFFFFFF);
        mDefaultSolidColor = mTypeArray.getColor(3, Color.parseColor("#008AFF"));
        mTargetCircleColor = mTypeArray.getColor(4, 0xFFFFFFFF);
        mTargetSolidColor = mTypeArray.getColor(5, Color.parseColor("#008AFF"));
        mIsCheck = mTypeArray.getBoolean(6, true);

        // The first frame shows the end state for mIsCheck, so nothing needs to animate at start.
        mSolidColor_ = mIsCheck ? mTargetSolidColor : mDefaultSolidColor;
        mCircleColor_ = mIsCheck ? mTargetCircleColor : mDefaultCircleColor;
        mStrokeColor_ = mIsCheck ? mTargetStrokeColor : mDefaultStrokeColor;

        mTranslateAnim = initAnim("mMarginLeft", new FloatEvaluator());
        mCircleColorAnim = initAnim("mCircleColor_", new ArgbEvaluator());//颜色渐变
        mStrokeColorAnim = initAnim("mStrokeColor_", new ArgbEvaluator());


        // Must be set before initPaint below, which copies it into each paint's stroke width.
        mStrokeWidth = 5;//默认边框5个像素宽

        mMarginLeft = 0;

        mPath = new Path();
        mCirclePaint = new Paint();
        mStrokePaint = new Paint();
        mSolidPaint = new Paint();
        initPaint(mCirclePaint, mSolidPaint, mStrokePaint);
        mStrokePaint.setStyle(Paint.Style.STROKE);

        // Each listener stores the animated value in the field onDraw reads and schedules a redraw
        // with postInvalidate.
        mTranslateAnim.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {//属性动画平移变换
                mMarginLeft = (float) animation.getAnimatedValue();
                postInvalidate();
            }
        });

        mCircleColorAnim.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {//属性动画颜色过度。
                mCircleColor_ = (int) animation.getAnimatedValue();
                postInvalidate();
            }
        });

        mStrokeColorAnim.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                mStrokeColor_ = (int) animation.getAnimatedValue();
                postInvalidate();
            }
        });
    }

    /**
     * Builds an animator bound to this view with only a property name and evaluator; startAnim or
     * setCheck fill in the start and end values before it runs.
     */
    private ObjectAnimator initAnim(String tranName, TypeEvaluator evaluator) {
        ObjectAnimator targetAnim = new ObjectAnimator();
        targetAnim.setTarget(this);
        targetAnim.setPropertyName(tranName);//设置属性名
        targetAnim.setEvaluator(evaluator);//设置计算器
        return targetAnim;
    }

    public void initPaint(Paint... paints) {
        for (int i = 0; i < paints.length; i++) {
            paints[i].setAntiAlias(true);
            paints[i].setStrokeWidth(mStrokeWidth);
        }
    }

    /**
     * isAdd true animates from off to on. Travel is mWidth - mHeight, so a 200x80 view moves the
     * knob from 0 to 120 px. The fill switches at once to #008AFF or 0xFF888888 rather than the
     * styled solid colours, and a new AnimatorSet plays all three animators together for 200 ms.
     */
    public void startAnim(boolean isAdd) {
        if (isAdd) {
            mCircleColorAnim.setIntValues(mDefaultCircleColor, mTargetCircleColor);
            mTranslateAnim.setFloatValues(0f, mWidth - mHeight);
            mStrokeColorAnim.setIntValues(mDefaultStrokeColor, mTargetStrokeColor);
            mSolidColor_ = Color.parseColor("#008AFF");
        } else {
            mCircleColorAnim.setIntValues(mTargetCircleColor, mDefaultCircleColor);
            mTranslateAnim.setFloatValues(mWidth - mHeight, 0);
            mStrokeColorAnim.setIntValues(mTargetStrokeColor, mDefaultStrokeColor);
            mSolidColor_ = 0xFF888888;
        }

        AnimatorSet mAnimatorSet = new AnimatorSet();
        mAnimatorSet.setDuration(200);//设置动画时间为200
        mAnimatorSet.setInterpolator(new AccelerateDecelerateInterpolator());//设置加速度插值器

        mAnimatorSet.playTogether(mTranslateAnim, mCircleColorAnim, mStrokeColorAnim);
        mAnimatorSet.start();
        invalidate();

    }

    /**
     * 基本图像都绘制在此方法中
     */
    @SuppressLint("NewApi")
    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        // Runs until a nonzero width is seen, so sizes, offset and diameter are computed once and
        // a later size change is not picked up. Example: 200x80 with stroke 5 gives diameter (80 -
        // 10) - 10 = 60; the checked knob centre is 40 + 120 = 160 and its right edge is 190.
        if (mWidth == 0) {//初始化宽高以及主要数据：
            mWidth = getWidth();
            mHeight = getHeight();

            mRealWidth = mWidth - mStrokeWidth * 2;
            mRealHeight = mHeight - mStrokeWidth * 2;

            mMarginLeft = mIsCheck ? mWidth - mHeight : 0;

            mCircleWidth = (mHeight - 2 * CIRCLEPADDING) - 2 * mStrokeWidth;//计算小球的直径
        }

        if (mWidth > 0 && mHeight > 0) {
            mPath.reset();

            //设置各易变画笔的属性
            mSolidPaint.setColor(mSolidColor_);
            mStrokePaint.setColor(mStrokeColor_);
            mCirclePaint.setColor(mCircleColor_);
            //绘制外边框
            mPath.addRoundRect(mStrokeWidth, mStrokeWidth, mRealWidth + mStrokeWidth, mRealHeight + mStrokeWidth, mRealHeight / 2, mRealHeight / 2, Path.Direction.CW);
            canvas.drawPath(mPath, mStrokePaint);//绘制圆角矩形

            // The fill uses the same path after the stroke, so it covers the stroke's inner half.
            canvas.drawPath(mPath, mSolidPaint);//给圆角矩形填充颜色
            canvas.drawCircle((mHeight) / 2f + mMarginLeft, (mHeight) / 2f, mCircleWidth / 2, mCirclePaint);//绘制小球

            Log.i("sssssssssssssssss",mSolidColor_+"");
        }
    }

    /**
     * This public path counts as from the user and sets the knob and colors at once without
     * starting the animation.
     */
    public void setCheck(boolean isCheck) {
        setCheck(isCheck, true);
    }

    public boolean getCheck() {
        return mIsCheck;
    }

    /**
     * The listener fires before any visual change and only when the state actually flips. fromUser
     * false, the touch path, animates; true sets the animators' ranges and snaps offset and
     * colours directly. Before layout mWidth and mHeight are 0, so the snapped offset is 0 until
     * onDraw recomputes it from mIsCheck.
     */
    private void setCheck(boolean isCheck, boolean fromUser) {
        boolean isSame = mIsCheck == isCheck;//状态是否没有变化
        mIsCheck = isCheck;
        if (mListener != null && !isSame) mListener.onCheckChange(mIsCheck);
        if (!fromUser) {
            startAnim(mIsCheck);
        } else {
            if (mIsCheck) {
                mCircleColorAnim.setIntValues(mDefaultCircleColor, mTargetCircleColor);
                mTranslateAnim.setFloatValues(0f, mWidth - mHeight);
                mStrokeColorAnim.setIntValues(mDefaultStrokeColor, mTargetStrokeColor);
                mSolidColor_ = Color.parseColor("#008AFF");
            } else {
                mCircleColorAnim.setIntValues(mTargetCircleColor, mDefaultCircleColor);
                mTranslateAnim.setFloatValues(mWidth - mHeight, 0);
                mStrokeColorAnim.setIntValues(mTargetStrokeColor, mDefaultStrokeColor);
                mSolidColor_ = 0xFF888888;
            }
            mMarginLeft = mIsCheck ? mWidth - mHeight : 0;
            mCircleColor_ = mIsCheck ? mTargetCircleColor : mDefaultCircleColor;
            mStrokeColor_ = mIsCheck ? mTargetStrokeColor : mDefaultStrokeColor;
            invalidate();
        }
    }

    public float getMarginLeft() {
        return mMarginLeft;
    }

    public void setOnCheckedChangeListener(OnCheckedChange l) {
        mListener = l;
    }

    /**
     * None of these setters calls invalidate, so a direct change appears only on the next redraw.
     */
    public void setMarginLeft(float marginLeft) {
        this.mMarginLeft = marginLeft;
    }

    public int getSolidColor_() {
        return mSolidColor_;
    }

    public void setSolidColor_(int mSolidColor) {
        this.mSolidColor_ = mSolidColor;
    }

    public int getCircleColor_() {
        return mCircleColor_;
    }

    public void setCircleColor_(int mCircleColor) {
        this.mCircleColor_ = mCircleColor;
    }

    public int getStrokeColor_() {
        return mStrokeColor_;
    }

    public void setStrokeColor_(int mStrokeColor) {
        this.mStrokeColor_ = mStrokeColor;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                // Returning false while the knob is moving refuses the gesture, so no ACTION_UP
                // follows and a tap during the 200 ms animation is ignored.
                return !mTranslateAnim.isRunning();//动画不运行时才开启点击事件
            case MotionEvent.ACTION_UP:
                // Toggles on every accepted release, wherever the finger lifts, and animates
                // because fromUser is false.
                setCheck(!mIsCheck, false);
                return true;
            case MotionEvent.ACTION_CANCEL:
                return false;
        }
        return true;
    }

}
