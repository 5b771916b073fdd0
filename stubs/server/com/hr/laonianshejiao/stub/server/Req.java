/*
 * Stand-in for the app's backend server: one parsed request (form fields, token, uploaded parts)
 * and the failure the handlers throw to answer with a business code.
 */
package com.hr.laonianshejiao.stub.server;

import com.google.gson.JsonObject;

import java.util.HashMap;
import java.util.Map;

final class Req {
    final Store store;
    final Map<String, String> form = new HashMap<>();
    final Map<String, Part> parts = new HashMap<>();
    String headerToken;

    Req(Store store) {
        this.store = store;
    }

    static final class Part {
        final String fileName;
        final String contentType;
        final byte[] bytes;

        Part(String fileName, String contentType, byte[] bytes) {
            this.fileName = fileName;
            this.contentType = contentType;
            this.bytes = bytes;
        }
    }

    /** A business failure: answered as HTTP 200 with this code and message. */
    static final class Fail extends RuntimeException {
        final int code;

        Fail(int code, String message) {
            super(message);
            this.code = code;
        }
    }

    static Fail fail(String message) {
        return new Fail(400, message);
    }

    String s(String key) {
        String v = form.get(key);
        return v == null || v.equals("null") ? null : v;
    }

    boolean has(String key) {
        return s(key) != null && !s(key).isEmpty();
    }

    int i(String key, int def) {
        try {
            return has(key) ? (int) Double.parseDouble(s(key).trim()) : def;
        } catch (NumberFormatException e) {
            return def;
        }
    }

    String require(String key, String message) {
        if (!has(key)) {
            throw fail(message);
        }
        return s(key).trim();
    }

    int pageNo() {
        return i("pageNo", 1);
    }

    int pageSize() {
        return i("pageSize", 20);
    }

    /** The header token, or the form field "token" for the calls that post it there. */
    String token() {
        String t = headerToken != null && !headerToken.isEmpty() ? headerToken : s("token");
        return t == null || t.isEmpty() || t.equals("null") ? null : t;
    }

    /** The user the token names, or null without a token; an unknown token answers 401. */
    JsonObject userOrNull() {
        String t = token();
        if (t == null) {
            return null;
        }
        Integer id = store.tokens.get(t);
        JsonObject u = id == null ? null : store.user(id);
        if (u == null) {
            throw new Fail(401, "登录已失效,请重新登录");
        }
        return u;
    }

    JsonObject user() {
        JsonObject u = userOrNull();
        if (u == null) {
            throw new Fail(401, "请先登录");
        }
        return u;
    }

    int uid() {
        return Store.i(user(), "id");
    }

    int uidOrZero() {
        return Store.i(userOrNull(), "id");
    }
}
