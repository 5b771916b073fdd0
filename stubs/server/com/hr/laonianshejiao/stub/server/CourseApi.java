/*
 * Stand-in for the app's backend server: courses and live classes (types, course lists and
 * detail, lessons, orders and payment, reservations, course comments, live rooms, coin recharge,
 * the teacher's course manager and live statistics).
 */
package com.hr.laonianshejiao.stub.server;

import com.google.gson.JsonObject;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import static com.hr.laonianshejiao.stub.server.BackendServer.ok;
import static com.hr.laonianshejiao.stub.server.Req.fail;
import static com.hr.laonianshejiao.stub.server.Store.add;
import static com.hr.laonianshejiao.stub.server.Store.i;
import static com.hr.laonianshejiao.stub.server.Store.l;
import static com.hr.laonianshejiao.stub.server.Store.obj;
import static com.hr.laonianshejiao.stub.server.Store.page;
import static com.hr.laonianshejiao.stub.server.Store.s;

/**
 * Registers route handlers that answer course, lesson, order, reservation, comment, live-room,
 * coin and teacher-statistics requests from an in-memory Store, whose tables (courses, channels,
 * orders, coinOrders, reservations, rewards and others) hold JSON objects shared across calls. A
 * channel with pid 0 is a chapter and one with a nonzero pid a lesson under it, while a live with
 * curriculumId 0 belongs to its own userId. An order for a course with neither price nor points is
 * paid at once; otherwise status() turns an unpaid order expired 30 minutes after createMillis,
 * and markPaid sets it paid and credits the teacher for a priced course sale.
 */
final class CourseApi {
    static final int UNPAID = 10000;
    static final int PAID = 20000;
    static final int EXPIRED = 30000;
    private static final long PAY_WINDOW_MS = 30 * 60 * 1000L;

    private CourseApi() {
    }

