/*
 * Shows the user's rewards as a list, built on BaseProjectListFragment by filling in its hooks.
 * These are the request URL, the Gson type of the response, the row layout, row binding and a
 * refresh mode. When and how each hook runs is decided by the base class. Rows are drawn in
 * itemCover from RewardListBean values.
 */
package com.valvira.yimei.ui.home.lottery;

import cn.bingoogolapple.baseadapter.BGAViewHolderHelper;

import com.bumptech.glide.Glide;
import com.google.gson.reflect.TypeToken;
import com.valvira.yimei.R;
import com.valvira.yimei.http.U;
import com.valvira.yimei.ui.base.BaseProjectListFragment;

import java.lang.reflect.Type;
import java.util.List;

public class RewardListFragment extends BaseProjectListFragment<RewardListBean> {
    @Override
    public void setRequestParams() {

    }

    @Override
    public String getDataUrl() {
        return U.URL_ROTOR_REWARDS;
    }

    @Override
    public Type getDataType() {
        // The anonymous TypeToken subclass keeps the full generic type List<RewardListBean>, which
        // erasure would otherwise lose, so Gson builds RewardListBean objects instead of generic
        // maps.
        return new TypeToken<List<RewardListBean>>() {
        }.getType();
    }

    @Override
    public void itemCover(BGAViewHolderHelper helper, int position, RewardListBean bean) {
        // Chooses a bundled icon from the prize type. For example, type 3 loads icon_weikuancard,
        // while type 1 or an unset 0 reaches the default and loads icon_others.
        switch (bean.getPrizeType()) {
            case 2:
                Glide.with(getActivity()).load(R.mipmap.icon_jifen)
                        .into(helper.getImageView(R.id.item_reward_icon));
                break;
            case 3:
                Glide.with(getActivity()).load(R.mipmap.icon_weikuancard)
                        .into(helper.getImageView(R.id.item_reward_icon));
                break;
            case 4:
                Glide.with(getActivity()).load(R.mipmap.icon_tiyancard)
                        .into(helper.getImageView(R.id.item_reward_icon));
                break;
            // Every unknown type gets the same generic icon, so a new server-side type still shows
            // a row rather than a blank image.
            default:
                Glide.with(getActivity()).load(R.mipmap.icon_others)
                        .into(helper.getImageView(R.id.item_reward_icon));
                break;
        }
        // Each text is set on every bind, so a recycled row never keeps text left over from a
        // previous bean.
        helper.setText(R.id.item_reward_name, bean.getPrizeName());
        helper.setText(R.id.item_reward_category, bean.getPrizeCategory());
        helper.setText(R.id.item_reward_date, bean.getUseDate());
    }

    @Override
    public int getItemLayoutId() {
        // This layout must contain item_reward_icon, item_reward_name, item_reward_category and
        // item_reward_date, since itemCover looks each of them up.
        return R.layout.item_reward_list_layout;
    }

    @Override
    public int getRefreshMode() {
        return 2;
    }
}
