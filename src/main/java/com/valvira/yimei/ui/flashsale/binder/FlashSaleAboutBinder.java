/*
 * Draws one upcoming flash-sale row in a MultiType list and handles its reminder button.
 * onBindViewHolder fills the row from a FlashSaleAboutBean, starts a countdown when the item is
 * flagged for display, and registers a callback with the owning FlashSaleBeingFragment that stops
 * that countdown. Clicking the button swaps its look at once, then posts or deletes a reminder
 * with the user's token. On the response it either stores the new state in the item or restores
 * the previous look. The fragment supplies the image-loading scope, the elapsed time, the activity
 * for requests and navigation, and the timer callback slot.
 */
package com.valvira.yimei.ui.flashsale.binder;

import android.support.annotation.NonNull;
import android.text.Spannable;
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
import com.valvira.yimei.base.BaseResponse;
import com.valvira.yimei.http.HttpPost;
import com.valvira.yimei.http.MapHelper;
import com.valvira.yimei.http.U;
import com.valvira.yimei.http.callback.JsonCallback;
import com.valvira.yimei.libs.multitype.BaseViewHolder;
import com.valvira.yimei.ui.flashsale.FlashSaleBeingFragment;
import com.valvira.yimei.ui.flashsale.FlashSaleDetailActivity;
import com.valvira.yimei.ui.flashsale.FlashSaleTimerDestroy;
import com.valvira.yimei.ui.flashsale.bean.FlashSaleBean;
import com.valvira.yimei.utils.ToastUtil;
import com.valvira.yimei.view.widget.SnapUpCountDownTimerView;
import com.lzy.okgo.model.Response;
import com.zhy.autolayout.AutoLinearLayout;

import me.drakeet.multitype.ItemViewBinder;

public class FlashSaleAboutBinder extends ItemViewBinder<FlashSaleBean.FlashSaleAboutBean, FlashSaleAboutBinder.FlashSaleAboutViewHolder> {
    /**
     * Needed for Glide's lifecycle scope, getPastTimes, setFlashSaleTimerDestroy and its
     * mActivity, which carries the HTTP calls and the detail-screen launch.
     */
    private FlashSaleBeingFragment fragment;

    public FlashSaleAboutBinder(FlashSaleBeingFragment fragment) {
        this.fragment = fragment;
    }

