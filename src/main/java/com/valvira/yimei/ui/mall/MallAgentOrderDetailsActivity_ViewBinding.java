/*
 * Connects each view field of MallAgentOrderDetailsActivity to its widget in the layout, and
 * disconnects them again later. The constructor looks up every view by resource ID and assigns it
 * to the matching field of the activity. unbind() clears those same fields in the same order and
 * forgets the activity. Each binder holds one activity from construction until unbind(), and
 * unbind() may be called only once.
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

/**
 * Holds the activity whose fields are filled, so that unbind() can null them later; implementing
 * Unbinder lets callers release the views without knowing the concrete fields.
 */
public class MallAgentOrderDetailsActivity_ViewBinding implements Unbinder {
    /**
     * Non-null from construction until unbind(); unbind() uses a null value here to detect a
     * second call.
     */
    private MallAgentOrderDetailsActivity target;

    /**
     * Convenience path for activities: uses the window's decor view as the root to search, so
     * every ID in the activity's inflated content can be found.
     */
    @UiThread
    public MallAgentOrderDetailsActivity_ViewBinding(MallAgentOrderDetailsActivity target) {
        // The window's content must already be set when this runs, or the lookups in the
        // two-argument constructor find nothing and fail.
        this(target, target.getWindow().getDecorView());
    }

