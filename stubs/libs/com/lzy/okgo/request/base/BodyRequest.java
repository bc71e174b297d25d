// Stands in for OkGo 3's body requests (com.lzy.okgo.request.base.BodyRequest), written here from the
// app's calls on PostRequest/PutRequest: upJson(JSONObject|JSONArray|String), upString, upBytes,
// upFile, isMultipart, params(String, File), addFileParams(String, List<File>).
// Body: the upXxx content when one is set (the params then go in the query string); else a multipart
// body when isMultipart(true) or files were added; else a form body of the params.
package com.lzy.okgo.request.base;

import com.lzy.okgo.callback.AbsCallback;

import org.json.JSONArray;
import org.json.JSONObject;

import java.io.File;
import java.net.URLConnection;
import java.util.List;
import java.util.Map;

import okhttp3.FormBody;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

@SuppressWarnings({"unchecked", "rawtypes"})
public abstract class BodyRequest<T, R extends BodyRequest> extends Request<T, R> {
    private static final MediaType MEDIA_TYPE_JSON = MediaType.parse("application/json;charset=utf-8");
    private static final MediaType MEDIA_TYPE_PLAIN = MediaType.parse("text/plain;charset=utf-8");
    private static final MediaType MEDIA_TYPE_STREAM = MediaType.parse("application/octet-stream");

    protected RequestBody content;
    protected boolean isMultipart = false;

    public BodyRequest(String url) {
        super(url);
    }

    public R upJson(String json) {
        content = RequestBody.create(MEDIA_TYPE_JSON, json);
        return (R) this;
    }

    public R upJson(JSONObject jsonObject) {
        return upJson(jsonObject.toString());
    }

    public R upJson(JSONArray jsonArray) {
        return upJson(jsonArray.toString());
    }

    public R upString(String string) {
        content = RequestBody.create(MEDIA_TYPE_PLAIN, string);
        return (R) this;
    }

    public R upBytes(byte[] bytes) {
        content = RequestBody.create(MEDIA_TYPE_STREAM, bytes);
        return (R) this;
    }

    public R upFile(File file) {
        content = RequestBody.create(guessType(file), file);
        return (R) this;
    }

    public R isMultipart(boolean isMultipart) {
        this.isMultipart = isMultipart;
        return (R) this;
    }

    public R params(String key, File file) {
        params.put(key, file);
        return (R) this;
    }

    public R addFileParams(String key, List<File> files) {
        params.putFileParams(key, files);
        return (R) this;
    }

    @Override
    protected boolean paramsInUrl() {
        // Here the params always go to the query string once an upXxx body is set. OkGo does that
        // only after isSpliceUrl(true), and otherwise leaves them out.
        return content != null;
    }

    protected RequestBody buildBody() {
        if (content != null) return content;
        boolean hasFiles = false;
        for (List<File> files : params.fileParamsMap.values()) {
            if (!files.isEmpty()) hasFiles = true;
        }
        boolean hasParams = !params.urlParamsMap.isEmpty();
        if ((isMultipart && hasParams) || hasFiles) {
            MultipartBody.Builder builder = new MultipartBody.Builder().setType(MultipartBody.FORM);
            for (Map.Entry<String, List<String>> entry : params.urlParamsMap.entrySet()) {
                for (String value : entry.getValue()) {
                    builder.addFormDataPart(entry.getKey(), value == null ? "" : value);
                }
            }
            for (Map.Entry<String, List<File>> entry : params.fileParamsMap.entrySet()) {
                for (File file : entry.getValue()) {
                    builder.addFormDataPart(entry.getKey(), file.getName(), RequestBody.create(guessType(file), file));
                }
            }
            return builder.build();
        }
        FormBody.Builder form = new FormBody.Builder();
        for (Map.Entry<String, List<String>> entry : params.urlParamsMap.entrySet()) {
            for (String value : entry.getValue()) {
                form.add(entry.getKey(), value == null ? "" : value);
            }
        }
        return form.build();
    }

    protected abstract String method();

    @Override
    protected void applyMethod(okhttp3.Request.Builder builder, final AbsCallback<T> callback) {
        // The callback goes unused because the body is not wrapped. OkGo wraps it in a progress
        // body that drives uploadProgress.
        builder.method(method(), buildBody());
    }

    private static MediaType guessType(File file) {
        String type = URLConnection.guessContentTypeFromName(file.getName());
        MediaType mediaType = type == null ? null : MediaType.parse(type);
        return mediaType == null ? MEDIA_TYPE_STREAM : mediaType;
    }
}
