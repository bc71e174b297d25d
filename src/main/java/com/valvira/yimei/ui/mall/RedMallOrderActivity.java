/*
 * Shows the coupon tickets that can be applied to one goods item, lets the user pick or drop one,
 * and hands the updated selection list back to the launching activity. startForResult packs the
 * ticket type, goods id, price and the caller's current selection list into the intent. initView
 * reads them, sets up pull-to-refresh, builds the adapter for ticket type 1 or 2, and requests the
 * ticket list from the server. setAdapterData reconciles the fetched tickets with the selection
 * list: tickets chosen for this goods are shown checked, and tickets chosen for another goods are
 * hidden. Picking a ticket, confirming a deselection, or tapping the header's right button each
 * write ticketEventBusBeanList back with result code 14 and finish.
 */
package com.valvira.yimei.ui.mall;

import android.content.Intent;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import cn.bingoogolapple.baseadapter.BGAViewHolderHelper;
import cn.bingoogolapple.refreshlayout.BGARefreshLayout;
import cn.bingoogolapple.refreshlayout.BGAStickinessRefreshViewHolder;

import com.valvira.yimei.R;
import com.valvira.yimei.base.BaseHeaderActivity;
import com.valvira.yimei.base.BaseResponse;
import com.valvira.yimei.http.HttpPost;
import com.valvira.yimei.http.MapHelper;
import com.valvira.yimei.http.U;
import com.valvira.yimei.http.callback.JsonCallback;
import com.valvira.yimei.ui.AdapterCoverHelper;
import com.valvira.yimei.ui.base.BaseProjectListAdapter;
import com.valvira.yimei.ui.me.bean.CardTicketBean;
import com.valvira.yimei.ui.me.bean.CardTicketEventBusBean;
import com.valvira.yimei.utils.UiUtils;
import com.valvira.yimei.view.viewutil.singleOnClickListener;
import com.valvira.yimei.view.widget.AlertDialog;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.base.Request;
import com.zhy.autolayout.AutoLinearLayout;

import java.io.Serializable;
import java.util.List;

/**
 * Acts as its own refresh delegate, so a pull-down or a retry-button tap calls initDoGetHttp
 * again; load-more is declined.
 */
public class RedMallOrderActivity extends BaseHeaderActivity implements BGARefreshLayout.BGARefreshLayoutDelegate {

    @BindView(R.id.order_refreshLayout)
    BGARefreshLayout orderRefreshLayout;
    @BindView(R.id.order_recyclerView)
    RecyclerView orderRecyclerView;
    @BindView(R.id.view_error_state_msg)
    TextView viewErrorStateMsg;
    @BindView(R.id.view_error_state_btn)
    TextView viewErrorStateBtn;
    @BindView(R.id.view_error_layout)
    AutoLinearLayout viewErrorLayout;
    @BindView(R.id.img_empty_state)
    ImageView imgEmptyState;
    @BindView(R.id.view_empty_state_msg)
    TextView viewEmptyStateMsg;
    @BindView(R.id.view_empty_state_btn)
    TextView viewEmptyStateBtn;
    @BindView(R.id.view_empty_state_layout)
    AutoLinearLayout viewEmptyStateLayout;
    @BindView(R.id.view_http_state_error)
    LinearLayout viewHttpStateError;
    /**
     * Holds the most recent fetched list for the active ticket type; setAdapterData marks and
     * removes items in place before passing the same list to the adapter.
     */
    private CardTicketBean cardTicketBean = new CardTicketBean();
    /**
     * Selection list shared with the caller: read from the intent, edited here by rcId, and sent
     * back whole in every result intent; each entry records the rcId and the goods it was chosen
     * for.
     */
    private List<CardTicketEventBusBean> ticketEventBusBeanList;
    /**
     * rcId of the ticket that setAdapterData found already selected for this goods; 0 means none,
     * and both deselect confirmations reset it to 0.
     */
    private int redId;
    /**
     * Selects the adapter and the response type: 1 for appointment tickets, 2 for tail-money
     * tickets; any other value, including the default 0, builds no adapter and makes no request.
     */
    private int ticketType;
    private int goodsId;
    /**
     * Sent as a query parameter with the ticket request; it is not used anywhere else in this
     * class.
     */
    private double price;

