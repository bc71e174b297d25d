/*
 * Renders one agent order entry in a multitype list. onCreateViewHolder inflates the item layout,
 * and the holder's constructor binds its views with ButterKnife. onBindViewHolder then copies the
 * order's type text, content, quantity, money, paid amount and customer name into those views,
 * loads the image with Glide and attaches two click handlers. The activity passed to the
 * constructor is shared by every bind: Glide uses it as its lifecycle owner, and both handlers
 * start their screens from it.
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

public class AgentOrderFiveBinder extends ItemViewBinder<AgentOrderBean.OrderFiveBean, AgentOrderFiveBinder.AgentOrderFiveViewHolder> {


    private AppCompatActivity mContext;

    public AgentOrderFiveBinder(AppCompatActivity context) {
        this.mContext = context;
    }

    @NonNull
    @Override
    protected AgentOrderFiveViewHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        // attachToRoot is false because the list attaches the row itself; passing parent still
        // lets the layout's own params apply.
        View itemView = inflater.inflate(R.layout.item_agent_ordernotpay, parent, false);
        return new AgentOrderFiveViewHolder(itemView);
    }

    @Override
    protected void onBindViewHolder(@NonNull AgentOrderFiveViewHolder holder,
                                    @NonNull AgentOrderBean.OrderFiveBean item) {

        holder.itemTvOrderNotPayType.setText(item.getTypeText());
        // If the load fails, Glide shows the error_no_network_new drawable instead.
        Glide.with(mContext).load(item.getImage()).error(R.drawable.error_no_network_new).into(holder.itemImageOrderNotPay);
        holder.itemTvOrderNotPayMsg.setText(item.getContent());
        holder.itemTvOrderNotPayMnu.setText(item.getMun());
        holder.itemTvOrderNotPayMoney.setText(item.getMoney());
        holder.itemTvOrderNotPayPayMoney.setText(item.getPayMoney());
        holder.itemTvAgentName.setText(item.getCustomerName());
        // Listeners are replaced on every bind, so a recycled holder acts on the item it currently
        // shows rather than an earlier one.
        holder.itemTvAgentName.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // Appending an empty string turns the customer id into the String that the
                // personal page's start method takes.
                PersonalInterfaceActivity.start(mContext, item.getCustomerId() + "");
            }
        });

        // Hidden again on each bind, because a recycled view keeps whatever visibility it had
        // before.
        holder.itemTvOrderNotPayRight.setVisibility(View.GONE);

        holder.itemOrderNotPayLi.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens the order detail screen with both the order id and the customer id of this
                // item.
                MallAgentOrderDetailsActivity.start(mContext, item.getOrderId(), item.getCustomerId());

            }
        });
    }


    /**
     * A non-static inner class, so each holder keeps a reference to its binder.
     */
    class AgentOrderFiveViewHolder extends BaseViewHolder {

        @BindView(R.id.item_agent_order_not_pay_li)
        AutoLinearLayout itemOrderNotPayLi;
        /*倒计时*/
        @BindView(R.id.item_tv_agent_SurplusTime)
        TextView itemTvOrderNotPaySurplusTime;
        /*类型*/
        @BindView(R.id.item_tv_agent_type)
        TextView itemTvOrderNotPayType;
        /*图片*/
        @BindView(R.id.item_image_agent)
        ImageView itemImageOrderNotPay;
        /*信息*/
        @BindView(R.id.item_tv_agent_msg)
        TextView itemTvOrderNotPayMsg;
        /*数量*/
        @BindView(R.id.item_tv_agent_mnu)
        TextView itemTvOrderNotPayMnu;
        /*价格*/
        @BindView(R.id.item_tv_agent_money)
        TextView itemTvOrderNotPayMoney;
        /*实付*/
        @BindView(R.id.item_tv_agent_payMoney)
        TextView itemTvOrderNotPayPayMoney;

        @BindView(R.id.item_tv_agent_name)
        TextView itemTvAgentName;
        @BindView(R.id.item_tv_agent_right)
        TextView itemTvOrderNotPayRight;


        public AgentOrderFiveViewHolder(View itemView) {
            super(itemView);
            // Fills the @BindView fields through the generated view binding before any bind call
            // reads them; the returned Unbinder is not kept.
            ButterKnife.bind(this, itemView);
        }
    }


}
