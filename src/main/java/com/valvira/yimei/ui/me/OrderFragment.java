/*
 * Shows one paged list of the user's orders, filtered by an order-state code passed in when the
 * fragment is made. initView reads that code, registers for events, builds the list and asks the
 * server for page 1. Pull-down refresh, the empty and error buttons, an EventBus string and a
 * binder callback all go back to page 1 and ask again, while load-more asks for the next page
 * until the server reports the last one. getData turns each response into per-state row beans,
 * appends them to the shared items list and hands that list to the adapter, whose registered
 * binders draw each bean class. pageNo is shared by all these paths, and isHTTPEnd reads it to
 * decide which spinner to stop.
 */
package com.valvira.yimei.ui.me;

import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import cn.bingoogolapple.refreshlayout.BGARefreshLayout;
import cn.bingoogolapple.refreshlayout.BGAStickinessRefreshViewHolder;

import com.valvira.yimei.R;
import com.valvira.yimei.base.BaseFragment;
import com.valvira.yimei.base.BaseListResponse;
import com.valvira.yimei.http.HttpPost;
import com.valvira.yimei.http.MapHelper;
import com.valvira.yimei.http.U;
import com.valvira.yimei.http.callback.JsonCallback;
import com.valvira.yimei.libs.multitype.CommonAdapter;
import com.valvira.yimei.ui.me.bean.OrderBean;
import com.valvira.yimei.ui.me.bean.OrderHTTPBean;
import com.valvira.yimei.ui.me.binder.OrderAlreadyUsedBinder;
import com.valvira.yimei.ui.me.binder.OrderFinishBinder;
import com.valvira.yimei.ui.me.binder.OrderMakeAnAppointmentBinder;
import com.valvira.yimei.ui.me.binder.OrderNotPayBinder;
import com.valvira.yimei.ui.me.binder.OrderOtherBinder;
import com.valvira.yimei.ui.me.binder.OrderPayBinder;
import com.valvira.yimei.utils.ToastUtil;
import com.lzy.okgo.model.Response;
import com.zhy.autolayout.AutoLinearLayout;

import java.util.List;

import me.drakeet.multitype.Items;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Acts as its own refresh delegate, so the refresh layout calls back into the two
 * onBGARefreshLayout methods below.
 */
public class OrderFragment extends BaseFragment implements BGARefreshLayout.BGARefreshLayoutDelegate {
    /**
     * These fields are package-visible because OrderFragment_ViewBinding assigns them directly
     * once the layout is inflated.
     */
    @BindView(R.id.order_recyclerView)
    RecyclerView orderRecyclerView;
    @BindView(R.id.order_refreshLayout)
    BGARefreshLayout orderRefreshLayout;
    @BindView(R.id.img_empty_state)
    ImageView imgEmptyState;
    @BindView(R.id.view_empty_state_msg)
    TextView viewEmptyStateMsg;
    /**
     * viewErrorLayout is shown when the server answers with a status other than 1,
     * viewHttpStateError when the request itself fails, and viewEmptyStateLayout when isSize
     * rejects the returned list; after each response initDoGetHTTP leaves at most one of them
     * visible.
     */
    @BindView(R.id.view_empty_state_layout)
    AutoLinearLayout viewEmptyStateLayout;
    @BindView(R.id.view_error_state_msg)
    TextView viewErrorStateMsg;
    @BindView(R.id.view_error_state_btn)
    TextView viewErrorStateBtn;
    @BindView(R.id.view_error_layout)
    AutoLinearLayout viewErrorLayout;
    @BindView(R.id.view_http_state_error)
    LinearLayout viewHttpStateError;
    @BindView(R.id.view_empty_state_btn)
    TextView viewEmptyStateBtn;

    /**
     * Rows built so far across all loaded pages. getData appends to it and the adapter is then
     * given it, so page 2's ten rows join page 1's ten for twenty in all. Pull-down refresh clears
     * this field directly.
     */
    Items items = new Items();

    /**
     * 1-based page index sent with each request. Every reload path resets it to 1, load-more
     * raises it, and onError lowers it again when a later page fails.
     */
    private int pageNo = 1;
    /**
     * Holds the server's isLastPage flag. While false, load-more asks for the
     * next page.
     */
    private boolean isLastPage;
    /**
     * Holds the entries of the most recent response only; getData reads it right after onSuccess
     * stores it.
     */
    private List<OrderHTTPBean> arrayOrderHTTP;

