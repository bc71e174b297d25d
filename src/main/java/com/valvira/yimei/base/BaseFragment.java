/*
 * Base for fragments that set themselves up lazily when first shown to the user. onAttach stores
 * the host as an AppCompatActivity, onCreateView inflates the layout once and rebinds ButterKnife
 * on every view creation, and onActivityCreated calls initData. Visibility reaches
 * handleOnVisibilityChangedToUser from setUserVisibleHint and from onResume and onPause. The first
 * visible transition calls onLazyLoadOnce, which by default runs initView, and every visible
 * transition then calls onVisibleToUser. Navigation helpers start activities through mActivity
 * with a slide animation, and onDestroy cancels OkGo requests tagged with this fragment.
 */
package com.valvira.yimei.base;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v7.app.AppCompatActivity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.valvira.yimei.R;
import com.valvira.yimei.ui.base.WebViewActivity;
import com.kaopiz.kprogresshud.KProgressHUD;
import com.lzy.okgo.OkGo;

import java.io.Serializable;
import java.util.List;

public abstract class BaseFragment extends Fragment {
    /**
     * 日志打印标记
     */
    protected String TAG;
    /**
     * Kept across onDestroyView and onCreateView cycles so the same view tree and its state are
     * reused, not inflated again.
     */
    View contentView;

    /**
     * Set in onAttach; all jump helpers go through it, so they need the fragment to be attached.
     */
    public AppCompatActivity mActivity;
    /**
     * Changes only in setUserVisibleHint, so a fragment never given a visibility hint stays false
     * here and its lazy hooks never run.
     */
    protected boolean mIsVisible = false; //是否可见状态
    /**
     * Cleared on the first visible transition so onLazyLoadOnce runs at most once; because it is
     * public, setting it back to true makes the next visible transition run it again.
     */
    public boolean isFirstVisible = true;// 是否第一次可见

    public Unbinder unbinder;

