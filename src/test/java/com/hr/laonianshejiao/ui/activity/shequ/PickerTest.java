/*
 * Drives the gallery picker from the publish screen under Robolectric, with the BackendSession
 * rule supplying the server and the signed-in user. setUp writes files into the emulated public
 * storage folders before each test. pick taps the add cell, replays the publish screen's request
 * into a real picker, ticks rows by file name, confirms and hands the result back. The test first
 * picks a video with a picture and follows the video into the trim screen and its failing done
 * button. It then picks two pictures, publishes a text and reads the newest post back through the
 * app's own API to check its content and uploads.
 */
package com.hr.laonianshejiao.ui.activity.shequ;

import static android.os.Looper.getMainLooper;
import static com.hr.laonianshejiao.jobs.Steps.open;
import static com.hr.laonianshejiao.jobs.Steps.viewsOf;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Environment;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.daltefen.ryhvideoedit.EsayVideoEditActivity;
import com.hr.laonianshejiao.BackendSession;
import com.hr.laonianshejiao.R;
import com.hr.laonianshejiao.Wait;
import com.hr.laonianshejiao.model.shequ.SheQuDongTaiListEntity;
import com.hr.laonianshejiao.net.ApiStores;
import com.hr.laonianshejiao.net.AppClient;
import com.hr.laonianshejiao.utils.SpStorage;
import com.lxj.matisse.ui.MatisseActivity;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

/**
 * The gallery picker (Matisse) from the publish screen: a video goes to the trim screen (which can't cut a broken
 * file), two pictures are uploaded and published with the post.
 */
@RunWith(RobolectricTestRunner.class)
public class PickerTest {
    @Rule
    public final BackendSession backend = new BackendSession("13800000002");

    @Before
    public void setUp() throws IOException {
        // Four files go into three public folders on each run: two small real images, an empty
        // video and a text file. pick asserts that the picker lists only the three media files, so
        // notes.txt is there to be left out.
        picture(Environment.DIRECTORY_PICTURES, "garden.jpg", Bitmap.CompressFormat.JPEG);
        picture(Environment.DIRECTORY_DCIM + "/Camera", "dance.png", Bitmap.CompressFormat.PNG);
        write(Environment.DIRECTORY_MOVIES, "walk.mp4");
        write(Environment.DIRECTORY_PICTURES, "notes.txt");
    }

    /**
     * Creates any missing parent folders, such as DCIM/Camera, then opens and closes the file at
     * once, which leaves it empty or truncates an earlier one. picture reopens the same path to
     * fill it.
     */
    private static File write(String folder, String name) throws IOException {
        File file = new File(Environment.getExternalStoragePublicDirectory(folder), name);
        file.getParentFile().mkdirs();
        new FileOutputStream(file).close();
        return file;
    }

