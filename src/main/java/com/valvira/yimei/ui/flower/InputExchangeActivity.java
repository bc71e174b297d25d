/*
 * Lets the user redeem a code for flower-card membership. Tapping the right-hand title-bar text
 * sends the trimmed code, if not empty, with the user's token as the redeemCode parameter. A
 * loading indicator shows while the request runs. Status 1 shows a success toast, posts the string
 * "9000" on the default EventBus and closes the page. Any other status shows the server message
 * and keeps the page open for another try.
 */
package com.valvira.yimei.ui.flower;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.valvira.yimei.R;
import com.valvira.yimei.base.BaseActivity;
import com.valvira.yimei.base.BaseResponse;
import com.valvira.yimei.http.HttpPost;
import com.valvira.yimei.http.MapHelper;
import com.valvira.yimei.http.U;
import com.valvira.yimei.http.callback.JsonCallback;
import com.valvira.yimei.utils.StringUtils;
import com.valvira.yimei.utils.ToastUtil;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.base.Request;

import org.greenrobot.eventbus.EventBus;

/**
 * 描述：输入开通花卡VIP兑换码的页面
 */

public class InputExchangeActivity extends BaseActivity {
    @BindView(R.id.iv_top_left_bar)
    ImageView ivTopLeftBar;
    @BindView(R.id.title_bar)
    TextView titleBar;
    @BindView(R.id.right_bar)
    TextView rightBar;
    @BindView(R.id.input_exchange_edit)
    EditText inputExchangeEdit;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_noheader;
    }

    @Override
    public int getContentLayoutId() {
        return R.layout.activity_input_exchange;
    }

    /**
     * Empty or whitespace-only input never reaches the server: the trimmed text is checked first,
     * and an error toast asks for a code.
     */
    @Override
    protected void initView() {
        rightBar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (StringUtils.isNotEmpty(getInputExchangeEdit())) {
                    doPostFlowerPay();
                } else {
                    ToastUtil.showToastError("请输入兑换码");
                }
            }
        });
    }

    private void doPostFlowerPay() {
        HttpPost.doPostWithToken(this, U.URL_FLOWER_PAY, new MapHelper()
                .params("redeemCode", getInputExchangeEdit())
                .build(), new JsonCallback<BaseResponse>() {
            @Override
            public void onStart(Request<BaseResponse, ? extends Request> request) {
                super.onStart(request);
                showLoading();
            }

            @Override
            public void onSuccess(Response<BaseResponse> response) {
                if (response.body().status == 1) {
                    ToastUtil.showToastSuccess("恭喜您成为花花卡用户，请开始体验吧~");
                    EventBus.getDefault().post("9000");
                    toFinish();
                } else {
                    ToastUtil.showToastError(response.body().getMsg());
                }
            }

            // Hides the loading indicator once the request ends, whether it succeeded or failed,
            // pairing with showLoading in onStart.
            @Override
            public void onFinish() {
                super.onFinish();
                hideLoading();
            }
        });
    }

    /**
     * Trimming drops surrounding spaces and line breaks, so a pasted code is sent without them.
     */
    private String getInputExchangeEdit() {
        return inputExchangeEdit.getText().toString().trim();
    }
}
