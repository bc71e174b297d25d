/*
 * Uploads local image files to an OSS bucket and returns public URLs whose bucket host is swapped
 * for another host. A lazily created singleton builds one OSS client. Its credential provider gets
 * temporary STS credentials from the app's server by sending the stored login token. putImage
 * uploads one file on the calling thread and returns a URL or an empty string. putImages starts
 * one asynchronous upload per path, storing URLs by index in resultMap and counting finished
 * uploads in putNum until every index has either succeeded or failed its single retry. Both
 * require a non-empty customer code; without one they show an error toast and open login.
 */
package com.valvira.yimei.app;

import android.content.Context;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;

import com.alibaba.sdk.android.oss.ClientException;
import com.alibaba.sdk.android.oss.OSS;
import com.alibaba.sdk.android.oss.OSSClient;
import com.alibaba.sdk.android.oss.ServiceException;
import com.alibaba.sdk.android.oss.callback.OSSCompletedCallback;
import com.alibaba.sdk.android.oss.callback.OSSProgressCallback;
import com.alibaba.sdk.android.oss.common.auth.OSSFederationCredentialProvider;
import com.alibaba.sdk.android.oss.common.auth.OSSFederationToken;
import com.alibaba.sdk.android.oss.common.utils.IOUtils;
import com.alibaba.sdk.android.oss.model.PutObjectRequest;
import com.alibaba.sdk.android.oss.model.PutObjectResult;
import com.google.gson.Gson;
import com.valvira.yimei.http.U;
import com.valvira.yimei.utils.LogUtils;
import com.valvira.yimei.utils.SPUtils;
import com.valvira.yimei.utils.SecretUtils;
import com.valvira.yimei.utils.StringUtils;
import com.valvira.yimei.utils.SystemUtil;
import com.valvira.yimei.utils.ToastUtil;

import java.net.HttpURLConnection;
import java.net.URL;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

public class OSSHelper {

    /**
     * Bucket that every object is written to and that every returned URL is presigned for.
     */
    private final String BUCKET_NAME = "cactus-pro";
    /**
     * volatile so the double-checked locking in getInstance never hands out a reference before
     * construction has finished.
     */
    private static volatile OSSHelper instance = null;

    private OSS oss;
    /**
     * Assigned only when the singleton is first created, so context arguments passed on later
     * calls are not stored; it is used only as an AppCompatActivity when redirecting to login.
     */
    private Context context;
    /**
     * Finished uploads in the current batch, counting successes plus failed retries; reset by
     * putImages and updated under the lock on this instance.
     */
    int putNum;

    /**
     * URL for each path index whose upload succeeded in the current batch; an index is absent when
     * its retry also failed.
     */
    private Map<Integer, String> resultMap = new HashMap<>();

    private OSSHelper() {
        initOSS();
    }

    /**
     * The first caller's context is the one kept for the life of the process.
     */
    public static OSSHelper getInstance(Context context) {
        if (instance == null) {
            synchronized (OSSHelper.class) {
                if (instance == null) {
                    instance = new OSSHelper();
                    instance.context = context;
                }
            }
        }

        return instance;
    }

    /**
     * The SDK calls getFederationToken whenever it needs credentials; any failure (network,
     * missing "data" object, parse error) is printed and null is returned.
     */
    private void initOSS() {
        OSSFederationCredentialProvider credentialProvider;

        credentialProvider = new OSSFederationCredentialProvider() {
            @Override
            public OSSFederationToken getFederationToken() {
                HttpURLConnection responseConnect = null;
                try {
                    URL url = new URL(U.URL_OSS);
                    responseConnect = (HttpURLConnection) url.openConnection();
                    responseConnect.setRequestProperty("token", SPUtils.getString("token", ""));
                    String response = IOUtils.readStreamAsString(responseConnect.getInputStream(), "utf-8");
                    JSONObject objs = new JSONObject(response);
                    // The server wraps the credentials in a "data" object, which Gson maps onto
                    // OSSSTSBean.
                    String bodyString = objs.getJSONObject("data").toString();
                    OSSSTSBean b = new Gson().fromJson(bodyString, OSSSTSBean.class);
                    return new OSSFederationToken(b.getAccessKeyId(), b.getAccessKeySecret(), b.getSecurityToken(), b.getExpiration());

                } catch (Exception e) {
                    e.printStackTrace();
                } finally {
                    // Disconnecting in finally releases the connection on both success and
                    // failure.
                    if (responseConnect != null) {
                        responseConnect.disconnect();
                    }
                }
                return null;
            }
        };
        // App.mContext is used because this runs inside the constructor, before the context field
        // is assigned; the endpoint comes from the system property yimei.oss, or the Hangzhou
        // endpoint when it is unset.
        oss = new OSSClient(App.mContext, System.getProperty("yimei.oss", "http://oss-cn-hangzhou.aliyuncs.com"), credentialProvider);
    }

