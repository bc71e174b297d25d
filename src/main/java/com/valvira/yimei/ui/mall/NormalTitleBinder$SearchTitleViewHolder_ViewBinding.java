/*
 * Fills the holder's one TextView field by looking up its id under the item view, and sets it to
 * null on unbind. A second unbind throws IllegalStateException because target is already null.
 */
package com.valvira.yimei.ui.mall;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.valvira.yimei.R;

public class NormalTitleBinder$SearchTitleViewHolder_ViewBinding implements Unbinder {
  private NormalTitleBinder.SearchTitleViewHolder target;

  @UiThread
  public NormalTitleBinder$SearchTitleViewHolder_ViewBinding(
      NormalTitleBinder.SearchTitleViewHolder target, View source) {
    this.target = target;

    target.itemSearchNumTv = Utils.findRequiredViewAsType(source, R.id.item_search_num_tv, "field 'itemSearchNumTv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    NormalTitleBinder.SearchTitleViewHolder target = this.target;
    // A null target means unbind has already run once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.itemSearchNumTv = null;
  }
}
