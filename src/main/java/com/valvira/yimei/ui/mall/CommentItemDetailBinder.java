/*
 * Renders each CommentDetailReplysBean as a comment row in a MultiType list. onCreateViewHolder
 * inflates item_comment_item_detail, and the holder binds its views. onBindViewHolder then fills
 * in the avatar, name, text, time and counts, and wires the like and comment icons to one shared
 * click listener. Each icon's tag carries the holder position minus 2. A nested list of replies is
 * built only when the bean's reply list has entries.
 */
package com.valvira.yimei.ui.mall;

import android.app.Activity;
import android.support.annotation.NonNull;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.bingoogolapple.baseadapter.BGARecyclerViewAdapter;
import cn.bingoogolapple.baseadapter.BGAViewHolderHelper;

import com.bumptech.glide.Glide;
import com.valvira.yimei.R;
import com.valvira.yimei.libs.multitype.BaseViewHolder;
import com.valvira.yimei.ui.mall.bean.CommentDetailReplysBean;
import com.zhy.autolayout.AutoLinearLayout;

import java.util.List;

import me.drakeet.multitype.ItemViewBinder;

public class CommentItemDetailBinder extends ItemViewBinder<CommentDetailReplysBean, CommentItemDetailBinder.CommentItemDetailViewHolder> {
    private Fragment mContext;
    private Activity activity;
    /**
     * Shared by the like and comment icons of every row. The clicked view's tag carries the row
     * index.
     */
    View.OnClickListener onClickListener;

    public CommentItemDetailBinder(Activity activity, View.OnClickListener onClickListener) {
        this.activity = activity;
        this.onClickListener = onClickListener;
    }

    @NonNull
    @Override
    protected CommentItemDetailViewHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        // attachToRoot is false because the RecyclerView attaches the row itself.
        View root = inflater.inflate(R.layout.item_comment_item_detail, parent, false);
        return new CommentItemDetailViewHolder(root);
    }

    @Override
    protected void onBindViewHolder(@NonNull CommentItemDetailViewHolder holder, @NonNull final CommentDetailReplysBean item) {
        // A fresh LinearLayoutManager is set on every bind and replaces the one left on a recycled
        // row.
        holder.itemCommentItemInfoRv.setLayoutManager(new LinearLayoutManager(activity));
        // If the avatar URL fails to load, Glide shows error_no_network_new instead.
        Glide.with(activity).load(item.getImageUrl()).error(R.drawable.error_no_network_new).into(holder.itemCommentItemInfoHead);
        holder.itemCommentItemInfoName.setText(item.getCustomerNickName());
        holder.itemCommentItemInfoContext.setText(item.getEvaluateContent());
        holder.itemCommentItemInfoBrowse.setText(item.getCreateDateTime());
        // Appending an empty string turns the count into text. If the count is an int, passing it
        // straight to setText would be taken as a string resource id.
        holder.itemCommentItemInfoComment.setText(item.getRecordCount() + "");
        holder.itemCommentItemInfoLike.setText(item.getPraiseCount() + "");
        // An already-praised item gets the pressed icon and has its tag and listener cleared.
        if (item.getIsPraise() > 0) {
            holder.itemCommentItemInfoLikeIcon.setImageResource(R.mipmap.mall_detail_like_pressed_icon);
            holder.itemCommentItemInfoLikeIcon.setTag(null);
            holder.itemCommentItemInfoLikeIcon.setOnClickListener(null);
        } else {
            // For a row not yet praised, the plain icon is clickable and tagged with the holder
            // position minus 2. For example, position 5 gives tag 3.
            holder.itemCommentItemInfoLikeIcon.setImageResource(R.mipmap.mall_detail_like_icon);
            holder.itemCommentItemInfoLikeIcon.setTag((getPosition(holder) - 2));
            holder.itemCommentItemInfoLikeIcon.setOnClickListener(onClickListener);
        }
        // The comment icon gets the same tag and listener whether or not the item is praised.
        holder.itemCommentItemInfoCommentIcon.setTag((getPosition(holder) - 2));
        holder.itemCommentItemInfoCommentIcon.setOnClickListener(onClickListener);
        // isNull is true only for a non-empty list, so this branch runs when there are replies.
        if (isNull(item.getReplyList())) {
            holder.itemCommentItemInfoLi.setVisibility(View.VISIBLE);
            // A new adapter for item_re_comment_layout rows is built on every bind.
            BGARecyclerViewAdapter<CommentDetailReplysBean> adapter = new BGARecyclerViewAdapter<CommentDetailReplysBean>(holder.itemCommentItemInfoRv, R.layout.item_re_comment_layout) {
                @Override
                protected void fillData(BGAViewHolderHelper viewHolderHelper, int position, CommentDetailReplysBean model) {
                    // Each reply row shows the replier's nickname followed by a full-width colon.
                    // It also formats text_comment_item with the parent comment's nickname and the
                    // reply's content. item is final so that this anonymous class can read it.
                    viewHolderHelper.setText(R.id.re_comment_name_tv, model.getCustomerNickName() + "：")
                            .setText(R.id.re_comment_content_tv, activity.getString(R.string.text_comment_item, item.getCustomerNickName(), model.getEvaluateContent()));
                }
            };
            adapter.setData(item.getReplyList());
            holder.itemCommentItemInfoRv.setAdapter(adapter);
        } else {
            // With no replies, the whole reply container is hidden.
            holder.itemCommentItemInfoLi.setVisibility(View.GONE);
        }
    }

    class CommentItemDetailViewHolder extends BaseViewHolder {

        @BindView(R.id.item_comment_item_info_head)
        ImageView itemCommentItemInfoHead;
        @BindView(R.id.item_comment_item_info_name)
        TextView itemCommentItemInfoName;
        @BindView(R.id.item_comment_item_info_context)
        TextView itemCommentItemInfoContext;
        @BindView(R.id.item_comment_item_info_browse)
        TextView itemCommentItemInfoBrowse;
        @BindView(R.id.item_comment_item_info_comment)
        TextView itemCommentItemInfoComment;
        @BindView(R.id.item_comment_item_info_like_icon)
        ImageView itemCommentItemInfoLikeIcon;
        @BindView(R.id.item_comment_item_info_comment_icon)
        ImageView itemCommentItemInfoCommentIcon;
        @BindView(R.id.item_comment_item_info_like)
        TextView itemCommentItemInfoLike;
        @BindView(R.id.item_comment_item_info_li)
        AutoLinearLayout itemCommentItemInfoLi;
        @BindView(R.id.item_comment_item_info_rv)
        RecyclerView itemCommentItemInfoRv;

        public CommentItemDetailViewHolder(View itemView) {
            super(itemView);
            // ButterKnife.bind fills the @BindView fields above through
            // CommentItemDetailBinder$CommentItemDetailViewHolder_ViewBinding, so every id must
            // exist in the inflated row.
            ButterKnife.bind(this, itemView);
        }
    }

    // Returns true when the list is non-null and has entries.
    private boolean isNull(List list) {
        if (list != null) {
            return list.size() != 0;
        } else {
            return false;
        }
    }

}
