/*
 * Static and instance helpers around OkGo that tag a POST, PUT, GET or DELETE request with an
 * Activity, Context or string. They add auth headers, an optional cache policy and a body (form
 * fields, JSON, string, bytes or a file), then execute the request with the caller's callback. Two
 * private signers add a timestamp and an MD5 over key-sorted parameter values: sign writes
 * request_time and sign into form parameters, and signMapToJsonObj writes time and sec into a Map
 * that becomes the JSON body. The Login methods receive a ready request, while the do methods
 * build one from a URL and read the token from SPUtils.
 */
package com.valvira.yimei.http;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;

import com.valvira.yimei.app.App;
import com.valvira.yimei.http.callback.JsonCallback;
import com.valvira.yimei.utils.MD5Util;
import com.valvira.yimei.utils.SPUtils;
import com.valvira.yimei.utils.ToastUtil;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.cache.CacheEntity;
import com.lzy.okgo.cache.CacheMode;
import com.lzy.okgo.callback.AbsCallback;
import com.lzy.okgo.callback.FileCallback;
import com.lzy.okgo.db.CacheManager;
import com.lzy.okgo.model.HttpParams;
import com.lzy.okgo.model.Progress;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.DeleteRequest;
import com.lzy.okgo.request.GetRequest;
import com.lzy.okgo.request.PostRequest;
import com.lzy.okgo.request.PutRequest;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

public class HttpPost {
    public static void LoginUrl(PostRequest postRequest, Activity activity, AbsCallback jsonCallback) {
        postRequest.tag(activity) //
                .execute(jsonCallback);
    }

    /*正常添加参数*/
    public static void LoginParams(PostRequest postRequest, Context context, AbsCallback jsonCallback) {
        // sign must run before execute, because it adds request_time and sign to the request's own
        // parameter set, which execute then sends.
        postRequest.tag(context);
        sign(postRequest.getParams());
        postRequest.execute(jsonCallback);
    }

    /*标准Map的方式*/
    public static void LoginParamsSin(PostRequest postRequest, Activity activity, AbsCallback jsonCallback) {
        postRequest.tag(activity);

        sign(postRequest.getParams());
        postRequest.execute(jsonCallback);
    }

    /*标准Map的Token方式*/
    public static void LoginParamsToken(PostRequest postRequest, Activity activity, AbsCallback jsonCallback) {
        postRequest.tag(activity);
        // Auth here comes from the user held by App and is sent as upper-case TOKEN beside a fixed
        // PLATFORMID of 1. The do helpers instead send a lower-case token header read from
        // SPUtils.
        postRequest.headers("TOKEN", App.getInstance().getUserInfo().getToken())
                .headers("PLATFORMID", "1");
        sign(postRequest.getParams());
        postRequest.execute(jsonCallback);
    }

    /*标准Map的Token方式*/
    public static void LoginParamsTokenCache(PostRequest postRequest, Context context, AbsCallback jsonCallback) {
        // The cache key is the URL plus the parameters' string form, taken before sign runs, so it
        // excludes request_time and sign. Taking it after signing would change the key every
        // second and the cache would never hit. Entries live 86,400,000 ms, which is 24 hours.
        postRequest.tag(context).cacheMode(CacheMode.FIRST_CACHE_THEN_REQUEST)
                .cacheKey(postRequest.getUrl() + postRequest.getParams())
                .cacheTime(86400000L);
        postRequest.headers("TOKEN", App.getInstance().getUserInfo().getToken())
                .headers("PLATFORMID", "1");
        sign(postRequest.getParams());
        postRequest.execute(jsonCallback);
    }

    /*标准Map的方式*/
    public static void LoginParamsToken(
            PostRequest postRequest,
            Activity activity,
            String[] key,
            File[] value,
            AbsCallback jsonCallback) {
        postRequest.tag(activity);
        postRequest.headers("TOKEN", App.getInstance().getUserInfo().getToken())
                .headers("PLATFORMID", "1");
        sign(postRequest.getParams());
        // isMultipart(true) forces a multipart/form-data body even when no file parameter is
        // present.
        postRequest
                .isMultipart(true);
        postRequest.execute(jsonCallback);
    }