    static void register(Map<String, BackendServer.Handler> routes, Store st) {
        routes.put("type/typeList", r -> {
            int type = r.i("type", 1);
            List<JsonObject> list = new ArrayList<>();
            for (JsonObject t : st.where("types", t -> i(t, "type") == type)) {
                list.add(obj("id", i(t, "id"), "name", s(t, "name"), "flag", 0));
            }
            return ok(list);
        });
        // typeId 1 is "all"; courseType 1 free, 2 paid (price or points), 0 every course of teacher userId.
        routes.put("curriculum/getfreeCourse", r -> {
            int me = r.uidOrZero();
            int typeId = r.i("typeId", 1);
            int courseType = r.i("courseType", 0);
            int teacher = r.i("userId", 0);
            List<JsonObject> rows = new ArrayList<>();
            for (JsonObject c : newest(st.t("courses"))) {
                boolean free = i(c, "coursePrice") == 0 && i(c, "integral") == 0;
                if ((typeId <= 1 || i(c, "typeId") == typeId)
                        && (courseType != 1 || free) && (courseType != 2 || !free)
                        && (courseType != 0 || teacher == 0 || i(c, "userId") == teacher)) {
                    rows.add(courseItem(st, c, me));
                }
            }
            return ok(page(rows, r.pageNo(), r.pageSize()));
        });
        // The live room's course panel: the anchor's courses ("id" is the anchor's user id).
        routes.put("curriculum/getCurriculumList", r -> {
            int me = r.uidOrZero();
            int anchor = r.i("id", 0);
            List<JsonObject> rows = new ArrayList<>();
            for (JsonObject c : newest(st.where("courses", c -> i(c, "userId") == anchor))) {
                rows.add(courseItem(st, c, me));
            }
            return ok(page(rows, r.pageNo(), r.pageSize()));
        });
        // type 1 paid courses, 0 free courses the user bought or signed up for.
        routes.put("userCurriculum/userCurriculumList", r -> {
            int me = r.uid();
            int type = r.i("type", 0);
            List<JsonObject> rows = new ArrayList<>();
            for (JsonObject o : newest(st.where("orders", o -> i(o, "userId") == me && status(o) == PAID))) {
                JsonObject c = st.find("courses", i(o, "curriculumId"));
                boolean free = c != null && i(c, "coursePrice") == 0 && i(c, "integral") == 0;
                if (c != null && (type == 1) != free) {
                    rows.add(courseItem(st, c, me));
                }
            }
            return ok(page(rows, r.pageNo(), r.pageSize()));
        });
        routes.put("curriculum/getCurriculumById", r -> {
            int me = r.uidOrZero();
            JsonObject c = st.find("courses", r.i("id", 0));
            if (c == null) {
                return ok("课程不存在", null);
            }
            add(c, "views", 1);
            JsonObject v = courseItem(st, c, me);
            v.addProperty("content", s(c, "content"));
            v.addProperty("coverType", i(c, "coverType"));
            v.addProperty("detailsCover", s(c, "detailsCover"));
            v.addProperty("fictitiousNumberViews", i(c, "views"));
            return ok(v);
        });
        // The lesson list of a course: chapters with their lessons, paged by chapter.
        routes.put("channel/channelList", r -> {
            int me = r.uidOrZero();
            int courseId = r.i("curriculumId", 0);
            List<JsonObject> chapters = new ArrayList<>();
            for (JsonObject ch : chapters(st, courseId)) {
                chapters.add(chapterView(st, ch, me));
            }
            return ok(page(chapters, r.pageNo(), r.pageSize()).get("list"));
        });
        // Home: lessons of a course type (1 = all), live first, then upcoming, then replays.
        routes.put("channel/getChanneList", r -> {
            int me = r.uidOrZero();
            int typeId = r.i("typeId", 1);
            List<JsonObject> rows = new ArrayList<>();
            for (JsonObject ch : st.where("channels", ch -> i(ch, "pid") != 0)) {
                JsonObject c = st.find("courses", i(ch, "curriculumId"));
                if (c != null && (typeId <= 1 || i(c, "typeId") == typeId)) {
                    rows.add(lessonView(st, ch, me));
                }
            }
            int[] rank = {0, 1, 0, 2};
            rows.sort((a, b) -> rank[i(a, "showStatus") & 3] != rank[i(b, "showStatus") & 3]
                    ? rank[i(a, "showStatus") & 3] - rank[i(b, "showStatus") & 3] : i(b, "id") - i(a, "id"));
            return ok(page(rows, r.pageNo(), r.pageSize()));
        });
        // The teacher's course manager: own courses of courseType with their chapters and lessons.
        routes.put("curriculum/getCourseList", r -> {
            int me = r.uid();
            int courseType = r.i("courseType", 1);
            List<JsonObject> rows = new ArrayList<>();
            for (JsonObject c : newest(st.where("courses", c -> i(c, "userId") == me && i(c, "courseType") == courseType))) {
                JsonObject v = obj("id", i(c, "id"), "courseName", s(c, "courseName"), "cover", s(c, "cover"),
                        "name", typeName(st, c), "flag", 0);
                List<JsonObject> sections = new ArrayList<>();
                for (JsonObject ch : chapters(st, i(c, "id"))) {
                    sections.add(chapterView(st, ch, me));
                }
                v.add("oneSections", Store.json(sections));
                rows.add(v);
            }
            return ok(page(rows, r.pageNo(), r.pageSize()));
        });
        // 任意直播: the teacher's lives that belong to no course (curriculumId 0, owner in "userId").
        routes.put("channel/getAnyLiveList", r -> {
            int me = r.uid();
            List<JsonObject> rows = new ArrayList<>();
            for (JsonObject ch : newest(st.where("channels", ch -> i(ch, "curriculumId") == 0 && i(ch, "userId") == me))) {
                rows.add(lessonView(st, ch, me));
            }
            return ok(page(rows, r.pageNo(), r.pageSize()));
        });
        // Adds a lesson under chapter "pid" (or a chapter without pid), or with "id" changes a lesson.
        routes.put("channel/saveChannel", r -> {
            int me = r.uid();
            JsonObject course = st.find("courses", r.i("curriculumId", 0));
            if (course == null || i(course, "userId") != me) {
                throw fail("课程不存在或无权操作");
            }
            String when = r.has("forecastTime") ? formatMillis(r.s("forecastTime")) : null;
            if (r.has("id")) {
                JsonObject ch = st.find("channels", r.i("id", 0));
                if (ch == null || i(ch, "curriculumId") != i(course, "id")) {
                    throw fail("目录不存在");
                }
                if (r.has("titleLevel")) {
                    ch.addProperty("titleLevel", r.s("titleLevel"));
                }
                if (when != null) {
                    ch.addProperty("forecastTime", when);
                }
                return ok("保存成功", i(ch, "id"));
            }
            int pid = r.i("pid", 0);
            if (pid != 0 && st.find("channels", pid) == null) {
                throw fail("章节不存在");
            }
            int sort = 0;
            for (JsonObject ch : st.where("channels", ch -> i(ch, "curriculumId") == i(course, "id"))) {
                sort = Math.max(sort, i(ch, "sort"));
            }
            JsonObject ch = obj("id", st.newId(), "curriculumId", i(course, "id"), "pid", pid,
                    "titleLevel", r.require("titleLevel", "请输入目录名称"), "sort", sort + 1, "showStatus", 1,
                    "screenStatus", 1, "forecastTime", when == null ? "" : when, "cover", r.has("cover") ? r.s("cover") : s(course, "cover"),
                    "videoUrl", "", "playbackCut", 0, "popularity", 0, "liveZan", 0, "sharingNum", 0, "timeCut", 0);
            st.t("channels").add(ch);
            return ok("添加成功", i(ch, "id"));
        });
        routes.put("channel/saveNodeSwitching", r -> {
            JsonObject a = ownChannel(st, r, r.i("id1", 0));
            JsonObject b = ownChannel(st, r, r.i("id2", 0));
            a.addProperty("sort", r.i("sort2", i(b, "sort")));
            b.addProperty("sort", r.i("sort1", i(a, "sort")));
            return ok(null);
        });
        routes.put("channel/deleteChannel", r -> {
            JsonObject ch = ownChannel(st, r, r.i("id", 0));
            st.t("channels").removeIf(x -> x == ch || i(x, "pid") == i(ch, "id"));
            return ok("删除成功", null);
        });
        // Result type: 0 failed, 1 free sign-up done, 2 new unpaid order, 3 already bought, 4 an unpaid order exists.
        routes.put("curriculumOrders/saveOrderCreate", r -> {
            int me = r.uid();
            JsonObject c = st.find("courses", r.i("curriculumId", 0));
            if (c == null) {
                return ok("课程不存在", obj("type", 0, "orderNumber", ""));
            }
            if (isBought(st, me, i(c, "id"))) {
                return ok("您报名过该课程", obj("type", 3, "orderNumber", ""));
            }
            for (JsonObject o : st.where("orders", o -> i(o, "userId") == me && i(o, "curriculumId") == i(c, "id"))) {
                if (status(o) == UNPAID) {
                    return ok(obj("type", 4, "orderNumber", s(o, "orderNumber")));
                }
            }
            boolean free = i(c, "coursePrice") == 0 && i(c, "integral") == 0;
            JsonObject o = obj("id", st.newId(), "orderNumber", st.newOrderNumber(), "userId", me,
                    "curriculumId", i(c, "id"), "channelId", r.i("channelId", 0), "orderName", s(c, "courseName"),
                    "cover", s(c, "cover"), "productPrice", i(c, "coursePrice"), "integral", i(c, "integral"),
                    "status", free ? PAID : UNPAID, "createTime", Store.now(), "createMillis", System.currentTimeMillis(),
                    "paymentTime", free ? Store.now() : "", "pay_type", 0, "payType", 0);
            st.t("orders").add(o);
            return ok(free ? "报名成功" : "下单成功", obj("type", free ? 1 : 2, "orderNumber", s(o, "orderNumber")));
        });
        // Starts a payment for a course or coin order: payType 1 WeChat, 2 Alipay (the order stays
        // unpaid until the provider reports back), 3 points (course orders priced in points).
        routes.put("rechargeCurrencyOrders/goToAppPay", r -> {
            int me = r.uid();
            String number = r.require("orderNumber", "订单号不能为空");
            JsonObject o = order(st, number);
            if (o == null || i(o, "userId") != me) {
                throw fail("订单不存在");
            }
            if (status(o) == PAID) {
                throw fail("订单已支付");
            }
            if (status(o) == EXPIRED) {
                throw fail("订单已过期");
            }
            int payType = r.i("payType", 1);
            if (payType == 3) {
                JsonObject u = r.user();
                int points = i(o, "integral");
                if (points <= 0) {
                    throw fail("该订单不支持积分支付");
                }
                if (i(u, "integral") < points) {
                    throw fail("积分不足");
                }
                add(u, "integral", -points);
                markPaid(st, number, 3);
                return ok("支付成功", null);
            }
            if (payType != 1 && payType != 2) {
                throw fail("不支持的支付方式");
            }
            o.addProperty("payType", payType);
            int cents = i(o, o.has("price") ? "price" : "productPrice");
            if (payType == 1) {
                JsonObject wx = obj("appid", "YOUR_WX_APP_ID", "partnerid", "1900000109", "prepayid", "wx" + number,
                        "package", "Sign=WXPay", "noncestr", Long.toHexString(System.nanoTime()),
                        "timestamp", String.valueOf(System.currentTimeMillis() / 1000), "sign", "STAND-IN");
                return ok(wx.toString());
            }
            return ok("app_id=stand-in&method=alipay.trade.app.pay&biz_content={\"out_trade_no\":\"" + number
                    + "\",\"total_amount\":\"" + String.format("%.2f", cents / 100.0) + "\"}&sign=STAND-IN");
        });
        // status 0 all, 10000 unpaid, 20000 paid, 30000 expired.
        routes.put("curriculumOrders/curriculumOrdersList", r -> {
            int me = r.uid();
            int want = r.i("status", 0);
            List<JsonObject> rows = new ArrayList<>();
            for (JsonObject o : newest(st.where("orders", o -> i(o, "userId") == me))) {
                if (want == 0 || status(o) == want) {
                    rows.add(obj("id", i(o, "id"), "orderNumber", s(o, "orderNumber"), "orderName", s(o, "orderName"),
                            "cover", s(o, "cover"), "productPrice", i(o, "productPrice"), "status", status(o),
                            "createTime", s(o, "createTime"), "curriculumId", i(o, "curriculumId")));
                }
            }
            return ok(page(rows, r.pageNo(), r.pageSize()));
        });
        // Order detail, read with org.json: productPrice in yuan, times in milliseconds.
        routes.put("ordersShare/getOrdersShareById", r -> {
            int me = r.uid();
            JsonObject o = st.find("orders", r.i("id", 0));
            if (o == null || i(o, "userId") != me) {
                throw fail("订单不存在");
            }
            return ok(obj("id", i(o, "id"), "orderNumber", s(o, "orderNumber"), "curriculumId", i(o, "curriculumId"),
                    "orderName", s(o, "orderName"), "createTime", s(o, "createTime"), "status", status(o),
                    "paymentTime", s(o, "paymentTime"), "pay_type", i(o, "pay_type"),
                    "productPrice", i(o, "productPrice") / 100.0,
                    "surplusTime", l(o, "createMillis") + PAY_WINDOW_MS, "currentTime", System.currentTimeMillis()));
        });
        routes.put("courseReservation/saveCourseReservation", r -> {
            int me = r.uid();
            JsonObject ch = st.find("channels", r.i("channelId", 0));
            if (ch == null || i(ch, "pid") == 0) {
                throw fail("课程不存在");
            }
            if (i(ch, "showStatus") != 1) {
                throw fail("该课程已开播,无需预约");
            }
            JsonObject c = st.find("courses", i(ch, "curriculumId"));
            if (!isBought(st, me, i(ch, "curriculumId")) && i(c, "userId") != me) {
                throw fail("请先购买该课程");
            }
            if (st.first("reservations", x -> i(x, "userId") == me && i(x, "channelId") == i(ch, "id")) != null) {
                throw fail("您已预约过该课程");
            }
            st.t("reservations").add(obj("id", st.newId(), "userId", me, "channelId", i(ch, "id"), "createTime", Store.now()));
            return ok("预约成功", null);
        });
        // My schedule: the lessons I booked on one day ("startTime", yyyy-MM-dd), by course category (1 = all).
        routes.put("courseReservation/getCourseReservationList", r -> {
            int me = r.uid();
            String day = r.has("startTime") ? r.s("startTime").trim() : Store.today();
            int typeId = r.i("typeId", 1);
            List<JsonObject> lessons = new ArrayList<>();
            for (JsonObject x : st.where("reservations", x -> i(x, "userId") == me)) {
                JsonObject ch = st.find("channels", i(x, "channelId"));
                JsonObject c = ch == null ? null : st.find("courses", i(ch, "curriculumId"));
                if (c != null && s(ch, "forecastTime").startsWith(day) && (typeId <= 1 || i(c, "typeId") == typeId)) {
                    lessons.add(ch);
                }
            }
            lessons.sort((a, b) -> s(a, "forecastTime").compareTo(s(b, "forecastTime")));
            List<JsonObject> rows = new ArrayList<>();
            for (JsonObject ch : lessons) {
                JsonObject c = st.find("courses", i(ch, "curriculumId"));
                JsonObject v = courseItem(st, c, me);
                v.addProperty("courseName", s(c, "courseName") + " · " + s(ch, "titleLevel"));
                v.addProperty("forecastTime", s(ch, "forecastTime"));
                rows.add(v);
            }
            return ok(page(rows, r.pageNo(), r.pageSize()));
        });
        // The schedule's date strip: yesterday and the six days after it.
        routes.put("courseReservation/getCourseDay", r -> {
            r.user();
            String[] weeks = {"周日", "周一", "周二", "周三", "周四", "周五", "周六"};
            Calendar cal = Calendar.getInstance();
            cal.add(Calendar.DAY_OF_MONTH, -1);
            List<JsonObject> days = new ArrayList<>();
            for (int n = 0; n < 7; n++) {
                days.add(obj("day", new SimpleDateFormat("yyyy-MM-dd").format(cal.getTime()),
                        "week", weeks[cal.get(Calendar.DAY_OF_WEEK) - 1], "flag", 0));
                cal.add(Calendar.DAY_OF_MONTH, 1);
            }
            return ok(obj("weekList", days));
        });
        routes.put("curriculumComment/curriculumCommentList", r -> {
            int me = r.uidOrZero();
            int courseId = r.i("curriculumId", 0);
            List<JsonObject> rows = new ArrayList<>();
            for (JsonObject cc : newest(st.where("courseComments", x -> i(x, "curriculumId") == courseId))) {
                JsonObject v = Store.copy(cc, "id", "userId", "comments", "url", "urlType", "createTime", "commentCount");
                CommunityApi.author(st, v, i(cc, "userId"), me);
                rows.add(v);
            }
            return ok(page(rows, r.pageNo(), r.pageSize()));
        });
        routes.put("curriculumComment/saveCurriculumComment", r -> {
            int me = r.uid();
            JsonObject c = st.find("courses", r.i("curriculumId", 0));
            if (c == null) {
                throw fail("课程不存在");
            }
            if (!isBought(st, me, i(c, "id")) && i(c, "userId") != me) {
                throw fail("请先购买该课程");
            }
            if (!r.has("comments") && !r.has("url")) {
                throw fail("请填写评论内容");
            }
            JsonObject cc = obj("id", st.newId(), "curriculumId", i(c, "id"), "userId", me,
                    "comments", r.s("comments") == null ? "" : r.s("comments"), "url", Store.urls(r.s("url")),
                    "urlType", r.i("urlType", 1), "createTime", Store.now(), "commentCount", 0,
                    "createChannel", r.s("createChannel"));
            st.t("courseComments").add(cc);
            return ok("发布成功", null);
        });
        // Entering a live room or replay: counts the viewer (a replay's apart) and tells whether the course
        // is bought.
        routes.put("channel/getChannelById", r -> {
            JsonObject u = r.user();
            JsonObject ch = st.find("channels", r.i("id", 0));
            if (ch == null || i(ch, "pid") == 0 && i(ch, "curriculumId") != 0) {
                throw fail("直播间不存在");
            }
            boolean bought = isBought(st, i(u, "id"), i(ch, "curriculumId"));
            if (i(u, "id") != ownerOf(st, ch)) {
                add(ch, i(ch, "showStatus") == 3 ? "replayViews" : "popularity", 1);
                if (st.first("audience", a -> i(a, "channelId") == i(ch, "id") && i(a, "userId") == i(u, "id")) == null) {
                    st.t("audience").add(obj("channelId", i(ch, "id"), "userId", i(u, "id")));
                }
            }
            JsonObject v = lessonView(st, ch, i(u, "id"));
            v.addProperty("isBuy", bought ? 1 : 0);
            return ok(v);
        });
        routes.put("user/getAnchorInformation", r -> {
            r.userOrNull();
            JsonObject ch = st.find("channels", r.i("channelId", 0));
            JsonObject c = ch == null ? null : st.find("courses", i(ch, "curriculumId"));
            JsonObject anchor = st.user(r.i("anchorId", 0));
            String text = c != null ? s(c, "content") : s(anchor, "content");
            return ok(obj("content", text, "popularity", i(ch, "popularity"), "liveZan", i(ch, "liveZan"),
                    "onlineNum", st.where("audience", a -> i(a, "channelId") == r.i("channelId", 0)).size()));
        });
        // Courses promoted in a live room, with the viewer's bought state.
        routes.put("curriculumDai/curriculumDaiList", r -> {
            int me = r.uidOrZero();
            int channelId = r.i("channelId", 0);
            List<JsonObject> rows = new ArrayList<>();
            for (JsonObject d : st.where("dai", d -> i(d, "channelId") == channelId)) {
                JsonObject c = st.find("courses", i(d, "curriculumId"));
                if (c != null) {
                    JsonObject v = courseItem(st, c, me);
                    v.addProperty("id", i(d, "id"));
                    rows.add(v);
                }
            }
            return ok(page(rows, r.pageNo(), r.pageSize()));
        });
        routes.put("rechargeCurrency/rechargeCurrencyList", r -> {
            r.user();
            List<JsonObject> rows = new ArrayList<>();
            for (JsonObject c : st.t("currencies")) {
                rows.add(obj("id", i(c, "id"), "price", i(c, "price"), "number", i(c, "number"), "flag", 0));
            }
            return ok(page(rows, r.pageNo(), r.pageSize()));
        });
        routes.put("rechargeCurrencyOrders/saveOrderCreate", r -> {
            int me = r.uid();
            JsonObject c = st.find("currencies", r.i("currencyId", 0));
            if (c == null) {
                throw fail("请选择充值套餐");
            }
            JsonObject o = obj("id", st.newId(), "orderNumber", st.newOrderNumber(), "userId", me,
                    "currencyId", i(c, "id"), "price", i(c, "price"), "number", i(c, "number"), "status", UNPAID,
                    "createTime", Store.now(), "createMillis", System.currentTimeMillis(), "payType", 0);
            st.t("coinOrders").add(o);
            return ok(s(o, "orderNumber"));
        });
        routes.put("teacher/teacherList", r -> {
            int me = r.uidOrZero();
            List<JsonObject> rows = new ArrayList<>();
            for (JsonObject u : st.where("users", u -> i(u, "isTeacher") == 2)) {
                JsonObject v = obj("id", i(u, "id"), "userId", i(u, "id"), "nickname", s(u, "nickname"),
                        "headimg", s(u, "headimg"), "content", s(u, "content"),
                        "attention", CommunityApi.follows(st, me, i(u, "id")) ? 1 : 0);
                rows.add(v);
            }
            return ok(page(rows, r.pageNo(), r.pageSize()));
        });
        routes.put("teacher/getLiveDataByUserId", r -> {
            int me = r.uid();
            List<JsonObject> mine = lessonsOf(st, me);
            int numbers = 0, shares = 0, zan = 0;
            for (JsonObject ch : mine) {
                numbers += i(ch, "popularity");
                shares += i(ch, "sharingNum");
                zan += i(ch, "liveZan");
            }
            List<Integer> ids = mine.stream().map(ch -> i(ch, "id")).collect(Collectors.toList());
            List<JsonObject> gifts = st.where("rewards", g -> ids.contains(i(g, "channelId")));
            return ok(obj("numbers", numbers, "sharingNum", shares, "liveZan", zan,
                    "cumulativeDays", st.where("reservations", x -> ids.contains(i(x, "channelId"))).size(),
                    "breakNum", breaks(st, me).size(), "fansNum", st.where("fans", f -> i(f, "followId") == me).size(),
                    "giftNum", gifts.stream().map(g -> i(g, "userId")).distinct().count(),
                    "totalGift", gifts.stream().mapToInt(g -> i(g, "moneys")).sum()));
        });
        // payScance 1 the live figures, 2 the replay's.
        routes.put("channel/getLiveBroadcast", r -> {
            int me = r.uid();
            JsonObject ch = ownChannel(st, r, r.i("channelId", 0));
            boolean replay = r.i("payScance", 1) == 2;
            List<JsonObject> gifts = gifts(st, ch, r);
            return ok(obj("numbers", i(ch, replay ? "replayViews" : "popularity"),
                    "sharingNum", i(ch, replay ? "replaySharingNum" : "sharingNum"), "liveZan", replay ? 0 : i(ch, "liveZan"),
                    "timeCut", i(ch, replay ? "playbackCut" : "timeCut"), "startTime", s(ch, "startTime"), "endTime", s(ch, "endTime"),
                    "cumulativeDays", st.where("reservations", x -> i(x, "channelId") == i(ch, "id")).size(),
                    "breakNum", breaks(st, me).contains(ch) ? 1 : 0,
                    "fansNum", st.where("fans", f -> i(f, "followId") == me).size(),
                    "giftNum", gifts.stream().map(g -> i(g, "userId")).distinct().count(),
                    "totalGift", gifts.stream().mapToInt(g -> i(g, "moneys")).sum()));
        });
        routes.put("channel/getChannelRewardRanking", r -> {
            r.user();
            return ok(page(ranking(st, gifts(st, st.find("channels", r.i("channelId", 0)), r)), r.pageNo(), r.pageSize()));
        });
        routes.put("teacher/getRewardRanking", r -> {
            List<Integer> ids = lessonsOf(st, r.uid()).stream().map(ch -> i(ch, "id")).collect(Collectors.toList());
            return ok(page(ranking(st, st.where("rewards", g -> ids.contains(i(g, "channelId")))), r.pageNo(), r.pageSize()));
        });
        // Missed lessons (channelStatus 3): still upcoming although their announced time has passed.
        routes.put("channel/getBreakList", r -> {
            int me = r.uid();
            List<JsonObject> rows = new ArrayList<>();
            for (JsonObject ch : breaks(st, me)) {
                JsonObject v = lessonView(st, ch, me);
                v.addProperty("startTime", s(ch, "forecastTime"));
                v.addProperty("channelStatus", 3);
                rows.add(v);
            }
            return ok(page(rows, r.pageNo(), r.pageSize()));
        });
        routes.put("channel/getGroupMemberList", r -> {
            int me = r.uid();
            int channelId = r.i("groupId", 0);
            List<JsonObject> rows = new ArrayList<>();
            for (JsonObject a : st.where("audience", a -> i(a, "channelId") == channelId)) {
                JsonObject u = st.user(i(a, "userId"));
                if (u != null) {
                    rows.add(obj("id", i(u, "id"), "nickname", s(u, "nickname"), "headimg", s(u, "headimg"),
                            "attention", CommunityApi.follows(st, me, i(u, "id")) ? 1 : 0));
                }
            }
            return ok(page(rows, r.pageNo(), r.pageSize()));
        });
    }

