/*
 * Holds the service host and a share-page address; getBaseHost returns BASE_HOST's current value,
 * and that field is non-final, so it can be reassigned.
 */
package com.hr.laonianshejiao.net;

public class Api {
    public static String BASE_HOST = "https://api.laonian.example/";

    public static String getBaseHost(){
        return BASE_HOST;
    }
    public static String H5_ADDRESS = "http://share.laonian.example/csShare";//h5分享活动地址
}
