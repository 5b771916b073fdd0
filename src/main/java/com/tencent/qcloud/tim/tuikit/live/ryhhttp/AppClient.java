/*
 * Builds one Retrofit per base host and caches it in a static map, so repeated calls for a host
 * share one instance and its OkHttp client. getRetrofit asks Api.getBaseHost on every call, so a
 * different host gets a new instance while the old one stays cached.
 */
package com.tencent.qcloud.tim.tuikit.live.ryhhttp;

import android.os.Handler;
import android.os.Looper;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.Executor;
import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * The Retrofit client of the live module's server at its Api.BASE_HOST; the app's own client
 * comes from here too, for its host. Call callbacks are answered on the main thread.
 */
public class AppClient {
    /**
     * Read and written only inside the synchronized forHost, which guards this plain HashMap. The
     * shown code never removes an entry.
     */
    private static final Map<String, Retrofit> RETROFITS = new HashMap<>();

    public static Retrofit getRetrofit() {
        return forHost(Api.getBaseHost());
    }

    public static synchronized Retrofit forHost(String host) {
        Retrofit retrofit = RETROFITS.get(host);
        if (retrofit == null) {
            // 15 s to connect and 30 s to read, so a stalled server ends in a failure callback
            // instead of hanging.
            OkHttpClient client = new OkHttpClient.Builder()
                    .connectTimeout(15, TimeUnit.SECONDS)
                    .readTimeout(30, TimeUnit.SECONDS)
                    .build();
            // Retrofit throws IllegalArgumentException when the base URL has a path that does not
            // end in '/'.
            retrofit = new Retrofit.Builder()
                    .baseUrl(host)
                    .addConverterFactory(GsonConverterFactory.create())
                    .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                    .callbackExecutor(new Executor() {
                        @Override
                        public void execute(Runnable command) {
                            new Handler(Looper.getMainLooper()).post(command);
                        }
                    })
                    .client(client)
                    .build();
            RETROFITS.put(host, retrofit);
        }
        return retrofit;
    }
}
