package com.daltefen.tczhibo.xiaozhibo.scenes;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.hr.laonianshejiao.Wait;
import com.hr.laonianshejiao.app.MyApplication;
import com.hr.laonianshejiao.model.UserEntity;
import com.hr.laonianshejiao.net.ApiCallback2;
import com.hr.laonianshejiao.net.ApiStores;
import com.hr.laonianshejiao.net.AppClient;
import com.hr.laonianshejiao.stub.server.BackendServer;
import com.hr.laonianshejiao.utils.SpStorage;

import org.robolectric.RuntimeEnvironment;

import static android.os.Looper.getMainLooper;
import static org.robolectric.Shadows.shadowOf;

/**
 * What the live-room tests share: a backend stand-in with both API hosts on it, a user logged in
 * as the app does it, and finding what the user sees.
 */
public final class LiveRoomTestSupport {
    private LiveRoomTestSupport() {
    }

    public static BackendServer startServer() {
        BackendServer server = BackendServer.start();
        com.hr.laonianshejiao.net.Api.BASE_HOST = server.baseUrl();
        com.tencent.qcloud.tim.tuikit.live.ryhhttp.Api.BASE_HOST = server.baseUrl();
        MyApplication.user = new UserEntity();
        return server;
    }

    /** Stores the token and loads the user through the app's own call, which keeps uid and user. */
    public static void login(BackendServer server, String phone) {
        SpStorage.setStringValue(RuntimeEnvironment.getApplication(), "user", "token", server.tokenFor(phone));
        AppClient.getRetrofit().create(ApiStores.class).queryUserInfo2(SpStorage.getToken())
                .enqueue(new ApiCallback2<UserEntity>() {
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

    /** The first shown view whose text (or, for an image, description) is this, or null. */
    public static View withText(View root, String text) {
        CharSequence shown = root instanceof TextView ? ((TextView) root).getText() : root.getContentDescription();
        if (shown != null && text.equals(shown.toString()) && root.isShown()) {
            return root;
        }
        if (root instanceof ViewGroup) {
            for (int n = 0; n < ((ViewGroup) root).getChildCount(); n++) {
                View found = withText(((ViewGroup) root).getChildAt(n), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** The first view of this class in the hierarchy, or null. */
    public static <T extends View> T firstOf(View root, Class<T> type) {
        if (type.isInstance(root)) {
            return type.cast(root);
        }
        for (int n = 0; root instanceof ViewGroup && n < ((ViewGroup) root).getChildCount(); n++) {
            T found = firstOf(((ViewGroup) root).getChildAt(n), type);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    /** Waits for the view with this text to show, then taps it or the nearest parent that takes taps. */
    public static void tap(Activity activity, String text) {
        tap(activity.getWindow().getDecorView(), text);
    }

    public static void tap(View root, String text) {
        Wait.until(() -> withText(root, text) != null);
        View v = withText(root, text);
        while (!v.hasOnClickListeners()) {
            v = (View) v.getParent();
        }
        v.performClick();
        shadowOf(getMainLooper()).idle();
    }

    /** Waits for the text to show, then taps the view with this id in the row that holds the text. */
    public static void tapInRow(View root, String text, int id) {
        Wait.until(() -> withText(root, text) != null);
        View row = withText(root, text);
        while (row.findViewById(id) == null) {
            row = (View) row.getParent();
        }
        row.findViewById(id).performClick();
        shadowOf(getMainLooper()).idle();
    }

    /** Waits until the activity has started another screen, and returns its intent. */
    public static Intent nextStarted(Activity activity) {
        Wait.until(() -> shadowOf(activity).peekNextStartedActivity() != null);
        return shadowOf(activity).getNextStartedActivity();
    }
}
