/*
 * Presenter contract bound to a BaseView subtype, with paired attachView and detachView calls.
 */
package com.valvira.yimei.basemvp;

public interface BasePresenter<T extends BaseView> {

    void attachView(T mRootView);

    void detachView();
}
