/*
 * Starts the app the way a device launcher would, on a 400×800 dp xhdpi screen with native
 * graphics, against the BackendServer that the rule starts with nobody logged in. The launcher
 * activity is looked up from the manifest rather than named in the code. A polling loop then runs
 * the main looper while it jumps the ViewPager to its last page, taps main_yindao_into_bt and
 * confirms the first dialog with queding. Once main_guanggao_fr is no longer visible, the looper
 * runs 3 s more, the shown view tree is printed and the decor view is drawn to a PNG.
 */
package com.hr.laonianshejiao;

import static android.os.Looper.getMainLooper;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;


import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import java.io.FileOutputStream;
import java.time.Duration;

/**
 * The start (README): the backend stand-in, the app's hosts pointed at it, the Application and the
 * manifest's launcher activity; the guide and the privacy dialog are passed as a user would, then
 * the screen is printed and saved as target/start.png.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w400dp-h800dp-xhdpi")
public class AppLauncher {
    /**
     * Created with a null phone, so before() logs nobody in; the server is started before the test
     * and stopped after it.
     */
    @Rule
    public final BackendSession backend = new BackendSession(null);

    @Test
    public void start() throws Exception {
        // The query is limited to this app's package and to the MAIN/LAUNCHER pair, so it finds
        // what the manifest declares as the launcher.
        Intent main = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setPackage(RuntimeEnvironment.getApplication().getPackageName());
        // Only the first match is used; with no launcher activity, get(0) throws and the test
        // fails.
        ResolveInfo launcher = RuntimeEnvironment.getApplication().getPackageManager().queryIntentActivities(main, 0).get(0);
        // asSubclass throws ClassCastException if the declared class is not an Activity.
        Class<? extends Activity> cls = Class.forName(launcher.activityInfo.name).asSubclass(Activity.class);
        Activity activity = Robolectric.buildActivity(cls, main).setup().get();
        View guideButton = activity.findViewById(R.id.main_yindao_into_bt);
        ViewPager guide = activity.findViewById(R.id.main_yindao_vp);
        // The loop also stops after 30 s; if the frame never hides, the test still goes on to
        // print and save whatever is on screen, without failing.
        long deadline = System.currentTimeMillis() + 30_000;
        boolean accepted = false;
        while (System.currentTimeMillis() < deadline) {
            // Each pass moves the paused main looper's clock 50 ms and also sleeps 50 ms of real
            // time, so work done off the main thread, such as backend answers, has time to post
            // back.
            shadowOf(getMainLooper()).idleFor(Duration.ofMillis(50));
            Thread.sleep(50);
            // Checked on every pass because the pager may get its adapter only after startup; it
            // jumps straight to the last page, e.g. item 2 when there are 3.
            if (guide.isShown() && guide.getAdapter() != null) {
                guide.setCurrentItem(guide.getAdapter().getCount() - 1);
            }
            if (guideButton.isShown()) {
                guideButton.performClick();
            }
            // getLatestDialog gives the most recent dialog shown in this test, or null; accepted
            // keeps queding from being clicked a second time.
            Dialog dialog = ShadowDialog.getLatestDialog();
            if (!accepted && dialog != null && dialog.isShowing()) {
                View agree = dialog.findViewById(R.id.queding);
                if (agree != null) {
                    agree.performClick();
                    accepted = true;
                }
            }
            // The loop ends only after the dialog has been accepted, so a frame that is hidden
            // earlier does not end it before the dialog appears.
            if (accepted && activity.findViewById(R.id.main_guanggao_fr).getVisibility() != View.VISIBLE) {
                break;
            }
        }
        // A further 60 × 50 ms, which is 3 s of looper time, lets the screen reached after the
        // loop settle before it is captured.
        for (int i = 0; i < 60; i++) {
            shadowOf(getMainLooper()).idleFor(Duration.ofMillis(50));
            Thread.sleep(50);
        }
        View root = activity.getWindow().getDecorView();
        print(root, "");
        // 800×1600 px is the configured 400×800 dp at xhdpi's density factor of 2; measuring and
        // laying out by hand gives the decor view that size before draw.
        root.measure(View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1600, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 800, 1600);
        Bitmap bitmap = Bitmap.createBitmap(800, 1600, Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        // The path is relative to the working directory, and target/ must exist, otherwise
        // FileOutputStream throws.
        try (FileOutputStream out = new FileOutputStream("target/start.png")) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("screen saved as target/start.png");
    }

    /**
     * Prints one line per shown view, e.g. TextView #title "Hi", indented two spaces per depth; a
     * view that is not shown ends the walk for its whole subtree.
     */
    private static void print(View view, String indent) {
        if (!view.isShown()) {
            return;
        }
        String id = view.getId() == View.NO_ID ? "" : " #" + idName(view);
        String text = view instanceof TextView ? " \"" + ((TextView) view).getText() + "\"" : "";
        System.out.println(indent + view.getClass().getSimpleName() + id + text);
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                print(group.getChildAt(i), indent + "  ");
            }
        }
    }

    /**
     * An id that is not a resource entry makes getResourceEntryName throw, so the number itself is
     * printed instead.
     */
    private static String idName(View view) {
        try {
            return view.getResources().getResourceEntryName(view.getId());
        } catch (Exception e) {
            return String.valueOf(view.getId());
        }
    }
}