    /**
     * putObject blocks the calling thread until the upload finishes or fails.
     */
    public String putImage(String path, String module) {
        if (!StringUtils.isNotEmpty(App.getInstance().getUserInfo().getCustomer().getUserInfo().getCustomerCode())) {
            ToastUtil.showToastError("用户信息有误，请从新登录");
            SystemUtil.toUserLogin((AppCompatActivity) context);
            return "";
        }
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
        // The suffix is the text after the last dot of the last path segment: "/sdcard/a.b.jpg"
        // gives "jpg", and a name with no dot yields the whole name.
        String[] objName1 = path.split("/");
        String[] objName2 = objName1[objName1.length - 1].split("\\.");
        String suffix = objName2[objName2.length - 1];
        String fileName = SecretUtils.encrypt("" + System.currentTimeMillis()) + "." + suffix;
        // Key layout is "app_images/ " + module / customer code / current date as yyyy-MM-dd /
        // encrypted timestamp plus suffix.
        String objKey = "app_images/ " + module + "/" + App.getInstance().getUserInfo().getCustomer().getUserInfo().getCustomerCode() +
                "/" + sdf.format(new Date()) + "/" + fileName;

        LogUtils.i("PutObject", "path ---->" + path);
        PutObjectRequest put = new PutObjectRequest(BUCKET_NAME, objKey, path);

        String image = "";
        put.setProgressCallback(new OSSProgressCallback<PutObjectRequest>() {
            @Override
            public void onProgress(PutObjectRequest request, long currentSize, long totalSize) {
                LogUtils.d("PutObject", "currentSize: " + currentSize + " totalSize: " + totalSize);
            }
        });
        try {
            oss.putObject(put);

            // The URL is built only after putObject returns; on ClientException or
            // ServiceException, image stays "".
            image = oss.presignPublicObjectURL(BUCKET_NAME, objKey);
        } catch (ClientException e) {
            e.printStackTrace();
        } catch (ServiceException e) {
            e.printStackTrace();
        }
        // An empty result stays empty after the replacement.
        return image.replace("cactus-pro.oss-cn-hangzhou.aliyuncs.com", "cdn.example");
    }

    /**
     * Starts one async upload per path. The callback gets onUploadSuccess or onUploadFailure for
     * each index, then one onUploadFinished with the URLs comma-joined in path order. The
     * synchronized keyword covers starting the batch; completions run on SDK threads and update
     * putNum and resultMap under the same lock. An empty list starts nothing and calls nothing.
     */
    public synchronized void putImages(List<String> paths, String module, ImagesUploadCallback callback) {
        if (!StringUtils.isNotEmpty(App.getInstance().getUserInfo().getCustomer().getUserInfo().getCustomerCode())) {
            ToastUtil.showToastError("用户信息有误，请从新登录");
            SystemUtil.toUserLogin((AppCompatActivity) context);
            return;
        }
        int len = paths.size();
        // Resetting here starts a fresh batch: completions compare putNum against len and read
        // resultMap by index 0..len-1.
        putNum = 0;
        resultMap.clear();

        for (int i = 0; i < len; i++) {
            // Each call only queues an asynchronous upload and returns at once, so this loop does
            // not wait for any upload.
            uploadImage(paths.get(i), module, len, i, false, callback);
        }
    }

