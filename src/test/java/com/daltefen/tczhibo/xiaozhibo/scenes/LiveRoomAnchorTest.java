/*
 * Robolectric scenarios that start the course manager screen signed in through the BackendSession
 * rule and drive its views to open the anchor room. One test opens a lesson and follows the room's
 * online count to the viewers screen. The other creates an any-live room, ends it through the
 * confirm dialog and expects the manager's list to show it after a pause and resume. Steps that
 * depend on server answers wait with Wait.until before they read the screen.
 */
package com.daltefen.tczhibo.xiaozhibo.scenes;

import static android.os.Looper.getMainLooper;
import static com.hr.laonianshejiao.jobs.Steps.nextStarted;
import static com.hr.laonianshejiao.jobs.Steps.open;
import static com.hr.laonianshejiao.jobs.Steps.tap;
import static com.hr.laonianshejiao.jobs.Steps.withText;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import com.hr.laonianshejiao.BackendSession;
import com.hr.laonianshejiao.R;
import com.hr.laonianshejiao.Wait;
import com.hr.laonianshejiao.ui.activity.jiangshi.KeChengManagerActivity;
import com.hr.laonianshejiao.ui.activity.zhibo.OnLineNumActivity;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

/**
 * The teacher (讲师中心 → 课程管理) starts a course's live lesson or a 任意直播 in the anchor room.
 */
@RunWith(RobolectricTestRunner.class)
public class LiveRoomAnchorTest {
    @Rule
    public final BackendSession backend = new BackendSession("13800000001");
    private ActivityController<KeChengManagerActivity> controller;
    private KeChengManagerActivity manager;

    @Before
    public void setUp() {
        // setup() drives create, start, postCreate, resume and visible, so the views exist before
        // each test.
        controller = Robolectric.buildActivity(KeChengManagerActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), KeChengManagerActivity.class)).setup();
        manager = controller.get();
    }

    /** Waits for the text to show, then taps the view with this id in the row that holds the text. */
    private static void tapInRow(View root, String text, int id) {
        // Waits first, because withText gives null until the row has been drawn.
        Wait.until(() -> withText(root, text) != null);
        View row = withText(root, text);
        // Climbs one parent at a time; the row is the nearest ancestor that contains the wanted
        // id.
        while (row.findViewById(id) == null) {
            row = (View) row.getParent();
        }
        row.findViewById(id).performClick();
        // Runs the tasks posted to the main looper, so the click's effects finish before the next
        // step.
        shadowOf(getMainLooper()).idle();
    }

    private LiveRoomAnchorActivity startLive() {
        // Clicks zhiboxieyi_lin before zhibo_start_bt. The room is then opened with the intent
        // that the manager started next.
        manager.findViewById(R.id.zhiboxieyi_lin).performClick();
        manager.findViewById(R.id.zhibo_start_bt).performClick();
        Intent room = nextStarted(manager);
        return open(LiveRoomAnchorActivity.class, room);
    }

    @Test
    public void theTeacherStartsALessonAndItsOnlineCountOpensTheViewers() {
        View root = manager.getWindow().getDecorView();
        tapInRow(root, "楷书进阶直播课", R.id.item_kechengmanager_down);
        tapInRow(root, "上下结构的字", R.id.item_manager_jiechild_ch);
        LiveRoomAnchorActivity room = startLive();

        tap(room, "在线 1");
        Intent viewers = nextStarted(room);
        // Resolves the intent through the package manager, which checks the target class whether
        // the intent is explicit or implicit.
        assertEquals(OnLineNumActivity.class.getName(),
                room.getPackageManager().resolveActivity(viewers, 0).activityInfo.name);
        // getIntExtra returns 0 when the extra is missing, so a missing roomId fails this check as
        // well as a wrong one.
        assertEquals(1003, viewers.getIntExtra("roomId", 0));
    }

    @Test
    public void theTeacherCreatesAnAnyLiveAndSeesItListed() {
        View root = manager.getWindow().getDecorView();
        tap(manager, "任意直播");
        Wait.until(() -> withText(root, "书法闲谈") != null);
        LiveRoomAnchorActivity room = startLive();
        // getIntExtra gives 0 when the extra is missing, so a value above 0 shows that the new
        // room got an id.
        assertTrue(room.getIntent().getIntExtra("group_id", 0) > 0);

        tap(room, "结束直播");
        // Confirms the latest dialog through its queding view, then idles so the room can finish.
        ShadowDialog.getLatestDialog().findViewById(R.id.queding).performClick();
        shadowOf(getMainLooper()).idle();
        assertTrue(room.isFinishing());
        // Pauses and resumes the manager so it runs its resume path again before the list is
        // checked.
        controller.pause().resume();
        Wait.until(() -> withText(root, "王老师的直播") != null);
    }
}
