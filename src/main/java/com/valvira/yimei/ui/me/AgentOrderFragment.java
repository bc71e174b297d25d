/*
 * Shows one paged list of agent orders for a single order state, chosen by the int passed to
 * getInstance. initView reads that state, registers for EventBus strings, sets up the list and
 * fires the first request. Pull-to-refresh, the empty and error buttons and a "RefreshLayout"
 * event all restart from page one, while load-more raises pageNo and requests again. Each
 * successful response is turned by getData into one of four row bean kinds, appended to the shared
 * items list and handed to the adapter. pageNo, items and isLastPage are shared across these
 * callbacks, and isHTTPEnd ends whichever indicator pageNo points to.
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
import com.valvira.yimei.ui.me.bean.AgentOrderBean;
import com.valvira.yimei.ui.me.bean.OrderHTTPBean;
import com.valvira.yimei.ui.me.binder.AgentOrderFiveBinder;
import com.valvira.yimei.ui.me.binder.AgentOrderFourBinder;
import com.valvira.yimei.ui.me.binder.AgentOrderThreeBinder;
import com.valvira.yimei.ui.me.binder.AgentOrderTowBinder;
import com.valvira.yimei.utils.ToastUtil;
import com.lzy.okgo.model.Response;
import com.zhy.autolayout.AutoLinearLayout;

import java.util.List;

import me.drakeet.multitype.Items;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 类说明： 经纪人订单
 */

public class AgentOrderFragment extends BaseFragment implements BGARefreshLayout.BGARefreshLayoutDelegate {
    @BindView(R.id.order_recyclerView)
    RecyclerView orderRecyclerView;
    @BindView(R.id.order_refreshLayout)
    BGARefreshLayout orderRefreshLayout;

    /**
     * Order state this tab shows; it is sent as orderState and picks the row kind in getData,
     * where only 2 to 5 produce rows.
     */
    int type;
    @BindView(R.id.img_empty_state)
    ImageView imgEmptyState;
    @BindView(R.id.view_empty_state_msg)
    TextView viewEmptyStateMsg;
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
     * Rows held across pages: a refresh clears it, each successful page appends to it, and the
     * adapter is given this same list.
     */
    Items items = new Items();
    /**
     * Holds only the latest page from the server; getData reads it, so it must be set before
     * getData runs.
     */
    private List<OrderHTTPBean> arrayOrderHTTP;
    private CommonAdapter mAdapter;
    /**
     * Holds the server's isLastPage flag. While true, load-more is refused.
     */
    private boolean isLastPage;


    /**
     * 1-based page that initDoGetHTTP requests; the value 1 also tells isHTTPEnd to end the
     * pull-down indicator rather than load-more.
     */
    private int pageNo = 1;

    /**
     * Makes this fragment the layout's delegate so pull and load-more gestures reach the two
     * callbacks below, and installs a sticky pull header.
     */
    @Override
    public void initBGARefresh() {
        super.initBGARefresh();
        orderRefreshLayout.setDelegate(this);
        BGAStickinessRefreshViewHolder stickinessRefreshViewHolder = new BGAStickinessRefreshViewHolder(mActivity, true);

        // 设置下拉粘性效果颜色
        stickinessRefreshViewHolder.setStickinessColor(R.color.colorAccent);
        // 设置刷新图标
        stickinessRefreshViewHolder.setRotateImage(R.mipmap.bga_refresh_stickiness);

        orderRefreshLayout.setRefreshViewHolder(stickinessRefreshViewHolder);
    }


    @Override
    protected void initView() {
        // Arguments are absent when the fragment is made without getInstance; type then stays 0,
        // which getData maps to no rows.
        if (getArguments() != null) {
            type = getArguments().getInt("content");
        }
        // Paired with the unregister in onDestroy.
        EventBus.getDefault().register(this);
        initRefreshView();
        // The first load goes straight to the request, not through beginRefreshing, with pageNo
        // still 1.
        initDoGetHTTP();
    }

