/*
 * Drives the wallet screens against the test backend: the wallet loads its records and balance, a
 * filter popup narrows the records, the withdrawal screen rejects bad amounts before it accepts
 * one, and the withdrawal record lists the new entry. A second test points the API host at a
 * loopback socket that accepts connections but never answers. It then destroys the wallet while
 * its record requests are still pending. Once the client has no running calls, it runs the main
 * looper so that late callbacks land on the destroyed screen.
 */
package com.hr.laonianshejiao.jobs;

import static android.os.Looper.getMainLooper;
import static com.hr.laonianshejiao.jobs.Steps.confirm;
import static com.hr.laonianshejiao.jobs.Steps.next;
import static com.hr.laonianshejiao.jobs.Steps.open;
import static com.hr.laonianshejiao.jobs.Steps.row;
import static com.hr.laonianshejiao.jobs.Steps.tap;
import static com.hr.laonianshejiao.jobs.Steps.texts;
import static com.hr.laonianshejiao.jobs.Steps.type;
import static com.hr.laonianshejiao.jobs.Steps.waitToast;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.hr.laonianshejiao.BackendSession;
import com.hr.laonianshejiao.R;
import com.hr.laonianshejiao.Wait;
import com.hr.laonianshejiao.app.MyApplication;
import com.hr.laonianshejiao.net.Api;
import com.hr.laonianshejiao.net.AppClient;
import com.hr.laonianshejiao.ui.activity.qianbao.MyQianBaoActivity;
import com.hr.laonianshejiao.ui.activity.qianbao.TiXianActivity;
import com.hr.laonianshejiao.ui.activity.qianbao.TiXianJiluActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.net.InetAddress;
import java.net.ServerSocket;
import java.util.List;

import okhttp3.OkHttpClient;

/** The wallet's record tabs, a withdrawal to WeChat and its record. */
@RunWith(RobolectricTestRunner.class)
public class WalletJobsTest {
    /**
     * Constructed with null, so each test calls logIn itself before it opens a screen.
     */
    @Rule
    public final BackendSession backend = new BackendSession(null).withFreshBuses();

    /**
     * Counts the adapter's data list, not getItemCount, because a BaseQuickAdapter can add header,
     * footer or empty-view rows to the item count; the cast assumes the list uses that adapter.
     */
    private static int records(RecyclerView list) {
        return ((BaseQuickAdapter<?, ?>) list.getAdapter()).getData().size();
    }

    @Test
    public void theWalletsTabsFilterItsRecordsAndAWithdrawalIsCheckedLowersTheBalanceAndIsRecorded() {
        // The account must exist in the session before the wallet opens, because the wallet loads
        // its records and balance as soon as it is created.
        backend.logIn("13800000001");
        MyQianBaoActivity wallet = open(MyQianBaoActivity.class, new Intent(MyApplication.getContext(), MyQianBaoActivity.class));
        RecyclerView list = wallet.findViewById(R.id.recyclerview);
        // The seeded account starts with two records and a balance of 1288.00.
        Wait.until(() -> records(list) == 2);
        Wait.until(() -> texts(wallet.findViewById(R.id.head_qianbao_yue)).contains("1288.00"));
        tap(wallet.findViewById(R.id.mingxi_type_tv));
        // The tap on the record-type label shows this popup, so the latest popup is the filter.
        PopupWindow tabs = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        // The fourth option of the filter's flow layout narrows the list to a single record, the
        // 打赏收益 of + 5.20.
        tap(((ViewGroup) tabs.getContentView().findViewById(R.id.shaixuan_fengge_fl)).getChildAt(3));
        tap(tabs.getContentView().findViewById(R.id.shaixuan_tag_queding));
        Wait.until(() -> records(list) == 1);
        assertTrue(texts(row(list, 1)).containsAll(List.of("打赏收益", "+ 5.20")));

        tap(wallet.findViewById(R.id.head_qianbao_tixian_bt));
        TiXianActivity withdraw = next(wallet, TiXianActivity.class);
        Wait.until(() -> texts(withdraw.findViewById(R.id.tixian_dangqian_yue)).contains("1288.00"));
        // A lone "." is below the minimum, so it gets the minimum-amount toast rather than a parse
        // failure.
        type(withdraw, R.id.tixian_price_et, ".");
        tap(withdraw, R.id.tixian_ok_bt);
        waitToast("最低提现50元");
        // 2000 passes the 50 minimum but exceeds the 1288.00 balance.
        type(withdraw, R.id.tixian_price_et, "2000");
        tap(withdraw, R.id.tixian_ok_bt);
        waitToast("当前余额不足");
        type(withdraw, R.id.tixian_price_et, "30");
        tap(withdraw, R.id.tixian_ok_bt);
        waitToast("最低提现50元");
        // 60.5 is within both limits, so a confirmation dialog appears; after confirming, the
        // shown balance drops from 1288.00 to 1227.50.
        type(withdraw, R.id.tixian_price_et, "60.5");
        tap(withdraw, R.id.tixian_ok_bt);
        confirm();
        waitToast("提现成功!");
        Wait.until(() -> texts(withdraw.findViewById(R.id.tixian_dangqian_yue)).contains("1227.50"));
        // The server keeps balances in fen: 1227.50 yuan is 122750.
        assertEquals(122750, backend.server.balanceOf("13800000001"));

        tap(withdraw, R.id.tixian_jilu_bt);
        TiXianJiluActivity record = next(withdraw, TiXianJiluActivity.class);
        RecyclerView rows = record.findViewById(R.id.recyclerview);
        // The new withdrawal brings the record to two rows, and the test expects it at position 0.
        Wait.until(() -> rows.getAdapter().getItemCount() == 2);
        assertTrue(texts(row(rows, 0)).containsAll(List.of("微信提现", "¥60.50")));
    }

    @Test
    public void recordsThatFailToLoadAfterTheWalletWasClosedAreDroppedQuietly() throws Exception {
        backend.logIn("13800000001");
        OkHttpClient client;
        // Port 0 gives a free port, and the backlog of 50 lets connections queue without being
        // accepted, so every request hangs until the socket closes at the end of the try block.
        try (ServerSocket silent = new ServerSocket(0, 50, InetAddress.getLoopbackAddress())) {
            Api.BASE_HOST = "http://127.0.0.1:" + silent.getLocalPort() + "/";
            // The client is captured here so that its dispatcher can be watched after the activity
            // is gone; the cast assumes Retrofit's call factory is an OkHttpClient.
            client = (OkHttpClient) AppClient.getRetrofit().callFactory();
            ActivityController<MyQianBaoActivity> wallet = Robolectric.buildActivity(MyQianBaoActivity.class,
                    new Intent(MyApplication.getContext(), MyQianBaoActivity.class)).setup();
            // The activity is destroyed while its calls are still hanging; closing the socket then
            // makes those calls fail.
            wallet.pause().stop().destroy();
        }
        // The failed calls must finish first, so that their callbacks have been posted before the
        // looper runs; the test passes if none of them throws.
        Wait.until(() -> client.dispatcher().runningCallsCount() == 0);
        shadowOf(getMainLooper()).idle();
    }
}
