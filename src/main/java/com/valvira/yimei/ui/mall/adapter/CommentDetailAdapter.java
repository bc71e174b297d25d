/*
 * Binds first-level comment rows: the avatar, nickname, text, time, reply count and like count,
 * plus a nested list of replies under each comment. The name, like icon and comment icon all
 * report clicks to the single listener passed in the constructor. Each of these views carries its
 * row position as its view tag, so the listener can tell which row was tapped. Reply adapters are
 * cached by row position in adapterMap and reused when the row is bound again.
 */
package com.valvira.yimei.ui.mall.adapter;

import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import cn.bingoogolapple.baseadapter.BGARecyclerViewAdapter;
import cn.bingoogolapple.baseadapter.BGAViewHolderHelper;

import com.bumptech.glide.Glide;
import com.valvira.yimei.R;
import com.valvira.yimei.ui.mall.bean.CommentDetailReplysBean;
import com.valvira.yimei.ui.me.PersonalInterfaceActivity;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 评论一级详情adapter
 */

public class CommentDetailAdapter extends BGARecyclerViewAdapter<CommentDetailReplysBean> {

    /**
     * Maps a parent comment's adapter position to its reply adapter. An entry is created the first
     * time that position is bound with replies and is reused on every later bind.
     */
    private Map<Integer, BGARecyclerViewAdapter> adapterMap = new HashMap<>();

    /**
     * Shared by the name, like icon and comment icon. It tells rows apart only through the
     * position tag set on each view.
     */
    View.OnClickListener onClickListener;

    public CommentDetailAdapter(RecyclerView recyclerView, View.OnClickListener onClickListener) {
        super(recyclerView, R.layout.item_comment_item_detail);
        this.onClickListener = onClickListener;
    }

    @Override
    protected void fillData(BGAViewHolderHelper helper, final int position, final CommentDetailReplysBean model) {
        Glide.with(mContext).load(model.getImageUrl())
                .error(R.drawable.error_no_network_new)
                .into(helper.getImageView(R.id.item_comment_item_info_head));

        // Forwards the avatar tap to the name view, so both fire the shared listener with the same
        // position tag.
        helper.getImageView(R.id.item_comment_item_info_head).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                helper.getTextView(R.id.item_comment_item_info_name).performClick();
            }
        });
        helper.getTextView(R.id.item_comment_item_info_name).setTag(position);
        helper.getTextView(R.id.item_comment_item_info_name).setOnClickListener(onClickListener);


        helper.setText(R.id.item_comment_item_info_name, model.getCustomerNickName())
                .setText(R.id.item_comment_item_info_context, model.getEvaluateContent())
                .setText(R.id.item_comment_item_info_browse, model.getCreateDateTime())
                .setText(R.id.item_comment_item_info_comment, "" + model.getRecordCount())
                .setText(R.id.item_comment_item_info_like, "" + model.getPraiseCount());


        // A praised comment shows the pressed icon and its click listener is cleared, so a
        // recycled row cannot keep an old handler. An unpraised one gets the position tag and the
        // shared listener.
        if (model.getIsPraise() > 0) {
            helper.setImageResource(R.id.item_comment_item_info_like_icon, R.mipmap.mall_detail_like_pressed_icon);
            helper.getImageView(R.id.item_comment_item_info_like_icon).setOnClickListener(null);
        } else {
            helper.setImageResource(R.id.item_comment_item_info_like_icon, R.mipmap.mall_detail_like_icon);
            helper.getImageView(R.id.item_comment_item_info_like_icon).setTag(position);
            helper.getImageView(R.id.item_comment_item_info_like_icon).setOnClickListener(onClickListener);
        }

        helper.getImageView(R.id.item_comment_item_info_comment_icon).setTag(position);
        helper.getImageView(R.id.item_comment_item_info_comment_icon).setOnClickListener(onClickListener);

        //回复列表
        final RecyclerView recyclerView = (RecyclerView) helper.getView(R.id.item_comment_item_info_rv);
        // A fresh LinearLayoutManager is set on every bind, replacing whatever the recycled view
        // had.
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));

        // isNull returns true here only for a non-empty reply list. The reply block is therefore
        // shown only when there are replies, and hidden for a null or empty list.
        if (isNull(model.getReplyList())) {
            helper.setVisibility(R.id.item_comment_item_info_li, View.VISIBLE);
            BGARecyclerViewAdapter recyclerViewAdapter;

            if (adapterMap.containsKey(position) && adapterMap.get(position) != null) {
                recyclerViewAdapter = adapterMap.get(position);
            } else {
                // Captured so the inner fillData, whose own position parameter shadows the outer
                // one, can look up the parent comment's nickname.
                final int parentPosition = position;
                recyclerViewAdapter = new BGARecyclerViewAdapter<CommentDetailReplysBean>(recyclerView, R.layout.item_re_comment_layout) {
                    @Override
                    protected void fillData(BGAViewHolderHelper helper, int position, final CommentDetailReplysBean item) {

                        // Each reply renders as the replier's name followed by "：". The content
                        // comes from text_comment_item, formatted with the parent comment's
                        // nickname and the reply text.
                        helper.setText(R.id.re_comment_name_tv, item.getCustomerNickName() + "：").
                                setText(R.id.re_comment_content_tv, mContext.getString(R.string.text_comment_item, CommentDetailAdapter.this.getItem(parentPosition).getCustomerNickName(), item.getEvaluateContent()));

                        helper.getTextView(R.id.re_comment_name_tv).setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // Casts the context to AppCompatActivity, so the adapter must be
                                // hosted in one.
                                PersonalInterfaceActivity.start((AppCompatActivity) mContext, item.getCustomerId() + "");
                            }
                        });

                    }
                };

                adapterMap.put(position, recyclerViewAdapter);
            }
            recyclerView.setAdapter(recyclerViewAdapter);
            // Hands the current comment's replies to the cached or new adapter each bind, so reuse
            // still shows fresh data.
            recyclerViewAdapter.setData(model.getReplyList());
        } else {
            helper.setVisibility(R.id.item_comment_item_info_li, View.GONE);
        }
    }

    /**
     * Returns true only when the list is non-null and has at least one entry. Null gives false,
     * and so does size 0.
     */
    private boolean isNull(List list) {
        if (list == null) {
            return false;
        }

        if (list.size() == 0) {
            return false;
        }

        return true;
    }
}
