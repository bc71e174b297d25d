/*
 * Feeds a grid of category icons from a list that may hold either of two item types. getView
 * checks each item's type to choose which image address and label to show. Glide loads the image
 * into the reused cell and uses one default drawable both while loading and on failure.
 */
package com.valvira.yimei.ui.home.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.valvira.yimei.R;
import com.valvira.yimei.ui.home.bean.IconBean;
import com.valvira.yimei.ui.mall.bean.ProjectListBean;

import java.util.List;

/**
 * 分类图标网格（DynamicSoreView 每页一个 GridView）的适配器：首页、美业页给 IconBean，商城页给 ProjectListBean
 */
public class SortButtonAdapter extends BaseAdapter {

    private Context mContext;
    private List<?> mList;

    public SortButtonAdapter(Context mContext, List<?> mList) {
        this.mContext = mContext;
        this.mList = mList;
    }

    @Override
    public int getCount() {
        // A null list counts as empty, so the grid shows no cells instead of throwing.
        return mList == null ? 0 : mList.size();
    }

    @Override
    public Object getItem(int position) {
        // There is no bounds or null check; the grid asks only for positions below getCount.
        return mList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Reused cells skip inflation, so every field of the cell is reset below for the new item.
        if (convertView == null) {
            // 与首页顶部图标共用一个条目布局
            convertView = LayoutInflater.from(mContext).inflate(R.layout.item_home_grid_recycler, parent, false);
        }
        Object item = getItem(position);
        // Any item that is not an IconBean is cast to ProjectListBean, so a list holding some
        // other type throws ClassCastException here.
        boolean isIcon = item instanceof IconBean;
        Glide.with(mContext)
                .load(isIcon ? ((IconBean) item).getImageUrl() : ((ProjectListBean) item).getClassIconUrl())
                .placeholder(R.drawable.default_wwhm_bg)
                .error(R.drawable.default_wwhm_bg)
                .dontAnimate()
                .into((ImageView) convertView.findViewById(R.id.item_home_grid_recycler_icon));
        ((TextView) convertView.findViewById(R.id.item_home_grid_recycler_name)).setText(isIcon ? ((IconBean) item).getIconName() : ((ProjectListBean) item).getClassName());
        return convertView;
    }
}
