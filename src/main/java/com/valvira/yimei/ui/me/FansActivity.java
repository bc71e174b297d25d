package com.valvira.yimei.ui.me;

import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;

import com.androidkun.xtablayout.XTabLayout;
import com.valvira.yimei.R;
import com.valvira.yimei.base.BaseHeaderActivity;
import com.valvira.yimei.ui.home.adapter.TabFragmentPageAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * 我的粉丝：与关注列表同一布局，单个"粉丝"标签，承载 FollowFanListFragment.getInstance(2)。
 */
public class FansActivity extends BaseHeaderActivity {

    @Override
    public int getContentLayoutId() {
        return R.layout.activity_my_follows_list;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_noheader;
    }

    @Override
    protected void initView() {
        XTabLayout tabLayout = (XTabLayout) findViewById(R.id.header_xtab_layout_xTablayout);
        ViewPager viewPager = (ViewPager) findViewById(R.id.my_follows_list_view_pager);
        ImageView iconBack = (ImageView) findViewById(R.id.header_xtab_layout_icon_back);

        List<String> titles = new ArrayList<>();
        titles.add("粉丝");
        tabLayout.addTab(tabLayout.newTab().setText(titles.get(0)));
        List<Fragment> fragments = new ArrayList<>();
        fragments.add(FollowFanListFragment.getInstance(2));
        viewPager.setAdapter(new TabFragmentPageAdapter(getSupportFragmentManager(), fragments, titles));
        tabLayout.setupWithViewPager(viewPager);

        iconBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }
}
