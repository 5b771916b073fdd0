/*
 * Runs the course detail screen, KeChengInfoActivity, against the BackendServer, opening it with a
 * course id. Most checks read its bottom button, which the tests expect to say 免费报名, a price with
 * 购买, 已报名 or 发表评论, depending on the course, the user and the tab. Buying goes through the pay
 * screen that the course starts. Because paying by WeChat or Alipay is expected to fail here,
 * tests mark an order as paid on the server directly. lesson finds a lesson's button inside the
 * nested chapter list, and the last test walks my schedule day by day.
 */
package com.hr.laonianshejiao.jobs;

import static com.hr.laonianshejiao.jobs.Steps.inRow;
import static com.hr.laonianshejiao.jobs.Steps.next;
import static com.hr.laonianshejiao.jobs.Steps.open;
import static com.hr.laonianshejiao.jobs.Steps.page;
import static com.hr.laonianshejiao.jobs.Steps.rows;
import static com.hr.laonianshejiao.jobs.Steps.tap;
import static com.hr.laonianshejiao.jobs.Steps.toastAfter;
import static com.hr.laonianshejiao.jobs.Steps.type;
import static com.hr.laonianshejiao.jobs.Steps.withText;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.daltefen.tczhibo.xiaozhibo.scenes.LiveRoomAudienceActivity;
import com.hr.laonianshejiao.BackendSession;
import com.hr.laonianshejiao.R;
import com.hr.laonianshejiao.Wait;
import com.hr.laonianshejiao.ui.activity.kecheng.KeChengInfoActivity;
import com.hr.laonianshejiao.ui.activity.kecheng.MyKeBiaoActivity;
import com.hr.laonianshejiao.ui.activity.kecheng.OrderPayActivity;
import com.hr.laonianshejiao.ui.activity.shequ.FaBuInfoActivity;
import com.hr.laonianshejiao.ui.fragment.kecheng.KeBiaoFenLeiFragment;
import com.hr.laonianshejiao.ui.fragment.kecheng.KeChengInfoListFragment;
import com.hr.laonianshejiao.ui.fragment.kecheng.KeChengPingLunSFragment;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * A course's detail: its bottom bar, signing up, ordering and paying, booking a lesson, the live room's purchase
 * gate, commenting; and my schedule.
 */
@RunWith(RobolectricTestRunner.class)
public class CourseJobsTest {
    /**
     * No user is signed in until a test logs in, so a course opened first is seen as a visitor
     * sees it.
     */
    @Rule
    public final BackendSession backend = new BackendSession(null);

