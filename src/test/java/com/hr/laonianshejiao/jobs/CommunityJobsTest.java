/*
 * Checks MainActivity's community tab and a community's own page against the BackendServer. Both
 * event buses are dropped before each test, so no screen from an earlier test reacts to this
 * test's events. Fragments sit several managers deep, so find searches all of them recursively,
 * and shown reads a feed's posts straight from its adapter. The tests then wait until those lists
 * hold what the seeded data should give. One test points the app's own API host at a path under
 * the server that the test expects to fail, to see how the feeds behave when their categories
 * cannot load.
 */
package com.hr.laonianshejiao.jobs;

import static com.hr.laonianshejiao.jobs.Steps.confirm;
import static com.hr.laonianshejiao.jobs.Steps.launch;
import static com.hr.laonianshejiao.jobs.Steps.next;
import static com.hr.laonianshejiao.jobs.Steps.open;
import static com.hr.laonianshejiao.jobs.Steps.returnTo;
import static com.hr.laonianshejiao.jobs.Steps.row;
import static com.hr.laonianshejiao.jobs.Steps.tap;
import static com.hr.laonianshejiao.jobs.Steps.texts;
import static com.hr.laonianshejiao.jobs.Steps.waitToast;
import static com.hr.laonianshejiao.jobs.Steps.withText;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.hr.laonianshejiao.BackendSession;
import com.hr.laonianshejiao.R;
import com.hr.laonianshejiao.Wait;
import com.hr.laonianshejiao.app.MyApplication;
import com.hr.laonianshejiao.model.shequ.SheQuDongTaiListEntity;
import com.hr.laonianshejiao.ui.activity.MainActivity;
import com.hr.laonianshejiao.ui.activity.shequ.HuoDongInfoActivity;
import com.hr.laonianshejiao.ui.activity.shequ.SheQuInfoActivity;
import com.hr.laonianshejiao.ui.fragment.shequ.SheQuHuoDongFragment;
import com.hr.laonianshejiao.ui.fragment.SheQuFragment;
import com.hr.laonianshejiao.ui.fragment.shequ.SheQuChildTWOFragment;
import com.hr.laonianshejiao.ui.fragment.shequ.SheQuDongTaiFragment;
import com.hr.laonianshejiao.utils.SpStorage;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;
import java.util.TreeSet;

/** The community tab's feeds and events, and joining and leaving a community on its page. */
@RunWith(RobolectricTestRunner.class)
public class CommunityJobsTest {
    /**
     * withFreshBuses makes before() clear the instance field of both buses, after the server is up
     * and the stored token has been reset.
     */
    @Rule
    public final BackendSession backend = new BackendSession(null).withFreshBuses();

    /**
     * Depth-first: each fragment is checked and then its child manager is searched, so out lists
     * the matches in getFragments order, with parents before their children.
     */
    private static <F extends Fragment> void find(FragmentManager fm, Class<F> kind, List<F> out) {
        for (Fragment f : fm.getFragments()) {
            if (kind.isInstance(f)) {
                out.add(kind.cast(f));
            }
            find(f.getChildFragmentManager(), kind, out);
        }
    }

    /** The posts' texts that the 全部 page of the feed with this page type (1 关注, 2 推荐) lists. */
    private static Set<String> shown(MainActivity main, int intentType) {
        // The search is repeated on every call because the feed fragments may not exist yet on
        // early polls; in that case an empty set comes back.
        List<SheQuDongTaiFragment> all = new ArrayList<>();
        find(main.getSupportFragmentManager(), SheQuDongTaiFragment.class, all);
        for (SheQuDongTaiFragment f : all) {
            // Index 0 is the 全部 page, and intentType picks the feed, 1 or 2.
            if (f.getArguments().getInt("intentType") == intentType && f.getArguments().getInt("index") == 0) {
                RecyclerView rv = f.getView().findViewById(R.id.club_tuwen_rv);
                // A TreeSet drops duplicate texts and sorts the rest, so the sets compare by
                // content whatever the list order.
                Set<String> texts = new TreeSet<>();
                for (Object post : ((BaseQuickAdapter<?, ?>) rv.getAdapter()).getData()) {
                    texts.add(((SheQuDongTaiListEntity.DataBean2) post).getContent());
                }
                return texts;
            }
        }
        return new TreeSet<>();
    }

