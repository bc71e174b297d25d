/*
 * Binds evaluation records into item_mall_detail_evaluate rows. Each row shows the reviewer's
 * avatar and name, which open their profile. It also shows the rating texts, a VIP badge, a like
 * button, an image grid and, optionally, the goods name. The image grid uses a nested
 * MallDetailImageAdapter that is cached by row position. The like button posts a praise request
 * through doPostPraise, which resets the icon when the request fails. The hosting context must be
 * an AppCompatActivity for the profile clicks to work, and it must implement TestCallback for
 * image clicks to be forwarded.
 */
package com.valvira.yimei.ui.home.mt;

import android.graphics.drawable.Drawable;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import cn.bingoogolapple.baseadapter.BGAOnRVItemClickListener;
import cn.bingoogolapple.baseadapter.BGARecyclerViewAdapter;
import cn.bingoogolapple.baseadapter.BGAViewHolderHelper;

import com.bumptech.glide.Glide;
import com.iarcuschin.simpleratingbar.SimpleRatingBar;
import com.valvira.yimei.R;
import com.valvira.yimei.base.BaseResponse;
import com.valvira.yimei.http.HttpPost;
import com.valvira.yimei.http.MapHelper;
import com.valvira.yimei.http.U;
import com.valvira.yimei.http.callback.JsonCallback;
import com.valvira.yimei.ui.home.mt.bean.MtEvaluateData;
import com.valvira.yimei.ui.mall.MallDetailActivity;
import com.valvira.yimei.ui.mall.adapter.MallDetailImageAdapter;
import com.valvira.yimei.ui.mall.callback.TestCallback;
import com.valvira.yimei.ui.me.PersonalInterfaceActivity;
import com.valvira.yimei.utils.ToastUtil;
import com.valvira.yimei.view.viewutil.loginOnClickListener;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class CommentListAdapter extends BGARecyclerViewAdapter<MtEvaluateData> {

    /**
     * Keeps one nested image adapter for each row position, so rebinding a position reuses its
     * adapter instead of creating one. Entries are only added here.
     */
    private Map<Integer, MallDetailImageAdapter> adapterMap = new HashMap<>();
    /**
     * False when the single-argument constructor is used, which hides the goods name line.
     */
    private boolean needShowGoods;
    public CommentListAdapter(RecyclerView recyclerView) {
        super(recyclerView, R.layout.item_mall_detail_evaluate);
    }

    public CommentListAdapter(RecyclerView recyclerView, boolean needShowGoods) {
        super(recyclerView, R.layout.item_mall_detail_evaluate);
        this.needShowGoods = needShowGoods;
    }

    @Override
    public MtEvaluateData getItem(int position) {
        return super.getItem(position);
    }

    /**
     * Indexed by customer rank minus one, so rank 1 maps to the first entry; the rank must lie
     * between 1 and the array length of 11.
     */
    private int[] imageVip = new int[]{R.mipmap.icon_vip1, R.mipmap.icon_vip2, R.mipmap.icon_vip3, R.mipmap.icon_vip4, R.mipmap.icon_vip5
            , R.mipmap.icon_vip6, R.mipmap.icon_vip6, R.mipmap.icon_vip7, R.mipmap.icon_vip8, R.mipmap.icon_vip9, R.mipmap.icon_vip10};

    @Override
    protected void fillData(final BGAViewHolderHelper helper, final int position, final MtEvaluateData model) {
        TextView goodsName = helper.getTextView(R.id.evaluate_goods_item);
        if(needShowGoods){
            goodsName.setVisibility(View.VISIBLE);
        }else {
            goodsName.setVisibility(View.GONE);
        }

        Glide.with(mContext)
                .load(model.getImageUrl())
                .error(R.drawable.error_no_network_new)
                .into(helper.getImageView(R.id.item_mall_detail_head));


        // The cast needs mContext to be an AppCompatActivity; a click from any other context
        // fails.
        helper.getImageView(R.id.item_mall_detail_head).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                PersonalInterfaceActivity.start((AppCompatActivity) mContext, "" + model.getCustomerId());
            }
        });
        helper.getTextView(R.id.item_mall_detail_name).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                PersonalInterfaceActivity.start((AppCompatActivity) mContext, "" + model.getCustomerId());
            }
        });

        helper.setText(R.id.item_mall_detail_name, model.getCustomerNickName())
                .setText(R.id.item_mall_detail_environmental, "环境：" + model.getEnvironmentEvaluate())
                .setText(R.id.item_mall_detail_professionalism, "专业度：" + model.getProfessionalEvaluate())
                .setText(R.id.item_mall_detail_service, "服务：" + model.getServiceEvaluate())
                .setText(R.id.item_mall_detail_effect, "效果：" + model.getEffectEvaluate())
                .setText(R.id.item_mall_detail_context, model.getEvaluateContent() + "")
                .setText(R.id.item_mall_detail_time, model.getCreateDate())
                .setText(R.id.item_mall_detail_browse, model.getSeeCount() + "人已看")
                .setText(R.id.item_mall_detail_comment, "" + model.getRecordCount())
                .setText(R.id.item_mall_detail_like, "" + model.getPraiseCount());
        helper.setImageResource(R.id.item_mall_detail_level, imageVip[model.getCustomerRank() - 1]);
        goodsName.setText(model.getGoodsName());

        final ImageView like = helper.getImageView(R.id.item_mall_detail_like_icon);
        // A praised record shows the pressed icon and loses its click listener, so it cannot be
        // praised twice from this row.
        if (model.getIsPraise() > 0) {
            like.setImageResource(R.mipmap.mall_detail_like_pressed_icon);
            like.setOnClickListener(null);
        } else {
            like.setImageResource(R.mipmap.mall_detail_like_icon);
            // Updates the icon and the count before the server replies. The count shown is the
            // model's praise count plus one.
            like.setOnClickListener(new loginOnClickListener() {
                @Override
                public void OnClick(View view) {
                    doPostPraise("" + model.getOrderEvaluateId(), (ImageView) view);
                    like.setImageResource(R.mipmap.mall_detail_like_pressed_icon);
                    helper.setText(R.id.item_mall_detail_like, "" + (model.getPraiseCount() + 1));
                }
            });
        }

        // The URLs are comma-separated, so "a,b" yields two entries. An empty string still yields
        // one empty entry, which selects the one-column layout.
        final List<String> images = new ArrayList<>(Arrays.asList(model.getEvaluateImageUrl().split(",")));

        SimpleRatingBar simpleRatingBar = (SimpleRatingBar) helper.getView(R.id.item_mall_detail_simpleRatingBar);
        simpleRatingBar.setRating((float) model.getTotalEvaluate());


        RecyclerView recyclerView = (RecyclerView) helper.getView(R.id.mItemRecyclerView);
        // Column count follows the image count: 1 image gives a full-width column, 2 or 4 images
        // give a 2-by-N grid, and every other count uses 3 columns.
        if (images.size() == 1) {
            // 充满屏幕
            recyclerView.setLayoutManager(new GridLayoutManager(mContext, 1));
        } else if (images.size() == 2 || images.size() == 4) {
            recyclerView.setLayoutManager(new GridLayoutManager(mContext, 2));
        } else {
            recyclerView.setLayoutManager(new GridLayoutManager(mContext, 3));
        }

        // Rows are recycled, so the tag marks a RecyclerView that already has its dividers.
        // Without it, every rebind would add another pair of decorations and widen the gaps.
        if (recyclerView.getTag(R.id.mItemRecyclerView) == null) {
            DividerItemDecoration mDividerItemDecoration = new DividerItemDecoration(mContext, DividerItemDecoration.HORIZONTAL);
            Drawable drawable = ContextCompat.getDrawable(mContext, R.drawable.item_divider_width_white_10);
            mDividerItemDecoration.setDrawable(drawable);
            recyclerView.addItemDecoration(mDividerItemDecoration);

            DividerItemDecoration mDividerItemDecoration2 = new DividerItemDecoration(mContext, DividerItemDecoration.VERTICAL);
            Drawable drawable1 = ContextCompat.getDrawable(mContext, R.drawable.item_divider_height_white_10);
            mDividerItemDecoration2.setDrawable(drawable1);
            recyclerView.addItemDecoration(mDividerItemDecoration2);
            recyclerView.setTag(R.id.mItemRecyclerView, Boolean.TRUE);
        }

        MallDetailImageAdapter adapter;
        if (adapterMap.containsKey(position) && adapterMap.get(position) != null) {
            adapter = adapterMap.get(position);
        } else {
            adapter = new MallDetailImageAdapter(recyclerView);
            adapterMap.put(position, adapter);
        }
        adapter.setData(images);
        recyclerView.setAdapter(adapter);
        // Here the position is the index within this row's images, not the row position. The click
        // is forwarded only when the host implements TestCallback.
        adapter.setOnRVItemClickListener(new BGAOnRVItemClickListener() {
            @Override
            public void onRVItemClick(ViewGroup parent, View itemView, int position) {
                if (mContext instanceof TestCallback) {
                    TestCallback testCallback = (TestCallback) mContext;
                    testCallback.onClickImg((ImageView) itemView, images, position);
                }

            }
        });

        goodsName.setOnClickListener(null);
        goodsName.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                MallDetailActivity.start(mContext, model.getGoodsId());
            }
        });
    }

    /**
     * Sends the evaluation id to the praise endpoint with the user's token. Any status other than
     * 1, or a failed request, switches the given icon back to unpressed; a status failure also
     * shows the server's message.
     */
    private void doPostPraise(String id, final ImageView imageView) {
        HttpPost.doPostWithToken(mContext, U.URL_PRAISE, new MapHelper().params("orderEvaluateId", id).build(), new JsonCallback<BaseResponse>() {
            @Override
            public void onSuccess(com.lzy.okgo.model.Response<BaseResponse> response) {
                if (response.body().status != 1) {
                    imageView.setImageResource(R.mipmap.mall_detail_like_icon);
                    ToastUtil.showToastError(response.body().getMsg());
                }
            }

            @Override
            public void onError(com.lzy.okgo.model.Response response) {
                super.onError(response);
                imageView.setImageResource(R.mipmap.mall_detail_like_icon);
            }
        });
    }
}
