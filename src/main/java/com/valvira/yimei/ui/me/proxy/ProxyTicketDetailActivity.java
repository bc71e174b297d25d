/*
 * Shows the detail of one dispatched experience ticket for one customer. start passes the customer
 * and ticket ids as string extras, and initView hands them to getData. getData's success handler
 * fills the views and wires the contact and phone rows. It also picks the header's right button
 * from the ticket state: either a time picker leading to doAppoint, or the appointment list.
 * contactOnlineMember fetches the customer profile, caches it in UserCacheManager and opens a
 * chat. Each request shows the loading indicator in onStart and hides it in onFinish.
 */
package com.valvira.yimei.ui.me.proxy;

import android.content.Context;
import android.content.Intent;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;
import com.valvira.yimei.R;
import com.valvira.yimei.app.App;
import com.valvira.yimei.base.BaseHeaderActivity;
import com.valvira.yimei.base.BaseResponse;
import com.valvira.yimei.cache.UserCacheManager;
import com.valvira.yimei.http.HttpPost;
import com.valvira.yimei.http.MapHelper;
import com.valvira.yimei.http.U;
import com.valvira.yimei.http.callback.JsonCallback;
import com.valvira.yimei.libs.timeselector.TimeSelector;
import com.valvira.yimei.libs.timeselector.Utils.DateUtil;
import com.valvira.yimei.ui.im.ChatActivity;
import com.valvira.yimei.ui.me.TicketAppointListActivity;
import com.valvira.yimei.ui.me.bean.CustomerBean;
import com.valvira.yimei.utils.GlideCircleTransform;
import com.valvira.yimei.utils.SystemUtil;
import com.valvira.yimei.utils.ToastUtil;
import com.valvira.yimei.view.viewutil.singleOnClickListener;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.base.Request;
import com.zhy.autolayout.AutoLinearLayout;

import java.util.Date;

/**
 * Description: 体验派单详情
 */
public class ProxyTicketDetailActivity extends BaseHeaderActivity {
    @BindView(R.id.proxy_ticket_detail_goods_name)
    TextView proxyTicketDetailGoodsName;
    @BindView(R.id.proxy_ticket_detail_institution_name)
    TextView proxyTicketDetailInstitutionName;
    @BindView(R.id.proxy_ticket_detail_price)
    TextView proxyTicketDetailPrice;
    @BindView(R.id.proxy_ticket_detail_number)
    TextView proxyTicketDetailNumber;
    @BindView(R.id.proxy_ticket_detail_date)
    TextView proxyTicketDetailDate;
    @BindView(R.id.proxy_ticket_detail_source)
    TextView proxyTicketDetailSource;
    @BindView(R.id.proxy_ticket_detail_avatar)
    ImageView proxyTicketDetailAvatar;
    @BindView(R.id.proxy_ticket_detail_user_name)
    TextView proxyTicketDetailUserName;
    @BindView(R.id.proxy_ticket_detail_contact)
    AutoLinearLayout proxyTicketDetailContact;
    @BindView(R.id.proxy_ticket_detail_phone)
    AutoLinearLayout proxyTicketDetailPhone;
    @BindView(R.id.proxy_ticket_detail_appoint_date)
    TextView proxyTicketDetailAppointDate;
    @BindView(R.id.proxy_ticket_detail_appoint_item)
    AutoLinearLayout proxyTicketDetailAppointItem;
    @BindView(R.id.ticket_bg)
    AutoLinearLayout ticketBg;

    /**
     * The time picked in initTime, without seconds.
     */
    private String mTime;

    /**
     * Both ids arrive as strings because start converts them from int. getStringExtra returns null
     * when the screen is opened without those extras.
     */
    @Override
    protected void initView() {
        String customerId = getIntent().getStringExtra("customerId");
        String rgcId = getIntent().getStringExtra("rgcId");
        setHeaderTitle("项目明细");
        getData(customerId, rgcId);
    }

    /**
     * Appending to "" turns an id such as 42 into "42", which initView reads back with
     * getStringExtra. overridePendingTransition exists only on activities, so the slide animation
     * is applied only when the caller is an AppCompatActivity.
     */
    public static void start(Context context, int customerId, int rgcId) {
        Intent intent = new Intent(context, ProxyTicketDetailActivity.class);
        intent.putExtra("customerId", customerId + "");
        intent.putExtra("rgcId", rgcId + "");
        context.startActivity(intent);
        if (context instanceof AppCompatActivity) {
            ((AppCompatActivity) context).overridePendingTransition(R.anim.move_right_in_activity, R.anim.move_left_out_activity);
        }
    }

