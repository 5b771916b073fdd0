/*
 * Stand-in for the app's backend server: accounts (SMS codes, logins, WeChat binding, password
 * reset, the own profile, interests, logout).
 */
package com.hr.laonianshejiao.stub.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import static com.hr.laonianshejiao.stub.server.BackendServer.ok;
import static com.hr.laonianshejiao.stub.server.Req.fail;
import static com.hr.laonianshejiao.stub.server.Store.i;
import static com.hr.laonianshejiao.stub.server.Store.obj;
import static com.hr.laonianshejiao.stub.server.Store.s;

final class AccountApi {
    private AccountApi() {
    }

    static void register(Map<String, BackendServer.Handler> routes, Store st) {
        routes.put("api/sms/sendSmsNotification", r -> {
            String phone = r.require("userMobiles", "请输入手机号");
            r.require("key", "非法请求");
            st.issueSms(phone);
            return ok("验证码已发送", null);
        });
        routes.put("api/admin/loginToken", r -> {
            JsonObject u = st.userByPhone(r.require("userMobile", "请输入手机号"));
            if (u == null) {
                throw fail("该手机号未注册");
            }
            if (!s(u, "password").equals(r.s("userPwd"))) {
                throw fail("密码错误");
            }
            return ok("登录成功", st.issueToken(u));
        });
        routes.put("api/admin/byUserMobile", r -> {
            String phone = r.require("userMobile", "请输入手机号");
            checkCode(st, phone, r.s("verifyCode"));
            JsonObject u = st.userByPhone(phone);
            if (u == null) {
                u = newUser(st, phone, "", null, null, 0);
            }
            return ok("登录成功", st.issueToken(u));
        });
        routes.put("api/admin/weiXinUserLogin", r -> {
            String union = r.s("wxUnionid");
            String open = r.s("openid");
            JsonObject u = st.first("users", x -> union != null && union.equals(s(x, "wxUnionid"))
                    || open != null && open.equals(s(x, "openid")));
            if (u == null) {
                JsonObject o = obj("code", 201, "message", "请先绑定手机号", "msg", "请先绑定手机号");
                o.add("data", null);
                return o;
            }
            return ok("登录成功", st.issueToken(u));
        });
        routes.put("api/admin/saveBandingMobile", r -> {
            String phone = r.require("userMobile", "请输入手机号");
            checkCode(st, phone, r.s("verifyCode"));
            String pwd = r.require("userPwd1", "请输入密码");
            if (!pwd.equals(r.s("userPwd2"))) {
                throw fail("两次密码不一致");
            }
            JsonObject u = st.userByPhone(phone);
            if (u == null) {
                u = newUser(st, phone, pwd, r.s("nickname"), r.s("headimg"), r.i("sex", 0));
            } else {
                u.addProperty("password", pwd);
            }
            bindWx(u, r);
            return ok("绑定成功", st.issueToken(u));
        });
        routes.put("api/admin/findPassword", r -> {
            String phone = r.require("userMobile", "请输入手机号");
            checkCode(st, phone, r.s("verifyCode"));
            JsonObject u = st.userByPhone(phone);
            if (u == null) {
                throw fail("该手机号未注册");
            }
            String pwd = r.require("userPwd1", "请输入密码");
            if (!pwd.equals(r.s("userPwd2"))) {
                throw fail("两次密码不一致");
            }
            u.addProperty("password", pwd);
            return ok("修改成功", st.issueToken(u));
        });
        // The carrier's one-key token can't be resolved here: the stand-in takes it as the phone
        // number it stands for. An unknown number answers 402 with the number, for the WeChat binding.
        routes.put("api/admin/byUserMobileLogin", r -> {
            String phone = r.require("token", "一键登录失败");
            JsonObject u = st.userByPhone(phone);
            if (u == null) {
                JsonObject o = obj("code", 402, "message", phone, "msg", phone);
                o.add("data", null);
                return o;
            }
            return ok("登录成功", st.issueToken(u));
        });
        routes.put("api/admin/bindingMobilePhone", r -> {
            String phone = r.require("userMobile", "请输入手机号");
            JsonObject u = st.userByPhone(phone);
            if (u == null) {
                u = newUser(st, phone, "", r.s("nickname"), r.s("headimg"), r.i("sex", 0));
            }
            bindWx(u, r);
            return ok("登录成功", st.issueToken(u));
        });
        routes.put("api/admin/userInfoToken", r -> ok(userView(st, r.user())));
        routes.put("api/admin/logout", r -> {
            r.user();
            st.tokens.remove(r.token());
            return ok("已退出登录", null);
        });
        routes.put("personal/cancellation", r -> {
            JsonObject u = r.user();
            String phone = r.require("phone", "手机号不能为空");
            if (!phone.equals(s(u, "userMobile"))) {
                throw fail("手机号与当前账号不一致");
            }
            checkCode(st, phone, r.s("code"));
            st.t("users").remove(u);
            st.tokens.values().removeIf(id -> id == i(u, "id"));
            return ok("注销成功", null);
        });
        routes.put("user/saveUser", r -> {
            JsonObject u = r.user();
            for (String k : new String[]{"headimg", "nickname", "provinceId", "cityId", "addrId", "address", "content"}) {
                if (r.s(k) != null) {
                    u.addProperty(k, r.s(k));
                }
            }
            if (r.has("sex")) {
                u.addProperty("sex", r.i("sex", 0));
            }
            MeApi.taskAction(st, u, "完善资料");
            return ok("保存成功", null);
        });
        routes.put("interest/interestList", r -> {
            List<Integer> mine = interestIds(r.user());
            List<JsonObject> list = new ArrayList<>();
            for (JsonObject x : st.t("interests")) {
                list.add(obj("id", i(x, "id"), "name", s(x, "name"), "img", s(x, "img"),
                        "type", mine.contains(i(x, "id")) ? 1 : 0));
            }
            return ok(list);
        });
        routes.put("userInterest/saveUserInterest", r -> {
            JsonObject u = r.user();
            JsonArray chosen = new JsonArray();
            for (int id : Store.ids(r.s("interestId"))) {
                if (st.find("interests", id) != null) {
                    chosen.add(id);
                }
            }
            if (chosen.size() == 0) {
                throw fail("请选择兴趣");
            }
            u.add("interests", chosen);
            u.addProperty("isHobby", 0);
            return ok("保存成功", null);
        });
    }

