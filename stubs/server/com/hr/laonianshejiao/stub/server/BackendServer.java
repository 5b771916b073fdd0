/*
 * Stand-in for the app's backend server (both Retrofit interfaces: the app's and the live
 * module's): a JDK HttpServer on 127.0.0.1 that answers their form posts from in-memory state.
 */
package com.hr.laonianshejiao.stub.server;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.awt.Color;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import javax.imageio.ImageIO;

public final class BackendServer {
    interface Handler {
        JsonObject handle(Req r);
    }

    private static final Gson GSON = new GsonBuilder().serializeNulls().disableHtmlEscaping().create();

    private final HttpServer http;
    private final ExecutorService executor;
    private final Store store;
    private final Map<String, Handler> routes = new HashMap<>();

    private BackendServer() throws IOException {
        http = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        store = new Store("http://127.0.0.1:" + http.getAddress().getPort() + "/");
        AccountApi.register(routes, store);
        SiteApi.register(routes, store);
        CourseApi.register(routes, store);
        CommunityApi.register(routes, store);
        MeApi.register(routes, store);
        LiveApi.register(routes, store);
        executor = Executors.newCachedThreadPool(r -> {
            Thread t = new Thread(r, "backend-stand-in");
            t.setDaemon(true);
            return t;
        });
        http.setExecutor(executor);
        http.createContext("/", this::serve);
        http.start();
    }

