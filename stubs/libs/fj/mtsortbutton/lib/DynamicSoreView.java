// Stand-in for MTSortButton (fj.mtsortbutton.lib), written from the app's calls: a sideways-paged
// grid of icons. init(list) cuts the list into pages of pageSize items, inflates the layout given
// to setGridView(layoutRes) once per page and hands each page view, its index and its items to
// IDynamicSore.setGridView(..), where the app fills the page's GridView (and calls
// setNumColumns(gridView)). Pages sit in a support ViewPager as tall as its tallest page, with a
// row of dots under it when there is more than one page.
// Page size and column count come from the layout attributes sorePageSize (default 10) and
// soreNumColumns (default 5), declared in res/values/attrs_stubsui.xml.
package fj.mtsortbutton.lib;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.LinearLayout;

import java.util.ArrayList;
import java.util.List;

import fj.mtsortbutton.lib.Interface.IDynamicSore;

public class DynamicSoreView extends LinearLayout {

    private static final int DOT_SELECTED = 0xFFF48DA7;
    private static final int DOT_NORMAL = 0xFFDDDDDD;

    private final WrapHeightViewPager mPager;
    private final LinearLayout mDots;
    private final List<View> mPages = new ArrayList<>();
    private IDynamicSore mDynamicSore;
    private int mGridLayoutId;
    private int mPageSize = 10;
    private int mNumColumns = 5;

    public DynamicSoreView(Context context) {
        this(context, null);
    }

    public DynamicSoreView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public DynamicSoreView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setOrientation(VERTICAL);
        if (attrs != null) {
            for (int i = 0; i < attrs.getAttributeCount(); i++) {
                String name = attrs.getAttributeName(i);
                if ("sorePageSize".equals(name)) {
                    mPageSize = Math.max(1, attrs.getAttributeIntValue(i, mPageSize));
                } else if ("soreNumColumns".equals(name)) {
                    mNumColumns = Math.max(1, attrs.getAttributeIntValue(i, mNumColumns));
                }
            }
        }
        mPager = new WrapHeightViewPager(context);
        mPager.setId(View.generateViewId());
        addView(mPager, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        mDots = new LinearLayout(context);
        mDots.setOrientation(HORIZONTAL);
        mDots.setGravity(Gravity.CENTER);
        LayoutParams dotsParams = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        dotsParams.topMargin = dp(4);
        dotsParams.bottomMargin = dp(4);
        addView(mDots, dotsParams);
        mPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                updateDots(position);
            }
        });
    }

    public void setiDynamicSore(IDynamicSore dynamicSore) {
        mDynamicSore = dynamicSore;
    }

    /** Layout inflated for each page; it holds the GridView the app fills. */
    public DynamicSoreView setGridView(int layoutRes) {
        mGridLayoutId = layoutRes;
        return this;
    }

    public void setNumColumns(GridView gridView) {
        gridView.setNumColumns(mNumColumns);
    }

    /** Builds the pages for list (a copy of each page's items goes to the page). */
    public void init(List list) {
        mPages.clear();
        List<?> items = list != null ? list : new ArrayList<>();
        LayoutInflater inflater = LayoutInflater.from(getContext());
        int pageCount = (items.size() + mPageSize - 1) / mPageSize;
        for (int page = 0; page < pageCount; page++) {
            List<Object> pageItems = new ArrayList<Object>(
                    items.subList(page * mPageSize, Math.min(items.size(), (page + 1) * mPageSize)));
            View pageView = inflater.inflate(mGridLayoutId, mPager, false);
            if (mDynamicSore != null) {
                mDynamicSore.setGridView(pageView, page, pageItems);
            }
            mPages.add(pageView);
        }
        mPager.setOffscreenPageLimit(Math.max(1, pageCount));
        mPager.setAdapter(new PagesAdapter(new ArrayList<>(mPages)));
        buildDots(pageCount);
        updateDots(0);
        requestLayout();
    }

    private void buildDots(int count) {
        mDots.removeAllViews();
        mDots.setVisibility(count > 1 ? VISIBLE : GONE);
        for (int i = 0; i < count; i++) {
            View dot = new View(getContext());
            LayoutParams lp = new LayoutParams(dp(6), dp(6));
            lp.leftMargin = dp(3);
            lp.rightMargin = dp(3);
            mDots.addView(dot, lp);
        }
    }

    private void updateDots(int selected) {
        for (int i = 0; i < mDots.getChildCount(); i++) {
            GradientDrawable shape = new GradientDrawable();
            shape.setShape(GradientDrawable.OVAL);
            shape.setColor(i == selected ? DOT_SELECTED : DOT_NORMAL);
            mDots.getChildAt(i).setBackground(shape);
        }
    }

    private int dp(int value) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value,
                getResources().getDisplayMetrics());
    }

    private static class PagesAdapter extends PagerAdapter {
        private final List<View> mViews;

        PagesAdapter(List<View> views) {
            mViews = views;
        }

        @Override
        public int getCount() {
            return mViews.size();
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            return view == object;
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            View view = mViews.get(position);
            if (view.getParent() instanceof ViewGroup) {
                ((ViewGroup) view.getParent()).removeView(view);
            }
            container.addView(view);
            return view;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView((View) object);
        }
    }

    /** A ViewPager that, unless given an exact height, is as tall as its tallest page. */
    private static class WrapHeightViewPager extends ViewPager {
        WrapHeightViewPager(Context context) {
            super(context);
        }

        @Override
        protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
            if (MeasureSpec.getMode(heightMeasureSpec) != MeasureSpec.EXACTLY) {
                // ViewPager adds its pages in its own onMeasure: run it first so they are there to measure
                super.onMeasure(widthMeasureSpec, heightMeasureSpec);
                int width = MeasureSpec.getSize(widthMeasureSpec) - getPaddingLeft() - getPaddingRight();
                int childWidthSpec = MeasureSpec.getMode(widthMeasureSpec) == MeasureSpec.UNSPECIFIED
                        ? MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED)
                        : MeasureSpec.makeMeasureSpec(Math.max(0, width), MeasureSpec.EXACTLY);
                int childHeightSpec = MeasureSpec.makeMeasureSpec((1 << 30) - 1, MeasureSpec.AT_MOST);
                int height = 0;
                for (int i = 0; i < getChildCount(); i++) {
                    View child = getChildAt(i);
                    child.measure(childWidthSpec, childHeightSpec);
                    height = Math.max(height, child.getMeasuredHeight());
                }
                heightMeasureSpec = MeasureSpec.makeMeasureSpec(
                        height + getPaddingTop() + getPaddingBottom(), MeasureSpec.EXACTLY);
            }
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        }
    }
}
