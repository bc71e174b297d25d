/*
 * Renders a goods entry from the search results as a list row: cover image, name, doctor and
 * institution, sales count and platform price, with a click that opens MallDetailActivity for the
 * goods id. onCreateViewHolder inflates the row and the holder fills its fields via ButterKnife;
 * onBindViewHolder writes the item's data into them. The activity given to the constructor serves
 * as the Glide context, the string source and the navigation origin.
 */
package com.valvira.yimei.ui.mall;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.RecyclerView;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.StrikethroughSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.valvira.yimei.R;
import com.valvira.yimei.libs.multitype.BaseViewHolder;
import com.valvira.yimei.ui.mall.bean.SearchMultipleListBean;
import com.zhy.autolayout.AutoLinearLayout;

import me.drakeet.multitype.ItemViewBinder;

public class SearchGoodsBinder extends ItemViewBinder<SearchMultipleListBean.GoodsBean, SearchGoodsBinder.SearchGoodsViewHolder> {
    private Context mContext;

    public SearchGoodsBinder(AppCompatActivity activity) {
        mContext = activity;
    }

    @NonNull
    @Override
    protected SearchGoodsViewHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        // attachToRoot is false because the RecyclerView attaches the row itself.
        View root = inflater.inflate(R.layout.item_recommend_item_list, parent, false);
        return new SearchGoodsViewHolder(root);
    }

    @Override
    protected void onBindViewHolder(@NonNull SearchGoodsViewHolder holder, @NonNull SearchMultipleListBean.GoodsBean item) {
        // Shows the network error drawable when the image load fails.
        Glide.with(mContext)
                .load(item.getGoodsImageOneUrl())
                .error(R.drawable.error_no_network_new)
                .into(holder.itemRecommendItemCoverImg);
        holder.itemRecommendItemNameTv.setText(item.getGoodsName());
        // Joined with two spaces; a null name would print as null, as Java string concatenation
        // does.
        holder.itemRecommendItemOwnerTv.setText(item.getDoctorName() + "  " + item.getInstitutionName());
        holder.itemRecommendItemAppointmentNumTv.setText(mContext.getString(R.string.text_appointment, item.getSellNum() + ""));
        // Double.toString gives decimal form, so a price of 199 shows as 199.0.
        holder.itemRecommendItemNowPriceTv.setText(Double.toString(item.getPlatformPrice()));

        SpannableString m = new SpannableString("¥" + item.getRetailPrice());
        // The strike covers the digits only: for a retail price of 299.5 the text is ¥299.5,
        // length 6, so the span runs from index 1, just past the ¥, to 6.
        m.setSpan(new StrikethroughSpan(), 1, (Double.toString(item.getRetailPrice()).length() + 1), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        holder.itemRecommendItemBeforePriceTv.setText(m);
        // The struck-through old price is built but then hidden.
        holder.itemRecommendItemBeforePriceTv.setVisibility(View.GONE);

        holder.goodsItems.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The cast holds because the constructor only accepts an AppCompatActivity.
                MallDetailActivity.start((AppCompatActivity) mContext, item.getGoodsId());
            }
        });

    }

    class SearchGoodsViewHolder extends BaseViewHolder {

        @BindView(R.id.multiple_search_goods_item)
        AutoLinearLayout goodsItems;
        @BindView(R.id.item_recommend_item_cover_img)
        ImageView itemRecommendItemCoverImg;
        @BindView(R.id.item_recommend_item_name_tv)
        TextView itemRecommendItemNameTv;
        @BindView(R.id.item_recommend_item_owner_tv)
        TextView itemRecommendItemOwnerTv;
        @BindView(R.id.item_recommend_item_appointment_num_tv)
        TextView itemRecommendItemAppointmentNumTv;
        @BindView(R.id.item_recommend_item_now_price_tv)
        TextView itemRecommendItemNowPriceTv;
        @BindView(R.id.item_recommend_item_before_price_tv)
        TextView itemRecommendItemBeforePriceTv;
        @BindView(R.id.item_recommend_item_activities_rv)
        RecyclerView itemRecommendItemActivitiesRv;

        public SearchGoodsViewHolder(View parent) {
            super(parent);
            // Fills the annotated fields from this row through the generated
            // SearchGoodsBinder$SearchGoodsViewHolder_ViewBinding.
            ButterKnife.bind(this, parent);
        }
    }
}