    /** Unpaid orders older than the payment window count as expired. */
    static int status(JsonObject o) {
        if (i(o, "status") == UNPAID && System.currentTimeMillis() > l(o, "createMillis") + PAY_WINDOW_MS) {
            o.addProperty("status", EXPIRED);
        }
        return i(o, "status");
    }

    static JsonObject order(Store st, String number) {
        JsonObject o = st.first("orders", x -> s(x, "orderNumber").equals(number));
        return o != null ? o : st.first("coinOrders", x -> s(x, "orderNumber").equals(number));
    }

    /** The payment provider's report: marks the order paid and credits the teacher for a course sale. */
    static boolean markPaid(Store st, String number, int payType) {
        JsonObject o = order(st, number);
        if (o == null || status(o) != UNPAID) {
            return false;
        }
        int used = payType != 0 ? payType : i(o, "payType");
        o.addProperty("status", PAID);
        o.addProperty("paymentTime", Store.now());
        o.addProperty("payType", used);
        o.addProperty("pay_type", used == 2 ? 1 : used == 3 ? 3 : 2);
        if (o.has("curriculumId")) {
            JsonObject c = st.find("courses", i(o, "curriculumId"));
            JsonObject teacher = c == null ? null : st.user(i(c, "userId"));
            int cents = i(o, "productPrice");
            if (teacher != null && cents > 0) {
                add(teacher, "balance", cents);
                add(teacher, "cumulativeRevenue", cents);
                st.t("walletRecords").add(obj("id", st.newId(), "userId", i(teacher, "id"), "type", 20000,
                        "incomeQuota", cents, "createTime", Store.now()));
            }
        } else {
            st.t("walletRecords").add(obj("id", st.newId(), "userId", i(o, "userId"), "type", 10000,
                    "incomeQuota", i(o, "price"), "createTime", Store.now()));
        }
        return true;
    }

