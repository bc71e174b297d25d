// Stands in for OkGo 3's com.lzy.okgo.callback.StringCallback, written here from the app's calls:
// the answer body as a String (charset from Content-Type, else UTF-8).
package com.lzy.okgo.callback;

import okhttp3.ResponseBody;

public abstract class StringCallback extends AbsCallback<String> {
    @Override
    public String convertResponse(okhttp3.Response response) throws Throwable {
        ResponseBody body = response.body();
        return body == null ? null : body.string();
    }
}
