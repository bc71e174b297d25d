/*
 * Fills the ten view fields of a CardExperienceViewHolder from one experience ticket row and can
 * clear them again once. The constructor resolves each id under the row's root and casts it to the
 * declared class. unbind nulls every field and forgets the holder.
 */
package com.valvira.yimei.ui.me;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.valvira.yimei.R;
import com.zhy.autolayout.AutoRelativeLayout;

public class CardTicketFragment$CardExperienceViewHolder_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which is how a repeated unbind is detected.
   */
  private CardTicketFragment.CardExperienceViewHolder target;

  @UiThread
  public CardTicketFragment$CardExperienceViewHolder_ViewBinding(CardTicketFragment.CardExperienceViewHolder target,
      View source) {
    this.target = target;

    // Every lookup is required: a missing id or a view of another class throws, and the quoted
    // field name identifies the failing field in the message. The two AutoRelativeLayout casts
    // must match the row layout's root and button area.
    target.itemExperienceLeftBg = Utils.findRequiredViewAsType(source, R.id.item_experience_left_bg, "field 'itemExperienceLeftBg'", AutoRelativeLayout.class);
    target.itemExperienceTypeNormal = Utils.findRequiredViewAsType(source, R.id.item_experience_type_normal, "field 'itemExperienceTypeNormal'", AutoRelativeLayout.class);
    target.itemExperienceTvMoney = Utils.findRequiredViewAsType(source, R.id.item_experience_tv_money, "field 'itemExperienceTvMoney'", TextView.class);
    target.itemExperienceTvName = Utils.findRequiredViewAsType(source, R.id.item_experience_tv_name, "field 'itemExperienceTvName'", TextView.class);
    target.itemExperienceTvClass = Utils.findRequiredViewAsType(source, R.id.item_experience_tv_class, "field 'itemExperienceTvClass'", TextView.class);
    target.itemExperienceTvLeft = Utils.findRequiredViewAsType(source, R.id.item_experience_tv_left, "field 'itemExperienceTvLeft'", TextView.class);
    target.itemExperienceTvInstitution = Utils.findRequiredViewAsType(source, R.id.item_experience_tv_institution, "field 'itemExperienceTvInstitution'", TextView.class);
    target.itemExperienceTvTime = Utils.findRequiredViewAsType(source, R.id.item_experience_tv_time, "field 'itemExperienceTvTime'", TextView.class);
    target.itemExperienceTvBtn = Utils.findRequiredViewAsType(source, R.id.item_experience_tv_btn, "field 'itemExperienceTvBtn'", TextView.class);
    target.itemExperienceTvMoneySymbol = Utils.findRequiredViewAsType(source, R.id.item_experience_tv_moneySymbol, "field 'itemExperienceTvMoneySymbol'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CardTicketFragment.CardExperienceViewHolder target = this.target;
    // Unbinding twice throws rather than nulling fields of a holder that was already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clears all ten fields in the same set the constructor filled, so none of the row's views
    // stays referenced.
    target.itemExperienceLeftBg = null;
    target.itemExperienceTypeNormal = null;
    target.itemExperienceTvMoney = null;
    target.itemExperienceTvName = null;
    target.itemExperienceTvClass = null;
    target.itemExperienceTvLeft = null;
    target.itemExperienceTvInstitution = null;
    target.itemExperienceTvTime = null;
    target.itemExperienceTvBtn = null;
    target.itemExperienceTvMoneySymbol = null;
  }
}
