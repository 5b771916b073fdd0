/*
 * Holds the share page address and the API base URL as public static fields that can be reassigned
 * at runtime.
 */
package com.tencent.qcloud.tim.tuikit.live.ryhhttp;

public class Api {

    public static String H5_ADDRESS = "http://share.liveapp.example/csShare";

    public static String BASE_HOST = "https://api.liveapp.example/";

    public static String getBaseHost() {
        return BASE_HOST;
    }
}
