/*
 * A RelativeLayout that the user can drag around with one finger. Touch handling tells a tap from
 * a drag using a 10-pixel threshold measured from the down point. Once the gesture becomes a drag,
 * moveViewByLayout lays the view out centred on the raw touch point, clamped to the screen area
 * below the status bar. It then writes a bottom margin derived from that position into the view's
 * layout params. Status bar height and screen size are read once, when the view is constructed.
 */
package com.tencent.qcloud.tim.tuikit.live.ryhView;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.widget.RelativeLayout;

import com.tencent.qcloud.tim.tuikit.live.LiveApplication;

@SuppressLint("AppCompatCustomView")
public class MoveRelivateLayoutToBian extends RelativeLayout {

    /**
     * Threshold in pixels on either axis; a move more than 10 away from the down point turns the
     * gesture into a drag.
     */
    private int startLacation = 10;    //移动的起始距离，大于10开始滑动

    private long startTime = 0;        //判断点击事件
    /**
     * Reset to true on every ACTION_DOWN and cleared once the drag threshold is crossed; ACTION_UP
     * calls performClick only while it is still true.
     */
    private boolean isClick = true;    //判断是否是点击事件

    /**
     * Raw screen coordinates of the last ACTION_DOWN, the origin for the drag threshold test.
     */
    private int downX;
    private int downY;

    View upView;

    /**
     * Stays at dp2px(0) when the system status_bar_height dimen cannot be found.
     */
    private int statusHeight = 0;   //状态栏的高度


    private int screenWidth = 0;  //当前屏幕宽度

    private int screenHeight = 0; //当前屏幕高度

    /**
     * Last bounds passed to layout(), kept as fields between moves.
     */
    int l, t, r, b;

    public MoveRelivateLayoutToBian(Context context) {
        super(context);
        init();
    }

    /**
     * Every constructor calls this; getIdentifier returns 0 for a missing resource, hence the > 0
     * check.
     */
    private void init() {
        statusHeight = LiveApplication.dp2px(0);
        int resourceId = LiveApplication.getContext().getResources().getIdentifier("status_bar_height", "dimen", "android");
        if (resourceId > 0) {
            statusHeight = LiveApplication.getContext().getResources().getDimensionPixelSize(resourceId);
        }
        // Copied as plain ints at construction, so later changes to LiveApplication's values are
        // not seen by this view.
        screenWidth = LiveApplication.screenWidth;
        screenHeight = LiveApplication.screenHeight;
    }

    public MoveRelivateLayoutToBian(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public MoveRelivateLayoutToBian(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    @Override
    public boolean onTouchEvent(MotionEvent motionEvent) {
        // Stops ancestors from intercepting the rest of this gesture, so a parent cannot take over
        // the drag.
        getParent().requestDisallowInterceptTouchEvent(true);
        int eventX = (int) motionEvent.getRawX(); //当前点的x坐标
        int eventY = (int) motionEvent.getRawY(); //当前点的y坐标
        switch (motionEvent.getAction()) {
            case MotionEvent.ACTION_DOWN:
                isClick = true;
                startTime = System.currentTimeMillis();
                downX = (int) motionEvent.getRawX();  //获取
                downY = (int) motionEvent.getRawY();
                break;
            case MotionEvent.ACTION_MOVE:
                // The distance is measured from the down point, not from the previous move, so
                // once it is exceeded every later move in the gesture relocates the view.
                if (Math.abs(eventX - downX) > startLacation || Math.abs(eventY - downY) > startLacation){
                    isClick = false;
                    Log.i("sssssssssssssssss1","1");
                    moveViewByLayout(this, eventX, eventY);  //移动
                }
                break;
            case MotionEvent.ACTION_UP:
                long pressTime = System.currentTimeMillis() - startTime;
                if (isClick) {
                    performClick();
                }
                break;
        }
        // Consuming every event, ACTION_DOWN included, is what makes the view receive the
        // following MOVE and UP events.
        return true;
    }


    /**
     * 根据触摸点动态调整当前View的位置，等于当前的中心点。矩阵的边接触系边停止
     *
     * @param x
     * @param y
     */
    private void moveViewByLayout(View view, int x, int y) {
        // Centres the view on the touch point. For example, with width 100 and x = 30, l = 30 - 50
        // = -20, which is clamped to 0, giving r = 100.
        upView = view;
        l = x - upView.getWidth() / 2;
        // Raw Y counts from the top of the screen, so the status bar height is subtracted to work
        // in the area below it.
        t = y - statusHeight - upView.getHeight() / 2;

        if (l < 0)
            l = 0;
        else if (l > screenWidth - upView.getWidth())
            l = screenWidth - upView.getWidth();

        // Keeps the whole view between 0 and screenHeight - statusHeight vertically.
        if (t < 0)
            t = 0;
        else if (t > screenHeight - statusHeight - upView.getHeight())
            t = screenHeight - statusHeight - upView.getHeight();
        r = l + upView.getWidth();
        b = t + upView.getHeight();
        upView.layout(l, t, r, b);
        LayoutParams layoutParams = (LayoutParams) upView.getLayoutParams();
        Log.e("tttttttttttttt",t+"==="+b);
        // Bottom margin is the parent height minus the view's bottom minus 25dp. For example,
        // parent 1800, t 1000, height 200 and 25dp taken as 75px give 525.
        int zhuansim = (((RelativeLayout) upView.getParent()).getHeight() - t - upView.getHeight())-LiveApplication.dp2px(25);
        int zhuansim2 = t + upView.getHeight() + upView.getHeight();
        if(zhuansim < 0 ){
            zhuansim = 0;
        }
        // Clamped to the range [70dp, screenHeight - 100dp - height]; the upper clamp runs last,
        // so it wins if that range is inverted.
        int minHeight = LiveApplication.dp2px(70);
        int maxHeight = LiveApplication.screenHeight-LiveApplication.dp2px(100) - upView.getHeight();
        if(zhuansim <= minHeight){
            zhuansim = minHeight;
        }
        if(zhuansim >= maxHeight){
            zhuansim = maxHeight;
        }
        Log.i("tttttttttttttt",zhuansim2+"==="+zhuansim);
        Log.i("ssssssssssssssssszzz",statusHeight +upView.getHeight()+"==="+zhuansim2);

        // Only the bottom margin carries the new position; the left, top and right margins are
        // reset to 0.
        layoutParams.setMargins(0, 0, 0, zhuansim);
        // Pins the params to the current size so the drag does not change the dimensions.
        layoutParams.width = upView.getWidth();
        layoutParams.height = upView.getHeight();
        upView.setLayoutParams(layoutParams);
    }

    /**
     * Always returns 70dp, independent of any size set through setPointRadius.
     */
    public int getPointRadius() {
        return LiveApplication.dp2px(70);
    }

    /**
     * Sets width and height to the same value, making the view square.
     */
    void setPointRadius(int radius) {
        LayoutParams layoutParams = (LayoutParams) getLayoutParams();
        layoutParams.width = radius;
        layoutParams.height = radius;
        setLayoutParams(layoutParams);
    }
}
