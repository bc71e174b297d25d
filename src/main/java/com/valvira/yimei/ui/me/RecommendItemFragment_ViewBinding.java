/*
 * Assigns the fragment's four injected views from a given root view and clears them on unbind.
 * Unlike the activity binding, it has only the constructor that takes an explicit source view.
 */
package com.valvira.yimei.ui.me;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.valvira.yimei.R;
import com.zhy.autolayout.AutoLinearLayout;

public class RecommendItemFragment_ViewBinding implements Unbinder {

	private RecommendItemFragment	target;

	@UiThread
	public RecommendItemFragment_ViewBinding(RecommendItemFragment target, View source) {
		this.target = target;

		// Each lookup throws when an id is missing or its view has another type, so the layout
		// must contain all four ids.
		target.recommendItemListRecyclerView = Utils.findRequiredViewAsType(source, R.id.recommend_item_list_recycler_view, "field 'recommendItemListRecyclerView'", RecyclerView.class);
		target.recommendLiTitle = Utils.findRequiredViewAsType(source, R.id.recommend_li_title, "field 'recommendLiTitle'", AutoLinearLayout.class);
		target.recommendItemListGoListPage = Utils.findRequiredViewAsType(source, R.id.recommend_item_list_go_list_page, "field 'recommendItemListGoListPage'", AutoLinearLayout.class);
		target.testView = Utils.findRequiredViewAsType(source, R.id.test_tv, "field 'testView'", TextView.class);
	}

	@Override
	@CallSuper
	public void unbind() {
		RecommendItemFragment target = this.target;
		// Unbinding twice throws, because target is set to null here on the first call.
		if (target == null) throw new IllegalStateException("Bindings already cleared.");
		this.target = null;

		// Clearing the fields drops the fragment's references to the views once it is unbound.
		target.recommendItemListRecyclerView = null;
		target.recommendLiTitle = null;
		target.recommendItemListGoListPage = null;
		target.testView = null;
	}
}
