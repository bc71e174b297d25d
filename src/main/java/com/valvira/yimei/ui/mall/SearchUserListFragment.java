/*
 * Lists users matching the search keyword by supplying hooks to BaseProjectListFragment. These
 * hooks give the response element type, the request address, the keyword parameter, the row layout
 * and a refresh mode. itemCover fills each row with avatar, nickname and introduction, and a row
 * tap opens that user's personal page.
 */
package com.valvira.yimei.ui.mall;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import cn.bingoogolapple.baseadapter.BGAOnRVItemClickListener;
import cn.bingoogolapple.baseadapter.BGAViewHolderHelper;

import com.bumptech.glide.Glide;
import com.google.gson.reflect.TypeToken;
import com.valvira.yimei.R;
import com.valvira.yimei.http.U;
import com.valvira.yimei.ui.base.BaseProjectListFragment;
import com.valvira.yimei.ui.mall.bean.SearchUserBean;
import com.valvira.yimei.ui.me.PersonalInterfaceActivity;
import com.valvira.yimei.utils.GlideCircleTransform;

import java.lang.reflect.Type;
import java.util.List;

public class SearchUserListFragment extends BaseProjectListFragment<SearchUserBean> {

    @Override
    public Type getDataType() {
        // The anonymous TypeToken subclass keeps the generic argument, so the element type List of
        // SearchUserBean survives erasure.
        return new TypeToken<List<SearchUserBean>>() {
        }.getType();
    }

    @Override
    public String getDataUrl() {
        return U.URL_SEARCH_USER;
    }

    @Override
    public void setRequestParams() {
        // No default is given here, so a missing keyword argument is passed on as null.
        setParam("wd", getArguments().getString("keyWord"));
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);


        getAdapter().setOnRVItemClickListener(new BGAOnRVItemClickListener() {
            @Override
            public void onRVItemClick(ViewGroup parent, View itemView, int position) {
                // A tap is ignored while no data is loaded. Otherwise the tapped entry's customer
                // id is turned into a string and handed to the personal page.
                if (getData() == null) return;

                PersonalInterfaceActivity.start(mActivity, getData().get(position).getCustomerId() + "");
            }
        });

    }

    @Override
    public void itemCover(BGAViewHolderHelper helper, int position, SearchUserBean model) {
        // The default drawable shows while the avatar loads and when it fails, and the image is
        // cropped to a circle.
        ImageView itemSearchUserAvatarImg = helper.getView(R.id.item_search_user_avatar_img);

        Glide.with(getActivity())
                .load(model.getImageUrl())
                .error(R.drawable.head_default_girl)
                .placeholder(R.drawable.head_default_girl)
                .transform(new GlideCircleTransform(getActivity()))
                .into(itemSearchUserAvatarImg);

        helper.setText(R.id.item_search_user_title_tv, model.getCustomerNickName());
        // A null introduction becomes empty text rather than reaching toString.
        helper.setText(R.id.item_search_user_remark_tv, model.getUserIntroduce() == null ? "" : model.getUserIntroduce().toString());
    }

    @Override
    public int getItemLayoutId() {
        return R.layout.item_search_user_list;
    }

    @Override
    public int getRefreshMode() {
        return 2;
    }
}
