// Stand-in for the Meiqia SDK: the customer-service server cannot be reached here, so init reports
// onFailure on the main thread.
package com.meiqia.meiqiasdk.util;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.meiqia.core.callback.OnInitCallback;

public class MQConfig {

    public static void init(Context context, String appKey, final OnInitCallback callback) {
        if (callback == null) {
            return;
        }
        // This stub always fails, unlike the Meiqia SDK, which reports onSuccess with a client id
        // once it connects.
        new Handler(Looper.getMainLooper()).post(() ->
                callback.onFailure(-1, "customer service not available"));
    }
}
