/*
 * Binds a recommended item card. Glide loads the cover image, and the title, owner, current price
 * and original price are set as text, with ¥ prepended to both prices.
 */
package com.valvira.yimei.view.adapter;

import android.support.v7.widget.RecyclerView;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.StrikethroughSpan;
import android.view.View;

import cn.bingoogolapple.baseadapter.BGARecyclerViewAdapter;
import cn.bingoogolapple.baseadapter.BGAViewHolderHelper;

import com.bumptech.glide.Glide;
import com.valvira.yimei.R;
import com.valvira.yimei.ui.me.bean.RecommendMeItemBean;

/**
 * 我的-为你推荐（横向列表）：封面、名称、机构、现价和划线原价。
 */
public class RecommendMeRecyclerAdapter extends BGARecyclerViewAdapter<RecommendMeItemBean> {

    public RecommendMeRecyclerAdapter(RecyclerView recyclerView) {
        super(recyclerView, R.layout.item_recommend_me_recycler);
    }

    @Override
    protected void fillData(BGAViewHolderHelper helper, int position, RecommendMeItemBean model) {
        Glide.with(mContext).load(model.getCoverPic()).into(helper.getImageView(R.id.item_me_img));
        helper.setText(R.id.item_me_title, model.getName());
        helper.setText(R.id.item_me_name, model.getOwner());
        helper.setText(R.id.item_me_now_price, "¥" + model.getNowPrice());
        //划线原价
        String before = "¥" + model.getBeforePrice();
        Spannable spannable = new SpannableString(before);
        // The span runs from 0 to the full length, so the ¥ sign is struck through along with the
        // digits.
        spannable.setSpan(new StrikethroughSpan(), 0, before.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        helper.setText(R.id.item_me_before_price, spannable);
        // The VIP icon is hidden on every bind, whatever the model holds.
        helper.getView(R.id.item_icon_vip).setVisibility(View.GONE);
    }
}
