/*
 * Butter Knife binding that looks up each view of the personal profile layout by resource id and
 * stores it into the matching field of the activity, then sets those fields back to null on
 * unbind. Every lookup is required, so the layout must already contain every listed id when the
 * constructor runs; a missing id or a view of the wrong class makes the lookup throw. The binding
 * holds the activity until unbind, which may run only once, since a second call throws.
 */
package com.valvira.yimei.ui.me;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CoordinatorLayout;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.bingoogolapple.refreshlayout.BGARefreshLayout;

import com.androidkun.xtablayout.XTabLayout;
import com.valvira.yimei.R;
import com.zhy.autolayout.AutoFrameLayout;
import com.zhy.autolayout.AutoLinearLayout;
import com.zhy.autolayout.AutoRelativeLayout;

/**
 * The caller keeps this object as an Unbinder so it can release the view references when the
 * activity goes away.
 */
public class PersonalInterfaceActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared first thing in unbind; null is how unbind tells that the
   * bindings were already cleared.
   */
  private PersonalInterfaceActivity target;

  /**
   * Uses the window's decor view as the search root, so the content layout must already be set on
   * the window before this runs, or the required lookups fail.
   */
  @UiThread
  public PersonalInterfaceActivity_ViewBinding(PersonalInterfaceActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * All lookups search below source; the quoted field name in each call is used only in the error
   * raised when a view is missing.
   */
  @UiThread
  public PersonalInterfaceActivity_ViewBinding(PersonalInterfaceActivity target, View source) {
    this.target = target;

    // These first four fields take a plain View, so no class check is made on them.
    target.statusAppBar = Utils.findRequiredView(source, R.id.status_AppBar, "field 'statusAppBar'");
    target.personalTopBar = Utils.findRequiredView(source, R.id.personal_top_bar, "field 'personalTopBar'");
    target.personalNoGone = Utils.findRequiredView(source, R.id.personal_no_gone, "field 'personalNoGone'");
    target.personalViewBar = Utils.findRequiredView(source, R.id.personal_view_bar, "field 'personalViewBar'");
    // From here on, each found view is also checked against the given class before assignment, so
    // a layout that changes a widget's class makes binding fail instead of storing a mismatched
    // view.
    target.personalRelativeTop = Utils.findRequiredViewAsType(source, R.id.personal_relativeTop, "field 'personalRelativeTop'", AutoLinearLayout.class);
    target.personalTitleLeft = Utils.findRequiredViewAsType(source, R.id.personal_title_left, "field 'personalTitleLeft'", AutoRelativeLayout.class);
    target.personalTitleRight = Utils.findRequiredViewAsType(source, R.id.personal_title_right, "field 'personalTitleRight'", AutoRelativeLayout.class);
    target.personalUserSetNormal = Utils.findRequiredViewAsType(source, R.id.personal_user_set_Normal, "field 'personalUserSetNormal'", ImageView.class);
    target.personalUserSetPress = Utils.findRequiredViewAsType(source, R.id.personal_user_set_Press, "field 'personalUserSetPress'", ImageView.class);
    target.personalEditingMaterialsNormal = Utils.findRequiredViewAsType(source, R.id.personal_editing_materials_Normal, "field 'personalEditingMaterialsNormal'", TextView.class);
    target.personalEditingMaterialsPress = Utils.findRequiredViewAsType(source, R.id.personal_editing_materials_Press, "field 'personalEditingMaterialsPress'", TextView.class);
    target.personalContentViewPager = Utils.findRequiredViewAsType(source, R.id.personal_content_view_pager, "field 'personalContentViewPager'", ViewPager.class);
    target.personalContentXTablayout = Utils.findRequiredViewAsType(source, R.id.personal_content_xTablayout, "field 'personalContentXTablayout'", XTabLayout.class);
    // The refresh layout field keeps its own name rather than the personal_ prefix, matching the
    // id in the layout.
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.mRefreshLayout, "field 'mRefreshLayout'", BGARefreshLayout.class);
    target.personalHead = Utils.findRequiredViewAsType(source, R.id.personal_head, "field 'personalHead'", ImageView.class);
    target.personalCoordinator = Utils.findRequiredViewAsType(source, R.id.personal_coordinator, "field 'personalCoordinator'", CoordinatorLayout.class);
    target.personalAppBar = Utils.findRequiredViewAsType(source, R.id.personal_AppBar, "field 'personalAppBar'", AppBarLayout.class);
    target.personalImgTop = Utils.findRequiredViewAsType(source, R.id.personal_img_top, "field 'personalImgTop'", ImageView.class);
    target.personalFrameHead = Utils.findRequiredViewAsType(source, R.id.personal_frame_head, "field 'personalFrameHead'", AutoFrameLayout.class);
    target.personalGender = Utils.findRequiredViewAsType(source, R.id.personal_gender, "field 'personalGender'", ImageView.class);
    target.personalTvFollow = Utils.findRequiredViewAsType(source, R.id.personal_tv_follow, "field 'personalTvFollow'", TextView.class);
    target.personCardUserLv = Utils.findRequiredViewAsType(source, R.id.person_card_user_lv, "field 'personCardUserLv'", ImageView.class);
    target.personalTvFans = Utils.findRequiredViewAsType(source, R.id.personal_tv_Fans, "field 'personalTvFans'", TextView.class);
    target.personalTvProfiles = Utils.findRequiredViewAsType(source, R.id.personal_tv_profiles, "field 'personalTvProfiles'", TextView.class);
    target.personalImageProfiles = Utils.findRequiredViewAsType(source, R.id.personal_image_profiles, "field 'personalImageProfiles'", ImageView.class);
    target.personalLiProfiles = Utils.findRequiredViewAsType(source, R.id.personal_li_profiles, "field 'personalLiProfiles'", AutoLinearLayout.class);
    target.personalTvNickName = Utils.findRequiredViewAsType(source, R.id.personal_tv_nick_name, "field 'personalTvNickName'", TextView.class);
    target.personalTvProfilesOther = Utils.findRequiredViewAsType(source, R.id.personal_tv_profiles_other, "field 'personalTvProfilesOther'", TextView.class);
    target.personalTvProfilesOtherLayout = Utils.findRequiredViewAsType(source, R.id.personal_tv_profiles_other_layout, "field 'personalTvProfilesOtherLayout'", AutoLinearLayout.class);
    target.personalActionGoConversation = Utils.findRequiredViewAsType(source, R.id.personal_action_go_conversation, "field 'personalActionGoConversation'", AutoLinearLayout.class);
    target.personalActionGoFollow = Utils.findRequiredViewAsType(source, R.id.personal_action_go_follow, "field 'personalActionGoFollow'", AutoLinearLayout.class);
    target.personalActionLayout = Utils.findRequiredViewAsType(source, R.id.personal_action_layout, "field 'personalActionLayout'", AutoLinearLayout.class);
    target.personCardLayout = Utils.findRequiredViewAsType(source, R.id.person_card_layout, "field 'personCardLayout'", AutoLinearLayout.class);
    target.personalActionGoFollowTv = Utils.findRequiredViewAsType(source, R.id.personal_action_go_follow_tv, "field 'personalActionGoFollowTv'", TextView.class);
  }

  /**
   * Releases the activity's view references so the binding no longer ties the activity to its view
   * tree.
   */
  @Override
  @CallSuper
  public void unbind() {
    // Copied to a local first so the field can be cleared before the activity's fields are reset.
    PersonalInterfaceActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields below, so a repeated call hits the check above and throws.
    this.target = null;

    // Each field assigned in the constructor is reset here; a field added to one list must be
    // added to the other.
    target.statusAppBar = null;
    target.personalTopBar = null;
    target.personalNoGone = null;
    target.personalViewBar = null;
    target.personalRelativeTop = null;
    target.personalTitleLeft = null;
    target.personalTitleRight = null;
    target.personalUserSetNormal = null;
    target.personalUserSetPress = null;
    target.personalEditingMaterialsNormal = null;
    target.personalEditingMaterialsPress = null;
    target.personalContentViewPager = null;
    target.personalContentXTablayout = null;
    target.mRefreshLayout = null;
    target.personalHead = null;
    target.personalCoordinator = null;
    target.personalAppBar = null;
    target.personalImgTop = null;
    target.personalFrameHead = null;
    target.personalGender = null;
    target.personalTvFollow = null;
    target.personCardUserLv = null;
    target.personalTvFans = null;
    target.personalTvProfiles = null;
    target.personalImageProfiles = null;
    target.personalLiProfiles = null;
    target.personalTvNickName = null;
    target.personalTvProfilesOther = null;
    target.personalTvProfilesOtherLayout = null;
    target.personalActionGoConversation = null;
    target.personalActionGoFollow = null;
    target.personalActionLayout = null;
    target.personCardLayout = null;
    target.personalActionGoFollowTv = null;
  }
}
