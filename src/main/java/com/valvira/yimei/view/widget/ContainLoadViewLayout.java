/*
 * A FrameLayout that adds no behaviour of its own; it only provides a distinct type whose children
 * overlap in the usual FrameLayout way.
 */
package com.valvira.yimei.view.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/**
 * 包裹列表及其加载视图的容器，按 FrameLayout 叠放子控件。
 */
public class ContainLoadViewLayout extends FrameLayout {

    public ContainLoadViewLayout(Context context) {
        super(context);
    }

    public ContainLoadViewLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ContainLoadViewLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
