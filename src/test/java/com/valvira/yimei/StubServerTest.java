package com.valvira.yimei;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.valvira.yimei.stubserver.StubServer;

import org.junit.Test;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.Map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/** The server stand-in alone: SMS code, code login, the token, the sign check. */
public class StubServerTest extends RobolectricTestBase {

    /** Signs a JSON body as HttpPost.signMapToJsonObj does: "sec" = MD5 of the values in key order. */
    private static JsonObject signed(String... kv) {
        java.util.TreeMap<String, String> m = new java.util.TreeMap<>(String.CASE_INSENSITIVE_ORDER);
        for (int i = 0; i < kv.length; i += 2) m.put(kv[i], kv[i + 1]);
        m.put("time", Long.toString(System.currentTimeMillis() / 1000));
        JsonObject o = new JsonObject();
        for (Map.Entry<String, String> e : m.entrySet()) o.addProperty(e.getKey(), e.getValue());
        o.addProperty("sec", StubServer.md5(String.join("", m.values())));
        return o;
    }

    private static JsonObject call(String method, String path, String token, JsonObject body) throws Exception {
        HttpURLConnection c = (HttpURLConnection) new URL(BASE_URL + "api/v1" + path).openConnection();
        c.setRequestMethod(method);
        if (token != null) c.setRequestProperty("token", token);
        if (body != null) {
            c.setDoOutput(true);
            c.setRequestProperty("Content-Type", "application/json;charset=utf-8");
            try (OutputStream os = c.getOutputStream()) {
                os.write(body.toString().getBytes(StandardCharsets.UTF_8));
            }
        }
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        try (InputStream in = c.getResponseCode() < 400 ? c.getInputStream() : c.getErrorStream()) {
            byte[] buf = new byte[4096];
            for (int n; (n = in.read(buf)) > 0; ) out.write(buf, 0, n);
        }
        return new JsonParser().parse(new String(out.toByteArray(), StandardCharsets.UTF_8)).getAsJsonObject();
    }

    @Test
    public void smsCodeLoginAndToken() throws Exception {
        assertNull(StubServer.lastSmsCode("13800000001"));
        JsonObject sms = call("POST", "/sms/loginCode", null, signed("mobile", "13800000001", "pushId", "p1"));
        assertEquals(1, sms.get("status").getAsInt());
        assertTrue(sms.has("time") && sms.has("msg"));
        String code = StubServer.lastSmsCode("13800000001");
        assertNotNull(code);

        JsonObject wrong = call("POST", "/token", null, signed("loginName", "13800000001", "code", "x" + code, "pushId", "p1"));
        assertFalse(wrong.get("status").getAsInt() == 1);
        JsonObject login = call("POST", "/token", null, signed("loginName", "13800000001", "code", code, "pushId", "p1"));
        assertEquals(1, login.get("status").getAsInt());
        JsonObject bean = login.getAsJsonObject("data");
        String token = bean.get("token").getAsString();
        assertEquals(1, bean.getAsJsonObject("customer").getAsJsonObject("userInfo").get("customerId").getAsInt());
        assertFalse(bean.getAsJsonObject("customer").getAsJsonObject("userInfo").has("password"));

        JsonObject me = call("GET", "/customer", token, null);
        assertEquals("小美", me.getAsJsonObject("data").getAsJsonObject("userInfo").get("customerNickName").getAsString());
        assertEquals(StubServer.STATUS_NOT_LOGGED_IN, call("GET", "/customer", "bad", null).get("status").getAsInt());
    }

    @Test
    public void wrongSignIsRefused() throws Exception {
        JsonObject body = signed("mobile", "13800000001", "pushId", "p1");
        body.addProperty("mobile", "13800000002");
        JsonObject answer = call("POST", "/sms/loginCode", null, body);
        assertEquals(StubServer.STATUS_FAIL, answer.get("status").getAsInt());
        assertNull(StubServer.lastSmsCode("13800000002"));
        assertNull(StubServer.lastSmsCode("13800000001"));
    }
}
