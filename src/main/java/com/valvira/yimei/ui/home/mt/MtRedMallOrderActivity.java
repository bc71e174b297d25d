/*
 * Lets the user pick one coupon for a single service from a list fetched from the server, and
 * hands the updated selection back to the screen that opened it. startForResult passes a ticket
 * type, goods id, price and the list of tickets already chosen across services. initView reads
 * those extras, builds the adapter for type 1 (appointment) or type 2 (tail money), and then sends
 * the request. setAdapterData matches the fetched list against the passed-in selection. Choosing,
 * confirming a cancel and the "暂不使用" button each rewrite ticketEventBusBeanList and return it with
 * result code 14 under the key "mTicketEventBusBeanList".
 */
package com.valvira.yimei.ui.home.mt;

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
import com.valvira.yimei.view.viewutil.singleOnClickListener;
import com.valvira.yimei.view.widget.AlertDialog;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.base.Request;
import com.zhy.autolayout.AutoLinearLayout;

import java.io.Serializable;
import java.util.List;

/**
 * 使用红包的界面
 */

public class MtRedMallOrderActivity extends BaseHeaderActivity implements BGARefreshLayout.BGARefreshLayoutDelegate {
    /**
     * Bound through ButterKnife. Each request callback leaves at most one of the three state views
     * visible: viewErrorLayout, viewEmptyStateLayout or viewHttpStateError.
     */
    @BindView(R.id.order_recyclerView)
    RecyclerView orderRecyclerView;
    @BindView(R.id.order_refreshLayout)
    BGARefreshLayout orderRefreshLayout;
    @BindView(R.id.view_error_state_btn)
    TextView viewErrorStateBtn;
    @BindView(R.id.view_error_state_msg)
    TextView viewErrorStateMsg;
    @BindView(R.id.view_error_layout)
    AutoLinearLayout viewErrorLayout;
    @BindView(R.id.view_empty_state_btn)
    TextView viewEmptyStateBtn;
    @BindView(R.id.view_empty_state_msg)
    TextView viewEmptyStateMsg;
    @BindView(R.id.img_empty_state)
    ImageView imgEmptyState;
    @BindView(R.id.view_empty_state_layout)
    AutoLinearLayout viewEmptyStateLayout;
    @BindView(R.id.view_http_state_error)
    LinearLayout viewHttpStateError;
    /**
     * Holds the most recently fetched list for the current ticket type; setAdapterData edits that
     * list in place before it reaches the adapter.
     */
    private CardTicketBean cardTicketBean = new CardTicketBean();
    /**
     * Only the adapter that matches ticketType is created in initRefreshView; the other one stays
     * null for the life of the screen.
     */
    BaseProjectListAdapter<CardTicketBean.CardAppointment> cardAppointmentAdapter;
    BaseProjectListAdapter<CardTicketBean.CardTailMoney> cardTailMoneyAdapter;
    /**
     * Set from the intent; 1 selects the appointment branch and 2 the tail-money branch, while any
     * other value, including the default 0, creates no adapter and sends no request.
     */
    private int ticketType;//卡券类型
    private int goodsId;//服务ID
    /**
     * Holds the rcId of the ticket that setAdapterData found already chosen for this goodsId; 0
     * means none, and the cancel dialogs reset it to 0 so the right button removes nothing.
     */
    private int redId;//消除被选中卡券ID
    private double price;//服务的价格
    /**
     * Selection shared across services, as received from the intent; entries can belong to other
     * goodsIds and are passed back in the result after this screen edits them.
     */
    private List<CardTicketEventBusBean> ticketEventBusBeanList;//被选中的卡卷bean

    /**
     * The order matters: getOnIntent must set ticketType and the selection before initRefreshView
     * picks an adapter and initDoGetHttp picks a request.
     */
    @Override
    protected void initView() {
        initBGARefresh();
        getOnIntent();
        initRefreshView();
        initDoGetHttp();

    }

