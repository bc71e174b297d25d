/*
 * Shows an appointment order as a list row whose button and container both open the order details.
 * It uses the same item_ordernotpay layout as the other order binders. onCreateViewHolder inflates
 * that layout and the holder binds it, then onBindViewHolder fills in the item's data. The
 * activity passed in drives both Glide image loading and screen navigation.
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
import com.valvira.yimei.ui.me.bean.OrderBean;
import com.zhy.autolayout.AutoLinearLayout;

import me.drakeet.multitype.ItemViewBinder;

public class OrderMakeAnAppointmentBinder extends ItemViewBinder<OrderBean.OrderMakeAnAppointmentBean,OrderMakeAnAppointmentBinder.OrderMakeAnAppointmentViewHolder> {

    /**
     * The activity is retained for as long as the binder exists. It serves as the Glide context
     * and as the starting point for the details screen.
     */
    private AppCompatActivity mContext;

    public OrderMakeAnAppointmentBinder(AppCompatActivity context) {
        mContext=context;
    }

    @NonNull
    @Override
    protected OrderMakeAnAppointmentViewHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        // Passing parent with attachToRoot false keeps the layout params of the root without
        // adding the row to the list early. The list adds the row itself.
        View view=inflater.inflate(R.layout.item_ordernotpay,parent,false);
        return new OrderMakeAnAppointmentViewHolder(view);
    }

    @Override
    protected void onBindViewHolder(@NonNull OrderMakeAnAppointmentViewHolder holder, @NonNull final OrderBean.OrderMakeAnAppointmentBean item) {
        // The countdown stays invisible but keeps its space, the right button reads "使用" (use),
        // and the left button is removed with GONE. These are set again on every bind because
        // holders are reused.
        holder.itemTvOrderNotPaySurplusTime.setVisibility(View.INVISIBLE);
        holder.itemTvOrderNotPayRight.setText("使用");
        holder.itemTvOrderNotPayLeft.setVisibility(View.GONE);
        holder.itemTvOrderNotPayType.setText(item.getTypeText());
        // On a load failure the row shows error_no_network_new instead. A reused ImageView has its
        // earlier Glide request replaced by this one.
        Glide.with(mContext).load(item.getImage()).error(R.drawable.error_no_network_new).into(holder.itemImageOrderNotPay);
        holder.itemTvOrderNotPayMsg.setText(item.getContent());
        holder.itemTvOrderNotPayMnu.setText(item.getMun());
        holder.itemTvOrderNotPayMoney.setText(item.getMoney());
        holder.itemTvOrderNotPayPayMoney.setText(item.getPayMoney());

        // The button and the row container start the same details screen for the same order id. A
        // fresh listener on each bind replaces the one from the row's previous item.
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
     * An inner class, so each holder references its binder. The fields are package-visible so the
     * binding class can write them.
     */
    class OrderMakeAnAppointmentViewHolder extends BaseViewHolder {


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

        public OrderMakeAnAppointmentViewHolder(View itemView) {
            super(itemView);
            // Finds and assigns every annotated view through the matching _ViewBinding class. A
            // layout without one of these ids fails at this point.
            ButterKnife.bind(this,itemView);
        }
    }
}
