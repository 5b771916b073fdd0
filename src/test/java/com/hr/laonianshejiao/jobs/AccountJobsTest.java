/*
 * Drives the account screens one test at a time against the BackendServer that the rule starts,
 * with no user signed in until a test calls backend.logIn with a seeded phone number. Each test
 * opens its screen through fromMe and acts through the Steps helpers. It then checks three kinds
 * of outcome: toasts through ShadowToast, what the server now holds through userOnServer, and what
 * the screens show. Waiting goes through Wait.until, which runs the main looper with real time for
 * up to 10 s so backend answers can arrive. Two private helpers read back the chosen interests and
 * the invite QR code.
 */
package com.hr.laonianshejiao.jobs;

import static com.hr.laonianshejiao.jobs.Steps.inRow;
import static com.hr.laonianshejiao.jobs.Steps.next;
import static com.hr.laonianshejiao.jobs.Steps.open;
import static com.hr.laonianshejiao.jobs.Steps.tap;
import static com.hr.laonianshejiao.jobs.Steps.tapRow;
import static com.hr.laonianshejiao.jobs.Steps.type;
import static com.hr.laonianshejiao.jobs.Steps.userOnServer;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.zxing.BinaryBitmap;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.qrcode.QRCodeReader;
import com.hr.laonianshejiao.BackendSession;
import com.hr.laonianshejiao.R;
import com.hr.laonianshejiao.Wait;
import com.hr.laonianshejiao.model.me.XingQusEntity;
import com.hr.laonianshejiao.net.Api;
import com.hr.laonianshejiao.ui.activity.UserActivity;
import com.hr.laonianshejiao.ui.activity.UserAfterActivity;
import com.hr.laonianshejiao.ui.activity.UserAfterBianJiActivity;
import com.hr.laonianshejiao.ui.activity.XieYiActivity;
import com.hr.laonianshejiao.ui.activity.YaoQingActivity;
import com.hr.laonianshejiao.ui.activity.me.LianXiWeActivity;
import com.hr.laonianshejiao.ui.activity.me.SetUpActivity;
import com.hr.laonianshejiao.ui.activity.me.XingQuActivity;
import com.hr.laonianshejiao.utils.SpStorage;

import com.chad.library.adapter.base.BaseQuickAdapter;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;

/**
 * The logged-in user's account: interests, log out, the profile, agreements, 联系我们, the invite card, clearing the cache.
 */
@RunWith(RobolectricTestRunner.class)
public class AccountJobsTest {
    @Rule
    public final BackendSession backend = new BackendSession(null);
    /**
     * Robolectric's application for the current test, used as the context of the intents and for
     * its cache folder.
     */
    private final Application app = RuntimeEnvironment.getApplication();
    /** A screen that MeFragment opens with a plain intent. */
    private <T extends Activity> T fromMe(Class<T> screen) {
        // The intent names the screen class and carries no extras.
        return open(screen, new Intent(app, screen));
    }

    /**
     * Returns the names of the rows marked as chosen, in list order, e.g. [摄影, 太极] for the seeded
     * user 13800000003.
     */
    private static List<String> chosenInterests(XingQuActivity activity) {
        RecyclerView rows = activity.findViewById(R.id.xingqu_rv);
        // Waits until the list has rows; Wait fails the test if none arrive within 10 s.
        Wait.until(() -> rows.getAdapter().getItemCount() > 0);
        List<String> chosen = new ArrayList<>();
        for (Object o : ((BaseQuickAdapter<?, ?>) rows.getAdapter()).getData()) {
            XingQusEntity.DataBean row = (XingQusEntity.DataBean) o;
            // A row counts as chosen only when getType() is 1; any other value leaves it out.
            if (row.getType() == 1) {
                chosen.add(row.getName());
            }
        }
        return chosen;
    }

