/*
 * Butter Knife binding for RecommenderActivity. The constructor looks up each annotated view by id
 * under the given root and assigns it to the matching activity field, and unbind clears those
 * fields again. findRequiredViewAsType throws when an id is absent or has the wrong view type, so
 * the layout and the fields must stay in step.
 */
package com.valvira.yimei.ui.me;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.valvira.yimei.R;

public class RecommenderActivity_ViewBinding implements Unbinder {
  private RecommenderActivity target;

  @UiThread
  public RecommenderActivity_ViewBinding(RecommenderActivity target) {
    // Binds against the window's decor view, so the content layout must already be set when this
    // runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RecommenderActivity_ViewBinding(RecommenderActivity target, View source) {
    this.target = target;

    target.tvRecommender = Utils.findRequiredViewAsType(source, R.id.tv_recommender, "field 'tvRecommender'", TextView.class);
    target.recommenderEditRecommender = Utils.findRequiredViewAsType(source, R.id.recommender_edit_recommender, "field 'recommenderEditRecommender'", EditText.class);
    target.recommenderImageHead = Utils.findRequiredViewAsType(source, R.id.recommender_image_head, "field 'recommenderImageHead'", ImageView.class);
    target.recommenderTvName = Utils.findRequiredViewAsType(source, R.id.recommender_tv_name, "field 'recommenderTvName'", TextView.class);
    target.recommenderBtnSubmit = Utils.findRequiredViewAsType(source, R.id.recommender_btn_submit, "field 'recommenderBtnSubmit'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RecommenderActivity target = this.target;
    // A second unbind fails fast; target is nulled first so the binding no longer holds the
    // activity.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fields drops the activity's references to its views.
    target.tvRecommender = null;
    target.recommenderEditRecommender = null;
    target.recommenderImageHead = null;
    target.recommenderTvName = null;
    target.recommenderBtnSubmit = null;
  }
}