    /**
     * Only the adapter matching ticketType is ever constructed; the other stays null.
     */
    BaseProjectListAdapter<CardTicketBean.CardAppointment> cardAppointmentAdapter;
    BaseProjectListAdapter<CardTicketBean.CardTailMoney> cardTailMoneyAdapter;

    @Override
    protected void initView() {
        initBGARefresh();
        getOnIntent();
        initRefreshView();
        initDoGetHttp();
    }

    /**
     * 初始化BGA Refresh Layout
     */
    private void initBGARefresh() {
        // Routes pull-down gestures to onBGARefreshLayoutBeginRefreshing below.
        orderRefreshLayout.setDelegate(this);
        BGAStickinessRefreshViewHolder refreshViewHolder = new BGAStickinessRefreshViewHolder(this, true);
        refreshViewHolder.setStickinessColor(R.color.colorAccent);
        refreshViewHolder.setRotateImage(R.mipmap.bga_refresh_stickiness);
        orderRefreshLayout.setRefreshViewHolder(refreshViewHolder);
    }

    /**
     * 获取Http信息
     */
    private void initDoGetHttp() {
        // There is no default branch, so an unknown ticket type leaves the screen without data.
        switch (ticketType) {
            case 1:
                initDoGetAppointmentOrder();
                break;
            case 2:
                initDoGetRedTicketOrder();
                break;
        }
    }

