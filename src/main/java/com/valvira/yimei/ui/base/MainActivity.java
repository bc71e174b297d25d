/*
 * Hosts four tab fragments in a paging container driven by a row of text tabs. initView starts the
 * background messaging service and builds the pages. It takes each page title from its tab's
 * label. It then wires tab clicks and page changes so that the tabs' selected state follows the
 * current page. Clicks and changeToIndex both need the container that initView creates.
 */
package com.valvira.yimei.ui.base;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import com.valvira.yimei.R;
import com.valvira.yimei.base.BaseActivity;
import com.valvira.yimei.ui.home.adapter.TabFragmentPageAdapter;
import com.valvira.yimei.ui.im.MyIMService;
import com.valvira.yimei.view.widget.NoScrollViewPager;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * 主页：首页、商城、社区、我的四个标签页。标签页放在 ViewPager 里，BaseFragment 的懒加载靠它的可见回调。
 */
public class MainActivity extends BaseActivity implements OnChildNeedChangePageListener, View.OnClickListener {

    private NoScrollViewPager mainViewPager;
    private TextView[] tabs;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_noheader;
    }

    @Override
    public int getContentLayoutId() {
        return R.layout.activity_main;
    }

    @Override
    protected void initView() {
        //后台接收IM消息
        startService(new Intent(this, MyIMService.class));
        List<Fragment> fragments = new ArrayList<>();
        fragments.add(new HomeFragment());
        fragments.add(new MallsFragment());
        fragments.add(new CommunityFragment());
        fragments.add(new MeFragment());
        // The tabs are listed in the same order as the fragments, because a tab's array index is
        // the page index used by clicks and by the listener.
        tabs = new TextView[]{byId(R.id.main_tab_home), byId(R.id.main_tab_malls), byId(R.id.main_tab_community), byId(R.id.main_tab_me)};
        List<String> titles = new ArrayList<>();
        for (TextView tab : tabs) {
            titles.add(tab.getText().toString());
            tab.setOnClickListener(this);
        }
        mainViewPager = byId(R.id.main_view_pager);
        // The limit equals the page count (4), so every page stays alive once it has been created.
        mainViewPager.setOffscreenPageLimit(fragments.size());
        mainViewPager.setAdapter(new TabFragmentPageAdapter(getSupportFragmentManager(), fragments, titles));
        mainViewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                for (int i = 0; i < tabs.length; i++) {
                    tabs[i].setSelected(i == position);
                }
            }
        });
        // The listener fires only on later page changes, so page 0's tab is marked selected by
        // hand.
        tabs[0].setSelected(true);
    }

    @Override
    public void onClick(View v) {
        // The clicked view's index in the tabs array is the page index; for example, the community
        // tab gives 2.
        changeToIndex(Arrays.asList(tabs).indexOf(v));
    }

    @Override
    public void changeToIndex(int index) {
        mainViewPager.setCurrentItem(index, false);
    }
}
