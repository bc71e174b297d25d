/*
 * Thin ViewHolder that only passes the item view to RecyclerView.ViewHolder, as a shared base for
 * rows.
 */
package com.valvira.yimei.libs.multitype;

import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * 多类型列表中各 ItemViewBinder 的 ViewHolder 基类。
 */
public class BaseViewHolder extends RecyclerView.ViewHolder {

    public BaseViewHolder(View itemView) {
        super(itemView);
    }
}
