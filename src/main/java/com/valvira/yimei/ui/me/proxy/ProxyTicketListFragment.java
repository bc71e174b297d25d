/*
 * Shows the proxy's tickets as a paged list on top of the project's base list fragment, which
 * calls back here for the URL, request parameters, element type, row layout and row binding.
 * getInstance stores a source number in the arguments, and setRequestParams later turns it into
 * the goodsSource query parameter. The list reloads each time the page becomes visible, and
 * tapping a row opens the ticket detail screen for that row's customer and rgcId.
 */
package com.valvira.yimei.ui.me.proxy;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import cn.bingoogolapple.baseadapter.BGAViewHolderHelper;

import com.bumptech.glide.Glide;
import com.google.gson.reflect.TypeToken;
import com.valvira.yimei.R;
import com.valvira.yimei.http.U;
import com.valvira.yimei.ui.base.BaseProjectListFragment;
import com.valvira.yimei.ui.base.ListFragmentRefreshListener;
import com.valvira.yimei.utils.GlideCircleTransform;
import com.zhy.autolayout.AutoLinearLayout;

import java.lang.reflect.Type;
import java.util.List;

/**
 * 代理点数卡列表页
 */
public class ProxyTicketListFragment extends BaseProjectListFragment<ProxyTicketListBean> {

    @Override
    public String getDataUrl() {
        return U.URL_PROXY_TICKET_LIST;
    }

    /**
     * Argument key shared by getInstance, which writes it, and setRequestParams, which reads it
     * back.
     */
    private final static String EXTRA_PROXY_TICKET_LIST_SOURCE = "EXTRA_PROXY_TICKET_LIST_SOURCE";

    @Override
    public void setRequestParams() {
        // Adds goodsSource only when hasData reports the key. The value is read back as the text
        // getInstance stored, e.g. source 2 is sent as "2".
        if (hasData(EXTRA_PROXY_TICKET_LIST_SOURCE))
            setParam("goodsSource", getArguments().getString(EXTRA_PROXY_TICKET_LIST_SOURCE));
    }

