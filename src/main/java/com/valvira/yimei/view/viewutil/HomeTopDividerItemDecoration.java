/*
 * Reserves horizontal gaps between the items of a RecyclerView, sized by the intrinsic width of a
 * divider drawable loaded once in the constructor. The first item gets space only on its right,
 * the last only on its left, and every other item on both sides.
 */
package com.valvira.yimei.view.viewutil;

import android.content.Context;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.valvira.yimei.R;

public class HomeTopDividerItemDecoration extends RecyclerView.ItemDecoration{

    private Drawable mDividerDrawable;

    public HomeTopDividerItemDecoration(Context context) {

        mDividerDrawable=context.getResources().getDrawable(R.drawable.item_divider_width_20);
    }
    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {

        // Example with a divider 20 px wide and 5 items: position 0 gets right 20, position 4 gets
        // left 20, positions 1 to 3 get 20 on each side, so two middle neighbours sit 40 px apart.
        // With a single item, this first branch wins, so it gets space only on its right.
        if (parent.getChildAdapterPosition(view) == 0){
            // 如果是第一个，则只预留右边画分割线的空间
            outRect.set(0, 0, mDividerDrawable.getIntrinsicWidth(), 0);
        }else if(parent.getChildAdapterPosition(view) == parent.getAdapter().getItemCount()-1){
            // 如果是最后一个则只预留左边画分割线的空间
            outRect.set(mDividerDrawable.getIntrinsicWidth(), 0, 0, 0);
        }else{
            // 这里表示对于向右滚动的recyclerView，左右都预留画分割线的空间
            outRect.set(mDividerDrawable.getIntrinsicWidth(), 0, mDividerDrawable.getIntrinsicWidth(), 0);
        }

    }
}
