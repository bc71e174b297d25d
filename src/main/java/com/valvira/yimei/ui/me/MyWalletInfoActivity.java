/*
 * Account-info screen with two rows: one opens MyBankCardActivity through the base class's
 * jumpToActivity, and the other opens SetWithdrawPwdActivity through that activity's own start
 * helper. initView sets the header title and both click listeners.
 */
package com.valvira.yimei.ui.me;

import android.view.View;

import butterknife.BindView;

import com.valvira.yimei.R;
import com.valvira.yimei.base.BaseHeaderActivity;
import com.zhy.autolayout.AutoLinearLayout;

public class MyWalletInfoActivity extends BaseHeaderActivity {

    @Override
    public int getContentLayoutId() {
        return R.layout.activity_my_wallet_info;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_header;
    }
    @BindView(R.id.item_my_wallet_info_bank_list_label)
    AutoLinearLayout itemMyWalletInfoBankListLabel;
    @BindView(R.id.item_my_wallet_info_set_withdraw_password)
    AutoLinearLayout itemMyWalletInfoSetWithdrawPassword;

    @Override
    protected void initView() {
        setHeaderTitle("账户信息");

        itemMyWalletInfoBankListLabel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                jumpToActivity(MyBankCardActivity.class);
            }
        });


        itemMyWalletInfoSetWithdrawPassword.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                SetWithdrawPwdActivity.start(MyWalletInfoActivity.this);
            }
        });
    }
}
