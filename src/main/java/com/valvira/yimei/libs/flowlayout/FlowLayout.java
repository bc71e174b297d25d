/*
 * Lays out children left to right and starts a new line when the next child would pass the inner
 * width. onMeasure gives each child a line number in childLines and sizes the view from the lines
 * below maxLine only. onLayout then places children by those stored numbers, so it depends on the
 * measure pass before it. The total line count, hidden lines included, goes to the listener in a
 * later main-thread message, and only when it differs from the last value reported.
 */
package com.valvira.yimei.libs.flowlayout;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

/**
 * 流式布局：子控件从左到右排列，一行放不下时换行。setMaxLine(n) 只显示前 n 行（-1 不限制），
 * 总行数变化时通过 OnItemCountChangedListener 通知。
 */
public class FlowLayout extends ViewGroup {
    /**
     * -1 means no limit; otherwise lines from index maxLine upward take no space and are laid out
     * with zero size.
     */
    private int maxLine = -1;
    /**
     * Total lines from the last measure, hidden ones included; 0 when no child is visible.
     */
    private int lineCount = 0;
    /**
     * Last count given to the listener; -1 makes the next measure report even if the count equals
     * an earlier one.
     */
    private int reportedLineCount = -1;
    private OnItemCountChangedListener onItemCountChangedListener;
    /**
     * Bound to the main looper so the listener runs on the UI thread after the current measure has
     * finished.
     */
    private final Handler handler = new Handler(Looper.getMainLooper());
    /**
     * 每个子控件所在的行号（从 0 开始），onMeasure 中计算
     */
    private final List<Integer> childLines = new ArrayList<>();

    public FlowLayout(Context context) {
        super(context);
    }

    public FlowLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public FlowLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setMaxLine(int maxLine) {
        this.maxLine = maxLine;
        requestLayout();
    }

    public int getMaxLine() {
        return maxLine;
    }

    public void setOnItemCountChangedListener(OnItemCountChangedListener listener) {
        this.onItemCountChangedListener = listener;
        reportedLineCount = -1;
        requestLayout();
    }

    /**
     * 内容变化后让下一次测量重新上报行数
     */
    protected void resetLineCountReport() {
        reportedLineCount = -1;
    }

