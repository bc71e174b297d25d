/*
 * List fragment on BaseProjectListFragment that loads the invited-friends list from the
 * invite-list URL and parses it into a List of InviteListBean. Each row shows the nickname,
 * creation date, a circular avatar and a rank badge. Tapping a row opens that customer's profile.
 * Its overrides supply the URL, parse type, row layout, row binding and refresh mode.
 */
package com.valvira.yimei.ui.me;

import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.view.ViewGroup;

import cn.bingoogolapple.baseadapter.BGAViewHolderHelper;

import com.bumptech.glide.Glide;
import com.google.gson.reflect.TypeToken;
import com.valvira.yimei.R;
import com.valvira.yimei.http.U;
import com.valvira.yimei.ui.base.BaseProjectListFragment;
import com.valvira.yimei.ui.me.bean.InviteListBean;
import com.valvira.yimei.utils.GlideCircleTransform;

import java.lang.reflect.Type;
import java.util.List;

public class InviteFriendListFragment extends BaseProjectListFragment<InviteListBean>{

    /**
     * Badge images indexed by customerRank minus one, so rank 1 maps to index 0; a rank below 1 or
     * above 11 is outside the array and throws.
     */
    private int[] imageVip = {
            R.mipmap.icon_vip1,
            R.mipmap.icon_vip2,
            R.mipmap.icon_vip3,
            R.mipmap.icon_vip4,
            R.mipmap.icon_vip5,
            R.mipmap.icon_vip6,
            R.mipmap.icon_vip6,
            R.mipmap.icon_vip7,
            R.mipmap.icon_vip8,
            R.mipmap.icon_vip9,
            R.mipmap.icon_vip10,
    };



    @Override
    public String getDataUrl() {
        return U.URL_GET_INVITE_LIST;
    }

    @Override
    public void setRequestParams() {
    }

    @Override
    public Type getDataType() {
        // The anonymous TypeToken subclass keeps the generic List<InviteListBean> type at runtime
        // so Gson can parse the reply into a typed list.
        return new TypeToken<List<InviteListBean>>(){}.getType();
    }

    @Override
    public void itemCover(BGAViewHolderHelper helper, int position, InviteListBean model) {
        helper.setText(R.id.item_invite_name,model.getCustomerNickName());
        helper.setText(R.id.item_invite_list_date,model.getCreateDate());
        // The avatar is cropped to a circle, and the default head image is shown while loading and
        // when the load fails.
        Glide.with(getContext()).load(model.getImageUrl()).transform(new GlideCircleTransform(getContext()))
                .placeholder(R.drawable.head_default_girl)
                .error(R.drawable.head_default_girl)
                .into(helper.getImageView(R.id.item_invite_avatar));
        // Example: customerRank 3 gives index 2, which is icon_vip3.
        Glide.with(getContext()).load(imageVip[model.getCustomerRank()-1]).into(helper.getImageView(R.id.item_invite_lv));
    }

    @Override
    public void onItemClicked(ViewGroup viewGroup, View view, int position) {
        super.onItemClicked(viewGroup, view, position);

        // The numeric customer id of the tapped row is turned into a String by concatenating it
        // with an empty string.
        PersonalInterfaceActivity.start((AppCompatActivity) getActivity(), ""+getData().get(position).getCustomerId());

    }

    @Override
    public int getItemLayoutId() {
        return R.layout.item_invite_friend_list;
    }

    @Override
    public int getRefreshMode() {
        return 2;
    }
}
