/*
 * Shows the signed-in user's shopping cart as a pull-to-refresh list, with a bottom bar for the
 * checked total and checkout, and a second bar for deleting or moving checked items to favourites.
 * initTestData fetches the cart and is run on first setup, on resume, on pull-to-refresh and after
 * a delete succeeds; each response switches between the list, empty, error and network-error
 * layouts. The adapter owns the check state: EventBus messages and clicks change it, then
 * setTotalPrice and setTotalCount read totals back from the adapter. Deletes and favourite moves
 * go through a confirm dialog, then a request, then a reload.
 */
package com.valvira.yimei.ui.mall;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.SimpleItemAnimator;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import cn.bingoogolapple.refreshlayout.BGARefreshLayout;
import cn.bingoogolapple.refreshlayout.BGAStickinessRefreshViewHolder;

import com.valvira.yimei.R;
import com.valvira.yimei.app.App;
import com.valvira.yimei.base.BaseHeaderActivity;
import com.valvira.yimei.base.BaseResponse;
import com.valvira.yimei.http.HttpPost;
import com.valvira.yimei.http.MapHelper;
import com.valvira.yimei.http.U;
import com.valvira.yimei.http.callback.JsonCallback;
import com.valvira.yimei.libs.timeselector.Utils.TextUtil;
import com.valvira.yimei.ui.mall.adapter.ShoppingCartListAdapter;
import com.valvira.yimei.ui.mall.bean.ShopCartsBean;
import com.valvira.yimei.ui.mall.callback.ShoppingCartItemActionListener;
import com.valvira.yimei.utils.SPUtils;
import com.valvira.yimei.utils.ToastUtil;
import com.valvira.yimei.view.evnent.ShoppingCartAdapterItemCheckedMsg;
import com.valvira.yimei.view.widget.AlertDialog;
import com.lzy.okgo.model.Response;
import com.zhy.autolayout.AutoLinearLayout;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 购物车列表
 */

