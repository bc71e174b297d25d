/*
 * Base for paged list screens that fetch rows over HTTP, convert them to T and show them in a
 * RecyclerView with pull-down refresh and load-more. Subclasses supply the URL, the item layout,
 * the target list type and the request parameters, and fill each row through itemCover. The view
 * setup runs once, either from initView when lazy loading is on or from initBGARefresh otherwise.
 * After that every fetch goes through doGetNetData. Refresh, filter changes and load-more all
 * adjust the shared pageNo and params before calling it, and the callback either replaces the rows
 * when pageNo is 1 or appends to them.
 */
package com.valvira.yimei.ui.base;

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

import com.google.gson.Gson;
import com.valvira.yimei.R;
import com.valvira.yimei.base.BaseFragment;
import com.valvira.yimei.base.BaseListResponse;
import com.valvira.yimei.http.HttpPost;
import com.valvira.yimei.http.callback.JsonCallback;
import com.valvira.yimei.ui.AdapterCoverHelper;
import com.valvira.yimei.ui.mall.callback.DataEmptyResultCallback;
import com.valvira.yimei.ui.mall.callback.FilterItemClickCallback;
import com.valvira.yimei.ui.mall.callback.GetDataResultCallback;
import com.valvira.yimei.utils.LogUtils;
import com.valvira.yimei.utils.ToastUtil;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.base.Request;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * @description: 所有项目列表详情类Fragment的基类
 */
public abstract class BaseProjectListFragment<T> extends BaseFragment implements BGARefreshLayout.BGARefreshLayoutDelegate, AdapterCoverHelper<T>, BGAOnRVItemClickListener {

    /**
     * Page size, sent as pageSize on every request.
     */
    private int size = 20;
    @BindView(R.id.fragment_project_list_rv)
    RecyclerView fragmentProjectListRv;
    @BindView(R.id.fragment_project_list_rv_refresh_layout)
    BGARefreshLayout fragmentProjectListRvRefreshLayout;
    @BindView(R.id.view_empty_layout)
    LinearLayout viewEmptyLayout;
    @BindView(R.id.view_empty_state_btn)
    TextView viewEmptyStateBtn;
    /**
     * Page to request next, starting at 1; refresh and filter changes reset it to 1, load-more
     * raises it, and a failed request lowers it again.
     */
    private int pageNo = 1;
    private BaseProjectListAdapter adapter;
    /**
     * While true, each request first calls setRequestParams. A successful response or a map filter
     * call sets it to false, and from then on params keeps whatever was put into it earlier.
     */
    private boolean isFirstDoNet = true;
    private List<T> data = new ArrayList<>();
    /**
     * Query parameters shared by every request; pageNo and pageSize are overwritten on each call,
     * and all other keys persist.
     */
    private Map<String, String> params = new HashMap<>();
    private boolean needRefresh = true;
    /**
     * Taken from the last successful response and checked by load-more; the refresh mode sets it
     * first, and the no-refresh mode sets it to true so load-more is refused until a response says
     * otherwise.
     */
    private boolean isLastPage = false;

    /**
     * Values that getRefreshMode may return to choose the refresh and load-more behaviour in
     * initViewAndData.
     */
    public final int MODE_HAS_NO_REFRESH_ALL=-1;
    public final int MODE_HAS_REFRESH_ONLY = 0;
    public final int MODE_HAS_LOAD_MORE_ONLY = 1;
    public final int MODE_HAS_REFRESH_ALL = 2;
    /**
     * Set by refreshData and told when a request finishes; it is kept for later requests too.
     */
    private ListFragmentRefreshListener refreshListener;

    @Override
    protected void initView() {
        // With lazy loading on, the list is built here, and onVisibleToUser fetches again each
        // time the fragment becomes visible.
        if (needLazyLoad()) initViewAndData();
    }

    @Override
    protected void onVisibleToUser() {
        super.onVisibleToUser();
        if (needLazyLoad()) doGetNetData();
    }

    /**
     * 获得数据List<>
     *
     * @return
     */
    public List<T> getData() {
        return data;
    }

    @Override
    public void initBGARefresh() {
        super.initBGARefresh();
        // Without lazy loading the list is built once the refresh layout is ready.
        if (!needLazyLoad()) initViewAndData();
    }

