// Stand-in for Pangle ads (CSJ): the ad loader. No ad can be served here, so every load reports
// onError (on the main thread) and never onSplashAdLoad.
package com.bytedance.sdk.openadsdk;

import android.os.Handler;
import android.os.Looper;

public class TTAdNative {

    static final int ERROR_NO_AD = 20001;

    public interface SplashAdListener {

        void onError(int code, String message);

        void onTimeout();

        void onSplashAdLoad(TTSplashAd ad);
    }

    TTAdNative() {
    }

    public void loadSplashAd(AdSlot adSlot, final SplashAdListener listener, int timeout) {
        if (listener == null) {
            return;
        }
        new Handler(Looper.getMainLooper()).post(() -> listener.onError(ERROR_NO_AD, "暂无广告"));
    }
}
