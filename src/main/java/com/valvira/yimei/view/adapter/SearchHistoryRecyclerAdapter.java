/*
 * Binds each search-history entry as a tag, writing only its history text into item_search_tag_tv
 * of the tag layout that the hot-search and circle lists also use.
 */
package com.valvira.yimei.view.adapter;

import android.support.v7.widget.RecyclerView;

import cn.bingoogolapple.baseadapter.BGARecyclerViewAdapter;
import cn.bingoogolapple.baseadapter.BGAViewHolderHelper;

import com.valvira.yimei.R;
import com.valvira.yimei.view.bean.SearchBean;

/**
 * 搜索首页-历史记录
 */
public class SearchHistoryRecyclerAdapter extends BGARecyclerViewAdapter<SearchBean.SearchHistory> {

    public SearchHistoryRecyclerAdapter(RecyclerView recyclerView) {
        super(recyclerView, R.layout.item_search_tag_recycler);
    }

    @Override
    protected void fillData(BGAViewHolderHelper helper, int position, SearchBean.SearchHistory model) {
        helper.setText(R.id.item_search_tag_tv, model.getHistory());
    }
}
