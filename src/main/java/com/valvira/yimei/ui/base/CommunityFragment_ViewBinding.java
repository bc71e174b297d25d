/*
 * Binding class for CommunityFragment: the constructor assigns the tab layout, the pager and the
 * status bar placeholder from the inflated layout, and unbind clears them once.
 */
package com.valvira.yimei.ui.base;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.androidkun.xtablayout.XTabLayout;
import com.valvira.yimei.R;
import com.valvira.yimei.view.widget.NoScrollViewPager;

public class CommunityFragment_ViewBinding implements Unbinder {
    private CommunityFragment target;

    @UiThread
    public CommunityFragment_ViewBinding(CommunityFragment target, View source) {
        this.target = target;

        target.fragmentCommunityXTablayout = Utils.findRequiredViewAsType(source, R.id.fragment_community_xTablayout, "field 'fragmentCommunityXTablayout'", XTabLayout.class);
        target.fragmentCommunityViewPager = Utils.findRequiredViewAsType(source, R.id.fragment_community_view_pager, "field 'fragmentCommunityViewPager'", NoScrollViewPager.class);
        // The status bar is bound as a plain View with no type check, matching its field type.
        target.statusBar = Utils.findRequiredView(source, R.id.status_bar, "field 'statusBar'");
    }

    @Override
    @CallSuper
    public void unbind() {
        CommunityFragment target = this.target;
        // Calling unbind a second time throws instead of clearing the fields again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.fragmentCommunityXTablayout = null;
        target.fragmentCommunityViewPager = null;
        target.statusBar = null;
    }
}
