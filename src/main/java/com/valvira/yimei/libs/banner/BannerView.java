/*
 * Banner widget that combines a ViewPager with a row of dot indicators. setAdapter registers an
 * observer, so each data change rebuilds the dots, jumps to a start page near the middle of the
 * looped range and restarts auto-scroll. A main-thread Handler runs autoScrollTask, which advances
 * one page every AUTO_SCROLL_INTERVAL and reposts itself while there are two or more items. The
 * autoScroll flag remembers whether scrolling was on, so reattaching to a window resumes it, while
 * detaching only cancels pending posts.
 */
package com.valvira.yimei.libs.banner;

import android.content.Context;
import android.database.DataSetObserver;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.os.Handler;
import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import com.valvira.yimei.utils.UiUtils;

/**
 * 自动轮播的广告条：ViewPager 加底部圆点指示器。有两张以上时每 3 秒翻到下一张，循环播放；
 * 手指按下时可调 stopAutoScroll 暂停，抬起后 startAutoScroll 继续。
 */
public class BannerView extends FrameLayout {
    private static final long AUTO_SCROLL_INTERVAL = 3000;

    private final ViewPager viewPager;
    private final LinearLayout indicatorLayout;
    private BannerBaseAdapter adapter;
    private final Handler handler = new Handler(Looper.getMainLooper());
    /**
     * Keeps the requested state across detach and attach; onDetachedFromWindow leaves it
     * unchanged.
     */
    private boolean autoScroll = false;

    private final Runnable autoScrollTask = new Runnable() {
        @Override
        public void run() {
            if (adapter != null && adapter.getRealCount() > 1) {
                int next = viewPager.getCurrentItem() + 1;
                // At the end of the looped range it jumps back without animation. For example,
                // with 3 items, page 599 goes to 300; both page 600 and page 300 map to item 0, so
                // nothing visibly jumps.
                if (next >= adapter.getCount()) {
                    next = getStartItem();
                    viewPager.setCurrentItem(next, false);
                } else {
                    viewPager.setCurrentItem(next, true);
                }
                // Reposts itself; with fewer than two items the chain stops here.
                handler.postDelayed(this, AUTO_SCROLL_INTERVAL);
            }
        }
    };

    private final DataSetObserver dataSetObserver = new DataSetObserver() {
        @Override
        public void onChanged() {
            onDataChanged();
        }
    };

    public BannerView(Context context) {
        this(context, null);
    }

    public BannerView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public BannerView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        viewPager = new ViewPager(context);
        // Gives the pager an id of its own, since it is created in code rather than from xml.
        viewPager.setId(View.generateViewId());
        addView(viewPager, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));

        indicatorLayout = new LinearLayout(context);
        indicatorLayout.setOrientation(LinearLayout.HORIZONTAL);
        LayoutParams indicatorLp = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT,
                Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL);
        indicatorLp.bottomMargin = UiUtils.dp2px(context, 8);
        addView(indicatorLayout, indicatorLp);

        viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                updateIndicator(position);
            }
        });
    }

    public void setAdapter(BannerBaseAdapter adapter) {
        if (this.adapter != null) {
            this.adapter.unregisterDataSetObserver(dataSetObserver);
        }
        this.adapter = adapter;
        adapter.registerDataSetObserver(dataSetObserver);
        viewPager.setAdapter(adapter);
        // Called directly once, because the current data was set before the observer existed.
        onDataChanged();
    }

    /**
     * 数据变化：重建指示器，回到第一张，重新开始轮播
     */
    private void onDataChanged() {
        indicatorLayout.removeAllViews();
        // Requires an adapter; it runs only from setAdapter or from the observer registered there.
        int realCount = adapter.getRealCount();
        if (realCount > 1) {
            for (int i = 0; i < realCount; i++) {
                View dot = new View(getContext());
                // Each dot is a 6dp square that updateIndicator draws as an oval, with 3dp of
                // space on each side.
                LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(UiUtils.dp2px(getContext(), 6), UiUtils.dp2px(getContext(), 6));
                lp.leftMargin = UiUtils.dp2px(getContext(), 3);
                lp.rightMargin = UiUtils.dp2px(getContext(), 3);
                indicatorLayout.addView(dot, lp);
            }
            viewPager.setCurrentItem(getStartItem(), false);
        }
        updateIndicator(viewPager.getCurrentItem());
        if (realCount > 1) {
            startAutoScroll();
        } else {
            stopAutoScroll();
        }
    }

    /**
     * 中间位置附近、对应第一张的页
     */
    private int getStartItem() {
        int realCount = adapter.getRealCount();
        int half = adapter.getCount() / 2;
        // Rounds half the page count down to a multiple of the item count so the start page shows
        // item 0; for example, 3 items give 600 pages, half is 300, and the start page is 300.
        // Needs at least one item.
        return half - half % realCount;
    }

    private void updateIndicator(int position) {
        int realCount = adapter == null ? 0 : adapter.getRealCount();
        if (realCount <= 1) {
            return;
        }
        // For example, page 301 with 3 items highlights dot 1.
        int selected = position % realCount;
        for (int i = 0; i < indicatorLayout.getChildCount(); i++) {
            GradientDrawable drawable = new GradientDrawable();
            drawable.setShape(GradientDrawable.OVAL);
            drawable.setColor(i == selected ? Color.WHITE : Color.parseColor("#80FFFFFF"));
            indicatorLayout.getChildAt(i).setBackground(drawable);
        }
    }

    public void startAutoScroll() {
        autoScroll = true;
        // Removing first keeps at most one task pending, even after repeated calls.
        handler.removeCallbacks(autoScrollTask);
        if (adapter != null && adapter.getRealCount() > 1) {
            handler.postDelayed(autoScrollTask, AUTO_SCROLL_INTERVAL);
        }
    }

    public void stopAutoScroll() {
        autoScroll = false;
        handler.removeCallbacks(autoScrollTask);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (autoScroll) {
            startAutoScroll();
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        // Pending posts are removed so the handler holds no task for a detached view.
        handler.removeCallbacks(autoScrollTask);
        super.onDetachedFromWindow();
    }
}
