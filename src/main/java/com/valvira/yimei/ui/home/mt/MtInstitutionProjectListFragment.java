/*
 * Shows one institution category's goods as a list of institution rows, each with its own nested
 * goods list. The category bean arrives through `getInstance`, and `setRequestParams` turns it
 * into the request filter for `U.URL_INSTITUTION_GOODS`. The base class parses each response with
 * `getDataType` and binds each row with `itemCover`. Row state is shared across rebinds through
 * two structures keyed by row position: `adapterMap` caches each row's goods adapter, and
 * `arrayInteger` holds each row's expanded flag, which the inner adapter's `getItemCount` reads to
 * show either two goods or all of them.
 */
package com.valvira.yimei.ui.home.mt;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.StrikethroughSpan;
import android.view.View;
import android.view.ViewGroup;

import cn.bingoogolapple.baseadapter.BGAOnRVItemClickListener;
import cn.bingoogolapple.baseadapter.BGARecyclerViewAdapter;
import cn.bingoogolapple.baseadapter.BGAViewHolderHelper;

import com.bumptech.glide.Glide;
import com.google.gson.reflect.TypeToken;
import com.iarcuschin.simpleratingbar.SimpleRatingBar;
import com.valvira.yimei.R;
import com.valvira.yimei.base.BaseResponse;
import com.valvira.yimei.http.HttpPost;
import com.valvira.yimei.http.U;
import com.valvira.yimei.http.callback.JsonCallback;
import com.valvira.yimei.ui.base.BaseProjectListFragment;
import com.valvira.yimei.ui.home.adapter.MtInstitutionListAdapter;
import com.valvira.yimei.ui.home.bean.DoGoodInstitutionBean;
import com.valvira.yimei.ui.home.bean.DoInstitutionGoodsTypeBean;
import com.valvira.yimei.ui.home.bean.MtInstitutionListMallBean;
import com.valvira.yimei.ui.mall.MallDetailActivity;
import com.valvira.yimei.utils.ActionAnalyzeUtil;
import com.lzy.okgo.model.Response;
import com.zhy.autolayout.AutoLinearLayout;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Description： 机构商城详情项目列表Fragment
 */

public class MtInstitutionProjectListFragment extends BaseProjectListFragment<MtInstitutionListMallBean> {
    MtInstitutionListAdapter mtInstitutionListAdapter;
    private List<MtInstitutionListMallBean> mtInstitutionListMallList;//数据源

    private DoGoodInstitutionBean doGoodInstitutionBean;
    /**
     * Caches one goods adapter per institution row position, so a rebind reuses the same adapter
     * instead of building a new one.
     */
    private Map<Integer, BGARecyclerViewAdapter> adapterMap = new HashMap<>();
    /**
     * Expanded flag per institution row, indexed by row position: true shows every good, false
     * shows at most two.
     */
    private List<Boolean> arrayInteger = new ArrayList<>();


    /**
     * 初始化网络请求地址
     */
    @Override
    public String getDataUrl() {
        return U.URL_INSTITUTION_GOODS;
    }

    @Override
    public void setRequestParams() {
        // Reads the bean that `getInstance` stored under this same key and passes its map to
        // `setFilter`; without the argument, no filter is set.
        if (getArguments() != null && getArguments().containsKey("MtInstitutionProjectListFragment")) {
            DoInstitutionGoodsTypeBean doInstitutionGoodsTypeBean = (DoInstitutionGoodsTypeBean) getArguments().getSerializable("MtInstitutionProjectListFragment");
            setFilter(doInstitutionGoodsTypeBean.getMap());
        }
    }

    /**
     * 刷新数据类型
     */
    @Override
    public Type getDataType() {
        // The anonymous `TypeToken` subclass keeps the generic `List<MtInstitutionListMallBean>`
        // type, so Gson can parse the response into that list.
        return new TypeToken<List<MtInstitutionListMallBean>>() {
        }.getType();
    }

