/*
 * Pages fragments with titles and a per-tab dot number for the xtablayout tab layout, which reads
 * and writes the numbers through the two dot overrides. Fragments, titles and dots are parallel
 * lists indexed by page position, and getCount follows only the fragment list, so the other two
 * need at least as many entries.
 */
package com.valvira.yimei.ui.home.adapter;

import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;

import com.androidkun.xtablayout.BaseTabFragmentPageAdapter;

import java.util.ArrayList;
import java.util.List;

public class TabFragmentWitDotPageAdapter extends BaseTabFragmentPageAdapter{

    private List<Fragment> fragments;
    private List<Integer> dots = new ArrayList<>();
    private List<String> titleData = new ArrayList<>();

    private int dotViewNumber = 0;

    public TabFragmentWitDotPageAdapter(FragmentManager fm, List<Fragment> fragments,
                                        List<String> titleData, List<Integer> dots) {
        super(fm);
        this.fragments = fragments;
        this.titleData = titleData;
        this.dots = dots;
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
    public int getDotViewNumber(int position) {
        return dots.get(position);
    }

    @Override
    protected void setDotViewNumber(int position, int number) {
        // Writes into the list passed to the constructor, not a copy, so the caller's list also
        // sees the new number.
        dots.set(position,number);
    }

}
