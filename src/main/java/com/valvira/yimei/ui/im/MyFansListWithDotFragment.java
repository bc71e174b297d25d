/*
 * Loads the logged-in user's fans from the server and shows them in a pull-to-refresh
 * RecyclerView, with an empty-state panel when there are none. The list `item` is shared: the
 * adapter displays it, and the network callback clears or extends it and then hands it back to the
 * adapter. `pageNo` decides whether a response replaces the list and whether the loading dialog is
 * shown. A pull-down or the empty-state button resets `pageNo` to 1 and sends the same request
 * again, and tapping a row opens that fan's personal page.
 */
package com.valvira.yimei.ui.im;

import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import cn.bingoogolapple.baseadapter.BGAOnRVItemClickListener;
import cn.bingoogolapple.refreshlayout.BGARefreshLayout;
import cn.bingoogolapple.refreshlayout.BGAStickinessRefreshViewHolder;

import com.valvira.yimei.R;
import com.valvira.yimei.app.App;
import com.valvira.yimei.base.BaseFragment;
import com.valvira.yimei.base.BaseListResponse;
import com.valvira.yimei.http.HttpPost;
import com.valvira.yimei.http.MapHelper;
import com.valvira.yimei.http.U;
import com.valvira.yimei.http.callback.JsonCallback;
import com.valvira.yimei.ui.me.PersonalInterfaceActivity;
import com.valvira.yimei.ui.me.adapter.FanWithDotListAdapter;
import com.valvira.yimei.ui.me.bean.FollowFanBean;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.base.Request;

import java.util.ArrayList;
import java.util.List;

/**
 * @function 我的粉丝列表(含未读消息提示点的)
 */
public class MyFansListWithDotFragment extends BaseFragment implements BGARefreshLayout.BGARefreshLayoutDelegate {
    @BindView(R.id.follow_fan_rv)
    RecyclerView followFanRv;
    @BindView(R.id.follow_list_mRefreshLayout)
    BGARefreshLayout followListMRefreshLayout;
    @BindView(R.id.view_empty_layout)
    LinearLayout viewEmptyLayout;
    @BindView(R.id.view_empty_state_btn)
    TextView viewEmptyStateBtn;

    /**
     * Row adapter built in initBGARefresh; the request callback relies on it being set before any
     * response arrives.
     */
    private FanWithDotListAdapter adapter;
    /**
     * Page requested next; 1 means a response replaces the list and toggles the empty view, while
     * any other value appends.
     */
    private int pageNo = 1;
    private int pageSize = 20;

    //数据源对象
    private List<FollowFanBean> item = new ArrayList<>();

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_follow_fan_list;
    }

    @Override
    protected void initView() {
        initDoGet();
    }

    @Override
    public void initBGARefresh() {
        super.initBGARefresh();
        followFanRv.setLayoutManager(new LinearLayoutManager(getContext()));//这里用线性显示 类似于listview
        // The adapter gets the same list object that the callback later clears and fills, so each
        // setData call re-shows the current contents.
        adapter = new FanWithDotListAdapter(followFanRv);
        adapter.setData(item);
        followFanRv.setAdapter(adapter);

        BGAStickinessRefreshViewHolder refreshViewHolder = new BGAStickinessRefreshViewHolder(mActivity, false);
        refreshViewHolder.setStickinessColor(R.color.colorLoginChecked);
        refreshViewHolder.setRotateImage(R.mipmap.bga_refresh_stickiness);
        followListMRefreshLayout.setRefreshViewHolder(refreshViewHolder);
        // This fragment becomes the refresh delegate, so pull-down and load-more gestures arrive
        // in the two callbacks at the end of the class.
        followListMRefreshLayout.setDelegate(this);
        adapter.setOnRVItemClickListener(new BGAOnRVItemClickListener() {
            @Override
            public void onRVItemClick(ViewGroup parent, View itemView, int position) {
                // The position indexes straight into `item`, which matches what the adapter shows
                // because both use that one list; the numeric customer id is passed on as a
                // string.
                PersonalInterfaceActivity.start((AppCompatActivity) getActivity(),item.get(position).getCustomerId()+"");
            }
        });
        viewEmptyStateBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Starts the layout's refresh state, which reaches this fragment as the delegate
                // and reloads page 1.
                followListMRefreshLayout.beginRefreshing();
            }
        });
    }

    /**
     * @function 调用获取粉丝列表接口
     */
    private void initDoGet() {
        // GET for the fan list with pageNo, pageSize 20, isOrder 1 and the current user's customer
        // id, so the user-info chain on App must already be filled in.
        HttpPost.doGetWithTokenCache(getContext(), U.URL_GET_FANS, new MapHelper()
                .params("pageNo", Integer.toString(pageNo))
                .param("pageSize", Integer.toString(pageSize))
                .param("isOrder", Integer.toString(1))
                .param("customerId", Integer.toString(App.getInstance().getUserInfo().getCustomer().getUserInfo().getCustomerId()))
                .build(), new JsonCallback<BaseListResponse<FollowFanBean>>() {
            @Override
            public void onSuccess(Response<BaseListResponse<FollowFanBean>> response) {
                // Only status 1 changes the list; for any other status the list stays as it was
                // and only onFinish runs.
                if (response.body().status == 1) {
                    BaseListResponse<FollowFanBean> follow = response.body();
                    follow.data.getPageNum();
                    // For the first page the old rows are dropped. For example, a null or
                    // zero-length list leaves `item` empty and shows the empty panel, while three
                    // fans hide the panel and show three rows.
                    if (pageNo == 1) {
                        item.clear();
                        if (follow.data.getList() == null || follow.data.getList().size() == 0) {
                            viewEmptyLayout.setVisibility(View.VISIBLE);
                        } else {
                            viewEmptyLayout.setVisibility(View.GONE);
                        }
                    }
                    // A null page list adds nothing instead of failing in addAll.
                    if (follow.data.getList() != null) {
                        item.addAll(follow.data.getList());
                    }
                    adapter.setData(item);
                }
            }

            @Override
            public void onStart(Request<BaseListResponse<FollowFanBean>, ? extends Request> request) {
                super.onStart(request);
                // The loading dialog appears only for page-1 requests, while hideLoading in
                // onFinish runs for every request.
                if (pageNo == 1) {
                    showLoading();
                }
            }

            @Override
            public void onFinish() {
                super.onFinish();
                // onFinish runs after success and after failure, so the dialog and the refresh
                // header are both cleared either way.
                hideLoading();
                followListMRefreshLayout.endRefreshing();
            }
        });
    }

    @Override
    public void onBGARefreshLayoutBeginRefreshing(BGARefreshLayout refreshLayout) {
        // A refresh always restarts from page 1, so the response replaces the list rather than
        // appending to it.
        pageNo = 1;
        initDoGet();
    }

    @Override
    public boolean onBGARefreshLayoutBeginLoadingMore(BGARefreshLayout refreshLayout) {
        // Returning false declines load-more, so the layout starts no second-page fetch.
        return false;
    }


}
