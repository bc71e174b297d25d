/*
 * Supplies data and tag views to TagFlowLayout: a null list becomes an empty one, getView builds
 * one tag per position, and onSelected / unSelected are empty hooks called when a tag's checked
 * state flips.
 */
package com.valvira.yimei.libs.flowlayout;

import android.view.View;

import java.util.ArrayList;
import java.util.List;

/**
 * TagFlowLayout 的数据适配器：getView 为每条数据创建标签控件；onSelected / unSelected 在标签
 * 选中状态改变时调用，子类可在其中改变标签样式。
 */
public abstract class TagAdapter<T> {
    private List<T> mTagDatas;

    public TagAdapter(List<T> datas) {
        mTagDatas = datas == null ? new ArrayList<T>() : datas;
    }

    public int getCount() {
        return mTagDatas.size();
    }

    public T getItem(int position) {
        return mTagDatas.get(position);
    }

    public abstract View getView(FlowLayout parent, int position, T t);

    public void onSelected(int position, View view) {
    }

    public void unSelected(int position, View view) {
    }
}
