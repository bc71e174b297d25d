/*
 * Binds the views of the product detail activity's layout to the activity's fields and later
 * releases them. The constructor looks up each view by resource id under a root view and stores it
 * in the matching field of the activity. unbind() reverses this by nulling the same fields. The
 * constructor must run before unbind(), and unbind() may run only once per instance. Because every
 * lookup is required, a layout that lacks any of these ids fails the whole binding at construction
 * time.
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

import cn.bingoogolapple.bgabanner.BGABanner;

import com.iarcuschin.simpleratingbar.SimpleRatingBar;
import com.valvira.yimei.R;
import com.valvira.yimei.libs.flowlayout.TagFlowLayout;
import com.valvira.yimei.view.widget.MallScrollView;
import com.valvira.yimei.view.widget.MallWebView;
import com.valvira.yimei.view.widget.PullUpToLoadMore;
import com.zhy.autolayout.AutoLinearLayout;
import com.zhy.autolayout.AutoRelativeLayout;

/**
 * Implements ButterKnife's Unbinder, so the owner can keep the returned object and call unbind()
 * when the activity's views should be dropped.
 */
public class MallDetailActivity_ViewBinding implements Unbinder {
  /**
   * The activity whose fields are filled. It stays non-null from construction until unbind(),
   * which uses null here to mark that clearing has already happened.
   */
  private MallDetailActivity target;

