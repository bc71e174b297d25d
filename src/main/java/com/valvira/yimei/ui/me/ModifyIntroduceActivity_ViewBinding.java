/*
 * Butter Knife binding that fills ModifyIntroduceActivity's editor and counter fields from its
 * layout and nulls them on unbind.
 */
package com.valvira.yimei.ui.me;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.valvira.yimei.R;

public class ModifyIntroduceActivity_ViewBinding implements Unbinder {
  private ModifyIntroduceActivity target;

  @UiThread
  public ModifyIntroduceActivity_ViewBinding(ModifyIntroduceActivity target) {
    // Uses the window's decor view as the root, so the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ModifyIntroduceActivity_ViewBinding(ModifyIntroduceActivity target, View source) {
    this.target = target;

    // Required lookups fail with an error naming the field if an id is missing or the view has
    // another type.
    target.introduceEditorContent = Utils.findRequiredViewAsType(source, R.id.introduce_editor_content, "field 'introduceEditorContent'", EditText.class);
    target.introduceEditorFontCount = Utils.findRequiredViewAsType(source, R.id.introduce_editor_font_count, "field 'introduceEditorFontCount'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ModifyIntroduceActivity target = this.target;
    // Throws on a second unbind, since target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.introduceEditorContent = null;
    target.introduceEditorFontCount = null;
  }
}
