/*
 * Shows either the user's collected goods or their browsing footprints as a paged list, chosen by
 * a boolean intent extra. The list supports pull-to-refresh, load-more, tap to open the goods
 * detail and long press to delete. initView picks the header title and the endpoint from that
 * flag, then initUpHTTP fetches pages of 20. pageNo, mLoadingMore and arrayData are shared between
 * the refresh, load-more and response callbacks. Delete sends the id that matches the mode to the
 * same endpoint. The row is removed from the adapter only when the server reports success.
 */
package com.valvira.yimei.ui.me;

import android.content.Intent;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import cn.bingoogolapple.baseadapter.BGAOnRVItemClickListener;
import cn.bingoogolapple.baseadapter.BGAOnRVItemLongClickListener;
import cn.bingoogolapple.refreshlayout.BGARefreshLayout;
import cn.bingoogolapple.refreshlayout.BGAStickinessRefreshViewHolder;

import com.valvira.yimei.R;
import com.valvira.yimei.base.BaseHeaderActivity;
import com.valvira.yimei.base.BaseListResponse;
import com.valvira.yimei.base.BaseResponse;
import com.valvira.yimei.http.HttpPost;
import com.valvira.yimei.http.MapHelper;
import com.valvira.yimei.http.U;
import com.valvira.yimei.http.callback.JsonCallback;
import com.valvira.yimei.ui.mall.MallDetailActivity;
import com.valvira.yimei.ui.me.adapter.CollectionAdapter;
import com.valvira.yimei.ui.me.bean.CollectionBean;
import com.valvira.yimei.utils.ToastUtil;
import com.valvira.yimei.view.widget.AlertDialog;
import com.lzy.okgo.model.Response;

import java.util.ArrayList;
import java.util.List;

public class CollectionActivity extends BaseHeaderActivity implements BGAOnRVItemClickListener, BGARefreshLayout.BGARefreshLayoutDelegate, BGAOnRVItemLongClickListener {
    @BindView(R.id.mRecyclerView)
    RecyclerView mRecyclerView;
    @BindView(R.id.mRefreshLayout)
    BGARefreshLayout mRefreshLayout;
    @BindView(R.id.view_empty_layout)
    LinearLayout viewEmptyLayout;
    @BindView(R.id.view_empty_state_btn)
    TextView viewEmptyStateBtn;


    private CollectionAdapter adapter;
    /**
     * Page of the current request. It starts at 1, is reset to 1 by refresh, goes up by one on
     * load-more, and steps back when a later page fails.
     */
    int pageNo = 1;
    BaseListResponse<CollectionBean> baseItemData;
    /**
     * Rows gathered across pages. The adapter is handed this list, and item clicks and deletes
     * index into it by position.
     */
    List<CollectionBean> arrayData;
    /**
     * Set from the last non-empty response. Load-more asks for another page only while it is true,
     * and it stays false until such a page arrives.
     */
    boolean mLoadingMore;


    // 用做区分 TRUE 收藏  FALSE   足迹
    boolean type;
    /**
     * Endpoint for both listing and deleting, set once in initView from type.
     */
    String mUrl;

    @Override
    public int getContentLayoutId() {
        return R.layout.activity_collection;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_header;
    }

