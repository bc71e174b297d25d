/*
 * Shows one mall order, whose id arrives in the launching intent. The order is fetched again on
 * every resume, and the screen is laid out from the order's numeric state. initView reads the id,
 * and onResume calls initDoGetHTTP, which stores the result in mallOrderDetails and then calls
 * initRefreshView. The click handlers read that shared bean, so they assume a fetch has already
 * succeeded. Depending on state, the screen offers payment, a refund, a verification QR code
 * dialog or only a status label, alongside deletion, map, phone and chat actions. A local
 * broadcast naming this order dismisses the open QR dialog.
 */
package com.valvira.yimei.ui.mall;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMMessage;
import com.valvira.yimei.R;
import com.valvira.yimei.app.App;
import com.valvira.yimei.base.BaseHeaderActivity;
import com.valvira.yimei.base.BaseResponse;
import com.valvira.yimei.cache.UserCacheManager;
import com.valvira.yimei.http.HttpPost;
import com.valvira.yimei.http.MapHelper;
import com.valvira.yimei.http.U;
import com.valvira.yimei.http.callback.JsonCallback;
import com.valvira.yimei.libs.timeselector.Utils.TextUtil;
import com.valvira.yimei.ui.im.ChatActivity;
import com.valvira.yimei.ui.mall.bean.MallOrderDetailsBean;
import com.valvira.yimei.ui.mall.bean.PayMallSubmitBean;
import com.valvira.yimei.ui.me.ApplyRefundActivity;
import com.valvira.yimei.ui.me.bean.CustomerBean;
import com.valvira.yimei.utils.GlideCircleTransform;
import com.valvira.yimei.utils.QrCodeUtils;
import com.valvira.yimei.utils.SystemUtil;
import com.valvira.yimei.utils.ToastUtil;
import com.valvira.yimei.view.widget.AlertDialog;
import com.valvira.yimei.view.widget.AlertRemindDialog;
import com.valvira.yimei.view.widget.SignInDialog;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.base.Request;
import com.qrcode.QRCodeEncoder;
import com.zhy.autolayout.AutoLinearLayout;

/**
 * 商城订单详情
 */
