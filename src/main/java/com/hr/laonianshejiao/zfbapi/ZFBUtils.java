package com.hr.laonianshejiao.zfbapi;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import com.alipay.sdk.app.PayTask;
import com.hr.laonianshejiao.rxjavamanager.RxFlowableBus;

import java.util.Map;

/**
 * Alipay: pays the server's order string off the main thread and posts the result on "zhifuResult"
 * on the main thread: 1 when Alipay answers resultStatus 9000 (paid), else 2.
 */
public class ZFBUtils {
    private static final String PAY_SUCCESS = "9000";

    private final Activity mActivity;

    public ZFBUtils(Activity activity) {
        mActivity = activity;
    }

    public void startZfb(final String orderInfo) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                // payV2 blocks until Alipay returns, so it runs on a new thread.
                Map<String, String> result = new PayTask(mActivity).payV2(orderInfo, true);
                // A missing resultStatus also counts as 2.
                final int code = PAY_SUCCESS.equals(result.get("resultStatus")) ? 1 : 2;
                // Posted to the main looper so bus subscribers run on the UI thread.
                new Handler(Looper.getMainLooper()).post(new Runnable() {
                    @Override
                    public void run() {
                        RxFlowableBus.getInstance().post("zhifuResult", code);
                    }
                });
            }
        }).start();
    }
}
