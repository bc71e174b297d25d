/*
 * Presenter base that keeps a Context for its whole lifetime and a view reference only between
 * attachView and detachView; subclasses reach the view through getView.
 */
package com.valvira.yimei.basemvp;

import android.content.Context;

/**
 * Presenter 基类：持有 Context 和视图，视图由 attachView 交给它、detachView 释放。
 */
public abstract class MvpPresenter<V extends BaseView> implements BasePresenter<V> {

    protected Context mContext;

    private V mView;

    public MvpPresenter(Context context) {
        this.mContext = context;
    }

    @Override
    public void attachView(V mRootView) {
        this.mView = mRootView;
    }

    @Override
    public void detachView() {
        this.mView = null;
    }

    /**
     * null after detachView
     */
    public V getView() {
        return mView;
    }
}
