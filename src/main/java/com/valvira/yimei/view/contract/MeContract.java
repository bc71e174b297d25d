/*
 * Defines the interfaces for the Me screen. The presenter loads a CustomerBean through the model
 * and passes it to getUserSuccess for display or to initCard when sharing, keeping the bean for
 * reuse.
 */
package com.valvira.yimei.view.contract;

import android.content.Context;

import com.valvira.yimei.base.BaseResponse;
import com.valvira.yimei.basemvp.BasePresenter;
import com.valvira.yimei.basemvp.BaseView;
import com.valvira.yimei.http.callback.JsonCallback;
import com.valvira.yimei.ui.me.bean.CustomerBean;

public class MeContract {

    public interface View extends BaseView {

        void getUserSuccess(CustomerBean data);

        /**
         * Receives the customer data used for sharing; MePresenter calls it from doShared and
         * fetches the data first when it holds none.
         */
        void initCard(CustomerBean user);
    }

    public interface Model {
        void getUserDoGet(Context context, String url, JsonCallback<BaseResponse<CustomerBean>> callback);

    }

    public interface Presenter extends BasePresenter<View> {
        void getUserDoGet(String url);

        void doShared();
    }
}
