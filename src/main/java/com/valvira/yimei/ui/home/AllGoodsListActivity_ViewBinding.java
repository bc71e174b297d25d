/*
 * Fills the three view fields of AllGoodsListActivity from its layout by resource id and clears
 * them again in unbind(). The one-argument constructor searches the activity's window decor view.
 * findRequiredViewAsType fails if a view is absent or of the wrong type, and the field name passed
 * to it identifies which binding failed.
 */
package com.valvira.yimei.ui.home;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.bingoogolapple.refreshlayout.BGARefreshLayout;

import com.valvira.yimei.R;
import com.valvira.yimei.libs.flowlayout.TagFlowLayout;

public class AllGoodsListActivity_ViewBinding implements Unbinder {
  private AllGoodsListActivity target;

  @UiThread
  public AllGoodsListActivity_ViewBinding(AllGoodsListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AllGoodsListActivity_ViewBinding(AllGoodsListActivity target, View source) {
    this.target = target;

    target.allGoodsListTags = Utils.findRequiredViewAsType(source, R.id.all_goods_list_tags, "field 'allGoodsListTags'", TagFlowLayout.class);
    target.allGoodsListRv = Utils.findRequiredViewAsType(source, R.id.all_goods_list_rv, "field 'allGoodsListRv'", RecyclerView.class);
    target.allGoodsRefreshLayout = Utils.findRequiredViewAsType(source, R.id.all_goods_refresh_layout, "field 'allGoodsRefreshLayout'", BGARefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AllGoodsListActivity target = this.target;
    // A second unbind() throws, because target was nulled by the first one.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The fields are nulled so the activity's views are no longer referenced after unbinding.
    this.target = null;

    target.allGoodsListTags = null;
    target.allGoodsListRv = null;
    target.allGoodsRefreshLayout = null;
  }
}
