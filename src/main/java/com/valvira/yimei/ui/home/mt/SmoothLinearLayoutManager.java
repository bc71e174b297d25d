/*
 * Layout is inherited from LinearLayoutManager; only smoothScrollToPosition changes, and it builds
 * a fresh scroller on each call.
 */
package com.valvira.yimei.ui.home.mt;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.LinearSmoothScroller;
import android.support.v7.widget.RecyclerView;

/**
 * 平滑滚动的 LinearLayoutManager：smoothScrollToPosition 让目标项滚到开头对齐
 */
public class SmoothLinearLayoutManager extends LinearLayoutManager {

    public SmoothLinearLayoutManager(Context context, int orientation, boolean reverseLayout) {
        super(context, orientation, reverseLayout);
    }

    @Override
    public void smoothScrollToPosition(RecyclerView recyclerView, RecyclerView.State state, int position) {
        // LinearSmoothScroller defaults to SNAP_TO_ANY, which stops as soon as the item is
        // visible. Forcing SNAP_TO_START on both axes keeps scrolling until the item's start edge
        // meets the list's start, even for an item already on screen.
        LinearSmoothScroller scroller = new LinearSmoothScroller(recyclerView.getContext()) {
            @Override
            protected int getHorizontalSnapPreference() {
                return SNAP_TO_START;
            }

            @Override
            protected int getVerticalSnapPreference() {
                return SNAP_TO_START;
            }
        };
        scroller.setTargetPosition(position);
        startSmoothScroll(scroller);
    }
}
