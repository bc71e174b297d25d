package com.valvira.yimei.basemvp;

import android.os.Bundle;

import com.valvira.yimei.base.BaseBarActivity;
import com.valvira.yimei.utils.ToastUtil;

/**
 * MVP 版的 BaseBarActivity：onCreate 里先由 initPresenter 建立 mPresenter 并把本页面交给它，
 * 页面销毁时解除。BaseView 的 showLoading/hideLoading 来自 SwipeBackActivity。
 */
public abstract class BaseMvpBarActivity<V extends BaseView, P extends MvpPresenter<V>> extends BaseBarActivity implements BaseView {

    protected P mPresenter;

    public abstract P initPresenter();

    @Override
    @SuppressWarnings("unchecked")
    protected void onCreate(Bundle savedInstanceState) {
        // Created before super.onCreate, which runs initView, where the page may already use it.
        mPresenter = initPresenter();
        mPresenter.attachView((V) this);
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (mPresenter != null) {
            mPresenter.detachView();
        }
    }

    @Override
    public void showError(String message) {
        ToastUtil.showToastError(message);
    }

    @Override
    public void showToast(String message) {
        ToastUtil.showToastSuccess(message);
    }
}
