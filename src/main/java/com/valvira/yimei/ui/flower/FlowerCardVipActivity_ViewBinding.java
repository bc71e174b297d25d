/*
 * Attaches each of the sixteen view fields of FlowerCardVipActivity by finding its id under a root
 * view and checking its type, and detaches them in unbind. The lookups are required, so a missing
 * id or a view of another type stops construction with an exception that names the field. The
 * activity is kept as target until unbind, which clears the target and then every field.
 */
package com.valvira.yimei.ui.flower;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.valvira.yimei.R;

import fj.mtsortbutton.lib.DynamicSoreView;

public class FlowerCardVipActivity_ViewBinding implements Unbinder {
    /**
     * Activity whose fields are set. It becomes null once unbind has run, which is how a second
     * unbind is detected.
     */
    private FlowerCardVipActivity target;

    /**
     * Uses the window's decor view as the root, so any id in the activity's whole layout can be
     * found. The content view must already be set, or the lookups fail.
     */
    @UiThread
    public FlowerCardVipActivity_ViewBinding(FlowerCardVipActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    /**
     * Fields are assigned one by one, so if a lookup fails, the fields assigned before it stay
     * set.
     */
    @UiThread
    public FlowerCardVipActivity_ViewBinding(FlowerCardVipActivity target, View source) {
        this.target = target;

        target.flowerVipTopLeftProject = Utils.findRequiredViewAsType(source, R.id.flower_vip_top_left_project, "field 'flowerVipTopLeftProject'", TextView.class);
        target.flowerVipLiLeftProject = Utils.findRequiredViewAsType(source, R.id.flower_vip_li_left_project, "field 'flowerVipLiLeftProject'", LinearLayout.class);
        target.flowerVipTopRightUsed = Utils.findRequiredViewAsType(source, R.id.flower_vip_top_right_used, "field 'flowerVipTopRightUsed'", TextView.class);
        target.flowerVipLiRightUsed = Utils.findRequiredViewAsType(source, R.id.flower_vip_li_right_used, "field 'flowerVipLiRightUsed'", LinearLayout.class);
        target.flowerVipTopHead = Utils.findRequiredViewAsType(source, R.id.flower_vip_top_head, "field 'flowerVipTopHead'", ImageView.class);
        target.flowerVipTopName = Utils.findRequiredViewAsType(source, R.id.flower_vip_top_name, "field 'flowerVipTopName'", TextView.class);
        target.flowerVipTopTime = Utils.findRequiredViewAsType(source, R.id.flower_vip_top_time, "field 'flowerVipTopTime'", TextView.class);
        target.flowerVipIconNew = Utils.findRequiredViewAsType(source, R.id.flower_vip_icon_new, "field 'flowerVipIconNew'", ImageView.class);
        target.flowerVipNewNum = Utils.findRequiredViewAsType(source, R.id.flower_vip_new_num, "field 'flowerVipNewNum'", TextView.class);
        target.flowerVipNewHelp = Utils.findRequiredViewAsType(source, R.id.flower_vip_new_help, "field 'flowerVipNewHelp'", ImageView.class);
        target.flowerVipIconPatent = Utils.findRequiredViewAsType(source, R.id.flower_vip_icon_patent, "field 'flowerVipIconPatent'", ImageView.class);
        target.flowerVipPatentMore = Utils.findRequiredViewAsType(source, R.id.flower_vip_patent_more, "field 'flowerVipPatentMore'", TextView.class);
        target.ivTopLeftBar = Utils.findRequiredViewAsType(source, R.id.iv_top_left_bar, "field 'ivTopLeftBar'", ImageView.class);

        target.flowerVipTicketRecycler = Utils.findRequiredViewAsType(source, R.id.flower_vip_ticket_Recycler, "field 'flowerVipTicketRecycler'", RecyclerView.class);
        target.flowerVipPatentDynamicSore = Utils.findRequiredViewAsType(source, R.id.flower_vip_patent_dynamicSore, "field 'flowerVipPatentDynamicSore'", DynamicSoreView.class);
        target.flowerVipGoodsRecycler = Utils.findRequiredViewAsType(source, R.id.flower_vip_goods_Recycler, "field 'flowerVipGoodsRecycler'", RecyclerView.class);
    }

    /**
     * Nulls each field so the activity no longer holds the bound views. A second call throws
     * IllegalStateException because target is already null.
     */
    @CallSuper
    @Override
    public void unbind() {
        // The local copy is needed because the target field is cleared before the views are
        // released.
        FlowerCardVipActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.flowerVipTopLeftProject = null;
        target.flowerVipLiLeftProject = null;
        target.flowerVipTopRightUsed = null;
        target.flowerVipLiRightUsed = null;
        target.flowerVipTopHead = null;
        target.flowerVipTopName = null;
        target.flowerVipTopTime = null;
        target.flowerVipIconNew = null;
        target.flowerVipNewNum = null;
        target.flowerVipNewHelp = null;
        target.flowerVipIconPatent = null;
        target.flowerVipPatentMore = null;
        target.ivTopLeftBar = null;

        target.flowerVipTicketRecycler = null;
        target.flowerVipPatentDynamicSore = null;
        target.flowerVipGoodsRecycler = null;
    }
}
