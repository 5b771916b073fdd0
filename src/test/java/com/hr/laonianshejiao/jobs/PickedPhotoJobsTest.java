/*
 * Covers screens that need a gallery pick, using the Matisse picker: an instructor certification,
 * a report with a picture, an avatar change, and deleting one's own post. putPictures writes two
 * small JPEGs into the public Pictures folder and grants the camera and storage permissions before
 * each test. pick drives the picker by hand for any screen and delivers its result back. uploaded
 * accepts a URL only if it lies under the test server's files/ path and is not the default avatar.
 * Each job is checked both on screen and in what the server then holds.
 */
package com.hr.laonianshejiao.jobs;

import static com.hr.laonianshejiao.jobs.Steps.answer;
import static com.hr.laonianshejiao.jobs.Steps.confirm;
import static com.hr.laonianshejiao.jobs.Steps.next;
import static com.hr.laonianshejiao.jobs.Steps.open;
import static com.hr.laonianshejiao.jobs.Steps.row;
import static com.hr.laonianshejiao.jobs.Steps.tap;
import static com.hr.laonianshejiao.jobs.Steps.texts;
import static com.hr.laonianshejiao.jobs.Steps.type;
import static com.hr.laonianshejiao.jobs.Steps.viewsOf;
import static com.hr.laonianshejiao.jobs.Steps.waitToast;
import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Environment;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;

import com.google.gson.JsonObject;
import com.hr.laonianshejiao.BackendSession;
import com.hr.laonianshejiao.R;
import com.hr.laonianshejiao.Wait;
import com.hr.laonianshejiao.app.MyApplication;
import com.hr.laonianshejiao.model.jiangshi.RenZhengInfoEntity;
import com.hr.laonianshejiao.model.shequ.SheQuDongTaiListEntity;
import com.hr.laonianshejiao.net.ApiStores;
import com.hr.laonianshejiao.net.AppClient;
import com.hr.laonianshejiao.ui.activity.UserActivity;
import com.hr.laonianshejiao.ui.activity.jiangshi.RenZhengActivity;
import com.hr.laonianshejiao.ui.activity.jiangshi.RenZhengInfoActivity;
import com.hr.laonianshejiao.ui.activity.jiangshi.ShenHeIngActivity;
import com.hr.laonianshejiao.ui.activity.me.UserInfoActivity;
import com.hr.laonianshejiao.ui.activity.message.JubaoActivity;
import com.hr.laonianshejiao.ui.activity.shequ.ClubInfoActivity;
import com.hr.laonianshejiao.utils.SpStorage;
import com.lxj.matisse.ui.MatisseActivity;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

/** The jobs that need a picture picked in the gallery picker: certification, a report, the avatar; and a post's own delete. */
@RunWith(RobolectricTestRunner.class)
public class PickedPhotoJobsTest {
    /**
     * Every test gets a new session rule with withFreshBuses applied.
     */
    @Rule
    public final BackendSession backend = new BackendSession(null).withFreshBuses();