    static boolean isBought(Store st, int uid, int courseId) {
        return uid != 0 && st.first("orders", o -> i(o, "userId") == uid && i(o, "curriculumId") == courseId
                && status(o) == PAID) != null;
    }

    static String typeName(Store st, JsonObject course) {
        return s(st.find("types", i(course, "typeId")), "name");
    }

    /** A course as the course lists read it (both modules' KeChengListEntity items). */
    static JsonObject courseItem(Store st, JsonObject c, int me) {
        JsonObject teacher = st.user(i(c, "userId"));
        String next = "";
        for (JsonObject ch : st.where("channels", ch -> i(ch, "curriculumId") == i(c, "id") && i(ch, "showStatus") == 1)) {
            if (next.isEmpty() || s(ch, "forecastTime").compareTo(next) < 0) {
                next = s(ch, "forecastTime");
            }
        }
        return obj("id", i(c, "id"), "curriculumId", i(c, "id"), "courseName", s(c, "courseName"),
                "cover", s(c, "cover"), "coursePrice", i(c, "coursePrice"), "integral", i(c, "integral"),
                "createTime", s(c, "createTime"), "forecastTime", next, "userId", i(c, "userId"),
                "nickname", s(teacher, "nickname"), "headimg", s(teacher, "headimg"), "name", typeName(st, c),
                "isBuy", isBought(st, me, i(c, "id")) ? 1 : 0);
    }

