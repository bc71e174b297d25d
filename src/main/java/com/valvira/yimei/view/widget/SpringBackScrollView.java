/*
 * Adds an elastic overscroll to the first child. When the view cannot scroll further in the drag
 * direction, onTouchEvent moves the child by translationY, at half the finger distance, instead of
 * scrolling. On release, springBack animates that offset back to 0. dispatchTouchEvent records the
 * starting Y and stops a running spring. mOffset is shared by the touch handling, the animation
 * and the listener, and every change to it goes through setInnerOffset.
 */
package com.valvira.yimei.view.widget;

import android.animation.ValueAnimator;
import android.content.Context;
import android.support.v4.widget.NestedScrollView;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

/**
 * 带回弹效果的 NestedScrollView：在顶部继续下拉（或在底部继续上拉）时内容按手指距离的一半跟随移动，
 * 松手后弹回原位。OnScrollListener 收到的是 scrollY 减去回弹偏移，因此顶部下拉时为负值。
 */
public class SpringBackScrollView extends NestedScrollView {
    private static final int SPRING_BACK_DURATION = 300;

    /**
     * Assigned only in onFinishInflate, so a view built without inflation keeps it null and
     * behaves as a plain NestedScrollView.
     */
    private View mInner;
    private float mLastY;
    /**
     * The current translation of the inner view. It is positive when pulled down at the top and
     * negative when pulled up at the bottom.
     */
    private float mOffset;
    private ValueAnimator mSpringAnimator;
    private OnScrollListener onScrollListener;

    public SpringBackScrollView(Context context) {
        super(context);
    }

    public SpringBackScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public SpringBackScrollView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setOnScrollListener(OnScrollListener onScrollListener) {
        this.onScrollListener = onScrollListener;
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        if (getChildCount() > 0) {
            mInner = getChildAt(0);
        }
    }

    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);
        notifyScroll();
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        if (ev.getActionMasked() == MotionEvent.ACTION_DOWN) {
            // Recorded here, before NestedScrollView can intercept, so the first move step is
            // measured from the real touch-down point.
            mLastY = ev.getY();
            if (mSpringAnimator != null && mSpringAnimator.isRunning()) {
                // Cancelling leaves mOffset at the last animated value, so a new drag continues
                // from where the spring stopped.
                mSpringAnimator.cancel();
            }
        }
        return super.dispatchTouchEvent(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (mInner == null) {
            return super.onTouchEvent(ev);
        }
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_MOVE:
                float y = ev.getY();
                // A positive dy means the finger moved down.
                float dy = y - mLastY;
                mLastY = y;
                if (isNeedMove(dy)) {
                    // 回弹区域内只移动内容，不滚动
                    mOffset += dy / 2;
                    // The offset is kept only while it still points toward an edge the view cannot
                    // scroll past. Consuming the event here stops super from scrolling as well.
                    if ((mOffset > 0 && !canScrollVertically(-1)) || (mOffset < 0 && !canScrollVertically(1))) {
                        setInnerOffset(mOffset);
                        return true;
                    }
                    // The drag has crossed back past the rest position, so the offset resets and
                    // normal scrolling takes over from here.
                    setInnerOffset(0);
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (mOffset != 0) {
                    springBack();
                }
                break;
        }
        return super.onTouchEvent(ev);
    }

    /**
     * 顶部下拉、底部上拉，或已处于回弹偏移中时由回弹处理
     */
    private boolean isNeedMove(float dy) {
        if (mOffset != 0) {
            return true;
        }
        // Example: at the top, where scrolling up is impossible, a downward move with positive dy
        // goes to the spring. A move in the other direction scrolls normally.
        return (dy > 0 && !canScrollVertically(-1)) || (dy < 0 && !canScrollVertically(1));
    }

    private void setInnerOffset(float offset) {
        mOffset = offset;
        mInner.setTranslationY(offset);
        notifyScroll();
    }

    private void springBack() {
        // Animates from the current offset back to 0. Each frame passes through setInnerOffset, so
        // the listener sees the whole return.
        mSpringAnimator = ValueAnimator.ofFloat(mOffset, 0);
        mSpringAnimator.setDuration(SPRING_BACK_DURATION);
        mSpringAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                setInnerOffset((Float) animation.getAnimatedValue());
            }
        });
        mSpringAnimator.start();
    }

    private void notifyScroll() {
        if (onScrollListener != null) {
            // Subtracts the offset so the listener sees a position that continues past the edges.
            // Example: at scrollY 0 with an offset of 40 it receives -40. At scrollY 800 with an
            // offset of -30 it receives 830.
            onScrollListener.onScroll(getScrollY() - (int) mOffset);
        }
    }

    public interface OnScrollListener {
        void onScroll(int scrollY);
    }
}
