// Stands in for OkGo 3's com.lzy.okgo.request.base.Request, written here from the app's calls:
// tag, headers, params, cacheMode/cacheKey/cacheTime, getParams, getUrl and execute(callback),
// each setter returning the concrete request type R. Runs the call with okhttp3.
package com.lzy.okgo.request.base;

import android.os.Handler;
import android.os.Looper;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.cache.CacheEntity;
import com.lzy.okgo.cache.CacheMode;
import com.lzy.okgo.callback.AbsCallback;
import com.lzy.okgo.db.CacheManager;
import com.lzy.okgo.model.HttpParams;
import com.lzy.okgo.model.Response;

import java.io.IOException;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.HttpUrl;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Protocol;
import okhttp3.ResponseBody;

@SuppressWarnings({"unchecked", "rawtypes"})
public abstract class Request<T, R extends Request> {
    protected String url;
    protected Object tag;
    protected final LinkedHashMap<String, String> headers = new LinkedHashMap<>();
    protected final HttpParams params = new HttpParams();
    protected CacheMode cacheMode = CacheMode.NO_CACHE;
    protected String cacheKey;
    protected long cacheTime = CacheEntity.CACHE_NEVER_EXPIRE;

    public Request(String url) {
        this.url = url;
    }

    public R tag(Object tag) {
        this.tag = tag;
        return (R) this;
    }

    /** A null value sends no header. */
    public R headers(String key, String value) {
        headers.put(key, value);
        return (R) this;
    }

    public R params(String key, String value) {
        params.put(key, value);
        return (R) this;
    }

    public R params(Map<String, String> params) {
        if (params != null) this.params.put(params);
        return (R) this;
    }

    public R cacheMode(CacheMode cacheMode) {
        this.cacheMode = cacheMode;
        return (R) this;
    }

    public R cacheKey(String cacheKey) {
        this.cacheKey = cacheKey;
        return (R) this;
    }

    /** Milliseconds a cached answer stays valid; below 0 (the default) it never expires. */
    public R cacheTime(long cacheTime) {
        this.cacheTime = cacheTime;
        return (R) this;
    }

    public HttpParams getParams() {
        return params;
    }

    public String getUrl() {
        return url;
    }

    /** Whether the plain params go in the query string. */
    protected abstract boolean paramsInUrl();

    /** Sets the HTTP method and body on the builder. */
    protected abstract void applyMethod(okhttp3.Request.Builder builder, AbsCallback<T> callback);

    protected HttpUrl buildUrl() {
        HttpUrl parsed = url == null ? null : HttpUrl.parse(url);
        if (parsed == null) throw new IllegalArgumentException("invalid url: " + url);
        if (!paramsInUrl()) return parsed;
        HttpUrl.Builder builder = parsed.newBuilder();
        for (Map.Entry<String, List<String>> entry : params.urlParamsMap.entrySet()) {
            for (String value : entry.getValue()) {
                builder.addQueryParameter(entry.getKey(), value);
            }
        }
        return builder.build();
    }

    protected okhttp3.Request buildOkRequest(AbsCallback<T> callback) {
        okhttp3.Request.Builder builder = new okhttp3.Request.Builder().url(buildUrl());
        for (Map.Entry<String, String> entry : headers.entrySet()) {
            if (entry.getValue() != null) builder.header(entry.getKey(), entry.getValue());
        }
        if (tag != null) builder.tag(tag);
        applyMethod(builder, callback);
        return builder.build();
    }

