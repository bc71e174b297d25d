/*
 * Spaces list items evenly: every item gets space on its top, right and bottom, but only the first
 * item also gets a left gap, so two neighbouring items are separated by a single gap.
 */
package com.valvira.yimei.ui.home.mt;

import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.view.View;

public class HotGoodsItemDecoration extends RecyclerView.ItemDecoration {
    /**
     * Offset in pixels applied to each side that gets spacing.
     */
    private int space;

    public HotGoodsItemDecoration(int space) {
        this.space = space;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view,
                               RecyclerView parent, RecyclerView.State state) {
        outRect.top = space;
        outRect.right = space;
        outRect.bottom = space;

        // Add left margin only for the first item to avoid double space between items
        if (parent.getChildAdapterPosition(view) == 0)
            outRect.left = space;
        else
            outRect.left = 0;
    }
}
