/*
 * List adapter that keeps a full contact list and a filtered view of it. setData replaces the
 * source list, performFiltering rebuilds the visible list from it and tells the list to redraw,
 * and getCount, getItem and getView read only the filtered list. Until performFiltering runs, the
 * visible list stays empty even after setData.
 */
package com.valvira.yimei.ui.me.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.valvira.yimei.ui.me.bean.CustomerTelBean;

import java.util.ArrayList;
import java.util.List;

/**
 * 通讯录搜索结果：按姓名或号码包含搜索词过滤（调用方传的 maxMatch 为 -1，不限条数）
 */
public class SearchAutoAdapter extends BaseAdapter {

    private Context context;
    /**
     * The source list. setData stores the caller's own list rather than a copy, so later changes
     * to that list show up at the next filter.
     */
    private List<CustomerTelBean> allData = new ArrayList<>();
    /**
     * The rows on show. Each filter replaces this with a new list, so a list obtained earlier from
     * getData stops tracking updates.
     */
    private List<CustomerTelBean> data = new ArrayList<>();

    public SearchAutoAdapter(Context context, int maxMatch) {
        this.context = context;
    }

    public void setData(List<CustomerTelBean> list) {
        // A null list here makes the next performFiltering throw when it loops.
        allData = list;
    }

    public List<CustomerTelBean> getData() {
        return data;
    }

    /**
     * The match is a case-sensitive "contains" test on the name or the number, not a prefix test.
     * For example, the word "li" keeps a contact named "Ali". prefix must not be null.
     */
    public void performFiltering(CharSequence prefix) {
        data = new ArrayList<>();
        // trim drops surrounding spaces, so " li " filters the same as "li".
        String word = prefix.toString().trim();
        for (CustomerTelBean bean : allData) {
            // Null names or numbers are skipped rather than compared, so a contact with only one
            // of them can still match on the other.
            if ((bean.getContact() != null && bean.getContact().contains(word))
                    || (bean.getTel() != null && bean.getTel().contains(word))) {
                data.add(bean);
            }
        }
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return data.size();
    }

    @Override
    public Object getItem(int position) {
        return data.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Reuses a recycled row when one is given. Only new rows are inflated from the platform's
        // two-line item layout.
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(android.R.layout.simple_list_item_2, parent, false);
        }
        CustomerTelBean bean = data.get(position);
        ((TextView) convertView.findViewById(android.R.id.text1)).setText(bean.getContact());
        ((TextView) convertView.findViewById(android.R.id.text2)).setText(bean.getIsRegister() == 1
                ? "昵称：" + bean.getContactNickName() : "手机号：" + bean.getTel());
        return convertView;
    }
}
