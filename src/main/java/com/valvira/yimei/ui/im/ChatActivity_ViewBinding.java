/*
 * Links ChatActivity's three header fields to their views by id and later clears them. The
 * one-argument constructor looks the views up in the window's decor view. unbind may run only once
 * and throws IllegalStateException if it is called a second time.
 */
package com.valvira.yimei.ui.im;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.valvira.yimei.R;

public class ChatActivity_ViewBinding implements Unbinder {
    private ChatActivity target;

    @UiThread
    public ChatActivity_ViewBinding(ChatActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public ChatActivity_ViewBinding(ChatActivity target, View source) {
        this.target = target;

        target.leftBar = Utils.findRequiredViewAsType(source, R.id.left_bar, "field 'leftBar'", ImageView.class);
        target.titleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'titleBar'", TextView.class);
        target.rightBar = Utils.findRequiredViewAsType(source, R.id.right_bar, "field 'rightBar'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        ChatActivity target = this.target;
        // target is set to null before the fields are cleared, so a second call finds null and
        // throws instead of clearing the fields twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.leftBar = null;
        target.titleBar = null;
        target.rightBar = null;
    }
}
