/*
 * Screen where a merchant types a booking code to mark an agent order as used. The order and
 * customer ids come from the launching intent; the header's right button checks the typed code and
 * then sends it with both ids in a token-authenticated PUT request. On success it shows the server
 * message, opens the order details screen for the same ids and closes itself; on failure it shows
 * the server message and stays open.
 */
package com.valvira.yimei.ui.me;

import android.content.Intent;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.EditText;

import butterknife.BindView;

import com.valvira.yimei.R;
import com.valvira.yimei.base.BaseHeaderActivity;
import com.valvira.yimei.base.BaseResponse;
import com.valvira.yimei.http.HttpPost;
import com.valvira.yimei.http.MapHelper;
import com.valvira.yimei.http.U;
import com.valvira.yimei.http.callback.JsonCallback;
import com.valvira.yimei.ui.mall.MallAgentOrderDetailsActivity;
import com.valvira.yimei.utils.StringUtils;
import com.valvira.yimei.utils.ToastUtil;
import com.valvira.yimei.utils.UiUtils;
import com.valvira.yimei.view.viewutil.singleOnClickListener;
import com.lzy.okgo.model.Response;
import com.zhy.autolayout.AutoLinearLayout;

public class QRCodeInputActivity extends BaseHeaderActivity {
    @BindView(R.id.qr_code_input_edit_code)
    EditText qrCodeEditNickname;
    @BindView(R.id.qr_code_nickname)
    AutoLinearLayout qrCodeNickname;
    /**
     * Filled by getOnIntent from the extras written by start; -1 when the extra is absent.
     */
    private int orderId;
    private int customerId;
    @Override
    public int getContentLayoutId() {
        return R.layout.activity_qr_code_input;
    }

    @Override
    protected void initView() {
        setHeaderTitle("预约码验证");
        qrCodeNickname.setBackgroundColor(UiUtils.getColor(R.color.white));
        // Read before the button is set up; a missing order id shows an error and finishes the
        // screen.
        getOnIntent();
        titleNavigatorBar.setRightButton("验证", new singleOnClickListener() {
            @Override
            public void singleOnClick(View v) {
                // The code is trimmed before checking, so input of only spaces counts as empty.
                if(!StringUtils.isNotEmpty(getCode())){
                    ToastUtil.showToastError("请输入预约码");
                    return;
                }
                // Length is counted after trimming, so exactly 8 characters are required:
                // "12345678" passes and "1234567" is rejected.
                if(getCode().length()!=8){
                    ToastUtil.showToastError("请输入正确的预约码");
                    return;
                }
                toPutProxyOrdersUsed();
            }
        });
    }


    private void toPutProxyOrdersUsed() {//代理订单使用核销
        HttpPost.doPutWithToken(this, U.URL_USED, new MapHelper()
                .params("orderId",orderId+"")
                .param("orderCode",getCode())
                .param("customerId",customerId+"")
                .build(), new JsonCallback<BaseResponse>() {
            @Override
            public void onSuccess(Response<BaseResponse> response) {
                // Status 1 means the code was accepted; every other status shows the server
                // message and leaves the screen open.
                if(response.body().status==1){
                    ToastUtil.showToastSuccess(response.body().getMsg());
                    // Order details open before this screen finishes, using the same ids that were
                    // just sent.
                    MallAgentOrderDetailsActivity.start(QRCodeInputActivity.this,orderId,customerId);
                    toFinish();
                }else {
                    ToastUtil.showToastError(response.body().getMsg());
                }
            }
        });
    }

    /**
     * Trims leading and trailing spaces only; inner spaces stay and count toward the length.
     */
    private String getCode(){
        return qrCodeEditNickname.getText().toString().trim();
    }

    private void getOnIntent(){
        Intent intent = getIntent();
        // If there is no intent, both ids keep their default of 0 and no check runs.
        if(intent!=null){
            orderId= intent.getIntExtra("QRCodeViewActivityOrderId", -1);
            customerId=intent.getIntExtra("QRCodeViewActivityCustomerId", -1);


            // Only the order id is checked; a missing customer id stays -1 and is sent as is.
            if(orderId==-1){
                ToastUtil.showToastError("数据有误，请刷新重试");
                toFinish();
            }
        }
    }



    /**
     * The extra keys written here must match the ones read in getOnIntent; the activity opens with
     * a slide-in transition.
     */
    public static void start(AppCompatActivity appCompatActivity,int orderId,int customerId){
        Intent intent = new Intent(appCompatActivity, QRCodeInputActivity.class);
        intent.putExtra("QRCodeViewActivityOrderId", orderId);
        intent.putExtra("QRCodeViewActivityCustomerId", customerId);
        appCompatActivity.startActivity(intent);
        appCompatActivity.overridePendingTransition(R.anim.move_right_in_activity,R.anim.move_left_out_activity);
    }


    @Override
    protected int getLayoutId() {
        return R.layout.activity_header;
    }
}
