/*
 * Drives the login screens through Robolectric against the test backend and checks the outcomes:
 * SMS-code login, password login, a password reset reached from login, and a password change
 * reached from settings. openLogin builds the screen, passwordPage switches it to the password
 * tab, and logInWithPassword fills that tab and taps the activity's login button. Success shows up
 * as the activity finishing, with the nickname in MyApplication.user and, for the code login, a
 * non-empty token in SpStorage. Failures show up as the latest toast, which ShadowToast keeps. The
 * agreement row must be tapped before any attempt is checked against the backend.
 */
package com.hr.laonianshejiao.jobs;

import static com.hr.laonianshejiao.jobs.Steps.fill;
import static com.hr.laonianshejiao.jobs.Steps.next;
import static com.hr.laonianshejiao.jobs.Steps.open;
import static com.hr.laonianshejiao.jobs.Steps.page;
import static com.hr.laonianshejiao.jobs.Steps.sendCode;
import static com.hr.laonianshejiao.jobs.Steps.tap;
import static com.hr.laonianshejiao.jobs.Steps.toastAfter;
import static com.hr.laonianshejiao.jobs.Steps.type;
import static com.hr.laonianshejiao.jobs.Steps.withText;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.hr.laonianshejiao.BackendSession;
import com.hr.laonianshejiao.R;
import com.hr.laonianshejiao.Wait;
import com.hr.laonianshejiao.app.MyApplication;
import com.hr.laonianshejiao.ui.activity.login.ForgetPassActivity;
import com.hr.laonianshejiao.ui.activity.login.LoginActivity;
import com.hr.laonianshejiao.ui.activity.me.SetUpActivity;
import com.hr.laonianshejiao.ui.fragment.login.CodeLoginFragment;
import com.hr.laonianshejiao.ui.fragment.login.PhonLoginFragment;
import com.hr.laonianshejiao.utils.SpStorage;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/**
 * Logging in (SMS code, password), and resetting or changing the password (binding a phone after WeChat: WeChatLoginTest).
 */
@RunWith(RobolectricTestRunner.class)
public class LoginJobsTest {
    /**
     * JUnit builds a new test instance for each method, so every test gets its own BackendSession.
     */
    @Rule
    public final BackendSession backend = new BackendSession(null);
    /** The login screen as checkLogin opens it. */
    private LoginActivity openLogin() {
        return open(LoginActivity.class, new Intent(RuntimeEnvironment.getApplication(), LoginActivity.class));
    }

    /** The password page, reached by tapping its tab title. */
    private LoginActivity passwordPage() {
        LoginActivity login = openLogin();
        // The password form sits behind the tab whose title is this text, so it is reached by
        // tapping that label.
        tap(withText(login, "账号密码登录"));
        return login;
    }

    private void logInWithPassword(LoginActivity login, String phone, String password) {
        // The phone and password fields belong to the PhonLoginFragment's view. The login button
        // is looked up on the activity instead.
        View page = page(login, PhonLoginFragment.class, null, 0).getView();
        type(page, R.id.login_phone_et, phone);
        type(page, R.id.login_mima_et, password);
        tap(login, R.id.login_bt);
    }

    @Test
    public void smsCodeLoginRefusesAWrongCodeThenLogsInWithTheIssuedOne() {
        LoginActivity login = openLogin();
        // The agreement row is ticked before anything else, so the code attempts below are checked
        // for the code and not blocked by the agreement prompt.
        tap(login, R.id.login_xieyi_lin);
        View page = page(login, CodeLoginFragment.class, null, 0).getView();
        type(page, R.id.login_phone_et, "13800000002");
        tap(page.findViewById(R.id.send_code_bt));
        // The code is read from what the backend recorded for this number, not from the screen.
        Wait.until(() -> backend.server.lastSmsCode("13800000002") != null);
        String code = backend.server.lastSmsCode("13800000002");

        // Whichever code was issued, the typed one differs from it. If the issued code is 482913,
        // the test types 000000; if it is 000000, it types 111111.
        type(page, R.id.login_code_et, code.equals("000000") ? "111111" : "000000");
        toastAfter(login.findViewById(R.id.login_bt), "验证码错误");
        assertFalse(login.isFinishing());

        type(page, R.id.login_code_et, code);
        tap(login, R.id.login_bt);
        // Finishing the activity is the sign of success. After that, the stored nickname and token
        // come from this account.
        Wait.until(login::isFinishing);
        assertEquals("李阿姨", MyApplication.user.getData().getNickname());
        assertFalse(SpStorage.getStringValue("user", "token").isEmpty());
    }

