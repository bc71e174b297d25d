// Stands in for OkGo 3's com.lzy.okgo.callback.AbsCallback, written here from the app's calls and
// overrides (onStart, onSuccess, onError, onFinish, uploadProgress, and the app's JsonCallback,
// which implements convertResponse).
//
// Order for one execute(): onStart (on the calling thread when that is the main thread, else posted),
// then convertResponse on a background thread, then on the main thread onSuccess (2xx and
// convertResponse returned) or onError (transport failure, non-2xx status, or convertResponse threw),
// then onFinish. uploadProgress is never called (no progress is reported). A call cancelled through
// OkGo.cancelTag gets no further callbacks.
package com.lzy.okgo.callback;

import android.util.Log;

import com.lzy.okgo.model.Progress;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.base.Request;

public abstract class AbsCallback<T> {

    /** Main thread, before the request is sent. */
    public void onStart(Request<T, ? extends Request> request) {
    }

    /** Main thread: the network (or, for IF_NONE_CACHE_REQUEST, the cached) answer converted. */
    public void onSuccess(Response<T> response) {
    }

    /** Main thread: failure; response.getException() says why. */
    public void onError(Response<T> response) {
        Throwable e = response.getException();
        if (e != null) Log.w("OkGo", "request failed", e);
    }

    /** Main thread, last callback of a request. */
    public void onFinish() {
    }

    /** Overridden by the app; this stand-in reports no upload progress. */
    public void uploadProgress(Progress progress) {
    }

    /** Background thread: turns the raw answer into T. The response is closed afterwards. */
    public abstract T convertResponse(okhttp3.Response response) throws Throwable;
}
