package com.hr.laonianshejiao.ui.fragment.home;

import static android.os.Looper.getMainLooper;
import static com.hr.laonianshejiao.jobs.Steps.launchedBefore;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.widget.EditText;

import androidx.fragment.app.Fragment;

import com.hr.laonianshejiao.BackendSession;
import com.hr.laonianshejiao.R;
import com.hr.laonianshejiao.Wait;
import com.hr.laonianshejiao.app.MyApplication;
import com.hr.laonianshejiao.model.jiangshi.ZhiBoKechengEntity;
import com.hr.laonianshejiao.ui.activity.MainActivity;
import com.hr.laonianshejiao.ui.activity.search.SerchActivity;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.HashSet;
import java.util.Set;

/**
 * The home tab: its 全部 list, and the search screen it opens.
 */
@RunWith(RobolectricTestRunner.class)
public class HomeListTest {
    @Rule
    public final BackendSession backend = new BackendSession(null);

    @Before
    public void setUp() {
        launchedBefore(backend.server, "13800000002");
    }

    private static HomeFenLeiFragment allPage(MainActivity main) {
        for (Fragment tab : main.getSupportFragmentManager().getFragments()) {
            for (Fragment page : tab.isAdded() ? tab.getChildFragmentManager().getFragments() : new java.util.ArrayList<Fragment>()) {
                if (page instanceof HomeFenLeiFragment && page.isResumed() && page.getArguments().getInt("index") == 0) {
                    return (HomeFenLeiFragment) page;
                }
            }
        }
        return null;
    }

    @Test
    public void allListsEachLessonOnceAndSearchShowsResultsOnlyAfterASearch() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        Wait.until(() -> MyApplication.user.getData() != null && allPage(main) != null && !allPage(main).list.isEmpty());
        long settled = System.currentTimeMillis() + 3000;
        Wait.until(() -> System.currentTimeMillis() > settled);
        HomeFenLeiFragment all = allPage(main);
        Set<Integer> ids = new HashSet<>();
        for (ZhiBoKechengEntity.ZiBean lesson : all.list) {
            assertTrue("listed twice: " + lesson.getId(), ids.add(lesson.getId()));
        }
        assertEquals(all.list.size(), all.recyclerView.getAdapter().getItemCount());

        main.findViewById(R.id.home_sousuo_lin).performClick();
        SerchActivity search = Robolectric.buildActivity(SerchActivity.class,
                shadowOf(main).getNextStartedActivity()).setup().get();
        View results = search.findViewById(R.id.sousuo_bottom_lin);
        assertEquals(View.GONE, results.getVisibility());
        search.findViewById(R.id.sousuo_bt).performClick();
        shadowOf(getMainLooper()).idle();
        assertEquals(View.GONE, results.getVisibility());
        ((EditText) search.findViewById(R.id.sousuo_et)).setText("书法");
        search.findViewById(R.id.sousuo_bt).performClick();
        shadowOf(getMainLooper()).idle();
        assertEquals(View.VISIBLE, results.getVisibility());
    }
}
