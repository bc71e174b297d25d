/*
 * Fills the nine @BindView fields of a TitleNavigatorBar by looking up each child id under a
 * source view, and clears them again on unbind. ButterKnife finds this class by its name when the
 * bar calls ButterKnife.bind(this, contentView), passing the bar as the target and the inflated
 * content as the source.
 */
package com.valvira.yimei.view.widget;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.valvira.yimei.R;
import com.zhy.autolayout.AutoLinearLayout;

public class TitleNavigatorBar_ViewBinding implements Unbinder {
    /**
     * Null after unbind; a second unbind throws instead of clearing again.
     */
    private TitleNavigatorBar target;

    @UiThread
    public TitleNavigatorBar_ViewBinding(TitleNavigatorBar target) {
        // This form searches the target's own view tree.
        this(target, target);
    }

    @UiThread
    public TitleNavigatorBar_ViewBinding(TitleNavigatorBar target, View source) {
        this.target = target;

        // findRequiredViewAsType throws IllegalStateException, naming the field, when an id is
        // missing or its view has the wrong type, so a layout change that drops one of these ids
        // fails while the bar is being built.
        target.titleNavigatorLeftIv = Utils.findRequiredViewAsType(source, R.id.title_navigator_left_iv, "field 'titleNavigatorLeftIv'", ImageView.class);
        target.titleNavigatorLeftTv = Utils.findRequiredViewAsType(source, R.id.title_navigator_left_tv, "field 'titleNavigatorLeftTv'", TextView.class);
        target.titleNavigatorLeftLi = Utils.findRequiredViewAsType(source, R.id.title_navigator_left_li, "field 'titleNavigatorLeftLi'", AutoLinearLayout.class);
        target.titleNavigatorTitleTv = Utils.findRequiredViewAsType(source, R.id.title_navigator_title_tv, "field 'titleNavigatorTitleTv'", TextView.class);
        target.titleNavigatorRightTv = Utils.findRequiredViewAsType(source, R.id.title_navigator_right_tv, "field 'titleNavigatorRightTv'", TextView.class);
        target.titleNavigatorRightIv = Utils.findRequiredViewAsType(source, R.id.title_navigator_right_iv, "field 'titleNavigatorRightIv'", ImageView.class);
        target.titleNavigatorRightLi = Utils.findRequiredViewAsType(source, R.id.title_navigator_right_li, "field 'titleNavigatorRightLi'", AutoLinearLayout.class);
        target.titleNavigatorLineTv = Utils.findRequiredViewAsType(source, R.id.title_navigator_line_tv, "field 'titleNavigatorLineTv'", TextView.class);
        target.titleNavigatorBarLi = Utils.findRequiredViewAsType(source, R.id.title_navigator_bar_li, "field 'titleNavigatorBarLi'", AutoLinearLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        TitleNavigatorBar target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // target is cleared before the fields, so a repeated call fails at the check above.
        this.target = null;

        // After this every bar setter that touches a child view throws NullPointerException.
        target.titleNavigatorLeftIv = null;
        target.titleNavigatorLeftTv = null;
        target.titleNavigatorLeftLi = null;
        target.titleNavigatorTitleTv = null;
        target.titleNavigatorRightTv = null;
        target.titleNavigatorRightIv = null;
        target.titleNavigatorRightLi = null;
        target.titleNavigatorLineTv = null;
        target.titleNavigatorBarLi = null;
    }
}
