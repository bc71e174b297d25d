/*
 * Shows a finished order as a list row, and routes taps to the comment screen or to the order
 * details. onCreateViewHolder inflates the shared item_ordernotpay layout, and the holder's
 * constructor fills its view fields through ButterKnife. onBindViewHolder then writes the item's
 * texts and image and attaches two click listeners. The activity passed to the constructor is used
 * both for image loading and for starting screens.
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
import com.valvira.yimei.ui.mall.CommitCommentActivity;
import com.valvira.yimei.ui.mall.MallOrderDetailsActivity;
import com.valvira.yimei.ui.me.bean.OrderBean;
import com.zhy.autolayout.AutoLinearLayout;

import me.drakeet.multitype.ItemViewBinder;

public class OrderFinishBinder extends ItemViewBinder<OrderBean.OrderFinishBean,OrderFinishBinder.OrderFinishViewHolder> {

    /**
     * The activity is kept for the binder's whole lifetime. Glide ties image requests to it, and
     * the click handlers start screens from it.
     */
    private AppCompatActivity mContext;

    public OrderFinishBinder(AppCompatActivity context) {
        mContext=context;
    }

    @NonNull
    @Override
    protected OrderFinishViewHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        // attachToRoot is false because the list attaches the row itself. parent is passed only so
        // the root's layout params are applied.
        View view=inflater.inflate(R.layout.item_ordernotpay,parent,false);
        return new OrderFinishViewHolder(view);
    }

    @Override
    protected void onBindViewHolder(@NonNull OrderFinishViewHolder holder, @NonNull final OrderBean.OrderFinishBean item) {
        // Finished orders relabel the right button "评论" (comment). The countdown text is made
        // INVISIBLE, so it keeps its space, while the left button is removed with GONE. Because
        // holders are reused, these calls are repeated on every bind.
        holder.itemTvOrderNotPayRight.setText("评论");
        holder.itemTvOrderNotPaySurplusTime.setVisibility(View.INVISIBLE);
        holder.itemTvOrderNotPayLeft.setVisibility(View.GONE);
        holder.itemTvOrderNotPayType.setText(item.getTypeText());
        // If the image fails to load, error_no_network_new is shown instead. Loading into a reused
        // ImageView replaces the Glide request left over from its earlier item.
        Glide.with(mContext).load(item.getImage()).error(R.drawable.error_no_network_new).into(holder.itemImageOrderNotPay);
        holder.itemTvOrderNotPayMsg.setText(item.getContent());
        holder.itemTvOrderNotPayMnu.setText(item.getMun());
        holder.itemTvOrderNotPayMoney.setText(item.getMoney());
        holder.itemTvOrderNotPayPayMoney.setText(item.getPayMoney());

        // Each bind attaches a new listener that replaces the old one, so a reused row always acts
        // on the item bound most recently. item is final so the anonymous listeners can capture
        // it.
        holder.itemTvOrderNotPayRight.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens the comment screen for this order's id, read at the moment of the tap.
                CommitCommentActivity.start(mContext,item.getOrderId());
            }
        });
        // A tap on the row container opens the order details for the same order id.
        holder.itemOrderNotPayLi.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                MallOrderDetailsActivity.start(mContext,item.getOrderId());
            }
        });

    }

    /**
     * A non-static inner class, so each holder keeps a reference to its binder. The fields stay
     * package-visible because the binding class assigns them directly.
     */
    class OrderFinishViewHolder extends BaseViewHolder {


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

        public OrderFinishViewHolder(View itemView) {
            super(itemView);
            // Fills the annotated fields from itemView through the matching _ViewBinding class. A
            // missing id therefore fails here, when the row is created, rather than later at bind
            // time.
            ButterKnife.bind(this,itemView);
        }
    }
}
