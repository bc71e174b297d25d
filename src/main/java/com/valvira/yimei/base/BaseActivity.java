/*
 * Base for screens whose outer layout holds a FrameLayout with id flBaseContent. onCreate
 * registers the activity with MangerActivitys, inflates the subclass's content layout into that
 * frame and binds ButterKnife views against it. It then calls initView, initListener and initData
 * in that order. Forward navigation helpers slide the new screen in from the right, while toFinish
 * and the back key finish with the reverse slide. onDestroy unbinds views, cancels OkGo requests
 * tagged with this activity and unregisters it, so requests must be tagged with the activity to be
 * cancelled with it.
 */
package com.valvira.yimei.base;

import android.content.Intent;
import android.os.Bundle;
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
import com.kaopiz.kprogresshud.KProgressHUD;
import com.lzy.okgo.OkGo;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public abstract class BaseActivity extends SwipeBackActivity {
    /**
     * 日志打印标记
     */
    protected String TAG;

    /**
     * Root of the inflated content layout. ButterKnife binds against this view only, so bound ids
     * must live in the content layout, not only in the outer one.
     */
    View contentView;

    protected FrameLayout flBaseContent;

    private Unbinder bind;

    /**
     * 加载提示框
     */
    private KProgressHUD loadingHud;


    /**
     * @return 获取xml布局文件
     */
    protected abstract int getLayoutId();

    /**
     * Inflated with a null parent, so the root's own layout_ attributes are dropped and the
     * FrameLayout's default params apply when it is added.
     */
    public abstract int getContentLayoutId();

    /**
     * Runs before setContentView, so no views exist yet; suited to reading intent extras or window
     * setup.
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
        // The layout from getLayoutId must contain a FrameLayout with id flBaseContent; otherwise
        // findViewById returns null and addView below throws NullPointerException.
        setContentView(getLayoutId());
        initTopBarMode();

        flBaseContent = (FrameLayout) findViewById(R.id.flBaseContent);
        contentView = LayoutInflater.from(this).inflate(getContentLayoutId(), null);
        flBaseContent.addView(contentView);
        // Binding after attaching and before the three init hooks makes bound fields usable in
        // initView, initListener and initData.
        bind = ButterKnife.bind(this, contentView);

        initView();
        initListener();
        initData();
    }

    /**
     * Public and taking a View, so it can serve as an XML android:onClick handler; the transition
     * is set before finish so the exit uses the left-in/right-out slide.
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
     * Unchecked cast: A is erased to View here, so a wrong expected type fails with
     * ClassCastException at the caller's assignment, not inside this method.
     */
    public <A extends View> A byId(int id) {
        return (A) findViewById(id);
    }

    /**
     * True only for a non-null list with at least one element; null and an empty list both give
     * false.
     */
    public boolean isSize(ArrayList t) {
        if (t == null || t.size() == 0) {
            return false;
        }
        return true;
    }

    /**
     * An ArrayList argument picks the more specific overload above; both give the same answer.
     */
    public boolean isSize(List t) {
        if (t == null || t.size() == 0) {
            return false;
        }
        return true;
    }



    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (bind != null) {
            // Unbinding clears the ButterKnife-bound fields so they no longer reference this
            // destroyed view tree.
            bind.unbind();
        }
        //取消该页面网络请求
        OkGo.getInstance().cancelTag(this);
        //移除activity
        MangerActivitys.removeActivity(this);
    }


    /**
     * Every forward jump here funnels through this method; overridePendingTransition runs right
     * after startActivity so the slide applies to that start.
     */
    public void jumpToActivity(Intent intent) {
        startActivity(intent);
        overridePendingTransition(R.anim.move_right_in_activity, R.anim.move_left_out_activity);// 跳转动画
    }

    public void jumpToActivity(Class class1) {
        jumpToActivity(new Intent(this, class1));
    }

    public void jumpToActivity(Class class1, String key, int value) {
        Intent intent = new Intent(this, class1);
        intent.putExtra(key, value);
        jumpToActivity(intent);
    }

    /**
     * value must implement Serializable or the cast throws ClassCastException; null passes the
     * cast.
     */
    public void jumpToActivity(Class class1, String key, Object value) {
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
     * NEW_TASK with CLEAR_TASK makes class1 the root of a fresh task and clears the activities of
     * the old one; finish also ends this activity explicitly.
     */
    public void jumpToActivityAndClearTask(Class class1) {
        Intent intent = new Intent(this, class1);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        jumpToActivity(intent);
        finish();
    }

    /**
     * With CLEAR_TOP, if class1 already runs in this task, the activities above it are closed
     * instead of a second copy being stacked.
     */
    public void jumpToActivityAndClearTop(Class class1) {
        Intent intent = new Intent(this, class1);
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        jumpToActivity(intent);
    }

    /**
     * The result comes back to this activity's onActivityResult with the same requestCode.
     */
    public void jumpToActivity(Intent intent, int requestCode) {
        startActivityForResult(intent, requestCode);
        overridePendingTransition(R.anim.move_right_in_activity, R.anim.move_left_out_activity);

    }

    public void jumpToActivityForResult(Class class1, int requestCode) {
        jumpToActivity(new Intent(this, class1), requestCode);
    }

    //网络加载提示框显示
    @Override
    public void showLoading() {
        // The HUD is built once on first use and reused afterwards; setCancellable(true) lets the
        // user dismiss it.
        if (loadingHud == null) {
            loadingHud = KProgressHUD.create(this)
                    .setStyle(KProgressHUD.Style.SPIN_INDETERMINATE)
                    .setLabel("加载中...")
                    .setCancellable(true)
                    .setAnimationSpeed(2)
                    .setDimAmount(0.5f);
        }
        loadingHud.show();
    }

    @Override
    public void showLoading(String msg) {
        if (loadingHud == null) {
            loadingHud = KProgressHUD.create(this)
                    .setStyle(KProgressHUD.Style.SPIN_INDETERMINATE)
                    .setLabel(msg)
                    .setCancellable(true)
                    .setAnimationSpeed(2)
                    .setDimAmount(0.5f);
        }
        loadingHud.show();
    }

    //网络加载提示框关闭
    @Override
    public void hideLoading() {
        // Does nothing when showLoading has never been called.
        if (loadingHud != null) {
            loadingHud.dismiss();
        }
    }


    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Consumes the back key: requests are cancelled before finish, and returning true stops
        // the default back handling; other keys fall through to super.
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
     * 设置状态栏颜色及状态栏模式
     */
    public void initTopBarMode() {
        // Called from onCreate right after setContentView, so the status bar is coloured once the
        // window has its content.
        StatusBarUtil.setColorNoTranslucent(this, UiUtils.getColor(R.color.colorPrimaryDark));
        StatusBarUtil.setStatusBarMode(this, true);
    }
}
