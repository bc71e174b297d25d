/*
 * Static helpers that take an OkGo request (mostly GET), attach a tag and optionally cache
 * settings, a header, query parameters or a timestamp-and-hash signature, then execute it with the
 * caller's callback. No state is kept between calls. Each method configures and fires its request
 * in one pass, so every setting is applied before execute, which is always the last step. The tag
 * object lets all requests started with it be cancelled together through OkGo's cancelTag. Two
 * methods build their own request from a bare URL, and one of those sends a POST.
 */
package com.valvira.yimei.http;

import android.app.Activity;

import com.valvira.yimei.http.callback.JsonCallback;
import com.valvira.yimei.utils.MD5Util;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.cache.CacheMode;
import com.lzy.okgo.callback.AbsCallback;
import com.lzy.okgo.callback.FileCallback;
import com.lzy.okgo.model.Progress;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.GetRequest;
import com.lzy.okgo.request.PostRequest;

import java.io.File;

import org.json.JSONObject;

public class HttpGet {
    /**
     * get请求数据的基本方法
     *
     * @param getRequest get
     * @param tag get中的tag
     */
    public static void LoginUrl(GetRequest getRequest, Object tag, AbsCallback jsonCallback) {
        getRequest.tag(tag) //
                .execute(jsonCallback);
    }

    /**
     * get请求的Cache
     *
     * @param getRequest get类型
     * @param tag getTag
     * @param cacheKey 缓存key
     * @param jsonCallback 回调
     */
    public static void LoginUrlACache(GetRequest getRequest, Object tag, String cacheKey, AbsCallback jsonCallback) {
        // FIRST_CACHE_THEN_REQUEST delivers the copy cached under cacheKey first and then still
        // goes to the network. The entry is kept for 86,400,000 ms, which is 24 hours.
        getRequest.tag(tag) //
                .cacheMode(CacheMode.FIRST_CACHE_THEN_REQUEST)
                .cacheKey(cacheKey)
                .cacheTime(86400000L).execute(jsonCallback);
    }

    /**
     * The cache is keyed by getRequest.getUrl() as it stands when this runs. No cacheTime is set
     * here, so the request's existing or default expiry applies.
     */
    public static void LoginUrlACacheOn(GetRequest getRequest, Object tag, AbsCallback jsonCallback) {
        getRequest.tag(tag) //
                .cacheMode(CacheMode.FIRST_CACHE_THEN_REQUEST)
                .cacheKey(getRequest.getUrl())
                .execute(jsonCallback);
    }

    /**
     * IF_NONE_CACHE_REQUEST answers from the cache when a valid entry exists and only goes to the
     * network when there is none.
     */
    public static void LoginUrlACacheOnHttp(GetRequest getRequest, Object tag, AbsCallback jsonCallback) {
        getRequest.tag(tag) //
                .cacheMode(CacheMode.IF_NONE_CACHE_REQUEST)
                .cacheKey(getRequest.getUrl())
                .execute(jsonCallback);
    }

    /**
     * time is an int of milliseconds, so the longest expiry it can express is 2,147,483,647 ms, a
     * little under 25 days.
     */
    public static void LoginUrlACacheOnHttp(GetRequest getRequest, Object tag, int time, AbsCallback jsonCallback) {
        getRequest.tag(tag) //
                .cacheMode(CacheMode.IF_NONE_CACHE_REQUEST)
                .cacheKey(getRequest.getUrl())
                .cacheTime(time)
                .execute(jsonCallback);
    }

    public static void LoginUrlACache(GetRequest getRequest, Object tag, String cacheKey, int time, AbsCallback jsonCallback) {
        getRequest.tag(tag) //
                .cacheMode(CacheMode.FIRST_CACHE_THEN_REQUEST)
                .cacheKey(cacheKey)
                .cacheTime(time)
                .execute(jsonCallback);
    }

    /**
     * Same as the keyed overload, except that the key is the request URL.
     */
    public static void LoginUrlACache(GetRequest getRequest, Object tag, int time, AbsCallback jsonCallback) {
        getRequest.tag(tag) //
                .cacheMode(CacheMode.FIRST_CACHE_THEN_REQUEST)
                .cacheKey(getRequest.getUrl())
                .cacheTime(time)
                .execute(jsonCallback);
    }

    /**
     * In this variant the caller chooses the mode, the key and the expiry.
     */
    public static void LoginUrlACache(GetRequest getRequest, Object tag, CacheMode cacheMode, String cacheKey, int time, AbsCallback jsonCallback) {
        getRequest.tag(tag) //
                .cacheMode(cacheMode)
                .cacheKey(cacheKey)
                .cacheTime(time)
                .execute(jsonCallback);
    }

    public static void LoginUrl(GetRequest getRequest, Object tag, String key, String value, AbsCallback jsonCallback) {
        getRequest.tag(tag) //
                .headers(key, value)
                .execute(jsonCallback);
    }

    /**
     * key and value are parallel arrays, with key[i] paired to value[i]. value must be at least as
     * long as key or the loop throws ArrayIndexOutOfBoundsException, and extra values are ignored.
     */
    public static void LoginParams(GetRequest getRequest, Object tag, String[] key, String[] value, AbsCallback jsonCallback) {
        getRequest.tag(tag);
        for (int i = 0; i < key.length; i++) {
            getRequest.params(key[i], value[i]);
        }
        getRequest.execute(jsonCallback);
    }

    public static void LoginUrlBitmap(Object tag, String url, AbsCallback jsonCallback) {
        OkGo.get(url) //
                .tag(tag)
                .execute(jsonCallback);
    }

    /**
     * Builds a POST to url with no body or parameters, with the callback typed to JSONObject.
     */
    public static void LoginJSONObject(Object tag, String url, JsonCallback<JSONObject> jsonCallback) {
        OkGo.post(url)//
                .tag(tag)
                .execute(jsonCallback);
    }

    /**
     * get中使用文件上传
     *
     * @param getRequest get请求
     * @param tag tag标示
     */
    public static void LoginFile(GetRequest getRequest, Object tag) {
        getRequest.tag(tag) //
                .execute(
                        //
                        new FileCallback("path", "name") { //文件下载时可以指定下载的文件目录和文件名
                            @Override
                            public void onSuccess(
                                    Response<File> response) {
                            }

                            @Override
                            public void uploadProgress(
                                    Progress progress) {
                                super.uploadProgress(progress);
                            }
                        });
    }

    public static void LoginParamsSin(
            GetRequest getRequest,
            Activity activity,
            String[] key,
            String[] value,
            AbsCallback absCallback) {
        // The query is signed as follows: the values are concatenated in array order, with no keys
        // and no sorting, the Unix time in seconds is appended, and the result goes to
        // MD5Util.getSign. request_time and sign are then sent as two extra parameters. Example:
        // values {"a","7"} at time 100 give "a7100". As in LoginParams, value must be at least as
        // long as key.
        getRequest.tag(activity);
        long time = System.currentTimeMillis() / 1000;
        String request_time = time + "";
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < key.length; i++) {
            getRequest.params(key[i], value[i]);
            sb.append(value[i]);
        }
        String sign = MD5Util.getSign(sb.append(request_time).toString());
        getRequest.params("request_time", request_time);
        getRequest.params("sign", sign);
        getRequest.execute(absCallback);
    }
}
