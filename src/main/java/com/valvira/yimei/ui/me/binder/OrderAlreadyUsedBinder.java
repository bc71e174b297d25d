/*
 * Shows one used order row and lets the user mark it done. Binding fills texts and image from an
 * OrderBean.OrderAlreadyUsedBean and hides two views. Tapping the right-hand button stores that
 * row's order id and type in binder fields and opens a confirm dialog; its confirm button sends a
 * PUT with the stored values. When the server answers status 1, the onRefreshFragment callback
 * from the constructor asks the owner to reload. A tap on the row itself opens the order detail
 * screen.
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
import com.valvira.yimei.base.BaseResponse;
import com.valvira.yimei.http.HttpPost;
import com.valvira.yimei.http.MapHelper;
import com.valvira.yimei.http.U;
import com.valvira.yimei.http.callback.JsonCallback;
import com.valvira.yimei.libs.multitype.BaseViewHolder;
import com.valvira.yimei.ui.mall.MallOrderDetailsActivity;
import com.valvira.yimei.ui.me.bean.OrderBean;
import com.valvira.yimei.utils.ToastUtil;
import com.valvira.yimei.view.widget.AlertDialog;
import com.lzy.okgo.model.Response;
import com.zhy.autolayout.AutoLinearLayout;

import me.drakeet.multitype.ItemViewBinder;

//已使用的订单；点击右侧按钮确认后将订单状态推进到下一步
public class OrderAlreadyUsedBinder extends ItemViewBinder<OrderBean.OrderAlreadyUsedBean, OrderAlreadyUsedBinder.OrderAlreadyUsedViewHolder> {
    private AppCompatActivity mContext;
    /**
     * Called only after a state change succeeds, so the owner can reload its list.
     */
    private onRefreshFragment onRefresh;
    /**
     * Shared by all rows. The tapped row's button writes these just before the dialog opens, and
     * doPutState reads them on confirm, so they always hold the values of the row tapped last.
     */
    private int orderId;
    private int orderState;

    public OrderAlreadyUsedBinder(AppCompatActivity context, onRefreshFragment onRefresh) {
        this.mContext = context;
        this.onRefresh = onRefresh;
    }

    @NonNull
    @Override
    protected OrderAlreadyUsedViewHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        // Uses the not-paid row layout; bind then hides the parts this state does not use.
        View view = inflater.inflate(R.layout.item_ordernotpay, parent, false);
        return new OrderAlreadyUsedViewHolder(view);
    }

    @Override
    protected void onBindViewHolder(@NonNull OrderAlreadyUsedViewHolder holder, @NonNull OrderBean.OrderAlreadyUsedBean item) {
        // Fixed label, not taken from the item.
        holder.itemTvOrderNotPayRight.setText("完成");
        // INVISIBLE keeps the countdown's space in the layout, while GONE removes the left button
        // and its space. Both are set on every bind because holders are reused.
        holder.itemTvOrderNotPaySurplusTime.setVisibility(View.INVISIBLE);
        holder.itemTvOrderNotPayLeft.setVisibility(View.GONE);
        holder.itemTvOrderNotPayType.setText(item.getTypeText());
        Glide.with(mContext).load(item.getImage()).error(R.drawable.error_no_network_new).into(holder.itemImageOrderNotPay);
        holder.itemTvOrderNotPayMsg.setText(item.getContent());
        holder.itemTvOrderNotPayMnu.setText(item.getMun());
        holder.itemTvOrderNotPayMoney.setText(item.getMoney());
        holder.itemTvOrderNotPayPayMoney.setText(item.getPayMoney());

        holder.itemTvOrderNotPayRight.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Stored before the dialog opens, because the dialog's listeners take no order
                // data and doPutState reads these fields.
                orderId = item.getOrderId();
                orderState = item.getType();
                initAlertDialog();

            }
        });

        holder.itemOrderNotPayLi.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                MallOrderDetailsActivity.start(mContext, item.getOrderId());
            }
        });
    }

    private void initAlertDialog() {
        // Confirm calls doPutState. Cancel has an empty listener, so it sends no request.
        new AlertDialog(mContext).builder().setTitle("完成订单").setMsg("已完成该项目，您确定完成订单？").setPositiveButton("完成", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                doPutState();
            }
        }).setNegativeButton("取消", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        }).show();
    }

    /**
     * Fields are package-visible so the matching _ViewBinding class can assign them; they stay
     * null until ButterKnife.bind returns.
     */
    class OrderAlreadyUsedViewHolder extends BaseViewHolder {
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

        public OrderAlreadyUsedViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Implemented by whoever owns the list; onRefreshData runs after a successful state change.
     */
    public interface onRefreshFragment {
        void onRefreshData();
    }

    private void doPutState() {
        // Sends the stored type plus one as the new state, with both values as strings. For order
        // 17 of type 3 the params are orderId "17" and orderState "4".
        HttpPost.doPutWithToken(mContext, U.URL_STATE, new MapHelper().params("orderId", orderId + "").param("orderState", (orderState + 1) + "").build(), new JsonCallback<BaseResponse>() {
            @Override
            public void onSuccess(Response<BaseResponse> response) {
                // Status 1 shows the server message as a success toast and triggers the refresh.
                // Any other status only shows the message as an error toast and leaves the list
                // unchanged.
                if (response.body().status == 1) {
                    ToastUtil.showToastSuccess(response.body().getMsg());
                    onRefresh.onRefreshData();
                } else {
                    ToastUtil.showToastError(response.body().getMsg());
                }
            }
        });
    }
}
