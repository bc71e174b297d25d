/*
 * Header screen titled "已邀请好友" that hosts InviteFriendListFragment in its invite-list container.
 */
package com.valvira.yimei.ui.me;

import com.valvira.yimei.R;
import com.valvira.yimei.base.BaseHeaderActivity;

public class InviteListActivity extends BaseHeaderActivity {

    @Override
    protected int getLayoutId() {
        return R.layout.activity_header;
    }

    @Override
    public int getContentLayoutId() {
        return R.layout.activity_invite_list;
    }

    @Override
    protected void initView() {
        setHeaderTitle("已邀请好友");
        // The fragment manager restores fragments after recreation, so adding only when the
        // container is empty avoids a duplicate list.
        if (getSupportFragmentManager().findFragmentById(R.id.container_invite_list) == null) {
            getSupportFragmentManager().beginTransaction().add(R.id.container_invite_list,new InviteFriendListFragment()).commit();
        }
    }

}