    static List<JsonObject> chapters(Store st, int courseId) {
        List<JsonObject> rows = st.where("channels", ch -> i(ch, "curriculumId") == courseId && i(ch, "pid") == 0);
        rows.sort((a, b) -> i(a, "sort") - i(b, "sort"));
        return rows;
    }

    static JsonObject chapterView(Store st, JsonObject chapter, int me) {
        List<JsonObject> lessons = st.where("channels", ch -> i(ch, "pid") == i(chapter, "id"));
        lessons.sort((a, b) -> i(b, "sort") - i(a, "sort"));
        List<JsonObject> views = new ArrayList<>();
        for (JsonObject ch : lessons) {
            views.add(lessonView(st, ch, me));
        }
        return obj("id", i(chapter, "id"), "titleLevel", s(chapter, "titleLevel"), "twoSections", views);
    }

    /** A lesson (live channel) as ZhiBoKechengEntity.ZiBean and the room info read it. */
    static JsonObject lessonView(Store st, JsonObject ch, int me) {
        JsonObject c = st.find("courses", i(ch, "curriculumId"));
        JsonObject teacher = st.user(ownerOf(st, ch));
        JsonObject v = Store.copy(ch, "id", "curriculumId", "titleLevel", "forecastTime", "showStatus", "screenStatus",
                "videoUrl", "playbackCut", "popularity", "startTime", "sort");
        v.addProperty("cover", s(ch, "cover").isEmpty() ? s(c, "cover") : s(ch, "cover"));
        v.addProperty("channelStatus", i(ch, "showStatus"));
        v.addProperty("type", 1);
        v.addProperty("flag", 0);
        v.addProperty("userId", ownerOf(st, ch));
        v.addProperty("nickname", s(teacher, "nickname"));
        v.addProperty("headimg", s(teacher, "headimg"));
        v.addProperty("name", typeName(st, c));
        v.addProperty("courseName", s(c, "courseName"));
        return v;
    }

