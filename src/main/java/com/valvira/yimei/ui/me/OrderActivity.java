/*
 * Order screen with six tabs, each an OrderFragment for one status index from 0 to 5, shown in a
 * ViewPager driven by an XTabLayout. initView builds the tabs and pages first and then reads the
 * intent to choose the opening tab.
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

public class OrderActivity extends BaseHeaderActivity {

    @Override
    public int getContentLayoutId() {
        return R.layout.activity_order;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_header;
    }

    @BindView(R.id.order_content_xTablayout)
    XTabLayout orderContentXTablayout;
    @BindView(R.id.order_content_view_pager)
    ViewPager orderContentViewPager;
    private List<String> mTitleDataList = new ArrayList();

    @Override
    protected void initView() {
        setHeaderTitle("我的订单");

        // The adapter must be set before getOnIntent runs, because ViewPager ignores
        // setCurrentItem while it has no adapter.
        initTabLayout();
        getOnIntent();
    }

    private void initTabLayout() {
        // Titles are paired by position with the fragments below, so the third title shows
        // OrderFragment.getInstance(2); both lists must change together.
        mTitleDataList.add("全部");
        mTitleDataList.add("待支付");
        mTitleDataList.add("已支付");
        mTitleDataList.add("已预约");
        mTitleDataList.add("已使用");
        mTitleDataList.add("已完成");



        for (String title : mTitleDataList) {
            orderContentXTablayout.addTab(orderContentXTablayout.newTab().setText(title));
        }
        List<Fragment> fragmentList = new ArrayList<>();
        fragmentList.add(OrderFragment.getInstance(0));
        fragmentList.add(OrderFragment.getInstance(1));
        fragmentList.add(OrderFragment.getInstance(2));
        fragmentList.add(OrderFragment.getInstance(3));
        fragmentList.add(OrderFragment.getInstance(4));
        fragmentList.add(OrderFragment.getInstance(5));

        TabFragmentPageAdapter adapter = new TabFragmentPageAdapter(getSupportFragmentManager(), fragmentList, mTitleDataList);
        orderContentViewPager.setAdapter(adapter);
        // A limit of 6 covers the five neighbours of any page, so all six fragments are kept and
        // not recreated when switching tabs.
        orderContentViewPager.setOffscreenPageLimit(6);   // 设置viewPage的加载张数
        orderContentXTablayout.setupWithViewPager(orderContentViewPager);
    }

    private void getOnIntent() {
        Intent intent = getIntent();
        if (intent != null) {
            // The extra named OrderActivity selects the starting tab and defaults to 0, the first
            // tab; for example, 3 opens the fourth tab.
            int initIndex = intent.getIntExtra("OrderActivity", 0);
            initIntentView(initIndex);
        }
    }

    private void initIntentView(int initIndex) {
        orderContentViewPager.setCurrentItem(initIndex);
    }

}
