/*
 * Stand-in for the app's backend server: its in-memory state, seeded from seed.json, and the small
 * JSON helpers the handlers share.
 */
package com.hr.laonianshejiao.stub.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.UUID;
import java.util.function.Predicate;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.stream.Collectors;

final class Store {
    final String baseUrl;
    final Map<String, List<JsonObject>> tables = new HashMap<>();
    final JsonObject settings;
    final JsonObject version;
    final List<String> bannedWords = new ArrayList<>();
    final Map<String, Integer> tokens = new HashMap<>();
    final Map<String, String> smsCodes = new HashMap<>();
    final Map<String, byte[]> files = new HashMap<>();
    final Map<String, String> fileTypes = new HashMap<>();
    private final Random random = new Random();
    private int nextId = 10000;

    Store(String baseUrl) {
        this.baseUrl = baseUrl;
        JsonObject seed = JsonParser.parseString(days(readSeed().replace("{base}", baseUrl))).getAsJsonObject();
        for (Map.Entry<String, JsonElement> e : seed.entrySet()) {
            if (e.getValue().isJsonArray() && !e.getKey().equals("bannedWords")) {
                List<JsonObject> rows = new ArrayList<>();
                for (JsonElement row : e.getValue().getAsJsonArray()) {
                    rows.add(row.getAsJsonObject());
                }
                tables.put(e.getKey(), rows);
            }
        }
        settings = seed.getAsJsonObject("settings");
        version = seed.getAsJsonObject("version");
        for (JsonElement w : seed.getAsJsonArray("bannedWords")) {
            bannedWords.add(w.getAsString());
        }
    }

    /** Puts the date N days from the run in place of each {day+N} or {day-N}. */
    private static String days(String text) {
        Matcher m = Pattern.compile("\\{day([+-]\\d+)}").matcher(text);
        StringBuffer out = new StringBuffer();
        while (m.find()) {
            m.appendReplacement(out, day(Integer.parseInt(m.group(1))));
        }
        return m.appendTail(out).toString();
    }

    private static String readSeed() {
        try (InputStream in = Store.class.getResourceAsStream("/seed.json")) {
            if (in != null) {
                ByteArrayOutputStream out = new ByteArrayOutputStream();
                byte[] buf = new byte[8192];
                for (int n; (n = in.read(buf)) > 0; ) {
                    out.write(buf, 0, n);
                }
                return new String(out.toByteArray(), StandardCharsets.UTF_8);
            }
            for (String p : new String[]{"stubs/server/seed.json", "seed.json"}) {
                File f = new File(p);
                if (f.isFile()) {
                    return new String(Files.readAllBytes(f.toPath()), StandardCharsets.UTF_8);
                }
            }
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
        throw new IllegalStateException("seed.json not found on the class path or in stubs/server");
    }

    List<JsonObject> t(String table) {
        return tables.computeIfAbsent(table, k -> new ArrayList<>());
    }

    int newId() {
        return nextId++;
    }

    JsonObject find(String table, int id) {
        for (JsonObject o : t(table)) {
            if (i(o, "id") == id) {
                return o;
            }
        }
        return null;
    }

    List<JsonObject> where(String table, Predicate<JsonObject> p) {
        return t(table).stream().filter(p).collect(Collectors.toList());
    }

    JsonObject first(String table, Predicate<JsonObject> p) {
        for (JsonObject o : t(table)) {
            if (p.test(o)) {
                return o;
            }
        }
        return null;
    }

    JsonObject user(int id) {
        return find("users", id);
    }

    JsonObject userByPhone(String phone) {
        return phone == null ? null : first("users", u -> phone.equals(s(u, "userMobile")));
    }

    String issueToken(JsonObject user) {
        String token = UUID.randomUUID().toString().replace("-", "");
        tokens.put(token, i(user, "id"));
        return token;
    }

    String issueSms(String phone) {
        String code = String.format("%06d", random.nextInt(1000000));
        smsCodes.put(phone, code);
        return code;
    }

    String newOrderNumber() {
        return new SimpleDateFormat("yyyyMMddHHmmss").format(new Date()) + newId();
    }

    static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
    }

