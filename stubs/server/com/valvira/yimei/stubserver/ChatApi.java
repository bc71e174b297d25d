// Stands in for the app's backend: endpoints of the chat and messages area, and the Aliyun OSS bucket
// the app uploads images to (app/OSSHelper). Data: data.json "chat" (empty at start):
//   stsTokens [{accessKeyId, accessKeySecret, securityToken, expiration, customerId}] (issued by URL_OSS),
//   ossObjects {"bucket/key": base64 of the bytes PUT}.
package com.valvira.yimei.stubserver;

import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.Base64;
import java.util.Date;
import java.util.TimeZone;
import java.util.UUID;

public class ChatApi {
    static final String CHAT = "chat";

    /** Called once by StubServer.start(). */
    public static void register(StubServer s) {
        // U.URL_OSS (GET, TOKEN header) -> OSSSTSBean: a temporary key for the OSS bucket, valid one hour
        s.route("GET", "/aliyun/sts/token", r -> {
            JsonObject me = s.requireUser(r);
            SimpleDateFormat gmt = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss'Z'");
            gmt.setTimeZone(TimeZone.getTimeZone("GMT"));
            JsonObject t = new JsonObject();
            t.addProperty("accessKeyId", "STS." + random());
            t.addProperty("accessKeySecret", random());
            t.addProperty("securityToken", random());
            t.addProperty("expiration", gmt.format(new Date(System.currentTimeMillis() + 3600_000L)));
            t.addProperty("customerId", Store.str(me, "customerId"));
            s.store.list(CHAT, "stsTokens").add(t);
            return Store.copyWithout(t, "customerId");
        });
    }

    /**
     * OSS requests (every path outside api/v1). The SDK names the bucket in the host
     * (http://bucket.host/key) or, for an IP endpoint such as 127.0.0.1, in the first path segment
     * (http://host/bucket/key). PUT stores the bytes when the request carries an issued security
     * token; GET (no key needed: public-read, as presignPublicObjectURL's address implies) serves them.
     */
    static void serveObject(StubServer s, HttpExchange ex) throws Exception {
        String host = ex.getRequestHeaders().getFirst("Host");
        host = host == null ? "" : host.replaceFirst(":\\d+$", "");
        String path = ex.getRequestURI().getPath();
        String name = host.matches("[\\d.]+|localhost") ? path.substring(1) : host.split("\\.")[0] + path;
        int status = 200;
        byte[] out = new byte[0];
        synchronized (s) {
            JsonObject objects = s.store.map(CHAT, "ossObjects");
            if ("PUT".equals(ex.getRequestMethod())) {
                String token = ex.getRequestHeaders().getFirst("x-oss-security-token");
                if (token == null || Store.find(s.store.list(CHAT, "stsTokens"), "securityToken", token) == null) {
                    status = 403;
                    out = ossError("InvalidAccessKeyId", "The security token is not valid.");
                } else {
                    objects.addProperty(name, Base64.getEncoder().encodeToString(readAll(ex.getRequestBody())));
                    ex.getResponseHeaders().set("ETag", "\"" + StubServer.md5(name + System.nanoTime()) + "\"");
                }
            } else if (objects.has(name)) {
                out = Base64.getDecoder().decode(Store.str(objects, name));
            } else {
                status = 404;
                out = ossError("NoSuchKey", "The specified key does not exist.");
            }
        }
        ex.getResponseHeaders().set("x-oss-request-id", random());
        ex.sendResponseHeaders(status, out.length == 0 ? -1 : out.length);
        try (OutputStream os = ex.getResponseBody()) {
            os.write(out);
        }
    }

    /** The bytes stored under "bucket/key" (as the request path gives it, decoded), or null. */
    public static byte[] object(String bucketAndKey) {
        JsonObject objects = StubServer.store().map(CHAT, "ossObjects");
        return objects.has(bucketAndKey) ? Base64.getDecoder().decode(Store.str(objects, bucketAndKey)) : null;
    }

    private static byte[] ossError(String code, String message) {
        return ("<?xml version=\"1.0\" encoding=\"UTF-8\"?><Error><Code>" + code + "</Code><Message>" + message
                + "</Message><RequestId>" + random() + "</RequestId><HostId>stub</HostId></Error>").getBytes(StandardCharsets.UTF_8);
    }

    private static byte[] readAll(InputStream in) throws Exception {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        for (int n; (n = in.read(buf)) > 0; ) out.write(buf, 0, n);
        return out.toByteArray();
    }

    private static String random() {
        return UUID.randomUUID().toString().replace("-", "");
    }
}
