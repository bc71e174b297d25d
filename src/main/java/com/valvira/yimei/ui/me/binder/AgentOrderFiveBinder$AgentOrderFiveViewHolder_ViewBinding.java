/*
 * Connects an AgentOrderFiveViewHolder's fields to the views inside one inflated item layout, in
 * the ButterKnife binding form. The constructor looks up each field's view by resource id and
 * stores it on the holder, and unbind drops those references again. The holder's constructor
 * triggers this through ButterKnife.bind, so all ten fields are filled before any bind call reads
 * them.
 */
package com.valvira.yimei.ui.me.binder;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.valvira.yimei.R;
import com.zhy.autolayout.AutoLinearLayout;

public class AgentOrderFiveBinder$AgentOrderFiveViewHolder_ViewBinding implements Unbinder {
  private AgentOrderFiveBinder.AgentOrderFiveViewHolder target;

  /**
   * Must run on the UI thread. Utils.findRequiredViewAsType throws when an id is absent from
   * source or the view is not of the requested class; the quoted field text is used only in that
   * error message.
   */
  @UiThread
  public AgentOrderFiveBinder$AgentOrderFiveViewHolder_ViewBinding(AgentOrderFiveBinder.AgentOrderFiveViewHolder target,
      View source) {
    this.target = target;

    target.itemOrderNotPayLi = Utils.findRequiredViewAsType(source, R.id.item_agent_order_not_pay_li, "field 'itemOrderNotPayLi'", AutoLinearLayout.class);
    target.itemTvOrderNotPaySurplusTime = Utils.findRequiredViewAsType(source, R.id.item_tv_agent_SurplusTime, "field 'itemTvOrderNotPaySurplusTime'", TextView.class);
    target.itemTvOrderNotPayType = Utils.findRequiredViewAsType(source, R.id.item_tv_agent_type, "field 'itemTvOrderNotPayType'", TextView.class);
    target.itemImageOrderNotPay = Utils.findRequiredViewAsType(source, R.id.item_image_agent, "field 'itemImageOrderNotPay'", ImageView.class);
    target.itemTvOrderNotPayMsg = Utils.findRequiredViewAsType(source, R.id.item_tv_agent_msg, "field 'itemTvOrderNotPayMsg'", TextView.class);
    target.itemTvOrderNotPayMnu = Utils.findRequiredViewAsType(source, R.id.item_tv_agent_mnu, "field 'itemTvOrderNotPayMnu'", TextView.class);
    target.itemTvOrderNotPayMoney = Utils.findRequiredViewAsType(source, R.id.item_tv_agent_money, "field 'itemTvOrderNotPayMoney'", TextView.class);
    target.itemTvOrderNotPayPayMoney = Utils.findRequiredViewAsType(source, R.id.item_tv_agent_payMoney, "field 'itemTvOrderNotPayPayMoney'", TextView.class);
    target.itemTvAgentName = Utils.findRequiredViewAsType(source, R.id.item_tv_agent_name, "field 'itemTvAgentName'", TextView.class);
    target.itemTvOrderNotPayRight = Utils.findRequiredViewAsType(source, R.id.item_tv_agent_right, "field 'itemTvOrderNotPayRight'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AgentOrderFiveBinder.AgentOrderFiveViewHolder target = this.target;
    // The target is cleared before the fields, so a second unbind call hits this null check and
    // throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling every field lets the views be collected even if the holder object outlives them;
    // overriding subclasses must call this through super.
    target.itemOrderNotPayLi = null;
    target.itemTvOrderNotPaySurplusTime = null;
    target.itemTvOrderNotPayType = null;
    target.itemImageOrderNotPay = null;
    target.itemTvOrderNotPayMsg = null;
    target.itemTvOrderNotPayMnu = null;
    target.itemTvOrderNotPayMoney = null;
    target.itemTvOrderNotPayPayMoney = null;
    target.itemTvAgentName = null;
    target.itemTvOrderNotPayRight = null;
  }
}
