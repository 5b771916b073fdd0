/*
 * Stand-in for the app's backend server: the "me" area (wallet and withdrawals, points mall,
 * addresses, sign-in tasks and VIP levels, messages and their unread counts, teacher certification
 * and centre).
 */
package com.hr.laonianshejiao.stub.server;

import com.google.gson.JsonObject;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import static com.hr.laonianshejiao.stub.server.BackendServer.ok;
import static com.hr.laonianshejiao.stub.server.Req.fail;
import static com.hr.laonianshejiao.stub.server.Store.add;
import static com.hr.laonianshejiao.stub.server.Store.i;
import static com.hr.laonianshejiao.stub.server.Store.obj;
import static com.hr.laonianshejiao.stub.server.Store.page;
import static com.hr.laonianshejiao.stub.server.Store.s;

final class MeApi {
    static final int MIN_WITHDRAWAL = 5000;

    private MeApi() {
    }

    static void register(Map<String, BackendServer.Handler> routes, Store st) {
        // Money is kept in cents; the balance is answered in cents, income figures and the centre's 可提现 in yuan (5.20).
        routes.put("user/getUserWallet", r -> {
            JsonObject u = r.user();
            return ok(obj("balance", i(u, "balance"), "cumulativeRevenue", yuan(i(u, "cumulativeRevenue"))));
        });
        // type 0 all, 10000 recharges, 20000 course income, 40000 rewards.
        routes.put("user/getGoldSource", r -> {
            int me = r.uid();
            int type = r.i("type", 0);
            List<JsonObject> rows = BackendServer.sortedById(st.where("walletRecords",
                    x -> i(x, "userId") == me && (type == 0 || i(x, "type") == type)), true);
            List<JsonObject> views = new ArrayList<>();
            for (JsonObject x : rows) {
                JsonObject v = Store.copy(x, "id", "type", "createTime");
                v.addProperty("incomeQuota", yuan(i(x, "incomeQuota")));
                views.add(v);
            }
            return ok(page(views, r.pageNo(), r.pageSize()));
        });
        routes.put("withdrawalRecord/saveWithdrawalRecord", r -> {
            JsonObject u = r.user();
            int cents = r.i("withdrawalAmount", 0);
            if (cents <= 0) {
                throw fail("请输入提现金额");
            }
            if (cents < MIN_WITHDRAWAL) {
                throw fail("最低提现50元");
            }
            if (cents > i(u, "balance")) {
                throw fail("当前余额不足");
            }
            add(u, "balance", -cents);
            st.t("withdrawals").add(obj("id", st.newId(), "userId", i(u, "id"), "withdrawalAmount", cents,
                    "type", r.i("systemType", 1), "createTime", Store.now()));
            return ok("提现成功", null);
        });
        routes.put("withdrawalRecord/withdrawalRecordList", r -> {
            int me = r.uid();
            int type = r.i("type", 0);
            List<JsonObject> rows = BackendServer.sortedById(st.where("withdrawals",
                    x -> i(x, "userId") == me && (type == 0 || i(x, "type") == type)), true);
            return ok(page(rows, r.pageNo(), r.pageSize()));
        });
        routes.put("commodityPoints/getNowScore", r -> ok(obj("nowScore", i(r.user(), "integral"))));
        routes.put("commodityPoints/commodityPointsList", r -> {
            r.user();
            return ok(page(st.t("goods"), r.pageNo(), r.pageSize()));
        });
        routes.put("commodityPoints/getCommodityPointsById", r -> {
            r.user();
            JsonObject g = st.find("goods", r.i("id", 0));
            if (g == null) {
                throw fail("商品不存在");
            }
            return ok(Store.copy(g, "id", "commodityName", "cover", "integral", "details"));
        });
        // Exchanging spends the item's points and places a goods order to the chosen address.
        routes.put("commodityOrders/gotoPayScore", r -> {
            JsonObject u = r.user();
            JsonObject g = st.find("goods", r.i("commodityId", 0));
            if (g == null) {
                throw fail("商品不存在");
            }
            JsonObject a = st.find("addresses", r.i("addressId", 0));
            if (a == null || i(a, "userId") != i(u, "id")) {
                throw fail("请选择收货地址");
            }
            if (i(u, "integral") < i(g, "integral")) {
                throw fail("积分不足");
            }
            add(u, "integral", -i(g, "integral"));
            st.t("goodsOrders").add(obj("id", st.newId(), "userId", i(u, "id"), "commodityId", i(g, "id"),
                    "commodityName", s(g, "commodityName"), "cover", s(g, "cover"), "amount", i(g, "integral"),
                    "status", 2, "addressId", i(a, "id"), "exchangeChannel", r.s("exchangeChannel"),
                    "createTime", Store.now()));
            return ok("兑换成功", null);
        });
        routes.put("commodityOrders/commodityOrdersList", r -> {
            int me = r.uid();
            return ok(page(BackendServer.sortedById(st.where("goodsOrders", x -> i(x, "userId") == me), true),
                    r.pageNo(), r.pageSize()));
        });
        // status 3: the user confirms receipt.
        routes.put("commodityOrders/saveCommodityOrders", r -> {
            int me = r.uid();
            JsonObject o = st.find("goodsOrders", r.i("id", 0));
            if (o == null || i(o, "userId") != me) {
                throw fail("订单不存在");
            }
            if (r.i("status", 0) != 3) {
                throw fail("不支持的操作");
            }
            if (i(o, "status") == 3) {
                throw fail("该订单已签收");
            }
            o.addProperty("status", 3);
            return ok("已确认收货", null);
        });
        routes.put("address/addressList", r -> {
            int me = r.uid();
            return ok(page(st.where("addresses", a -> i(a, "userId") == me), r.pageNo(), r.pageSize()));
        });
        routes.put("address/saveAddress", r -> {
            int me = r.uid();
            String name = r.require("username", "请填写收货人");
            String mobile = r.require("mobile", "请填写收货人电话");
            String areas = r.require("areas", "请填写地址");
            String address = r.require("address", "请填写详细地址");
            JsonObject a;
            if (r.has("id") && r.i("id", 0) != 0) {
                a = st.find("addresses", r.i("id", 0));
                if (a == null || i(a, "userId") != me) {
                    throw fail("地址不存在");
                }
            } else {
                a = obj("id", st.newId(), "userId", me);
                st.t("addresses").add(a);
            }
            a.addProperty("username", name);
            a.addProperty("mobile", mobile);
            a.addProperty("areas", areas);
            a.addProperty("address", address);
            for (String k : new String[]{"provinceId", "cityId", "addrId"}) {
                a.addProperty(k, r.s(k) == null ? "" : r.s(k));
            }
            return ok("保存成功", null);
        });
        routes.put("address/deleteAddress", r -> {
            int me = r.uid();
            int id = r.i("id", 0);
            if (!st.t("addresses").removeIf(a -> i(a, "id") == id && i(a, "userId") == me)) {
                throw fail("地址不存在");
            }
            return ok("删除成功", null);
        });
        // type 1 the seven sign-in days, 2 one-off tasks, 3 daily tasks.
        // isComplete: 2 done, 3 today's sign-in still open, 1 not done yet.
        routes.put("taskIntegral/taskIntegralList", r -> {
            JsonObject u = r.user();
            int type = r.i("type", 1);
            List<JsonObject> tasks = BackendServer.sortedById(st.where("tasks", t -> i(t, "type") == type), false);
            int streak = streak(u);
            boolean signedToday = Store.today().equals(s(u, "lastSignDate"));
            List<JsonObject> rows = new ArrayList<>();
            for (int n = 0; n < tasks.size(); n++) {
                JsonObject t = tasks.get(n);
                JsonObject v = Store.copy(t, "id", "taskName", "img", "integral", "frequency", "type");
                int done = doneCount(st, u, t);
                v.addProperty("condition", done);
                if (type == 1) {
                    v.addProperty("isComplete", n < streak ? 2 : n == streak && !signedToday ? 3 : 1);
                } else {
                    v.addProperty("isComplete", done >= Math.max(1, i(t, "frequency")) ? 2 : 1);
                }
                rows.add(v);
            }
            return ok(rows);
        });
        routes.put("taskUser/saveMissionAccomplished", r -> {
            JsonObject u = r.user();
            JsonObject t = st.find("tasks", r.i("taskId", 0));
            if (t == null) {
                throw fail("任务不存在");
            }
            if (i(t, "type") == 1) {
                if (Store.today().equals(s(u, "lastSignDate"))) {
                    throw fail("今日已签到");
                }
                List<JsonObject> days = BackendServer.sortedById(st.where("tasks", x -> i(x, "type") == 1), false);
                int streak = streak(u);
                if (streak >= days.size() || days.get(streak) != t) {
                    throw fail("请按顺序签到");
                }
                u.addProperty("signDays", streak + 1);
                u.addProperty("lastSignDate", Store.today());
            } else if (doneCount(st, u, t) >= Math.max(1, i(t, "frequency"))) {
                throw fail("任务已完成");
            }
            complete(st, u, t);
            return ok("签到成功", null);
        });
        // The VIP cards: type 2 levels passed, 1 the current level, 0 still locked.
        routes.put("taskIntegral/getTaskIntegralByUserIdList", r -> {
            JsonObject u = r.user();
            int level = level(st, u);
            List<JsonObject> rows = new ArrayList<>();
            List<JsonObject> cards = cards(st);
            for (int n = 0; n < cards.size(); n++) {
                JsonObject v = Store.copy(cards.get(n), "id", "levelName", "icon", "colour", "empiricalIntegralMax", "list");
                v.addProperty("allScore", i(u, "allScore"));
                v.addProperty("type", n + 1 < level ? 2 : n + 1 == level ? 1 : 0);
                rows.add(v);
            }
            return ok(rows);
        });
        routes.put("systemMessage/systemMessageList", r -> {
            markRead(st, r, systemMessages(st));
            List<JsonObject> rows = new ArrayList<>();
            for (JsonObject m : BackendServer.sortedById(new ArrayList<>(st.t("messages")), true)) {
                rows.add(Store.copy(m, "id", "title", "cover", "createTime"));
            }
            return ok(page(rows, r.pageNo(), r.pageSize()));
        });
        // type 1 new followers, 2 likes on my posts; reading the first page marks the kind read.
        routes.put("releaseMessage/releaseMessageList", r -> {
            int me = r.uid();
            List<JsonObject> rows = r.i("type", 1) == 2 ? likeMessages(st, me) : followMessages(st, me);
            markRead(st, r, rows);
            return ok(page(rows, r.pageNo(), r.pageSize()));
        });
        routes.put("commentMessage/commentMessageList", r -> {
            List<JsonObject> rows = commentMessages(st, r.uid());
            markRead(st, r, rows);
            return ok(page(rows, r.pageNo(), r.pageSize()));
        });
        routes.put("messageUnread/messageUnreadList", r -> {
            int me = r.uid();
            return ok(obj("attentionNum", unread(st, me, followMessages(st, me)),
                    "praiseNum", unread(st, me, likeMessages(st, me)),
                    "commentNum", unread(st, me, commentMessages(st, me)),
                    "systemNum", unread(st, me, systemMessages(st))));
        });
        routes.put("systemMessage/getSystemMessageById", r -> {
            r.user();
            JsonObject m = st.find("messages", r.i("id", 0));
            if (m == null) {
                throw fail("消息不存在");
            }
            return ok(m);
        });
        // Certification status: 0 none, 1 under review, 2 passed, 3 rejected.
        routes.put("teacher/getTeacherById", r -> {
            int me = r.uid();
            JsonObject c = st.first("certifications", x -> i(x, "userId") == me);
            return ok(c != null ? c : obj("id", 0, "userId", me, "status", 0, "realName", "", "identityNo", "",
                    "positiveUrl", "", "backUrl", "", "reject", ""));
        });
        routes.put("teacher/saveTeacher", r -> {
            int me = r.uid();
            String name = r.require("realName", "请输入真实姓名");
            String no = r.require("identityNo", "请输入身份证号");
            String front = r.require("positiveUrl", "请选择身份证正面");
            String back = r.require("backUrl", "请选择身份证反面");
            JsonObject c = st.first("certifications", x -> i(x, "userId") == me);
            if (c != null && i(c, "status") == 2) {
                throw fail("您已通过讲师认证");
            }
            if (c == null) {
                c = obj("id", st.newId(), "userId", me);
                st.t("certifications").add(c);
            }
            c.addProperty("realName", name);
            c.addProperty("identityNo", no);
            c.addProperty("positiveUrl", front);
            c.addProperty("backUrl", back);
            c.addProperty("status", 1);
            c.addProperty("reject", "");
            c.addProperty("createTime", Store.now());
            return ok("提交成功,请等待审核", null);
        });
        routes.put("teacher/getTeacherInstructorById", r -> {
            JsonObject u = r.user();
            int me = i(u, "id");
            String today = Store.today();
            int todayIncome = st.where("walletRecords", x -> i(x, "userId") == me && i(x, "type") != 10000
                    && s(x, "createTime").startsWith(today)).stream().mapToInt(x -> i(x, "incomeQuota")).sum();
            return ok(obj("cumulativeIncome", yuan(i(u, "cumulativeRevenue")), "earningsToday", yuan(todayIncome),
                    "curriculumNum", st.where("courses", c -> i(c, "userId") == me).size(),
                    "fansNum", st.where("fans", f -> i(f, "followId") == me).size(),
                    "followNum", st.where("fans", f -> i(f, "userId") == me).size(),
                    "withdrawalAmount", yuan(i(u, "balance"))));
        });
    }

