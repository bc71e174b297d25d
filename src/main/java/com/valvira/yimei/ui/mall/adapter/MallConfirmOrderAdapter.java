/*
 * Binds each goods line on the order confirmation page: image, institution, name, doctors, price,
 * quantity, online and in-shop amounts, and an online and a shop coupon entry. The host
 * MallConfirmOrderActivity supplies the card flag and the list of chosen tickets. Tickets that
 * match a line rewrite its discount labels and amounts. A coupon entry with coupons available
 * opens MtRedMallOrderActivity for a result, with code 1 for online and 2 for shop. Rows are
 * grouped by institution, and the header appears only at the start of each run of equal
 * institution ids.
 */
package com.valvira.yimei.ui.mall.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import cn.bingoogolapple.baseadapter.BGARecyclerViewAdapter;
import cn.bingoogolapple.baseadapter.BGAViewHolderHelper;

import com.bumptech.glide.Glide;
import com.valvira.yimei.R;
import com.valvira.yimei.ui.home.mt.MtRedMallOrderActivity;
import com.valvira.yimei.ui.mall.MallConfirmOrderActivity;
import com.valvira.yimei.ui.mall.bean.MallConfirmOrderBean;

/**
 * @描述 支付页面
 */

public class MallConfirmOrderAdapter extends BGARecyclerViewAdapter<MallConfirmOrderBean.GoodListBean> {
    /**
     * Read on every bind for the card flag and the ticket list. It is also the caller passed to
     * startForResult.
     */
    private MallConfirmOrderActivity mallConfirmOrderActivity;

    public MallConfirmOrderAdapter(RecyclerView recyclerView, MallConfirmOrderActivity mallConfirmOrderActivity) {
        super(recyclerView, R.layout.item_mall_confirm_order);
        this.mallConfirmOrderActivity = mallConfirmOrderActivity;
    }

