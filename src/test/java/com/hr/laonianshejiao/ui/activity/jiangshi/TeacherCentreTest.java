/*
 * Places a course order through the real Retrofit API as a buyer and marks it paid on the test
 * server. It then opens the teacher centre and checks its fan, course and income figures. Finally
 * it follows the 提现 button to the wallet and checks the sale there.
 */
package com.hr.laonianshejiao.ui.activity.jiangshi;

import static com.hr.laonianshejiao.jobs.Steps.open;
import static com.hr.laonianshejiao.jobs.Steps.textOf;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.TextView;

import com.hr.laonianshejiao.BackendSession;
import com.hr.laonianshejiao.R;
import com.hr.laonianshejiao.Wait;
import com.hr.laonianshejiao.net.ApiStores;
import com.hr.laonianshejiao.net.AppClient;
import com.hr.laonianshejiao.ui.activity.qianbao.MyQianBaoActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The teacher centre's income figures, in yuan, after a course sale today; its 提现 leads to the wallet. */
@RunWith(RobolectricTestRunner.class)
public class TeacherCentreTest {
    /**
     * Logs the session in as the course's teacher, so the centre shows that account's figures.
     */
    @Rule
    public final BackendSession backend = new BackendSession("13800000001");

    /**
     * Assumes the view with this id is a TextView.
     */
    private String shown(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    /**
     * The order is sent with the buyer's own token and id, not with the session's teacher login.
     */
    @Test
    public void aSaleTodayShowsInTheFiguresAndTheWallet() throws Exception {
        // 李阿姨 orders 王老师's ¥199 course and its payment arrives.
        AppClient.getRetrofit().create(ApiStores.class).toKeChengXiaDan(backend.server.tokenFor("13800000002"),
                "" + backend.server.userIdOf("13800000002"), "2", "0", 1, 1).execute();
        // The server looks up the buyer's most recent order and marks it paid, which credits the
        // sale.
        backend.server.markOrderPaid(backend.server.lastOrderNumber("13800000002"));

        // As MeFragment's 讲师中心 opens it for a certified teacher.
        JiangShiCenterActivity centre = Robolectric.buildActivity(JiangShiCenterActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), JiangShiCenterActivity.class)).setup().get();
        // Both figures are loaded asynchronously, so the test waits until the course count is
        // filled and cumulative income is no longer "0".
        Wait.until(() -> !shown(centre, R.id.jiangshizhongxin_kecheng).isEmpty()
                && !"0".equals(shown(centre, R.id.jiangshizhongxin_leiji_tv)));
        assertEquals("3759.00", shown(centre, R.id.jiangshizhongxin_leiji_tv));
        assertEquals("199.00", shown(centre, R.id.jiangshizhongxin_jinri_tv));
        // 1487.00 matches the 1288.00 balance the wallet test starts from, plus this 199.00 sale.
        assertEquals("1487.00", shown(centre, R.id.jiangshizhongxin_ketixian_tv)); // the balance, 148700 fen
        assertEquals("2", shown(centre, R.id.jiangshizhongxin_fensi));
        assertEquals("3", shown(centre, R.id.jiangshizhongxin_kecheng));
        // Checks that each label is followed by its value, in this order, in the text collected
        // from the window.
        assertTrue(textOf(centre.getWindow().getDecorView()).contains("粉丝\n2\n关注\n0\n课程\n3\n累计收益\n3759.00\n今日收益\n199.00\n可提现\n1487.00\n"));

        centre.findViewById(R.id.jiangshizhongxin_tixianbt).performClick();
        // Reading the next started activity consumes it, so open is given this intent directly.
        Intent next = shadowOf(centre).getNextStartedActivity();
        assertEquals(MyQianBaoActivity.class.getName(), next.getComponent().getClassName());
        Activity wallet = open(MyQianBaoActivity.class, next);
        // The wallet loads asynchronously; the test waits for the new + 199.00 record and the
        // cumulative figure.
        Wait.until(() -> textOf(wallet.getWindow().getDecorView()).contains("+ 199.00")
                && textOf(wallet.getWindow().getDecorView()).contains("3759.00\n"));
        String text = textOf(wallet.getWindow().getDecorView());
        // The older + 5.20 record is still listed next to the new sale.
        assertTrue(text, text.contains("1487.00\n") && text.contains("3759.00\n") && text.contains("+ 5.20\n"));
    }
}