    /** Reading the first page of a kind marks its messages read for this user; "key" names each one. */
    private static void markRead(Store st, Req r, List<JsonObject> rows) {
        int me = r.uid();
        for (JsonObject m : rows) {
            if (r.pageNo() <= 1 && !isRead(st, me, s(m, "key"))) {
                st.t("messageReads").add(obj("userId", me, "key", s(m, "key")));
            }
            m.remove("key");
        }
    }

    private static boolean isRead(Store st, int me, String key) {
        return st.first("messageReads", x -> i(x, "userId") == me && key.equals(s(x, "key"))) != null;
    }

    private static int unread(Store st, int me, List<JsonObject> rows) {
        return (int) rows.stream().filter(m -> !isRead(st, me, s(m, "key"))).count();
    }

    private static List<JsonObject> systemMessages(Store st) {
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject m : st.t("messages")) {
            rows.add(obj("key", "s" + i(m, "id")));
        }
        return rows;
    }

    /** A message row as MSGThreeEntity reads it: who, when, what, and whether I follow them. */
    private static JsonObject message(Store st, int me, String key, int from, String time, String content, int releaseId) {
        JsonObject u = st.user(from);
        return obj("key", key, "replyUserId", from, "nickname", s(u, "nickname"), "headimg", s(u, "headimg"),
                "createTime", time, "content", content, "releaseId", releaseId,
                "attention", CommunityApi.follows(st, me, from) ? 1 : 0);
    }

    private static List<JsonObject> newestFirst(List<JsonObject> rows) {
        rows.sort((a, b) -> s(b, "createTime").compareTo(s(a, "createTime")));
        return rows;
    }

    private static List<JsonObject> followMessages(Store st, int me) {
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject f : st.where("fans", f -> i(f, "followId") == me)) {
            rows.add(message(st, me, "f" + i(f, "userId") + "-" + s(f, "time"), i(f, "userId"), s(f, "time"),
                    "关注了你", 0));
        }
        return newestFirst(rows);
    }

    private static List<JsonObject> likeMessages(Store st, int me) {
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject x : st.where("likes", x -> i(x, "type") == CommunityApi.LIKE && i(x, "userId") != me)) {
            JsonObject p = st.find("posts", i(x, "releaseId"));
            if (p != null && i(p, "userId") == me) {
                rows.add(message(st, me, "l" + i(x, "userId") + "-" + i(p, "id"), i(x, "userId"), s(x, "time"),
                        s(p, "content"), i(p, "id")));
            }
        }
        return newestFirst(rows);
    }

    /** Comments on my posts and replies to me, from others. */
    private static List<JsonObject> commentMessages(Store st, int me) {
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject c : st.where("comments", c -> i(c, "userId") != me)) {
            JsonObject p = st.find("posts", i(c, "releaseId"));
            if (p != null && (i(p, "userId") == me || i(c, "replayUid") == me)) {
                rows.add(message(st, me, "c" + i(c, "id"), i(c, "userId"), s(c, "ctime"), s(c, "content"), i(p, "id")));
            }
        }
        return newestFirst(rows);
    }

    static List<JsonObject> cards(Store st) {
        List<JsonObject> cards = new ArrayList<>(st.t("vipCards"));
        cards.sort((a, b) -> i(a, "empiricalIntegralMax") - i(b, "empiricalIntegralMax"));
        return cards;
    }

    /** VIP level from 1: the first card whose threshold the user's total score hasn't reached. */
    static int level(Store st, JsonObject u) {
        List<JsonObject> cards = cards(st);
        for (int n = 0; n < cards.size(); n++) {
            if (i(u, "allScore") < i(cards.get(n), "empiricalIntegralMax")) {
                return n + 1;
            }
        }
        return Math.max(1, cards.size());
    }

    /** Consecutive sign-in days that still count: the run breaks after a missed day or a full week. */
    private static int streak(JsonObject u) {
        String last = s(u, "lastSignDate");
        if (Store.today().equals(last)) {
            return i(u, "signDays");
        }
        String yesterday = new java.text.SimpleDateFormat("yyyy-MM-dd")
                .format(new java.util.Date(System.currentTimeMillis() - 24L * 3600 * 1000));
        return yesterday.equals(last) && i(u, "signDays") < 7 ? i(u, "signDays") : 0;
    }

    private static BigDecimal yuan(int cents) {
        return BigDecimal.valueOf(cents, 2);
    }

    /** Records the task done today and credits its points. */
    static void complete(Store st, JsonObject u, JsonObject t) {
        st.t("taskDone").add(obj("userId", i(u, "id"), "taskId", i(t, "id"), "date", Store.today()));
        add(u, "integral", i(t, "integral"));
        add(u, "allScore", i(t, "integral"));
    }

    /** An action done: the one-off and daily tasks named by the keyword count it while not yet full. */
    static void taskAction(Store st, JsonObject u, String keyword) {
        for (JsonObject t : st.where("tasks", t -> i(t, "type") != 1 && s(t, "taskName").contains(keyword))) {
            if (doneCount(st, u, t) < Math.max(1, i(t, "frequency"))) {
                complete(st, u, t);
            }
        }
    }

    /** Completions of a task: ever for one-off tasks, today for the daily ones. */
    static int doneCount(Store st, JsonObject u, JsonObject t) {
        return st.where("taskDone", x -> i(x, "userId") == i(u, "id") && i(x, "taskId") == i(t, "id")
                && (i(t, "type") != 3 || Store.today().equals(s(x, "date")))).size();
    }
}
