/*
 * Base activity whose outer layout carries a TitleNavigatorBar and a flBaseContent frame. onCreate
 * registers the activity, sets the status bar and runs init, then sets the layout and looks up the
 * title bar and frame in initUI. It then inflates, binds and adds the content layout and calls
 * initView, initListener and initData. The header setters and setVipTitle write to
 * titleNavigatorBar, so they only work after initUI. The type parameter T types the extra passed
 * by the Serializable jump and result helpers. mRunnable runs initThread, then posts a message
 * that makes mHandler call initHandler; nothing here starts mRunnable.
 */
package com.valvira.yimei.base;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.valvira.yimei.R;
import com.valvira.yimei.ui.base.MangerActivitys;
import com.valvira.yimei.ui.base.WebViewActivity;
import com.valvira.yimei.utils.StatusBarUtil;
import com.valvira.yimei.utils.UiUtils;
import com.valvira.yimei.view.viewutil.singleOnClickListener;
import com.valvira.yimei.view.widget.TitleNavigatorBar;
import com.lzy.okgo.OkGo;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public abstract class BaseHeaderActivity<T> extends SwipeBackActivity {
    /**
     * 日志打印标记
     */
    protected String TAG;
    View contentView;
    private Unbinder bind;

    /**
     * Null until initUI runs inside onCreate.
     */
    public TitleNavigatorBar titleNavigatorBar;// 标题栏
    protected FrameLayout flBaseContent;

    /**
     * Returns the content frame, or null before initUI has run.
     */
    public View getParentView() { return flBaseContent;}

    /**
     * Read at the end of onCreate, after initData; false hides the title bar with GONE, so it
     * takes no space.
     */
    protected boolean isToolbarShow() {
        return true;
    }
    /**
     * Writes to titleNavigatorBar, so call it from initView or later.
     */
    public void setVipTitle() {
        titleNavigatorBar.setNavigatorBarBackgroundColor(Color.parseColor("#d4cc9c"));
        titleNavigatorBar.setTitleColor(Color.parseColor("#72673b"));
    }

    /**
     * @return 获取xml布局文件
     */
    protected abstract int getLayoutId();

    /**
     * 获取内容区域的xml布局文件
     */
    public abstract int getContentLayoutId();


    /**
     * Runs after initTopBarMode and before setContentView, so no views exist yet.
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

    /**
     * 初始化线程
     */
    public void initThread() {

    }

    /**
     * 初始化Handler
     */
    public void initHandler() {

    }


    /**
     * The no-argument Handler binds to the looper of the thread that builds the activity, here the
     * main thread. Every message, whatever its what value, calls initHandler.
     */
    public Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            initHandler();
        }
    };

    public Runnable mRunnable = new Runnable() {
        @Override
        public void run() {
            initThread();
            // handleMessage does not read the what value; the message only moves the initHandler
            // call onto mHandler's thread after initThread returns.
            mHandler.sendEmptyMessage(0x110);
        }
    };

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back is consumed: tagged requests are cancelled, the reverse slide is set, and true
        // stops default back handling.
        if (KeyEvent.KEYCODE_BACK == keyCode) {
            //取消该页面网络请求
            OkGo.getInstance().cancelTag(this);
            this.overridePendingTransition(R.anim.move_left_in_activity, R.anim.move_right_out_activity);// 返回动画
            finish();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        //加进管理器方便管理
        MangerActivitys.addActivity(this);
        //初始化TAG
        TAG = this.getClass().getSimpleName();
        //设置状态栏
        initTopBarMode();

        init();
        // The layout must contain title_navigator_bar and flBaseContent, which initUI looks up
        // next.
        setContentView(getLayoutId());
        // Must run before addView below; an override of initUI that skips super leaves
        // flBaseContent null and addView throws.
        initUI();

        contentView = LayoutInflater.from(this).inflate(getContentLayoutId(), null);
        // ButterKnife searches only inside contentView, so binding works before the view is
        // attached to the frame.
        bind = ButterKnife.bind(this, contentView);
        flBaseContent.addView(contentView);
        initView();
        initListener();
        initData();
        // Checked after all init hooks, so it is the last step of onCreate.
        if (!isToolbarShow()) {
            titleNavigatorBar.setVisibility(View.GONE);
        }
    }

    public void toFinish(View view) {
        this.overridePendingTransition(R.anim.move_left_in_activity, R.anim.move_right_out_activity);// 返回动画
        finish();
    }

    public void toFinish() {
        this.overridePendingTransition(R.anim.move_left_in_activity, R.anim.move_right_out_activity);// 返回动画
        finish();
    }

    /**
     * Unchecked cast: the caller's expected type decides A, and a mismatch throws
     * ClassCastException at the assignment.
     */
    public <A extends View> A byId(int id) {
        return (A) findViewById(id);
    }

    protected void initUI() {
        titleNavigatorBar = byId(R.id.title_navigator_bar);
        flBaseContent = byId(R.id.flBaseContent);
    }

    /**
     * Searches the whole activity window, not only the title bar.
     */
    public View getTitleViewById(int id) {
        return byId(id);
    }

    public void setHeaderTitle(String title) {
        titleNavigatorBar.setTitle(title);
    }

    /**
     * id is a string resource, resolved through UiUtils before it reaches the title bar.
     */
    public void setHeaderTitle(int id) {
        titleNavigatorBar.setTitle(UiUtils.getString(id));
    }

    public void setHeaderAction(String title) {
        titleNavigatorBar.setRightText(title);
    }

    public void setHeaderAction(int id) {
        titleNavigatorBar.setRightText(UiUtils.getString(id));
    }

    public void setHeaderRight(String title) {
        titleNavigatorBar.setRightText(title);
    }


    /**
     * Sets the right-side text together with its click listener in one call.
     */
    public void setHeaderRight(String title, singleOnClickListener listener) {
        titleNavigatorBar.setRightButton(title, listener);
    }


    /**
     * False for null or an empty list; an ArrayList argument picks the overload below, with the
     * same result.
     */
    public boolean isSize(List t) {
        if (t == null || t.size() == 0) {
            return false;
        }

        return true;
    }

    public boolean isSize(ArrayList t) {
        if (t == null || t.size() == 0) {
            return false;
        }

        return true;
    }



    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (bind != null) {
            // Unbinding clears the ButterKnife-bound fields when the activity is destroyed.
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

    public void jumpToActivity(Class class1, String key, String value) {
        Intent intent = new Intent(this, class1);
        intent.putExtra(key, value);
        jumpToActivity(intent);
    }

    public void jumpToActivity(Class class1, String key, int value) {
        Intent intent = new Intent(this, class1);
        intent.putExtra(key, value);
        jumpToActivity(intent);
    }

    /**
     * T is unbounded, so a value that is not Serializable passes the compiler but the cast throws
     * ClassCastException at run time.
     */
    public void jumpToActivity(Class class1, String key, T value) {
        Intent intent = new Intent(this, class1);
        intent.putExtra(key, (Serializable) value);
        jumpToActivity(intent);
    }

    public void jumpToWebViewActivity(String url, String title) {
        Intent mIntent = new Intent(this, WebViewActivity.class);
        mIntent.putExtra("url", url);
        mIntent.putExtra("title", title);
        jumpToActivity(mIntent);
    }

    /**
     * NEW_TASK with CLEAR_TASK makes class1 the root of a fresh task; this activity is also
     * finished explicitly.
     */
    public void jumpToActivityAndClearTask(Class class1) {
        Intent intent = new Intent(this, class1);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        jumpToActivity(intent);
        finish();
    }

    /**
     * With CLEAR_TOP, an existing class1 in the task has the activities above it closed instead of
     * a new copy being stacked.
     */
    public void jumpToActivityAndClearTop(Class class1) {
        Intent intent = new Intent(this, class1);
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        jumpToActivity(intent);
    }


    /**
     * The result returns to this activity's onActivityResult under requestCode.
     */
    public void jumpToActivityForResult(Intent intent, int requestCode) {
        startActivityForResult(intent, requestCode);
        overridePendingTransition(R.anim.move_right_in_activity, R.anim.move_left_out_activity);

    }

    public void jumpToActivityForResult(Class class1, int requestCode) {
        jumpToActivityForResult(new Intent(this, class1), requestCode);
    }

    public void jumpToActivityForResult(Class class1, String key, T value, int requestCode) {
        Intent intent = new Intent(this, class1);
        intent.putExtra(key, (Serializable) value);
        jumpToActivityForResult(intent, requestCode);
    }

    public void jumpToActivityForResult(Class class1, String key, String value, int requestCode) {
        Intent intent = new Intent(this, class1);
        intent.putExtra(key, value);
        jumpToActivityForResult(intent, requestCode);
    }

    /**
     * Hands resultCode back to the activity that started this one, with an empty data Intent, then
     * finishes.
     */
    public void jumpForResult(int resultCode) {
        Intent intent = new Intent();
        this.setResult(resultCode, intent);
        overridePendingTransition(R.anim.move_right_in_activity, R.anim.move_left_out_activity);// 跳转动画
        finish();
    }

    /**
     * value must implement Serializable; the caller reads it back under key from the Intent passed
     * to its onActivityResult.
     */
    public void jumpForResult(String key, T value, int resultCode) {
        Intent intent = new Intent();
        intent.putExtra(key, (Serializable) value);
        this.setResult(resultCode, intent);
        overridePendingTransition(R.anim.move_right_in_activity, R.anim.move_left_out_activity);// 跳转动画
        finish();
    }

    public void jumpForResult(String key, String value, int resultCode) {
        Intent intent = new Intent();
        // The cast picks the putExtra(String, Serializable) overload, so the String is stored as a
        // Serializable extra.
        intent.putExtra(key, (Serializable) value);
        this.setResult(resultCode, intent);
        overridePendingTransition(R.anim.move_right_in_activity, R.anim.move_left_out_activity);// 跳转动画
        finish();
    }

    public void jumpForResult(Bundle extras, int resultCode) {
        Intent intent = new Intent();
        // Copies every entry of extras into the result Intent.
        intent.putExtras(extras);
        this.setResult(resultCode, intent);
        overridePendingTransition(R.anim.move_right_in_activity, R.anim.move_left_out_activity);// 跳转动画
        finish();
    }


    /**
     * 设置状态栏颜色及状态栏模式
     */
    public void initTopBarMode() {
        // Called from onCreate before setContentView, so the status bar is set before any layout
        // is shown.
        StatusBarUtil.setColorNoTranslucent(this, UiUtils.getColor(R.color.colorPrimaryDark));
        StatusBarUtil.setStatusBarMode(this, true);
    }
}