    /**
     * Fetches the ticket detail with a token GET. The views are filled only when the status is 1
     * and the data is non-null; any other reply shows the server message and closes the screen.
     */
    public void getData(String customerId, String rgcId) {
        HttpPost.doGetWithTokenCache(this, U.URL_PROXY_TICKET_DETAIL,
                new MapHelper().
                        params("customerId", customerId).
                        param("rgcId", rgcId).
                        build(),
                new JsonCallback<BaseResponse<ProxyTicketListBean>>() {
                    @Override
                    public void onSuccess(Response<BaseResponse<ProxyTicketListBean>> response) {
                        // The bean is final so the click listeners created below can capture it.
                        // Each click therefore uses the values from this response.
                        final ProxyTicketListBean bean = response.body().data;
                        if (response.body().status == 1 && bean != null) {
                            proxyTicketDetailGoodsName.setText(bean.getGoodsName());
                            proxyTicketDetailInstitutionName.setText(bean.getInstitutionName());
                            proxyTicketDetailPrice.setText("¥" + bean.getGoodsPrice());
                            proxyTicketDetailNumber.setText(bean.getCountNum() + "");
                            // Keeps only the first ten characters, so a "yyyy-MM-dd HH:mm:ss"
                            // value shows as "yyyy-MM-dd". Values of ten characters or fewer are
                            // shown whole.
                            String endDate = bean.getValidityEndTime();
                            if (endDate.length() > 10) {
                                endDate = endDate.substring(0, 10);
                            }
                            proxyTicketDetailDate.setText(endDate);
                            String source;
                            // Maps the numeric source to a label. Case 4 and any unlisted value
                            // both show "其他".
                            switch (bean.getGoodsSource()) {

                                case 1:
                                    source = "大转盘体验项目";
                                    break;
                                case 2:
                                    source = "花花卡体验项目";
                                    break;
                                case 3:
                                    source = "体验券项目";
                                    break;
                                case 4:
                                    source = "其他";
                                    break;
                                default:
                                    source = "其他";
                            }
                            proxyTicketDetailSource.setText(source);
                            // Loads the customer avatar cropped to a circle.
                            Glide.with(ProxyTicketDetailActivity.this)
                                    .load(bean.getImageUrl())
                                    .transform(new BitmapTransformation[]{new GlideCircleTransform(ProxyTicketDetailActivity.this)})
                                    .into(proxyTicketDetailAvatar);

                            proxyTicketDetailUserName.setText(bean.getCustomerNickName());

                            // Contact opens a chat with the ticket's customer through
                            // contactOnlineMember, which first checks the login.
                            proxyTicketDetailContact.setOnClickListener(null);
                            proxyTicketDetailContact.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {
                                    contactOnlineMember(bean.getCustomerId() + "");
                                }
                            });

                            // Dials the customer's phone number from this response.
                            proxyTicketDetailPhone.setOnClickListener(null);
                            proxyTicketDetailPhone.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {
                                    SystemUtil.callPhone(bean.getCustomerTel(), ProxyTicketDetailActivity.this);
                                }
                            });

                            // With state 0 and a count of 1, the appoint button is added only when
                            // surplusNum is 0; if surplusNum is anything else, no right button is
                            // set here. Every other combination gets the appointment-list button.
                            // That button opens TicketAppointListActivity with the ticket id, the
                            // customer id and true.
                            if (bean.getState() == 0 && bean.getCountNum() == 1) {
                                // 预约
                                if (bean.getSurplusNum()==0) {
                                    setHeaderAction("预约");
                                    titleNavigatorBar.setRightButton("预约", new singleOnClickListener() {
                                        @Override
                                        public void singleOnClick(View v) {
                                            initTime(bean.getCustomerId() + "", bean.getRgcId() + "");
                                        }
                                    });
                                }

                            } else {
                                // 预约列表
                                titleNavigatorBar.setRightButton("预约列表", new singleOnClickListener() {
                                    @Override
                                    public void singleOnClick(View v) {
                                        TicketAppointListActivity.start(ProxyTicketDetailActivity.this, bean.getRgcId(), bean.getCustomerId(), true);
                                    }
                                });
                            }

                            // State 1 shows the appointment row with its date and one background.
                            // States 2 and 3 hide the row and each set their own background. Any
                            // other state hides the row and keeps the layout's background.
                            if (bean.getState() == 1) {
                                proxyTicketDetailAppointItem.setVisibility(View.VISIBLE);
                                proxyTicketDetailAppointDate.setText(bean.getAppointDate());
                                ticketBg.setBackgroundResource(R.mipmap.bg_hhcard_pay);
                            } else {
                                proxyTicketDetailAppointItem.setVisibility(View.GONE);
                                if (bean.getState() == 2) {
                                    ticketBg.setBackgroundResource(R.mipmap.bg_hhcard_pay_02);
                                } else if (bean.getState() == 3) {
                                    ticketBg.setBackgroundResource(R.mipmap.bg_hhcard_pay_01);
                                }
                            }
                        } else {
                            // On failure the loading indicator is hidden before finish, and the
                            // server message is shown as an error toast.
                            ToastUtil.showToastError(response.body().msg);
                            hideLoading();
                            finish();
                        }

                    }

                    // Shows the loading indicator when the request starts; onFinish hides it again
                    // after success or failure.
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


    /**
     * Opens a year-month-day-hour-minute picker. Its range runs from the current minute, formatted
     * as "yyyy-MM-dd HH:mm", to a fixed upper bound. The picked value has no seconds, so ":00" is
     * appended before sending; "yyyy-MM-dd 14:30" becomes "yyyy-MM-dd 14:30:00".
     */
    private void initTime(final String customerId, final String rgcId) {
        TimeSelector timeSelector = new TimeSelector(this, new TimeSelector.ResultHandler() {
            @Override
            public void handle(String time) {
                mTime = time;
                doAppoint(time + ":00", customerId, rgcId);
            }
        }, TimeSelector.MODE.YMDHM, DateUtil.format(new Date(System.currentTimeMillis()), "yyyy-MM-dd HH:mm"), "2029-12-30 23:59");
        // Sets the current minute as the start date again, matching the lower bound passed to the
        // constructor.
        timeSelector.setStartDate(DateUtil.format(new Date(System.currentTimeMillis()), "yyyy-MM-dd HH:mm"));
        timeSelector.show();
    }

    /**
     * Sends the appointment as a token PUT with the date, customer id and ticket id. Only status 1
     * shows the success toast and calls toFinish; any other status leaves the screen open without
     * a message from this handler.
     */
    private void doAppoint(final String appointDate, final String customerId, final String rgcId) {
        HttpPost.doPutWithToken(this, U.URL_PROXY_TICKET_APPOINT,
                new MapHelper().
                        params("appointDate", appointDate).
                        param("customerId", customerId).
                        param("rgcId", rgcId).
                        build(),
                new JsonCallback<BaseResponse<String>>() {
                    @Override
                    public void onSuccess(Response<BaseResponse<String>> response) {
                        if (response.body().status == 1) {
                            ToastUtil.showToastSuccess("预约成功");
                            hideLoading();
                            toFinish();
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
     * 联系在线人
     */
    private void contactOnlineMember(String customerId) {
        // Chatting requires a login. Without one, the user sees an error toast and is sent to the
        // login screen.
        if (App.getInstance().getIsLogin()) {
            HttpPost.doGetWithTokenCache(this, U.URL_CUSTOMER,
                    new MapHelper().
                            params("customerId", customerId).
                            build(),
                    new JsonCallback<BaseResponse<CustomerBean>>() {
                        @Override
                        public void onStart(Request<BaseResponse<CustomerBean>, ? extends Request> request) {
                            super.onStart(request);
                            showLoading();
                        }

                        @Override
                        public void onSuccess(Response<BaseResponse<CustomerBean>> response) {
                            if (response.body().status == 1) {
                                CustomerBean data = response.body().data;
                                // Stores the nickname, avatar and flag under the customer id
                                // before ChatActivity starts with that same id.
                                UserCacheManager.save(data.getUserInfo().getCustomerId() + "",
                                        data.getUserInfo().getCustomerNickName(),
                                        data.getUserInfo().getImageUrl(),
                                        data.getUserInfo().getCustomerFlag());
                                ChatActivity.start(ProxyTicketDetailActivity.this, data.getUserInfo().getCustomerId() + "");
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

    /**
     * The screen's own body layout. getLayoutId below returns the shared header layout that
     * BaseHeaderActivity uses with it.
     */
    @Override
    public int getContentLayoutId() {
        return R.layout.activity_proxy_ticket_detail;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_header;
    }
}
