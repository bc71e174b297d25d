package com.valvira.yimei.libs.flowlayout;

/**
 * FlowLayout 的总行数（不受 maxLine 限制）变化时回调。
 */
public interface OnItemCountChangedListener {
    void onItemCountChanged(int count);
}
