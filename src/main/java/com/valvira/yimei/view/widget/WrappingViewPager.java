/*
 * Sizes a ViewPager to its current page: the adapter reports that page through onPageChanged, and
 * each measure pass measures the page with unbounded height and fixes the pager's height to the
 * result.
 */
package com.valvira.yimei.view.widget;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.View;

/**
 * 高度随当前页内容变化的 ViewPager，配合 WrappingFragmentPagerAdapter / WrappingFragmentStatePagerAdapter
 * 使用：适配器在 setPrimaryItem 时调用 onPageChanged 传入当前页的 View。
 */
public class WrappingViewPager extends ViewPager {
    private View mCurrentView;

    public WrappingViewPager(Context context) {
        super(context);
    }

    public WrappingViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        if (mCurrentView != null) {
            // The page keeps the pager's width spec but gets an UNSPECIFIED height, so it reports
            // its full content height rather than one capped by the pager's current size.
            mCurrentView.measure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
            int height = Math.max(0, mCurrentView.getMeasuredHeight());
            heightMeasureSpec = MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY);
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    /**
     * 当前页变化时重新测量高度。
     */
    public void onPageChanged(View currentView) {
        if (mCurrentView != currentView) {
            mCurrentView = currentView;
            requestLayout();
        }
    }
}
