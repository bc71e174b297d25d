/*
 * Shows an unpaid order as a list row, with a remaining-time text, a pay button and a tap-through
 * to the order details. As in the other order binders, onCreateViewHolder inflates
 * item_ordernotpay, the holder binds its fields, and onBindViewHolder writes the item's data and
 * listeners. Tapping the right button hands this order's payment data to the payment screen.
 * Tapping the row container opens the details.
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
import com.valvira.yimei.ui.mall.PayMallActivity;
import com.valvira.yimei.ui.mall.bean.PayMallSubmitBean;
import com.valvira.yimei.ui.me.bean.OrderBean;
import com.zhy.autolayout.AutoLinearLayout;

import me.drakeet.multitype.ItemViewBinder;

public class OrderNotPayBinder extends ItemViewBinder<OrderBean.OrderNotPayBean,OrderNotPayBinder.OrderNotPayViewHolder>{


    /**
     * The activity is held for the binder's lifetime and used by Glide and by both click handlers.
     */
    private AppCompatActivity mContext;

    public OrderNotPayBinder(AppCompatActivity context) {
        mContext=context;
    }

    @NonNull
    @Override
    protected OrderNotPayViewHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        // attachToRoot is false because the list attaches the row. parent only supplies the layout
        // params.
        View view=inflater.inflate(R.layout.item_ordernotpay,parent,false);
        return new OrderNotPayViewHolder(view);
    }

    @Override
    protected void onBindViewHolder(@NonNull OrderNotPayViewHolder holder, @NonNull final OrderBean.OrderNotPayBean item) {
        // Unlike the other two binders, this one neither hides the countdown nor relabels the
        // right button. Both keep whatever visibility and text the layout gives them, while the
        // countdown's text is replaced with the item's remaining time.
        holder.itemTvOrderNotPayLeft.setVisibility(View.GONE);
        holder.itemTvOrderNotPaySurplusTime.setText(item.getSurplusTime());
        holder.itemTvOrderNotPayType.setText(item.getTypeText());
        // A failed image load falls back to error_no_network_new. A reused ImageView has its
        // previous Glide request replaced.
        Glide.with(mContext).load(item.getImage()).error(R.drawable.error_no_network_new).into(holder.itemImageOrderNotPay);
        holder.itemTvOrderNotPayMsg.setText(item.getContent());
        holder.itemTvOrderNotPayMnu.setText(item.getMun());
        holder.itemTvOrderNotPayMoney.setText(item.getMoney());
        holder.itemTvOrderNotPayPayMoney.setText(item.getPayMoney());

        // Replaces the listener from the row's previous item on every bind. The final item is
        // captured, so the values read at tap time belong to the order shown now.
        holder.itemTvOrderNotPayRight.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // The amount passed to the payment screen comes from getPayMoneys, not from
                // getPayMoney, which is the value shown in the row. It is sent together with the
                // goods service number, order number and order type.
                PayMallActivity.start(mContext,new PayMallSubmitBean(item.getPayMoneys(),
                        item.getGoodsServiceNo(),
                        item.getOrderNo(),
                        item.getOrderType()));
            }
        });

        // A tap on the row container opens the details screen for this order's id.
        holder.itemOrderNotPayLi.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                MallOrderDetailsActivity.start(mContext,item.getOrderId());
            }
        });
    }

    /**
     * A non-static inner class holding a reference to its binder. Its fields are package-visible
     * for the binding class.
     */
    class OrderNotPayViewHolder extends BaseViewHolder{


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

        public OrderNotPayViewHolder(View itemView) {
            super(itemView);
            // Assigns every annotated view through the matching _ViewBinding class. A layout
            // missing one of these ids fails here, when the row is created.
            ButterKnife.bind(this,itemView);
        }
    }
}
