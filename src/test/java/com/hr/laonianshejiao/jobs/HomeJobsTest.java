/*
 * Exercises the home tab's category pages, the banner slides, KeChengTwoActivity's free and
 * premium lists, search with follow, and the teacher list. Each test runs through Robolectric
 * against BackendSession's server, which starts with no user signed in. Tests that need a user
 * call backend.logIn first. Tests that start MainActivity first set the SpStorage flags "frist"
 * and "yuedu", so the launch goes to the tabs. Pages inside pagers are picked through Steps.page
 * by fragment class and an argument key and value, and Steps.rows is given the row count each list
 * should reach. Follow effects are confirmed by reading follow and fan counts back from the
 * server, not only from the buttons.
 */
package com.hr.laonianshejiao.jobs;

import static com.hr.laonianshejiao.jobs.Steps.inRow;
import static com.hr.laonianshejiao.jobs.Steps.next;
import static com.hr.laonianshejiao.jobs.Steps.open;
import static com.hr.laonianshejiao.jobs.Steps.page;
import static com.hr.laonianshejiao.jobs.Steps.rows;
import static com.hr.laonianshejiao.jobs.Steps.tap;
import static com.hr.laonianshejiao.jobs.Steps.tapRow;
import static com.hr.laonianshejiao.jobs.Steps.type;
import static com.hr.laonianshejiao.jobs.Steps.userOnServer;
import static com.hr.laonianshejiao.jobs.Steps.withText;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.hr.laonianshejiao.BackendSession;
import com.hr.laonianshejiao.R;
import com.hr.laonianshejiao.Wait;
import com.hr.laonianshejiao.rxjavamanager.RxFlowableBus;
import com.hr.laonianshejiao.ui.activity.MainActivity;
import com.hr.laonianshejiao.ui.activity.home.ShiZisActivity;
import com.hr.laonianshejiao.ui.activity.kecheng.KeChengInfoActivity;
import com.hr.laonianshejiao.ui.activity.kecheng.KeChengTwoActivity;
import com.hr.laonianshejiao.ui.activity.search.SerchActivity;
import com.hr.laonianshejiao.ui.fragment.home.HomeFenLeiFragment;
import com.hr.laonianshejiao.ui.fragment.search.SearchKeChengFragment;
import com.hr.laonianshejiao.ui.fragment.search.SearchUserFragment;
import com.hr.laonianshejiao.utils.SpStorage;

import java.util.Arrays;
import java.util.HashSet;
import java.util.Set;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;


/**
 * The home tab's lists by category, the free and premium course lists, search with follow, and the teacher list.
 */
@RunWith(RobolectricTestRunner.class)
public class HomeJobsTest {
    /**
     * Built with null, the rule leaves sign-in to each test that needs it.
     */
    @Rule
    public final BackendSession backend = new BackendSession(null);
    private final Application app = RuntimeEnvironment.getApplication();

    @Test
    public void theHomeTabListsTheLessonsOfEachCategoryAndOpensACourse() {
        // These two stored flags mark the guide and the privacy notice as seen before MainActivity
        // is built.
        SpStorage.setStringValue("user", "frist", "1");
        SpStorage.setStringValue("yinsi", "yuedu", "1");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Category names come from the server, so 书法 appearing means the category tabs exist.
        Wait.until(() -> withText(main, "书法") != null);
        // 全部 lists each lesson once, also once the categories have come and any later load has answered.
        RecyclerView all = rows(page(main, HomeFenLeiFragment.class, "index", 0).getView(), 7);
        // Settling 3 seconds gives a late category answer or a reload time to land before the
        // count is checked again against the same 7.
        Steps.settle(3000);
        assertEquals(7, all.getAdapter().getItemCount());

        // 养生 is the page with LeftId 4 and holds one lesson. Switching to it and then to 书法
        // (LeftId 2, six lessons) checks that each tab fills its own page.
        tap(withText(main, "养生"));
        rows(page(main, HomeFenLeiFragment.class, "LeftId", 4).getView(), 1);
        tap(withText(main, "书法"));
        RecyclerView lessons = rows(page(main, HomeFenLeiFragment.class, "LeftId", 2).getView(), 6);
        // Live first, then the upcoming lessons, newest first: the second row is a lesson of course 1.
        assertNotNull(withText(Steps.row(lessons, 0), "直播中"));
        assertNotNull(withText(Steps.row(lessons, 1), "预告"));
        // Tapping the second row must start KeChengInfoActivity, and the kechengId extra read from
        // the started intent must be 1.
        tapRow(lessons, 1);
        Intent course = shadowOf(main).getNextStartedActivity();
        assertEquals(KeChengInfoActivity.class.getName(), course.getComponent().getClassName());
        assertEquals(1, course.getIntExtra("kechengId", 0));
    }

