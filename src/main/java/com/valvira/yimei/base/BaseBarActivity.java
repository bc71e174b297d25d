/*
 * Same lifecycle skeleton as the base activity with a content frame, but the content view is added
 * to flBaseContent with explicit MATCH_PARENT width and height, and no loading HUD is offered.
 * onCreate registers the activity with MangerActivitys, runs init, sets the outer layout, inflates
 * and binds the content layout, then calls initView, initListener and initData. initTopBarMode
 * picks a transparent status bar style by whether a virtual navigation bar exists; onCreate does
 * not call it, so a subclass wanting it calls it itself. onDestroy and the back key cancel OkGo
 * requests tagged with this activity.
 */
package com.valvira.yimei.base;

import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.valvira.yimei.R;
import com.valvira.yimei.ui.base.MangerActivitys;
import com.valvira.yimei.ui.base.WebViewActivity;
import com.valvira.yimei.utils.NavigationBarUtil;
import com.valvira.yimei.utils.StatusBarUtil;
import com.lzy.okgo.OkGo;

import java.util.ArrayList;

public abstract class BaseBarActivity extends SwipeBackActivity {
    /**
     * 日志打印标记
     */
    protected String TAG;

    View contentView;

    protected FrameLayout flBaseContent;

    private Unbinder bind;


    /**
     * @return 获取xml布局文件
     */
    protected abstract int getLayoutId();

    public abstract int getContentLayoutId();

    /**
     * Runs before setContentView, so no views can be looked up yet.
     */
    public void init() {

    }

    /**
     * 初始化控件
     */
    protected abstract void initView();

    /**
     * 初始化Listener事件
     */
    public void initListener() {
    }

    /**
     * 初始化数据
     */
    public void initData() {
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        //加进管理器方便管理
        MangerActivitys.addActivity(this);

        //初始化TAG
        TAG = this.getClass().getSimpleName();
        init();
        // The outer layout must contain a FrameLayout with id flBaseContent, or addView below
        // throws NullPointerException.
        setContentView(getLayoutId());

        flBaseContent = (FrameLayout) findViewById(R.id.flBaseContent);
        contentView = LayoutInflater.from(this).inflate(getContentLayoutId(), null);
        // Explicit MATCH_PARENT params make the content fill the frame, since inflating with a
        // null parent drops the root's own layout_ attributes.
        flBaseContent.addView(contentView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        // Bound before the init hooks so their code can use bound fields.
        bind = ButterKnife.bind(this, contentView);

        initView();
        initListener();
        initData();
    }

    /**
     * Public and taking a View, so it can serve as an XML android:onClick handler.
     */
    public void toFinish(View view) {
        this.overridePendingTransition(R.anim.move_left_in_activity, R.anim.move_right_out_activity);// 返回动画
        finish();
    }

    public void toFinish() {
        this.overridePendingTransition(R.anim.move_left_in_activity, R.anim.move_right_out_activity);// 返回动画
        finish();
    }

    /**
     * Unchecked lookup: the type expected at the call site decides the cast, and a mismatch throws
     * ClassCastException there.
     */
    public <A extends View> A $1(int id) {
        return (A) findViewById(id);
    }

    /**
     * False for null or an empty list, true otherwise.
     */
    public boolean isSize(ArrayList t) {
        if (t == null || t.size() == 0) {
            return false;
        }
        return true;
    }



    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unbinding clears ButterKnife-bound fields before the activity is unregistered.
        if (bind != null) {
            bind.unbind();
        }
        //取消该页面网络请求
        OkGo.getInstance().cancelTag(this);
        //移除activity
        MangerActivitys.removeActivity(this);
    }


    /**
     * Forward jumps funnel through here so each gets the slide-in-from-right transition right
     * after startActivity.
     */
    public void jumpToActivity(Intent intent) {
        startActivity(intent);
        overridePendingTransition(R.anim.move_right_in_activity, R.anim.move_left_out_activity);// 跳转动画
    }

    public void jumpToActivity(Class class1) {
        jumpToActivity(new Intent(this, class1));
    }


    public void jumpToWebViewActivity(String url, String title) {
        Intent mIntent = new Intent(this, WebViewActivity.class);
        mIntent.putExtra("url", url);
        mIntent.putExtra("title", title);
        jumpToActivity(mIntent);
    }

    /**
     * NEW_TASK with CLEAR_TASK starts class1 as the root of a fresh task; this activity is also
     * finished explicitly.
     */
    public void jumpToActivityAndClearTask(Class class1) {
        Intent intent = new Intent(this, class1);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        jumpToActivity(intent);
        finish();
    }

    public void jumpToActivityAndClearTop(Class class1) {
        Intent intent = new Intent(this, class1);
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        jumpToActivity(intent);
    }

    /**
     * The result returns to this activity's onActivityResult under requestCode.
     */
    public void jumpToActivity(Intent intent, int requestCode) {
        startActivityForResult(intent, requestCode);
        overridePendingTransition(R.anim.move_right_in_activity, R.anim.move_left_out_activity);

    }

    public void jumpToActivityForResult(Class class1, int requestCode) {
        jumpToActivity(new Intent(this, class1), requestCode);
    }


    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back is consumed: requests are cancelled, the reverse slide is set, and true stops
        // default back handling.
        if (KeyEvent.KEYCODE_BACK == keyCode) {
            //取消该页面网络请求
            OkGo.getInstance().cancelTag(this);
            this.overridePendingTransition(R.anim.move_left_in_activity, R.anim.move_right_out_activity);// 返回动画
            finish();
            return true;
        }

        return super.onKeyDown(keyCode, event);
    }

    /**
     * 透明状态栏
     */
    public void initTopBarMode() {
        //判断是否有虚拟导航栏
        if (NavigationBarUtil.hasNavigationBar(this)) {
            StatusBarUtil.setTransparentNO(this);
        } else {
            StatusBarUtil.setTransparent(this);
        }
        // Applied after the transparency choice in both branches, so the mode is set last.
        StatusBarUtil.setStatusBarMode(this, true);
    }
}
