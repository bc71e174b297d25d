/*
 * Binds the filter fragment's two tag layouts, two price inputs and two buttons to its fields, and
 * clears them again on unbind. The constructor must run first, and unbind() can succeed only once
 * per instance.
 */
package com.valvira.yimei.ui.mall;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.valvira.yimei.R;
import com.valvira.yimei.libs.flowlayout.TagFlowLayout;

public class MallDetailFilterFragment_ViewBinding implements Unbinder {
  private MallDetailFilterFragment target;

  /**
   * Only a source-taking constructor is present, since a fragment has no window to search. Each
   * lookup throws if its id is missing under source or its view is of the wrong class.
   */
  @UiThread
  public MallDetailFilterFragment_ViewBinding(MallDetailFilterFragment target, View source) {
    this.target = target;

    target.mallDetailFilterOutfit = Utils.findRequiredViewAsType(source, R.id.mall_detail_filter_outfit, "field 'mallDetailFilterOutfit'", TagFlowLayout.class);
    target.mallDetailFilterDiaryType = Utils.findRequiredViewAsType(source, R.id.mall_detail_filter_diary_type, "field 'mallDetailFilterDiaryType'", TagFlowLayout.class);
    target.mallDetailFilterMinPriceEdt = Utils.findRequiredViewAsType(source, R.id.mall_detail_filter_min_price_edt, "field 'mallDetailFilterMinPriceEdt'", EditText.class);
    target.mallDetailFilterMaxPriceEdt = Utils.findRequiredViewAsType(source, R.id.mall_detail_filter_max_price_edt, "field 'mallDetailFilterMaxPriceEdt'", EditText.class);
    target.mallDetailFilterResetBtn = Utils.findRequiredViewAsType(source, R.id.mall_detail_filter_reset_btn, "field 'mallDetailFilterResetBtn'", Button.class);
    target.mallDetailFilterCommitBtn = Utils.findRequiredViewAsType(source, R.id.mall_detail_filter_commit_btn, "field 'mallDetailFilterCommitBtn'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MallDetailFilterFragment target = this.target;
    // Throws on a second call, so each binding is released at most once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulls the same six fields that the constructor set, so the fragment stops referencing views
    // of a destroyed layout.
    target.mallDetailFilterOutfit = null;
    target.mallDetailFilterDiaryType = null;
    target.mallDetailFilterMinPriceEdt = null;
    target.mallDetailFilterMaxPriceEdt = null;
    target.mallDetailFilterResetBtn = null;
    target.mallDetailFilterCommitBtn = null;
  }
}
