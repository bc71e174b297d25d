/*
 * Looks up the activity's header, category, filter, app bar and title views by resource id, stores
 * each in the matching field of the target activity, and clears all of those fields again on
 * unbind. The constructor must run after the content view is set, because every lookup is
 * required. Unbind may run once per binding; a second call throws.
 */
package com.valvira.yimei.ui.mall;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.AppBarLayout;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.valvira.yimei.R;
import com.zhy.autolayout.AutoLinearLayout;

public class MallCategoryDetailListActivity_ViewBinding implements Unbinder {
  /**
   * Activity whose fields are filled. Unbind sets this to null, which is how a repeated unbind is
   * detected.
   */
  private MallCategoryDetailListActivity target;

  /**
   * Uses the window's decor view as the lookup root, so any view in the activity's hierarchy can
   * be found.
   */
  @UiThread
  public MallCategoryDetailListActivity_ViewBinding(MallCategoryDetailListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MallCategoryDetailListActivity_ViewBinding(MallCategoryDetailListActivity target,
      View source) {
    this.target = target;

    // findRequiredViewAsType throws an IllegalStateException naming the field through the quoted
    // text when the id is absent from source or the view is not of the given class.
    target.mallProjectHeaderView = Utils.findRequiredViewAsType(source, R.id.mall_project_header_view, "field 'mallProjectHeaderView'", AutoLinearLayout.class);
    target.mallCategoryLlShow = Utils.findRequiredViewAsType(source, R.id.mall_category_ll_show, "field 'mallCategoryLlShow'", AutoLinearLayout.class);
    target.mallCategoryImageTop = Utils.findRequiredViewAsType(source, R.id.mall_category_image_top, "field 'mallCategoryImageTop'", ImageView.class);
    target.mallProjectContentFilterContainer = Utils.findRequiredViewAsType(source, R.id.mall_project_content_filter_container, "field 'mallProjectContentFilterContainer'", FrameLayout.class);
    target.mallCategoryItemProject = Utils.findRequiredViewAsType(source, R.id.mall_category_item_project, "field 'mallCategoryItemProject'", AutoLinearLayout.class);
    target.mallCategoryItemOperation = Utils.findRequiredViewAsType(source, R.id.mall_category_item_operation, "field 'mallCategoryItemOperation'", AutoLinearLayout.class);
    target.mallCategoryItemQuestion = Utils.findRequiredViewAsType(source, R.id.mall_category_item_question, "field 'mallCategoryItemQuestion'", AutoLinearLayout.class);
    target.mallCategoryItemProjectNameTv = Utils.findRequiredViewAsType(source, R.id.mall_category_item_project_name_tv, "field 'mallCategoryItemProjectNameTv'", TextView.class);
    target.mallCategoryItemProjectDescriptionTv = Utils.findRequiredViewAsType(source, R.id.mall_category_item_project_description_tv, "field 'mallCategoryItemProjectDescriptionTv'", TextView.class);
    target.mallCategoryItemProjectGoDescriptionPage = Utils.findRequiredViewAsType(source, R.id.mall_category_item_project_go_description_page, "field 'mallCategoryItemProjectGoDescriptionPage'", TextView.class);
    target.appBar = Utils.findRequiredViewAsType(source, R.id.appBar, "field 'appBar'", AppBarLayout.class);
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'titleBar'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Reads the target into a local and clears the field before nulling the views, so a second
    // call finds null and throws instead of quietly doing nothing.
    MallCategoryDetailListActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Drops the activity's references to these views so they are no longer held through the
    // activity.
    target.mallProjectHeaderView = null;
    target.mallCategoryLlShow = null;
    target.mallCategoryImageTop = null;
    target.mallProjectContentFilterContainer = null;
    target.mallCategoryItemProject = null;
    target.mallCategoryItemOperation = null;
    target.mallCategoryItemQuestion = null;
    target.mallCategoryItemProjectNameTv = null;
    target.mallCategoryItemProjectDescriptionTv = null;
    target.mallCategoryItemProjectGoDescriptionPage = null;
    target.appBar = null;
    target.titleBar = null;
  }
}
