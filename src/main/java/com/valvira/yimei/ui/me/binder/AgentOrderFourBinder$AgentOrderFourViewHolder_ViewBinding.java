/*
 * Connects the ten child views of an agent-order row to the fields of AgentOrderFourViewHolder and
 * later disconnects them. The constructor looks up each view by id in the row and casts it to its
 * widget type. unbind clears all ten fields and the holder link, so each binding can be unbound
 * only once. AgentOrderFourViewHolder's constructor creates this binding through ButterKnife.bind.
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

public class AgentOrderFourBinder$AgentOrderFourViewHolder_ViewBinding implements Unbinder {
  /**
   * Holder that receives the views. unbind sets it to null, which is how a repeated unbind call is
   * detected.
   */
  private AgentOrderFourBinder.AgentOrderFourViewHolder target;

  @UiThread
  public AgentOrderFourBinder$AgentOrderFourViewHolder_ViewBinding(
      AgentOrderFourBinder.AgentOrderFourViewHolder target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if source lacks the id or the view is not of the given class,
    // and its message names the field from the description string. The row layout must therefore
    // contain all ten ids with matching widget types.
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
    AgentOrderFourBinder.AgentOrderFourViewHolder target = this.target;
    // A second unbind on the same binding counts as a usage error and fails here instead of being
    // ignored.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing every field drops the holder's references to the row's views even if the holder
    // object itself stays reachable.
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
