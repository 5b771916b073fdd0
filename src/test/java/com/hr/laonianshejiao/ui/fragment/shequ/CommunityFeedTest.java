/*
 * Drives MainActivity under Robolectric against the backend that the BackendSession rule supplies,
 * with each test starting from the state launchedBefore prepares for one phone. loggedIn builds
 * the activity and blocks until the user record and the main pager's adapter exist, so every test
 * calls it before clicking tabs. shownFeed walks nested fragment managers to reach the visible
 * feed fragment, and row forces a layout so that a view holder exists at a given position. Screens
 * opened by clicks are picked up with next and left with returnTo, and results that arrive
 * asynchronously are awaited with Wait.until.
 */
package com.hr.laonianshejiao.ui.fragment.shequ;

import static android.os.Looper.getMainLooper;
import static com.hr.laonianshejiao.jobs.Steps.launchedBefore;
import static com.hr.laonianshejiao.jobs.Steps.next;
import static com.hr.laonianshejiao.jobs.Steps.returnTo;
import static com.hr.laonianshejiao.jobs.Steps.texts;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;

import com.hr.laonianshejiao.BackendSession;
import com.hr.laonianshejiao.R;
import com.hr.laonianshejiao.Wait;
import com.hr.laonianshejiao.app.MyApplication;
import com.hr.laonianshejiao.model.shequ.SheQuDongTaiListEntity;
import com.hr.laonianshejiao.net.ApiStores;
import com.hr.laonianshejiao.net.AppClient;
import com.hr.laonianshejiao.ui.activity.MainActivity;
import com.hr.laonianshejiao.ui.activity.shequ.MySheQuActivity;
import com.hr.laonianshejiao.ui.activity.shequ.PlayListActivity;
import com.hr.laonianshejiao.ui.activity.shequ.SheQuInfoActivity;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;


/**
 * The community tab's feed (likes, video posts) and 我的社区 when a community is left.
 */
@RunWith(RobolectricTestRunner.class)
public class CommunityFeedTest {
    /**
     * Its server takes the direct Retrofit post in the first test, and it also issues the tokens
     * and user ids used there.
     */
    @Rule
    public final BackendSession backend = new BackendSession(null);

    @Before
    public void setUp() {
        launchedBefore(backend.server, "13800000002");
    }

    private MainActivity loggedIn() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // setup() returns before the network replies have been handled, so this waits until the
        // user data is filled in and the tab pager has an adapter.
        Wait.until(() -> MyApplication.user.getData() != null && main.viewPager.getAdapter() != null);
        return main;
    }

    /** The feed page the user sees: its fragment and every parent are the shown page of their pager. */
    private static SheQuDongTaiFragment shownFeed(FragmentManager fm) {
        // The search is depth-first and only enters a fragment that is both the visible page and
        // resumed, so off-screen pager pages that hold their own feed fragment are skipped. A null
        // result means no feed is shown yet, and the callers' Wait.until then tries again.
        for (Fragment f : fm.getFragments()) {
            if (f.getUserVisibleHint() && f.isResumed()) {
                if (f instanceof SheQuDongTaiFragment) {
                    return (SheQuDongTaiFragment) f;
                }
                SheQuDongTaiFragment inner = shownFeed(f.getChildFragmentManager());
                if (inner != null) {
                    return inner;
                }
            }
        }
        return null;
    }

    private static View row(RecyclerView list, int position) {
        // Scrolling alone does not bind the row, so the list is measured and laid out at a fixed
        // 480×800. This makes a view holder exist for the position. If the holder were still
        // missing, the lookup would give null and the itemView access would throw. Each call lays
        // the list out again, so a later call returns the row as it has been rebound.
        list.scrollToPosition(position);
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 480, 800);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }


    @Test
    public void aLikeCountsOnceAndAVideoPostOpensItsPlayer() {
        // 张大爷, whom 李阿姨 doesn't follow, has posted a video too.
        AppClient.getRetrofit().create(ApiStores.class).toFaBu(backend.server.tokenFor("13800000003"),
                "" + backend.server.userIdOf("13800000003"), 1, 2, 0, 2, "files/taiji.mp4", "太极拳").blockingFirst();
        MainActivity main = loggedIn();
        main.findViewById(R.id.tab_kuangchi_lin).performClick();
        // The lookups below need the posts with ids 2 and 3 to be in the list. If one is missing,
        // its index stays -1 and list.get(-1) throws.
        Wait.until(() -> shownFeed(main.getSupportFragmentManager()) != null
                && shownFeed(main.getSupportFragmentManager()).list.size() >= 3);
        SheQuDongTaiFragment feed = shownFeed(main.getSupportFragmentManager());
        RecyclerView rv = feed.tuwenRv;
        int lotus = -1;
        int video = -1;
        for (int i = 0; i < feed.list.size(); i++) {
            SheQuDongTaiListEntity.DataBean2 post = feed.list.get(i);
            lotus = post.getId() == 3 ? i : lotus;
            video = post.getId() == 2 ? i : video;
        }
        // Starting from 0 means that the "1" read after the click shows a single like was counted.
        assertEquals(0, feed.list.get(lotus).getZanCount());
        row(rv, lotus).findViewById(R.id.item_club_dianzan_lin).performClick();
        // Runs the tasks queued on the main looper, so the click's effect reaches the row before
        // it is read again.
        shadowOf(getMainLooper()).idle();
        assertEquals("1", ((TextView) row(rv, lotus).findViewById(R.id.item_club_dianzan_num)).getText().toString());

        row(rv, video).performClick();
        // next returns the activity that the row click started from main, which is expected to be
        // PlayListActivity.
        Activity player = next(main, PlayListActivity.class);
        Wait.until(() -> texts(player.getWindow().getDecorView()).contains("@李阿姨"));
        // The player of the hot page goes on to the other videos of all users.
        RecommendInFoFragment videos = (RecommendInFoFragment) ((PlayListActivity) player).getSupportFragmentManager().getFragments().get(0);
        Wait.until(() -> videos.datas.stream().anyMatch(p -> "太极拳".equals(p.getContent())));
    }

    @Test
    public void leavingACommunityTakesItsRowOutOfMySheQu() {
        MainActivity main = loggedIn();
        main.findViewById(R.id.tab_me_lin).performClick();
        shadowOf(getMainLooper()).idle();
        main.findViewById(R.id.me_wodeshequ_lin).performClick();
        MySheQuActivity mine = next(main, MySheQuActivity.class);
        RecyclerView rows = mine.findViewById(R.id.myshequ_rv);
        // The phone's data starts with two memberships, and after leaving one the list should hold
        // a single row.
        Wait.until(() -> rows.getAdapter().getItemCount() == 2);
        row(rows, 0).performClick();
        SheQuInfoActivity page = next(mine, SheQuInfoActivity.class);
        TextView leave = page.findViewById(R.id.shequinfo_qun_add);
        // The button's text reflects the membership state, so "退出社区" shows that the page has
        // loaded the user as a member.
        Wait.until(() -> "退出社区".contentEquals(leave.getText()));
        leave.performClick();
        // Leaving needs a confirmation, and the click goes to the most recently shown dialog.
        ShadowDialog.getLatestDialog().findViewById(R.id.queding).performClick();
        Wait.until(() -> "加入社区".contentEquals(leave.getText()));

        returnTo(mine);
        // Called only for the layout pass it forces, so that the adapter count read next reflects
        // the list after returning.
        row(rows, 0);
        assertEquals(1, rows.getAdapter().getItemCount());
    }
}
