/*
 * Supplies the wallet-withdrawal list to BaseProjectListFragment and opens WithdrawDetailActivity
 * for a tapped row. It shares the bill list's row layout and filters by the statMonth argument the
 * same way, but itemCover swaps the layout's income fields for a withdrawal amount. getInstance
 * puts the customer id and start month into the arguments that setRequestParams reads.
 */
package com.valvira.yimei.ui.me;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import cn.bingoogolapple.baseadapter.BGAViewHolderHelper;

import com.google.gson.reflect.TypeToken;
import com.valvira.yimei.R;
import com.valvira.yimei.http.U;
import com.valvira.yimei.ui.base.BaseProjectListFragment;
import com.valvira.yimei.ui.me.bean.WithdrawListBean;
import com.valvira.yimei.utils.TimeUtils;

import java.lang.reflect.Type;
import java.text.ParseException;
import java.util.List;

/**
 * @des 钱包提现列表
 */
public class MyWalletWithdrawListFragment extends BaseProjectListFragment<WithdrawListBean> {

    private final String FORMAT_STR = "yyyy-MM-dd";

    @Override
    public String getDataUrl() {
        return U.URL_ACCOUNT_WITHDRAW;
    }

    @Override
    public int getRefreshMode() {
        return 2;
    }

    @Override
    public int getItemLayoutId() {
        // Same row layout as the income list; itemCover hides the fields this list does not use.
        return R.layout.item_my_wallet_bill_list;
    }

    @Override
    public void setRequestParams() {
        setParam("statMonth", hasData("EXTRA_START_MONTH") ? getArguments().getString("EXTRA_START_MONTH", "") : "");
    }


    @Override
    public Type getDataType() {
        return new TypeToken<List<WithdrawListBean>>() {
        }.getType();
    }

    @Override
    public void itemCover(BGAViewHolderHelper helper, int position, WithdrawListBean model) {

        // The title is fixed text, and the account balance goes in the slot the income list uses
        // for the product name.
        helper.setText(R.id.item_wallet_bill_owner_name, "提现");
        helper.setText(R.id.item_wallet_bill_project_name, "余额：" + model.getAccountMoney());
        helper.getImageView(R.id.item_wallet_list_icon).setImageResource(R.mipmap.icon_tixian);
        TextView mWalletPriceView = helper.getTextView(R.id.item_wallet_bill_price);
        TextView mWithdrawPriceView = helper.getTextView(R.id.item_wallet_withdraw_price);

        TextView mWalletMoneyView = helper.getTextView(R.id.item_wallet_bill_account_money);
        // Visibility is set on every bind, so a recycled row always shows the withdraw price and
        // never the income price or balance.
        mWalletPriceView.setVisibility(View.GONE);
        mWalletMoneyView.setVisibility(View.GONE);
        mWithdrawPriceView.setVisibility(View.VISIBLE);

        // The approved amount is shown prefixed with a minus and a currency sign, marking money
        // leaving the wallet.
        mWithdrawPriceView.setText("-\u00a5" + model.getApproveCashMoney());

        String longDate = "";
        try {
            String time = model.getCreateDate();
            // On a ParseException the date cell is left empty rather than showing the raw string.
            longDate = TimeUtils.getDateTime(TimeUtils.stringToDate(time, FORMAT_STR).getTime());
        } catch (ParseException e) {
            e.printStackTrace();
        }
        helper.setText(R.id.item_wallet_bill_date, longDate);
    }


    /**
     * 获得该Fragment
     */
    public static BaseProjectListFragment getInstance(String customerId, String startMonth) {
        BaseProjectListFragment fragment = new MyWalletWithdrawListFragment();
        Bundle bundle = new Bundle();
        bundle.putString("EXTRA_CUSTOMER_ID", customerId);
        bundle.putString("EXTRA_START_MONTH", startMonth);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onItemClicked(ViewGroup parent, View convertView, int position) {
        super.onItemClicked(parent, convertView, position);
        // Passes the clicked model from getData, at the same position, as the extra
        // EXTRA_WITHDRAW_INFO; the position must index into the loaded data.
        jumpToActivity(WithdrawDetailActivity.class, "EXTRA_WITHDRAW_INFO", getData().get(position));
    }

}
