/*
 * Checks the teacher certification form and the course manager through their screens, comparing
 * results with what the server lists for the logged-in teacher. The certification test first fills
 * the form one field at a time, so each missing field's toast can be seen in turn. It then logs in
 * as a user who is already certified and expects the teacher centre to open. The course manager
 * test finds the live-course page among the manager's fragments. On that page it adds a lesson,
 * sets its time and deletes it, and after each step it rereads the lessons from the server.
 */
package com.hr.laonianshejiao.jobs;

import static com.hr.laonianshejiao.jobs.Steps.answer;
import static com.hr.laonianshejiao.jobs.Steps.confirm;
import static com.hr.laonianshejiao.jobs.Steps.next;
import static com.hr.laonianshejiao.jobs.Steps.open;
import static com.hr.laonianshejiao.jobs.Steps.row;
import static com.hr.laonianshejiao.jobs.Steps.rowWith;
import static com.hr.laonianshejiao.jobs.Steps.tap;
import static com.hr.laonianshejiao.jobs.Steps.texts;
import static com.hr.laonianshejiao.jobs.Steps.type;
import static com.hr.laonianshejiao.jobs.Steps.waitToast;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.hr.laonianshejiao.BackendSession;
import com.hr.laonianshejiao.R;
import com.hr.laonianshejiao.Wait;
import com.hr.laonianshejiao.app.MyApplication;
import com.hr.laonianshejiao.model.jiangshi.ZhiBoKechengEntity;
import com.hr.laonianshejiao.net.ApiStores;
import com.hr.laonianshejiao.net.AppClient;
import com.hr.laonianshejiao.ui.activity.jiangshi.JiangShiCenterActivity;
import com.hr.laonianshejiao.ui.activity.jiangshi.KeChengManagerActivity;
import com.hr.laonianshejiao.ui.activity.jiangshi.RenZhengActivity;
import com.hr.laonianshejiao.ui.activity.jiangshi.RenZhengInfoActivity;
import com.hr.laonianshejiao.ui.fragment.jiangshi.ZhiBoKeChengFragment;
import com.hr.laonianshejiao.utils.SpStorage;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.HashMap;
import java.util.Map;

/** The teacher certification's checks, and the course manager's lessons. */
@RunWith(RobolectricTestRunner.class)
public class TeacherJobsTest {
    @Rule
    public final BackendSession backend = new BackendSession(null).withFreshBuses();

    @Test
    public void certificationAsksForEachMissingFieldAndSendsACertifiedTeacherToTheCentre() {
        backend.logIn("13800000003");
        RenZhengActivity status = open(RenZhengActivity.class, new Intent(MyApplication.getContext(), RenZhengActivity.class));
        tap(status, R.id.renzheng_bt);
        // next() checks at once that something was started, so this wait lets the start happen
        // first.
        Wait.until(() -> org.robolectric.Shadows.shadowOf(status).peekNextStartedActivity() != null);
        RenZhengInfoActivity form = next(status, RenZhengInfoActivity.class);
        // The form's checks run in order: real name, ID number, then the front ID image. Each tap
        // therefore reports only the first field still missing.
        tap(form, R.id.renzheng_info_bt);
        waitToast("请输入真实姓名");
        type(form, R.id.renzheng_info_name_et, "张建军");
        tap(form, R.id.renzheng_info_bt);
        waitToast("请输入身份证号");
        type(form, R.id.renzheng_info_shenfen_et, "110101195501010019");
        tap(form, R.id.renzheng_info_bt);
        waitToast("请选择身份证正面");

        // Logging in again switches the stored token and uid, so the same screen now opens for a
        // certified teacher.
        backend.logIn("13800000001");
        RenZhengActivity passed = open(RenZhengActivity.class, new Intent(MyApplication.getContext(), RenZhengActivity.class));
        tap(passed, R.id.renzheng_bt);
        waitToast("您已认证通过");
        next(passed, JiangShiCenterActivity.class);
    }

    /** The teacher's lessons by title, with their times, as the stand-in lists them for the manager. */
    private static Map<String, String> lessons() {
        Map<String, String> out = new HashMap<>();
        // Asks the server for the manager's course list with the app's own call, requesting up to
        // 50 courses.
        for (ZhiBoKechengEntity.DataBean2 course : answer(AppClient.getRetrofit().create(ApiStores.class)
                .getManagerKeChengList(SpStorage.getToken(), SpStorage.getUid(), 1, 1, 50)).getData().getList()) {
            for (ZhiBoKechengEntity.JieBean section : course.getOneSections()) {
                for (ZhiBoKechengEntity.ZiBean lesson : section.getTwoSections()) {
                    // Lessons are keyed by title across every course and section, so a repeated
                    // title keeps only the last time put.
                    out.put(lesson.getTitleLevel(), lesson.getForecastTime());
                }
            }
        }
        return out;
    }