public class MallOrderDetailsActivity extends BaseHeaderActivity implements View.OnClickListener {
    /**
     * Order id read from the intent extra keyed "MallOrderDetailsActivity", or -1 when that extra
     * is absent. It is the request parameter for fetch and delete, part of the QR payload, the
     * refund argument and the value matched against broadcasts.
     */
    private int orderId;
    @BindView(R.id.mall_order_detail_head)
    ImageView mallOrderDetailHead;
    @BindView(R.id.mall_order_detail_nickName)
    TextView mallOrderDetailNickName;
    @BindView(R.id.mall_order_detail_name)
    TextView mallOrderDetailName;//预约的客户姓名,不同的state需要显示不同的状态
    @BindView(R.id.mall_order_detail_gender)
    TextView mallOrderDetailGender;
    @BindView(R.id.mall_order_detail_tel)
    TextView mallOrderDetailTel;
    @BindView(R.id.mall_order_detail_birthday)
    TextView mallOrderDetailBirthday;
    @BindView(R.id.mall_order_detail_occupation)
    TextView mallOrderDetailOccupation;
    @BindView(R.id.mall_order_detail_wx)
    TextView mallOrderDetailWx;
    @BindView(R.id.mall_order_detail_qq)
    TextView mallOrderDetailQq;
    @BindView(R.id.mall_order_detail_physician)
    TextView mallOrderDetailPhysician;
    @BindView(R.id.mall_order_detail_orderedTime)
    TextView mallOrderDetailOrderedTime;
    @BindView(R.id.mall_order_detail_remarks)
    TextView mallOrderDetailRemarks;
    @BindView(R.id.mall_order_detail_copy)
    TextView mallOrderDetailCopy;
    @BindView(R.id.mall_order_detail_content)
    TextView mallOrderDetailContent;
    @BindView(R.id.mall_order_detail_hospital)
    TextView mallOrderDetailHospital;
    @BindView(R.id.mall_order_detail_safety_guarantee)
    TextView mallOrderDetailSafetyGuarantee;
    @BindView(R.id.mall_order_detail_now_price)
    TextView mallOrderDetailNowPrice;
    @BindView(R.id.mall_order_detail_num)
    TextView mallOrderDetailNum;
    @BindView(R.id.mall_order_detail_time)
    TextView mallOrderDetailTime;
    @BindView(R.id.mall_order_detail_orderName)
    TextView mallOrderDetailOrderName;
    @BindView(R.id.mall_order_detail_refund)
    TextView mallOrderDetailRefund;
    @BindView(R.id.mall_order_detail_shopPay)
    TextView mallOrderDetailShopPay;
    @BindView(R.id.mall_order_detail_integral)
    TextView mallOrderDetailIntegral;
    @BindView(R.id.mall_order_detail_onlinePay)
    TextView mallOrderDetailOnlinePay;
    @BindView(R.id.mall_order_detail_address)
    TextView mallOrderDetailAddress;
    @BindView(R.id.mall_order_detail_image)
    ImageView mallOrderDetailImage;
    @BindView(R.id.mall_order_details_pay)
    Button mallOrderDetailsPay;
    @BindView(R.id.mall_detail_pay_refund_text)
    TextView mallDetailPayRefundText;
    @BindView(R.id.mall_order_detail_pay_refund_li)
    AutoLinearLayout mallOrderDetailPayRefundLi;
    @BindView(R.id.mall_detail_pay_orderCode)
    TextView mallDetailPayOrderCode;
    @BindView(R.id.mall_detail_pay_time)
    TextView mallDetailPayTime;
    @BindView(R.id.mall_detail_pay_copy)
    ImageView mallDetailPayCopy;
    @BindView(R.id.mall_order_detail_pay_refund)
    TextView mallOrderDetailPayRefund;
    @BindView(R.id.mall_detail_pay_success)
    AutoLinearLayout mallDetailPaySuccess;
    @BindView(R.id.mall_detail_pay_refund)
    AutoLinearLayout mallDetailPayRefund;
    @BindView(R.id.mall_order_detail_data)
    AutoLinearLayout mallOrderDetailData;
    @BindView(R.id.mall_order_no_data)
    AutoLinearLayout mallOrderNoData;
    @BindView(R.id.mall_order_no_head)
    ImageView mallOrderNoHead;
    @BindView(R.id.mall_order_no_nickName)
    TextView mallOrderNoNickName;
    @BindView(R.id.mall_order_no_tel)
    TextView mallOrderNoTel;
    @BindView(R.id.mall_order_detail_li)
    AutoLinearLayout mallOrderDetailLi;
    @BindView(R.id.mall_order_detail_img_online)
    ImageView mallOrderDetailImgOnline;
    @BindView(R.id.mall_order_detail_img_phone)
    ImageView mallOrderDetailImgPhone;
    /**
     * Null until the first successful fetch and replaced on each later one. Most onClick cases and
     * contactOnlineMember dereference it, so they rely on initDoGetHTTP having filled it.
     */
    MallOrderDetailsBean mallOrderDetails;
    /**
     * Built the first time a state-2 order is rendered. Because of the null check, the contact
     * reminder pops up at most once per activity instance, not on every resume refresh.
     */
    private AlertRemindDialog remindDialog;

    @Override
    protected void initView() {
        setHeaderTitle("订单详情");
        mallOrderDetailLi.setOnClickListener(this);
        mallOrderDetailCopy.setOnClickListener(this);
        // Sets orderId, which the fetch, the QR payload and the broadcast comparison all rely on.
        getOnIntent();
        registerLocalBroadcast();
    }

