/*
 * Runs the refund request screen for one order. It reads the order id from the launching intent
 * and offers two reason groups, personal and hospital. Each group has eight reason rows whose
 * labels come from two string arrays. Clicks update three int fields holding the chosen group and
 * each group's reason code. Submit checks those fields, asks for confirmation, then posts all of
 * them with the user token. initView must build the textApply and imageApply lists before any
 * click, since every handler indexes into them. On a successful reply the screen broadcasts a
 * refresh string over EventBus and finishes.
 */
package com.valvira.yimei.ui.me;

import android.content.Context;
import android.content.Intent;
import android.support.v7.app.AppCompatActivity;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.SpannedString;
import android.text.style.AbsoluteSizeSpan;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.valvira.yimei.R;
import com.valvira.yimei.base.BaseHeaderActivity;
import com.valvira.yimei.base.BaseResponse;
import com.valvira.yimei.http.HttpPost;
import com.valvira.yimei.http.MapHelper;
import com.valvira.yimei.http.U;
import com.valvira.yimei.http.callback.JsonCallback;
import com.valvira.yimei.libs.timeselector.Utils.TextUtil;
import com.valvira.yimei.utils.SoftKeyboardUtils;
import com.valvira.yimei.utils.ToastUtil;
import com.valvira.yimei.utils.UiUtils;
import com.valvira.yimei.view.widget.AlertDialog;
import com.lzy.okgo.model.Response;
import com.zhy.autolayout.AutoLinearLayout;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * 申请退款
 */

public class ApplyRefundActivity extends BaseHeaderActivity implements View.OnClickListener {
    /**
     * Free-text reason, read only when the user submits; it must be non-empty when the active
     * group's reason code is 8.
     */
    @BindView(R.id.apply_refund_edit)
    EditText applyRefundEdit;
    @BindView(R.id.apply_refund_image_personal)
    ImageView applyRefundImagePersonal;//个人选中
    @BindView(R.id.apply_refund_li_personal)
    AutoLinearLayout applyRefundLiPersonal;//个人
    @BindView(R.id.apply_refund_image_hospital)
    ImageView applyRefundImageHospital;// 医院选中
    @BindView(R.id.apply_refund_li_hospital)
    AutoLinearLayout applyRefundLiHospital;//医院

    /**
     * Each reason row A to H has a label, a check image and a clickable container. initView
     * gathers the labels and images in A-to-H order, so list index i always matches reason code
     * i+1.
     */
    @BindView(R.id.apply_refund_tv_a)
    TextView applyRefundTvA;
    @BindView(R.id.apply_refund_image_a)
    ImageView applyRefundImageA;//原因A选中
    @BindView(R.id.apply_refund_li_a)
    AutoLinearLayout applyRefundLiA;//原因A

    @BindView(R.id.apply_refund_tv_b)
    TextView applyRefundTvB;
    @BindView(R.id.apply_refund_image_b)
    ImageView applyRefundImageB;// 原因B选中
    @BindView(R.id.apply_refund_li_b)
    AutoLinearLayout applyRefundLiB;//原因B

    @BindView(R.id.apply_refund_tv_c)
    TextView applyRefundTvC;
    @BindView(R.id.apply_refund_image_c)
    ImageView applyRefundImageC;// 原因C选中
    @BindView(R.id.apply_refund_li_c)
    AutoLinearLayout applyRefundLiC;//原因C

    @BindView(R.id.apply_refund_tv_d)
    TextView applyRefundTvD;
    @BindView(R.id.apply_refund_image_d)
    ImageView applyRefundImageD;// 原因D选中
    @BindView(R.id.apply_refund_li_d)
    AutoLinearLayout applyRefundLiD;//原因D

    @BindView(R.id.apply_refund_tv_e)
    TextView applyRefundTvE;
    @BindView(R.id.apply_refund_image_e)
    ImageView applyRefundImageE;// 原因E选中
    @BindView(R.id.apply_refund_li_e)
    AutoLinearLayout applyRefundLiE;//原因E

    @BindView(R.id.apply_refund_tv_f)
    TextView applyRefundTvF;
    @BindView(R.id.apply_refund_image_f)
    ImageView applyRefundImageF;// 原因F选中
    @BindView(R.id.apply_refund_li_f)
    AutoLinearLayout applyRefundLiF;//原因F

