/*
 * Pages a fixed list of fragments with titles from a parallel list for a tab layout. Position i
 * must exist in both lists, since getCount follows only the fragment list.
 */
package com.valvira.yimei.ui.home.adapter;

import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import java.util.ArrayList;
import java.util.List;

public class TabFragmentPageAdapter extends FragmentPagerAdapter{

    private List<Fragment> fragments;
    private List<String> titleData = new ArrayList<>();

    private long time;

    public TabFragmentPageAdapter(FragmentManager fm, List<Fragment> fragments, List<String> titleData) {
        super(fm);
        this.fragments = fragments;
        this.titleData = titleData;
        time = System.currentTimeMillis();
    }

    @Override
    public Fragment getItem(int position) {
        return fragments.get(position);
    }

    @Override
    public int getCount() {
        return fragments == null ? 0 : fragments.size();
    }

    @Nullable
    @Override
    public CharSequence getPageTitle(int position) {
        return titleData.get(position);
    }

    @Override
    public long getItemId(int position) {
        // FragmentPagerAdapter builds its fragment tags from this id, so offsetting by the
        // creation time keeps a new adapter from picking up fragments an earlier adapter left in
        // the same FragmentManager.
        return super.getItemId(position)+time;//加上创建时间，使每个适配器实例的 id 不同
    }

}
