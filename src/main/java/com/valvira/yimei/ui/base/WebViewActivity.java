/*
 * Shows one web page under the header layout. jumpToWebViewActivity packs url and title into the
 * intent, and init reads them back. init must run before initView, which uses them. initView
 * enables scripts and DOM storage and keeps link navigation inside the view. It closes the page
 * when no address was given. The back key walks the page history before leaving, and onDestroy
 * releases the view.
 */
package com.valvira.yimei.ui.base;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.valvira.yimei.R;
import com.valvira.yimei.base.BaseHeaderActivity;
import com.valvira.yimei.utils.StringUtils;
import com.valvira.yimei.view.widget.ProgressWebView;

/**
 * 通用网页页：extras "url" 为要打开的地址，"title" 显示在标题栏（为空时用网页自己的标题）。
 * 页内链接在本页打开，返回键先在网页内后退。
 */
public class WebViewActivity extends BaseHeaderActivity {
    private ProgressWebView mWebView;
    private String mUrl;
    private String mTitle;

    public static void jumpToWebViewActivity(Activity activity, String url, String title) {
        Intent intent = new Intent(activity, WebViewActivity.class);
        intent.putExtra("url", url);
        intent.putExtra("title", title);
        activity.startActivity(intent);
        // The slide-in transition is applied right after the start call, so it animates this
        // launch.
        activity.overridePendingTransition(R.anim.move_right_in_activity, R.anim.move_left_out_activity);
    }

    @Override
    public void init() {
        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            mUrl = extras.getString("url");
            mTitle = extras.getString("title");
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_header;
    }

    @Override
    public int getContentLayoutId() {
        return R.layout.activity_webview;
    }

    @Override
    protected void initView() {
        setHeaderTitle(StringUtils.emptyIf(mTitle));
        mWebView = (ProgressWebView) findViewById(R.id.webview);
        WebSettings settings = mWebView.getSettings();
        /* 设置支持JS */
        settings.setJavaScriptEnabled(true);
        settings.setDomStorageEnabled(true);
        /* 禁止文件访问 */
        settings.setAllowFileAccess(false);
        /* 页内链接在本页打开 */
        mWebView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Returning false lets this WebView load the link itself instead of handing it to
                // another app.
                return false;
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                // The page's own title replaces the header only when none was passed in and the
                // page supplies a non-empty one.
                if (TextUtils.isEmpty(mTitle) && !TextUtils.isEmpty(view.getTitle())) {
                    setHeaderTitle(view.getTitle());
                }
            }
        });
        if (TextUtils.isEmpty(mUrl)) {
            // 没有地址时无可显示，直接关闭
            finish();
            return;
        }
        mWebView.loadUrl(mUrl);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Once the history is exhausted, or the view has already been released, the default back
        // handling runs and the page closes.
        if (keyCode == KeyEvent.KEYCODE_BACK && mWebView != null && mWebView.canGoBack()) {
            mWebView.goBack();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        //清除内存
        if (mWebView != null) {
            // Child views are detached before destroy. The field is nulled so that later back-key
            // handling skips the released view.
            mWebView.removeAllViews();
            mWebView.destroy();
            mWebView = null;
        }
    }
}
