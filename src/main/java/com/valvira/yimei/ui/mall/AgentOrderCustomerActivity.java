/*
 * Shows a customer's profile form for booking an appointment on an order. The form is prefilled
 * from a server lookup of the customer, and the completed form is posted back as an appointment.
 * The static start launcher passes the customer, goods and order ids as intent extras, which
 * getOnIntent reads during initView. initListener wires the row taps and fetches the customer, and
 * the save button validates the form and then posts it. Picker choices are kept both as index
 * fields (optionsGender, optionsPhysician) and as the shown text, and the post reads both; the
 * remark comes back from a separate screen through onActivityResult.
 */
package com.valvira.yimei.ui.mall;

import android.content.Intent;
import android.graphics.Color;
import android.support.v7.app.AppCompatActivity;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.SpannedString;
import android.text.style.AbsoluteSizeSpan;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.valvira.yimei.R;
import com.valvira.yimei.base.BaseHeaderActivity;
import com.valvira.yimei.base.BaseResponse;
import com.valvira.yimei.http.HttpPost;
import com.valvira.yimei.http.MapHelper;
import com.valvira.yimei.http.U;
import com.valvira.yimei.http.callback.JsonCallback;
import com.valvira.yimei.libs.timeselector.TimeSelector;
import com.valvira.yimei.libs.timeselector.Utils.DateUtil;
import com.valvira.yimei.ui.mall.bean.AgentDoctorIdBean;
import com.valvira.yimei.ui.me.PersonalInterfaceActivity;
import com.valvira.yimei.ui.me.bean.CustomerBean;
import com.valvira.yimei.utils.GlideCircleTransform;
import com.valvira.yimei.utils.SoftKeyboardUtils;
import com.valvira.yimei.utils.StringUtils;
import com.valvira.yimei.utils.ToastUtil;
import com.valvira.yimei.utils.UiUtils;
import com.valvira.yimei.view.viewutil.singleOnClickListener;
import com.lzy.okgo.model.Response;
import com.zhy.autolayout.AutoLinearLayout;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * 代理-在线预约-顾客资料
 */
public class AgentOrderCustomerActivity extends BaseHeaderActivity implements View.OnClickListener {

    @BindView(R.id.agent_customer_image_head)
    ImageView agentCustomerImageHead;
    @BindView(R.id.agent_customer_tv_name)
    TextView agentCustomerTvName;
    @BindView(R.id.agent_customer_edit_name)
    EditText agentCustomerEditName;
    @BindView(R.id.agent_customer_tv_gender)
    TextView agentCustomerTvGender;
    @BindView(R.id.agent_customer_edit_number)
    EditText agentCustomerEditNumber;
    @BindView(R.id.agent_customer_tv_birthday)
    TextView agentCustomerTvBirthday;
    @BindView(R.id.agent_customer_edit_occupation)
    EditText agentCustomerEditOccupation;
    @BindView(R.id.agent_customer_edit_wx)
    EditText agentCustomerEditWx;
    @BindView(R.id.agent_customer_edit_qq)
    EditText agentCustomerEditQq;
    @BindView(R.id.agent_customer_tv_physician)
    TextView agentCustomerTvPhysician;
    @BindView(R.id.agent_customer_tv_time)
    TextView agentCustomerTvTime;
    @BindView(R.id.agent_customer_tv_remarks)
    TextView agentCustomerTvRemarks;

    @BindView(R.id.agent_customer_li_gender)
    AutoLinearLayout agentCustomerLiGender;
    @BindView(R.id.agent_customer_li_birthday)
    AutoLinearLayout agentCustomerLiBirthday;
    @BindView(R.id.agent_customer_li_physician)
    AutoLinearLayout agentCustomerLiPhysician;
    @BindView(R.id.agent_customer_li_time)
    AutoLinearLayout agentCustomerLiTime;
    @BindView(R.id.agent_customer_li_remarks)
    AutoLinearLayout agentCustomerLiRemarks;
    @BindView(R.id.agent_customer_li_head)
    AutoLinearLayout agentCustomerLiHead;

