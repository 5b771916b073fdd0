/*
 * Stand-in for the app's backend server: site content and files (settings texts, banners,
 * adverts, login types, hot searches, areas, version, location, text check, file upload).
 */
package com.hr.laonianshejiao.stub.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.Map;

import static com.hr.laonianshejiao.stub.server.BackendServer.ok;
import static com.hr.laonianshejiao.stub.server.Req.fail;
import static com.hr.laonianshejiao.stub.server.Store.i;
import static com.hr.laonianshejiao.stub.server.Store.obj;

final class SiteApi {
    private SiteApi() {
    }

    static void register(Map<String, BackendServer.Handler> routes, Store st) {
        routes.put("setting/settingList", r -> {
            JsonArray texts = st.settings.getAsJsonArray(String.valueOf(r.i("protocolType", 0)));
            return ok(texts == null ? new JsonArray() : texts);
        });
        routes.put("banner/bannerList", r -> ok(st.t("banners")));
        routes.put("advert/advertList", r -> ok(st.t("adverts")));
        routes.put("loginImg/loginImgList", r -> ok(obj("list", st.t("loginTypes"))));
        routes.put("search/searchList", r -> ok(st.t("hotSearch")));
        routes.put("area/areaList", r -> {
            int pid = r.i("pid", 0);
            return ok(st.where("areas", a -> i(a, "pid") == pid));
        });
        routes.put("user/user/edition", r -> {
            JsonObject o = ok(null);
            o.add("response_data", st.version);
            return o;
        });
        routes.put("My/update_location", r -> {
            JsonObject u = r.user();
            u.addProperty("longitude", r.s("longitude"));
            u.addProperty("latitude", r.s("latitude"));
            return ok(null);
        });
        routes.put("openapi/oss/getTextScan", r -> {
            String text = r.s("content") == null ? "" : r.s("content");
            for (String w : st.bannedWords) {
                if (text.contains(w)) {
                    throw fail("内容含有违规词汇,请修改后再发布");
                }
            }
            return ok("检测通过", null);
        });
        routes.put("file/file/upload", r -> {
            if (r.parts.isEmpty()) {
                throw fail("请选择文件");
            }
            Req.Part p = r.parts.values().iterator().next();
            String name = st.newId() + "_" + (p.fileName.isEmpty() ? "file" : p.fileName.replaceAll("[^A-Za-z0-9._-]", "_"));
            st.files.put(name, p.bytes);
            st.fileTypes.put(name, p.contentType);
            JsonObject o = ok("上传成功", null);
            o.addProperty("response_data", st.baseUrl + "files/" + name);
            return o;
        });
    }
}
