/*
 * Shows the detail of one experience ticket. initView takes the ticket from the intent extra and
 * closes if it is missing. Each onResume then calls getData with the logged-in customer id and the
 * ticket's rgcId. getData stores the response in dataBean and drives the whole screen: name,
 * institution, QR code or state hint, an optional header button that confirms and calls
 * submitAppoint, and three row click handlers. dataBean is shared by those handlers, by
 * contactOnlineMember and by onBroadReceiver; a broadcast whose value matches the shown ticket's
 * goods code moves to the finished screen.
 */
package com.valvira.yimei.ui.me;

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
import com.valvira.yimei.ui.im.ChatActivity;
import com.valvira.yimei.ui.me.bean.CardTicketBean;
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

public class CardTicketDetailActivity extends BaseHeaderActivity {

    @BindView(R.id.card_ticket_detail_goods_name)
    TextView cardTicketDetailGoodsName;
    @BindView(R.id.card_ticket_detail_code)
    ImageView cardTicketDetailCode;
    @BindView(R.id.card_ticket_detail_institution_name)
    TextView cardTicketDetailInstitutionName;
    @BindView(R.id.card_ticket_detail_date)
    TextView cardTicketDetailDate;
    @BindView(R.id.ticket_bg)
    AutoLinearLayout ticketBg;
    @BindView(R.id.card_ticket_detail_contact)
    AutoLinearLayout cardTicketDetailContact;
    @BindView(R.id.card_ticket_detail_state_view)
    AutoLinearLayout cardTicketDetailStateView;
    @BindView(R.id.card_ticket_detail_phone)
    AutoLinearLayout cardTicketDetailPhone;
    @BindView(R.id.card_ticket_detail_hint_view)
    TextView cardTicketDetailHintView;

    /**
     * Null until the first detail response. It is replaced on every response, including failed
     * ones, because it is assigned before the status check.
     */
    private ProxyTicketListBean dataBean;
    /**
     * The ticket passed in by start; only its rgcId is used, to request and refresh the detail.
     */
    private CardTicketBean.CardExperience cardExperience;


    @Override
    protected int getLayoutId() {
        return R.layout.activity_header;
    }

    @Override
    public int getContentLayoutId() {
        return R.layout.activity_mt_card_ticket_detail;
    }

