/*
 * Drives a paid course's live room end to end under Robolectric against BackendSession's server.
 * The first test buys course 2 as BUYER, marks that order paid on the server, reopens the course
 * and follows its watch button into LiveRoomAudienceActivity. It then checks, in this order, the
 * daily points, the small-screen tabs, chat, likes, the top-up panel and the ranking link. The
 * second test builds the room straight from an intent and recreates it. Each UI step waits on a
 * condition with Wait.until before the next one, because the room's content arrives after the
 * activity is set up.
 */
package com.daltefen.tczhibo.xiaozhibo.scenes;

import static com.hr.laonianshejiao.jobs.Steps.firstOf;
import static com.hr.laonianshejiao.jobs.Steps.nextStarted;
import static com.hr.laonianshejiao.jobs.Steps.open;
import static com.hr.laonianshejiao.jobs.Steps.tap;
import static com.hr.laonianshejiao.jobs.Steps.withText;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.hr.laonianshejiao.BackendSession;
import com.hr.laonianshejiao.R;
import com.hr.laonianshejiao.Wait;
import com.hr.laonianshejiao.jobs.Steps;
import com.hr.laonianshejiao.ui.activity.kecheng.KeChengInfoActivity;
import com.hr.laonianshejiao.ui.activity.zhibo.PaiHangBangLWActivity;
import com.tencent.qcloud.tim.tuikit.live.component.like.PraiseAfterView;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/**
 * A buyer of the priced course enters its live lesson (KeChengInfoActivity → enterZhiBo →
 * LiveRoomAudienceActivity) and uses the room.
 */
@RunWith(RobolectricTestRunner.class)
public class LiveRoomAudienceTest {
    /**
     * BUYER is both the number the rule is built with and the key for every order and points query
     * on the server, so all of them address the same user.
     */
    private static final String BUYER = "13800000002";
    @Rule
    public final BackendSession backend = new BackendSession(BUYER);

    /**
     * Builds a fully set-up KeChengInfoActivity for course 2, passing an empty coverImg extra. It
     * is called twice, so the second instance loads the course again after the order is paid.
     */
    private KeChengInfoActivity course() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), KeChengInfoActivity.class);
        intent.putExtra("kechengId", 2);
        intent.putExtra("coverImg", "");
        return Robolectric.buildActivity(KeChengInfoActivity.class, intent).setup().get();
    }

    @Test
    public void aBuyerEntersTheLiveLessonAndUsesTheRoom() {
        KeChengInfoActivity unbought = course();
        // The price button is found by id and waited on until it is shown, because the course
        // details load after setup.
        View buy = unbought.findViewById(R.id.kechenginfo_jiage_bt);
        Wait.until(buy::isShown);
        buy.performClick();
        nextStarted(unbought);
        // The started checkout screen is never opened. Instead the server marks BUYER's latest
        // order as paid, which the second course() instance then picks up.
        backend.server.markOrderPaid(backend.server.lastOrderNumber(BUYER));

        KeChengInfoActivity bought = course();
        tap(bought, "观看");
        Intent entered = nextStarted(bought);
        assertEquals(LiveRoomAudienceActivity.class.getName(), entered.getComponent().getClassName());
        // Points are read before the room opens, so the wait below expects a rise of exactly 5
        // from this baseline. For example, 12 points before means 17 after.
        int points = backend.server.pointsOf(BUYER);
        LiveRoomAudienceActivity room = open(LiveRoomAudienceActivity.class, entered);
        View root = room.getWindow().getDecorView();
        // The day's first live watched completes the task 观看直播 (5 points).
        Wait.until(() -> backend.server.pointsOf(BUYER) == points + 5);

        // A vertical live starts full; made small, the tabs show with the pager below them.
        tap(room, "小屏");
        // The wait needs both the 介绍 tab text and a pager that layout has given a height above 0.
        // Only then does the height check on 聊天 mean anything.
        Wait.until(() -> withText(root, "介绍") != null && firstOf(root, ViewPager.class).getHeight() > 0);
        assertTrue(withText(root, "聊天").getHeight() > 0);

        firstOf(root, EditText.class).setText("老师好");
        tap(room, "发送");
        // The sent text comes back prefixed with the buyer's nickname and a colon. The wait
        // matches that whole line, not just the typed words.
        Wait.until(() -> withText(root, "李阿姨: 老师好") != null);

        // The like label starts at 40 for room 1003. One tap must raise the server's liveZan for
        // channel 1003 to 41 and also relabel the button 赞 41.
        tap(room, "赞 40");
        Wait.until(() -> backend.server.channelValue(1003, "liveZan") == 41);
        Wait.until(() -> withText(root, "赞 41") != null);
        // The heart flies for four seconds and is then gone.
        Steps.settle(4500);
        // After settling 4.5 seconds, which is past the four-second flight, the PraiseAfterView
        // must hold no child views.
        assertEquals(0, firstOf(root, PraiseAfterView.class).getChildCount());

        tap(room, "充值");
        Dialog panel = ShadowDialog.getLatestDialog();
        RecyclerView packages = panel.findViewById(R.id.daike_rv);
        // The top-up dialog must list exactly three packages before the first one is picked.
        Wait.until(() -> packages.getChildCount() == 3);
        packages.getChildAt(0).performClick();
        panel.findViewById(R.id.chongzhi_weixin_lin).performClick();
        // Paying through the chongzhi_weixin_lin option ends in the failure toast. Even so, an
        // order number must exist on the server for BUYER and stay unpaid.
        Wait.until(() -> "充值失败!".equals(ShadowToast.getTextOfLatestToast()));
        String coinOrder = backend.server.lastOrderNumber(BUYER);
        assertNotEquals(null, coinOrder);
        assertFalse(backend.server.isOrderPaid(coinOrder));
        panel.dismiss();

        tap(room, "排行");
        Intent ranking = nextStarted(room);
        assertEquals(PaiHangBangLWActivity.class.getName(),
                room.getPackageManager().resolveActivity(ranking, 0).activityInfo.name);
        assertEquals(1003, ranking.getIntExtra("roomId", 0));
    }

    /** A recreation (a horizontal live turned full rotates the screen) shows the room again, not a blank screen. */
    @Test
    public void theRoomShowsAgainWhenRecreated() {
        // The room is built directly with group 1003, anchor "1" and course 2, skipping the course
        // screen.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), LiveRoomAudienceActivity.class);
        intent.putExtra("group_id", 1003);
        intent.putExtra("anchor_id", "1");
        intent.putExtra("kecheng_id", 2);
        ActivityController<LiveRoomAudienceActivity> controller =
                Robolectric.buildActivity(LiveRoomAudienceActivity.class, intent).setup();
        // recreate destroys and rebuilds the activity. The wait passes only once 充值 is both
        // present and shown in the new instance's window.
        controller.recreate();
        View root = controller.get().getWindow().getDecorView();
        Wait.until(() -> withText(root, "充值") != null && withText(root, "充值").isShown());
    }
}
