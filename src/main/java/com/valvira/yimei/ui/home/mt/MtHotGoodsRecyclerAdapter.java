/*
 * Binds hot-selling goods to cards built from the item_recommend_me_recycler layout: an image with
 * rounded top corners, the goods and institution names, and a price pair chosen by the item's
 * isFlower flag.
 */
package com.valvira.yimei.ui.home.mt;

import android.support.v7.widget.RecyclerView;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.StrikethroughSpan;
import android.view.View;

import cn.bingoogolapple.baseadapter.BGARecyclerViewAdapter;
import cn.bingoogolapple.baseadapter.BGAViewHolderHelper;

import com.bumptech.glide.Glide;
import com.valvira.yimei.R;
import com.valvira.yimei.ui.home.mt.bean.MtInstitutionDetailBean;
import com.valvira.yimei.utils.UiUtils;

import jp.wasabeef.glide.transformations.RoundedCornersTransformation;

/**
 * 热销商品列表
 */

public class MtHotGoodsRecyclerAdapter extends BGARecyclerViewAdapter<MtInstitutionDetailBean.GoodsData> {
    public MtHotGoodsRecyclerAdapter(RecyclerView recyclerView) {
        super(recyclerView, R.layout.item_recommend_me_recycler);
    }
    @Override
    protected void fillData(BGAViewHolderHelper helper, int position, MtInstitutionDetailBean.GoodsData model) {
        // The corner radius is 14 dp converted to pixels with zero margin, and only the top
        // corners are rounded.
        Glide.with(mContext).load(model.getGoodsImageOneUrl()).bitmapTransform(new RoundedCornersTransformation(mContext, UiUtils.dip2px(14.0F), 0, RoundedCornersTransformation.CornerType.TOP)).into(helper.getImageView(R.id.item_me_img));
        helper.setText(R.id.item_me_title, model.getGoodsName());
        helper.setText(R.id.item_me_name, model.getInstitutionName());
        //非花美商品显示平台价与划线门市价，否则显示花美价与平台价
        if (model.getIsFlower() == 0) {
            helper.setText(R.id.item_me_now_price, "¥" + model.getPlatformPrice());
            Spannable spannable = new SpannableString("门市价：¥" + model.getRetailPrice());
            // The strikethrough covers the whole string: for a retail price of 199 the text
            // "门市价：¥199" is 8 characters, so the span runs from 0 to 8.
            spannable.setSpan(new StrikethroughSpan(), 0, ("门市价：¥"+model.getRetailPrice()).length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);//中划线
            helper.setText(R.id.item_me_before_price, spannable);
            // The VIP icon is explicitly hidden here, so a recycled row that last showed a flower
            // item does not keep the icon visible.
            helper.getView(R.id.item_icon_vip).setVisibility(View.GONE);
        } else {
            helper.setText(R.id.item_me_now_price, "¥" + model.getFlowerPrice());
            helper.setText(R.id.item_me_before_price, "平台价：¥" + model.getPlatformPrice());
            helper.getView(R.id.item_icon_vip).setVisibility(View.VISIBLE);
        }
    }
}