    /**
     * 初始化列表相关数据
     */
    private void initViewAndData() {
        fragmentProjectListRv.setLayoutManager(new LinearLayoutManager(getContext()));
        // The fragment itself is the cover helper, so the adapter calls back into itemCover for
        // each row.
        adapter = new BaseProjectListAdapter<T>(fragmentProjectListRv, getItemLayoutId(), this);
        // The adapter is given this fragment's own list, and later fetches add to it and pass it
        // in again.
        adapter.setData(data);
        if (getHeaderView() != null) {
            adapter.addHeaderView(getHeaderView());
        }
        fragmentProjectListRv.setAdapter(adapter);
        adapter.setOnRVItemClickListener(this);

        fragmentProjectListRvRefreshLayout.setDelegate(this);
        BGAStickinessRefreshViewHolder holder = new BGAStickinessRefreshViewHolder(mActivity, true);
        holder.setStickinessColor(R.color.colorLoginChecked);
        holder.setRotateImage(R.mipmap.bga_refresh_stickiness);
        fragmentProjectListRvRefreshLayout.setRefreshViewHolder(holder);
        // Example: MODE_HAS_LOAD_MORE_ONLY turns off pull-down but shows the loading-more view, so
        // only scrolling past the end fetches page 2, 3 and so on.
        switch (getRefreshMode()){
            case MODE_HAS_NO_REFRESH_ALL:
                fragmentProjectListRvRefreshLayout.setPullDownRefreshEnable(false);
                isLastPage=true;
                needRefresh = false;
                break;
            case MODE_HAS_REFRESH_ONLY:
                fragmentProjectListRvRefreshLayout.setPullDownRefreshEnable(true);
                isLastPage= false;
                needRefresh = true;
                break;
            case MODE_HAS_LOAD_MORE_ONLY:
                fragmentProjectListRvRefreshLayout.setPullDownRefreshEnable(false);
                fragmentProjectListRvRefreshLayout.setIsShowLoadingMoreView(true);
                isLastPage= false;
                needRefresh = false;
                break;
            case MODE_HAS_REFRESH_ALL:
                fragmentProjectListRvRefreshLayout.setPullDownRefreshEnable(true);
                isLastPage= false;
                needRefresh = true;
                fragmentProjectListRvRefreshLayout.setIsShowLoadingMoreView(true);
                break;
        }
        viewEmptyStateBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
            }
        });
        doGetNetData();
    }

    /**
     * 刷新界面数据，调用接口
     *
     * @param refreshMode
     */
    public void refreshData(ListFragmentRefreshListener refreshMode) {
        // The listener gets onRefreshFinished from the request's onFinish; pageNo is left as it
        // is, so this reloads the current page.
        refreshListener = refreshMode;
        doGetNetData();
    }

    /**
     * 设置参数
     *
     * @param key
     * @param value
     */
    public void setParam(String key, String value) {
        params.put(key, value);
    }

    /**
     * 设置筛选条件参数
     *
     * @param key
     * @param value
     */
    public void setFilter(String key, String value) {
        params.put(key, value);
        // A single changed filter starts again from page 1, so the response replaces the rows
        // instead of appending to them.
        pageNo = 1;
        doGetNetData();
    }

    /**
     * 筛选条件默认隐藏时调用
     * @param filterParams
     */
    public void setFilter(Map<String, String> filterParams) {
        for (Map.Entry<String, String> str : filterParams.entrySet()) {
            params.put(str.getKey(), str.getValue());
        }
        // The filter map is added to params, and setRequestParams is no longer called before the
        // next requests.
        isFirstDoNet = false;
        pageNo = 1;
        doGetNetData();
    }

    /**
     * 子类设置请求参数
     */
    public abstract void setRequestParams();

    /**
     * 网络请求，获得数据
     */
    private void doGetNetData() {
        // A null URL hands loading to customGetData, and no paging or adapter update happens here.
        if (getDataUrl() == null) {
            customGetData();
            return;
        }
        if (isFirstDoNet) {
            setRequestParams();
        }
        // These two keys are written last, so they win over any pageNo or pageSize set by a
        // subclass.
        setParam("pageNo", Integer.toString(pageNo));
        setParam("pageSize", Integer.toString(size));
        final Type type = getDataType();
        HttpPost.doGetWithTokenCache(getContext(), getDataUrl(), params, new JsonCallback<BaseListResponse<Object>>() {
            @Override
            public void onStart(Request<BaseListResponse<Object>, ? extends Request> request) {
                super.onStart(request);
                // The loading view is shown only for the first page, and load-more relies on the
                // refresh layout's own indicator.
                if (pageNo == 1) showLoading();
            }

            @Override
            public void onSuccess(Response<BaseListResponse<Object>> response) {
                isFirstDoNet = false;
                // Only status 1 changes the list; any other status leaves the rows as they are,
                // and onFinish still ends the refresh states.
                if (response.body().status == 1 ) {
                    isLastPage = response.body().data.isLastPage();
                    List<Object> responseData = response.body().data.getList();
                    // A null list returns before the empty-state handling and before the adapter
                    // is updated, though isLastPage has already been set.
                    if (responseData == null ) {
                        return;
                    }
                    if (pageNo == 1) {
                        data.clear();
                        // An empty first page hides the list, shows the empty view and reports 0
                        // to any activity or parent fragment that implements
                        // FilterItemClickCallback.
                        if (responseData.size() == 0) {
                            fragmentProjectListRvRefreshLayout.setVisibility(View.GONE);
                            if (getActivity() instanceof FilterItemClickCallback) {
                                ((FilterItemClickCallback) getActivity()).onFilterItemClicked(0);
                            }

                            if (getParentFragment() instanceof FilterItemClickCallback) {
                                ((FilterItemClickCallback) getParentFragment()).onFilterItemClicked(0);
                            }
                            onEmptyDataResult();
                            if (viewEmptyLayout != null) viewEmptyLayout.setVisibility(View.VISIBLE);
                        } else {
                            if (viewEmptyLayout != null) viewEmptyLayout.setVisibility(View.GONE);
                            fragmentProjectListRvRefreshLayout.setVisibility(View.VISIBLE);
                            onNotEmptyDataResult();
                        }
                    }
                    try {
                        Gson gson = new Gson();
                        // The rows arrive untyped, so they are written back to JSON and read again
                        // with getDataType, which must describe a List<T>. A conversion failure is
                        // only printed, and the rows already in data stay.
                        data.addAll(gson.<List<T>>fromJson(gson.toJson(responseData), type));
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    // Subclasses may change the list here before the adapter gets it.
                    afterGetData(data);
                    adapter.setData(data);
                }
            }

            @Override
            public void onError(Response<BaseListResponse<Object>> response) {
                super.onError(response);
                // Undoes the increment from load-more. Example: page 3 fails, pageNo goes back to
                // 2, and the next load-more asks for page 3 again. Page 1 is never lowered.
                if (pageNo > 1) pageNo--;
            }

            @Override
            public void onFinish() {
                super.onFinish();
                hideLoading();
                if (refreshListener != null) {
                    refreshListener.onRefreshFinished();
                }
                // Both states are ended whichever gesture started the request, and this runs after
                // success or error.
                fragmentProjectListRvRefreshLayout.endRefreshing();
                fragmentProjectListRvRefreshLayout.endLoadingMore();
            }
        });
    }

    public void onEmptyDataResult() {
        // The parent fragment is notified before the activity, and either one, both or neither may
        // receive the call.
        if (getParentFragment() instanceof DataEmptyResultCallback) ((DataEmptyResultCallback) getParentFragment()).onEmptyCallback();
        if (getActivity() instanceof DataEmptyResultCallback) ((DataEmptyResultCallback) getActivity()).onEmptyCallback();
    }

    public void onNotEmptyDataResult() {
        if (getParentFragment() instanceof GetDataResultCallback) ((GetDataResultCallback) getParentFragment()).onNotEmptyDataResult();
        if (getActivity() instanceof GetDataResultCallback) ((GetDataResultCallback)getActivity()).onNotEmptyDataResult();
    }

    public void afterGetData(List<T> data) {

    }

    public BaseProjectListAdapter getAdapter() {
        return adapter;
    }

    @Override
    public void onBGARefreshLayoutBeginRefreshing(BGARefreshLayout refreshLayout) {
        // Pull-down reloads from page 1, so the success handler clears the list before adding
        // rows.
        pageNo = 1;
        doGetNetData();
    }

    @Override
    public boolean onBGARefreshLayoutBeginLoadingMore(BGARefreshLayout refreshLayout) {
        LogUtils.i("okgo","isLastPage="+isLastPage);
      // On the last page, no request is made and a toast is shown instead.
      if(!isLastPage){
          pageNo++;
          doGetNetData();
      }else{
          ToastUtil.showToastError("暂无更多数据");
      }
        // The returned value tells the refresh layout whether loading-more has started; returning
        // false keeps it from showing the loading state.
        return !isLastPage;
    }

    @Override
    public void onRVItemClick(ViewGroup parent, View itemView, int position) {
        onItemClicked(parent, itemView, position);
    }

    public void onItemClicked(ViewGroup parent, View itemView, int position) {
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_base_project_list;
    }

    public abstract String getDataUrl();

    public abstract int getItemLayoutId();

    public abstract Type getDataType();

    public boolean needLazyLoad() {
        return false;
    }

    /**
     * 判断参数是否存在
     *
     * @param key EXTRA
     * @return 存在为true，否则为false
     */
    public boolean hasData(String key) {
        // True only when arguments exist and contain the key.
        return !(getArguments() == null || !getArguments().containsKey(key));

    }

    public View getHeaderView() {
        return null;
    }

    /**
     * 滚动到指定的位置
     *
     * @param y
     */
    public void doListScrollTo(int y) {
        // Scrolls the RecyclerView itself to vertical offset y, with no horizontal offset.
        fragmentProjectListRv.scrollTo(0, y);
    }

    /**
     * {@link #getDataUrl() } = null时调用此方法，用于获得自定数据，PS：如果此方法不为空，则必须自行刷新adapter，如{@link #getAdapter()}.setData().或.notifyDataSetChanged()
     */
    public void customGetData() {

    }
}
