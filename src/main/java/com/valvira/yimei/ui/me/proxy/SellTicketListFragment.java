/*
 * Supplies one tab of the ticket list to BaseProjectListFragment: the request URL, the state
 * filter taken from its arguments, the Gson type for parsing the list, and how each RewardListBean
 * row is drawn. getInstance stores the state as a string, which setRequestParams later copies into
 * the request, so pages must be built through getInstance to be filtered. Tapping a row opens
 * SellTicketDetailActivity with the item at that position.
 */
package com.valvira.yimei.ui.me.proxy;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.View;
import android.view.ViewGroup;

import cn.bingoogolapple.baseadapter.BGAViewHolderHelper;

import com.google.gson.reflect.TypeToken;
import com.valvira.yimei.R;
import com.valvira.yimei.http.U;
import com.valvira.yimei.ui.base.BaseProjectListFragment;

import java.lang.reflect.Type;
import java.util.List;

public class SellTicketListFragment extends BaseProjectListFragment<RewardListBean> {

    @Override
    public String getDataUrl() {
        return U.URL_LIST_REWARD;
    }

    @Override
    public void setRequestParams() {
        // The state is sent as a string such as "1"; when hasData reports no state, the request
        // goes out without a state filter.
        if (hasData("state")) {
            setParam("state", getArguments().getString("state"));
        }
    }

    @Override
    public Type getDataType() {
        // The anonymous TypeToken subclass keeps the generic List<RewardListBean> type, which a
        // plain class literal would lose.
        return new TypeToken<List<RewardListBean>>() {
        }.getType();
    }

    @Override
    public void onItemClicked(ViewGroup parent, View view, int position) {
        super.onItemClicked(parent, view, position);
        SellTicketDetailActivity.start(getActivity(), getData().get(position));
    }


    @Override
    public void itemCover(BGAViewHolderHelper helper, int position, RewardListBean item) {
        // Each row layout holds a separate section per state; the matching section is shown and
        // filled, and the others are hidden. A state outside 0 to 2 changes nothing, so a recycled
        // row then keeps its earlier contents.
        if (item.getState() == 0) {
            //待派发
            helper.getView(R.id.proxy_ticket_layout_undone).setVisibility(View.VISIBLE);
            helper.getView(R.id.proxy_ticket_layout_done).setVisibility(View.GONE);
            helper.getView(R.id.proxy_ticket_status_undone).setVisibility(View.GONE);
            helper.setText(R.id.proxy_ticket_name_undone, item.getGoodsName());
            helper.setText(R.id.proxy_ticket_institution_name_undone, item.getInstitutionName());
            helper.setText(R.id.proxy_ticket_price_undone, "价值：¥" + item.getGoodsPrice());
            // The dispatched count is total minus remaining: for example, countNum 10 and
            // surplusNum 4 give 共10张  派发6张.
            helper.setText(R.id.proxy_ticket_num_tv_undone, "共" + item.getCountNum() + "张  派发" + (item.getCountNum()-item.getSurplusNum()) + "张");
            helper.setText(R.id.proxy_ticket_date_undone, "截止至：" + item.getValidityEndTime());
        } else if (item.getState() == 1) {
            //已完成
            helper.getView(R.id.proxy_ticket_layout_done).setVisibility(View.VISIBLE);
            helper.getView(R.id.proxy_ticket_layout_undone).setVisibility(View.GONE);
            helper.setText(R.id.proxy_ticket_name_done, item.getGoodsName());
            helper.setText(R.id.proxy_ticket_institution_name_done, item.getInstitutionName());
            helper.setText(R.id.proxy_ticket_price_done, "价值：¥" + item.getGoodsPrice());
            helper.setText(R.id.proxy_ticket_num_tv_done, "共" + item.getCountNum() + "张  派发" + (item.getCountNum()-item.getSurplusNum()) + "张");
            helper.setText(R.id.proxy_ticket_date_done, "截止至：" + item.getValidityEndTime());
        } else if (item.getState() == 2) {
            //已过期
            helper.getView(R.id.proxy_ticket_layout_out_date).setVisibility(View.VISIBLE);
            helper.getView(R.id.proxy_ticket_layout_done).setVisibility(View.GONE);
            helper.getView(R.id.proxy_ticket_layout_undone).setVisibility(View.GONE);
            helper.setText(R.id.proxy_ticket_name_out_date, item.getGoodsName());
            helper.setText(R.id.proxy_ticket_institution_name_out_date, item.getInstitutionName());
            helper.setText(R.id.proxy_ticket_price_out_date, "价值：¥" + item.getGoodsPrice());
            helper.setText(R.id.proxy_ticket_num_tv_out_date, "共" + item.getCountNum() + "张  派发" + (item.getCountNum()-item.getSurplusNum()) + "张");
            helper.setText(R.id.proxy_ticket_date_out_date, "截止至：" + item.getValidityEndTime());
        }
    }

    /**
     * 页面实例化方法
     *
     * @param state 状态 0：未派发完成；1：派发完成  2:过期
     * @return 当前页面
     */
    public static Fragment getInstance(int state) {
        SellTicketListFragment sellTicketListFragment = new SellTicketListFragment();
        Bundle bundle = new Bundle();
        // Stored as a string because setRequestParams reads it back with getString; for example,
        // getInstance(2) stores "2".
        bundle.putString("state", state + "");
        sellTicketListFragment.setArguments(bundle);
        return sellTicketListFragment;
    }

    @Override
    public int getItemLayoutId() {
        return R.layout.item_layout_fragment_sell_ticket_list;
    }

    @Override
    public int getRefreshMode() {
        return 2;
    }

    @Override
    public boolean needLazyLoad() {
        return true;
    }
}
