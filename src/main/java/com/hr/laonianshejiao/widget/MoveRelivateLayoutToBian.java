/*
 * Lets the user drag a RelativeLayout-based view under the finger, keeping it fully on screen, and
 * treats a touch that stays within 10 px of the press point as a click. onTouchEvent records the
 * press. Once a move passes that threshold, it sends raw screen coordinates to moveViewByLayout.
 * That method centres the view on the finger, clamps it to the screen and status-bar bounds, lays
 * it out at once and then stores the same spot as right and bottom margins. Screen size and
 * status-bar height are read once in init and are not refreshed later.
 */
package com.hr.laonianshejiao.widget;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.widget.RelativeLayout;

import com.hr.laonianshejiao.app.MyApplication;

/**
 * 在界面上移动大小不变的View并且贴到边上
 */
@SuppressLint("AppCompatCustomView")
public class MoveRelivateLayoutToBian extends RelativeLayout {


    /**
     * Drag threshold in pixels, checked separately on each axis against the press point: a 6 px
     * jitter still ends as a click, while 11 px on either axis starts a drag.
     */
    private int startLacation = 10;//移动开始地方和结束的地方的距离
    private int downX;//手指按下地方的x坐标值
    private int downY;//手指按下地方的y坐标值
    private long startTime = 0;
    private boolean isClick = true;

    /**
     * 状态栏信息
     */
    private int statusHeight;

    /**
     * 屏幕宽和高
     */
    private int screenWidth;
    private int screenHeight;

    int l, r, t, b;
    View upView;


    public MoveRelivateLayoutToBian(Context context) {
        super(context);
        init();
    }

    public MoveRelivateLayoutToBian(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public MoveRelivateLayoutToBian(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    /**
     * Uses the system status_bar_height dimension when its resource id resolves (id > 0);
     * otherwise the value from MyApplication.dp2px(0) is kept.
     */
    private void init() {
        /**
         * statusHeight是状态栏的高度，部分手机获取不到此数据
         */
        statusHeight = MyApplication.dp2px(0);
        int identifier = MyApplication.getContext().getResources().getIdentifier("status_bar_height", "dimen", "android");
        if (identifier > 0) {
            statusHeight = MyApplication.getContext().getResources().getDimensionPixelSize(identifier);
        }
        //获取到屏幕宽和高
        screenWidth=MyApplication.screenWidth;
        screenHeight=MyApplication.screenHeight;
    }

    /**
     * The parent is told not to intercept on every event, and true is returned for all actions, so
     * this view keeps receiving the MOVE and UP events of the gesture. Raw coordinates are
     * screen-based, which matches the screen-sized bounds used when clamping.
     */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        //通知父容器不能拦截事件
        getParent().requestDisallowInterceptTouchEvent(true);
        //获取当前手指的x，y值
        int eventX = (int) event.getRawX();
        int eventY = (int) event.getRawY();
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                isClick = true;
                startTime = System.currentTimeMillis();
                //记录最后一次按下的x,y值
                downX = (int) event.getRawX();
                downY = (int) event.getRawY();
                break;
            case MotionEvent.ACTION_MOVE:
                if (Math.abs(eventX - downX) > startLacation
                        || Math.abs(eventY - downY) > startLacation) {//当位置移动了某个距离的时候才算移动里面的
                    // Once the threshold is crossed, the gesture can no longer end as a click,
                    // even if the finger comes back; distance is always measured from the press
                    // point, not from the last move.
                    isClick = false;
                    Log.i("sssssssssssssssss1","1");
                    moveViewByLayout(this, eventX, eventY);
                }
                break;
            case MotionEvent.ACTION_UP:
                //判断是否点击事件
                if (isClick) {
                    performClick();
                }
                break;
        }
        return true;
    }

    //第一个参数是移动的view，eventX与eventY为手指的x和y值
    private void moveViewByLayout(View upView, int eventX, int eventY) {
        // The finger becomes the view's centre, and the top is shifted up by the status-bar
        // height. Example: finger (1050, 100), view 200x200, screen width 1080, status bar 60: l =
        // 950 is clamped to 880 and t = -60 is clamped to 0, giving bounds 880,0,1080,200.
        this.upView = upView;
        l = eventX - upView.getWidth() / 2;
        t = eventY - statusHeight - upView.getHeight() / 2;
        //如果左边小于0贴边
        if (l < 0) {
            l = 0;
        } else if (l > screenWidth - upView.getWidth()) {//如果右边超出屏幕贴边
            l = screenWidth - upView.getWidth();
        }
        //顶部如果小于0
        if (t < 0) {
            t = 0;
        } else if (t > screenHeight - statusHeight - upView.getHeight()) {//底部如果超出屏幕
            t = screenHeight - statusHeight - upView.getHeight();
        }
        r = l + upView.getWidth();
        b = t + upView.getHeight();

        // layout() moves the view at once, but the next layout pass recomputes bounds from the
        // layout params, so the same position is also written into margins below. Both casts
        // require the params and the parent to be RelativeLayout types.
        upView.layout(l, t, r, b);
        //先拿到原有的布局参数，这样保证不用再改动其余属性
        //将属性转化成相对布局的属性
        RelativeLayout.LayoutParams lp = (RelativeLayout.LayoutParams) this.upView.getLayoutParams();
        Log.e("tttttttttttttt", t + "===" + b);
        //距离父控件底边的距离
        int i = ((RelativeLayout) (this.upView.getParent())).getHeight() - t -this.upView.getHeight() - MyApplication.dp2px(25);
        //只用于日志输出
         int j = (int) (t + this.upView.getHeight() + this.upView.getHeight());

         //距离底部的小于
        if (i < 0) {
            i = 0;
        }
        // Cap on the bottom margin, applied after the zero floor, so if k is negative the margin
        // ends negative. Example with parent 1800, view 200, t 0, and dp2px(25) = 75, dp2px(70) =
        // 210: i = 1525, k = 1390, so i becomes 1390.
        int k = ((RelativeLayout) (this.upView.getParent())).getHeight()-this.upView.getHeight()-MyApplication.dp2px(70);
        //距离底部的大于这个
        if (i >= k){
            i = k;
        }
        Log.i("tttttttttttttt", j + "===" + i);
        Log.i("tttttttttttttt2", k + "");
        Log.i("ssssssssssssssssszzz", statusHeight + this.upView.getHeight() + "===" + j);

        //设置右边和底部距离
        lp.setMargins(0, 0, MyApplication.screenWidth - r, i);
        // The right margin is screen width minus the clamped right edge, so a view pushed to the
        // right edge gets 0. Width and height are pinned to the current size so the move never
        // resizes the view.
        lp.width = this.upView.getWidth();
        lp.height = this.upView.getHeight();
        this.upView.setLayoutParams(lp);
    }

    //获取圆点半径
    public int getPointRadius() {
        // Returns a fixed dp2px(70); it does not read the view's size or anything passed to
        // setPointRadius.
        return MyApplication.dp2px(70);
    }

    //设置圆点半径
    void setPointRadius(int radius) {
        // Writes the same value into width and height, making the view square; the cast fails
        // unless the params are RelativeLayout.LayoutParams.
        RelativeLayout.LayoutParams param = (RelativeLayout.LayoutParams) this.getLayoutParams();
        param.width = radius;
        param.height = radius;
        this.setLayoutParams(param);
    }
}
