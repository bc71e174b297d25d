/*
 * Attaches the views of the flash-sale detail screen to fields of FlashSaleDetailActivity, and
 * detaches them again. Binding starts either from the activity alone, with its window's decor view
 * as the search root, or from an explicit root view. Each field is then filled in turn by id
 * lookup within that root. unbind reverses this by setting every bound field back to null and
 * dropping the activity reference, so the activity must not touch those fields afterward and
 * unbind can run only once. The constructor assigns exactly the fields that unbind clears, so any
 * new view field has to be added to both lists.
 */
package com.valvira.yimei.ui.flashsale;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.bingoogolapple.bgabanner.BGABanner;

import com.iarcuschin.simpleratingbar.SimpleRatingBar;
import com.valvira.yimei.R;
import com.valvira.yimei.libs.flowlayout.TagFlowLayout;
import com.valvira.yimei.view.widget.MallScrollView;
import com.valvira.yimei.view.widget.MallWebView;
import com.valvira.yimei.view.widget.PullUpToLoadMore;
import com.valvira.yimei.view.widget.SnapUpCountDownTimerView;
import com.zhy.autolayout.AutoLinearLayout;
import com.zhy.autolayout.AutoRelativeLayout;

public class FlashSaleDetailActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and read once by unbind, which nulls it. A null value here means the
   * bindings are already cleared.
   */
  private FlashSaleDetailActivity target;

  /**
   * Searches the whole window, so it must run after the activity's content view is in place.
   * Otherwise the first required lookup finds nothing and throws.
   */
  @UiThread
  public FlashSaleDetailActivity_ViewBinding(FlashSaleDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Works with any root view that contains all these ids, not only the activity window. Lookups
   * run top to bottom, and the first missing or mistyped id throws, leaving the fields assigned
   * before it already set on the target.
   */
  @UiThread
  public FlashSaleDetailActivity_ViewBinding(FlashSaleDetailActivity target, View source) {
    // Stored before any lookup because unbind clears the fields through this reference rather than
    // through the views.
    this.target = target;

    // The quoted string only appears in the exception message when a lookup fails. It names the
    // Java field, not the resource id, so keep it in step with the field name when renaming.
    target.bannerFlashCaleAlpha = Utils.findRequiredViewAsType(source, R.id.banner_flash_cale_alpha, "field 'bannerFlashCaleAlpha'", BGABanner.class);
    target.flashCaleDetailMoney = Utils.findRequiredViewAsType(source, R.id.flash_cale_detail_money, "field 'flashCaleDetailMoney'", TextView.class);
    // The resource id keeps its mixed-case spelling, flash_cale_detail_Original_price, while the
    // field is camel-cased. A rename in the layout must match this id exactly, or binding throws.
    target.flashCaleDetailOriginalPrice = Utils.findRequiredViewAsType(source, R.id.flash_cale_detail_Original_price, "field 'flashCaleDetailOriginalPrice'", TextView.class);
    target.flashCaleDetailSales = Utils.findRequiredViewAsType(source, R.id.flash_cale_detail_sales, "field 'flashCaleDetailSales'", TextView.class);
    target.flashCaleDetailTime = Utils.findRequiredViewAsType(source, R.id.flash_cale_detail_time, "field 'flashCaleDetailTime'", TextView.class);
    target.flashCaleDetailTimeIcon = Utils.findRequiredViewAsType(source, R.id.flash_cale_detail_time_icon, "field 'flashCaleDetailTimeIcon'", ImageView.class);
    // The layout element under this id must be a SnapUpCountDownTimerView or a subclass; any other
    // view class makes the typed lookup throw instead of binding.
    target.flashCaleRushBuyCountDownTimer = Utils.findRequiredViewAsType(source, R.id.flash_cale_rushBuyCountDownTimer, "field 'flashCaleRushBuyCountDownTimer'", SnapUpCountDownTimerView.class);
    target.flashCaleTimeLi = Utils.findRequiredViewAsType(source, R.id.flash_cale_time_li, "field 'flashCaleTimeLi'", AutoLinearLayout.class);
    target.flashCaleDetailContext = Utils.findRequiredViewAsType(source, R.id.flash_cale_detail_context, "field 'flashCaleDetailContext'", TextView.class);
    target.flashCaleDetailCity = Utils.findRequiredViewAsType(source, R.id.flash_cale_detail_city, "field 'flashCaleDetailCity'", TextView.class);
    target.flashCaleDetailBooked = Utils.findRequiredViewAsType(source, R.id.flash_cale_detail_booked, "field 'flashCaleDetailBooked'", TextView.class);
    target.flashCaleDetailRefund = Utils.findRequiredViewAsType(source, R.id.flash_cale_detail_refund, "field 'flashCaleDetailRefund'", TextView.class);
    target.flashCaleDetailSafetyGuarantee = Utils.findRequiredViewAsType(source, R.id.flash_cale_detail_safety_guarantee, "field 'flashCaleDetailSafetyGuarantee'", TextView.class);
    target.flashCaleDetailHospitalIcon = Utils.findRequiredViewAsType(source, R.id.flash_cale_detail_hospital_icon, "field 'flashCaleDetailHospitalIcon'", ImageView.class);
    target.flashCaleDetailHospitalName = Utils.findRequiredViewAsType(source, R.id.flash_cale_detail_hospital_name, "field 'flashCaleDetailHospitalName'", TextView.class);
    target.flashCaleDetailQualifications = Utils.findRequiredViewAsType(source, R.id.flash_cale_detail_qualifications, "field 'flashCaleDetailQualifications'", TextView.class);
    target.flashCaleDetailLocation = Utils.findRequiredViewAsType(source, R.id.flash_cale_detail_location, "field 'flashCaleDetailLocation'", TextView.class);
    // The rating bar class comes from an outside library, so the layout has to declare that same
    // class for the cast to succeed.
    target.flashCaleDetailSimpleRatingBar = Utils.findRequiredViewAsType(source, R.id.flash_cale_detail_simpleRatingBar, "field 'flashCaleDetailSimpleRatingBar'", SimpleRatingBar.class);
    target.flashCaleDetailPhoneConsultation = Utils.findRequiredViewAsType(source, R.id.flash_cale_detail_phone_consultation, "field 'flashCaleDetailPhoneConsultation'", AutoLinearLayout.class);
    target.flashCaleDetailOnlineConsultation = Utils.findRequiredViewAsType(source, R.id.flash_cale_detail_online_consultation, "field 'flashCaleDetailOnlineConsultation'", AutoLinearLayout.class);
    target.flashCaleDetailInstitution = Utils.findRequiredViewAsType(source, R.id.flash_cale_detail_institution, "field 'flashCaleDetailInstitution'", AutoLinearLayout.class);
    target.flashCaleDetailDoctor = Utils.findRequiredViewAsType(source, R.id.flash_cale_detail_doctor, "field 'flashCaleDetailDoctor'", TextView.class);
    target.flashCaleDetailDoctorIntroduce = Utils.findRequiredViewAsType(source, R.id.flash_cale_detail_doctor_introduce, "field 'flashCaleDetailDoctorIntroduce'", TextView.class);
    target.flashCaleDetailDoctorLayout = Utils.findRequiredViewAsType(source, R.id.flash_cale_detail_doctor_layout, "field 'flashCaleDetailDoctorLayout'", AutoLinearLayout.class);
    target.flashCaleDetailEvaluateNo = Utils.findRequiredViewAsType(source, R.id.flash_cale_detail_evaluate_no, "field 'flashCaleDetailEvaluateNo'", TextView.class);
    target.flashCaleDetailEvaluate = Utils.findRequiredViewAsType(source, R.id.flash_cale_detail_evaluate, "field 'flashCaleDetailEvaluate'", TextView.class);
    target.flashCaleDetailEvaluateNum = Utils.findRequiredViewAsType(source, R.id.flash_cale_detail_evaluate_num, "field 'flashCaleDetailEvaluateNum'", TextView.class);
    target.flashCaleDetailEvaluateMore = Utils.findRequiredViewAsType(source, R.id.flash_cale_detail_evaluate_more, "field 'flashCaleDetailEvaluateMore'", TextView.class);
    target.flashCaleDetailEvaluateLiNum = Utils.findRequiredViewAsType(source, R.id.flash_cale_detail_evaluate_li_num, "field 'flashCaleDetailEvaluateLiNum'", AutoLinearLayout.class);
    // TagFlowLayout comes from the app's own libs package. A plain layout under this id would fail
    // the class check.
    target.flashCaleDetailFlowType = Utils.findRequiredViewAsType(source, R.id.flash_cale_detail_flow_type, "field 'flashCaleDetailFlowType'", TagFlowLayout.class);
    target.flashCaleRecyclerView = Utils.findRequiredViewAsType(source, R.id.flash_cale_RecyclerView, "field 'flashCaleRecyclerView'", RecyclerView.class);
    // The scroll view, the web view and the pull-up container are all required under one root. A
    // layout that drops any one of them cannot be bound at all.
    target.flashCaleDetailScrollA = Utils.findRequiredViewAsType(source, R.id.flash_cale_detail_scroll_a, "field 'flashCaleDetailScrollA'", MallScrollView.class);
    target.flashCaleDetailWebview = Utils.findRequiredViewAsType(source, R.id.flash_cale_detail_webview, "field 'flashCaleDetailWebview'", MallWebView.class);
    target.flashCaleDetailPullUpToLoadMore = Utils.findRequiredViewAsType(source, R.id.flash_cale_detail_pullUpToLoadMore, "field 'flashCaleDetailPullUpToLoadMore'", PullUpToLoadMore.class);
    // The bottom bar's online-pay, shop-pay, service, reminder and buy controls are found in the
    // same pass as the rest, so they must live inside the same root view as the detail content.
    target.viewFlashCaleDetailOnlinePay = Utils.findRequiredViewAsType(source, R.id.view_flash_cale_detail_online_pay, "field 'viewFlashCaleDetailOnlinePay'", TextView.class);
    target.viewFlashCaleDetailShopPay = Utils.findRequiredViewAsType(source, R.id.view_flash_cale_detail_shop_pay, "field 'viewFlashCaleDetailShopPay'", TextView.class);
    target.viewFlashCaleDetailService = Utils.findRequiredViewAsType(source, R.id.view_flash_cale_detail_service, "field 'viewFlashCaleDetailService'", TextView.class);
    target.viewFlashCaleDetailRemindLi = Utils.findRequiredViewAsType(source, R.id.view_flash_cale_detail_remind_li, "field 'viewFlashCaleDetailRemindLi'", AutoLinearLayout.class);
    target.viewFlashCaleDetailRemindTv = Utils.findRequiredViewAsType(source, R.id.view_flash_cale_detail_remind_tv, "field 'viewFlashCaleDetailRemindTv'", TextView.class);
    target.viewFlashCaleDetailRemindIv = Utils.findRequiredViewAsType(source, R.id.view_flash_cale_detail_remind_iv, "field 'viewFlashCaleDetailRemindIv'", ImageView.class);
    target.viewFlashCaleBuyImmediatelyBt = Utils.findRequiredViewAsType(source, R.id.view_flash_cale_buy_immediately_bt, "field 'viewFlashCaleBuyImmediatelyBt'", TextView.class);
    // The only untyped lookup: any view class under this id is accepted, and the field only needs
    // to be declared as View or a supertype of it.
    target.mallDetailViewBar = Utils.findRequiredView(source, R.id.mall_detail_view_bar, "field 'mallDetailViewBar'");
    // Normal and pressed images are bound as separate required views, so the layout must contain
    // both images of each pair.
    target.mallDetailHeaderImgBackNormal = Utils.findRequiredViewAsType(source, R.id.mall_detail_header_img_back_normal, "field 'mallDetailHeaderImgBackNormal'", ImageView.class);
    target.mallDetailHeaderImgBackPress = Utils.findRequiredViewAsType(source, R.id.mall_detail_header_img_back_press, "field 'mallDetailHeaderImgBackPress'", ImageView.class);
    target.mallDetailHeaderReBack = Utils.findRequiredViewAsType(source, R.id.mall_detail_header_re_back, "field 'mallDetailHeaderReBack'", AutoRelativeLayout.class);
    target.mallDetailHeaderImgMoreNormal = Utils.findRequiredViewAsType(source, R.id.mall_detail_header_img_more_normal, "field 'mallDetailHeaderImgMoreNormal'", ImageView.class);
    target.mallDetailHeaderImgMorePress = Utils.findRequiredViewAsType(source, R.id.mall_detail_header_img_more_press, "field 'mallDetailHeaderImgMorePress'", ImageView.class);
    target.mallDetailHeaderImgMore = Utils.findRequiredViewAsType(source, R.id.mall_detail_header_img_more, "field 'mallDetailHeaderImgMore'", AutoRelativeLayout.class);
    target.mallDetailHeaderImgShoppingNormal = Utils.findRequiredViewAsType(source, R.id.mall_detail_header_img_shopping_normal, "field 'mallDetailHeaderImgShoppingNormal'", ImageView.class);
    target.mallDetailHeaderImgShoppingPress = Utils.findRequiredViewAsType(source, R.id.mall_detail_header_img_shopping_press, "field 'mallDetailHeaderImgShoppingPress'", ImageView.class);
    // Bound like the rest even though it sits inside the shopping header group bound below;
    // nesting does not matter, since the search covers the whole source tree.
    target.mallTitleShoppingCartCount = Utils.findRequiredViewAsType(source, R.id.mall_title_shopping_cart_count, "field 'mallTitleShoppingCartCount'", TextView.class);
    target.mallDetailHeaderReShopping = Utils.findRequiredViewAsType(source, R.id.mall_detail_header_re_shopping, "field 'mallDetailHeaderReShopping'", AutoRelativeLayout.class);
    target.mallDetailHeaderTvTitle = Utils.findRequiredViewAsType(source, R.id.mall_detail_header_tv_title, "field 'mallDetailHeaderTvTitle'", TextView.class);
    target.mallDetailLinTop = Utils.findRequiredViewAsType(source, R.id.mall_detail_lin_top, "field 'mallDetailLinTop'", AutoLinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Copied to a local so the fields can still be cleared after the member reference is dropped.
    FlashSaleDetailActivity target = this.target;
    // A second call on the same binding throws here instead of doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Only the references are dropped and no method is called on any view. Stopping or releasing
    // the countdown timer, banner or web view is not done by unbind.
    target.bannerFlashCaleAlpha = null;
    target.flashCaleDetailMoney = null;
    target.flashCaleDetailOriginalPrice = null;
    target.flashCaleDetailSales = null;
    target.flashCaleDetailTime = null;
    target.flashCaleDetailTimeIcon = null;
    target.flashCaleRushBuyCountDownTimer = null;
    target.flashCaleTimeLi = null;
    target.flashCaleDetailContext = null;
    target.flashCaleDetailCity = null;
    target.flashCaleDetailBooked = null;
    target.flashCaleDetailRefund = null;
    target.flashCaleDetailSafetyGuarantee = null;
    target.flashCaleDetailHospitalIcon = null;
    target.flashCaleDetailHospitalName = null;
    target.flashCaleDetailQualifications = null;
    target.flashCaleDetailLocation = null;
    target.flashCaleDetailSimpleRatingBar = null;
    target.flashCaleDetailPhoneConsultation = null;
    target.flashCaleDetailOnlineConsultation = null;
    target.flashCaleDetailInstitution = null;
    target.flashCaleDetailDoctor = null;
    target.flashCaleDetailDoctorIntroduce = null;
    target.flashCaleDetailDoctorLayout = null;
    target.flashCaleDetailEvaluateNo = null;
    target.flashCaleDetailEvaluate = null;
    target.flashCaleDetailEvaluateNum = null;
    target.flashCaleDetailEvaluateMore = null;
    target.flashCaleDetailEvaluateLiNum = null;
    target.flashCaleDetailFlowType = null;
    target.flashCaleRecyclerView = null;
    target.flashCaleDetailScrollA = null;
    target.flashCaleDetailWebview = null;
    target.flashCaleDetailPullUpToLoadMore = null;
    target.viewFlashCaleDetailOnlinePay = null;
    target.viewFlashCaleDetailShopPay = null;
    target.viewFlashCaleDetailService = null;
    target.viewFlashCaleDetailRemindLi = null;
    target.viewFlashCaleDetailRemindTv = null;
    target.viewFlashCaleDetailRemindIv = null;
    target.viewFlashCaleBuyImmediatelyBt = null;
    // Clearing follows the constructor's order, one line per bound field. A field left out here
    // would keep its view reachable from the activity after unbind.
    target.mallDetailViewBar = null;
    target.mallDetailHeaderImgBackNormal = null;
    target.mallDetailHeaderImgBackPress = null;
    target.mallDetailHeaderReBack = null;
    target.mallDetailHeaderImgMoreNormal = null;
    target.mallDetailHeaderImgMorePress = null;
    target.mallDetailHeaderImgMore = null;
    target.mallDetailHeaderImgShoppingNormal = null;
    target.mallDetailHeaderImgShoppingPress = null;
    target.mallTitleShoppingCartCount = null;
    target.mallDetailHeaderReShopping = null;
    target.mallDetailHeaderTvTitle = null;
    // Last field cleared. After this the activity holds none of the views bound above, and the
    // binding object holds no reference to the activity.
    target.mallDetailLinTop = null;
  }
}
