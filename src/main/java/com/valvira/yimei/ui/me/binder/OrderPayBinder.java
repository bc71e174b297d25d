/*
 * Renders one order row in a MultiType list for the OrderPayBean item type, using the same row
 * layout and view ids as OrderOtherBinder. Unlike that binder, the labels do not depend on a type
 * code. Every row gets a 查看 (view) button, a 退款 (refund) left button and a hidden surplus time.
 * The left button opens ApplyRefundActivity, while the right button and the row itself open
 * MallOrderDetailsActivity, each with the item's order id.
 */
package com.valvira.yimei.ui.me.binder;

import android.support.annotation.NonNull;
import android.support.v7.app.AppCompatActivity;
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
import com.valvira.yimei.ui.mall.MallOrderDetailsActivity;
import com.valvira.yimei.ui.me.ApplyRefundActivity;
import com.valvira.yimei.ui.me.bean.OrderBean;
import com.valvira.yimei.utils.UiUtils;
import com.zhy.autolayout.AutoLinearLayout;

import me.drakeet.multitype.ItemViewBinder;

public class OrderPayBinder extends ItemViewBinder<OrderBean.OrderPayBean, OrderPayBinder.OrderPayViewHolder> {
    private AppCompatActivity mContext;

    public OrderPayBinder(AppCompatActivity context) {
        mContext = context;
    }


    @NonNull
    @Override
    protected OrderPayViewHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        View view = inflater.inflate(R.layout.item_ordernotpay, parent, false);
        return new OrderPayViewHolder(view);
    }

    @Override
    protected void onBindViewHolder(@NonNull OrderPayViewHolder holder, @NonNull OrderBean.OrderPayBean item) {
        // Every bind sets the same label and visibility values, so these views never keep values
        // from an earlier item. The left button's visibility is never set here, so it stays as the
        // layout declares it.
        holder.itemTvOrderNotPaySurplusTime.setVisibility(View.INVISIBLE);
        holder.itemTvOrderNotPayRight.setText("查看");
        // Background and text colour are applied on each bind, matching the refund style
        // OrderOtherBinder uses for type 2.
        holder.itemTvOrderNotPayLeft.setBackgroundResource(R.drawable.bg_follow_btn);
        holder.itemTvOrderNotPayLeft.setText("退款");
        holder.itemTvOrderNotPayLeft.setTextColor(UiUtils.getColor(R.color.color_name));

        holder.itemTvOrderNotPayType.setText(item.getTypeText());
        // A failed load shows the fixed error drawable in place of the item's image.
        Glide.with(mContext).load(item.getImage()).error(R.drawable.error_no_network_new).into(holder.itemImageOrderNotPay);
        holder.itemTvOrderNotPayMsg.setText(item.getContent());
        holder.itemTvOrderNotPayMnu.setText(item.getMun());
        holder.itemTvOrderNotPayMoney.setText(item.getMoney());
        holder.itemTvOrderNotPayPayMoney.setText(item.getPayMoney());
        // Listeners are replaced on each bind so they capture the item currently shown. getOrderId
        // is read at click time, not at bind time.
        holder.itemTvOrderNotPayLeft.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ApplyRefundActivity.start(mContext,item.getOrderId());
            }
        });
        holder.itemTvOrderNotPayRight.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                MallOrderDetailsActivity.start(mContext,item.getOrderId());
            }
        });
        holder.itemOrderNotPayLi.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                MallOrderDetailsActivity.start(mContext,item.getOrderId());
            }
        });
    }

    /**
     * Has the same ten fields as OrderOtherViewHolder, filled by
     * OrderPayBinder$OrderPayViewHolder_ViewBinding through ButterKnife.bind in the constructor.
     */
    class OrderPayViewHolder extends BaseViewHolder {
        @BindView(R.id.item_order_not_pay_li)
        AutoLinearLayout itemOrderNotPayLi;
        @BindView(R.id.item_tv_orderNotPay_SurplusTime)
        TextView itemTvOrderNotPaySurplusTime;
        @BindView(R.id.item_tv_orderNotPay_type)
        TextView itemTvOrderNotPayType;
        @BindView(R.id.item_image_orderNotPay)
        ImageView itemImageOrderNotPay;
        @BindView(R.id.item_tv_orderNotPay_msg)
        TextView itemTvOrderNotPayMsg;
        @BindView(R.id.item_tv_orderNotPay_mnu)
        TextView itemTvOrderNotPayMnu;
        @BindView(R.id.item_tv_orderNotPay_money)
        TextView itemTvOrderNotPayMoney;
        @BindView(R.id.item_tv_orderNotPay_payMoney)
        TextView itemTvOrderNotPayPayMoney;
        @BindView(R.id.item_tv_orderNotPay_left)
        TextView itemTvOrderNotPayLeft;
        @BindView(R.id.item_tv_orderNotPay_right)
        TextView itemTvOrderNotPayRight;

        public OrderPayViewHolder(View itemView) {
            super(itemView);

            ButterKnife.bind(this, itemView);
        }
    }
}
