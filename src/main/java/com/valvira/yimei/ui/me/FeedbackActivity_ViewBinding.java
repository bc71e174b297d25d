/*
 * Finds five feedback-form views by id and stores them in the activity's fields, then clears them
 * on unbind. Binding has to happen before the activity reads any of these fields. After unbind
 * they are null again, so code that runs later must not touch them.
 */
package com.valvira.yimei.ui.me;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.valvira.yimei.R;
import com.zhy.autolayout.AutoLinearLayout;

/**
 * Binds FeedbackActivity's feedback type row, content and phone fields and submit button.
 */
public class FeedbackActivity_ViewBinding implements Unbinder {
  private FeedbackActivity target;

  @UiThread
  public FeedbackActivity_ViewBinding(FeedbackActivity target) {
    // Searches the whole window, starting from its decor view, so the form layout must already be
    // attached.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public FeedbackActivity_ViewBinding(FeedbackActivity target, View source) {
    this.target = target;

    // Every lookup is required: a missing id or a view of the wrong class throws right away,
    // naming the field in the message.
    target.feedbackTvType = Utils.findRequiredViewAsType(source, R.id.feedback_tv_type, "field 'feedbackTvType'", TextView.class);
    target.feedbackEditContent = Utils.findRequiredViewAsType(source, R.id.feedback_edit_content, "field 'feedbackEditContent'", EditText.class);
    target.feedbackEditPhone = Utils.findRequiredViewAsType(source, R.id.feedback_edit_phone, "field 'feedbackEditPhone'", EditText.class);
    target.feedbackBtnSubmit = Utils.findRequiredViewAsType(source, R.id.feedback_btn_submit, "field 'feedbackBtnSubmit'", Button.class);
    // Expects the layout's own AutoLinearLayout class. If the view type in the layout changes,
    // this cast check fails during binding.
    target.feedbackLiType = Utils.findRequiredViewAsType(source, R.id.feedback_li_type, "field 'feedbackLiType'", AutoLinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FeedbackActivity target = this.target;
    // Clearing the reference before nulling the fields makes a repeated unbind throw instead of
    // silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // All five fields are reset, matching the five assigned in the constructor.
    target.feedbackTvType = null;
    target.feedbackEditContent = null;
    target.feedbackEditPhone = null;
    target.feedbackBtnSubmit = null;
    target.feedbackLiType = null;
  }
}