    @Override
    public void onBroadReceiver(Context context, Intent intent) {
        super.onBroadReceiver(context, intent);
        // Acts only on broadcasts whose action extra is "ACTION_ORDER" and that also carry a value
        // extra. The value must equal orderId as a plain decimal string, so an orderId of 42
        // matches "42" but not "042".
        if (intent.hasExtra("action") && intent.hasExtra("value") && "ACTION_ORDER".equals(intent.getStringExtra("action"))) {
            String value = intent.getStringExtra("value");
            // The success toast appears only when the QR dialog is currently showing; a matching
            // broadcast with the dialog closed does nothing.
            if (!TextUtil.isEmpty(value) && value.equals(Integer.toString(orderId))) {
                //本订单已核销，关闭二维码弹窗
                if (null != mDialogSign && mDialogSign.isShowing()) {
                    mDialogSign.dismiss();
                    ToastUtil.showToastSuccess("使用成功");
                }
            }
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Refetching on every resume lets state changes made on other screens, such as a refund
        // request, appear when the user comes back.
        initDoGetHTTP();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.mall_order_details_pay://进入支付
                // Hands the amount to pay, the goods service number, the order number and the pay
                // type to the payment screen. Finishing here removes this screen from the back
                // stack.
                PayMallActivity.start(this, new PayMallSubmitBean(mallOrderDetails.getActualPays(), mallOrderDetails.getGoodsServiceNo(), mallOrderDetails.getOrderNo(), mallOrderDetails.getPayType()));
                finish();
                break;
            case R.id.right_bar://删除订单
                // Deletion runs only from the confirmation dialog's positive button, never
                // directly from this tap.
                initAlertDialog();
                break;
            case R.id.mall_order_detail_address://地址
                SystemUtil.openLocalMap(this, mallOrderDetails.getLatitude(), mallOrderDetails.getLongitude(), mallOrderDetails.getInstitutionAddress());
                break;
            case R.id.mall_order_detail_pay_refund://申请退款
                ApplyRefundActivity.start(this, orderId);
                break;
            case R.id.mall_detail_pay_copy:
                // The QR dialog is built lazily on the first tap: it decodes the logo and encodes
                // a 600x600 code from the "order" payload of orderId and orderCode, with the logo
                // in the centre. Later taps only call show() on the same instance, so the image
                // keeps the orderCode from that first tap.
                if (null == mDialogSign) {
                    centerImage = BitmapFactory.decodeResource(getResources(), R.mipmap.logo_icon);
                    mDialogSign = new SignInDialog(this);
                    mDialogSign.setImageBitmap(new QRCodeEncoder.Builder().width(600).height(600).paddingPx(0).marginPt(1).centerImage(centerImage).build().encode(QrCodeUtils.generateQrCode("order", orderId + "", mallOrderDetails.getOrderCode())));
                    mDialogSign.showDialog(0, 0);
                } else {
                    mDialogSign.show();
                }
                break;
            case R.id.mall_order_detail_copy://复制订单号
                // Appending "" turns the order number into a String for the clipboard, whatever
                // type the getter returns.
                SystemUtil.copyToClipBoard(this, mallOrderDetails.getOrderNo() + "");
                break;
            case R.id.mall_order_detail_li://商品详情
                MallDetailActivity.start(this, mallOrderDetails.getGoodsId());
                break;
            case R.id.mall_order_detail_img_online://在线联系
                contactOnlineMember();
                break;
            case R.id.mall_order_detail_img_phone:
                SystemUtil.dialPhone(mallOrderDetails.getContactsTel(), this);
                break;
        }
    }

