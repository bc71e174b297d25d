/*
 * City picker screen that switches between a browsing fragment and a filtered search list as the
 * user types. initView adds CitySelectFragment into a container, asks the server for the full area
 * list, and connects the search box to the list adapter. Each text change filters the adapter.
 * afterTextChanged shows the list while the box has text and the fragment when the box is empty. A
 * pick from either place packs the area's name and id into a Bundle for jumpForResult with code
 * 11. Search picks are also stored as the current location and added to a history.
 */
package com.valvira.yimei.ui.home;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ListView;

import butterknife.BindView;

import com.valvira.yimei.R;
import com.valvira.yimei.base.BaseHeaderActivity;
import com.valvira.yimei.base.BaseResponse;
import com.valvira.yimei.http.HttpPost;
import com.valvira.yimei.http.U;
import com.valvira.yimei.http.callback.JsonCallback;
import com.valvira.yimei.ui.home.adapter.CityRecyclerAdapter;
import com.valvira.yimei.ui.home.adapter.HomeCityListSearchAdapter;
import com.valvira.yimei.ui.me.bean.AreaNodeBean;
import com.valvira.yimei.utils.SPUtils;
import com.valvira.yimei.utils.ToastUtil;
import com.valvira.yimei.view.base.CommonAdapter;
import com.valvira.yimei.view.bean.AreaListBean;
import com.lzy.okgo.model.Response;

import java.util.ArrayList;
import java.util.List;

public class HomeFilterActivity extends BaseHeaderActivity implements TextWatcher, FilterSelectCallback {

    @BindView(R.id.tv_search)
    EditText tvSearch;
    @BindView(R.id.home_city_select_view)
    FrameLayout homeCitySelectView;
    @BindView(R.id.home_city_select_list)
    ListView homeCitySelectList;
    private CommonAdapter<AreaNodeBean> mProvinceAdapter;
    private CityRecyclerAdapter mCityAdapter;
    private HomeCityListSearchAdapter searchAdapter;
    /**
     * The full area list from the server. It is handed to the search adapter before and after
     * loading, and stays empty until getCityList succeeds.
     */
    private List<AreaListBean> areaListBeans = new ArrayList<>();
    private List<AreaNodeBean> areaArray = new ArrayList<>();
    private int mIndex = 0;
    /**
     * Read from the launching intent's "HomeFilterActivity" extra and passed to
     * CitySelectFragment. It is null if the extra is absent.
     */
    String currentCityStr;

    @Override
    public int getContentLayoutId() {
        return R.layout.activity_home_city;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_header;
    }

    @Override
    protected void initView() {
        currentCityStr = getIntent().getStringExtra("HomeFilterActivity");
        setHeaderTitle("城市列表");
        // The fragment goes into homeCitySelectView, which afterTextChanged hides while a search
        // term is present.
        getSupportFragmentManager().beginTransaction().add(R.id.home_city_select_view, CitySelectFragment.getInstance(currentCityStr, true)).commit();
        tvSearch.addTextChangedListener(this);
        getCityList();
        searchAdapter = new HomeCityListSearchAdapter(this, -1);
        searchAdapter.setData(areaListBeans);
        homeCitySelectList.setAdapter(searchAdapter);
        homeCitySelectList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                if (searchAdapter != null && searchAdapter.getItem(position) != null) {
                    // A missing stored list starts a new one. The id is added only if absent, so
                    // picking the same area twice keeps a single history entry.
                    List<String> areaIds = SPUtils.getStrListValue("EXTRA_AREA_HISTORY");
                    if (areaIds == null) {
                        areaIds = new ArrayList<>();
                    }
                    if (!areaIds.contains(searchAdapter.getItem(position).getAreaId())) {
                        areaIds.add(searchAdapter.getItem(position).getAreaId());
                    }
                    SPUtils.putStrListValue("EXTRA_AREA_HISTORY", areaIds);

                    // Stores the pick as the current location name and id, then returns them under
                    // the same result keys that onCitySelected uses.
                    SPUtils.putString("MY_SELECTED_LOCATION", searchAdapter.getItem(position).getAreaName());
                    SPUtils.putString("MY_SELECTED_LOCATION_ID", searchAdapter.getItem(position).getAreaId());
                    Bundle bundle = new Bundle();
                    bundle.putString("EXTRA_AREA_RESULT_NAME", searchAdapter.getItem(position).getAreaName());
                    bundle.putString("EXTRA_AREA_RESULT_ID", searchAdapter.getItem(position).getAreaId());

                    jumpForResult(bundle, 11);
                } else {
                    ToastUtil.showToastError("数据异常");
                }
            }
        });
    }


    private void getCityList() {
        HttpPost.doGetWithoutTokenCache(this, U.URL_AREA_LIST, new JsonCallback<BaseResponse<List<AreaListBean>>>() {
            @Override
            public void onSuccess(Response<BaseResponse<List<AreaListBean>>> response) {
                // Clears before adding, so a repeated response replaces the cities instead of
                // duplicating them.
                areaListBeans.clear();
                areaListBeans.addAll(response.body().data);
                searchAdapter.setData(areaListBeans);
            }

        });
    }


    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // Each change re-filters with the whole current text, not only the changed range.
        if (s != null) {
            searchAdapter.performFiltering(s);
        }

    }

    @Override
    public void afterTextChanged(Editable s) {
        // For example, typing "b" hides the city fragment and shows the result list. Deleting back
        // to an empty box restores the fragment.
        if (s.length() > 0) {
            homeCitySelectView.setVisibility(View.GONE);
            homeCitySelectList.setVisibility(View.VISIBLE);
        } else {
            homeCitySelectView.setVisibility(View.VISIBLE);
            homeCitySelectList.setVisibility(View.GONE);
        }
    }


    //城市选择回调
    @Override
    public void onCitySelected(AreaNodeBean areaNodeBean) {
        // Picks from the fragment skip the history and stored-location updates made for search
        // picks, and only return the name and id.
        Bundle bundle = new Bundle();
        bundle.putString("EXTRA_AREA_RESULT_NAME", areaNodeBean.getAreaName());
        bundle.putString("EXTRA_AREA_RESULT_ID", areaNodeBean.getAreaId());
        jumpForResult(bundle, 11);
    }

    /**
     * The trade, sort and detail callbacks do nothing on this screen.
     */
    @Override
    public void onTradeFilterCallback(AreaNodeBean areaNodeBean) {

    }

    @Override
    public void onSortFilterCallback(String key, String value) {

    }

    @Override
    public void onFilterDetailCallback(String tradeAreaId, String sortKey, String sortValue) {

    }

}