    /**
     * 初始化RecyclerView
     */
    private void initRefreshView() {
        orderRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        switch (ticketType) {
            case 1:
                // Appointment-ticket rows: only unused tickets get a tap listener, so used and
                // expired tickets cannot be selected.
                cardAppointmentAdapter = new BaseProjectListAdapter<>(orderRecyclerView, R.layout.item_red_order_appointment_binder, new AdapterCoverHelper<CardTicketBean.CardAppointment>() {
                    @Override
                    public void itemCover(BGAViewHolderHelper helper, int position, final CardTicketBean.CardAppointment item) {
                        // Rows are recycled, so the listener is cleared first; without this, a
                        // used or expired row could keep the listener of the unused ticket it last
                        // showed.
                        helper.getImageView(R.id.item_appointment_iv_check).setOnClickListener(null);
                        // State 0 is the only selectable state; the check icon mirrors isCheck,
                        // which setAdapterData sets for tickets already chosen for this goods.
                        if (item.getState() == 0) {
                            //未使用
                            helper.setBackgroundRes(R.id.item_appointment_li_money_bg, R.mipmap.card_ticket_pressed_bg);
                            helper.setVisibility(R.id.item_appointment_iv_already_used, View.GONE);
                            helper.setTextColor(R.id.item_appointment_tv_name, UiUtils.getColor(R.color.colorTextBlack));
                            if (item.isCheck()) {
                                helper.setImageResource(R.id.item_appointment_iv_check, R.mipmap.btn_mine_sel_selected);
                            } else {
                                helper.setImageResource(R.id.item_appointment_iv_check, R.mipmap.btn_mine_sel);
                            }
                            helper.getImageView(R.id.item_appointment_iv_check).setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {
                                    // Tapping an already checked ticket asks for confirmation
                                    // before removing it from the selection.
                                    if (item.isCheck()) {
                                        new AlertDialog(RedMallOrderActivity.this).builder()
                                                .setTitle("提示")
                                                .setMsg("确定取消使用该红包券")
                                                .setPositiveButton("确定", new View.OnClickListener() {
                                                    @Override
                                                    public void onClick(View view) {
                                                        // On confirm, the item is unchecked, redId is
                                                        // cleared, and the selection entry with this
                                                        // ticket's rcId is removed before the list is
                                                        // returned.
                                                        item.setCheck(false);
                                                        redId = 0;
                                                        helper.setImageResource(R.id.item_appointment_iv_check, R.mipmap.btn_mine_sel);
                                                        for (int i = 0; i < ticketEventBusBeanList.size(); i++) {
                                                            if (item.getRcId() == ticketEventBusBeanList.get(i).getRcId()) {
                                                                ticketEventBusBeanList.remove(i);
                                                            }
                                                        }
                                                        Intent intent = new Intent();
                                                        intent.putExtra("mTicketEventBusBeanList", (Serializable) ticketEventBusBeanList);
                                                        // Result code 14 with the edited list; the launcher
                                                        // receives it in onActivityResult for request code 4
                                                        // set in startForResult.
                                                        setResult(14, intent);

                                                        // Plays the same slide pair used when opening, then
                                                        // closes the screen.
                                                        overridePendingTransition(R.anim.move_right_in_activity, R.anim.move_left_out_activity);
                                                        finish();
                                                    }
                                                })
                                                .setNegativeButton("取消", new View.OnClickListener() {
                                                    // Cancel leaves the item, redId and the selection
                                                    // list untouched.
                                                    @Override
                                                    public void onClick(View view) {

                                                    }
                                                })
                                                .show();


                                    } else {
                                        // Picking an unchecked ticket replaces the one checked in
                                        // this list. Example: tickets rcId 5 (checked) and 8;
                                        // tapping 8 removes entry 5 from the selection and appends
                                        // entry 8.
                                        for (int i = 0; i < cardAppointmentAdapter.getData().size(); i++) {
                                            if (cardAppointmentAdapter.getData().get(i).isCheck()) {
                                                for (int j = 0; j < ticketEventBusBeanList.size(); j++) {
                                                    if (cardAppointmentAdapter.getData().get(i).getRcId() == ticketEventBusBeanList.get(j).getRcId()) {
                                                        ticketEventBusBeanList.remove(j);
                                                    }
                                                }
                                            }
                                        }

                                        // The new entry is tied to the current goodsId and
                                        // ticketType, which lets a later visit for another goods
                                        // hide this ticket in setAdapterData.
                                        ticketEventBusBeanList.add(new CardTicketEventBusBean(item.getRcId(), item.getRedId(), goodsId, ticketType, item.getFullConsume(), item.getMinusConsume()));
                                        Intent intent = new Intent();
                                        intent.putExtra("mTicketEventBusBeanList", (Serializable) ticketEventBusBeanList);
                                        setResult(14, intent);

                                        overridePendingTransition(R.anim.move_right_in_activity, R.anim.move_left_out_activity);
                                        finish();
                                    }
                                }
                            });
                        } else if (item.getState() == 1) {
                            //已使用
                            helper.setBackgroundRes(R.id.item_appointment_li_money_bg, R.mipmap.card_ticket_normal_bg);
                            // State 1 is drawn with the grey background and the used stamp; the
                            // row has no listener, since it was cleared above.
                            helper.setImageResource(R.id.item_appointment_iv_already_used, R.mipmap.card_ticket_used);

                            helper.setVisibility(R.id.item_appointment_iv_already_used, View.VISIBLE);
                            helper.setTextColor(R.id.item_appointment_tv_name, UiUtils.getColor(R.color.color_name));
                        } else {
                            //过期
                            helper.setBackgroundRes(R.id.item_appointment_li_money_bg, R.mipmap.card_ticket_normal_bg);
                            // Any state other than 0 or 1 is drawn as expired, with the same grey
                            // styling as used tickets but a different stamp.
                            helper.setImageResource(R.id.item_appointment_iv_already_used, R.mipmap.card_ticket_over);

                            helper.setVisibility(R.id.item_appointment_iv_already_used, View.VISIBLE);
                            helper.setTextColor(R.id.item_appointment_tv_name, UiUtils.getColor(R.color.color_name));
                        }

                        // Amount, threshold, name and end date are filled in for every state,
                        // after the state-specific styling.
                        helper.setText(R.id.item_appointment_tv_money, item.getMinusConsumeStr());
                        helper.setText(R.id.item_appointment_tv_text, item.getFullConsumeStr());
                        helper.setText(R.id.item_appointment_tv_name, item.getRedName());
                        helper.setText(R.id.item_appointment_tv_time, item.getEndDateStr());
                    }
                });
                orderRecyclerView.setAdapter(cardAppointmentAdapter);
                break;
            case 2:

