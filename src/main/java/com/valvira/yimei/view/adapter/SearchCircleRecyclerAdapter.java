/*
 * Reuses the search-history adapter unchanged, so hot circles render with the same tag layout and
 * history text.
 */
package com.valvira.yimei.view.adapter;

import android.support.v7.widget.RecyclerView;

/**
 * 搜索首页-热门圈子，与历史记录同一种标签
 */
public class SearchCircleRecyclerAdapter extends SearchHistoryRecyclerAdapter {

    public SearchCircleRecyclerAdapter(RecyclerView recyclerView) {
        super(recyclerView);
    }
}
