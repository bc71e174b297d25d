/*
 * Butter Knife view binding for AgentOrderCustomerActivity. The constructor looks up each of the
 * activity's bound views by id under a source view and assigns it to the matching field, and
 * unbind later clears those fields. The one-argument constructor binds against the window's decor
 * view, so it has to run after the activity's content has been set.
 */
package com.valvira.yimei.ui.mall;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.valvira.yimei.R;
import com.zhy.autolayout.AutoLinearLayout;

public class AgentOrderCustomerActivity_ViewBinding implements Unbinder {
  /**
   * Held until unbind, which sets it to null so that a second unbind is detected.
   */
  private AgentOrderCustomerActivity target;

  @UiThread
  public AgentOrderCustomerActivity_ViewBinding(AgentOrderCustomerActivity target) {
    // The decor view contains the whole window, so every id in the activity's layout can be found
    // from it.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AgentOrderCustomerActivity_ViewBinding(AgentOrderCustomerActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws when the id is absent or the view is not of the stated class,
    // quoting the field name in the message. A layout mismatch therefore fails here at bind time
    // rather than later as a null field.
    target.agentCustomerImageHead = Utils.findRequiredViewAsType(source, R.id.agent_customer_image_head, "field 'agentCustomerImageHead'", ImageView.class);
    target.agentCustomerTvName = Utils.findRequiredViewAsType(source, R.id.agent_customer_tv_name, "field 'agentCustomerTvName'", TextView.class);
    target.agentCustomerEditName = Utils.findRequiredViewAsType(source, R.id.agent_customer_edit_name, "field 'agentCustomerEditName'", EditText.class);
    target.agentCustomerTvGender = Utils.findRequiredViewAsType(source, R.id.agent_customer_tv_gender, "field 'agentCustomerTvGender'", TextView.class);
    target.agentCustomerEditNumber = Utils.findRequiredViewAsType(source, R.id.agent_customer_edit_number, "field 'agentCustomerEditNumber'", EditText.class);
    target.agentCustomerTvBirthday = Utils.findRequiredViewAsType(source, R.id.agent_customer_tv_birthday, "field 'agentCustomerTvBirthday'", TextView.class);
    target.agentCustomerEditOccupation = Utils.findRequiredViewAsType(source, R.id.agent_customer_edit_occupation, "field 'agentCustomerEditOccupation'", EditText.class);
    target.agentCustomerEditWx = Utils.findRequiredViewAsType(source, R.id.agent_customer_edit_wx, "field 'agentCustomerEditWx'", EditText.class);
    target.agentCustomerEditQq = Utils.findRequiredViewAsType(source, R.id.agent_customer_edit_qq, "field 'agentCustomerEditQq'", EditText.class);
    target.agentCustomerTvPhysician = Utils.findRequiredViewAsType(source, R.id.agent_customer_tv_physician, "field 'agentCustomerTvPhysician'", TextView.class);
    target.agentCustomerTvTime = Utils.findRequiredViewAsType(source, R.id.agent_customer_tv_time, "field 'agentCustomerTvTime'", TextView.class);
    target.agentCustomerTvRemarks = Utils.findRequiredViewAsType(source, R.id.agent_customer_tv_remarks, "field 'agentCustomerTvRemarks'", TextView.class);
    target.agentCustomerLiGender = Utils.findRequiredViewAsType(source, R.id.agent_customer_li_gender, "field 'agentCustomerLiGender'", AutoLinearLayout.class);
    target.agentCustomerLiBirthday = Utils.findRequiredViewAsType(source, R.id.agent_customer_li_birthday, "field 'agentCustomerLiBirthday'", AutoLinearLayout.class);
    target.agentCustomerLiPhysician = Utils.findRequiredViewAsType(source, R.id.agent_customer_li_physician, "field 'agentCustomerLiPhysician'", AutoLinearLayout.class);
    target.agentCustomerLiTime = Utils.findRequiredViewAsType(source, R.id.agent_customer_li_time, "field 'agentCustomerLiTime'", AutoLinearLayout.class);
    target.agentCustomerLiRemarks = Utils.findRequiredViewAsType(source, R.id.agent_customer_li_remarks, "field 'agentCustomerLiRemarks'", AutoLinearLayout.class);
    target.agentCustomerLiHead = Utils.findRequiredViewAsType(source, R.id.agent_customer_li_head, "field 'agentCustomerLiHead'", AutoLinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AgentOrderCustomerActivity target = this.target;
    // A second call finds target null and throws, so the bindings are cleared only once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Dropping every view reference lets the views be released while the activity object still
    // exists.
    target.agentCustomerImageHead = null;
    target.agentCustomerTvName = null;
    target.agentCustomerEditName = null;
    target.agentCustomerTvGender = null;
    target.agentCustomerEditNumber = null;
    target.agentCustomerTvBirthday = null;
    target.agentCustomerEditOccupation = null;
    target.agentCustomerEditWx = null;
    target.agentCustomerEditQq = null;
    target.agentCustomerTvPhysician = null;
    target.agentCustomerTvTime = null;
    target.agentCustomerTvRemarks = null;
    target.agentCustomerLiGender = null;
    target.agentCustomerLiBirthday = null;
    target.agentCustomerLiPhysician = null;
    target.agentCustomerLiTime = null;
    target.agentCustomerLiRemarks = null;
    target.agentCustomerLiHead = null;
  }
}