public class ShoppingCartActivity extends BaseHeaderActivity implements
        BGARefreshLayout.BGARefreshLayoutDelegate, View.OnClickListener,
        CompoundButton.OnCheckedChangeListener,
        ShoppingCartItemActionListener {

    /**
     * 列表布局
     */
    @BindView(R.id.shopping_cart_list_rv)
    RecyclerView shoppingCartListRv;
    /**
     * 全选按钮
     */
    @BindView(R.id.shopping_cart_select_all_cb)
    CheckBox shoppingCartSelectAllCb;
    /**
     * 显示价格
     */
    @BindView(R.id.shopping_cart_price_sum_tv)
    TextView shoppingCartPriceSumTv;
    /**
     * 结算按钮
     */
    @BindView(R.id.shopping_cart_commit_btn)
    Button shoppingCartCommitBtn;

    /**
     * 刷新控件
     */
    @BindView(R.id.shopping_cart_mRefreshLayout)
    BGARefreshLayout shoppingCartMRefreshLayout;
    /**
     * 正常状态下的底部布局
     */
    @BindView(R.id.shopping_cart_normal_container)
    AutoLinearLayout shoppingCartNormalContainer;

    /**
     * 收藏按钮
     */
    @BindView(R.id.shopping_cart_move_to_favorites_btn)
    TextView shoppingCartMoveToFavoritesBtn;
    /**
     * 删除按钮
     */
    @BindView(R.id.shopping_cart_delete_btn)
    TextView shoppingCartDeleteBtn;
    /**
     * 管理的布局
     */
    @BindView(R.id.shopping_cart_manage_container)
    AutoLinearLayout shoppingCartManageContainer;

    @BindView(R.id.view_empty_state_btn)
    TextView viewEmptyStateBtn;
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

    /**
     * 购物车数据
     */
    private List<ShopCartsBean> data = new ArrayList<>();

    /**
     * Created in initRefresh before the first load starts, so the asynchronous load callback can
     * always call setData on it.
     */
    private ShoppingCartListAdapter adapter;


    /**
     * Checked-items price after two-decimal rounding, cached from the adapter by setTotalPrice.
     */
    private double totalPrice = 0;

    /**
     * Number of checked items, cached by setTotalCount; checkout is enabled only while it is above
     * zero.
     */
    private int totalCount = 0;

    @Override
    public int getContentLayoutId() {
        return R.layout.activity_shopping_cart;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_header;
    }

    @Override
    protected void initView() {
        this.setHeaderTitle("购物车");
        // The right header button toggles on its current label: the first label shows the manage
        // bar and hides the normal bar, and any other label restores the normal bar.
        titleNavigatorBar.setRightButton("管理", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (titleNavigatorBar.getRightText().equals("管理")) {
                    titleNavigatorBar.setRightText("完成");
                    shoppingCartManageContainer.setVisibility(View.VISIBLE);
                    shoppingCartNormalContainer.setVisibility(View.GONE);
                } else {
                    titleNavigatorBar.setRightText("管理");
                    shoppingCartManageContainer.setVisibility(View.GONE);
                    shoppingCartNormalContainer.setVisibility(View.VISIBLE);
                }
            }
        });
        // Registered here and unregistered in onDestroy so onAdapterItemCheckedMsg receives
        // adapter check messages only while the screen exists.
        EventBus.getDefault().register(this);
        initRefresh();
    }

    /**
     * 初始化刷新布局
     */
    private void initRefresh() {
        BGAStickinessRefreshViewHolder stickinessRefreshViewHolder = new BGAStickinessRefreshViewHolder(this, false);
        stickinessRefreshViewHolder.setStickinessColor(R.color.colorLoginChecked);
        stickinessRefreshViewHolder.setRotateImage(R.mipmap.bga_refresh_stickiness);

        shoppingCartMRefreshLayout.setRefreshViewHolder(stickinessRefreshViewHolder);
        shoppingCartMRefreshLayout.setDelegate(this);

        shoppingCartListRv.setLayoutManager(new LinearLayoutManager(this));
        // The adapter must exist before initTestData runs below, because the load callback calls
        // adapter.setData.
        adapter = new ShoppingCartListAdapter(shoppingCartListRv);

        initTestData();

        //取消change动画
        ((SimpleItemAnimator) shoppingCartListRv.getItemAnimator())
                .setSupportsChangeAnimations(false);

        // Listeners attach after the adapter, and the totals are computed once from the
        // still-empty adapter so the price shows 0.0 and checkout starts disabled.
        shoppingCartListRv.setFocusableInTouchMode(true);
        shoppingCartListRv.setHasFixedSize(true);
        shoppingCartListRv.setAdapter(adapter);
        shoppingCartSelectAllCb.setOnClickListener(this);
        shoppingCartDeleteBtn.setOnClickListener(this);
        shoppingCartSelectAllCb.setOnCheckedChangeListener(this);
        shoppingCartCommitBtn.setOnClickListener(this);
        shoppingCartMoveToFavoritesBtn.setOnClickListener(this);
        viewEmptyStateBtn.setOnClickListener(this);
        setTotalPrice();
        setTotalCount();
    }


    @Override
    protected void onResume() {
        super.onResume();
        // Reloads each time the screen returns to the foreground, so the list and totals follow
        // the server cart rather than the last local copy.
        initTestData();
    }


    /**
     * 从服务器加载购物车数据
     */
    private void initTestData() {
        showLoading();
        // Runs asynchronously. Status 1 replaces the local list; any other status shows the error
        // layout while keeping the old items; a failed request shows the network-error layout.
        HttpPost.doGetWithTokenCache(this, U.URL_CARTS, new JsonCallback<BaseResponse<List<ShopCartsBean>>>() {
            @Override
            public void onSuccess(Response<BaseResponse<List<ShopCartsBean>>> response) {
                if (response.body().status == 1) {
                    // Cleared before refilling so a reload never appends duplicates of items
                    // already shown.
                    data.clear();
                    if (isSize(response.body().data)) {
                        data.addAll(response.body().data);
                        adapter.setData(data);
                        viewErrorLayout.setVisibility(View.GONE);
                        viewHttpStateError.setVisibility(View.GONE);
                        viewEmptyStateLayout.setVisibility(View.GONE);
                    } else {
                        // The cleared list is still passed to the adapter so old rows vanish, and
                        // the stored cart count is reset to 0.
                        adapter.setData(data);
                        SPUtils.putInt("DATA_SHOPPING_CART_COUNT",0);
                        viewErrorLayout.setVisibility(View.GONE);
                        viewHttpStateError.setVisibility(View.GONE);
                        viewEmptyStateLayout.setVisibility(View.VISIBLE);
                    }
                    // Totals are recomputed from the adapter after every successful load, because
                    // the new items replace any earlier check state.
                    setTotalPrice();
                    setTotalCount();
                } else {
                    viewHttpStateError.setVisibility(View.GONE);
                    viewEmptyStateLayout.setVisibility(View.GONE);
                    viewErrorLayout.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onError(Response<BaseResponse<List<ShopCartsBean>>> response) {
                super.onError(response);
                viewEmptyStateLayout.setVisibility(View.GONE);
                viewErrorLayout.setVisibility(View.GONE);
                viewHttpStateError.setVisibility(View.VISIBLE);
            }

            @Override
            public void onFinish() {
                super.onFinish();
                // Runs after success or error, so the loading indicator and the pull-to-refresh
                // animation are always stopped.
                hideLoading();
                shoppingCartMRefreshLayout.endRefreshing();
            }
        });
    }

    @Override
    public void onBGARefreshLayoutBeginRefreshing(BGARefreshLayout refreshLayout) {
        initTestData();
    }

    @Override
    public boolean onBGARefreshLayoutBeginLoadingMore(BGARefreshLayout refreshLayout) {
        // Returning false turns off load-more; the whole cart arrives in one request.
        return false;
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    /**
     * 选中
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onAdapterItemCheckedMsg(ShoppingCartAdapterItemCheckedMsg msg) {
        if (msg != null) {
            // Position -1 marks a select-all sync message, which only updates the checkbox; any
            // other position changes that item's check state in the adapter.
            if (msg.getPosition() == -1) {
                // setChecked does not fire the click listener, so this cannot loop back into
                // adapter.selectAllItem.
                shoppingCartSelectAllCb.setChecked(msg.isSelectAll());
            } else {
                adapter.changeCheckStatus(msg.getPosition(),
                        msg.isSelectAll());
            }
            setTotalPrice();
            setTotalCount();
        }
    }

    /**
     * ids is a single string sent as the oscIds parameter. Only on status 1 is the cart reloaded
     * and the stored count refetched; otherwise the list stays as it was.
     */
    private void deleteCarts(String ids) {
        showLoading();
        HttpPost.doDeleteWithToken(this, U.URL_CART, new MapHelper().params(
                "oscIds", ids).build(), new JsonCallback<BaseResponse<String>>() {

            @Override
            public void onSuccess(Response<BaseResponse<String>> response) {
                if (response.body().status == 1) {
                    initTestData();
                    initShoppingCartCount();
                }
            }

            @Override
            public void onFinish() {
                super.onFinish();
                hideLoading();
            }
        });
    }

    private void setTotalPrice() {
        this.totalPrice = adapter.getTotalPrice();
        // Rounds to two decimals: 19.996 becomes 1999.6, then rounds to 2000 and divides back to
        // 20.0, shown as "20.0" because a double is concatenated into the text.
        this.totalPrice = Math.round(this.totalPrice * 100) / 100.0;
        this.shoppingCartPriceSumTv.setText("" + this.totalPrice);
    }

    private void setTotalCount() {
        this.totalCount = adapter.getTotalCheckedCount();
        // Checkout is disabled at zero so an empty selection never opens the order screen.
        this.shoppingCartCommitBtn.setEnabled(this.totalCount > 0);
        this.shoppingCartCommitBtn.setText("结算(" + this.totalCount + ")");
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.shopping_cart_select_all_cb:
                // Handled on click rather than on checked-change, so isChecked already holds the
                // new state and programmatic setChecked calls do not trigger a select-all.
                adapter.selectAllItem(shoppingCartSelectAllCb.isChecked());
                break;
            case R.id.shopping_cart_delete_btn:
                // Delete and move-to-favourites return early when no item is checked, so no dialog
                // or request is made for an empty selection.
                if (TextUtil.isEmpty(adapter.getTotalIds())) {
                    return;
                }
                deleteCart(adapter.getTotalIds());
                break;
            case R.id.shopping_cart_move_to_favorites_btn:
                if (TextUtil.isEmpty(adapter.getTotalIds())) {
                    return;
                }
                collectGoods(adapter.getTotalGoodsData(), adapter.getTotalIds());
                break;
            case R.id.shopping_cart_commit_btn:
                commitGoods();
                break;

            case R.id.view_empty_state_btn:
                // The empty-state button starts a pull-to-refresh, which calls
                // onBGARefreshLayoutBeginRefreshing and reloads the cart.
                shoppingCartMRefreshLayout.beginRefreshing();
                break;
        }
    }

    /**
     * 提交
     */
    private void commitGoods() {
        MallConfirmOrderActivity.start(this, adapter.getTotalSelectedGoods());
    }


    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {

    }


    /**
     * ids is the goods payload for the favourites request, and ocIds holds the cart entries to
     * remove afterward; nothing is sent unless the user confirms.
     */
    private void collectGoods(final List<Map<String, String>> ids, final String ocIds) {
        new AlertDialog(this).builder().setTitle("移入收藏夹")
                .setMsg("商品移入收藏夹后将在购物车里不可见，是否移入收藏夹？").setPositiveButton("确定", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                doCollectGoods(ids, ocIds);
            }
        }).setNegativeButton("取消", new View.OnClickListener() {
            @Override
            public void onClick(View v) {

            }
        }).show();
    }

    private void doCollectGoods(List<Map<String, String>> ids, final String ocIds) {
        showLoading();
        // The favourites request comes first. Cart entries are deleted only after it returns
        // status 1, so a failed move leaves the cart unchanged.
        HttpPost.doPostWithToken(this, U.URL_CollectGoodsList, ids, new JsonCallback<BaseResponse<String>>() {
            @Override
            public void onSuccess(Response<BaseResponse<String>> response) {
                if (response.body().status == 1) {
                    ToastUtil.showToastSuccess("收藏成功");
                    deleteCarts(ocIds);
                }
            }

            @Override
            public void onFinish() {
                super.onFinish();
                hideLoading();
            }
        });
    }


    @Override
    public void onAmountChanged() {
        // Only the price is recomputed here; the checked count does not change when an amount
        // changes.
        setTotalPrice();
    }

    @Override
    public void onItemClickDelete(int position) {
        deleteCart(position);
    }

    /**
     * The int is turned into a string and goes through the same confirm-then-deleteCarts path as
     * the string overload.
     */
    private void deleteCart(final int id) {
        new AlertDialog(this).builder().setTitle("删除")
                .setMsg("真的要删除吗？").setPositiveButton("确定", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                deleteCarts("" + id);
            }
        }).setNegativeButton("取消", new View.OnClickListener() {
            @Override
            public void onClick(View v) {

            }
        }).show();
    }

    private void deleteCart(final String ids) {
        new AlertDialog(this).builder().setTitle("删除")
                .setMsg("真的要删除吗？").setPositiveButton("确定", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                deleteCarts(ids);
            }
        }).setNegativeButton("取消", new View.OnClickListener() {
            @Override
            public void onClick(View v) {

            }
        }).show();
    }

    /**
     * 获取购物车数量
     */
    private void initShoppingCartCount() {
        // Stays an empty string when the user info has no customer, and is still sent as
        // customerId.
        String customer = "";
        if (App.getInstance().getUserInfo().getCustomer() != null)
            customer = Integer.toString(App.getInstance().getUserInfo().getCustomer().getUserInfo().getCustomerId());
        // On status 1 with non-null data, the count is written under the same key that
        // initTestData resets to 0 when the cart comes back empty.
        HttpPost.doGetWithTokenCache(this, U.URL_GET_ORDER_SHOPPING_COUNT, new MapHelper().params("customerId", customer).build(), new JsonCallback<BaseResponse<Integer>>() {
            @Override
            public void onSuccess(Response<BaseResponse<Integer>> response) {
                if (response.body().status == 1) {
                    if (response.body().data != null) {
                        SPUtils.putInt("DATA_SHOPPING_CART_COUNT", response.body().data);
                    }
                }
            }
        });
    }

}
