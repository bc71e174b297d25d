/*
 * Fragment pager adapter that works only inside a WrappingViewPager. Each time the pager makes a
 * page primary, the adapter passes that fragment's root view to the pager's onPageChanged.
 * Subclasses still supply getItem and getCount.
 */
package com.valvira.yimei.view.widget;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.view.ViewGroup;

public abstract class WrappingFragmentPagerAdapter extends FragmentPagerAdapter {
    /**
     * Starts at -1, below any page index, and records the last primary position whose fragment had
     * a view.
     */
    private int mCurrentPosition = -1;

    public WrappingFragmentPagerAdapter(FragmentManager fm) {
        super(fm);
    }

    @Override
    public void setPrimaryItem(ViewGroup container, int position, Object object) {
        super.setPrimaryItem(container, position, object);

        // This check runs after super, so the base adapter has already recorded the primary item
        // before the exception.
        if (!(container instanceof WrappingViewPager)) {
            throw new UnsupportedOperationException("ViewPager is not a WrappingViewPager");
        }

        Fragment fragment = (Fragment) object;
        WrappingViewPager pager = (WrappingViewPager) container;
        // A fragment whose view is not created yet is skipped. onPageChanged runs on every call,
        // even when the position is unchanged.
        if (fragment != null && fragment.getView() != null) {
            if (position != mCurrentPosition) {
                mCurrentPosition = position;
            }
            pager.onPageChanged(fragment.getView());
        }
    }
}
