/*
 * Checks the app's start path with Robolectric. It covers MainActivity's first-run guide and
 * privacy dialog, a later launch that only shows the ad, loading the user from a stored token, the
 * lifetime of the home tab's location request, and guest redirects to login. It also covers
 * payment answers passed through LiveApplication and RxFlowableBus, and recreation while the
 * community tab is being built. The stored SpStorage flags "frist" and "yuedu" decide which
 * overlay shows: launchSeenBefore sets both, and the first-launch tests leave them unset. The
 * tests read MainActivity's fields guanggaofr, viewPager and sheQuFragment directly, and they idle
 * the main looper after clicks so posted work runs before the assertions.
 */
package com.hr.laonianshejiao.ui.activity;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;

import androidx.viewpager.widget.ViewPager;

import com.hr.laonianshejiao.BackendSession;
import com.hr.laonianshejiao.R;
import com.hr.laonianshejiao.Wait;
import com.hr.laonianshejiao.app.MyApplication;
import com.hr.laonianshejiao.jobs.Steps;
import com.hr.laonianshejiao.rxjavamanager.RxFlowableBus;
import com.hr.laonianshejiao.ui.activity.login.LoginActivity;
import com.hr.laonianshejiao.utils.SpStorage;
import com.tencent.map.geolocation.TencentLocationManager;
import com.tencent.qcloud.tim.tuikit.live.LiveApplication;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * The start: MyApplication, then MainActivity with its guide or ad overlay, the privacy dialog and
 * the four tabs.
 */