    @Test
    public void theFollowedFeedShowsTheFollowedTeachersPostsTheRecommendedFeedAllAndTheEventsPageOpensAnEvent() {
        // launch is given the server and a phone, so the test starts in MainActivity as user
        // 13800000002.
        MainActivity main = launch(backend.server, "13800000002");
        tap(main, R.id.tab_kuangchi_lin);
        assertEquals(1, main.viewPager.getCurrentItem());
        // Waits until the recommended feed holds exactly 3 distinct texts and the followed feed
        // holds at least one.
        Wait.until(() -> shown(main, 2).size() == 3 && !shown(main, 1).isEmpty());
        ViewPager followedOrRecommended = main.findViewById(R.id.shequchild_vp);
        // The inner pager opens on item 1, the recommended feed, so 关注 must be tapped to reach
        // item 0.
        assertEquals(1, followedOrRecommended.getCurrentItem());
        assertTrue(shown(main, 2).containsAll(List.of("今晚的广场舞排练", "公园里拍的荷花")));
        List<SheQuFragment> tab = new ArrayList<>();
        find(main.getSupportFragmentManager(), SheQuFragment.class, tab);
        tap(withText(tab.get(0).getView().findViewById(R.id.magic_indicator), "关注"));
        assertEquals(0, followedOrRecommended.getCurrentItem());
        // The followed feed must show exactly the one post of the followed teacher.
        assertEquals(new TreeSet<>(List.of("今天的课堂作业,大家一起来点评。")), shown(main, 1));

        List<SheQuHuoDongFragment> events = new ArrayList<>();
        find(main.getSupportFragmentManager(), SheQuHuoDongFragment.class, events);
        RecyclerView list = events.get(0).getView().findViewById(R.id.huodong_rv);
        // The events list is expected to hold two events; the first one is then opened.
        Wait.until(() -> list.getAdapter().getItemCount() == 2);
        assertEquals("重阳节登高游园", texts(row(list, 0).findViewById(R.id.item_huodong_title)).get(0));
        tap(row(list, 0));
        HuoDongInfoActivity event = next(main, HuoDongInfoActivity.class);
        assertEquals("重阳节登高游园", texts(event.findViewById(R.id.huodong_title)).get(0));
    }

    @Test
    public void joiningACommunityOnItsPageThenLeavingItAfterConfirming() {
        backend.logIn("13800000002");
        // The page is opened directly, with shequId 3 as its only extra.
        SheQuInfoActivity page = open(SheQuInfoActivity.class,
                new Intent().setClassName(MyApplication.getContext(), SheQuInfoActivity.class.getName()).putExtra("shequId", 3));
        Wait.until(() -> texts(page.getWindow().getDecorView()).contains("夕阳摄影社"));
        // The member count is checked by how its text ends, e.g. 1人已加入 before joining and 2人已加入
        // after.
        assertTrue(texts(page.findViewById(R.id.shequinfo_qunid)).get(0).endsWith("1人已加入"));
        tap(page, R.id.shequinfo_qun_add);
        waitToast("加入成功!");
        Wait.until(() -> texts(page.findViewById(R.id.shequinfo_qunid)).get(0).endsWith("2人已加入"));
        assertEquals("退出社区", texts(page.findViewById(R.id.shequinfo_qun_add)).get(0));

        // The same button now leaves the community; unlike joining, leaving asks for confirmation
        // first.
        tap(page, R.id.shequinfo_qun_add);
        confirm();
        waitToast("已退出社区");
        Wait.until(() -> texts(page.findViewById(R.id.shequinfo_qunid)).get(0).endsWith("1人已加入"));
        assertEquals("加入社区", texts(page.findViewById(R.id.shequinfo_qun_add)).get(0));
        // Leaving keeps the page open.
        assertFalse(page.isFinishing());
    }

    @Test
    public void whileTheCategoriesCannotLoadEachReturnKeepsOneAllTab() {
        backend.logIn("13800000002");
        // Both stored values are set before MainActivity opens.
        SpStorage.setStringValue("user", "frist", "1");
        SpStorage.setStringValue("yinsi", "yuedu", "1");
        // Only the app's own API host is moved; the other Api host still points at the server.
        com.hr.laonianshejiao.net.Api.BASE_HOST = backend.server.baseUrl() + "nowhere/";
        MainActivity main = open(MainActivity.class, new Intent());
        List<SheQuChildTWOFragment> feeds = new ArrayList<>();
        // feeds is cleared on each poll, so it ends with exactly the fragments of the last search,
        // both resumed.
        Wait.until(() -> {
            feeds.clear();
            find(main.getSupportFragmentManager(), SheQuChildTWOFragment.class, feeds);
            return feeds.size() == 2 && feeds.get(0).isResumed() && feeds.get(1).isResumed();
        });
        // Returning to main twice checks the state after repeated returns, not only after the
        // first.
        returnTo(main);
        returnTo(main);
        for (SheQuChildTWOFragment feed : feeds) {
            ViewPager categories = feed.getView().findViewById(R.id.shequchild2_vp);
            // Each feed's category pager must still hold a single page after those returns.
            assertEquals(1, categories.getAdapter().getCount());
        }
    }
}
