/*
 * Exercises the orders screen against the test backend. It buys a course through CourseJobsTest's
 * helpers, which leaves an unpaid order, and then finds that order under its status tab. It opens
 * the order's detail and pay screen, and finally marks it paid on the server to see it move. Each
 * status tab is an OrderFragment told apart by its intentType argument: 1 for unpaid and 2 for
 * paid, as the tab titles they follow show. detail opens the first row of a list and returns once
 * the detail screen has loaded.
 */
package com.hr.laonianshejiao.jobs;

import static com.hr.laonianshejiao.jobs.Steps.next;
import static com.hr.laonianshejiao.jobs.Steps.open;
import static com.hr.laonianshejiao.jobs.Steps.page;
import static com.hr.laonianshejiao.jobs.Steps.rows;
import static com.hr.laonianshejiao.jobs.Steps.tap;
import static com.hr.laonianshejiao.jobs.Steps.tapRow;
import static com.hr.laonianshejiao.jobs.Steps.withText;
import static com.hr.laonianshejiao.jobs.CourseJobsTest.barShows;
import static com.hr.laonianshejiao.jobs.CourseJobsTest.course;
import static com.hr.laonianshejiao.jobs.CourseJobsTest.order;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.hr.laonianshejiao.BackendSession;
import com.hr.laonianshejiao.R;
import com.hr.laonianshejiao.Wait;
import com.hr.laonianshejiao.ui.activity.kecheng.KeChengInfoActivity;
import com.hr.laonianshejiao.ui.activity.kecheng.OrderPayActivity;
import com.hr.laonianshejiao.ui.activity.order.OrderActivity;
import com.hr.laonianshejiao.ui.activity.order.OrderInfoActivity;
import com.hr.laonianshejiao.ui.fragment.order.OrderFragment;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * My orders by status, an order's detail, and paying an unpaid order again from it.
 */
@RunWith(RobolectricTestRunner.class)
public class OrderJobsTest {
    @Rule
    public final BackendSession backend = new BackendSession(null);

    /**
     * A new OrderActivity is opened each time, so it loads the orders as they are at that moment.
     */
    private static OrderActivity orders() {
        return open(OrderActivity.class, new Intent(RuntimeEnvironment.getApplication(), OrderActivity.class));
    }

    /**
     * Always opens row 0. It waits for the order-time field to fill, because that text only
     * appears once the detail has loaded.
     */
    private static OrderInfoActivity detail(OrderActivity orders, RecyclerView list) {
        tapRow(list, 0);
        OrderInfoActivity info = next(orders, OrderInfoActivity.class);
        TextView ordered = info.findViewById(R.id.order_info_xiadantime);
        Wait.until(() -> ordered.getText().length() > 0);
        return info;
    }

    @Test
    public void ordersAreListedByStatusAndAnUnpaidOneIsPaidAgainFromItsDetail() {
        backend.logIn("13800000002");
        KeChengInfoActivity course = course(2);
        barShows(course, "¥199.00购买");
        // The order number comes from the pay screen's intent. It is used later to match the
        // detail, the pay screen and the server update.
        String number = order(course).getIntent().getStringExtra("orderNumber");

        OrderActivity orders = orders();
        tap(withText(orders, "已付款"));
        View paid = page(orders, OrderFragment.class, "intentType", 2).getView();
        // The paid tab starts with one order, the course bought before this test's purchase. The
        // unpaid tab holds only the new order.
        rows(paid, 1);
        assertNotNull(withText(paid, "零基础学书法"));
        tap(withText(orders, "待支付"));
        View unpaid = page(orders, OrderFragment.class, "intentType", 1).getView();
        RecyclerView list = rows(unpaid, 1);
        assertNotNull(withText(unpaid, "楷书进阶直播课"));

        OrderInfoActivity info = detail(orders, list);
        assertEquals("待支付", ((TextView) info.findViewById(R.id.order_info_title)).getText().toString());
        assertEquals(number, ((TextView) info.findViewById(R.id.order_info_number)).getText().toString());
        // Paying again from the detail passes the same order number and its price to
        // OrderPayActivity. Course 2's bar shows ¥199.00, and the pay screen shows 199.00.
        tap(info, R.id.order_info_bt);
        OrderPayActivity pay = next(info, OrderPayActivity.class);
        assertEquals(number, pay.getIntent().getStringExtra("orderNumber"));
        assertEquals("199.00", ((TextView) pay.findViewById(R.id.order_pay_price)).getText().toString());

        // The order is marked paid directly on the server, not through the pay screen. A fresh
        // orders screen then lists two paid orders, and the first one's detail is titled as paid.
        backend.server.markOrderPaid(number);
        OrderActivity later = orders();
        tap(withText(later, "已付款"));
        RecyclerView nowPaid = rows(page(later, OrderFragment.class, "intentType", 2).getView(), 2);
        OrderInfoActivity paidInfo = detail(later, nowPaid);
        assertEquals("已付款", ((TextView) paidInfo.findViewById(R.id.order_info_title)).getText().toString());
    }
}
