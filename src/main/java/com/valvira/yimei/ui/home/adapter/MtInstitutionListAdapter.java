/*
 * Shows institutions, each with a nested list of its goods that starts collapsed to two rows and
 * can be expanded. Each outer row holds an inner RecyclerView whose adapter is created once per
 * outer position and cached in adapterMap, while arrayInteger holds one expanded flag per
 * position. The inner adapter's item count reads that flag, so the toggle flips the flag and asks
 * the cached inner adapter to redraw. Tapping a goods row opens its mall detail page.
 */
package com.valvira.yimei.ui.home.adapter;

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
import com.iarcuschin.simpleratingbar.SimpleRatingBar;
import com.valvira.yimei.R;
import com.valvira.yimei.ui.home.bean.MtInstitutionListMallBean;
import com.valvira.yimei.ui.mall.MallDetailActivity;
import com.zhy.autolayout.AutoLinearLayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class MtInstitutionListAdapter extends BGARecyclerViewAdapter<MtInstitutionListMallBean>{
    /**
     * Inner goods adapters keyed by outer position, reused whenever the same position is bound
     * again.
     */
    private Map<Integer, BGARecyclerViewAdapter> adapterMap = new HashMap<>();
    /**
     * Expanded flag per outer position; index i belongs to getData().get(i).
     */
    private List<Boolean> arrayInteger = new ArrayList<>();
    public MtInstitutionListAdapter(RecyclerView recyclerView){
        super(recyclerView, R.layout.item_institution_list_goods);
    }
    /**
     * Sets every flag to false and sizes the list to the current data, which collapses all rows.
     */
    public void setOnOpen(){
        arrayInteger.clear();
        for (int i=0;i<getData().size();i++){
            arrayInteger.add(false);
        }
    }

    @Override
    protected void fillData(BGAViewHolderHelper helper, int position, MtInstitutionListMallBean model) {
        //初始化
        if (arrayInteger.size() != getData().size()) {
            setOnOpen();
        }

        Glide.with(mContext).load(model.getInstitutionImageUrl())
                .error(R.drawable.error_no_network_new)
                .into(helper.getImageView(R.id.item_institution_head_iv));
        helper.setText(R.id.item_institution_name_tv,model.getInstitutionName())
                .setText(R.id.item_institution_classifyName_tv,model.getClassifyName())
                .setText(R.id.item_institution_distance_tv,model.getDistanceStr());
        SimpleRatingBar simpleRatingBar = helper.getView(R.id.item_institution_simpleRatingBar);
        // The evaluation total is cast to float and used directly as the star rating.
        simpleRatingBar.setRating((float) model.getTotalEvaluate());

        RecyclerView recyclerView = helper.getView(R.id.item_institution_list_recycler);
        // A new LinearLayoutManager is attached on every bind, before the inner adapter is set.
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        AutoLinearLayout autoLinearLayout = helper.getView(R.id.item_institution_open_li);

        // isNull returns true only for a non-null, non-empty list, so this branch runs when the
        // institution has goods.
        if (isNull(model.getGoodsVoList())){
            helper.setVisibility(R.id.view_line,View.VISIBLE);
            if(model.getGoodsVoList().size() > 0){

                BGARecyclerViewAdapter adapter;
                // Builds an inner adapter only when none is cached for this position; otherwise
                // the cached one is reused and just receives fresh data below.
                if (!adapterMap.containsKey(position) || adapterMap.get(position) == null) {
                    adapter = new BGARecyclerViewAdapter<MtInstitutionListMallBean.GoodsListVoBean>(recyclerView,
                            R.layout.item_institution_list_goods_list) {
                        @Override
                        protected void fillData(BGAViewHolderHelper helper, int position,
                                                MtInstitutionListMallBean.GoodsListVoBean model) {
                            helper.setText(R.id.item_institution_goods_name_tv,model.getGoodsName())
                                    .setText(R.id.item_institution_goods_flowerPrice_tv,"\u00A5"+model.getFlowerPrice())
                                    .setText(R.id.item_institution_goods_sellNum_tv,"已售 " + model.getSellNum())
                                    .setText(R.id.item_institution_goods_platformPrice_tv,"\u00A5"+model.getPlatformPrice());
                            // When getIsFlower is 1 the platform price is struck through and the
                            // flower price stays visible; otherwise the retail price is struck
                            // through and the platform price shows instead.
                            if (model.getIsFlower() == 1){
                                SpannableString spannableString = new SpannableString(model.getPlatformPriceStr());
                                spannableString.setSpan(new StrikethroughSpan(),0,model.getPlatformPriceStr().length(),Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
                                helper.setText(R.id.item_institution_goods_retailPrice_tv,spannableString);
                                helper.setVisibility(R.id.item_institution_goods_flowerPrice_tv,View.VISIBLE);
                                helper.setVisibility(R.id.item_institution_goods_platformPrice_tv,View.GONE);
                            }else {
                                SpannableString spannableString = new SpannableString(model.getRetailPriceStr());
                                spannableString.setSpan(new StrikethroughSpan(),0,model.getRetailPriceStr().length(),Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
                                helper.setText(R.id.item_institution_goods_retailPrice_tv,spannableString);
                                helper.setVisibility(R.id.item_institution_goods_platformPrice_tv,View.VISIBLE);
                                helper.setVisibility(R.id.item_institution_goods_flowerPrice_tv,View.GONE);
                            }
                        }

                        @Override
                        public int getItemCount() {
                            int size = getData().size();
                            return arrayInteger.get(position)? size : size >2? 2:size;
                        }
                    };
                    adapterMap.put(position, adapter);
                } else {
                    adapter = adapterMap.get(position);
                }
                // Set again on each bind so the closure uses this bind's model; the position it
                // receives is the goods index within the inner list.
                adapter.setOnRVItemClickListener(new BGAOnRVItemClickListener() {
                    @Override
                    public void onRVItemClick(ViewGroup parent, View itemView, int position) {
                        MallDetailActivity.start(mContext,model.getGoodsVoList().get(position).getGoodsId());
                    }
                });
                recyclerView.setAdapter(adapter);
                // Setting data after the adapter is attached refreshes the inner list with the
                // current goods.
                adapter.setData(model.getGoodsVoList());

                // For 5 goods the label reads "展开其他3个商品". When there are 2 or fewer goods the
                // toggle is hidden below. An expanded row shows the collapse label and the up arrow instead.
                if (arrayInteger.get(position)) {
                    helper.setImageResource(R.id.item_institution_bottom_iv,R.mipmap.malls_item_top);
                    helper.setText(R.id.item_institution_num_tv,"收起");
                } else {
                    helper.setImageResource(R.id.item_institution_bottom_iv,R.mipmap.malls_item_bottom);
                    helper.setText(R.id.item_institution_num_tv,"展开其他"+(model.getGoodsVoList().size()-2)+"个商品");
                }
                autoLinearLayout.setVisibility(View.VISIBLE);
                // Flips the flag, updates this row's arrow and label directly, then redraws the
                // inner list so getItemCount applies the new flag.
                autoLinearLayout.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (arrayInteger.get(position)){
                            arrayInteger.set(position,false);
                            helper.setImageResource(R.id.item_institution_bottom_iv,R.mipmap.malls_item_bottom);
                            helper.setText(R.id.item_institution_num_tv,"展开其他"+(model.getGoodsVoList().size()-2)+"个商品");
                        }else {
                            arrayInteger.set(position,true);
                            helper.setImageResource(R.id.item_institution_bottom_iv,R.mipmap.malls_item_top);
                            helper.setText(R.id.item_institution_num_tv,"收起");
                        }
                        adapterMap.get(position).notifyDataSetChangedWrapper();
                    }
                });
            }
            // With two or fewer goods there is nothing to expand, so the divider and toggle shown
            // above are hidden again.
            if (model.getGoodsVoList().size() <= 2){
                helper.setVisibility(R.id.view_line,View.GONE);
                autoLinearLayout.setVisibility(View.GONE);
            }
        }else{
            // With no goods the divider and toggle are hidden, so a recycled row does not keep
            // them from an earlier institution.
            helper.setVisibility(R.id.view_line,View.GONE);
            autoLinearLayout.setVisibility(View.GONE);
        }
    }
    private boolean isNull(List list){
        if (list != null){
            if (list.size() != 0){
                return true;
            }else {
                return false;
            }
        }else {
            return false;
        }
    }
}