    /**
     * Registers this activity as the delegate, so a pull-down or beginRefreshing call ends up in
     * onBGARefreshLayoutBeginRefreshing, which fetches again.
     */
    private void initBGARefresh() {
        orderRefreshLayout.setDelegate(this);
        // 设置下拉刷新的风格
        BGAStickinessRefreshViewHolder bgaNormalRefreshViewHolder = new BGAStickinessRefreshViewHolder(this, true);
        // 黏性效果的颜色
        bgaNormalRefreshViewHolder.setStickinessColor(R.color.colorAccent);
        // 刷新回弹图标
        bgaNormalRefreshViewHolder.setRotateImage(R.mipmap.bga_refresh_stickiness);
        orderRefreshLayout.setRefreshViewHolder(bgaNormalRefreshViewHolder);
    }

    // 按卡券类型加载预约卡卷或尾款卡卷
    private void initDoGetHttp() {
        // Both branches call the same URL with the same parameters; they differ only in the
        // element type the JSON is parsed into.
        switch (ticketType) {
            case 1:
                initDoGetAppointmentOrder();
                break;
            case 2:
                initDoGetRedTicketOrder();
                break;
            default:
                break;

        }
    }

    /**
     * Creates the adapter for the current ticket type, plus retry handlers on the error and empty
     * views.
     */
    private void initRefreshView() {
        orderRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        switch (ticketType) {
            case 1:
                // Appointment tickets: each bind styles the row by state and attaches a click
                // handler that selects or deselects the ticket and closes the screen.
                cardAppointmentAdapter = new BaseProjectListAdapter<>(orderRecyclerView,
                        R.layout.item_mt_red_order_appointment_binder,
                        new AdapterCoverHelper<CardTicketBean.CardAppointment>() {

                            @Override
                            public void itemCover(final BGAViewHolderHelper helper, final int position,
                                                  final CardTicketBean.CardAppointment item) {
                                // Only state 0 rows get the normal backgrounds and a visible check
                                // icon; every other state gets the used backgrounds and a hidden
                                // icon, so those rows cannot be tapped to select.
                                if (item.getState() == 0) {
                                    helper.setBackgroundRes(R.id.item_mt_appointment_money_left_bg,
                                            R.mipmap.bg_kaquan_01_01);
                                    helper.setBackgroundRes(R.id.item_mt_appointment_type_normal,
                                            R.mipmap.bg_mt_kaquan_01_02);

                                    helper.setVisibility(R.id.item_mt_appointment_iv_check, View.VISIBLE);
                                    // isCheck comes from setAdapterData, which marks the tickets
                                    // already chosen for this goodsId, so a preselected ticket
                                    // shows as pressed.
                                    if (item.isCheck()) {
                                        helper.setImageResource(R.id.item_mt_appointment_iv_check,
                                                R.mipmap.btn_01_pressed);
                                    } else {
                                        helper.setImageResource(R.id.item_mt_appointment_iv_check,
                                                R.mipmap.btn_01_unpressed);
                                    }
                                    // The listener is set again on every bind because rows are
                                    // recycled, and each new listener captures the item and helper
                                    // of the current binding.
                                    helper.getImageView(R.id.item_mt_appointment_iv_check)
                                            .setOnClickListener(new View.OnClickListener() {
                                                @Override
                                                public void onClick(View v) {
                                                    // Tapping a checked ticket asks for confirmation
                                                    // before deselecting it; tapping an unchecked one
                                                    // selects it and returns at once, with no dialog.
                                                    if (item.isCheck()) {
                                                        new AlertDialog(MtRedMallOrderActivity.this).builder()
                                                                .setTitle("提示")
                                                                .setMsg("确定取消使用该红包券")
                                                                .setPositiveButton("确定", new View.OnClickListener() {
                                                                    @Override
                                                                    public void onClick(View v) {
                                                                        // On confirm the ticket is unchecked, redId is
                                                                        // cleared, and every selection entry with this rcId
                                                                        // is dropped before the list is returned.
                                                                        item.setCheck(false);
                                                                        redId = 0;
                                                                        helper.setImageResource(
                                                                                R.id.item_mt_appointment_iv_check,
                                                                                R.mipmap.btn_01_unpressed);
                                                                        // Matching is by rcId only, so entries with this
                                                                        // rcId are removed whatever goodId they carry.
                                                                        for (int i = 0; i < ticketEventBusBeanList
                                                                                .size(); i++) {
                                                                            if (item.getRcId() ==
                                                                                    ticketEventBusBeanList.get(
                                                                                            i).getRcId()) {
                                                                                ticketEventBusBeanList.remove(i);
                                                                            }
                                                                        }
                                                                        // Sends the edited list back under the same key the
                                                                        // screen was started with, then closes with the
                                                                        // slide animation.
                                                                        Intent intent = new Intent();
                                                                        intent.putExtra("mTicketEventBusBeanList",
                                                                                (Serializable) ticketEventBusBeanList);
                                                                        setResult(14, intent);
                                                                        overridePendingTransition(
                                                                                R.anim.move_right_in_activity,
                                                                                R.anim.move_left_out_activity);
                                                                        finish();
                                                                    }
                                                                })
                                                                .setNegativeButton("取消", new View.OnClickListener() {
                                                                    @Override
                                                                    public void onClick(View v) {

                                                                    }
                                                                }).show();
                                                    } else {
                                                        // Before the new ticket is added, the selection
                                                        // entries for any ticket checked on this screen are
                                                        // removed, so the previous choice for this service
                                                        // is replaced rather than kept alongside the new
                                                        // one.
                                                        for (int i = 0; i < cardAppointmentAdapter.getData()
                                                                .size(); i++) {
                                                            if (cardAppointmentAdapter.getData().get(i).isCheck()) {
                                                                for (int j = 0; j < ticketEventBusBeanList.size(); j++) {
                                                                    if (cardAppointmentAdapter.getData()
                                                                            .get(i)
                                                                            .getRcId() ==
                                                                            ticketEventBusBeanList.get(j).getRcId()) {
                                                                        ticketEventBusBeanList.remove(j);
                                                                    }
                                                                }
                                                            }
                                                        }
                                                        // The new entry records the ticket's rcId and redId
                                                        // with this screen's goodsId and ticketType, along
                                                        // with the item's fullConsume and minusConsume
                                                        // values, so later screens can tell which service
                                                        // owns it.
                                                        ticketEventBusBeanList.add(new CardTicketEventBusBean(
                                                                item.getRcId(), item.getRedId(),
                                                                goodsId, ticketType, item.getFullConsume(),
                                                                item.getMinusConsume()));
                                                        Intent intent = new Intent();
                                                        intent.putExtra("mTicketEventBusBeanList",
                                                                (Serializable) ticketEventBusBeanList);
                                                        setResult(14, intent);
                                                        overridePendingTransition(R.anim.move_right_in_activity,
                                                                R.anim.move_left_out_activity);
                                                        finish();
                                                    }

                                                }
                                            });
                                } else {
                                    // Non-selectable rows: used-style backgrounds and no check
                                    // icon, so no click handler can fire for them.
                                    helper.setBackgroundRes(R.id.item_mt_appointment_money_left_bg,
                                            R.mipmap.bg_kaquan_04_used_01);
                                    helper.setBackgroundRes(R.id.item_mt_appointment_type_normal,
                                            R.mipmap.bg_mt_kaquan_03_02);
                                    helper.setVisibility(R.id.item_mt_appointment_iv_check, View.GONE);
                                }
                                // Text fields are filled for every state, so used tickets still
                                // show their name, amount, threshold and end date.
                                helper.setText(R.id.item_mt_appointment_tv_name, item.getRedName());
                                helper.setText(R.id.item_mt_appointment_tv_money, item.getMinusConsumeStr());
                                helper.setText(R.id.item_mt_appointment_tv_fullConsume, item.getFullConsumeStr());
                                helper.setText(R.id.item_mt_appointment_tv_time, item.getEndDateStr());

                            }
                        });
                orderRecyclerView.setAdapter(cardAppointmentAdapter);
                break;
            case 2:
                // Tail-money tickets follow the same select and deselect flow as appointments,
                // with their own layout and icons, and they also show class and institution names.
                cardTailMoneyAdapter = new BaseProjectListAdapter<>(orderRecyclerView,
                        R.layout.item_mt_red_order_tail_money_binder,
                        new AdapterCoverHelper<CardTicketBean.CardTailMoney>() {
                            @Override
                            public void itemCover(final BGAViewHolderHelper helper, int position,
                                                  final CardTicketBean.CardTailMoney item) {
                                if (item.getState() == 0) {
                                    helper.setBackgroundRes(R.id.item_mt_tail_money_left_bg,
                                            R.mipmap.bg_kaquan_03_01);
                                    helper.setBackgroundRes(R.id.item_mt_tail_money_type_normal,
                                            R.mipmap.bg_mt_kaquan_02_02);
                                    helper.setVisibility(R.id.item_mt_tail_money_iv_check, View.VISIBLE);
                                    if (item.isCheck()) {
                                        helper.setImageResource(R.id.item_mt_tail_money_iv_check,
                                                R.mipmap.btn_02_pressed);
                                    } else {
                                        helper.setImageResource(R.id.item_mt_tail_money_iv_check,
                                                R.mipmap.btn_02_unpressed);
                                    }

                                    helper.getImageView(R.id.item_mt_tail_money_iv_check)
                                            .setOnClickListener(new View.OnClickListener() {
                                                @Override
                                                public void onClick(View v) {
                                                    if (item.isCheck()) {
                                                        new AlertDialog(MtRedMallOrderActivity.this).builder()
                                                                .setTitle("提示")
                                                                .setMsg("确定取消使用该红包券")
                                                                .setPositiveButton("确定", new View.OnClickListener() {
                                                                    @Override
                                                                    public void onClick(View v) {
                                                                        // Same cancel path as the appointment branch:
                                                                        // uncheck, clear redId, drop the entries with this
                                                                        // rcId, and return the list.
                                                                        item.setCheck(false);
                                                                        helper.setImageResource(
                                                                                R.id.item_mt_tail_money_iv_check,
                                                                                R.mipmap.btn_02_unpressed);
                                                                        redId = 0;
                                                                        for (int i = 0; i < ticketEventBusBeanList
                                                                                .size(); i++) {
                                                                            if (item.getRcId() ==
                                                                                    ticketEventBusBeanList.get(
                                                                                            i).getRcId()) {
                                                                                ticketEventBusBeanList.remove(i);
                                                                            }
                                                                        }
                                                                        Intent intent = new Intent();
                                                                        intent.putExtra("mTicketEventBusBeanList",
                                                                                (Serializable) ticketEventBusBeanList);
                                                                        setResult(14, intent);
                                                                        overridePendingTransition(
                                                                                R.anim.move_right_in_activity,
                                                                                R.anim.move_left_out_activity);
                                                                        finish();
                                                                    }
                                                                })
                                                                .setNegativeButton("取消", new View.OnClickListener() {
                                                                    @Override
                                                                    public void onClick(View v) {

                                                                    }
                                                                }).show();
                                                    } else {
                                                        // Removes the entries of whichever tail-money ticket
                                                        // is currently checked, so this service keeps only
                                                        // the newly tapped ticket.
                                                        for (int i = 0; i < cardTailMoneyAdapter.getData()
                                                                .size(); i++) {
                                                            if (cardTailMoneyAdapter.getData().get(i).isCheck()) {
                                                                for (int j = 0; j < ticketEventBusBeanList.size(); j++) {
                                                                    if (cardTailMoneyAdapter.getData()
                                                                            .get(i)
                                                                            .getRcId() ==
                                                                            ticketEventBusBeanList.get(j).getRcId()) {
                                                                        ticketEventBusBeanList.remove(j);
                                                                    }
                                                                }
                                                            }
                                                        }
                                                        // The pressed icon is set here before the entry is
                                                        // added and the screen closes.
                                                        helper.setImageResource(
                                                                R.id.item_mt_tail_money_iv_check,
                                                                R.mipmap.btn_02_pressed);
                                                        // The entry is built exactly as in the appointment
                                                        // branch, with ticketType 2 coming from the field.
                                                        ticketEventBusBeanList.add(new CardTicketEventBusBean(
                                                                item.getRcId(), item.getRedId(),
                                                                goodsId, ticketType, item.getFullConsume(),
                                                                item.getMinusConsume()));
                                                        Intent intent = new Intent();
                                                        intent.putExtra("mTicketEventBusBeanList",
                                                                (Serializable) ticketEventBusBeanList);
                                                        setResult(14, intent);
                                                        overridePendingTransition(R.anim.move_right_in_activity,
                                                                R.anim.move_left_out_activity);
                                                        finish();
                                                    }
                                                }
                                            });
                                } else {
                                    helper.setBackgroundRes(R.id.item_mt_tail_money_left_bg,
                                            R.mipmap.bg_kaquan_04_used_01);
                                    helper.setBackgroundRes(R.id.item_mt_tail_money_type_normal,
                                            R.mipmap.bg_mt_kaquan_03_02);
                                    helper.setVisibility(R.id.item_mt_tail_money_iv_check, View.GONE);
                                }
                                helper.setText(R.id.item_mt_tail_money_tv_name, item.getRedName());
                                helper.setText(R.id.item_mt_tail_money_tv_classification, item.getClassName());
                                helper.setText(R.id.item_mt_tail_money_tv_money, item.getMinusConsumeStr());
                                helper.setText(R.id.item_mt_tail_money_tv_fullConsume, item.getFullConsumeStr());
                                helper.setText(R.id.item_mt_tail_money_tv_institution, item.getInstitutionName());
                                helper.setText(R.id.item_mt_tail_money_tv_time, item.getEndDateStr());

                            }
                        });
                orderRecyclerView.setAdapter(cardTailMoneyAdapter);
                break;
            default:
                break;
        }


        // Both retry buttons start a refresh; through the delegate this calls initDoGetHttp, so
        // the request, state views and spinner all go through one path.
        viewErrorStateBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                orderRefreshLayout.beginRefreshing();
            }
        });
        viewEmptyStateBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                orderRefreshLayout.beginRefreshing();
            }
        });
    }

    // 获取预约卡卷
    private void initDoGetAppointmentOrder() {
        // Authenticated GET whose parameters are all sent as strings, so a price of 199.0 goes out
        // as "199.0" and goodsId 12 as "12".
        HttpPost.doGetWithToken(this, U.URL_RED_TICKET_ORDER,
                new MapHelper().params("goodsId", goodsId + "").param("ticketType", ticketType + "")
                        .param("price", price + "").build(),
                new JsonCallback<BaseResponse<List<CardTicketBean.CardAppointment>>>() {
            @Override
            public void onStart(Request request) {
                super.onStart(request);
                // Shows the loading overlay, which isHTTPEnd hides in onFinish.
                showLoading();
            }

            @Override
            public void onSuccess(Response<BaseResponse<List<CardTicketBean.CardAppointment>>> response) {
                // Status 1 counts as success; if isSize accepts the data, the list is shown
                // through setAdapterData, and otherwise the empty-state layout appears.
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
                    // Any other status shows the error layout, whose button retries through
                    // beginRefreshing.
                    viewHttpStateError.setVisibility(View.GONE);
                    viewEmptyStateLayout.setVisibility(View.GONE);
                    viewErrorLayout.setVisibility(View.VISIBLE);
                }

            }

            @Override
            public void onError(Response response) {
                // Transport or parse failures show the HTTP error view instead of the server error
                // layout.
                super.onError(response);
                viewEmptyStateLayout.setVisibility(View.GONE);
                viewErrorLayout.setVisibility(View.GONE);
                viewHttpStateError.setVisibility(View.VISIBLE);
            }

            @Override
            public void onFinish() {
                // Runs after either onSuccess or onError, so the refresh spinner and loading
                // overlay are always cleared.
                super.onFinish();
                isHTTPEnd();
            }
        });
    }

    // 获取尾款卡卷
    private void initDoGetRedTicketOrder() {
        // Same request as the appointment call; only the response is read as a list of tail-money
        // tickets.
        HttpPost.doGetWithToken(this, U.URL_RED_TICKET_ORDER,
                new MapHelper().params("goodsId", goodsId + "").param("ticketType", ticketType + "")
                        .param("price", price + "").build(),
                new JsonCallback<BaseResponse<List<CardTicketBean.CardTailMoney>>>() {
            @Override
            public void onStart(Request request) {
                super.onStart(request);
                showLoading();
            }

            @Override
            public void onSuccess(Response<BaseResponse<List<CardTicketBean.CardTailMoney>>> response) {
                // Same status and empty handling as the appointment callback, but it stores into
                // the tail-money list.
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
            public void onError(Response response) {
                // Same failure handling as the appointment callback.
                super.onError(response);
                viewEmptyStateLayout.setVisibility(View.GONE);
                viewErrorLayout.setVisibility(View.GONE);
                viewHttpStateError.setVisibility(View.VISIBLE);
            }

            @Override
            public void onFinish() {
                // Clears the refresh and loading state whatever the outcome.
                super.onFinish();
                isHTTPEnd();
            }
        });
    }

    /**
     * Matches the fetched tickets against the shared selection. A ticket chosen for this goodsId
     * is checked and its rcId stored in redId, and a ticket chosen for another goodsId is dropped.
     * Example: fetched rcIds [5,7,9], selection {7 for goods 3, 9 for goods 8}, goodsId 3: 7 is
     * checked and redId becomes 7, 9 is removed, and the adapter gets [5,7].
     */
    private void setAdapterData() {
        switch (ticketType) {//获取卡卷数据
            case 1:
                for (int i = 0; i < cardTicketBean.getCardAppointmentList().size(); i++) {
                    for (int j = 0; j < ticketEventBusBeanList.size(); j++) {
                        if (ticketEventBusBeanList.get(j).getRcId() == cardTicketBean.getCardAppointmentList()
                                .get(i).getRcId()) {
                            // The goodId check separates this service's own choice, which stays
                            // visible and checked, from a ticket already used by another service.
                            if (goodsId == ticketEventBusBeanList.get(j).getGoodId()) {
                                redId = cardTicketBean.getCardAppointmentList()
                                        .get(i)
                                        .getRcId();
                                cardTicketBean.getCardAppointmentList().get(i).setCheck(true);
                            } else {
                                // 已被其他服务选中的卡券不再显示
                                cardTicketBean.getCardAppointmentList().remove(cardTicketBean.getCardAppointmentList().get(i));
                                // Decrementing i makes the element that shifted into slot i get
                                // checked next; break stops comparing the removed ticket against
                                // further selection entries.
                                i--;
                                break;
                            }
                        }
                    }

                }
                // The adapter receives the list only after the check and remove pass, so rows bind
                // with their final isCheck values.
                cardAppointmentAdapter.setData(cardTicketBean.getCardAppointmentList());
                break;
            case 2:
                for (int i = 0; i < cardTicketBean.getCardTailMoneyList().size(); i++) {
                    for (int j = 0; j < ticketEventBusBeanList.size(); j++) {
                        if (ticketEventBusBeanList.get(j).getRcId() == cardTicketBean.getCardTailMoneyList()
                                .get(i).getRcId()) {
                            // Same rule for tail-money tickets: the same goodId keeps the ticket
                            // checked, and a different goodId removes it.
                            if (goodsId == ticketEventBusBeanList.get(j).getGoodId()) {
                                redId = cardTicketBean.getCardTailMoneyList()
                                        .get(i)
                                        .getRcId();
                                cardTicketBean.getCardTailMoneyList().get(i).setCheck(true);
                            } else {
                                // 已被其他服务选中的卡券不再显示
                                cardTicketBean.getCardTailMoneyList().remove(cardTicketBean.getCardTailMoneyList().get(i));
                                // Same index correction as the appointment loop, so the element
                                // after the removed one is not skipped.
                                i--;
                                break;
                            }
                        }
                    }

                }
                // Hands the filtered tail-money list to its adapter.
                cardTailMoneyAdapter.setData(cardTicketBean.getCardTailMoneyList());
                break;
            default:
                break;
        }
    }

    /**
     * Reads the launch extras written by startForResult; a missing number extra falls back to 0,
     * and ticketType 0 leaves the screen with no adapter.
     */
    private void getOnIntent() {
        Intent intent = getIntent();
        if (intent != null) {
            ticketType = intent.getIntExtra("RedMallOrderTicketType", 0);
            goodsId = intent.getIntExtra("RedMallOrderGoodsId", 0);
            price = intent.getDoubleExtra("RedMallOrderPrice", 0);
            ticketEventBusBeanList = (List<CardTicketEventBusBean>) intent.getSerializableExtra
                    ("mTicketEventBusBeanList");
        }
        setHeaderTitle("使用卡券");
        // "暂不使用" removes the entries whose rcId equals redId, which is the ticket preselected for
        // this service when the list loaded, and returns the list. If redId is 0, the list is
        // returned unchanged.
        titleNavigatorBar.setRightButton("暂不使用", new singleOnClickListener() {
            @Override
            public void singleOnClick(View v) {
                if (redId != 0) {
                    for (int i = 0; i < ticketEventBusBeanList.size(); i++) {
                        if (redId == ticketEventBusBeanList.get(i).getRcId()) {
                            ticketEventBusBeanList.remove(i);
                        }
                    }
                }
                Intent intent = new Intent();
                intent.putExtra("mTicketEventBusBeanList",
                        (Serializable) ticketEventBusBeanList);
                // Uses the same result code 14 and key as the item handlers, so the caller gets
                // one result format from every exit.
                setResult(14, intent);
                overridePendingTransition(R.anim.move_right_in_activity,
                        R.anim.move_left_out_activity);
                finish();
            }
        });
    }

    @Override
    public int getContentLayoutId() {
        // Content layout placed under the header layout that getLayoutId returns.
        return R.layout.fragment_order;
    }

    /**
     * Entry point for callers: puts the four extras under the keys getOnIntent reads and starts
     * the screen with request code 4.
     */
    public static void startForResult(AppCompatActivity mContext, int ticketType, int goodsId,
                                      double price,
                                      List<CardTicketEventBusBean> ticketEventBusBeanList) {
        Intent intent = new Intent(mContext, MtRedMallOrderActivity.class);
        intent.putExtra("RedMallOrderTicketType", ticketType);
        intent.putExtra("RedMallOrderGoodsId", goodsId);
        intent.putExtra("RedMallOrderPrice", price);
        intent.putExtra("mTicketEventBusBeanList", (Serializable) ticketEventBusBeanList);
        // Request code 4 pairs with the result code 14 this screen sets on every exit.
        mContext.startActivityForResult(intent, 4);
        mContext.overridePendingTransition(R.anim.move_right_in_activity,
                R.anim.move_left_out_activity);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_header;
    }

    /**
     * Pull-down refresh sends the request again; setAdapterData then checks the selection again
     * and recomputes redId.
     */
    @Override
    public void onBGARefreshLayoutBeginRefreshing(BGARefreshLayout refreshLayout) {
        initDoGetHttp();
    }

    @Override
    public boolean onBGARefreshLayoutBeginLoadingMore(BGARefreshLayout refreshLayout) {
        // No paging here: returning false tells the layout there is nothing more to load.
        return false;
    }

    /**
     * Called from every request's onFinish; it ends the pull-down state if the bound view is
     * present and hides the overlay that onStart showed.
     */
    private void isHTTPEnd() {//关闭刷新
        if (orderRefreshLayout != null) {
            orderRefreshLayout.endRefreshing();
        }
        hideLoading();
    }


}
