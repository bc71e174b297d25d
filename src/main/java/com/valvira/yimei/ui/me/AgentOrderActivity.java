/*
 * Order-dispatch screen whose four tabs each show an AgentOrderFragment and are linked to a
 * ViewPager. initView first builds the tab titles, the fragments and the adapter, then reads the
 * start page from the launch intent. That order matters, because setCurrentItem needs the adapter
 * already attached.
 */
package com.valvira.yimei.ui.me;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;

import butterknife.BindView;

import com.androidkun.xtablayout.XTabLayout;
import com.valvira.yimei.R;
import com.valvira.yimei.base.BaseHeaderActivity;
import com.valvira.yimei.ui.home.adapter.TabFragmentPageAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * 我的派单界面
 */

public class AgentOrderActivity extends BaseHeaderActivity {

    @BindView(R.id.order_content_xTablayout)
    XTabLayout orderContentXTablayout;
    @BindView(R.id.order_content_view_pager)
    ViewPager orderContentViewPager;

    //Tab候选表
    private List<String> mTitleDataList = new ArrayList<>();


    @Override
    protected int getLayoutId() {
        return R.layout.activity_header;
    }

    @Override
    public int getContentLayoutId() {
        return R.layout.activity_order;
    }

    @Override
    protected void initView() {
        setHeaderTitle("我的派单");

        initTabLayout();
        getOnIntent();//获取被传递过来的对象
    }

    /**
     * 初始化Tab列表
     */
    private void initTabLayout() {
        mTitleDataList.add("待预约");
        mTitleDataList.add("待验证");
        mTitleDataList.add("已使用");
        mTitleDataList.add("订单结束");

        for (String title : mTitleDataList) {
            orderContentXTablayout.addTab(orderContentXTablayout.newTab().setText(title));
        }
        //添加Fragment
        List<Fragment> fragments = new ArrayList<>();
        // Tab index and fragment argument are offset by two: tab 0 (待预约) gets 2, and tab 3 (订单结束)
        // gets 5.
        fragments.add(AgentOrderFragment.getInstance(2));
        fragments.add(AgentOrderFragment.getInstance(3));
        fragments.add(AgentOrderFragment.getInstance(4));
        fragments.add(AgentOrderFragment.getInstance(5));

        TabFragmentPageAdapter tabFragmentPageAdapter = new TabFragmentPageAdapter(getSupportFragmentManager(), fragments, mTitleDataList);
        orderContentViewPager.setAdapter(tabFragmentPageAdapter);
        // A limit of 4 covers more than the three neighbours a four-page pager can have, so every
        // page stays in memory once created.
        orderContentViewPager.setOffscreenPageLimit(4);

        //Tab关联ViewPager
        orderContentXTablayout.setupWithViewPager(orderContentViewPager);
    }

    /**
     * 获取被传递过来的对象
     */
    private void getOnIntent() {
        Intent intent = getIntent();
        if (intent != null) {
            // Page index from the "OrderActivity" extra, 0 when absent; e.g. 2 opens 已使用, whose
            // fragment argument is 4.
            int selectIndex = intent.getIntExtra("OrderActivity", 0);
            initIntentView(selectIndex);
        }
    }

    /**
     * 处理需要跳转页面
     */
    private void initIntentView(int selectIndex) {
        //根据index进行页面跳转
        orderContentViewPager.setCurrentItem(selectIndex);
    }


}
