/*
 * Orders the priced course 2 through the API with the stored token and uid, and marks it paid on
 * the server. It then opens My courses and reads the views of both pager fragments. Each tab must
 * show its own course and not the other's; the free course comes from the seed.
 */
package com.hr.laonianshejiao.ui.activity.kecheng;

import static com.hr.laonianshejiao.jobs.Steps.textOf;
import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.view.View;

import androidx.viewpager.widget.ViewPager;

import com.hr.laonianshejiao.BackendSession;
import com.hr.laonianshejiao.R;
import com.hr.laonianshejiao.Wait;
import com.hr.laonianshejiao.net.ApiStores;
import com.hr.laonianshejiao.net.AppClient;
import com.hr.laonianshejiao.utils.SpStorage;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** My courses: 付费课程 lists the bought priced course, 免费课程 the free one signed up for. */
@RunWith(RobolectricTestRunner.class)
public class MyKeChengTabsTest {
    /**
     * Logs in the buyer, whose token and uid the order call reads from storage.
     */
    @Rule
    public final BackendSession backend = new BackendSession("13800000002");

    @Test
    public void eachTabListsItsOwnCourses() throws Exception {
        // 李阿姨 signed up for the free 零基础学书法 (seed); she orders 楷书进阶直播课 and its payment arrives.
        AppClient.getRetrofit().create(ApiStores.class)
                .toKeChengXiaDan(SpStorage.getToken(), SpStorage.getUid(), "2", "0", 1, 1).execute();
        // Marks the buyer's latest order paid, so that the course counts as bought.
        backend.server.markOrderPaid(backend.server.lastOrderNumber("13800000002"));

        // As MeFragment's 我的课程 opens it.
        MyKeChengActivity activity = Robolectric.buildActivity(MyKeChengActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), MyKeChengActivity.class)).setup().get();
        ViewPager pager = activity.findViewById(R.id.kecheng_vp);
        // Page 0 is the paid tab and page 1 the free tab.
        View paid = ((androidx.fragment.app.FragmentPagerAdapter) pager.getAdapter()).getItem(0).getView();
        View free = ((androidx.fragment.app.FragmentPagerAdapter) pager.getAdapter()).getItem(1).getView();
        Wait.until(() -> textOf(paid).contains("楷书进阶直播课")
                && textOf(free).contains("零基础学书法"));
        // Each tab is checked to exclude the other's course, so a list that mixes both would fail.
        assertEquals(false, textOf(paid).contains("零基础学书法"));
        assertEquals(false, textOf(free).contains("楷书进阶直播课"));
    }
}
