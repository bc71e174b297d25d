/*
 * Callback contract that tells a list page its refresh request has ended.
 */
package com.valvira.yimei.ui.base;

/**
 * BaseProjectListFragment.refreshData 的回调：每次请求结束（成功或失败）时调用。
 */
public interface ListFragmentRefreshListener {
    void onRefreshFinished();
}
