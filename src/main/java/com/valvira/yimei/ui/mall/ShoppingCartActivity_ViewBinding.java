/*
 * Binds each view field of ShoppingCartActivity to its layout view by id and clears those fields
 * again on unbind. The one-argument constructor searches the activity window's decor view, and the
 * two-argument constructor searches a given root view. Each lookup uses ButterKnife's
 * findRequiredViewAsType, which fails with an exception naming the field if the id is missing or
 * the view has the wrong type. unbind nulls every field that was bound and allows one call only.
 */
package com.valvira.yimei.ui.mall;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.bingoogolapple.refreshlayout.BGARefreshLayout;

import com.valvira.yimei.R;
import com.zhy.autolayout.AutoLinearLayout;

/**
 * Describe：购物车列表
 */

public class ShoppingCartActivity_ViewBinding implements Unbinder {
    /**
     * Non-null from construction until unbind; unbind uses null here to detect a second call.
     */
    private ShoppingCartActivity target;

    @UiThread
    public ShoppingCartActivity_ViewBinding(ShoppingCartActivity target) {
        // Uses the window's decor view as the search root, so any view id in the activity's layout
        // can be found.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public ShoppingCartActivity_ViewBinding(ShoppingCartActivity target, View source) {
        this.target = target;

        // Each lookup checks for the view and casts it to the given class; the quoted field name
        // appears in the exception if the id is missing.
        target.shoppingCartListRv = Utils.findRequiredViewAsType(source, R.id.shopping_cart_list_rv, "field 'shoppingCartListRv'", RecyclerView.class);
        target.shoppingCartSelectAllCb = Utils.findRequiredViewAsType(source, R.id.shopping_cart_select_all_cb, "field 'shoppingCartSelectAllCb'", CheckBox.class);
        target.shoppingCartPriceSumTv = Utils.findRequiredViewAsType(source, R.id.shopping_cart_price_sum_tv, "field 'shoppingCartPriceSumTv'", TextView.class);
        target.shoppingCartCommitBtn = Utils.findRequiredViewAsType(source, R.id.shopping_cart_commit_btn, "field 'shoppingCartCommitBtn'", Button.class);
        target.shoppingCartMRefreshLayout = Utils.findRequiredViewAsType(source, R.id.shopping_cart_mRefreshLayout, "field 'shoppingCartMRefreshLayout'", BGARefreshLayout.class);
        target.shoppingCartNormalContainer = Utils.findRequiredViewAsType(source,R.id.shopping_cart_normal_container,"field 'shoppingCartNormalContainer'", AutoLinearLayout.class);
        target.shoppingCartMoveToFavoritesBtn = Utils.findRequiredViewAsType(source,R.id.shopping_cart_move_to_favorites_btn, "field 'shoppingCartMoveToFavoritesBtn'", TextView.class);
        target.shoppingCartDeleteBtn = Utils.findRequiredViewAsType(source,R.id.shopping_cart_delete_btn, "field 'shoppingCartDeleteBtn'", TextView.class);
        target.shoppingCartManageContainer = Utils.findRequiredViewAsType(source,R.id.shopping_cart_manage_container, "field 'shoppingCartManageContainer'", AutoLinearLayout.class);


        target.viewEmptyStateBtn = Utils.findRequiredViewAsType(source, R.id.view_empty_state_btn, "field 'viewEmptyStateBtn'", TextView.class);
        target.imgEmptyState = Utils.findRequiredViewAsType(source, R.id.img_empty_state, "field 'imgEmptyState'", ImageView.class);
        target.viewEmptyStateMsg = Utils.findRequiredViewAsType(source, R.id.view_empty_state_msg, "field 'viewEmptyStateMsg'", TextView.class);
        target.viewEmptyStateLayout = Utils.findRequiredViewAsType(source, R.id.view_empty_state_layout, "field 'viewEmptyStateLayout'", AutoLinearLayout.class);
        target.viewErrorStateMsg = Utils.findRequiredViewAsType(source, R.id.view_error_state_msg, "field 'viewErrorStateMsg'", TextView.class);
        target.viewErrorStateBtn = Utils.findRequiredViewAsType(source, R.id.view_error_state_btn, "field 'viewErrorStateBtn'", TextView.class);
        target.viewErrorLayout = Utils.findRequiredViewAsType(source, R.id.view_error_layout, "field 'viewErrorLayout'", AutoLinearLayout.class);
        target.viewHttpStateError = Utils.findRequiredViewAsType(source, R.id.view_http_state_error, "field 'viewHttpStateError'", LinearLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        ShoppingCartActivity target = this.target;
        // A second unbind fails at once instead of silently clearing fields again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // The target reference is cleared before the fields so this binding no longer holds the
        // activity.
        this.target = null;

        // Every field assigned by the constructor is nulled, so the activity keeps no references
        // to its views after unbinding.
        target.shoppingCartListRv = null;
        target.shoppingCartSelectAllCb = null;
        target.shoppingCartPriceSumTv = null;
        target.shoppingCartCommitBtn = null;
        target.shoppingCartMRefreshLayout = null;
        target.shoppingCartNormalContainer = null;
        target.shoppingCartMoveToFavoritesBtn = null;
        target.shoppingCartDeleteBtn = null;
        target.shoppingCartManageContainer = null;
        target.viewEmptyStateBtn = null;
        target.imgEmptyState = null;
        target.viewEmptyStateMsg = null;
        target.viewEmptyStateLayout = null;
        target.viewErrorStateMsg = null;
        target.viewErrorStateBtn = null;
        target.viewErrorLayout = null;
        target.viewHttpStateError = null;
    }
}