    private static void checkCode(Store st, String phone, String code) {
        if (code == null || code.isEmpty()) {
            throw fail("请输入验证码");
        }
        if (!code.equals(st.smsCodes.get(phone))) {
            throw fail("验证码错误");
        }
    }

    private static void bindWx(JsonObject u, Req r) {
        if (r.has("wxUnionid")) {
            u.addProperty("wxUnionid", r.s("wxUnionid"));
        }
        if (r.has("openid")) {
            u.addProperty("openid", r.s("openid"));
        }
    }

    static JsonObject newUser(Store st, String phone, String password, String nickname, String headimg, int sex) {
        int id = st.newId();
        JsonObject u = obj("id", id, "userMobile", phone, "password", password,
                "nickname", nickname == null || nickname.isEmpty() ? "用户" + phone.substring(Math.max(0, phone.length() - 4)) : nickname,
                "headimg", headimg == null || headimg.isEmpty() ? st.baseUrl + "files/avatar_default.png" : headimg,
                "sex", sex, "content", "", "provinceId", "", "cityId", "", "addrId", "", "address", "",
                "isTeacher", 0, "isHobby", 1, "balance", 0, "cumulativeRevenue", 0, "integral", 0, "allScore", 0,
                "my_invitation_code", "U" + id, "wxUnionid", "", "openid", "");
        u.add("interests", new JsonArray());
        st.t("users").add(u);
        return u;
    }

    static List<Integer> interestIds(JsonObject u) {
        List<Integer> out = new ArrayList<>();
        if (u.has("interests")) {
            u.getAsJsonArray("interests").forEach(e -> out.add(e.getAsInt()));
        }
        return out;
    }

    /** The own profile, as UserEntity.data reads it. */
    static JsonObject userView(Store st, JsonObject u) {
        int id = i(u, "id");
        JsonObject v = Store.copy(u, "id", "userMobile", "nickname", "headimg", "sex", "content", "provinceId",
                "cityId", "addrId", "address", "isTeacher", "isHobby", "my_invitation_code");
        v.addProperty("fansCount", st.where("fans", f -> i(f, "followId") == id).size());
        v.addProperty("followCount", st.where("fans", f -> i(f, "userId") == id).size());
        v.addProperty("zanCount", CommunityApi.likesReceived(st, id));
        v.addProperty("releaseNum", st.where("posts", p -> i(p, "userId") == id).size());
        v.addProperty("sort", MeApi.level(st, u));
        return v;
    }
}
