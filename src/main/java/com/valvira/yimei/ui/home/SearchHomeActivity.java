/*
 * Home search screen: a search box above a tips area of saved history, server hot terms and
 * circles, with a container that holds the results fragment. initRecyclerView sets up three
 * four-column grids, builds searchBean, starts the hot-term request, and then fills the grids from
 * storage and searchBean. A search starts from the keyboard's search key or a tap on a history or
 * hot item. doSearch appends the term to the JSON history kept in SPUtils, then adds or reveals
 * the single SearchDetailFragment under a fixed tag. Clearing the box hides that fragment again.
 */
package com.valvira.yimei.ui.home;

import android.os.Bundle;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import cn.bingoogolapple.baseadapter.BGAOnRVItemClickListener;

import com.google.gson.reflect.TypeToken;
import com.valvira.yimei.R;
import com.valvira.yimei.base.BaseResponse;
import com.valvira.yimei.base.BaseStateActivity;
import com.valvira.yimei.http.HttpPost;
import com.valvira.yimei.http.MapHelper;
import com.valvira.yimei.http.U;
import com.valvira.yimei.http.callback.JsonCallback;
import com.valvira.yimei.utils.GsonUtil;
import com.valvira.yimei.utils.SPUtils;
import com.valvira.yimei.utils.StringUtils;
import com.valvira.yimei.utils.ToastUtil;
import com.valvira.yimei.view.adapter.SearchCircleRecyclerAdapter;
import com.valvira.yimei.view.adapter.SearchHistoryRecyclerAdapter;
import com.valvira.yimei.view.adapter.SearchHotRecyclerAdapter;
import com.valvira.yimei.view.bean.SearchBean;
import com.lzy.okgo.model.Response;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

/**
 * 首页搜索页面
 */

public class SearchHomeActivity extends BaseStateActivity implements View.OnClickListener, BGAOnRVItemClickListener, TextWatcher, TextView.OnEditorActionListener {

    @BindView(R.id.title_bar)
    LinearLayout titleBar;
    @BindView(R.id.tv_search)
    EditText tvSearch;
    @BindView(R.id.tv_cancel)
    TextView tvCancel;
    @BindView(R.id.image_cancel)
    ImageView imageCancel;
    @BindView(R.id.item_history)
    TextView itemHistory;
    @BindView(R.id.item_history_delete)
    ImageView itemHistoryDelete;
    @BindView(R.id.mRecyclerHistory)
    RecyclerView mRecyclerHistory;
    @BindView(R.id.lin_history)
    LinearLayout linHistory;
    @BindView(R.id.item_hot)
    TextView itemHot;
    @BindView(R.id.mRecyclerHot)
    RecyclerView mRecyclerHot;
    @BindView(R.id.mRecyclerSort)
    RecyclerView mRecyclerSort;
    @BindView(R.id.search_home_tips_layout)
    NestedScrollView searchHomeTipsLayout;
    @BindView(R.id.search_home_detail_container)
    FrameLayout searchHomeDetailContainer;
    @BindView(R.id.item_sort)
    TextView itemSort;

    private List<SearchBean.SearchHot> hotList = new ArrayList<>();

