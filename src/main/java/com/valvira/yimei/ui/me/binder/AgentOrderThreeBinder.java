/*
 * Shows AgentOrderBean.OrderThreeBean items as rows of a multi-type list, using the same row
 * layout as the other agent-order binder. onBindViewHolder fills the text and image widgets from
 * the item and wires three click targets. The customer name opens the customer's profile, the row
 * opens the order details, and the right-hand label starts QR-code scanning for the order.
 * Scanning starts only when the camera permission is already granted; otherwise a dialog leads the
 * user to the app's settings. Every screen and the dialog is launched from the activity given to
 * the constructor.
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
import com.valvira.yimei.ui.me.QRCodeViewActivity;
import com.valvira.yimei.ui.me.bean.AgentOrderBean;
import com.valvira.yimei.utils.SystemUtil;
import com.valvira.yimei.view.widget.AlertDialog;
import com.zhy.autolayout.AutoLinearLayout;

import me.drakeet.multitype.ItemViewBinder;
import me.weyye.hipermission.HiPermission;

public class AgentOrderThreeBinder extends ItemViewBinder<AgentOrderBean.OrderThreeBean, AgentOrderThreeBinder.AgentOrderThreeViewHolder> {
    /**
     * Activity used as Glide's request scope, as the context for starting the profile, details and
     * scan screens, and as the host of the permission dialog.
     */
    private AppCompatActivity mContext;

    public AgentOrderThreeBinder(AppCompatActivity mContext) {
        this.mContext = mContext;
    }

    @NonNull
    @Override
    protected AgentOrderThreeViewHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        // Same layout as the other agent-order binder, so both holders expose identical view ids.
        View view = inflater.inflate(R.layout.item_agent_ordernotpay, parent, false);
        return new AgentOrderThreeViewHolder(view);
    }

    @Override
    protected void onBindViewHolder(@NonNull AgentOrderThreeViewHolder holder, @NonNull AgentOrderBean.OrderThreeBean item) {
        holder.itemTvOrderNotPayType.setText(item.getTypeText());
        // Falls back to the error drawable when the image cannot be loaded.
        Glide.with(mContext)
                .load(item.getImage())
                .error(R.drawable.error_no_network_new)
                .into(holder.itemImageOrderNotPay);
        holder.itemTvOrderNotPayMsg.setText(item.getContent());
        holder.itemTvOrderNotPayMnu.setText(item.getMun());
        holder.itemTvOrderNotPayMoney.setText(item.getMoney());
        holder.itemTvOrderNotPayPayMoney.setText(item.getPayMoney());
        holder.itemTvAgentName.setText(item.getCustomerName());
        // Listeners are reassigned on every bind because holders are recycled. Each new listener
        // replaces the old one and captures the current item.
        holder.itemTvAgentName.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The numeric customer id is turned into text by concatenation, so 42 becomes "42"
                // for this String parameter.
                PersonalInterfaceActivity.start(mContext, item.getCustomerId() + "");
            }
        });
        // The label text is set on each bind, and this binder never changes the label's
        // visibility, so it keeps whatever visibility the layout declares.
        holder.itemTvOrderNotPayRight.setText("验证");
        holder.itemTvOrderNotPayRight.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Scanning needs the camera; without it, point the user to the app's permission settings
                if (HiPermission.checkPermission(mContext, "android.permission.CAMERA")) {
                    // Passes the same order and customer id pair from the bound item that the
                    // details screen receives.
                    QRCodeViewActivity.start(mContext, item.getOrderId(),item.getCustomerId());
                } else {
                    // The permission is only checked, never requested here. A fresh dialog is
                    // built on each tap, and it has only a positive button.
                    new AlertDialog(mContext)
                            .builder()
                            .setTitle("提示")
                            .setMsg("由于您已拒绝相机使用权限, 将无法使用扫码功能，请开启权限后再使用。设置路径: 应用管理->权限")
                            .setPositiveButton("确定", new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {
                                    // Opens this app's system settings page. Nothing re-checks the
                                    // permission on return, so the user must tap the label again
                                    // to scan.
                                    SystemUtil.toSelfSetting(mContext);
                                }
                            }).show();
                }
            }
        });
        holder.itemOrderNotPayLi.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // A tap anywhere on the row outside the name and label opens the order details.
                // Those two children consume their own clicks.
                MallAgentOrderDetailsActivity.start(mContext, item.getOrderId(), item.getCustomerId());
            }
        });


    }


    class AgentOrderThreeViewHolder extends BaseViewHolder {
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

        public AgentOrderThreeViewHolder(View itemView) {
            super(itemView);
            // Called after super, this fills every annotated field and throws if the inflated
            // layout lacks one of the ids.
            ButterKnife.bind(this, itemView);
        }
    }

}
