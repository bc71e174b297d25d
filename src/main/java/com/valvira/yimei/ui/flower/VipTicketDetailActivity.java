/*
 * Shows the detail of one VIP ticket and lets the user act on it. The ticket passed in the intent
 * supplies the ids for a server lookup. The lookup's result fills the views, picks what the state
 * panel shows, and wires the taps for institution, contact, phone and appointment request. That
 * result is kept in dataBean, which every later handler reads, so none of them does anything
 * useful until a load has succeeded. A local broadcast saying this ticket was used replaces the
 * screen with the finished screen.
 */
package com.valvira.yimei.ui.flower;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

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
import com.valvira.yimei.ui.flower.bean.VipTicketGoodBean;
import com.valvira.yimei.ui.im.ChatActivity;
import com.valvira.yimei.ui.me.bean.CustomerBean;
import com.valvira.yimei.ui.me.proxy.ProxyTicketListBean;
import com.valvira.yimei.utils.ActionAnalyzeUtil;
import com.valvira.yimei.utils.QrCodeUtils;
import com.valvira.yimei.utils.StringUtils;
import com.valvira.yimei.utils.SystemUtil;
import com.valvira.yimei.utils.ToastUtil;
import com.valvira.yimei.utils.UiUtils;
import com.valvira.yimei.view.viewutil.singleOnClickListener;
import com.valvira.yimei.view.widget.AlertDialog;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.base.Request;
import com.qrcode.QRCodeEncoder;
import com.zhy.autolayout.AutoLinearLayout;

public class VipTicketDetailActivity extends BaseHeaderActivity{

    @BindView(R.id.vip_ticket_detail_goods_name)
    TextView vipTicketDetailGoodsName;

    @BindView(R.id.vip_ticket_detail_institution_name)
    TextView vipTicketDetailInstitutionName;

    @BindView(R.id.vip_ticket_detail_code)
    ImageView vipTicketDetailCode;

    @BindView(R.id.vip_ticket_detail_date)
    TextView vipTicketDetailDate;

    @BindView(R.id.vip_ticket_detail_hint_view)
    TextView vipTicketDetailHintView;

    @BindView(R.id.ticket_bg)
    AutoLinearLayout ticketBg;

    @BindView(R.id.vip_ticket_detail_contact)
    AutoLinearLayout vipTicketDetailContact;

    @BindView(R.id.vip_ticket_detail_phone)
    AutoLinearLayout vipTicketDetailPhone;

    @BindView(R.id.vip_ticket_detail_state_view)
    AutoLinearLayout cardTicketDetailStateView;

    /**
     * Server copy of the ticket, set by getData's success callback; null until then, which
     * onBroadReceiver relies on to ignore broadcasts that arrive before the first load.
     */
    private ProxyTicketListBean dataBean;

    /**
     * Ticket passed by start(); supplies the rgcId for the lookup and is forwarded unchanged to
     * the finished screen.
     */
    private VipTicketGoodBean vipTicketGoodBean;

    @Override
    public int getContentLayoutId() {
        return R.layout.activity_mt_vip_ticket_detail;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_header;
    }

    @Override
    protected void initView() {
        setVipTitle();
        setHeaderTitle("详情");
        registerLocalBroadcast();
        vipTicketGoodBean = (VipTicketGoodBean) getIntent().getSerializableExtra("EXTRA_VIP_TICKET_DATA");
        if (vipTicketGoodBean != null) {
            // Both ids are turned into strings by appending "", so an int rgcId of 42 is sent as
            // "42"; the customer id comes from the logged-in user held by App.
            getData(App.getInstance().getUserInfo().getCustomer().getUserInfo().getCustomerId() + "", vipTicketGoodBean.getRgcId() + "");
        } else {
            ToastUtil.showToastError("数据加载失败");
            finish();
        }
    }

