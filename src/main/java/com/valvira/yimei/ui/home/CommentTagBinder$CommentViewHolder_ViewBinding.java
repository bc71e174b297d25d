/*
 * Butter Knife view binding for the comment tag holder. The constructor finds the required tag
 * flow layout in the item view and stores it on the holder, and unbind clears that reference.
 */
package com.valvira.yimei.ui.home;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.valvira.yimei.R;
import com.valvira.yimei.libs.flowlayout.TagFlowLayout;

public class CommentTagBinder$CommentViewHolder_ViewBinding implements Unbinder {
  private CommentTagBinder.CommentViewHolder target;

  @UiThread
  public CommentTagBinder$CommentViewHolder_ViewBinding(CommentTagBinder.CommentViewHolder target, View source) {
    this.target = target;

    target.itemCommentTagLayout = Utils.findRequiredViewAsType(source, R.id.item_comment_tag_layout, "field 'itemCommentTagLayout'", TagFlowLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CommentTagBinder.CommentViewHolder target = this.target;
    // A second unbind call finds the target already null and throws instead of doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.itemCommentTagLayout = null;
  }
}
