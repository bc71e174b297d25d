/*
 * Reuses the follow-list screen and only overrides the tab label and the list type number that the
 * parent reads.
 */
package com.valvira.yimei.ui.me;

/**
 * 我的粉丝：与关注列表同一页面，单个"粉丝"标签，承载 FollowFanListFragment.getInstance(2)。
 */
public class FansActivity extends MyFollowsListActivity {

    @Override
    protected String tabTitle() {
        return "粉丝";
    }

    @Override
    protected int listType() {
        return 2;
    }
}
