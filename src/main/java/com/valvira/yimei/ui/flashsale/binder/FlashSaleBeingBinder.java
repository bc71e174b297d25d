/*
 * Shows one in-progress flash-sale product per list row and sends taps to its detail screen.
 * onCreateViewHolder inflates the row layout, and the view holder binds its widgets by id.
 * onBindViewHolder then fills them from a FlashSaleBeingBean: cover image, name, owner, online
 * count, struck-through original price and a sold/total progress bar. Remaining stock decides
 * between a clickable buy state and a sold-out state. Both branches set every view they touch,
 * because holders are reused across items.
 */
package com.valvira.yimei.ui.flashsale.binder;

import android.support.annotation.NonNull;
import android.support.v7.app.AppCompatActivity;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.StrikethroughSpan;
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
import com.valvira.yimei.ui.flashsale.FlashSaleDetailActivity;
import com.valvira.yimei.ui.flashsale.bean.FlashSaleBean;
import com.valvira.yimei.utils.UiUtils;
import com.valvira.yimei.view.widget.SaleProgressView;
import com.zhy.autolayout.AutoLinearLayout;

import me.drakeet.multitype.ItemViewBinder;

public class FlashSaleBeingBinder extends ItemViewBinder<FlashSaleBean.FlashSaleBeingBean, FlashSaleBeingBinder.FlashSaleBeingViewHolder> {
    /**
     * Activity used both as the Glide context and to launch the detail screen from row taps.
     */
    private AppCompatActivity mContext;

    public FlashSaleBeingBinder(AppCompatActivity mContext) {
        this.mContext = mContext;
    }

    @NonNull
    @Override
    protected FlashSaleBeingBinder.FlashSaleBeingViewHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        // attachToRoot is false, so the list adds the row to parent rather than this call.
        View root = inflater.inflate(R.layout.item_flash_sale_being, parent, false);
        return new FlashSaleBeingViewHolder(root);
    }

    @Override
    protected void onBindViewHolder(@NonNull FlashSaleBeingViewHolder holder, @NonNull FlashSaleBean.FlashSaleBeingBean item) {
        // A failed load shows a fixed error drawable instead. Center crop fills the image view.
        Glide.with(mContext)
                .load(item.getCoverPic())
                .error(R.drawable.error_no_network_new)
                .centerCrop()
                .into(holder.itemFlashSaleImg);
        holder.itemFlashSaleNameTv.setText(item.getName());
        holder.itemFlashSaleOwnerTv.setText(item.getOwner());
        // Appending an empty string turns the value into a String, so setText receives text.
        holder.itemFlashSaleOnLineTv.setText(item.getOnLine() + "");
        //原价
        SpannableString spannable = new SpannableString("¥" + item.getOriginalPrice());
        // The span starts at 1 to skip the currency sign and ends one past the price text. For a
        // price of 199 the string is ¥199, and indexes 1 to 4 get the strikethrough.
        spannable.setSpan(new StrikethroughSpan(), 1, String.valueOf(item.getOriginalPrice()).length() + 1, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);//删除线
        holder.itemFlashSaleBeforePriceTv.setText(spannable);
        //进度条
        holder.flashSaleSaleProgress.setTotalAndCurrentCount(item.getTotal(), item.getRobSellNum());
        // Remaining stock is total minus sold. With total 50 and 50 sold the result is 0, so the
        // row takes the sold-out branch, and any oversold count lands there too.
        if (item.getTotal() - item.getRobSellNum() > 0) {
            holder.itemFlashSaleEndImg.setVisibility(View.GONE);
            holder.itemFlashSaleGoImg.setVisibility(View.VISIBLE);
            holder.itemFlashSaleGoTv.setTextColor(UiUtils.getColor(R.color.color_EA5504));
            holder.itemFlashSaleGoTv.setText("马上抢");
            holder.itemFlashSaleGoLi.setBackgroundResource(R.drawable.bg_pay_btn);
            // The buy button and the whole row both open the same detail screen with the product
            // id, flash-sale id and product type.
            holder.itemFlashSaleGoLi.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    FlashSaleDetailActivity.start(mContext, item.getGoodsId(), item.getGoodsRobId(), item.getGoodsType());
                }
            });
            holder.itemFlashSaleLi.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    FlashSaleDetailActivity.start(mContext, item.getGoodsId(), item.getGoodsRobId(), item.getGoodsType());
                }
            });
        } else {
            holder.itemFlashSaleEndImg.setVisibility(View.VISIBLE);
            holder.itemFlashSaleGoImg.setVisibility(View.GONE);
            holder.itemFlashSaleGoTv.setTextColor(UiUtils.getColor(R.color.white));
            holder.itemFlashSaleGoTv.setText("抢光了");
            holder.itemFlashSaleGoLi.setBackgroundResource(R.drawable.bg_line_solid_35_unselector);
            // Removing the listeners is needed because a reused holder may still carry the ones
            // set when it last showed an in-stock item.
            holder.itemFlashSaleGoLi.setOnClickListener(null);
            holder.itemFlashSaleLi.setOnClickListener(null);
        }
    }

    class FlashSaleBeingViewHolder extends BaseViewHolder {

        @BindView(R.id.item_flash_sale_img)
        ImageView itemFlashSaleImg;
        @BindView(R.id.item_flash_sale_end_img)
        ImageView itemFlashSaleEndImg;
        @BindView(R.id.item_flash_sale_name_tv)
        TextView itemFlashSaleNameTv;
        @BindView(R.id.item_flash_sale_owner_tv)
        TextView itemFlashSaleOwnerTv;
        @BindView(R.id.flash_sale_saleProgress)
        SaleProgressView flashSaleSaleProgress;
        @BindView(R.id.item_flash_sale_onLine_tv)
        TextView itemFlashSaleOnLineTv;
        @BindView(R.id.item_flash_sale_before_price_tv)
        TextView itemFlashSaleBeforePriceTv;
        @BindView(R.id.item_flash_sale_go_tv)
        TextView itemFlashSaleGoTv;
        @BindView(R.id.item_flash_sale_go_img)
        ImageView itemFlashSaleGoImg;
        @BindView(R.id.item_flash_sale_go_li)
        AutoLinearLayout itemFlashSaleGoLi;
        @BindView(R.id.item_flash_sale_li)
        AutoLinearLayout itemFlashSaleLi;

        public FlashSaleBeingViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
