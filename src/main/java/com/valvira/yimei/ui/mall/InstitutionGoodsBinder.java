/*
 * Renders a goods entry from an institution's detail data as a row in a multitype list, and opens
 * the goods detail screen when the row is tapped. onCreateViewHolder inflates the shared item
 * layout and wraps it in SearchGoodsViewHolder, whose fields ButterKnife fills. onBindViewHolder
 * then copies image, name, owners, sales count and prices from the GoodsListBean into those views.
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
import com.valvira.yimei.ui.home.bean.InstitutionDetailNetBean;
import com.zhy.autolayout.AutoLinearLayout;

import me.drakeet.multitype.ItemViewBinder;

public class InstitutionGoodsBinder extends ItemViewBinder<InstitutionDetailNetBean.GoodsListBean, InstitutionGoodsBinder.SearchGoodsViewHolder>
{
    /**
     * Stored as a Context, but it always comes from the AppCompatActivity constructor, and the
     * click handler relies on that when it casts it back.
     */
    private Context mContext;

    public InstitutionGoodsBinder(AppCompatActivity context)
    {
        super();
        this.mContext = context;
    }

    @NonNull
    @Override
    protected SearchGoodsViewHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup viewGroup)
    {
        // attachToRoot is false because the RecyclerView adds the row itself; the parent is passed
        // only for layout params.
        View root = inflater.inflate(R.layout.item_recommend_item_list, viewGroup, false);
        return new SearchGoodsViewHolder(root);
    }

    @Override
    protected void onBindViewHolder(@NonNull SearchGoodsViewHolder holder, @NonNull final InstitutionDetailNetBean.GoodsListBean item)
    {
        // Glide loads the first image URL into the cover and shows error_no_network_new if loading
        // fails.
        Glide.with(mContext).load(item.getGoodsImageOneUrl()).error(R.drawable.error_no_network_new).into(holder.itemRecommendItemCoverImg);
        holder.itemRecommendItemNameTv.setText(item.getGoodsName());
        // Doctor names and institution name go on one line, separated by two spaces.
        holder.itemRecommendItemOwnerTv.setText(item.getDoctorNames() + "  " + item.getInstitutionName());
        // The sell count is turned into a String to fill the text_appointment format.
        holder.itemRecommendItemAppointmentNumTv.setText(mContext.getString(R.string.text_appointment, item.getSellNum() + ""));
        // The platform price is shown as Double.toString gives it, e.g. 99 is shown as "99.0".
        holder.itemRecommendItemNowPriceTv.setText(Double.toString(item.getPlatformPrice()));

        // String concatenation formats the double the same way Double.toString does. So the
        // strikethrough runs from index 1, past the "¥", to the end of the number: for 199.0,
        // "¥199.0" is struck over 1..6.
        Spannable spannable = new SpannableString("¥" + item.getRetailPrice());
        spannable.setSpan(new StrikethroughSpan(), 1, Double.toString(item.getRetailPrice()).length() + 1, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        holder.itemRecommendItemBeforePriceTv.setText(spannable);
        // The struck-through price is built but then hidden, so rows show only the platform price.
        holder.itemRecommendItemBeforePriceTv.setVisibility(View.GONE);

        holder.goodsItems.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View view)
            {
                // item is final so the listener can read its goods id when the row is tapped.
                MallDetailActivity.start((AppCompatActivity) mContext, item.getGoodsId());
            }
        });
    }

    /**
     * Field names and ids must match InstitutionGoodsBinder$SearchGoodsViewHolder_ViewBinding,
     * which fills and clears these fields.
     */
    class SearchGoodsViewHolder extends BaseViewHolder
    {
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

        public SearchGoodsViewHolder(View root)
        {
            super(root);
            // Binding in the constructor means every field is set before onBindViewHolder uses it.
            ButterKnife.bind(this, root);
        }
    }
}
