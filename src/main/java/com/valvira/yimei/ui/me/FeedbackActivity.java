/*
 * Lets the user send feedback: pick a type from a fixed list of five labels, write a description
 * and a phone number, then submit. initView fills the label list and wires two click targets to
 * onClick. The type row opens a picker whose choice is kept in optionsType. The submit button
 * checks the trimmed description before doPostAdvice posts it with the login token. A reply with
 * status 1 moves on to FeedbackSuccessActivity and closes this screen; any other status shows the
 * server message.
 */
package com.valvira.yimei.ui.me;

import android.graphics.Color;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.valvira.yimei.R;
import com.valvira.yimei.base.BaseHeaderActivity;
import com.valvira.yimei.base.BaseResponse;
import com.valvira.yimei.http.HttpPost;
import com.valvira.yimei.http.MapHelper;
import com.valvira.yimei.http.U;
import com.valvira.yimei.http.callback.JsonCallback;
import com.valvira.yimei.libs.timeselector.Utils.TextUtil;
import com.valvira.yimei.utils.ToastUtil;
import com.valvira.yimei.utils.UiUtils;
import com.lzy.okgo.model.Response;
import com.zhy.autolayout.AutoLinearLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * 意见反馈 Activity
 */

public class FeedbackActivity extends BaseHeaderActivity implements View.OnClickListener {


    @BindView(R.id.feedback_tv_type)
    TextView feedbackTvType;
    @BindView(R.id.feedback_edit_content)
    EditText feedbackEditContent;
    @BindView(R.id.feedback_edit_phone)
    EditText feedbackEditPhone;
    @BindView(R.id.feedback_btn_submit)
    Button feedbackBtnSubmit;
    @BindView(R.id.feedback_li_type)
    AutoLinearLayout feedbackLiType;

    /**
     * Built on the first tap and reused after that, so the picker keeps its state between
     * openings.
     */
    private OptionsPickerView<String> pvOptionsPhysician;


    private List<String> stringList;
    /**
     * Zero-based index into stringList. It stays 0 until the user picks, so the first label is the
     * default.
     */
    int  optionsType;  //反馈类型
    @Override
    protected void initView() {
        setHeaderTitle("意见反馈");

        // The order of these labels fixes the index stored in optionsType, and so the number sent
        // to the server.
        stringList = new ArrayList<>();
        stringList.add("建议");
        stringList.add("评价");
        stringList.add("咨询");
        stringList.add("投诉/举报");
        stringList.add("其他");


        feedbackLiType.setOnClickListener(this);
        feedbackBtnSubmit.setOnClickListener(this);

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.feedback_li_type:
                showPickerView();
                break;
            case R.id.feedback_btn_submit:
                // Both checks run on the trimmed text, so spaces alone count as empty. Length is
                // counted in Java chars, so nine characters with blanks around them are still
                // rejected.
                if (TextUtil.isEmpty(getFeedbackEditContent())) {
                    ToastUtil.showToastError("请输入反馈内容");
                } else if (getFeedbackEditContent().length() < 10) {
                    ToastUtil.showToastError("请填写不低于10个字的反馈描述");
                } else {
                    doPostAdvice();
                }
                break;
        }
    }

    private void doPostAdvice() {
        HttpPost.doPostWithToken(this, U.URL_ADVICE, new MapHelper()
                .params("adviceType", "" + (optionsType + 1))
                .param("content", getFeedbackEditContent())
                .param("phone", getFeedbackEditPhone())
                .build(), new JsonCallback<BaseResponse>() {
            @Override
            public void onSuccess(Response<BaseResponse> response) {
                // Only status 1 counts as success; anything else keeps the form open and shows the
                // server message.
                if (response.body().status == 1) {
                    jumpToActivity(FeedbackSuccessActivity.class);
                    finish();
                } else {
                    ToastUtil.showToastError(response.body().getMsg());
                }
            }
        });

    }

    @Override
    public int getContentLayoutId() {
        return R.layout.activity_feedback;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_header;
    }

    /**
     * 反馈类型弹出器
     */
    private void showPickerView() {
        // 弹出選项选择器
        if (pvOptionsPhysician == null){
            pvOptionsPhysician = new OptionsPickerBuilder(this,new OnOptionsSelectListener() {
                @Override
                public void onOptionsSelect(int options1, int option2, int options3,View v) {
                    //返回的分别是三个级别的选中位置
                    optionsType = options1;
                    feedbackTvType.setText(stringList.get(optionsType));
                }
            }).setTitleText("反馈类型")
                    .setDividerColor(UiUtils.getColor(R.color.line_color))
                    .setTextColorCenter(Color.BLACK) //设置选中项文字颜色
                    .setContentTextSize(20)
                    .setCancelText("取消")//取消按钮文字
                    .setSubmitText("确定")//确认按钮文字
                    .setSelectOptions(optionsType)
                    .build();
            pvOptionsPhysician.setPicker(stringList);//添加数据
            pvOptionsPhysician.show();
        }else {
            // Reopening re-selects the stored index, so the wheel starts on the last confirmed
            // type.
            pvOptionsPhysician.setSelectOptions(optionsType);
            pvOptionsPhysician.show();
        }
    }

    private String getFeedbackEditContent(){
        return feedbackEditContent.getText().toString().trim();
    }

    private String getFeedbackEditPhone(){
        return feedbackEditPhone.getText().toString().trim();
    }
}
