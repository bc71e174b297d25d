/*
 * Shows the outcome of a payment from an int result code passed in the launching intent: -2 shows
 * cancelled, -1 error and 0 success, each setting the header, a status text and a toast. start()
 * writes the code under the class's simple name and getOnIntent() reads it back, both at creation
 * and when a new intent arrives. Tapping the order text calls jumpToActivity for OrderActivity
 * with 1 on cancel or 2 on success, and then closes this screen.
 */
package com.valvira.yimei.ui.mall;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.valvira.yimei.R;
import com.valvira.yimei.base.BaseHeaderActivity;
import com.valvira.yimei.ui.me.OrderActivity;
import com.valvira.yimei.utils.ToastUtil;

import org.greenrobot.eventbus.EventBus;

public class PaySuccessActivity extends BaseHeaderActivity {

    @BindView(R.id.pay_success_money)
    TextView paySuccessMoney;
    @BindView(R.id.pay_success_order)
    TextView paySuccessOrder;
    @BindView(R.id.pay_success_is)
    TextView paySuccessIs;

    /**
     * Result code of the latest intent; it is read at click time, so a later onNewIntent changes
     * where the tap goes.
     */
    int type;

    @Override
    protected void initView() {
        setHeaderTitle("支付成功");
        getOnIntent();

        paySuccessOrder.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                switch (type) {
                    case -2:
                        jumpToActivity(OrderActivity.class, OrderActivity.class.getSimpleName(), 1);
                        break;
                    case -1:
                        break;
                    case 0:
                        jumpToActivity(OrderActivity.class, OrderActivity.class.getSimpleName(), 2);
                        break;
                }

                // Runs for every code, so -1 or an unknown code just closes the screen.
                finish();
            }
        });
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Without setIntent, getOnIntent would read the old intent through getIntent and miss the
        // new code.
        setIntent(intent);
        getOnIntent();
    }

    private void getOnIntent() {
        Intent intent = getIntent();
        if (intent != null) {
            // A missing extra gives 0 and is shown as success; codes other than -2, -1 and 0 leave
            // the header and status text as they were.
            type = intent.getIntExtra(PaySuccessActivity.class.getSimpleName(), 0);
            switch (type) {
                case -2:
                    //支付取消
                    setHeaderTitle("支付取消");
                    paySuccessIs.setText("支付取消");
                    ToastUtil.showToastError("支付取消");
                    break;
                case -1:
                    //支付异常
                    setHeaderTitle("支付异常");
                    paySuccessIs.setText("支付异常");
                    ToastUtil.showToastError("支付异常");
                    break;
                case 0:
                    //支付成功
                    setHeaderTitle("支付成功");
                    paySuccessIs.setText("支付成功");
                    ToastUtil.showToastSuccess("支付成功");
                    break;
            }
        }
    }

    public static void start(Activity from, int payType) {
        Intent intent = new Intent(from, PaySuccessActivity.class);
        // The key must match the one getOnIntent reads, or the screen falls back to code 0.
        intent.putExtra(PaySuccessActivity.class.getSimpleName(), payType);
        from.startActivity(intent);
        from.overridePendingTransition(R.anim.move_right_in_activity, R.anim.move_left_out_activity);

    }

    @Override
    public int getContentLayoutId() {
        return R.layout.activity_pay_success;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_header;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Any subscriber to String events on the default bus receives this string each time the
        // screen is destroyed.
        EventBus.getDefault().post("9000");
        finish();
        overridePendingTransition(0, 0);
    }
}
