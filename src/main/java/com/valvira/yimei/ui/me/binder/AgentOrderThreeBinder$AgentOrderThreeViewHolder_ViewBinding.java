/*
 * Connects the ten child views of an agent-order row to the fields of AgentOrderThreeViewHolder
 * and later disconnects them. The constructor finds each view by id in the row and casts it to its
 * expected widget type. unbind clears every field and the holder link, so a binding supports
 * exactly one unbind. The holder's constructor creates this binding through ButterKnife.bind.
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

public class AgentOrderThreeBinder$AgentOrderThreeViewHolder_ViewBinding implements Unbinder {
  /**
   * Holder that receives the views. It is nulled on unbind, and that null marks the binding as
   * already cleared.
   */
  private AgentOrderThreeBinder.AgentOrderThreeViewHolder target;

  @UiThread
  public AgentOrderThreeBinder$AgentOrderThreeViewHolder_ViewBinding(
      AgentOrderThreeBinder.AgentOrderThreeViewHolder target, View source) {
    this.target = target;

    // Each lookup throws if the id is absent from source or the view has a different class, naming
    // the field in the message. The inflated layout must therefore provide all ten ids with the
    // listed widget types.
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
    AgentOrderThreeBinder.AgentOrderThreeViewHolder target = this.target;
    // Repeating unbind fails fast here instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling each field releases the holder's hold on the row's views even when the holder
    // outlives them.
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
