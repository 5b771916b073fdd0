// Stand-in for Umeng share/auth, as a plain stand-in of the WeChat app: getting WeChat's user info
// (third-party login) answers onComplete on the main thread with the stand-in's WeChat account, a
// setting that a test or a try can change (wechatAccount). Its default is an account the backend
// stand-in's seed does not know. Other platforms have no app here and report onError.
package com.umeng.socialize;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;

import com.umeng.socialize.bean.SHARE_MEDIA;

import java.util.HashMap;
import java.util.Map;

public class UMShareAPI {

    static final int ACTION_GET_PROFILE = 2;

    private static UMShareAPI sInstance;

    /** The stand-in's WeChat account: openid, unionid, name, gender, iconurl (uid is the openid). */
    public static final Map<String, String> wechatAccount = new HashMap<>();

    static {
        useWechatAccount("wx-open-stand-in", "wx-union-stand-in", "微信用户", "男", "");
    }

    public static void useWechatAccount(String openid, String unionid, String name, String gender, String iconurl) {
        wechatAccount.clear();
        wechatAccount.put("openid", openid);
        wechatAccount.put("uid", openid);
        wechatAccount.put("unionid", unionid);
        wechatAccount.put("name", name);
        wechatAccount.put("gender", gender);
        wechatAccount.put("iconurl", iconurl);
    }

    private final Handler mHandler = new Handler(Looper.getMainLooper());
    private UMShareConfig mShareConfig = new UMShareConfig();

    public static synchronized UMShareAPI get(Context context) {
        if (sInstance == null) {
            sInstance = new UMShareAPI();
        }
        return sInstance;
    }

    /**
     * Never read here; in Umeng, need-auth forces authorisation on each user-info request.
     */
    public void setShareConfig(UMShareConfig config) {
        mShareConfig = config;
    }

    public void getPlatformInfo(Activity activity, final SHARE_MEDIA platform, final UMAuthListener listener) {
        if (listener == null) {
            return;
        }
        if (platform == SHARE_MEDIA.WEIXIN) {
            final Map<String, String> data = new HashMap<>(wechatAccount);
            mHandler.post(() -> listener.onComplete(platform, ACTION_GET_PROFILE, data));
            return;
        }
        mHandler.post(() -> listener.onError(platform, ACTION_GET_PROFILE,
                new Throwable("没有安装" + platform + "客户端")));
    }

    /**
     * Empty; Umeng forwards the target app's result here.
     */
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
    }
}
