/*
 * Shows a web page in a WebView and lets that page's script read the user's token and open a share
 * sheet for an invitation link. Callers launch it through start, which puts the url and title
 * extras that init reads. initView then builds the invitation link, configures the WebView,
 * registers the script bridge and loads the url. Every link the page follows is loaded back into
 * the same WebView, and each page start records its URL in mPageUrl, which the bridge checks
 * before handing out the token. The share sheet reuses one web-link object across the platform
 * items and changes only its title per item.
 */
package com.valvira.yimei.ui.me;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.MenuItem;
import android.webkit.JavascriptInterface;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import butterknife.BindView;

import com.valvira.yimei.R;
import com.valvira.yimei.app.App;
import com.valvira.yimei.base.BaseHeaderActivity;
import com.valvira.yimei.http.U;
import com.valvira.yimei.utils.SystemUtil;
import com.valvira.yimei.view.widget.ActionShareDialog;
import com.valvira.yimei.view.widget.ProgressWebView;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

public class ShareFriendWebActivity extends BaseHeaderActivity {
    @BindView(R.id.webview)
    public ProgressWebView mWebView;

    private Intent   mIntent;
    private Bundle   mExtras;
    private String   mUrl;
    private String   mTitle;
    /**
     * True from onPageStarted until onPageFinished, and set back to false by a back press.
     */
    private boolean  isLoading = false;
    /**
     * URL of the page now loading or shown. The WebView client writes it on page start, and the
     * script bridge reads it on a different thread; volatile makes each bridge call see the latest
     * write.
     */
    private volatile String mPageUrl;
    /**
     * Invitation link shared to the social platforms. It is built once in initView, and each
     * platform item retitles it before sharing.
     */
    private  UMWeb web;

    /**
     * Tells whether the current page is on the same host as the launch url, ignoring letter case,
     * so hosts that differ only in case match. mPageUrl is read once into a local so the null
     * check and the host compare use the same value even if a page start replaces it meanwhile. It
     * returns false before any page has started, when no launch url is set, or when the launch url
     * has no host.
     */
    private boolean isOwnPage() {
        String page = mPageUrl;
        if (page == null || mUrl == null) {
            return false;
        }
        String host = Uri.parse(mUrl).getHost();
        return host != null && host.equalsIgnoreCase(Uri.parse(page).getHost());
    }

    @Override
    public void init() {
        // Reads the extras written by start. The activity finishes when the extras or the url are
        // missing, or when reading them throws. The title is optional and may stay null.
        try {
            mIntent = getIntent();
            mExtras = mIntent.getExtras();
            if (mExtras == null) {
                finish();
                return;
            }
            mUrl = mExtras.getString("url");
            if (TextUtils.isEmpty(mUrl)) {
                finish();
                return;
            }
            mTitle = mExtras.getString("title");
        }catch (Exception e){
            e.printStackTrace();
            finish();
        }

    }


    /**
     * Callback passed to every platform share. All four methods are empty, so the start, success,
     * error and cancel of a share are not acted on here.
     */
    private UMShareListener shareListener = new UMShareListener() {
        @Override
        public void onStart(SHARE_MEDIA platform) {

        }

        @Override
        public void onResult(SHARE_MEDIA platform) {

        }

        @Override
        public void onError(SHARE_MEDIA platform, Throwable t) {

        }

        @Override
        public void onCancel(SHARE_MEDIA platform) {

        }
    };

