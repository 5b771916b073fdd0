package com.hr.laonianshejiao.jobs;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.hr.laonianshejiao.R;
import com.hr.laonianshejiao.Wait;
import com.hr.laonianshejiao.app.MyApplication;
import com.hr.laonianshejiao.model.UserEntity;
import com.hr.laonianshejiao.net.ApiCallback2;
import com.hr.laonianshejiao.net.ApiStores;
import com.hr.laonianshejiao.net.AppClient;
import com.hr.laonianshejiao.stub.server.BackendServer;
import com.hr.laonianshejiao.ui.activity.MainActivity;
import com.hr.laonianshejiao.utils.SpStorage;

import org.junit.After;
import org.junit.Before;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;
import java.util.List;

/**
 * What the job tests share: the backend stand-in behind both API hosts, a user signed in as the app
 * does it, and the taps and reads of a screen.
 */
public abstract class JobsBase {
    protected BackendServer server;
    private static final Map<Activity, ActivityController<?>> controllers = new HashMap<>();

    @Before
    public void startServer() throws Exception {
        server = BackendServer.start();
        com.hr.laonianshejiao.net.Api.BASE_HOST = server.baseUrl();
        com.tencent.qcloud.tim.tuikit.live.ryhhttp.Api.BASE_HOST = server.baseUrl();
        MyApplication.user = new UserEntity();
        controllers.clear();
        for (Class<?> bus : new Class<?>[]{com.hr.laonianshejiao.rxjavamanager.RxFlowableBus.class,
                com.tencent.qcloud.tim.tuikit.live.ryhView.RxFlowableBus.class}) {
            java.lang.reflect.Field instance = bus.getDeclaredField("instance");
            instance.setAccessible(true);
            instance.set(null, null);
        }
    }

    @After
    public void stopServer() {
        server.stop();
    }

    /** Stores the user's token and loads the user as MainActivity does, which also stores the uid. */
    protected void signIn(String phone) {
        String token = server.tokenFor(phone);
        SpStorage.setStringValue("user", "token", token);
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

    /** A later launch of the app (guide and privacy notice seen before) with this user's stored token. */
    protected MainActivity launch(String phone) {
        SpStorage.setStringValue("user", "frist", "1");
        SpStorage.setStringValue("yinsi", "yuedu", "1");
        SpStorage.setStringValue("user", "token", server.tokenFor(phone));
        MainActivity main = start(MainActivity.class, new Intent());
        Wait.until(() -> main.guanggaofr.getVisibility() == View.GONE && MyApplication.user.getData() != null);
        return main;
    }

    protected static <A extends Activity> A start(Class<A> screen, Intent intent) {
        ActivityController<A> controller = Robolectric.buildActivity(screen, intent).setup();
        controllers.put(controller.get(), controller);
        return controller.get();
    }

    /** Builds the screen that the last tap on {@code from} started, from the intent the app built. */
    protected static <A extends Activity> A next(Activity from, Class<A> screen) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(screen.getName(), intent.getComponent().getClassName());
        return start(screen, intent);
    }

    /** What the stand-in answers to one of the app's own calls. */
    protected static <T> T answer(retrofit2.Call<T> call) {
        try {
            return call.execute().body();
        } catch (java.io.IOException e) {
            throw new AssertionError(e);
        }
    }

    /** The row view at this adapter position, after laying the list out tall enough to hold it. */
    protected static View row(RecyclerView list, int position) {
        list.scrollToPosition(position);
        list.measure(0, 0);
        list.layout(0, 0, 6000, 6000);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    /** The first row view of the list that shows this text. */
    protected static View rowWith(RecyclerView list, String text) {
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            View row = row(list, i);
            if (texts(row).contains(text)) {
                return row;
            }
        }
        throw new AssertionError("no row shows " + text);
    }

    /** Leaves the screen and comes back to it, as after a screen it started has finished. */
    protected static void returnTo(Activity screen) {
        controllers.get(screen).pause().stop().restart().start().resume();
        shadowOf(getMainLooper()).idle();
    }

    protected static void tap(View view) {
        view.performClick();
        shadowOf(getMainLooper()).idle();
    }

    protected static void tap(Activity screen, int id) {
        tap(screen.findViewById(id));
    }

    protected static void type(Activity screen, int id, String text) {
        ((EditText) screen.findViewById(id)).setText(text);
    }

    /** Taps 确定 on the app's confirmation dialog. */
    protected static void confirm() {
        tap(ShadowDialog.getLatestDialog().findViewById(R.id.queding));
    }

    /** Waits for a toast with this text (the app's double-tap guard may need the real clock to move first). */
    protected static void waitToast(String text) {
        try {
            Wait.until(() -> text.equals(ShadowToast.getTextOfLatestToast()));
        } catch (AssertionError e) {
            assertEquals(text, ShadowToast.getTextOfLatestToast());
        }
    }

    /** The texts of the visible text views under {@code root}. */
    protected static List<String> texts(View root) {
        List<String> out = new ArrayList<>();
        if (root.getVisibility() != View.VISIBLE) {
            return out;
        }
        if (root instanceof TextView) {
            out.add(((TextView) root).getText().toString());
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                out.addAll(texts(((ViewGroup) root).getChildAt(i)));
            }
        }
        return out;
    }
}
