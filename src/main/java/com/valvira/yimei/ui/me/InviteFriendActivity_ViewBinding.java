/*
 * Butter Knife binding that finds the invite screen's views by id in a root view and stores them
 * into the matching fields of InviteFriendActivity, then clears those fields on unbind. The
 * one-argument constructor passes the window's decor view as the root to the two-argument
 * constructor, which does all the lookups. The stored target is the only state: binding fills it,
 * and unbind empties it, so each instance can be unbound just once.
 */
package com.valvira.yimei.ui.me;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.valvira.yimei.R;
import com.valvira.yimei.view.widget.MyScrollView;
import com.zhy.autolayout.AutoLinearLayout;

public class InviteFriendActivity_ViewBinding implements Unbinder {
    /**
     * Set to the bound activity by the constructor; unbind sets it to null, which also marks the
     * bindings as cleared.
     */
    private InviteFriendActivity target;

    @UiThread
    public InviteFriendActivity_ViewBinding(InviteFriendActivity target) {
        // The decor view is the root of the whole window, so every id set by the activity's
        // content can be found; the layout must already be inflated when this runs.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public InviteFriendActivity_ViewBinding(InviteFriendActivity target, View source) {
        this.target = target;

        // Each lookup throws if the id is missing or the view is not of the given class; the
        // quoted text names the field in that error message.
        target.inviteFriendCodeTv = Utils.findRequiredViewAsType(source, R.id.invite_friend_code_tv, "field 'inviteFriendCodeTv'", TextView.class);
        target.layoutInviteCode = Utils.findRequiredViewAsType(source, R.id.layout_invite_code, "field 'layoutInviteCode'", AutoLinearLayout.class);
        target.inviteFriendCodeCopy = Utils.findRequiredViewAsType(source, R.id.invite_friend_code_copy, "field 'inviteFriendCodeCopy'", TextView.class);
        target.layoutCopy = Utils.findRequiredViewAsType(source, R.id.layout_copy, "field 'layoutCopy'", AutoLinearLayout.class);
        target.inviteFriendShowCode = Utils.findRequiredViewAsType(source, R.id.invite_friend_show_code, "field 'inviteFriendShowCode'", ImageView.class);
        target.inviteFriendSharedFriend = Utils.findRequiredViewAsType(source, R.id.invite_friend_shared_friend, "field 'inviteFriendSharedFriend'", AutoLinearLayout.class);
        target.inviteFriendSharedWechat = Utils.findRequiredViewAsType(source, R.id.invite_friend_shared_wechat, "field 'inviteFriendSharedWechat'", AutoLinearLayout.class);
        target.inviteFriendSharedWxcircle = Utils.findRequiredViewAsType(source, R.id.invite_friend_shared_wxcircle, "field 'inviteFriendSharedWxcircle'", AutoLinearLayout.class);
        target.inviteFriendSharedMsg = Utils.findRequiredViewAsType(source, R.id.invite_friend_shared_msg, "field 'inviteFriendSharedMsg'", AutoLinearLayout.class);
        target.inviteFriendTopList = Utils.findRequiredViewAsType(source, R.id.invite_friend_top_list, "field 'inviteFriendTopList'", RecyclerView.class);
        target.inviteFriendScrollView = Utils.findRequiredViewAsType(source, R.id.invite_friend_scroll_view, "field 'inviteFriendScrollView'", MyScrollView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        // The field is copied to a local and cleared before the views are released, so a second
        // call sees null and throws instead of running again.
        InviteFriendActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Releasing every view reference keeps the activity from holding onto its view tree after
        // teardown.
        target.inviteFriendCodeTv = null;
        target.layoutInviteCode = null;
        target.inviteFriendCodeCopy = null;
        target.layoutCopy = null;
        target.inviteFriendShowCode = null;
        target.inviteFriendSharedFriend = null;
        target.inviteFriendSharedWechat = null;
        target.inviteFriendSharedWxcircle = null;
        target.inviteFriendSharedMsg = null;
        target.inviteFriendTopList = null;
        target.inviteFriendScrollView = null;
    }
}
