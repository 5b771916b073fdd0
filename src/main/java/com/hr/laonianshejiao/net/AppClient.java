package com.hr.laonianshejiao.net;

import retrofit2.Retrofit;

/**
 * The Retrofit client of the app's server at Api.BASE_HOST.
 */
public class AppClient {

    /**
     * Api.getBaseHost() is read on every call rather than once, so each client is built for the
     * host in effect at that moment.
     */
    public static Retrofit getRetrofit() {
        return com.tencent.qcloud.tim.tuikit.live.ryhhttp.AppClient.forHost(Api.getBaseHost());
    }
}