    /**
     * Loads one ticket for the given customer and rgcId and, only when status is 1 and data is
     * present, renders it; any other response leaves the layout's initial views and no click
     * handlers.
     */
    public void getData(String customerId, String rgcId) {
        HttpPost.doGetWithTokenCache(this, U.URL_PROXY_TICKET_DETAIL, new MapHelper().params("customerId", customerId)
                        .param("rgcId", rgcId)
                        .build(),
                new JsonCallback<BaseResponse<ProxyTicketListBean>>() {
                    @Override
                    public void onSuccess(Response<BaseResponse<ProxyTicketListBean>> response) {
                        // Stored before the status check, so a non-null body with a failing status
                        // still replaces dataBean.
                        dataBean = response.body().data;
                        if (response.body().status == 1 && dataBean != null) {
                            vipTicketDetailGoodsName.setText(dataBean.getGoodsName());
                            vipTicketDetailInstitutionName.setText(dataBean.getInstitutionName());
                            // The QR code is 300 by 300 with the app logo drawn in its centre; its
                            // content is built by QrCodeUtils from the "vipProject" tag and the
                            // goods code.
                            Bitmap mBitmap = BitmapFactory.decodeResource(getResources(), R.mipmap.logo_icon);
                            QRCodeEncoder qrEncoder = new QRCodeEncoder.Builder()
                                    .width(300)
                                    .height(300)
                                    .paddingPx(0)
                                    .marginPt(3)
                                    .centerImage(mBitmap)
                                    .build();
                            Bitmap qrBitmap = qrEncoder.encode(QrCodeUtils.generateQrCode("vipProject", dataBean.getGoodsCode()));
                            // The institution type and id are read from dataBean when tapped, not
                            // when the listener is attached.
                            vipTicketDetailInstitutionName.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {
                                    ActionAnalyzeUtil.startInstitutionAndShopDetail(VipTicketDetailActivity.this, dataBean.getInstitutionType(), dataBean.getInstitutionId());
                                }
                            });
                            // In state 1, an empty goods code shows the "not yet appointment time"
                            // panel, and a non-empty one shows its QR code with the appointment
                            // date. Any other state shows the panel with the validity end date.
                            if (dataBean.getState() == 1) {
                                // Negated isNotEmpty, so this branch runs when the goods code is
                                // empty.
                                if (!StringUtils.isNotEmpty(dataBean.getGoodsCode())) {
                                    vipTicketDetailCode.setVisibility(View.GONE);
                                    cardTicketDetailStateView.setVisibility(View.VISIBLE);
                                    vipTicketDetailHintView.setText("未到预约时间");
                                    vipTicketDetailHintView.setTextColor(UiUtils.getColor(R.color.color_name));
                                } else {
                                    vipTicketDetailCode.setImageBitmap(qrBitmap);
                                    vipTicketDetailCode.setVisibility(View.VISIBLE);
                                    cardTicketDetailStateView.setVisibility(View.GONE);
                                    vipTicketDetailDate.setText("预约时间：" + dataBean.getAppointDate());
                                }
                            } else {
                                vipTicketDetailCode.setVisibility(View.GONE);
                                cardTicketDetailStateView.setVisibility(View.VISIBLE);
                                vipTicketDetailDate.setText("截止时间：" + dataBean.getValidityEndTime());
                                // Remaining count picks the hint: 0 means a request was already
                                // sent, a positive count adds the header's "apply for appointment"
                                // button, and a negative count leaves both the hint and the button
                                // untouched.
                                if (dataBean.getSurplusNum() >= 0) {
                                    if (dataBean.getSurplusNum() == 0) {
                                        vipTicketDetailHintView.setText("您的申请已提交，客服会在近快通过私信或电话联系您");
                                    } else {
                                        vipTicketDetailHintView.setText("请尽快点击右上角【申请预约】提交预约申请");
                                        // singleOnClickListener is the project's click wrapper;
                                        // confirming the dialog is the only path to submitAppoint,
                                        // and cancelling does nothing.
                                        titleNavigatorBar.setRightButton("申请预约", new singleOnClickListener() {
                                            @Override
                                            public void singleOnClick(View v) {
                                                new AlertDialog(VipTicketDetailActivity.this)
                                                        .builder()
                                                        .setTitle("申请预约")
                                                        .setMsg("即将提交预约申请，提交后客服将在近期联系您进行预约，是否确认")
                                                        .setPositiveButton("确定", new View.OnClickListener() {
                                                            @Override
                                                            public void onClick(View view) {
                                                                submitAppoint();

                                                            }
                                                        }).setNegativeButton("取消", new View.OnClickListener() {
                                                    @Override
                                                    public void onClick(View v) {

                                                    }
                                                }).show();
                                            }
                                        });
                                    }
                                }

                            }
                            // Contact and phone taps are wired only after a successful load, so
                            // before that they have no handler.
                            vipTicketDetailContact.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    // The ticket's proxy customer is the chat partner whose
                                    // profile contactOnlineMember fetches.
                                    contactOnlineMember(dataBean.getProxyCustomerId() + "");
                                }
                            });

