/*
 * Opens post 1 in the detail screen the way a message does, shares it to WeChat from the share
 * dialog and checks three things: the share count goes from 3 to 4 on screen, a success toast
 * appears, and the server stores the new count. post(id) reads a post synchronously through the
 * app's own Retrofit API, both to build the screen's extra and to check the server afterwards.
 */
package com.hr.laonianshejiao.ui.activity.shequ;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.widget.TextView;

import com.hr.laonianshejiao.BackendSession;
import com.hr.laonianshejiao.R;
import com.hr.laonianshejiao.Wait;
import com.hr.laonianshejiao.model.shequ.SheQuDongTaiListEntity;
import com.hr.laonianshejiao.net.ApiStores;
import com.hr.laonianshejiao.net.AppClient;
import com.hr.laonianshejiao.utils.SpStorage;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.IOException;

/** Sharing a post: the share targets report it done, and the app counts the share on the backend.server. */
@RunWith(RobolectricTestRunner.class)
public class SharePostTest {
    @Rule
    public final BackendSession backend = new BackendSession("13800000003");

    /**
     * Runs the call on the test thread with execute(); Retrofit's body() is null for an
     * unsuccessful HTTP answer, so such an answer ends in a NullPointerException here.
     */
    private SheQuDongTaiListEntity.DataBean2 post(int id) throws IOException {
        return AppClient.getRetrofit().create(ApiStores.class)
                .getDongTaiInfo(SpStorage.getToken(), SpStorage.getUid(), id).execute().body().getData();
    }

    @Test
    public void sharingAPostToWeChatCountsTheShare() throws IOException {
        // As MessageFragment opens a post from its messages.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ClubInfoActivity.class);
        // The detail screen gets the whole post object as its extra, so the counts it starts with
        // are those the server had at this moment.
        intent.putExtra("clubInfoBean", post(1));
        intent.putExtra("intentType", 1);
        ClubInfoActivity activity = Robolectric.buildActivity(ClubInfoActivity.class, intent).setup().get();
        TextView shares = activity.findViewById(R.id.item_club_fenxiang_num);
        // 3 is the share count post 1 has when the session starts.
        assertEquals("3", shares.getText().toString());

        activity.findViewById(R.id.item_club_fenxiang_lin).performClick();
        // The share dialog is taken as the latest dialog shown, and its WeChat row triggers the
        // share.
        ShadowDialog.getLatestDialog().findViewById(R.id.fenxiang_weixin_lin).performClick();
        Wait.until(() -> "4".equals(shares.getText().toString()));
        Wait.until(() -> "分享成功".equals(ShadowToast.getTextOfLatestToast()));
        // Re-reads the post until the server reports 4, so the share must be counted on the server
        // and not only in the view.
        Wait.until(() -> {
            try {
                return post(1).getShareCount() == 4;
            } catch (IOException e) {
                // A failed request is rethrown as an AssertionError, failing the test.
                throw new AssertionError(e);
            }
        });
    }
}
