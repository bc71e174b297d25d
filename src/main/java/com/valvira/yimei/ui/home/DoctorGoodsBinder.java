/*
 * Renders one goods entry from a doctor's detail data as a row in a multitype adapter.
 * onCreateViewHolder inflates the row layout and wraps it in SearchGoodsViewHolder, whose
 * constructor binds the view fields. onBindViewHolder then fills those fields for each item and
 * sets the row's click action, which opens the goods page for that item's ID. The stored context
 * always comes from an AppCompatActivity, and the click handler relies on this when it casts the
 * context back.
 */
package com.valvira.yimei.ui.home;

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
import com.valvira.yimei.ui.mall.MallDetailActivity;
import com.valvira.yimei.ui.mall.bean.DoctorDetailNetBean;
import com.zhy.autolayout.AutoLinearLayout;

import me.drakeet.multitype.ItemViewBinder;

public class DoctorGoodsBinder extends ItemViewBinder<DoctorDetailNetBean.GoodsListBean, DoctorGoodsBinder.SearchGoodsViewHolder> {
    private Context mContext;

    public DoctorGoodsBinder(AppCompatActivity context) {
        this.mContext = context;
    }

    @NonNull
    @Override
    protected DoctorGoodsBinder.SearchGoodsViewHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup viewGroup) {
        // Passing the parent with false applies the parent's layout params without attaching the
        // row; the adapter attaches it itself.
        View root = inflater.inflate(R.layout.item_recommend_item_list, viewGroup, false);
        return new DoctorGoodsBinder.SearchGoodsViewHolder(root);
    }

    @Override
    protected void onBindViewHolder(@NonNull SearchGoodsViewHolder holder, @NonNull DoctorDetailNetBean.GoodsListBean item) {
        // If the image fails to load, the error drawable is shown instead.
        Glide.with(mContext).load(item.getGoodsImageOneUrl()).error(R.drawable.error_no_network_new).into(holder.itemRecommendItemCoverImg);
        holder.itemRecommendItemNameTv.setText(item.getGoodsName());
        // Doctor names and institution name share one line, separated by two spaces.
        holder.itemRecommendItemOwnerTv.setText(item.getDoctorNames() + "  " + item.getInstitutionName());
        holder.itemRecommendItemAppointmentNumTv.setText(mContext.getString(R.string.text_appointment, item.getSellNum() + ""));
        // Example: a platform price of 88.0 is shown as "88.0", with no currency sign.
        holder.itemRecommendItemNowPriceTv.setText(Double.toString(item.getPlatformPrice()));
        Spannable spannable = new SpannableString("¥" + item.getRetailPrice());
        // Starting the span at index 1 leaves the ¥ sign unstruck. For a retail price of 199.0 the
        // text is "¥199.0", and only "199.0" is crossed out.
        spannable.setSpan(new StrikethroughSpan(), 1, spannable.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        holder.itemRecommendItemBeforePriceTv.setText(spannable);
        holder.itemRecommendItemBeforePriceTv.setVisibility(View.GONE);
        // A new listener is set on every bind so that a recycled row opens the goods ID of the
        // item it currently shows.
        holder.goodsItems.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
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

        public SearchGoodsViewHolder(View ite) {
            super(ite);
            // Binding inside the constructor means every field is set before onBindViewHolder
            // first touches the holder.
            ButterKnife.bind(this, ite);
        }

    }
}