    @BindView(R.id.apply_refund_tv_g)
    TextView applyRefundTvG;
    @BindView(R.id.apply_refund_image_g)
    ImageView applyRefundImageG;// 原因G选中
    @BindView(R.id.apply_refund_li_g)
    AutoLinearLayout applyRefundLiG;//原因G

    @BindView(R.id.apply_refund_tv_h)
    TextView applyRefundTvH;
    @BindView(R.id.apply_refund_image_h)
    ImageView applyRefundImageH;// 原因H选中
    @BindView(R.id.apply_refund_li_h)
    AutoLinearLayout applyRefundLiH;//原因H

    @BindView(R.id.apply_refund_btn_submit)
    Button applyRefundBtnSubmit;//提交

    /**
     * Filled from the edit box at submit time, trimmed, and sent as is even when empty.
     */
    private String refundOtherReason;
    /**
     * Stays -1 when the intent lacks the extra, and stays 0 when there is no intent at all.
     */
    private int orderId;

    /**
     * Loaded while the fields are initialised. initRefreshPersonal and initRefreshHospital read
     * indexes 0 to 7, so each array needs at least eight entries or an
     * ArrayIndexOutOfBoundsException follows.
     */
    private String[] textPersonal = UiUtils.getArray(R.array.textPersonal);
    private String[] textHospital = UiUtils.getArray(R.array.textHospital);
    private List<TextView> textApply;
    private List<ImageView> imageApply;
    /**
     * refundReason only picks which of the two per-group codes a click updates; both codes are
     * kept and both are always sent. Example: pick personal C (3), switch to hospital, pick B (2);
     * the request then carries refundReason 2, refundReasonPersion 3 and refundReasonInstitution
     * 2.
     */
    private int refundReason = 1;// （1个人原因，2，医院原因）
    private int refundReasonPersion = 1;//个人原因序号（1-8，8需填写其他原因）
    private int refundReasonInstitution = 1;//医院原因序号（1-8，8需填写其他原因）

