package com.valvira.yimei.ui;

import cn.bingoogolapple.baseadapter.BGAViewHolderHelper;

/**
 * 列表行的填充回调：BaseProjectListAdapter 把每一行交给实现者填充。
 */
public interface AdapterCoverHelper<T> {
    void itemCover(BGAViewHolderHelper helper, int position, T model);
}
