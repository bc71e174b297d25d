/*
 * Shows a customer's profile details (gender, age, area, points, level icon and introduction)
 * inside a state-switching fragment. getInstance stores the customer id in the arguments under
 * "content". Each time the fragment becomes visible, onVisibleToUser reads it back and requests
 * the customer through initDoGetUser. The response callback stores the result in userBean and
 * picks a state through setState. initRefreshView copies userBean's user info into the bound
 * views, so it needs userBean filled first.
 */
package com.valvira.yimei.ui.me;

import android.os.Bundle;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.valvira.yimei.R;
import com.valvira.yimei.base.BaseResponse;
import com.valvira.yimei.base.BaseStateFragment;
import com.valvira.yimei.http.HttpPost;
import com.valvira.yimei.http.MapHelper;
import com.valvira.yimei.http.U;
import com.valvira.yimei.http.callback.JsonCallback;
import com.valvira.yimei.ui.me.bean.CustomerBean;
import com.valvira.yimei.utils.ToastUtil;
import com.lzy.okgo.model.Response;

public class InformationFragment extends BaseStateFragment {
    @BindView(R.id.information_fragment_tv_gender)
    TextView informationFragmentTvGender;

    @BindView(R.id.information_fragment_tv_age)
    TextView informationFragmentTvAge;

    @BindView(R.id.information_fragment_tv_area)
    TextView informationFragmentTvArea;

    @BindView(R.id.information_fragment_tv_integral)
    TextView informationFragmentTvIntegral;

    @BindView(R.id.information_fragment_image_level)
    ImageView informationFragmentImageLevel;

    @BindView(R.id.information_fragment_tv_introduction)
    TextView informationFragmentTvIntroduction;

    /**
     * getLayoutId gives the outer state layout, and getContentLayoutId gives the profile layout
     * shown inside it.
     */
    @Override
    protected int getLayoutId() {
        return R.layout.activity_noheader_state;
    }

    String customerId;
    CustomerBean userBean;
    private final String FORMAT_STR = "yyyy-MM-dd";
    /**
     * Level icons are indexed by customer rank minus one, so rank 3 reads the third entry; ranks
     * are expected to lie from 1 to the array's 11 entries.
     */
    private int[] imageVip = {R.mipmap.icon_vip1, R.mipmap.icon_vip2,
            R.mipmap.icon_vip3, R.mipmap.icon_vip4, R.mipmap.icon_vip5, R.mipmap.icon_vip6,
            R.mipmap.icon_vip6, R.mipmap.icon_vip7,
            R.mipmap.icon_vip8, R.mipmap.icon_vip9, R.mipmap.icon_vip10
    };

    @Override
    protected void onVisibleToUser() {
        super.onVisibleToUser();
        // Without arguments, customerId keeps its earlier value (null at first), and the request
        // is still sent with it.
        if (getArguments() != null) {
            customerId = getArguments().getString("content");
        }
        initDoGetUser(customerId);
    }

    @Override
    protected void initView() {
        initRefreshView();
    }

    private void initRefreshView() {
        // Sex 1 shows 男; any other value shows 女.
        informationFragmentTvGender.setText(userBean.getUserInfo().getSex() == 1 ? "男" : "女");
        informationFragmentTvArea.setText(userBean.getUserInfo().getProvinceName() + " " + userBean.getUserInfo().getCityName());
        informationFragmentTvIntegral.setText(userBean.getUserInfo().getCustomerPoint() + "");
        informationFragmentTvIntroduction.setText(userBean.getUserInfo().getUserIntroduce());
        informationFragmentTvAge.setText(userBean.getUserInfo().getBirthdayAge());
        informationFragmentImageLevel.setImageResource(imageVip[userBean.getUserInfo().getCustomerRank() - 1]);
    }

    private void initDoGetUser(String userId) {
        HttpPost.doGetWithTokenCache(mActivity, U.URL_CUSTOMER,
                new MapHelper()
                        .params("customerId", userId)
                        .build(), new JsonCallback<BaseResponse<CustomerBean>>() {
                    @Override
                    public void onSuccess(Response<BaseResponse<CustomerBean>> response) {
                        // Status 1 with data gives state 4, and status 1 without data gives 3. Any
                        // other status gives 2 plus a toast of the server message.
                        if (response.body().status == 1) {
                            userBean = response.body().data;
                            if (userBean != null) {
                                setState(4);
                            } else {
                                setState(3);
                            }
                        } else {
                            setState(2);
                            ToastUtil.showToastError(response.body().getMsg());
                        }
                    }

                    @Override
                    public void onError(Response<BaseResponse<CustomerBean>> response) {
                        super.onError(response);
                        // A network or parse failure also falls back to state 2, the same as a
                        // status other than 1.
                        setState(2);
                    }
                });
    }


    public static InformationFragment getInstance(String content) {
        InformationFragment contentFragment = new InformationFragment();
        Bundle args = new Bundle();
        args.putString("content", content);
        contentFragment.setArguments(args);

        return contentFragment;
    }

    @Override
    public int getContentLayoutId() {
        return R.layout.fragment_information;
    }
}
