/*
 * Connects the view fields of StylistDetailActivity to the views with matching ids and clears them
 * on unbind. The one-argument constructor uses the activity's decor view as the search root and
 * delegates to the two-argument constructor. That constructor checks each view's class and assigns
 * it to the activity. unbind nulls those fields and the stored activity, after which a second call
 * throws. Between the two, the activity's fields are non-null for every successful binding.
 */
package com.valvira.yimei.ui.home.mt;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.iarcuschin.simpleratingbar.SimpleRatingBar;
import com.valvira.yimei.R;
import com.valvira.yimei.libs.flowlayout.TagFlowLayout;
import com.shehuan.niv.NiceImageView;
import com.zhy.autolayout.AutoLinearLayout;
import com.zhy.autolayout.AutoRelativeLayout;

public class StylistDetailActivity_ViewBinding implements Unbinder {
    /**
     * Held only so unbind can reach the activity's fields. Null after unbind.
     */
    private StylistDetailActivity target;

    /**
     * Lookups search the whole window content, so the layout must already be set; otherwise the
     * first required id is not found and the lookup throws.
     */
    @UiThread
    public StylistDetailActivity_ViewBinding(StylistDetailActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    /**
     * source can be any root view whose subtree holds all thirty ids; the search does not go
     * outside it.
     */
    @UiThread
    public StylistDetailActivity_ViewBinding(StylistDetailActivity target, View source) {
        // Every lookup below throws when its id is absent or its view has another class. A missing
        // or retyped view in the layout is reported at bind time, with the quoted field name in
        // the message.
        this.target = target;

        target.stylistTopImg = Utils.findRequiredViewAsType(source, R.id.stylist_top_img, "field 'stylistTopImg'", ImageView.class);
        target.stylistName = Utils.findRequiredViewAsType(source, R.id.stylist_name, "field 'stylistName'", TextView.class);
        target.stylistTitle = Utils.findRequiredViewAsType(source, R.id.stylist_title, "field 'stylistTitle'", TextView.class);
        target.stylistCommentPoint = Utils.findRequiredViewAsType(source, R.id.stylist_comment_point, "field 'stylistCommentPoint'", SimpleRatingBar.class);
        target.stylistPoint = Utils.findRequiredViewAsType(source, R.id.stylist_point, "field 'stylistPoint'", TextView.class);
        // These header ids carry the same names as in MtShopDetailActivity_ViewBinding, but only
        // the normal back and more images are bound here, not the pressed ones.
        target.institutionDetailHeaderImgBackNormal = Utils.findRequiredViewAsType(source, R.id.institution_detail_header_img_back_normal, "field 'institutionDetailHeaderImgBackNormal'", ImageView.class);
        target.institutionDetailHeaderReBack = Utils.findRequiredViewAsType(source, R.id.institution_detail_header_re_back, "field 'institutionDetailHeaderReBack'", AutoRelativeLayout.class);
        target.institutionDetailHeaderImgMoreNormal = Utils.findRequiredViewAsType(source, R.id.institution_detail_header_img_more_normal, "field 'institutionDetailHeaderImgMoreNormal'", ImageView.class);
        target.institutionDetailHeaderImgMore = Utils.findRequiredViewAsType(source, R.id.institution_detail_header_img_more, "field 'institutionDetailHeaderImgMore'", AutoRelativeLayout.class);
        target.institutionDetailTitleName = Utils.findRequiredViewAsType(source, R.id.institution_detail_title_name, "field 'institutionDetailTitleName'", TextView.class);
        target.stylistGoodAt = Utils.findRequiredViewAsType(source, R.id.stylist_good_at, "field 'stylistGoodAt'", TextView.class);
        target.stylistRemarks = Utils.findRequiredViewAsType(source, R.id.stylist_remarks, "field 'stylistRemarks'", TextView.class);
        target.stylistShopPoint = Utils.findRequiredViewAsType(source, R.id.stylist_shop_point, "field 'stylistShopPoint'", SimpleRatingBar.class);
        target.stylistPointTv = Utils.findRequiredViewAsType(source, R.id.stylist_point_tv, "field 'stylistPointTv'", TextView.class);
        target.stylistPayMoneyTv = Utils.findRequiredViewAsType(source, R.id.stylist_pay_money_tv, "field 'stylistPayMoneyTv'", TextView.class);
        target.stylistGoComment = Utils.findRequiredViewAsType(source, R.id.stylist_go_comment, "field 'stylistGoComment'", TextView.class);
        target.stylistGoShowPic = Utils.findRequiredViewAsType(source, R.id.stylist_go_show_pic, "field 'stylistGoShowPic'", TextView.class);
        target.stylistPriceList = Utils.findRequiredViewAsType(source, R.id.stylist_price_list, "field 'stylistPriceList'", RecyclerView.class);
        target.showPriceListLabel = Utils.findRequiredViewAsType(source, R.id.show_price_list_label, "field 'showPriceListLabel'", TextView.class);
        target.showPriceListIcon = Utils.findRequiredViewAsType(source, R.id.show_price_list_icon, "field 'showPriceListIcon'", ImageView.class);
        // The stored value must be a NiceImageView, not just any ImageView, or the type check
        // fails.
        target.stylistAvatar = Utils.findRequiredViewAsType(source, R.id.stylist_avatar, "field 'stylistAvatar'", NiceImageView.class);
        target.stylistShowMorePriceList = Utils.findRequiredViewAsType(source, R.id.stylist_show_more_price_list, "field 'stylistShowMorePriceList'", AutoLinearLayout.class);
        target.stylistInstitutionName = Utils.findRequiredViewAsType(source, R.id.stylist_institution_name, "field 'stylistInstitutionName'", TextView.class);
        target.institutionCommentTitleLayout = Utils.findRequiredViewAsType(source, R.id.institution_comment_title_layout, "field 'institutionCommentTitleLayout'", AutoLinearLayout.class);
        target.itemCommentTagLayout = Utils.findRequiredViewAsType(source, R.id.item_comment_tag_layout, "field 'itemCommentTagLayout'", TagFlowLayout.class);
        target.stylistGoodsComment = Utils.findRequiredViewAsType(source, R.id.stylist_goods_comment, "field 'stylistGoodsComment'", RecyclerView.class);
        target.stylistWorkImgTitleLayout = Utils.findRequiredViewAsType(source, R.id.stylist_work_img_title_layout, "field 'stylistWorkImgTitleLayout'", AutoLinearLayout.class);
        target.stylistDetailBottomBanner = Utils.findRequiredViewAsType(source, R.id.stylist_detail_bottom_banner, "field 'stylistDetailBottomBanner'", RecyclerView.class);
        target.stylistInstitutionLayout = Utils.findRequiredViewAsType(source, R.id.stylist_institution_layout, "field 'stylistInstitutionLayout'", AutoLinearLayout.class);
        // The outer scroll container is bound as NestedScrollView, so the layout must use that
        // class for this id.
        target.stylistOutLayout = Utils.findRequiredViewAsType(source, R.id.stylist_out_layout, "field 'stylistOutLayout'", NestedScrollView.class);
    }

    /**
     * Overrides must call this method so that the activity's view fields are released.
     */
    @Override
    @CallSuper
    public void unbind() {
        StylistDetailActivity target = this.target;
        // Guards against a second unbind, which would otherwise find no activity to clear.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Clears each of the thirty fields bound in the constructor, one for one. A field bound
        // above but not cleared here stays referenced after unbind.
        target.stylistTopImg = null;
        target.stylistName = null;
        target.stylistTitle = null;
        target.stylistCommentPoint = null;
        target.stylistPoint = null;
        target.institutionDetailHeaderImgBackNormal = null;
        target.institutionDetailHeaderReBack = null;
        target.institutionDetailHeaderImgMoreNormal = null;
        target.institutionDetailHeaderImgMore = null;
        target.institutionDetailTitleName = null;
        target.stylistGoodAt = null;
        target.stylistRemarks = null;
        target.stylistShopPoint = null;
        target.stylistPointTv = null;
        target.stylistPayMoneyTv = null;
        target.stylistGoComment = null;
        target.stylistGoShowPic = null;
        target.stylistPriceList = null;
        target.showPriceListLabel = null;
        target.showPriceListIcon = null;
        target.stylistAvatar = null;
        target.stylistShowMorePriceList = null;
        target.stylistInstitutionName = null;
        target.institutionCommentTitleLayout = null;
        target.itemCommentTagLayout = null;
        target.stylistGoodsComment = null;
        target.stylistWorkImgTitleLayout = null;
        target.stylistDetailBottomBanner = null;
        target.stylistInstitutionLayout = null;
        target.stylistOutLayout = null;
    }
}
