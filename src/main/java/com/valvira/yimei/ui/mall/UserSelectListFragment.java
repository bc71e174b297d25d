/*
 * Shows the signed-in user's follow list as plain rows with avatar, nickname and introduction for
 * the single-pick flow. A row tap is forwarded to the hosting activity through SelectUserCallback
 * when the activity implements it. Each loaded page is also written to UserCacheManager, storing
 * id, nickname, avatar URL and flag per user.
 */
package com.valvira.yimei.ui.mall;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import cn.bingoogolapple.baseadapter.BGAViewHolderHelper;

import com.bumptech.glide.Glide;
import com.google.gson.reflect.TypeToken;
import com.valvira.yimei.R;
import com.valvira.yimei.app.App;
import com.valvira.yimei.cache.UserCacheManager;
import com.valvira.yimei.http.U;
import com.valvira.yimei.ui.base.BaseProjectListFragment;
import com.valvira.yimei.ui.mall.callback.SelectUserCallback;
import com.valvira.yimei.ui.me.bean.FollowFanBean;
import com.valvira.yimei.utils.GlideCircleTransform;

import java.lang.reflect.Type;
import java.util.List;

public class UserSelectListFragment extends BaseProjectListFragment<FollowFanBean> {

    @Override
    public String getDataUrl() {
        return U.URL_GET_FOLLOWS;
    }

    @Override
    public void setRequestParams() {
        // Same endpoint and customerId as the multi-select list; only the isOrder value differs.
        setParam("isOrder","0");
        setParam("customerId", App.getInstance().getUserInfo().getCustomer().getUserInfo().getCustomerId() + "");
    }

    @Override
    public Type getDataType() {
        return new TypeToken<List<FollowFanBean>>() {
        }.getType();
    }

    @Override
    public int getItemLayoutId() {
        return R.layout.item_search_user_list;
    }

    @Override
    public void itemCover(BGAViewHolderHelper helper, int position, FollowFanBean model) {
        ImageView avatarImg = helper.getView(R.id.item_search_user_avatar_img);
        Glide.with(getActivity())
                .load(model.getImageUrl())
                .error(R.drawable.head_default_girl)
                .placeholder(R.drawable.head_default_girl)
                .transform(new GlideCircleTransform(getActivity()))
                .into(avatarImg);
        helper.setText(R.id.item_search_user_title_tv,model.getCustomerNickName());
        // A missing introduction is shown as an empty string rather than left as the view's
        // previous text from a recycled row.
        helper.setText(R.id.item_search_user_remark_tv,model.getUserIntroduce() == null?"":model.getUserIntroduce().toString());
    }

    @Override
    public int getRefreshMode() {
        return 2;
    }

    @Override
    public void onItemClicked(ViewGroup parent, View view, int position) {
        super.onItemClicked(parent, view, position);
        if (getActivity() instanceof SelectUserCallback) {
            ((SelectUserCallback) getActivity()).onUserSelected(getData().get(position).getCustomerId(),getData().get(position).getCustomerNickName(),getData().get(position).getImageUrl());
        }
    }

    @Override
    public void afterGetData(List<FollowFanBean> list) {
        super.afterGetData(list);
        for (FollowFanBean user:list){
            // Saves every user of each loaded page, keyed by the customer id as a string, so later
            // lookups by id can find the nickname and avatar.
            UserCacheManager.save(user.getCustomerId()+"",user.getCustomerNickName(),user.getImageUrl(),user.getCustomerFlag());
        }
    }
}
