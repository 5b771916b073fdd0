/*
 * Stand-in for the app's backend server: the community (communities and members, posts, likes,
 * views, comments, follows, blacklist, profiles of others, reports, search, events).
 */
package com.hr.laonianshejiao.stub.server;

import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.function.Predicate;

import static com.hr.laonianshejiao.stub.server.BackendServer.ok;
import static com.hr.laonianshejiao.stub.server.Req.fail;
import static com.hr.laonianshejiao.stub.server.Store.add;
import static com.hr.laonianshejiao.stub.server.Store.i;
import static com.hr.laonianshejiao.stub.server.Store.obj;
import static com.hr.laonianshejiao.stub.server.Store.page;
import static com.hr.laonianshejiao.stub.server.Store.s;

final class CommunityApi {
    static final int LIKE = 1;
    static final int VIEW = 2;

    private CommunityApi() {
    }

    static void register(Map<String, BackendServer.Handler> routes, Store st) {
        routes.put("community/communityList", r -> {
            int me = r.uid();
            int typeId = r.i("typeId", 1);
            return ok(page(communities(st, c -> typeId <= 1 || i(c, "typeId") == typeId, me), r.pageNo(), r.pageSize()));
        });
        routes.put("community/getMyCommunity", r -> {
            int me = r.uid();
            return ok(page(communities(st, c -> isMember(st, me, i(c, "id")), me), r.pageNo(), r.pageSize()));
        });
        routes.put("communityUser/saveCommunityUser", r -> {
            int me = r.uid();
            JsonObject c = st.find("communities", r.i("communityId", 0));
            if (c == null) {
                throw fail("社区不存在");
            }
            if (isMember(st, me, i(c, "id"))) {
                throw fail("您已加入该社区");
            }
            st.t("members").add(obj("userId", me, "communityId", i(c, "id")));
            MeApi.taskAction(st, st.user(me), "加入社区");
            if (s(st.find("types", i(c, "typeId")), "name").equals("兴趣")) {
                MeApi.taskAction(st, st.user(me), "兴趣群");
            }
            return ok("加入成功", null);
        });
        routes.put("communityUser/deleteCommunityByUserId", r -> {
            int me = r.uid();
            int communityId = r.i("communityId", 0);
            if (!st.t("members").removeIf(m -> i(m, "userId") == me && i(m, "communityId") == communityId)) {
                throw fail("您还未加入该社区");
            }
            return ok("已退出社区", null);
        });
        routes.put("community/getCommunityDetailById", r -> {
            int me = r.uid();
            JsonObject c = st.find("communities", r.i("id", 0));
            if (c == null) {
                throw fail("社区不存在");
            }
            JsonObject v = communityView(st, c, me);
            v.addProperty("content", s(c, "content"));
            return ok(v);
        });
        routes.put("communityUser/communityUserList", r -> {
            int me = r.uid();
            int communityId = r.i("communityId", 0);
            List<JsonObject> rows = new ArrayList<>();
            for (JsonObject m : st.where("members", m -> i(m, "communityId") == communityId)) {
                rows.add(userCard(st, st.user(i(m, "userId")), me));
            }
            return ok(page(rows, r.pageNo(), r.pageSize()));
        });
        routes.put("communityRecommendation/communityRecommendationList", r -> {
            r.user();
            List<JsonObject> rows = new ArrayList<>();
            for (JsonObject c : st.where("communities", c -> i(c, "recommend") == 1)) {
                rows.add(obj("communityId", i(c, "id"), "groupName", s(c, "groupName"), "flag", 0));
            }
            return ok(rows);
        });
        routes.put("user/getRandomRecommendedFriends", r -> {
            int me = r.uid();
            List<JsonObject> rows = new ArrayList<>();
            for (JsonObject u : st.where("users", u -> i(u, "id") != me && !follows(st, me, i(u, "id")))) {
                rows.add(userCard(st, u, me));
            }
            return ok(page(rows, 1, 10));
        });
        // Contacts: members found by phone can be followed, the others invited (isJoin 0).
        routes.put("user/getRecommendedFriends", r -> {
            int me = r.uid();
            String[] phones = (r.s("userMobiles") == null ? "" : r.s("userMobiles")).split(",");
            String[] names = (r.s("userNames") == null ? "" : r.s("userNames")).split(",");
            List<JsonObject> rows = new ArrayList<>();
            for (int n = 0; n < phones.length; n++) {
                if (phones[n].trim().isEmpty()) {
                    continue;
                }
                JsonObject u = st.userByPhone(phones[n].trim());
                String name = n < names.length ? names[n] : phones[n];
                if (u != null && i(u, "id") != me) {
                    JsonObject v = userCard(st, u, me);
                    v.addProperty("userMobile", phones[n].trim());
                    rows.add(v);
                } else if (u == null) {
                    rows.add(obj("userId", 0, "nickname", name, "headimg", "", "userMobile", phones[n].trim(),
                            "attention", 0, "isJoin", 0));
                }
            }
            return ok(page(rows, 1, 0));
        });
        // type 1 posts of followed users, 2 all; typeId is the community category (1 = all).
        routes.put("release/getDynamicDlistAll", r -> {
            int me = r.uid();
            int type = r.i("type", 2);
            int typeId = r.i("typeId", 1);
            return ok(posts(st, r, me, p -> inFeed(st, me, type, typeId, p)));
        });
        routes.put("release/getCommunityDynamiclist", r -> {
            int me = r.uid();
            int communityId = r.i("communityId", 0);
            return ok(posts(st, r, me, p -> i(p, "communityId") == communityId));
        });
        routes.put("release/releaseList", r -> {
            int me = r.uid();
            int target = r.has("nowUserId") ? r.i("nowUserId", me) : me;
            return ok(posts(st, r, me, p -> i(p, "userId") == target));
        });
        routes.put("release/getDynamicDetailsById", r -> {
            int me = r.uid();
            JsonObject p = st.find("posts", r.i("id", 0));
            if (p == null) {
                throw fail("作品不存在");
            }
            return ok(postView(st, p, me));
        });
        // Community events, newest first; open to guests.
        routes.put("activity/activityList", r -> {
            r.uidOrZero();
            List<JsonObject> rows = new ArrayList<>();
            for (JsonObject e : BackendServer.sortedById(new ArrayList<>(st.t("events")), true)) {
                rows.add(Store.copy(e, "id", "title", "cover", "details", "startTime", "endTime", "createTime"));
            }
            return ok(page(rows, r.pageNo(), r.pageSize()));
        });
        // The video feed: video posts of a community category, of followed users with type 1, the tapped one ("id") first.
        routes.put("release/getVideoDynamicDlistAll", r -> {
            int me = r.uid();
            int type = r.i("type", 2);
            int typeId = r.i("typeId", 1);
            int first = r.i("id", 0);
            List<JsonObject> rows = new ArrayList<>();
            for (JsonObject p : BackendServer.sortedById(st.where("posts", p -> i(p, "type") != 1
                    && (i(p, "id") == first || inFeed(st, me, type, typeId, p))), true)) {
                rows.add(i(p, "id") == first ? 0 : rows.size(), postView(st, p, me));
            }
            return ok(page(rows, r.pageNo(), r.pageSize()));
        });
        // type 1 posts I liked, 2 posts I viewed; newest action first.
        routes.put("releaseUser/releaseUserList", r -> {
            int me = r.uid();
            int type = r.i("type", LIKE);
            List<JsonObject> acts = st.where("likes", x -> i(x, "userId") == me && i(x, "type") == type);
            acts.sort((a, b) -> s(b, "time").compareTo(s(a, "time")) != 0 ? s(b, "time").compareTo(s(a, "time")) : i(b, "seq") - i(a, "seq"));
            List<JsonObject> rows = new ArrayList<>();
            for (JsonObject x : acts) {
                JsonObject p = st.find("posts", i(x, "releaseId"));
                if (p != null) {
                    rows.add(postView(st, p, me));
                }
            }
            return ok(page(rows, r.pageNo(), r.pageSize()));
        });
        routes.put("release/saveRelease", r -> {
            int me = r.uid();
            List<String> urls = Store.urls(r.s("url"));
            String content = r.s("content") == null ? "" : r.s("content").trim();
            if (content.isEmpty() && urls.isEmpty()) {
                throw fail("请填写您要发布的内容");
            }
            int communityId = r.i("communityId", 0);
            if (communityId != 0 && st.find("communities", communityId) == null) {
                throw fail("社区不存在");
            }
            st.t("posts").add(obj("id", st.newId(), "userId", me, "category", r.i("category", 1),
                    "communityId", communityId, "curriculumId", r.i("curriculumId", 0), "type", r.i("type", 1),
                    "url", urls, "content", content, "createTime", Store.now(), "shareCount", 0));
            MeApi.taskAction(st, st.user(me), "发布动态");
            return ok("发布成功", null);
        });
        routes.put("release/deleteRelease", r -> {
            int me = r.uid();
            JsonObject p = st.find("posts", r.i("id", 0));
            if (p == null || i(p, "userId") != me) {
                throw fail("作品不存在");
            }
            st.t("posts").remove(p);
            st.t("likes").removeIf(x -> i(x, "releaseId") == i(p, "id"));
            st.t("comments").removeIf(x -> i(x, "releaseId") == i(p, "id"));
            return ok("删除成功", null);
        });
        // type 1 like (once), 2 view (kept once, with the latest time).
        routes.put("releaseUser/saveReleaseUser", r -> {
            int me = r.uid();
            int type = r.i("type", LIKE);
            JsonObject p = st.find("posts", r.i("releaseId", 0));
            if (p == null) {
                throw fail("作品不存在");
            }
            JsonObject x = st.first("likes", y -> i(y, "userId") == me && i(y, "releaseId") == i(p, "id") && i(y, "type") == type);
            if (x != null && type == LIKE) {
                throw fail("您已点过赞");
            }
            if (x == null) {
                x = obj("userId", me, "releaseId", i(p, "id"), "type", type);
                st.t("likes").add(x);
            }
            if (type == LIKE) {
                MeApi.taskAction(st, st.user(me), "点赞");
            }
            x.addProperty("time", Store.now());
            x.addProperty("seq", st.newId());
            return ok(type == LIKE ? "点赞成功" : "操作成功", null);
        });
        routes.put("releaseUser/deleteReleaseUser", r -> {
            int me = r.uid();
            int releaseId = r.i("releaseId", 0);
            if (!st.t("likes").removeIf(x -> i(x, "userId") == me && i(x, "releaseId") == releaseId && i(x, "type") == LIKE)) {
                throw fail("您还没有点赞");
            }
            return ok("已取消点赞", null);
        });
        routes.put("commentMany/getCommentManyList", r -> {
            int me = r.uid();
            JsonObject p = st.find("posts", r.i("releaseId", 0));
            if (p == null) {
                throw fail("作品不存在");
            }
            List<JsonObject> rows = new ArrayList<>();
            for (JsonObject c : BackendServer.sortedById(st.where("comments", c -> i(c, "releaseId") == i(p, "id") && i(c, "firstId") == 0), true)) {
                JsonObject v = commentView(st, c, p, me);
                List<JsonObject> replies = new ArrayList<>();
                for (JsonObject rep : BackendServer.sortedById(st.where("comments", x -> i(x, "firstId") == i(c, "id")), true)) {
                    replies.add(commentView(st, rep, p, me));
                }
                v.add("replay", Store.json(replies));
                rows.add(v);
            }
            return ok(page(rows, r.pageNo(), r.pageSize()));
        });
        // A comment (firstId 0) or a reply to comment "pid" under first-level comment "firstId".
        routes.put("commentMany/saveCommentMany", r -> {
            int me = r.uid();
            JsonObject p = st.find("posts", r.i("releaseId", 0));
            if (p == null) {
                throw fail("作品不存在");
            }
            String text = r.require("content", "请填写评论内容");
            int firstId = r.i("firstId", 0);
            int replayUid = r.i("replayUid", 0);
            if (firstId != 0 && st.find("comments", firstId) == null) {
                throw fail("评论不存在");
            }
            JsonObject c = obj("id", st.newId(), "releaseId", i(p, "id"), "userId", me, "pid", r.i("pid", 0),
                    "firstId", firstId, "content", text, "hierarchy", r.i("hierarchy", 0), "replayUid", replayUid,
                    "ctime", Store.now());
            st.t("comments").add(c);
            return ok("评论成功", Store.copy(c, "id", "userId", "firstId", "pid", "releaseId", "content", "ctime"));
        });
        routes.put("Video/praise_comment", r -> {
            int me = r.uid();
            JsonObject c = st.find("comments", r.i("id", 0));
            if (c == null) {
                throw fail("评论不存在");
            }
            if (st.first("commentLikes", x -> i(x, "userId") == me && i(x, "commentId") == i(c, "id")) == null) {
                st.t("commentLikes").add(obj("userId", me, "commentId", i(c, "id")));
            }
            return ok("点赞成功", null);
        });
        routes.put("Video/cancel_praise_comment", r -> {
            int me = r.uid();
            int id = r.i("id", 0);
            st.t("commentLikes").removeIf(x -> i(x, "userId") == me && i(x, "commentId") == id);
            return ok("已取消点赞", null);
        });
        // isAttention 1 follows, 0 unfollows.
        routes.put("fans/setAttention", r -> {
            int me = r.uid();
            JsonObject other = st.user(r.i("followId", 0));
            if (other == null) {
                throw fail("用户不存在");
            }
            if (i(other, "id") == me) {
                throw fail("不能关注自己");
            }
            if (r.i("isAttention", 1) == 1) {
                if (!follows(st, me, i(other, "id"))) {
                    st.t("fans").add(obj("userId", me, "followId", i(other, "id"), "time", Store.now()));
                }
                return ok("关注成功", null);
            }
            st.t("fans").removeIf(f -> i(f, "userId") == me && i(f, "followId") == i(other, "id"));
            return ok("已取消关注", null);
        });
        // type 0 the users I follow, 1 my fans.
        routes.put("fans/fansList", r -> {
            int me = r.uid();
            boolean fansOfMe = r.i("type", 0) == 1;
            List<JsonObject> rows = new ArrayList<>();
            for (JsonObject f : st.where("fans", f -> i(f, fansOfMe ? "followId" : "userId") == me)) {
                JsonObject u = st.user(i(f, fansOfMe ? "userId" : "followId"));
                if (u != null) {
                    rows.add(obj("followId", i(u, "id"), "nickname", s(u, "nickname"), "headimg", s(u, "headimg"),
                            "is_follow", follows(st, me, i(u, "id")) ? 1 : 0));
                }
            }
            return ok(page(rows, r.pageNo(), r.pageSize()));
        });
        routes.put("channel/getBlackList", r -> {
            int me = r.uid();
            List<JsonObject> rows = new ArrayList<>();
            for (JsonObject b : st.where("blacks", b -> i(b, "userId") == me)) {
                JsonObject u = st.user(i(b, "toId"));
                if (u != null) {
                    rows.add(obj("id", i(u, "id"), "nickname", s(u, "nickname"), "headimg", s(u, "headimg")));
                }
            }
            int from = Math.min(rows.size(), Math.max(0, r.i("startIndex", 0)));
            int to = r.i("maxLimited", 0) <= 0 ? rows.size() : Math.min(rows.size(), from + r.i("maxLimited", 0));
            return ok(obj("list", rows.subList(from, to), "total", rows.size()));
        });
        // type 1 blocks, 2 unblocks.
        routes.put("blackUser/saveBlackList", r -> {
            int me = r.uid();
            JsonObject other = st.user(r.i("toAccount", 0));
            if (other == null || i(other, "id") == me) {
                throw fail("用户不存在");
            }
            st.t("blacks").removeIf(b -> i(b, "userId") == me && i(b, "toId") == i(other, "id"));
            if (r.i("type", 1) == 1) {
                st.t("blacks").add(obj("userId", me, "toId", i(other, "id")));
                return ok("已加入黑名单", null);
            }
            return ok("已移出黑名单", null);
        });
        routes.put("user/getTeacherHome", r -> {
            int me = r.uid();
            JsonObject u = st.user(r.i("id", 0));
            if (u == null) {
                throw fail("用户不存在");
            }
            int id = i(u, "id");
            JsonObject v = Store.copy(u, "id", "nickname", "headimg", "sex", "content", "isTeacher");
            v.addProperty("fansCount", st.where("fans", f -> i(f, "followId") == id).size());
            v.addProperty("followCount", st.where("fans", f -> i(f, "userId") == id).size());
            v.addProperty("zanCount", likesReceived(st, id));
            v.addProperty("attention", follows(st, me, id) ? 1 : 0);
            v.addProperty("isBlock", st.first("blacks", b -> i(b, "userId") == me && i(b, "toId") == id) != null ? 1 : 0);
            List<JsonObject> interests = new ArrayList<>();
            for (int iid : AccountApi.interestIds(u)) {
                JsonObject x = st.find("interests", iid);
                if (x != null) {
                    interests.add(obj("id", iid, "name", s(x, "name")));
                }
            }
            v.add("interestDtoList", Store.json(interests));
            return ok(v);
        });
        routes.put("complaint/saveComplaint", r -> {
            int me = r.uid();
            if (st.user(r.i("respondent", 0)) == null) {
                throw fail("被举报用户不存在");
            }
            st.t("complaints").add(obj("id", st.newId(), "userId", me, "respondent", r.i("respondent", 0),
                    "title", r.require("title", "请选择举报类型"), "causeComplaint", r.s("causeComplaint"),
                    "detailedUrl", Store.urls(r.s("detailedUrl")), "createTime", Store.now(), "status", 0));
            return ok("提交成功,等待审核~", null);
        });
        // type 1 users, 2 communities, 3 courses whose names contain the keyword.
        routes.put("search/getSearchList", r -> {
            int me = r.uid();
            String kw = r.s("keyword") == null ? "" : r.s("keyword").trim();
            List<JsonObject> rows = new ArrayList<>();
            int type = r.i("type", 1);
            if (type == 1) {
                for (JsonObject u : st.where("users", u -> i(u, "id") != me && s(u, "nickname").contains(kw))) {
                    rows.add(userCard(st, u, me));
                }
            } else if (type == 2) {
                rows = communities(st, c -> s(c, "groupName").contains(kw), me);
            } else {
                for (JsonObject c : BackendServer.sortedById(st.where("courses", c -> s(c, "courseName").contains(kw)), true)) {
                    rows.add(CourseApi.courseItem(st, c, me));
                }
            }
            return ok(page(rows, r.pageNo(), r.pageSize()));
        });
        routes.put("release/saveShareCount", r -> {
            r.user();
            JsonObject p = st.find("posts", r.i("releaseId", 0));
            JsonObject ch = st.find("channels", r.i("channelId", 0));
            if (p == null && ch == null) {
                throw fail("分享内容不存在");
            }
            if (p != null) {
                add(p, "shareCount", 1);
            }
            if (ch != null) {
                add(ch, i(ch, "showStatus") == 3 ? "replaySharingNum" : "sharingNum", 1);
            }
            return ok(null);
        });
    }

