/*
 * Connects each view field of MtShopDetailActivity to the view with the matching id, and later
 * clears those fields again. The one-argument constructor passes the activity window's decor view
 * to the two-argument constructor. That constructor looks up every id under that root, checks the
 * view's class and stores it on the activity. unbind nulls the same fields and drops the activity
 * reference. The fields therefore hold views only between construction and the first unbind, and a
 * binding can be unbound once.
 */
package com.valvira.yimei.ui.home.mt;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.androidkun.xtablayout.XTabLayout;
import com.iarcuschin.simpleratingbar.SimpleRatingBar;
import com.valvira.yimei.R;
import com.valvira.yimei.libs.flowlayout.TagFlowLayout;
import com.valvira.yimei.view.widget.MyScrollView;
import com.valvira.yimei.view.widget.WrappingViewPager;
import com.zhy.autolayout.AutoLinearLayout;
import com.zhy.autolayout.AutoRelativeLayout;

public class MtShopDetailActivity_ViewBinding implements Unbinder {
    /**
     * The activity whose fields are filled. It is set to null by unbind, and that null is how a
     * repeated unbind is detected.
     */
    private MtShopDetailActivity target;

    /**
     * The decor view covers the whole window content, so every id can be found only after the
     * activity's layout has been set; called earlier, the first required lookup throws.
     */
    @UiThread
    public MtShopDetailActivity_ViewBinding(MtShopDetailActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    /**
     * source may be any view whose subtree contains all the ids below; nothing is looked up
     * outside it.
     */
    @UiThread
    public MtShopDetailActivity_ViewBinding(MtShopDetailActivity target, View source) {
        // The activity is stored before the lookups. Each lookup throws if its id is missing or
        // the view has a different class, so a layout change that drops or retypes one of these
        // ids fails here at bind time, not later as a null field.
        this.target = target;

        // The quoted string only names the field in the error message. The class argument is the
        // type the found view is checked against and cast to.
        target.itemHeaderShopDetailCommentPoint = Utils.findRequiredViewAsType(source, R.id.item_header_shop_detail_comment_point, "field 'itemHeaderShopDetailCommentPoint'", SimpleRatingBar.class);
        target.itemHeaderShopDetailCommentNum = Utils.findRequiredViewAsType(source, R.id.item_header_shop_detail_comment_num, "field 'itemHeaderShopDetailCommentNum'", TextView.class);
        target.shopTopBanner = Utils.findRequiredViewAsType(source, R.id.shop_detail_top_banner, "field 'shopTopBanner'", RecyclerView.class);
        target.itemShopTimeTv = Utils.findRequiredViewAsType(source, R.id.item_shop_time_tv, "field 'itemShopTimeTv'", TextView.class);
        target.itemShopSpaceTv = Utils.findRequiredViewAsType(source, R.id.item_shop_space_tv, "field 'itemShopSpaceTv'", TextView.class);
        target.itemShopSpaceLayout = Utils.findRequiredViewAsType(source, R.id.item_shop_space_layout, "field 'itemShopSpaceLayout'", AutoLinearLayout.class);
        target.itemShopPinpaiTv = Utils.findRequiredViewAsType(source, R.id.item_shop_pinpai_tv, "field 'itemShopPinpaiTv'", TextView.class);
        target.itemShopPinpaiLayout = Utils.findRequiredViewAsType(source, R.id.item_shop_pinpai_layout, "field 'itemShopPinpaiLayout'", AutoLinearLayout.class);
        target.itemShopLocationTv = Utils.findRequiredViewAsType(source, R.id.item_shop_location_tv, "field 'itemShopLocationTv'", TextView.class);
        target.itemShopLocationLayout = Utils.findRequiredViewAsType(source, R.id.item_shop_location_layout, "field 'itemShopLocationLayout'", AutoLinearLayout.class);
        target.shopPriceTitleLayout = Utils.findRequiredViewAsType(source, R.id.shop_price_title_layout, "field 'shopPriceTitleLayout'", AutoLinearLayout.class);
        target.shopDetailXTablayout = Utils.findRequiredViewAsType(source, R.id.shop_detail_xTablayout, "field 'shopDetailXTablayout'", XTabLayout.class);
        // Custom widget types such as WrappingViewPager and XTabLayout must match exactly the
        // classes the layout declares for these ids, or the cast check fails.
        target.shopDetailViewPager = Utils.findRequiredViewAsType(source, R.id.shop_detail_view_pager, "field 'shopDetailViewPager'", WrappingViewPager.class);
        target.shopDoctorTitleLayout = Utils.findRequiredViewAsType(source, R.id.shop_doctor_title_layout, "field 'shopDoctorTitleLayout'", AutoLinearLayout.class);
        target.shopDoctor = Utils.findRequiredViewAsType(source, R.id.shop_doctor, "field 'shopDoctor'", RecyclerView.class);
        target.shopCommentTitleLayout = Utils.findRequiredViewAsType(source, R.id.shop_comment_title_layout, "field 'shopCommentTitleLayout'", AutoLinearLayout.class);
        target.itemCommentTagLayout = Utils.findRequiredViewAsType(source, R.id.item_comment_tag_layout, "field 'itemCommentTagLayout'", TagFlowLayout.class);
        target.shopGoodsComment = Utils.findRequiredViewAsType(source, R.id.shop_goods_comment, "field 'shopGoodsComment'", RecyclerView.class);
        target.fadingScrollView = Utils.findRequiredViewAsType(source, R.id.fadingScrollView, "field 'fadingScrollView'", MyScrollView.class);
        // Bound with findRequiredView rather than the typed variant, so any view class is accepted
        // here and only the id's presence is required.
        target.institutionDetailViewBar = Utils.findRequiredView(source, R.id.institution_detail_view_bar, "field 'institutionDetailViewBar'");
        target.institutionDetailHeaderImgBackNormal = Utils.findRequiredViewAsType(source, R.id.institution_detail_header_img_back_normal, "field 'institutionDetailHeaderImgBackNormal'", ImageView.class);
        target.institutionDetailHeaderImgBackPress = Utils.findRequiredViewAsType(source, R.id.institution_detail_header_img_back_press, "field 'institutionDetailHeaderImgBackPress'", ImageView.class);
        target.institutionDetailHeaderReBack = Utils.findRequiredViewAsType(source, R.id.institution_detail_header_re_back, "field 'institutionDetailHeaderReBack'", AutoRelativeLayout.class);
        target.institutionDetailHeaderImgMoreNormal = Utils.findRequiredViewAsType(source, R.id.institution_detail_header_img_more_normal, "field 'institutionDetailHeaderImgMoreNormal'", ImageView.class);
        target.institutionDetailHeaderImgMorePress = Utils.findRequiredViewAsType(source, R.id.institution_detail_header_img_more_press, "field 'institutionDetailHeaderImgMorePress'", ImageView.class);
        target.institutionDetailHeaderImgMore = Utils.findRequiredViewAsType(source, R.id.institution_detail_header_img_more, "field 'institutionDetailHeaderImgMore'", AutoRelativeLayout.class);
        target.institutionDetailTitleAvatar = Utils.findRequiredViewAsType(source, R.id.institution_detail_title_avatar, "field 'institutionDetailTitleAvatar'", ImageView.class);
        target.institutionDetailTitleName = Utils.findRequiredViewAsType(source, R.id.institution_detail_title_name, "field 'institutionDetailTitleName'", TextView.class);
        target.institutionDetailLinTop = Utils.findRequiredViewAsType(source, R.id.institution_detail_lin_top, "field 'institutionDetailLinTop'", AutoLinearLayout.class);
        target.mtShopName = Utils.findRequiredViewAsType(source, R.id.mt_shop_name, "field 'mtShopName'", TextView.class);
        target.mtShopPointTv = Utils.findRequiredViewAsType(source, R.id.mt_shop_point_tv, "field 'mtShopPointTv'", TextView.class);
        target.mtShopAvatar = Utils.findRequiredViewAsType(source, R.id.mt_shop_avatar, "field 'mtShopAvatar'", ImageView.class);
        target.shopDoctorTypeName = Utils.findRequiredViewAsType(source, R.id.shop_doctor_type_name, "field 'shopDoctorTypeName'", TextView.class);
        // Also untyped, like institutionDetailViewBar, so only its presence is checked.
        target.shopDoctorTitleLine = Utils.findRequiredView(source, R.id.shop_doctor_title_line, "field 'shopDoctorTitleLine'");
    }

    /**
     * Subclasses that override this must call it, because it is what releases the activity's view
     * fields.
     */
    @Override
    @CallSuper
    public void unbind() {
        MtShopDetailActivity target = this.target;
        // A second call finds target already null and throws instead of silently doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // The binding lets go of the activity before the views are cleared, so nothing here keeps
        // the activity reachable afterwards.
        this.target = null;

        // Each field bound in the constructor has exactly one matching null here, 34 in all. A
        // binding added above without its clear here would keep that view referenced after unbind.
        target.itemHeaderShopDetailCommentPoint = null;
        target.itemHeaderShopDetailCommentNum = null;
        target.shopTopBanner = null;
        target.itemShopTimeTv = null;
        target.itemShopSpaceTv = null;
        target.itemShopSpaceLayout = null;
        target.itemShopPinpaiTv = null;
        target.itemShopPinpaiLayout = null;
        target.itemShopLocationTv = null;
        target.itemShopLocationLayout = null;
        target.shopPriceTitleLayout = null;
        target.shopDetailXTablayout = null;
        target.shopDetailViewPager = null;
        target.shopDoctorTitleLayout = null;
        target.shopDoctor = null;
        target.shopCommentTitleLayout = null;
        target.itemCommentTagLayout = null;
        target.shopGoodsComment = null;
        target.fadingScrollView = null;
        target.institutionDetailViewBar = null;
        target.institutionDetailHeaderImgBackNormal = null;
        target.institutionDetailHeaderImgBackPress = null;
        target.institutionDetailHeaderReBack = null;
        target.institutionDetailHeaderImgMoreNormal = null;
        target.institutionDetailHeaderImgMorePress = null;
        target.institutionDetailHeaderImgMore = null;
        target.institutionDetailTitleAvatar = null;
        target.institutionDetailTitleName = null;
        target.institutionDetailLinTop = null;
        target.mtShopName = null;
        target.mtShopPointTv = null;
        target.mtShopAvatar = null;
        target.shopDoctorTypeName = null;
        target.shopDoctorTitleLine = null;
    }
}
