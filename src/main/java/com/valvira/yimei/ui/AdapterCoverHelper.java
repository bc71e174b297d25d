package com.valvira.yimei.ui;

import cn.bingoogolapple.baseadapter.BGAViewHolderHelper;

/**
 * 列表行的填充回调：BaseProjectListAdapter 把每一行交给实现者填充。
 * BaseProjectListFragment 还从这里取列表的刷新模式（见其 MODE_HAS_* 常量），默认可下拉刷新和上拉加载。
 */
public interface AdapterCoverHelper<T> {
    void itemCover(BGAViewHolderHelper helper, int position, T model);

    /**
     * @return -1 不刷新不加载，0 只下拉刷新，1 只上拉加载，2 两者都有
     */
    default int getRefreshMode() {
        return 2;
    }
}
