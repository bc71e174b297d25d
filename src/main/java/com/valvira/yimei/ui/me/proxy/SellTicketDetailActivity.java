/*
 * Shows one ticket batch passed in through the Intent and a paged list of the customers it has
 * been given to. initView reads the batch, fills the header fields and wires pull-to-refresh, load
 * more and the adapter, then requests the first page. initNetData fetches pages of 20 by prgId and
 * appends them to one shared list that backs the adapter. page, isLastPage and that list form the
 * shared paging state: refresh resets it and load more advances it. The header's select button
 * opens the user picker with a callback that reloads from page one.
 */
package com.valvira.yimei.ui.me.proxy;

import android.content.Context;
import android.content.Intent;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import cn.bingoogolapple.baseadapter.BGARecyclerViewAdapter;
import cn.bingoogolapple.baseadapter.BGAViewHolderHelper;

import com.bumptech.glide.Glide;
import com.valvira.yimei.R;
import com.valvira.yimei.base.BaseHeaderActivity;
import com.valvira.yimei.base.BaseListResponse;
import com.valvira.yimei.http.HttpPost;
import com.valvira.yimei.http.MapHelper;
import com.valvira.yimei.http.U;
import com.valvira.yimei.http.callback.JsonCallback;
import com.valvira.yimei.ui.mall.UserSelectActivity;
import com.valvira.yimei.ui.mall.bean.RewardCustomerListBean;
import com.valvira.yimei.ui.me.PersonalInterfaceActivity;
import com.valvira.yimei.utils.ActionAnalyzeUtil;
import com.valvira.yimei.utils.GlideCircleTransform;
import com.valvira.yimei.utils.ToastUtil;
import com.valvira.yimei.view.viewutil.singleOnClickListener;
import com.lzy.okgo.model.Response;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.zhy.autolayout.AutoLinearLayout;

import java.util.ArrayList;
import java.util.List;

