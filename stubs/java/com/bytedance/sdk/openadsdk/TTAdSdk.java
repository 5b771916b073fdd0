// Stand-in for Pangle ads (CSJ): SDK entry point. Initialising keeps the config; the manager it hands
// out serves no ads.
package com.bytedance.sdk.openadsdk;

import android.content.Context;

public class TTAdSdk {

    private static final TTAdManager sAdManager = new TTAdManager();
    private static TTAdConfig sConfig;

    public static TTAdManager init(Context context, TTAdConfig config) {
        sConfig = config;
        return sAdManager;
    }

    public static TTAdManager getAdManager() {
        return sAdManager;
    }
}