    /**
     * Runs on the main thread because it touches the refresh layout; only the "RefreshLayout"
     * string has an effect here.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void getEventBus(String event) {
        switch (event) {
            case "RefreshLayout":
                // Starting the refresh animation makes the layout call
                // onBGARefreshLayoutBeginRefreshing, which resets paging and reloads.
                orderRefreshLayout.beginRefreshing();
                break;
            case "QRCodeViewActivity":

                break;
            default:
                break;

        }
    }

    private void initRefreshView() {
        orderRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        DividerItemDecoration mDivider = new DividerItemDecoration(getContext(), DividerItemDecoration.VERTICAL);
        mDivider.setDrawable(ContextCompat.getDrawable(getContext(), R.drawable.recommend_item_divider));
        orderRecyclerView.addItemDecoration(mDivider);
        // Each bean class maps to its own binder, so the row class getData creates for a type
        // decides how that row is drawn.
        mAdapter = new CommonAdapter();

        mAdapter.register(AgentOrderBean.OrderTowBean.class, new AgentOrderTowBinder(mActivity));
        mAdapter.register(AgentOrderBean.OrderThreeBean.class, new AgentOrderThreeBinder(mActivity));
        mAdapter.register(AgentOrderBean.OrderFourBean.class, new AgentOrderFourBinder(mActivity));
        mAdapter.register(AgentOrderBean.OrderFiveBean.class, new AgentOrderFiveBinder(mActivity));

        orderRecyclerView.setAdapter(mAdapter);

        // Both retry buttons go through beginRefreshing, so a retry is a full reload from page
        // one.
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
     * Fetches page pageNo with 10 rows, filtered by type, then shows exactly one of the three
     * state views (empty, server error, network error) or hides all of them when rows arrive.
     */
    private void initDoGetHTTP() {
        showLoading();
        // All three values are sent as strings.
        HttpPost.doGetWithToken(mActivity, U.URL_PROXY_ORDERS, new MapHelper()
                .params("pageNo", "" + pageNo)
                .param("pageSize", "" + 10)
                .param("orderState", "" + type)
                .build(), new JsonCallback<BaseListResponse<OrderHTTPBean>>() {
            @Override
            public void onSuccess(Response<BaseListResponse<OrderHTTPBean>> response) {

                // Status 1 marks a successful reply; any other status keeps the current rows and
                // shows the error layout, leaving isLastPage and pageNo as they were.
                if (response.body().status == 1) {
                    arrayOrderHTTP = response.body().data.getList();
                    isLastPage = response.body().data.isLastPage();
                    // A page that isSize rejects shows the empty layout and leaves items
                    // untouched.
                    if (isSize(arrayOrderHTTP)) {
                        onDataUpdated(getData());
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
                // Runs on every success path after the state views are set, so the spinner and the
                // active indicator stop.
                isHTTPEnd();
            }

            @Override
            public void onError(Response response) {
                super.onError(response);
                viewEmptyStateLayout.setVisibility(View.GONE);
                viewErrorLayout.setVisibility(View.GONE);
                viewHttpStateError.setVisibility(View.VISIBLE);
                // Transport failures also end the indicator. pageNo then drops back by any increment
                // made by load-more.
                isHTTPEnd();
                if (pageNo > 1) {
                    pageNo--;
                }
            }
        });
    }

    /**
     * Converts arrayOrderHTTP into rows and appends them to items, so after full pages 1 and 2 of
     * type 3, items holds 20 OrderThreeBean rows in page order. Each branch copies the same eleven
     * fields; only the bean class differs, and that class selects the binder registered in
     * initRefreshView. Any other type appends nothing and returns items unchanged.
     */
    private Items getData() {
        switch (type) {
            case 2:
                for (OrderHTTPBean orderHTTPBean : arrayOrderHTTP) {
                    AgentOrderBean.OrderTowBean orderTowBean = new AgentOrderBean.OrderTowBean();
                    // The row's own type is the order state reported by the server, not the tab's
                    // type.
                    orderTowBean.setType(orderHTTPBean.getOrderState());
                    orderTowBean.setImage(orderHTTPBean.getGoodsImageOneUrl());
                    orderTowBean.setContent(orderHTTPBean.getGoodsName());
                    orderTowBean.setMun(orderHTTPBean.getGoodsNum());
                    orderTowBean.setMoney(orderHTTPBean.getShouldPay());
                    orderTowBean.setPayMoney(orderHTTPBean.getActualPay());
                    orderTowBean.setOrderId(orderHTTPBean.getOrderId());
                    orderTowBean.setGoodsServiceNo(orderHTTPBean.getGoodsServiceNo());
                    orderTowBean.setOrderNo(orderHTTPBean.getOrderNo());
                    orderTowBean.setCustomerId(orderHTTPBean.getCustomerId());
                    orderTowBean.setCustomerName(orderHTTPBean.getCustomerName());
                    items.add(orderTowBean);
                }

                break;
            case 3:
                for (OrderHTTPBean orderHTTPBean : arrayOrderHTTP) {
                    AgentOrderBean.OrderThreeBean orderThreeBean = new AgentOrderBean.OrderThreeBean();
                    orderThreeBean.setType(orderHTTPBean.getOrderState());
                    orderThreeBean.setImage(orderHTTPBean.getGoodsImageOneUrl());
                    orderThreeBean.setContent(orderHTTPBean.getGoodsName());
                    orderThreeBean.setMun(orderHTTPBean.getGoodsNum());
                    orderThreeBean.setMoney(orderHTTPBean.getShouldPay());
                    orderThreeBean.setPayMoney(orderHTTPBean.getActualPay());
                    orderThreeBean.setOrderId(orderHTTPBean.getOrderId());
                    orderThreeBean.setGoodsServiceNo(orderHTTPBean.getGoodsServiceNo());
                    orderThreeBean.setOrderNo(orderHTTPBean.getOrderNo());
                    orderThreeBean.setCustomerId(orderHTTPBean.getCustomerId());
                    orderThreeBean.setCustomerName(orderHTTPBean.getCustomerName());
                    items.add(orderThreeBean);
                }
                break;
            case 4:
                for (OrderHTTPBean orderHTTPBean : arrayOrderHTTP) {
                    AgentOrderBean.OrderFourBean orderFourBean = new AgentOrderBean.OrderFourBean();
                    orderFourBean.setType(orderHTTPBean.getOrderState());
                    orderFourBean.setImage(orderHTTPBean.getGoodsImageOneUrl());
                    orderFourBean.setContent(orderHTTPBean.getGoodsName());
                    orderFourBean.setMun(orderHTTPBean.getGoodsNum());
                    orderFourBean.setMoney(orderHTTPBean.getShouldPay());
                    orderFourBean.setPayMoney(orderHTTPBean.getActualPay());
                    orderFourBean.setOrderId(orderHTTPBean.getOrderId());
                    orderFourBean.setGoodsServiceNo(orderHTTPBean.getGoodsServiceNo());
                    orderFourBean.setOrderNo(orderHTTPBean.getOrderNo());
                    orderFourBean.setCustomerId(orderHTTPBean.getCustomerId());
                    orderFourBean.setCustomerName(orderHTTPBean.getCustomerName());
                    items.add(orderFourBean);
                }
                break;
            case 5:
                for (OrderHTTPBean orderHTTPBean : arrayOrderHTTP) {
                    AgentOrderBean.OrderFiveBean orderFiveBean = new AgentOrderBean.OrderFiveBean();
                    orderFiveBean.setType(orderHTTPBean.getOrderState());
                    orderFiveBean.setImage(orderHTTPBean.getGoodsImageOneUrl());
                    orderFiveBean.setContent(orderHTTPBean.getGoodsName());
                    orderFiveBean.setMun(orderHTTPBean.getGoodsNum());
                    orderFiveBean.setMoney(orderHTTPBean.getShouldPay());
                    orderFiveBean.setPayMoney(orderHTTPBean.getActualPay());
                    orderFiveBean.setOrderId(orderHTTPBean.getOrderId());
                    orderFiveBean.setGoodsServiceNo(orderHTTPBean.getGoodsServiceNo());
                    orderFiveBean.setOrderNo(orderHTTPBean.getOrderNo());
                    orderFiveBean.setCustomerId(orderHTTPBean.getCustomerId());
                    orderFiveBean.setCustomerName(orderHTTPBean.getCustomerName());
                    items.add(orderFiveBean);
                }
                break;
            default:
                break;
        }
        return items;
    }

    /**
     * A full notifyDataSetChanged is used because getData may have appended any number of rows.
     */
    private void onDataUpdated(Items newItems) {
        mAdapter.setItems(newItems);
        mAdapter.notifyDataSetChanged();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_order;
    }

    /**
     * Stores position under "content", the key initView reads back as type, so the value passed
     * here becomes the order state requested.
     */
    public static AgentOrderFragment getInstance(int position) {
        AgentOrderFragment mErShouFangCD = new AgentOrderFragment();
        Bundle mBundle = new Bundle();
        mBundle.putInt("content", position);
        mErShouFangCD.setArguments(mBundle);
        return mErShouFangCD;
    }


    /**
     * Resets to page 1 and empties the rows first, so the response replaces the list rather than
     * appending to it, and isHTTPEnd will end the pull-down indicator.
     */
    @Override
    public void onBGARefreshLayoutBeginRefreshing(BGARefreshLayout refreshLayout) {
        pageNo = 1;
        items.clear();
        mAdapter.notifyDataSetChanged();
        showLoading();
        initDoGetHTTP();
    }

    /**
     * While isLastPage is set it only shows a toast; otherwise it requests the next page. The
     * result tells the layout whether a load started, so false means no load is running.
     */
    @Override
    public boolean onBGARefreshLayoutBeginLoadingMore(BGARefreshLayout refreshLayout) {
        if (isLastPage) {
            ToastUtil.showToastError("暂无更多数据");
        } else {
            // Raised before the request; onError lowers it again, so a failed page 3 load leaves
            // pageNo at 2 and the next swipe asks for page 3 again.
            pageNo++;
            initDoGetHTTP();
        }

        return !isLastPage;
    }

    /**
     * Chooses the indicator by pageNo at call time: 1 ends the pull-down refresh, anything higher
     * ends load-more. The null check covers a response arriving after the views were unbound;
     * hideLoading runs either way.
     */
    private void isHTTPEnd() {
        if (orderRefreshLayout != null) {
            if (pageNo == 1) {
                orderRefreshLayout.endRefreshing();
            } else {
                orderRefreshLayout.endLoadingMore();
            }
        }
        hideLoading();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Balances the register in initView so EventBus stops delivering strings to a destroyed
        // fragment.
        EventBus.getDefault().unregister(this);
    }
}