                            vipTicketDetailPhone.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    // SystemUtil.callPhone gets the proxy phone number exactly as
                                    // the server returned it.
                                    SystemUtil.callPhone(dataBean.getProxyTel(), VipTicketDetailActivity.this);
                                }
                            });

                        }

                    }

                });


    }

    /**
     * 申请预约
     */
    private void submitAppoint() {
        // Sends only the rgcId of the loaded ticket; the loading indicator spans onStart to
        // onFinish, and success is reported only by a toast, with the views left as they are.
        HttpPost.doPostWithToken(this, U.URL_ADD_CODE, new MapHelper().params("rgcId", dataBean.getRgcId() + "")
                        .build(),
                new JsonCallback<BaseResponse<String>>() {

                    @Override
                    public void onSuccess(Response<BaseResponse<String>> response) {
                        if (response.body().status == 1) {
                            ToastUtil.showToastSuccess("提交预约申请成功");
                        }
                    }

                    @Override
                    public void onStart(Request<BaseResponse<String>, ? extends Request> request) {
                        super.onStart(request);
                        showLoading();
                    }

                    @Override
                    public void onFinish() {
                        super.onFinish();
                        hideLoading();
                    }
                });
    }


    /**
     * 联系客服：发送体验项目消息并打开聊天
     */
    private void contactOnlineMember(final String customerId) {
        // A logged-out user gets a toast and is sent to login without any network call.
        if (App.getInstance().getIsLogin()) {
            HttpPost.doGetWithTokenCache(this, U.URL_CUSTOMER, new MapHelper()
                            .params("customerId", customerId)
                            .build(),
                    new JsonCallback<BaseResponse<CustomerBean>>() {
                        @Override
                        public void onStart(Request<BaseResponse<CustomerBean>, ? extends Request> request) {
                            super.onStart(request);
                            showLoading();
                        }

                        @Override
                        public void onSuccess(Response<BaseResponse<CustomerBean>> response) {
                            if (response.body().status == 1) {
                                // The recipient's profile is cached first, so the lookups below
                                // that use the recipient id can find a name and avatar for it.
                                CustomerBean customer = response.body().data;
                                UserCacheManager.save(customer.getUserInfo().getCustomerId() + "",
                                        customer.getUserInfo().getCustomerNickName(),
                                        customer.getUserInfo().getImageUrl(),
                                        customer.getUserInfo().getCustomerFlag());
                                // The text body is a fixed label; the ticket details travel as
                                // message attributes that the chat screen reads through the
                                // "TICKET_HINT_MSG" type marker.
                                EMMessage message = EMMessage.createTxtSendMessage("[体验项目]", customer.getUserInfo().getCustomerId() + "");
                                message.setAttribute("ticketName", dataBean.getGoodsName());
                                message.setAttribute("EXTRA_MY_MSG_TYPE", "TICKET_HINT_MSG");
                                message.setAttribute("institutionName", dataBean.getInstitutionName());
                                message.setAttribute("ticketSource", dataBean.getGoodsSource() + "");
                                message.setAttribute("ticketPrice", dataBean.getGoodsPrice() + "");
                                String fwDate = dataBean.getValidityEndTime();
                                // Keeps the first 10 characters, so a value shaped like
                                // "YYYY-MM-DD hh:mm:ss" is sent as "YYYY-MM-DD"; shorter values
                                // pass through whole.
                                if (fwDate.length() > 10) {
                                    fwDate = fwDate.substring(0, 10);
                                }
                                message.setAttribute("ticket_date", fwDate);
                                message.setAttribute("ticketCustomerId", App.getInstance().getUserInfo().getCustomer().getUserInfo().getCustomerId() + "");
                                message.setAttribute("ticketRgcId", dataBean.getRgcId() + "");
                                // Names and avatars for both ends come from UserCacheManager keyed
                                // by the message's from and to ids, with "" when no entry exists;
                                // account types fall back to 1.
                                message.setAttribute("fromAvatar", UserCacheManager.get(message.getFrom()) != null ? UserCacheManager.get(message.getFrom()).getAvatarUrl() : "");
                                message.setAttribute("toAvatar", UserCacheManager.get(message.getTo()) != null ? UserCacheManager.get(message.getTo()).getAvatarUrl() : "");
                                message.setAttribute("toNickName", UserCacheManager.get(message.getTo()) != null ? UserCacheManager.get(message.getTo()).getNickName() : "");
                                message.setAttribute("fromNickName", UserCacheManager.get(message.getFrom()) != null ? UserCacheManager.get(message.getFrom()).getNickName() : "");

                                message.setAttribute("fromAccountType", UserCacheManager.get(message.getFrom()) != null ? UserCacheManager.get(message.getFrom()).getAccountType() : 1);
                                message.setAttribute("toAccountType", UserCacheManager.get(message.getTo()) != null ? UserCacheManager.get(message.getTo()).getAccountType() : 1);
                                EMClient.getInstance().chatManager().sendMessage(message);
                                // The chat opens right after sendMessage is called, without
                                // waiting for the send to finish.
                                ChatActivity.start(VipTicketDetailActivity.this, customer.getUserInfo().getCustomerId() + "");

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

    @Override
    public void onBroadReceiver(Context context, Intent intent) {
        super.onBroadReceiver(context, intent);
        // Reacts only to ACTION_FLOWER_USED broadcasts that carry both extras and whose value
        // equals the loaded ticket's rgcId written as a decimal string; a matching one opens the
        // finished screen with the original ticket and closes this one.
        if (intent.hasExtra("action") && intent.hasExtra("value")) {
            String action = intent.getStringExtra("action");
            String rgcId = intent.getStringExtra("value");
            if ("ACTION_FLOWER_USED".equals(action)) {
                if (!TextUtil.isEmpty(rgcId) && dataBean != null && rgcId.equals(Integer.toString(dataBean.getRgcId()))) {
                    VipTicketDetailFinishedActivity.start(this, vipTicketGoodBean);
                    finish();
                }
            }
        }

    }

    /**
     * Only entry point that supplies the EXTRA_VIP_TICKET_DATA extra that initView needs; the
     * slide transition is applied only when the caller is an AppCompatActivity, since
     * overridePendingTransition needs an activity.
     */
    public static void start(Context mContext, VipTicketGoodBean vipTicketGoodBean) {
        Intent intent = new Intent();
        intent.setClass(mContext, VipTicketDetailActivity.class);
        intent.putExtra("EXTRA_VIP_TICKET_DATA", vipTicketGoodBean);
        mContext.startActivity(intent);
        if (mContext instanceof AppCompatActivity) {
            ((AppCompatActivity) mContext).overridePendingTransition(R.anim.move_right_in_activity, R.anim.move_left_out_activity);
        }
    }
}