    @Override
    protected void initView() {
        setHeaderTitle("详情");
        // Lets onBroadReceiver receive the ticket-used notifications handled below.
        registerLocalBroadcast();
        cardExperience = (CardTicketBean.CardExperience) getIntent().getSerializableExtra("EXTRA_CARD_TICKET_DATA");
        if (cardExperience == null) {
            ToastUtil.showToastError("数据加载失败");
            finish();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // initView already called finish() when the ticket extra is missing
        if (cardExperience == null) {
            return;
        }
        // Runs on every resume, not only the first, so returning from chat, a call or another
        // screen reloads the ticket state.
        getData(App.getInstance().getUserInfo().getCustomer().getUserInfo().getCustomerId() + "", cardExperience.getRgcId() + "");
    }

    /**
     * When logged in, loads the profile of the given customer id and caches it, then sends that
     * customer a text message carrying the ticket's fields as attributes and opens the chat with
     * them. When not logged in, it shows a toast and opens the login screen instead.
     */
    private void contactOnlineMember(String customerId) {
        if (App.getInstance().getIsLogin()) {
            HttpPost.doGetWithTokenCache(this, U.URL_CUSTOMER, new MapHelper().params("customerId", customerId).build(), new JsonCallback<BaseResponse<CustomerBean>>() {
                @Override
                public void onStart(Request<BaseResponse<CustomerBean>, ? extends Request> request) {
                    super.onStart(request);
                    showLoading();
                }

                @Override
                public void onSuccess(Response<BaseResponse<CustomerBean>> response) {
                    if (response.body().status == 1) {
                        CustomerBean data = response.body().data;
                        // The profile is cached before the message is built so that the
                        // UserCacheManager.get(message.getTo()) lookups below find the receiver's
                        // avatar, nickname and account type.
                        UserCacheManager.save(data.getUserInfo().getCustomerId() + "", data.getUserInfo().getCustomerNickName(), data.getUserInfo().getImageUrl(), data.getUserInfo().getCustomerFlag());

                        EMMessage message = EMMessage.createTxtSendMessage("[体验项目]", data.getUserInfo().getCustomerId() + "");
                        message.setAttribute("ticketName", dataBean.getGoodsName());
                        message.setAttribute("EXTRA_MY_MSG_TYPE", "TICKET_HINT_MSG");
                        message.setAttribute("institutionName", dataBean.getInstitutionName());
                        message.setAttribute("ticketSource", dataBean.getGoodsSource() + "");
                        message.setAttribute("ticketPrice", dataBean.getGoodsPrice() + "");
                        String validityEndTime = dataBean.getValidityEndTime();
                        // Keeps at most the first 10 characters, e.g. a 19-character date-time
                        // value is cut to 10; shorter values are sent whole.
                        message.setAttribute("ticket_date", validityEndTime.length() > 10 ? validityEndTime.substring(0, 10) : validityEndTime);
                        message.setAttribute("ticketCustomerId", App.getInstance().getUserInfo().getCustomer().getUserInfo().getCustomerId() + "");
                        message.setAttribute("ticketRgcId", dataBean.getRgcId() + "");
                        // When a party has no cache entry, avatar and nickname default to "" and
                        // account type to 1, so every attribute is always set.
                        message.setAttribute("fromAvatar", UserCacheManager.get(message.getFrom()) != null ? UserCacheManager.get(message.getFrom()).getAvatarUrl() : "");
                        message.setAttribute("toAvatar", UserCacheManager.get(message.getTo()) != null ? UserCacheManager.get(message.getTo()).getAvatarUrl() : "");
                        message.setAttribute("toNickName", UserCacheManager.get(message.getTo()) != null ? UserCacheManager.get(message.getTo()).getNickName() : "");
                        message.setAttribute("fromNickName", UserCacheManager.get(message.getFrom()) != null ? UserCacheManager.get(message.getFrom()).getNickName() : "");
                        message.setAttribute("fromAccountType", UserCacheManager.get(message.getFrom()) != null ? UserCacheManager.get(message.getFrom()).getAccountType() : 1);
                        message.setAttribute("toAccountType", UserCacheManager.get(message.getTo()) != null ? UserCacheManager.get(message.getTo()).getAccountType() : 1);

                        EMClient.getInstance().chatManager().sendMessage(message);

                        ChatActivity.start(CardTicketDetailActivity.this, data.getUserInfo().getCustomerId() + "");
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
            SystemUtil.toUserLogin(CardTicketDetailActivity.this);
        }
    }

    @Override
    public void onBroadReceiver(Context context, Intent intent) {
        super.onBroadReceiver(context, intent);
        // Both extras must be present; the action selects the ticket-used case and the value is
        // compared with the current goods code.
        if (intent.hasExtra("action") && intent.hasExtra("value")) {
            String action = intent.getStringExtra("action");
            if ("ACTION_CARD_TICKET_USED".equals(action)) {
                String stringExtra = intent.getStringExtra("value");
                if (!TextUtil.isEmpty(stringExtra) && dataBean != null){
                    // Only a goods code equal to the displayed ticket's code triggers the switch,
                    // so broadcasts about other tickets are ignored.
                    if (stringExtra.equals(dataBean.getGoodsCode())){
                        CardTicketDetailFinishedActivity.start(CardTicketDetailActivity.this, dataBean);
                        finish();
                    }
                }
            }
        }
    }


    /**
     * Loads the ticket detail and renders it. A status other than 1, or missing data, shows the
     * server message and closes the screen.
     */
    public void getData(String customerId, String rgcId) {
        HttpPost.doGetWithTokenCache(this, U.URL_PROXY_TICKET_DETAIL, new MapHelper().params("customerId", customerId)
                .param("rgcId", rgcId).build(), new JsonCallback<BaseResponse<ProxyTicketListBean>>() {
            @Override
            public void onSuccess(Response<BaseResponse<ProxyTicketListBean>> response) {
                dataBean = response.body().data;
                if (response.body().status == 1 && dataBean != null) {
                    cardTicketDetailGoodsName.setText(dataBean.getGoodsName());
                    cardTicketDetailInstitutionName.setText(dataBean.getInstitutionName());
                    Bitmap bmp = BitmapFactory.decodeResource(getResources(), R.mipmap.logo_icon);
                    // Builds a 300x300 QR image with the logo in the centre from the goods code on
                    // every successful response, even when the code view ends up hidden.
                    Bitmap bitmap = new QRCodeEncoder.Builder().width(300).height(300).paddingPx(0).marginPt(3).centerImage(bmp).build().encode(QrCodeUtils.generateQrCode("ticketProject", dataBean.getGoodsCode()));
                    // State 1 with no goods code shows the state view with a not-yet-time hint;
                    // state 1 with a code shows the QR image and appointment date. Any other state
                    // hides the code and shows the validity end time.
                    if (dataBean.getState() == 1) {
                        if (!StringUtils.isNotEmpty(dataBean.getGoodsCode())) {
                            cardTicketDetailCode.setVisibility(View.GONE);
                            cardTicketDetailStateView.setVisibility(View.VISIBLE);
                            cardTicketDetailHintView.setTextColor(UiUtils.getColor(R.color.color_name));
                            cardTicketDetailHintView.setText("未到预约时间");
                        } else {
                            cardTicketDetailStateView.setVisibility(View.GONE);
                            cardTicketDetailCode.setVisibility(View.VISIBLE);
                            cardTicketDetailCode.setImageBitmap(bitmap);
                            cardTicketDetailDate.setText("预约时间：" + dataBean.getAppointDate());
                        }
                    } else {
                        cardTicketDetailStateView.setVisibility(View.VISIBLE);
                        cardTicketDetailCode.setVisibility(View.GONE);
                        cardTicketDetailDate.setText("截止时间：" + dataBean.getValidityEndTime());
                    }


                    // When countNum is 1, a surplusNum of 0 shows the already-submitted hint; any
                    // other surplusNum shows a prompt and adds the appointment button. For a
                    // countNum other than 1, neither hint nor button is touched here.
                    if (dataBean.getCountNum() == 1) {
                        if (dataBean.getSurplusNum() == 0) {
                            cardTicketDetailHintView.setText("您的申请已提交，客服会在近快通过私信或电话联系您");
                        } else {
                            cardTicketDetailHintView.setText("请尽快点击右上角【申请预约】提交预约申请");
                            titleNavigatorBar.setRightTextColor(UiUtils.getColor(R.color.color_name));
                            titleNavigatorBar.setRightButton("申请预约", new singleOnClickListener() {
                                @Override
                                public void singleOnClick(View v) {
                                    // Nothing is submitted until the positive button calls
                                    // submitAppoint; the negative button's handler does nothing.
                                    new AlertDialog(CardTicketDetailActivity.this).builder().setTitle("申请预约")
                                            .setMsg("即将提交预约申请，提交后客服将在近期联系您进行预约，是否确认")
                                            .setPositiveButton("确定", new View.OnClickListener() {

                                                @Override
                                                public void onClick(View v) {
                                                    // submitAppoint refetches the detail after a
                                                    // successful post, so this button is rebuilt from
                                                    // the new surplusNum.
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

                    // The listeners are rebuilt on every refresh, and each handler reads dataBean
                    // when clicked, so clicks act on the latest response.
                    cardTicketDetailInstitutionName.setOnClickListener(null);
                    cardTicketDetailInstitutionName.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            ActionAnalyzeUtil.startInstitutionAndShopDetail(CardTicketDetailActivity.this, dataBean.getInstitutionType(), dataBean.getInstitutionId());
                        }
                    });

                    cardTicketDetailContact.setOnClickListener(null);
                    cardTicketDetailContact.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            contactOnlineMember(dataBean.getProxyCustomerId()+"");
                        }
                    });

                    cardTicketDetailPhone.setOnClickListener(null);
                    cardTicketDetailPhone.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            SystemUtil.callPhone(dataBean.getProxyTel(), CardTicketDetailActivity.this);
                        }
                    });
                } else {
                    // The loading indicator is hidden before finish so the dialog does not outlive
                    // the screen; onFinish hides it again as well.
                    ToastUtil.showToastError(response.body().msg);
                    hideLoading();
                    finish();
                }

            }

            @Override
            public void onStart(Request<BaseResponse<ProxyTicketListBean>, ? extends Request> request) {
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

    private void submitAppoint() {
        // Posts only the ticket's rgcId. On status 1 it shows a success toast and reloads the
        // detail with getData so the hint and button match the new state; other statuses change
        // nothing on screen.
        HttpPost.doPostWithToken(CardTicketDetailActivity.this, U.URL_ADD_CODE, new MapHelper().params("rgcId", dataBean.getRgcId() + "").build(), new JsonCallback<BaseResponse<String>>() {
            @Override
            public void onSuccess(Response<BaseResponse<String>> response) {
                if (response.body().status == 1){
                    ToastUtil.showToastSuccess("提交预约申请成功");
                    getData(App.getInstance().getUserInfo().getCustomer().getUserInfo().getCustomerId() + "", cardExperience.getRgcId() + "");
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

    public static void start(Context context, CardTicketBean.CardExperience cardExperience) {
        Intent intent = new Intent(context, CardTicketDetailActivity.class);
        intent.putExtra("EXTRA_CARD_TICKET_DATA", cardExperience);
        context.startActivity(intent);
        // The slide transition applies only when the context is an activity, since
        // overridePendingTransition exists only on Activity; other contexts start the screen with
        // the default animation.
        if (context instanceof AppCompatActivity) {
            ((AppCompatActivity) context).overridePendingTransition(R.anim.move_right_in_activity, R.anim.move_left_out_activity);
        }
    }
}
