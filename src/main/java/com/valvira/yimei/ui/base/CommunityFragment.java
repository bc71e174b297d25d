/*
 * Community page that puts three titled tabs over a non-swiping ViewPager. A detail fragment fills
 * the first and third tabs, and a test fragment built from an image resource fills the middle one.
 * The page opens on the middle tab.
 */
package com.valvira.yimei.ui.base;

import android.support.v4.app.Fragment;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;

import com.androidkun.xtablayout.XTabLayout;
import com.valvira.yimei.R;
import com.valvira.yimei.base.BaseFragment;
import com.valvira.yimei.ui.home.HomeContentDetailFragment;
import com.valvira.yimei.ui.home.HomeContentTestFragment;
import com.valvira.yimei.ui.home.adapter.TabFragmentPageAdapter;
import com.valvira.yimei.utils.StatusBarUtil;
import com.valvira.yimei.view.widget.NoScrollViewPager;

import java.util.ArrayList;
import java.util.List;

/**
 * @description: 社区页
 */
public class CommunityFragment extends BaseFragment {
    @BindView(R.id.fragment_community_xTablayout)
    XTabLayout fragmentCommunityXTablayout;
    @BindView(R.id.fragment_community_view_pager)
    NoScrollViewPager fragmentCommunityViewPager;
    private List<String> mTitleDataList = new ArrayList<>();

    @BindView(R.id.status_bar)
    View statusBar;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_community;
    }

    @Override
    protected void initView() {
        // The placeholder view is resized to the status bar height so the content starts below it,
        // and the step is skipped when the layout lacks the view.
        if (statusBar != null) {

            //获取状态栏高度
            ViewGroup.LayoutParams linearParams =  statusBar.getLayoutParams(); //取状态栏占位控件当前的布局参数
            linearParams.height = StatusBarUtil.getStatusBarHeight(mActivity);// 高度设为状态栏高度

            statusBar.setLayoutParams(linearParams); //应用设置好的布局参数
        }
        // The list order sets both the tab order and the titles the page adapter receives, so the
        // fragments below must be added in the same order.
        mTitleDataList.add("关注");
        mTitleDataList.add("推荐");
        mTitleDataList.add("问答");
        for (String tabTitle : mTitleDataList) {
            fragmentCommunityXTablayout.addTab(fragmentCommunityXTablayout.newTab().setText(tabTitle));
        }
        List<Fragment> mFragmentList = new ArrayList<>();
        // The first and third pages get their own tab title as the argument, while the middle page
        // gets only an image resource.
        mFragmentList.add(HomeContentDetailFragment.getInstance(mTitleDataList.get(0)));
        mFragmentList.add(HomeContentTestFragment.getInstance(R.mipmap.home_tuijian));
        mFragmentList.add(HomeContentDetailFragment.getInstance(mTitleDataList.get(2)));
        TabFragmentPageAdapter mFragPageAdapter = new TabFragmentPageAdapter(getChildFragmentManager(), mFragmentList, mTitleDataList);
        fragmentCommunityViewPager.setAdapter(mFragPageAdapter);
        // A limit of 3 covers every other page from any tab, so all three pages are kept and not
        // rebuilt when the user switches tabs.
        fragmentCommunityViewPager.setOffscreenPageLimit(3);
        // Linking the tab layout to the pager makes the tabs follow the pager's adapter titles.
        fragmentCommunityXTablayout.setupWithViewPager(fragmentCommunityViewPager);
        // Index 1 selects the middle tab.
        fragmentCommunityViewPager.setCurrentItem(1);
    }
}
