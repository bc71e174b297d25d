/*
 * Butter Knife binding that finds the four gender-choice views by id and stores them into
 * ModifyGenderActivity's fields; unbind clears them once and throws on a second call.
 */
package com.valvira.yimei.ui.me;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.valvira.yimei.R;

public class ModifyGenderActivity_ViewBinding implements Unbinder {
    private ModifyGenderActivity target;

    @UiThread
    public ModifyGenderActivity_ViewBinding(ModifyGenderActivity target) {
        // Uses the window's decor view as the lookup root, so the content layout must already be
        // set.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public ModifyGenderActivity_ViewBinding(ModifyGenderActivity target, View source) {
        this.target = target;

        // Each lookup throws with the quoted field name if the id is missing or the view is not of
        // the given class.
        target.modifyGenderLiBoy = Utils.findRequiredViewAsType(source, R.id.modify_gender_li_boy, "field 'modifyGenderLiBoy'", LinearLayout.class);
        target.modifyGenderImageBoy = Utils.findRequiredViewAsType(source, R.id.modify_gender_image_boy, "field 'modifyGenderImageBoy'", ImageView.class);
        target.modifyGenderLiGirl = Utils.findRequiredViewAsType(source, R.id.modify_gender_li_girl, "field 'modifyGenderLiGirl'", LinearLayout.class);
        target.modifyGenderImageGirl = Utils.findRequiredViewAsType(source, R.id.modify_gender_image_girl, "field 'modifyGenderImageGirl'", ImageView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        // Nulling the target before clearing the fields makes any later unbind call throw
        // "Bindings already cleared."
        ModifyGenderActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Releasing the view references lets the views be collected after the activity is torn
        // down.
        target.modifyGenderLiBoy = null;
        target.modifyGenderImageBoy = null;
        target.modifyGenderLiGirl = null;
        target.modifyGenderImageGirl = null;
    }
}
