// Stand-in for XTabLayout (com.androidkun.xtablayout), written from the app's calls: a row of
// text tabs (scrolls sideways when they do not fit) with an underline under the selected one.
// Tabs are added with newTab().setText(..) / addTab(..); setupWithViewPager(..) takes the titles
// from the pager's adapter (keeping a tab's own text when the adapter gives none) and keeps the
// tab selection and the pager's current page in step both ways.
package com.androidkun.xtablayout;

import android.content.Context;
import android.database.DataSetObserver;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

public class XTabLayout extends HorizontalScrollView {

    /**
     * Text, selected-text and underline colours are fixed here and the layout attributes are not
     * read, unlike XTabLayout, which takes these colours from its XML attributes.
     */
    private static final int TEXT_COLOR = 0xFF666666;
    private static final int SELECTED_TEXT_COLOR = 0xFF333333;
    private static final int INDICATOR_COLOR = 0xFFF48DA7;

    private final TabStrip mTabStrip;
    private final List<Tab> mTabs = new ArrayList<>();
    private final List<OnTabSelectedListener> mListeners = new ArrayList<>();
    private Tab mSelectedTab;

    private ViewPager mViewPager;
    private PagerAdapter mPagerAdapter;
    private DataSetObserver mAdapterObserver;
    private ViewPager.OnPageChangeListener mPageChangeListener;

    public XTabLayout(Context context) {
        this(context, null);
    }

    public XTabLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public XTabLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setHorizontalScrollBarEnabled(false);
        setFillViewport(true);
        mTabStrip = new TabStrip(context);
        mTabStrip.setOrientation(LinearLayout.HORIZONTAL);
        addView(mTabStrip, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT));
    }

    public Tab newTab() {
        Tab tab = new Tab();
        TextView view = new TextView(getContext());
        view.setGravity(Gravity.CENTER);
        view.setSingleLine(true);
        view.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        view.setTextColor(TEXT_COLOR);
        int padding = dp(12);
        view.setPadding(padding, 0, padding, 0);
        tab.mView = view;
        return tab;
    }

    public void addTab(Tab tab) {
        addTab(tab, mTabs.isEmpty());
    }

    private void addTab(final Tab tab, boolean setSelected) {
        tab.mPosition = mTabs.size();
        mTabs.add(tab);
        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.MATCH_PARENT, 1f);
        mTabStrip.addView(tab.mView, lp);
        tab.mView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                selectTab(tab, true);
            }
        });
        if (setSelected) {
            selectTab(tab, false);
        }
    }

    public int getTabCount() {
        return mTabs.size();
    }

    public void addOnTabSelectedListener(OnTabSelectedListener listener) {
        if (listener != null && !mListeners.contains(listener)) {
            mListeners.add(listener);
        }
    }

    public void setupWithViewPager(ViewPager viewPager) {
        if (mViewPager != null && mPageChangeListener != null) {
            mViewPager.removeOnPageChangeListener(mPageChangeListener);
        }
        if (mPagerAdapter != null && mAdapterObserver != null) {
            mPagerAdapter.unregisterDataSetObserver(mAdapterObserver);
        }
        mViewPager = viewPager;
        mPagerAdapter = null;
        if (viewPager == null) {
            return;
        }
        // Only a finished page selection moves the tab here, so the underline jumps once the swipe
        // settles; the library's page listener also slides the underline along with the scroll
        // offset while the swipe is in progress.
        mPageChangeListener = new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                if (position >= 0 && position < mTabs.size()) {
                    selectTab(mTabs.get(position), false);
                }
            }
        };
        viewPager.addOnPageChangeListener(mPageChangeListener);
        mPagerAdapter = viewPager.getAdapter();
        if (mPagerAdapter != null) {
            mAdapterObserver = new DataSetObserver() {
                @Override
                public void onChanged() {
                    populateFromPagerAdapter();
                }
            };
            mPagerAdapter.registerDataSetObserver(mAdapterObserver);
            populateFromPagerAdapter();
        }
    }

    private void populateFromPagerAdapter() {
        List<CharSequence> oldTexts = new ArrayList<>();
        for (Tab tab : mTabs) {
            oldTexts.add(tab.mText);
        }
        mTabs.clear();
        mTabStrip.removeAllViews();
        mSelectedTab = null;
        int count = mPagerAdapter.getCount();
        for (int i = 0; i < count; i++) {
            CharSequence title = mPagerAdapter.getPageTitle(i);
            if (title == null && i < oldTexts.size()) {
                title = oldTexts.get(i);
            }
            addTab(newTab().setText(title), false);
        }
        int current = mViewPager.getCurrentItem();
        if (current >= 0 && current < mTabs.size()) {
            selectTab(mTabs.get(current), false);
        }
    }

    private void selectTab(Tab tab, boolean movePager) {
        Tab previous = mSelectedTab;
        if (previous == tab) {
            for (int i = mListeners.size() - 1; i >= 0; i--) {
                mListeners.get(i).onTabReselected(tab);
            }
        } else {
            mSelectedTab = tab;
            for (Tab t : mTabs) {
                boolean selected = t == tab;
                t.mView.setSelected(selected);
                t.mView.setTextColor(selected ? SELECTED_TEXT_COLOR : TEXT_COLOR);
            }
            mTabStrip.invalidate();
            if (previous != null) {
                for (int i = mListeners.size() - 1; i >= 0; i--) {
                    mListeners.get(i).onTabUnselected(previous);
                }
            }
            for (int i = mListeners.size() - 1; i >= 0; i--) {
                mListeners.get(i).onTabSelected(tab);
            }
            scrollToTab(tab);
        }
        if (movePager && mViewPager != null && mViewPager.getCurrentItem() != tab.mPosition
                && mViewPager.getAdapter() != null && tab.mPosition < mViewPager.getAdapter().getCount()) {
            mViewPager.setCurrentItem(tab.mPosition);
        }
    }

    private void scrollToTab(final Tab tab) {
        post(new Runnable() {
            @Override
            public void run() {
                View v = tab.mView;
                if (v.getParent() == mTabStrip) {
                    smoothScrollTo(Math.max(0, v.getLeft() - (getWidth() - v.getWidth()) / 2), 0);
                }
            }
        });
    }

    private int dp(int value) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value,
                getResources().getDisplayMetrics());
    }

    /** The row of tab views; draws the underline under the selected tab. */
    private class TabStrip extends LinearLayout {
        private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

        TabStrip(Context context) {
            super(context);
            setWillNotDraw(false);
            mPaint.setColor(INDICATOR_COLOR);
        }

        @Override
        protected void dispatchDraw(Canvas canvas) {
            super.dispatchDraw(canvas);
            if (mSelectedTab != null && mSelectedTab.mView.getParent() == this) {
                View v = mSelectedTab.mView;
                int height = dp(2);
                canvas.drawRect(v.getLeft() + v.getPaddingLeft(), getHeight() - height,
                        v.getRight() - v.getPaddingRight(), getHeight(), mPaint);
            }
        }
    }

    public static final class Tab {
        private TextView mView;
        private CharSequence mText;
        private int mPosition = -1;

        Tab() {
        }

        public Tab setText(CharSequence text) {
            mText = text;
            mView.setText(text);
            return this;
        }

        public int getPosition() {
            return mPosition;
        }
    }

    public interface OnTabSelectedListener {
        void onTabSelected(Tab tab);

        void onTabUnselected(Tab tab);

        void onTabReselected(Tab tab);
    }
}