    @Test
    public void interestsNeedOneChoiceAndTheChosenOnesAreSaved() {
        // User 13800000003 starts with 摄影 and 太极 chosen, as the first assertion expects.
        backend.logIn("13800000003");
        UserActivity profile = fromMe(UserActivity.class);
        tap(profile, R.id.user_xingqu_rel);
        XingQuActivity interests = next(profile, XingQuActivity.class);
        assertEquals(List.of("摄影", "太极"), chosenInterests(interests));
        RecyclerView rows = interests.findViewById(R.id.xingqu_rv);
        // The test expects rows 3 and 5 to be the two seeded choices, so tapping them leaves
        // nothing chosen and the save must be refused with 请选择兴趣.
        tapRow(rows, 3);
        tapRow(rows, 5);
        tap(interests, R.id.xingqu_xuanhaole_bt);
        assertEquals("请选择兴趣", ShadowToast.getTextOfLatestToast());

        tapRow(rows, 0);
        tapRow(rows, 1);
        tap(interests, R.id.xingqu_xuanhaole_bt);
        // The screen finishing marks the save as done; only then is the screen reopened, so the
        // list is read after the save.
        Wait.until(interests::isFinishing);
        tap(profile, R.id.user_xingqu_rel);
        assertEquals(List.of("书法", "唱歌"), chosenInterests(next(profile, XingQuActivity.class)));
    }

    @Test
    public void logOutEndsTheTokenOnTheServer() {
        backend.logIn("13800000002");
        String token = SpStorage.getStringValue("user", "token");
        // The token works before logging out (200), so the 401 at the end can only come from the
        // logout.
        assertEquals(200, userOnServer(token).getCode());
        SetUpActivity settings = fromMe(SetUpActivity.class);
        tap(settings, R.id.loginout_bt);
        // The logout runs only after the confirmation dialog's queding button is tapped.
        Dialog confirm = ShadowDialog.getLatestDialog();
        tap(confirm.findViewById(R.id.queding));
        Wait.until(settings::isFinishing);
        assertEquals("已退出登录~", ShadowToast.getTextOfLatestToast());
        // Both sides are checked: the stored token is emptied locally, and the server now rejects
        // the old one.
        assertEquals("", SpStorage.getStringValue("user", "token"));
        assertEquals(401, userOnServer(token).getCode());
    }

    @Test
    public void profileEditsRefuseAnEmptyNicknameAndSaveNicknameIntroductionAndArea() {
        backend.logIn("13800000002");
        String token = SpStorage.getStringValue("user", "token");
        UserActivity profile = fromMe(UserActivity.class);
        tap(profile, R.id.user_name_rel);
        UserAfterActivity nickname = next(profile, UserAfterActivity.class);
        assertEquals("李阿姨", ((TextView) nickname.findViewById(R.id.user_bianji_et)).getText().toString());
        // Two spaces count as empty: the save is refused with a toast, and the screen stays open.
        type(nickname, R.id.user_bianji_et, "  ");
        tap(nickname, R.id.save);
        assertEquals("昵称不能为空~", ShadowToast.getTextOfLatestToast());
        assertFalse(nickname.isFinishing());
        type(nickname, R.id.user_bianji_et, "李老师");
        tap(nickname, R.id.save);
        // The server must first hold the new name, and then the profile screen underneath must
        // show it without being reopened.
        Wait.until(() -> "李老师".equals(userOnServer(token).getData().getNickname()));
        TextView shownName = profile.findViewById(R.id.user_name_tv);
        Wait.until(() -> "李老师".contentEquals(shownName.getText()));

        tap(profile, R.id.user_jieshao_rel);
        UserAfterBianJiActivity intro = next(profile, UserAfterBianJiActivity.class);
        type(intro, R.id.user_bianji_et, "爱唱歌的退休老师");
        tap(intro, R.id.baocun_bt);
        Wait.until(() -> "爱唱歌的退休老师".equals(userOnServer(token).getData().getContent()));

        tap(profile, R.id.user_dizhi_rel);
        Dialog area = ShadowDialog.getLatestDialog();
        // The area dialog is confirmed only once the profile's quBoo field reads true; its
        // preselected area is expected to be saved as 北京市-北京市-东城区 with area id 110101.
        Wait.until(() -> ReflectionHelpers.<Boolean>getField(profile, "quBoo"));
        tap(area.findViewById(R.id.ok_bt));
        Wait.until(() -> "北京市-北京市-东城区".equals(userOnServer(token).getData().getAddress()));
        assertEquals("110101", userOnServer(token).getData().getAddrId());
    }