    /**
     * 加载提示框
     */
    private KProgressHUD loadingHud;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // init runs in onCreate, before onCreateView, so no views exist yet.
        init();
    }

    public void init() {

    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // The cast requires the host to be an AppCompatActivity; any other Activity throws
        // ClassCastException here.
        mActivity = (AppCompatActivity) activity;

        //初始化TAG
        TAG = this.getClass().getSimpleName();
    }

    /**
     * @return 获取xml布局文件
     */
    protected abstract int getLayoutId();


    /**
     * 初始化控件
     */
    protected abstract void initView();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The view is inflated once and kept for the life of the instance. On later calls it is
        // detached from its old parent so the container can add it again. ButterKnife binding is
        // redone on each call, since onDestroyView unbinds; initBGARefresh runs only on the first inflate.
        if (contentView == null) {
            // attachToRoot is false because the fragment manager adds the returned view to the
            // container itself.
            contentView = LayoutInflater.from(mActivity).inflate(getLayoutId(), container, false);
            unbinder = ButterKnife.bind(this, contentView);
            // Called after binding, so bound views are already set when it runs.
            initBGARefresh();
        } else {
            ViewGroup current = (ViewGroup) contentView.getParent();
            if (current != null) {
                current.removeView(contentView);
            }
            unbinder = ButterKnife.bind(this, contentView);
        }
        return contentView;
    }

    public void initBGARefresh(){

    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // getUserVisibleHint returns the value just set, so mIsVisible mirrors isVisibleToUser.
        // Before the fragment is resumed the hint is only recorded, and onResume reports it later.
        mIsVisible = getUserVisibleHint();
        if (isResumed()) {
            handleOnVisibilityChangedToUser(isVisibleToUser);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if (mIsVisible) {
            handleOnVisibilityChangedToUser(true);
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // Pausing a visible fragment reports it as hidden; a hidden one stays silent.
        if (mIsVisible) {
            handleOnVisibilityChangedToUser(false);
        }
    }

    /**
     * False for null or an empty list, true otherwise.
     */
    public boolean isSize(List t) {
        if (t == null || t.size() == 0) {
            return false;
        }
        return true;
    }

    private void handleOnVisibilityChangedToUser(boolean isVisible) {
        if (isVisible) {
            if (isFirstVisible) {
                // Cleared before onLazyLoadOnce runs, so a visibility change raised during that
                // call does not start the one-time load again.
                isFirstVisible = false;
                onLazyLoadOnce();
            }
            onVisibleToUser();
        } else {
            onInvisibleToUser();
        }
    }


    /**
     * 懒加载，仅当用户可见且view初始化后才会回调该方法，具体调用过程理解fragment的生命周期以及setUserVisibleHint方法
     */
    protected void onLazyLoadOnce() {
        // initView waits here for the first visible transition, after views are bound and after
        // initData, which already ran in onActivityCreated.
        initView();
    }

    /**
     * 当界面对用户可见时回调，会触发多次
     */
    protected void onVisibleToUser() {

    }

    /**
     * 当界面对用户不可见时回调
     */
    protected void onInvisibleToUser() {

    }


    /**
     * 初始化数据
     */
    public void initData() {
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Runs once the view exists but before the lazy initView, so initData must not depend on
        // anything initView sets up.
        initData();
    }


    public <T extends View> T $1(View parent, int id) {
        // Returns null when no view with this id exists under parent.
        return parent.findViewById(id);
    }


    /**
     * 为指定控件设置点击监听，要求子类实现View.OnClickListener
     */
    public void $(View parent, int id) {
        // Throws NullPointerException if parent holds no view with this id.
        $1(parent, id).setOnClickListener((View.OnClickListener) this);
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Detaches the kept view from its container so it can be added again on the next
        // onCreateView, then unbinds the fields bound to it.
        if (contentView != null) {
            ((ViewGroup) contentView.getParent()).removeView(contentView);
        }
        if (unbinder != null) {
            unbinder.unbind();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Cancels OkGo requests tagged with this fragment, so their callbacks do not run after it
        // is destroyed.
        OkGo.getInstance().cancelTag(this);
    }


    public void jumpToActivity(Intent intent) {
        // Started through the host, with the forward slide set right after.
        mActivity.startActivity(intent);
        mActivity.overridePendingTransition(R.anim.move_right_in_activity, R.anim.move_left_out_activity);// 跳转动画
    }

    public void jumpToActivity(Class class1) {
        jumpToActivity(new Intent(mActivity, class1));
    }

    public void jumpToActivity(Class class1, String key, String value) {
        Intent intent = new Intent(mActivity, class1);
        intent.putExtra(key, value);
        jumpToActivity(intent);
    }

    public void jumpToActivity(Class class1, String key, int value) {
        Intent intent = new Intent(mActivity, class1);
        intent.putExtra(key, value);
        jumpToActivity(intent);
    }

    public void jumpToActivity(Class class1, String key, Object value) {
        Intent intent = new Intent(mActivity, class1);
        intent.putExtra(key, (Serializable) value);
        jumpToActivity(intent);
    }

    public void jumpToWebViewActivity(String url, String title) {
        Intent mIntent = new Intent(mActivity, WebViewActivity.class);
        mIntent.putExtra("url", url);
        mIntent.putExtra("title", title);
        jumpToActivity(mIntent);
    }

    public void jumpToActivityAndClearTask(Class class1) {
        Intent intent = new Intent(mActivity, class1);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        jumpToActivity(intent);
        mActivity.finish();
    }

    public void jumpToActivityAndClearTop(Class class1) {
        Intent intent = new Intent(mActivity, class1);
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        jumpToActivity(intent);
    }

    public void jumpToActivity(Intent intent, int requestCode) {
        // Uses the fragment's own startActivityForResult, so the result comes to this fragment's
        // onActivityResult under requestCode.
        startActivityForResult(intent, requestCode);
        mActivity.overridePendingTransition(R.anim.move_right_in_activity, R.anim.move_left_out_activity);
    }

    public void jumpToActivityForResult(Class class1, int requestCode) {
        jumpToActivity(new Intent(mActivity, class1), requestCode);
    }

    public void jumpToActivityForResult(Class class1, int requestCode, String key, boolean value) {
        Intent intent = new Intent(mActivity, class1);
        intent.putExtra(key, value);
        jumpToActivity(intent, requestCode);

    }

    public void jumpToActivityForResult(Class class1, String key, String value, int requestCode) {
        Intent intent = new Intent(mActivity, class1);
        intent.putExtra(key, value);
        jumpToActivity(intent, requestCode);

    }

    public void jumpToActivityForResult(Class class1, String key, Object value, int requestCode) {
        Intent intent = new Intent(mActivity, class1);
        // value must implement Serializable or the cast throws ClassCastException.
        intent.putExtra(key, (Serializable) value);
        jumpToActivity(intent, requestCode);
    }

    //网络加载提示框显示
    public void showLoading() {
        if (loadingHud == null) {
            // Built once with getActivity() as its context and reused afterwards.
            loadingHud = KProgressHUD.create(getActivity())
                    .setStyle(KProgressHUD.Style.SPIN_INDETERMINATE)
                    .setLabel("加载中...")
                    .setCancellable(true)
                    .setAnimationSpeed(2)
                    .setDimAmount(0.5f);
        }
        // The isShowing check keeps repeated calls from showing an already visible HUD again.
        if (!loadingHud.isShowing()) {
            loadingHud.show();
        }
    }

    //网络加载提示框关闭
    public void hideLoading() {
        // Does nothing when no HUD exists or it is already hidden.
        if (loadingHud != null && loadingHud.isShowing()) {
            loadingHud.dismiss();
        }
    }
}
