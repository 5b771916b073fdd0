/*
 * Opens settings, checks the version label, and confirms the 注销 dialog to reach the
 * account-deletion screen. There, an SMS code is sent for the logged-in phone. A different phone
 * number is rejected as not matching the account. The matching number deletes the account: both
 * screens finish, the login screen opens, the stored token is emptied and the server no longer
 * knows the phone.
 */
package com.hr.laonianshejiao.ui.activity.me;

import static android.os.Looper.getMainLooper;
import static com.hr.laonianshejiao.jobs.Steps.open;
import static com.hr.laonianshejiao.jobs.Steps.sendCode;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import com.hr.laonianshejiao.BackendSession;
import com.hr.laonianshejiao.R;
import com.hr.laonianshejiao.Wait;
import com.hr.laonianshejiao.ui.activity.login.LoginActivity;
import com.hr.laonianshejiao.ui.activity.login.ZhuXiaoActivity;
import com.hr.laonianshejiao.utils.SpStorage;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/**
 * 设置: the version label and the 注销 row, which goes on to delete the account with phone and SMS code.
 */
@RunWith(RobolectricTestRunner.class)
public class SetUpActivityTest {
    /**
     * The phone the rule logs in and the one whose account is deleted.
     */
    private static final String PHONE = "13800000003";
    @Rule
    public final BackendSession backend = new BackendSession(PHONE);
    private final Application app = RuntimeEnvironment.getApplication();

    @Test
    public void theZhuXiaoRowDeletesTheAccountOnTheServer() {
        SetUpActivity setUp = Robolectric.buildActivity(SetUpActivity.class, new Intent(app, SetUpActivity.class)).setup().get();
        assertEquals("1.0", ((TextView) setUp.findViewById(R.id.setup_banben_tv)).getText().toString());
        // The row only opens a dialog; the deletion screen starts after the dialog's confirm
        // button and a looper idle.
        setUp.findViewById(R.id.setupe_zhuxiao_rel).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.queding).performClick();
        shadowOf(getMainLooper()).idle();
        Intent next = shadowOf(setUp).getNextStartedActivity();
        assertEquals(ZhuXiaoActivity.class.getName(), next.getComponent().getClassName());

        // The SMS code is sent for the logged-in phone, so only the phone field differs on the
        // first try.
        ZhuXiaoActivity zhuXiao = open(ZhuXiaoActivity.class, next);
        ((EditText) zhuXiao.findViewById(R.id.zhuce_code_et)).setText(sendCode(backend.server, zhuXiao, PHONE));
        EditText phone = zhuXiao.findViewById(R.id.zhuce_phone_et);
        // A valid code with a phone other than the account's must be refused.
        phone.setText("13800000002");
        zhuXiao.findViewById(R.id.zhuce_bt).performClick();
        Wait.until(() -> "手机号与当前账号不一致".equals(ShadowToast.getTextOfLatestToast()));

        phone.setText(PHONE);
        zhuXiao.findViewById(R.id.zhuce_bt).performClick();
        Wait.until(() -> "注销成功".equals(ShadowToast.getTextOfLatestToast()));
        // Both the deletion screen and settings finish, so returning does not show the deleted
        // account's settings.
        assertTrue(zhuXiao.isFinishing());
        assertTrue(setUp.isFinishing());
        assertEquals(LoginActivity.class.getName(), shadowOf(zhuXiao).getNextStartedActivity().getComponent().getClassName());
        // The stored token is emptied rather than left at the old value.
        assertEquals("", SpStorage.getStringValue(app, "user", "token"));
        // userIdOf throws for an unknown phone, so this proves the server removed the account.
        assertThrows(IllegalArgumentException.class, () -> backend.server.userIdOf(PHONE));
    }
}