    /** Whether a post belongs to a feed: type 1 only followed users' posts, 2 all; typeId a community category (1 = all). */
    private static boolean inFeed(Store st, int me, int type, int typeId, JsonObject p) {
        return (type != 1 || follows(st, me, i(p, "userId")))
                && (typeId <= 1 || i(st.find("communities", i(p, "communityId")), "typeId") == typeId);
    }

    static boolean follows(Store st, int follower, int followed) {
        return follower != 0 && st.first("fans", f -> i(f, "userId") == follower && i(f, "followId") == followed) != null;
    }

    static boolean isMember(Store st, int uid, int communityId) {
        return st.first("members", m -> i(m, "userId") == uid && i(m, "communityId") == communityId) != null;
    }

    static int likesReceived(Store st, int uid) {
        int n = 0;
        for (JsonObject p : st.where("posts", p -> i(p, "userId") == uid)) {
            n += st.where("likes", x -> i(x, "releaseId") == i(p, "id") && i(x, "type") == LIKE).size();
        }
        return n;
    }

    /** Adds the author fields a post or comment row shows: name, avatar, VIP level, followed. */
    static void author(Store st, JsonObject v, int uid, int me) {
        JsonObject u = st.user(uid);
        v.addProperty("userId", uid);
        v.addProperty("nickname", s(u, "nickname"));
        v.addProperty("headimg", s(u, "headimg"));
        v.addProperty("sort", u == null ? 1 : MeApi.level(st, u));
        v.addProperty("attention", follows(st, me, uid) ? 1 : 0);
    }

