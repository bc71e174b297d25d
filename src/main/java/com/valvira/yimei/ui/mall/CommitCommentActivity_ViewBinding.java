/*
 * Connects CommitCommentActivity's view fields to views in its layout and later clears them. The
 * constructors look up each id in a source view, which defaults to the window's decor view, and
 * fail if a view is missing or has the wrong type. unbind sets every field back to null and can
 * run only once.
 */
package com.valvira.yimei.ui.mall;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.iarcuschin.simpleratingbar.SimpleRatingBar;
import com.valvira.yimei.R;
import com.valvira.yimei.libs.flowlayout.TagFlowLayout;

public class CommitCommentActivity_ViewBinding implements Unbinder {
    /**
     * Non-null from construction until unbind, which uses it to detect a second call.
     */
    private CommitCommentActivity target;

    @UiThread
    public CommitCommentActivity_ViewBinding(CommitCommentActivity target) {
        // Searches the whole window, so it must run after the activity's content view is set.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public CommitCommentActivity_ViewBinding(CommitCommentActivity target, View source) {
        this.target = target;

        // The quoted field text goes into the error message when a required view is absent or has
        // another type.
        target.commitCommentCoverImg = Utils.findRequiredViewAsType(source, R.id.commit_comment_cover_img, "field 'commitCommentCoverImg'", ImageView.class);
        target.commitCommentNameTv = Utils.findRequiredViewAsType(source, R.id.commit_comment_name_tv, "field 'commitCommentNameTv'", TextView.class);
        target.commitCommentAppointmentNumTv = Utils.findRequiredViewAsType(source, R.id.commit_comment_appointment_num_tv, "field 'commitCommentAppointmentNumTv'", TextView.class);
        target.commitCommentPriceTv = Utils.findRequiredViewAsType(source, R.id.commit_comment_price_tv, "field 'commitCommentPriceTv'", TextView.class);
        target.commitCommentTagLayout = Utils.findRequiredViewAsType(source, R.id.commit_comment_tag_layout, "field 'commitCommentTagLayout'", TagFlowLayout.class);
        target.commitCommentContentEdt = Utils.findRequiredViewAsType(source, R.id.commit_comment_content_edt, "field 'commitCommentContentEdt'", EditText.class);
        target.commitCommentPicRv = Utils.findRequiredViewAsType(source, R.id.commit_comment_pic_rv, "field 'commitCommentPicRv'", RecyclerView.class);
        target.commitCommentHuanjing = Utils.findRequiredViewAsType(source, R.id.commit_comment_huanjing, "field 'commitCommentHuanjing'", SimpleRatingBar.class);
        target.commitCommentZhuanye = Utils.findRequiredViewAsType(source, R.id.commit_comment_zhuanye, "field 'commitCommentZhuanye'", SimpleRatingBar.class);
        target.commitCommentService = Utils.findRequiredViewAsType(source, R.id.commit_comment_service, "field 'commitCommentService'", SimpleRatingBar.class);
        target.commitCommentXiaoguo = Utils.findRequiredViewAsType(source, R.id.commit_comment_xiaoguo, "field 'commitCommentXiaoguo'", SimpleRatingBar.class);
        target.commitCommentHuanjingMark = Utils.findRequiredViewAsType(source, R.id.commit_comment_huanjing_mark, "field 'commitCommentHuanjingMark'", TextView.class);
        target.commitCommentZhuanyeMark = Utils.findRequiredViewAsType(source, R.id.commit_comment_zhuanye_mark, "field 'commitCommentZhuanyeMark'", TextView.class);
        target.commitCommentServiceMark = Utils.findRequiredViewAsType(source, R.id.commit_comment_service_mark, "field 'commitCommentServiceMark'", TextView.class);
        target.commitCommentXiaoguoMark = Utils.findRequiredViewAsType(source, R.id.commit_comment_xiaoguo_mark, "field 'commitCommentXiaoguoMark'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        CommitCommentActivity target = this.target;
        // A second unbind throws instead of silently doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Drops each view reference so the activity no longer holds its views after unbinding.
        target.commitCommentCoverImg = null;
        target.commitCommentNameTv = null;
        target.commitCommentAppointmentNumTv = null;
        target.commitCommentPriceTv = null;
        target.commitCommentTagLayout = null;
        target.commitCommentContentEdt = null;
        target.commitCommentPicRv = null;
        target.commitCommentHuanjing = null;
        target.commitCommentZhuanye = null;
        target.commitCommentService = null;
        target.commitCommentXiaoguo = null;
        target.commitCommentHuanjingMark = null;
        target.commitCommentZhuanyeMark = null;
        target.commitCommentServiceMark = null;
        target.commitCommentXiaoguoMark = null;
    }
}
