/*
 * Exercises the login screen's update check and the login button. When the server publishes a
 * newer edition, a dialog offers it; tapping update shows progress and starts the download
 * service, which sends its request to the download manager for the URL the server serves. Starting
 * the service again must not add a second download. A denied storage permission still leads to the
 * update check. The login button reads its fields from whichever page was swiped to.
 */
package com.hr.laonianshejiao.ui.activity.login;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.app.Dialog;
import android.app.Service;
import android.app.DownloadManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.hr.laonianshejiao.BackendSession;
import com.hr.laonianshejiao.R;
import com.hr.laonianshejiao.Wait;
import com.hr.laonianshejiao.app.MyApplication;
import com.hr.laonianshejiao.services.DownLoadService;
import com.hr.laonianshejiao.services.SPUtils;
import com.hr.laonianshejiao.ui.fragment.login.PhonLoginFragment;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * The login screen: its update check with the download it starts, and the login button on the page the user swiped to.
 */
@RunWith(RobolectricTestRunner.class)
public class LoginUpdateTest {
    /**
     * Constructed with null, so no user is logged in when the login screen opens.
     */
    @Rule
    public final BackendSession backend = new BackendSession(null);
    private final Application app = RuntimeEnvironment.getApplication();

    /**
     * Opens the login screen fully, which also starts its update check.
     */
    private LoginActivity open() {
        return Robolectric.buildActivity(LoginActivity.class, new Intent(app, LoginActivity.class)).setup().get();
    }

    @Test
    public void aNewerEditionOffersTheUpdateAndDownloadsThePackageTheServerServes() throws Exception {
        // Grants storage permission in advance, so the screen goes straight to the update check
        // without asking for it.
        shadowOf(app).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        // Publishes a newer edition on the test server, named 1.1.0.
        backend.server.releaseEdition(2, "1.1.0");
        open();
        Wait.until(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(((TextView) dialog.findViewById(R.id.banben_name)).getText().toString().contains("1.1.0"));
        // Tapping update reveals the progress area inside the same dialog.
        dialog.findViewById(R.id.img_gengxin).performClick();
        shadowOf(getMainLooper()).idle();
        assertEquals(View.VISIBLE, dialog.findViewById(R.id.download_jindu_rel).getVisibility());

        Intent download = shadowOf(app).getNextStartedService();
        assertEquals(DownLoadService.class.getName(), download.getComponent().getClassName());
        // The service is driven by hand with the exact intent the activity started, so its request
        // reaches the shadowed download manager.
        Robolectric.buildService(DownLoadService.class, download).create().startCommand(0, 1);
        DownloadManager dm = (DownloadManager) app.getSystemService(Context.DOWNLOAD_SERVICE);
        // The request is looked up by the id kept in SPUtils, which checks that the service stored
        // the id of the request it made.
        String url = shadowOf(shadowOf(dm).getRequest(SPUtils.getInstance().getApkId())).getUri().toString();
        assertEquals(download.getStringExtra("url"), url);
        // Fetches the URL for real, proving the test server serves the package: status 200 and at
        // least one byte.
        HttpURLConnection c = (HttpURLConnection) new URL(url).openConnection();
        try (InputStream in = c.getInputStream()) {
            assertEquals(200, c.getResponseCode());
            assertTrue(in.read() >= 0);
        }
    }

    /** Started again while its download runs, or restarted by the system with no intent, the service keeps its one download. */
    @Test
    public void theUpdateServiceStartedAgainKeepsItsOneDownload() {
        // The URL points at the test server's package, as the activity would pass it.
        Intent download = new Intent(app, DownLoadService.class);
        download.putExtra("url", backend.server.baseUrl() + "app.apk");
        download.putExtra("pathName", "laonianshejiao.apk");
        Robolectric.buildService(DownLoadService.class, download).create().startCommand(0, 1);
        // A second service instance gets the same intent with start id 2, as a repeated start
        // would.
        DownLoadService again = Robolectric.buildService(DownLoadService.class, download).create().startCommand(0, 2).get();
        // A null intent with START_FLAG_RETRY stands for the system restarting the service after
        // it was killed.
        again.onStartCommand(null, Service.START_FLAG_RETRY, 3);
        DownloadManager dm = (DownloadManager) app.getSystemService(Context.DOWNLOAD_SERVICE);
        // Across all three starts the download manager must hold exactly one request.
        assertEquals(1, shadowOf(dm).getRequestCount());
    }

    @Test
    public void theUpdateIsCheckedOnceTheStoragePermissionIsAnswered() {
        backend.server.releaseEdition(2, "1.1.0");
        LoginActivity login = open();
        // With no permission granted in advance, opening the screen requests storage first.
        ShadowActivity.PermissionsRequest asked = shadowOf(login).getLastRequestedPermission();
        assertEquals(Manifest.permission.WRITE_EXTERNAL_STORAGE, asked.requestedPermissions[0]);
        // Answering denied must still lead to the update dialog.
        login.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, new int[]{PackageManager.PERMISSION_DENIED});
        Wait.until(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        assertTrue(((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.banben_name)).getText().toString().contains("1.1.0"));
    }

    @Test
    public void theLoginButtonUsesThePageSwipedTo() {
        LoginActivity activity = open();
        // Page 1 is the phone login page; idling lets the pager create its fragment and view.
        activity.viewPager.setCurrentItem(1);
        shadowOf(getMainLooper()).idle();
        View page = activity.getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof PhonLoginFragment).findFirst().get().getView();
        ((EditText) page.findViewById(R.id.login_phone_et)).setText("13800000002");
        ((EditText) page.findViewById(R.id.login_mima_et)).setText("user");
        // Ticks the agreement, which must be done before the login button acts.
        activity.findViewById(R.id.login_xieyi_lin).performClick();
        // The login button lives in the activity, not the page, so it must read the fields of the
        // page currently shown.
        activity.findViewById(R.id.login_bt).performClick();
        Wait.until(() -> "密码错误".equals(ShadowToast.getTextOfLatestToast()));

        ((EditText) page.findViewById(R.id.login_mima_et)).setText("user1234");
        activity.findViewById(R.id.login_bt).performClick();
        // MyApplication.user is static; it gets data only once the login succeeds.
        Wait.until(() -> MyApplication.user.getData() != null);
        assertEquals("李阿姨", MyApplication.user.getData().getNickname());
    }
}