    /**
     * Index into listGender, where 0 is 男 and 1 is 女. It is sent as index + 1, so 男 posts "1" and
     * 女 posts "2", matching the sex value 1 that initRefreshView treats as 男.
     */
    private int optionsGender;
    /**
     * Index of the chosen doctor in arrayDoctors. -1 means none has been picked, and the post then
     * sends an empty doctor id and an empty doctor name.
     */
    private int optionsPhysician = -1;

    private List<String> listGender;
    private OptionsPickerView<String> pvOptionsGender;

    /**
     * Refilled from the server on each tap of the doctor row; optionsPhysician indexes into it.
     */
    private List<AgentDoctorIdBean> arrayDoctors;
    private OptionsPickerView<AgentDoctorIdBean> pvOptionsPhysician;

    /**
     * customerId, goodsId and orderId come from the intent extras set by start. customerId keys
     * the profile lookup, goodsId keys the doctor list and orderId goes into the appointment post.
     */
    private String customerId;
    private String goodsId;
    private String orderId;
    private CustomerBean userBean;

    /**
     * Starts empty, so the post sends an empty remark when none was entered. It is replaced by the
     * text returned from AgentRemarksActivity.
     */
    private String appointRemark = "";
    private String mTime;

    @Override
    protected void initView() {

        setHeaderTitle("用户资料");
        // The checks run in the order name, phone, appointment time. The first one that
        // StringUtils reports empty shows its toast and stops, so a post only happens once all
        // three are filled.
        titleNavigatorBar.setRightButton("保存", new singleOnClickListener() {
            @Override
            public void singleOnClick(View view) {
                if (!StringUtils.isNotEmpty(getAgentCustomerEditName())) {
                    ToastUtil.showToastError("请输入客户真实姓名");
                    return;
                }
                if (!StringUtils.isNotEmpty(getAgentCustomerEditNumber())) {
                    ToastUtil.showToastError("请输入客户手机号");
                    return;
                }
                if (!StringUtils.isNotEmpty(getAgentCustomerTvTime())) {
                    ToastUtil.showToastError("请选择预约时间");
                    return;
                }
                initDoPostAppoint();
            }
        });

        getOnIntent();

        // Order matters: position 0 is 男 and position 1 is 女, matching optionsGender and the sex
        // code sent as index + 1.
        listGender = new ArrayList<>();
        listGender.add("男");
        listGender.add("女");

        arrayDoctors = new ArrayList<>();

        // A single hint sized at 14dp (AbsoluteSizeSpan with dip set to true) spans the whole text
        // and is shared by all five inputs. This keeps the hint size fixed whatever text size each
        // field uses.
        SpannableString string = new SpannableString("请输入");
        AbsoluteSizeSpan span = new AbsoluteSizeSpan(14, true);
        string.setSpan(span, 0, string.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        SpannedString hintString = new SpannedString(string);
        agentCustomerEditName.setHint(hintString);
        agentCustomerEditNumber.setHint(hintString);
        agentCustomerEditOccupation.setHint(hintString);
        agentCustomerEditWx.setHint(hintString);
        agentCustomerEditQq.setHint(hintString);
    }

    @Override
    public void initListener() {
        super.initListener();

        agentCustomerLiGender.setOnClickListener(this);
        agentCustomerLiBirthday.setOnClickListener(this);
        agentCustomerLiPhysician.setOnClickListener(this);
        agentCustomerLiTime.setOnClickListener(this);
        agentCustomerLiRemarks.setOnClickListener(this);
        agentCustomerLiHead.setOnClickListener(this);

        // Starts the customer fetch after the listeners are set; its result prefills the form.
        initDoGetUser();
    }


    @Override
    public void onClick(View v) {
        // Each row opens its own picker or screen. The doctor row first fetches the doctor list,
        // so its picker appears only after that request succeeds.
        switch (v.getId()) {
            case R.id.agent_customer_li_gender:
                showPickerViewGender();
                break;
            case R.id.agent_customer_li_birthday:
                initBirthday();
                break;
            case R.id.agent_customer_li_physician:
                initDoGetGoodListDoctor();
                break;
            case R.id.agent_customer_li_time:
                initTime();
                break;
            case R.id.agent_customer_li_remarks:
                // Request code 3 pairs with the check in onActivityResult. The current remark is
                // passed along so the remark screen can start from it.
                jumpToActivityForResult(AgentRemarksActivity.class, "AgentRemarksActivity", appointRemark, 3);
                break;
            case R.id.agent_customer_li_head:
                // String concatenation turns a null customerId into the text "null".
                PersonalInterfaceActivity.start(this, customerId + "");
                break;
            default:
                break;
        }
    }

    /**
     * Field values come trimmed from the getters. The time gains ":00", so a picked "yyyy-MM-dd
     * HH:mm" value is sent with seconds. The doctor fields fall back to empty strings while
     * optionsPhysician is -1.
     */
    private void initDoPostAppoint() {

        showLoading();
        HttpPost.doPostWithToken(this, U.URL_APPOINT, new MapHelper()
                .params("orderCustomerName", getAgentCustomerEditName())
                .param("orderCustomerSex", (optionsGender + 1) + "")
                .param("orderCustomerTel", getAgentCustomerEditNumber())
                .param("orderCustomerBirth", getAgentCustomerTvBirthday())
                .param("orderCustomerOccupation", getAgentCustomerEditOccupation())
                .param("orderCustomerWeixin", getAgentCustomerEditWx())
                .param("orderCustomerQq", getAgentCustomerEditQq())
                .param("orderDoctorId", optionsPhysician == -1 ? "" : arrayDoctors.get(optionsPhysician).getDoctorId() + "")
                .param("orderDoctorName", optionsPhysician == -1 ? "" : arrayDoctors.get(optionsPhysician).getDoctorName())
                .param("appointTime", getAgentCustomerTvTime() + ":00")
                .param("appointRemark", appointRemark)
                .param("orderId", orderId)
                .build(), new JsonCallback<BaseResponse>() {

            @Override
            public void onSuccess(Response<BaseResponse> response) {
                // Status 1 means success: the message is shown and the screen closes. Any other
                // status keeps the form open with the server's message, so it can be sent again.
                if (response.body().status == 1) {
                    ToastUtil.showToastSuccess(response.body().getMsg());
                    toFinish();
                } else {
                    ToastUtil.showToastError(response.body().getMsg());
                }
            }

            @Override
            public void onFinish() {
                super.onFinish();
                // onFinish runs after the response is handled, whatever the outcome, so the
                // loading shown before the request is cleared in both cases.
                hideLoading();
            }
        });
    }

    /**
     * Fetches the customer by customerId through doGetWithTokenCache. On status 1 the bean is kept
     * in userBean and the form is refreshed; otherwise the server message is shown.
     */
    private void initDoGetUser() {

        showLoading();
        HttpPost.doGetWithTokenCache(this, U.URL_CUSTOMER, new MapHelper().params("customerId", customerId).build(), new JsonCallback<BaseResponse<CustomerBean>>() {

            @Override
            public void onSuccess(Response<BaseResponse<CustomerBean>> response) {
                if (response.body().status == 1) {
                    userBean = response.body().data;
                    initRefreshView();
                } else {
                    ToastUtil.showToastError(response.body().getMsg());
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
     * Reads userBean, so it runs only after a successful fetch has set it.
     */
    private void initRefreshView() {

        // The avatar is drawn circular and falls back to head_default_girl if loading fails. The
        // transformed result is cached on disk.
        Glide.with(this)
                .load(userBean.getUserInfo().getImageUrl())
                .error(R.drawable.head_default_girl)
                .transform(new GlideCircleTransform(this))
                .diskCacheStrategy(DiskCacheStrategy.RESULT)
                .into(agentCustomerImageHead);

        // Sex 1 shows 男 and sets index 0; any other value shows 女 and sets index 1. Keeping the
        // text and optionsGender in step makes the gender picker open on the shown choice and
        // makes the post send the matching code.
        agentCustomerTvGender.setText(userBean.getUserInfo().getSex() == 1 ? "男" : "女");
        optionsGender = userBean.getUserInfo().getSex() == 1 ? 0 : 1;
        // The nickname goes to the name label; the real-name input stays empty for the agent to
        // fill in.
        agentCustomerTvName.setText(userBean.getUserInfo().getCustomerNickName());
        // The phone is prefilled into the editable field, so the phone check on save passes unless
        // the agent clears it.
        agentCustomerEditNumber.setText(userBean.getUserInfo().getTel());
        agentCustomerTvBirthday.setText(userBean.getUserInfo().getBirthday());
    }

    /**
     * Year-month-day picker running from a fixed earliest date up to today. The chosen text
     * becomes the birthday sent in the post.
     */
    private void initBirthday() {

        TimeSelector timeSelector = new TimeSelector(this, new TimeSelector.ResultHandler() {
            @Override
            public void handle(String time) {
                agentCustomerTvBirthday.setText(time);
            }
        }, TimeSelector.MODE.YMD, "1900-01-01", DateUtil.format(new Date(System.currentTimeMillis()), "yyyy-MM-dd"));
        timeSelector.show();
        // Positions the wheels on the birthday already shown, such as the one loaded from the
        // profile.
        timeSelector.setSelected(agentCustomerTvBirthday.getText().toString());
    }

    /**
     * Year-month-day-hour-minute picker starting at the current minute and ending at a fixed
     * latest date. The result fills the time label, which both the save check and the post read.
     */
    private void initTime() {


        TimeSelector timeSelector = new TimeSelector(this, new TimeSelector.ResultHandler() {

            @Override
            public void handle(String time) {

                agentCustomerTvTime.setText(time);
                mTime = time;
            }
        }, TimeSelector.MODE.YMDHM, DateUtil.format(new Date(System.currentTimeMillis()), "yyyy-MM-dd HH:mm"), "2029-12-30 23:59");
        timeSelector.setStartDate(DateUtil.format(new Date(System.currentTimeMillis()), "yyyy-MM-dd HH:mm"));
        timeSelector.show();

    }

    /**
     * Re-requests the doctors for goodsId on each tap. Only a status-1 response whose list passes
     * isSize replaces arrayDoctors and opens the picker; otherwise the server message is shown.
     */
    private void initDoGetGoodListDoctor() {
        HttpPost.doGetWithTokenCache(this, U.URL_GOOD_LIST_DOCTOR, new MapHelper().params("goodsId", goodsId).build(), new JsonCallback<BaseResponse<List<AgentDoctorIdBean>>>() {
            @Override
            public void onSuccess(Response<BaseResponse<List<AgentDoctorIdBean>>> response) {
                if (response.body().status == 1) {
                    if (isSize(response.body().data)) {
                        arrayDoctors.clear();
                        arrayDoctors.addAll(response.body().data);
                        showPickerViewPhysician();
                    } else {
                        ToastUtil.showToastError(response.body().getMsg());
                    }
                } else {
                    ToastUtil.showToastError(response.body().getMsg());
                }
            }
        });
    }

    /**
     * The picker is built on first use with arrayDoctors as its options. Later calls reuse it,
     * only restoring optionsPhysician as the selection before showing it.
     */
    private void showPickerViewPhysician() {
        if (pvOptionsPhysician == null) {
            pvOptionsPhysician = new OptionsPickerBuilder(this, new OnOptionsSelectListener() {
                @Override
                public void onOptionsSelect(int options1, int option2, int options3, View v) {
                    // The chosen index is kept for the post, and the doctor's name is shown on the
                    // row.
                    optionsPhysician = options1;
                    agentCustomerTvPhysician.setText(arrayDoctors.get(options1).getDoctorName());
                }
            })
                    .setTitleText("医师选择")
                    .setDividerColor(UiUtils.getColor(R.color.line_color))
                    .setTextColorCenter(Color.BLACK)
                    .setContentTextSize(20)
                    .setCancelText("取消")
                    .setSubmitText("确定")
                    .setSelectOptions(optionsPhysician)
                    .build();
            pvOptionsPhysician.setPicker(arrayDoctors);

            pvOptionsPhysician.show();
        } else {
            pvOptionsPhysician.setSelectOptions(optionsPhysician);
            pvOptionsPhysician.show();
        }
    }

    /**
     * Follows the same build-once pattern as the doctor picker, over the fixed two-item
     * listGender.
     */
    private void showPickerViewGender() {
        if (pvOptionsGender == null) {
            pvOptionsGender = new OptionsPickerBuilder(this, new OnOptionsSelectListener() {
                @Override
                public void onOptionsSelect(int options1, int option2, int options3, View v) {
                    optionsGender = options1;
                    agentCustomerTvGender.setText(listGender.get(options1));
                }
            })
                    .setTitleText("性别选择")
                    .setDividerColor(UiUtils.getColor(R.color.line_color))
                    .setTextColorCenter(Color.BLACK)
                    .setContentTextSize(20)
                    .setCancelText("取消")
                    .setSubmitText("确定")
                    .setSelectOptions(optionsGender)
                    .build();
            pvOptionsGender.setPicker(listGender);

            pvOptionsGender.show();
        } else {
            pvOptionsGender.setSelectOptions(optionsGender);
            pvOptionsGender.show();
        }

    }


    /**
     * On a press while the soft keyboard is up, if SoftKeyboardUtils judges that the touch should
     * hide input, the keyboard is closed and the event is consumed. That tap then does not also
     * reach the view under it; all other touches pass through.
     */
    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            View v = getCurrentFocus();
            if (SoftKeyboardUtils.isSoftShowing(this) && SoftKeyboardUtils.isShouldHideInput(v, event)) {
                InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
                if (imm != null) {
                    imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
                    return true;
                }
            }
        }
        return super.dispatchTouchEvent(event);
    }

    /**
     * Reads the three ids under the same keys that start writes. Without a customerId the profile
     * cannot be fetched, so an error toast is shown and toFinish is called.
     */
    private void getOnIntent() {
        Intent intent = getIntent();
        if (intent != null) {
            customerId = intent.getStringExtra("AgentOrderCustomerActivity");
            goodsId = intent.getStringExtra("AgentOrderCustomerActivityGoodsId");
            orderId = intent.getStringExtra("AgentOrderCustomerActivityOrderId");

            if (customerId == null) {
                ToastUtil.showToastError("服务器数据错误，请退出重试");
                toFinish();
            }
        }
    }

    /**
     * Launches this screen with the ids getOnIntent expects, then overrides the transition with
     * the two move animations.
     */
    public static void start(AppCompatActivity activity, String customerId, String goodsId, String orderId) {

        Intent intent = new Intent(activity, AgentOrderCustomerActivity.class);
        intent.putExtra("AgentOrderCustomerActivity", customerId);
        intent.putExtra("AgentOrderCustomerActivityGoodsId", goodsId);
        intent.putExtra("AgentOrderCustomerActivityOrderId", orderId);
        activity.startActivity(intent);
        activity.overridePendingTransition(R.anim.move_right_in_activity, R.anim.move_left_out_activity);
    }


    /**
     * Each getter returns the trimmed text, so input made only of spaces reaches the save checks
     * and the post as an empty string.
     */
    private String getAgentCustomerEditNumber() {
        return "" + agentCustomerEditNumber.getText().toString().trim();
    }

    private String getAgentCustomerEditName() {
        return "" + agentCustomerEditName.getText().toString().trim();
    }

    private String getAgentCustomerEditOccupation() {
        return "" + agentCustomerEditOccupation.getText().toString().trim();
    }

    private String getAgentCustomerEditWx() {
        return "" + agentCustomerEditWx.getText().toString().trim();
    }

    private String getAgentCustomerEditQq() {
        return "" + agentCustomerEditQq.getText().toString().trim();
    }

    private String getAgentCustomerTvBirthday() {
        return "" + agentCustomerTvBirthday.getText().toString().trim();
    }

    /**
     * Unlike the other getters, this one does not trim; the label's text is set only from the time
     * picker's result.
     */
    private String getAgentCustomerTvTime() {
        return "" + agentCustomerTvTime.getText().toString();
    }

    /**
     * Only request code 3 with result code 13 updates the remark. The extra is read under the same
     * key that was used when the remark screen was opened.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 3 && resultCode == 13) {
            appointRemark = data.getStringExtra("AgentRemarksActivity");
            agentCustomerTvRemarks.setText(appointRemark);
        }
    }

    @Override
    public int getContentLayoutId() {
        return R.layout.activity_agent_order_customer;
    }


    @Override
    protected int getLayoutId() {
        return R.layout.activity_header;
    }
}
