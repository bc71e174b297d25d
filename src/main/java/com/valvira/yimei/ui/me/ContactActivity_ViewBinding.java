/*
 * Binds eleven views of ContactActivity's layout into its fields and clears them again. The
 * constructor looks up each view by id under a source view and assigns it to the matching field of
 * the target. unbind must then be called exactly once: afterwards every one of those fields is
 * null, and a second call throws.
 */
package com.valvira.yimei.ui.me;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.valvira.yimei.R;
import com.valvira.yimei.view.widget.ContainLoadViewLayout;
import com.valvira.yimei.view.widget.WordsNavigation;
import com.zhy.autolayout.AutoLinearLayout;
import com.zhy.autolayout.AutoRelativeLayout;

public class ContactActivity_ViewBinding implements Unbinder {
  /**
   * Held only until unbind. Whether it is null also tells unbind whether the bindings are still
   * live.
   */
  private ContactActivity target;

  @UiThread
  public ContactActivity_ViewBinding(ContactActivity target) {
    // With no root given, lookups run over the activity window's decor view, so the content view
    // must already be set or the required views will not be found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ContactActivity_ViewBinding(ContactActivity target, View source) {
    this.target = target;

    // Each lookup is required. A missing view, or one of another class, ends construction with an
    // exception whose message uses the quoted field text.
    target.contactEditSearch = Utils.findRequiredViewAsType(source, R.id.contact_edit_search, "field 'contactEditSearch'", EditText.class);
    target.contactList = Utils.findRequiredViewAsType(source, R.id.contact_list, "field 'contactList'", ListView.class);
    target.contactWords = Utils.findRequiredViewAsType(source, R.id.contact_words, "field 'contactWords'", WordsNavigation.class);
    target.contactTvCentre = Utils.findRequiredViewAsType(source, R.id.contact_tv_centre, "field 'contactTvCentre'", TextView.class);
    target.contactRelativeList = Utils.findRequiredViewAsType(source, R.id.contact_relative_list, "field 'contactRelativeList'", AutoRelativeLayout.class);
    target.contactListSearch = Utils.findRequiredViewAsType(source, R.id.contact_list_search, "field 'contactListSearch'", ListView.class);
    target.contactTvText = Utils.findRequiredViewAsType(source, R.id.contact_tv_text, "field 'contactTvText'", TextView.class);
    target.contactTvAdd = Utils.findRequiredViewAsType(source, R.id.contact_tv_add, "field 'contactTvAdd'", TextView.class);
    target.contactBtnAdd = Utils.findRequiredViewAsType(source, R.id.contact_btn_Add, "field 'contactBtnAdd'", TextView.class);
    target.viewLinNo = Utils.findRequiredViewAsType(source, R.id.view_lin_no, "field 'viewLinNo'", AutoLinearLayout.class);
    target.contactRefresh = Utils.findRequiredViewAsType(source, R.id.contact_Refresh, "field 'contactRefresh'", ContainLoadViewLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ContactActivity target = this.target;
    // Clearing the saved target first makes a repeat call fail here instead of nulling the fields
    // twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.contactEditSearch = null;
    target.contactList = null;
    target.contactWords = null;
    target.contactTvCentre = null;
    target.contactRelativeList = null;
    target.contactListSearch = null;
    target.contactTvText = null;
    target.contactTvAdd = null;
    target.contactBtnAdd = null;
    target.viewLinNo = null;
    target.contactRefresh = null;
  }
}
