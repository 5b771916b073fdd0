/*
 * Tests the live module against the test server, with no user passed to BackendSession. setUp
 * initialises LiveApplication with a callback whose methods do nothing, writes one user's token
 * and id into the module's own SpStorage and builds a plain AppCompatActivity to host views. One
 * test opens the course panel for another user and reads its rows after a forced layout. The other
 * sends the module's getZhangHu call first to a path the server does not serve, then to a stopped
 * server, and checks what the callback reports.
 */
package com.tencent.qcloud.tim.tuikit.live;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.hr.laonianshejiao.BackendSession;
import com.hr.laonianshejiao.Wait;
import com.hr.laonianshejiao.stub.server.BackendServer;
import com.tencent.qcloud.tim.tuikit.live.component.daike.DaiKePanelViewImp;
import com.tencent.qcloud.tim.tuikit.live.component.gift.ZhangHuEntity;
import com.tencent.qcloud.tim.tuikit.live.ryhhttp.Api;
import com.tencent.qcloud.tim.tuikit.live.ryhhttp.ApiCallback2;
import com.tencent.qcloud.tim.tuikit.live.ryhhttp.ApiStores;
import com.tencent.qcloud.tim.tuikit.live.ryhhttp.AppClient;
import com.tencent.qcloud.tim.tuikit.live.utils.SpStorage;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

@RunWith(RobolectricTestRunner.class)
public class LiveModuleTest {
    /**
     * The user whose token and id the module sends; the panel is asked about a different user.
     */
    private static final String USER = "13800000002";
    @Rule
    public final BackendSession backend = new BackendSession(null);
    private Activity activity;

    @Before
    public void setUp() {
        Application app = RuntimeEnvironment.getApplication();
        // share, zhifu, maidian and guanzhu are left empty, so whatever the module asks of them
        // does nothing in these tests.
        new LiveApplication().init(app, new LiveApplication.liveCallBack() {
            @Override
            public void share(Activity activity, String title, String desc, String link, String image,
                              LiveApplication.FenXiangCall fenXiangCall) {
            }

            @Override
            public void zhifu(Activity activity, int type, String orderInfo, LiveApplication.ZhiFuCall zhiFuCall) {
            }

            @Override
            public void maidian(Context context, String str, Map<String, Object> dataMap) {
            }

            @Override
            public void guanzhu(Context context, int userId, int isfollow) {
            }
        });
        // Both values go into the user store as strings; the numeric id is turned into one by
        // appending an empty string.
        SpStorage.setStringValue(app, "user", "token", backend.server.tokenFor(USER));
        SpStorage.setStringValue(app, "user", "uid", backend.server.userIdOf(USER) + "");
        // A plain activity gives the panel a window and theme without any app screen.
        activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
    }

    private static List<View> rows(RecyclerView list) {
        // RecyclerView binds no rows until it is measured and laid out. measure(0, 0) passes
        // unspecified specs, and the 1080 by 4000 layout is tall enough for both rows.
        list.measure(0, 0);
        list.layout(0, 0, 1080, 4000);
        List<View> rows = new ArrayList<>();
        // getChildAt returns the rows in layout order, so index 0 is the first course.
        for (int i = 0; i < list.getChildCount(); i++) {
            rows.add(list.getChildAt(i));
        }
        return rows;
    }

    @Test
    public void coursePanelShowsPricesAndTheBuyBadgeOnlyForAnUnboughtPricedCourse() {
        DaiKePanelViewImp panel = new DaiKePanelViewImp(activity);
        panel.init(backend.server.userIdOf("13800000001") + "", 1003);
        panel.show();
        RecyclerView list = panel.findViewById(R.id.daike_rv);
        // The course list fills only after loading, so the test waits for both items before laying
        // it out.
        Wait.until(() -> list.getAdapter().getItemCount() == 2);
        List<View> rows = rows(list);
        View priced = rows.get(0);
        View free = rows.get(1);
        assertEquals("199.00", ((TextView) priced.findViewById(R.id.item_kecheng2_price)).getText().toString());
        // The priced course shows its buy badge, while the free course's badge is gone.
        assertEquals(View.VISIBLE, priced.findViewById(R.id.item_mykecheng_bt).getVisibility());
        assertEquals("免费", ((TextView) free.findViewById(R.id.item_kecheng2_price)).getText().toString());
        assertEquals(View.GONE, free.findViewById(R.id.item_mykecheng_bt).getVisibility());
    }

    @Test
    public void liveCallbackReportsAnEmptyAnswerAndAnUnreachableServer() {
        List<String> seen = new ArrayList<>();
        ApiCallback2<ZhangHuEntity> callback = new ApiCallback2<ZhangHuEntity>() {
            @Override
            public void onSuccess(ZhangHuEntity model) {
                seen.add("success");
            }

            @Override
            public void onFailure(String string) {
                seen.add(string);
            }

            @Override
            public void onFinish() {
                seen.add("finish");
            }
        };
        // With BASE_HOST under a path the test server does not serve, the callback gets onFailure
        // with 服务器更新中 and then onFinish, and never onSuccess.
        Api.BASE_HOST = backend.server.baseUrl() + "nowhere/";
        AppClient.getRetrofit().create(ApiStores.class).getZhangHu("t", "2").enqueue(callback);
        Wait.until(() -> seen.contains("finish"));
        assertEquals(List.of("服务器更新中", "finish"), seen);

        // With the server stopped the connection itself fails; the test checks only that one
        // failure entry and the finish arrive, not the message text.
        backend.server.stop();
        seen.clear();
        AppClient.getRetrofit().create(ApiStores.class).getZhangHu("t", "2").enqueue(callback);
        Wait.until(() -> seen.contains("finish"));
        assertEquals(2, seen.size());
        // A new server is put into the rule's field, so the rest of the session has a running
        // server again.
        backend.server = BackendServer.start();
    }
}
