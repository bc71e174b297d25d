/*
 * Shows combined search results for the keyword in the fragment arguments as one list with three
 * sections. initBGARefresh sets up a pull-to-refresh layout and a multi-type adapter, then starts
 * the first request; each later pull calls doGetNet again. A successful response rebuilds the
 * shared items list in this order: header, goods, header, institutions, header, doctors. It then
 * hands the list to the adapter, while onFinish stops the loading indicator and the refresh
 * animation.
 */
package com.valvira.yimei.ui.mall;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import butterknife.BindView;

import cn.bingoogolapple.refreshlayout.BGARefreshLayout;
import cn.bingoogolapple.refreshlayout.BGAStickinessRefreshViewHolder;

import com.valvira.yimei.R;
import com.valvira.yimei.base.BaseFragment;
import com.valvira.yimei.base.BaseResponse;
import com.valvira.yimei.http.HttpPost;
import com.valvira.yimei.http.MapHelper;
import com.valvira.yimei.http.U;
import com.valvira.yimei.http.callback.JsonCallback;
import com.valvira.yimei.libs.multitype.CommonAdapter;
import com.valvira.yimei.ui.mall.bean.SearchMultipleListBean;
import com.valvira.yimei.ui.mall.bean.SearchTitleItem;
import com.lzy.okgo.model.Response;

import me.drakeet.multitype.Items;

public class SearchMultipleListFragment extends BaseFragment implements BGARefreshLayout.BGARefreshLayoutDelegate {

    @BindView(R.id.search_multiple_recyclerView)
    RecyclerView searchMultipleRecyclerView;
    @BindView(R.id.search_multiple_refreshLayout)
    BGARefreshLayout searchMultipleRefreshLayout;

    /**
     * Reused for every response: it is cleared and refilled in place, then passed to the adapter
     * again.
     */
    private Items items = new Items();
    private CommonAdapter mAdapter;

    @Override
    protected int getLayoutId() {
        return R.layout.layout_search_multiple_list;
    }

    @Override
    protected void initView() {

    }

    @Override
    public void initBGARefresh() {
        super.initBGARefresh();

        searchMultipleRefreshLayout.setDelegate(this);
        BGAStickinessRefreshViewHolder stickinessRefreshViewHolder = new BGAStickinessRefreshViewHolder(mActivity, false);
        stickinessRefreshViewHolder.setStickinessColor(R.color.colorAccent);
        stickinessRefreshViewHolder.setRotateImage(R.mipmap.bga_refresh_stickiness);
        searchMultipleRefreshLayout.setRefreshViewHolder(stickinessRefreshViewHolder);


        searchMultipleRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        mAdapter = new CommonAdapter();
        // Each registration ties a bean class to its binder, so the adapter picks a row layout by
        // the runtime class of each entry. The header binder gets the parent fragment, so header
        // taps only act when that parent is a SearchDetailFragment.
        mAdapter.register(SearchTitleItem.class, new SearchTitleBinder(getParentFragment()));
        mAdapter.register(SearchMultipleListBean.GoodsBean.class, new SearchGoodsBinder(mActivity));
        mAdapter.register(SearchMultipleListBean.InstitutionBean.class, new SearchInstitutionBinder(mActivity));
        mAdapter.register(SearchMultipleListBean.DoctorBean.class, new SearchDoctorBinder(mActivity));

        searchMultipleRecyclerView.setAdapter(mAdapter);

        // The first load starts only after the adapter is attached, so the results have a list to
        // land in.
        doGetNet();

    }

    public void doGetNet() {
        // The keyword falls back to an empty string when the arguments lack it.
        HttpPost.doGetWithoutTokenCache(getActivity(), U.URL_SEARCH_ALL,
                new MapHelper().params("wd", getArguments().getString("keyWord", "")).build(),
                new JsonCallback<BaseResponse<SearchMultipleListBean>>() {

            @Override
            public void onSuccess(Response<BaseResponse<SearchMultipleListBean>> response) {
                // Any status other than 1 leaves the current list untouched.
                if (response.body().status != 1) return;

                // Clearing first makes a refresh replace the previous results instead of appending
                // to them.
                items.clear();

                SearchMultipleListBean body = response.body().data;

                items.add(new SearchTitleItem("商城", 1));
                items.addAll(body.getGoods());
                items.add(new SearchTitleItem("机构", 3));
                items.addAll(body.getInstitution());
                items.add(new SearchTitleItem("医师", 4));
                items.addAll(body.getDoctor());

                onDataUpdated(items);


            }

            // onFinish, not onSuccess, ends the refresh. The spinner therefore also stops when the
            // status check returns early.
            @Override
            public void onFinish() {
                super.onFinish();
                hideLoading();
                searchMultipleRefreshLayout.endRefreshing();


            }

        });
    }

    private void onDataUpdated(Items items) {

        mAdapter.setItems(items);
        // A full data-set change is signalled because the whole list was rebuilt.
        mAdapter.notifyDataSetChanged();

    }

    @Override
    public void onBGARefreshLayoutBeginRefreshing(BGARefreshLayout refreshLayout) {
        // Pull-to-refresh re-runs the same request. The loading view shown here is hidden again in
        // onFinish.
        showLoading();
        doGetNet();

    }

    @Override
    public boolean onBGARefreshLayoutBeginLoadingMore(BGARefreshLayout refreshLayout) {
        // Returning false tells the layout that no load-more started, so only pull-to-refresh
        // reloads the list.
        return false;
    }
}