    @Override
    protected void initView() {
        // The AbsoluteSizeSpan sets the hint characters to 16 dp (the true flag means dip units),
        // independent of the edit box's own text size.
        SpannableString spannableString = new SpannableString("请告诉我们其他原因，以便我们更好的改进...");
        spannableString.setSpan(new AbsoluteSizeSpan(16, true), 0, spannableString.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        applyRefundEdit.setHint(new SpannedString(spannableString));


        setHeaderTitle("申请退款");
        // Runs before the row lists are built; if it finishes the activity, the rest of initView
        // still runs.
        getOnIntent();
        textApply = new ArrayList<>();
        textApply.add(applyRefundTvA);
        textApply.add(applyRefundTvB);
        textApply.add(applyRefundTvC);
        textApply.add(applyRefundTvD);
        textApply.add(applyRefundTvE);
        textApply.add(applyRefundTvF);
        textApply.add(applyRefundTvG);
        textApply.add(applyRefundTvH);

        imageApply = new ArrayList<>();
        imageApply.add(applyRefundImageA);
        imageApply.add(applyRefundImageB);
        imageApply.add(applyRefundImageC);
        imageApply.add(applyRefundImageD);
        imageApply.add(applyRefundImageE);
        imageApply.add(applyRefundImageF);
        imageApply.add(applyRefundImageG);
        imageApply.add(applyRefundImageH);

        applyRefundLiPersonal.setOnClickListener(this);
        applyRefundLiHospital.setOnClickListener(this);

        applyRefundLiA.setOnClickListener(this);
        applyRefundLiB.setOnClickListener(this);
        applyRefundLiC.setOnClickListener(this);
        applyRefundLiD.setOnClickListener(this);
        applyRefundLiE.setOnClickListener(this);
        applyRefundLiF.setOnClickListener(this);
        applyRefundLiG.setOnClickListener(this);
        applyRefundLiH.setOnClickListener(this);

        applyRefundBtnSubmit.setOnClickListener(this);
    }

    /**
     * Group clicks first reset both group checks, then mark the chosen group and relabel the eight
     * rows. They then clear all reason checks and re-check the row saved for that group. Reason
     * clicks store code 1 to 8 in the current group's field, clear every check, and check only the
     * clicked row.
     */
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.apply_refund_li_personal://个人
                refundReason = 1;
                initRefreshRefund();
                applyRefundImagePersonal.setImageResource(R.mipmap.btn_mine_sel_selected);
                initRefreshPersonal();
                initRefreshReason();
                // The code is 1-based but the list is 0-based. For example, code 8 maps to
                // imageApply index 7, which is row H.
                imageApply.get(refundReasonPersion - 1).setImageResource(R.mipmap.btn_mine_sel_selected);
                break;
            case R.id.apply_refund_li_hospital://医院
                refundReason = 2;
                initRefreshRefund();
                applyRefundImageHospital.setImageResource(R.mipmap.btn_mine_sel_selected);
                initRefreshHospital();
                initRefreshReason();
                imageApply.get(refundReasonInstitution - 1).setImageResource(R.mipmap.btn_mine_sel_selected);
                break;
            // The same code is written to whichever group field refundReason selects. The other
            // group's saved choice is left untouched.
            case R.id.apply_refund_li_a:// 原因A
                if (refundReason == 1) {
                    refundReasonPersion = 1;
                } else {
                    refundReasonInstitution = 1;
                }
                initRefreshReason();
                applyRefundImageA.setImageResource(R.mipmap.btn_mine_sel_selected);
                break;
            case R.id.apply_refund_li_b:// 原因B
                if (refundReason == 1) {
                    refundReasonPersion = 2;
                } else {
                    refundReasonInstitution = 2;
                }
                initRefreshReason();
                applyRefundImageB.setImageResource(R.mipmap.btn_mine_sel_selected);
                break;
            case R.id.apply_refund_li_c:// 原因C
                if (refundReason == 1) {
                    refundReasonPersion = 3;
                } else {
                    refundReasonInstitution = 3;
                }
                initRefreshReason();
                applyRefundImageC.setImageResource(R.mipmap.btn_mine_sel_selected);
                break;
            case R.id.apply_refund_li_d:// 原因D
                if (refundReason == 1) {
                    refundReasonPersion = 4;
                } else {
                    refundReasonInstitution = 4;
                }
                initRefreshReason();
                applyRefundImageD.setImageResource(R.mipmap.btn_mine_sel_selected);
                break;
            case R.id.apply_refund_li_e:// 原因E
                if (refundReason == 1) {
                    refundReasonPersion = 5;
                } else {
                    refundReasonInstitution = 5;
                }
                initRefreshReason();
                applyRefundImageE.setImageResource(R.mipmap.btn_mine_sel_selected);
                break;
            case R.id.apply_refund_li_f:// 原因F
                if (refundReason == 1) {
                    refundReasonPersion = 6;
                } else {
                    refundReasonInstitution = 6;
                }
                initRefreshReason();
                applyRefundImageF.setImageResource(R.mipmap.btn_mine_sel_selected);
                break;
            case R.id.apply_refund_li_g:// 原因G
                if (refundReason == 1) {
                    refundReasonPersion = 7;
                } else {
                    refundReasonInstitution = 7;
                }
                initRefreshReason();
                applyRefundImageG.setImageResource(R.mipmap.btn_mine_sel_selected);
                break;
            case R.id.apply_refund_li_h:// 原因H
                if (refundReason == 1) {
                    refundReasonPersion = 8;
                } else {
                    refundReasonInstitution = 8;
                }
                initRefreshReason();
                applyRefundImageH.setImageResource(R.mipmap.btn_mine_sel_selected);
                break;
            case R.id.apply_refund_btn_submit:
                // Only code 8 requires text; for codes 1 to 7 an empty string is accepted and
                // sent.
                refundOtherReason = "" + applyRefundEdit.getText().toString().trim();
                if (refundReason == 1) {
                    if (refundReasonPersion == 8 && TextUtil.isEmpty(refundOtherReason)) {
                        // Returns before the confirmation dialog, so no request is made.
                        showLoading("请输入退款原因");
                        return;
                    }
                } else {
                    if (refundReasonInstitution == 8 && TextUtil.isEmpty(refundOtherReason)) {
                        showLoading("请输入退款原因");
                        return;
                    }
                }
                // The request is sent only from the positive button; the negative listener does
                // nothing itself.
                new AlertDialog(this).builder().setTitle("提示").setMsg("该宝贝十分抢手，确认退款？").
                        setNegativeButton("取消", new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {

                            }
                        }).
                        setPositiveButton("确定", new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                doHTTPPost();
                            }
                        }).show();
                break;
        }
    }

    /**
     * Sends every value as a string, including the code of the group that is not selected.
     * showLoading here pairs with hideLoading in onFinish, which runs after the request ends.
     */
    private void doHTTPPost() {
        showLoading();
        HttpPost.doPostWithToken(this, U.URL_REFUND, new MapHelper()
                .params("orderId", "" + orderId)
                .param("refundReason", "" + refundReason)
                .param("refundReasonPersion", "" + refundReasonPersion)
                .param("refundReasonInstitution", "" + refundReasonInstitution)
                .param("refundOtherReason", refundOtherReason)
                .build(), new JsonCallback<BaseResponse>() {
                    @Override
                    public void onSuccess(Response<BaseResponse> response) {
                        // Only status 1 counts as success; any other status shows the server
                        // message and keeps the screen open for another try.
                        if (response.body().status == 1) {
                            // Posts the plain string "RefreshLayout" on the default EventBus so
                            // subscribers to that string can reload, before this screen closes.
                            EventBus.getDefault().post("RefreshLayout");
                            ToastUtil.showToastSuccess(response.body().getMsg());
                            toFinish();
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
     * Sets both group checks to unselected; callers then mark the chosen group.
     */
    private void initRefreshRefund() {
        applyRefundImagePersonal.setImageResource(R.mipmap.btn_mine_sel);
        applyRefundImageHospital.setImageResource(R.mipmap.btn_mine_sel);
    }

    /**
     * Clears all eight reason checks, leaving the caller to re-check exactly one row.
     */
    private void initRefreshReason() {
        for (int i = 0; i < imageApply.size(); i++) {
            imageApply.get(i).setImageResource(R.mipmap.btn_mine_sel);
        }
    }

    /**
     * Copies labels by position, so row A gets entry 0 and row H gets entry 7.
     */
    private void initRefreshPersonal() {
        for (int i = 0; i < textApply.size(); i++) {
            textApply.get(i).setText(textPersonal[i]);
        }
    }

    private void initRefreshHospital() {
        for (int i = 0; i < textApply.size(); i++) {
            textApply.get(i).setText(textHospital[i]);
        }
    }

    /**
     * 接受传递过来的数据
     */
    private void getOnIntent() {
        // The extra key is the literal string "ApplyRefundActivity", matching the key used in
        // start(). A default of -1 marks a missing id: an error toast is shown and the screen
        // finishes.
        Intent intent = getIntent();
        if (intent != null) {
            orderId = intent.getIntExtra("ApplyRefundActivity", -1);
            if (orderId == -1) {
                ToastUtil.showToastError("数据有误，请刷新重试");
                toFinish();
            }
        }
    }

    /**
     * Puts the order id under the key getOnIntent reads, then sets the slide animation.
     * overridePendingTransition comes after startActivity so that it applies to this transition.
     */
    public static void start(AppCompatActivity activity, int orderId) {
        Intent intent = new Intent(activity, ApplyRefundActivity.class);
        intent.putExtra("ApplyRefundActivity", orderId);
        activity.startActivity(intent);
        activity.overridePendingTransition(R.anim.move_right_in_activity, R.anim.move_left_out_activity);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // On a touch-down while the soft keyboard is showing, asks SoftKeyboardUtils whether this
        // touch should hide it. If so, it hides the keyboard and returns true, which consumes the
        // event so the touched view never sees this down event. Every other event goes through
        // normal dispatch.
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            View v = getCurrentFocus();
            if (SoftKeyboardUtils.isSoftShowing(this)) {
                if (SoftKeyboardUtils.isShouldHideInput(v, ev)) {
                    InputMethodManager im = ((InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE));
                    if (im != null) {
                        im.hideSoftInputFromWindow(v.getWindowToken(), 0);
                        return true;
                    }
                }
            }
        }
        return super.dispatchTouchEvent(ev);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_header;
    }

    @Override
    public int getContentLayoutId() {
        return R.layout.activity_apply_refund;
    }
}
