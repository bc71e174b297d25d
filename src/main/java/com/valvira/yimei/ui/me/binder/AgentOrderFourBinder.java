/*
 * Shows AgentOrderBean.OrderFourBean items as rows of a multi-type list. onCreateViewHolder
 * inflates the shared item_agent_ordernotpay layout, and the holder fills its widget fields
 * through ButterKnife. onBindViewHolder copies the item's texts and image into those widgets and
 * attaches two click handlers: the customer name opens that customer's profile, and the row opens
 * the order details. Both screens start from the activity given to the constructor. For this item
 * kind the right-hand action label is always hidden.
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

public class AgentOrderFourBinder extends ItemViewBinder<AgentOrderBean.OrderFourBean, AgentOrderFourBinder.AgentOrderFourViewHolder> {
    /**
     * Activity that scopes Glide's image requests and serves as the context for starting the
     * profile and details screens.
     */
    private AppCompatActivity mContext;
    private int orderState;
    private int orderId;

    public AgentOrderFourBinder(AppCompatActivity mContext) {
        this.mContext = mContext;
    }

    @NonNull
    @Override
    protected AgentOrderFourViewHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        // attachToRoot is false because the list attaches the row itself. The parent is still
        // passed so the root's layout params are resolved against it.
        View view = inflater.inflate(R.layout.item_agent_ordernotpay, parent, false);
        return new AgentOrderFourViewHolder(view);
    }

    @Override
    protected void onBindViewHolder(@NonNull AgentOrderFourViewHolder holder, @NonNull AgentOrderBean.OrderFourBean item) {
        holder.itemTvOrderNotPayType.setText(item.getTypeText());
        // If the image fails to load, the error drawable is shown instead.
        Glide.with(mContext)
                .load(item.getImage())
                .error(R.drawable.error_no_network_new)
                .into(holder.itemImageOrderNotPay);
        holder.itemTvOrderNotPayMsg.setText(item.getContent());
        holder.itemTvOrderNotPayMnu.setText(item.getMun());
        holder.itemTvOrderNotPayMoney.setText(item.getMoney());
        holder.itemTvOrderNotPayPayMoney.setText(item.getPayMoney());
        holder.itemTvAgentName.setText(item.getCustomerName());
        // Listeners are set again on each bind because holders are recycled. Each bind replaces
        // the previous listener, so the closure refers to the item currently shown.
        holder.itemTvAgentName.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The customer id becomes a String by concatenation with an empty string, so 42
                // becomes "42", as this start method takes it.
                PersonalInterfaceActivity.start(mContext, item.getCustomerId() + "");
            }
        });
        // Hidden on every bind, so rows of this kind never show the action label the shared layout
        // provides.
        holder.itemTvOrderNotPayRight.setVisibility(View.GONE);
        holder.itemOrderNotPayLi.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                MallAgentOrderDetailsActivity.start(mContext, item.getOrderId(), item.getCustomerId());
            }
        });

    }


    class AgentOrderFourViewHolder extends BaseViewHolder {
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

        public AgentOrderFourViewHolder(View itemView) {
            super(itemView);
            // Runs after super so the holder is built first. It fills every @BindView field and
            // throws if the layout lacks any of the ids.
            ButterKnife.bind(this, itemView);
        }
    }

}
