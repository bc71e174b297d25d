/*
 * Loads the current customer's profile for the Me screen and supports sharing it. Both
 * getUserDoGet and doShared write the loaded CustomerBean into one field, so a successful fetch by
 * either lets doShared reuse the data without another request. A reply counts as usable only when
 * its status is 1 and its data is non-null; otherwise the server's message goes to showError.
 */
package com.valvira.yimei.view.presenter;

import android.content.Context;

import com.valvira.yimei.base.BaseResponse;
import com.valvira.yimei.basemvp.MvpPresenter;
import com.valvira.yimei.http.U;
import com.valvira.yimei.http.callback.JsonCallback;
import com.valvira.yimei.ui.me.bean.CustomerBean;
import com.valvira.yimei.view.contract.MeContract;
import com.valvira.yimei.view.modelimpl.MeModelImpl;
import com.lzy.okgo.model.Response;

public class MePresenter extends MvpPresenter<MeContract.View> implements MeContract.Presenter {

    private MeContract.Model model;

    /**
     * Set from every status-1 reply, even when its data is null, so a later null reply clears the
     * held value and makes doShared fetch again.
     */
    private CustomerBean bean;

    public MePresenter(Context context) {
        super(context);
        model = new MeModelImpl();
    }

    @Override
    public void getUserDoGet(String url) {
        // The url comes from the caller, unlike doShared, which uses U.URL_CUSTOMER; no onError is
        // overridden here, so failures get only JsonCallback's default handling.
        model.getUserDoGet(mContext, url, new JsonCallback<BaseResponse<CustomerBean>>() {
            @Override
            public void onSuccess(Response<BaseResponse<CustomerBean>> response) {
                if (response.body().status == 1) {
                    bean = response.body().data;
                    // A status-1 reply with null data is treated as an error and reported with the
                    // server's message.
                    if (null != bean) {
                        getView().getUserSuccess(bean);
                    } else {
                        getView().showError(response.body().getMsg());
                    }
                } else {
                    getView().showError(response.body().getMsg());
                }
            }
        });
    }

    @Override
    public void doShared() {
        // With a bean held, the card opens at once without a network call.
        if (bean != null) {
            getView().initCard(bean);
        } else {
            // Fetches from the fixed U.URL_CUSTOMER and applies the same status and null checks as
            // getUserDoGet, but passes the result to initCard instead of getUserSuccess.
            model.getUserDoGet(mContext, U.URL_CUSTOMER, new JsonCallback<BaseResponse<CustomerBean>>() {
                @Override
                public void onSuccess(Response<BaseResponse<CustomerBean>> response) {
                    if (response.body().status == 1) {
                        bean = response.body().data;
                        if (null != bean) {
                            getView().initCard(bean);
                        } else {
                            getView().showError(response.body().getMsg());
                        }
                    } else {
                        getView().showError(response.body().getMsg());
                    }
                }
            });
        }
    }

}
