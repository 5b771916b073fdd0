package com.hr.laonianshejiao;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.hr.laonianshejiao.app.MyApplication;
import com.hr.laonianshejiao.model.UserEntity;
import com.hr.laonianshejiao.net.ApiCallback2;
import com.hr.laonianshejiao.net.ApiStores;
import com.hr.laonianshejiao.net.AppClient;
import com.hr.laonianshejiao.stub.server.BackendServer;
import com.hr.laonianshejiao.utils.SpStorage;

import org.junit.rules.ExternalResource;

/**
 * A test's backend stand-in, as a rule: both API hosts point at it and nobody is logged in, or the seed user with the
 * phone given is, signed in as the app does after a login (token stored, the user loaded through the app's
 * callback). textOf reads what a screen shows.
 */
public final class BackendSession extends ExternalResource {
    private final String phone;
    public BackendServer server;

    public BackendSession(String phone) {
        this.phone = phone;
    }

    @Override
    protected void before() {
        server = BackendServer.start();
        com.hr.laonianshejiao.net.Api.BASE_HOST = server.baseUrl();
        com.tencent.qcloud.tim.tuikit.live.ryhhttp.Api.BASE_HOST = server.baseUrl();
        SpStorage.setStringValue("user", "token", "");
        MyApplication.user = new UserEntity();
        if (phone != null) {
            logIn(phone);
        }
    }

    @Override
    protected void after() {
        server.stop();
    }

    public void logIn(String phone) {
        String token = server.tokenFor(phone);
        SpStorage.setStringValue("user", "token", token);
        MyApplication.token = token;
        AppClient.getRetrofit().create(ApiStores.class).queryUserInfo2(token).enqueue(new ApiCallback2<UserEntity>() {
            @Override
            public void onSuccess(UserEntity model) {
            }

            @Override
            public void onFailure(String msg) {
            }

            @Override
            public void onFinish() {
            }
        });
        Wait.until(() -> MyApplication.user.getData() != null);
    }

    /** The texts of the shown text views under v, one a line. */
    public static String textOf(View v) {
        if (v instanceof TextView) {
            return v.getVisibility() == View.VISIBLE ? ((TextView) v).getText() + "\n" : "";
        }
        StringBuilder all = new StringBuilder();
        for (int n = 0; v instanceof ViewGroup && v.getVisibility() == View.VISIBLE && n < ((ViewGroup) v).getChildCount(); n++) {
            all.append(textOf(((ViewGroup) v).getChildAt(n)));
        }
        return all.toString();
    }
}
