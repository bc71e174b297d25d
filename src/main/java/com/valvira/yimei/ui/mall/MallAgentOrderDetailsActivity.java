/*
 * Shows one mall order to the agent who handles it and lets them act on it according to its state.
 * The order id and customer id travel in the Intent: start writes them and getOnIntent reads them
 * during initView. Every onResume refetches the order into mallOrderDetails and calls
 * initRefreshView, which fills the views and picks which panel, status row and button show.
 * onClick then uses the loaded order to open the goods page, copy the order number, call or chat
 * with the contact, book for the customer at state 2 or scan a code at state 3, while
 * initAlertDialog leads to deleting the order. A failed load, a missing order id or a successful
 * delete closes the screen through toFinish.
 */
package com.valvira.yimei.ui.mall;

import android.Manifest;
import android.content.Intent;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.valvira.yimei.R;
import com.valvira.yimei.app.App;
import com.valvira.yimei.base.BaseHeaderActivity;
import com.valvira.yimei.base.BaseResponse;
import com.valvira.yimei.cache.UserCacheManager;
import com.valvira.yimei.http.HttpPost;
import com.valvira.yimei.http.MapHelper;
import com.valvira.yimei.http.U;
import com.valvira.yimei.http.callback.JsonCallback;
import com.valvira.yimei.ui.im.ChatActivity;
import com.valvira.yimei.ui.mall.bean.MallOrderDetailsBean;
import com.valvira.yimei.ui.me.PersonalInterfaceActivity;
import com.valvira.yimei.ui.me.QRCodeViewActivity;
import com.valvira.yimei.ui.me.bean.CustomerBean;
import com.valvira.yimei.utils.GlideCircleTransform;
import com.valvira.yimei.utils.SystemUtil;
import com.valvira.yimei.utils.ToastUtil;
import com.valvira.yimei.view.widget.AlertDialog;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.base.Request;
import com.zhy.autolayout.AutoLinearLayout;

import me.weyye.hipermission.HiPermission;

/**
 * The activity is its own click listener, so the single onClick switch on view id serves every
 * view that is handed this as its listener.
 */
public class MallAgentOrderDetailsActivity extends BaseHeaderActivity implements View.OnClickListener {

    @BindView(R.id.mall_agent_order_detail_image)
    ImageView mallAgentOrderDetailImage;
    @BindView(R.id.mall_agent_order_detail_content)
    TextView mallAgentOrderDetailContent;
    @BindView(R.id.mall_agent_order_detail_now_price)
    TextView mallAgentOrderDetailNowPrice;
    @BindView(R.id.mall_agent_order_detail_img_phone)
    ImageView mallAgentOrderDetailImgPhone;
    @BindView(R.id.mall_agent_order_detail_hospital)
    TextView mallAgentOrderDetailHospital;
    @BindView(R.id.mall_agent_order_detail_img_online)
    ImageView mallAgentOrderDetailImgOnline;
    @BindView(R.id.mall_agent_order_detail_address)
    TextView mallAgentOrderDetailAddress;
    @BindView(R.id.mall_agent_order_detail_li)
    AutoLinearLayout mallAgentOrderDetailLi;
    @BindView(R.id.mall_agent_order_detail_onlinePay)
    TextView mallAgentOrderDetailOnlinePay;
    @BindView(R.id.mall_agent_order_detail_num)
    TextView mallAgentOrderDetailNum;
    @BindView(R.id.mall_agent_order_detail_integral)
    TextView mallAgentOrderDetailIntegral;
    @BindView(R.id.mall_agent_order_detail_shopPay)
    TextView mallAgentOrderDetailShopPay;
    @BindView(R.id.mall_agent_order_detail_orderName)
    TextView mallAgentOrderDetailOrderName;
    @BindView(R.id.mall_agent_order_detail_copy)
    TextView mallAgentOrderDetailCopy;
    @BindView(R.id.mall_agent_order_detail_time)
    TextView mallAgentOrderDetailTime;
    @BindView(R.id.mall_agent_order_detail_data)
    AutoLinearLayout mallAgentOrderDetailData;

