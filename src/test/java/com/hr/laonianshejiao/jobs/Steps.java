package com.hr.laonianshejiao.jobs;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Parcel;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;

import com.hr.laonianshejiao.R;
import com.hr.laonianshejiao.Wait;
import com.hr.laonianshejiao.model.UserEntity;
import com.hr.laonianshejiao.net.ApiStores;
import com.hr.laonianshejiao.net.AppClient;
import com.hr.laonianshejiao.app.MyApplication;
import com.hr.laonianshejiao.stub.server.BackendServer;
import com.hr.laonianshejiao.ui.activity.MainActivity;
import com.hr.laonianshejiao.utils.SpStorage;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.IOException;
import java.time.Duration;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * What the tests do as a user would: open a screen, type, tap, find a text or a view on the screen, wait for a toast.
 * The backend stand-in and the logged-in user come from {@link com.hr.laonianshejiao.BackendSession}.
 */
public final class Steps {
    /**
     * Maps each activity opened through open to its controller, so returnTo can drive that
     * activity's lifecycle later.
     */
    private static final Map<Activity, ActivityController<?>> controllers = new HashMap<>();

    private Steps() {
    }

    /** The user as the stand-in now holds it, read with the token given. */
    public static UserEntity userOnServer(String token) {
        return answer(AppClient.getRetrofit().create(ApiStores.class).queryUserInfo2(token));
    }

    /** What the stand-in answers to one of the app's own calls. */
    public static <T> T answer(retrofit2.Call<T> call) {
        try {
            return call.execute().body();
        } catch (IOException e) {
            throw new AssertionError(e);
        }
    }

    /**
     * Builds the screen from the intent and shows it; the screens of earlier tests (another application) are let go.
     * The intent arrives through a parcel, as on a device: an object it carries is a copy, not the sender's own.
     */
    public static <T extends Activity> T open(Class<T> screen, Intent intent) {
        // Each test runs with its own Application, so this drops only the entries left by earlier
        // tests and keeps this test's screens.
        controllers.keySet().removeIf(shown -> shown.getApplication() != RuntimeEnvironment.getApplication());
        // Writing the intent into a parcel and reading it back means the screen gets copies of the
        // extras, never the sender's own objects.
        Parcel parcel = Parcel.obtain();
        intent.writeToParcel(parcel, 0);
        // The read must start at position 0. Otherwise createFromParcel would start where writing
        // stopped.
        parcel.setDataPosition(0);
        Intent delivered = Intent.CREATOR.createFromParcel(parcel);
        // The parcel can be recycled here because the new intent has already been read out of it.
        parcel.recycle();
        // setup() runs create, start, resume and visible, so the screen returned is already shown.
        ActivityController<T> controller = Robolectric.buildActivity(screen, delivered).setup();
        controllers.put(controller.get(), controller);
        return controller.get();
    }

    /** On the phone form of registration, binding, reset and account deletion: asks for a code and answers the one the stand-in sent. */
    public static String sendCode(BackendServer server, Activity form, String phone) {
        type(form, R.id.zhuce_phone_et, phone);
        tap(form, R.id.zhuce_send_code_bt);
        // The code arrives later than the tap. The lambda cannot hand its value out, so the code
        // is read again once the wait passes.
        Wait.until(() -> server.lastSmsCode(phone) != null);
        return server.lastSmsCode(phone);
    }

    /** Fills in that form's code and password twice and sends it. */
    public static void fill(Activity form, String code, String password, String again) {
        type(form, R.id.zhuce_code_et, code);
        type(form, R.id.zhuce_mima_et, password);
        type(form, R.id.zhuce_querenmima_et, again);
        tap(form, R.id.zhuce_bt);
    }

    /** Stores what a later launch of the app finds: guide and privacy notice seen before, this user's token. */
    public static void launchedBefore(BackendServer server, String phone) {
        SpStorage.setStringValue("user", "frist", "1");
        SpStorage.setStringValue("yinsi", "yuedu", "1");
        // The stored token is the one the server issued for this phone, so the app's user query
        // resolves to this user.
        SpStorage.setStringValue("user", "token", server.tokenFor(phone));
    }

    /** A later launch of the app (guide and privacy notice seen before) with this user's stored token. */
    public static MainActivity launch(BackendServer server, String phone) {
        launchedBefore(server, phone);
        MainActivity main = open(MainActivity.class, new Intent());
        // Both conditions must hold: the overlay is gone and the user is loaded. Returning sooner
        // would let a test tap under the overlay or before the user exists.
        Wait.until(() -> main.guanggaofr.getVisibility() == View.GONE && MyApplication.user.getData() != null);
        return main;
    }

