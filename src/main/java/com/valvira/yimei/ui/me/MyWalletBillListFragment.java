/*
 * Supplies the wallet-income list to BaseProjectListFragment: the endpoint, refresh mode, row
 * layout, Gson element type and request parameter, plus how each WalletBilListBean fills a row.
 * getInstance stores the customer id and start month in the arguments, and setRequestParams reads
 * the month back as statMonth.
 */
package com.valvira.yimei.ui.me;

import android.os.Bundle;

import cn.bingoogolapple.baseadapter.BGAViewHolderHelper;

import com.google.gson.reflect.TypeToken;
import com.valvira.yimei.R;
import com.valvira.yimei.http.U;
import com.valvira.yimei.ui.base.BaseProjectListFragment;
import com.valvira.yimei.ui.me.bean.WalletBilListBean;
import com.valvira.yimei.utils.TimeUtils;

import java.lang.reflect.Type;
import java.text.ParseException;
import java.util.List;

/**
 * @des 钱包账单列表
 */
public class MyWalletBillListFragment extends BaseProjectListFragment<WalletBilListBean> {

    /**
     * Pattern that createDate values are parsed with before being reformatted for display.
     */
    private final String FORMAT_STR = "yyyy-MM-dd";

    @Override
    public String getDataUrl() {
        return U.URL_ACCOUNT_INCOME;
    }

    @Override
    public int getRefreshMode() {
        return 2;
    }

    @Override
    public int getItemLayoutId() {
        return R.layout.item_my_wallet_bill_list;
    }

    @Override
    public void setRequestParams() {
        // Sends an empty statMonth when the fragment was created without EXTRA_START_MONTH.
        setParam("statMonth", hasData("EXTRA_START_MONTH") ? getArguments().getString("EXTRA_START_MONTH", "") : "");
    }


    @Override
    public Type getDataType() {
        // The anonymous TypeToken subclass keeps the generic element type that erasure would drop,
        // so Gson can build a List<WalletBilListBean>.
        return new TypeToken<List<WalletBilListBean>>() {
        }.getType();
    }

    @Override
    public void itemCover(BGAViewHolderHelper helper, int position, WalletBilListBean model) {

        helper.setText(R.id.item_wallet_bill_owner_name, model.getAppCustomerName());
        helper.setText(R.id.item_wallet_bill_project_name, "产品：" + model.getOrderGoodsName());
        helper.setText(R.id.item_wallet_bill_price, "+\u00a5" + model.getRebateConsume());
        helper.setText(R.id.item_wallet_bill_account_money, "余额：" + model.getAccountMoney());

        // If createDate does not match yyyy-MM-dd, the ParseException is logged and the date cell
        // is set to an empty string.
        String longDate = "";
        try {
            String time = model.getCreateDate();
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
        BaseProjectListFragment fragment = new MyWalletBillListFragment();
        Bundle bundle = new Bundle();
        bundle.putString("EXTRA_CUSTOMER_ID", customerId);
        bundle.putString("EXTRA_START_MONTH", startMonth);
        fragment.setArguments(bundle);
        return fragment;
    }
}
