/*
 * Shows a list of recommended goods loaded from a server URL passed as the fragment's content
 * argument. initBGARefresh sets up the list and its click handlers, then triggers the first load
 * through initView and initUpHTTP; getEventBus reloads on request. The response bean is kept in
 * itemData, which the item click reads to find the goods id. After each load the parent
 * HomeFragment, if there is one, is notified.
 */
package com.valvira.yimei.ui.me;

import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;

import cn.bingoogolapple.baseadapter.BGAOnRVItemClickListener;

import com.valvira.yimei.R;
import com.valvira.yimei.base.BaseFragment;
import com.valvira.yimei.base.BaseResponse;
import com.valvira.yimei.http.HttpPost;
import com.valvira.yimei.http.MapHelper;
import com.valvira.yimei.http.callback.JsonCallback;
import com.valvira.yimei.ui.TestActivity;
import com.valvira.yimei.ui.base.HomeFragment;
import com.valvira.yimei.ui.mall.MallDetailActivity;
import com.valvira.yimei.ui.mall.MallProjectActivity;
import com.valvira.yimei.ui.me.adapter.RecommendItemListAdapter;
import com.valvira.yimei.ui.me.bean.RecommendItemBean;
import com.valvira.yimei.utils.ToastUtil;
import com.lzy.okgo.model.Response;
import com.zhy.autolayout.AutoLinearLayout;

public class RecommendItemFragment extends BaseFragment {
	//inject view
	@BindView(R.id.recommend_item_list_recycler_view)
	RecyclerView recommendItemListRecyclerView;
	@BindView(R.id.recommend_li_title)
	AutoLinearLayout recommendLiTitle;
	@BindView(R.id.recommend_item_list_go_list_page)
	AutoLinearLayout recommendItemListGoListPage;

	@BindView(R.id.test_tv)
	TextView testView;


	//adapter
	private RecommendItemListAdapter adapter;

	/**
	 * Endpoint taken from the content argument; it stays null when the fragment has no arguments.
	 */
	String url;

	@Override
	protected int getLayoutId() {
		return R.layout.fragment_recommend_item;
	}

	@Override
	public void initBGARefresh() {
		super.initBGARefresh();
		// The arguments must be read here, before the request started below uses url.
		if(getArguments() != null ){
			url = getArguments().getString("content");
		}

		recommendItemListRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
		DividerItemDecoration divider = new DividerItemDecoration(getContext(), DividerItemDecoration.VERTICAL);
		divider.setDrawable(ContextCompat.getDrawable(getContext(), R.drawable.recommend_item_divider));
		recommendItemListRecyclerView.addItemDecoration(divider);
		adapter = new RecommendItemListAdapter(recommendItemListRecyclerView);

		adapter.setOnRVItemClickListener(new BGAOnRVItemClickListener() {
			@Override
			public void onRVItemClick(ViewGroup parent, View itemView, int position) {
				// Positions index itemData's list, which is the same list handed to the adapter in
				// initUpHTTP.
				MallDetailActivity.start(mActivity,itemData.getList().get(position).getGoodsId());
			}
		});

		recommendItemListRecyclerView.setAdapter(adapter);

		recommendItemListGoListPage.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {

				MallProjectActivity.start(getActivity(),0,"全部项目");

			}
		});

		testView.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				jumpToActivity(TestActivity.class);
			}
		});


		// The first load runs only after the adapter exists, because the success callback writes
		// into it.
		initView();
	}



	@Override
	protected void initView() {
		initUpHTTP();
	}
	/**
	 * Last successful response; replaced on each reload.
	 */
	RecommendItemBean itemData;

	public void initUpHTTP() {
		// Always asks for the first page of 20 items; a reload sets the adapter data rather than
		// adding to it.
		MapHelper params = new MapHelper().params("pageNo", "1")
				.param("pageSize", "20");
		HttpPost.doGetWithToken(mActivity, url, params.build(),
				new JsonCallback<BaseResponse<RecommendItemBean>>() {
					@Override
					public void onSuccess(Response<BaseResponse<RecommendItemBean>> response) {
					 // The title row is shown only on status 1, and hidden on any other status or
					 // on a request error.
					 if (response.body().status == 1) {
							recommendLiTitle.setVisibility(View.VISIBLE);
							itemData = response.body().data;
							adapter.setData(itemData.getList());
					} else {
							recommendLiTitle.setVisibility(View.GONE);
							ToastUtil.showToastError(response.body().getMsg());
					}
				}

					@Override
					public void onError(Response response) {
						super.onError(response);
						recommendLiTitle.setVisibility(View.GONE);
					}

					@Override
					public void onFinish() {
						super.onFinish();
						// Runs after both success and error, calling the parent HomeFragment's
						// getEventBus once the load has finished.
						if(getParentFragment() instanceof HomeFragment){
							((HomeFragment)(getParentFragment())).getEventBus();
						}
					}
				}

		);
	}

		/**
         * eventbus推过来的消息
         * @param msg
         */
		public void getEventBus(String msg){
			// Only the exact message "RecommendItemFragment" triggers a reload; msg must not be
			// null.
			if(msg.equals("RecommendItemFragment")){
				initUpHTTP();
			}
		}
        public static RecommendItemFragment getInstance(String content) {
        // The content string becomes the request URL that initBGARefresh reads back.
        RecommendItemFragment sf = new RecommendItemFragment();
        Bundle args = new Bundle();
        args.putString("content", content );
        sf.setArguments(args);
        return sf;
}

	@Override
	public void onDestroy() {
		super.onDestroy();
	}
}
