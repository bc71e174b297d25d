/*
 * Lists the user's exclusive tickets on top of a base list fragment. The base class is given the
 * request URL, the Gson element type, the row layout and a per-row binder. This class adds an
 * optional state filter, taken from the "type" argument, and draws each ticket card according to
 * its state. A type of 1 sends state "0" and a type of 2 sends state "2"; with no type, or any
 * other value, no state parameter is added. Every card's button opens the detail screen for that
 * ticket.
 */
package com.valvira.yimei.ui.flower;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import cn.bingoogolapple.baseadapter.BGAViewHolderHelper;

import com.google.gson.reflect.TypeToken;
import com.valvira.yimei.R;
import com.valvira.yimei.http.U;
import com.valvira.yimei.ui.base.BaseProjectListFragment;
import com.valvira.yimei.ui.flower.bean.VipTicketGoodBean;
import com.zhy.autolayout.AutoRelativeLayout;

import java.lang.reflect.Type;
import java.util.List;

public class VipTicketListFragment extends BaseProjectListFragment<VipTicketGoodBean> {

    @Override
    public String getDataUrl() {
        return U.URL_FLOWER_MY_GOODS_LIST;
    }

    @Override
    public void setRequestParams() {
        // The unfiltered tab is created with the plain constructor and carries no arguments, so it
        // adds no state parameter.
        if (hasData("type")) {
            // The tab type and the server state differ: type 1 maps to state "0" and type 2 to
            // state "2".
            switch (getArguments().getInt("type")) {
                case 1:
                    //待使用
                    setParam("state", "0");
                    break;
                case 2:
                    //已使用
                    setParam("state", "2");
                    break;
            }
        }
    }

    /**
     * The type is put in the fragment's arguments, which Android restores when the fragment is
     * recreated.
     */
    public static BaseProjectListFragment getInstance(int type) {
        VipTicketListFragment fragment = new VipTicketListFragment();
        Bundle args = new Bundle();
        args.putInt("type", type);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public int getRefreshMode() {
        return 2;
    }

    @Override
    public Type getDataType() {
        // The anonymous TypeToken subclass keeps the generic List<VipTicketGoodBean> type for
        // Gson; List.class alone would lose the element type.
        return new TypeToken<List<VipTicketGoodBean>>() {
        }.getType();
    }

    @Override
    public int getItemLayoutId() {
        return R.layout.item_mt_vip_ticket_list;
    }

    @Override
    public void itemCover(BGAViewHolderHelper helper, int position, final VipTicketGoodBean model) {
        // A goods price of 199 shows as ¥199.
        helper.setText(R.id.item_vip_ticket_price, "¥" + model.getGoodsPrice());
        helper.setText(R.id.item_vip_ticket_goods_name, model.getGoodsName());
        helper.setText(R.id.item_vip_ticket_institution_name, model.getInstitutionName());
        TextView ticketAppoint = helper.getTextView(R.id.item_vip_ticket_appoint_label);
        // Starts empty so state 2 clears any date left over from the row's previous ticket.
        String ticketDate = "";
        TextView ticketGoDetail = helper.getTextView(R.id.item_vip_ticket_go_detail);
        AutoRelativeLayout vipCardLeft = (AutoRelativeLayout) helper.getView(R.id.item_vip_card_left);
        AutoRelativeLayout vipCardRight = (AutoRelativeLayout) helper.getView(R.id.item_vip_ticket_type_normal);
        // Hidden by default; only state 1 shows the appointment label.
        ticketAppoint.setVisibility(View.GONE);
        // States 0 to 4 follow the comments below. State 2 keeps an empty date; any other value
        // sets nothing but an empty date.
        switch (model.getState()) {
            case 0:
                //待使用
                ticketGoDetail.setVisibility(View.VISIBLE);
                ticketGoDetail.setText("查看");
                // For example, this gives 截止日期： followed by the raw validity end time from the
                // model.
                ticketDate = "截止日期： " + model.getValidityEndTime();
                vipCardLeft.setBackgroundResource(R.mipmap.bg_hhcard_02_01);
                vipCardRight.setBackgroundResource(R.mipmap.bg_hhcard_02_02);
                break;
            case 1:
                //待约
                ticketGoDetail.setVisibility(View.VISIBLE);
                ticketGoDetail.setText("使用");
                ticketDate = "预约时间： " + model.getAppointDate();
                ticketAppoint.setVisibility(View.VISIBLE);
                vipCardLeft.setBackgroundResource(R.mipmap.bg_hhcard_02_01);
                vipCardRight.setBackgroundResource(R.mipmap.bg_hhcard_02_02);
                break;
            case 2:
                //已使用
                ticketGoDetail.setVisibility(View.GONE);
                vipCardLeft.setBackgroundResource(R.mipmap.bg_kaquan_04_used_01);
                vipCardRight.setBackgroundResource(R.mipmap.bg_kaquan_04_used_02);
                break;
            case 3:
                //已完成
                ticketGoDetail.setVisibility(View.GONE);
                ticketDate = "预约时间： " + model.getAppointDate();
                vipCardLeft.setBackgroundResource(R.mipmap.bg_kaquan_04_used_01);
                vipCardRight.setBackgroundResource(R.mipmap.bg_kaquan_04_used_02);
                break;
            case 4:
                //已评价
                ticketGoDetail.setVisibility(View.GONE);
                ticketDate = "预约时间： " + model.getAppointDate();
                vipCardLeft.setBackgroundResource(R.mipmap.bg_kaquan_04_used_01);
                vipCardRight.setBackgroundResource(R.mipmap.bg_kaquan_04_used_02);
                break;
        }
        // Set after the switch so the text always matches the state just drawn, including an empty
        // text.
        helper.setText(R.id.item_vip_ticket_date, ticketDate);
        // Attached for every state, even when the button is hidden; the final model is captured,
        // so the click opens the ticket shown in this row.
        ticketGoDetail.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                VipTicketDetailActivity.start(getActivity(), model);
            }
        });
    }
}
