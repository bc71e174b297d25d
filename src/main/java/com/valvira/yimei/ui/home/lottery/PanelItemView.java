/*
 * A single prize tile: a FrameLayout that inflates view_panel_item, shows a prize image loaded
 * with Glide, and shows or hides an overlay to mark focus. setItemBean stores a LotteryItem and
 * loads its image. getId then reports that item's rpId in place of the Android view id, or -1
 * while no item is set. The setImageUrl overloads change the picture without changing the stored
 * item.
 */
package com.valvira.yimei.ui.home.lottery;

import android.content.Context;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.valvira.yimei.R;

/**
 * 奖项item
 */

public class PanelItemView extends FrameLayout implements ItemView {

    /**
     * Visible while the tile has focus. Otherwise it is INVISIBLE, so it keeps its layout space
     * and the tile's size does not change.
     */
    private View overlay;
    private ImageView lotteryImage;
    private Context mContext;
    private LotteryItem item;

    public PanelItemView(Context context) {
        this(context, null);
        this.mContext = context;
    }

    public PanelItemView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
        this.mContext = context;
    }

    /**
     * The other two constructors end up here, so inflation and the child lookups always run once.
     * The layout is inflated directly into this frame.
     */
    public PanelItemView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.mContext = context;
        inflate(context, R.layout.view_panel_item, this);
        overlay = findViewById(R.id.overlay);
        lotteryImage = (ImageView) findViewById(R.id.lottery_item_img);
    }

    @Override
    public void setFocus(boolean b) {
        // overlay is null if view_panel_item has no element with R.id.overlay, in which case focus
        // changes are ignored.
        if (overlay != null)
            overlay.setVisibility(b ? VISIBLE : INVISIBLE);
    }

    @Override
    public void setImageUrl(String imageUrl) {
        // Loads asynchronously into lotteryImage. A later load into the same ImageView replaces an
        // earlier one.
        Glide.with(mContext).load(imageUrl).into(lotteryImage);
    }

    @Override
    public void setImageUrl(int resourceId) {
        Glide.with(mContext).load(resourceId).into(lotteryImage);
    }

    @Override
    public void setItemBean(LotteryItem itemBean) {
        this.item = itemBean;
        // itemBean must not be null, because its image URL is read straight away.
        Glide.with(mContext).load(item.getPrizeImageUrl()).into(lotteryImage);
    }

    @Override
    public int getId() {
        // This replaces View.getId, so code that looks up tiles by id gets the prize's rpId. For
        // example, an item with rpId 7 gives 7, and a tile with no item gives -1.
        return item != null ? item.getRpId() : -1;
    }
}
