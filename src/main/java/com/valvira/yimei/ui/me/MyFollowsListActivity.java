/*
 * Hosts a single-tab pager showing one FollowFanListFragment, with the tab text and list type
 * taken from tabTitle and listType so a subclass can change both by overriding them. initView
 * builds the tab, the fragment list and the adapter, links the tab bar to the pager and wires the
 * back icon.
 */
package com.valvira.yimei.ui.me;

import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;

import com.androidkun.xtablayout.XTabLayout;
import com.valvira.yimei.R;
import com.valvira.yimei.base.BaseHeaderActivity;
import com.valvira.yimei.ui.home.adapter.TabFragmentPageAdapter;

import java.util.ArrayList;
import java.util.List;

public class MyFollowsListActivity extends BaseHeaderActivity {

    @Override
    public int getContentLayoutId() {
        return R.layout.activity_my_follows_list;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_noheader;
    }

    @BindView(R.id.my_follows_list_view_pager)
    ViewPager myFollowsListViewPager;
    @BindView(R.id.header_xtab_layout_xTablayout)
    XTabLayout headerXtabLayoutXTablayout;
    @BindView(R.id.header_xtab_layout_icon_back)
    ImageView headerXtabLayoutIconBack;

    /**
     * TabFragmentPageAdapter pairs titles and fragments by index, so this list must stay the same
     * length as fragmentList.
     */
    private List<String> mTitleDataList = new ArrayList();

    @Override
    protected void initView() {
        initXtabLayout();
    }

    private void initXtabLayout() {
        // tabTitle and listType are called from initView, so an override must not depend on state
        // that is set later.
        mTitleDataList.add(tabTitle());
        for (String title : mTitleDataList) {
            headerXtabLayoutXTablayout.addTab(headerXtabLayoutXTablayout.newTab().setText(title));
        }
        List<Fragment> fragmentList = new ArrayList<>();
        fragmentList.add(FollowFanListFragment.getInstance(listType()));

        TabFragmentPageAdapter adapter = new TabFragmentPageAdapter(getSupportFragmentManager(), fragmentList, mTitleDataList);
        myFollowsListViewPager.setAdapter(adapter);
        myFollowsListViewPager.setOffscreenPageLimit(2);   // 设置viewPage的加载张数
        headerXtabLayoutXTablayout.setupWithViewPager(myFollowsListViewPager);

        headerXtabLayoutIconBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The back icon in the tab header closes the activity.
                finish();
            }
        });

    }

    /** 标签标题，粉丝页（FansActivity）覆盖 */
    protected String tabTitle() {
        return "关注";
    }

    /** FollowFanListFragment 的列表类型：1 关注，2 粉丝 */
    protected int listType() {
        return 1;
    }
}
