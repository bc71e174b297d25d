/*
 * Base adapter for ListView and GridView. Each row comes from ViewHolder.get, which reuses
 * convertView when it carries a ViewHolder tag, and is then handed with its item and position to
 * the subclass's convert. The list is held by reference, so update swaps in the new list and calls
 * notifyDataSetChanged to redraw.
 */
package com.valvira.yimei.view.base;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * ListView / GridView 通用适配器：一种条目布局，子类在 convert 中填充每一行。
 */
public abstract class CommonAdapter<T> extends BaseAdapter {
    protected Context context;
    protected List<T> data;
    private int layoutId;

    public CommonAdapter(Context context, List<T> data, int layoutId) {
        this.context = context;
        // A null list becomes an empty ArrayList, so getCount returns 0 instead of failing.
        this.data = data == null ? new ArrayList<T>() : data;
        this.layoutId = layoutId;
    }

    @Override
    public int getCount() {
        return data.size();
    }

    @Override
    public T getItem(int position) {
        return data.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder = ViewHolder.get(context, convertView, parent, layoutId);
        convert(holder, getItem(position), position);
        return holder.getConvertView();
    }

    /**
     * 填充一行
     */
    public abstract void convert(ViewHolder holder, T t, int position);

    /**
     * 换成新的数据并刷新
     */
    public void update(List<T> data) {
        this.data = data == null ? new ArrayList<T>() : data;
        notifyDataSetChanged();
    }
}
