package com.hr.laonianshejiao.jobs;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;

import com.hr.laonianshejiao.Wait;
import com.hr.laonianshejiao.app.MyApplication;
import com.hr.laonianshejiao.model.UserEntity;
import com.hr.laonianshejiao.net.ApiCallback2;
import com.hr.laonianshejiao.net.ApiStores;
import com.hr.laonianshejiao.net.AppClient;
import com.hr.laonianshejiao.stub.server.BackendServer;
import com.hr.laonianshejiao.utils.SpStorage;

import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import java.io.IOException;
import java.time.Duration;

/**
 * What the job tests do as a user would: start the backend stand-in, log in, type, tap, find a text on the screen.
 */
final class Steps {
    private Steps() {
    }

    /** Logs in as the app does on start with a stored token: the user is loaded from the token. */
    static void logIn(BackendServer server, String phone) {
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

    /** The user as the stand-in now holds it, read with the token given. */
    static UserEntity userOnServer(String token) {
        try {
            return AppClient.getRetrofit().create(ApiStores.class).queryUserInfo2(token).execute().body();
        } catch (IOException e) {
            throw new AssertionError(e);
        }
    }

    static <T extends Activity> T open(Class<T> screen, Intent intent) {
        return Robolectric.buildActivity(screen, intent).setup().get();
    }

    /** The screen the activity started last, built from the intent it started it with. */
    static <T extends Activity> T next(Activity from, Class<T> screen) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertNotNull("nothing started", intent);
        org.junit.Assert.assertEquals(screen.getName(), intent.getComponent().getClassName());
        return open(screen, intent);
    }

    static void type(Activity activity, int id, String text) {
        ((TextView) activity.findViewById(id)).setText(text);
    }

    static void tap(View view) {
        view.performClick();
        shadowOf(getMainLooper()).idle();
    }

    /** Runs the main looper with real time for a while, so that any answer on its way arrives. */
    static void settle(long millis) {
        long end = System.currentTimeMillis() + millis;
        while (System.currentTimeMillis() < end) {
            shadowOf(getMainLooper()).idleFor(Duration.ofMillis(10));
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
        }
    }

    /** Taps and waits for the toast that answers. */
    static void toastAfter(View button, String toast) {
        ShadowToast.reset();
        tap(button);
        try {
            Wait.until(() -> toast.equals(ShadowToast.getTextOfLatestToast()));
        } catch (AssertionError e) {
            throw new AssertionError("wanted " + toast + ", saw " + ShadowToast.getTextOfLatestToast());
        }
    }

    static void tap(Activity activity, int id) {
        tap(activity.findViewById(id));
    }

    /** The shown view whose text is exactly this one, or null. */
    static TextView withText(View root, String text) {
        if (root instanceof TextView && text.contentEquals(((TextView) root).getText()) && root.isShown()) {
            return (TextView) root;
        }
        if (root instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) root;
            for (int i = 0; i < group.getChildCount(); i++) {
                TextView found = withText(group.getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    static TextView withText(Activity activity, String text) {
        return withText(activity.getWindow().getDecorView(), text);
    }

    /** The shown page of this kind whose argument has this value (any, when arg is null), once it has its view. */
    static <F extends Fragment> F page(FragmentActivity activity, Class<F> kind, String arg, int value) {
        Fragment[] found = new Fragment[1];
        Wait.until(() -> (found[0] = find(activity.getSupportFragmentManager(), kind, arg, value)) != null);
        return kind.cast(found[0]);
    }

    private static Fragment find(FragmentManager fm, Class<?> kind, String arg, int value) {
        for (Fragment f : fm.getFragments()) {
            if (kind.isInstance(f) && f.getView() != null && f.getView().isShown()
                    && (arg == null || f.getArguments() != null && f.getArguments().getInt(arg) == value)) {
                return f;
            }
            Fragment inner = f.isAdded() ? find(f.getChildFragmentManager(), kind, arg, value) : null;
            if (inner != null) {
                return inner;
            }
        }
        return null;
    }

    /** The first list in this view. */
    static RecyclerView list(View root) {
        if (root instanceof RecyclerView) {
            return (RecyclerView) root;
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                RecyclerView found = list(((ViewGroup) root).getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** Waits until the list shows this many rows. */
    static RecyclerView rows(View root, int count) {
        RecyclerView list = list(root);
        Wait.until(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == count);
        return list;
    }

    /** The view with this id in the row, once the row is laid out. */
    static View inRow(RecyclerView list, int position, int id) {
        Wait.until(() -> list.findViewHolderForAdapterPosition(position) != null);
        return list.findViewHolderForAdapterPosition(position).itemView.findViewById(id);
    }

    /** Waits for the row and taps it. */
    static void tapRow(RecyclerView list, int position) {
        Wait.until(() -> list.findViewHolderForAdapterPosition(position) != null);
        tap(list.findViewHolderForAdapterPosition(position).itemView);
    }
}
