package com.valvira.yimei.start;

import android.content.Intent;
import android.webkit.WebView;

import com.lzy.okgo.model.Response;
import com.valvira.yimei.R;
import com.valvira.yimei.RobolectricTestBase;
import com.valvira.yimei.app.App;
import com.valvira.yimei.base.BaseResponse;
import com.valvira.yimei.http.HttpPost;
import com.valvira.yimei.http.U;
import com.valvira.yimei.http.callback.JsonCallback;
import com.valvira.yimei.ui.base.WebViewActivity;
import com.valvira.yimei.ui.mall.bean.ProjectListBean;
import com.valvira.yimei.ui.me.bean.CustomerBean;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.util.List;
import java.util.concurrent.atomic.AtomicReference;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The ground every job stands on: requests through HttpPost and OkGo parsed by JsonCallback; the web page screen. */
public class FoundationTest extends RobolectricTestBase {

    @Test
    public void requestComesBackParsedIntoBaseResponse() {
        AtomicReference<BaseResponse<List<ProjectListBean>>> answer = new AtomicReference<>();
        HttpPost.doGetWithoutTokenCache(App.getInstance(), U.URL_MALLS_GET_LIST, new JsonCallback<BaseResponse<List<ProjectListBean>>>() {
            @Override
            public void onSuccess(Response<BaseResponse<List<ProjectListBean>>> response) {
                answer.set(response.body());
            }
        });
        waitUntil("the answer", () -> answer.get() != null);
        assertEquals(1, answer.get().status);
        assertEquals("皮肤美容", answer.get().data.get(1).getClassName());
    }

    @Test
    public void refusedRequestReachesOnErrorWithTheServersMessage() {
        AtomicReference<String> error = new AtomicReference<>();
        HttpPost.doGetWithToken(App.getInstance(), U.URL_CUSTOMER, new JsonCallback<BaseResponse<CustomerBean>>() {
            @Override
            public void onError(Response<BaseResponse<CustomerBean>> response) {
                error.set(response.getException().getMessage());
            }
        });
        waitUntil("the refusal", () -> error.get() != null);
        assertEquals("尚未登录，请先登录~", error.get());
    }

    // L7, S1: the web page screen shows its title and loads its address
    @Test
    public void webViewActivityShowsTitleAndLoadsAddress() {
        Intent intent = new Intent(App.getInstance(), WebViewActivity.class)
                .putExtra("url", U.TPI_HEAD_WEB + "agreement.html").putExtra("title", "用户协议");
        WebViewActivity page = Robolectric.buildActivity(WebViewActivity.class, intent).setup().get();
        assertTrue(texts(page.getWindow().getDecorView()).contains("用户协议"));
        WebView web = page.findViewById(R.id.webview);
        assertEquals(U.TPI_HEAD_WEB + "agreement.html", shadowOf(web).getLastLoadedUrl());
    }
}