    private static void picture(String folder, String name, Bitmap.CompressFormat format) throws IOException {
        try (FileOutputStream out = new FileOutputStream(write(folder, name))) {
            // A 40 by 30 bitmap encoded in the given format; the quality of 90 only affects the
            // JPEG, since Android ignores quality for PNG.
            Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888).compress(format, 90, out);
        }
    }

    /** Taps the add cell, ticks the named files in the picker that opens and returns them to the publish screen. */
    private static void pick(FaBuInfoActivity publish, String... names) {
        RecyclerView grid = publish.findViewById(R.id.fabu_rv);
        // The add cell is the last adapter position; its view holder exists only because setup()
        // has already laid out the grid.
        grid.findViewHolderForAdapterPosition(grid.getAdapter().getItemCount() - 1).itemView.performClick();
        // The publish screen starts the picker for a result, but Robolectric only records that
        // start, so the same intent is opened as a real MatisseActivity.
        ShadowActivity.IntentForResult request = shadowOf(publish).getNextStartedActivityForResult();
        Activity picker = open(MatisseActivity.class, request.intent);
        List<String> shown = new ArrayList<>();
        // Every CheckBox in the picker's window is taken as one file row, and its text as the file
        // name.
        List<CheckBox> rows = viewsOf(picker.getWindow().getDecorView(), CheckBox.class, new ArrayList<>());
        for (CheckBox row : rows) {
            shown.add(row.getText().toString());
        }
        assertEquals(3, shown.size());
        assertTrue(shown.containsAll(List.of("garden.jpg", "dance.png", "walk.mp4")));
        for (String name : names) {
            // Rows are found through the shown list, so their order on screen does not matter; a
            // name that is not listed gives index -1 and get throws.
            rows.get(shown.indexOf(name)).performClick();
        }
        // The first Button in the picker's window is taken as the confirm button, and confirming
        // must finish the picker.
        viewsOf(picker.getWindow().getDecorView(), Button.class, new ArrayList<>()).get(0).performClick();
        assertTrue(picker.isFinishing());
        // Robolectric does not carry the picker's result back by itself, so it is handed over with
        // the original request intent and the picker's result code and data. Idling the main
        // looper then runs whatever the publish screen posted in answer.
        shadowOf(publish).receiveResult(request.intent, shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());
        shadowOf(getMainLooper()).idle();
    }

    @Test
    public void aPickedVideoGoesToTrimmingAndTwoPickedPicturesArePublished() {
        FaBuInfoActivity publish = Robolectric.buildActivity(FaBuInfoActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), FaBuInfoActivity.class)).setup().get();
        pick(publish, "walk.mp4", "garden.jpg");
        // Mixing a video and a picture is refused with this toast, yet the next assertions show
        // the video is still sent on to trimming.
        assertEquals("不能同时选择图片和视频", ShadowToast.getTextOfLatestToast());
        // getNextStartedActivity skips the picker request, which getNextStartedActivityForResult
        // already took inside pick.
        Intent trim = shadowOf(publish).getNextStartedActivity();
        assertEquals(EsayVideoEditActivity.class.getName(), trim.getComponent().getClassName());
        assertTrue(trim.getStringExtra("path").endsWith("/walk.mp4"));
        EsayVideoEditActivity editor = open(EsayVideoEditActivity.class, trim);
        editor.findViewById(com.daltefen.ryhvideoedit.R.id.video_edit_done).performClick();
        assertEquals("视频处理失败", ShadowToast.getTextOfLatestToast()); // walk.mp4 here is an empty file

        // Only this second pick ends up in the post: the checks below expect exactly two URLs, so
        // nothing from the first pick stays attached.
        pick(publish, "garden.jpg", "dance.png");
        ((EditText) publish.findViewById(R.id.fabu_neirong_et)).setText("公园里的花开了");
        publish.findViewById(R.id.fabu_bt).performClick();
        // Uploading and posting do not finish within the click, so the test polls for the success
        // toast before reading the server.
        Wait.until(() -> "发布成功".equals(ShadowToast.getTextOfLatestToast()));
        // Reads the user's own posts (page 1, 10 per page) with the stored token and uid. Element
        // 0 is taken as the post just made, which relies on the newest coming first.
        SheQuDongTaiListEntity.DataBean2 post = AppClient.getRetrofit().create(ApiStores.class)
                .getMeZuoPins(SpStorage.getToken(), SpStorage.getUid(), SpStorage.getUid(), 1, 10)
                .blockingFirst().getData().getList().get(0);
        assertEquals("公园里的花开了", post.getContent());
        assertEquals(2, post.getUrl().length);
        for (String url : post.getUrl()) {
            // Each URL serves as its own failure message, and every one must point into the test
            // server's files/ folder, showing both pictures were uploaded there.
            assertTrue(url, url.startsWith(backend.server.baseUrl() + "files/"));
        }
        // Different URLs show that the two pictures were stored as separate files.
        assertFalse(post.getUrl()[0].equals(post.getUrl()[1]));
    }
}