    static JsonObject userCard(Store st, JsonObject u, int me) {
        return obj("userId", i(u, "id"), "id", i(u, "id"), "nickname", s(u, "nickname"), "headimg", s(u, "headimg"),
                "userMobile", "", "attention", follows(st, me, i(u, "id")) ? 1 : 0, "isJoin", 1);
    }

    static List<JsonObject> communities(Store st, Predicate<JsonObject> p, int me) {
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject c : st.where("communities", p)) {
            rows.add(communityView(st, c, me));
        }
        return rows;
    }

    static JsonObject communityView(Store st, JsonObject c, int me) {
        JsonObject v = Store.copy(c, "id", "groupName", "headPortrait", "region", "areaId", "typeId");
        v.addProperty("number", st.where("members", m -> i(m, "communityId") == i(c, "id")).size());
        v.addProperty("isJoin", isMember(st, me, i(c, "id")) ? 1 : 0);
        return v;
    }

    private static JsonObject posts(Store st, Req r, int me, Predicate<JsonObject> p) {
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject post : BackendServer.sortedById(st.where("posts", p), true)) {
            rows.add(postView(st, post, me));
        }
        return page(rows, r.pageNo(), r.pageSize());
    }

    /** A post as SheQuDongTaiListEntity items read it; status says which footer (community, course) it shows. */
    static JsonObject postView(Store st, JsonObject p, int me) {
        int id = i(p, "id");
        JsonObject v = Store.copy(p, "id", "type", "url", "content", "createTime", "shareCount", "communityId", "curriculumId");
        author(st, v, i(p, "userId"), me);
        v.addProperty("zanCount", st.where("likes", x -> i(x, "releaseId") == id && i(x, "type") == LIKE).size());
        v.addProperty("likes", st.first("likes", x -> i(x, "releaseId") == id && i(x, "userId") == me && i(x, "type") == LIKE) != null ? 1 : 0);
        v.addProperty("commentCount", st.where("comments", c -> i(c, "releaseId") == id).size());
        JsonObject c = st.find("communities", i(p, "communityId"));
        JsonObject course = st.find("courses", i(p, "curriculumId"));
        v.addProperty("status", (c != null ? 1 : 0) + (course != null ? 2 : 0));
        v.addProperty("groupName", s(c, "groupName"));
        v.addProperty("headPortrait", s(c, "headPortrait"));
        v.addProperty("number", c == null ? 0 : st.where("members", m -> i(m, "communityId") == i(c, "id")).size());
        v.addProperty("courseName", s(course, "courseName"));
        v.addProperty("cover", s(course, "cover"));
        return v;
    }

    /** A comment or reply as FirstLevelBean / SecondLevelBean read them. */
    private static JsonObject commentView(Store st, JsonObject c, JsonObject post, int me) {
        JsonObject u = st.user(i(c, "userId"));
        int id = i(c, "id");
        JsonObject v = obj("id", id, "userId", i(c, "userId"), "firstId", i(c, "firstId"), "text", s(c, "content"),
                "ctime", s(c, "ctime"), "userName", s(u, "nickname"), "userPortrait", s(u, "headimg"),
                "isAuth", i(c, "userId") == i(post, "userId") ? 1 : 0,
                "praiseCount", st.where("commentLikes", x -> i(x, "commentId") == id).size(),
                "isPraise", st.first("commentLikes", x -> i(x, "commentId") == id && i(x, "userId") == me) != null ? 1 : 0,
                "isReplay", i(c, "hierarchy"), "replayUserId", i(c, "replayUid"),
                "replayName", s(st.user(i(c, "replayUid")), "nickname"));
        return v;
    }
}
