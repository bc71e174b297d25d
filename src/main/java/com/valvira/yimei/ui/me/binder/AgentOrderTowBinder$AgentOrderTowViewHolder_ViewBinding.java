/*
 * Links each view field of an AgentOrderTowBinder.AgentOrderTowViewHolder to its widget in an
 * inflated row, and later clears those links. The constructor looks up ten views by id in source
 * and writes them into the holder's package-visible fields. unbind drops the holder and nulls the
 * same ten fields, and it can run only once.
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

public class AgentOrderTowBinder$AgentOrderTowViewHolder_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and nulled by unbind, so a null here means the bindings were already
   * cleared.
   */
  private AgentOrderTowBinder.AgentOrderTowViewHolder target;

  /**
   * Runs on the UI thread after source is inflated, because every lookup below searches source's
   * view tree by id.
   */
  @UiThread
  public AgentOrderTowBinder$AgentOrderTowViewHolder_ViewBinding(
      AgentOrderTowBinder.AgentOrderTowViewHolder target, View source) {
    this.target = target;

    // Each lookup throws IllegalStateException if the id is missing from source or the view is not
    // of the given class, and the quoted text names the field in that error. The ids carry an
    // "agent" prefix that the field names lack, so a rename must change both this line and the
    // holder's @BindView.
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

  /**
   * Any override must call this implementation, because only this method clears the holder's
   * fields.
   */
  @Override
  @CallSuper
  public void unbind() {
    AgentOrderTowBinder.AgentOrderTowViewHolder target = this.target;
    // A second call finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields stops the holder from keeping the row's views reachable after unbinding.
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
