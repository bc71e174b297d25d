/*
 * Shows the header of the in-progress flash-sale list: a banner, a status icon and text, and a
 * countdown timer. Binding computes the remaining time as the item's time minus the time the
 * fragment reports as already passed. It then starts the timer and hands the fragment a callback
 * that stops it. When the countdown ends, the fragment's refresh layout is told to begin
 * refreshing.
 */
package com.valvira.yimei.ui.flashsale.binder;

import android.support.annotation.NonNull;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.valvira.yimei.R;
import com.valvira.yimei.libs.multitype.BaseViewHolder;
import com.valvira.yimei.ui.flashsale.FlashSaleBeingFragment;
import com.valvira.yimei.ui.flashsale.FlashSaleTimerDestroy;
import com.valvira.yimei.ui.flashsale.bean.FlashSaleBean;
import com.valvira.yimei.view.widget.SnapUpCountDownTimerView;

import me.drakeet.multitype.ItemViewBinder;

public class FlashSaleBeingTopBinder extends ItemViewBinder<FlashSaleBean.FlashSaleBeingTopBean, FlashSaleBeingTopBinder.FlashSaleBeingTopViewHolder> {
    /**
     * Fragment that supplies the elapsed time, owns the refresh layout and receives the timer-stop
     * callback.
     */
    private FlashSaleBeingFragment fragment;

    public FlashSaleBeingTopBinder(FlashSaleBeingFragment fragment) {
        this.fragment = fragment;
    }

    @NonNull
    @Override
    protected FlashSaleBeingTopViewHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        View root = inflater.inflate(R.layout.item_flash_sale_being_top, parent, false);
        return new FlashSaleBeingTopViewHolder(root);
    }

    @Override
    protected void onBindViewHolder(@NonNull FlashSaleBeingTopViewHolder holder, @NonNull FlashSaleBean.FlashSaleBeingTopBean item) {
        // Loading through the fragment ties the Glide request to the fragment's lifecycle. A
        // failed load shows a bundled banner image.
        Glide.with(fragment)
                .load(item.getImageUrl())
                .error(R.mipmap.flash_sale_banner_pic)
                .centerCrop()
                .into(holder.itemImageBeingTopBanner);
        // Type 1 shows the hot icon and type 2 the waiting icon. Any other value leaves whatever
        // icon the view already has.
        switch (item.getType()) {
            case 1:
                holder.itemImageBeingTopTime.setImageResource(R.mipmap.flash_sale_top_hot);
                break;
            case 2:
                holder.itemImageBeingTopTime.setImageResource(R.mipmap.flash_sale_top_waiting);
                break;
        }
        holder.itemTvBeingTopTime.setText(item.getTimeState());
        // For example, a time of 3600 with 600 already passed sets 3000 as the remaining time.
        holder.rushBuyCountDownTimerView.setSurplusTime(item.getTime() - fragment.getPastTimes());
        holder.rushBuyCountDownTimerView.setOnCountDownTimerListener(new SnapUpCountDownTimerView.OnCountDownTimerListener() {
            @Override
            public void onEndListener() {
                fragment.flashSaleBeRefreshLayout.beginRefreshing();
            }
        });
        // The timer is started only after its end listener is attached.
        holder.rushBuyCountDownTimerView.start();
        // Each bind gives the fragment a callback that captures this holder, so the fragment can
        // later stop this holder's timer.
        fragment.setFlashSaleTimerDestroy(new FlashSaleTimerDestroy() {
            @Override
            public void onDestroy() {
                holder.rushBuyCountDownTimerView.stop();
            }
        });
    }

    class FlashSaleBeingTopViewHolder extends BaseViewHolder {

        @BindView(R.id.item_tv_being_top_time)
        TextView itemTvBeingTopTime;
        @BindView(R.id.rushBuyCountDownTimerView)
        SnapUpCountDownTimerView rushBuyCountDownTimerView;
        @BindView(R.id.item_image_being_top_banner)
        ImageView itemImageBeingTopBanner;
        @BindView(R.id.item_image_being_top_time)
        ImageView itemImageBeingTopTime;

        public FlashSaleBeingTopViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