    @Test
    public void theSlidesShownStillOpenTheirPagesAfterTheBannersWereWithdrawn() {
        SpStorage.setStringValue("user", "frist", "1");
        SpStorage.setStringValue("yinsi", "yuedu", "1");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // The wait needs the banner view first, then its inner pager with an adapter holding two
        // slides.
        Wait.until(() -> main.findViewById(R.id.bgabanner_main) != null);
        ViewPager slides = Steps.firstOf(main.findViewById(R.id.bgabanner_main), ViewPager.class);
        Wait.until(() -> slides.getAdapter() != null && slides.getAdapter().getCount() == 2);
        // The banners are withdrawn on the server, and then the homeshuaxin event is posted with 1
        // to make the home tab refresh while the old slides are still on screen.
        backend.server.withdrawBanners();
        RxFlowableBus.getInstance().post("homeshuaxin", 1);
        Steps.settle(1000);
        Set<String> opened = new HashSet<>();
        // Every slide child still in the pager is clicked, and the short class name of each
        // started intent is collected. Repeated targets collapse in the set.
        for (int i = 0; i < slides.getChildCount(); i++) {
            slides.getChildAt(i).performClick();
            opened.add(shadowOf(main).getNextStartedActivity().getComponent().getShortClassName());
        }
        // getShortClassName returns names relative to the package, hence the leading dot. The set
        // must equal exactly these two targets.
        assertEquals(new HashSet<>(Arrays.asList(".ui.activity.kecheng.KeChengInfoActivity", ".ui.activity.XieYiActivity")), opened);
    }

    /**
     * intentType 0 opens the free list, whose title is asserted as 免费课程, and 1 opens the premium
     * list.
     */
    private KeChengTwoActivity courseList(int intentType) {
        Intent intent = new Intent(app, KeChengTwoActivity.class);
        intent.putExtra("intentType", intentType);
        return open(KeChengTwoActivity.class, intent);
    }

    @Test
    public void theFreeAndPremiumListsShowTheirCoursesOfACategory() {
        KeChengTwoActivity free = courseList(0);
        assertEquals("免费课程", ((TextView) free.findViewById(R.id.title)).getText().toString());
        Wait.until(() -> withText(free, "书法") != null);
        // The categories arrive after 全部 has loaded: 全部 keeps its list, the one free course once.
        RecyclerView all = rows(page(free, SearchKeChengFragment.class, "typeId", 1).getView(), 1);
        Steps.settle(500);
        assertEquals(1, all.getAdapter().getItemCount());
        tap(withText(free, "书法"));
        // 书法 is typeId 2 and must show the one free course 零基础学书法.
        View freePage = page(free, SearchKeChengFragment.class, "typeId", 2).getView();
        rows(freePage, 1);
        assertNotNull(withText(freePage, "零基础学书法"));

        KeChengTwoActivity premium = courseList(1);
        Wait.until(() -> withText(premium, "养生") != null);
        tap(withText(premium, "养生"));
        // In the premium list 養生's page is typeId 4. Tapping its only row must start the course
        // whose kechengId is 3.
        View premiumPage = page(premium, SearchKeChengFragment.class, "typeId", 4).getView();
        tapRow(rows(premiumPage, 1), 0);
        assertNotNull(withText(premiumPage, "太极养生入门"));
        assertEquals(3, shadowOf(premium).getNextStartedActivity().getIntExtra("kechengId", 0));
    }

