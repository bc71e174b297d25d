/*
 * Stacks two full-size pages vertically and moves between them by scrolling this container itself.
 * While a child can still scroll on its own, onInterceptTouchEvent leaves the gesture to it. Once
 * page 0 can scroll no further down, or page 1 no further up, it takes over the drag. onTouchEvent
 * then follows the finger. On release it chooses a page and hands the motion to the Scroller,
 * which computeScroll plays back frame by frame. currPosition and position1Y are shared by all of
 * these steps, and position1Y is only valid after the first layout.
 */
package com.valvira.yimei.view.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.Scroller;

/**
 * 上拉查看图文详情：两个子控件上下排列，各占满整个控件。第一页滚到底后继续上拉进入第二页，
 * 第二页在顶部继续下拉回到第一页；松手时拉动距离超过高度的 1/6 才翻页，否则弹回。
 */
public class PullUpToLoadMore extends ViewGroup {
    /**
     * The length in milliseconds of the settle animation after release, and of scrollToBottomTop.
     */
    private static final int SCROLL_DURATION = 400;

    private Scroller mScroller;
    private int mTouchSlop;
    /**
     * mStartY is where the gesture began and is used to test the touch slop. mLastY is the
     * previous finger position and is used to compute each move step.
     */
    private float mStartY;
    private float mLastY;
    /**
     * 当前页：0 为上半页，1 为下半页
     */
    private int currPosition = 0;
    /**
     * The scroll offset at which page 1 fills the view. It equals the view height and is refreshed
     * on every layout.
     */
    private int position1Y;

    public PullUpToLoadMore(Context context) {
        this(context, null);
    }

    public PullUpToLoadMore(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public PullUpToLoadMore(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mScroller = new Scroller(context);
        mTouchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = MeasureSpec.getSize(widthMeasureSpec);
        int height = MeasureSpec.getSize(heightMeasureSpec);
        // With no height limit, or with no pages, the height is 0 unless the parent gave an exact
        // size. For example, an AT_MOST spec with no children measures 0 tall. Each child is then
        // measured at exactly the resulting width and height.
        if (MeasureSpec.getMode(heightMeasureSpec) == MeasureSpec.UNSPECIFIED || getChildCount() == 0) {
            // 没有可限定的高度或没有页面时不占高度
            height = MeasureSpec.getMode(heightMeasureSpec) == MeasureSpec.EXACTLY ? height : 0;
        }
        for (int i = 0; i < getChildCount(); i++) {
            getChildAt(i).measure(MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY),
                    MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY));
        }
        setMeasuredDimension(width, height);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int width = r - l;
        int height = b - t;
        int top = 0;
        for (int i = 0; i < getChildCount(); i++) {
            // 每一页都按本控件的高度摆放，内容更高时由子控件自己滚动
            getChildAt(i).layout(0, top, width, top + height);
            top += height;
        }
        // The offset for page 1 is rebuilt from the current height on every layout.
        position1Y = height;
        // After a resize, this keeps page 1 aligned to the new height. It is skipped while an
        // animation runs, so the animation is not cut short.
        if (currPosition == 1 && mScroller.isFinished()) {
            scrollTo(0, position1Y);
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // With fewer than two pages there is nothing to switch to, so the touch is never taken.
        if (getChildCount() < 2) {
            return false;
        }
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mStartY = ev.getY();
                mLastY = mStartY;
                break;
            case MotionEvent.ACTION_MOVE:
                float dy = ev.getY() - mStartY;
                View top = getChildAt(0);
                View bottom = getChildAt(1);
                // Takes over only when the finger has moved up by more than the touch slop and
                // page 0 cannot scroll further down.
                if (currPosition == 0 && dy < -mTouchSlop && !top.canScrollVertically(1)) {
                    // Resetting mLastY to the current point makes the first move step in
                    // onTouchEvent start from here, without a jump equal to the slop.
                    mLastY = ev.getY();
                    return true;
                }
                // Mirror case: page 1 is already at its own top and the finger has moved down by
                // more than the slop.
                if (currPosition == 1 && dy > mTouchSlop && !bottom.canScrollVertically(-1)) {
                    mLastY = ev.getY();
                    return true;
                }
                break;
        }
        return false;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (getChildCount() < 2) {
            return super.onTouchEvent(ev);
        }
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                // Claiming ACTION_DOWN keeps the gesture coming to this view when no child
                // consumes it.
                return true;
            case MotionEvent.ACTION_MOVE:
                // The step is positive when the finger moves up, which scrolls toward page 1. The
                // result is clamped to the range 0 to position1Y, so the drag never goes past
                // either page.
                int dy = (int) (mLastY - ev.getY());
                mLastY = ev.getY();
                int target = Math.max(0, Math.min(position1Y, getScrollY() + dy));
                scrollTo(0, target);
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // One sixth of the height. Example: with a height of 1200 the threshold is 200.
                // From page 0, a scrollY of 250 moves to page 1 and a scrollY of 150 springs back.
                // From page 1, a scrollY of 1100 means the user pulled back only 100, so the view
                // stays on page 1.
                int threshold = position1Y / 6;
                if (currPosition == 0) {
                    if (getScrollY() > threshold) {
                        smoothScrollToPosition(1);
                    } else {
                        smoothScrollToPosition(0);
                    }
                } else {
                    if (position1Y - getScrollY() > threshold) {
                        smoothScrollToPosition(0);
                    } else {
                        smoothScrollToPosition(1);
                    }
                }
                return true;
        }
        return super.onTouchEvent(ev);
    }

    private void smoothScrollToPosition(int position) {
        // currPosition changes at the start, not the end, so intercept and release logic treat the
        // target page as current while the animation runs.
        currPosition = position;
        int targetY = position == 1 ? position1Y : 0;
        // Stops any running animation so the new one starts from the actual current scrollY.
        mScroller.abortAnimation();
        mScroller.startScroll(0, getScrollY(), 0, targetY - getScrollY(), SCROLL_DURATION);
        // invalidate leads to computeScroll, which plays the animation.
        invalidate();
    }

    @Override
    public void computeScroll() {
        // Each frame applies the Scroller's position and asks for another frame, until
        // computeScrollOffset reports that the animation has finished.
        if (mScroller.computeScrollOffset()) {
            scrollTo(mScroller.getCurrX(), mScroller.getCurrY());
            postInvalidate();
        }
    }

    /**
     * 直接滚到下半页（图文详情页）的顶部
     */
    public void scrollToBottomTop() {
        if (getChildCount() < 2) {
            return;
        }
        // Resets the second page's own scroll first, so it is seen from its top when it slides in.
        View bottom = getChildAt(1);
        bottom.scrollTo(0, 0);
        smoothScrollToPosition(1);
    }
}
