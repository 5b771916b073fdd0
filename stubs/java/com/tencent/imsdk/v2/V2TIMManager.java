// Stand-in for Tencent IM (V2TIM): no IM server is reachable, and nothing here logs in, so the login
// status stays "logged out". Calls that need a login report ERR_SDK_NOT_LOGGED_IN; logout succeeds.
// Results arrive on the main thread, as the SDK delivers them.
package com.tencent.imsdk.v2;

import android.os.Handler;
import android.os.Looper;

public class V2TIMManager {

    public static final int V2TIM_STATUS_LOGINED = 1;
    public static final int V2TIM_STATUS_LOGOUT = 3;

    static final int ERR_SDK_NOT_LOGGED_IN = 6014;

    private static final V2TIMManager sInstance = new V2TIMManager();
    private static final V2TIMGroupManager sGroupManager = new V2TIMGroupManager();
    private static final Handler sMainHandler = new Handler(Looper.getMainLooper());

    private int mLoginStatus = V2TIM_STATUS_LOGOUT;

    public static V2TIMManager getInstance() {
        return sInstance;
    }

    public static V2TIMGroupManager getGroupManager() {
        return sGroupManager;
    }

    public int getLoginStatus() {
        return mLoginStatus;
    }

    public void logout(V2TIMCallback callback) {
        mLoginStatus = V2TIM_STATUS_LOGOUT;
        post(callback, 0, null);
    }

    public void setSelfInfo(V2TIMUserFullInfo info, V2TIMCallback callback) {
        postNotLoggedIn(callback);
    }

    public void dismissGroup(String groupID, V2TIMCallback callback) {
        postNotLoggedIn(callback);
    }

    static void postNotLoggedIn(V2TIMCallback callback) {
        post(callback, ERR_SDK_NOT_LOGGED_IN, "not logged in");
    }

    static void post(final V2TIMCallback callback, final int code, final String desc) {
        if (callback == null) {
            return;
        }
        sMainHandler.post(() -> {
            if (code == 0) {
                callback.onSuccess();
            } else {
                callback.onError(code, desc);
            }
        });
    }
}
