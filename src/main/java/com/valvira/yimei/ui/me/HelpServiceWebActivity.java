/*
 * Shows a help page in a web view above two service rows: one opens a confirm dialog that dials
 * the support number, the other opens the feedback screen. start packs the URL and title into the
 * intent, and init copies them into fields that initView then uses, so initView relies on init
 * having run. The back key steps back through the web view's history before it leaves the
 * activity.
 */
package com.valvira.yimei.ui.me;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;

import butterknife.BindView;

import com.valvira.yimei.R;
import com.valvira.yimei.base.BaseHeaderActivity;
import com.valvira.yimei.utils.SystemUtil;
import com.valvira.yimei.view.widget.AlertDialog;
import com.valvira.yimei.view.widget.ProgressWebView;
import com.zhy.autolayout.AutoLinearLayout;

/**
 * 帮助与客服：上方网页显示帮助内容（extras "url"、"title"），下方为电话客服和投诉建议。
 */
public class HelpServiceWebActivity extends BaseHeaderActivity implements View.OnClickListener {

    /**
     * 客服电话
     */
    private static final String SERVICE_PHONE = "13000000000";

    @BindView(R.id.help_service_phone)
    AutoLinearLayout helpServicePhone;
    @BindView(R.id.help_service_customer)
    AutoLinearLayout helpServiceCustomer;
    @BindView(R.id.help_service_complaints)
    AutoLinearLayout helpServiceComplaints;
    @BindView(R.id.help_service_web)
    ProgressWebView mWebView;

    private String mUrl;
    private String mTitle;

    /**
     * Uses the same "url" and "title" extra keys that init reads, so the two must change together.
     */
    public static void start(Activity activity, String url, String title) {
        Intent starter = new Intent(activity, HelpServiceWebActivity.class);
        starter.putExtra("url", url);
        starter.putExtra("title", title);
        activity.startActivity(starter);
        // Called right after startActivity so the slide animation applies to this launch.
        activity.overridePendingTransition(R.anim.move_right_in_activity, R.anim.move_left_out_activity);
    }

    @Override
    public void init() {
        // Either extra may be missing, which leaves the field null. initView checks both before
        // use.
        mUrl = getIntent().getStringExtra("url");
        mTitle = getIntent().getStringExtra("title");
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_header;
    }

    @Override
    public int getContentLayoutId() {
        return R.layout.activity_help_service_web;
    }

    @Override
    protected void initView() {
        // Shows empty text when the title extra is missing or empty.
        setHeaderTitle(TextUtils.isEmpty(mTitle) ? "" : mTitle);
        // JavaScript is enabled before any page is loaded, so scripts on the help page run.
        mWebView.getSettings().setJavaScriptEnabled(true);
        helpServicePhone.setOnClickListener(this);
        helpServiceComplaints.setOnClickListener(this);
        // With no URL the web view stays blank, but both service rows still respond.
        if (!TextUtils.isEmpty(mUrl)) {
            mWebView.loadUrl(mUrl);
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // Only the phone row and the complaints row get this listener, so only these two ids
            // arrive here.
            case R.id.help_service_phone:
                /*电话客服*/
                new AlertDialog(this).builder().setMsg(SERVICE_PHONE).setPositiveButton("呼叫", new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        SystemUtil.callPhone(SERVICE_PHONE, HelpServiceWebActivity.this);
                    }
                }).setNegativeButton("取消", new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                    }
                }).show();
                break;
            case R.id.help_service_complaints:
                /*投诉建议*/
                jumpToActivity(FeedbackActivity.class);
                break;
            default:
                break;
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // 返回键先在网页内后退
        if (keyCode == KeyEvent.KEYCODE_BACK && mWebView != null && mWebView.canGoBack()) {
            mWebView.goBack();
            // Returning true consumes the back press, so the activity closes only once the page
            // has no history left.
            return true;
        }
        // Other keys, and back with no history, fall through to the default handling.
        return super.onKeyDown(keyCode, event);
    }
}
