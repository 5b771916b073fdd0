package com.hr.laonianshejiao;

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
 * callback). The state the tests rely on is reset first: the stored token and uid, and, if asked, both event buses.
 */
public final class BackendSession extends ExternalResource {
    private final String phone;
    private boolean freshBuses;
    public BackendServer server;

    public BackendSession(String phone) {
        this.phone = phone;
    }

    /**
     * Also lets go of both event buses before the test, so that no screen of an earlier test answers on them (nor the
     * Application's own payment subscription, made before the rule runs).
     */
    public BackendSession withFreshBuses() {
        freshBuses = true;
        return this;
    }

    @Override
    protected void before() throws Exception {
        // Both hosts are pointed at the new server before logIn, whose request goes through the
        // app's client.
        server = BackendServer.start();
        com.hr.laonianshejiao.net.Api.BASE_HOST = server.baseUrl();
        com.tencent.qcloud.tim.tuikit.live.ryhhttp.Api.BASE_HOST = server.baseUrl();
        // Cleared both in storage and in the Application's fields, so each test starts logged out
        // whatever an earlier test left.
        SpStorage.setStringValue("user", "token", "");
        SpStorage.setStringValue("user", "uid", "");
        MyApplication.token = "";
        MyApplication.user = new UserEntity();
        // Dropped before logIn, so the login's own answers already reach fresh buses.
        if (freshBuses) {
            dropBuses();
        }
        if (phone != null) {
            logIn(phone);
        }
    }

    @Override
    protected void after() {
        // One server per test; it is stopped even when the test fails.
        server.stop();
    }

    /** Lets go of both event buses, with every subscription on them. */
    public void dropBuses() throws ReflectiveOperationException {
        for (Class<?> bus : new Class<?>[]{com.hr.laonianshejiao.rxjavamanager.RxFlowableBus.class,
                com.tencent.qcloud.tim.tuikit.live.ryhView.RxFlowableBus.class}) {
            // The static field instance is cleared by reflection; this throws if the field is
            // missing or renamed.
            java.lang.reflect.Field instance = bus.getDeclaredField("instance");
            instance.setAccessible(true);
            instance.set(null, null);
        }
    }

    public void logIn(String phone) {
        String token = server.tokenFor(phone);
        SpStorage.setStringValue("user", "token", token);
        MyApplication.token = token;
        // The overrides do nothing with the answer; the wait below ends only when
        // MyApplication.user has data.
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
        // If the user never loads, this fails with "timed out" after 10 s.
        Wait.until(() -> MyApplication.user.getData() != null);
    }
}
