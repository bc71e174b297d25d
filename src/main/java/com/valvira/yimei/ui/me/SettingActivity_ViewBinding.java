/*
 * Assigns SettingActivity's view fields by looking each one up by id, and clears them again on
 * unbind. When built with only the activity, it searches the window's decor view. Each lookup
 * requires a view with the given id and type, and on failure it reports the field's description.
 * unbind may run only once: the first call nulls the target, and any later call throws
 * IllegalStateException.
 */
package com.valvira.yimei.ui.me;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.valvira.yimei.R;
import com.zhy.autolayout.AutoLinearLayout;

public class SettingActivity_ViewBinding implements Unbinder {
  /**
   * The activity being bound. unbind sets it to null, which also marks the bindings as already
   * cleared.
   */
  private SettingActivity target;

  @UiThread
  public SettingActivity_ViewBinding(SettingActivity target) {
    // Searches the decor view, so the activity's content must already be set when this constructor
    // runs, or the required lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SettingActivity_ViewBinding(SettingActivity target, View source) {
    this.target = target;

    // The quoted field description is used only in the error raised when the id is missing or the
    // view is not the expected type.
    target.settingLogoutBtn = Utils.findRequiredViewAsType(source, R.id.setting_logout_btn, "field 'settingLogoutBtn'", Button.class);
    target.itemSettingSetUserInfoLabel = Utils.findRequiredViewAsType(source, R.id.item_setting_set_user_info_label, "field 'itemSettingSetUserInfoLabel'", AutoLinearLayout.class);
    target.itemSettingSetUserPhoneLabel = Utils.findRequiredViewAsType(source, R.id.item_setting_set_user_phone_label, "field 'itemSettingSetUserPhoneLabel'", AutoLinearLayout.class);
    target.itemSettingSetUserPasswordLabel = Utils.findRequiredViewAsType(source, R.id.item_setting_set_user_password_label, "field 'itemSettingSetUserPasswordLabel'", AutoLinearLayout.class);
    target.itemSettingSetUserRecommenderLabel = Utils.findRequiredViewAsType(source, R.id.item_setting_set_user_recommender_label, "field 'itemSettingSetUserRecommenderLabel'", AutoLinearLayout.class);
    target.itemSettingHelperLabel = Utils.findRequiredViewAsType(source, R.id.item_setting_helper_label, "field 'itemSettingHelperLabel'", AutoLinearLayout.class);
    target.itemSettingContactUsLabel = Utils.findRequiredViewAsType(source, R.id.item_setting_contact_us_label, "field 'itemSettingContactUsLabel'", AutoLinearLayout.class);
    target.itemSettingAboutUsLabel = Utils.findRequiredViewAsType(source, R.id.item_setting_about_us_label, "field 'itemSettingAboutUsLabel'", AutoLinearLayout.class);
    target.itemSettingClearCacheLabel = Utils.findRequiredViewAsType(source, R.id.item_setting_clear_cache_label, "field 'itemSettingClearCacheLabel'", AutoLinearLayout.class);
    target.itemSettingClearCacheTv = Utils.findRequiredViewAsType(source, R.id.item_setting_clear_cache_tv, "field 'itemSettingClearCacheTv'", TextView.class);
    target.itemSettingCurrentVersion = Utils.findRequiredViewAsType(source, R.id.item_setting_current_version, "field 'itemSettingCurrentVersion'", TextView.class);
    target.itemSettingCheckUpdateLabel = Utils.findRequiredViewAsType(source, R.id.item_setting_check_update_label, "field 'itemSettingCheckUpdateLabel'", AutoLinearLayout.class);
    target.itemSettingCustomerServiceLabel = Utils.findRequiredViewAsType(source, R.id.item_setting_customer_service_label, "field 'itemSettingCustomerServiceLabel'", AutoLinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SettingActivity target = this.target;
    // Checks for null before clearing the reference, so a second unbind fails loudly instead of
    // clearing a null target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulls every bound field so the activity keeps no references to views after unbinding.
    target.settingLogoutBtn = null;
    target.itemSettingSetUserInfoLabel = null;
    target.itemSettingSetUserPhoneLabel = null;
    target.itemSettingSetUserPasswordLabel = null;
    target.itemSettingSetUserRecommenderLabel = null;
    target.itemSettingHelperLabel = null;
    target.itemSettingContactUsLabel = null;
    target.itemSettingAboutUsLabel = null;
    target.itemSettingClearCacheLabel = null;
    target.itemSettingClearCacheTv = null;
    target.itemSettingCurrentVersion = null;
    target.itemSettingCheckUpdateLabel = null;
    target.itemSettingCustomerServiceLabel = null;
  }
}
