/*
 * Holds constants for the app server address, theme colour, co-hosting switch and signature
 * credentials, all read directly by other classes.
 */
package com.daltefen.tczhibo.xiaozhibo;

public class TCGlobalConfig {
    /**
     * 应用服务器地址
     */
    public static final String APP_SVR_URL = "";

    /**
     * 主题色
     */
    public static final int MAIN_COLOR = 0xff222B48;

    /**
     * 是否启用连麦
     */
    public static final boolean ENABLE_LINKMIC = true;


    /**
     * 腾讯云sdkappid，需要改成自己的
     */

    public static final int SDKAPPID = 0;

    /**
     * 腾讯云SecretKey，需要改成自己的
     */


     public static final String SECRETKEY ="YOUR_SECRET_KEY";

    /**
     * 签名超时时间，单位秒
     */

    public static final int EXPIRETIME = 365 * 24 * 60 * 60;

}
