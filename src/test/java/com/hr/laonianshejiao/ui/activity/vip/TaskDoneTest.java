/*
 * Checks that member-centre tasks react to actions taken on other screens. The member centre is
 * opened and waited on until its daily and one-off lists show their starting state. It is then
 * stopped while a like is given on post 3 and community 3 is joined, each screen opened with the
 * extras its usual caller passes. Restarting the same member-centre instance must then show the
 * like counted and the joining tasks done, while the profile task stays open.
 */
package com.hr.laonianshejiao.ui.activity.vip;

import static com.hr.laonianshejiao.jobs.Steps.textOf;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;

import com.hr.laonianshejiao.BackendSession;
import com.hr.laonianshejiao.R;
import com.hr.laonianshejiao.Wait;
import com.hr.laonianshejiao.net.ApiStores;
import com.hr.laonianshejiao.net.AppClient;
import com.hr.laonianshejiao.ui.activity.shequ.ClubInfoActivity;
import com.hr.laonianshejiao.ui.activity.shequ.SheQuInfoActivity;
import com.hr.laonianshejiao.utils.SpStorage;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

/** Tasks in the member centre: a like counts toward the daily task, joining a community completes the one-off ones. */
@RunWith(RobolectricTestRunner.class)
public class TaskDoneTest {
    @Rule
    public final BackendSession backend = new BackendSession("13800000002");

    @Test
    public void tasksAreDoneAfterTheirActions() throws Exception {
        // As MeFragment's 会员中心 opens it.
        ActivityController<VipInfoActivity> vip = Robolectric.buildActivity(VipInfoActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), VipInfoActivity.class)).setup();
        // The two lists are looked up once and reused after the restart, which works because the
        // controller brings back this same activity with the same views.
        View daily = vip.get().findViewById(R.id.vip_meiri_rv);
        View oneOff = vip.get().findViewById(R.id.vip_jiben_rv);
        // Each expected string is one task's texts in the order textOf gives them, separated by
        // line breaks: the name, then either the progress or the limit, points and button text.
        Wait.until(() -> textOf(daily).contains("给动态点赞\n0/5次") && textOf(oneOff).contains("加入社区\n限一次\n+10\n立即加入"));
        // Stopped but not destroyed, so restart() further down resumes this instance instead of
        // creating a new one.
        vip.pause().stop();

        // A like on 张大爷's post, opened as MessageFragment opens a post.
        Intent post = new Intent(RuntimeEnvironment.getApplication(), ClubInfoActivity.class);
        // Post 3 is fetched synchronously and passed whole, in the form the detail screen takes as
        // its extra.
        post.putExtra("clubInfoBean", AppClient.getRetrofit().create(ApiStores.class)
                .getDongTaiInfo(SpStorage.getToken(), SpStorage.getUid(), 3).execute().body().getData());
        post.putExtra("intentType", 1);
        // One tap on like should move the daily like task from 0/5 to 1/5.
        Robolectric.buildActivity(ClubInfoActivity.class, post).setup().get()
                .findViewById(R.id.item_club_dianzan_lin).performClick();
        // Joining 夕阳摄影社 (an interest community), opened as MySheQuActivity opens one.
        Intent community = new Intent(RuntimeEnvironment.getApplication(), SheQuInfoActivity.class);
        community.putExtra("shequId", 3);
        SheQuInfoActivity join = Robolectric.buildActivity(SheQuInfoActivity.class, community).setup().get();
        // The join button's text appears only after the community screen has loaded, so the tap
        // waits for 加入; the text losing 加入 afterwards marks the join as finished.
        Wait.until(() -> textOf(join.findViewById(R.id.shequinfo_qun_add)).contains("加入"));
        join.findViewById(R.id.shequinfo_qun_add).performClick();
        Wait.until(() -> !textOf(join.findViewById(R.id.shequinfo_qun_add)).contains("加入"));

        // Only restart, start and resume run here, so the member centre must refresh its lists on
        // these calls for the waits below to pass.
        vip.restart().start().resume();
        Wait.until(() -> textOf(daily).contains("给动态点赞\n1/5次") && textOf(oneOff).contains("加入社区\n限一次\n+10\n已完成"));
        // The whole one-off text serves as the failure message. The single join completes both
        // joining tasks, while 完善资料 still offers its button.
        assertTrue(textOf(oneOff), textOf(oneOff).contains("加入兴趣群\n限一次\n+10\n已完成")
                && textOf(oneOff).contains("完善资料\n限一次\n+20\n完善资料"));
    }
}