    @Override
    protected void initView() {
        // Hidden until a response, or a request that ends with nothing loaded, shows the list is
        // empty.
        viewEmptyLayout.setVisibility(View.GONE);
        // type has to be read before anything below, since it picks the title, the endpoint and
        // the adapter's mode.
        getOnIntent();
        if (type) {
            setHeaderTitle("收藏");
            mUrl = U.URL_CollectGoods;
        } else {
            setHeaderTitle("足迹");
            mUrl = U.URL_FootGoods;
        }

        BGAStickinessRefreshViewHolder stickinessRefreshViewHolder = new BGAStickinessRefreshViewHolder(this, true);
        //设置 刷新黏性颜色和旋转图标
        stickinessRefreshViewHolder.setStickinessColor(R.color.colorAccent);
        stickinessRefreshViewHolder.setRotateImage(R.mipmap.bga_refresh_stickiness);
        //设置 刷新下拉样式
        mRefreshLayout.setRefreshViewHolder(stickinessRefreshViewHolder);
        // This activity receives the refresh and load-more callbacks that drive paging.
        mRefreshLayout.setDelegate(this);

        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        //提供默认的 item 的分割线 DividerItemDecoration
        DividerItemDecoration dividerItemDecoration = new DividerItemDecoration(this, DividerItemDecoration.VERTICAL);
        dividerItemDecoration.setDrawable(ContextCompat.getDrawable(this, R.drawable.recommend_item_divider));
        mRecyclerView.addItemDecoration(dividerItemDecoration);
        adapter = new CollectionAdapter(mRecyclerView, type);
        adapter.setOnRVItemClickListener(this);
        adapter.setOnRVItemLongClickListener(this);
        mRecyclerView.setAdapter(adapter);
        viewEmptyStateBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Starts a refresh on the layout, which comes back through
                // onBGARefreshLayoutBeginRefreshing and reloads from page 1.
                mRefreshLayout.beginRefreshing();
            }
        });

        // Created before the first request, so the response handlers find a list to clear or
        // append to.
        arrayData = new ArrayList<>();

        initUpHTTP();
    }

    @Override
    public void onRVItemClick(ViewGroup parent, View itemView, int position) {
        // position indexes arrayData, which has to line up with the adapter's rows for the right
        // goods to open.
        MallDetailActivity.start(this, arrayData.get(position).getGoodsId(), arrayData.get(position).getShowCustomerId());
    }

    @Override
    public boolean onRVItemLongClick(ViewGroup parent, View itemView, final int position) {
        // The message names the current mode. Only the confirm button sends a delete; cancel just
        // closes the dialog.
        new AlertDialog(this).builder().setTitle("温馨提示").setMsg("点击确认您将删除该条" + (type ? "收藏" : "足迹"))
                .setPositiveButton("确认", new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        initDeleteHTTP(position);
                    }
                }).setNegativeButton("取消", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        }).show();
        // Returning true marks the long press as handled.
        return true;
    }

    @Override
    public void onBGARefreshLayoutBeginRefreshing(BGARefreshLayout refreshLayout) {
        // Refresh restarts from page 1, so the response replaces arrayData instead of appending to
        // it.
        pageNo = 1;
        initUpHTTP();
    }

    @Override
    public boolean onBGARefreshLayoutBeginLoadingMore(BGARefreshLayout refreshLayout) {
        // Once the last page is reached, mLoadingMore is false. No request is sent, and returning
        // false tells the layout there is nothing more to load.
        if (mLoadingMore) {
            pageNo++;
            initUpHTTP();
        }
        return mLoadingMore;
    }

    /**
     * 查询收藏 以及足迹
     */
    public void initUpHTTP() {
        showLoading();
        // Each request asks for 20 rows, so pageNo 3 asks for rows 41 to 60.
        HttpPost.doGetWithToken(this, mUrl, new MapHelper()
                .params("pageNo", pageNo + "")
                .param("pageSize", "20")
                .build(), new JsonCallback<BaseListResponse<CollectionBean>>() {
            @Override
            public void onSuccess(Response<BaseListResponse<CollectionBean>> response) {
                // A status other than 1 shows the message and closes the screen, even when it
                // comes from a later page.
                if (response.body().status == 1) {
                    baseItemData = response.body();
                    // An empty later page leaves arrayData and mLoadingMore as they were. An empty
                    // page 1 clears the list and shows the empty view.
                    if (baseItemData != null && baseItemData.data.getList().size() != 0) {
                        viewEmptyLayout.setVisibility(View.GONE);
                        // The server's isLastPage decides whether further load-more requests are
                        // made.
                        mLoadingMore = !baseItemData.data.isLastPage();
                        // Page 1 replaces the list and later pages append. After two full pages,
                        // arrayData holds 40 rows.
                        if (pageNo == 1) {
                            arrayData.clear();
                        }
                        arrayData.addAll(baseItemData.data.getList());
                        adapter.setData(arrayData);
                    } else if (pageNo == 1) {
                        arrayData.clear();
                        adapter.setData(arrayData);
                        viewEmptyLayout.setVisibility(View.VISIBLE);
                    }
                } else {
                    ToastUtil.showToastError(response.body().getMsg());
                    toFinish();
                }
            }

            @Override
            public void onError(Response<BaseListResponse<CollectionBean>> response) {
                super.onError(response);
                // A failed later page is asked for again by the next load-more.
                if (pageNo > 1) {
                    pageNo--;
                }
            }

            @Override
            public void onFinish() {
                super.onFinish();
                // Both indicators are ended whichever one started this request, and whether it
                // succeeded or failed.
                mRefreshLayout.endRefreshing();
                mRefreshLayout.endLoadingMore();
                hideLoading();
                // Also runs after a failed request, so an error with nothing loaded still shows
                // the empty view.
                if (adapter.getData() == null || adapter.getData().size() == 0) {
                    viewEmptyLayout.setVisibility(View.VISIBLE);
                }

            }
        });
    }

    /**
     * 删除指定位置的收藏或足迹
     *
     * @param position 列表中的位置
     */
    public void initDeleteHTTP(final int position) {
        showLoading();
        HttpPost.doDeleteWithToken(this, mUrl, new MapHelper()
                .params(type ? "cgId" : "fgId", type ? arrayData.get(position).getCgId() + "" : arrayData.get(position).getFgId() + "")
                .build(), new JsonCallback<BaseResponse>() {
            @Override
            public void onSuccess(Response<BaseResponse> response) {
                if (response.body().status == 1) {
                    // The row leaves the list only after the server confirms. On failure it stays,
                    // and the server message is shown as an error.
                    adapter.removeItem(position);
                    ToastUtil.showToastSuccess(response.body().getMsg());
                } else {
                    ToastUtil.showToastError(response.body().getMsg());
                }
            }

            @Override
            public void onFinish() {
                super.onFinish();
                // Runs whatever the outcome, so the loading indicator never stays up after a
                // delete.
                hideLoading();
            }
        });
    }


    private void getOnIntent() {
        Intent getIntent = getIntent();
        if (getIntent != null) {
            // Without the extra, type stays false and the screen shows footprints.
            type = getIntent.getBooleanExtra("CollectionActivity", false);
        }
    }

    /**
     * true opens collections and false opens footprints. The flag is stored under the key that
     * getOnIntent reads.
     */
    public static void start(AppCompatActivity activity, boolean type) {
        Intent mCollection = new Intent(activity, CollectionActivity.class);
        mCollection.putExtra("CollectionActivity", type);
        activity.startActivity(mCollection);
        activity.overridePendingTransition(R.anim.move_right_in_activity, R.anim.move_left_out_activity);
    }
}
