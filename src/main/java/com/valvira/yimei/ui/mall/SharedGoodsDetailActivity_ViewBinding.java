/*
 * Connects the ten annotated fields of SharedGoodsDetailActivity to views found in a view tree,
 * then disconnects them again. The constructors look up each id once and assign the view to its
 * field. unbind nulls those same fields and the stored target, and it may be called only once.
 */
package com.valvira.yimei.ui.mall;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.iarcuschin.simpleratingbar.SimpleRatingBar;
import com.valvira.yimei.R;
import com.zhy.autolayout.AutoLinearLayout;
import com.zhy.autolayout.AutoRelativeLayout;

public class SharedGoodsDetailActivity_ViewBinding implements Unbinder {
    private SharedGoodsDetailActivity target;

    @UiThread
    public SharedGoodsDetailActivity_ViewBinding(SharedGoodsDetailActivity target) {
        // When only the activity is given, views are searched in its window decor view, so the
        // content view must already be set.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public SharedGoodsDetailActivity_ViewBinding(SharedGoodsDetailActivity target, View source) {
        this.target = target;

        // findRequiredViewAsType throws an error naming the quoted field when the id is missing
        // from the view tree or the view has another type.
        target.goodsSharedCover = Utils.findRequiredViewAsType(source, R.id.goods_shared_cover, "field 'goodsSharedCover'", ImageView.class);
        target.sharedGoodsCommentPoint = Utils.findRequiredViewAsType(source, R.id.shared_goods_comment_point, "field 'sharedGoodsCommentPoint'", SimpleRatingBar.class);
        target.sharedGoodsName = Utils.findRequiredViewAsType(source, R.id.shared_goods_name, "field 'sharedGoodsName'", TextView.class);
        target.sharedGoodsInstitutionName = Utils.findRequiredViewAsType(source, R.id.shared_goods_institution_name, "field 'sharedGoodsInstitutionName'", TextView.class);
        target.sharedGoodsPrice = Utils.findRequiredViewAsType(source, R.id.shared_goods_price, "field 'sharedGoodsPrice'", TextView.class);
        target.sharedGoodsCardQrcode = Utils.findRequiredViewAsType(source, R.id.shared_goods_card_qrcode, "field 'sharedGoodsCardQrcode'", ImageView.class);
        // statusBar is typed as a plain View, so only its presence is checked, not its class.
        target.statusBar = Utils.findRequiredView(source, R.id.status_bar, "field 'statusBar'");
        target.sharedBgTop = Utils.findRequiredViewAsType(source, R.id.shared_bg_top, "field 'sharedBgTop'", AutoLinearLayout.class);
        target.sharedGoodsCardLayout = Utils.findRequiredViewAsType(source, R.id.shared_goods_card_layout, "field 'sharedGoodsCardLayout'", AutoRelativeLayout.class);
        target.sharedGoodsCancel = Utils.findRequiredViewAsType(source, R.id.shared_goods_cancel, "field 'sharedGoodsCancel'", ImageView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        SharedGoodsDetailActivity target = this.target;
        // A second call throws, because the first call cleared target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Once these are nulled, any later use of the views in the activity meets null.
        target.goodsSharedCover = null;
        target.sharedGoodsCommentPoint = null;
        target.sharedGoodsName = null;
        target.sharedGoodsInstitutionName = null;
        target.sharedGoodsPrice = null;
        target.sharedGoodsCardQrcode = null;
        target.statusBar = null;
        target.sharedBgTop = null;
        target.sharedGoodsCardLayout = null;
        target.sharedGoodsCancel = null;
    }
}
