/*
 * A ScrollView that reports each new vertical scroll position to a single optional listener. The
 * listener is called from onScrollChanged, after the superclass has handled the change.
 */
package com.valvira.yimei.view.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ScrollView;

/**
 * 商品详情上半页的 ScrollView，滚动时把当前 scrollY 交给 OnScrollListener（用于标题栏渐变）。
 */
public class MallScrollView extends ScrollView {
    private OnScrollListener onScrollListener;

    public MallScrollView(Context context) {
        super(context);
    }

    public MallScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MallScrollView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setOnScrollListener(OnScrollListener onScrollListener) {
        this.onScrollListener = onScrollListener;
    }

    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);
        if (onScrollListener != null) {
            // Only the new top offset is passed on. The horizontal offset and the old values are
            // dropped.
            onScrollListener.onScroll(t);
        }
    }

    public interface OnScrollListener {
        void onScroll(int scrollY);
    }
}
