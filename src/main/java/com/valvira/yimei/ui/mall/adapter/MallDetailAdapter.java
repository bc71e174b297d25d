/*
 * Binds each product evaluation: avatar and nickname (both open the reviewer's personal page),
 * four sub-evaluation texts, content, time, counts, VIP level icon, star rating, and a grid of
 * evaluation images. Tapping an unpraised row's like icon posts a praise request and updates the
 * icon and count at once. The icon is rolled back if the server reports a failure or the request
 * errors. Image grids reuse one MallDetailImageAdapter per row position. Image taps go to a host
 * that implements TestCallback.
 */
package com.valvira.yimei.ui.mall.adapter;

import android.support.v4.content.ContextCompat;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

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
import com.valvira.yimei.ui.mall.bean.MallDetailBean;
import com.valvira.yimei.ui.mall.callback.TestCallback;
import com.valvira.yimei.ui.me.PersonalInterfaceActivity;
import com.valvira.yimei.utils.ToastUtil;
import com.valvira.yimei.view.viewutil.loginOnClickListener;
import com.lzy.okgo.model.Response;

import java.util.HashMap;
import java.util.Map;

public class MallDetailAdapter extends BGARecyclerViewAdapter<MallDetailBean.EvaluateListBean> {


    /**
     * Maps a row position to its image adapter. An entry is created once per position and gets new
     * data on every bind.
     */
    private Map<Integer, MallDetailImageAdapter> adapterMap = new HashMap<>();


    public MallDetailAdapter(RecyclerView recyclerView) {
        super(recyclerView, R.layout.item_mall_detail_evaluate);
    }

    /**
     * Indexed by customer rank minus one, so rank 1 picks the first entry. The array has 11
     * entries, so the rank must lie between 1 and 11 or the lookup throws.
     */
    private int[] imageVip = {R.mipmap.icon_vip1, R.mipmap.icon_vip2, R.mipmap.icon_vip3, R.mipmap.icon_vip4,
            R.mipmap.icon_vip5, R.mipmap.icon_vip6, R.mipmap.icon_vip6, R.mipmap.icon_vip7
            , R.mipmap.icon_vip8, R.mipmap.icon_vip9, R.mipmap.icon_vip10};

