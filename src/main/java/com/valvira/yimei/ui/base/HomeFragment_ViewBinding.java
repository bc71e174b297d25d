/*
 * Binds HomeFragment's view fields to views found by id under a root view and clears them in
 * unbind. The constructor fills every field at once; each lookup is required, so a missing id or a
 * view of another type stops binding with an exception naming the field. unbind drops the target
 * reference and nulls the same fields, and a second call throws.
 */
package com.valvira.yimei.ui.base;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.AppBarLayout;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.widget.ImageView;
import android.widget.TextView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.bingoogolapple.refreshlayout.BGARefreshLayout;

import com.valvira.yimei.R;
import com.androidkun.xtablayout.XTabLayout;
import com.valvira.yimei.libs.banner.BannerView;
import com.zhy.autolayout.AutoLinearLayout;

import fj.mtsortbutton.lib.DynamicSoreView;

public class HomeFragment_ViewBinding implements Unbinder {
    /**
     * Held only until unbind; null afterward marks the binding as cleared.
     */
    private HomeFragment target;

    /**
     * Must run on the UI thread; source is the root view that holds every id below.
     */
    @UiThread
    public HomeFragment_ViewBinding(HomeFragment target, View source) {
        this.target = target;

        target.dynamicSoreView = Utils.findRequiredViewAsType(source, R.id.dynamicSoreView, "field 'dynamicSoreView'", DynamicSoreView.class);
        target.bannerView = Utils.findRequiredViewAsType(source, R.id.bannerView, "field 'bannerView'", BannerView.class);
        // The status bar is bound as a plain View, so only its presence is checked, not its type.
        target.statusBar = Utils.findRequiredView(source, R.id.status_bar, "field 'statusBar'");
        target.titleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'titleBar'", AutoLinearLayout.class);
        target.tvRegion = Utils.findRequiredViewAsType(source, R.id.tv_region, "field 'tvRegion'", TextView.class);
        target.tvAddDiary = Utils.findRequiredViewAsType(source, R.id.tv_add_diary, "field 'tvAddDiary'", ImageView.class);
        target.linearRegion = Utils.findRequiredViewAsType(source, R.id.linear_region, "field 'linearRegion'", AutoLinearLayout.class);
        target.tvSearch = Utils.findRequiredViewAsType(source, R.id.tv_search, "field 'tvSearch'", TextView.class);
        target.fragmentContentXTablayout = Utils.findRequiredViewAsType(source, R.id.fragment_content_xTablayout, "field 'fragmentContentXTablayout'", XTabLayout.class);
        target.fragmentContentViewPager = Utils.findRequiredViewAsType(source, R.id.fragment_content_view_pager, "field 'fragmentContentViewPager'", ViewPager.class);
        target.fragmentHomeCardRv = Utils.findRequiredViewAsType(source, R.id.fragment_home_card_rv, "field 'fragmentHomeCardRv'", RecyclerView.class);
        target.homeAppBarLayout = Utils.findRequiredViewAsType(source, R.id.homeAppBarLayout, "field 'homeAppBarLayout'", AppBarLayout.class);
        target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.mRefreshLayout, "field 'mRefreshLayout'", BGARefreshLayout.class);
        target.fragmentHomeTopIconRv = Utils.findRequiredViewAsType(source, R.id.fragment_home_top_icon_rv, "field 'fragmentHomeTopIconRv'", RecyclerView.class);
        target.fragmentHomeTradeAllList = Utils.findRequiredViewAsType(source, R.id.fragment_home_trade_all_list, "field 'fragmentHomeTradeAllList'", AutoLinearLayout.class);
        target.fragmentHomeItemTradeModel = Utils.findRequiredViewAsType(source, R.id.fragment_home_item_trade_model, "field 'fragmentHomeItemTradeModel'", AutoLinearLayout.class);
        target.fragmentHomeTradeCardRv = Utils.findRequiredViewAsType(source, R.id.fragment_home_trade_card_rv, "field 'fragmentHomeTradeCardRv'", RecyclerView.class);
        target.homeRtBanner = Utils.findRequiredViewAsType(source, R.id.home_rt_banner, "field 'homeRtBanner'", ImageView.class);
        target.homeRbBanner = Utils.findRequiredViewAsType(source, R.id.home_rb_banner, "field 'homeRbBanner'", ImageView.class);
        target.homeLeftBanner = Utils.findRequiredViewAsType(source, R.id.home_left_banner, "field 'homeLeftBanner'", ImageView.class);
    }

    /**
     * Nulls each bound field so the fragment no longer holds its views; the fields must not be
     * used afterward.
     */
    @Override
    @CallSuper
    public void unbind() {
        HomeFragment target = this.target;
        // A second unbind throws, so the owner calls it once per binding.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // The reference is cleared before the fields, so the binding reads as cleared from here
        // on.
        this.target = null;

        // The same fields as the constructor, so each bound view is released.
        target.dynamicSoreView = null;
        target.bannerView = null;
        target.statusBar = null;
        target.titleBar = null;
        target.tvRegion = null;
        target.tvAddDiary = null;
        target.linearRegion = null;
        target.tvSearch = null;
        target.fragmentContentXTablayout = null;
        target.fragmentContentViewPager = null;
        target.fragmentHomeCardRv = null;
        target.homeAppBarLayout = null;
        target.mRefreshLayout = null;
        target.fragmentHomeTopIconRv = null;
        target.fragmentHomeTradeAllList = null;
        target.fragmentHomeItemTradeModel = null;
        target.fragmentHomeTradeCardRv = null;
        target.homeRtBanner = null;
        target.homeRbBanner = null;
        target.homeLeftBanner = null;
    }
}