    @Override
    public void onItemClicked(ViewGroup parent, View view, int position) {
        super.onItemClicked(parent, view, position);
        if (getActivity() instanceof AppCompatActivity) {
            // Opens the detail screen for the tapped institution using its type and id; the guard
            // skips an empty data list.
            if (getData() != null && getData().size() > 0) {
                ActionAnalyzeUtil.startInstitutionAndShopDetail(mActivity, getData().get(position).getInstitutionType(), getData().get(position).getInstitutionId());
            }
        }
    }

    private void initHttpRefresh() {
        mtInstitutionListAdapter.setOnRVItemClickListener(new BGAOnRVItemClickListener() {
            @Override
            public void onRVItemClick(ViewGroup parent, View view, int position) {
                // Same detail navigation as `onItemClicked`, but indexed into
                // `mtInstitutionListMallList` instead of `getData()`.
                ActionAnalyzeUtil.startInstitutionAndShopDetail(mActivity, mtInstitutionListMallList.get(position).getInstitutionType(), mtInstitutionListMallList.get(position).getInstitutionId());
            }
        });
    }

    private void doGetHomeGoodsInstitution() {
        HttpPost.doGetWithToken(mActivity, U.URL_GET_HOME_GOODS_INSTITUTION, doGoodInstitutionBean.getMap(), new JsonCallback<BaseResponse<List<MtInstitutionListMallBean>>>() {
            @Override
            public void onSuccess(Response<BaseResponse<List<MtInstitutionListMallBean>>> response) {
                // Only status 1 replaces the list; an empty or null result returns before
                // `setData`, so the adapter keeps what it showed before.
                if (response.body().status == 1) {
                    mtInstitutionListMallList = response.body().data;
                    if (mtInstitutionListMallList == null || mtInstitutionListMallList.size() == 0) {
                        return;
                    }
                    mtInstitutionListAdapter.setData(mtInstitutionListMallList);
                }
            }
        });
    }

    private void initDataRefresh() {
        mtInstitutionListMallList = new ArrayList<>();
        // Builds 10 institutions with ids 1 to 10, each holding 10 goods; `j % 2` makes the goods
        // alternate `isFlower` 0 and 1, and `sellNum` runs 0, 100, ... 900.
        for (int i = 0; i < 10; i++) {
            MtInstitutionListMallBean mtInstitutionListMallBean = new MtInstitutionListMallBean();
            mtInstitutionListMallBean.setInstitutionName("测试机构");
            mtInstitutionListMallBean.setInstitutionId(i + 1);
            mtInstitutionListMallBean.setTotalEvaluate(4.5);
            mtInstitutionListMallBean.setClassifyName("生活美容机构");
            mtInstitutionListMallBean.setDistance(10.05);
            List<MtInstitutionListMallBean.GoodsListVoBean> goodsListVoBeanList = new ArrayList<>();
            for (int j = 0; j < 10; j++) {
                MtInstitutionListMallBean.GoodsListVoBean goodsListVoBean = new MtInstitutionListMallBean.GoodsListVoBean();
                goodsListVoBean.setGoodsId(j + 1);
                goodsListVoBean.setGoodsName("【补水】面部滋养补水");
                goodsListVoBean.setFlowerPrice(1280.00);
                goodsListVoBean.setIsFlower(j % 2);
                goodsListVoBean.setSellNum(100 * j);
                goodsListVoBean.setPlatformPrice(2000.00);
                goodsListVoBean.setRetailPrice(5000.00);
                goodsListVoBeanList.add(goodsListVoBean);
            }
            mtInstitutionListMallBean.setGoodsVoList(goodsListVoBeanList);
            mtInstitutionListMallList.add(mtInstitutionListMallBean);
        }
        mtInstitutionListAdapter.setData(mtInstitutionListMallList);
    }

    public static BaseProjectListFragment getInstance(DoInstitutionGoodsTypeBean doInstitutionGoodsTypeBean) {
        Bundle bundle = new Bundle();
        // The key must match the one `setRequestParams` reads.
        bundle.putSerializable("MtInstitutionProjectListFragment", doInstitutionGoodsTypeBean);
        BaseProjectListFragment baseProjectListFragment = new MtInstitutionProjectListFragment();
        baseProjectListFragment.setArguments(bundle);
        return baseProjectListFragment;
    }

