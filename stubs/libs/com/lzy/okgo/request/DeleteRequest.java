// Stands in for OkGo 3's com.lzy.okgo.request.DeleteRequest, written here from the app's calls:
// a DELETE with the params in the query string.
package com.lzy.okgo.request;

import com.lzy.okgo.callback.AbsCallback;
import com.lzy.okgo.request.base.Request;

public class DeleteRequest<T> extends Request<T, DeleteRequest<T>> {
    public DeleteRequest(String url) {
        super(url);
    }

    @Override
    protected boolean paramsInUrl() {
        return true;
    }

    @Override
    protected void applyMethod(okhttp3.Request.Builder builder, AbsCallback<T> callback) {
        builder.delete();
    }
}
