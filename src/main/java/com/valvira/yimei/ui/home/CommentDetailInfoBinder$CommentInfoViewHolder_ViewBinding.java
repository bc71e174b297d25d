/*
 * Fills the view fields of CommentDetailInfoBinder.CommentInfoViewHolder from an inflated item
 * view, and clears them again in unbind(). ButterKnife.bind(this, itemView) in the holder's
 * constructor finds this class by the holder's binary class name and calls its constructor. The
 * constructor then looks up each annotated view of the holder in turn. unbind() is the matching
 * teardown: it may run once per binding and sets every field it filled back to null. The ids and
 * types here must match the @BindView declarations and the inflated item_mall_detail_info_evaluate
 * layout, or binding fails when the holder is created.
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

public class CommentDetailInfoBinder$CommentInfoViewHolder_ViewBinding implements Unbinder {
  /**
   * Holder being filled. It is kept so that unbind() can reach it, and unbind() sets it to null to
   * mark the binding as cleared.
   */
  private CommentDetailInfoBinder.CommentInfoViewHolder target;

  @UiThread
  public CommentDetailInfoBinder$CommentInfoViewHolder_ViewBinding(CommentDetailInfoBinder.CommentInfoViewHolder target,
      View source) {
    this.target = target;

    // Each lookup searches under source for the id and casts the result to the given class. The
    // quoted text names the field in the IllegalStateException thrown when the view is missing or
    // has another type. So a layout without any one of these ids fails here, not later in
    // onBindViewHolder.
    target.itemMallDetailHead = Utils.findRequiredViewAsType(source, R.id.item_mall_detail_head, "field 'itemMallDetailHead'", ImageView.class);
    target.itemMallDetailName = Utils.findRequiredViewAsType(source, R.id.item_mall_detail_name, "field 'itemMallDetailName'", TextView.class);
    target.itemMallDetailLevel = Utils.findRequiredViewAsType(source, R.id.item_mall_detail_level, "field 'itemMallDetailLevel'", ImageView.class);
    target.itemMallDetailSimpleRatingBar = Utils.findRequiredViewAsType(source, R.id.item_mall_detail_simpleRatingBar, "field 'itemMallDetailSimpleRatingBar'", SimpleRatingBar.class);
    target.itemMallDetailEnvironmental = Utils.findRequiredViewAsType(source, R.id.item_mall_detail_environmental, "field 'itemMallDetailEnvironmental'", TextView.class);
    target.itemMallDetailProfessionalism = Utils.findRequiredViewAsType(source, R.id.item_mall_detail_professionalism, "field 'itemMallDetailProfessionalism'", TextView.class);
    target.itemMallDetailService = Utils.findRequiredViewAsType(source, R.id.item_mall_detail_service, "field 'itemMallDetailService'", TextView.class);
    target.itemMallDetailEffect = Utils.findRequiredViewAsType(source, R.id.item_mall_detail_effect, "field 'itemMallDetailEffect'", TextView.class);
    // The image grid is bound as a plain RecyclerView; its layout manager, decorations and adapter
    // are set per item later, in onBindViewHolder.
    target.mItemRecyclerView = Utils.findRequiredViewAsType(source, R.id.mItemRecyclerView, "field 'mItemRecyclerView'", RecyclerView.class);
    target.itemMallDetailContext = Utils.findRequiredViewAsType(source, R.id.item_mall_detail_context, "field 'itemMallDetailContext'", TextView.class);
    target.itemMallDetailTime = Utils.findRequiredViewAsType(source, R.id.item_mall_detail_time, "field 'itemMallDetailTime'", TextView.class);
    target.itemMallDetailBrowse = Utils.findRequiredViewAsType(source, R.id.item_mall_detail_browse, "field 'itemMallDetailBrowse'", TextView.class);
    target.itemMallDetailComment = Utils.findRequiredViewAsType(source, R.id.item_mall_detail_comment, "field 'itemMallDetailComment'", TextView.class);
    target.itemMallDetailLikeIcon = Utils.findRequiredViewAsType(source, R.id.item_mall_detail_like_icon, "field 'itemMallDetailLikeIcon'", ImageView.class);
    target.itemMallDetailLike = Utils.findRequiredViewAsType(source, R.id.item_mall_detail_like, "field 'itemMallDetailLike'", TextView.class);
    target.itemMallDetailCoverImg = Utils.findRequiredViewAsType(source, R.id.item_mall_detail_cover_img, "field 'itemMallDetailCoverImg'", ImageView.class);
    target.itemMallDetailGoodName = Utils.findRequiredViewAsType(source, R.id.item_mall_detail_good_name, "field 'itemMallDetailGoodName'", TextView.class);
    target.itemMallDetailOwner = Utils.findRequiredViewAsType(source, R.id.item_mall_detail_owner, "field 'itemMallDetailOwner'", TextView.class);
    target.itemMallDetailAppointmentNum = Utils.findRequiredViewAsType(source, R.id.item_mall_detail_appointment_num, "field 'itemMallDetailAppointmentNum'", TextView.class);
    target.itemMallDetailNowPrice = Utils.findRequiredViewAsType(source, R.id.item_mall_detail_now_price, "field 'itemMallDetailNowPrice'", TextView.class);
    target.itemMallDetailBeforePrice = Utils.findRequiredViewAsType(source, R.id.item_mall_detail_before_price, "field 'itemMallDetailBeforePrice'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CommentDetailInfoBinder.CommentInfoViewHolder target = this.target;
    // A second unbind() call fails here, because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the holder's references to the views. Any read of them after this
    // returns null, so the holder must not be bound to data again without a new ButterKnife.bind.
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
    target.itemMallDetailCoverImg = null;
    target.itemMallDetailGoodName = null;
    target.itemMallDetailOwner = null;
    target.itemMallDetailAppointmentNum = null;
    target.itemMallDetailNowPrice = null;
    target.itemMallDetailBeforePrice = null;
  }
}
