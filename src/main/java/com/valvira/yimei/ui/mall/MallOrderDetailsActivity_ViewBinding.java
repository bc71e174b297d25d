/*
 * Connects the view fields of MallOrderDetailsActivity to the views of its layout, and later
 * disconnects them. A constructor looks up each view by resource id under a root view, checks its
 * type and stores it in the matching field of the activity. unbind later sets all of those fields
 * back to null and drops its own reference to the activity. The binding must be created after the
 * activity's content view is set, and unbind may run only once, since a second call throws.
 */
package com.valvira.yimei.ui.mall;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.valvira.yimei.R;
import com.zhy.autolayout.AutoLinearLayout;

public class MallOrderDetailsActivity_ViewBinding implements Unbinder {
  /**
   * The activity whose fields are filled in; it stays referenced until unbind, and null here marks
   * the binding as already cleared.
   */
  private MallOrderDetailsActivity target;

  /**
   * Binds against the whole window by using the decor view as the search root, so any id in the
   * activity's content view can be found; calling it before the content view exists makes the
   * first required lookup fail.
   */
  @UiThread
  public MallOrderDetailsActivity_ViewBinding(MallOrderDetailsActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MallOrderDetailsActivity_ViewBinding(MallOrderDetailsActivity target, View source) {
    // The activity is stored before any lookup so unbind can reach it later; if a lookup throws,
    // the constructor never completes, fields assigned earlier in the list stay set on the
    // activity, and later ones stay untouched.
    this.target = target;

    // Each lookup needs the id to exist under source with the stated type (ImageView, TextView,
    // Button or AutoLinearLayout), otherwise ButterKnife throws with the quoted field description
    // in its message, so renaming a field or changing a view's class in the layout must be
    // mirrored here.
    target.mallOrderDetailImage = Utils.findRequiredViewAsType(source, R.id.mall_order_detail_image, "field 'mallOrderDetailImage'", ImageView.class);
    target.mallOrderDetailContent = Utils.findRequiredViewAsType(source, R.id.mall_order_detail_content, "field 'mallOrderDetailContent'", TextView.class);
    target.mallOrderDetailRefund = Utils.findRequiredViewAsType(source, R.id.mall_order_detail_refund, "field 'mallOrderDetailRefund'", TextView.class);
    target.mallOrderDetailSafetyGuarantee = Utils.findRequiredViewAsType(source, R.id.mall_order_detail_safety_guarantee, "field 'mallOrderDetailSafetyGuarantee'", TextView.class);
    target.mallOrderDetailNowPrice = Utils.findRequiredViewAsType(source, R.id.mall_order_detail_now_price, "field 'mallOrderDetailNowPrice'", TextView.class);
    target.mallOrderDetailHospital = Utils.findRequiredViewAsType(source, R.id.mall_order_detail_hospital, "field 'mallOrderDetailHospital'", TextView.class);
    target.mallOrderDetailImgOnline = Utils.findRequiredViewAsType(source, R.id.mall_order_detail_img_online, "field 'mallOrderDetailImgOnline'", ImageView.class);
    target.mallOrderDetailAddress = Utils.findRequiredViewAsType(source, R.id.mall_order_detail_address, "field 'mallOrderDetailAddress'", TextView.class);
    target.mallOrderDetailImgPhone = Utils.findRequiredViewAsType(source, R.id.mall_order_detail_img_phone, "field 'mallOrderDetailImgPhone'", ImageView.class);
    target.mallOrderDetailOnlinePay = Utils.findRequiredViewAsType(source, R.id.mall_order_detail_onlinePay, "field 'mallOrderDetailOnlinePay'", TextView.class);
    target.mallOrderDetailNum = Utils.findRequiredViewAsType(source, R.id.mall_order_detail_num, "field 'mallOrderDetailNum'", TextView.class);
    target.mallOrderDetailIntegral = Utils.findRequiredViewAsType(source, R.id.mall_order_detail_integral, "field 'mallOrderDetailIntegral'", TextView.class);
    target.mallOrderDetailShopPay = Utils.findRequiredViewAsType(source, R.id.mall_order_detail_shopPay, "field 'mallOrderDetailShopPay'", TextView.class);
    target.mallOrderDetailTime = Utils.findRequiredViewAsType(source, R.id.mall_order_detail_time, "field 'mallOrderDetailTime'", TextView.class);
    target.mallOrderDetailOrderName = Utils.findRequiredViewAsType(source, R.id.mall_order_detail_orderName, "field 'mallOrderDetailOrderName'", TextView.class);
    target.mallOrderDetailTel = Utils.findRequiredViewAsType(source, R.id.mall_order_detail_tel, "field 'mallOrderDetailTel'", TextView.class);
    // The only Button in the binding; turning it into another widget type in the layout breaks
    // this lookup even if the id stays the same.
    target.mallOrderDetailsPay = Utils.findRequiredViewAsType(source, R.id.mall_order_details_pay, "field 'mallOrderDetailsPay'", Button.class);
    // The ids switch here from the mall_order_detail prefix to mall_detail_pay and later
    // mall_order_no, but they are still searched under the same root, so all of them must live in
    // the one view tree passed as source.
    target.mallDetailPayOrderCode = Utils.findRequiredViewAsType(source, R.id.mall_detail_pay_orderCode, "field 'mallDetailPayOrderCode'", TextView.class);
    target.mallDetailPayCopy = Utils.findRequiredViewAsType(source, R.id.mall_detail_pay_copy, "field 'mallDetailPayCopy'", ImageView.class);
    target.mallDetailPayTime = Utils.findRequiredViewAsType(source, R.id.mall_detail_pay_time, "field 'mallDetailPayTime'", TextView.class);
    // Container views are bound as AutoLinearLayout, so the layout must declare them with that
    // class or a subclass of it.
    target.mallDetailPaySuccess = Utils.findRequiredViewAsType(source, R.id.mall_detail_pay_success, "field 'mallDetailPaySuccess'", AutoLinearLayout.class);
    target.mallOrderDetailPayRefundLi = Utils.findRequiredViewAsType(source, R.id.mall_order_detail_pay_refund_li, "field 'mallOrderDetailPayRefundLi'", AutoLinearLayout.class);
    target.mallOrderDetailPayRefund = Utils.findRequiredViewAsType(source, R.id.mall_order_detail_pay_refund, "field 'mallOrderDetailPayRefund'", TextView.class);
    target.mallDetailPayRefundText = Utils.findRequiredViewAsType(source, R.id.mall_detail_pay_refund_text, "field 'mallDetailPayRefundText'", TextView.class);
    target.mallDetailPayRefund = Utils.findRequiredViewAsType(source, R.id.mall_detail_pay_refund, "field 'mallDetailPayRefund'", AutoLinearLayout.class);
    target.mallOrderDetailLi = Utils.findRequiredViewAsType(source, R.id.mall_order_detail_li, "field 'mallOrderDetailLi'", AutoLinearLayout.class);
    target.mallOrderNoHead = Utils.findRequiredViewAsType(source, R.id.mall_order_no_head, "field 'mallOrderNoHead'", ImageView.class);
    target.mallOrderNoNickName = Utils.findRequiredViewAsType(source, R.id.mall_order_no_nickName, "field 'mallOrderNoNickName'", TextView.class);
    target.mallOrderNoTel = Utils.findRequiredViewAsType(source, R.id.mall_order_no_tel, "field 'mallOrderNoTel'", TextView.class);
    target.mallOrderNoData = Utils.findRequiredViewAsType(source, R.id.mall_order_no_data, "field 'mallOrderNoData'", AutoLinearLayout.class);
    target.mallOrderDetailHead = Utils.findRequiredViewAsType(source, R.id.mall_order_detail_head, "field 'mallOrderDetailHead'", ImageView.class);
    target.mallOrderDetailNickName = Utils.findRequiredViewAsType(source, R.id.mall_order_detail_nickName, "field 'mallOrderDetailNickName'", TextView.class);
    target.mallOrderDetailName = Utils.findRequiredViewAsType(source, R.id.mall_order_detail_name, "field 'mallOrderDetailName'", TextView.class);
    target.mallOrderDetailGender = Utils.findRequiredViewAsType(source, R.id.mall_order_detail_gender, "field 'mallOrderDetailGender'", TextView.class);
    target.mallOrderDetailBirthday = Utils.findRequiredViewAsType(source, R.id.mall_order_detail_birthday, "field 'mallOrderDetailBirthday'", TextView.class);
    target.mallOrderDetailOccupation = Utils.findRequiredViewAsType(source, R.id.mall_order_detail_occupation, "field 'mallOrderDetailOccupation'", TextView.class);
    target.mallOrderDetailWx = Utils.findRequiredViewAsType(source, R.id.mall_order_detail_wx, "field 'mallOrderDetailWx'", TextView.class);
    target.mallOrderDetailQq = Utils.findRequiredViewAsType(source, R.id.mall_order_detail_qq, "field 'mallOrderDetailQq'", TextView.class);
    target.mallOrderDetailPhysician = Utils.findRequiredViewAsType(source, R.id.mall_order_detail_physician, "field 'mallOrderDetailPhysician'", TextView.class);
    target.mallOrderDetailOrderedTime = Utils.findRequiredViewAsType(source, R.id.mall_order_detail_orderedTime, "field 'mallOrderDetailOrderedTime'", TextView.class);
    target.mallOrderDetailRemarks = Utils.findRequiredViewAsType(source, R.id.mall_order_detail_remarks, "field 'mallOrderDetailRemarks'", TextView.class);
    target.mallOrderDetailData = Utils.findRequiredViewAsType(source, R.id.mall_order_detail_data, "field 'mallOrderDetailData'", AutoLinearLayout.class);
    target.mallOrderDetailCopy = Utils.findRequiredViewAsType(source, R.id.mall_order_detail_copy, "field 'mallOrderDetailCopy'", TextView.class);
  }

  /**
   * Clears every field that the constructor set, so the activity no longer holds its views; any
   * subclass that overrides this must call this version.
   */
  @Override
  @CallSuper
  public void unbind() {
    MallOrderDetailsActivity target = this.target;
    // A second call finds target already null and throws, so each binding must be unbound exactly
    // once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The field is cleared before the view fields, so the binding drops the activity even though
    // the local copy is still used below.
    this.target = null;

    // This nulling list mirrors the lookups one for one; a field added to the constructor but not
    // here would keep its view alive after unbind.
    target.mallOrderDetailImage = null;
    target.mallOrderDetailContent = null;
    target.mallOrderDetailRefund = null;
    target.mallOrderDetailSafetyGuarantee = null;
    target.mallOrderDetailNowPrice = null;
    target.mallOrderDetailHospital = null;
    target.mallOrderDetailImgOnline = null;
    target.mallOrderDetailAddress = null;
    target.mallOrderDetailImgPhone = null;
    target.mallOrderDetailOnlinePay = null;
    target.mallOrderDetailNum = null;
    target.mallOrderDetailIntegral = null;
    target.mallOrderDetailShopPay = null;
    target.mallOrderDetailTime = null;
    target.mallOrderDetailOrderName = null;
    target.mallOrderDetailTel = null;
    target.mallOrderDetailsPay = null;
    target.mallDetailPayOrderCode = null;
    target.mallDetailPayCopy = null;
    target.mallDetailPayTime = null;
    target.mallDetailPaySuccess = null;
    target.mallOrderDetailPayRefundLi = null;
    target.mallOrderDetailPayRefund = null;
    target.mallDetailPayRefundText = null;
    target.mallDetailPayRefund = null;
    target.mallOrderDetailLi = null;
    target.mallOrderNoHead = null;
    target.mallOrderNoNickName = null;
    target.mallOrderNoTel = null;
    target.mallOrderNoData = null;
    target.mallOrderDetailHead = null;
    target.mallOrderDetailNickName = null;
    target.mallOrderDetailName = null;
    target.mallOrderDetailGender = null;
    target.mallOrderDetailBirthday = null;
    target.mallOrderDetailOccupation = null;
    target.mallOrderDetailWx = null;
    target.mallOrderDetailQq = null;
    target.mallOrderDetailPhysician = null;
    target.mallOrderDetailOrderedTime = null;
    target.mallOrderDetailRemarks = null;
    target.mallOrderDetailData = null;
    target.mallOrderDetailCopy = null;
  }
}
