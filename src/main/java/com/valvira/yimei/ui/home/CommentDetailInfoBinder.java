/*
 * Binds one CommentDetailBean to a list row that shows a customer's evaluation above the goods it
 * rates. onCreateViewHolder inflates item_mall_detail_info_evaluate, and the holder gets its views
 * through ButterKnife. onBindViewHolder then fills the reviewer header, the rating texts, an image
 * grid and a goods summary, reading them through item.getOrderEvaluate() and item.getGoods(). The
 * grid gets a new MallDetailImageAdapter on every bind, but its dividers are added only on the
 * first bind of each view, tracked by a string tag.
 */
package com.valvira.yimei.ui.home;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Spannable;
import android.text.Spanned;
import android.text.SpannableString;
import android.text.style.StrikethroughSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.bingoogolapple.baseadapter.BGAOnRVItemClickListener;

import com.bumptech.glide.Glide;
import com.iarcuschin.simpleratingbar.SimpleRatingBar;
import com.valvira.yimei.R;
import com.valvira.yimei.libs.multitype.BaseViewHolder;
import com.valvira.yimei.ui.mall.adapter.MallDetailImageAdapter;
import com.valvira.yimei.ui.mall.bean.CommentDetailBean;
import com.valvira.yimei.ui.mall.callback.TestCallback;

import me.drakeet.multitype.ItemViewBinder;