    /**
     * 解决标准表单的头信息
     */
    public static void LoginHeadersUrl(PostRequest postRequest, Activity activity, String key, String value, AbsCallback jsonCallback) {
        // Only one extra header is set here, and no signature is added.
        postRequest.tag(activity) //
                .headers(key, value) //
                .execute(jsonCallback);
    }

    public static void LoginUrlBitmap(Activity activity, String url, AbsCallback jsonCallback) {
        OkGo.post(url) //
                .tag(activity)
                .execute(jsonCallback);
    }

    /**
     * The cache key is the bare URL, so all posts to the same URL read and write one entry
     * whatever their body.
     */
    public static void LoginUrlACache(PostRequest postRequest, Activity activity, AbsCallback jsonCallback) {
        postRequest.tag(activity) //
                .cacheMode(CacheMode.FIRST_CACHE_THEN_REQUEST)
                .cacheKey(postRequest.getUrl())
                .cacheTime(86400000L).execute(jsonCallback);
    }

    public static void LoginUrlACacheOn(PostRequest postRequest, Activity activity, String cacheKey, AbsCallback jsonCallback) {
        postRequest.tag(activity) //
                .cacheMode(CacheMode.FIRST_CACHE_THEN_REQUEST)
                .cacheKey(cacheKey)
                .execute(jsonCallback);
    }

    public static void LoginUrlACache(PostRequest postRequest, Activity activity, String cacheKey, int time, AbsCallback jsonCallback) {
        postRequest.tag(activity) //
                .cacheMode(CacheMode.FIRST_CACHE_THEN_REQUEST)
                .cacheKey(cacheKey)
                .cacheTime(time)
                .execute(jsonCallback);
    }

    /**
     * In this variant the caller chooses the mode, the key and the expiry.
     */
    public static void LoginUrlACache(PostRequest postRequest, Activity activity, CacheMode cacheMode, String cacheKey, int time, AbsCallback jsonCallback) {
        postRequest.tag(activity) //
                .cacheMode(cacheMode)
                .cacheKey(cacheKey)
                .cacheTime(time)
                .execute(jsonCallback);
    }

    public static void LoginJSONObject(Activity activity, String url, JsonCallback<JSONObject> jsonCallback) {
        OkGo.post(url)//
                .tag(activity)
                .execute(jsonCallback);
    }

    /**
     * The HashMap becomes a JSONObject with the same keys and values, which is sent as the JSON
     * request body instead of form fields.
     */
    public static void LoginUpJSONObject(PostRequest postRequest, Activity activity, HashMap params, AbsCallback jsonCallback) {
        postRequest.tag(activity);
        postRequest.upJson(new JSONObject(params))
                .execute(jsonCallback);
    }

    public static void LoginUpJSONObject(PostRequest postRequest, Activity activity, JSONObject params, AbsCallback jsonCallback) {
        postRequest.tag(activity);
        postRequest.upJson(params)
                .execute(jsonCallback);
    }

    public static void LoginUpJsonString(PostRequest postRequest, Activity activity, String params, AbsCallback jsonCallback) {
        postRequest.tag(activity);
        postRequest.upJson(params)
                .execute(jsonCallback);
    }

    public static void LoginHeaderUpJSONObject(PostRequest postRequest, Activity activity,
                                               String headerKey, String headerVal, JSONObject params, AbsCallback jsonCallback) {
        postRequest.tag(activity)
                .headers(headerKey, headerVal);
        postRequest.upJson(params)
                .execute(jsonCallback);
    }

    /**
     * 创建上传的json
     */
    public static void LoginUpString(PostRequest postRequest, Activity activity, String params, AbsCallback jsonCallback) {
        postRequest.tag(activity);
        postRequest.upString(params)
                .execute(jsonCallback);
    }

    /**
     * 创建上传的json加上头信息
     */
    public static void LoginHeaderUpString(PostRequest postRequest, Activity activity,
                                           String headerKey, String headerVal, String params, AbsCallback jsonCallback) {
        postRequest.tag(activity)
                .headers(headerKey, headerVal);
        postRequest.upString(params)
                .execute(jsonCallback);
    }

