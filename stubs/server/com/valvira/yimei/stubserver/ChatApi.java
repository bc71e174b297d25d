// Stands in for the app's backend: the STS token of the OSS upload, and the Aliyun OSS bucket
// the app uploads images to (app/OSSHelper). Data: data.json "chat" (empty at start):
//   ossObjects {"bucket/key": base64 of the bytes PUT}.
// The security tokens URL_OSS issued are kept apart from the store, as by a separate STS service: the
// OSS SDK keeps a token until it expires, so they outlive StubServer.reset().
package com.valvira.yimei.stubserver;

import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;

import java.io.OutputStream;
import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.Base64;
import java.util.Date;
import java.util.Set;
import java.util.TimeZone;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

public class ChatApi {
    static final String CHAT = "chat";
    private static final Set<String> SECURITY_TOKENS = ConcurrentHashMap.newKeySet();

    /** Called once by StubServer.start(). */
    public static void register(StubServer s) {
        // U.URL_OSS (GET, TOKEN header) -> OSSSTSBean: a temporary key for the OSS bucket, valid one hour
        s.route("GET", "/aliyun/sts/token", r -> {
            s.requireUser(r);
            SimpleDateFormat gmt = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss'Z'");
            gmt.setTimeZone(TimeZone.getTimeZone("GMT"));
            JsonObject t = new JsonObject();
            t.addProperty("accessKeyId", "STS." + random());
            t.addProperty("accessKeySecret", random());
            t.addProperty("securityToken", random());
            t.addProperty("expiration", gmt.format(new Date(System.currentTimeMillis() + 3600_000L)));
            SECURITY_TOKENS.add(Store.str(t, "securityToken"));
            return t;
        });
    }

    /**
     * OSS requests (every path outside api/v1). With an IP endpoint (127.0.0.1) the SDK puts the
     * bucket in the path, http://127.0.0.1:port/bucket/key, for the PUT and for
     * presignPublicObjectURL's address alike. PUT stores the bytes when the request carries an issued
     * security token; GET (no key needed: a public-read bucket, as that address implies) serves them.
     */
    static void serveObject(StubServer s, HttpExchange ex) throws Exception {
        String name = ex.getRequestURI().getPath().substring(1);
        int status = 200;
        byte[] out = new byte[0];
        synchronized (s) {
            JsonObject objects = s.store.map(CHAT, "ossObjects");
            if ("PUT".equals(ex.getRequestMethod())) {
                String token = ex.getRequestHeaders().getFirst("x-oss-security-token");
                if (token == null || !SECURITY_TOKENS.contains(token)) {
                    status = 403;
                    out = ossError("InvalidAccessKeyId", "The security token is not valid.");
                } else {
                    objects.addProperty(name, Base64.getEncoder().encodeToString(Request.readAll(ex.getRequestBody())));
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

    private static byte[] ossError(String code, String message) {
        return ("<?xml version=\"1.0\" encoding=\"UTF-8\"?><Error><Code>" + code + "</Code><Message>" + message
                + "</Message><RequestId>" + random() + "</RequestId><HostId>stub</HostId></Error>").getBytes(StandardCharsets.UTF_8);
    }

    private static String random() {
        return UUID.randomUUID().toString().replace("-", "");
    }
}