    @BindView(R.id.mall_agent_order_no_head)
    ImageView mallAgentOrderNoHead;
    @BindView(R.id.mall_agent_order_no_nickName)
    TextView mallAgentOrderNoNickName;
    @BindView(R.id.mall_agent_order_no_tel)
    TextView mallAgentOrderNoTel;
    @BindView(R.id.mall_agent_order_li_no_head)
    AutoLinearLayout mallAgentOrderLiNoHead;
    @BindView(R.id.mall_agent_order_no_data)
    AutoLinearLayout mallAgentOrderNoData;

    @BindView(R.id.mall_agent_order_detail_head)
    ImageView mallAgentOrderDetailHead;
    @BindView(R.id.mall_agent_order_detail_nickName)
    TextView mallAgentOrderDetailNickName;
    @BindView(R.id.mall_agent_order_detail_name)
    TextView mallAgentOrderDetailName;
    @BindView(R.id.mall_agent_order_detail_gender)
    TextView mallAgentOrderDetailGender;
    @BindView(R.id.mall_agent_order_detail_tel)
    TextView mallAgentOrderDetailTel;
    @BindView(R.id.mall_agent_order_detail_birthday)
    TextView mallAgentOrderDetailBirthday;
    @BindView(R.id.mall_agent_order_detail_occupation)
    TextView mallAgentOrderDetailOccupation;
    @BindView(R.id.mall_agent_order_detail_wx)
    TextView mallAgentOrderDetailWx;
    @BindView(R.id.mall_agent_order_detail_qq)
    TextView mallAgentOrderDetailQq;
    @BindView(R.id.mall_agent_order_detail_physician)
    TextView mallAgentOrderDetailPhysician;
    @BindView(R.id.mall_agent_order_detail_orderedTime)
    TextView mallAgentOrderDetailOrderedTime;
    @BindView(R.id.mall_agent_order_detail_remarks)
    TextView mallAgentOrderDetailRemarks;
    @BindView(R.id.mall_agent_order_li_detail_head)
    AutoLinearLayout mallAgentOrderLiDetailHead;
    @BindView(R.id.mall_agent_order_detail_safety_guarantee)
    TextView mallAgentOrderDetailSafetyGuarantee;
    @BindView(R.id.mall_agent_order_detail_refund)
    TextView mallAgentOrderDetailRefund;
    @BindView(R.id.mall_agent_order_details_pay)
    Button mallAgentOrderDetailsPay;
    @BindView(R.id.mall_agent_detail_pay_refund_text)
    TextView mallAgentDetailPayRefundText;
    @BindView(R.id.mall_agent_detail_pay_refund)
    AutoLinearLayout mallAgentDetailPayRefund;

