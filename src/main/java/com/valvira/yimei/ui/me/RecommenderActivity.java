/*
 * Shows the signed-in customer's recommender, or lets the customer bind one by mobile number. On
 * start it fetches the current customer from U.URL_CUSTOMER. A nonzero inviter id switches the
 * screen to display mode and triggers a second fetch of that inviter's record into beanRe, which
 * initRefreshView renders as an avatar and nickname. A zero inviter id keeps the edit box and
 * submit button; a click checks the number, refuses the user's own login name, asks for
 * confirmation and then sends a PUT with the mobile.
 */
package com.valvira.yimei.ui.me;

import android.support.v4.content.ContextCompat;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.valvira.yimei.R;
import com.valvira.yimei.app.App;
import com.valvira.yimei.base.BaseHeaderActivity;
import com.valvira.yimei.base.BaseResponse;
import com.valvira.yimei.http.HttpPost;
import com.valvira.yimei.http.MapHelper;
import com.valvira.yimei.http.U;
import com.valvira.yimei.http.callback.JsonCallback;
import com.valvira.yimei.ui.me.bean.CustomerBean;
import com.valvira.yimei.utils.GlideCircleTransform;
import com.valvira.yimei.utils.SecretUtils;
import com.valvira.yimei.utils.ToastUtil;
import com.valvira.yimei.view.widget.AlertDialog;
import com.lzy.okgo.model.Response;

/**
 * @description 推荐人
 */

public class RecommenderActivity extends BaseHeaderActivity {

    @BindView(R.id.tv_recommender)
    TextView tvRecommender;
    @BindView(R.id.recommender_edit_recommender)
    EditText recommenderEditRecommender;
    @BindView(R.id.recommender_image_head)
    ImageView recommenderImageHead;
    @BindView(R.id.recommender_tv_name)
    TextView recommenderTvName;
    @BindView(R.id.recommender_btn_submit)
    Button recommenderBtnSubmit;

    /**
     * Current customer from the first GET; its inviter id decides which mode the screen shows, and
     * the profile clicks read the id from it.
     */
    private CustomerBean bean;
    /**
     * The inviter's own customer record, fetched by the second GET only when bean has a nonzero
     * inviter id.
     */
    private CustomerBean beanRe;

    @Override
    public int getContentLayoutId() {
        return R.layout.activity_recommender;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_header;
    }