public class CommentDetailInfoBinder extends ItemViewBinder<CommentDetailBean,CommentDetailInfoBinder.CommentInfoViewHolder> {
    private Context mContext;
    /**
     * Level badges indexed by customer rank minus one, so rank 1 selects index 0 and the valid
     * ranks are 1 through 11. Any other rank throws ArrayIndexOutOfBoundsException in
     * onBindViewHolder.
     */
    private int[] imageVip={R.mipmap.icon_vip1, R.mipmap.icon_vip2, R.mipmap.icon_vip3, R.mipmap.icon_vip4,R.mipmap.icon_vip5,
            R.mipmap.icon_vip6, R.mipmap.icon_vip6, R.mipmap.icon_vip7, R.mipmap.icon_vip8,R.mipmap.icon_vip9,R.mipmap.icon_vip10};
    public CommentDetailInfoBinder(Context context) {
        this.mContext=context;
    }
    @NonNull
    @Override
    protected CommentInfoViewHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        View root=inflater.inflate(R.layout.item_mall_detail_info_evaluate,parent,false);
        return new CommentInfoViewHolder(root);
    }
    @Override
    protected void onBindViewHolder(@NonNull CommentInfoViewHolder holder, @NonNull final CommentDetailBean item) {
        Glide.with(mContext).load(item.getOrderEvaluate().getImageUrl()).error(R.drawable.error_no_network_new).into(holder.itemMallDetailHead);
        holder.itemMallDetailName.setText(item.getOrderEvaluate().getCustomerNickName());
        holder.itemMallDetailLevel.setImageResource(imageVip[item.getOrderEvaluate().getCustomerRank()-1]);
        holder.itemMallDetailTime.setText(item.getOrderEvaluate().getCreateDateTime());
        holder.itemMallDetailBrowse.setText(item.getOrderEvaluate().getSeeCountText());
        holder.itemMallDetailEnvironmental.setText(item.getOrderEvaluate().getEnvironmentEvaluateText());
        holder.itemMallDetailProfessionalism.setText(item.getOrderEvaluate().getProfessionalEvaluateText());
        holder.itemMallDetailService.setText(item.getOrderEvaluate().getServiceEvaluateText());
        holder.itemMallDetailEffect.setText(item.getOrderEvaluate().getEffectEvaluateText());
        holder.itemMallDetailSimpleRatingBar.setRating((float) item.getOrderEvaluate().getTotalEvaluate());
        holder.itemMallDetailContext.setText(item.getOrderEvaluate().getEvaluateContent());
        // The column count follows the image count. One image fills a single column, and two or
        // four images make a 2-wide grid (four gives 2 by 2). Every other count, including 0, 3
        // and 5 or more, uses three columns. getEvaluateImageUrl() is read here without a null
        // check, so it must return a list.
        if(item.getOrderEvaluate().getEvaluateImageUrl().size()==1){
            holder.mItemRecyclerView.setLayoutManager(new GridLayoutManager(mContext,1));
        }else if(item.getOrderEvaluate().getEvaluateImageUrl().size()==2||item.getOrderEvaluate().getEvaluateImageUrl().size()==4){
            holder.mItemRecyclerView.setLayoutManager(new GridLayoutManager(mContext,2));
        }else{
            holder.mItemRecyclerView.setLayoutManager(new GridLayoutManager(mContext,3));
        }
        // Decorations are added only while the view lacks the tag. The tag is set below after
        // every bind, so a recycled view keeps the dividers from its first bind and does not stack
        // new ones.
        if(!"mItemRecyclerView".equals(holder.mItemRecyclerView.getTag())){
        DividerItemDecoration mDividerWidth=new DividerItemDecoration(mContext, DividerItemDecoration.HORIZONTAL);
        mDividerWidth.setDrawable(ContextCompat.getDrawable(mContext,R.drawable.item_divider_width_white_10));
        holder.mItemRecyclerView.addItemDecoration(mDividerWidth);

        DividerItemDecoration mDividerHeight=new DividerItemDecoration(mContext, DividerItemDecoration.VERTICAL);
        mDividerHeight.setDrawable(ContextCompat.getDrawable(mContext,R.drawable.item_divider_height_white_10));
        holder.mItemRecyclerView.addItemDecoration(mDividerHeight);
        }

        // A new adapter is made on each bind, so the grid never shows the images of the item this
        // view held before.
        MallDetailImageAdapter adapter=new MallDetailImageAdapter(holder.mItemRecyclerView);
        adapter.setData(item.getOrderEvaluate().getEvaluateImageUrl());
        adapter.setOnRVItemClickListener(new BGAOnRVItemClickListener() {
            @Override
            public void onRVItemClick(ViewGroup parent, View itemView, int position) {
                // Taps reach the host only when mContext implements TestCallback; otherwise they
                // are ignored. itemView is cast to ImageView, so each grid cell's root view must
                // be an ImageView. The full URL list and the tapped position are passed along with
                // it.
                if(mContext instanceof TestCallback){
                    ((TestCallback)mContext).onClickImg((ImageView) itemView,item.getOrderEvaluate().getEvaluateImageUrl(),position);
                }
            }
        });
        holder.mItemRecyclerView.setAdapter(adapter);
        holder.mItemRecyclerView.setTag("mItemRecyclerView");

        Glide.with(mContext).load(item.getGoods().getGoodsImageOneUrl()).error(R.drawable.error_no_network_new).into(holder.itemMallDetailCoverImg);
        // Project and goods names are joined with no separator; the owner line puts two spaces
        // between the doctor names and the institution.
        holder.itemMallDetailGoodName.setText(item.getGoods().getProjectName()+item.getGoods().getGoodsName());
        holder.itemMallDetailOwner.setText(item.getGoods().getDoctorNames()+"  "+item.getGoods().getInstitutionName());
        holder.itemMallDetailAppointmentNum.setText(mContext.getString(R.string.text_appointment,item.getGoods().getSellNum()+""));
        holder.itemMallDetailNowPrice.setText(item.getGoods().getPlatformPrice()+"");
        holder.itemMallDetailBeforePrice.setText("¥"+item.getGoods().getRetailPrice());
        // Strike through the price digits, leaving the currency sign as is
        Spannable spannable=new SpannableString("¥"+item.getGoods().getRetailPrice());
        // The span starts at 1 to skip the ¥ and ends one past the last digit. For a retail price
        // of 199.0, the text is ¥199.0 and Double.toString gives 199.0 (length 5), so the span
        // covers indices 1 to 6. The bounds line up because string concatenation writes a double
        // in the same Double.toString form.
        spannable.setSpan(new StrikethroughSpan(), 1, Double.toString(item.getGoods().getRetailPrice()).length()+1, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        holder.itemMallDetailBeforePrice.setText(spannable);
        // The view ends hidden, so the struck-through retail price is built but not shown.
        holder.itemMallDetailBeforePrice.setVisibility(View.GONE);
    }
    class CommentInfoViewHolder extends BaseViewHolder {
        @BindView(R.id.item_mall_detail_head)
        ImageView itemMallDetailHead;
        @BindView(R.id.item_mall_detail_name)
        TextView itemMallDetailName;
        @BindView(R.id.item_mall_detail_level)
        ImageView itemMallDetailLevel;
        @BindView(R.id.item_mall_detail_simpleRatingBar)
        SimpleRatingBar itemMallDetailSimpleRatingBar;
        @BindView(R.id.item_mall_detail_environmental)
        TextView itemMallDetailEnvironmental;
        @BindView(R.id.item_mall_detail_professionalism)
        TextView itemMallDetailProfessionalism;
        @BindView(R.id.item_mall_detail_service)
        TextView itemMallDetailService;
        @BindView(R.id.item_mall_detail_effect)
        TextView itemMallDetailEffect;
        @BindView(R.id.mItemRecyclerView)
        RecyclerView mItemRecyclerView;
        @BindView(R.id.item_mall_detail_context)
        TextView itemMallDetailContext;
        @BindView(R.id.item_mall_detail_time)
        TextView itemMallDetailTime;
        @BindView(R.id.item_mall_detail_browse)
        TextView itemMallDetailBrowse;
        @BindView(R.id.item_mall_detail_comment)
        TextView itemMallDetailComment;
        @BindView(R.id.item_mall_detail_like_icon)
        ImageView itemMallDetailLikeIcon;
        @BindView(R.id.item_mall_detail_like)
        TextView itemMallDetailLike;
        @BindView(R.id.item_mall_detail_cover_img)
        ImageView itemMallDetailCoverImg;
        @BindView(R.id.item_mall_detail_good_name)
        TextView itemMallDetailGoodName;
        @BindView(R.id.item_mall_detail_owner)
        TextView itemMallDetailOwner;
        @BindView(R.id.item_mall_detail_appointment_num)
        TextView itemMallDetailAppointmentNum;
        @BindView(R.id.item_mall_detail_now_price)
        TextView itemMallDetailNowPrice;
        @BindView(R.id.item_mall_detail_before_price)
        TextView itemMallDetailBeforePrice;
        public CommentInfoViewHolder(View itemView) {
            super(itemView);
            // Binding in the constructor sets every field before onBindViewHolder first sees the
            // holder. A missing id fails here, when the row is created.
            ButterKnife.bind(this,itemView);
        }
    }
}