    /**
     * isReTry marks the second and last attempt for an index; total and index travel with every
     * attempt so each completion can tell when the batch is done.
     */
    private void uploadImage(final String path, String module, final int total, final int index, final boolean isReTry, final ImagesUploadCallback callback) {
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
        String[] objName1 = path.split("/");
        String[] objName2 = objName1[objName1.length - 1].split("\\.");
        String suffix = objName2[objName2.length - 1];
        // 同一毫秒里开始的几张图片靠序号区分，否则会传到同一个对象上
        String fileName = SecretUtils.encrypt(System.currentTimeMillis() + "" + index) + "." + suffix;
        // A retry builds a new key from a new timestamp, so it writes a different object than the
        // failed attempt.
        String objKey = "app_images/ " + module + "/" + App.getInstance().getUserInfo().getCustomer().getUserInfo().getCustomerCode() + "/" + sdf.format(new Date()) + "/" + fileName;

        LogUtils.i("PutObject", "path ---->" + path);
        // 构造上传请求
        PutObjectRequest put = new PutObjectRequest(BUCKET_NAME, objKey, path);


        put.setProgressCallback(new OSSProgressCallback<PutObjectRequest>() {
            @Override
            public void onProgress(PutObjectRequest request, long currentSize, long totalSize) {
                Log.d("PutObject", "currentSize: " + currentSize + " totalSize: " + totalSize);
            }
        });

        // Completion callbacks run on SDK threads, not on the thread that called putImages.
        oss.asyncPutObject(put, new OSSCompletedCallback<PutObjectRequest, PutObjectResult>() {
            @Override
            public void onSuccess(PutObjectRequest request, PutObjectResult result) {
                // 各张图片在 SDK 的不同线程里传完，计数和结果一起更新
                synchronized (OSSHelper.this) {
                    putNum++;
                    LogUtils.i("ossLogs", "pageNum is " + putNum + "  , total = " + total + "  , ");

                    // objKey is captured from this attempt, so the URL points at the object that
                    // was just written.
                    String image = oss.presignPublicObjectURL(BUCKET_NAME, objKey).replace("cactus-pro.oss-cn-hangzhou.aliyuncs.com", "cdn.example");
                    resultMap.put(index, image);
                    callback.onUploadSuccess(index);
                    // Example: total 3, index 1 fails twice, indexes 0 and 2 succeed; the last of
                    // the three events brings putNum to 3 and joins entries 0 and 2 in index order
                    // as "u0,u2".
                    if (putNum == total) {
                        String url = "";
                        for (int i = 0; i < total; i++) {
                            if (resultMap.containsKey(i)) {
                                url += resultMap.get(i) + ",";
                            }
                        }
                        // Drops the trailing comma; url cannot be empty here because this index
                        // was just stored.
                        url = url.substring(0, url.length() - 1);
                        callback.onUploadFinished(url);
                    }
                }
            }

            @Override
            public void onFailure(PutObjectRequest request, ClientException clientExcepion, ServiceException serviceException) {
                // Request exception
                if (clientExcepion != null) {
                    // Local exception, such as a network exception
                    clientExcepion.printStackTrace();
                }
                if (serviceException != null) {
                    // Service exception
                    Log.e("ErrorCode", serviceException.getErrorCode());
                    Log.e("RequestId", serviceException.getRequestId());
                    Log.e("HostId", serviceException.getHostId());
                    Log.e("RawMessage", serviceException.getRawMessage());
                }

                // A failed retry counts as finished with no URL, so the batch can still reach
                // total.
                if (isReTry) {
                    synchronized (OSSHelper.this) {
                        putNum++;
                        if (putNum == total) {
                            String url = "";
                            for (int i = 0; i < total; i++) {
                                if (resultMap.containsKey(i)) {
                                    url += resultMap.get(i) + ",";
                                }
                            }
                            // Guard needed here because every index may have failed, leaving url
                            // empty.
                            if (url.length() > 0) {
                                url = url.substring(0, url.length() - 1);
                            }
                            callback.onUploadFinished(url);
                        }
                    }
                } else {
                    // The first failure is reported and then retried once; that same index may
                    // later report onUploadSuccess as well.
                    callback.onUploadFailure(index);
                    uploadImage(path, module, total, index, true, callback);
                }
            }
        });

    }

}