    /**
     * 绑定机构条目及其商品列表，商品超过两个时可展开/收起
     */
    @Override
    public void itemCover(BGAViewHolderHelper helper, int position, MtInstitutionListMallBean model) {
        // Appends one false per data item so `arrayInteger.get(position)` below has an entry; only
        // appends happen here, so flags already set true at earlier indices are kept.
        for (int i = 0; i < getData().size(); i++) {
            arrayInteger.add(false);
        }
        Glide.with(mActivity)
                .load(model.getInstitutionImageUrl())
                .error(R.drawable.error_no_network_new)
                .into(helper.getImageView(R.id.item_institution_head_iv));
        helper.setText(R.id.item_institution_name_tv, model.getInstitutionName())
                .setText(R.id.item_institution_classifyName_tv, model.getClassifyName())
                .setText(R.id.item_institution_distance_tv, model.getDistanceStr());
        SimpleRatingBar simpleRatingBar = (SimpleRatingBar) helper.getView(R.id.item_institution_simpleRatingBar);
        simpleRatingBar.setRating((float) model.getTotalEvaluate());
        RecyclerView recyclerView = (RecyclerView) helper.getView(R.id.item_institution_list_recycler);
        // Each bind gives the nested list a fresh vertical layout manager.
        recyclerView.setLayoutManager(new LinearLayoutManager(mActivity));
        AutoLinearLayout autoLinearLayout = (AutoLinearLayout) helper.getView(R.id.item_institution_open_li);
        // `isNull` returns true only for a non-null, non-empty goods list; otherwise the divider
        // and the expand bar are hidden in the else branch.
        if (isNull(model.getGoodsVoList())) {
            helper.setVisibility(R.id.view_line, View.VISIBLE);
            if (model.getGoodsVoList().size() > 0) {
                BGARecyclerViewAdapter bgaAdapter;
                // Reuses the row's cached adapter if one exists, so its item count keeps following
                // the same `arrayInteger` slot.
                if (adapterMap.containsKey(position) && adapterMap.get(position) != null) {
                    bgaAdapter = adapterMap.get(position);
                } else {
                    bgaAdapter = new BGARecyclerViewAdapter<MtInstitutionListMallBean.GoodsListVoBean>(recyclerView, R.layout.item_institution_list_goods_list) {
                        @Override
                        protected void fillData(BGAViewHolderHelper helper, int position, MtInstitutionListMallBean.GoodsListVoBean model) {
                            helper.setText(R.id.item_institution_goods_name_tv, model.getGoodsName())
                                    .setText(R.id.item_institution_goods_flowerPrice_tv, "¥" + model.getFlowerPrice())
                                    .setText(R.id.item_institution_goods_sellNum_tv, "已售 " + model.getSellNum())
                                    .setText(R.id.item_institution_goods_platformPrice_tv, "¥" + model.getPlatformPrice())
                            ;
                            // With `isFlower` 1, the platform price string is struck through in
                            // the retail view and the flower price shows. Otherwise, the retail
                            // price string is struck through and the platform price shows. The
                            // span covers the whole string, from 0 to its length.
                            if (model.getIsFlower() == 1) {
                                Spannable runningText = new SpannableString(model.getPlatformPriceStr());
                                runningText.setSpan(new StrikethroughSpan(), 0, model.getPlatformPriceStr().length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
                                helper.setText(R.id.item_institution_goods_retailPrice_tv, runningText);
                                helper.setVisibility(R.id.item_institution_goods_flowerPrice_tv, View.VISIBLE);
                                helper.setVisibility(R.id.item_institution_goods_platformPrice_tv, View.GONE);
                            } else {
                                Spannable runningText = new SpannableString(model.getRetailPriceStr());
                                runningText.setSpan(new StrikethroughSpan(), 0, model.getRetailPriceStr().length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
                                helper.setText(R.id.item_institution_goods_retailPrice_tv, runningText);
                                helper.setVisibility(R.id.item_institution_goods_platformPrice_tv, View.VISIBLE);
                                helper.setVisibility(R.id.item_institution_goods_flowerPrice_tv, View.GONE);
                            }
                        }

                        @Override
                        public int getItemCount() {
                            // Inside the anonymous adapter, `getData()` is the goods list and
                            // `position` is the outer row position captured from `itemCover`. For
                            // example, 5 goods collapsed give 2, 5 goods expanded give 5, and 2
                            // goods always give 2.
                            if (arrayInteger.get(position) || getData().size() <= 2) {
                                return getData().size();
                            }
                            {
                                return 2;
                            }
                        }
                    };
                    adapterMap.put(position, bgaAdapter);
                }
                // The listener is set again on each bind so it captures the current row's model;
                // `position1` indexes that row's goods list to get the id for
                // `MallDetailActivity`.
                bgaAdapter.setOnRVItemClickListener(new BGAOnRVItemClickListener() {
                    @Override
                    public void onRVItemClick(ViewGroup parent, View view, int position1) {
                        MallDetailActivity.start(mActivity, model.getGoodsVoList().get(position1).getGoodsId());
                    }
                });
                recyclerView.setAdapter(bgaAdapter);
                // `setData` also triggers a recount through `getItemCount`, so the collapsed or
                // expanded length applies immediately.
                bgaAdapter.setData(model.getGoodsVoList());
                // Counts the goods beyond the two shown while collapsed. For example, 5 goods give
                // "展开其他3个商品". An expanded row shows the collapse label and the up arrow instead.
                if (arrayInteger.get(position)) {
                    helper.setImageResource(R.id.item_institution_bottom_iv, R.mipmap.malls_item_top);
                    helper.setText(R.id.item_institution_num_tv, "收起");
                } else {
                    helper.setImageResource(R.id.item_institution_bottom_iv, R.mipmap.malls_item_bottom);
                    helper.setText(R.id.item_institution_num_tv, "展开其他" + (model.getGoodsVoList().size() - 2) + "个商品");
                }
                autoLinearLayout.setVisibility(View.VISIBLE);
                autoLinearLayout.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Flips the row's flag and updates the arrow and label in place to match
                        // the new state.
                        if (arrayInteger.get(position)) {
                            arrayInteger.set(position, false);
                            helper.setImageResource(R.id.item_institution_bottom_iv, R.mipmap.malls_item_bottom);
                            helper.setText(R.id.item_institution_num_tv, "展开其他" + (model.getGoodsVoList().size() - 2) + "个商品");
                        } else {
                            arrayInteger.set(position, true);
                            helper.setImageResource(R.id.item_institution_bottom_iv, R.mipmap.malls_item_top);
                            helper.setText(R.id.item_institution_num_tv, "收起");
                        }
                        // Refreshes the cached goods adapter so `getItemCount` is read again with
                        // the new flag, which grows or shrinks the nested list.
                        adapterMap.get(position).notifyDataSetChangedWrapper();
                    }
                });
            }
            // Two or fewer goods already show in full, so the divider and the expand bar are
            // hidden even after being made visible above.
            if (model.getGoodsVoList().size() <= 2) {
                helper.setVisibility(R.id.view_line, View.GONE);
                autoLinearLayout.setVisibility(View.GONE);
            }
        } else {
            helper.setVisibility(R.id.view_line, View.GONE);
            autoLinearLayout.setVisibility(View.GONE);
        }
    }

    /**
     * Despite its name, returns true when the list has at least one element and false for null or
     * empty.
     */
    private boolean isNull(List goodsVoList) {
        if (goodsVoList != null) {
            if (goodsVoList.size() != 0) {
                return true;
            } else {
                return false;
            }
        } else {
            return false;
        }
    }

    /**
     * 子布局文件
     */
    @Override
    public int getItemLayoutId() {
        // Layout for one institution row; the nested goods rows use
        // `item_institution_list_goods_list`.
        return R.layout.item_institution_list_goods;
    }

    /**
     * 刷新模式
     */
    @Override
    public int getRefreshMode() {
        return 2;
    }
}
