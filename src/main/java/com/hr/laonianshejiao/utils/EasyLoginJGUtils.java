package com.hr.laonianshejiao.utils;

import android.content.Context;

import com.hr.laonianshejiao.ui.activity.login.LoginAuth;

/**
 * One-key login: LoginAuth runs the carrier auth and, only when a token is issued, hands it to the
 * listener. On failure LoginAuth shows its message and closes, and the listener is not called.
 */
public class EasyLoginJGUtils {

    public interface EasyLoginListener {
        void easyLoginSuccess(String token);
    }

    public static void startEasyLogin(Context context, final EasyLoginListener listener) {
        LoginAuth.startAuth(context, new LoginAuth.loginBack() {
            @Override
            public void loginCall(String code) {
                // The issued token is passed on unchanged. listener must not be null, since it is
                // called without a check.
                listener.easyLoginSuccess(code);
            }
        });
    }
}
