/*
 * Binds the mall fragment's views. The constructor looks up each widget by resource id in the
 * inflated root view and stores it in the matching field of the fragment, and unbind() sets those
 * same fields back to null. The constructor must run after the layout is inflated. unbind() may
 * run only once per binding, since a second call throws. Each field set in the constructor is
 * cleared in unbind(), in the same order.
 */
package com.valvira.yimei.ui.base;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.bingoogolapple.refreshlayout.BGARefreshLayout;

import com.valvira.yimei.R;
import com.valvira.yimei.libs.banner.BannerView;
import com.valvira.yimei.view.widget.MyScrollView;
import com.zhy.autolayout.AutoLinearLayout;

import fj.mtsortbutton.lib.DynamicSoreView;

public class MallsFragment_ViewBinding implements Unbinder {
    /**
     * The fragment whose fields this binding fills. It is null once unbind() has run, and that
     * null is how a repeated unbind is detected.
     */
    private MallsFragment target;

    /**
     * Every lookup is required: if an id is absent from source, Butter Knife throws
     * IllegalStateException naming the quoted field text. So the layout must contain all
     * twenty-two ids listed here.
     */
    @UiThread
    public MallsFragment_ViewBinding(MallsFragment target, View source) {
        this.target = target;

        // statusBar is taken as a plain View with no cast, so any widget type in the layout fits.
        target.statusBar = Utils.findRequiredView(source, R.id.status_bar, "field 'statusBar'");
        // The typed lookups also cast to the given class and throw if the widget in the layout has
        // another type.
        target.tvRegion = Utils.findRequiredViewAsType(source, R.id.tv_region, "field 'tvRegion'", TextView.class);
        target.linearRegion = Utils.findRequiredViewAsType(source, R.id.linear_region, "field 'linearRegion'", LinearLayout.class);
        target.tvSearch = Utils.findRequiredViewAsType(source, R.id.tv_search, "field 'tvSearch'", TextView.class);
        // Despite its prefix, tvAddDiary is bound as an ImageView, so the layout must declare an
        // ImageView or a subclass under this id.
        target.tvAddDiary = Utils.findRequiredViewAsType(source, R.id.tv_add_diary, "field 'tvAddDiary'", ImageView.class);
        target.titleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'titleBar'", AutoLinearLayout.class);
        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.mRecyclerView, "field 'mRecyclerView'", RecyclerView.class);
        target.mallsTvRefresh = Utils.findRequiredViewAsType(source, R.id.malls_tv_refresh, "field 'mallsTvRefresh'", TextView.class);
        target.mallsTvRefreshIcon = Utils.findRequiredViewAsType(source, R.id.malls_tv_refresh_icon, "field 'mallsTvRefreshIcon'", ImageView.class);
        target.mallsRvContainer = Utils.findRequiredViewAsType(source, R.id.malls_rv_container, "field 'mallsRvContainer'", FrameLayout.class);
        target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.mRefreshLayout, "field 'mRefreshLayout'", BGARefreshLayout.class);
        target.mallsLiLayout = Utils.findRequiredViewAsType(source, R.id.malls_li_layout, "field 'mallsLiLayout'", LinearLayout.class);
        target.mallsNS = Utils.findRequiredViewAsType(source, R.id.malls_ns, "field 'mallsNS'", MyScrollView.class);
        target.bannerView = Utils.findRequiredViewAsType(source, R.id.bannerView, "field 'bannerView'", BannerView.class);
        target.dynamicSoreView = Utils.findRequiredViewAsType(source, R.id.dynamicSoreView, "field 'dynamicSoreView'", DynamicSoreView.class);
        target.fragmentHomeCardRv = Utils.findRequiredViewAsType(source, R.id.fragment_home_card_rv, "field 'fragmentHomeCardRv'", RecyclerView.class);
        target.homeLeftBanner = Utils.findRequiredViewAsType(source, R.id.home_left_banner, "field 'homeLeftBanner'", ImageView.class);
        target.homeRtBanner = Utils.findRequiredViewAsType(source, R.id.home_rt_banner, "field 'homeRtBanner'", ImageView.class);
        target.homeRbBanner = Utils.findRequiredViewAsType(source, R.id.home_rb_banner, "field 'homeRbBanner'", ImageView.class);
        target.fragmentHomeTradeAllList = Utils.findRequiredViewAsType(source, R.id.fragment_home_trade_all_list, "field 'fragmentHomeTradeAllList'", AutoLinearLayout.class);
        target.fragmentHomeTradeCardRv = Utils.findRequiredViewAsType(source, R.id.fragment_home_trade_card_rv, "field 'fragmentHomeTradeCardRv'", RecyclerView.class);
        target.fragmentHomeItemTradeModel = Utils.findRequiredViewAsType(source, R.id.fragment_home_item_trade_model, "field 'fragmentHomeItemTradeModel'", AutoLinearLayout.class);
    }

    /**
     * Releases the view references so the fragment does not keep a destroyed view tree alive;
     * callers must not call it twice.
     */
    @Override
    @CallSuper
    public void unbind() {
        MallsFragment target = this.target;
        // A null target means the bindings were already cleared, so a second call fails here
        // before touching any field.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.statusBar = null;
        target.tvRegion = null;
        target.linearRegion = null;
        target.tvSearch = null;
        target.tvAddDiary = null;
        target.titleBar = null;
        target.mRecyclerView = null;
        target.mallsTvRefresh = null;
        target.mallsTvRefreshIcon = null;
        target.mallsRvContainer = null;
        target.mRefreshLayout = null;
        target.mallsLiLayout = null;
        target.mallsNS = null;
        target.bannerView = null;
        target.dynamicSoreView = null;
        target.fragmentHomeCardRv = null;
        target.homeLeftBanner = null;
        target.homeRtBanner = null;
        target.homeRbBanner = null;
        target.fragmentHomeTradeAllList = null;
        target.fragmentHomeTradeCardRv = null;
        target.fragmentHomeItemTradeModel = null;
    }
}
