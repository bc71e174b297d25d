// Stands in for the app's backend (http/U.java's host): a small HTTP server on 127.0.0.1 with a route
// table, the response envelopes the app parses, the request sign check, tokens and SMS codes.
package com.valvira.yimei.stubserver;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.UUID;
import java.util.concurrent.Executors;

public class StubServer {
    /** Status values of the envelope: the app treats only 1 as success. */
    public static final int STATUS_OK = 1;
    public static final int STATUS_FAIL = 0;
    public static final int STATUS_NOT_LOGGED_IN = 401;
    public static final String MSG_NOT_LOGGED_IN = "尚未登录，请先登录~";
    /** U.java: PUBLIC_PATH = TPI_HEAD + "api/v1"; routes are the part after it. */
    public static final String API_PREFIX = "/api/v1";

    public interface Handler {
        /** Returns the envelope's data (a JsonElement, any object Gson can write, or an Envelope). */
        Object handle(Request r) throws Exception;
    }

    /** A ready envelope, for answers that need a message or a status of their own. */
    public static class Envelope {
        final JsonObject json;

        Envelope(JsonObject json) {
            this.json = json;
        }
    }

    /** Thrown by handlers (throw fail(...)) to answer an error envelope. */
    public static class ApiError extends RuntimeException {
        public final int status;

        public ApiError(int status, String msg) {
            super(msg);
            this.status = status;
        }
    }

    static final Gson GSON = new Gson();
    private static StubServer instance;
    private static String baseUrl;

    private final Map<String, Handler> routes = new HashMap<>();
    private final Random random = new Random();
    public final Store store = new Store();

