/*
 * Binds the ten views of one comment row into fields of
 * CommentItemDetailBinder.CommentItemDetailViewHolder, looking each one up under the row's root
 * view, and clears them again in unbind. The holder's constructor starts this through
 * ButterKnife.bind. A second unbind throws.
 */
package com.valvira.yimei.ui.mall;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.valvira.yimei.R;
import com.zhy.autolayout.AutoLinearLayout;

public class CommentItemDetailBinder$CommentItemDetailViewHolder_ViewBinding implements Unbinder {
  /**
   * Becomes null after unbind, and the check in unbind relies on that.
   */
  private CommentItemDetailBinder.CommentItemDetailViewHolder target;

  /**
   * Takes the row's root view rather than a window, so ids resolve only inside that one inflated
   * row.
   */
  @UiThread
  public CommentItemDetailBinder$CommentItemDetailViewHolder_ViewBinding(CommentItemDetailBinder.CommentItemDetailViewHolder target,
      View source) {
    this.target = target;

    // Each required lookup throws IllegalStateException naming the quoted field if the row layout
    // lacks the id or the view has a different class.
    target.itemCommentItemInfoHead = Utils.findRequiredViewAsType(source, R.id.item_comment_item_info_head, "field 'itemCommentItemInfoHead'", ImageView.class);
    target.itemCommentItemInfoName = Utils.findRequiredViewAsType(source, R.id.item_comment_item_info_name, "field 'itemCommentItemInfoName'", TextView.class);
    target.itemCommentItemInfoContext = Utils.findRequiredViewAsType(source, R.id.item_comment_item_info_context, "field 'itemCommentItemInfoContext'", TextView.class);
    target.itemCommentItemInfoBrowse = Utils.findRequiredViewAsType(source, R.id.item_comment_item_info_browse, "field 'itemCommentItemInfoBrowse'", TextView.class);
    target.itemCommentItemInfoComment = Utils.findRequiredViewAsType(source, R.id.item_comment_item_info_comment, "field 'itemCommentItemInfoComment'", TextView.class);
    target.itemCommentItemInfoLikeIcon = Utils.findRequiredViewAsType(source, R.id.item_comment_item_info_like_icon, "field 'itemCommentItemInfoLikeIcon'", ImageView.class);
    target.itemCommentItemInfoCommentIcon = Utils.findRequiredViewAsType(source, R.id.item_comment_item_info_comment_icon, "field 'itemCommentItemInfoCommentIcon'", ImageView.class);
    target.itemCommentItemInfoLike = Utils.findRequiredViewAsType(source, R.id.item_comment_item_info_like, "field 'itemCommentItemInfoLike'", TextView.class);
    target.itemCommentItemInfoLi = Utils.findRequiredViewAsType(source, R.id.item_comment_item_info_li, "field 'itemCommentItemInfoLi'", AutoLinearLayout.class);
    target.itemCommentItemInfoRv = Utils.findRequiredViewAsType(source, R.id.item_comment_item_info_rv, "field 'itemCommentItemInfoRv'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CommentItemDetailBinder.CommentItemDetailViewHolder target = this.target;
    // A second unbind throws instead of clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Each field set in the constructor needs a matching null here, so the holder stops
    // referencing its views.
    target.itemCommentItemInfoHead = null;
    target.itemCommentItemInfoName = null;
    target.itemCommentItemInfoContext = null;
    target.itemCommentItemInfoBrowse = null;
    target.itemCommentItemInfoComment = null;
    target.itemCommentItemInfoLikeIcon = null;
    target.itemCommentItemInfoCommentIcon = null;
    target.itemCommentItemInfoLike = null;
    target.itemCommentItemInfoLi = null;
    target.itemCommentItemInfoRv = null;
  }
}
