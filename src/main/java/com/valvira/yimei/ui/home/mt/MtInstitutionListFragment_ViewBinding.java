/*
 * Connects the list fragment's single RecyclerView field to its view in the fragment's layout and
 * sets it back to null on unbind.
 */
package com.valvira.yimei.ui.home.mt;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.valvira.yimei.R;

public class MtInstitutionListFragment_ViewBinding implements Unbinder {
  private MtInstitutionListFragment target;

  @UiThread
  public MtInstitutionListFragment_ViewBinding(MtInstitutionListFragment target, View source) {
    this.target = target;

    // Throws if the layout under source lacks this id or the view found there is not a
    // RecyclerView.
    target.institutionListRecycler = Utils.findRequiredViewAsType(source, R.id.institution_list_recycler, "field 'institutionListRecycler'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MtInstitutionListFragment target = this.target;
    // A repeated unbind finds no stored fragment and throws, so each binding can be released only
    // once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.institutionListRecycler = null;
  }
}
