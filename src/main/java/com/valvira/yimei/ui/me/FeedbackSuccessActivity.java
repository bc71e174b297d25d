/*
 * Confirmation screen shown after feedback is accepted; its single button calls toFinish to leave.
 */
package com.valvira.yimei.ui.me;

import android.view.View;
import android.widget.Button;

import butterknife.BindView;

import com.valvira.yimei.R;
import com.valvira.yimei.base.BaseHeaderActivity;

/**
 * 反馈成功 Activity
 */

public class FeedbackSuccessActivity extends BaseHeaderActivity {


    @BindView(R.id.feedback_success_btn_submit)
    Button feedbackSuccessBtnSubmit;


    @Override
    protected void initView() {
        setHeaderTitle("反馈成功");

        feedbackSuccessBtnSubmit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                toFinish();
            }
        });
    }

    @Override
    public int getContentLayoutId() {
        return R.layout.activity_feedback_success;
    }

    @Override
    protected int getLayoutId() {
        // Like FeedbackActivity, it pairs the shared header layout with its own content layout
        // from getContentLayoutId.
        return R.layout.activity_header;
    }
}
