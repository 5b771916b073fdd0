/*
 * Runs WeChat sign-in with a stubbed WeChat account. Registration by phone checks the agreement
 * tick and that the passwords match, then creates a user that carries the WeChat nickname. A first
 * WeChat login without the tick only shows a toast. With the tick, an unknown account is sent to
 * bind a phone, and that step checks the password format and that the passwords match. After that
 * binding, a second WeChat login logs straight into the bound phone's account.
 */
package com.hr.laonianshejiao.ui.activity.login;

import static android.os.Looper.getMainLooper;
import static com.hr.laonianshejiao.jobs.Steps.fill;
import static com.hr.laonianshejiao.jobs.Steps.next;
import static com.hr.laonianshejiao.jobs.Steps.sendCode;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.view.View;

import com.hr.laonianshejiao.BackendSession;
import com.hr.laonianshejiao.R;
import com.hr.laonianshejiao.Wait;
import com.hr.laonianshejiao.app.MyApplication;
import com.hr.laonianshejiao.model.UserEntity;
import com.hr.laonianshejiao.ui.activity.BindPhoneActivity;
import com.hr.laonianshejiao.ui.activity.ZhuCeActivity;
import com.hr.laonianshejiao.ui.activity.me.XingQuActivity;
import com.umeng.socialize.UMShareAPI;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/**
 * WeChat sign-in: an unknown WeChat account binds a phone first, and then logs in directly; registration runs the
 * WeChat authorisation before it creates the account.
 */
@RunWith(RobolectricTestRunner.class)
public class WeChatLoginTest {
    /**
     * Constructed with null, so both flows start logged out.
     */
    @Rule
    public final BackendSession backend = new BackendSession(null);

    @Before
    public void setUp() {
        // The stub's openid comes back as the Wxopenid extra, and its nickname appears on the
        // users that are created.
        UMShareAPI.useWechatAccount("wx-open-new", "wx-union-new", "微信老友", "男", "");
        // The login screen checks for an update first; with storage granted it asks for no permission.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
    }

    /**
     * Uses a new login screen on each call, so the agreement tick starts unticked and one click
     * ticks it.
     */
    private LoginActivity tapWeChat() {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        View weChat = login.findViewById(R.id.login_weixin_bt);
        // The WeChat button is awaited until visible before it is tapped.
        Wait.until(() -> weChat.getVisibility() == View.VISIBLE);
        login.findViewById(R.id.login_xieyi_lin).performClick();
        weChat.performClick();
        return login;
    }

    @Test
    public void registeringRunsTheWeChatAuthorisationAndLogsTheNewUserIn() {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        login.findViewById(R.id.login_zhuce_bt).performClick();
        ZhuCeActivity register = next(login, ZhuCeActivity.class);
        String code = sendCode(backend.server, register, "13900000010");
        fill(register, code, "abcd1234", "abcd1234");
        // The passwords match here, so this toast comes only from the missing agreement tick.
        assertEquals("请勾选阅读用户协议和隐私政策~", ShadowToast.getTextOfLatestToast());
        register.findViewById(R.id.zhuce_xieyi_lin).performClick();
        // With the tick set, mismatched passwords are rejected.
        fill(register, code, "abcd1234", "abcd9999");
        assertEquals("两次密码不一致", ShadowToast.getTextOfLatestToast());

        fill(register, code, "abcd1234", "abcd1234");
        // The account is created only after the WeChat authorisation, so the new user carries the
        // stub's nickname.
        Wait.until(() -> MyApplication.user.getData() != null);
        assertEquals("13900000010 微信老友", MyApplication.user.getData().getUserMobile() + " "
                + MyApplication.user.getData().getNickname());
    }

    @Test
    public void aFirstWeChatLoginBindsAPhoneThenTheNextOneLogsIn() {
        LoginActivity untickedLogin = Robolectric.buildActivity(LoginActivity.class).setup().get();
        untickedLogin.findViewById(R.id.login_weixin_bt).performClick();
        shadowOf(getMainLooper()).idle();
        // Without the tick the tap only toasts, and no authorisation screen opens.
        assertEquals("请勾选阅读用户协议和隐私政策~", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(untickedLogin).getNextStartedActivity());

        LoginActivity login = tapWeChat();
        // Authorisation finishes asynchronously, so the test waits until an activity has been
        // started.
        Wait.until(() -> shadowOf(login).peekNextStartedActivity() != null);
        BindPhoneActivity bind = next(login, BindPhoneActivity.class);
        assertEquals("wx-open-new", bind.getIntent().getStringExtra("Wxopenid"));
        String code = sendCode(backend.server, bind, "13900000009");
        fill(bind, code, "12345678", "12345678");
        // An all-digit password of 8 characters is rejected for its format, while abcd1234 passes.
        assertEquals("密码格式不正确~", ShadowToast.getTextOfLatestToast());
        fill(bind, code, "abcd1234", "12345678");
        assertEquals("两次密码不一致", ShadowToast.getTextOfLatestToast());
        fill(bind, code, "abcd1234", "abcd1234");
        Wait.until(() -> MyApplication.user.getData() != null);
        assertEquals("微信老友", MyApplication.user.getData().getNickname());
        // A new account chooses its interests next.
        next(bind, XingQuActivity.class);

        // Clears the static user, so the next wait sees only the second login.
        MyApplication.user = new UserEntity();
        LoginActivity again = tapWeChat();
        Wait.until(() -> MyApplication.user.getData() != null);
        assertEquals("13900000009", MyApplication.user.getData().getUserMobile());
        // A known WeChat account logs in directly, and the login screen finishes instead of
        // opening the bind screen.
        assertEquals(true, again.isFinishing());
    }
}