    @Override
    public void initBGARefresh() {
        super.initBGARefresh();
        orderRefreshLayout.setDelegate(this);
        BGAStickinessRefreshViewHolder refreshViewHolder = new BGAStickinessRefreshViewHolder(mActivity, true);
        refreshViewHolder.setStickinessColor(R.color.colorAccent);
        refreshViewHolder.setRotateImage(R.mipmap.bga_refresh_stickiness);
        orderRefreshLayout.setRefreshViewHolder(refreshViewHolder);
    }

    /**
     * Order-state filter read from the "content" argument. 0 means all orders and is sent to the
     * server as an empty orderState; any other value is sent as its number and also picks the row
     * class in getData.
     */
    int type;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_order;
    }

    @Override
    protected void initView() {
        // Without arguments, type stays 0, so the fragment lists all orders.
        Bundle arguments = getArguments();
        if (arguments != null) {
            type = arguments.getInt("content");
        }
        // Registered here and unregistered in onDestroy, so events reach the fragment only between
        // those two calls.
        EventBus.getDefault().register(this); // 注册eventBus
        // The adapter must exist before initDoGetHTTP, because its response hands rows to
        // mAdapter.
        initRefreshView();
        initDoGetHTTP();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void getEventBus(String event) {
        if (event.equals("RefreshLayout")) {
            // 清空列表并重新请求
            pageNo = 1;
            mAdapter.getItems().clear();
            initDoGetHTTP();
        }
    }

    /**
     * register pairs each bean class with its own binder, so the class that getData picks for a
     * row decides how that row is drawn.
     */
    private CommonAdapter mAdapter;

    private void initRefreshView() {
        orderRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        // Draws a divider with a custom drawable between the vertical rows.
        DividerItemDecoration itemDecoration = new DividerItemDecoration(getContext(), DividerItemDecoration.VERTICAL);//添加分割线
        itemDecoration.setDrawable(ContextCompat.getDrawable(getContext(), R.drawable.recommend_item_divider));
        orderRecyclerView.addItemDecoration(itemDecoration);

        // getData only produces these six bean classes, one per row kind.
        mAdapter = new CommonAdapter();
        mAdapter.register(OrderBean.OrderNotPayBean.class, new OrderNotPayBinder(mActivity));
        mAdapter.register(OrderBean.OrderPayBean.class, new OrderPayBinder(mActivity));
        mAdapter.register(OrderBean.OrderMakeAnAppointmentBean.class, new OrderMakeAnAppointmentBinder(mActivity));
        // The already-used binder gets a callback that clears the adapter's items and reloads from
        // page 1, the same steps as getEventBus.
        mAdapter.register(OrderBean.OrderAlreadyUsedBean.class, new OrderAlreadyUsedBinder(mActivity, new OrderAlreadyUsedBinder.onRefreshFragment() {
            @Override
            public void onRefreshData() {
                pageNo = 1;
                mAdapter.getItems().clear();
                initDoGetHTTP();
            }
        }));
        mAdapter.register(OrderBean.OrderFinishBean.class, new OrderFinishBinder(mActivity));
        mAdapter.register(OrderBean.OrderOtherBean.class, new OrderOtherBinder(mActivity));
        orderRecyclerView.setAdapter(mAdapter);

        // Both state buttons start the pull-down refresh, which calls
        // onBGARefreshLayoutBeginRefreshing and so reloads page 1 with the refresh header shown.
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

    /**
     * 请求接口,拿HTTP数据
     */
    private void initDoGetHTTP() {
        // Paired with hideLoading in isHTTPEnd, which both the success and the error callback run.
        showLoading();
        // The query carries the page number, a fixed page size of 10 and orderState, which is
        // empty for type 0 and the type number otherwise; type 3 on page 2, for example, sends
        // pageNo=2, pageSize=10, orderState=3.
        HttpPost.doGetWithToken(mActivity, U.URL_ORDERS, new MapHelper()
                .params("pageNo", pageNo + "")
                .param("pageSize", "10")
                .param("orderState", type == 0 ? "" + "" : type + "")
                .build(), new JsonCallback<BaseListResponse<OrderHTTPBean>>() {
            @Override
            public void onSuccess(Response<BaseListResponse<OrderHTTPBean>> response) {
                // Status 1 counts as success; any other status shows the error layout instead of
                // data.
                if (response.body().status == 1) {
                    arrayOrderHTTP = response.body().data.getList();
                    // Stored before the rows are built, so the next load-more sees the flag from
                    // this page.
                    isLastPage = response.body().data.isLastPage();
                    // isSize decides between rows and the empty view. When it rejects the list,
                    // getData does not run and the rows already in the adapter stay as they are.
                    if (isSize(arrayOrderHTTP)) {
                        viewErrorLayout.setVisibility(View.GONE);
                        viewHttpStateError.setVisibility(View.GONE);
                        viewEmptyStateLayout.setVisibility(View.GONE);
                        // 将数据添加到列表里
                        onDataUpdated(getData());
                        viewEmptyStateLayout.setVisibility(View.GONE);
                        viewErrorLayout.setVisibility(View.GONE);
                        viewHttpStateError.setVisibility(View.GONE);
                    } else {
                        // 无数据
                        viewErrorLayout.setVisibility(View.GONE);
                        viewHttpStateError.setVisibility(View.GONE);
                        viewEmptyStateLayout.setVisibility(View.VISIBLE);
                    }
                } else {
                    // 错误
                    viewHttpStateError.setVisibility(View.GONE);
                    viewEmptyStateLayout.setVisibility(View.GONE);
                    viewErrorLayout.setVisibility(View.VISIBLE);
                }
                // 结束刷新或加载更多,隐藏加载状态
                isHTTPEnd();
            }

            @Override
            public void onError(Response response) {
                // The base callback runs first, and then only viewHttpStateError is shown.
                super.onError(response);
                viewEmptyStateLayout.setVisibility(View.GONE);
                viewErrorLayout.setVisibility(View.GONE);
                viewHttpStateError.setVisibility(View.VISIBLE);
                // 结束刷新或加载更多,隐藏加载状态
                isHTTPEnd();
                // A failed load-more gives its page back, so the next load-more asks for it again.
                if (pageNo > 1) {
                    // Lowered only after isHTTPEnd has used the failed page number to pick
                    // endLoadingMore. A failing page 3 ends the load-more footer, then pageNo
                    // drops to 2, so the next load-more asks for 3 again. Page 1 never drops below
                    // 1.
                    pageNo--;
                }
            }
        });
    }

    /**
     * 根据订单类型把HTTP数据转换成列表需要的数据
     */
    private Items getData() {
        // For type 0 the row class follows each entry's own orderState, while for types 1 to 5
        // every entry gets that type's class whatever its state. In the type 2 list, for example,
        // an entry with state 4 still becomes an OrderPayBean.
        switch (type) {
            // 订单状态 1：待付款 2：待使用 3：待预约 4：已使用 5：已完成，0 为全部
            case 0: // 全部订单
                // State 1 gives a not-pay row that also carries the expire time as its surplus
                // time, states 2 to 5 give the matching row, a state above 5 gives an other row,
                // and a state of 0 or below adds no row.
                for (OrderHTTPBean bean : arrayOrderHTTP) {
                    switch (bean.getOrderState()) {
                        case 1: // 待付款
                            OrderBean.OrderNotPayBean notPayBean = new OrderBean.OrderNotPayBean();
                            notPayBean.setSurplusTime(bean.getExpireTime());
                            notPayBean.setImage(bean.getGoodsImageOneUrl());
                            notPayBean.setType(bean.getOrderState()); // 状态
                            notPayBean.setOrderType(bean.getOrderType()); // 类型
                            notPayBean.setContent(bean.getGoodsName());
                            notPayBean.setMun(bean.getGoodsNum());
                            notPayBean.setMoney(bean.getShouldPay());
                            notPayBean.setPayMoney(bean.getActualPay());

                            notPayBean.setOrderId(bean.getOrderId());
                            notPayBean.setGoodsServiceNo(bean.getGoodsServiceNo());
                            notPayBean.setOrderNo(bean.getOrderNo());
                            items.add(notPayBean);
                            break;
                        case 2: // 待使用
                            OrderBean.OrderPayBean payBean = new OrderBean.OrderPayBean();
                            payBean.setType(bean.getOrderState()); // 状态
                            payBean.setOrderType(bean.getOrderType()); // 类型
                            payBean.setImage(bean.getGoodsImageOneUrl());
                            payBean.setContent(bean.getGoodsName());
                            payBean.setMun(bean.getGoodsNum());
                            payBean.setMoney(bean.getShouldPay());
                            payBean.setPayMoney(bean.getActualPay());

                            payBean.setOrderId(bean.getOrderId());
                            payBean.setGoodsServiceNo(bean.getGoodsServiceNo());
                            payBean.setOrderNo(bean.getOrderNo());
                            items.add(payBean);
                            break;
                        case 3: // 待预约
                            OrderBean.OrderMakeAnAppointmentBean makeAnAppointmentBean = new OrderBean.OrderMakeAnAppointmentBean();
                            makeAnAppointmentBean.setType(bean.getOrderState()); // 状态
                            makeAnAppointmentBean.setOrderType(bean.getOrderType()); // 类型
                            makeAnAppointmentBean.setImage(bean.getGoodsImageOneUrl());
                            makeAnAppointmentBean.setContent(bean.getGoodsName());
                            makeAnAppointmentBean.setMun(bean.getGoodsNum());
                            makeAnAppointmentBean.setMoney(bean.getShouldPay());
                            makeAnAppointmentBean.setPayMoney(bean.getActualPay());

                            makeAnAppointmentBean.setOrderId(bean.getOrderId());
                            makeAnAppointmentBean.setGoodsServiceNo(bean.getGoodsServiceNo());
                            makeAnAppointmentBean.setOrderNo(bean.getOrderNo());
                            items.add(makeAnAppointmentBean);
                            break;
                        case 4: // 已使用
                            OrderBean.OrderAlreadyUsedBean alreadyUsedBean = new OrderBean.OrderAlreadyUsedBean();
                            alreadyUsedBean.setType(bean.getOrderState()); // 状态
                            alreadyUsedBean.setOrderType(bean.getOrderType()); // 类型
                            alreadyUsedBean.setImage(bean.getGoodsImageOneUrl());
                            alreadyUsedBean.setContent(bean.getGoodsName());
                            alreadyUsedBean.setMun(bean.getGoodsNum());
                            alreadyUsedBean.setMoney(bean.getShouldPay());
                            alreadyUsedBean.setPayMoney(bean.getActualPay());

                            alreadyUsedBean.setOrderId(bean.getOrderId());
                            alreadyUsedBean.setGoodsServiceNo(bean.getGoodsServiceNo());
                            alreadyUsedBean.setOrderNo(bean.getOrderNo());
                            items.add(alreadyUsedBean);
                            break;
                        case 5: // 已完成
                            OrderBean.OrderFinishBean orderFinishBean = new OrderBean.OrderFinishBean();
                            orderFinishBean.setType(bean.getOrderState()); // 状态
                            orderFinishBean.setOrderType(bean.getOrderType()); // 类型
                            orderFinishBean.setImage(bean.getGoodsImageOneUrl());
                            orderFinishBean.setContent(bean.getGoodsName());
                            orderFinishBean.setMun(bean.getGoodsNum());
                            orderFinishBean.setMoney(bean.getShouldPay());
                            orderFinishBean.setPayMoney(bean.getActualPay());

                            orderFinishBean.setOrderId(bean.getOrderId());
                            orderFinishBean.setGoodsServiceNo(bean.getGoodsServiceNo());
                            orderFinishBean.setOrderNo(bean.getOrderNo());
                            items.add(orderFinishBean);
                            break;
                    }
                    // Checked after the switch because the switch has no default; states 1 to 5
                    // never pass this test, so each entry adds at most one row.
                    if (bean.getOrderState() > 5) { // 其他
                        OrderBean.OrderOtherBean orderOtherBean = new OrderBean.OrderOtherBean();
                        orderOtherBean.setType(bean.getOrderState()); // 状态
                        orderOtherBean.setOrderType(bean.getOrderType()); // 类型
                        orderOtherBean.setImage(bean.getGoodsImageOneUrl());
                        orderOtherBean.setContent(bean.getGoodsName());
                        orderOtherBean.setMun(bean.getGoodsNum());
                        orderOtherBean.setMoney(bean.getShouldPay());
                        orderOtherBean.setPayMoney(bean.getActualPay());
                        orderOtherBean.setOrderId(bean.getOrderId());
                        orderOtherBean.setGoodsServiceNo(bean.getGoodsServiceNo());
                        orderOtherBean.setOrderNo(bean.getOrderNo());
                        items.add(orderOtherBean);
                    }
                }
                break;
            case 1: // 待付款
                for (OrderHTTPBean bean : arrayOrderHTTP) {
                    OrderBean.OrderNotPayBean notPayBean = new OrderBean.OrderNotPayBean();
                    // Only not-pay rows carry the expire time.
                    notPayBean.setSurplusTime(bean.getExpireTime());
                    notPayBean.setType(bean.getOrderState()); // 状态
                    notPayBean.setOrderType(bean.getOrderType()); // 类型
                    notPayBean.setImage(bean.getGoodsImageOneUrl());
                    notPayBean.setContent(bean.getGoodsName());
                    notPayBean.setMun(bean.getGoodsNum());
                    notPayBean.setMoney(bean.getShouldPay());
                    notPayBean.setPayMoney(bean.getActualPay());

                    notPayBean.setOrderId(bean.getOrderId());
                    notPayBean.setGoodsServiceNo(bean.getGoodsServiceNo());
                    notPayBean.setOrderNo(bean.getOrderNo());
                    items.add(notPayBean);
                }
                break;
            case 2: // 待使用
                for (OrderHTTPBean bean : arrayOrderHTTP) {
                    OrderBean.OrderPayBean payBean = new OrderBean.OrderPayBean();
                    payBean.setType(bean.getOrderState()); // 状态
                    payBean.setOrderType(bean.getOrderType()); // 类型
                    payBean.setImage(bean.getGoodsImageOneUrl());
                    payBean.setContent(bean.getGoodsName());
                    payBean.setMun(bean.getGoodsNum());
                    payBean.setMoney(bean.getShouldPay());
                    payBean.setPayMoney(bean.getActualPay());

                    payBean.setOrderId(bean.getOrderId());
                    payBean.setGoodsServiceNo(bean.getGoodsServiceNo());
                    payBean.setOrderNo(bean.getOrderNo());
                    items.add(payBean);
                }
                break;
            case 3: // 待预约
                for (OrderHTTPBean bean : arrayOrderHTTP) {
                    OrderBean.OrderMakeAnAppointmentBean makeAnAppointmentBean = new OrderBean.OrderMakeAnAppointmentBean();
                    makeAnAppointmentBean.setType(bean.getOrderState()); // 状态
                    makeAnAppointmentBean.setOrderType(bean.getOrderType()); // 类型
                    makeAnAppointmentBean.setImage(bean.getGoodsImageOneUrl());
                    makeAnAppointmentBean.setContent(bean.getGoodsName());
                    makeAnAppointmentBean.setMun(bean.getGoodsNum());
                    makeAnAppointmentBean.setMoney(bean.getShouldPay());
                    makeAnAppointmentBean.setPayMoney(bean.getActualPay());

                    makeAnAppointmentBean.setOrderId(bean.getOrderId());
                    makeAnAppointmentBean.setGoodsServiceNo(bean.getGoodsServiceNo());
                    makeAnAppointmentBean.setOrderNo(bean.getOrderNo());
                    items.add(makeAnAppointmentBean);
                }
                break;
            case 4: // 已使用
                for (OrderHTTPBean bean : arrayOrderHTTP) {
                    OrderBean.OrderAlreadyUsedBean alreadyUsedBean = new OrderBean.OrderAlreadyUsedBean();
                    alreadyUsedBean.setType(bean.getOrderState()); // 状态
                    alreadyUsedBean.setOrderType(bean.getOrderType()); // 类型
                    alreadyUsedBean.setImage(bean.getGoodsImageOneUrl());
                    alreadyUsedBean.setContent(bean.getGoodsName());
                    alreadyUsedBean.setMun(bean.getGoodsNum());
                    alreadyUsedBean.setMoney(bean.getShouldPay());
                    alreadyUsedBean.setPayMoney(bean.getActualPay());

                    alreadyUsedBean.setOrderId(bean.getOrderId());
                    alreadyUsedBean.setGoodsServiceNo(bean.getGoodsServiceNo());
                    alreadyUsedBean.setOrderNo(bean.getOrderNo());
                    items.add(alreadyUsedBean);
                }
                break;
            case 5: // 已完成
                for (OrderHTTPBean bean : arrayOrderHTTP) {
                    OrderBean.OrderFinishBean finishBean = new OrderBean.OrderFinishBean();
                    finishBean.setType(bean.getOrderState()); // 状态
                    finishBean.setOrderType(bean.getOrderType()); // 类型
                    finishBean.setImage(bean.getGoodsImageOneUrl());
                    finishBean.setContent(bean.getGoodsName());
                    finishBean.setMun(bean.getGoodsNum());
                    finishBean.setMoney(bean.getShouldPay());
                    finishBean.setPayMoney(bean.getActualPay());

                    finishBean.setOrderId(bean.getOrderId());
                    finishBean.setGoodsServiceNo(bean.getGoodsServiceNo());
                    finishBean.setOrderNo(bean.getOrderNo());
                    items.add(finishBean);
                }
                break;
        }
        // Adds rows only when type is above 5, mapping every entry to an other row. For types 0 to
        // 5 this loop adds nothing, and a negative type adds no rows anywhere in getData.
        for (OrderHTTPBean bean : arrayOrderHTTP) {
            if (type > 5) {
                OrderBean.OrderOtherBean orderOtherBean = new OrderBean.OrderOtherBean();
                orderOtherBean.setType(bean.getOrderState());
                orderOtherBean.setOrderType(bean.getOrderType()); // 类型
                orderOtherBean.setImage(bean.getGoodsImageOneUrl());
                orderOtherBean.setContent(bean.getGoodsName());
                orderOtherBean.setMun(bean.getGoodsNum());
                orderOtherBean.setMoney(bean.getShouldPay());
                orderOtherBean.setPayMoney(bean.getActualPay());
                orderOtherBean.setOrderId(bean.getOrderId());
                orderOtherBean.setGoodsServiceNo(bean.getGoodsServiceNo());
                orderOtherBean.setOrderNo(bean.getOrderNo());
                items.add(orderOtherBean);
            }
        }
        // Returns the shared field itself, so rows from earlier pages are still in it.
        return items;
    }

    private void onDataUpdated(Items data) {
        // Hands the whole accumulated list to the adapter and redraws every row, not just the new
        // page.
        mAdapter.setItems(data);
        mAdapter.notifyDataSetChanged();
    }

    //静态工厂方法需要一个int型的值来初始化fragment的参数，然后返回新的fragment到调用者
    public static OrderFragment getInstance(int content) {
        // The value is kept in the arguments bundle under "content", which initView reads back;
        // arguments stay with the fragment when the system recreates it.
        OrderFragment fragment = new OrderFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("content", content);
        fragment.setArguments(bundle);
        return fragment;
    }

    // 刷新的监听
    @Override
    public void onBGARefreshLayoutBeginRefreshing(BGARefreshLayout refreshLayout) {
        // Resets to page 1 and empties items before the request, so page 1 replaces the list
        // rather than joining it; the notify call clears the rows on screen at once.
        pageNo = 1;
        items.clear();
        mAdapter.notifyDataSetChanged();
        initDoGetHTTP();
    }

    @Override
    public boolean onBGARefreshLayoutBeginLoadingMore(BGARefreshLayout refreshLayout) {
        // While more pages remain, moves to the next page and fetches it; on the last page only a
        // toast is shown. The return value tells the refresh layout whether a load-more request
        // was started.
        if (!isLastPage) {
            pageNo++;
            initDoGetHTTP();
        } else {
            ToastUtil.showToastError("暂无更多数据");
        }
        return !isLastPage;
    }

    /**
     * 结束刷新或加载更多,隐藏加载状态
     */
    private void isHTTPEnd() {
        // Skipped when the layout field is null, as it is after the binding's unbind. Page 1 means
        // the first load or a refresh, so the header is ended; any later page ends the load-more
        // footer.
        if (null != orderRefreshLayout) {
            if (pageNo == 1) {
                orderRefreshLayout.endRefreshing();
            } else {
                orderRefreshLayout.endLoadingMore();
            }
        }
        // Runs whether or not the layout is still bound, matching showLoading in initDoGetHTTP.
        hideLoading();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Unregisters the subscriber registered in initView, so EventBus stops delivering strings
        // to this fragment.
        EventBus.getDefault().unregister(this);
    }
}