    @Override
    protected void fillData(BGAViewHolderHelper helper, final int position, final MallConfirmOrderBean.GoodListBean model) {
        // Kept so the end of the method can compare it with the previous row's institution id.
        int mInstitutionId = model.getInstitutionId();

        Glide.with(mContext).load(model.getGoodsImageOneUrl())
                .error(R.drawable.error_no_network_new)
                .into(helper.getImageView(R.id.item_pay_mall_image));
        // Both coupon labels are reset to 选择优惠券 on each bind before any ticket is applied. This
        // way a recycled row does not keep another line's discount text.
        helper.setText(R.id.item_pay_mall_institution_name, model.getInstitutionName())
                .setText(R.id.item_pay_mall_name, model.getGoodsName())
                .setText(R.id.item_pay_mall_owner, model.getDoctorNames() + " " + model.getInstitutionName())
                .setText(R.id.item_pay_mall_now_price, model.getPlatformPrice())
                .setText(R.id.item_pay_mall_num, model.getGoodsNum())
                .setText(R.id.item_pay_mall_online_pay, model.getOnlinePayStr())
                .setText(R.id.item_pay_mall_shop_pay, model.getShopPayStr())
                .setText(R.id.item_pay_mall_online_card, "选择优惠券")
                .setText(R.id.item_pay_mall_shop_card, "选择优惠券");

        // With the card flag set, both coupon labels are hidden, and no ticket discount or coupon
        // click handler is applied.
        if (mallConfirmOrderActivity.getIsCard()) {
            helper.getTextView(R.id.item_pay_mall_online_card).setVisibility(View.GONE);
            helper.getTextView(R.id.item_pay_mall_shop_card).setVisibility(View.GONE);
        } else {
            // Every ticket whose goods id equals this line's id is applied. Type 1 rewrites the
            // online label and amount, and any other type rewrites the shop ones. For example,
            // online pay 100 with minus consume 20 shows 已优惠¥20 and 80, because the subtraction is
            // evaluated before the string concatenation. When several tickets match the same side,
            // the last one wins.
            for (int i = 0; i < mallConfirmOrderActivity.getTicketEventBus().size(); i++) {
                //单独抵扣
                if (model.getGoodsId() == mallConfirmOrderActivity.getTicketEventBus().get(i).getGoodId()) {

                    if (mallConfirmOrderActivity.getTicketEventBus().get(i).getTicketType() == 1) {
                        helper.setText(R.id.item_pay_mall_online_card, "已优惠" + ("¥") + mallConfirmOrderActivity.getTicketEventBus().get(i).getMinusConsume())
                                .setText(R.id.item_pay_mall_online_pay, model.getOnlinePay() - mallConfirmOrderActivity.getTicketEventBus().get(i).getMinusConsume() + "");
                    } else {
                        helper.setText(R.id.item_pay_mall_shop_card, "已优惠" + ("¥") + mallConfirmOrderActivity.getTicketEventBus().get(i).getMinusConsume())
                                .setText(R.id.item_pay_mall_shop_pay, model.getShopPay() - mallConfirmOrderActivity.getTicketEventBus().get(i).getMinusConsume() + "");
                    }

                }
            }

            //判断可用红券张数
            if (model.getRedNum() != 0) {
                // With coupons available, the background is cleared and a tap opens the coupon
                // picker.
                helper.getTextView(R.id.item_pay_mall_online_card).setBackgroundResource(0);
                helper.getTextView(R.id.item_pay_mall_online_card).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (mallConfirmOrderActivity != null) {
                            // Request code 1 marks the online side. It passes the goods id, the
                            // online amount and the current ticket list so the picker knows what
                            // is already chosen.
                            MtRedMallOrderActivity.startForResult(mallConfirmOrderActivity, 1
                                    , model.getGoodsId()
                                    , model.getOnlinePay()
                                    , mallConfirmOrderActivity.getTicketEventBus());
                        }
                    }
                });

            } else {

                // With no online coupons, the click is removed, and the label becomes 暂无卡券可用 on a
                // grey rounded background.
                helper.getTextView(R.id.item_pay_mall_online_card).setOnClickListener(null);
                helper.getTextView(R.id.item_pay_mall_online_card).setText("暂无卡券可用");
                helper.getTextView(R.id.item_pay_mall_online_card).setBackgroundResource(R.drawable.bg_corners_10_d7d7d7);
            }

            // Mirrors the online branch for the in-shop side, using request code 2 and the shop
            // amount.
            if (model.getShopRedNum() != 0) {
                helper.getTextView(R.id.item_pay_mall_shop_card).setBackgroundResource(0);
                helper.getTextView(R.id.item_pay_mall_shop_card).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (mallConfirmOrderActivity != null) {
                            MtRedMallOrderActivity.startForResult(mallConfirmOrderActivity, 2
                                    , model.getGoodsId()
                                    , model.getShopPay()
                                    , mallConfirmOrderActivity.getTicketEventBus());
                        }
                    }
                });
            } else {
                helper.getTextView(R.id.item_pay_mall_shop_card).setOnClickListener(null);
                helper.getTextView(R.id.item_pay_mall_shop_card).setText("暂无卡券可用");
                helper.getTextView(R.id.item_pay_mall_shop_card).setBackgroundResource(R.drawable.bg_corners_10_d7d7d7);
            }
        }


        // The institution header depends on the previous row, so mData must keep lines of one
        // institution adjacent. For institutions [A, A, B], row 0 shows the name with no top
        // spacer, row 1 hides both, and row 2 shows both.
        if (position == 0) {
            helper.getTextView(R.id.item_pay_mall_institution_name).setVisibility(View.VISIBLE);
            helper.getView(R.id.item_pay_mall_top).setVisibility(View.GONE);
        } else if (mInstitutionId == mData.get(position - 1).getInstitutionId()) {
            helper.getTextView(R.id.item_pay_mall_institution_name).setVisibility(View.GONE);
            helper.getView(R.id.item_pay_mall_top).setVisibility(View.GONE);
        } else {
            helper.getView(R.id.item_pay_mall_top).setVisibility(View.VISIBLE);
            helper.getTextView(R.id.item_pay_mall_institution_name).setVisibility(View.VISIBLE);
        }
    }
}
