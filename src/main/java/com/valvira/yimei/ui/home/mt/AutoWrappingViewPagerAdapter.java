package com.valvira.yimei.ui.home.mt;

import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;

import com.valvira.yimei.view.widget.WrappingFragmentPagerAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * Fragment pager adapter over a fixed list of fragments with matching titles. It offsets every
 * item id by its creation time, so a new adapter instance does not reuse the ids of one created at
 * another millisecond.
 */
public class AutoWrappingViewPagerAdapter extends WrappingFragmentPagerAdapter {
    private List<Fragment> fragments;
    private List<String> titleData = new ArrayList<>();
    private long time;

    public AutoWrappingViewPagerAdapter(FragmentManager mFragmentManager, List<Fragment> fragments, List<String> titleList) {
        super(mFragmentManager);
        this.fragments = fragments;
        titleData = titleList;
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
        // Expects titleList to have an entry at every position that fragments has.
        return titleData.get(position);
    }

    @Override
    public long getItemId(int position) {
        // For example, a base id of 2 and a creation time of 1000 give 1002. A rebuilt adapter
        // gives a different id for the same position.
        return time+super.getItemId(position);
    }
}
