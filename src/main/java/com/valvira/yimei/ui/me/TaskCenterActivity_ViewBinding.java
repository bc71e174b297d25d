/*
 * Binds the task center activity's annotated view fields to views found by id, and clears them
 * again on unbind. The one-argument constructor searches the activity window's decor view; the
 * two-argument one searches any root view it is given. unbind can run once only: it drops the
 * target and nulls every bound field so the activity no longer holds its views.
 */
package com.valvira.yimei.ui.me;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.valvira.yimei.R;
import com.valvira.yimei.view.widget.SpringBackScrollView;
import com.zhy.autolayout.AutoLinearLayout;
import com.zhy.autolayout.AutoRelativeLayout;

public class TaskCenterActivity_ViewBinding implements Unbinder {
  /**
   * Set only between construction and unbind; a null value marks the bindings as already cleared.
   */
  private TaskCenterActivity target;

  @UiThread
  public TaskCenterActivity_ViewBinding(TaskCenterActivity target) {
    // Uses the window's decor view as the search root, so every view inside the activity's content
    // can be found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TaskCenterActivity_ViewBinding(TaskCenterActivity target, View source) {
    this.target = target;

    // Every lookup is required. ButterKnife's Utils throws, naming the quoted field, if the id is
    // missing under source or, for the typed variants, if the view is not of the expected class.
    // Fields declared as plain View use the untyped lookup.
    target.tackCenterPlaceholderTop = Utils.findRequiredView(source, R.id.tack_center_placeholder_top, "field 'tackCenterPlaceholderTop'");
    target.taskTvAllIntegral = Utils.findRequiredViewAsType(source, R.id.task_center_tv_all_integral, "field 'taskTvAllIntegral'", TextView.class);
    target.taskViewTop = Utils.findRequiredView(source, R.id.task_view_top, "field 'taskViewTop'");
    target.taskTitleImageLeftNormal = Utils.findRequiredViewAsType(source, R.id.task_title_image_left_Normal, "field 'taskTitleImageLeftNormal'", ImageView.class);
    target.taskTitleImageLeftPress = Utils.findRequiredViewAsType(source, R.id.task_title_image_left_Press, "field 'taskTitleImageLeftPress'", ImageView.class);
    target.taskTitleLiLeft = Utils.findRequiredViewAsType(source, R.id.task_title_li_left, "field 'taskTitleLiLeft'", AutoRelativeLayout.class);
    target.taskTitleTvRightNormal = Utils.findRequiredViewAsType(source, R.id.task_title_tv_right_Normal, "field 'taskTitleTvRightNormal'", TextView.class);
    target.taskTitleTvRightPress = Utils.findRequiredViewAsType(source, R.id.task_title_tv_right_Press, "field 'taskTitleTvRightPress'", TextView.class);
    target.taskTitleLiRight = Utils.findRequiredViewAsType(source, R.id.task_title_li_right, "field 'taskTitleLiRight'", AutoRelativeLayout.class);
    target.taskRelativeTop = Utils.findRequiredViewAsType(source, R.id.task_relative_top, "field 'taskRelativeTop'", AutoLinearLayout.class);
    target.taskCenterRecycler = Utils.findRequiredViewAsType(source, R.id.task_center_recycler, "field 'taskCenterRecycler'", RecyclerView.class);
    target.tackCenterImageTopBg = Utils.findRequiredViewAsType(source, R.id.tack_center_image_top_bg, "field 'tackCenterImageTopBg'", ImageView.class);
    target.mNestedScroll = Utils.findRequiredViewAsType(source, R.id.mNestedScroll, "field 'mNestedScroll'", SpringBackScrollView.class);
    target.taskCenterImageHead = Utils.findRequiredViewAsType(source, R.id.task_center_image_head, "field 'taskCenterImageHead'", ImageView.class);
    target.taskCenterImageGender = Utils.findRequiredViewAsType(source, R.id.task_center_image_gender, "field 'taskCenterImageGender'", ImageView.class);
    target.taskCenterTvName = Utils.findRequiredViewAsType(source, R.id.task_center_tv_name, "field 'taskCenterTvName'", TextView.class);
    target.taskCenterTvIntegral = Utils.findRequiredViewAsType(source, R.id.task_center_tv_integral, "field 'taskCenterTvIntegral'", TextView.class);
    target.taskCenterTvGrade = Utils.findRequiredViewAsType(source, R.id.task_center_tv_grade, "field 'taskCenterTvGrade'", TextView.class);
    target.taskCenterTvProgress = Utils.findRequiredViewAsType(source, R.id.task_center_tv_progress, "field 'taskCenterTvProgress'", TextView.class);
    target.taskCenterTvSignIn = Utils.findRequiredViewAsType(source, R.id.task_center_tv_sign_in, "field 'taskCenterTvSignIn'", TextView.class);
    target.taskCenterTvSignNumber = Utils.findRequiredViewAsType(source, R.id.task_center_tv_sign_number, "field 'taskCenterTvSignNumber'", TextView.class);
    target.taskCenterLiSignIn = Utils.findRequiredViewAsType(source, R.id.task_center_li_sign_in, "field 'taskCenterLiSignIn'", AutoLinearLayout.class);
    target.taskCenterLiShare = Utils.findRequiredViewAsType(source, R.id.task_center_li_share, "field 'taskCenterLiShare'", AutoLinearLayout.class);
    target.taskCenterPointLayout = Utils.findRequiredViewAsType(source, R.id.task_center_point_layout, "field 'taskCenterPointLayout'", AutoLinearLayout.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.task_center_title_tv, "field 'title'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TaskCenterActivity target = this.target;
    // A second call fails at once instead of quietly nulling fields that are already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared before the fields, so the guard above trips on any later call.
    this.target = null;

    // Every field set in the constructor is reset here. After unbind, any code in the activity
    // that reads these fields gets null, including the scroll and click listeners set up in
    // initView.
    target.tackCenterPlaceholderTop = null;
    target.taskTvAllIntegral = null;
    target.taskViewTop = null;
    target.taskTitleImageLeftNormal = null;
    target.taskTitleImageLeftPress = null;
    target.taskTitleLiLeft = null;
    target.taskTitleTvRightNormal = null;
    target.taskTitleTvRightPress = null;
    target.taskTitleLiRight = null;
    target.taskRelativeTop = null;
    target.taskCenterRecycler = null;
    target.tackCenterImageTopBg = null;
    target.mNestedScroll = null;
    target.taskCenterImageHead = null;
    target.taskCenterImageGender = null;
    target.taskCenterTvName = null;
    target.taskCenterTvIntegral = null;
    target.taskCenterTvGrade = null;
    target.taskCenterTvProgress = null;
    target.taskCenterTvSignIn = null;
    target.taskCenterTvSignNumber = null;
    target.taskCenterLiSignIn = null;
    target.taskCenterLiShare = null;
    target.taskCenterPointLayout = null;
    target.title = null;
  }
}
