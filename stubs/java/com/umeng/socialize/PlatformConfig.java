// Stand-in for Umeng share: keeps the platform keys the app configures.
package com.umeng.socialize;

import java.util.HashMap;
import java.util.Map;

public class PlatformConfig {

    /**
     * The keys are only stored and nothing here reads them, unlike Umeng, whose sharing uses them.
     */
    private static final Map<String, String> sConfig = new HashMap<>();

    public static void setWeixin(String appId, String appSecret) {
        sConfig.put("weixin.appId", appId);
        sConfig.put("weixin.appSecret", appSecret);
    }

    public static void setWXFileProvider(String authority) {
        sConfig.put("weixin.fileProvider", authority);
    }

    public static void setQQZone(String appId, String appKey) {
        sConfig.put("qq.appId", appId);
        sConfig.put("qq.appKey", appKey);
    }

    public static void setQQFileProvider(String authority) {
        sConfig.put("qq.fileProvider", authority);
    }
}