    /** The course detail as the home list opens it. */
    static KeChengInfoActivity course(int id) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), KeChengInfoActivity.class);
        intent.putExtra("kechengId", id);
        intent.putExtra("coverImg", "");
        // Only kechengId selects the course.
        return open(KeChengInfoActivity.class, intent);
    }

    static void barShows(KeChengInfoActivity course, String text) {
        TextView bar = course.findViewById(R.id.kechenginfo_jiage_bt);
        // Fails if the button does not show exactly this text within 10 s.
        Wait.until(() -> text.contentEquals(bar.getText()));
    }

    @Test
    public void theBottomBarShowsFreePricedAndBoughtAndAMissingCourseCloses() {
        // Signed out: course 1 is free, course 2 costs 199.00, and an unknown id closes its screen
        // with a toast.
        barShows(course(1), "免费报名");
        barShows(course(2), "¥199.00购买");
        KeChengInfoActivity missing = course(99);
        Wait.until(missing::isFinishing);
        assertEquals("课程不存在!", ShadowToast.getTextOfLatestToast());

        backend.logIn("13800000002");
        // After login, the same free course reads 已报名 for user 13800000002.
        barShows(course(1), "已报名");
    }

    @Test
    public void aFreeCourseSignsUpOnce() {
        backend.logIn("13800000001");
        // Both screens are opened before either one signs up, so the second still shows 免费报名, and
        // its tap is answered with 您报名过该课程.
        KeChengInfoActivity first = course(1);
        KeChengInfoActivity second = course(1);
        barShows(first, "免费报名");
        barShows(second, "免费报名");
        toastAfter(first.findViewById(R.id.kechenginfo_jiage_bt), "报名成功");
        barShows(first, "已报名");
        toastAfter(second.findViewById(R.id.kechenginfo_jiage_bt), "您报名过该课程");
    }

    /** Taps buy on a priced course and opens the pay screen it starts. */
    static OrderPayActivity order(KeChengInfoActivity course) {
        tap(course, R.id.kechenginfo_jiage_bt);
        return payScreen(course);
    }

    /** The pay screen that the course started once its order was placed. */
    private static OrderPayActivity payScreen(KeChengInfoActivity course) {
        // Peeking does not consume the started intent, so next can still take it once it is there.
        Wait.until(() -> shadowOf(course).peekNextStartedActivity() != null);
        return next(course, OrderPayActivity.class);
    }

    @Test
    public void aPricedOrderPaidByWeChatOrAlipayFailsAndStaysUnpaid() {
        backend.logIn("13800000002");
        KeChengInfoActivity course = course(2);
        barShows(course, "¥199.00购买");
        OrderPayActivity pay = order(course);
        // The order number that the server recorded for this user must be the one handed to the
        // pay screen.
        String number = backend.server.lastOrderNumber("13800000002");
        assertEquals(number, pay.getIntent().getStringExtra("orderNumber"));
        TextView price = pay.findViewById(R.id.order_pay_price);
        Wait.until(() -> "199.00".contentEquals(price.getText()));

        // Each payment method is chosen by tapping its row before paying; both are expected to end
        // with 支付失败.
        tap(pay, R.id.zhifu_weixin_rel);
        toastAfter(pay.findViewById(R.id.zhifu_bt), "支付失败");
        tap(pay, R.id.zhifu_zhifubao_rel);
        toastAfter(pay.findViewById(R.id.zhifu_bt), "支付失败");

        KeChengInfoActivity again = course(2);
        barShows(again, "¥199.00购买");
        // Ordering again must reuse the same unpaid order number rather than create a new one.
        assertEquals(number, order(again).getIntent().getStringExtra("orderNumber"));
    }

    /** The button of the lesson with this title, in the course's lesson tab (first chapter). */
    private static View lesson(KeChengInfoActivity course, String title) {
        // The 课程 tab is chosen first so that its list page exists.
        tap(withText(course, "课程"));
        RecyclerView chapters = rows(page(course, KeChengInfoListFragment.class, null, 0).getView(), 1);
        // The lessons sit in a nested list inside row 0, the first chapter.
        RecyclerView lessons = (RecyclerView) inRow(chapters, 0, R.id.item_kechengmanager_jie_rv);
        Wait.until(() -> withText(lessons, title) != null);
        // findContainingItemView maps the matching text view to its row, and that row's
        // item_yuyue_lin is returned.
        View row = lessons.findContainingItemView(withText(lessons, title));
        return row.findViewById(R.id.item_yuyue_lin);
    }

    @Test
    public void bookingALessonNeedsTheCourseBought() {
        backend.logIn("13800000002");
        KeChengInfoActivity course = course(2);
        barShows(course, "¥199.00购买");
        // Before the course is bought, the booking control answers 请先购买.
        toastAfter(lesson(course, "左右结构的字"), "请先购买");

        // Asking for the course bought placed its order: the test's own call pays it.
        backend.server.markOrderPaid(payScreen(course).getIntent().getStringExtra("orderNumber"));
        // A fresh screen is opened after payment, and it must read 已报名.
        KeChengInfoActivity bought = course(2);
        barShows(bought, "已报名");
        toastAfter(lesson(bought, "左右结构的字"), "预约成功!");
    }

    @Test
    public void theLiveRoomOpensOnlyOnceTheCourseIsBought() {
        backend.logIn("13800000003");
        KeChengInfoActivity course = course(2);
        barShows(course, "¥199.00购买");
        // For this user, the unbought lesson answers 请先报名/购买该课程 and starts the course screen again
        // with id 2.
        toastAfter(lesson(course, "上下结构的字"), "请先报名/购买该课程");
        Wait.until(() -> shadowOf(course).peekNextStartedActivity() != null);
        assertEquals(2, next(course, KeChengInfoActivity.class).getIntent().getIntExtra("kechengId", 0));

        // The order is paid through the server alone, and the same screen, without being reopened,
        // is then expected to start the live room.
        backend.server.markOrderPaid(order(course).getIntent().getStringExtra("orderNumber"));
        tap(lesson(course, "上下结构的字"));
        Wait.until(() -> shadowOf(course).peekNextStartedActivity() != null);
        // getNextStartedActivity takes the intent off the queue, unlike peek.
        Intent room = shadowOf(course).getNextStartedActivity();
        assertEquals(LiveRoomAudienceActivity.class.getName(), room.getComponent().getClassName());
        assertEquals(1003, room.getIntExtra("group_id", 0));
    }

    @Test
    public void aCommentOnABoughtCourseIsPublishedAndListed() {
        backend.logIn("13800000002");
        KeChengInfoActivity course = course(1);
        barShows(course, "已报名");
        // On the 评论 tab the bottom button switches to 发表评论 and opens the comment form.
        tap(withText(course, "评论"));
        barShows(course, "发表评论");
        tap(course, R.id.kechenginfo_jiage_bt);
        FaBuInfoActivity comment = next(course, FaBuInfoActivity.class);
        type(comment, R.id.fabu_neirong_et, "第二课的笔画讲解很清楚");
        toastAfter(comment.findViewById(R.id.fabu_bt), "发布成功");
        // Publishing closes the form; the course is then reopened, so the comment list is loaded
        // again.
        Wait.until(comment::isFinishing);

        KeChengInfoActivity reopened = course(1);
        barShows(reopened, "已报名");
        tap(withText(reopened, "评论"));
        View comments = page(reopened, KeChengPingLunSFragment.class, null, 0).getView();
        Wait.until(() -> withText(comments, "第二课的笔画讲解很清楚") != null);
    }

    @Test
    public void myScheduleShowsTheBookedLessonsOfEachDay() {
        backend.logIn("13800000002");
        MyKeBiaoActivity schedule = open(MyKeBiaoActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), MyKeBiaoActivity.class));
        RecyclerView days = rows(schedule.findViewById(R.id.my_kebiao_rv), 7);
        TextView day = schedule.findViewById(R.id.my_kebiao_date);
        // The date label starts on today, formatted as yyyy-MM-dd in the default time zone.
        assertEquals(new SimpleDateFormat("yyyy-MM-dd").format(new Date()), day.getText().toString());
        Wait.until(() -> withText(schedule, "书法") != null);
        tap(withText(schedule, "书法"));

        Steps.tapRow(days, 2);
        // The lesson page is found by its LeftId argument 2, and the same view is watched again
        // after the next day is tapped.
        View lessons = page(schedule, KeBiaoFenLeiFragment.class, "LeftId", 2).getView();
        Wait.until(() -> withText(lessons, "零基础学书法 · 点与提") != null);
        Steps.tapRow(days, 3);
        Wait.until(() -> withText(lessons, "零基础学书法 · 折与钩") != null);
        // After these taps the label is expected to read two days after today; LocalDate's ISO
        // form matches yyyy-MM-dd.
        assertEquals(java.time.LocalDate.now().plusDays(2).toString(), day.getText().toString());
    }
}
