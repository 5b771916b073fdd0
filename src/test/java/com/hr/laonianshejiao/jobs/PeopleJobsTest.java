/*
 * Covers social actions against the test backend: finding friends from the device's contacts,
 * following, blocking and unblocking, and the checks a report makes before submitting. Contacts
 * stands in as the contacts provider and returns whatever rows the test has put in its static
 * list. profile fetches another user's info straight from the API with the stored token and uid.
 * Its attention and block flags are how each test confirms what the screens sent. The screens
 * update their buttons at once, while the server's state is waited on separately.
 */
package com.hr.laonianshejiao.jobs;

import static com.hr.laonianshejiao.jobs.Steps.answer;
import static com.hr.laonianshejiao.jobs.Steps.confirm;
import static com.hr.laonianshejiao.jobs.Steps.open;
import static com.hr.laonianshejiao.jobs.Steps.row;
import static com.hr.laonianshejiao.jobs.Steps.tap;
import static com.hr.laonianshejiao.jobs.Steps.texts;
import static com.hr.laonianshejiao.jobs.Steps.waitToast;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.provider.ContactsContract;

import androidx.recyclerview.widget.RecyclerView;

import com.hr.laonianshejiao.BackendSession;
import com.hr.laonianshejiao.R;
import com.hr.laonianshejiao.Wait;
import com.hr.laonianshejiao.app.MyApplication;
import com.hr.laonianshejiao.model.me.TaUserEntity;
import com.hr.laonianshejiao.net.ApiStores;
import com.hr.laonianshejiao.net.AppClient;
import com.hr.laonianshejiao.ui.activity.me.MyBlackActivity;
import com.hr.laonianshejiao.ui.activity.me.UserInfoActivity;
import com.hr.laonianshejiao.ui.activity.message.JubaoActivity;
import com.hr.laonianshejiao.ui.activity.shequ.TongXunFriendsActivity;
import com.hr.laonianshejiao.utils.SpStorage;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.List;

/** Friends from the contacts, a profile's follow, block and report, and unblocking in 黑名单. */
@RunWith(RobolectricTestRunner.class)
public class PeopleJobsTest {
    /**
     * Every test gets a new session rule with withFreshBuses applied.
     */
    @Rule
    public final BackendSession backend = new BackendSession(null).withFreshBuses();

    /** The device's contacts: name and number rows. */
    public static class Contacts extends ContentProvider {
        /**
         * This list is static, so it outlives a single test. The contacts test clears it first.
         */
        static final List<Object[]> rows = new ArrayList<>();

        @Override
        public boolean onCreate() {
            return true;
        }

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String order) {
            MatrixCursor c = new MatrixCursor(new String[]{ContactsContract.CommonDataKinds.Phone.DISPLAY_NAME,
                    ContactsContract.CommonDataKinds.Phone.NUMBER});
            rows.forEach(c::addRow);
            return c;
        }

