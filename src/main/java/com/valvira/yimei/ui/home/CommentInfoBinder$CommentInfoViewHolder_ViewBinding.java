/*
 * Fills the fifteen view fields of CommentInfoBinder.CommentInfoViewHolder from an inflated
 * item_mall_detail_evaluate row, and clears them again in unbind(). ButterKnife.bind in the
 * holder's constructor reaches this class through the holder's binary name. Its ids are the first
 * fifteen of the CommentDetailInfoBinder binding, without the cover image, goods name, owner,
 * appointment and price views.
 */
package com.valvira.yimei.ui.home;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.iarcuschin.simpleratingbar.SimpleRatingBar;
import com.valvira.yimei.R;

public class CommentInfoBinder$CommentInfoViewHolder_ViewBinding implements Unbinder {
  /**
   * Null after unbind(), which is how a repeated unbind() call is detected.
   */
  private CommentInfoBinder.CommentInfoViewHolder target;

  @UiThread
  public CommentInfoBinder$CommentInfoViewHolder_ViewBinding(CommentInfoBinder.CommentInfoViewHolder target,
      View source) {
    this.target = target;

    // Every id is required. If a view is absent from the row, or is not of the stated class,
    // findRequiredViewAsType throws IllegalStateException with the quoted field name. So layout
    // edits must keep these ids and types.
    target.itemMallDetailHead = Utils.findRequiredViewAsType(source, R.id.item_mall_detail_head, "field 'itemMallDetailHead'", ImageView.class);
    target.itemMallDetailName = Utils.findRequiredViewAsType(source, R.id.item_mall_detail_name, "field 'itemMallDetailName'", TextView.class);
    target.itemMallDetailLevel = Utils.findRequiredViewAsType(source, R.id.item_mall_detail_level, "field 'itemMallDetailLevel'", ImageView.class);
    target.itemMallDetailSimpleRatingBar = Utils.findRequiredViewAsType(source, R.id.item_mall_detail_simpleRatingBar, "field 'itemMallDetailSimpleRatingBar'", SimpleRatingBar.class);
    target.itemMallDetailEnvironmental = Utils.findRequiredViewAsType(source, R.id.item_mall_detail_environmental, "field 'itemMallDetailEnvironmental'", TextView.class);
    target.itemMallDetailProfessionalism = Utils.findRequiredViewAsType(source, R.id.item_mall_detail_professionalism, "field 'itemMallDetailProfessionalism'", TextView.class);
    target.itemMallDetailService = Utils.findRequiredViewAsType(source, R.id.item_mall_detail_service, "field 'itemMallDetailService'", TextView.class);
    target.itemMallDetailEffect = Utils.findRequiredViewAsType(source, R.id.item_mall_detail_effect, "field 'itemMallDetailEffect'", TextView.class);
    // The grid's layout manager and adapter are chosen per item in onBindViewHolder, not here.
    target.mItemRecyclerView = Utils.findRequiredViewAsType(source, R.id.mItemRecyclerView, "field 'mItemRecyclerView'", RecyclerView.class);
    target.itemMallDetailContext = Utils.findRequiredViewAsType(source, R.id.item_mall_detail_context, "field 'itemMallDetailContext'", TextView.class);
    target.itemMallDetailTime = Utils.findRequiredViewAsType(source, R.id.item_mall_detail_time, "field 'itemMallDetailTime'", TextView.class);
    target.itemMallDetailBrowse = Utils.findRequiredViewAsType(source, R.id.item_mall_detail_browse, "field 'itemMallDetailBrowse'", TextView.class);
    target.itemMallDetailComment = Utils.findRequiredViewAsType(source, R.id.item_mall_detail_comment, "field 'itemMallDetailComment'", TextView.class);
    target.itemMallDetailLikeIcon = Utils.findRequiredViewAsType(source, R.id.item_mall_detail_like_icon, "field 'itemMallDetailLikeIcon'", ImageView.class);
    target.itemMallDetailLike = Utils.findRequiredViewAsType(source, R.id.item_mall_detail_like, "field 'itemMallDetailLike'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CommentInfoBinder.CommentInfoViewHolder target = this.target;
    // unbind() may run once; a second call throws because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this, every view field reads null, so the holder must not be bound to data again until
    // ButterKnife.bind runs on it anew.
    target.itemMallDetailHead = null;
    target.itemMallDetailName = null;
    target.itemMallDetailLevel = null;
    target.itemMallDetailSimpleRatingBar = null;
    target.itemMallDetailEnvironmental = null;
    target.itemMallDetailProfessionalism = null;
    target.itemMallDetailService = null;
    target.itemMallDetailEffect = null;
    target.mItemRecyclerView = null;
    target.itemMallDetailContext = null;
    target.itemMallDetailTime = null;
    target.itemMallDetailBrowse = null;
    target.itemMallDetailComment = null;
    target.itemMallDetailLikeIcon = null;
    target.itemMallDetailLike = null;
  }
}