    @Override
    protected void initView() {
        setHeaderTitle("推荐人");
        // Re-checked on every edit: the submit button is enabled only while the trimmed text is
        // non-empty, so typing only spaces keeps it disabled.
        recommenderEditRecommender.addTextChangedListener(new TextWatcher() {

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                setButtonEnable(!TextUtils.isEmpty(getMobile()));
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        // Starts disabled because the field is empty and the watcher only fires once the text
        // changes.
        setButtonEnable(false);
        initDoGet();
    }

    //判断按钮是否可用
    private void setButtonEnable(boolean isEnable) {
        // Enabled state and background are switched together so the look matches whether clicks
        // are accepted.
        if (isEnable) {
            recommenderBtnSubmit.setEnabled(true);
            recommenderBtnSubmit.setBackground(ContextCompat.getDrawable(this, R.drawable.bg_login_button));
        } else {
            recommenderBtnSubmit.setEnabled(false);
            recommenderBtnSubmit.setBackground(ContextCompat.getDrawable(this, R.drawable.bg_login_button_unenable));
        }
    }

    /**
     * Loads the current customer with no parameters; the overload initDoGet(String) below loads
     * another customer by id from the same endpoint.
     */
    private void initDoGet() {
        showLoading();
        HttpPost.doGetWithTokenCache(this, U.URL_CUSTOMER, new JsonCallback<BaseResponse<CustomerBean>>() {
            @Override
            public void onSuccess(Response<BaseResponse<CustomerBean>> response) {
                if (response.body().status == 1) {
                    bean = response.body().data;
                    // A nonzero inviter id means a recommender is already bound, so the input and
                    // button are hidden and the inviter is fetched for display. Example: an
                    // inviter id of 57 leads to initDoGet("57").
                    if (bean.getUserInfo().getInviterCustomerId() != 0) {
                        recommenderEditRecommender.setVisibility(View.GONE);
                        recommenderImageHead.setVisibility(View.VISIBLE);
                        recommenderTvName.setVisibility(View.VISIBLE);
                        recommenderBtnSubmit.setVisibility(View.GONE);
                        recommenderBtnSubmit.setEnabled(false);
                        initDoGet(bean.getUserInfo().getInviterCustomerId() + "");
                    } else {
                        recommenderEditRecommender.setVisibility(View.VISIBLE);
                        recommenderImageHead.setVisibility(View.GONE);
                        recommenderTvName.setVisibility(View.GONE);
                        recommenderBtnSubmit.setVisibility(View.VISIBLE);
                        // The click listener is attached only in the unbound case, so the hidden
                        // button in the bound case has no handler.
                        recommenderBtnSubmit.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // Text rejected by SecretUtils.isPhone is ignored without any
                                // message.
                                if (SecretUtils.isPhone(getMobile())) {
                                    // Compares the typed number with the signed-in login name so a
                                    // customer cannot name themselves.
                                    if (!getMobile().equals(App.getInstance().getUserInfo().getLoginName())) {
                                        new AlertDialog(RecommenderActivity.this).builder()
                                                .setTitle("提示")
                                                .setMsg("是否确认" + getMobile() + "成为您的推荐人呢?")
                                                .setNegativeButton("取消", new View.OnClickListener() {
                                                    @Override
                                                    public void onClick(View v) {

                                                    }
                                                })
                                                .setPositiveButton("确定", new View.OnClickListener() {
                                                    @Override
                                                    public void onClick(View v) {
                                                        // The PUT runs only from the positive button; the
                                                        // negative button's handler does nothing itself.
                                                        initDoPut();
                                                    }
                                                }).show();
                                    } else {
                                        ToastUtil.showToastError("自己不能成为自己的推荐人");
                                    }
                                }
                            }
                        });
                    }
                } else {
                    // Any status other than 1 shows the server message and closes the screen,
                    // since no mode can be chosen without the customer data.
                    ToastUtil.showToastError(response.body().getMsg());
                    toFinish();
                }
            }

            @Override
            public void onFinish() {
                super.onFinish();
                hideLoading();
            }
        });
    }

    /**
     * Must run only after beanRe is set; initDoGet(String) guarantees this by calling it straight
     * after the assignment.
     */
    private void initRefreshView() {
        // A failed image load falls back to the default head drawable; DiskCacheStrategy.RESULT
        // caches the transformed circular image.
        Glide.with(this).load(beanRe.getUserInfo().getImageUrl())
                .transform(new GlideCircleTransform(this))
                .error(R.drawable.head_default_girl)
                .diskCacheStrategy(DiskCacheStrategy.RESULT)
                .into(recommenderImageHead);
        recommenderTvName.setText(beanRe.getUserInfo().getCustomerNickName());

        // Avatar and name both open the inviter's profile, using the id from bean rather than from
        // beanRe.
        recommenderImageHead.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                PersonalInterfaceActivity.start(RecommenderActivity.this, "" + bean.getUserInfo().getInviterCustomerId());
            }
        });
        recommenderTvName.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                PersonalInterfaceActivity.start(RecommenderActivity.this, "" + bean.getUserInfo().getInviterCustomerId());
            }
        });
    }

    /**
     * Adds a customerId parameter to select the inviter; a status other than 1 also closes the
     * screen.
     */
    private void initDoGet(String customerId) {
        showLoading();
        HttpPost.doGetWithTokenCache(this, U.URL_CUSTOMER
                , new MapHelper()
                        .params("customerId", customerId)
                        .build()
                , new JsonCallback<BaseResponse<CustomerBean>>() {
                    @Override
                    public void onSuccess(Response<BaseResponse<CustomerBean>> response) {
                        if (response.body().status == 1) {
                            beanRe = response.body().data;
                            initRefreshView();
                        } else {
                            ToastUtil.showToastError(response.body().getMsg());
                            toFinish();
                        }
                    }

                    @Override
                    public void onFinish() {
                        super.onFinish();
                        hideLoading();
                    }
                });
    }

    /**
     * On success the screen closes; on failure it stays open with the server message so the user
     * can retry. No loading indicator is shown for this call.
     */
    private void initDoPut() {
        HttpPost.doPutWithToken(this, U.URL_CUSTOMER
                , new MapHelper().params("mobile", getMobile()).build()
                , new JsonCallback<BaseResponse>() {
                    @Override
                    public void onSuccess(Response<BaseResponse> response) {
                        if (response.body().status == 1) {
                            ToastUtil.showToastSuccess("绑定成功");
                            toFinish();
                        } else {
                            ToastUtil.showToastError(response.body().getMsg());
                        }
                    }
                });
    }

    /**
     * 获取电话
     *
     * @return 电话
     */
    private String getMobile() {
        // Trimmed so leading or trailing spaces neither enable the button nor reach the phone
        // check or the request.
        return recommenderEditRecommender.getText().toString().trim();
    }
}
