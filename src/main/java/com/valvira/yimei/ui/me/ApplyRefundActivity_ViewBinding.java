/*
 * Fills each @BindView field of ApplyRefundActivity with the view found by its id, and clears them
 * again on unbind. The one-argument constructor searches the activity window's decor view; the
 * two-argument one searches any given root view. unbind works once only: the target reference is
 * nulled first, so a second call throws IllegalStateException.
 */
package com.valvira.yimei.ui.me;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.valvira.yimei.R;
import com.zhy.autolayout.AutoLinearLayout;

public class ApplyRefundActivity_ViewBinding implements Unbinder {
  /**
   * Held until unbind. A null value means the bindings are already cleared.
   */
  private ApplyRefundActivity target;

  /**
   * Delegates with the window's decor view, so the layout must already be set on the activity or
   * the required lookups fail.
   */
  @UiThread
  public ApplyRefundActivity_ViewBinding(ApplyRefundActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Each lookup uses ButterKnife's findRequiredViewAsType, which fails with an exception when the
   * id is absent or the view has another type. The quoted field name is used in that error
   * message.
   */
  @UiThread
  public ApplyRefundActivity_ViewBinding(ApplyRefundActivity target, View source) {
    this.target = target;

    // All twenty-nine fields are assigned here, and initView uses them directly. A missing view
    // stops construction rather than leaving a field null.
    target.applyRefundEdit = Utils.findRequiredViewAsType(source, R.id.apply_refund_edit, "field 'applyRefundEdit'", EditText.class);
    target.applyRefundImagePersonal = Utils.findRequiredViewAsType(source, R.id.apply_refund_image_personal, "field 'applyRefundImagePersonal'", ImageView.class);
    target.applyRefundLiPersonal = Utils.findRequiredViewAsType(source, R.id.apply_refund_li_personal, "field 'applyRefundLiPersonal'", AutoLinearLayout.class);
    target.applyRefundImageHospital = Utils.findRequiredViewAsType(source, R.id.apply_refund_image_hospital, "field 'applyRefundImageHospital'", ImageView.class);
    target.applyRefundLiHospital = Utils.findRequiredViewAsType(source, R.id.apply_refund_li_hospital, "field 'applyRefundLiHospital'", AutoLinearLayout.class);
    target.applyRefundTvA = Utils.findRequiredViewAsType(source, R.id.apply_refund_tv_a, "field 'applyRefundTvA'", TextView.class);
    target.applyRefundImageA = Utils.findRequiredViewAsType(source, R.id.apply_refund_image_a, "field 'applyRefundImageA'", ImageView.class);
    target.applyRefundLiA = Utils.findRequiredViewAsType(source, R.id.apply_refund_li_a, "field 'applyRefundLiA'", AutoLinearLayout.class);
    target.applyRefundTvB = Utils.findRequiredViewAsType(source, R.id.apply_refund_tv_b, "field 'applyRefundTvB'", TextView.class);
    target.applyRefundImageB = Utils.findRequiredViewAsType(source, R.id.apply_refund_image_b, "field 'applyRefundImageB'", ImageView.class);
    target.applyRefundLiB = Utils.findRequiredViewAsType(source, R.id.apply_refund_li_b, "field 'applyRefundLiB'", AutoLinearLayout.class);
    target.applyRefundTvC = Utils.findRequiredViewAsType(source, R.id.apply_refund_tv_c, "field 'applyRefundTvC'", TextView.class);
    target.applyRefundImageC = Utils.findRequiredViewAsType(source, R.id.apply_refund_image_c, "field 'applyRefundImageC'", ImageView.class);
    target.applyRefundLiC = Utils.findRequiredViewAsType(source, R.id.apply_refund_li_c, "field 'applyRefundLiC'", AutoLinearLayout.class);
    target.applyRefundTvD = Utils.findRequiredViewAsType(source, R.id.apply_refund_tv_d, "field 'applyRefundTvD'", TextView.class);
    target.applyRefundImageD = Utils.findRequiredViewAsType(source, R.id.apply_refund_image_d, "field 'applyRefundImageD'", ImageView.class);
    target.applyRefundLiD = Utils.findRequiredViewAsType(source, R.id.apply_refund_li_d, "field 'applyRefundLiD'", AutoLinearLayout.class);
    target.applyRefundTvE = Utils.findRequiredViewAsType(source, R.id.apply_refund_tv_e, "field 'applyRefundTvE'", TextView.class);
    target.applyRefundImageE = Utils.findRequiredViewAsType(source, R.id.apply_refund_image_e, "field 'applyRefundImageE'", ImageView.class);
    target.applyRefundLiE = Utils.findRequiredViewAsType(source, R.id.apply_refund_li_e, "field 'applyRefundLiE'", AutoLinearLayout.class);
    target.applyRefundTvF = Utils.findRequiredViewAsType(source, R.id.apply_refund_tv_f, "field 'applyRefundTvF'", TextView.class);
    target.applyRefundImageF = Utils.findRequiredViewAsType(source, R.id.apply_refund_image_f, "field 'applyRefundImageF'", ImageView.class);
    target.applyRefundLiF = Utils.findRequiredViewAsType(source, R.id.apply_refund_li_f, "field 'applyRefundLiF'", AutoLinearLayout.class);
    target.applyRefundTvG = Utils.findRequiredViewAsType(source, R.id.apply_refund_tv_g, "field 'applyRefundTvG'", TextView.class);
    target.applyRefundImageG = Utils.findRequiredViewAsType(source, R.id.apply_refund_image_g, "field 'applyRefundImageG'", ImageView.class);
    target.applyRefundLiG = Utils.findRequiredViewAsType(source, R.id.apply_refund_li_g, "field 'applyRefundLiG'", AutoLinearLayout.class);
    target.applyRefundTvH = Utils.findRequiredViewAsType(source, R.id.apply_refund_tv_h, "field 'applyRefundTvH'", TextView.class);
    target.applyRefundImageH = Utils.findRequiredViewAsType(source, R.id.apply_refund_image_h, "field 'applyRefundImageH'", ImageView.class);
    target.applyRefundLiH = Utils.findRequiredViewAsType(source, R.id.apply_refund_li_h, "field 'applyRefundLiH'", AutoLinearLayout.class);
    target.applyRefundBtnSubmit = Utils.findRequiredViewAsType(source, R.id.apply_refund_btn_submit, "field 'applyRefundBtnSubmit'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ApplyRefundActivity target = this.target;
    // Guards against a second unbind. Because the target was nulled the first time, the repeat
    // call throws instead of silently passing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the activity's references to its views. Any later click handling or
    // row-list code that touches these fields would hit a NullPointerException.
    target.applyRefundEdit = null;
    target.applyRefundImagePersonal = null;
    target.applyRefundLiPersonal = null;
    target.applyRefundImageHospital = null;
    target.applyRefundLiHospital = null;
    target.applyRefundTvA = null;
    target.applyRefundImageA = null;
    target.applyRefundLiA = null;
    target.applyRefundTvB = null;
    target.applyRefundImageB = null;
    target.applyRefundLiB = null;
    target.applyRefundTvC = null;
    target.applyRefundImageC = null;
    target.applyRefundLiC = null;
    target.applyRefundTvD = null;
    target.applyRefundImageD = null;
    target.applyRefundLiD = null;
    target.applyRefundTvE = null;
    target.applyRefundImageE = null;
    target.applyRefundLiE = null;
    target.applyRefundTvF = null;
    target.applyRefundImageF = null;
    target.applyRefundLiF = null;
    target.applyRefundTvG = null;
    target.applyRefundImageG = null;
    target.applyRefundLiG = null;
    target.applyRefundTvH = null;
    target.applyRefundImageH = null;
    target.applyRefundLiH = null;
    target.applyRefundBtnSubmit = null;
  }
}
