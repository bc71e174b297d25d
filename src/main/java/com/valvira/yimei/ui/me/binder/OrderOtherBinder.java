/*
 * Renders one order row in a MultiType list for the OrderOtherBean item type. onCreateViewHolder
 * inflates the shared order row layout and wraps it in OrderOtherViewHolder, whose fields are
 * filled by its ViewBinding class. onBindViewHolder then uses the item's numeric type to pick the
 * surplus-time visibility and the two button labels. It also fills the text and image views and
 * installs click listeners. Every click target opens MallOrderDetailsActivity for the item's order
 * id, using the activity passed to the constructor.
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
import com.valvira.yimei.utils.UiUtils;
import com.zhy.autolayout.AutoLinearLayout;

import me.drakeet.multitype.ItemViewBinder;

public class OrderOtherBinder extends ItemViewBinder<OrderBean.OrderOtherBean, OrderOtherBinder.OrderOtherViewHolder> {
    /**
     * The activity serves as Glide's lifecycle owner for the image load and as the context for
     * starting the details screen.
     */
    private AppCompatActivity mContext;

    public OrderOtherBinder(AppCompatActivity context) {
        mContext = context;
    }


    @NonNull
    @Override
    protected OrderOtherViewHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        // attachToRoot is false because the RecyclerView adds the row itself. The parent is still
        // passed so the root's layout params are resolved.
        View view = inflater.inflate(R.layout.item_ordernotpay, parent, false);
        return new OrderOtherViewHolder(view);
    }

    @Override
    protected void onBindViewHolder(@NonNull OrderOtherViewHolder holder, @NonNull OrderBean.OrderOtherBean item) {
        // The type selects the labels. Type 1 shows the surplus time with a 去支付 (pay) button, and
        // type 2 shows 预约 (book) plus a visible 退款 (refund) button. Type 3 shows 使用 (use), 4 shows
        // 完成 (complete), 5 shows 评论 (comment), and 6 through 11 show 查看 (view). A type outside 1
        // to 11 matches no case, so the surplus-time view and both buttons keep whatever state the
        // recycled holder had from its earlier item.
        switch (item.getType()) {
            case 1:
                // Holders are reused, so each case sets the visibility of the views it touches.
                // Only case 2 makes the left button visible again after another case has hidden
                // it.
                holder.itemTvOrderNotPayLeft.setVisibility(View.GONE);
                holder.itemTvOrderNotPaySurplusTime.setVisibility(View.VISIBLE);
                holder.itemTvOrderNotPaySurplusTime.setText(item.getSurplusTime());
                holder.itemTvOrderNotPayRight.setText("去支付");
                break;
            case 2:
                // INVISIBLE rather than GONE keeps the surplus-time view's space in the row, so
                // the layout does not shift between types.
                holder.itemTvOrderNotPaySurplusTime.setVisibility(View.INVISIBLE);
                holder.itemTvOrderNotPayRight.setText("预约");
                holder.itemTvOrderNotPayLeft.setVisibility(View.VISIBLE);
                holder.itemTvOrderNotPayLeft.setBackgroundResource(R.drawable.bg_follow_btn);
                holder.itemTvOrderNotPayLeft.setText("退款");
                holder.itemTvOrderNotPayLeft.setTextColor(UiUtils.getColor(R.color.color_name));
                break;
            case 3:
                holder.itemTvOrderNotPaySurplusTime.setVisibility(View.INVISIBLE);
                holder.itemTvOrderNotPayRight.setText("使用");
                holder.itemTvOrderNotPayLeft.setVisibility(View.GONE);
                break;
            case 4:
                holder.itemTvOrderNotPayRight.setText("完成");
                holder.itemTvOrderNotPaySurplusTime.setVisibility(View.INVISIBLE);
                holder.itemTvOrderNotPayLeft.setVisibility(View.GONE);
                break;
            case 5:
                holder.itemTvOrderNotPayRight.setText("评论");
                holder.itemTvOrderNotPaySurplusTime.setVisibility(View.INVISIBLE);
                holder.itemTvOrderNotPayLeft.setVisibility(View.GONE);
                break;
            // Cases 6 to 11 run identical statements, so changing one label means editing each of
            // them.
            case 6:
                holder.itemTvOrderNotPayRight.setText("查看");
                holder.itemTvOrderNotPaySurplusTime.setVisibility(View.INVISIBLE);
                holder.itemTvOrderNotPayLeft.setVisibility(View.GONE);
                break;
            case 7:
                holder.itemTvOrderNotPayRight.setText("查看");
                holder.itemTvOrderNotPaySurplusTime.setVisibility(View.INVISIBLE);
                holder.itemTvOrderNotPayLeft.setVisibility(View.GONE);
                break;
            case 8:
                holder.itemTvOrderNotPayRight.setText("查看");
                holder.itemTvOrderNotPaySurplusTime.setVisibility(View.INVISIBLE);
                holder.itemTvOrderNotPayLeft.setVisibility(View.GONE);
                break;
            case 9:
                holder.itemTvOrderNotPayRight.setText("查看");
                holder.itemTvOrderNotPaySurplusTime.setVisibility(View.INVISIBLE);
                holder.itemTvOrderNotPayLeft.setVisibility(View.GONE);
                break;
            case 10:
                holder.itemTvOrderNotPayRight.setText("查看");
                holder.itemTvOrderNotPaySurplusTime.setVisibility(View.INVISIBLE);
                holder.itemTvOrderNotPayLeft.setVisibility(View.GONE);
                break;
            case 11:
                holder.itemTvOrderNotPayRight.setText("查看");
                holder.itemTvOrderNotPaySurplusTime.setVisibility(View.INVISIBLE);
                holder.itemTvOrderNotPayLeft.setVisibility(View.GONE);
                break;
        }
        // These views are filled the same way for every type, after the switch.
        holder.itemTvOrderNotPayType.setText(item.getTypeText());
        // If the image cannot be loaded, error swaps in a fixed drawable.
        Glide.with(mContext).load(item.getImage()).error(R.drawable.error_no_network_new).into(holder.itemImageOrderNotPay);
        holder.itemTvOrderNotPayMsg.setText(item.getContent());
        holder.itemTvOrderNotPayMnu.setText(item.getMun());
        holder.itemTvOrderNotPayMoney.setText(item.getMoney());
        holder.itemTvOrderNotPayPayMoney.setText(item.getPayMoney());
        // A new listener is set on every bind so that it captures the item now shown; otherwise a
        // recycled holder would open the previous order. In this binder the left button, including
        // its 退款 label for type 2, opens the same details screen as the row.
        holder.itemTvOrderNotPayLeft.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                MallOrderDetailsActivity.start(mContext,item.getOrderId());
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
     * A non-static inner class whose package-visible fields are filled by
     * OrderOtherBinder$OrderOtherViewHolder_ViewBinding. The fields must stay non-private for that
     * assignment to compile.
     */
    class OrderOtherViewHolder extends BaseViewHolder {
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

        public OrderOtherViewHolder(View itemView) {
            super(itemView);

            // Binding in the constructor means the fields are ready before the first
            // onBindViewHolder call.
            ButterKnife.bind(this, itemView);
        }
    }
}