    @NonNull
    @Override
    protected FlashSaleAboutViewHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        // attachToRoot is false because the list attaches the row itself; the holder's constructor
        // then binds its fields to this view.
        View root = inflater.inflate(R.layout.item_flash_sale_about, parent, false);
        return new FlashSaleAboutViewHolder(root);
    }

    @Override
    protected void onBindViewHolder(@NonNull final FlashSaleAboutViewHolder holder, @NonNull final FlashSaleBean.FlashSaleAboutBean item) {
        // Loading through the fragment ties the request to its lifecycle; a failed load shows the
        // network-error drawable, and the image is cropped to fill the view.
        Glide.with(fragment)
                .load(item.getCoverPic())
                .error(R.drawable.error_no_network_new)
                .centerCrop()
                .into(holder.itemFlashSaleImg);
        holder.itemFlashSaleNameTv.setText(item.getName());
        holder.itemFlashSaleOwnerTv.setText(item.getOwner());
        holder.itemFlashSaleOnLineTv.setText(item.getOnLine() + "");
        // goodsType 2 yields today and anything else tomorrow; total 50, type 2 and beginHour 10
        // give "限量50件  今日10:00开抢".
        holder.itemFlashSaleTotalTv.setText("限量" + item.getTotal() + "件" + (item.getGoodsType() == 2 ? "  今日" : "  明日") + item.getBeginHour() + ":00开抢");

        // strike through the original price, leaving the currency sign untouched
        Spannable sb = new SpannableString("¥" + item.getOriginalPrice());
        // The span starts at 1 to skip the sign and ends one past the price's length because the
        // sign shifts the digits right; for 128.5 the text is "¥128.5" and the span is [1, 6).
        sb.setSpan(new StrikethroughSpan(), 1, String.valueOf(item.getOriginalPrice()).length() + 1, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        holder.itemFlashSaleBeforePriceTv.setText(sb);


        if (item.isShow()) {
            holder.aboutTimeLi.setVisibility(View.VISIBLE);
            holder.itemTvAboutTopTime.setText(item.getBeginHour() + ":00即将开抢");
            // Starts from the remaining time minus what the fragment reports as elapsed, so a row
            // bound later counts down from where it should be; with 600 and 120 the timer starts
            // at 480, in whatever unit both share.
            holder.rushBuyCountDownTimerView.setSurplusTime(item.getSurplusTime() - fragment.getPastTimes());
            holder.rushBuyCountDownTimerView.start();
            // Hands the fragment a callback that stops this holder's timer; each bind with the
            // flag set passes a new one to the setter.
            fragment.setFlashSaleTimerDestroy(new FlashSaleTimerDestroy() {
                @Override
                public void onDestroy() {
                    holder.rushBuyCountDownTimerView.stop();
                }
            });
        } else {
            holder.aboutTimeLi.setVisibility(View.GONE);
        }

        // Redrawn on every bind because holders are reused; an unmatched value skips every case
        // and leaves the previous item's button look.
        switch (item.getRobRemindState()) {
            case 0://没通知
                holder.itemFlashSaleGoLi.setBackgroundResource(R.drawable.bg_corners_35_ea5504);
                holder.itemFlashSaleGoImg.setVisibility(View.VISIBLE);
                holder.itemFlashSaleGoTv.setText("提醒我");
                break;
            case 1://已通知
                holder.itemFlashSaleGoLi.setBackgroundResource(R.drawable.bg_line_solid_35_unselector);
                holder.itemFlashSaleGoImg.setVisibility(View.GONE);
                holder.itemFlashSaleGoTv.setText("取消提醒");
                break;
            case 2://即将开抢
                holder.itemFlashSaleGoLi.setBackgroundResource(R.drawable.bg_corners_35_ea5504);
                holder.itemFlashSaleGoImg.setVisibility(View.GONE);
                holder.itemFlashSaleGoTv.setText("即将开抢");
                break;
        }

        holder.itemFlashSaleGoLi.setEnabled(true);
        // Replaced on every bind, so the listener always acts on the item currently shown in this
        // holder.
        holder.itemFlashSaleGoLi.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Blocks further clicks while a request is in flight. Only the callbacks in cases
                // 0 and 1 re-enable it; binding the row enables it again.
                holder.itemFlashSaleGoLi.setEnabled(false);
                // Read at click time, not bind time, so it sees the state written by an earlier
                // successful response.
                switch (item.getRobRemindState()) {
                    case 0://没通知
                        // The new look is shown before the request returns; the failure branches
                        // below restore the old one.
                        holder.itemFlashSaleGoLi.setBackgroundResource(R.drawable.bg_line_solid_35_unselector);
                        holder.itemFlashSaleGoImg.setVisibility(View.GONE);
                        holder.itemFlashSaleGoTv.setText("取消提醒");

                        // Sends goodsId and goodsRobId with the token; the item's state changes
                        // only when the body's status is 1.
                        HttpPost.doPostWithToken(fragment.mActivity, U.URL_GOODS_ROB_REMIND, new MapHelper().params("goodsId", item.getGoodsId() + "")
                                .param("goodsRobId", item.getGoodsRobId() + "")
                                .build(), new JsonCallback<BaseResponse>() {
                            @Override
                            public void onSuccess(Response<BaseResponse> response) {
                                holder.itemFlashSaleGoLi.setEnabled(true);
                                if (response.body().status == 1) {
                                    ToastUtil.showToastSuccess("将在开抢前3分钟提醒你哦");
                                    // Stored in the item only, not the adapter, so the next click
                                    // on this row takes the cancel path.
                                    item.setRobRemindState(1);
                                }else{
                                    // Any status other than 1 restores the remind look and shows
                                    // the server's message.
                                    holder.itemFlashSaleGoLi.setBackgroundResource(R.drawable.bg_corners_35_ea5504);
                                    holder.itemFlashSaleGoImg.setVisibility(View.VISIBLE);
                                    holder.itemFlashSaleGoTv.setText("提醒我");
                                    ToastUtil.showToastError(response.body().getMsg());
                                }
                            }

                            @Override
                            public void onError(Response<BaseResponse> response) {
                                // Runs the base callback's own error handling before the button is
                                // re-enabled and its look rolled back.
                                super.onError(response);
                                holder.itemFlashSaleGoLi.setEnabled(true);
                                holder.itemFlashSaleGoLi.setBackgroundResource(R.drawable.bg_corners_35_ea5504);
                                holder.itemFlashSaleGoImg.setVisibility(View.VISIBLE);
                                holder.itemFlashSaleGoTv.setText("提醒我");
                            }
                        });
                        break;
                    case 1://已通知
                        holder.itemFlashSaleGoLi.setBackgroundResource(R.drawable.bg_corners_35_ea5504);
                        holder.itemFlashSaleGoImg.setVisibility(View.VISIBLE);
                        holder.itemFlashSaleGoTv.setText("提醒我");

                        // Cancels with a DELETE to the same URL, sending only goodsRobId.
                        HttpPost.doDeleteWithToken(fragment.mActivity, U.URL_GOODS_ROB_REMIND, new MapHelper()
                                .params("goodsRobId", item.getGoodsRobId() + "")
                                .build(), new JsonCallback<BaseResponse>() {

                            @Override
                            public void onSuccess(Response<BaseResponse> response) {
                                holder.itemFlashSaleGoLi.setEnabled(true);
                                if (response.body().status == 1) {
                                    ToastUtil.showToastSuccess("提醒已取消，你可能会抢不到哦");
                                    // Resets to not-notified so the next click posts a reminder
                                    // again.
                                    item.setRobRemindState(0);
                                }else{
                                    // On a rejected cancel this restores the cancel look, since
                                    // the reminder is still set.
                                    holder.itemFlashSaleGoLi.setBackgroundResource(R.drawable.bg_line_solid_35_unselector);
                                    holder.itemFlashSaleGoImg.setVisibility(View.GONE);
                                    holder.itemFlashSaleGoTv.setText("取消提醒");
                                    ToastUtil.showToastError(response.body().getMsg());
                                }
                            }

                            @Override
                            public void onError(Response<BaseResponse> response) {
                                super.onError(response);
                                holder.itemFlashSaleGoLi.setEnabled(true);
                                holder.itemFlashSaleGoLi.setBackgroundResource(R.drawable.bg_line_solid_35_unselector);
                                holder.itemFlashSaleGoImg.setVisibility(View.GONE);
                                holder.itemFlashSaleGoTv.setText("取消提醒");
                            }
                        });

                        break;
                }
            }
        });

        // Opens the detail screen with both ids and the goods type, whatever the reminder state.
        holder.itemFlashSaleLi.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                FlashSaleDetailActivity.start(fragment.mActivity, item.getGoodsId(), item.getGoodsRobId(), item.getGoodsType());
            }
        });

    }


    /**
     * Fields are package-private so the separate binding class can assign and clear them.
     */
    class FlashSaleAboutViewHolder extends BaseViewHolder {

        @BindView(R.id.item_tv_about_top_time)
        TextView itemTvAboutTopTime;
        @BindView(R.id.rushBuyCountDownTimerView)
        SnapUpCountDownTimerView rushBuyCountDownTimerView;
        @BindView(R.id.about_time_li)
        AutoLinearLayout aboutTimeLi;
        @BindView(R.id.item_flash_sale_img)
        ImageView itemFlashSaleImg;
        @BindView(R.id.item_flash_sale_name_tv)
        TextView itemFlashSaleNameTv;
        @BindView(R.id.item_flash_sale_owner_tv)
        TextView itemFlashSaleOwnerTv;
        @BindView(R.id.item_flash_sale_total_tv)
        TextView itemFlashSaleTotalTv;
        @BindView(R.id.item_flash_sale_onLine_tv)
        TextView itemFlashSaleOnLineTv;
        @BindView(R.id.item_flash_sale_before_price_tv)
        TextView itemFlashSaleBeforePriceTv;
        @BindView(R.id.item_flash_sale_go_li)
        AutoLinearLayout itemFlashSaleGoLi;
        @BindView(R.id.item_flash_sale_go_img)
        ImageView itemFlashSaleGoImg;
        @BindView(R.id.item_flash_sale_go_tv)
        TextView itemFlashSaleGoTv;
        @BindView(R.id.item_flash_sale_li)
        AutoLinearLayout itemFlashSaleLi;

        public FlashSaleAboutViewHolder(View view) {
            super(view);
            // Looks up this holder's binding class and fills every annotated field; a missing id
            // fails here, when the row is created.
            ButterKnife.bind(this, view);
        }
    }
}
