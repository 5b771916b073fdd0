/*
 * Holds the live module's shared state in static fields. init must run before getContext, dp2px,
 * showZhiFu or toMaiDian is used, because those read fields set only there. init is an instance
 * method but writes only static fields. Server calls build an ApiStores client from AppClient's
 * Retrofit, pass the token stored in SpStorage, and are answered through ApiCallback2.
 */
package com.tencent.qcloud.tim.tuikit.live;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.util.DisplayMetrics;
import android.widget.Toast;

import com.tencent.qcloud.tim.tuikit.live.model.BaseEntity;
import com.tencent.qcloud.tim.tuikit.live.model.TextCheckEntity;
import com.tencent.qcloud.tim.tuikit.live.ryhhttp.ApiCallback2;
import com.tencent.qcloud.tim.tuikit.live.ryhhttp.ApiStores;
import com.tencent.qcloud.tim.tuikit.live.ryhhttp.AppClient;
import com.tencent.qcloud.tim.tuikit.live.utils.ImageUtils;
import com.tencent.qcloud.tim.tuikit.live.utils.SpStorage;

import java.text.DecimalFormat;
import java.util.Map;

/**
 * Set-up of the live module: it keeps the application context, the screen size and the app's
 * callbacks for sharing, paying, analytics and following, and offers them to the module's screens.
 */
public class LiveApplication {
    /**
     * This is the application context, which lives as long as the process, so keeping it static
     * keeps no screen in memory.
     */
    private static Context mContext;
    private static liveCallBack mCallBack;
    public static int screenWidth;
    public static int screenHeight;
    /**
     * Formats with two decimals, so 3.5 becomes "3.50".
     */
    public static DecimalFormat twoD = new DecimalFormat("0.00");
    public static ImageUtils imageUtils;

    public interface liveCallBack {
        void share(Activity activity, String title, String desc, String link, String image, FenXiangCall fenXiangCall);

        void zhifu(Activity activity, int type, String orderInfo, ZhiFuCall zhiFuCall);

        void maidian(Context context, String str, Map<String, Object> dataMap);

        void guanzhu(Context context, int userId, int isfollow);
    }

    public interface ZhiFuCall {
        void ZhiFuSuccess();

        void ZhiFuDiss();
    }

    public interface FenXiangCall {
        void FenxiangSuccess();

        void FenxiangDiss();
    }

    public interface CheckTextCall {
        void CheckSuccess();

        void CheckFail();
    }

    public void init(Application application, liveCallBack callBack) {
        mContext = application.getApplicationContext();
        mCallBack = callBack;
        DisplayMetrics metrics = mContext.getResources().getDisplayMetrics();
        // Captured once in pixels at init; later configuration changes do not update these fields.
        screenWidth = metrics.widthPixels;
        screenHeight = metrics.heightPixels;
        imageUtils = new ImageUtils(mContext);
    }

    public static Context getContext() {
        return mContext;
    }

    public static int dp2px(int dp) {
        // Adding 0.5 before truncating rounds to the nearest pixel: 10 dp at density 2.75 is 27.5,
        // which gives 28.
        return (int) (dp * mContext.getResources().getDisplayMetrics().density + 0.5f);
    }

    public static void showZhiFu(Activity activity, int type, String orderInfo, ZhiFuCall zhiFuCall) {
        // Payment is left entirely to the app's liveCallBack; nothing is paid here.
        mCallBack.zhifu(activity, type, orderInfo, zhiFuCall);
    }

    public static void toMaiDian(Context context, String str, Map<String, Object> dataMap) {
        mCallBack.maidian(context, str, dataMap);
    }

    /**
     * Counts one share of a live channel or of a post (releaseId) on the server.
     */
    public static void setShareNum(int type, String channelId, String releaseId) {
        // All three callbacks are empty, so success or failure never reaches the caller.
        AppClient.getRetrofit().create(ApiStores.class)
                .setShareNum(SpStorage.getToken(), SpStorage.getUid(), type, channelId, releaseId)
                .enqueue(new ApiCallback2<BaseEntity>() {
                    @Override
                    public void onSuccess(BaseEntity model) {
                    }

                    @Override
                    public void onFailure(String string) {
                    }

                    @Override
                    public void onFinish() {
                    }
                });
    }

    /**
     * Has the server scan a text before it is published; only code 200 lets it through.
     */
    public static void ckeckText(String text, final CheckTextCall call) {
        AppClient.getRetrofit().create(ApiStores.class)
                .checkText(SpStorage.getToken(), text)
                .enqueue(new ApiCallback2<TextCheckEntity>() {
                    @Override
                    public void onSuccess(TextCheckEntity model) {
                        // Any other code shows the server's message as a toast before reporting
                        // failure.
                        if (model.getCode() == 200) {
                            call.CheckSuccess();
                        } else {
                            Toast.makeText(mContext, model.getMessage(), Toast.LENGTH_SHORT).show();
                            call.CheckFail();
                        }
                    }

                    @Override
                    public void onFailure(String string) {
                        // A request failure shows the callback's text and counts as a failed
                        // check, so the caller treats the text as rejected.
                        Toast.makeText(mContext, string, Toast.LENGTH_SHORT).show();
                        call.CheckFail();
                    }

                    @Override
                    public void onFinish() {
                    }
                });
    }
}
