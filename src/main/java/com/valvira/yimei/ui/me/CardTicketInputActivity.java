/*
 * Lets the user type a redemption code and submit it from the title bar's right button. The click
 * handler checks that the trimmed code is not empty. toGetExperience then sends a
 * token-authenticated GET carrying the code and an encrypted form of it. A status of 1 shows the
 * server message and closes the screen; any other status shows the message as an error and keeps
 * the screen open. The code is read fresh from the edit text each time getCode is called.
 */
package com.valvira.yimei.ui.me;

import android.content.Intent;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.EditText;

import butterknife.BindView;

import com.valvira.yimei.R;
import com.valvira.yimei.base.BaseActivity;
import com.valvira.yimei.base.BaseResponse;
import com.valvira.yimei.http.HttpPost;
import com.valvira.yimei.http.MapHelper;
import com.valvira.yimei.http.U;
import com.valvira.yimei.http.callback.JsonCallback;
import com.valvira.yimei.utils.SecretUtils;
import com.valvira.yimei.utils.StringUtils;
import com.valvira.yimei.utils.ToastUtil;
import com.valvira.yimei.view.viewutil.singleOnClickListener;
import com.valvira.yimei.view.widget.TitleNavigatorBar;
import com.lzy.okgo.model.Response;
import com.zhy.autolayout.AutoLinearLayout;

public class CardTicketInputActivity extends BaseActivity {
    @BindView(R.id.title_navigator_bar)
    TitleNavigatorBar titleNavigatorBar;
    @BindView(R.id.card_ticket_input_edit_et)
    EditText cardTicketInputEditEt;
    @BindView(R.id.card_ticket_code_li)
    AutoLinearLayout cardTicketCodeLi;

    @Override
    public int getContentLayoutId() {
        return R.layout.activity_card_ticket_input;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_noheader;
    }

    @Override
    protected void initView() {
        // getCode trims the input, so an entry of only spaces counts as empty. It shows the toast,
        // and no request is sent.
        titleNavigatorBar.setRightButton(new singleOnClickListener() {
            @Override
            public void singleOnClick(View v) {
                if (StringUtils.isNotEmpty(getCode())) {
                    toGetExperience();
                } else {
//                    请输入兑换码
                    ToastUtil.showToastError("请输入兑换码");
                }
            }
        });
    }


    private void toGetExperience() {
        // Both parameters come from getCode. redeemCode carries the plain trimmed code. secretCode
        // carries SecretUtils.encrypt of that same code with a fixed suffix appended. Both calls
        // run on the UI thread in one go, so they read the same text.
        HttpPost.doGetWithToken(this, U.URL_EXPERIENCE,
                new MapHelper().params("redeemCode", this.getCode())
                        .param("secretCode", SecretUtils.encrypt(getCode().concat("SECRET_SALT_PLACEHOLDER")))
                        .build(),
                new JsonCallback<BaseResponse>() {
                    @Override
                    public void onSuccess(Response<BaseResponse> response) {
                        // Only status 1 counts as success. Anything else leaves the screen open so
                        // the user can correct the code and try again.
                        if (response.body().status == 1) {
                            ToastUtil.showToastSuccess(response.body().getMsg());
                            toFinish();
                        } else {
                            ToastUtil.showToastError(response.body().getMsg());
                        }
                    }
                });
    }

    private String getCode() {
        // Surrounding whitespace is removed, so "  AB12 " is sent as "AB12".
        return cardTicketInputEditEt.getText().toString().trim();
    }

    /**
     * Takes an AppCompatActivity because the slide transition is applied on it straight after
     * starting.
     */
    public static void start(AppCompatActivity activity) {
        Intent cardTicketInput = new Intent(activity, CardTicketInputActivity.class);
        activity.startActivity(cardTicketInput);
        activity.overridePendingTransition(R.anim.move_right_in_activity, R.anim.move_left_out_activity);
    }

}