    public static void LoginHeaderUpBytes(PostRequest postRequest, Activity activity, String
            headerKey, String headerVal, byte[] params, AbsCallback jsonCallback) {
        postRequest.tag(activity)
                .headers(headerKey, headerVal);
        postRequest.upBytes(params)
                .execute(jsonCallback);
    }

    /**
     * 直接传入字节流
     */
    public static void LoginHeaderUpBytes(PostRequest postRequest, Activity activity, byte[] params, AbsCallback jsonCallback) {
        postRequest.tag(activity);
        postRequest.upBytes(params)
                .execute(jsonCallback);
    }

    /**
     * 直接传入文件对象
     */
    public static void LoginHeaderUpFile(PostRequest postRequest, Activity activity,
                                         String path, AbsCallback jsonCallback) {
        // A null path shows an error toast and returns without sending, so jsonCallback never
        // fires in that case.
        if (path == null) {
            ToastUtil.showToastError("请先选择文件！");
        } else {
            postRequest.tag(activity);
            postRequest.upFile(new File(path))
                    .execute(jsonCallback);
        }
    }

    /**
     * 直接传入文件对象
     */
    public static void LoginHeaderUpFile(PostRequest postRequest, Activity activity,
                                         String headerKey, String headerVal, String path, AbsCallback jsonCallback) {
        // Same null check as the overload above; otherwise one header is added before the file
        // becomes the body.
        if (path == null) {
            ToastUtil.showToastError("请先选择文件！");
        } else {
            postRequest.tag(activity)
                    .headers(headerKey, headerVal);
            postRequest.upFile(new File(path))
                    .execute(jsonCallback);
        }
    }

    /**
     * 表单上传
     */
    public static void formUpload(PostRequest postRequest, Activity activity, String headerKey, String headerVal, String[] key, String[] value, AbsCallback jsonCallback) {
        // Each key[i] becomes a multipart file field whose File is built from the path in
        // value[i]. value must be at least as long as key.
        postRequest.tag(activity)
                .headers(headerKey, headerVal);
        for (int i = 0; i < key.length; i++)
            postRequest.params(key[i], new File(value[i]));
        postRequest.execute(jsonCallback);
    }

    public static void formUpload(PostRequest postRequest, Activity activity, String headerKey, String headerVal, ArrayList<String> files, AbsCallback jsonCallback) {
        // Each path becomes one File, in list order. A null or empty list still reaches
        // addFileParams as an empty list, so the request is sent with no files under the field
        // name file.
        ArrayList<File> params = new ArrayList<>();
        if (files != null && files.size() > 0) {
            for (int i = 0; i < files.size(); i++) {
                File file = new File(files.get(i));
                params.add(file);
            }
        }
        postRequest.tag(activity)
                .headers(headerKey, headerVal);
        postRequest.addFileParams("file", params);
        postRequest.execute(jsonCallback);
    }


