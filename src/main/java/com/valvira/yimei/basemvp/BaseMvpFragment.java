/*
 * Fragment base that owns a presenter for its lifetime. onCreate builds the presenter through
 * initPresenter and attaches this fragment as its view, onDestroy detaches it, and showError and
 * showToast route messages to error and success toasts.
 */
package com.valvira.yimei.basemvp;

import android.os.Bundle;
import android.support.annotation.Nullable;

import com.valvira.yimei.base.BaseFragment;
import com.valvira.yimei.utils.ToastUtil;

/**
 * MVP 版的 BaseFragment：onCreate 时（已 attach，mActivity 可用）由 initPresenter 建立 presenter
 * 并把本页面交给它，onDestroy 时解除。
 */
public abstract class BaseMvpFragment<V extends BaseView, P extends MvpPresenter<V>> extends BaseFragment implements BaseView {

    protected P presenter;

    public abstract P initPresenter();

    @Override
    @SuppressWarnings("unchecked")
    public void onCreate(@Nullable Bundle savedInstanceState) {
        // Created before super.onCreate so the presenter exists for anything the base class runs
        // during creation.
        presenter = initPresenter();
        presenter.attachView((V) this);
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (presenter != null) {
            presenter.detachView();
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