    /** The lesson's row as the manager shows it now, in the first section of 楷书进阶直播课. */
    private static View lesson(RecyclerView courses, String title) {
        // Rows are looked up fresh on each call because the lists rebind after every change.
        RecyclerView sections = rowWith(courses, "楷书进阶直播课").findViewById(R.id.item_kechengmanager_rv);
        // Only the first section of that course is searched for the lesson title.
        return rowWith(row(sections, 0).findViewById(R.id.item_kechengmanager_jie_rv), title);
    }

    @Test
    public void theCourseManagerNeedsTheAgreementAndALessonRefusesAPastTimeAndAddsThenDeletesALesson() {
        backend.logIn("13800000001");
        KeChengManagerActivity manager = open(KeChengManagerActivity.class,
                new Intent(MyApplication.getContext(), KeChengManagerActivity.class));
        // Starting without accepting the agreement is refused before the course check is reached.
        tap(manager, R.id.zhibo_start_bt);
        waitToast("请仔细阅读并同意直播相关协议~");
        tap(manager, R.id.zhiboxieyi_lin);
        tap(manager, R.id.zhibo_start_bt);
        waitToast("请选择课程~");

        RecyclerView courses = null;
        for (androidx.fragment.app.Fragment page : manager.getSupportFragmentManager().getFragments()) {
            // The live-course page is the fragment whose "type" argument is 1; if several match,
            // the last one is used.
            if (page instanceof ZhiBoKeChengFragment && page.getArguments().getInt("type") == 1) {
                courses = page.getView().findViewById(R.id.recyclerview);
            }
        }
        // Copies the list into a variable that the lambdas below can capture.
        RecyclerView liveCourses = courses;
        Wait.until(() -> liveCourses.getAdapter().getItemCount() > 0);
        // Expands the course so its sections list gets bound rows.
        tap(rowWith(liveCourses, "楷书进阶直播课").findViewById(R.id.item_kechengmanager_down));
        RecyclerView sections = rowWith(liveCourses, "楷书进阶直播课").findViewById(R.id.item_kechengmanager_rv);
        tap(row(sections, 0).findViewById(R.id.item_kechengmanager_jie_addlin));
        ((EditText) ShadowDialog.getLatestDialog().findViewById(R.id.counttv)).setText("独体字");
        tap(ShadowDialog.getLatestDialog().findViewById(R.id.queding));
        // The new lesson must show on the course row before the server is asked about it.
        Wait.until(() -> texts(rowWith(liveCourses, "楷书进阶直播课")).contains("独体字"));
        assertTrue(lessons().containsKey("独体字"));

        tap(lesson(liveCourses, "独体字").findViewById(R.id.item_manager_jiechild_time));
        ViewGroup picker = ShadowDialog.getLatestDialog().findViewById(R.id.time_select);
        // The confirm control is taken by its position inside the picker's layout.
        View ok = ((ViewGroup) picker.getChildAt(0)).getChildAt(2);
        // Confirming the picker's starting selection is refused with a toast that the time must
        // not be earlier than now.
        tap(ok);
        waitToast("必须大于等于当前时间");
        com.aigestudio.wheelpicker.WheelPicker year = (com.aigestudio.wheelpicker.WheelPicker) ((ViewGroup) picker.getChildAt(1)).getChildAt(0);
        // Moving the year wheel one place on makes the chosen time fall in the next year.
        year.setSelectedItemPosition(year.getCurrentItemPosition() + 1);
        tap(ok);
        String nextYear = String.valueOf(java.util.Calendar.getInstance().get(java.util.Calendar.YEAR) + 1);
        // String.valueOf turns a missing lesson into "null", so the wait keeps polling instead of
        // throwing.
        Wait.until(() -> String.valueOf(lessons().get("独体字")).startsWith(nextYear));

        tap(lesson(liveCourses, "独体字").findViewById(R.id.item_manager_jiechild_cha));
        confirm();
        Wait.until(() -> !lessons().containsKey("独体字"));
        // The delete must remove only the added lesson, so the course's other lesson is still
        // listed.
        assertTrue(lessons().containsKey("左右结构的字"));
    }
}