    /**
     * Sends the request on okhttp's threads and reports to the callback on the main thread
     * (order described in AbsCallback).
     */
    public void execute(AbsCallback<?> absCallback) {
        final AbsCallback<T> callback = (AbsCallback<T>) absCallback;
        final OkGo okGo = OkGo.getInstance();
        final Handler delivery = okGo.getDelivery();
        if (Looper.myLooper() == Looper.getMainLooper()) {
            callback.onStart(this);
        } else {
            final Request<T, R> self = this;
            delivery.post(new Runnable() {
                @Override
                public void run() {
                    callback.onStart(self);
                }
            });
        }

        final okhttp3.Request okRequest;
        try {
            okRequest = buildOkRequest(callback);
        } catch (final Throwable e) {
            delivery.post(new Runnable() {
                @Override
                public void run() {
                    callback.onError(Response.<T>error(e));
                    callback.onFinish();
                }
            });
            return;
        }
        final OkHttpClient client = okGo.getOkHttpClient();
        final Call call = client.newCall(okRequest);
        okGo.addCall(call);

        final String key = cacheKey != null ? cacheKey : okRequest.url().toString();
        CacheEntity<?> entity = null;
        // Only IF_NONE_CACHE_REQUEST reads the cache in this stub; the other cache modes only
        // store a successful body in onResponse and never read it back. In OkGo,
        // REQUEST_FAILED_READ_CACHE falls back to the cache when the request fails, and
        // FIRST_CACHE_THEN_REQUEST first delivers the cached answer through onCacheSuccess.
        if (cacheMode == CacheMode.IF_NONE_CACHE_REQUEST) {
            entity = CacheManager.getInstance().get(key);
            if (entity != null && entity.isExpire(cacheTime, System.currentTimeMillis())) {
                CacheManager.getInstance().remove(key);
                entity = null;
            }
        }
        if (entity == null) {
            enqueue(call, callback, key);
            return;
        }
        final CacheEntity<byte[]> cached = (CacheEntity<byte[]>) entity;
        client.dispatcher().executorService().execute(new Runnable() {
            @Override
            public void run() {
                Response<T> fromCache = convertCached(okRequest, cached, callback);
                if (fromCache.getException() != null) {
                    // 缓存数据无法解析时丢弃缓存，走网络
                    CacheManager.getInstance().remove(key);
                    enqueue(call, callback, key);
                } else {
                    // A cache hit reaches onSuccess here, while OkGo's IF_NONE_CACHE_REQUEST hands
                    // it to onCacheSuccess.
                    deliverResult(call, callback, fromCache);
                }
            }
        });
    }

    private Response<T> convertCached(okhttp3.Request okRequest, CacheEntity<byte[]> cached, AbsCallback<T> callback) {
        String contentType = cached.getResponseHeaders() == null ? null : cached.getResponseHeaders().get("Content-Type");
        okhttp3.Response.Builder builder = new okhttp3.Response.Builder()
                .request(okRequest)
                .protocol(Protocol.HTTP_1_1)
                .code(200)
                .message("OK")
                .body(ResponseBody.create(contentType == null ? null : MediaType.parse(contentType), cached.getData()));
        if (cached.getResponseHeaders() != null) builder.headers(cached.getResponseHeaders());
        okhttp3.Response response = builder.build();
        try {
            return Response.success(callback.convertResponse(response));
        } catch (Throwable e) {
            return Response.error(e);
        } finally {
            response.close();
        }
    }

    private void enqueue(final Call call, final AbsCallback<T> callback, final String key) {
        call.enqueue(new Callback() {
            @Override
            public void onFailure(Call c, IOException e) {
                deliverResult(call, callback, Response.<T>error(e));
            }

            @Override
            public void onResponse(Call c, okhttp3.Response raw) {
                Response<T> result;
                try {
                    if (!raw.isSuccessful()) {
                        result = Response.error(new IOException("HTTP " + raw.code() + " " + raw.message()
                                + " for " + raw.request().url()));
                    } else if (cacheMode == CacheMode.NO_CACHE) {
                        result = Response.success(callback.convertResponse(raw));
                    } else {
                        ResponseBody body = raw.body();
                        byte[] bytes = body == null ? new byte[0] : body.bytes();
                        MediaType type = body == null ? null : body.contentType();
                        okhttp3.Response copy = raw.newBuilder().body(ResponseBody.create(type, bytes)).build();
                        try {
                            result = Response.success(callback.convertResponse(copy));
                        } finally {
                            copy.close();
                        }
                        CacheManager.getInstance().replace(key,
                                new CacheEntity<>(key, bytes, raw.headers(), System.currentTimeMillis()));
                    }
                } catch (Throwable e) {
                    result = Response.error(e);
                } finally {
                    raw.close();
                }
                deliverResult(call, callback, result);
            }
        });
    }

    /** Final delivery: onSuccess or onError, then onFinish; nothing when the call was cancelled. */
    private void deliverResult(final Call call, final AbsCallback<T> callback, final Response<T> response) {
        OkGo.getInstance().getDelivery().post(new Runnable() {
            @Override
            public void run() {
                OkGo.getInstance().removeCall(call);
                if (call.isCanceled()) return;
                if (response.getException() == null) {
                    callback.onSuccess(response);
                } else {
                    callback.onError(response);
                }
                callback.onFinish();
            }
        });
    }
}
