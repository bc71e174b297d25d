/*
 * Binds three views of EvaluatesListFragment by id from the given root view and clears them again
 * in unbind().
 */
package com.valvira.yimei.ui.home.mt;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.valvira.yimei.R;
import com.valvira.yimei.libs.flowlayout.TagFlowLayout;

public class EvaluatesListFragment_ViewBinding implements Unbinder {
    private EvaluatesListFragment target;

    @UiThread
    public EvaluatesListFragment_ViewBinding(EvaluatesListFragment target, View source) {
        this.target = target;

        // Each lookup throws if the id is missing or the view has another type, and the quoted
        // field name goes into that error message.
        target.fragmentProjectListRv = Utils.findRequiredViewAsType(source, R.id.fragment_project_list_rv, "field 'fragmentProjectListRv'", RecyclerView.class);
        target.itemCommentTagLayout = Utils.findRequiredViewAsType(source, R.id.item_comment_tag_layout, "field 'itemCommentTagLayout'", TagFlowLayout.class);
        target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    }

    /**
     * Subclasses that override unbind() must call this version.
     */
    @Override
    @CallSuper
    public void unbind() {
        EvaluatesListFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // The target is cleared before the fields, so a second unbind() fails the null check above
        // with IllegalStateException.
        this.target = null;

        target.fragmentProjectListRv = null;
        target.itemCommentTagLayout = null;
        target.refreshLayout = null;
    }
}