    @Test
    public void settingsOpenTheAgreementOfEachProtocolType() {
        SetUpActivity settings = fromMe(SetUpActivity.class);
        // Both agreements open XieYiActivity from the same settings screen, and no login is
        // needed; only the title, which is filled in after opening, tells which type was asked
        // for.
        tap(settings, R.id.setupe_yonghuxieyi_rel);
        XieYiActivity terms = next(settings, XieYiActivity.class);
        TextView termsTitle = terms.findViewById(R.id.title);
        Wait.until(() -> "用户协议".contentEquals(termsTitle.getText()));
        tap(settings, R.id.setupe_yinsi_rel);
        XieYiActivity privacy = next(settings, XieYiActivity.class);
        TextView privacyTitle = privacy.findViewById(R.id.title);
        Wait.until(() -> "隐私政策".contentEquals(privacyTitle.getText()));
    }

    @Test
    public void contactUsShowsTheHotlineAndTheServedWeChatPicture() {
        backend.logIn("13800000002");
        LianXiWeActivity contact = fromMe(LianXiWeActivity.class);
        TextView hotline = contact.findViewById(R.id.lianxiwomen_bt);
        // The hotline text is filled in after the screen opens, hence the wait.
        Wait.until(() -> "热线电话：4000000000".contentEquals(hotline.getText()));
        ImageView weChat = (ImageView) inRow(contact.findViewById(R.id.lianxiwomen_rv), 0, R.id.item_kefu_img);
        // The picture is judged by where it came from: a drawable made from icon_none_img would
        // carry that resource id and fail the assertion.
        Wait.until(() -> weChat.getDrawable() instanceof BitmapDrawable);
        assertNotEquals(R.mipmap.icon_none_img, shadowOf(weChat.getDrawable()).getCreatedFromResId());
    }

    @Test
    public void theInviteCardEncodesTheShareLinkWithTheUsersId() throws Exception {
        backend.logIn("13800000003");
        YaoQingActivity invite = fromMe(YaoQingActivity.class);
        ImageView qr = invite.findViewById(R.id.yaoqing_erweima_img);
        Wait.until(() -> qr.getDrawable() instanceof BitmapDrawable);
        String link = decode(((BitmapDrawable) qr.getDrawable()).getBitmap());
        // The link must carry the server's id for the same phone that logged in.
        assertEquals(Api.H5_ADDRESS + "?parentId=" + backend.server.userIdOf("13800000003"), link);
    }

    /** Reads the QR code back, drawn four times larger on a white border. */
    private static String decode(Bitmap code) throws Exception {
        // Each module pixel becomes a 4×4 block, and the code gets a 16-pixel white margin on
        // every side, e.g. a code 100 pixels wide becomes a 432×432 image; this gives the reader
        // the quiet zone that QR codes need.
        int scale = 4;
        int border = 16;
        int size = code.getWidth() * scale + 2 * border;
        int[] pixels = new int[size * size];
        java.util.Arrays.fill(pixels, Color.WHITE);
        for (int y = 0; y < code.getHeight() * scale; y++) {
            for (int x = 0; x < code.getWidth() * scale; x++) {
                // Target pixel (x, y) of the enlarged area takes source pixel (x/4, y/4), shifted
                // by the border on both axes; the integer division does the scaling.
                pixels[(y + border) * size + x + border] = code.getPixel(x / scale, y / scale);
            }
        }
        BinaryBitmap image = new BinaryBitmap(new HybridBinarizer(new RGBLuminanceSource(size, size, pixels)));
        // decode throws if it finds no code, which fails the test.
        return new QRCodeReader().decode(image).getText();
    }

    @Test
    public void clearingTheCacheEmptiesItsFolder() throws Exception {
        // A 4096-byte file in the cache folder makes the size shown before clearing differ from
        // the size shown after.
        File cached = new File(app.getCacheDir(), "img_cache.bin");
        try (FileOutputStream out = new FileOutputStream(cached)) {
            out.write(new byte[4096]);
        }
        SetUpActivity settings = fromMe(SetUpActivity.class);
        TextView size = settings.findViewById(R.id.setup_huancun_tv);
        String before = size.getText().toString();
        // No wait follows the tap: the file must already be gone and the label updated when the
        // click returns.
        tap(settings, R.id.setupe_qingchuhuancun_rel);
        assertFalse(cached.exists());
        assertNotEquals(before, size.getText().toString());
        // Once the folder is empty, the label is expected to start with 0, whatever unit follows.
        assertTrue(size.getText().toString().startsWith("0"));
    }
}