    /**
     * Saves the source as a String rather than an int, because setRequestParams reads it back with
     * getString.
     */
    public static Fragment getInstance(int source) {
        Fragment fragment = new ProxyTicketListFragment();
        Bundle bundle = new Bundle();
        bundle.putString(EXTRA_PROXY_TICKET_LIST_SOURCE, Integer.toString(source));
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected void onVisibleToUser() {
        super.onVisibleToUser();
        // Reloads the list every time the fragment becomes visible, so switching back to it shows
        // fresh data; the finish callback does nothing.
        refreshData(new ListFragmentRefreshListener() {
            @Override
            public void onRefreshFinished() {

            }
        });
    }

    @Override
    public Type getDataType() {
        // The anonymous TypeToken subclass keeps the generic List<ProxyTicketListBean> type, which
        // a plain class literal would lose to erasure.
        return new TypeToken<List<ProxyTicketListBean>>() {
        }.getType();
    }

    @Override
    public void itemCover(BGAViewHolderHelper holder, int position, ProxyTicketListBean model) {
        AutoLinearLayout layoutUndone = holder.getView(R.id.proxy_ticket_layout_undone);
        AutoLinearLayout layoutDone = holder.getView(R.id.proxy_ticket_layout_done);
        AutoLinearLayout layoutOutDate = holder.getView(R.id.proxy_ticket_layout_out_date);
        TextView statusUndone = holder.getTextView(R.id.proxy_ticket_status_undone);
        // Picks one of three row layouts by state and fills only the views inside it. Each handled
        // case sets the visibility of all three layouts, since a recycled row may arrive still
        // showing another state.
        switch (model.getState()) {
            case 0:
                layoutUndone.setVisibility(View.VISIBLE);
                layoutDone.setVisibility(View.GONE);
                layoutOutDate.setVisibility(View.GONE);
                // State 0 hides the status label and shows the validity end time; state 1 shows
                // the label and the appointment date instead.
                statusUndone.setVisibility(View.GONE);
                holder.setText(R.id.proxy_ticket_name_undone, model.getGoodsName());
                holder.setText(R.id.proxy_ticket_institution_name_undone, model.getInstitutionName());
                // The double is appended directly, so a price of 99.5 reads 价值：¥99.5 and a whole
                // price of 100 reads 价值：¥100.0.
                holder.setText(R.id.proxy_ticket_price_undone, "价值：¥" + model.getGoodsPrice());
                holder.setText(R.id.proxy_ticket_date_undone, "截止至" + model.getValidityEndTime());
                holder.setText(R.id.proxy_ticket_num_tv_undone, "剩余" + model.getSurplusNum() + "张 共计" + model.getCountNum() + "张");
                // The avatar is cropped to a circle, with the default head image if loading fails;
                // only the undone layout has an avatar and a user name.
                Glide.with(getActivity()).load(model.getImageUrl()).transform(new GlideCircleTransform(getActivity())).error(R.drawable.head_default_girl).into(holder.getImageView(R.id.proxy_ticket_avatar_undone));
                holder.setText(R.id.proxy_ticket_user_name_undone, model.getCustomerNickName());
                break;
            case 1:
                layoutUndone.setVisibility(View.VISIBLE);
                layoutDone.setVisibility(View.GONE);
                layoutOutDate.setVisibility(View.GONE);
                statusUndone.setVisibility(View.VISIBLE);
                holder.setText(R.id.proxy_ticket_name_undone, model.getGoodsName());
                holder.setText(R.id.proxy_ticket_institution_name_undone, model.getInstitutionName());
                holder.setText(R.id.proxy_ticket_price_undone, "价值：¥" + model.getGoodsPrice());
                holder.setText(R.id.proxy_ticket_date_undone, "预约时间" + model.getAppointDate());
                holder.setText(R.id.proxy_ticket_num_tv_undone, "剩余" + model.getSurplusNum() + "张 共计" + model.getCountNum() + "张");
                Glide.with(getActivity()).load(model.getImageUrl()).transform(new GlideCircleTransform(getActivity())).error(R.drawable.head_default_girl).into(holder.getImageView(R.id.proxy_ticket_avatar_undone));
                holder.setText(R.id.proxy_ticket_user_name_undone, model.getCustomerNickName());
                break;
            // Done and out-of-date rows show no avatar, nickname or status label, and show the
            // validity end time.
            case 2:
                layoutUndone.setVisibility(View.GONE);
                layoutDone.setVisibility(View.VISIBLE);
                layoutOutDate.setVisibility(View.GONE);
                holder.setText(R.id.proxy_ticket_name_done, model.getGoodsName());
                holder.setText(R.id.proxy_ticket_institution_name_done, model.getInstitutionName());
                holder.setText(R.id.proxy_ticket_price_done, "价值：¥" + model.getGoodsPrice());
                holder.setText(R.id.proxy_ticket_date_done, "截止至" + model.getValidityEndTime());
                holder.setText(R.id.proxy_ticket_num_tv_done, "剩余" + model.getSurplusNum() + "张 共计" + model.getCountNum() + "张");
                break;
            case 3:
                layoutUndone.setVisibility(View.GONE);
                layoutDone.setVisibility(View.GONE);
                layoutOutDate.setVisibility(View.VISIBLE);
                holder.setText(R.id.proxy_ticket_name_out_date, model.getGoodsName());
                holder.setText(R.id.proxy_ticket_institution_name_out_date, model.getInstitutionName());
                holder.setText(R.id.proxy_ticket_price_out_date, "价值：¥" + model.getGoodsPrice());
                holder.setText(R.id.proxy_ticket_date_out_date, "截止至" + model.getValidityEndTime());
                holder.setText(R.id.proxy_ticket_num_tv_out_date, "剩余" + model.getSurplusNum() + "张 共计" + model.getCountNum() + "张");
                break;

        }

    }

    @Override
    public void onItemClicked(ViewGroup parent, View itemView, int position) {
        super.onItemClicked(parent, itemView, position);
        // Looks up the tapped row in getData() by adapter position and hands its customerId and
        // rgcId to the detail screen.
        ProxyTicketDetailActivity.start(getActivity(), getData().get(position).getCustomerId(), getData().get(position).getRgcId());
    }

    @Override
    public int getItemLayoutId() {
        return R.layout.item_layout_fragment_proxy_ticket_list;
    }

    @Override
    public int getRefreshMode() {
        return 2;
    }
}
