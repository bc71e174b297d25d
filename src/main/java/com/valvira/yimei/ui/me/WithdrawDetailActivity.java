/*
 * Displays one withdrawal record passed in the intent: its number, approved amount, bank account,
 * creation time and remaining balance. When the record is absent, it shows an error toast and
 * closes.
 */
package com.valvira.yimei.ui.me;

import android.widget.TextView;

import butterknife.BindView;

import com.valvira.yimei.R;
import com.valvira.yimei.base.BaseHeaderActivity;
import com.valvira.yimei.ui.me.bean.WithdrawListBean;
import com.valvira.yimei.utils.TimeUtils;
import com.valvira.yimei.utils.ToastUtil;

import java.text.ParseException;

public class WithdrawDetailActivity extends BaseHeaderActivity {


    @BindView(R.id.withdraw_detail_no)
    TextView withdrawDetailNo;
    @BindView(R.id.withdraw_detail_type)
    TextView withdrawDetailType;
    @BindView(R.id.withdraw_detail_withdraw_money)
    TextView withdrawDetailWithdrawMoney;
    @BindView(R.id.withdraw_detail_bank_no)
    TextView withdrawDetailBankNo;
    @BindView(R.id.withdraw_detail_date)
    TextView withdrawDetailDate;
    @BindView(R.id.withdraw_detail_left_money)
    TextView withdrawDetailLeftMoney;

    @Override
    public int getContentLayoutId() {
        return R.layout.activity_withdraw_detail;
    }

    @Override
    protected void initView() {
        setHeaderTitle("提现明细");

        // The key must match whatever starts this screen. The cast throws if the extra holds
        // another Serializable type.
        WithdrawListBean withdrawListBean = (WithdrawListBean) getIntent().getSerializableExtra("EXTRA_WITHDRAW_INFO");
        if (withdrawListBean != null){
            withdrawDetailNo.setText(withdrawListBean.getCashNo());
            withdrawDetailWithdrawMoney.setText("¥" + withdrawListBean.getApproveCashMoney());
            withdrawDetailBankNo.setText(withdrawListBean.getBankAccountNo());
            String time = "";
            // Parses createDate in the yyyy-MM-dd HH:mm:ss form to epoch milliseconds, then
            // reformats it with TimeUtils.getDateTime. If parsing fails, time stays empty and the
            // date field is blank.
            try {
                time = TimeUtils.getDateTime(TimeUtils.stringToDate(withdrawListBean.getCreateDate(), "yyyy-MM-dd HH:mm:ss").getTime());
            } catch (ParseException e) {
                e.printStackTrace();
            }
            withdrawDetailDate.setText(time);
            withdrawDetailLeftMoney.setText("¥" + withdrawListBean.getAccountMoney());
        }else {
            // finish() after the toast ends the screen, and initView returns without filling any
            // view.
            ToastUtil.showToastError("数据异常");
            finish();
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_header;
    }
}
