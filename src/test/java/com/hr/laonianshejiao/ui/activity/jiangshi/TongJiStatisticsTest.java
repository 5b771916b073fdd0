/*
 * Checks the teacher's statistics screens against the server's figures while signed in as
 * 13800000001. It covers the ShuJuKanBanActivity board and the gift-ranking and missed-lesson
 * screens it opens, TongJiActivity's live and replay pages for lesson 1001, and
 * PaiHangBangLWActivity's four ranking tabs for room 1003. Screens are built directly from
 * intents, and a screen opened by a tap is rebuilt from the intent that tap started. Figures are
 * compared by joining several TextViews' texts with spaces, so one assertion names every expected
 * value.
 */
package com.hr.laonianshejiao.ui.activity.jiangshi;

import static com.hr.laonianshejiao.jobs.Steps.textOf;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.hr.laonianshejiao.BackendSession;
import com.hr.laonianshejiao.R;
import com.hr.laonianshejiao.Wait;
import com.hr.laonianshejiao.jobs.Steps;
import com.hr.laonianshejiao.ui.activity.zhibo.PaiHangBangLWActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** The teacher's statistics: the board and the screens it opens, a lesson's live and replay data, a room's gift ranking. */
@RunWith(RobolectricTestRunner.class)
public class TongJiStatisticsTest {
    @Rule
    public final BackendSession backend = new BackendSession("13800000001");

    /**
     * The id must resolve to a TextView under v, or the cast fails.
     */
    private static String shown(View v, int id) {
        return ((TextView) v.findViewById(id)).getText().toString();
    }

    /** The screen that a tap on the button opens, built from the intent the app starts. */
    @SuppressWarnings("unchecked")
    private static View open(Activity from, int button) throws ClassNotFoundException {
        // Clicks the button, takes the started intent, loads its class by name, and builds that
        // activity through Steps.open with the same intent. It returns the new screen's decor view
        // for text lookups.
        from.findViewById(button).performClick();
        Intent next = shadowOf(from).getNextStartedActivity();
        Class<? extends Activity> screen = (Class<? extends Activity>) Class.forName(next.getComponent().getClassName());
        return Steps.open(screen, next).getWindow().getDecorView();
    }

    /**
     * Reads the fragment at index from kecheng_vp's adapter, which must be a FragmentPagerAdapter,
     * and returns that fragment's view.
     */
    private static View page(Activity a, int index) {
        ViewPager pager = a.findViewById(R.id.kecheng_vp);
        return ((FragmentPagerAdapter) pager.getAdapter()).getItem(index).getView();
    }

    @Test
    public void theBoardAndItsListsShowTheTeachersFigures() throws ClassNotFoundException {
        // As the teacher centre's 数据看板 opens it.
        ShuJuKanBanActivity screen = Robolectric.buildActivity(ShuJuKanBanActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), ShuJuKanBanActivity.class)).setup().get();
        View board = screen.getWindow().getDecorView();
        // The first wait is for any value and the second is for exactly 1716, so an earlier value
        // shown while data loads does not fail the check.
        Wait.until(() -> !shown(board, R.id.kanban_jiazhi).isEmpty());
        Wait.until(() -> "1716".equals(shown(board, R.id.kanban_jiazhi)));
        // The five figures are read in the order guankan, zan, fenxiang, liwu, shuangyue, and
        // joined they must read 581 149 21 2 1.
        assertEquals("581 149 21 2 1", shown(board, R.id.kanban_guankan) + " " + shown(board, R.id.kanban_zan) + " "
                + shown(board, R.id.kanban_fenxiang) + " " + shown(board, R.id.kanban_liwu) + " "
                + shown(board, R.id.kanban_shuangyue));

        // kanban_liwu_lin opens the gift ranking. Its gold place must be 张大爷 with 966 and its
        // silver place 李阿姨 with 750.
        View gifts = open(screen, R.id.kanban_liwu_lin);
        Wait.until(() -> textOf(gifts).contains("张大爷"));
        assertEquals("张大爷 966 李阿姨 750", shown(gifts, R.id.paihang_jin_name) + " " + shown(gifts, R.id.paihang_jin_num)
                + " " + shown(gifts, R.id.paihang_yin_name) + " " + shown(gifts, R.id.paihang_yin_num));

        // kanban_shuangyue_lin opens a list whose row shows the 爽约 button and the teacher 王老师.
        View missed = open(screen, R.id.kanban_shuangyue_lin);
        Wait.until(() -> textOf(missed).contains("左右结构的字"));
        assertEquals("爽约 王老师", shown(missed, R.id.item_shuangyue_bt) + " " + shown(missed, R.id.item_teacher_name));
    }

    @Test
    @Config(qualifiers = "w411dp-h891dp") // a phone tall enough for the ranking below the figures
    public void aLessonsLiveAndReplayDataDiffer() {
        // As the course manager's 统计 opens it for the lesson 横与竖.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), TongJiActivity.class);
        intent.putExtra("id", 1001);
        TongJiActivity tongJi = Robolectric.buildActivity(TongJiActivity.class, intent).setup().get();
        // Page 0 is the live data and page 1 the replay data of lesson 1001.
        View live = page(tongJi, 0);
        View replay = page(tongJi, 1);
        // The wait needs both start times and one viewer name on each page before any figure is
        // compared.
        Wait.until(() -> !shown(live, R.id.tongji_starttime).isEmpty() && !shown(replay, R.id.tongji_starttime).isEmpty()
                && textOf(live).contains("张大爷") && textOf(replay).contains("李阿姨"));
        // Live must show 356, 12 and 1, and replay must show 41 and 2. Neither page may list the
        // other page's viewer.
        assertEquals("356 12 1", shown(live, R.id.tongji_guankan_num) + " " + shown(live, R.id.tongji_fenxiang_num)
                + " " + shown(live, R.id.tongji_liwu_num));
        assertEquals("41 2", shown(replay, R.id.tongji_guankan_num) + " " + shown(replay, R.id.tongji_fenxiang_num));
        assertEquals(false, textOf(live).contains("李阿姨") || textOf(replay).contains("张大爷"));
    }

    @Test
    public void theGiftRankingsFourTabsCoverTheirPeriods() {
        // As the live room's 排行 opens it for its room.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), PaiHangBangLWActivity.class);
        intent.putExtra("roomId", 1003);
        PaiHangBangLWActivity ranking = Robolectric.buildActivity(PaiHangBangLWActivity.class, intent).setup().get();
        // One expected podium per tab: gold name and number, then silver name and number when the
        // silver row is VISIBLE.
        String[] expected = {"李阿姨 520", "李阿姨 520 张大爷 100", "李阿姨 720 张大爷 100", "张大爷 900 李阿姨 720"};
        for (int tab = 0; tab < 4; tab++) {
            View page = page(ranking, tab);
            Wait.until(() -> !shown(page, R.id.paihang_jin_num).isEmpty());
            String podium = shown(page, R.id.paihang_jin_name) + " " + shown(page, R.id.paihang_jin_num);
            // When only one giver exists the silver row is hidden and skipped. That is why tab 0
            // reads just 李阿姨 520, while tab 3 puts 张大爷 900 above 李阿姨 720.
            if (page.findViewById(R.id.paihang_yin_rel).getVisibility() == View.VISIBLE) {
                podium += " " + shown(page, R.id.paihang_yin_name) + " " + shown(page, R.id.paihang_yin_num);
            }
            assertEquals(expected[tab], podium);
        }
    }
}