    /** Leaves the screen and comes back to it, as after a screen it started has finished. */
    public static void returnTo(Activity screen) {
        // The screen must have been opened through open in this test. The steps follow the order
        // of onPause, onStop, onRestart, onStart and onResume for a screen the user returns to.
        controllers.get(screen).pause().stop().restart().start().resume();
        // Runs the work that resume posted before the test goes on.
        shadowOf(getMainLooper()).idle();
    }

    /** The screen the activity started last, built from the intent it started it with. */
    public static <T extends Activity> T next(Activity from, Class<T> screen) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertNotNull("nothing started", intent);
        org.junit.Assert.assertEquals(screen.getName(), intent.getComponent().getClassName());
        // The started intent is opened through open, so its extras are copied like any other.
        return open(screen, intent);
    }

    public static void type(Activity activity, int id, String text) {
        type(activity.getWindow().getDecorView(), id, text);
    }

    /** Types into the field with this id under root (a page of a screen). */
    public static void type(View root, int id, String text) {
        ((EditText) root.findViewById(id)).setText(text);
    }

    public static void tap(View view) {
        view.performClick();
        // Runs the work the click posted on the main looper. Delayed tasks that are not yet due
        // stay queued.
        shadowOf(getMainLooper()).idle();
    }

    /** Runs the main looper with real time for a while, so that any answer on its way arrives. */
    public static void settle(long millis) {
        // Uses the wall clock, because answers come back on real threads. Each pass advances the
        // looper 10 ms and sleeps 10 ms, so settle(500) makes about 50 passes.
        long end = System.currentTimeMillis() + millis;
        while (System.currentTimeMillis() < end) {
            shadowOf(getMainLooper()).idleFor(Duration.ofMillis(10));
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                // Keeps the interrupt flag set. The loop still runs until the end time.
                Thread.currentThread().interrupt();
            }
        }
    }

    /** Taps and waits for the toast that answers. */
    public static void toastAfter(View button, String toast) {
        // Clears older toasts, so a toast with the same text from before the tap cannot satisfy
        // the wait.
        ShadowToast.reset();
        tap(button);
        waitToast(toast);
    }

    /** Waits for a toast with this text (the app's double-tap guard may need the real clock to move first). */
    public static void waitToast(String text) {
        try {
            // When the wait fails, the AssertionError is replaced by one naming the wanted text
            // and the last toast seen. The original cause is not kept.
            Wait.until(() -> text.equals(ShadowToast.getTextOfLatestToast()));
        } catch (AssertionError e) {
            throw new AssertionError("wanted " + text + ", saw " + ShadowToast.getTextOfLatestToast());
        }
    }

    /** Taps 确定 on the app's confirmation dialog. */
    public static void confirm() {
        // Only the most recently created dialog is searched.
        tap(ShadowDialog.getLatestDialog().findViewById(R.id.queding));
    }

    public static void tap(Activity activity, int id) {
        tap(activity.findViewById(id));
    }

    /** The first shown view whose text (or, for an image, description) is exactly this one, or null. */
    public static View withText(View root, String text) {
        // A TextView is matched by its text only. Any other view is matched by its content
        // description.
        CharSequence shown = root instanceof TextView ? ((TextView) root).getText() : root.getContentDescription();
        // isShown also requires every ancestor to be visible. The search is depth-first and checks
        // a parent before its children.
        if (shown != null && text.equals(shown.toString()) && root.isShown()) {
            return root;
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                View found = withText(((ViewGroup) root).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    public static View withText(Activity activity, String text) {
        return withText(activity.getWindow().getDecorView(), text);
    }

    /** Waits for the view with this text to show, then taps it or the nearest parent that takes taps. */
    public static void tap(Activity activity, String text) {
        tap(activity.getWindow().getDecorView(), text);
    }

    public static void tap(View root, String text) {
        // The lambda's result is not kept, so the view is looked up again after the wait.
        Wait.until(() -> withText(root, text) != null);
        View v = withText(root, text);
        // The matched view is often a label inside a clickable row, so this climbs to the nearest
        // ancestor that has a click listener.
        while (!v.hasOnClickListeners()) {
            v = (View) v.getParent();
        }
        tap(v);
    }

    /** Waits until the activity has started another screen, and returns its intent. */
    public static Intent nextStarted(Activity activity) {
        // peek leaves the intent queued while waiting. get then removes it, so a later call sees
        // the next one.
        Wait.until(() -> shadowOf(activity).peekNextStartedActivity() != null);
        return shadowOf(activity).getNextStartedActivity();
    }

    /** The texts of the visible text views under {@code root}. */
    public static List<String> texts(View root) {
        List<String> out = new ArrayList<>();
        // A view that is INVISIBLE or GONE skips its whole subtree. Unlike withText, ancestors are
        // not checked here.
        if (root.getVisibility() != View.VISIBLE) {
            return out;
        }
        if (root instanceof TextView) {
            // An empty TextView adds an empty string.
            out.add(((TextView) root).getText().toString());
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                out.addAll(texts(((ViewGroup) root).getChildAt(i)));
            }
        }
        return out;
    }

    /** The texts of the shown text views under v, one a line. */
    public static String textOf(View v) {
        StringBuilder all = new StringBuilder();
        for (String text : texts(v)) {
            // Every text ends with a newline, the last one too. A root with no shown texts gives
            // "".
            all.append(text).append('\n');
        }
        return all.toString();
    }

    /** Every view of the type under root, in layout order. */
    public static <T extends View> List<T> viewsOf(View root, Class<T> type, List<T> found) {
        // Pre-order traversal: a parent is added before its children, into the caller's list.
        if (type.isInstance(root)) {
            found.add(type.cast(root));
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                viewsOf(((ViewGroup) root).getChildAt(i), type, found);
            }
        }
        return found;
    }

    /** The first view of this class in the hierarchy, or null. */
    public static <T extends View> T firstOf(View root, Class<T> type) {
        List<T> all = viewsOf(root, type, new ArrayList<>());
        return all.isEmpty() ? null : all.get(0);
    }

    /** The shown page of this kind whose argument has this value (any, when arg is null), once it has its view. */
    public static <F extends Fragment> F page(FragmentActivity activity, Class<F> kind, String arg, int value) {
        // A one-element array is used because a lambda can only capture effectively final locals.
        // Assigning inside the check keeps the exact fragment that passed.
        Fragment[] found = new Fragment[1];
        Wait.until(() -> (found[0] = find(activity.getSupportFragmentManager(), kind, arg, value)) != null);
        return kind.cast(found[0]);
    }

    private static Fragment find(FragmentManager fm, Class<?> kind, String arg, int value) {
        for (Fragment f : fm.getFragments()) {
            // A page that has a view but is not shown (another tab, for example) is skipped.
            // Bundle.getInt gives 0 for a missing key, so a value of 0 also matches a page without
            // that argument.
            if (kind.isInstance(f) && f.getView() != null && f.getView().isShown()
                    && (arg == null || f.getArguments() != null && f.getArguments().getInt(arg) == value)) {
                return f;
            }
            // Only added fragments are searched further. getChildFragmentManager throws on a
            // fragment that is not attached.
            Fragment inner = f.isAdded() ? find(f.getChildFragmentManager(), kind, arg, value) : null;
            if (inner != null) {
                return inner;
            }
        }
        return null;
    }

    /** Waits until the list shows this many rows. */
    public static RecyclerView rows(View root, int count) {
        // Takes the first RecyclerView in layout order. When a screen has several lists, pass a
        // root whose first list is the wanted one.
        RecyclerView list = firstOf(root, RecyclerView.class);
        // The count is the adapter's item count, which includes rows that are not laid out.
        Wait.until(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == count);
        return list;
    }

    /** The view with this id in the row, once the row is laid out. */
    public static View inRow(RecyclerView list, int position, int id) {
        // The holder stays null until the row is bound and laid out.
        Wait.until(() -> list.findViewHolderForAdapterPosition(position) != null);
        return list.findViewHolderForAdapterPosition(position).itemView.findViewById(id);
    }

    /** The row view at this adapter position, after laying the list out tall enough to hold it. */
    public static View row(RecyclerView list, int position) {
        list.scrollToPosition(position);
        // measure(0, 0) uses UNSPECIFIED specs. The 6000×6000 px layout then binds every row that
        // fits in that area, starting from the scrolled position.
        list.measure(0, 0);
        list.layout(0, 0, 6000, 6000);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    /** The first row view of the list that shows this text. */
    public static View rowWith(RecyclerView list, String text) {
        // Lays out each row in turn. Throws instead of returning null when no row matches.
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            View row = row(list, i);
            if (texts(row).contains(text)) {
                return row;
            }
        }
        throw new AssertionError("no row shows " + text);
    }

    /** Waits for the row and taps it. */
    public static void tapRow(RecyclerView list, int position) {
        Wait.until(() -> list.findViewHolderForAdapterPosition(position) != null);
        tap(list.findViewHolderForAdapterPosition(position).itemView);
    }
}
