/*
 * Drives the points screens through their UI and checks each result against the test backend's own
 * records. The daily sign-in test counts sign-in rows that still offer a sign-in, and reads the
 * user's points from the server after each tap. The exchange test opens goods from the mall list
 * and picks the single stored address on each item before exchanging. The address test walks the
 * edit form's checks in order, then reads the server's address list after each save or delete.
 * Every test logs in first through the session rule, so the stored token and uid below belong to
 * that user.
 */
package com.hr.laonianshejiao.jobs;

import static com.hr.laonianshejiao.jobs.Steps.answer;
import static com.hr.laonianshejiao.jobs.Steps.confirm;
import static com.hr.laonianshejiao.jobs.Steps.next;
import static com.hr.laonianshejiao.jobs.Steps.open;
import static com.hr.laonianshejiao.jobs.Steps.returnTo;
import static com.hr.laonianshejiao.jobs.Steps.row;
import static com.hr.laonianshejiao.jobs.Steps.rowWith;
import static com.hr.laonianshejiao.jobs.Steps.tap;
import static com.hr.laonianshejiao.jobs.Steps.texts;
import static com.hr.laonianshejiao.jobs.Steps.type;
import static com.hr.laonianshejiao.jobs.Steps.waitToast;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.hr.laonianshejiao.BackendSession;
import com.hr.laonianshejiao.R;
import com.hr.laonianshejiao.Wait;
import com.hr.laonianshejiao.app.MyApplication;
import com.hr.laonianshejiao.model.jifen.AddressGuanLiEntity;
import com.hr.laonianshejiao.net.ApiStores;
import com.hr.laonianshejiao.net.AppClient;
import com.hr.laonianshejiao.ui.activity.jifen.AddressGuanLiActivity;
import com.hr.laonianshejiao.ui.activity.jifen.AddressUpdateActivity;
import com.hr.laonianshejiao.ui.activity.jifen.DuiHuanJiLuActivity;
import com.hr.laonianshejiao.ui.activity.jifen.JiFenMallActivity;
import com.hr.laonianshejiao.ui.activity.jifen.JiFenSPInfoActivity;
import com.hr.laonianshejiao.ui.activity.vip.VipInfoActivity;
import com.hr.laonianshejiao.utils.SpStorage;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.List;

/** Points: the daily sign-in, the points mall's exchange, and the delivery addresses it picks from. */
@RunWith(RobolectricTestRunner.class)
public class PointsJobsTest {
    @Rule
    public final BackendSession backend = new BackendSession(null).withFreshBuses();

    /** The sign-in days that offer a sign-in now (their title shows). */
    private static int signable(VipInfoActivity vip) {
        // Rows come from row(), which lays the list out 6000 pixels tall, so each of the days has
        // a bound view to inspect.
        RecyclerView days = vip.findViewById(R.id.vip_qiandao_rv);
        int n = 0;
        for (int i = 0; i < days.getAdapter().getItemCount(); i++) {
            // A day counts as signable only when its title view is VISIBLE; GONE and INVISIBLE
            // both count as zero.
            n += row(days, i).findViewById(R.id.item_qiandao_title).getVisibility() == View.VISIBLE ? 1 : 0;
        }
        return n;
    }

