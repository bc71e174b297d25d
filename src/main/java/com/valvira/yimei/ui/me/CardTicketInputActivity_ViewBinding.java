/*
 * Fills the title bar, code entry field and code container of CardTicketInputActivity from views
 * found by id, and nulls them on unbind. The one-argument constructor searches the window's decor
 * view, so binding must follow setting the content view. titleNavigatorBar must be bound before
 * initView attaches its right-button listener.
 */
package com.valvira.yimei.ui.me;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.valvira.yimei.R;
import com.valvira.yimei.view.widget.TitleNavigatorBar;
import com.zhy.autolayout.AutoLinearLayout;

public class CardTicketInputActivity_ViewBinding implements Unbinder {
  private CardTicketInputActivity target;

  @UiThread
  public CardTicketInputActivity_ViewBinding(CardTicketInputActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CardTicketInputActivity_ViewBinding(CardTicketInputActivity target, View source) {
    this.target = target;

    // The view with this id must be a TitleNavigatorBar or a subclass of it, or the required
    // lookup throws.
    target.titleNavigatorBar = Utils.findRequiredViewAsType(source, R.id.title_navigator_bar, "field 'titleNavigatorBar'", TitleNavigatorBar.class);
    target.cardTicketInputEditEt = Utils.findRequiredViewAsType(source, R.id.card_ticket_input_edit_et, "field 'cardTicketInputEditEt'", EditText.class);
    target.cardTicketCodeLi = Utils.findRequiredViewAsType(source, R.id.card_ticket_code_li, "field 'cardTicketCodeLi'", AutoLinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CardTicketInputActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the target first makes any second unbind throw.
    this.target = null;

    target.titleNavigatorBar = null;
    target.cardTicketInputEditEt = null;
    target.cardTicketCodeLi = null;
  }
}
