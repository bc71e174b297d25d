/*
 * OkGo callback that turns a response body into a typed object and applies the server's status
 * rule. convertResponse reads the body and parses it with the type found by getType. For the three
 * response wrappers it passes status 1 through and throws for any other status; OkGo then routes
 * the thrown exception to onError. A 401 also triggers onTokenInvalid, which clears the login and
 * opens the login screen.
 */
package com.valvira.yimei.http.callback;

import com.google.gson.Gson;
import com.valvira.yimei.R;
import com.valvira.yimei.app.App;
import com.valvira.yimei.base.BaseListResponse;
import com.valvira.yimei.base.BaseResponse;
import com.valvira.yimei.base.SimpleResponse;
import com.valvira.yimei.utils.StringUtils;
import com.valvira.yimei.utils.SystemUtil;
import com.valvira.yimei.utils.ToastUtil;
import com.valvira.yimei.utils.UiUtils;
import com.lzy.okgo.callback.AbsCallback;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.utils.HttpUtils;

import java.io.IOException;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

import okhttp3.ResponseBody;

/**
 * 把返回的 json 用 Gson 解析成类型参数 T，用法 new JsonCallback&lt;BaseResponse&lt;X&gt;&gt;() {...}：
 * T 取自匿名子类的泛型父类，所以必须写成匿名子类并带上类型参数。
 * <p>
 * T 为 BaseResponse / BaseListResponse / SimpleResponse 时检查 status：只有 1 交给 onSuccess；
 * 其余状态按失败交给 onError，异常信息即服务器的 msg（为空时用 R.string.httpDataError）。
 * status 401（登录失效）时，若本地原本是登录状态，先清除登录信息并打开登录页。
 * 默认的 onError 用吐司显示失败原因；子类覆盖 onError 且不调 super 时自己处理提示。
 */
public abstract class JsonCallback<T> extends AbsCallback<T> {

    /**
     * 服务器返回的“未登录 / 登录失效”状态
     */
    public static final int STATUS_NOT_LOGGED_IN = 401;

    private static final Gson gson = new Gson();

    @Override
    public T convertResponse(okhttp3.Response response) throws Throwable {
        ResponseBody body = response.body();
        if (body == null) {
            throw new IllegalStateException(UiUtils.getString(R.string.httpDataError));
        }
        // string() consumes the body, so it is read only this once.
        String json = body.string();
        T data;
        try {
            data = gson.fromJson(json, getType());
        } catch (Exception e) {
            throw new IllegalStateException(UiUtils.getString(R.string.httpDataError), e);
        }
        // An empty body parses to null, which is reported as a data error rather than handed to
        // onSuccess.
        if (data == null) {
            throw new IllegalStateException(UiUtils.getString(R.string.httpDataError));
        }

        int status;
        String msg;
        if (data instanceof BaseResponse) {
            status = ((BaseResponse) data).status;
            msg = ((BaseResponse) data).msg;
        } else if (data instanceof BaseListResponse) {
            status = ((BaseListResponse) data).status;
            msg = ((BaseListResponse) data).msg;
        } else if (data instanceof SimpleResponse) {
            status = ((SimpleResponse) data).status;
            msg = ((SimpleResponse) data).msg;
        } else {
            // Types other than the three wrappers carry no status and are returned as parsed.
            return data;
        }
        if (status == 1) {
            return data;
        }
        if (status == STATUS_NOT_LOGGED_IN) {
            onTokenInvalid();
        }
        // Example: {"status":401,"msg":""} posts onTokenInvalid, then throws with the
        // R.string.httpDataError text because msg is empty.
        throw new IllegalStateException(StringUtils.firstNotEmpty(msg, UiUtils.getString(R.string.httpDataError)));
    }

    /**
     * T：匿名子类泛型父类的类型参数
     */
    private Type getType() {
        Type superType = getClass().getGenericSuperclass();
        if (!(superType instanceof ParameterizedType)) {
            throw new IllegalStateException("JsonCallback needs a type argument: new JsonCallback<X>() {}");
        }
        // Index 0 because JsonCallback has one type parameter. Only the direct generic superclass
        // is read, so the type argument must be given where JsonCallback itself is extended.
        return ((ParameterizedType) superType).getActualTypeArguments()[0];
    }

    /**
     * 登录失效：本地原本已登录时清除登录信息并打开登录页（主线程）
     */
    private void onTokenInvalid() {
        HttpUtils.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // Once the first 401 has cleared the token, getIsLogin turns false, so later
                // requests that fail the same way do not open the login screen again.
                if (App.getInstance().getIsLogin()) {
                    App.getInstance().setUserInfo(null);
                    SystemUtil.toUserLogin(App.getInstance());
                }
            }
        });
    }

    @Override
    public void onError(Response<T> response) {
        super.onError(response);
        Throwable e = response.getException();
        // IOException covers failed connections and timeouts; a null exception shows no toast.
        if (e instanceof IOException) {
            ToastUtil.showToastError("网络连接失败，请稍后重试");
        } else if (e != null) {
            ToastUtil.showToastError(StringUtils.firstNotEmpty(e.getMessage(), UiUtils.getString(R.string.httpDataError)));
        }
    }
}
