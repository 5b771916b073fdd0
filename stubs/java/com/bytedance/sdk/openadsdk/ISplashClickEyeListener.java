// Stand-in for Pangle ads (CSJ): the splash "click eye" (shrink-to-corner) animation callbacks.
package com.bytedance.sdk.openadsdk;

public interface ISplashClickEyeListener {

    boolean isSupportSplashClickEye(boolean support);

    void onSplashClickEyeAnimationStart();

    void onSplashClickEyeAnimationFinish();
}
