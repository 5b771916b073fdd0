/*
 * Stand-in for the app's backend server: the live module's room calls (first watch, replay views,
 * likes, popularity) and the teacher's lives without a course (任意直播).
 */
package com.hr.laonianshejiao.stub.server;

import com.google.gson.JsonObject;

import java.util.Map;

import static com.hr.laonianshejiao.stub.server.BackendServer.ok;
import static com.hr.laonianshejiao.stub.server.Req.fail;
import static com.hr.laonianshejiao.stub.server.Store.add;
import static com.hr.laonianshejiao.stub.server.Store.i;
import static com.hr.laonianshejiao.stub.server.Store.obj;
import static com.hr.laonianshejiao.stub.server.Store.s;

final class LiveApi {
    private LiveApi() {
    }

    static void register(Map<String, BackendServer.Handler> routes, Store st) {
        // The daily task "观看直播" is done by the first live watched that day.
        routes.put("taskIntegral/firstLiveWatch", r -> {
            MeApi.taskAction(st, r.user(), "观看直播");
            return ok(null);
        });
        routes.put("channerlRecord/saveChannerlRecord", r -> {
            int me = r.uid();
            JsonObject ch = channel(st, r.i("channelId", 0));
            st.t("replayViews").add(obj("userId", me, "channelId", i(ch, "id"), "createTime", Store.now()));
            add(ch, "playbackNum", 1);
            return ok(null);
        });
        routes.put("spotFabulousDetails/saveSpotFabulousDetails", r -> {
            int me = r.uid();
            JsonObject ch = channel(st, r.i("channelId", 0));
            int number = r.i("number", 0);
            if (number <= 0) {
                throw fail("点赞数不正确");
            }
            add(ch, "liveZan", number);
            st.t("likeDetails").add(obj("userId", me, "channelId", i(ch, "id"), "number", number, "createTime", Store.now()));
            return ok(null);
        });
        // The anchor's current popularity: the highest count reported stays.
        routes.put("channel/saveChannelPopularity", r -> {
            JsonObject ch = channel(st, r.i("id", 0));
            if (CourseApi.ownerOf(st, ch) != r.uid()) {
                throw fail("无权操作");
            }
            ch.addProperty("popularity", Math.max(i(ch, "popularity"), r.i("popularity", 0)));
            return ok(null);
        });
        // A teacher's live without course, started now; with "id" it changes one of the teacher's own.
        routes.put("channel/saveChannelLive", r -> {
            JsonObject u = r.user();
            if (i(u, "isTeacher") != 2) {
                throw fail("请先完成讲师认证");
            }
            JsonObject ch = r.i("id", 0) > 0 ? st.find("channels", r.i("id", 0)) : null;
            if (ch == null) {
                ch = obj("id", st.newId(), "curriculumId", 0, "pid", 0, "userId", i(u, "id"), "sort", 0, "showStatus", 2,
                        "forecastTime", Store.now().substring(0, 16), "startTime", Store.now(), "endTime", "", "videoUrl", "",
                        "playbackCut", 0, "timeCut", 0, "popularity", 0, "liveZan", 0, "sharingNum", 0);
                st.t("channels").add(ch);
            } else if (CourseApi.ownerOf(st, ch) != i(u, "id")) {
                throw fail("无权操作");
            }
            ch.addProperty("titleLevel", r.has("titleLevel") ? r.s("titleLevel") : s(u, "nickname") + "的直播");
            ch.addProperty("cover", r.has("cover") ? r.s("cover") : s(u, "headimg"));
            ch.addProperty("screenStatus", r.i("screenStatus", 1));
            return ok("保存成功", i(ch, "id"));
        });
    }

    private static JsonObject channel(Store st, int id) {
        JsonObject ch = st.find("channels", id);
        if (ch == null || i(ch, "pid") == 0 && i(ch, "curriculumId") != 0) {
            throw fail("直播间不存在");
        }
        return ch;
    }
}