    private boolean isLineShown(int line) {
        return maxLine < 0 || line < maxLine;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int widthSize = MeasureSpec.getSize(widthMeasureSpec);
        int widthMode = MeasureSpec.getMode(widthMeasureSpec);
        int heightSize = MeasureSpec.getSize(heightMeasureSpec);
        int heightMode = MeasureSpec.getMode(heightMeasureSpec);
        int available = widthMode == MeasureSpec.UNSPECIFIED ? Integer.MAX_VALUE
                : widthSize - getPaddingLeft() - getPaddingRight();

        // Rebuilt each pass so index i matches child i; a GONE child stores -1 and takes no space.
        childLines.clear();
        int line = 0;
        int lineWidth = 0;
        int lineHeight = 0;
        int maxWidth = 0;
        int shownHeight = 0;
        int count = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.getVisibility() == GONE) {
                childLines.add(-1);
                continue;
            }
            // Each child is measured against the parent's full spec with no width marked as used
            // by siblings.
            measureChildWithMargins(child, widthMeasureSpec, 0, heightMeasureSpec, 0);
            MarginLayoutParams lp = (MarginLayoutParams) child.getLayoutParams();
            int cw = child.getMeasuredWidth() + lp.leftMargin + lp.rightMargin;
            int ch = child.getMeasuredHeight() + lp.topMargin + lp.bottomMargin;
            if (count > 0 && lineWidth + cw > available) {
                // 换行
                if (isLineShown(line)) {
                    // A finished line adds to the size only when it is shown, so hidden lines cost
                    // no width or height.
                    maxWidth = Math.max(maxWidth, lineWidth);
                    shownHeight += lineHeight;
                }
                line++;
                lineWidth = 0;
                lineHeight = 0;
            }
            lineWidth += cw;
            lineHeight = Math.max(lineHeight, ch);
            childLines.add(line);
            count++;
        }
        // The last line is never closed by a wrap, so it is added here.
        if (count > 0 && isLineShown(line)) {
            maxWidth = Math.max(maxWidth, lineWidth);
            shownHeight += lineHeight;
        }
        // line is zero-based, so the count is line + 1; with no visible children it is 0 rather
        // than 1.
        lineCount = count > 0 ? line + 1 : 0;

        // Content width is the widest shown line plus padding, capped by an AT_MOST limit; height
        // is built the same way from the shown lines.
        int width = widthMode == MeasureSpec.EXACTLY ? widthSize
                : maxWidth + getPaddingLeft() + getPaddingRight();
        if (widthMode == MeasureSpec.AT_MOST) {
            width = Math.min(width, widthSize);
        }
        int height = heightMode == MeasureSpec.EXACTLY ? heightSize
                : shownHeight + getPaddingTop() + getPaddingBottom();
        if (heightMode == MeasureSpec.AT_MOST) {
            height = Math.min(height, heightSize);
        }
        setMeasuredDimension(width, height);
        reportLineCount();
    }

    private void reportLineCount() {
        // Skips when nobody listens or this count was already reported, so repeated measures with
        // the same result report once.
        if (onItemCountChangedListener == null || reportedLineCount == lineCount) {
            return;
        }
        reportedLineCount = lineCount;
        // The value is captured now, because a later measure may change lineCount before the
        // message runs.
        final int count = lineCount;
        // 测量过程中不直接改动其他控件，放到下一帧回调
        handler.post(new Runnable() {
            @Override
            public void run() {
                // Checked again because the listener may be cleared between posting and running.
                if (onItemCountChangedListener != null) {
                    onItemCountChangedListener.onItemCountChanged(count);
                }
            }
        });
    }

    /**
     * Places children by the childLines of the last measure instead of wrapping again, so both
     * passes agree on line breaks. The index guard treats children added since that measure as
     * GONE.
     */
    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int left = getPaddingLeft();
        int top = getPaddingTop();
        int currentLine = 0;
        int lineHeight = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            int childLine = i < childLines.size() ? childLines.get(i) : -1;
            if (child.getVisibility() == GONE || childLine < 0) {
                continue;
            }
            if (!isLineShown(childLine)) {
                // 超出 maxLine 的行不显示
                child.layout(0, 0, 0, 0);
                continue;
            }
            MarginLayoutParams lp = (MarginLayoutParams) child.getLayoutParams();
            // Shown lines are numbered from 0 without gaps, so a new line moves top down by the
            // previous line's tallest child and resets left to the padding.
            if (childLine != currentLine) {
                top += lineHeight;
                left = getPaddingLeft();
                lineHeight = 0;
                currentLine = childLine;
            }
            int cl = left + lp.leftMargin;
            int ct = top + lp.topMargin;
            child.layout(cl, ct, cl + child.getMeasuredWidth(), ct + child.getMeasuredHeight());
            left += child.getMeasuredWidth() + lp.leftMargin + lp.rightMargin;
            lineHeight = Math.max(lineHeight, child.getMeasuredHeight() + lp.topMargin + lp.bottomMargin);
        }
    }

    /**
     * Children get MarginLayoutParams from XML, by default and by conversion, which the casts in
     * onMeasure and onLayout need.
     */
    @Override
    public LayoutParams generateLayoutParams(AttributeSet attrs) {
        return new MarginLayoutParams(getContext(), attrs);
    }

    @Override
    protected LayoutParams generateDefaultLayoutParams() {
        return new MarginLayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
    }

    @Override
    protected LayoutParams generateLayoutParams(LayoutParams p) {
        if (p instanceof MarginLayoutParams) {
            return new MarginLayoutParams((MarginLayoutParams) p);
        }
        return new MarginLayoutParams(p);
    }

    /**
     * Returning false for plain params makes addView convert them through
     * generateLayoutParams(LayoutParams).
     */
    @Override
    protected boolean checkLayoutParams(LayoutParams p) {
        return p instanceof MarginLayoutParams;
    }
}