        @Override
        public String getType(Uri uri) {
            return null;
        }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            return null;
        }

        @Override
        public int delete(Uri uri, String selection, String[] args) {
            return 0;
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] args) {
            return 0;
        }
    }

    /**
     * Goes through the API rather than a screen. Attention 1 means the logged-in user follows this
     * uid, and isBlock 1 means the user is blocked, as the assertions below read them.
     */
    private static TaUserEntity.DataBean profile(int uid) {
        return answer(AppClient.getRetrofit().create(ApiStores.class)
                .getUserInfo(SpStorage.getToken(), SpStorage.getUid(), "" + uid)).getData();
    }

    @Test
    public void friendsFromContactsListTheMatchedUsersWhoCanBeFollowed() {
        backend.logIn("13800000002");
        Contacts.rows.clear();
        // The provider is registered under the contacts authority, so the friends screen's contact
        // query reaches Contacts. Without READ_CONTACTS granted, the screen would not get that
        // far.
        Robolectric.setupContentProvider(Contacts.class, ContactsContract.AUTHORITY);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_CONTACTS);
        TongXunFriendsActivity friends = open(TongXunFriendsActivity.class,
                new Intent(MyApplication.getContext(), TongXunFriendsActivity.class));
        // Opening the screen shows a sync prompt. With no rows yet, syncing gives the no-contacts
        // toast.
        tap(ShadowDialog.getLatestDialog().findViewById(R.id.dialog_tongbu_bt));
        waitToast("您通讯录还没有联系人~");

        // The first number is stored with spaces but still comes back as the first listed user.
        // The second contact is listed as well.
        Contacts.rows.add(new Object[]{"张大爷", "138 0000 0003"});
        Contacts.rows.add(new Object[]{"老周", "13912345678"});
        tap(friends, R.id.tongxunlu_tongbu_bt);
        RecyclerView list = friends.findViewById(R.id.tongxunlu_rv);
        Wait.until(() -> list.getAdapter().getItemCount() == 2);
        assertEquals("张大爷", texts(row(list, 0).findViewById(R.id.item_tongxunlu_name)).get(0));
        assertEquals("老周", texts(row(list, 1).findViewById(R.id.item_tongxunlu_name)).get(0));
        tap(row(list, 0).findViewById(R.id.item_tongxunlu_bt));
        // The row's button flips to 取消关注 right away. The follow only shows on the server later, so
        // that part is waited on.
        assertEquals("取消关注", texts(row(list, 0).findViewById(R.id.item_tongxunlu_bt)).get(0));
        Wait.until(() -> profile(3).getAttention() == 1);
    }

    @Test
    public void followingOnOneProfileLeavesAnotherOpenProfileAlone() {
        backend.logIn("13800000001");
        // Two profile screens are open at once for different uids. Following on one must not
        // change the other's button or that user's follow flag.
        UserInfoActivity li = open(UserInfoActivity.class, new Intent(MyApplication.getContext(), UserInfoActivity.class).putExtra("uid", 2));
        UserInfoActivity zhang = open(UserInfoActivity.class, new Intent(MyApplication.getContext(), UserInfoActivity.class).putExtra("uid", 3));
        Wait.until(() -> texts(li.findViewById(R.id.userinfo_name)).contains("李阿姨")
                && texts(zhang.findViewById(R.id.userinfo_name)).contains("张大爷"));
        tap(zhang, R.id.userinfo_guanzhu_bt);
        Wait.until(() -> profile(3).getAttention() == 1);
        assertEquals("关注", texts(li.findViewById(R.id.userinfo_guanzhu_bt)).get(0));
        assertEquals(0, profile(2).getAttention());
    }

    @Test
    public void aProfileIsFollowedBlockedThenUnblockedIn黑名单AndAReportNeedsATypeAndPictures() {
        backend.logIn("13800000002");
        UserInfoActivity user = open(UserInfoActivity.class,
                new Intent(MyApplication.getContext(), UserInfoActivity.class).putExtra("uid", 3));
        Wait.until(() -> texts(user.findViewById(R.id.userinfo_name)).contains("张大爷"));
        assertEquals("关注", texts(user.findViewById(R.id.userinfo_guanzhu_bt)).get(0));
        // The button changes at once, and the server's follow flag is then waited on.
        tap(user, R.id.userinfo_guanzhu_bt);
        assertEquals("取消关注", texts(user.findViewById(R.id.userinfo_guanzhu_bt)).get(0));
        Wait.until(() -> profile(3).getAttention() == 1);

        tap(user, R.id.userifo_more);
        // Blocking is reached from the more dialog and needs the confirmation before the success
        // toast.
        tap(ShadowDialog.getLatestDialog().findViewById(R.id.more_lahei_lin));
        confirm();
        waitToast("操作成功");
        assertEquals(1, profile(3).getIsBlock());

        MyBlackActivity blacks = open(MyBlackActivity.class, new Intent(MyApplication.getContext(), MyBlackActivity.class));
        RecyclerView list = blacks.findViewById(R.id.myshequ_rv);
        Wait.until(() -> list.getAdapter().getItemCount() == 1);
        assertEquals("张大爷", texts(row(list, 0).findViewById(R.id.item_black_name)).get(0));
        tap(row(list, 0).findViewById(R.id.item_black_bt));
        confirm();
        // The row leaves the 黑名单 list as soon as the unblock is confirmed, with no wait. The
        // server's block flag clears later.
        assertEquals(0, list.getAdapter().getItemCount());
        Wait.until(() -> profile(3).getIsBlock() == 0);

        tap(user, R.id.userifo_more);
        tap(ShadowDialog.getLatestDialog().findViewById(R.id.more_jubao_lin));
        // The report screen is only recorded as started, so it is resolved to check its class and
        // then opened by hand.
        Intent report = shadowOf(user).getNextStartedActivity();
        assertEquals(JubaoActivity.class.getName(),
                user.getPackageManager().resolveActivity(report, 0).activityInfo.name);
        JubaoActivity jubao = open(JubaoActivity.class, report);
        // Submitting with no type picked is refused first. With a type but no picture it is
        // refused again, and the screen stays open.
        tap(jubao, R.id.fabu_bt);
        waitToast("请选择举报类型");
        tap(row(jubao.findViewById(R.id.jubao_type_rv), 0));
        tap(jubao, R.id.fabu_bt);
        waitToast("请上传图片");
        assertTrue(!jubao.isFinishing());
    }
}