    /**
     * Main binding path; source is the view tree searched for each ID and may be any root that
     * contains all the listed IDs.
     */
    @UiThread
    public MallAgentOrderDetailsActivity_ViewBinding(MallAgentOrderDetailsActivity target, View source) {
        // The target is stored before any lookup, but if a lookup throws, the binder is abandoned
        // mid-way and some fields stay assigned.
        this.target = target;

        // findRequiredViewAsType fails at once with an exception naming the quoted field when the
        // ID is absent or the view is not the requested class, so a layout change that drops or
        // retypes a widget shows up here rather than as a later null access.
        target.mallAgentOrderDetailImage = Utils.findRequiredViewAsType(source, R.id.mall_agent_order_detail_image, "field 'mallAgentOrderDetailImage'", ImageView.class);
        target.mallAgentOrderDetailContent = Utils.findRequiredViewAsType(source, R.id.mall_agent_order_detail_content, "field 'mallAgentOrderDetailContent'", TextView.class);
        target.mallAgentOrderDetailRefund = Utils.findRequiredViewAsType(source, R.id.mall_agent_order_detail_refund, "field 'mallAgentOrderDetailRefund'", TextView.class);
        target.mallAgentOrderDetailSafetyGuarantee = Utils.findRequiredViewAsType(source, R.id.mall_agent_order_detail_safety_guarantee, "field 'mallAgentOrderDetailSafetyGuarantee'", TextView.class);
        target.mallAgentOrderDetailNowPrice = Utils.findRequiredViewAsType(source, R.id.mall_agent_order_detail_now_price, "field 'mallAgentOrderDetailNowPrice'", TextView.class);
        // Container fields are typed as AutoLinearLayout, so the layout must use that class (or a
        // subclass) for these IDs, not a plain LinearLayout.
        target.mallAgentOrderDetailLi = Utils.findRequiredViewAsType(source, R.id.mall_agent_order_detail_li, "field 'mallAgentOrderDetailLi'", AutoLinearLayout.class);
        target.mallAgentDetailPayRefundText = Utils.findRequiredViewAsType(source, R.id.mall_agent_detail_pay_refund_text, "field 'mallAgentDetailPayRefundText'", TextView.class);
        target.mallAgentDetailPayRefund = Utils.findRequiredViewAsType(source, R.id.mall_agent_detail_pay_refund, "field 'mallAgentDetailPayRefund'", AutoLinearLayout.class);
        target.mallAgentOrderDetailHospital = Utils.findRequiredViewAsType(source, R.id.mall_agent_order_detail_hospital, "field 'mallAgentOrderDetailHospital'", TextView.class);
        target.mallAgentOrderDetailImgOnline = Utils.findRequiredViewAsType(source, R.id.mall_agent_order_detail_img_online, "field 'mallAgentOrderDetailImgOnline'", ImageView.class);
        target.mallAgentOrderDetailAddress = Utils.findRequiredViewAsType(source, R.id.mall_agent_order_detail_address, "field 'mallAgentOrderDetailAddress'", TextView.class);
        target.mallAgentOrderDetailImgPhone = Utils.findRequiredViewAsType(source, R.id.mall_agent_order_detail_img_phone, "field 'mallAgentOrderDetailImgPhone'", ImageView.class);
        target.mallAgentOrderDetailOnlinePay = Utils.findRequiredViewAsType(source, R.id.mall_agent_order_detail_onlinePay, "field 'mallAgentOrderDetailOnlinePay'", TextView.class);
        target.mallAgentOrderDetailNum = Utils.findRequiredViewAsType(source, R.id.mall_agent_order_detail_num, "field 'mallAgentOrderDetailNum'", TextView.class);
        target.mallAgentOrderDetailIntegral = Utils.findRequiredViewAsType(source, R.id.mall_agent_order_detail_integral, "field 'mallAgentOrderDetailIntegral'", TextView.class);
        target.mallAgentOrderDetailShopPay = Utils.findRequiredViewAsType(source, R.id.mall_agent_order_detail_shopPay, "field 'mallAgentOrderDetailShopPay'", TextView.class);
        target.mallAgentOrderDetailTime = Utils.findRequiredViewAsType(source, R.id.mall_agent_order_detail_time, "field 'mallAgentOrderDetailTime'", TextView.class);
        target.mallAgentOrderDetailCopy = Utils.findRequiredViewAsType(source, R.id.mall_agent_order_detail_copy, "field 'mallAgentOrderDetailCopy'", TextView.class);
        target.mallAgentOrderDetailOrderName = Utils.findRequiredViewAsType(source, R.id.mall_agent_order_detail_orderName, "field 'mallAgentOrderDetailOrderName'", TextView.class);
        // The fields with "No" in their names and those with "Detail" in their names are separate
        // widget groups with parallel roles (head image, nick name, phone); both groups are bound
        // regardless of which one the activity shows.
        target.mallAgentOrderNoHead = Utils.findRequiredViewAsType(source, R.id.mall_agent_order_no_head, "field 'mallAgentOrderNoHead'", ImageView.class);
        target.mallAgentOrderNoNickName = Utils.findRequiredViewAsType(source, R.id.mall_agent_order_no_nickName, "field 'mallAgentOrderNoNickName'", TextView.class);
        target.mallAgentOrderNoTel = Utils.findRequiredViewAsType(source, R.id.mall_agent_order_no_tel, "field 'mallAgentOrderNoTel'", TextView.class);
        target.mallAgentOrderNoData = Utils.findRequiredViewAsType(source, R.id.mall_agent_order_no_data, "field 'mallAgentOrderNoData'", AutoLinearLayout.class);
        target.mallAgentOrderDetailHead = Utils.findRequiredViewAsType(source, R.id.mall_agent_order_detail_head, "field 'mallAgentOrderDetailHead'", ImageView.class);
        target.mallAgentOrderDetailNickName = Utils.findRequiredViewAsType(source, R.id.mall_agent_order_detail_nickName, "field 'mallAgentOrderDetailNickName'", TextView.class);
        target.mallAgentOrderDetailName = Utils.findRequiredViewAsType(source, R.id.mall_agent_order_detail_name, "field 'mallAgentOrderDetailName'", TextView.class);
        target.mallAgentOrderDetailGender = Utils.findRequiredViewAsType(source, R.id.mall_agent_order_detail_gender, "field 'mallAgentOrderDetailGender'", TextView.class);
        target.mallAgentOrderDetailTel = Utils.findRequiredViewAsType(source, R.id.mall_agent_order_detail_tel, "field 'mallAgentOrderDetailTel'", TextView.class);
        target.mallAgentOrderDetailBirthday = Utils.findRequiredViewAsType(source, R.id.mall_agent_order_detail_birthday, "field 'mallAgentOrderDetailBirthday'", TextView.class);
        target.mallAgentOrderDetailOccupation = Utils.findRequiredViewAsType(source, R.id.mall_agent_order_detail_occupation, "field 'mallAgentOrderDetailOccupation'", TextView.class);
        target.mallAgentOrderDetailWx = Utils.findRequiredViewAsType(source, R.id.mall_agent_order_detail_wx, "field 'mallAgentOrderDetailWx'", TextView.class);
        target.mallAgentOrderDetailQq = Utils.findRequiredViewAsType(source, R.id.mall_agent_order_detail_qq, "field 'mallAgentOrderDetailQq'", TextView.class);
        target.mallAgentOrderDetailPhysician = Utils.findRequiredViewAsType(source, R.id.mall_agent_order_detail_physician, "field 'mallAgentOrderDetailPhysician'", TextView.class);
        target.mallAgentOrderDetailOrderedTime = Utils.findRequiredViewAsType(source, R.id.mall_agent_order_detail_orderedTime, "field 'mallAgentOrderDetailOrderedTime'", TextView.class);
        target.mallAgentOrderDetailRemarks = Utils.findRequiredViewAsType(source, R.id.mall_agent_order_detail_remarks, "field 'mallAgentOrderDetailRemarks'", TextView.class);
        target.mallAgentOrderDetailData = Utils.findRequiredViewAsType(source, R.id.mall_agent_order_detail_data, "field 'mallAgentOrderDetailData'", AutoLinearLayout.class);
        // These two containers wrap the "No" and "Detail" head groups bound above; the activity
        // can switch between the groups by changing the visibility of these wrappers.
        target.mallAgentOrderLiNoHead = Utils.findRequiredViewAsType(source, R.id.mall_agent_order_li_no_head, "field 'mallAgentOrderLiNoHead'", AutoLinearLayout.class);
        target.mallAgentOrderLiDetailHead = Utils.findRequiredViewAsType(source, R.id.mall_agent_order_li_detail_head, "field 'mallAgentOrderLiDetailHead'", AutoLinearLayout.class);
        // The only Button in the set; to add a field, add a matching line here and a matching null
        // assignment in unbind(), or the activity keeps a reference to the view after unbinding.
        target.mallAgentOrderDetailsPay = Utils.findRequiredViewAsType(source, R.id.mall_agent_order_details_pay, "field 'mallAgentOrderDetailsPay'", Button.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        // Copies the field to a local so the activity's fields can still be cleared after
        // this.target is reset just below.
        MallAgentOrderDetailsActivity target = this.target;
        // A second call finds target already null and throws, so callers must unbind exactly once
        // per binding.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Dropping the reference before clearing the views means that, once unbind() starts, the
        // binder no longer keeps the activity reachable.
        this.target = null;

        // Each field assigned in the constructor is reset here in the same order, so the activity
        // stops referencing its views after teardown.
        target.mallAgentOrderDetailImage = null;
        target.mallAgentOrderDetailContent = null;
        target.mallAgentOrderDetailRefund = null;
        target.mallAgentOrderDetailSafetyGuarantee = null;
        target.mallAgentOrderDetailNowPrice = null;
        target.mallAgentOrderDetailLi = null;
        target.mallAgentDetailPayRefundText = null;
        target.mallAgentDetailPayRefund = null;
        target.mallAgentOrderDetailHospital = null;
        target.mallAgentOrderDetailImgOnline = null;
        target.mallAgentOrderDetailAddress = null;
        target.mallAgentOrderDetailImgPhone = null;
        target.mallAgentOrderDetailOnlinePay = null;
        target.mallAgentOrderDetailNum = null;
        target.mallAgentOrderDetailIntegral = null;
        target.mallAgentOrderDetailShopPay = null;
        target.mallAgentOrderDetailTime = null;
        target.mallAgentOrderDetailCopy = null;
        target.mallAgentOrderDetailOrderName = null;
        target.mallAgentOrderNoHead = null;
        target.mallAgentOrderNoNickName = null;
        target.mallAgentOrderNoTel = null;
        target.mallAgentOrderNoData = null;
        target.mallAgentOrderDetailHead = null;
        target.mallAgentOrderDetailNickName = null;
        target.mallAgentOrderDetailName = null;
        target.mallAgentOrderDetailGender = null;
        target.mallAgentOrderDetailTel = null;
        target.mallAgentOrderDetailBirthday = null;
        target.mallAgentOrderDetailOccupation = null;
        target.mallAgentOrderDetailWx = null;
        target.mallAgentOrderDetailQq = null;
        target.mallAgentOrderDetailPhysician = null;
        target.mallAgentOrderDetailOrderedTime = null;
        target.mallAgentOrderDetailRemarks = null;
        target.mallAgentOrderDetailData = null;
        target.mallAgentOrderLiNoHead = null;
        target.mallAgentOrderLiDetailHead = null;
        target.mallAgentOrderDetailsPay = null;
    }
}