    @Test
    public void theDailySignInCountsOnceAndIsThenNoLongerOffered() {
        backend.logIn("13800000003");
        Intent fromHome = new Intent(MyApplication.getContext(), VipInfoActivity.class).putExtra("intentType", 1);
        VipInfoActivity vip = open(VipInfoActivity.class, fromHome);
        RecyclerView days = vip.findViewById(R.id.vip_qiandao_rv);
        // The wait needs both all seven days loaded and exactly one of them offering a sign-in.
        Wait.until(() -> days.getAdapter().getItemCount() == 7 && signable(vip) == 1);
        assertEquals(View.VISIBLE, row(days, 0).findViewById(R.id.item_qiandao_title).getVisibility());
        tap(row(days, 0));
        waitToast("签到成功!");
        assertEquals(51, backend.server.pointsOf("13800000003"));
        // A second tap on the day just signed must leave the balance at 51.
        tap(row(days, 0));
        assertEquals(51, backend.server.pointsOf("13800000003"));

        // Reopening with the same intent reloads the days from the server, which must now offer
        // none.
        VipInfoActivity again = open(VipInfoActivity.class, fromHome);
        RecyclerView days2 = again.findViewById(R.id.vip_qiandao_rv);
        Wait.until(() -> days2.getAdapter().getItemCount() == 7 && signable(again) == 0);
        // Tapping another day after the sign-in must not add points either.
        tap(row(days2, 1));
        assertEquals(51, backend.server.pointsOf("13800000003"));
    }

    /** Opens a mall item from the mall's list, as the user does. */
    private static JiFenSPInfoActivity item(String name) {
        JiFenMallActivity mall = open(JiFenMallActivity.class, new Intent(MyApplication.getContext(), JiFenMallActivity.class));
        RecyclerView goods = mall.findViewById(R.id.recyclerview);
        // Waits for at least three goods so that rowWith can find the named item among the loaded
        // rows.
        Wait.until(() -> goods.getAdapter().getItemCount() >= 3);
        tap(rowWith(goods, name));
        // next() builds the detail screen from the intent the mall started, and fails if the mall
        // started nothing or another screen.
        JiFenSPInfoActivity item = next(mall, JiFenSPInfoActivity.class);
        // The name is filled in only after the detail answer arrives, so this wait marks the item
        // as loaded.
        Wait.until(() -> texts(item.findViewById(R.id.jifensp_name)).contains(name));
        return item;
    }

    private static void pickFirstAddress(JiFenSPInfoActivity item) {
        tap(item, R.id.jifensp_address_rel);
        AddressGuanLiActivity addresses = next(item, AddressGuanLiActivity.class);
        RecyclerView list = addresses.findViewById(R.id.address_guanli_rv);
        // The user is expected to hold exactly one address; any other count keeps the wait polling
        // until it fails.
        Wait.until(() -> list.getAdapter().getItemCount() == 1);
        tap(row(list, 0));
        // Choosing a row finishes the address list, and the item must then show the chosen
        // address.
        assertTrue(addresses.isFinishing());
        assertEquals("上海市 上海市 黄浦区 南京东路100号", texts(item.findViewById(R.id.jifensp_address_tv)).get(0));
    }

    @Test
    public void anExchangeNeedsAnAddressAndEnoughPointsThenSpendsThem() {
        backend.logIn("13800000002");
        JiFenSPInfoActivity cup = item("保温杯");
        // Tapping exchange with no address chosen stops at the address check before any
        // confirmation dialog.
        tap(cup, R.id.jifensp_duihuan_bt);
        waitToast("请选择收货地址");
        pickFirstAddress(cup);
        tap(cup, R.id.jifensp_duihuan_bt);
        confirm();
        waitToast("积分不足");
        // The refused exchange leaves the balance at 360.
        assertEquals(360, backend.server.pointsOf("13800000002"));

        JiFenSPInfoActivity brushes = item("毛笔套装");
        pickFirstAddress(brushes);
        tap(brushes, R.id.jifensp_duihuan_bt);
        confirm();
        waitToast("兑换成功!");
        assertTrue(brushes.isFinishing());
        // The brushes cost 300 points, as their record row shows, so 360 − 300 leaves 60.
        assertEquals(60, backend.server.pointsOf("13800000002"));

        JiFenMallActivity mall = open(JiFenMallActivity.class, new Intent(MyApplication.getContext(), JiFenMallActivity.class));
        tap(mall, R.id.jifenmall_jilu_bt);
        RecyclerView records = next(mall, DuiHuanJiLuActivity.class).findViewById(R.id.recyclerview);
        // Two records are expected once the brushes exchange has been added.
        Wait.until(() -> records.getAdapter().getItemCount() == 2);
        // The first row must be the exchange just made, with its name and its price of 300.
        assertTrue(texts(row(records, 0)).containsAll(List.of("毛笔套装", "300积分")));
    }

