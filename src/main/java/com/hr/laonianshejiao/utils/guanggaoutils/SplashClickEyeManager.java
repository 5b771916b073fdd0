/*
 * Keeps one shared record of the splash ad, its view and the decor view, plus a flag for whether
 * the ad supports the click-eye effect. clearSplashStaticData drops the three references, but the
 * flag stays as last set. startSplashClickEyeAnimation works only on the views passed to it. It
 * lifts the splash view into the decor view at the same screen position. It then animates the view
 * smaller into the container's bottom-right corner and reports the start and end of that animation
 * to an optional callback.
 */
package com.hr.laonianshejiao.utils.guanggaoutils;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;
import android.view.ViewGroup;

import com.bytedance.sdk.openadsdk.TTSplashAd;

/**
 * Splash "click eye": after the splash ad, its view shrinks into the bottom-right corner of the
 * screen instead of disappearing. Holds the splash ad and view while that happens, and whether the
 * ad supports it.
 */
public class SplashClickEyeManager {
    /**
     * Milliseconds for the shrink animation, also passed to the callback's animationStart.
     */
    private static final int ANIMATION_TIME = 300;
    /**
     * The shrunk view is this fraction of the container's width.
     */
    private static final float CLICK_EYE_WIDTH_RATIO = 0.3f;
    /**
     * Gap kept from the container's right and bottom edges, as a fraction of its width.
     */
    private static final float MARGIN_RATIO = 0.04f;

    private static SplashClickEyeManager sInstance;

    private TTSplashAd mSplashAd;
    private View mSplashView;
    private View mDecorView;
    private boolean mSupportSplashClickEye;

    public interface AnimationCallBack {
        void animationStart(int animationTime);

        void animationEnd();
    }

    /**
     * Lazily creates the single instance; synchronized so two threads asking at once get the same
     * object.
     */
    public static synchronized SplashClickEyeManager getInstance() {
        if (sInstance == null) {
            sInstance = new SplashClickEyeManager();
        }
        return sInstance;
    }

    public void setSplashInfo(TTSplashAd splashAd, View splashView, View decorView) {
        mSplashAd = splashAd;
        mSplashView = splashView;
        mDecorView = decorView;
    }

    public void setSupportSplashClickEye(boolean support) {
        mSupportSplashClickEye = support;
    }

    public boolean isSupportSplashClickEye() {
        return mSupportSplashClickEye;
    }

    public void clearSplashStaticData() {
        mSplashAd = null;
        mSplashView = null;
        mDecorView = null;
    }

    /**
     * Moves splash from its parent into decorView at the same place on screen, then scales it down
     * into the bottom-right corner of splashViewContainer.
     */
    public void startSplashClickEyeAnimation(final View splash, ViewGroup decorView, ViewGroup splashViewContainer,
                                             final AnimationCallBack callBack) {
        // All sizes and screen positions are read before the view is moved, because removeView
        // detaches it and its location would no longer be valid.
        int width = splash.getWidth();
        int height = splash.getHeight();
        int[] from = new int[2];
        splash.getLocationOnScreen(from);
        int[] origin = new int[2];
        decorView.getLocationOnScreen(origin);
        int[] target = new int[2];
        splashViewContainer.getLocationOnScreen(target);

        // A view that still has a parent cannot be added to another ViewGroup, so it is detached
        // first.
        if (splash.getParent() instanceof ViewGroup) {
            ((ViewGroup) splash.getParent()).removeView(splash);
        }
        decorView.addView(splash, new ViewGroup.LayoutParams(width, height));
        // With the pivot at the top-left corner, scaling leaves x and y as the visible top-left,
        // so the end position is just the corner minus the scaled size.
        splash.setPivotX(0);
        splash.setPivotY(0);
        // Converts screen coordinates into the decor view's coordinates, so the view starts
        // exactly where it was shown.
        splash.setX(from[0] - origin[0]);
        splash.setY(from[1] - origin[1]);

        int containerWidth = splashViewContainer.getWidth();
        // Example: container 1080 wide, splash 1080 wide gives scale 0.3 (324 px). A zero width
        // keeps scale 1 rather than dividing by zero.
        float scale = width == 0 ? 1f : containerWidth * CLICK_EYE_WIDTH_RATIO / width;
        float margin = containerWidth * MARGIN_RATIO;
        // With container and decor at the same origin and 1080 px width: margin 43.2, so toX =
        // 1080 − 43.2 − 324 = 712.8. toY is found the same way from the heights.
        float toX = target[0] - origin[0] + containerWidth - margin - width * scale;
        float toY = target[1] - origin[1] + splashViewContainer.getHeight() - margin - height * scale;

        splash.animate()
                .scaleX(scale)
                .scaleY(scale)
                .x(toX)
                .y(toY)
                .setDuration(ANIMATION_TIME)
                .setListener(new AnimatorListenerAdapter() {
                    @Override
                    public void onAnimationStart(Animator animation) {
                        if (callBack != null) {
                            callBack.animationStart(ANIMATION_TIME);
                        }
                    }

                    @Override
                    public void onAnimationEnd(Animator animation) {
                        if (callBack != null) {
                            callBack.animationEnd();
                        }
                    }
                });
    }
}
