/*
 * Connects the search screen's views to fields on a SearchHomeActivity and later releases them.
 * Construction looks up fourteen views by id under a root view and casts each into its matching
 * field. unbind then drops every reference and marks the binding spent. Construction must follow
 * layout inflation, because each lookup is required, and unbind may run only once.
 */
package com.valvira.yimei.ui.home;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.valvira.yimei.R;

public class SearchHomeActivity_ViewBinding implements Unbinder {
  /**
   * Activity being bound. unbind sets it to null, and that null is how a second unbind is
   * detected.
   */
  private SearchHomeActivity target;

  @UiThread
  public SearchHomeActivity_ViewBinding(SearchHomeActivity target) {
    // Uses the window's decor view as the search root, so a view anywhere in the activity's window
    // hierarchy can be found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SearchHomeActivity_ViewBinding(SearchHomeActivity target, View source) {
    this.target = target;

    // Each lookup throws an IllegalStateException if the id is absent under source or the view is
    // not of the given class. The description string is the field name quoted in that message.
    target.tvSearch = Utils.findRequiredViewAsType(source, R.id.tv_search, "field 'tvSearch'", EditText.class);
    target.tvCancel = Utils.findRequiredViewAsType(source, R.id.tv_cancel, "field 'tvCancel'", TextView.class);
    target.imageCancel = Utils.findRequiredViewAsType(source, R.id.image_cancel, "field 'imageCancel'", ImageView.class);
    target.itemHistory = Utils.findRequiredViewAsType(source, R.id.item_history, "field 'itemHistory'", TextView.class);
    target.itemHistoryDelete = Utils.findRequiredViewAsType(source, R.id.item_history_delete, "field 'itemHistoryDelete'", ImageView.class);
    target.linHistory = Utils.findRequiredViewAsType(source, R.id.lin_history, "field 'linHistory'", LinearLayout.class);
    target.mRecyclerHistory = Utils.findRequiredViewAsType(source, R.id.mRecyclerHistory, "field 'mRecyclerHistory'", RecyclerView.class);
    target.itemHot = Utils.findRequiredViewAsType(source, R.id.item_hot, "field 'itemHot'", TextView.class);
    target.mRecyclerHot = Utils.findRequiredViewAsType(source, R.id.mRecyclerHot, "field 'mRecyclerHot'", RecyclerView.class);
    target.itemSort = Utils.findRequiredViewAsType(source, R.id.item_sort, "field 'itemSort'", TextView.class);
    target.mRecyclerSort = Utils.findRequiredViewAsType(source, R.id.mRecyclerSort, "field 'mRecyclerSort'", RecyclerView.class);
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'titleBar'", LinearLayout.class);
    target.searchHomeTipsLayout = Utils.findRequiredViewAsType(source, R.id.search_home_tips_layout, "field 'searchHomeTipsLayout'", NestedScrollView.class);
    target.searchHomeDetailContainer = Utils.findRequiredViewAsType(source, R.id.search_home_detail_container, "field 'searchHomeDetailContainer'", FrameLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SearchHomeActivity target = this.target;
    // A repeated call fails here rather than nulling the fields of an already released activity.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the binding's view references. The views can then be collected even
    // while the activity object is still referenced elsewhere.
    target.tvSearch = null;
    target.tvCancel = null;
    target.imageCancel = null;
    target.itemHistory = null;
    target.itemHistoryDelete = null;
    target.linHistory = null;
    target.mRecyclerHistory = null;
    target.itemHot = null;
    target.mRecyclerHot = null;
    target.itemSort = null;
    target.mRecyclerSort = null;
    target.titleBar = null;
    target.searchHomeTipsLayout = null;
    target.searchHomeDetailContainer = null;
  }
}
