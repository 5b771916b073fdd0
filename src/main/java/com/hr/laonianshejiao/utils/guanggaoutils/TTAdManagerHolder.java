/*
 * Sets up the ad SDK with this app's id and visible app name, and passes out the SDK's ad manager
 * through get.
 */
package com.hr.laonianshejiao.utils.guanggaoutils;

import android.content.Context;

import com.bytedance.sdk.openadsdk.TTAdConfig;
import com.bytedance.sdk.openadsdk.TTAdManager;
import com.bytedance.sdk.openadsdk.TTAdSdk;

/**
 * Initialises the Pangle ad SDK once and hands out its ad manager.
 */
public class TTAdManagerHolder {
    private static final String APP_ID = "YOUR_TT_APP_ID";

    /**
     * Set only after TTAdSdk.init returns, so if init throws, the next call tries again.
     */
    private static boolean sInit;

    public static TTAdManager get() {
        return TTAdSdk.getAdManager();
    }

    public static void init(Context context) {
        // Later calls do nothing, so init can be called from several entry points.
        if (sInit) {
            return;
        }
        // The app name is the label from the manifest, read through the package manager.
        String appName = context.getApplicationInfo().loadLabel(context.getPackageManager()).toString();
        TTAdConfig config = new TTAdConfig.Builder()
                .appId(APP_ID)
                .appName(appName)
                .build();
        TTAdSdk.init(context, config);
        sInit = true;
    }
}
