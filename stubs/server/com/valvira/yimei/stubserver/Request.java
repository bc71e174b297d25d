// Stands in for the app's backend: one request to the server stand-in, with the query string, the
// form body and the JSON body (upJson) merged into one parameter map.
package com.valvira.yimei.stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.LinkedHashMap;
import java.util.Map;

public class Request {
    private final Map<String, String> params = new LinkedHashMap<>();
    private final Map<String, String> headers = new LinkedHashMap<>();
    private JsonElement json;

    static Request read(HttpExchange ex) throws Exception {
        Request r = new Request();
        Map<String, String> query = new LinkedHashMap<>();
        Map<String, String> form = new LinkedHashMap<>();
        for (Map.Entry<String, java.util.List<String>> e : ex.getRequestHeaders().entrySet()) {
            if (!e.getValue().isEmpty()) r.headers.put(e.getKey().toLowerCase(), e.getValue().get(0));
        }
        decode(ex.getRequestURI().getRawQuery(), query);
        String body = new String(readAll(ex.getRequestBody()), StandardCharsets.UTF_8);
        String type = r.header("Content-Type");
        String trimmed = body.trim();
        if ((type != null && type.contains("json")) || trimmed.startsWith("{") || trimmed.startsWith("[")) {
            if (!trimmed.isEmpty()) r.json = new JsonParser().parse(trimmed);
        } else if (!trimmed.isEmpty()) {
            decode(trimmed, form);
        }
        r.params.putAll(query);
        r.params.putAll(form);
        if (r.json != null && r.json.isJsonObject()) {
            for (Map.Entry<String, JsonElement> e : r.json.getAsJsonObject().entrySet()) {
                JsonElement v = e.getValue();
                if (v.isJsonNull()) continue;
                r.params.put(e.getKey(), v.isJsonPrimitive() ? v.getAsString() : v.toString());
            }
        }
        return r;
    }

    private static void decode(String s, Map<String, String> into) throws Exception {
        if (s == null || s.isEmpty()) return;
        for (String pair : s.split("&")) {
            if (pair.isEmpty()) continue;
            int i = pair.indexOf('=');
            String k = URLDecoder.decode(i < 0 ? pair : pair.substring(0, i), "UTF-8");
            String v = i < 0 ? "" : URLDecoder.decode(pair.substring(i + 1), "UTF-8");
            if (!into.containsKey(k)) into.put(k, v);
        }
    }

    static byte[] readAll(InputStream in) throws Exception {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        for (int n; (n = in.read(buf)) > 0; ) out.write(buf, 0, n);
        return out.toByteArray();
    }

    /** Query, form and JSON-object members (as strings) in one map. */
    public Map<String, String> params() {
        return params;
    }

    public String param(String name) {
        return params.get(name);
    }

    public String param(String name, String def) {
        String v = params.get(name);
        return v == null || v.isEmpty() ? def : v;
    }

    public int intParam(String name, int def) {
        try {
            return Integer.parseInt(params.get(name).trim());
        } catch (Exception e) {
            return def;
        }
    }

    /** A required parameter: answers a failure envelope when it is missing or empty. */
    public String need(String name) {
        String v = params.get(name);
        if (v == null || v.trim().isEmpty()) throw StubServer.fail("缺少参数" + name);
        return v;
    }

    /** The JSON body (upJson), or null when the body is not JSON. */
    public JsonElement json() {
        return json;
    }

    public JsonObject jsonObject() {
        return json != null && json.isJsonObject() ? json.getAsJsonObject() : null;
    }

    public JsonArray jsonArray() {
        return json != null && json.isJsonArray() ? json.getAsJsonArray() : null;
    }

    /** A header, by name in any case. */
    public String header(String name) {
        return headers.get(name.toLowerCase());
    }

    /** The TOKEN header ("" when absent). */
    public String token() {
        String t = header("TOKEN");
        return t == null ? "" : t;
    }
}
