/*
 * Filters a city list by typed text converted to lowercase pinyin and shows the matches in a
 * ListView adapter. setData keeps the full list, performFiltering builds the visible list from it,
 * and getCount, getItem and getView read only that visible list, so nothing shows until
 * performFiltering has run once. An empty query shows the full list again, and a query with no
 * match shows an error toast and an empty list.
 */
package com.valvira.yimei.ui.home.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.valvira.yimei.R;
import com.valvira.yimei.utils.PinYinUtils;
import com.valvira.yimei.utils.ToastUtil;
import com.valvira.yimei.view.bean.AreaListBean;

import java.util.ArrayList;
import java.util.List;

// 输入提示的适配器，根据输入的关键字过滤筛选出输入提示。
public class HomeCityListSearchAdapter extends BaseAdapter {

    private Context mContext;

    /**
     * Rows currently shown; null until the first performFiltering call, which is why getCount and
     * getItem check for null.
     */
    private List<AreaListBean> mObjects;

    /**
     * Full list from setData; filtering with non-empty text reads its size directly, so setData
     * must come first.
     */
    private List<AreaListBean> mOriginalValues;
    private final Object mLock = new Object();

    /**
     * Any value of zero or below keeps every match; a positive value caps the number of matches
     * collected.
     */
    private int mMaxMatch = -1;//-1表示显示全部

    public HomeCityListSearchAdapter( Context mContext,
                                      int mMaxMatch) {
        this.mContext = mContext;
        this.mMaxMatch = mMaxMatch;
        initSearchHistory();
    }



    //给这个adapter赋值数据
    public void setData(List<AreaListBean> mOriginalValues) {
        this.mOriginalValues = mOriginalValues;
        notifyDataSetChanged();//使改变立即生效
    }

    //初始化历史搜索记录
    public void initSearchHistory() {

    }

    @Override
    public int getCount() {
        return mObjects == null ? 0 : mObjects.size();
    }

    @Override
    public AreaListBean getItem(int position) {
        return mObjects == null ? null : mObjects.get(position);
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Reuses the holder stored in a recycled row's tag, so findViewById runs only when a row
        // is first inflated.
        AutoHolder holder = null;
        if (convertView == null) {
            convertView = LayoutInflater.from(mContext).inflate(R.layout.item_home_city_search_list_view, parent, false);
            holder = new AutoHolder();
            holder.tvName = (TextView) convertView.findViewById(R.id.item_home_city_search_item_name);

            convertView.setTag(holder);
        } else {
            holder = (AutoHolder) convertView.getTag();
        }

        AreaListBean item = mObjects.get(position);
        holder.tvName.setText(item.getAreaName());

        return convertView;
    }

    private class AutoHolder {

        TextView tvName;
    }

    public void performFiltering(CharSequence constraint) {
        if (constraint != null && constraint.length() != 0) {
            // The query and each city name go through the same pinyin conversion and lowercasing,
            // so matching compares like with like regardless of letter case.
            String prefixString = PinYinUtils.getPinyin(constraint.toString()).toLowerCase();//改为拼音检索

            final int count = mOriginalValues.size();

            final ArrayList<AreaListBean> newValues = new ArrayList<AreaListBean>(count);

            for (int i = 0; i < count; i++) {

                //转换成拼音
                String spell = PinYinUtils.getPinyin(mOriginalValues.get(i).getAreaName()).toLowerCase();

                final String value = spell;

                //first match against the whole, non-splitted value
                if (value.contains(prefixString)) {
                    // Each match is a new bean with the five fields copied, so the visible list
                    // holds separate objects from mOriginalValues.
                    final AreaListBean contacts = new AreaListBean();
                    contacts.setAreaCode(mOriginalValues.get(i).getAreaCode());
                    contacts.setAreaId(mOriginalValues.get(i).getAreaId());
                    contacts.setAreaName(mOriginalValues.get(i).getAreaName());
                    contacts.setAreaType(mOriginalValues.get(i).getAreaType());
                    contacts.setParentId(mOriginalValues.get(i).getParentId());
                    newValues.add(contacts);
                } else {
                    final String[] words = spell.split(" ");
                    final int wordCount = words.length;

                    // 每个城市最多加入一次
                    for (int k = 0; k < wordCount; k++) {
                        if (words[k].startsWith(prefixString)) {
                            AreaListBean contacts = new AreaListBean();
                            contacts.setAreaCode(mOriginalValues.get(i).getAreaCode());
                            contacts.setAreaId(mOriginalValues.get(i).getAreaId());
                            contacts.setAreaName(mOriginalValues.get(i).getAreaName());
                            contacts.setAreaType(mOriginalValues.get(i).getAreaType());
                            contacts.setParentId(mOriginalValues.get(i).getParentId());
                            newValues.add(contacts);
                            break;
                        }
                    }
                }
                // Checked after every city: with mMaxMatch 3 the loop breaks as soon as newValues
                // holds 3 entries, even if later cities would also match.
                if (mMaxMatch > 0) {
                    if (newValues.size() > mMaxMatch - 1) {
                        break;
                    }
                }
            }

            mObjects =  newValues;
        } else {
            synchronized (mLock) {

                // Null or empty text shows the full list, and the visible list is the same list
                // object as mOriginalValues rather than a copy.
                mObjects = mOriginalValues;
            }
        }

        //刷新
        if (mObjects != null && mObjects.size() != 0) {
            notifyDataSetChanged();
        } else {
            ToastUtil.showToastError("搜索结果为空");
            if (mObjects != null) {
                mObjects.clear();
            }
            notifyDataSetChanged();
        }
    }
}
