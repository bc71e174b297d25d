// Stand-in for SlideAdapter (com.wyh.slideAdapter), written from the app's calls:
// load(list).item(itemLayout, leftMenuLayout, leftRatio, rightMenuLayout, rightRatio).padding(dp)
// .bind(ItemBind).into(recyclerView). Each row is a horizontal container holding the left menu
// (when its layout id is not 0), the item and the right menu (when not 0) side by side; a menu is
// ratio x the list's width wide and the item takes the rest. There is no swipe: the menus are
// always shown and their views are clickable. padding is the gap below each row, in dp.
package com.wyh.slideAdapter;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * Builder calls only store settings, which onCreateViewHolder reads whenever it makes a row, and
 * into() also adds a vertical LinearLayoutManager when the list has none. Each view holder builds
 * its row once. Menus are sized from the list's width, or from the screen's width while the list
 * is not yet measured: ratio 0.2 on a 1080-pixel list gives a 216-pixel menu, and a ratio of 0 or
 * less leaves the menu as wide as its content. Binding hands the row's ItemView, the item and its
 * position to ItemBind, and does nothing when no ItemBind is set.
 */
public class SlideAdapter extends RecyclerView.Adapter<SlideAdapter.RowHolder> {

    private final List<?> mData;
    private int mItemLayoutId;
    private int mLeftMenuLayoutId;
    private float mLeftMenuRatio;
    private int mRightMenuLayoutId;
    private float mRightMenuRatio;
    private int mPaddingDp;
    private ItemBind<Object> mItemBind;

    private SlideAdapter(List<?> data) {
        mData = data != null ? data : new ArrayList<>();
    }

    public static SlideAdapter load(List<?> data) {
        return new SlideAdapter(data);
    }

    public SlideAdapter item(int itemLayoutId, int leftMenuLayoutId, float leftMenuRatio,
                             int rightMenuLayoutId, float rightMenuRatio) {
        mItemLayoutId = itemLayoutId;
        mLeftMenuLayoutId = leftMenuLayoutId;
        mLeftMenuRatio = leftMenuRatio;
        mRightMenuLayoutId = rightMenuLayoutId;
        mRightMenuRatio = rightMenuRatio;
        return this;
    }

    public SlideAdapter padding(int paddingDp) {
        mPaddingDp = paddingDp;
        return this;
    }

    @SuppressWarnings("unchecked")
    public SlideAdapter bind(ItemBind<?> itemBind) {
        mItemBind = (ItemBind<Object>) itemBind;
        return this;
    }

    public SlideAdapter into(RecyclerView recyclerView) {
        if (recyclerView.getLayoutManager() == null) {
            recyclerView.setLayoutManager(new LinearLayoutManager(recyclerView.getContext()));
        }
        recyclerView.setAdapter(this);
        return this;
    }

    @Override
    public int getItemCount() {
        return mData.size();
    }

    @Override
    public RowHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        int listWidth = parent.getWidth() > 0 ? parent.getWidth()
                : parent.getResources().getDisplayMetrics().widthPixels;

        LinearLayout row = new LinearLayout(parent.getContext());
        row.setOrientation(LinearLayout.HORIZONTAL);
        RecyclerView.LayoutParams rowParams = new RecyclerView.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        rowParams.bottomMargin = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, mPaddingDp,
                parent.getResources().getDisplayMetrics());
        row.setLayoutParams(rowParams);

        if (mLeftMenuLayoutId != 0) {
            addMenu(inflater, row, mLeftMenuLayoutId, mLeftMenuRatio, listWidth);
        }
        View item = inflater.inflate(mItemLayoutId, row, false);
        int itemHeight = item.getLayoutParams() != null ? item.getLayoutParams().height
                : ViewGroup.LayoutParams.WRAP_CONTENT;
        row.addView(item, new LinearLayout.LayoutParams(0, itemHeight, 1f));
        if (mRightMenuLayoutId != 0) {
            addMenu(inflater, row, mRightMenuLayoutId, mRightMenuRatio, listWidth);
        }
        return new RowHolder(row);
    }

    private static void addMenu(LayoutInflater inflater, LinearLayout row, int layoutId, float ratio, int listWidth) {
        View menu = inflater.inflate(layoutId, row, false);
        int width = ratio > 0 ? (int) (listWidth * ratio) : ViewGroup.LayoutParams.WRAP_CONTENT;
        row.addView(menu, new LinearLayout.LayoutParams(width, ViewGroup.LayoutParams.MATCH_PARENT));
    }

    @Override
    public void onBindViewHolder(RowHolder holder, int position) {
        if (mItemBind != null) {
            mItemBind.onBind(holder.mItemView, mData.get(position), position);
        }
    }

    static class RowHolder extends RecyclerView.ViewHolder {
        final ItemView mItemView;

        RowHolder(View row) {
            super(row);
            mItemView = new ItemView(row);
        }
    }
}