    @Override
    protected void fillData(BGAViewHolderHelper helper, final int position, final MallDetailBean.EvaluateListBean model) {
        Glide.with(mContext).load(model.getImageUrl()).error(R.drawable.error_no_network_new)
                .into(helper.getImageView(R.id.item_mall_detail_head));


        helper.getImageView(R.id.item_mall_detail_head).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Casts the context to AppCompatActivity, so the adapter must be hosted in one.
                PersonalInterfaceActivity.start((AppCompatActivity) mContext, model.getCustomerId() + "");
            }
        });
        helper.getTextView(R.id.item_mall_detail_name).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                PersonalInterfaceActivity.start((AppCompatActivity) mContext, model.getCustomerId() + "");

            }
        });

        helper.setText(R.id.item_mall_detail_name, model.getCustomerNickName())
                .setText(R.id.item_mall_detail_environmental, model.getEnvironmentEvaluateText())
                .setText(R.id.item_mall_detail_professionalism, model.getProfessionalEvaluateText())
                .setText(R.id.item_mall_detail_service, model.getServiceEvaluateText())
                .setText(R.id.item_mall_detail_effect, model.getEffectEvaluateText())
                .setText(R.id.item_mall_detail_context, model.getEvaluateContent() + "")
                .setText(R.id.item_mall_detail_time, model.getCreateDateTime())
                .setText(R.id.item_mall_detail_browse, model.getSeeCountText() + "")
                .setText(R.id.item_mall_detail_comment, model.getRecordCount() + "")
                .setText(R.id.item_mall_detail_like, model.getPraiseCount() + "");


        helper.setImageResource(R.id.item_mall_detail_level, imageVip[model.getCustomerRank() - 1]);

        final ImageView imageView = helper.getImageView(R.id.item_mall_detail_like_icon);

        // A praised evaluation shows the pressed icon with no click handler. Otherwise a tap sends
        // the praise request.
        if (model.getIsPraise() > 0) {
            imageView.setImageResource(R.mipmap.mall_detail_like_pressed_icon);
            imageView.setOnClickListener(null);
        } else {
            imageView.setImageResource(R.mipmap.mall_detail_like_icon);
            imageView.setOnClickListener(new loginOnClickListener() {
                @Override
                public void OnClick(View v) {
                    // Updates the view before the response arrives. The icon turns pressed and the
                    // count shows the model count plus one. The model itself is not changed here,
                    // so a later bind shows the model's stored count again.
                    doPostPraise(model.getOrderEvaluateId() + "", (ImageView) v);
                    imageView.setImageResource(R.mipmap.mall_detail_like_pressed_icon);
                    helper.setText(R.id.item_mall_detail_like, "" + (model.getPraiseCount() + 1));
                }
            });

        }

        ((SimpleRatingBar) (helper.getView(R.id.item_mall_detail_simpleRatingBar))).setRating((float) (model.getTotalEvaluate()));


        // Rows with a null image list show no grid (the else below). An empty list still gets a grid
        // with no items.
        if (model.getEvaluateImageUrl() != null) {
            RecyclerView recyclerView = helper.getView(R.id.mItemRecyclerView);


            // Column count by image count: 1 image gives 1 column, 2 or 4 give 2 columns, and
            // every other count (including 0 and more than 9) gives 3.
            switch (model.getEvaluateImageUrl().size()) {
                case 1:
                case 2:
                case 4:
                    recyclerView.setLayoutManager(new GridLayoutManager(mContext, (model.getEvaluateImageUrl().size() == 1) ? 1 : 2));
                    break;

                case 3:
                case 5:
                case 6:
                case 7:
                case 8:
                case 9:
                    recyclerView.setLayoutManager(new GridLayoutManager(mContext, 3));
                    break;
                default:
                    recyclerView.setLayoutManager(new GridLayoutManager(mContext, 3));
            }

            // The tag marks a RecyclerView that already has its dividers. Without this guard,
            // every rebind of a recycled row would stack another pair of decorations.
            if (recyclerView.getTag(R.id.mItemRecyclerView) == null) {
                DividerItemDecoration itemDecoration = new DividerItemDecoration(mContext, DividerItemDecoration.HORIZONTAL);
                itemDecoration.setDrawable(ContextCompat.getDrawable(mContext, R.drawable.item_divider_width_white_10));
                recyclerView.addItemDecoration(itemDecoration);

                DividerItemDecoration itemDecoration2 = new DividerItemDecoration(mContext, DividerItemDecoration.VERTICAL);
                itemDecoration2.setDrawable(ContextCompat.getDrawable(mContext, R.drawable.item_divider_height_white_10));
                recyclerView.addItemDecoration(itemDecoration2);
                recyclerView.setTag(R.id.mItemRecyclerView, Boolean.TRUE);
            }

            MallDetailImageAdapter mImageAdapter;

            // Reuses the adapter cached for this position, or creates and caches one. Either way,
            // the current images are set below.
            if (adapterMap.containsKey(position) && adapterMap.get(position) != null) {
                mImageAdapter = adapterMap.get(position);
            } else {
                mImageAdapter = new MallDetailImageAdapter(recyclerView);
                adapterMap.put(position, mImageAdapter);
            }

            mImageAdapter.setData(model.getEvaluateImageUrl());
            recyclerView.setAdapter(mImageAdapter);
            // The listener is replaced on each bind so it captures the current model's image list.
            mImageAdapter.setOnRVItemClickListener(new BGAOnRVItemClickListener() {
                @Override
                public void onRVItemClick(ViewGroup parent, View itemView, int position) {
                    // Here position is the tapped image's index within the grid. It is passed
                    // along with the whole URL list.
                    if (mContext instanceof TestCallback) {
                        ((TestCallback) mContext).onClickImg((ImageView) itemView, model.getEvaluateImageUrl(), position);
                    }
                }
            });
        } else {
            // A recycled row drops the grid of the evaluation it showed before.
            ((RecyclerView) helper.getView(R.id.mItemRecyclerView)).setAdapter(null);
        }

    }

    /**
     * 点赞
     */
    private void doPostPraise(String OrderEvaluateId, final ImageView iv) {
        Map<String, String> map = new MapHelper()
                .params("orderEvaluateId", OrderEvaluateId)
                .build();
        // The request is sent with the user token, and the evaluation id is its only parameter.
        HttpPost.doPostWithToken(mContext, U.URL_PRAISE, map, new JsonCallback<BaseResponse>() {
            @Override
            public void onSuccess(Response<BaseResponse> response) {
                // Any status other than 1 counts as a failure: the icon returns to unpressed and
                // the server message is toasted.
                if (response.body().status != 1) {
                    iv.setImageResource(R.mipmap.mall_detail_like_icon);
                    ToastUtil.showToastError(response.body().getMsg());
                    return;
                }
            }

            @Override
            public void onError(Response<BaseResponse> response) {
                super.onError(response);
                // A request error resets the icon only, with no toast.
                iv.setImageResource(R.mipmap.mall_detail_like_icon);
            }
        });
    }
}
