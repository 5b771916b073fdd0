/*
 * Taps the customer-service button on a course page, first as a guest and then as a logged-in
 * user. A guest is sent to the login screen with a toast. A user reaches the conversation screen,
 * which shows their nickname and phone and says no agent is online. Robolectric is set to reject
 * activities that are missing from the manifest, so the conversation screen must be declared.
 */
package com.hr.laonianshejiao.ui.activity.kecheng;

import static android.os.Looper.getMainLooper;
import static com.hr.laonianshejiao.jobs.Steps.open;
import static com.hr.laonianshejiao.jobs.Steps.textOf;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import com.hr.laonianshejiao.BackendSession;
import com.hr.laonianshejiao.R;
import com.hr.laonianshejiao.ui.activity.login.LoginActivity;
import com.meiqia.meiqiasdk.activity.MQConversationActivity;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** Customer service from a course page: a guest is sent to log in; a user reaches the customer-service screen. */
@RunWith(RobolectricTestRunner.class)
public class KeFuCourseTest {
    /**
     * Constructed with null, so the first tap runs as a guest.
     */
    @Rule
    public final BackendSession backend = new BackendSession(null);

    @Before
    public void setUp() {
        // A screen missing from the manifest then throws, as on a device.
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
    }

    /**
     * Builds a fresh course page for course 2 on each call, so the guest tap and the user tap each
     * start from a new page.
     */
    private Intent tapKeFu() {
        // As OrderInfoActivity opens a course.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), KeChengInfoActivity.class);
        intent.putExtra("kechengId", 2);
        // The cover image URL points at the test server, so the page loads its image from there.
        intent.putExtra("coverImg", backend.server.baseUrl() + "files/course2.png");
        KeChengInfoActivity course = Robolectric.buildActivity(KeChengInfoActivity.class, intent).setup().get();
        course.findViewById(R.id.kefu_bt).performClick();
        // Runs work posted to the main thread by the click, so any activity start has been
        // recorded.
        shadowOf(getMainLooper()).idle();
        return shadowOf(course).getNextStartedActivity();
    }

    @Test
    public void customerServiceShowsTheUserAndThatNoAgentIsConnected() {
        assertEquals(LoginActivity.class.getName(), tapKeFu().getComponent().getClassName());
        assertEquals("请先登录!", ShadowToast.getTextOfLatestToast());

        // After logIn, the same tap leads to the conversation screen instead of the login screen.
        backend.logIn("13800000002");
        Intent next = tapKeFu();
        assertEquals(MQConversationActivity.class.getName(), next.getComponent().getClassName());
        Activity kefu = open(MQConversationActivity.class, next);
        String shown = textOf(kefu.getWindow().getDecorView());
        assertTrue(shown, shown.contains("李阿姨") && shown.contains("13800000002") && shown.contains("暂无客服在线"));
    }
}
