/*
 * Renders a search-result title row for the multitype list. For each SearchTitleItem it inflates
 * the row layout, wraps it in a holder whose TextView ButterKnife binds at construction, and shows
 * the item's page value in parentheses. The two constructors differ only in whether they store a
 * Fragment or an Activity.
 */
package com.valvira.yimei.ui.mall;

import android.app.Activity;
import android.support.annotation.NonNull;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.valvira.yimei.R;
import com.valvira.yimei.libs.multitype.BaseViewHolder;
import com.valvira.yimei.ui.mall.bean.SearchTitleItem;

import me.drakeet.multitype.ItemViewBinder;

/**
 * 标题绑定器（在搜索结果中显示标题）
 */

public class NormalTitleBinder extends ItemViewBinder<SearchTitleItem, NormalTitleBinder.SearchTitleViewHolder> {
    /**
     * Each constructor sets only one of these two fields, so the other stays null.
     */
    private Fragment mContext;
    private Activity activity;

    public NormalTitleBinder(Fragment mContext) {
        this.mContext = mContext;

    }


    public NormalTitleBinder(Activity activity) {
        this.activity = activity;
    }

    @NonNull
    @Override
    protected SearchTitleViewHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        // attachToRoot is false because the list attaches the row itself.
        View root = inflater.inflate(R.layout.item_nromal_title_layout, parent, false);
        return new SearchTitleViewHolder(root);
    }

    @Override
    protected void onBindViewHolder(@NonNull SearchTitleViewHolder holder, @NonNull SearchTitleItem item) {
        // A page value of 12 displays as "(12)".
        holder.itemSearchNumTv.setText("(" + item.getPage() + ")");

    }

    class SearchTitleViewHolder extends BaseViewHolder {
        @BindView(R.id.item_search_num_tv)
        TextView itemSearchNumTv;

        public SearchTitleViewHolder(View itemView) {
            super(itemView);
            // Binding in the constructor makes itemSearchNumTv ready before any onBindViewHolder
            // call.
            ButterKnife.bind(this, itemView);
        }
    }
}