                // Tail-money rows follow the same rules as appointment rows, but use a pink
                // background and also show a classification label and an institution name.
                cardTailMoneyAdapter = new BaseProjectListAdapter<>(orderRecyclerView, R.layout.item_red_order_tail_money_binder, new AdapterCoverHelper<CardTicketBean.CardTailMoney>() {
                    @Override
                    public void itemCover(BGAViewHolderHelper helper, int position, CardTicketBean.CardTailMoney item) {
                        // Cleared for the same reason as in the appointment adapter: recycled rows
                        // must not keep a stale listener.
                        helper.getImageView(R.id.item_tail_money_iv_check).setOnClickListener(null);
                        if (item.getState() == 0) {
                            //未使用
                            helper.setBackgroundRes(R.id.item_tail_money_li_money_bg, R.mipmap.card_ticket_pink_bg);
                            helper.setVisibility(R.id.item_tail_money_iv_already_used, View.GONE);
                            helper.setTextColor(R.id.item_tail_money_tv_classification, UiUtils.getColor(R.color.color_F48DA7));
                            // The classification text is set in every state; only its colour
                            // changes, from pink when unused to grey.
                            helper.setText(R.id.item_tail_money_tv_classification, item.getClassNameStr());

                            helper.setTextColor(R.id.item_tail_money_tv_name, UiUtils.getColor(R.color.colorTextBlack));
                            if (item.isCheck()) {
                                helper.setImageResource(R.id.item_tail_money_iv_check, R.mipmap.btn_mine_sel_selected);
                            } else {
                                helper.setImageResource(R.id.item_tail_money_iv_check, R.mipmap.btn_mine_sel);
                            }

                            helper.getImageView(R.id.item_tail_money_iv_check).setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {
                                    if (item.isCheck()) {
                                        new AlertDialog(RedMallOrderActivity.this).builder()
                                                .setTitle("提示")
                                                .setMsg("确定取消使用该红包券")
                                                .setPositiveButton("确定", new View.OnClickListener() {
                                                    @Override
                                                    public void onClick(View view) {
                                                        // Same confirm path as the appointment list:
                                                        // uncheck, clear redId, drop the matching entry,
                                                        // return the list.
                                                        item.setCheck(false);
                                                        helper.setImageResource(R.id.item_tail_money_iv_check, R.mipmap.btn_mine_sel);
                                                        redId = 0;

                                                        for (int i = 0; i < ticketEventBusBeanList.size(); i++) {
                                                            if (item.getRcId() == ticketEventBusBeanList.get(i).getRcId()) {
                                                                ticketEventBusBeanList.remove(i);
                                                            }
                                                        }
                                                        Intent intent = new Intent();
                                                        intent.putExtra("mTicketEventBusBeanList", (Serializable) ticketEventBusBeanList);
                                                        setResult(14, intent);

                                                        overridePendingTransition(R.anim.move_right_in_activity, R.anim.move_left_out_activity);
                                                        finish();
                                                    }
                                                })
                                                .setNegativeButton("取消", new View.OnClickListener() {
                                                    @Override
                                                    public void onClick(View view) {

                                                    }
                                                })
                                                .show();
                                    } else {
                                        // Removes the selection entry of whichever ticket in this
                                        // list is currently checked, then appends the tapped one,
                                        // so picking replaces rather than adds.
                                        for (int i = 0; i < cardTailMoneyAdapter.getData().size(); i++) {
                                            if (cardTailMoneyAdapter.getData().get(i).isCheck()) {
                                                for (int j = 0; j < ticketEventBusBeanList.size(); j++) {
                                                    if (cardTailMoneyAdapter.getData().get(i).getRcId() == ticketEventBusBeanList.get(j).getRcId()) {
                                                        ticketEventBusBeanList.remove(j);
                                                    }
                                                }
                                            }
                                        }

                                        // The icon switches to selected just before the screen
                                        // finishes.
                                        helper.setImageResource(R.id.item_tail_money_iv_check, R.mipmap.btn_mine_sel_selected);
                                        // The entry carries goodsId and ticketType so the
                                        // selection can be matched back to this goods later.
                                        ticketEventBusBeanList.add(new CardTicketEventBusBean(item.getRcId(), item.getRedId(), goodsId, ticketType, item.getFullConsume(), item.getMinusConsume()));
                                        Intent intent = new Intent();
                                        intent.putExtra("mTicketEventBusBeanList", (Serializable) ticketEventBusBeanList);
                                        setResult(14, intent);

                                        overridePendingTransition(R.anim.move_right_in_activity, R.anim.move_left_out_activity);
                                        finish();
                                    }

                                }
                            });
                        } else if (item.getState() == 1) {
                            //已使用
                            helper.setBackgroundRes(R.id.item_tail_money_li_money_bg, R.mipmap.card_ticket_normal_bg);
                            helper.setImageResource(R.id.item_tail_money_iv_already_used, R.mipmap.card_ticket_used);

                            helper.setVisibility(R.id.item_tail_money_iv_already_used, View.VISIBLE);
                            helper.setTextColor(R.id.item_tail_money_tv_classification, UiUtils.getColor(R.color.color_name));
                            helper.setText(R.id.item_tail_money_tv_classification, item.getClassNameStr());
                            helper.setTextColor(R.id.item_tail_money_tv_name, UiUtils.getColor(R.color.color_name));
                        } else {
                            //过期
                            helper.setBackgroundRes(R.id.item_tail_money_li_money_bg, R.mipmap.card_ticket_normal_bg);
                            helper.setImageResource(R.id.item_tail_money_iv_already_used, R.mipmap.card_ticket_over);

                            helper.setVisibility(R.id.item_tail_money_iv_already_used, View.VISIBLE);
                            helper.setTextColor(R.id.item_tail_money_tv_classification, UiUtils.getColor(R.color.color_name));
                            helper.setText(R.id.item_tail_money_tv_classification, item.getClassNameStr());
                            helper.setTextColor(R.id.item_tail_money_tv_name, UiUtils.getColor(R.color.color_name));
                        }

                        helper.setText(R.id.item_tail_money_tv_money, item.getMinusConsumeStr());
                        helper.setText(R.id.item_tail_money_tv_text, item.getFullConsumeStr());
                        helper.setText(R.id.item_tail_money_tv_name, item.getRedName());
                        helper.setText(R.id.item_tail_money_tv_institution, item.getInstitutionName());
                        helper.setText(R.id.item_tail_money_tv_time, item.getEndDateStr());
                    }
                });
                orderRecyclerView.setAdapter(cardTailMoneyAdapter);
                break;
        }

        // The error and empty views both retry through the refresh layout, so the refresh
        // indicator and the loading view follow the same path as a pull-down.
        viewErrorStateBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                orderRefreshLayout.beginRefreshing();
            }
        });

        viewEmptyStateBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                orderRefreshLayout.beginRefreshing();
            }
        });
    }

    /**
     * 预约的卡券
     */
    private void initDoGetAppointmentOrder() {
        // Sends goodsId, ticketType and price as strings built by concatenation; a price of 199
        // becomes "199.0" because price is a double.
        HttpPost.doGetWithToken(this, U.URL_RED_TICKET_ORDER, new MapHelper().params("goodsId", goodsId + "").param("ticketType", ticketType + "").param("price", price + "").build(), new JsonCallback<BaseResponse<List<CardTicketBean.CardAppointment>>>() {
            @Override
            public void onStart(Request<BaseResponse<List<CardTicketBean.CardAppointment>>, ? extends Request> request) {
                super.onStart(request);
                // Shows the loading view; isHTTPEnd hides it from onFinish.
                showLoading();
            }

            @Override
            public void onSuccess(Response<BaseResponse<List<CardTicketBean.CardAppointment>>> response) {
                // Status 1 with data that isSize accepts fills the list and hides all three state
                // views. Status 1 without such data shows the empty view, and any other status
                // shows the error layout.
                if (response.body().status == 1) {
                    if (isSize(response.body().data)) {
                        cardTicketBean.setCardAppointmentList(response.body().data);
                        setAdapterData();

                        viewErrorLayout.setVisibility(View.GONE);
                        viewHttpStateError.setVisibility(View.GONE);
                        viewEmptyStateLayout.setVisibility(View.GONE);
                    } else {
                        viewErrorLayout.setVisibility(View.GONE);
                        viewHttpStateError.setVisibility(View.GONE);
                        viewEmptyStateLayout.setVisibility(View.VISIBLE);
                    }
                } else {
                    viewHttpStateError.setVisibility(View.GONE);
                    viewEmptyStateLayout.setVisibility(View.GONE);
                    viewErrorLayout.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onError(Response<BaseResponse<List<CardTicketBean.CardAppointment>>> response) {
                // Transport or parse failures show the separate HTTP-error view, not the error
                // layout used for a non-1 status.
                super.onError(response);
                viewEmptyStateLayout.setVisibility(View.GONE);
                viewErrorLayout.setVisibility(View.GONE);
                viewHttpStateError.setVisibility(View.VISIBLE);
            }

            @Override
            public void onFinish() {
                // onFinish follows both onSuccess and onError, so the refresh indicator and the
                // loading view are cleared in every case.
                super.onFinish();
                isHTTPEnd();
            }
        });
    }

    /**
     * 尾款的卡券
     */
    private void initDoGetRedTicketOrder() {
        // Same endpoint and parameters as the appointment request; only the expected element type
        // of the response list differs.
        HttpPost.doGetWithToken(this, U.URL_RED_TICKET_ORDER, new MapHelper().params("goodsId", goodsId + "").param("ticketType", ticketType + "").param("price", price + "").build(), new JsonCallback<BaseResponse<List<CardTicketBean.CardTailMoney>>>() {
            @Override
            public void onStart(Request<BaseResponse<List<CardTicketBean.CardTailMoney>>, ? extends Request> request) {
                super.onStart(request);
                showLoading();
            }

            @Override
            public void onSuccess(Response<BaseResponse<List<CardTicketBean.CardTailMoney>>> response) {
                // Same three-way outcome as the appointment request: filled list, empty view, or
                // error layout.
                if (response.body().status == 1) {
                    if (isSize(response.body().data)) {
                        cardTicketBean.setCardTailMoneyList(response.body().data);
                        setAdapterData();

                        viewErrorLayout.setVisibility(View.GONE);
                        viewHttpStateError.setVisibility(View.GONE);
                        viewEmptyStateLayout.setVisibility(View.GONE);
                    } else {
                        viewErrorLayout.setVisibility(View.GONE);
                        viewHttpStateError.setVisibility(View.GONE);
                        viewEmptyStateLayout.setVisibility(View.VISIBLE);
                    }
                } else {
                    viewHttpStateError.setVisibility(View.GONE);
                    viewEmptyStateLayout.setVisibility(View.GONE);
                    viewErrorLayout.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onError(Response<BaseResponse<List<CardTicketBean.CardTailMoney>>> response) {
                // Network-level failure shows the HTTP-error view and hides the others.
                super.onError(response);
                viewEmptyStateLayout.setVisibility(View.GONE);
                viewErrorLayout.setVisibility(View.GONE);
                viewHttpStateError.setVisibility(View.VISIBLE);
            }

            @Override
            public void onFinish() {
                super.onFinish();
                // Ends refreshing and hides the loading view on every outcome.
                isHTTPEnd();
            }
        });
    }

    /**
     * 设置适配器数据
     */
    private void setAdapterData() {

        // Each fetched ticket is compared by rcId with the selection entries. A match for this
        // goods marks it checked and records redId; a match for another goods removes it from the
        // list. Example: selection [rcId 7 for goods 3], this goods 5, fetched [7, 9] gives the
        // list [9].
        switch (ticketType) {
            case 1:
                for (int i = 0; i < cardTicketBean.getCardAppointmentList().size(); i++) {
                    for (int j = 0; j < ticketEventBusBeanList.size(); j++) {
                        if (ticketEventBusBeanList.get(j).getRcId() == cardTicketBean.getCardAppointmentList().get(i).getRcId()) {
                            if (goodsId == ticketEventBusBeanList.get(j).getGoodId()) {
                                redId = cardTicketBean.getCardAppointmentList().get(i).getRcId();
                                cardTicketBean.getCardAppointmentList().get(i).setCheck(true);
                            } else {
                                // After the removal, the following ticket moves into index i; the
                                // decrement and break make the outer loop examine that index
                                // again.
                                cardTicketBean.getCardAppointmentList().remove(cardTicketBean.getCardAppointmentList().get(i));
                                // the item at i is gone; recheck the new item at i
                                i--;
                                break;
                            }

                        }
                    }
                }
                // setData replaces the adapter contents with the reconciled list.
                cardAppointmentAdapter.setData(cardTicketBean.getCardAppointmentList());
                break;
            case 2:
                // Same reconciliation for tail-money tickets: keep and check tickets selected for
                // this goods, drop tickets selected for another goods.
                for (int i = 0; i < cardTicketBean.getCardTailMoneyList().size(); i++) {
                    for (int j = 0; j < ticketEventBusBeanList.size(); j++) {
                        if (ticketEventBusBeanList.get(j).getRcId() == cardTicketBean.getCardTailMoneyList().get(i).getRcId()) {
                            if (goodsId == ticketEventBusBeanList.get(j).getGoodId()) {
                                redId = cardTicketBean.getCardTailMoneyList().get(i).getRcId();
                                cardTicketBean.getCardTailMoneyList().get(i).setCheck(true);
                            } else {
                                cardTicketBean.getCardTailMoneyList().remove(cardTicketBean.getCardTailMoneyList().get(i));
                                // the item at i is gone; recheck the new item at i
                                i--;
                                break;
                            }
                        }
                    }
                }
                // The tail-money adapter receives the reconciled list.
                cardTailMoneyAdapter.setData(cardTicketBean.getCardTailMoneyList());
                break;
        }

    }

    /**
     * 获取intent中的参数
     */
    private void getOnIntent() {
        Intent intent = getIntent();
        if (intent != null) {
            // A missing extra yields 0 for the numbers, which makes initRefreshView and
            // initDoGetHttp do nothing.
            ticketType = intent.getIntExtra("RedMallOrderTicketType", 0);
            goodsId = intent.getIntExtra("RedMallOrderGoodsId", 0);
            price = intent.getDoubleExtra("RedMallOrderPrice", 0);
            // The list object comes from the caller, is edited in place by the handlers above, and
            // is sent back in every result intent.
            ticketEventBusBeanList = (List<CardTicketEventBusBean>) intent.getSerializableExtra("mTicketEventBusBeanList");
        }

        setHeaderTitle("使用卡券");
        // The right header button declines any ticket for this goods. It removes the entry of the
        // ticket preselected for this goods, if one exists, and returns the remaining selection.
        titleNavigatorBar.setRightButton("暂不使用", new singleOnClickListener() {
            @Override
            public void singleOnClick(View view) {
                // redId is non-zero only when setAdapterData found a ticket already chosen for
                // this goods; otherwise the list is returned unchanged.
                if (redId != 0) {
                    for (int i = 0; i < ticketEventBusBeanList.size(); i++) {
                        if (redId == ticketEventBusBeanList.get(i).getRcId()) {
                            ticketEventBusBeanList.remove(i);
                        }
                    }
                }

                Intent intent = new Intent();
                intent.putExtra("mTicketEventBusBeanList", (Serializable) ticketEventBusBeanList);
                // Same result code as the pick and deselect paths, so the caller handles all three
                // exits the same way.
                setResult(14, intent);

                overridePendingTransition(R.anim.move_right_in_activity, R.anim.move_left_out_activity);
                finish();
            }
        });
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_header;
    }

    @Override
    public int getContentLayoutId() {
        return R.layout.fragment_order;
    }

    /**
     * Entry point for callers: passes the ticket type, goods id, price and the caller's current
     * selection, and launches with request code 4. The updated list comes back under the same
     * extra key with result code 14.
     */
    public static void startForResult(AppCompatActivity mContext, int ticketType, int goodsId, double price, List<CardTicketEventBusBean> ticketEventBusBeanList) {
        Intent intent = new Intent(mContext, RedMallOrderActivity.class);
        intent.putExtra("RedMallOrderTicketType", ticketType);
        intent.putExtra("RedMallOrderGoodsId", goodsId);
        intent.putExtra("RedMallOrderPrice", price);
        intent.putExtra("mTicketEventBusBeanList", (Serializable) ticketEventBusBeanList);
        mContext.startActivityForResult(intent, 4);

        // Applies the slide-in animation to the launching activity's transition.
        mContext.overridePendingTransition(R.anim.move_right_in_activity, R.anim.move_left_out_activity);
    }

    @Override
    public void onBGARefreshLayoutBeginRefreshing(BGARefreshLayout refreshLayout) {
        // A refresh re-fetches the full list; check marks and hidden tickets are recomputed from
        // ticketEventBusBeanList in setAdapterData.
        initDoGetHttp();
    }

    @Override
    public boolean onBGARefreshLayoutBeginLoadingMore(BGARefreshLayout refreshLayout) {
        // Returning false declines load-more: all tickets arrive in a single request.
        return false;
    }

    /**
     * 数据请求结束
     */
    private void isHTTPEnd() {
        // Null-checked before ending the refresh; hideLoading runs either way, so the loading view
        // started in onStart is always hidden.
        if (orderRefreshLayout != null) {
            orderRefreshLayout.endRefreshing();
        }
        hideLoading();
    }
}