    private void initRefreshView() {
        // Every refresh first hides all four state-dependent groups. Without this reset, a change
        // from state 1 to state 2 would leave the pay button visible next to the paid panel.
        mallOrderDetailsPay.setVisibility(View.GONE);
        mallOrderDetailPayRefundLi.setVisibility(View.GONE);
        mallDetailPaySuccess.setVisibility(View.GONE);
        mallDetailPayRefund.setVisibility(View.GONE);
        // States 4 to 11 only show the status label with their text. A state outside 1 to 11
        // matches no case, so all four groups stay hidden.
        switch (mallOrderDetails.getOrderState()) {//1，未支付；2，已支付待预约；3，已预约待就诊；4，已使用；5，已完成；6，已评价；7，已奖励；8，退款中；9退款失败；10已退款；11已取消
            case 1:
                mallOrderDetailsPay.setVisibility(View.VISIBLE);
                mallOrderDetailsPay.setOnClickListener(this);
                break;
            case 2:
                // State 2 shows both the refund row and the paid panel, filled with the
                // verification code and the time. Its refund and QR icons get listeners here.
                mallOrderDetailPayRefundLi.setVisibility(View.VISIBLE);
                mallDetailPaySuccess.setVisibility(View.VISIBLE);
                mallDetailPayOrderCode.setText(mallOrderDetails.getOrderCode());
                mallDetailPayTime.setText(mallOrderDetails.getOutTime());
                mallOrderDetailPayRefund.setOnClickListener(this);
                mallDetailPayCopy.setOnClickListener(this);
                if (null==remindDialog) {
                    // The reminder offers two actions: the left button dials the contact number
                    // and the right button starts the same chat flow as the online icon.
                    remindDialog=new AlertRemindDialog(this).builder().setTopImageBg(R.mipmap.icon_remind_top_bg).setMsg("请选择联系方式").setNegativeLeft(R.mipmap.icon_remind_call, new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            SystemUtil.dialPhone(mallOrderDetails.getContactsTel(), MallOrderDetailsActivity.this);
                        }
                    }).setPositiveRight(R.mipmap.icon_remind_chat, new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            contactOnlineMember();
                        }
                    });
                    remindDialog.show();
                }
                break;
            case 3:
                // State 3 fills the same paid panel as state 2. Unlike state 2, the refund row
                // stays hidden and no reminder dialog appears.
                mallDetailPayOrderCode.setText(mallOrderDetails.getOrderCode());
                mallDetailPayTime.setText(mallOrderDetails.getOutTime());
                mallOrderDetailPayRefund.setOnClickListener(this);
                mallDetailPaySuccess.setVisibility(View.VISIBLE);
                mallDetailPayCopy.setOnClickListener(this);
                break;
            case 4:
                mallDetailPayRefund.setVisibility(View.VISIBLE);
                mallDetailPayRefundText.setText("已使用");
                break;
            case 5:
                mallDetailPayRefund.setVisibility(View.VISIBLE);
                mallDetailPayRefundText.setText("已完成");
                break;
            case 6:
                mallDetailPayRefund.setVisibility(View.VISIBLE);
                mallDetailPayRefundText.setText("已评价");
                break;
            case 7:
                mallDetailPayRefund.setVisibility(View.VISIBLE);
                mallDetailPayRefundText.setText("已奖励");
                break;
            case 8:
                mallDetailPayRefund.setVisibility(View.VISIBLE);
                mallDetailPayRefundText.setText("退款中");
                break;
            case 9:
                mallDetailPayRefund.setVisibility(View.VISIBLE);
                mallDetailPayRefundText.setText("退款失败");
                break;
            case 10:
                mallDetailPayRefund.setVisibility(View.VISIBLE);
                mallDetailPayRefundText.setText("已退款");
                break;
            case 11:
                mallDetailPayRefund.setVisibility(View.VISIBLE);
                mallDetailPayRefundText.setText("已取消");
                break;
        }
        //不论什么时候都需要显示的
        Glide.with(this).load(mallOrderDetails.getGoodsImageOneUrl()).error(R.drawable.error_no_network_new).into(mallOrderDetailImage);
        // Goods name and project name are joined directly, with no separator between them.
        mallOrderDetailContent.setText(mallOrderDetails.getGoodsName() + mallOrderDetails.getProjectName());
        mallOrderDetailNowPrice.setText(mallOrderDetails.getShouldPay());
        mallOrderDetailHospital.setText(mallOrderDetails.getInstitutionName());
        mallOrderDetailAddress.setText(mallOrderDetails.getInstitutionAddress());
        mallOrderDetailAddress.setOnClickListener(this);
        mallOrderDetailImgOnline.setOnClickListener(this);
        mallOrderDetailImgPhone.setOnClickListener(this);
        // The pay listener is attached in every state, but the button is visible only in state 1,
        // so only there can it be tapped.
        mallOrderDetailsPay.setOnClickListener(this);
        mallOrderDetailOnlinePay.setText(mallOrderDetails.getActualPay());
        mallOrderDetailNum.setText(mallOrderDetails.getGoodsNum() + "");
        mallOrderDetailIntegral.setText(mallOrderDetails.getGetPoint() + "");
        mallOrderDetailShopPay.setText(mallOrderDetails.getCompletePay());
        mallOrderDetailTime.setText(mallOrderDetails.getOrderTime());
        mallOrderDetailOrderName.setText(mallOrderDetails.getOrderNo() + "");
        // The phone field defaults to the logged-in user's login name. For states 3 to 7, the
        // branch below overwrites it with the booking customer's number.
        mallOrderDetailTel.setText(App.getInstance().getUserInfo().getLoginName());
        // Covers states 3 to 7 inclusive: state 2 and state 8 both take the else branch, which
        // shows only the customer's head image, name and number.
        if (mallOrderDetails.getOrderState() > 2 && mallOrderDetails.getOrderState() < 8) {//3~7显示预约信息，其余只显示客户信息
            mallOrderNoData.setVisibility(View.GONE);
            mallOrderDetailData.setVisibility(View.VISIBLE);
            Glide.with(this).load(mallOrderDetails.getCustomerImageUrl()).
                    transform(new GlideCircleTransform(this)).error(R.drawable.head_default_girl).diskCacheStrategy(DiskCacheStrategy.RESULT).into(mallOrderDetailHead);
            mallOrderDetailNickName.setText(mallOrderDetails.getCustomerName());
            mallOrderDetailName.setText(mallOrderDetails.getOrderCustomerName());
            // Only a value of 1 shows 男; any other value, including 0, shows 女.
            mallOrderDetailGender.setText(mallOrderDetails.getOrderCustomerSex() == 1 ? "男" : "女");
            mallOrderDetailTel.setText(mallOrderDetails.getOrderCustomerTel());
            mallOrderDetailBirthday.setText(mallOrderDetails.getOrderCustomerBirth());
            mallOrderDetailOccupation.setText(mallOrderDetails.getOrderCustomerOccupation());
            mallOrderDetailWx.setText(mallOrderDetails.getOrderCustomerWeixin());
            mallOrderDetailQq.setText(mallOrderDetails.getOrderCustomerQq());
            mallOrderDetailPhysician.setText(mallOrderDetails.getOrderDoctorName());
            mallOrderDetailOrderedTime.setText(mallOrderDetails.getAppointTime());
            mallOrderDetailRemarks.setText(mallOrderDetails.getAppointRemark());
        } else {
            mallOrderNoData.setVisibility(View.VISIBLE);
            mallOrderDetailData.setVisibility(View.GONE);
            Glide.with(this).load(mallOrderDetails.getCustomerImageUrl()).
                    transform(new GlideCircleTransform(this)).error(R.drawable.head_default_girl).diskCacheStrategy(DiskCacheStrategy.RESULT).into(mallOrderNoHead);
            mallOrderNoNickName.setText(mallOrderDetails.getCustomerName());
            mallOrderNoTel.setText(mallOrderDetails.getCustomerTel());
        }


    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_header;
    }

    @Override
    public int getContentLayoutId() {
        return R.layout.activity_mall_order_details;
    }

    /**
     * 获取网络数据
     */
    private void initDoGetHTTP() {
        // Loading is hidden on both the success path and the error path, so the spinner does not
        // linger on failure.
        showLoading();
        HttpPost.doGetWithToken(this, U.URL_ORDER, new MapHelper().params("orderId", orderId + "").build(), new JsonCallback<BaseResponse<MallOrderDetailsBean>>() {
            @Override
            public void onSuccess(Response<BaseResponse<MallOrderDetailsBean>> response) {
                // Status 1 with non-null data is the only case that renders the order. A failure
                // status or missing data shows the server message and closes the screen, because
                // there is nothing to display.
                if (response.body().status == 1) {
                    mallOrderDetails = response.body().data;
                    if (null != mallOrderDetails) {
                        initRefreshView();
                    } else {
                        ToastUtil.showToastError(response.body().getMsg());
                        toFinish();
                    }
                } else {
                    ToastUtil.showToastError(response.body().getMsg());
                    toFinish();
                }
                hideLoading();
            }

            @Override
            public void onError(Response response) {
                hideLoading();
                // Network failures show the exception's message and then close the screen, just
                // like a failed status.
                ToastUtil.showToastError(response.getException().getMessage());
                toFinish();
            }
        });
    }


    /**
     * 删除订单确认
     */
    private void initAlertDialog() {
        new AlertDialog(this).builder().
                setTitle("删除订单").
                setMsg("您确定删除订单？删除后将不可恢复。").
                setPositiveButton("删除", new View.OnClickListener() {
                    @Override
                    public void onClick(final View v) {
                        // Only the positive button sends the delete request; the cancel handler
                        // below does nothing.
                        initDoDeleteHTTP();
                    }
                }).
                setNegativeButton("取消", new View.OnClickListener() {
                    @Override
                    public void onClick(final View v) {
                    }
                }).show();
    }

    /**
     * 删除订单
     */
    private void initDoDeleteHTTP() {
        showLoading();
        HttpPost.doDeleteWithToken(this, U.URL_ORDER, new MapHelper().params("orderId", "" + orderId).build(), new JsonCallback<BaseResponse>() {
            @Override
            public void onSuccess(Response<BaseResponse> response) {
                // On success the screen closes because the order no longer exists. On failure it
                // stays open with the message, so the user can try again.
                if (response.body().status == 1) {
                    ToastUtil.showToastSuccess(response.body().getMsg());
                    toFinish();
                } else {
                    ToastUtil.showToastError(response.body().getMsg());
                }
                hideLoading();
            }

            @Override
            public void onError(Response response) {
                hideLoading();
                ToastUtil.showToastError(response.getException().getMessage());
            }
        });
    }

    /**
     * 获取Intent
     */
    private void getOnIntent() {
        Intent intent = getIntent();
        if (null != intent) {
            // The key matches the one that start() writes. A caller that omits it gets -1, which
            // shows an error toast and finishes the activity.
            orderId = intent.getIntExtra("MallOrderDetailsActivity", -1);
            if (orderId == -1) {
                ToastUtil.showToastError("数据有误，请刷新重试");
                toFinish();
            }
        }
    }

    /**
     * Entry point for other screens: it puts the order id under the class-name key read by
     * getOnIntent and opens the screen with a slide transition.
     */
    public static void start(AppCompatActivity activity, int orderId) {Intent intent = new Intent(activity, MallOrderDetailsActivity.class);
        intent.putExtra("MallOrderDetailsActivity", orderId);
        activity.startActivity(intent);
        activity.overridePendingTransition(R.anim.move_right_in_activity, R.anim.move_left_out_activity);
    }

    //订单核销二维码弹窗
    SignInDialog mDialogSign;
    private Bitmap centerImage;

    /**
     * 在线联系，进入聊天
     */
    private void contactOnlineMember() {
        // Logged-out users are sent to login instead. No request is made and no chat opens.
        if (App.getInstance().getIsLogin()) {
            // Fetches the profile of the customer account linked to this order, using the caching
            // request variant. Loading is shown in onStart and hidden in onFinish, so the spinner
            // covers the whole request.
            HttpPost.doGetWithTokenCache(this, U.URL_CUSTOMER, new MapHelper().params("customerId", mallOrderDetails.getShowCustomerId() + "").build(), new JsonCallback<BaseResponse<CustomerBean>>() {

                @Override
                public void onStart(Request<BaseResponse<CustomerBean>, ? extends Request> request) {
                    super.onStart(request);
                    showLoading();
                }

                @Override
                public void onSuccess(Response<BaseResponse<CustomerBean>> response) {
                    if (response.body().status == 1) {
                        CustomerBean data = response.body().data;
                        // Caches the contact's id, nickname, avatar and flag, so that the avatar
                        // and nickname lookups below and the chat screen can find this account.
                        UserCacheManager.save(data.getUserInfo().getCustomerId() + "", data.getUserInfo().getCustomerNickName(), data.getUserInfo().getImageUrl(), data.getUserInfo().getCustomerFlag());
                        // Only states 2 to 7 send an order card first. For example, state 1
                        // (unpaid) or state 8 (refunding) opens the chat without sending one.
                        if (mallOrderDetails.getOrderState() != 1 && mallOrderDetails.getOrderState() < 8) {
                            // The visible text is always "[订单]". The attributes set below carry
                            // the order fields under fixed key names, so the chat screen can draw
                            // the card.
                            EMMessage msg = EMMessage.createTxtSendMessage("[订单]", data.getUserInfo().getCustomerId() + "");
                            msg.setAttribute("orderName", mallOrderDetails.getGoodsName());
                            msg.setAttribute("EXTRA_MY_MSG_TYPE", "ORDER_HINT_MSG");
                            msg.setAttribute("goodsAvatar", mallOrderDetails.getGoodsImageOneUrl());//订单商品头像
                            msg.setAttribute("orderPrice", mallOrderDetails.getActualPay() + "");//订单价格
                            msg.setAttribute("orderId", mallOrderDetails.getOrderId() + "");//订单id
                            msg.setAttribute("orderNo", mallOrderDetails.getOrderNo() + "");//订单号
                            msg.setAttribute("orderDate", mallOrderDetails.getOrderTime() + "");//订单时间
                            // Each participant's cached entry is looked up. A missing entry falls
                            // back to an empty avatar and nickname and to account type 1.
                            msg.setAttribute("fromAvatar", UserCacheManager.get(msg.getFrom()) != null ? UserCacheManager.get(msg.getFrom()).getAvatarUrl() : "");
                            msg.setAttribute("toAvatar", UserCacheManager.get(msg.getTo()) != null ? UserCacheManager.get(msg.getTo()).getAvatarUrl() : "");
                            msg.setAttribute("toNickName", UserCacheManager.get(msg.getTo()) != null ? UserCacheManager.get(msg.getTo()).getNickName() : "");//设置nickName
                            msg.setAttribute("fromNickName", UserCacheManager.get(msg.getFrom()) != null ? UserCacheManager.get(msg.getFrom()).getNickName() : "");//设置nickName
                            msg.setAttribute("fromAccountType", UserCacheManager.get(msg.getFrom()) != null ? UserCacheManager.get(msg.getFrom()).getAccountType() : 1);
                            msg.setAttribute("toAccountType", UserCacheManager.get(msg.getTo()) != null ? UserCacheManager.get(msg.getTo()).getAccountType() : 1);
                            EMClient.getInstance().chatManager().sendMessage(msg);
                        }
                        // Opening the chat depends only on status 1, not on the order state. With
                        // any other status nothing opens, and the spinner still clears in
                        // onFinish.
                        ChatActivity.start(MallOrderDetailsActivity.this, data.getUserInfo().getCustomerId() + "");
                    }
                }

                @Override
                public void onFinish() {
                    super.onFinish();
                    hideLoading();
                }
            });
        } else {
            ToastUtil.showToastError("尚未登录，请先登录~");
            SystemUtil.toUserLogin(this);
        }
    }

}