  /**
   * Convenience constructor for binding the activity itself. It passes the window's decor view as
   * the search root, so ids are looked up across the whole window hierarchy. The content view must
   * already be set, or the required lookups below throw.
   */
  @UiThread
  public MallDetailActivity_ViewBinding(MallDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Fills the target's fields from views found under source. It must run on the UI thread, as the
   * annotation declares.
   */
  @UiThread
  public MallDetailActivity_ViewBinding(MallDetailActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws IllegalStateException, naming the quoted field, when the id is
    // absent under source, and it also throws when the view is not of the given class. A single
    // missing or mistyped view therefore aborts the constructor and leaves the fields after it
    // unset.
    target.bannerMallAlpha = Utils.findRequiredViewAsType(source, R.id.banner_mall_alpha, "field 'bannerMallAlpha'", BGABanner.class);
    // The only lookup without a type check. The field receives a plain View, so this id may point
    // to any kind of view.
    target.mallDetailViewBar = Utils.findRequiredView(source, R.id.mall_detail_view_bar, "field 'mallDetailViewBar'");
    target.mallDetailHeaderImgBackNormal = Utils.findRequiredViewAsType(source, R.id.mall_detail_header_img_back_normal, "field 'mallDetailHeaderImgBackNormal'", ImageView.class);
    target.mallDetailHeaderImgBackPress = Utils.findRequiredViewAsType(source, R.id.mall_detail_header_img_back_press, "field 'mallDetailHeaderImgBackPress'", ImageView.class);
    target.mallDetailHeaderReBack = Utils.findRequiredViewAsType(source, R.id.mall_detail_header_re_back, "field 'mallDetailHeaderReBack'", AutoRelativeLayout.class);
    target.mallDetailHeaderImgMoreNormal = Utils.findRequiredViewAsType(source, R.id.mall_detail_header_img_more_normal, "field 'mallDetailHeaderImgMoreNormal'", ImageView.class);
    target.mallDetailHeaderImgMorePress = Utils.findRequiredViewAsType(source, R.id.mall_detail_header_img_more_press, "field 'mallDetailHeaderImgMorePress'", ImageView.class);
    target.mallDetailHeaderImgMore = Utils.findRequiredViewAsType(source, R.id.mall_detail_header_img_more, "field 'mallDetailHeaderImgMore'", AutoRelativeLayout.class);
    target.mallDetailHeaderImgShoppingNormal = Utils.findRequiredViewAsType(source, R.id.mall_detail_header_img_shopping_normal, "field 'mallDetailHeaderImgShoppingNormal'", ImageView.class);
    target.mallDetailHeaderImgShoppingPress = Utils.findRequiredViewAsType(source, R.id.mall_detail_header_img_shopping_press, "field 'mallDetailHeaderImgShoppingPress'", ImageView.class);
    target.mallDetailHeaderReShopping = Utils.findRequiredViewAsType(source, R.id.mall_detail_header_re_shopping, "field 'mallDetailHeaderReShopping'", AutoRelativeLayout.class);
    target.mallDetailHeaderTvTitle = Utils.findRequiredViewAsType(source, R.id.mall_detail_header_tv_title, "field 'mallDetailHeaderTvTitle'", TextView.class);
    target.mallDetailLinTop = Utils.findRequiredViewAsType(source, R.id.mall_detail_lin_top, "field 'mallDetailLinTop'", AutoLinearLayout.class);
    // The custom web view, pull-up container and scroll view are checked against the project's own
    // widget classes. Changing their tags in the layout to another class makes this cast fail at
    // bind time rather than later.
    target.mallDetailWebview = Utils.findRequiredViewAsType(source, R.id.mall_detail_webview, "field 'mallDetailWebview'", MallWebView.class);
    target.mallDetailPullUpToLoadMore = Utils.findRequiredViewAsType(source, R.id.mall_detail_pullUpToLoadMore, "field 'mallDetailPullUpToLoadMore'", PullUpToLoadMore.class);
    target.mallDetailScrollA = Utils.findRequiredViewAsType(source, R.id.mall_detail_scroll_a, "field 'mallDetailScrollA'", MallScrollView.class);
    target.mallDetailFlowType = Utils.findRequiredViewAsType(source, R.id.mall_detail_flow_type, "field 'mallDetailFlowType'", TagFlowLayout.class);
    // The RecyclerView is found through an id spelled like the field, mRecyclerView, not in the
    // mall_detail_ style of the other ids. A rename in the layout must keep that exact id.
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.mRecyclerView, "field 'mRecyclerView'", RecyclerView.class);
    target.mallDetailMoney = Utils.findRequiredViewAsType(source, R.id.mall_detail_money, "field 'mallDetailMoney'", TextView.class);
    target.mallDetailFlowerPrice = Utils.findRequiredViewAsType(source, R.id.mall_detail_flower_price, "field 'mallDetailFlowerPrice'", TextView.class);
    target.mallDetailBeforePrice = Utils.findRequiredViewAsType(source, R.id.mall_detail_before_price, "field 'mallDetailBeforePrice'", TextView.class);
    target.mallDetailContext = Utils.findRequiredViewAsType(source, R.id.mall_detail_context, "field 'mallDetailContext'", TextView.class);
    target.mallDetailCity = Utils.findRequiredViewAsType(source, R.id.mall_detail_city, "field 'mallDetailCity'", TextView.class);
    target.mallDetailBooked = Utils.findRequiredViewAsType(source, R.id.mall_detail_booked, "field 'mallDetailBooked'", TextView.class);
    target.mallDetailRefund = Utils.findRequiredViewAsType(source, R.id.mall_detail_refund, "field 'mallDetailRefund'", TextView.class);
    target.mallDetailSafetyGuarantee = Utils.findRequiredViewAsType(source, R.id.mall_detail_safety_guarantee, "field 'mallDetailSafetyGuarantee'", TextView.class);
    target.mallDetailHospitalIcon = Utils.findRequiredViewAsType(source, R.id.mall_detail_hospital_icon, "field 'mallDetailHospitalIcon'", ImageView.class);
    target.mallDetailHospitalName = Utils.findRequiredViewAsType(source, R.id.mall_detail_hospital_name, "field 'mallDetailHospitalName'", TextView.class);
    target.mallDetailQualifications = Utils.findRequiredViewAsType(source, R.id.mall_detail_qualifications, "field 'mallDetailQualifications'", TextView.class);
    target.mallDetailLocation = Utils.findRequiredViewAsType(source, R.id.mall_detail_location, "field 'mallDetailLocation'", TextView.class);
    target.mallDetailSimpleRatingBar = Utils.findRequiredViewAsType(source, R.id.mall_detail_simpleRatingBar, "field 'mallDetailSimpleRatingBar'", SimpleRatingBar.class);
    target.mallDetailPhoneConsultation = Utils.findRequiredViewAsType(source, R.id.mall_detail_phone_consultation, "field 'mallDetailPhoneConsultation'", AutoLinearLayout.class);
    target.mallDetailOnlineConsultation = Utils.findRequiredViewAsType(source, R.id.mall_detail_online_consultation, "field 'mallDetailOnlineConsultation'", AutoLinearLayout.class);
    target.mallDetailDoctor = Utils.findRequiredViewAsType(source, R.id.mall_detail_doctor, "field 'mallDetailDoctor'", TextView.class);
    target.mallDetailDoctorIntroduce = Utils.findRequiredViewAsType(source, R.id.mall_detail_doctor_introduce, "field 'mallDetailDoctorIntroduce'", TextView.class);
    target.mallDetailEvaluateNo = Utils.findRequiredViewAsType(source, R.id.mall_detail_evaluate_no, "field 'mallDetailEvaluateNo'", TextView.class);
    target.mallDetailEvaluateLiNum = Utils.findRequiredViewAsType(source, R.id.mall_detail_evaluate_li_num, "field 'mallDetailEvaluateLiNum'", AutoLinearLayout.class);
    target.mallDetailEvaluate = Utils.findRequiredViewAsType(source, R.id.mall_detail_evaluate, "field 'mallDetailEvaluate'", TextView.class);
    target.mallDetailEvaluateNum = Utils.findRequiredViewAsType(source, R.id.mall_detail_evaluate_num, "field 'mallDetailEvaluateNum'", TextView.class);
    target.mallDetailEvaluateMore = Utils.findRequiredViewAsType(source, R.id.mall_detail_evaluate_more, "field 'mallDetailEvaluateMore'", TextView.class);
    target.viewMallDetailOnlinePay = Utils.findRequiredViewAsType(source, R.id.view_mall_detail_online_pay, "field 'viewMallDetailOnlinePay'", TextView.class);
    target.viewMallDetailShopPay = Utils.findRequiredViewAsType(source, R.id.view_mall_detail_shop_pay, "field 'viewMallDetailShopPay'", TextView.class);
    target.viewMallDetailService = Utils.findRequiredViewAsType(source, R.id.view_mall_detail_service, "field 'viewMallDetailService'", TextView.class);
    target.viewMallDetailAddPay = Utils.findRequiredViewAsType(source, R.id.view_mall_detail_add_pay, "field 'viewMallDetailAddPay'", TextView.class);
    target.viewMallBuyImmediatelyBt = Utils.findRequiredViewAsType(source, R.id.view_mall_buy_immediately_bt, "field 'viewMallBuyImmediatelyBt'", TextView.class);
    target.mallDetailInstitutionItem = Utils.findRequiredViewAsType(source, R.id.mall_detail_institution_item, "field 'mallDetailInstitutionItem'", AutoLinearLayout.class);
    target.mallDetailDoctorLayout = Utils.findRequiredViewAsType(source, R.id.mall_detail_doctor_layout, "field 'mallDetailDoctorLayout'", AutoLinearLayout.class);
    // The last binding. Any field added to the activity with a matching id must be added both here
    // and in unbind(), or it is either never set or never released.
    target.mallTitleShoppingCartCount = Utils.findRequiredViewAsType(source, R.id.mall_title_shopping_cart_count, "field 'mallTitleShoppingCartCount'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Copies the target into a local before clearing the field, so the rest of the method can
    // still reach the activity.
    MallDetailActivity target = this.target;
    // A second call finds target already null and throws, so each binding can be released exactly
    // once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Dropping the reference first means this binder no longer keeps the activity alive once
    // unbinding starts.
    this.target = null;

    // Nulls every field that the constructor set, in the same order, so the activity no longer
    // holds the view hierarchy after its views are destroyed.
    target.bannerMallAlpha = null;
    target.mallDetailViewBar = null;
    target.mallDetailHeaderImgBackNormal = null;
    target.mallDetailHeaderImgBackPress = null;
    target.mallDetailHeaderReBack = null;
    target.mallDetailHeaderImgMoreNormal = null;
    target.mallDetailHeaderImgMorePress = null;
    target.mallDetailHeaderImgMore = null;
    target.mallDetailHeaderImgShoppingNormal = null;
    target.mallDetailHeaderImgShoppingPress = null;
    target.mallDetailHeaderReShopping = null;
    target.mallDetailHeaderTvTitle = null;
    target.mallDetailLinTop = null;
    target.mallDetailWebview = null;
    target.mallDetailPullUpToLoadMore = null;
    target.mallDetailScrollA = null;
    target.mallDetailFlowType = null;
    target.mRecyclerView = null;
    target.mallDetailMoney = null;
    target.mallDetailFlowerPrice = null;
    target.mallDetailBeforePrice = null;
    target.mallDetailContext = null;
    target.mallDetailCity = null;
    target.mallDetailBooked = null;
    target.mallDetailRefund = null;
    target.mallDetailSafetyGuarantee = null;
    target.mallDetailHospitalIcon = null;
    target.mallDetailHospitalName = null;
    target.mallDetailQualifications = null;
    target.mallDetailLocation = null;
    target.mallDetailSimpleRatingBar = null;
    target.mallDetailPhoneConsultation = null;
    target.mallDetailOnlineConsultation = null;
    target.mallDetailDoctor = null;
    target.mallDetailDoctorIntroduce = null;
    target.mallDetailEvaluateNo = null;
    target.mallDetailEvaluateLiNum = null;
    target.mallDetailEvaluate = null;
    target.mallDetailEvaluateNum = null;
    target.mallDetailEvaluateMore = null;
    target.viewMallDetailOnlinePay = null;
    target.viewMallDetailShopPay = null;
    target.viewMallDetailService = null;
    target.viewMallDetailAddPay = null;
    target.viewMallBuyImmediatelyBt = null;
    target.mallDetailInstitutionItem = null;
    target.mallDetailDoctorLayout = null;
    // The last field cleared mirrors the last one bound. Both lists must stay in step when views
    // are added or removed.
    target.mallTitleShoppingCartCount = null;
  }
}
