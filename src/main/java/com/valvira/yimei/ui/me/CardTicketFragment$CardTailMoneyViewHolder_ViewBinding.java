/*
 * Binds the thirteen view fields of a CardTailMoneyViewHolder to one tail-money ticket row and
 * releases them again. The constructor finds each view by id under the row's root and checks its
 * class. unbind clears every field and the holder reference, and throws on a second call.
 */
package com.valvira.yimei.ui.me;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.valvira.yimei.R;
import com.zhy.autolayout.AutoLinearLayout;
import com.zhy.autolayout.AutoRelativeLayout;

public class CardTicketFragment$CardTailMoneyViewHolder_ViewBinding implements Unbinder {
  /**
   * The bound holder, held only until unbind; a null value means the bindings are already cleared.
   */
  private CardTicketFragment.CardTailMoneyViewHolder target;

  @UiThread
  public CardTicketFragment$CardTailMoneyViewHolder_ViewBinding(CardTicketFragment.CardTailMoneyViewHolder target,
      View source) {
    this.target = target;

    // Each call throws if the id is missing or the view is of another class, naming the field in
    // the message. A layout change that drops or retypes any of these ids therefore fails as soon
    // as the first tail-money row is created.
    target.itemTailMoneyLeftBg = Utils.findRequiredViewAsType(source, R.id.item_tail_money_left_bg, "field 'itemTailMoneyLeftBg'", AutoRelativeLayout.class);
    // Unlike the other containers this one is cast to AutoLinearLayout, so the layout element with
    // this id must be that class or a subclass of it.
    target.itemTailMoneyTopLayout = Utils.findRequiredViewAsType(source, R.id.item_tail_money_top_layout, "field 'itemTailMoneyTopLayout'", AutoLinearLayout.class);
    target.itemTailMoneyTvName = Utils.findRequiredViewAsType(source, R.id.item_tail_money_tv_name, "field 'itemTailMoneyTvName'", TextView.class);
    target.itemTailMoneyTvClass = Utils.findRequiredViewAsType(source, R.id.item_tail_money_tv_class, "field 'itemTailMoneyTvClass'", TextView.class);
    target.itemTailMoneyTvInstitution = Utils.findRequiredViewAsType(source, R.id.item_tail_money_tv_institution, "field 'itemTailMoneyTvInstitution'", TextView.class);
    target.itemTailMoneyTvClassification = Utils.findRequiredViewAsType(source, R.id.item_tail_money_tv_classification, "field 'itemTailMoneyTvClassification'", TextView.class);
    target.itemTailMoneyTvLeft = Utils.findRequiredViewAsType(source, R.id.item_tail_money_tv_left, "field 'itemTailMoneyTvLeft'", TextView.class);
    target.itemTailMoneyTvTime = Utils.findRequiredViewAsType(source, R.id.item_tail_money_tv_time, "field 'itemTailMoneyTvTime'", TextView.class);
    target.itemTailMoneyTvMoney = Utils.findRequiredViewAsType(source, R.id.item_tail_money_tv_money, "field 'itemTailMoneyTvMoney'", TextView.class);
    target.itemTailMoneyTypeNormal = Utils.findRequiredViewAsType(source, R.id.item_tail_money_type_normal, "field 'itemTailMoneyTypeNormal'", AutoRelativeLayout.class);
    target.itemTailMoneyTvBtn = Utils.findRequiredViewAsType(source, R.id.item_tail_money_tv_btn, "field 'itemTailMoneyTvBtn'", TextView.class);
    target.itemTailMoneyTvFullConsume = Utils.findRequiredViewAsType(source, R.id.item_tail_money_tv_fullConsume, "field 'itemTailMoneyTvFullConsume'", TextView.class);
    target.itemTailMoneyTvMoneySymbol = Utils.findRequiredViewAsType(source, R.id.item_tail_money_tv_moneySymbol, "field 'itemTailMoneyTvMoneySymbol'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CardTicketFragment.CardTailMoneyViewHolder target = this.target;
    // Guards against a double unbind; the check and the nulling of this.target happen before any
    // field is touched.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Every field set in the constructor is cleared here, so the holder keeps no reference into
    // the row's view tree.
    target.itemTailMoneyLeftBg = null;
    target.itemTailMoneyTopLayout = null;
    target.itemTailMoneyTvName = null;
    target.itemTailMoneyTvClass = null;
    target.itemTailMoneyTvInstitution = null;
    target.itemTailMoneyTvClassification = null;
    target.itemTailMoneyTvLeft = null;
    target.itemTailMoneyTvTime = null;
    target.itemTailMoneyTvMoney = null;
    target.itemTailMoneyTypeNormal = null;
    target.itemTailMoneyTvBtn = null;
    target.itemTailMoneyTvFullConsume = null;
    target.itemTailMoneyTvMoneySymbol = null;
  }
}
