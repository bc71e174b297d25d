/*
 * Renders one agent order row in a multitype list. It inflates the row, fills its texts and image
 * from an AgentOrderBean.OrderTowBean, and wires three taps. Tapping the customer name opens that
 * customer's personal page. Tapping the right-hand button or the row itself opens the agent order
 * detail screen for the order and customer. The activity given to the constructor is used both for
 * image loading and as the context each screen starts from.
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
import com.valvira.yimei.ui.mall.MallAgentOrderDetailsActivity;
import com.valvira.yimei.ui.me.PersonalInterfaceActivity;
import com.valvira.yimei.ui.me.bean.AgentOrderBean;
import com.zhy.autolayout.AutoLinearLayout;

import me.drakeet.multitype.ItemViewBinder;

public class AgentOrderTowBinder extends ItemViewBinder<AgentOrderBean.OrderTowBean, AgentOrderTowBinder.AgentOrderTowViewHolder> {
    /**
     * Held for the binder's whole life. Glide ties image requests to it, and every start call
     * launches from it.
     */
    private AppCompatActivity mContext;

    public AgentOrderTowBinder(AppCompatActivity context) {
        this.mContext = context;
    }

    @NonNull
    @Override
    protected AgentOrderTowBinder.AgentOrderTowViewHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        // attachToRoot is false because the list attaches the row itself; parent is passed only so
        // the row's root gets matching layout params.
        View view = inflater.inflate(R.layout.item_agent_ordernotpay, parent, false);
        return new AgentOrderTowBinder.AgentOrderTowViewHolder(view);
    }

    @Override
    protected void onBindViewHolder(@NonNull AgentOrderTowBinder.AgentOrderTowViewHolder holder, @NonNull AgentOrderBean.OrderTowBean item) {
        // Every shown field is set on each bind, because the list reuses holders and an unset view
        // would still show a previous item's value.
        holder.itemTvOrderNotPayType.setText(item.getTypeText());
        // When the image cannot be loaded, the error drawable is shown in its place.
        Glide.with(mContext).load(item.getImage()).error(R.drawable.error_no_network_new).into(holder.itemImageOrderNotPay);
        holder.itemTvOrderNotPayMsg.setText(item.getContent());
        holder.itemTvOrderNotPayMnu.setText(item.getMun());
        holder.itemTvOrderNotPayMoney.setText(item.getMoney());
        holder.itemTvOrderNotPayPayMoney.setText(item.getPayMoney());

        holder.itemTvAgentName.setText(item.getCustomerName());
        // setOnClickListener replaces any earlier listener, so a reused holder's taps act on the
        // item bound last, which the anonymous class captures.
        holder.itemTvAgentName.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Appending "" turns the customer id into the String that start takes; an id of 42
                // becomes "42".
                PersonalInterfaceActivity.start(mContext, item.getCustomerId() + "");
            }
        });

        // The right-hand label is fixed text, not taken from the item.
        holder.itemTvOrderNotPayRight.setText("预约");
        holder.itemTvOrderNotPayRight.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                MallAgentOrderDetailsActivity.start(mContext, item.getOrderId(), item.getCustomerId());
            }
        });

        // The row itself opens the same detail screen as the right-hand button.
        holder.itemOrderNotPayLi.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                MallAgentOrderDetailsActivity.start(mContext, item.getOrderId(), item.getCustomerId());
            }
        });

    }

    /**
     * Its fields are package-visible so the matching _ViewBinding class can assign them directly.
     */
    class AgentOrderTowViewHolder extends BaseViewHolder {
        @BindView(R.id.item_agent_order_not_pay_li)
        AutoLinearLayout itemOrderNotPayLi;
        @BindView(R.id.item_tv_agent_SurplusTime)
        TextView itemTvOrderNotPaySurplusTime;
        @BindView(R.id.item_tv_agent_type)
        TextView itemTvOrderNotPayType;
        @BindView(R.id.item_image_agent)
        ImageView itemImageOrderNotPay;
        @BindView(R.id.item_tv_agent_msg)
        TextView itemTvOrderNotPayMsg;
        @BindView(R.id.item_tv_agent_mnu)
        TextView itemTvOrderNotPayMnu;
        @BindView(R.id.item_tv_agent_money)
        TextView itemTvOrderNotPayMoney;
        @BindView(R.id.item_tv_agent_payMoney)
        TextView itemTvOrderNotPayPayMoney;
        @BindView(R.id.item_tv_agent_name)
        TextView itemTvAgentName;
        @BindView(R.id.item_tv_agent_right)
        TextView itemTvOrderNotPayRight;

        public AgentOrderTowViewHolder(View view) {
            super(view);
            // Looks up the matching _ViewBinding class and fills the annotated fields from view;
            // they stay null until this returns.
            ButterKnife.bind(this, view);
        }
    }

}