    private static List<String> addressesHeld() {
        List<String> out = new ArrayList<>();
        // Reads the server's list with the app's own call and stored credentials (page 1, up to 20
        // entries), bypassing the screens.
        for (AddressGuanLiEntity.DataBean2 a : answer(AppClient.getRetrofit().create(ApiStores.class)
                .getAddressList(SpStorage.getToken(), SpStorage.getUid(), 1, 20)).getData().getList()) {
            // Each address becomes name, phone, area and detail joined by single spaces, matching
            // the strings the test compares.
            out.add(a.getUsername() + " " + a.getMobile() + " " + a.getAreas() + " " + a.getAddress());
        }
        return out;
    }

    @Test
    public void anAddressIsCheckedAddedEditedAndDeleted() {
        backend.logIn("13800000003");
        AddressGuanLiActivity addresses = open(AddressGuanLiActivity.class,
                new Intent(MyApplication.getContext(), AddressGuanLiActivity.class).putExtra("intentType", 1));
        tap(addresses, R.id.xinzengdizhi_bt);
        AddressUpdateActivity add = next(addresses, AddressUpdateActivity.class);
        // The form checks name, phone, area and detailed address in that order, so each save
        // reports only the first field still missing.
        tap(add, R.id.baocun_bt);
        waitToast("请填写收货人");
        type(add, R.id.name_et, "张大爷");
        tap(add, R.id.baocun_bt);
        waitToast("请填写收货人电话");
        type(add, R.id.mobile_et, "13800000003");
        tap(add, R.id.baocun_bt);
        waitToast("请填写地址");
        tap(add, R.id.dizhi_rel);
        View ok = ShadowDialog.getLatestDialog().findViewById(R.id.ok_bt);
        // 确定 fills the area once the three wheels have loaded their first entries.
        Wait.until(() -> {
            // The click is inside the wait, so it repeats on every poll until the area text
            // appears.
            ok.performClick();
            return texts(add.findViewById(R.id.dizhi_tv)).contains("北京市-北京市-东城区");
        });
        tap(add, R.id.baocun_bt);
        waitToast("请填写详细地址");
        type(add, R.id.xiangxi_et, "景山前街4号");
        tap(add, R.id.baocun_bt);
        waitToast("保存成功");
        assertEquals(List.of("张大爷 13800000003 北京市-北京市-东城区 景山前街4号"), addressesHeld());

        // Runs the list through stop, restart and resume so that it can show the address just
        // saved.
        returnTo(addresses);
        RecyclerView list = addresses.findViewById(R.id.address_guanli_rv);
        Wait.until(() -> list.getAdapter().getItemCount() == 1);
        // The edit control sits inside the row, so the tap goes to it and not to the row itself.
        tap(row(list, 0).findViewById(R.id.item_addressguanli_bianji_lin));
        AddressUpdateActivity edit = next(addresses, AddressUpdateActivity.class);
        type(edit, R.id.xiangxi_et, "景山前街6号");
        tap(edit, R.id.baocun_bt);
        waitToast("保存成功");
        assertEquals(List.of("张大爷 13800000003 北京市-北京市-东城区 景山前街6号"), addressesHeld());

        returnTo(addresses);
        // The row shows the area and the detail run together with no space, unlike
        // addressesHeld().
        Wait.until(() -> texts(row(list, 0)).contains("北京市-北京市-东城区景山前街6号"));
        tap(row(list, 0).findViewById(R.id.item_addressguanli_shanchu_lin));
        confirm();
        Wait.until(() -> addressesHeld().isEmpty());
        // After the delete, both the server and the on-screen list must be empty.
        assertEquals(0, list.getAdapter().getItemCount());
    }
}
