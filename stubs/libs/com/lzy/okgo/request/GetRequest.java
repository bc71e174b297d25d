// Stands in for OkGo 3's com.lzy.okgo.request.GetRequest, written here from the app's calls:
// a GET with the params in the query string.
package com.lzy.okgo.request;

import com.lzy.okgo.callback.AbsCallback;
import com.lzy.okgo.request.base.Request;

public class GetRequest<T> extends Request<T, GetRequest<T>> {
    public GetRequest(String url) {
        super(url);
    }

    @Override
    protected boolean paramsInUrl() {
        return true;
    }

    @Override
    protected void applyMethod(okhttp3.Request.Builder builder, AbsCallback<T> callback) {
        builder.get();
    }
}
