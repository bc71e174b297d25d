/*
 * Binds FollowFanBean items to a row with a circular avatar, nickname and a time string that
 * TimeUtils.getMallDetailTime produces from the item's create date.
 */
package com.valvira.yimei.ui.me.adapter;

import android.support.v7.widget.RecyclerView;
import android.widget.ImageView;

import cn.bingoogolapple.baseadapter.BGARecyclerViewAdapter;
import cn.bingoogolapple.baseadapter.BGAViewHolderHelper;

import com.bumptech.glide.Glide;
import com.valvira.yimei.R;
import com.valvira.yimei.ui.me.bean.FollowFanBean;
import com.valvira.yimei.utils.GlideCircleTransform;
import com.valvira.yimei.utils.TimeUtils;

public class FanWithDotListAdapter extends BGARecyclerViewAdapter<FollowFanBean> {
    private final String FORMAT_STR = "yyyy-MM-dd";

    public FanWithDotListAdapter(RecyclerView recyclerView) {
        super(recyclerView, R.layout.item_fan_with_dot_list);
    }

    @Override
    protected void fillData(BGAViewHolderHelper helper, int position, FollowFanBean model) {
        ImageView imgAv = helper.getView(R.id.item_fan_with_dot_avatar_img);
        // The default head image is shown while loading and also on error, and
        // GlideCircleTransform crops whatever loads into a circle.
        Glide.with(mContext).load(model.getImageUrl())
                .error(R.drawable.head_default_girl)
                .placeholder(R.drawable.head_default_girl)
                .transform(new GlideCircleTransform(mContext))
                .into(imgAv);
        helper.setText(R.id.item_fan_with_dot_title_tv, model.getCustomerNickName());
        // The raw create date goes straight to TimeUtils, so its output format decides what the
        // row shows.
        helper.setText(R.id.item_fan_with_dot_time_tv, TimeUtils.getMallDetailTime(model.getCreateDate()));
    }
}