public class SellTicketDetailActivity extends BaseHeaderActivity {
    @BindView(R.id.sell_ticket_name)
    TextView sellTicketName;
    @BindView(R.id.sell_ticket_institution_name)
    TextView sellTicketInstitutionName;
    @BindView(R.id.sell_ticket_price)
    TextView sellTicketPrice;
    @BindView(R.id.sell_ticket_num_count)
    TextView sellTicketNumCount;
    @BindView(R.id.sell_ticket_left_num)
    TextView sellTicketLeftNum;
    @BindView(R.id.sell_ticket_num)
    TextView sellTicketNum;
    @BindView(R.id.sell_ticket_date)
    TextView sellTicketDate;
    @BindView(R.id.sell_ticket_out_scroll_view)
    NestedScrollView sellTicketOutScrollView;
    @BindView(R.id.sell_ticket_empty_view)
    AutoLinearLayout sellTicketEmptyView;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.sell_ticket_rv)
    RecyclerView sellTicketRv;

    /**
     * Accumulated rows of every page loaded so far; after each successful response the adapter is
     * given this same list.
     */
    private List<RewardCustomerListBean> rewardCustomerListBeans = new ArrayList<>();
    private BGARecyclerViewAdapter<RewardCustomerListBean> adapter;
    /**
     * 1-based page number sent as pageNo; refresh resets it to 1 and load more raises it before
     * the request.
     */
    private int page = 1;
    /**
     * Holds the server's isLastPage flag. True means there is no further page,
     * and load more is turned off.
     */
    private boolean isLastPage;

    /**
     * The batch from the Intent. Every request reads its prgId, so initNetData must not run before
     * initView has set it.
     */
    RewardListBean data;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_header;
    }

    public static void start(Context context, RewardListBean listBean) {
        Intent intent = new Intent(context, SellTicketDetailActivity.class);
        intent.putExtra("data", listBean);
        context.startActivity(intent);
        // The slide transition is applied only when the caller is an AppCompatActivity, since a
        // plain Context has no overridePendingTransition.
        if (context instanceof AppCompatActivity)
            ((AppCompatActivity) context).overridePendingTransition(R.anim.move_right_in_activity, R.anim.move_left_out_activity);
    }

    @Override
    protected void initView() {
        setHeaderTitle("派发详情");

        data = (RewardListBean) getIntent().getSerializableExtra("data");
        // A missing extra ends the screen before any view is filled or request made, since
        // everything below dereferences data.
        if (data == null) {
            ToastUtil.showToastError("数据异常");
            finish();
            return;
        }
        setHeaderRight("选择对象", new singleOnClickListener() {
            @Override
            public void singleOnClick(View v) {
                // Passes a callback that reloads from page one, the batch's prgId as text and its
                // remaining count.
                UserSelectActivity.start(SellTicketDetailActivity.this, () -> initNetData(), data.getPrgId() + "", data.getSurplusNum());
            }
        });

        sellTicketName.setText(data.getGoodsName());
        sellTicketInstitutionName.setText(data.getInstitutionName());
        sellTicketPrice.setText("¥" + data.getGoodsPrice());
        sellTicketNumCount.setText(data.getCountNum() + "");
        sellTicketLeftNum.setText(data.getSurplusNum() + "");
        // The given-out count is total minus remaining, e.g. 10 with 4 left shows 6.
        sellTicketNum.setText((data.getCountNum() - data.getSurplusNum()) + "");
        sellTicketInstitutionName.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ActionAnalyzeUtil.startInstitutionAndShopDetail(SellTicketDetailActivity.this, data.getInstitutionType(), data.getInstitutionId());
            }
        });
        sellTicketDate.setText(data.getValidityEndTime());

        refreshLayout.setOnRefreshListener(new OnRefreshListener() {//下拉刷新全部
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                initNetData();
            }
        });
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // Load more advances page before fetching. On the last page it only shows a toast,
                // although a successful response that reports the last page already disables load
                // more.
                if (!isLastPage) {
                    page += 1;
                    initNetData(false);
                } else
                    ToastUtil.showToastError("暂无更多数据");
            }
        });

        sellTicketRv.setLayoutManager(new LinearLayoutManager(this));
        // Each row shows avatar, nickname, creation date and count, e.g. count 3 shows 3张; tapping
        // the avatar opens that customer's personal page.
        adapter = new BGARecyclerViewAdapter<RewardCustomerListBean>(sellTicketRv, R.layout.layout_fragment_reward_customer_list) {


            @Override
            protected void fillData(BGAViewHolderHelper holder, int position, RewardCustomerListBean model) {
                ImageView avatar = (ImageView) holder.getView(R.id.reward_customer_list_avatar);
                // The default head image serves as both placeholder and error image, and the
                // result is cropped to a circle.
                Glide.with(SellTicketDetailActivity.this).load(model.getImageUrl()).error(R.drawable.head_default_girl)
                        .placeholder(R.drawable.head_default_girl)
                        .transform(new GlideCircleTransform(SellTicketDetailActivity.this))
                        .into(avatar);
                holder.setText(R.id.reward_customer_list_name, model.getCustomerNickName());
                holder.setText(R.id.reward_customer_list_date, model.getCreateDate());
                holder.setText(R.id.reward_customer_list_count, model.getCountNum() + "张");

                avatar.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        PersonalInterfaceActivity.start(SellTicketDetailActivity.this, model.getCustomerId() + "");
                    }
                });
            }
        };

        sellTicketRv.setAdapter(adapter);
        initNetData();
    }

    @Override
    public int getContentLayoutId() {
        return R.layout.activity_sell_ticket_detail;
    }

    /**
     * Entry point for a full reload, used at start, by pull-to-refresh and by the user picker
     * callback.
     */
    final void initNetData() {
        initNetData(true);
    }

    private void initNetData(boolean isRefresh) {
        // Refresh empties the shared list before the request, so the new first page replaces the
        // old rows rather than following them.
        if (isRefresh) {
            page = 1;
            rewardCustomerListBeans.clear();
        }
        HttpPost.doGetWithTokenCache(this, U.URL_CUSTOMER_REWARD,
                new MapHelper().params("pageSize", "20")
                        .param("pageNo", page + "")
                        .param("prgId", data.getPrgId() + "")
                        .build(), new JsonCallback<BaseListResponse<RewardCustomerListBean>>() {

                    @Override
                    public void onSuccess(Response<BaseListResponse<RewardCustomerListBean>> response) {
                        // Only status 1 counts as success. Other statuses stop the matching
                        // indicator with failure and leave the list and page as they are.
                        if (response.body().status == 1) {
                            isLastPage = response.body().data.isLastPage();
                            // New rows are appended, so after loading page 2 the list holds the
                            // rows of pages 1 and 2.
                            rewardCustomerListBeans.addAll(response.body().data.getList());

                            // isSize decides between the list and the empty view from the
                            // accumulated rows, not just this page.
                            if (isSize(rewardCustomerListBeans)) {
                                sellTicketEmptyView.setVisibility(View.GONE);
                                sellTicketRv.setVisibility(View.VISIBLE);
                            } else {
                                sellTicketEmptyView.setVisibility(View.VISIBLE);
                                sellTicketRv.setVisibility(View.GONE);
                            }

                            adapter.setData(rewardCustomerListBeans);
                            // Load more is switched off on the last page and back on otherwise, so
                            // a later refresh that returns more pages re-enables it.
                            if (isLastPage)
                                refreshLayout.setEnableLoadMore(false);
                            else
                                refreshLayout.setEnableLoadMore(true);

                            // Only the indicator that started the request is finished: the refresh
                            // indicator for page-one loads, the load-more indicator otherwise.
                            if (isRefresh)
                                refreshLayout.finishRefresh(true);//传入false表示刷新失败
                            else
                                refreshLayout.finishLoadMore(true);

                        } else {
                            if (isRefresh)
                                refreshLayout.finishRefresh(false);//传入false表示刷新失败
                            else
                                refreshLayout.finishLoadMore(false);
                        }
                    }

                    // Network or parse errors also stop the matching indicator, and a failed load
                    // more steps page back.
                    @Override
                    public void onError(Response<BaseListResponse<RewardCustomerListBean>> response) {
                        super.onError(response);
                        if (!isRefresh) page -= 1;
                        if (isRefresh)
                            refreshLayout.finishRefresh(false);//传入false表示刷新失败
                        else
                            refreshLayout.finishLoadMore(false);
                    }
                });
    }
}