    static String today() {
        return new SimpleDateFormat("yyyy-MM-dd").format(new Date());
    }

    /** The date this many days from today, for seed times relative to the run. */
    static String day(int offset) {
        return new SimpleDateFormat("yyyy-MM-dd").format(new Date(System.currentTimeMillis() + offset * 24L * 3600 * 1000));
    }

    static long parseTime(String text) {
        if (text == null || text.isEmpty()) {
            return 0;
        }
        for (String f : new String[]{"yyyy-MM-dd HH:mm:ss", "yyyy-MM-dd HH:mm"}) {
            try {
                return new SimpleDateFormat(f).parse(text).getTime();
            } catch (java.text.ParseException ignored) {
            }
        }
        return 0;
    }

    // ---- JSON helpers ----

    static int i(JsonObject o, String k) {
        JsonElement e = o == null ? null : o.get(k);
        if (e == null || e.isJsonNull()) {
            return 0;
        }
        try {
            return e.getAsInt();
        } catch (NumberFormatException ex) {
            return 0;
        }
    }

    static long l(JsonObject o, String k) {
        JsonElement e = o == null ? null : o.get(k);
        return e == null || e.isJsonNull() ? 0 : e.getAsLong();
    }

    static String s(JsonObject o, String k) {
        JsonElement e = o == null ? null : o.get(k);
        return e == null || e.isJsonNull() ? "" : e.getAsString();
    }

    static void add(JsonObject o, String k, int delta) {
        o.addProperty(k, i(o, k) + delta);
    }

    /** Builds an object from key/value pairs; values may be numbers, strings, booleans, JSON or lists. */
    static JsonObject obj(Object... kv) {
        JsonObject o = new JsonObject();
        for (int n = 0; n < kv.length; n += 2) {
            o.add((String) kv[n], json(kv[n + 1]));
        }
        return o;
    }

    static JsonElement json(Object v) {
        if (v == null) {
            return JsonNull.INSTANCE;
        } else if (v instanceof JsonElement) {
            return (JsonElement) v;
        } else if (v instanceof Number) {
            return new JsonPrimitive((Number) v);
        } else if (v instanceof Boolean) {
            return new JsonPrimitive((Boolean) v);
        } else if (v instanceof List) {
            JsonArray a = new JsonArray();
            for (Object x : (List<?>) v) {
                a.add(json(x));
            }
            return a;
        }
        return new JsonPrimitive(v.toString());
    }

    static JsonObject copy(JsonObject o, String... keys) {
        JsonObject c = new JsonObject();
        for (String k : keys) {
            if (o.has(k)) {
                c.add(k, o.get(k));
            }
        }
        return c;
    }

    /** One page of rows as {list, total}; pages count from 1. */
    static JsonObject page(List<JsonObject> rows, int pageNo, int pageSize) {
        int from = pageSize <= 0 ? 0 : Math.max(0, pageNo - 1) * pageSize;
        int to = pageSize <= 0 ? rows.size() : Math.min(rows.size(), from + pageSize);
        return obj("list", from >= to ? new ArrayList<>() : rows.subList(from, to), "total", rows.size());
    }

    static List<Integer> ids(String commaList) {
        List<Integer> out = new ArrayList<>();
        for (String p : commaList == null ? new String[0] : commaList.split(",")) {
            try {
                out.add(Integer.parseInt(p.trim()));
            } catch (NumberFormatException ignored) {
            }
        }
        return out;
    }

    static List<String> urls(String commaList) {
        List<String> out = new ArrayList<>();
        for (String p : commaList == null ? new String[0] : commaList.split(",")) {
            if (!p.trim().isEmpty()) {
                out.add(p.trim());
            }
        }
        return out;
    }
}
