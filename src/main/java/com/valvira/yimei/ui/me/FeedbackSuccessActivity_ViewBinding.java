/*
 * Binds the single submit button of FeedbackSuccessActivity and clears it again on unbind, which
 * may run only once before it throws.
 */
package com.valvira.yimei.ui.me;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.valvira.yimei.R;

public class FeedbackSuccessActivity_ViewBinding implements Unbinder {
  private FeedbackSuccessActivity target;

  @UiThread
  public FeedbackSuccessActivity_ViewBinding(FeedbackSuccessActivity target) {
    // The one-argument form searches the window's decor view, so the content layout must be in
    // place first.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public FeedbackSuccessActivity_ViewBinding(FeedbackSuccessActivity target, View source) {
    this.target = target;

    // A missing or wrong-type view fails here, with a message naming feedbackSuccessBtnSubmit.
    target.feedbackSuccessBtnSubmit = Utils.findRequiredViewAsType(source, R.id.feedback_success_btn_submit, "field 'feedbackSuccessBtnSubmit'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FeedbackSuccessActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.feedbackSuccessBtnSubmit = null;
  }
}
