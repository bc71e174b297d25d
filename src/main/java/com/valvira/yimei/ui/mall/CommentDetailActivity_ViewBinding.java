/*
 * Binds 33 views of the comment detail screen into fields of CommentDetailActivity and releases
 * them again. Each constructor looks up every view by resource id under a root view and writes it
 * into the activity's matching field. The one-argument form uses the activity's window decor view
 * as that root. unbind nulls the same fields and drops the activity reference. It must run only
 * once per binding, since a second call throws.
 */
package com.valvira.yimei.ui.mall;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.iarcuschin.simpleratingbar.SimpleRatingBar;
import com.valvira.yimei.R;
import com.valvira.yimei.view.widget.KeyboardLayout;
import com.zhy.autolayout.AutoLinearLayout;

/**
 * Implementing Unbinder lets a single unbind call release every view this class assigned.
 */
public class CommentDetailActivity_ViewBinding implements Unbinder {
  /**
   * Holds the activity whose fields were filled. It becomes null once unbind has run, which is how
   * a second unbind is detected.
   */
  private CommentDetailActivity target;

  @UiThread
  public CommentDetailActivity_ViewBinding(CommentDetailActivity target) {
    // The decor view is the root of the activity's whole window tree. The content view must
    // already be set, or every required lookup below fails.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CommentDetailActivity_ViewBinding(CommentDetailActivity target, View source) {
    // Stored so that unbind later knows which activity's fields to clear.
    this.target = target;

    // Each lookup finds the view by id under source and casts it to the given class. If the id is
    // absent or the view has another type, findRequiredViewAsType throws IllegalStateException
    // with the quoted field description in its message. A layout change that drops or retypes any
    // of these ids therefore fails here, not later as a NullPointerException.
    target.commentDetailKeyboard = Utils.findRequiredViewAsType(source, R.id.comment_detail_Keyboard, "field 'commentDetailKeyboard'", KeyboardLayout.class);
    target.commentDetailNested = Utils.findRequiredViewAsType(source, R.id.comment_detail_Nested, "field 'commentDetailNested'", NestedScrollView.class);
    target.commentDetailContentRv = Utils.findRequiredViewAsType(source, R.id.comment_detail_content_rv, "field 'commentDetailContentRv'", RecyclerView.class);
    target.commentDetailTvPraiseCount = Utils.findRequiredViewAsType(source, R.id.comment_detail_tv_praiseCount, "field 'commentDetailTvPraiseCount'", TextView.class);
    target.commentDetailLiPraise = Utils.findRequiredViewAsType(source, R.id.comment_detail_li_praise, "field 'commentDetailLiPraise'", AutoLinearLayout.class);
    target.commentDetailTvRecordCount = Utils.findRequiredViewAsType(source, R.id.comment_detail_tv_recordCount, "field 'commentDetailTvRecordCount'", TextView.class);
    target.commentDetailLiRecord = Utils.findRequiredViewAsType(source, R.id.comment_detail_li_record, "field 'commentDetailLiRecord'", AutoLinearLayout.class);
    target.commentDetailImagePraise = Utils.findRequiredViewAsType(source, R.id.comment_detail_image_praise, "field 'commentDetailImagePraise'", ImageView.class);
    target.inputCommentDetailEdit = Utils.findRequiredViewAsType(source, R.id.input_comment_detail_edit, "field 'inputCommentDetailEdit'", EditText.class);
    target.inputCommentDetailImage = Utils.findRequiredViewAsType(source, R.id.input_comment_detail_image, "field 'inputCommentDetailImage'", ImageView.class);
    target.inputCommentDetailLi = Utils.findRequiredViewAsType(source, R.id.input_comment_detail_li, "field 'inputCommentDetailLi'", AutoLinearLayout.class);
    // The item_mall_detail ids are searched under the same root as the comment_detail ids, so the
    // activity's view tree must contain them too, for example through an included layout.
    target.itemMallDetailHead = Utils.findRequiredViewAsType(source, R.id.item_mall_detail_head, "field 'itemMallDetailHead'", ImageView.class);
    target.itemMallDetailName = Utils.findRequiredViewAsType(source, R.id.item_mall_detail_name, "field 'itemMallDetailName'", TextView.class);
    target.itemMallDetailLevel = Utils.findRequiredViewAsType(source, R.id.item_mall_detail_level, "field 'itemMallDetailLevel'", ImageView.class);
    target.itemMallDetailSimpleRatingBar = Utils.findRequiredViewAsType(source, R.id.item_mall_detail_simpleRatingBar, "field 'itemMallDetailSimpleRatingBar'", SimpleRatingBar.class);
    target.itemMallDetailEnvironmental = Utils.findRequiredViewAsType(source, R.id.item_mall_detail_environmental, "field 'itemMallDetailEnvironmental'", TextView.class);
    target.itemMallDetailProfessionalism = Utils.findRequiredViewAsType(source, R.id.item_mall_detail_professionalism, "field 'itemMallDetailProfessionalism'", TextView.class);
    target.itemMallDetailService = Utils.findRequiredViewAsType(source, R.id.item_mall_detail_service, "field 'itemMallDetailService'", TextView.class);
    target.itemMallDetailEffect = Utils.findRequiredViewAsType(source, R.id.item_mall_detail_effect, "field 'itemMallDetailEffect'", TextView.class);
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
    target.itemSearchNumTv = Utils.findRequiredViewAsType(source, R.id.item_search_num_tv, "field 'itemSearchNumTv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CommentDetailActivity target = this.target;
    // Unbinding twice throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The reference is dropped before the fields are cleared, so this binding no longer keeps the
    // activity reachable.
    this.target = null;

    // Nulling each of the 33 fields set in the constructor lets the views be collected even if the
    // activity object is still referenced. Any field added to the constructor needs a matching
    // line here.
    target.commentDetailKeyboard = null;
    target.commentDetailNested = null;
    target.commentDetailContentRv = null;
    target.commentDetailTvPraiseCount = null;
    target.commentDetailLiPraise = null;
    target.commentDetailTvRecordCount = null;
    target.commentDetailLiRecord = null;
    target.commentDetailImagePraise = null;
    target.inputCommentDetailEdit = null;
    target.inputCommentDetailImage = null;
    target.inputCommentDetailLi = null;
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
    target.itemSearchNumTv = null;
  }
}