    @Test
    public void searchIgnoresAnEmptyKeywordFindsCoursesAndUsersAndFollowsFromTheResults() {
        // Search and follow need a signed-in user, and the token is kept to query that user's
        // follow count on the server.
        backend.logIn("13800000002");
        String token = SpStorage.getStringValue("user", "token");
        SerchActivity search = open(SerchActivity.class, new Intent(app, SerchActivity.class));
        // The keyword is three spaces, which must be treated as empty.
        type(search, R.id.sousuo_et, "   ");
        tap(search, R.id.sousuo_bt);
        // An empty keyword would list every user: nothing is searched and nothing kept as history.
        Steps.settle(500);
        // Every fragment is checked. A fragment without a view or without a RecyclerView counts as
        // 0 results, and any list found must be empty.
        for (Fragment f : search.getSupportFragmentManager().getFragments()) {
            RecyclerView results = f.getView() == null ? null : Steps.firstOf(f.getView(), RecyclerView.class);
            assertEquals(0, results == null ? 0 : results.getAdapter().getItemCount());
        }
        // "" is the default here, so a missing sousuoStr key and a stored empty value both pass.
        // The history area must stay GONE.
        assertEquals("", search.getSharedPreferences("search", 0).getString("sousuoStr", ""));
        assertEquals(View.GONE, search.findViewById(R.id.sousuo_bottom_lin).getVisibility());

        type(search, R.id.sousuo_et, "书法");
        tap(search, R.id.sousuo_bt);
        // No argument key is given, so the first SearchKeChengFragment is taken, and 书法 must find
        // one course.
        View courses = page(search, SearchKeChengFragment.class, null, 0).getView();
        rows(courses, 1);
        assertNotNull(withText(courses, "零基础学书法"));

        type(search, R.id.sousuo_et, "张");
        tap(search, R.id.sousuo_bt);
        View users = page(search, SearchUserFragment.class, null, 0).getView();
        RecyclerView found = rows(users, 1);
        assertNotNull(withText(users, "张大爷"));
        // The follow count starts at 1 and must reach 2 after the tap.
        assertEquals(1, userOnServer(token).getData().getFollowCount());
        TextView follow = (TextView) inRow(found, 0, R.id.item_messagethree_guanzhu_bt);
        assertEquals("关注", follow.getText().toString());
        tap(follow);
        Wait.until(() -> userOnServer(token).getData().getFollowCount() == 2);
        // The button is looked up again in row 0 rather than reusing the earlier view, and it must
        // now read 取消关注.
        assertEquals("取消关注", ((TextView) inRow(found, 0, R.id.item_messagethree_guanzhu_bt)).getText().toString());
    }

    @Test
    public void theTeacherListFollowsAndUnfollowsATeacher() {
        backend.logIn("13800000002");
        // 13800000001's token is used to read that teacher's fan count, while the signed-in user
        // is 13800000002.
        String teacher = backend.server.tokenFor("13800000001");
        ShiZisActivity teachers = open(ShiZisActivity.class, new Intent(app, ShiZisActivity.class));
        RecyclerView list = rows(teachers.findViewById(R.id.messagethree_rv), 1);
        assertNotNull(withText(teachers, "王老师"));
        // At 2 fans the signed-in user already follows this teacher, so the button starts as 取消关注.
        assertEquals(2, userOnServer(teacher).getData().getFansCount());
        TextView follow = (TextView) inRow(list, 0, R.id.item_messagethree_guanzhu_bt);
        assertEquals("取消关注", follow.getText().toString());
        // Unfollowing drops the count to 1, and a second tap on the freshly looked-up button
        // restores 2.
        tap(follow);
        Wait.until(() -> userOnServer(teacher).getData().getFansCount() == 1);
        tap(inRow(list, 0, R.id.item_messagethree_guanzhu_bt));
        Wait.until(() -> userOnServer(teacher).getData().getFansCount() == 2);
        // After following again, no view on the screen may read 关注.
        assertNull(withText(teachers, "关注"));
    }
}