    /** Starts the server once per JVM and returns its base URL, "http://127.0.0.1:PORT/". */
    public static synchronized String start() {
        if (instance != null) return baseUrl;
        try {
            StubServer s = new StubServer();
            s.store.load();
            AccountApi.register(s);
            HomeApi.register(s);
            MallApi.register(s);
            OrderApi.register(s);
            MeApi.register(s);
            FlowerApi.register(s);
            MtApi.register(s);
            AgentApi.register(s);
            ChatApi.register(s);
            IndexApi.register(s);
            HttpServer http = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
            http.createContext("/", s::serve);
            http.setExecutor(Executors.newCachedThreadPool(r -> {
                Thread t = new Thread(r, "stub-server");
                t.setDaemon(true);
                return t;
            }));
            http.start();
            instance = s;
            baseUrl = "http://127.0.0.1:" + http.getAddress().getPort() + "/";
            return baseUrl;
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    public static StubServer get() {
        start();
        return instance;
    }

    /** Reloads the store from data.json: drops accounts, tokens, codes, carts, orders made so far. */
    public static void reset() {
        StubServer s = get();
        synchronized (s) {
            s.store.load();
        }
    }

    public static Store store() {
        return get().store;
    }

    /** The last SMS code sent to a mobile (null if none), as a test reads it from the phone. */
    public static String lastSmsCode(String mobile) {
        StubServer s = get();
        synchronized (s) {
            return Store.str(s.store.map("accounts", "smsCodes"), mobile);
        }
    }

    /**
     * The payment service's notice (orders stay unpaid otherwise): the unpaid orders of a submit
     * (its goodsServiceNo) or the order with that orderNo become paid. Returns how many.
     */
    public static int markPaid(String goodsServiceNoOrOrderNo) {
        StubServer s = get();
        synchronized (s) {
            return OrderApi.markPaid(s, goodsServiceNoOrOrderNo);
        }
    }

    public void route(String method, String path, Handler h) {
        if (routes.put(method.toUpperCase() + " " + path, h) != null) {
            throw new IllegalStateException("route registered twice: " + method + " " + path);
        }
    }

    // ---- envelopes ----

    public static Envelope ok(Object data) {
        return ok(data, "success");
    }

    public static Envelope ok(Object data, String msg) {
        return envelope(STATUS_OK, msg, data);
    }

    public static ApiError fail(int status, String msg) {
        return new ApiError(status, msg);
    }

    /** A failure with STATUS_FAIL. */
    public static ApiError fail(String msg) {
        return new ApiError(STATUS_FAIL, msg);
    }

    static Envelope envelope(int status, String msg, Object data) {
        JsonObject o = new JsonObject();
        o.addProperty("time", System.currentTimeMillis());
        o.addProperty("status", status);
        o.addProperty("msg", msg);
        if (data != null) o.add("data", data instanceof JsonElement ? (JsonElement) data : GSON.toJsonTree(data));
        return new Envelope(o);
    }

    /**
     * BaseListData: {list, pageNum, pageSize, total, pages, isFirstPage, isLastPage, hasNextPage}.
     * pageNo is 1-based; the app reads getList(), getPageNum(), getTotal(), isLastPage().
     */
    public static JsonObject page(List<? extends JsonElement> all, int pageNo, int pageSize) {
        if (pageNo < 1) pageNo = 1;
        if (pageSize < 1) pageSize = 20;
        int total = all.size();
        int pages = (total + pageSize - 1) / pageSize;
        JsonArray list = new JsonArray();
        for (int i = (pageNo - 1) * pageSize; i < Math.min(total, pageNo * pageSize); i++) list.add(all.get(i));
        JsonObject o = new JsonObject();
        o.add("list", list);
        o.addProperty("pageNum", pageNo);
        o.addProperty("pageSize", pageSize);
        o.addProperty("total", total);
        o.addProperty("pages", pages);
        o.addProperty("isFirstPage", pageNo == 1);
        o.addProperty("isLastPage", pageNo >= pages);
        o.addProperty("hasNextPage", pageNo < pages);
        return o;
    }

    /** Pages by the request's pageNo / pageSize parameters (defaults 1 and 20). */
    public static JsonObject page(List<? extends JsonElement> all, Request r) {
        return page(all, r.intParam("pageNo", 1), r.intParam("pageSize", 20));
    }

    // ---- accounts, tokens, SMS codes ----

    /** The account whose token the request carries (TOKEN header), or null. */
    public JsonObject user(Request r) {
        String token = r.token();
        if (token.isEmpty()) return null;
        return Store.find(store.list("accounts", "customers"), "token", token);
    }

    /** The logged-in account, or answers the "not logged in" envelope. */
    public JsonObject requireUser(Request r) {
        JsonObject u = user(r);
        if (u == null) throw fail(STATUS_NOT_LOGGED_IN, MSG_NOT_LOGGED_IN);
        return u;
    }

    /** Gives the account a new random token (login) and returns it. */
    public String issueToken(JsonObject account) {
        String token = UUID.randomUUID().toString().replace("-", "");
        account.addProperty("token", token);
        return token;
    }

    /** Makes a random 6-digit code for the mobile and keeps it (there is no SMS gateway). */
    public String issueSmsCode(String mobile) {
        String code = String.format("%06d", random.nextInt(1000000));
        store.map("accounts", "smsCodes").addProperty(mobile, code);
        return code;
    }

    /** True if code is the last one sent to mobile; a matching code is used up. */
    public boolean checkSmsCode(String mobile, String code) {
        JsonObject codes = store.map("accounts", "smsCodes");
        if (mobile == null || code == null || !code.equals(Store.str(codes, mobile))) return false;
        codes.remove(mobile);
        return true;
    }

    // ---- the sign ----

    /**
     * The app signs in two ways (http/HttpPost.java): JSON bodies (signMapToJsonObj) carry "time"
     * and "sec", form/query parameters (sign()) carry "request_time" and "sign"; both are the MD5 of
     * the other values joined in the case-insensitive order of their keys. Requests without either
     * are not signed.
     */
    static boolean signValid(Request r) {
        Map<String, String> p = r.params();
        String field = r.json() != null && r.json().isJsonObject() && p.containsKey("sec") ? "sec"
                : p.containsKey("sign") ? "sign" : null;
        if (field == null) return true;
        List<String> keys = new ArrayList<>(p.keySet());
        keys.remove(field);
        Collections.sort(keys, String.CASE_INSENSITIVE_ORDER);
        StringBuilder sb = new StringBuilder();
        for (String k : keys) sb.append(p.get(k));
        return md5(sb.toString()).equalsIgnoreCase(p.get(field));
    }

    public static String md5(String s) {
        try {
            StringBuilder sb = new StringBuilder();
            for (byte b : MessageDigest.getInstance("MD5").digest(s.getBytes(StandardCharsets.UTF_8))) {
                sb.append(String.format("%02x", b));
            }
            return sb.toString();
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    // ---- dispatch ----

    private void serve(HttpExchange ex) {
        int http = 200;
        Envelope env;
        try {
            String path = ex.getRequestURI().getPath();
            if (!path.startsWith(API_PREFIX)) {
                // the OSS bucket (ChatApi): object PUT / GET
                ChatApi.serveObject(this, ex);
                ex.close();
                return;
            }
            Handler h = routes.get(ex.getRequestMethod().toUpperCase() + " " + path.substring(API_PREFIX.length()));
            if (h == null) {
                http = 404;
                env = envelope(404, "no route " + ex.getRequestMethod() + " " + path, null);
            } else {
                Request r = Request.read(ex);
                synchronized (this) {
                    if (!signValid(r)) throw fail("签名错误");
                    Object data = h.handle(r);
                    env = data instanceof Envelope ? (Envelope) data : ok(data);
                }
            }
        } catch (ApiError e) {
            env = envelope(e.status, e.getMessage(), null);
        } catch (Exception e) {
            e.printStackTrace();
            http = 500;
            env = envelope(500, String.valueOf(e), null);
        }
        try {
            byte[] out = GSON.toJson(env.json).getBytes(StandardCharsets.UTF_8);
            ex.getResponseHeaders().set("Content-Type", "application/json;charset=utf-8");
            ex.sendResponseHeaders(http, out.length);
            try (OutputStream os = ex.getResponseBody()) {
                os.write(out);
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            ex.close();
        }
    }
}