    /**
     * Read from the Intent, and -1 when the extra is absent, which makes getOnIntent close the
     * screen; it is sent as the orderId parameter by both the fetch and the delete request.
     */
    private int orderId;
    /**
     * Null until the first successful fetch and replaced on every resume; initRefreshView and most
     * onClick branches dereference it, so they depend on a finished load.
     */
    MallOrderDetailsBean mallOrderDetails;
    /**
     * Also read from the Intent with -1 as the default, but unlike orderId it is never checked; it
     * is passed on to the profile, booking and QR screens.
     */
    private int customerId;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_header;
    }

    @Override
    public int getContentLayoutId() {
        return R.layout.activity_mall_agent_order_details;
    }

    @Override
    protected void initView() {

        setHeaderTitle("订单详情");
        // Only the goods row and the copy link get their listener here, before any order is
        // loaded; the other clickable views are wired in initRefreshView once data exists.
        mallAgentOrderDetailLi.setOnClickListener(this);
        mallAgentOrderDetailCopy.setOnClickListener(this);
        // Sets orderId and customerId during creation so they are in place before onResume sends
        // the first fetch.
        getOnIntent();

    }

    @Override
    protected void onResume() {
        super.onResume();
        // Fetching on each resume rather than once means that returning from booking, scanning or
        // the goods page redraws the order in its current state.
        initDoGetHTTP();
    }

    @Override
    public void onClick(View v) {
        // The goods, copy, chat, phone and pay branches read mallOrderDetails; the two profile
        // rows use only the Intent's customerId and the delete branch uses only orderId.
        switch (v.getId()) {
            case R.id.mall_agent_order_detail_li://商品详情
                MallDetailActivity.start(this, mallOrderDetails.getGoodsId());
                break;
            case R.id.mall_agent_order_detail_copy://复制订单号点击事件
                SystemUtil.copyToClipBoard(this, mallOrderDetails.getOrderNo() + "");
                break;
            case R.id.mall_agent_order_detail_img_online://咨询在线
                contactOnlineMember();
                break;
            case R.id.mall_agent_order_detail_img_phone://咨询电话
                SystemUtil.dialPhone(mallOrderDetails.getContactsTel(), this);
                break;
            case R.id.mall_agent_order_li_detail_head://个人主页
                PersonalInterfaceActivity.start(this, customerId + "");
                break;
            case R.id.mall_agent_order_li_no_head://个人主页
                PersonalInterfaceActivity.start(this, customerId + "");
                break;
            case R.id.right_bar://删除订单
                initAlertDialog();
                break;
            case R.id.mall_agent_order_details_pay:
                // The button's action follows the order state: 2 opens booking for the customer, 3
                // opens the QR scanner, and every other state falls to default and does nothing,
                // even though state 4 still attaches this listener.
                switch (mallOrderDetails.getOrderState()) {
                    case 2:
                        // Every id is passed as a string built by concatenation; customerId and
                        // orderId come from the Intent, goodsId from the loaded order.
                        AgentOrderCustomerActivity.start(this, customerId + "", mallOrderDetails.getGoodsId() + "", orderId + "");

                        break;
                    case 3:
                        //检查相机权限，以便用户扫码验证
                        if (HiPermission.checkPermission(this, Manifest.permission.CAMERA)) {
                            QRCodeViewActivity.start(this, orderId, customerId);
                        } else {
                            // The permission is only checked, never requested, so when it is
                            // denied the dialog can do no more than send the user to the app's
                            // settings page.
                            new AlertDialog(this)
                                    .builder()
                                    .setTitle("提示")
                                    .setMsg("由于您已拒绝相机使用权限, 将无法使用扫码功能，请开启权限后再使用。设置路径: 应用管理->权限")
                                    .setPositiveButton("确定", new View.OnClickListener() {
                                        @Override
                                        public void onClick(View v) {
                                            SystemUtil.toSelfSetting(MallAgentOrderDetailsActivity.this);
                                        }
                                    }).show();
                        }
                        break;
                    default:

                        break;
                }
                break;
        }
    }

    /**
     * Reads the loaded order into every view in three parts: status row and action button by
     * state, goods and payment fields, then one of two customer panels chosen by state.
     */
    private void initRefreshView() {

        //根据订单状态，显示不同界面
        switch (mallOrderDetails.getOrderState()) {
            // State 2 keeps the button's layout text and only makes it clickable, with the status
            // row reading 待预约.
            case 2:
                mallAgentDetailPayRefund.setVisibility(View.VISIBLE);
                mallAgentDetailPayRefundText.setText("待预约");
                mallAgentOrderDetailsPay.setOnClickListener(this);
                break;
            case 3:
                mallAgentDetailPayRefund.setVisibility(View.VISIBLE);
                mallAgentDetailPayRefundText.setText("待验证");
                mallAgentOrderDetailsPay.setText("验证");
                mallAgentOrderDetailsPay.setOnClickListener(this);
                break;
            // State 4 sets a label and a listener and then hides the button, so only the 已使用
            // status row remains visible.
            case 4:
                mallAgentOrderDetailsPay.setText("完成");
                mallAgentOrderDetailsPay.setOnClickListener(this);
                mallAgentOrderDetailsPay.setVisibility(View.GONE);
                mallAgentDetailPayRefund.setVisibility(View.VISIBLE);
                mallAgentDetailPayRefundText.setText("已使用");

                break;
            // State 5 hides the button without attaching a listener. A state outside 2 to 5
            // matches no case, leaving the status row and button exactly as the layout defines
            // them.
            case 5:
                mallAgentDetailPayRefund.setVisibility(View.VISIBLE);
                mallAgentDetailPayRefundText.setText("已完成");
                mallAgentOrderDetailsPay.setVisibility(View.GONE);

                break;
        }

        //商品信息
        Glide.with(this).load(mallOrderDetails.getGoodsImageOneUrl())
                .error(R.drawable.error_no_network_new)
                .into(mallAgentOrderDetailImage);
        // Goods name and project name are joined with no separator; names "A" and "B" display as
        // "AB".
        mallAgentOrderDetailContent.setText(mallOrderDetails.getGoodsName() + mallOrderDetails.getProjectName());
        mallAgentOrderDetailNowPrice.setText(mallOrderDetails.getShouldPay());
        mallAgentOrderDetailHospital.setText(mallOrderDetails.getInstitutionName());
        mallAgentOrderDetailAddress.setText(mallOrderDetails.getInstitutionAddress());

        //点击监听
        mallAgentOrderDetailImgOnline.setOnClickListener(this);
        // These two are wired only after a load because their branches read the contact phone and
        // the customer id from the order.
        mallAgentOrderDetailImgPhone.setOnClickListener(this);


        //支付信息
        mallAgentOrderDetailOnlinePay.setText(mallOrderDetails.getActualPay());
        // Appending "" turns the number into a String so the CharSequence overload of setText
        // runs; passed as a number, setText would treat it as a string resource id.
        mallAgentOrderDetailNum.setText(mallOrderDetails.getGoodsNum() + "");
        mallAgentOrderDetailIntegral.setText(mallOrderDetails.getGetPoint() + "");
        mallAgentOrderDetailShopPay.setText(mallOrderDetails.getCompletePay());
        mallAgentOrderDetailTime.setText(mallOrderDetails.getOrderTime());
        mallAgentOrderDetailOrderName.setText(mallOrderDetails.getOrderNo() + "");

        // Any state above 2 shows the full appointment panel and makes its header row clickable;
        // state 2 or lower shows the short panel with just avatar, nickname and phone. State 3
        // therefore takes the first branch and state 2 the second.
        if (mallOrderDetails.getOrderState() > 2) {
            mallAgentOrderNoData.setVisibility(View.GONE);
            mallAgentOrderDetailData.setVisibility(View.VISIBLE);
            mallAgentOrderLiDetailHead.setOnClickListener(this);

            // The avatar is cropped to a circle, falls back to the default head on error, and
            // DiskCacheStrategy.RESULT caches the transformed image rather than the source.
            Glide.with(this).load(mallOrderDetails.getCustomerImageUrl())
                    .transform(new GlideCircleTransform(this))
                    .error(R.drawable.head_default_girl)
                    .diskCacheStrategy(DiskCacheStrategy.RESULT)
                    .into(mallAgentOrderDetailHead);//设置头像


            mallAgentOrderDetailNickName.setText(mallOrderDetails.getCustomerName());//昵称
            mallAgentOrderDetailName.setText(mallOrderDetails.getOrderCustomerName());//名字
            // Only code 1 shows 男; any other value, including 0 or an unknown code, shows 女.
            mallAgentOrderDetailGender.setText(mallOrderDetails.getOrderCustomerSex() == 1 ? "男" : "女");//性别
            // The full panel shows the phone entered on the order, whereas the short panel below
            // shows the account's phone from getCustomerTel.
            mallAgentOrderDetailTel.setText(mallOrderDetails.getOrderCustomerTel());//手机号
            mallAgentOrderDetailBirthday.setText(mallOrderDetails.getOrderCustomerBirth());//生日
            mallAgentOrderDetailOccupation.setText(mallOrderDetails.getOrderCustomerOccupation());//职业
            mallAgentOrderDetailWx.setText(mallOrderDetails.getOrderCustomerWeixin());//微信
            mallAgentOrderDetailQq.setText(mallOrderDetails.getOrderCustomerQq());//qq
            mallAgentOrderDetailPhysician.setText(mallOrderDetails.getOrderDoctorName());//医生
            mallAgentOrderDetailOrderedTime.setText(mallOrderDetails.getAppointTime());//预约时间
            mallAgentOrderDetailRemarks.setText(mallOrderDetails.getAppointRemark());//备注

        } else {
            mallAgentOrderNoData.setVisibility(View.VISIBLE);
            mallAgentOrderDetailData.setVisibility(View.GONE);
            mallAgentOrderLiNoHead.setOnClickListener(this);

            Glide.with(this).load(mallOrderDetails.getCustomerImageUrl())
                    .transform(new GlideCircleTransform(this))
                    .error(R.drawable.head_default_girl)
                    .diskCacheStrategy(DiskCacheStrategy.RESULT)
                    .into(mallAgentOrderNoHead);//设置头像

            mallAgentOrderNoNickName.setText(mallOrderDetails.getCustomerName());//昵称

            mallAgentOrderNoTel.setText(mallOrderDetails.getCustomerTel());//电话
        }

    }

    /**
     * 获取订单网络数据
     */
    private void initDoGetHTTP() {
        showLoading();
        // Issues an authenticated GET on U.URL_ORDER for this orderId and hands the parsed order
        // to initRefreshView.
        HttpPost.doGetWithToken(this, U.URL_ORDER,
                new MapHelper()
                        .params("orderId", orderId + "")
                        .build(),
                new JsonCallback<BaseResponse<MallOrderDetailsBean>>() {
                    @Override
                    public void onSuccess(Response<BaseResponse<MallOrderDetailsBean>> response) {
                        // Only status 1 with a non-null order is drawn; a failing status or
                        // missing data shows the server's message and closes the screen.
                        if (response.body().status == 1) {
                            mallOrderDetails = response.body().data;
                            if (mallOrderDetails != null) {
                                initRefreshView();
                            } else {
                                ToastUtil.showToastError(response.body().getMsg());
                                toFinish();
                            }
                        } else {
                            ToastUtil.showToastError(response.body().getMsg());
                            toFinish();
                        }
                        // Runs after both branches, so the loading indicator is cleared whether
                        // the order was drawn or the screen is closing.
                        hideLoading();
                    }

                    @Override
                    public void onError(Response response) {
                        hideLoading();
                        // On a transport or parse error the toast shows the exception's own
                        // message and the screen closes, as it does on a failed status.
                        ToastUtil.showToastError(response.getException().getMessage());
                        toFinish();

                    }
                });
    }

    /**
     * @des 提示对话框
     */
    private void initAlertDialog() {
        // Deletion starts only from the positive button; the cancel listener itself does nothing.
        new AlertDialog(this).builder().setTitle("删除订单").setMsg("您确定删除订单？删除后将不可恢复。").setPositiveButton("删除", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                initDoDeleteHTTP();
            }
        }).setNegativeButton("取消", new View.OnClickListener() {
            @Override
            public void onClick(View view) {

            }
        }).show();
    }

    /**
     * 删除订单
     */
    private void initDoDeleteHTTP() {

        showLoading();
        // Uses the same U.URL_ORDER address as the fetch, sent as an authenticated DELETE with the
        // same orderId parameter.
        HttpPost.doDeleteWithToken(this, U.URL_ORDER,
                new MapHelper()
                        .params("orderId", orderId + "")
                        .build(),
                new JsonCallback<BaseResponse>() {
                    @Override
                    public void onSuccess(Response<BaseResponse> response) {
                        // On success the server message is shown and the screen closes; on a
                        // failing status the message is shown and the screen stays open.
                        if (response.body().status == 1) {
                            ToastUtil.showToastSuccess(response.body().getMsg());
                            toFinish();
                        } else {
                            ToastUtil.showToastError(response.body().getMsg());
                        }
                        hideLoading();
                    }

                    @Override
                    public void onFinish() {
                        super.onFinish();
                        // hideLoading runs here as well as in onSuccess, so the indicator also
                        // clears when the request fails and onSuccess never runs.
                        hideLoading();
                    }
                });
    }

    /**
     * 获取上个界面的传值
     */
    private void getOnIntent() {
        Intent intent = getIntent();
        if (intent != null) {
            // Both extras default to -1 when missing; if getIntent returned null, both fields
            // would keep their initial value 0 and neither would be checked.
            orderId = intent.getIntExtra("MallOrderDetailsActivity", -1);
            customerId = intent.getIntExtra("MallOrderDetailsActivityCID", -1);
            // Only orderId is validated, because every request on this screen is keyed by it.
            if (orderId == -1) {
                ToastUtil.showToastError("数据有误，请刷新重试");
                toFinish();
            }
        }
    }

    /**
     * 跳转到订单详情
     *
     * @param mContext
     * @param orderId
     * @param customerId
     */
    public static void start(AppCompatActivity mContext, int orderId, int customerId) {
        Intent intent = new Intent(mContext, MallAgentOrderDetailsActivity.class);
        // These extra keys must match the ones getOnIntent reads, or the screen sees -1 and
        // closes.
        intent.putExtra("MallOrderDetailsActivity", orderId);
        intent.putExtra("MallOrderDetailsActivityCID", customerId);

        mContext.startActivity(intent);
        // Swaps in the slide-right-in and slide-left-out transition for this launch only.
        mContext.overridePendingTransition(R.anim.move_right_in_activity, R.anim.move_left_out_activity);
    }

    private void contactOnlineMember() {
        // A logged-out user is sent to login instead, with no request made.
        if (App.getInstance().getIsLogin()) {
            // The customer looked up is the order's buyer from the loaded order (showCustomerId is
            // the agent itself on this screen), so this needs a completed load.
            HttpPost.doGetWithTokenCache(this, U.URL_CUSTOMER,
                    new MapHelper()
                            .params("customerId", mallOrderDetails.getCustomerId() + "")
                            .build(),

                    new JsonCallback<BaseResponse<CustomerBean>>() {

                        @Override
                        public void onStart(Request<BaseResponse<CustomerBean>, ? extends Request> request) {
                            super.onStart(request);
                            showLoading();
                        }

                        @Override
                        public void onSuccess(Response<BaseResponse<CustomerBean>> response) {
                            // A failing status gives no feedback; the loading indicator is still
                            // cleared by onFinish.
                            if (response.body().status == 1) {
                                CustomerBean data = response.body().data;
                                // The contact's id, nickname, avatar url and flag are cached
                                // before ChatActivity starts, keyed by the same id string that is
                                // passed to the chat.
                                UserCacheManager.save("" + data.getUserInfo().getCustomerId(), data.getUserInfo().getCustomerNickName()
                                        , data.getUserInfo().getImageUrl(), data.getUserInfo().getCustomerFlag());
                                ChatActivity.start(MallAgentOrderDetailsActivity.this, data.getUserInfo().getCustomerId() + "");
                            }

                        }

                        @Override
                        public void onFinish() {
                            super.onFinish();
                            // Pairs with showLoading in onStart so the indicator clears after
                            // success, failure or error alike.
                            hideLoading();
                        }
                    });
        } else {
            ToastUtil.showToastError("尚未登录，请先登录~");
            SystemUtil.toUserLogin(this);
        }
    }
}
