// Stand-in for Aliyun phone-number auth (one-key login): there is no carrier network to check here,
// so getLoginToken reports onTokenFailed, on the main thread, with a TokenRet whose code says the
// environment is not available. No token is ever issued and no auth page is shown.
package com.mobile.auth.gatewayauth;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public class PhoneNumberAuthHelper {

    static final String CODE_ENV_NOT_AVAILABLE = "600025";

    private static PhoneNumberAuthHelper sInstance;

    private final Handler mHandler = new Handler(Looper.getMainLooper());
    private final PnsReporter mReporter = new PnsReporter();
    private TokenResultListener mListener;
    private String mSdkInfo;
    private AuthUIConfig mAuthUIConfig;
    private AuthUIControlClickListener mUIClickListener;

    public static synchronized PhoneNumberAuthHelper getInstance(Context context, TokenResultListener listener) {
        if (sInstance == null) {
            sInstance = new PhoneNumberAuthHelper();
        }
        sInstance.mListener = listener;
        return sInstance;
    }

    public PnsReporter getReporter() {
        return mReporter;
    }

    public void setAuthSDKInfo(String info) {
        mSdkInfo = info;
    }

    public void setAuthListener(TokenResultListener listener) {
        mListener = listener;
    }

    public void setUIClickListener(AuthUIControlClickListener listener) {
        mUIClickListener = listener;
    }

    public void setAuthUIConfig(AuthUIConfig config) {
        mAuthUIConfig = config;
    }

    public void removeAuthRegisterXmlConfig() {
    }

    public void removeAuthRegisterViewConfig() {
    }

    /**
     * This stub ignores the context and the timeout. The Aliyun SDK checks the carrier network
     * within the timeout and shows the login page.
     */
    public void getLoginToken(Context context, int timeout) {
        mHandler.post(() -> {
            if (mListener != null) {
                mListener.onTokenFailed("{\"code\":\"" + CODE_ENV_NOT_AVAILABLE
                        + "\",\"msg\":\"one-key login environment not available\"}");
            }
        });
    }

    public void quitLoginPage() {
    }
}
