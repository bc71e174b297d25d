/*
 * Attaches the four view fields of InputExchangeActivity by required lookup of their ids, and
 * clears them again in unbind. A missing id or a view of the wrong type stops binding with an
 * exception that names the field. The one-argument constructor searches the activity window's
 * decor view, so the content view must already be set.
 */
package com.valvira.yimei.ui.flower;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.valvira.yimei.R;

public class InputExchangeActivity_ViewBinding implements Unbinder {
    /**
     * Null after unbind, which marks the binding as cleared.
     */
    private InputExchangeActivity target;

    @UiThread
    public InputExchangeActivity_ViewBinding(InputExchangeActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public InputExchangeActivity_ViewBinding(InputExchangeActivity target, View source) {
        this.target = target;

        target.ivTopLeftBar = Utils.findRequiredViewAsType(source, R.id.iv_top_left_bar, "field 'ivTopLeftBar'", ImageView.class);
        target.titleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'titleBar'", TextView.class);
        target.rightBar = Utils.findRequiredViewAsType(source, R.id.right_bar, "field 'rightBar'", TextView.class);
        target.inputExchangeEdit = Utils.findRequiredViewAsType(source, R.id.input_exchange_edit, "field 'inputExchangeEdit'", EditText.class);
    }

    /**
     * A second call throws IllegalStateException, since the first call sets target to null before
     * clearing the fields.
     */
    @CallSuper
    @Override
    public void unbind() {
        InputExchangeActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.ivTopLeftBar = null;
        target.titleBar = null;
        target.rightBar = null;
        target.inputExchangeEdit = null;
    }
}
