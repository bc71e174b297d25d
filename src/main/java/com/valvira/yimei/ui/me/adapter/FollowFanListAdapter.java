/*
 * Binds FollowFanBean items to a follow/fan row with a circular avatar, nickname, introduction and
 * address. The row has two buttons, one shown at a time according to getIsFollowed. Their clicks
 * go to the BGA item-child click listener, so the hosting screen handles them. Tapping the avatar
 * opens PersonalInterfaceActivity for that row's customer.
 */
package com.valvira.yimei.ui.me.adapter;

import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import cn.bingoogolapple.baseadapter.BGARecyclerViewAdapter;
import cn.bingoogolapple.baseadapter.BGAViewHolderHelper;

import com.bumptech.glide.Glide;
import com.valvira.yimei.R;
import com.valvira.yimei.ui.me.PersonalInterfaceActivity;
import com.valvira.yimei.ui.me.bean.FollowFanBean;
import com.valvira.yimei.utils.GlideCircleTransform;

public class FollowFanListAdapter extends BGARecyclerViewAdapter<FollowFanBean> {

    public FollowFanListAdapter(RecyclerView recyclerView) {
        super(recyclerView, R.layout.item_follow_fan_list);
    }

    @Override
    protected void fillData(BGAViewHolderHelper helper, int position, final FollowFanBean model) {
        ImageView imgAv = helper.getView(R.id.item_follow_fan_avatar_img);
        Glide.with(mContext).load(model.getImageUrl())
                .error(R.drawable.head_default_girl)
                .placeholder(R.drawable.head_default_girl)
                .transform(new GlideCircleTransform(mContext))
                .into(imgAv);

        helper.setText(R.id.item_follow_fan_title_tv, model.getCustomerNickName());
        helper.setText(R.id.item_follow_fan_remarks_tv, model.getUserIntroduce());
        helper.setText(R.id.item_follow_fan_location_tv, model.getAddress());
        // Registering both ids routes their taps to the item-child click listener set by the host;
        // this adapter sends no follow request itself.
        helper.setItemChildClickListener(R.id.item_follow_fan_btn_follow);
        helper.setItemChildClickListener(R.id.item_follow_fan_btn_unfollow);

        TextView tvUnFoolow = helper.getTextView(R.id.item_follow_fan_btn_unfollow);
        TextView tvFoolow = helper.getTextView(R.id.item_follow_fan_btn_follow);
        // A value of 1 shows the follow-id view and hides the unfollow-id view; any other value
        // shows the reverse. Both are set on every bind so a reused row keeps no earlier state.
        if (model.getIsFollowed() == 1) {
            tvUnFoolow.setVisibility(View.GONE);
            tvFoolow.setVisibility(View.VISIBLE);
        } else {
            tvUnFoolow.setVisibility(View.VISIBLE);
            tvFoolow.setVisibility(View.GONE);
        }
        // A new listener is attached on every bind so a reused avatar opens the current row's
        // customer; mContext must be an AppCompatActivity for the cast.
        imgAv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                PersonalInterfaceActivity.start(((AppCompatActivity) mContext)
                        , model.getCustomerId() + "");
            }
        });
    }
}