    public static BackendServer start() {
        try {
            return new BackendServer();
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    /** "http://127.0.0.1:PORT/", the value for both Api.BASE_HOST settings. */
    public String baseUrl() {
        return store.baseUrl;
    }

    public void stop() {
        http.stop(0);
        executor.shutdownNow();
    }

    /** The last code the send-SMS call issued for this phone, or null. */
    public String lastSmsCode(String phone) {
        synchronized (store) {
            return store.smsCodes.get(phone);
        }
    }

    /** Marks a course or coin order paid, as the payment provider's callback would. */
    public void markOrderPaid(String orderNo) {
        synchronized (store) {
            if (!CourseApi.markPaid(store, orderNo, 0)) {
                throw new IllegalArgumentException("no unpaid order " + orderNo);
            }
        }
    }

    /** Answers user/user/edition with this edition from now on, as a release would; its package is a small served file. */
    public void releaseEdition(int code, String name) {
        synchronized (store) {
            String file = "laonianshejiao-" + name + ".apk";
            store.version.addProperty("edition_code", code);
            store.version.addProperty("edition", name);
            store.version.addProperty("url", store.baseUrl + "files/" + file);
            store.files.put(file, "stand-in update package".getBytes(StandardCharsets.UTF_8));
        }
    }

    /** Takes every banner down, as the operator would; banner/bannerList then answers an empty list. */
    public void withdrawBanners() {
        synchronized (store) {
            store.t("banners").clear();
        }
    }

    /** The newest order number (course or coin order) placed by the user with this phone, or null. */
    public String lastOrderNumber(String phone) {
        synchronized (store) {
            int uid = userIdOf(phone);
            String last = null;
            int lastId = -1;
            for (String table : new String[]{"orders", "coinOrders"}) {
                for (JsonObject o : store.t(table)) {
                    if (Store.i(o, "userId") == uid && Store.i(o, "id") > lastId) {
                        lastId = Store.i(o, "id");
                        last = Store.s(o, "orderNumber");
                    }
                }
            }
            return last;
        }
    }

    /** Whether the course or coin order with this number is paid. */
    public boolean isOrderPaid(String orderNo) {
        synchronized (store) {
            JsonObject o = CourseApi.order(store, orderNo);
            return o != null && CourseApi.status(o) == CourseApi.PAID;
        }
    }

    /** Copies of the reports (complaint/saveComplaint) the user with this phone has filed. */
    public List<JsonObject> reportsBy(String phone) {
        synchronized (store) {
            int uid = userIdOf(phone);
            return store.where("complaints", c -> Store.i(c, "userId") == uid).stream().map(JsonObject::deepCopy)
                    .collect(java.util.stream.Collectors.toList());
        }
    }

    /** A number the stand-in holds for a live channel (liveZan, popularity, playbackNum). */
    public int channelValue(int channelId, String key) {
        synchronized (store) {
            return Store.i(store.find("channels", channelId), key);
        }
    }

    /** A fresh token for the user with this phone, as a login would issue. */
    public String tokenFor(String phone) {
        synchronized (store) {
            return store.issueToken(existing(phone));
        }
    }

    public int userIdOf(String phone) {
        synchronized (store) {
            return Store.i(existing(phone), "id");
        }
    }

    /** Wallet balance in cents. */
    public int balanceOf(String phone) {
        synchronized (store) {
            return Store.i(existing(phone), "balance");
        }
    }

    /** Spendable points. */
    public int pointsOf(String phone) {
        synchronized (store) {
            return Store.i(existing(phone), "integral");
        }
    }

    private JsonObject existing(String phone) {
        JsonObject u = store.userByPhone(phone);
        if (u == null) {
            throw new IllegalArgumentException("no user with phone " + phone);
        }
        return u;
    }

    static JsonObject ok(Object data) {
        return ok("操作成功", data);
    }

    static JsonObject ok(String message, Object data) {
        JsonObject o = Store.obj("code", 200, "message", message, "msg", message);
        o.add("data", Store.json(data));
        return o;
    }

    private void serve(HttpExchange ex) throws IOException {
        try {
            String path = ex.getRequestURI().getPath().replaceFirst("^/+", "");
            byte[] body = readAll(ex.getRequestBody());
            if (path.startsWith("files/") && ex.getRequestMethod().equals("GET")) {
                serveFile(ex, path.substring("files/".length()));
                return;
            }
            Handler h = routes.get(path);
            if (h == null) {
                send(ex, 404, "text/plain", ("no such path: " + path).getBytes(StandardCharsets.UTF_8));
                return;
            }
            JsonObject answer;
            synchronized (store) {
                Req r = parse(ex, body);
                try {
                    answer = h.handle(r);
                } catch (Req.Fail f) {
                    answer = Store.obj("code", f.code, "message", f.getMessage(), "msg", f.getMessage(), "data", null);
                }
            }
            send(ex, 200, "application/json;charset=utf-8", GSON.toJson(answer).getBytes(StandardCharsets.UTF_8));
        } catch (RuntimeException e) {
            e.printStackTrace();
            send(ex, 500, "text/plain", String.valueOf(e).getBytes(StandardCharsets.UTF_8));
        } finally {
            ex.close();
        }
    }

    private Req parse(HttpExchange ex, byte[] body) {
        Req r = new Req(store);
        r.headerToken = ex.getRequestHeaders().getFirst("token");
        if (ex.getRequestURI().getRawQuery() != null) {
            parseForm(ex.getRequestURI().getRawQuery(), r.form);
        }
        String type = ex.getRequestHeaders().getFirst("Content-Type");
        if (type != null && type.startsWith("multipart/")) {
            parseMultipart(body, type.replaceFirst(".*boundary=\"?([^\";]+)\"?.*", "$1"), r);
        } else if (body.length > 0) {
            parseForm(new String(body, StandardCharsets.UTF_8), r.form);
        }
        return r;
    }

    private static void parseForm(String text, Map<String, String> form) {
        for (String pair : text.split("&")) {
            if (pair.isEmpty()) {
                continue;
            }
            int eq = pair.indexOf('=');
            try {
                String k = URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), "UTF-8");
                form.put(k, eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), "UTF-8"));
            } catch (java.io.UnsupportedEncodingException e) {
                throw new IllegalStateException(e);
            }
        }
    }

    private static void parseMultipart(byte[] body, String boundary, Req r) {
        byte[] delim = ("--" + boundary).getBytes(StandardCharsets.ISO_8859_1);
        int pos = indexOf(body, delim, 0);
        while (pos >= 0) {
            int start = pos + delim.length + 2;
            int next = indexOf(body, delim, start);
            if (next < 0 || start >= body.length) {
                break;
            }
            int headerEnd = indexOf(body, "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1), start);
            String headers = new String(body, start, headerEnd - start, StandardCharsets.UTF_8);
            byte[] content = java.util.Arrays.copyOfRange(body, headerEnd + 4, next - 2);
            String name = headers.replaceFirst("(?s).*\\bname=\"([^\"]*)\".*", "$1");
            if (headers.contains("filename=")) {
                String fileName = headers.replaceFirst("(?s).*filename=\"([^\"]*)\".*", "$1");
                String ct = headers.matches("(?is).*content-type:.*")
                        ? headers.replaceFirst("(?is).*content-type:\\s*([^\\r\\n]+).*", "$1").trim()
                        : "application/octet-stream";
                r.parts.put(name, new Req.Part(fileName, ct, content));
            } else {
                r.form.put(name, new String(content, StandardCharsets.UTF_8));
            }
            pos = next;
        }
    }

    private static int indexOf(byte[] data, byte[] pattern, int from) {
        outer:
        for (int i = Math.max(0, from); i <= data.length - pattern.length; i++) {
            for (int j = 0; j < pattern.length; j++) {
                if (data[i + j] != pattern[j]) {
                    continue outer;
                }
            }
            return i;
        }
        return -1;
    }

    /** Uploaded files as stored; seed image names that were never uploaded get a plain generated picture. */
    private void serveFile(HttpExchange ex, String name) throws IOException {
        byte[] bytes;
        String type;
        synchronized (store) {
            bytes = store.files.get(name);
            type = store.fileTypes.get(name);
        }
        if (bytes == null && name.matches(".*\\.(png|jpg|jpeg)$")) {
            BufferedImage img = new BufferedImage(96, 96, BufferedImage.TYPE_INT_RGB);
            Color c = Color.getHSBColor((name.hashCode() & 0xff) / 255f, 0.35f, 0.9f);
            for (int x = 0; x < 96; x++) {
                for (int y = 0; y < 96; y++) {
                    img.setRGB(x, y, c.getRGB());
                }
            }
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            ImageIO.write(img, "png", out);
            bytes = out.toByteArray();
            type = "image/png";
        }
        if (bytes == null) {
            send(ex, 404, "text/plain", "no such file".getBytes(StandardCharsets.UTF_8));
        } else {
            send(ex, 200, type == null ? "application/octet-stream" : type, bytes);
        }
    }

    private static void send(HttpExchange ex, int status, String type, byte[] bytes) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(status, bytes.length == 0 ? -1 : bytes.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(bytes);
        }
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        for (int n; (n = in.read(buf)) > 0; ) {
            out.write(buf, 0, n);
        }
        return out.toByteArray();
    }

    static List<JsonObject> sortedById(List<JsonObject> rows, boolean newestFirst) {
        rows.sort((a, b) -> newestFirst ? Store.i(b, "id") - Store.i(a, "id") : Store.i(a, "id") - Store.i(b, "id"));
        return rows;
    }
}