    /**
     * post中使用文件上传
     *
     * @param postRequest post请求
     * @param activity activity标示
     */
    public static void LoginFile(PostRequest postRequest, Activity activity) {
        postRequest.tag(activity) //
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


    /**
     * 清除请求
     */
    public static void cancelTag(Object activity) {
        // Cancels every pending OkGo request whose tag matches the given object, so callers pass
        // the same Activity, Context or string they used as the tag.
        OkGo.getInstance().cancelTag(activity);
    }

    /**
     * 获取所有的key
     */
    public void getAll(Activity activity) {
        // Reads every stored cache entry and shows the entries numbered from 1 in a dialog, each
        // one through its toString. As an instance method, it needs an HttpPost object.
        List<CacheEntity<?>> list = CacheManager.getInstance().getAll();
        StringBuilder sb = new StringBuilder();
        sb.append("共" + list.size() + "条缓存：");
        sb.append("\n\n");
        for (int i = 0; i < list.size(); i++) {
            CacheEntity<?> entity = list.get(i);
            sb.append("第" + (i + 1) + "条缓存：");
            sb.append("\n");
            sb.append(entity);
            sb.append("\n\n");
        }
        new AlertDialog.Builder(activity).setTitle("所有缓存显示").setMessage(sb.toString()).show();
    }

    /**
     * 请缓存的信息
     */
    public void clear(Activity activity) {
        // remove is CacheManager's result for whether the clear succeeded, and the dialog shows it
        // as is.
        boolean remove = CacheManager.getInstance().clear();
        new AlertDialog.Builder(activity).setTitle("清除缓存").setMessage("是否清除成功：" + remove).show();
    }

    /**
     * 进行签名拼和拼接
     */
    private static void sign(HttpParams params) {
        // request_time is put before the values are collected, so it is part of the signed string.
        // Only the first value of each form key is used, and file parameters, which HttpParams
        // keeps apart from urlParamsMap, are not signed.
        long time = System.currentTimeMillis() / 1000;
        String request_time = time + "";
        params.put("request_time", request_time);
        Map<String, String> map = new HashMap<>();
        List<String> list = new ArrayList<>();
        for (Map.Entry<String, List<String>> entry : params.urlParamsMap.entrySet()) {
            map.put(entry.getKey(), entry.getValue().get(0));
            list.add(entry.getKey());
        }
        // Keys are sorted ignoring case, and only their values are concatenated, without the keys.
        // Example: a=x, B=y and request_time=100 sort to a, B, request_time and give "xy100",
        // whose MD5 becomes the sign parameter.
        Collections.sort(list, String.CASE_INSENSITIVE_ORDER);
        StringBuilder sb = new StringBuilder();
        for (String key : list) {
            sb.append(map.get(key));
        }
        String md5 = MD5Util.getMD5(sb.toString());
        params.put("sign", md5);
    }

    /**
     * 普通的post请求，请求成功之后返回内容
     */
    public static <F> void doPostWithoutToken(
            Context context, String url, Map<String, String> params, AbsCallback<F> callback) {
        // signMapToJsonObj changes the caller's map in place, adding time and sec, before the
        // whole map is sent as a JSON body with no token header.
        JSONObject jsonObject = signMapToJsonObj(params);
        PostRequest<F> request = OkGo.<F>post(url).tag(context);
        request.upJson(jsonObject)
                .execute(callback);
    }


    /**
     * 普通的post请求，请求成功之后带有token信息
     */
    public static <F> void doPostWithToken(Context context, String url,
                                           Map<String, String> params,
                                           AbsCallback<F> callback) {
        JSONObject jsonParams = signMapToJsonObj(params);
        // When no token is stored, the empty-string default is used and the token header is still
        // sent with that value.
        String token = SPUtils.getString("token", "");
        PostRequest<F> request = OkGo.<F>post(url).tag(context).headers("token", token);
        request.upJson(jsonParams).execute(callback);
    }

    /**
     * 上传参数格式为JsonObject的post请求，请求头带有token信息
     */
    public static <F> void doPostWithToken(Context context, String url, JSONObject jsonParams,
                                           AbsCallback<F> callback) {
        // This overload and the List, JSONArray and String ones send the body exactly as given,
        // without the time and sec signature that the Map overload adds.
        String token = SPUtils.getString("token", "");
        PostRequest<F> request = OkGo.<F>post(url).tag(context).headers("token", token);
        request.upJson(jsonParams).execute(callback);
    }

    /**
     * 上传参数格式为JsonArray的post请求，请求头带有token信息
     */
    public static <F> void doPostWithToken(
            Context context, String url, List<Map<String, String>> jsonParams, AbsCallback<F> callback) {
        // The JSONArray built from the list holds one JSON object per map, in list order.
        JSONArray jsonArray = new JSONArray(jsonParams);
        String token = SPUtils.getString("token", "");
        PostRequest<F> request = OkGo.<F>post(url).tag(context).headers("token", token);
        request.upJson(jsonArray).execute(callback);
    }


    /**
     * 上传参数格式为Map的post请求，请求头带有token信息，传输参数无需签名
     */
    public static <F> void doPostWithTokenNoSign(
            Context context, String url, Map<String, Object> jsonParams, AbsCallback<F> callback) {
        // Object values are allowed here because no signature string is built, and JSONObject
        // converts them itself.
        JSONObject jsonObject = new JSONObject(jsonParams);
        String token = SPUtils.getString("token", "");
        PostRequest<F> request = OkGo.<F>post(url).tag(context).headers("token", token);
        request.upJson(jsonObject).execute(callback);
    }

    /**
     * 上传参数格式为JsonArray的post请求，请求头带有token信息
     */
    public static <F> void doPostWithToken(
            Context context, String url, JSONArray jsonParams, AbsCallback<F> callback) {
        String token = SPUtils.getString("token", "");
        PostRequest<F> request = OkGo.<F>post(url).tag(context).headers("token", token);
        request.upJson(jsonParams).execute(callback);
    }

    /**
     * 上传参数为String的post请求，请求头带有token信息
     */
    public static <F> void doPostWithToken(
            Context context, String url, String jsonParam, AbsCallback<F> callback) {
        String token = SPUtils.getString("token", "");
        PostRequest<F> request = OkGo.<F>post(url).tag(context).headers("token", token);
        request.upJson(jsonParam).execute(callback);
    }

    /**
     * Raw-typed counterpart of the String overload of doPostWithToken.
     */
    public static void doPostStringToken(
            Context context, String url, String jsonParam, AbsCallback callback) {
        String token = SPUtils.getString("token", "");
        PostRequest request = OkGo.post(url).tag(context).headers("token", token);
        request.upJson(jsonParam).execute(callback);
    }

    /**
     * 普通的get请求,表单或者url上面需自己拼接
     */
    public static <F> void doGetWithToken(
            Context context, String url, AbsCallback<F> callback) {
        // Nothing is added to the URL, so any query must already be part of url, and the result is
        // not cached.
        String token = SPUtils.getString("token", "");
        GetRequest<F> request = OkGo.<F>get(url).tag(context).headers("token", token);
        request.execute(callback);
    }

    /**
     * 表单提交，请求头带token
     * 修改增加<F> 可针对不同数据类型，采用不同的解析对象来解析数据结果
     */
    public static <F> void doGetWithToken(Context context, String url,
                                          Map<String, String> params,
                                          AbsCallback<F> callback) {
        String token = SPUtils.getString("token", "");
        // params are sent as query parameters without a signature.
        GetRequest<F> request = OkGo.<F>get(url).tag(context).headers("token", token).params(params);
        request.execute(callback);
    }

    public static <F> void doGetWithTokenCache(Context context, String url, AbsCallback<F> callback) {
        String token = SPUtils.getString("token", "");
        // The cache key is "Get" plus the URL. It is shared with doGetWithoutTokenCache and
        // doGetWithTokenCacheNo for the same url, so all three read and write one entry. The token
        // is not part of the key.
        OkGo.<F>get(url).tag(context).headers("token", token).cacheMode(CacheMode.FIRST_CACHE_THEN_REQUEST).cacheKey("Get" + url).execute(callback);
    }

    public static <F> void doGetWithoutTokenCache(Context context, String url, AbsCallback<F> callback) {
        OkGo.<F>get(url).tag(context).cacheMode(CacheMode.FIRST_CACHE_THEN_REQUEST).cacheKey("Get" + url).execute(callback);
    }

    public static <F> void doGetWithoutTokenCache(Context context, String url, Map<String, String> params, AbsCallback<F> callback) {
        // The key appends the map's toString. For url "/a" and params {id=1} it is "Get/a{id=1}",
        // so each distinct parameter set gets its own entry.
        OkGo.<F>get(url)
                .tag(context)
                .params(params).cacheMode(CacheMode.FIRST_CACHE_THEN_REQUEST).cacheKey("Get" + url + params).execute(callback);
    }

    public static <F> void doGetWithTokenCacheNo(Context context, String url, AbsCallback<F> callback) {
        String token = SPUtils.getString("token", "");
        // Serves the cached copy without a request while it is younger than 259,200,000 ms (72
        // hours), and fetches only when no valid entry exists.
        OkGo.<F>get(url).tag(context).headers("token", token).cacheMode(CacheMode.IF_NONE_CACHE_REQUEST).cacheTime(259200000L).cacheKey("Get" + url).execute(callback);
    }

    public static <F> void doGetWithTokenTagCacheNo(
            Context context, String tag, String url, AbsCallback<F> callback) {
        String token = SPUtils.getString("token", "");
        // The request is tagged with the tag string rather than the context, so cancelTag must be
        // given that string to cancel it.
        OkGo.<F>get(url).tag(tag).headers("token", token).execute(callback);
    }

    public static <F> void doGetWithTokenTagCacheNo(Context context, String tag, String url,
                                                    Map<String, String> params,
                                                    AbsCallback<F> callback) {
        String token = SPUtils.getString("token", "");
        OkGo.<F>get(url).tag(tag).headers("token", token).params(params).execute(callback);
    }


    public static <F> void doGetWithTokenCache(Context context, String url,
                                               Map<String, String> params,
                                               AbsCallback<F> callback) {
        String token = SPUtils.getString("token", "");
        OkGo.<F>get(url).tag(context).headers("token", token).params(params).cacheMode(CacheMode.FIRST_CACHE_THEN_REQUEST).cacheKey("Get" + url + params).execute(callback);
    }

    public static <F> void doPutWithToken(Context context, String url,
                                          Map<String, String> params,
                                          AbsCallback<F> callback) {
        // Sends the same signed JSON body as the Map overload of doPostWithToken, but with PUT,
        // and the caller's map gains time and sec.
        JSONObject jsonParams = signMapToJsonObj(params);
        String token = SPUtils.getString("token", "");
        PutRequest<F> request = OkGo.<F>put(url).tag(context).headers("token", token);
        request.upJson(jsonParams).execute(callback);
    }

    public static <F> void doPutWithToken(Context context, String url,
                                          AbsCallback<F> callback) {
        String token = SPUtils.getString("token", "");
        PutRequest<F> request = OkGo.<F>put(url).tag(context).headers("token", token);
        request.execute(callback);
    }

    public static <F> void doDeleteWithToken(Context context, String url,
                                             Map<String, String> params,
                                             AbsCallback<F> callback) {
        String token = SPUtils.getString("token", "");
        // Delete parameters are passed through params without a signature.
        DeleteRequest<F> request = OkGo.<F>delete(url).tag(context).headers("token", token)
                .params(params);
        request.execute(callback);
    }

    public static <F> void doDeleteWithToken(Context context, String url,
                                             AbsCallback<F> callback) {
        String token = SPUtils.getString("token", "");
        DeleteRequest<F> request = OkGo.<F>delete(url).tag(context).headers("token", token);
        request.execute(callback);
    }


    private static JSONObject signMapToJsonObj(Map<String, String> params) {
        // The caller's map is edited in place. On return it holds a fresh time in Unix seconds and
        // a new sec, and any null value is appended to the signed string as the text null.
        long time = System.currentTimeMillis() / 1000;
        String request_time = time + "";
        // 同一个 map 再次提交时（如第三方登录的参数转给绑定手机页），先去掉上次的签名
        params.remove("sec");
        params.put("time", request_time);
        List<String> list = new ArrayList<>();
        for (Map.Entry<String, String> entry : params.entrySet()) {
            list.add(entry.getKey());
        }
        // Example: {name=a, Age=3} with time 100 sorts to Age, name, time and hashes "3a100". The
        // hash is stored as sec, and then the whole map, sec included, becomes the JSON body.
        Collections.sort(list, String.CASE_INSENSITIVE_ORDER);
        StringBuilder sb = new StringBuilder();
        for (String key : list) {
            sb.append(params.get(key));
        }
        String md5 = MD5Util.getMD5(sb.toString());
        params.put("sec", md5);
        list.clear();
        JSONObject jsonParams = new JSONObject(params);
        return jsonParams;
    }

}