@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    @Rule
    public final BackendSession backend = new BackendSession(null);
    private final Application app = RuntimeEnvironment.getApplication();

    /**
     * A later launch: the guide and the privacy notice were seen before, so only the ad shows.
     */
    private MainActivity launchSeenBefore() {
        // The two-argument-plus-context form writes the same flags that HomeJobsTest sets, through
        // the test Application.
        SpStorage.setStringValue(app, "user", "frist", "1");
        SpStorage.setStringValue(app, "yinsi", "yuedu", "1");
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        // The wait ends when the ad frame is GONE and the tab pager has an adapter, so callers get
        // a screen with its tabs ready.
        Wait.until(() -> activity.guanggaofr.getVisibility() == View.GONE && activity.viewPager.getAdapter() != null);
        return activity;
    }

    /**
     * Walks the guide to its last page, presses the enter button, and returns the dialog that then
     * shows, which callers treat as the privacy dialog.
     */
    private Dialog throughTheGuide(MainActivity activity) {
        ViewPager guide = activity.findViewById(R.id.main_yindao_vp);
        Wait.until(() -> guide.getAdapter() != null && guide.getAdapter().getCount() > 0);
        // The guide must have exactly three pages, and index 2 is the last one, where
        // main_yindao_into_bt is pressed.
        assertEquals(3, guide.getAdapter().getCount());
        guide.setCurrentItem(2);
        activity.findViewById(R.id.main_yindao_into_bt).performClick();
        Wait.until(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        return ShadowDialog.getLatestDialog();
    }

    @Test
    public void firstLaunchShowsTheSettingsGuideThenThePrivacyDialogWhoseAcceptanceKeepsTheTabs() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        Dialog privacy = throughTheGuide(activity);
        // Accepting through queding and idling the looper must close the dialog, keep the activity
        // running and leave four tabs.
        privacy.findViewById(R.id.queding).performClick();
        shadowOf(getMainLooper()).idle();
        assertFalse(privacy.isShowing());
        assertFalse(activity.isFinishing());
        assertEquals(4, activity.viewPager.getAdapter().getCount());
    }

    @Test
    public void decliningThePrivacyDialogClosesTheApp() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        // cancle declines the dialog, and after idling the activity must be finishing.
        throughTheGuide(activity).findViewById(R.id.cancle).performClick();
        shadowOf(getMainLooper()).idle();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void launchWithAStoredTokenLoadsTheUser() {
        // A stored token for 13800000002 makes the launch fill the static MyApplication.user,
        // whose nickname must be 李阿姨.
        SpStorage.setStringValue(app, "user", "token", backend.server.tokenFor("13800000002"));
        launchSeenBefore();
        Wait.until(() -> MyApplication.user.getData() != null);
        assertEquals("李阿姨", MyApplication.user.getData().getNickname());
    }

    @Test
    public void theLocationRequestOfTheHomeTabEndsWithTheMainScreen() throws ReflectiveOperationException {
        // Location permissions are granted so the home tab can register a location request.
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION,
                Manifest.permission.ACCESS_LOCATION_EXTRA_COMMANDS);
        SpStorage.setStringValue(app, "user", "token", backend.server.tokenFor("13800000002"));
        SpStorage.setStringValue(app, "user", "frist", "1");
        SpStorage.setStringValue(app, "yinsi", "yuedu", "1");
        // TencentLocationManager's private mRequests map is read by reflection, and its size is
        // noted before launch.
        Field requests = TencentLocationManager.class.getDeclaredField("mRequests");
        requests.setAccessible(true);
        Map<?, ?> registered = (Map<?, ?>) requests.get(TencentLocationManager.getInstance(app));
        int before = registered.size();
        ActivityController<MainActivity> start = Robolectric.buildActivity(MainActivity.class).setup();
        // The launch must add exactly one request. After pause, stop and destroy, the map must be
        // back to its earlier size.
        Wait.until(() -> registered.size() == before + 1);
        start.pause().stop().destroy();
        assertEquals(before, registered.size());
    }

    @Test
    public void aGuestIsSentToLoginFromEveryTabButHomeAndFromPublish() {
        MainActivity activity = launchSeenBefore();
        // The three tabs other than home and the publish button are each pressed as a guest. Each
        // press must toast 请先登录!, start LoginActivity and leave the pager on tab 0.
        int[] buttons = {R.id.tab_kuangchi_lin, R.id.tab_shouyi_lin, R.id.tab_me_lin, R.id.home_fabu_bt};
        for (int button : buttons) {
            activity.findViewById(button).performClick();
            shadowOf(getMainLooper()).idle();
            assertEquals("请先登录!", ShadowToast.getTextOfLatestToast());
            Intent next = shadowOf(activity).getNextStartedActivity();
            assertEquals(LoginActivity.class.getName(), next.getComponent().getClassName());
            assertEquals(0, activity.viewPager.getCurrentItem());
        }
    }

    /** A payment call that writes each answer it gets into results: "paid" or "not paid". */
    private static LiveApplication.ZhiFuCall recordingInto(List<String> results) {
        return new LiveApplication.ZhiFuCall() {
            @Override
            public void ZhiFuSuccess() {
                results.add("paid");
            }

            @Override
            public void ZhiFuDiss() {
                results.add("not paid");
            }
        };
    }

    @Test
    public void paymentResultsReachTheCallOfTheLatestPayment() {
        MainActivity activity = launchSeenBefore();
        List<String> results = new ArrayList<>();
        String order = "{\"appid\":\"YOUR_WX_APP_ID\",\"partnerid\":\"1900000109\",\"prepayid\":\"wx1\","
                + "\"package\":\"Sign=WXPay\",\"noncestr\":\"5f3a\",\"timestamp\":\"1700000000\",\"sign\":\"S\"}";
        // showZhiFu gets type 1 and a JSON order. The first answer must arrive and none of the
        // answers may be "paid".
        LiveApplication.showZhiFu(activity, 1, order, recordingInto(results));
        // The bus outlives the test's Application, so earlier ones may answer too: no answer may differ.
        Wait.until(() -> !results.isEmpty());
        assertFalse(results.contains("paid"));
        results.clear();
        // Posting zhifuResult with 1 on the bus must produce at least one answer, and all answers
        // must be "paid".
        RxFlowableBus.getInstance().post("zhifuResult", 1);
        Wait.until(() -> !results.isEmpty());
        assertFalse(results.contains("not paid"));
    }

    /**
     * The buses are let go of, so that no earlier test's Application answers; after two configuration changes (a
     * rotation and back) this Application still hands a payment's answer to its call, once.
     */
    @Test
    public void aPaymentAnsweredAfterConfigurationChangesReachesItsCallOnce() throws Exception {
        MainActivity activity = launchSeenBefore();
        // dropBuses lets go of the buses before the two onConfigurationChanged calls, so only this
        // Application's subscriptions can answer.
        backend.dropBuses();
        app.onConfigurationChanged(app.getResources().getConfiguration());
        app.onConfigurationChanged(app.getResources().getConfiguration());
        List<String> results = new ArrayList<>();
        // showZhiFu is called with type 2 and a plain "order" string.
        LiveApplication.showZhiFu(activity, 2, "order", recordingInto(results));
        Wait.until(() -> !results.isEmpty());
        // Settling 500 ms after the first answer gives a second delivery time to arrive, and the
        // equality with one "not paid" would then fail.
        Steps.settle(500);
        assertEquals(List.of("not paid"), results);
    }

    @Test
    public void turningTheScreenWhileTheCommunityTabIsBeingSetUpKeepsTheAppRunning() {
        SpStorage.setStringValue(app, "user", "frist", "1");
        SpStorage.setStringValue(app, "yinsi", "yuedu", "1");
        ActivityController<MainActivity> start = Robolectric.buildActivity(MainActivity.class).setup();
        // Recreation starts as soon as sheQuFragment has a view, that is, while the community tab
        // is still being set up.
        Wait.until(() -> start.get().sheQuFragment != null && start.get().sheQuFragment.getView() != null);
        start.recreate();
        // Idling two seconds of main-looper time runs the tasks posted within that span, so the
        // old instance's delayed work meets the new instance. The activity must not be finishing.
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertFalse(start.get().isFinishing());
    }
}
