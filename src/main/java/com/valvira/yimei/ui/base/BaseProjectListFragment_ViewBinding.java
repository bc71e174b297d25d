/*
 * Binding class for BaseProjectListFragment: the constructor looks up its four views in the
 * inflated layout by id and assigns them to the fragment's fields, and unbind sets those fields
 * back to null.
 */
package com.valvira.yimei.ui.base;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.bingoogolapple.refreshlayout.BGARefreshLayout;

import com.valvira.yimei.R;

public class BaseProjectListFragment_ViewBinding implements Unbinder {
    private BaseProjectListFragment target;

    @UiThread
    public BaseProjectListFragment_ViewBinding(BaseProjectListFragment target, View source) {
        this.target = target;

        // findRequiredViewAsType fails with an exception that names the field when the id is
        // missing or the view has another type, so the layout must contain all four ids.
        target.fragmentProjectListRv = Utils.findRequiredViewAsType(source, R.id.fragment_project_list_rv, "field 'fragmentProjectListRv'", RecyclerView.class);
        target.fragmentProjectListRvRefreshLayout = Utils.findRequiredViewAsType(source, R.id.fragment_project_list_rv_refresh_layout, "field 'fragmentProjectListRvRefreshLayout'", BGARefreshLayout.class);
        target.viewEmptyLayout = Utils.findRequiredViewAsType(source, R.id.view_empty_layout, "field 'viewEmptyLayout'", LinearLayout.class);
        target.viewEmptyStateBtn = Utils.findRequiredViewAsType(source, R.id.view_empty_state_btn, "field 'viewEmptyStateBtn'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        BaseProjectListFragment target = this.target;
        // A second unbind throws rather than passing silently, because the target was already
        // cleared.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // The reference is dropped before the fields are cleared, so this binding no longer holds
        // on to the fragment.
        this.target = null;

        target.fragmentProjectListRv = null;
        target.fragmentProjectListRvRefreshLayout = null;
        target.viewEmptyLayout = null;
        target.viewEmptyStateBtn = null;
    }
}