    @Override
    public void initView() {
        try {
            // Invitation link made of the register address, the customer code as InviteCode, and
            // the nickname URL-encoded as UTF-8 so that spaces, ampersands or Chinese characters
            // cannot break the query string. For example, a nickname "A B" is sent as "A+B".
            web = new UMWeb(U.mUrlRegister + "?InviteCode=" + App.getInstance().getUserInfo().getCustomer().getUserInfo().getCustomerCode()+"&Nickname="+ URLEncoder.encode(App.getInstance().getUserInfo().getCustomer().getUserInfo().getCustomerNickName(),"utf-8"));
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        web.setTitle("微微汇美");//标题
        web.setThumb(new UMImage(this, R.mipmap.logo_icon));  //缩略图
        web.setDescription("我正在使用一款很棒的美容整形APP，整形优惠多哒，整形安全感满哒，推荐福利美哒。你下载看看吧~");//描述

        // These settings are applied before loadUrl so the first page already runs with them.
        // JavaScript must be on for the page to reach the share bridge.
        WebSettings settings = mWebView.getSettings();
        /* 设置渲染优先级 */
        settings.setRenderPriority(WebSettings.RenderPriority.HIGH);
        /* 设置支持多窗口打开 */
        settings.setSupportMultipleWindows(true);
        /* 设置支持JS */
        settings.setJavaScriptEnabled(true);
        /* 设置不支持密码存储 */
        settings.setSavePassword(false);

        /* 设置JS脚本可以自动打开*/
        settings.setJavaScriptCanOpenWindowsAutomatically(true);

        /* 设置字体大小 */
        settings.setMinimumFontSize(settings.getMinimumLogicalFontSize() + 8);
        /* 禁止文件访问 */
        settings.setAllowFileAccess(false);
        /* 设置字体模式为普通,主要是解决部分android版本之间字体差异 */
        settings.setTextSize(WebSettings.TextSize.NORMAL);

        // 垂直滚动条覆盖在内容上,不占据空间
        mWebView.setVerticalScrollbarOverlay(true);

        // Exposes the bridge to page script under the name share, so the page calls
        // share.getToken() and share.showShare(). It is added before the first load so the first
        // page can already use it.
        mWebView.addJavascriptInterface(new MyJavaScriptInterface(), "share");
        /* WebViewClient,主要为了拦截url */
        mWebView.setWebViewClient(new MyWebViewClient());
        /* 最后加载url*/
        mWebView.loadUrl(mUrl);
        /* 设置标题 */
        setHeaderTitle(TextUtils.isEmpty(mTitle) ? mWebView.getTitle() : mTitle);
    }

    @Override
    public int getContentLayoutId() {
        return R.layout.activity_webview;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_header;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The toolbar's up arrow closes the activity outright instead of stepping back through
        // WebView history as the back key does.
        if (item.getItemId() == android.R.id.home) {
            finish();
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onBackPressed() {
        isLoading = false;
        // Back steps through pages loaded in this WebView first, and closes the activity only when
        // there is no earlier page.
        if (mWebView.canGoBack()){
            mWebView.goBack();
        } else {
            finish();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        //      清除内存
        if (mWebView != null) {
            // Child views are removed before destroy. A failing destroy is caught so teardown goes
            // on, and the field is then nulled.
            mWebView.removeAllViews();
            try {
                mWebView.destroy();
            } catch (Exception e) {
                e.printStackTrace();
            }
            mWebView = null;
        }
    }
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Hands activity results to the share SDK so that shares which return through this
        // activity's result can complete.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
    }
    /**
     * Bridge object exposed to page script. Its methods are called on a WebView background thread,
     * not the UI thread.
     */
    class MyJavaScriptInterface {
        /**
         * Returns the logged-in user's token only while the current page's host matches the launch
         * url's host. A logged-out user, or a page on any other host, gets the string -1.
         */
        @JavascriptInterface
        public String getToken(){
            if (App.getInstance().getIsLogin() && isOwnPage()){
                return App.getInstance().getUserInfo().getToken();
            }
            return "-1";
        }
        @JavascriptInterface
        public void showShare() {
            // Page script calls this on the WebView's bridge thread; the dialog is built and shown
            // on the UI thread.
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    // The sheet has eight items. The first five share the same web link through
                    // the share SDK, one platform each. SMS and the last item send the invitation
                    // link as text, and copy-link puts a link on the clipboard. The dialog is made
                    // non-cancelable, including taps outside it.
                    new ActionShareDialog(ShareFriendWebActivity.this).builder()
                            .setCancelable(false)
                            .setCanceledOnTouchOutside(false)
                            .setTitle("分享到")
                            .addSheetItem("QQ", R.mipmap.icon_socialize_qq, new ActionShareDialog.OnSheetItemClickListener() {
                                @Override
                                public void onClick(int which) {
                                    // Because web is shared by every item, each item sets its own
                                    // title right before sharing. QQ, WeChat and Weibo use the
                                    // short title, while QQ Zone and Moments use the description
                                    // sentence as the title.
                                    web.setTitle("微微汇美");//标题
                                    new ShareAction(ShareFriendWebActivity.this)
                                            .setPlatform(SHARE_MEDIA.QQ)
                                            .withMedia(web)
                                            .setCallback(shareListener).share();
                                }
                            }) .addSheetItem("QQ空间", R.mipmap.icon_socialize_qzone, new ActionShareDialog.OnSheetItemClickListener() {
                                @Override
                                public void onClick(int which) {
                                    // Overwrites whatever title an earlier item left on the shared
                                    // link.
                                    web.setTitle("我正在使用一款很棒的美容整形APP，整形优惠多哒，整形安全感满哒，推荐福利美哒。你下载看看吧~");//标题
                                    new ShareAction(ShareFriendWebActivity.this)
                                            .setPlatform(SHARE_MEDIA.QZONE)
                                            .withMedia(web)
                                            .setCallback(shareListener).share();
                                }
                            }).addSheetItem("微信", R.mipmap.icon_socialize_wechat, new ActionShareDialog.OnSheetItemClickListener() {
                                @Override
                                public void onClick(int which) {
                                    web.setTitle("微微汇美");//标题
                                    new ShareAction(ShareFriendWebActivity.this)
                                            .setPlatform(SHARE_MEDIA.WEIXIN)
                                            .withMedia(web)
                                            .setCallback(shareListener).share();
                                }
                            }).addSheetItem("朋友圈", R.mipmap.icon_socialize_wxcircle, new ActionShareDialog.OnSheetItemClickListener() {
                                @Override
                                public void onClick(int which) {
                                    web.setTitle("我正在使用一款很棒的美容整形APP，整形优惠多哒，整形安全感满哒，推荐福利美哒。你下载看看吧~");//标题
                                    new ShareAction(ShareFriendWebActivity.this)
                                            .setPlatform(SHARE_MEDIA.WEIXIN_CIRCLE)
                                            .withMedia(web)
                                            .setCallback(shareListener).share();
                                }
                            }).addSheetItem("微博", R.mipmap.icon_socialize_sina, new ActionShareDialog.OnSheetItemClickListener() {
                                @Override
                                public void onClick(int which) {
                                    web.setTitle("微微汇美");//标题
                                    new ShareAction(ShareFriendWebActivity.this)
                                            .setPlatform(SHARE_MEDIA.SINA )
                                            .withMedia(web)
                                            .setCallback(shareListener).share();
                                }
                            }).addSheetItem("短信", R.mipmap.icon_socialize_sms, new ActionShareDialog.OnSheetItemClickListener() {
                                @Override
                                public void onClick(int which) {
                                    try {
                                        // The SMS body is the description sentence followed by the
                                        // invitation link, rebuilt the same way as in initView.
                                        SystemUtil.doSendSMSToType("", "我正在使用一款很棒的美容整形APP，整形优惠多哒，整形安全感满哒，推荐福利美哒。你下载看看吧~APP注册地址:"+U.mUrlRegister + "?InviteCode=" + App.getInstance().getUserInfo().getCustomer().getUserInfo().getCustomerCode()+"&Nickname="+ URLEncoder.encode(App.getInstance().getUserInfo().getCustomer().getUserInfo().getCustomerNickName(),"utf-8"), ShareFriendWebActivity.this);
                                    } catch (UnsupportedEncodingException e) {
                                        e.printStackTrace();
                                    }
                                }
                            }).addSheetItem("复制链接", R.mipmap.icon_socialize_copyurl, new ActionShareDialog.OnSheetItemClickListener() {
                                @Override
                                public void onClick(int which) {
                                    try {
                                        // The copied link carries the customer id as CustomerId
                                        // instead of the InviteCode used by the other items, with
                                        // the same encoded nickname.
                                        SystemUtil.copyToClipBoard(ShareFriendWebActivity.this, U.mUrlRegister + "?CustomerId=" + App.getInstance().getUserInfo().getCustomer().getUserInfo().getCustomerId() +"&Nickname="+ URLEncoder.encode(App.getInstance().getUserInfo().getCustomer().getUserInfo().getCustomerNickName(),"utf-8"));
                                    } catch (UnsupportedEncodingException e) {
                                        e.printStackTrace();
                                    }
                                }
                            }).addSheetItem("其他", R.drawable.umeng_socialize_more, new ActionShareDialog.OnSheetItemClickListener() {
                                @Override
                                public void onClick(int which) {
                                    try {
                                        // Passes the same text as the SMS item to the helper for
                                        // other apps.
                                        SystemUtil.sendTextApp(ShareFriendWebActivity.this, "我正在使用一款很棒的美容整形APP，整形优惠多哒，整形安全感满哒，推荐福利美哒。你下载看看吧~APP注册地址:"+U.mUrlRegister + "?InviteCode=" + App.getInstance().getUserInfo().getCustomer().getUserInfo().getCustomerCode()+"&Nickname="+ URLEncoder.encode(App.getInstance().getUserInfo().getCustomer().getUserInfo().getCustomerNickName(),"utf-8"));
                                    } catch (UnsupportedEncodingException e) {
                                        e.printStackTrace();
                                    }
                                }
                            }).show();
                }
            });
        }
    }
    /**
     * Launcher: puts the url and title extras that init reads, starts the activity, then applies a
     * slide transition. The url must be non-empty, or init finishes the activity.
     */
    public static void start(Activity activity, String url, String title) {
        Intent intent = new Intent(activity, ShareFriendWebActivity.class);
        intent.putExtra("url", url);
        intent.putExtra("title", title);
        activity.startActivity(intent);
        activity.overridePendingTransition(R.anim.move_right_in_activity, R.anim.move_left_out_activity);
    }
    private  class MyWebViewClient extends WebViewClient {
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            mWebView.loadUrl(url);
            return true;
        }

        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            super.onPageStarted(view, url, favicon);

            // Recorded here so getToken checks the page now loading rather than the launch url.
            mPageUrl = url;
            isLoading = true;
        }

        @Override
        public void onPageFinished(WebView view, String url) {
            super.onPageFinished(view, url);

            isLoading = false;
        }
    }

}