    @Before
    public void putPictures() throws IOException {
        // Each file is a 40×30 ARGB_8888 bitmap compressed to JPEG at quality 90. The picker later
        // finds each one by its file name.
        for (String name : new String[]{"id_front.jpg", "id_back.jpg"}) {
            File file = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES), name);
            // mkdirs makes sure the Pictures folder exists before the files are written.
            file.getParentFile().mkdirs();
            try (FileOutputStream out = new FileOutputStream(file)) {
                Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
            }
        }
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
    }

    /** Taps the screen's own button that opens the picker, ticks the named picture there and hands the choice back. */
    private static void pick(Activity screen, View opener, String name) {
        tap(opener);
        // The picker is started for a result. The request is kept so the result can be handed back
        // against the same intent.
        ShadowActivity.IntentForResult request = shadowOf(screen).getNextStartedActivityForResult();
        shadowOf(screen).getNextStartedActivity(); // the same start, off the list of started screens
        // The picker does not open by itself, so it is built from the request's intent.
        Activity picker = open(MatisseActivity.class, request.intent);
        View root = picker.getWindow().getDecorView();
        // The CheckBox whose text equals the file name is ticked. get throws if no such picture is
        // shown, which fails the test.
        viewsOf(root, CheckBox.class, new ArrayList<>()).stream()
                .filter(row -> row.getText().toString().equals(name)).findFirst().get().performClick();
        // The first Button found in the picker's view tree is the one clicked to finish the
        // choice.
        viewsOf(root, Button.class, new ArrayList<>()).get(0).performClick();
        shadowOf(screen).receiveResult(request.intent, shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());
        // Idling the main looper lets the screen handle the delivered result before pick returns.
        shadowOf(getMainLooper()).idle();
    }

    private boolean uploaded(String url) {
        // A real upload lands under the test server's files/ path. The default avatar is excluded
        // even if it lives there.
        return url.startsWith(backend.server.baseUrl() + "files/") && !url.endsWith("avatar_default.png");
    }

    @Test
    public void aCertificationWithBothIdPhotosPickedIsUnderReview() {
        backend.logIn("13800000003");
        RenZhengActivity status = open(RenZhengActivity.class, new Intent(MyApplication.getContext(), RenZhengActivity.class));
        tap(status, R.id.renzheng_bt);
        // The form screen is started asynchronously, so the test waits for it to be recorded
        // before taking it.
        Wait.until(() -> shadowOf(status).peekNextStartedActivity() != null);
        RenZhengInfoActivity form = next(status, RenZhengInfoActivity.class);
        type(form, R.id.renzheng_info_name_et, "张建军");
        type(form, R.id.renzheng_info_shenfen_et, "110101195501010019");
        pick(form, form.findViewById(R.id.shenfenzheng_zheng_img), "id_front.jpg");
        tap(form, R.id.renzheng_info_bt);
        // With only the front photo picked, submitting asks for the back one.
        waitToast("请选择身份证反面");
        pick(form, form.findViewById(R.id.shenfenzheng_fan_img), "id_back.jpg");
        tap(form, R.id.renzheng_info_bt);
        Wait.until(() -> shadowOf(form).peekNextStartedActivity() != null);
        next(form, ShenHeIngActivity.class);
        assertTrue(form.isFinishing());

        RenZhengInfoEntity.DataBean held = answer(AppClient.getRetrofit().create(ApiStores.class)
                .getShenHe(SpStorage.getToken(), SpStorage.getUid())).getData();
        // The server then holds status 1, the typed name and ID number, and two different uploaded
        // photo URLs, one per side.
        assertEquals(1, held.getStatus());
        assertEquals("张建军", held.getRealName());
        assertEquals("110101195501010019", held.getIdentityNo());
        assertTrue(held.getPositiveUrl(), uploaded(held.getPositiveUrl()));
        assertTrue(held.getBackUrl(), uploaded(held.getBackUrl()));
        assertTrue(!held.getPositiveUrl().equals(held.getBackUrl()));
    }

    @Test
    public void aReportFromAProfileWithAPickedPictureIsHeld() {
        backend.logIn("13800000002");
        UserInfoActivity user = open(UserInfoActivity.class,
                new Intent(MyApplication.getContext(), UserInfoActivity.class).putExtra("uid", 3));
        Wait.until(() -> texts(user.findViewById(R.id.userinfo_name)).contains("张大爷"));
        tap(user, R.id.userifo_more);
        tap(ShadowDialog.getLatestDialog().findViewById(R.id.more_jubao_lin));
        JubaoActivity report = open(JubaoActivity.class, shadowOf(user).getNextStartedActivity());
        // Type row 1 becomes the report's title 违法行为. Row 0 of the picture grid opens the picker.
        tap(row(report.findViewById(R.id.jubao_type_rv), 1));
        type(report, R.id.fabu_neirong_et, "发广告骗钱");
        pick(report, row(report.findViewById(R.id.fabu_rv), 0), "id_front.jpg");
        tap(report, R.id.fabu_bt);
        waitToast("感谢您的反馈，等待客服审核");
        assertTrue(report.isFinishing());

        // Exactly one report is held for this account. Its respondent is uid 3, the profile it was
        // made from, and it carries one uploaded picture.
        List<JsonObject> held = backend.server.reportsBy("13800000002");
        assertEquals(1, held.size());
        assertEquals(3, held.get(0).get("respondent").getAsInt());
        assertEquals("违法行为", held.get(0).get("title").getAsString());
        assertEquals("发广告骗钱", held.get(0).get("causeComplaint").getAsString());
        assertEquals(1, held.get(0).getAsJsonArray("detailedUrl").size());
        assertTrue(uploaded(held.get(0).getAsJsonArray("detailedUrl").get(0).getAsString()));
    }

    @Test
    public void aPickedAvatarIsUploadedAndSaved() {
        backend.logIn("13800000002");
        UserActivity profile = open(UserActivity.class, new Intent(MyApplication.getContext(), UserActivity.class));
        // Tapping the head row opens the picker directly. The upload and save finish without any
        // other tap.
        pick(profile, profile.findViewById(R.id.user_head_rel), "id_back.jpg");
        waitToast("保存成功!");
        String avatar = Steps.userOnServer(SpStorage.getToken()).getData().getHeadimg();
        assertTrue(avatar, uploaded(avatar));
        // The server's new avatar is read first. The app's cached user catches up later, so that
        // part is waited on.
        Wait.until(() -> avatar.equals(MyApplication.user.getData().getHeadimg()));
    }

    /**
     * Returns the first page of up to 10 of the logged-in user's own posts, fetched synchronously
     * with blockingFirst.
     */
    private static List<SheQuDongTaiListEntity.DataBean2> myPosts() {
        return AppClient.getRetrofit().create(ApiStores.class)
                .getMeZuoPins(SpStorage.getToken(), SpStorage.getUid(), SpStorage.getUid(), 1, 10).blockingFirst().getData().getList();
    }

    @Test
    public void deletingOnAPostsOwnPageRemovesIt() {
        backend.logIn("13800000003");
        SheQuDongTaiListEntity.DataBean2 post = myPosts().get(0);
        assertEquals("公园里拍的荷花", post.getContent());
        ClubInfoActivity page = open(ClubInfoActivity.class, new Intent(MyApplication.getContext(), ClubInfoActivity.class)
                .putExtra("clubInfoBean", post).putExtra("intentType", 1));
        assertEquals("删除", texts(page.findViewById(R.id.save)).get(0));
        tap(page, R.id.save);
        // Cancelling the dialog keeps the post on the server. Only the confirmed second tap
        // deletes it and closes the page.
        tap(ShadowDialog.getLatestDialog().findViewById(R.id.cancle));
        assertEquals(1, myPosts().size());
        tap(page, R.id.save);
        confirm();
        waitToast("删除成功");
        assertTrue(page.isFinishing());
        assertEquals(0, myPosts().size());
    }
}
