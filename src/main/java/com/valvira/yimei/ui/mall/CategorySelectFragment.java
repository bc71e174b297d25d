/*
 * Shows a two-level category picker: a ListView of top-level categories and a RecyclerView listing
 * the children of whichever one is checked. Setup reads an optional category name to preselect,
 * shows cached category JSON at once if there is any, then requests the list from the network and,
 * on success, rebuilds the display and writes the raw data array back to the cache on a background
 * thread. initLocationData adds a synthetic all-categories entry and a "view all" child for each
 * category before initAreaData builds the parent adapter and clicks the row matching the
 * preselected name. Clicking a child derives a type code from its parentClassId and reports it to
 * whichever parent fragment or host context implements CategorySelectCallback.
 */
package com.valvira.yimei.ui.mall;

import android.os.Bundle;
import android.os.Handler;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.Unbinder;

import cn.bingoogolapple.baseadapter.BGAOnItemChildClickListener;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.valvira.yimei.R;
import com.valvira.yimei.base.BaseFragment;
import com.valvira.yimei.base.BaseResponse;
import com.valvira.yimei.cache.AreaCacheManager;
import com.valvira.yimei.http.HttpPost;
import com.valvira.yimei.http.U;
import com.valvira.yimei.ui.mall.adapter.CategoryRecyclerAdapter;
import com.valvira.yimei.ui.mall.bean.CategoryBean;
import com.valvira.yimei.ui.me.bean.AreaNodeBean;
import com.valvira.yimei.utils.StringUtils;
import com.valvira.yimei.utils.ToastUtil;
import com.valvira.yimei.utils.UiUtils;
import com.valvira.yimei.view.base.CommonAdapter;
import com.valvira.yimei.view.base.ViewHolder;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class CategorySelectFragment extends BaseFragment implements AdapterView.OnItemClickListener, BGAOnItemChildClickListener {
    Unbinder unbinder;
    @BindView(R.id.fragment_city_select_auto_locate_layout)
    LinearLayout fragmentCitySelectAutoLocateLayout;
    @BindView(R.id.mRecyclerFather)
    ListView mRecyclerFather;
    @BindView(R.id.mRecyclerChild)
    RecyclerView mRecyclerChild;
    @BindView(R.id.fragment_city_select_auto_locate_tv)
    TextView fragmentCitySelectAutoLocateTv;
    /**
     * Stays true until a response with at least one category has been shown; while true, a
     * successful response replaces the list even when cached data is already on screen.
     */
    private boolean isFirstLoad = true;
    private boolean isNeedAutoLocate = false;

    /**
     * Top-level categories in display order, shared by both adapters and both click handlers;
     * after initLocationData, index 0 is always the synthetic all-categories entry.
     */
    private List<CategoryBean> areaArray = new ArrayList<>();
    /**
     * Position of the currently checked parent row; starts at 0, so the first click unchecks the
     * all-categories entry.
     */
    private int mIndex = 0;
    private CommonAdapter<CategoryBean> mProvinceAdapter;
    private CategoryRecyclerAdapter mCityAdapter;
    private AreaNodeBean autoLocationBean = null;
    private boolean needSave = true;
    /**
     * Class name to preselect; it stays empty unless the tagged factory supplied one.
     */
    private String currentCategoryStr = "";

    public static CategorySelectFragment getInstance() {
        return new CategorySelectFragment();
    }

    /**
     * The tag is stored under the same key that initBGARefresh reads back.
     */
    public static CategorySelectFragment getInstance(String tag) {
        CategorySelectFragment fragment = new CategorySelectFragment();
        Bundle bundle = new Bundle();
        bundle.putString("EXTRA_CURRENT_CATEGORY_STR", tag);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.layout_fragment_city_select;
    }

    @Override
    protected void initView() {
    }

    @Override
    public void initBGARefresh() {
        super.initBGARefresh();
        // The no-argument factory sets no arguments, so in that case the name stays at its empty
        // default.
        if (getArguments() != null && getArguments().containsKey("EXTRA_CURRENT_CATEGORY_STR")) {
            currentCategoryStr = getArguments().getString("EXTRA_CURRENT_CATEGORY_STR", "");
        }
        fragmentCitySelectAutoLocateLayout.setVisibility(View.GONE);
        getCityFromNet();
    }

    /**
     * 先用本地缓存的分类数据显示，再从网络获取分类列表，
     * 成功后更新页面显示并保存到本地缓存
     */
    private void getCityFromNet() {
        // With non-empty cached JSON the list renders right away and no loading indicator is
        // shown; otherwise loading stays visible until onFinish.
        if (AreaCacheManager.getCategoryData() != null && StringUtils.isNotEmpty(AreaCacheManager.getCategoryData().getAreaData())) {
            String dataStr = AreaCacheManager.getCategoryData().getAreaData();
            List<CategoryBean> areaBeans = new Gson().fromJson(dataStr, new TypeToken<List<CategoryBean>>() {
            }.getType());
            initLocationData(areaBeans);
        } else {
            showLoading();
        }
        // The "category" request tag lets onDestroy cancel this call.
        HttpPost.doGetWithTokenTagCacheNo(getContext(), "category", U.URL_CATEGORY, new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                // Only the raw "data" array text is cached, not the whole body; on a JSONException
                // dataStr stays an empty string.
                String dataStr = "";
                try {
                    JSONObject json = new JSONObject(response.body());
                    dataStr = json.getJSONArray("data").toString();
                } catch (JSONException e) {
                    e.printStackTrace();
                }

                // The same body is parsed again into typed beans; status 1 is treated as success
                // and anything else shows the server message.
                BaseResponse<List<CategoryBean>> baseResponse = new Gson().fromJson(response.body(), new TypeToken<BaseResponse<List<CategoryBean>>>() {
                }.getType());
                if (baseResponse.status == 1) {
                    // Replaces the display on the first load or when no usable cache exists.
                    // Example: cache shown, isFirstLoad true, so the fresh list replaces it once.
                    if ((isFirstLoad || AreaCacheManager.getCategoryData() == null) || !StringUtils.isNotEmpty(AreaCacheManager.getCategoryData().getAreaData())) {
                        initLocationData(baseResponse.data);
                        // With an empty list the display still rebuilds (showing only the
                        // all-categories entry), but nothing is cached and isFirstLoad stays true.
                        if (baseResponse.data.size() != 0) {
                            final String finalDataStr = dataStr;
                            // The cache write runs off the main thread, so the UI is not blocked
                            // while it saves.
                            new Thread() {
                                @Override
                                public void run() {
                                    super.run();
                                    AreaCacheManager.saveCategoryData(finalDataStr);
                                }
                            }.start();

                            isFirstLoad = false;
                        }
                    }
                } else {
                    ToastUtil.showToastError(baseResponse.getMsg());
                }
            }


            @Override
            public void onFinish() {
                super.onFinish();
                // Runs after success or failure, so the loading state is always cleared.
                hideLoading();
            }
        });
    }


    /**
     * Rebuilds areaArray from scratch and edits the given beans' child lists in place. Example:
     * [A{a1,a2}] becomes [All{View all}, A{View all A, a1, a2}].
     */
    private void initLocationData(List<CategoryBean> areaBeanDatas) {
        areaArray.clear();
        CategoryBean bean1 = new CategoryBean();
        bean1.setClassName("全部项目");
        bean1.setClassId("");
        CategoryBean viewAll1 = new CategoryBean();
        viewAll1.setClassName("全部项目");
        viewAll1.setShowName("查看全部");
        viewAll1.setClassId("");
        // A parentClassId of "-1" marks the global "view all" row; onItemChildClick maps it to
        // type 0.
        viewAll1.setParentClassId("-1");
        ArrayList<CategoryBean> childBean1 = new ArrayList<>();
        childBean1.add(viewAll1);
        bean1.setChildren(childBean1);
        areaArray.add(bean1);

        for (CategoryBean data : areaBeanDatas) {
            ArrayList<CategoryBean> item = data.getChildren();
            // The "view all" child copies its category's id and parentClassId, so picking it
            // reports the category itself.
            CategoryBean childBean = new CategoryBean();
            childBean.setChildren(data.getChildren());
            childBean.setClassName(data.getClassName());
            childBean.setShowName("查看全部");
            childBean.setClassId(data.getClassId());
            childBean.setParentClassId(data.getParentClassId());
            // Inserting at index 0 puts the "view all" row at the top of every child list.
            item.add(0, childBean);
            data.setChildren(item);
            areaArray.add(data);
        }
        initAreaData();
    }


    private void initAreaData() {
        if (areaArray == null || areaArray.size() == 0) {
            ToastUtil.showToastError("类型数据加载失败，请重试");
            return;
        }

        // Rows are drawn from the checked flag, which onItemClick moves: the marker shows and the
        // text turns theme blue for the checked row, and the others are black.
        mProvinceAdapter = new CommonAdapter<CategoryBean>(getContext(), areaArray, R.layout.item_cityfather) {
            @Override
            public void convert(ViewHolder holder, CategoryBean aBoolean, int position) {
                if (data.get(position).isChecked()) {
                    holder.getViewById(R.id.item_current).setVisibility(View.VISIBLE);
                    holder.setTextColor(R.id.item_province, UiUtils.getColor(R.color.theme_blue_bg));
                } else {
                    holder.getViewById(R.id.item_current).setVisibility(View.GONE);
                    holder.setTextColor(R.id.item_province, UiUtils.getColor(R.color.black));
                }
                holder.setText(R.id.item_province, data.get(position).getClassName());
            }
        };
        mRecyclerFather.setAdapter(mProvinceAdapter);
        mRecyclerFather.setOnItemClickListener(this);
        //延迟保证数据加载完成后再设置
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                // The first match wins, checking each parent's name before its children; a child
                // match selects its parent row. performItemClick goes through onItemClick. With no
                // match nothing is checked and the child list stays empty until the user taps a
                // row.
                for (int i = 0; i < areaArray.size(); i++) {
                    if (areaArray.get(i).getClassName().equals(currentCategoryStr)) {
                        mRecyclerFather.performItemClick(
                                mRecyclerFather.getChildAt(i),
                                i,
                                mRecyclerFather.getItemIdAtPosition(i));
                        // Scrolls the parent list so the matched row is visible.
                        mRecyclerFather.setSelection(i);
                        return;
                    }
                    for (int j = 0; j < areaArray.get(i).getChildren().size(); j++) {
                        if (areaArray.get(i).getChildren().get(j).getClassName().equals(currentCategoryStr)) {
                            mRecyclerFather.performItemClick(
                                    mRecyclerFather.getChildAt(i),
                                    i,
                                    mRecyclerFather.getItemIdAtPosition(i));
                            mRecyclerFather.setSelection(i);
                            return;
                        }
                    }
                }
            }
        }, 100);
    }


    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Unchecking the old row before checking the new one also works when the same row is
        // clicked twice.
        areaArray.get(mIndex).setChecked(false);
        areaArray.get(position).setChecked(true);
        mIndex = position;
        mProvinceAdapter.update(areaArray);
        // The child adapter and layout manager are made once, on the first click; later clicks
        // only swap in the new parent's children.
        if (mCityAdapter == null) {
            LinearLayoutManager manager = new LinearLayoutManager(getContext());
            mRecyclerChild.setLayoutManager(manager);
            mCityAdapter = new CategoryRecyclerAdapter(mRecyclerChild);
            mRecyclerChild.setAdapter(mCityAdapter);
            mCityAdapter.setOnItemChildClickListener(this);
            // The preselected name is handed to the adapter as its tag before the data is set.
            mCityAdapter.setTag(currentCategoryStr);
            mCityAdapter.setData(areaArray.get(mIndex).getChildren());
        } else {
            mCityAdapter.setTag(currentCategoryStr);
            mCityAdapter.setData(areaArray.get(mIndex).getChildren());
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Cancels any in-flight category request tied to this fragment.
        OkGo.getInstance().cancelTag("category");
    }

    @Override
    public void onItemChildClick(ViewGroup parent, View childView, int position) {
        if (mCityAdapter != null) {
            // The clicked child's name becomes the adapter tag, and the list is set again to
            // refresh the rows.
            mCityAdapter.setTag(areaArray.get(mIndex).getChildren().get(position).getClassName());
            mCityAdapter.setData(areaArray.get(mIndex).getChildren());
        }
        CategoryBean bean = areaArray.get(mIndex).getChildren().get(position);
        // Type codes: parentClassId "-1" gives 0, any other non-empty value gives 2, and an empty
        // one gives 1. Example: "view all" of a category with an empty parentClassId reports type
        // 1.
        int type = 1;
        if (StringUtils.isNotEmpty(bean.getParentClassId())) {
            if (bean.getParentClassId().equals("-1")) {
                type = 0;
            } else {
                type = 2;
            }
        } else {
            type = 1;
        }
        // The parent fragment takes precedence over the host context; if neither implements the
        // callback, the selection is not reported.
        if (getParentFragment() instanceof CategorySelectCallback) {
            ((CategorySelectCallback) getParentFragment()).onCategorySelect(bean.getClassId(), type, bean);
        } else if (getContext() instanceof CategorySelectCallback) {
            ((CategorySelectCallback) getContext()).onCategorySelect(bean.getClassId(), type, bean);
        }
    }
}
