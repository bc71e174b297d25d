// Stand-in for XTabLayout (com.androidkun.xtablayout), written from the app's calls: a support
// FragmentPagerAdapter whose pages can carry a badge ("dot") number per tab.
package com.androidkun.xtablayout;

import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

public abstract class BaseTabFragmentPageAdapter extends FragmentPagerAdapter {

    public BaseTabFragmentPageAdapter(FragmentManager fm) {
        super(fm);
    }

    /** Badge number shown for the tab at position. */
    public abstract int getDotViewNumber(int position);

    /** Stores the badge number of the tab at position. */
    protected abstract void setDotViewNumber(int position, int number);
}
