package com.hr.laonianshejiao.ui.activity.qianbao;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.hr.laonianshejiao.BackendSession;
import com.hr.laonianshejiao.R;
import com.hr.laonianshejiao.Wait;
import com.hr.laonianshejiao.ui.activity.jifen.DuiHuanJiLuActivity;
import com.hr.laonianshejiao.ui.activity.jifen.JiFenMallActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

/**
 * 我的钱包 (balance, rows, a withdrawal) and the points mall's exchange records, opened as 我的 opens them.
 */
@RunWith(RobolectricTestRunner.class)
public class WalletTest {
    @Rule
    public final BackendSession backend = new BackendSession(null);
    private final Application app = RuntimeEnvironment.getApplication();

    private static List<String> shown(RecyclerView list, int id) {
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1600, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 480, 1600);
        List<String> texts = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            TextView t = list.getChildAt(i).findViewById(id);
            if (t != null) {
                texts.add(t.getText().toString());
            }
        }
        return texts;
    }

    private static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    @Test
    public void theWalletShowsYuanAndItsRowsAndADecimalWithdrawalIsSentInFen() {
        backend.logIn("13800000001");
        MyQianBaoActivity wallet = Robolectric.buildActivity(MyQianBaoActivity.class,
                new Intent(app, MyQianBaoActivity.class)).setup().get();
        Wait.until(() -> !text(wallet, R.id.head_qianbao_yue).isEmpty());
        assertEquals("1288.00", text(wallet, R.id.head_qianbao_yue));
        RecyclerView rows = wallet.findViewById(R.id.recyclerview);
        Wait.until(() -> shown(rows, R.id.item_mingxi_name).size() >= 2);
        assertTrue(shown(rows, R.id.item_mingxi_name).contains("打赏收益"));

        wallet.findViewById(R.id.head_qianbao_tixian_bt).performClick();
        TiXianActivity tiXian = Robolectric.buildActivity(TiXianActivity.class,
                shadowOf(wallet).getNextStartedActivity()).setup().get();
        Wait.until(() -> "1288.00".equals(text(tiXian, R.id.tixian_dangqian_yue)));
        EditText amount = tiXian.findViewById(R.id.tixian_price_et);
        amount.setText("30");
        tiXian.findViewById(R.id.tixian_ok_bt).performClick();
        assertEquals("最低提现50元", ShadowToast.getTextOfLatestToast());
        amount.setText("60.5");
        tiXian.findViewById(R.id.tixian_ok_bt).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.queding).performClick();
        Wait.until(() -> "提现成功!".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(128800 - 6050, backend.server.balanceOf("13800000001"));
    }

    @Test
    public void anExchangeRecordNamesWhatWasExchanged() {
        backend.logIn("13800000002");
        JiFenMallActivity mall = Robolectric.buildActivity(JiFenMallActivity.class,
                new Intent(app, JiFenMallActivity.class)).setup().get();
        mall.findViewById(R.id.jifenmall_jilu_bt).performClick();
        DuiHuanJiLuActivity records = Robolectric.buildActivity(DuiHuanJiLuActivity.class,
                shadowOf(mall).getNextStartedActivity()).setup().get();
        RecyclerView rows = records.findViewById(R.id.recyclerview);
        Wait.until(() -> !shown(rows, R.id.item_duihuanjilu_jifen).isEmpty());
        assertEquals("毛笔套装", shown(rows, R.id.item_duihuanjilu_title).get(0));
        assertEquals("300积分", shown(rows, R.id.item_duihuanjilu_jifen).get(0));
    }
}
