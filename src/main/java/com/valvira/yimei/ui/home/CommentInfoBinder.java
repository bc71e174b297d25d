/*
 * Binds one MallDetailBean.MallDetailEvaluateBean to an item_mall_detail_evaluate row, and fills
 * only that row's image grid, from item.getArrayImg(). onCreateViewHolder inflates the row, and
 * the holder fills its fields through ButterKnife. onBindViewHolder then picks a column count from
 * the image count, adds divider decorations once per view, and installs a new
 * MallDetailImageAdapter holding the list. A null list clears the grid, and no tap listener is
 * set.
 */
package com.valvira.yimei.ui.home;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.iarcuschin.simpleratingbar.SimpleRatingBar;
import com.valvira.yimei.R;
import com.valvira.yimei.libs.multitype.BaseViewHolder;
import com.valvira.yimei.ui.mall.adapter.MallDetailImageAdapter;
import com.valvira.yimei.ui.mall.bean.MallDetailBean;

import me.drakeet.multitype.ItemViewBinder;

public class CommentInfoBinder extends ItemViewBinder<MallDetailBean.MallDetailEvaluateBean,CommentInfoBinder.CommentInfoViewHolder> {
    /**
     * Used for the grid's layout managers and the divider drawables.
     */
    private Context mContext;
    public CommentInfoBinder(Context context) {
        this.mContext=context;
    }
    @NonNull
    @Override
    protected CommentInfoViewHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
          View root=inflater.inflate(R.layout.item_mall_detail_evaluate,parent,false);
        return new CommentInfoViewHolder(root);
    }
    @Override
    protected void onBindViewHolder(@NonNull CommentInfoViewHolder holder, @NonNull MallDetailBean.MallDetailEvaluateBean item) {
       // A null image list leaves the grid empty.
       if(item.getArrayImg()==null){
          // Clearing the adapter keeps a recycled view from showing the images of its previous
          // item. The return leaves the layout manager and the tag as they were.
          holder.mItemRecyclerView.setAdapter(null);
          return;
       }else {
           // The column count follows the image count. One image gives one column, and two or four
           // give two (four images form a 2 by 2 grid). All other counts, an empty list included,
           // give three.
           if(item.getArrayImg().size()==1){
               holder.mItemRecyclerView.setLayoutManager(new GridLayoutManager(mContext,1));
           }else if(item.getArrayImg().size()==2||item.getArrayImg().size()==4){
               holder.mItemRecyclerView.setLayoutManager(new GridLayoutManager(mContext,2));
           }else{
               holder.mItemRecyclerView.setLayoutManager(new GridLayoutManager(mContext,3));
           }
           // The tag marks a recycler view that is already set up, so decorations are not added twice
           if(!"mItemRecyclerView".equals(holder.mItemRecyclerView.getTag())){
               DividerItemDecoration mDividerWidth=new DividerItemDecoration(mContext, DividerItemDecoration.HORIZONTAL);
               mDividerWidth.setDrawable(ContextCompat.getDrawable(mContext,R.drawable.item_divider_width_white_10));
               holder.mItemRecyclerView.addItemDecoration(mDividerWidth);

               DividerItemDecoration mDividerHeight=new DividerItemDecoration(mContext, DividerItemDecoration.VERTICAL);
               mDividerHeight.setDrawable(ContextCompat.getDrawable(mContext,R.drawable.item_divider_height_white_10));
               holder.mItemRecyclerView.addItemDecoration(mDividerHeight);

               // Once this tag is set, later binds to the same view skip adding decorations.
               holder.mItemRecyclerView.setTag("mItemRecyclerView");
           }
           // A new adapter on each bind replaces whatever the recycled view held, so images from
           // the previous item never linger.
           MallDetailImageAdapter adapter=new MallDetailImageAdapter(holder.mItemRecyclerView);
           adapter.setData(item.getArrayImg());
           holder.mItemRecyclerView.setAdapter(adapter);
       }
    }
    /**
     * Holds the same views as the detail binder's holder, without the goods summary.
     * ButterKnife.bind in the constructor fills them, so the row layout must carry every id
     * declared below.
     */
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
        public CommentInfoViewHolder(View itemView) {
            super(itemView);
            // A missing id or a wrong view type throws here, when the row is created, not in
            // onBindViewHolder.
            ButterKnife.bind(this,itemView);
        }
    }
}
