/*
 * Runs the Messages tab of MainActivity against a logged-in test backend. It checks the unread
 * badges, the list that swaps between likes and comments, a system message's detail page, and a
 * comment list that reloads when a refresh comes from another tab. shows treats a badge as showing
 * a count only when it is visible and its text contains that count. The test shares the one list
 * view throughout, so later waits watch the same adapter while other screens are driven.
 */
package com.hr.laonianshejiao.jobs;

import static com.hr.laonianshejiao.jobs.Steps.launch;
import static com.hr.laonianshejiao.jobs.Steps.next;
import static com.hr.laonianshejiao.jobs.Steps.row;
import static com.hr.laonianshejiao.jobs.Steps.tap;
import static com.hr.laonianshejiao.jobs.Steps.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.webkit.WebView;

import androidx.recyclerview.widget.RecyclerView;

import com.hr.laonianshejiao.BackendSession;
import com.hr.laonianshejiao.R;
import com.hr.laonianshejiao.Wait;
import com.hr.laonianshejiao.net.ApiStores;
import com.hr.laonianshejiao.net.AppClient;
import com.hr.laonianshejiao.ui.activity.UserActivity;
import com.hr.laonianshejiao.ui.activity.UserAfterActivity;
import com.hr.laonianshejiao.ui.activity.MainActivity;
import com.hr.laonianshejiao.ui.activity.message.MessageXTInfoActivity;
import com.hr.laonianshejiao.ui.activity.message.MessageXiTongActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The Messages tab: its three lists with their unread counts, and a system message's detail. */
@RunWith(RobolectricTestRunner.class)
public class MessageJobsTest {
    /**
     * Every test gets a new session rule with withFreshBuses applied, because JUnit makes a new
     * instance per test.
     */
    @Rule
    public final BackendSession backend = new BackendSession(null).withFreshBuses();

    /**
     * A hidden badge still holds its old text, so visibility is checked as well as the text.
     */
    private static boolean shows(View count, String text) {
        return count.getVisibility() == View.VISIBLE && texts(count).contains(text);
    }

    @Test
    public void theMessagesTabListsFollowsLikesAndCommentsClearsTheirUnreadCountsAndOpensASystemMessage() {
        MainActivity main = launch(backend.server, "13800000001");
        // The Messages tab is page index 2 of the main view pager, which the next assertion
        // checks.
        tap(main, R.id.tab_shouyi_lin);
        assertEquals(2, main.viewPager.getCurrentItem());
        RecyclerView list = main.findViewById(R.id.message_rv);
        // Both the first list load and the system badge arrive after launch, so the test waits
        // until the list has two rows and the badge shows 2.
        Wait.until(() -> list.getAdapter().getItemCount() == 2 && shows(main.findViewById(R.id.message_xitong_num), "2"));
        // The names are compared as a set, so the order of the two rows does not matter.
        assertEquals(java.util.Set.of("李阿姨", "张大爷"), java.util.Set.of(
                texts(row(list, 0).findViewById(R.id.item_messagethree_name)).get(0),
                texts(row(list, 1).findViewById(R.id.item_messagethree_name)).get(0)));
        assertEquals(View.GONE, main.findViewById(R.id.message_guanzhu_num).getVisibility());
        assertTrue(shows(main.findViewById(R.id.message_dianzan_num), "2"));
        assertTrue(shows(main.findViewById(R.id.message_pinglun_num), "1"));

        // Opening the likes list clears its badge but keeps two rows. Opening comments then clears
        // that badge and leaves a single comment row.
        tap(main, R.id.message_dianzan_lin);
        Wait.until(() -> main.findViewById(R.id.message_dianzan_num).getVisibility() == View.GONE);
        assertEquals(2, list.getAdapter().getItemCount());
        tap(main, R.id.message_pinglun_lin);
        Wait.until(() -> main.findViewById(R.id.message_pinglun_num).getVisibility() == View.GONE
                && list.getAdapter().getItemCount() == 1);
        assertEquals("写得真好!", texts(row(list, 0).findViewById(R.id.item_messagethree_content)).get(0));

        tap(main, R.id.message_xitong_rel);
        MessageXiTongActivity system = next(main, MessageXiTongActivity.class);
        RecyclerView messages = system.findViewById(R.id.messagethree_rv);
        Wait.until(() -> messages.getAdapter().getItemCount() == 2);
        // The first system message opens a detail screen with its title and a WebView. The HTML
        // body is checked through what loadDataWithBaseURL last received.
        tap(row(messages, 0));
        MessageXTInfoActivity detail = next(system, MessageXTInfoActivity.class);
        assertEquals("春季书法大赛报名通知", texts(detail.findViewById(R.id.huodong_title)).get(0));
        WebView page = detail.findViewById(R.id.webview);
        Wait.until(() -> shadowOf(page).getLastLoadDataWithBaseURL() != null);
        assertTrue(shadowOf(page).getLastLoadDataWithBaseURL().data.contains("报名截止到本月底"));

        // 张大爷 comments on the teacher's post. A profile save from 我的 posts meRefresh 1, which MeFragment passes on
        // as messageRefresh: the comment list reloads without the Messages tab being tapped again.
        Steps.answer(AppClient.getRetrofit().create(ApiStores.class).addPingLun(
                backend.server.tokenFor("13800000003"), "3", 1, "0", "0", "老师我交作业了", 0, "0"));
        // The save goes through the profile and nickname screens on purpose. Only that path makes
        // the comment list reload without tapping Messages again, which is why this wait can pass.
        tap(main, R.id.tab_me_lin);
        tap(main, R.id.me_ziliao_lin);
        UserActivity profile = next(main, UserActivity.class);
        tap(profile, R.id.user_name_rel);
        UserAfterActivity nickname = next(profile, UserAfterActivity.class);
        Steps.type(nickname, R.id.user_bianji_et, "王书法老师");
        tap(nickname, R.id.save);
        Wait.until(() -> list.getAdapter().getItemCount() == 2);
        assertEquals("老师我交作业了", texts(row(list, 0).findViewById(R.id.item_messagethree_content)).get(0));
    }
}
