/*
 * Binds the activity's two annotated view fields by resource id, and clears them again on unbind.
 */
package com.valvira.yimei.ui.mall;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.valvira.yimei.R;

public class AgentRemarksActivity_ViewBinding implements Unbinder {
  private AgentRemarksActivity target;

  @UiThread
  public AgentRemarksActivity_ViewBinding(AgentRemarksActivity target) {
    // Binds against the window's decor view, so the activity's content must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AgentRemarksActivity_ViewBinding(AgentRemarksActivity target, View source) {
    this.target = target;

    // Throws if the id is missing or the view has another type; the quoted field name is used in
    // that error.
    target.introduceEditorContent = Utils.findRequiredViewAsType(source, R.id.introduce_editor_content, "field 'introduceEditorContent'", EditText.class);
    target.introduceEditorFontCount = Utils.findRequiredViewAsType(source, R.id.introduce_editor_font_count, "field 'introduceEditorFontCount'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AgentRemarksActivity target = this.target;
    // A second unbind throws instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.introduceEditorContent = null;
    target.introduceEditorFontCount = null;
  }
}