    @Test
    public void passwordLoginNeedsTheAgreementAndTheRightPassword() {
        LoginActivity login = passwordPage();
        // The agreement is still unticked, so the toast asks for it, even though this password is
        // wrong.
        logInWithPassword(login, "13800000003", "wrong999");
        assertEquals("请勾选阅读用户协议和隐私政策~", ShadowToast.getTextOfLatestToast());

        tap(login, R.id.login_xieyi_lin);
        toastAfter(login.findViewById(R.id.login_bt), "密码错误");
        assertFalse(login.isFinishing());

        logInWithPassword(login, "13800000003", "user5678");
        Wait.until(login::isFinishing);
        assertEquals("张大爷", MyApplication.user.getData().getNickname());
    }

    @Test
    public void resetFromLoginReplacesThePassword() {
        LoginActivity login = passwordPage();
        tap(login, R.id.login_wangjimima_bt);
        ForgetPassActivity reset = next(login, ForgetPassActivity.class);
        // sendCode returns the issued code. fill enters it with the new password twice, once as
        // the confirmation.
        fill(reset, sendCode(backend.server, reset, "13800000003"), "newpass99", "newpass99");
        Wait.until(reset::isFinishing);
        // Finishing the reset also leaves this account as the app's current user.
        assertEquals("张大爷", MyApplication.user.getData().getNickname());

        LoginActivity again = passwordPage();
        tap(again, R.id.login_xieyi_lin);
        // A fresh login screen then shows the old password refused and the new one accepted.
        logInWithPassword(again, "13800000003", "user5678");
        Wait.until(() -> "密码错误".equals(ShadowToast.getTextOfLatestToast()));
        logInWithPassword(again, "13800000003", "newpass99");
        Wait.until(again::isFinishing);
    }

    @Test
    public void changeFromSettingsReplacesThePassword() {
        // The settings change works on the logged-in account, so the login comes before the screen
        // opens.
        backend.logIn("13800000002");
        SetUpActivity settings = open(SetUpActivity.class, new Intent(RuntimeEnvironment.getApplication(), SetUpActivity.class));
        tap(settings, R.id.setupe_mima_rel);
        ForgetPassActivity change = next(settings, ForgetPassActivity.class);
        // Settings opens the same ForgetPassActivity as the reset, but titled for changing the
        // password.
        assertEquals("修改密码", ((TextView) change.findViewById(R.id.title)).getText().toString());
        String code = sendCode(backend.server, change, "13800000002");
        // Same choice as in the SMS test, so this code always differs from the issued one.
        fill(change, code.equals("000000") ? "111111" : "000000", "changed88", "changed88");
        Wait.until(() -> "验证码错误".equals(ShadowToast.getTextOfLatestToast()));
        fill(change, code, "changed88", "changed88");
        Wait.until(() -> "修改成功".equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(change.isFinishing());

        LoginActivity login = passwordPage();
        tap(login, R.id.login_xieyi_lin);
        // After the change, the old password gets the wrong-password toast and the login screen
        // stays open.
        logInWithPassword(login, "13800000002", "user1234");
        Wait.until(() -> "密码错误".equals(ShadowToast.getTextOfLatestToast()));
        assertNotEquals(true, login.isFinishing());
    }
}
