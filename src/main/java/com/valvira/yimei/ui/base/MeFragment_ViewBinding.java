/*
 * Binds the profile fragment's views. The constructor resolves each widget by resource id inside
 * the inflated root view and assigns it to the fragment's matching field, and unbind() sets those
 * fields back to null and marks the binding spent. The constructor has to run once the layout
 * exists, and unbind() only once after that; a second call throws. Lookups and clearing follow the
 * same field order, so a field added to one list needs its partner in the other.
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

import com.valvira.yimei.R;
import com.valvira.yimei.view.widget.SpringBackScrollView;
import com.zhy.autolayout.AutoLinearLayout;
import com.zhy.autolayout.AutoRelativeLayout;

public class MeFragment_ViewBinding implements Unbinder {
    /**
     * The bound fragment, kept only until unbind(). A null value marks a binding that is already
     * cleared.
     */
    private MeFragment target;

    /**
     * Each of the forty-two lookups is required: a missing id throws IllegalStateException with
     * the quoted field text. So every id below must be present in the layout passed in as source.
     */
    @UiThread
    public MeFragment_ViewBinding(MeFragment target, View source) {
        this.target = target;

        // relativeTop is bound as a LinearLayout even though its name suggests a relative layout;
        // the cast follows the class given, not the name.
        target.relativeTop = Utils.findRequiredViewAsType(source, R.id.relative_top, "field 'relativeTop'", LinearLayout.class);
        // viewTop and viewRelativeTop are untyped lookups, so they accept any View in the layout.
        target.viewTop = Utils.findRequiredView(source, R.id.view_top, "field 'viewTop'");
        target.viewRelativeTop = Utils.findRequiredView(source, R.id.view_relative_top, "field 'viewRelativeTop'");
        // The cast requires the app's own SpringBackScrollView, or a subclass, under this id; any
        // other scroll view type throws.
        target.fadingScrollView = Utils.findRequiredViewAsType(source, R.id.fadingScrollView, "field 'fadingScrollView'", SpringBackScrollView.class);
        target.imgTop = Utils.findRequiredViewAsType(source, R.id.img_top, "field 'imgTop'", ImageView.class);
        // Normal and Press entries come in pairs, and each entry is a separate widget with its own
        // id.
        target.tvHelpServiceNormal = Utils.findRequiredViewAsType(source, R.id.tv_help_service_Normal, "field 'tvHelpServiceNormal'", TextView.class);
        target.tvHelpServicePress = Utils.findRequiredViewAsType(source, R.id.tv_help_service_Press, "field 'tvHelpServicePress'", TextView.class);
        // imgUserSetNormal and imgUserSetPress are TextViews despite the img prefix.
        target.imgUserSetNormal = Utils.findRequiredViewAsType(source, R.id.img_user_set_Normal, "field 'imgUserSetNormal'", TextView.class);
        target.imgUserSetPress = Utils.findRequiredViewAsType(source, R.id.img_user_set_Press, "field 'imgUserSetPress'", TextView.class);
        target.frameHead = Utils.findRequiredViewAsType(source, R.id.frame_head, "field 'frameHead'", FrameLayout.class);
        // These two fields use snake_case names. The quoted text used in the error message matches
        // the field name exactly, underscores included.
        target.me_recommend_rv_container = Utils.findRequiredViewAsType(source, R.id.me_recommend_rv_container, "field 'me_recommend_rv_container'", FrameLayout.class);
        target.me_recommend_li = Utils.findRequiredViewAsType(source, R.id.me_recommend_li, "field 'me_recommend_li'", AutoLinearLayout.class);
        target.mRecyclerMe = Utils.findRequiredViewAsType(source, R.id.mRecyclerMe, "field 'mRecyclerMe'", RecyclerView.class);
        target.headerNoTitleSettingIcon = Utils.findRequiredViewAsType(source, R.id.header_no_title_setting_icon, "field 'headerNoTitleSettingIcon'", AutoRelativeLayout.class);
        target.headerNoTitleSettingLeft = Utils.findRequiredViewAsType(source, R.id.header_no_title_setting_left, "field 'headerNoTitleSettingLeft'", AutoRelativeLayout.class);
        target.meImgHead = Utils.findRequiredViewAsType(source, R.id.me_img_head, "field 'meImgHead'", ImageView.class);
        target.meImgGender = Utils.findRequiredViewAsType(source, R.id.me_img_Gender, "field 'meImgGender'", ImageView.class);
        target.meTvName = Utils.findRequiredViewAsType(source, R.id.me_tv_Name, "field 'meTvName'", TextView.class);
        target.meImgGrade = Utils.findRequiredViewAsType(source, R.id.me_img_Grade, "field 'meImgGrade'", ImageView.class);
        target.meTvFollow = Utils.findRequiredViewAsType(source, R.id.me_tv_follow, "field 'meTvFollow'", TextView.class);
        target.meTvFans = Utils.findRequiredViewAsType(source, R.id.me_tv_Fans, "field 'meTvFans'", TextView.class);
        target.meTvDiary = Utils.findRequiredViewAsType(source, R.id.me_tv_diary, "field 'meTvDiary'", TextView.class);
        target.meTvPost = Utils.findRequiredViewAsType(source, R.id.me_tv_Post, "field 'meTvPost'", TextView.class);
        target.meTvInterlocution = Utils.findRequiredViewAsType(source, R.id.me_tv_interlocution, "field 'meTvInterlocution'", TextView.class);
        target.meTvAlbum = Utils.findRequiredViewAsType(source, R.id.me_tv_Album, "field 'meTvAlbum'", TextView.class);
        target.meLiDiary = Utils.findRequiredViewAsType(source, R.id.me_li_diary, "field 'meLiDiary'", AutoLinearLayout.class);
        target.meLiPost = Utils.findRequiredViewAsType(source, R.id.me_li_Post, "field 'meLiPost'", AutoLinearLayout.class);
        target.meLiInterlocution = Utils.findRequiredViewAsType(source, R.id.me_li_interlocution, "field 'meLiInterlocution'", AutoLinearLayout.class);
        target.meLiAlbum = Utils.findRequiredViewAsType(source, R.id.me_li_Album, "field 'meLiAlbum'", AutoLinearLayout.class);
        // This and the next five lookups bind the order-state rows, all as AutoLinearLayout.
        target.meLiAllOrder = Utils.findRequiredViewAsType(source, R.id.me_li_All_Order, "field 'meLiAllOrder'", AutoLinearLayout.class);
        target.meLiNotPayOrder = Utils.findRequiredViewAsType(source, R.id.me_li_notPay_Order, "field 'meLiNotPayOrder'", AutoLinearLayout.class);
        target.meLiNotUseOrder = Utils.findRequiredViewAsType(source, R.id.me_li_notUse_Order, "field 'meLiNotUseOrder'", AutoLinearLayout.class);
        target.meLiNotEvaluateOrder = Utils.findRequiredViewAsType(source, R.id.me_li_notEvaluate_Order, "field 'meLiNotEvaluateOrder'", AutoLinearLayout.class);
        target.meLiNotWriteDiaryOrder = Utils.findRequiredViewAsType(source, R.id.me_li_notWriteDiary_Order, "field 'meLiNotWriteDiaryOrder'", AutoLinearLayout.class);
        target.meLiNotRefundOrder = Utils.findRequiredViewAsType(source, R.id.me_li_notRefund_Order, "field 'meLiNotRefundOrder'", AutoLinearLayout.class);
        // meLiRecycler is a RecyclerView despite the li prefix that the other row containers
        // share.
        target.meLiRecycler = Utils.findRequiredViewAsType(source, R.id.me_li_Recycler, "field 'meLiRecycler'", RecyclerView.class);
        target.meTvHhCardBtn = Utils.findRequiredViewAsType(source, R.id.me_tv_hhCard_btn, "field 'meTvHhCardBtn'", TextView.class);
        target.meTvHhCardText = Utils.findRequiredViewAsType(source, R.id.me_tv_hhCard_text, "field 'meTvHhCardText'", TextView.class);
        target.meTvHhCardTime = Utils.findRequiredViewAsType(source, R.id.me_tv_hhCard_time, "field 'meTvHhCardTime'", TextView.class);
        // meLiHhCard is an AutoRelativeLayout, while meLiHhCardBtn below is an AutoLinearLayout;
        // each cast must match the widget in the layout.
        target.meLiHhCard = Utils.findRequiredViewAsType(source, R.id.me_li_hhCard, "field 'meLiHhCard'", AutoRelativeLayout.class);
        target.meLiHhCardBtn = Utils.findRequiredViewAsType(source, R.id.me_li_hhCard_btn, "field 'meLiHhCardBtn'", AutoLinearLayout.class);
        target.meImgFlower = Utils.findRequiredViewAsType(source, R.id.me_img_flower, "field 'meImgFlower'", ImageView.class);
    }

    /**
     * Releases every view reference taken in the constructor so the fragment no longer points at
     * views from a destroyed layout.
     */
    @Override
    @CallSuper
    public void unbind() {
        MeFragment target = this.target;
        // Fails fast on a repeated call, since the first call already set target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // target is set to null before the fields, so any later unbind() hits the check above.
        this.target = null;

        // These are the same fields as in the constructor, in the same order. A field bound above
        // but left out here would keep its view referenced.
        target.relativeTop = null;
        target.viewTop = null;
        target.viewRelativeTop = null;
        target.fadingScrollView = null;
        target.imgTop = null;
        target.tvHelpServiceNormal = null;
        target.tvHelpServicePress = null;
        target.imgUserSetNormal = null;
        target.imgUserSetPress = null;
        target.frameHead = null;
        target.me_recommend_rv_container = null;
        target.me_recommend_li = null;
        target.mRecyclerMe = null;
        target.headerNoTitleSettingIcon = null;
        target.headerNoTitleSettingLeft = null;
        target.meImgHead = null;
        target.meImgGender = null;
        target.meTvName = null;
        target.meImgGrade = null;
        target.meTvFollow = null;
        target.meTvFans = null;
        target.meTvDiary = null;
        target.meTvPost = null;
        target.meTvInterlocution = null;
        target.meTvAlbum = null;
        target.meLiDiary = null;
        target.meLiPost = null;
        target.meLiInterlocution = null;
        target.meLiAlbum = null;
        target.meLiAllOrder = null;
        target.meLiNotPayOrder = null;
        target.meLiNotUseOrder = null;
        target.meLiNotEvaluateOrder = null;
        target.meLiNotWriteDiaryOrder = null;
        target.meLiNotRefundOrder = null;
        target.meLiRecycler = null;
        target.meTvHhCardBtn = null;
        target.meTvHhCardText = null;
        target.meTvHhCardTime = null;
        target.meLiHhCard = null;
        target.meLiHhCardBtn = null;
        target.meImgFlower = null;
    }
}