    /** The teacher of a lesson: its course's, or for a live without course the channel's own "userId". */
    static int ownerOf(Store st, JsonObject ch) {
        return i(ch, "curriculumId") == 0 ? i(ch, "userId") : i(st.find("courses", i(ch, "curriculumId")), "userId");
    }

    private static JsonObject ownChannel(Store st, Req r, int id) {
        int me = r.uid();
        JsonObject ch = st.find("channels", id);
        if (ch == null || ownerOf(st, ch) != me) {
            throw fail("目录不存在或无权操作");
        }
        return ch;
    }

    private static List<JsonObject> lessonsOf(Store st, int teacher) {
        return st.where("channels", ch -> i(ch, "pid") != 0 && i(st.find("courses", i(ch, "curriculumId")), "userId") == teacher);
    }

    private static List<JsonObject> breaks(Store st, int teacher) {
        long now = System.currentTimeMillis();
        return lessonsOf(st, teacher).stream().filter(ch -> i(ch, "showStatus") == 1
                && Store.parseTime(s(ch, "forecastTime")) > 0 && Store.parseTime(s(ch, "forecastTime")) < now)
                .collect(Collectors.toList());
    }

    /**
     * A lesson's gifts in the scene (payScance 1 live, 2 replay, 0 both) and the period asked (type 1 today,
     * 2 the last 7 days, 3 the last 30 days, 0 all). A gift without payScance was given live.
     */
    private static List<JsonObject> gifts(Store st, JsonObject ch, Req r) {
        int scene = r.i("payScance", 0);
        int[] days = {0, 1, 7, 30};
        int period = r.i("type", 0);
        String from = period > 0 && period < days.length ? Store.day(1 - days[period]) : "";
        return st.where("rewards", g -> ch != null && i(g, "channelId") == i(ch, "id")
                && (scene == 0 || Math.max(1, i(g, "payScance")) == scene) && s(g, "createTime").compareTo(from) >= 0);
    }

    private static List<JsonObject> ranking(Store st, List<JsonObject> gifts) {
        Map<Integer, Integer> sums = new LinkedHashMap<>();
        for (JsonObject g : gifts) {
            sums.merge(i(g, "userId"), i(g, "moneys"), Integer::sum);
        }
        List<JsonObject> rows = new ArrayList<>();
        sums.forEach((uid, moneys) -> {
            JsonObject u = st.user(uid);
            rows.add(obj("userId", uid, "nickname", s(u, "nickname"), "headimg", s(u, "headimg"), "moneys", moneys));
        });
        rows.sort((a, b) -> i(b, "moneys") - i(a, "moneys"));
        return rows;
    }

    private static List<JsonObject> newest(List<JsonObject> rows) {
        return BackendServer.sortedById(new ArrayList<>(rows), true);
    }

    private static String formatMillis(String millis) {
        try {
            return new SimpleDateFormat("yyyy-MM-dd HH:mm").format(new Date(Long.parseLong(millis.trim())));
        } catch (NumberFormatException e) {
            return millis;
        }
    }
}
