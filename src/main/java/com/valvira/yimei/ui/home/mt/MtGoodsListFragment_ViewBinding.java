/*
 * Binds and releases the view fields of MtGoodsListFragment. The constructor finds the required
 * RecyclerView by id in the source view and stores it in the fragment's field. unbind clears that
 * field and drops the target reference.
 */
package com.valvira.yimei.ui.home.mt;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.valvira.yimei.R;

public class MtGoodsListFragment_ViewBinding implements Unbinder {
    private MtGoodsListFragment target;

    @UiThread
    public MtGoodsListFragment_ViewBinding(MtGoodsListFragment target, View source) {
        this.target = target ;

        target.goodsListFragmentRv = Utils.findRequiredViewAsType(source, R.id.goods_list_fragment_rv, "field 'goodsListFragmentRv'", RecyclerView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        MtGoodsListFragment target = this.target;
        // The target reference is nulled on the first unbind, so a second call throws instead of
        // silently doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.goodsListFragmentRv = null;
    }
}
