/*
 * Shows a list of image URLs as square pictures. On each bind, a one-shot layout listener sets the
 * ImageView's height to its measured width, and Glide loads the URL into it, center-cropped, with
 * an error drawable on failure.
 */
package com.valvira.yimei.ui.mall.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.ViewTreeObserver;
import android.widget.ImageView;

import cn.bingoogolapple.baseadapter.BGARecyclerViewAdapter;
import cn.bingoogolapple.baseadapter.BGAViewHolderHelper;

import com.bumptech.glide.Glide;
import com.valvira.yimei.R;

public class MallDetailImageAdapter extends BGARecyclerViewAdapter<String> {


    public MallDetailImageAdapter(RecyclerView recyclerView) {
        super(recyclerView, R.layout.item_mall_detail_image);
    }

    @Override
    protected void fillData(BGAViewHolderHelper helper, int position, String model) {
        ImageView iv = helper.getImageView(R.id.item_mall_detail_image);

        // 布局完成后将iv的高度设为与宽度相同
        iv.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                // The listener is removed before the size is changed. Otherwise the layout pass
                // that setLayoutParams triggers would call it again on every later layout.
                iv.getViewTreeObserver().removeGlobalOnLayoutListener(this);
                // The cast holds only while the ImageView is the item's root view placed directly
                // in the RecyclerView.
                RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) iv.getLayoutParams();
                params.height = iv.getWidth();
                iv.setLayoutParams(params);
            }
        });

        Glide.with(mContext).load(model)
                .error(R.drawable.error_no_network_new)
                .dontAnimate().centerCrop()
                .into(iv);
    }
}
