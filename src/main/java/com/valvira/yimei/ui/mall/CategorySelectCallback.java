/*
 * Reports a chosen category to the implementer, together with a type string, a level and its bean.
 */
package com.valvira.yimei.ui.mall;

import com.valvira.yimei.ui.mall.bean.CategoryBean;

/**
 * 类目选中后的回调接口
 */
public interface CategorySelectCallback {
    int TYPE_ALL = 0;
    int TYPE_FIRST = 1;
    int TYPE_SEC = 2;

    void onCategorySelect(String type, int level, CategoryBean bean);
}