    SearchBean searchBean; //搜索数据
    /**
     * doSearch and onTextChanged both look the results fragment up by this tag, which keeps it to
     * one instance in the container.
     */
    private final String TAG_CONTENT_FRAGMENT = "TAG_FILTER_CITY_FRAGMENT";
    SearchHistoryRecyclerAdapter mAdapterHistory;
    SearchHotRecyclerAdapter mAdapterHot;
    SearchCircleRecyclerAdapter mAdapterSort;
    private SearchDetailFragment contentFragment;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_noheader_state;
    }

    @Override
    public int getContentLayoutId() {
        return R.layout.activity_searchhome;
    }

    @Override
    public void init() {
        super.init();
        initTranslucent();
    }

    @Override
    protected void initView() {
        tvSearch.setOnClickListener(this);
        tvCancel.setOnClickListener(this);
        imageCancel.setOnClickListener(this);
        itemHistoryDelete.setOnClickListener(this);
        tvSearch.addTextChangedListener(this);//添加输入框监听
        tvSearch.setOnEditorActionListener(this);//添加搜索框监听
        initRecyclerView();
    }

    @Override
    protected void initRefresh() {
        setState(4);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_cancel:
                finish();
                break;
            case R.id.image_cancel:
                tvSearch.setText("");
                break;
            case R.id.item_history_delete:
                linHistory.setVisibility(View.GONE);
                // Overwriting the stored JSON drops the whole history; doSearch then starts a new
                // list instead of appending to the old one.
                SPUtils.putString("EXTRA_HISTORY_SEARCH_DATA_JSON", "");
                mAdapterHistory.setData(null);
                break;
        }
    }

    /**
     * 点击跳转
     */
    @Override
    public void onRVItemClick(ViewGroup parent, View itemView, int position) {
        // All three grids share this listener, so the parent's id tells which list was tapped.
        switch (parent.getId()) {
            case R.id.mRecyclerHistory://历史记录
                String toHistory = mAdapterHistory.getItem(position).getHistory();
                // The search runs before setText. Setting non-empty text only shows the clear icon
                // and does not hide the results just shown.
                doSearch(toHistory);
                tvSearch.setText(toHistory);
                // Puts the cursor after the text; for "abc" the cursor lands at 3.
                tvSearch.setSelection(toHistory.length());
                break;
            case R.id.mRecyclerHot://热门搜索
                String toHot = mAdapterHot.getItem(position).getSearchContent();
                doSearch(toHot);
                tvSearch.setText(toHot);
                tvSearch.setSelection(toHot.length());
                break;
            case R.id.mRecyclerSort://热门圈子
                // Circle items only show their text in a toast; they do not start a search.
                ToastUtil.showToastSuccess(searchBean.getSearchSort().get(position).getHistory());
                break;
        }

    }

    //创建Recycler
    private void initRecyclerView() {
        //GridLayoutManager可控制每行显示的个数
        GridLayoutManager managerHistory = new GridLayoutManager(SearchHomeActivity.this, 4);
        GridLayoutManager managerHot = new GridLayoutManager(SearchHomeActivity.this, 4);
        GridLayoutManager managerSort = new GridLayoutManager(SearchHomeActivity.this, 4);

        mRecyclerHistory.setLayoutManager(managerHistory);
        mAdapterHistory = new SearchHistoryRecyclerAdapter(mRecyclerHistory);
        mRecyclerHistory.setAdapter(mAdapterHistory);
        mAdapterHistory.setOnRVItemClickListener(this);

        mRecyclerHot.setLayoutManager(managerHot);
        mAdapterHot = new SearchHotRecyclerAdapter(mRecyclerHot);
        mRecyclerHot.setAdapter(mAdapterHot);
        mAdapterHot.setOnRVItemClickListener(this);

        mRecyclerSort.setLayoutManager(managerSort);
        mAdapterSort = new SearchCircleRecyclerAdapter(mRecyclerSort);
        mRecyclerSort.setAdapter(mAdapterSort);
        mAdapterSort.setOnRVItemClickListener(this);
        // refreshData must come first so searchBean exists when refreshRecyclerView reads its hot
        // and circle lists. The server's hot terms arrive later and replace the adapter's data in
        // the callback.
        refreshData();
        refreshRecyclerView();
    }

    //刷新搜索栏
    private void refreshRecyclerView() {
        List<SearchBean.SearchHistory> historyList = new ArrayList<>();

        String goalHistory = SPUtils.getString("EXTRA_HISTORY_SEARCH_DATA_JSON", "");
        Type typeToken = new TypeToken<List<SearchBean.SearchHistory>>() {
        }.getType();

        // The stored JSON is parsed twice: once as a null check and once for the value. The empty
        // list created above remains when parsing gives null.
        if (GsonUtil.fromJson(goalHistory, typeToken) != null) {
            historyList = (List<SearchBean.SearchHistory>) GsonUtil.fromJson(goalHistory, typeToken);
        }
        // An empty history hides its section; nothing in this method makes it visible again.
        if (historyList.size() == 0) {
            linHistory.setVisibility(View.GONE);
        }
        mAdapterHistory.setData(historyList);
        mAdapterHot.setData(searchBean.getSearchHot());
        mAdapterSort.setData(searchBean.getSearchSort());
    }

    //刷新热点栏数据
    private void refreshData() {
        searchBean = new SearchBean();
        //本地搜索记录
        List<SearchBean.SearchHistory> searchHistories = new ArrayList<>();
        searchBean.setSearchHistory(searchHistories);

        //搜索热点
        HttpPost.doGetWithTokenCache(this, U.URL_SEARCH_HOT, new MapHelper().params("type", "0").build(), new JsonCallback<BaseResponse<List<SearchBean.SearchHot>>>() {
            @Override
            public void onSuccess(Response<BaseResponse<List<SearchBean.SearchHot>>> response) {
                // Clearing first means a repeated callback replaces the hot list instead of adding
                // to it.
                hotList.clear();
                hotList.addAll(response.body().data);
                mAdapterHot.setData(hotList);
            }
        });
    }

    //监听text变化数据
    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // Typing shows the clear button. Emptying the box hides the button and hides any results
        // fragment, while leaving it in place for reuse.
        if (s.length() != 0) {
            //输入框有数据
            imageCancel.setVisibility(View.VISIBLE);
        } else {
            imageCancel.setVisibility(View.GONE);
            //隐藏打开的搜索
            contentFragment = (SearchDetailFragment) getSupportFragmentManager().findFragmentByTag(TAG_CONTENT_FRAGMENT);
            if (contentFragment != null) {
                getSupportFragmentManager().beginTransaction().hide(contentFragment).commit();
            }
        }
    }

    private String getSearch() {
        // Trimmed, so "  abc " becomes "abc", and input that is only spaces turns empty and
        // doSearch rejects it.
        return tvSearch.getText().toString().trim();
    }

    //添加输入框edit监听
    @Override
    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        // Only the keyboard's search action triggers a search; returning false leaves the event
        // unconsumed so the default handling still runs.
        if (actionId == EditorInfo.IME_ACTION_SEARCH) {
            doSearch(getSearch());


        }
        return false;
    }


    private boolean doSearch(String keyWord) {
        // An empty keyword shows an error toast and changes neither the history nor the results.
        if (StringUtils.isNotEmpty(keyWord)) {
            //存储搜索记录
            List<SearchBean.SearchHistory> historyList = new ArrayList<>();
            boolean isHas = false;

            String goalHistory = SPUtils.getString("EXTRA_HISTORY_SEARCH_DATA_JSON", "");
            Type typeToken = new TypeToken<List<SearchBean.SearchHistory>>() {
            }.getType();
            if (GsonUtil.fromJson(goalHistory, typeToken) != null) {
                historyList = (List<SearchBean.SearchHistory>) GsonUtil.fromJson(goalHistory, typeToken);
            }
            // Duplicates are found by exact string match and new terms go at the end. With stored
            // ["a","b"], searching "b" leaves it unchanged and "c" gives ["a","b","c"]. The list
            // is written back either way.
            for (SearchBean.SearchHistory oneHistory : historyList) {
                if (oneHistory.getHistory().equals(keyWord)) isHas = true;
            }
            if (!isHas) {
                SearchBean.SearchHistory oneHistory = new SearchBean.SearchHistory();
                oneHistory.setHistory(keyWord);
                oneHistory.setType(0);
                historyList.add(oneHistory);
            }
            SPUtils.putString("EXTRA_HISTORY_SEARCH_DATA_JSON", GsonUtil.toJson(historyList));


            // The first search creates the fragment with the keyword in its arguments, where it
            // reads it on setup. Later searches reveal the existing one and hand it the keyword
            // through setFilter.
            contentFragment = (SearchDetailFragment) getSupportFragmentManager().findFragmentByTag(TAG_CONTENT_FRAGMENT);
            if (contentFragment == null) {
                contentFragment = new SearchDetailFragment();
                Bundle keyWordBundle = new Bundle();
                keyWordBundle.putString("EXTRA_SEARCH_KEY_WORD", keyWord);
                contentFragment.setArguments(keyWordBundle);
                getSupportFragmentManager().beginTransaction()
                        .add(R.id.search_home_detail_container, contentFragment, TAG_CONTENT_FRAGMENT)
                        .commit();
            } else {
                getSupportFragmentManager().beginTransaction().show(contentFragment).commit();
                contentFragment.setFilter(keyWord);
            }

        } else {
            ToastUtil.showToastError("搜索内容不能为空哦~");
        }

        return false;
    }


    @Override
    public void afterTextChanged(Editable s) {

    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }
}
