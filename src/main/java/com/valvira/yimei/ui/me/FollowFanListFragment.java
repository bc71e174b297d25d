/*
 * Shows the current user's follows or fans in a pull-to-refresh list and lets the user follow or
 * unfollow from each row. getInstance stores the list type in the arguments. onViewCreated reads
 * it, builds the adapter, the bottom-sheet dialog and the listeners, then calls initDoGet for the
 * first load. The callbacks share pageNo, item and userPosition: row buttons set userPosition, the
 * follow and unfollow requests set pageNo to 0, and initDoGet clears item only when pageNo is 0.
 */
package com.valvira.yimei.ui.me;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.design.widget.BottomSheetDialog;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import cn.bingoogolapple.baseadapter.BGAOnItemChildClickListener;
import cn.bingoogolapple.baseadapter.BGAOnRVItemClickListener;
import cn.bingoogolapple.refreshlayout.BGARefreshLayout;
import cn.bingoogolapple.refreshlayout.BGAStickinessRefreshViewHolder;

import com.valvira.yimei.R;
import com.valvira.yimei.app.App;
import com.valvira.yimei.base.BaseFragment;
import com.valvira.yimei.base.BaseListResponse;
import com.valvira.yimei.base.BaseResponse;
import com.valvira.yimei.http.HttpPost;
import com.valvira.yimei.http.MapHelper;
import com.valvira.yimei.http.U;
import com.valvira.yimei.http.callback.JsonCallback;
import com.valvira.yimei.ui.me.adapter.FollowFanListAdapter;
import com.valvira.yimei.ui.me.bean.FollowFanBean;
import com.valvira.yimei.utils.ToastUtil;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.base.Request;

import java.util.ArrayList;
import java.util.List;

/**
 * 关注与粉丝列表界面
 */

public class FollowFanListFragment extends BaseFragment implements BGARefreshLayout.BGARefreshLayoutDelegate {


    @BindView(R.id.follow_fan_rv)
    RecyclerView followFanRv;
    @BindView(R.id.follow_list_mRefreshLayout)
    BGARefreshLayout followListMRefreshLayout;
    @BindView(R.id.view_empty_state_btn)
    TextView viewEmptyStateBtn;
    @BindView(R.id.view_empty_layout)
    LinearLayout viewEmptyLayout;

    private FollowFanListAdapter adapter;
    private BottomSheetDialog bottomSheetDialog;
    /**
     * Set by getInstance. A value of 1 selects the follows URL in initDoGet; any other value
     * selects the fans URL.
     */
    private int followFanType;//1：关注，非1：粉丝

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Without arguments the method stops here, leaving the adapter, dialog and listeners unset
        // and sending no request.
        if (getArguments() == null) return;

        followFanType = getArguments().getInt("EXTRA_FOLLOW_FAN_TYPE", 1);

        followFanRv.setLayoutManager(new LinearLayoutManager(getContext()));
        adapter = new FollowFanListAdapter(followFanRv);
        // The adapter starts with item, which is still empty at this point.
        adapter.setData(item);
        followFanRv.setAdapter(adapter);
        bottomSheetDialog = new BottomSheetDialog(getContext());
        View view1 = getLayoutInflater().inflate(R.layout.dialog_un_follows_bottom_sheet, null);
        TextView doUnSubscription = (TextView) view1.findViewById(R.id.bottom_sheet_cancel_subscriber);
        doUnSubscription.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Acts on the row recorded in userPosition by the last child click, so the sheet
                // must have been opened from a row first.
                doUnFollow(item.get(userPosition).getCustomerId());
            }
        });
        TextView cancel = (TextView) view1.findViewById(R.id.bottom_sheet_exit);
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                bottomSheetDialog.dismiss();
            }
        });
        bottomSheetDialog.setContentView(view1);

        BGAStickinessRefreshViewHolder BGAST = new BGAStickinessRefreshViewHolder(mActivity, false);
        BGAST.setStickinessColor(R.color.colorLoginChecked);
        BGAST.setRotateImage(R.mipmap.bga_refresh_stickiness);
        followListMRefreshLayout.setRefreshViewHolder(BGAST);

        followListMRefreshLayout.setDelegate(this);
        adapter.setOnRVItemClickListener(new BGAOnRVItemClickListener() {
            @Override
            public void onRVItemClick(ViewGroup parent, View itemView, int position) {
                // customerId is passed as a String, built by joining it to an empty string.
                PersonalInterfaceActivity.start((AppCompatActivity) getActivity(), item.get(position).getCustomerId() + "");
            }
        });
        adapter.setOnItemChildClickListener(new BGAOnItemChildClickListener() {
            @Override
            public void onItemChildClick(ViewGroup parent, View childView, int position) {
                // Stored before the switch so the sheet's unfollow option later knows which row it
                // belongs to.
                userPosition = position;
                switch (childView.getId()) {
                    case R.id.item_follow_fan_btn_follow:
                        // This button does not act at once. It opens the bottom sheet, whose
                        // option then calls doUnFollow.
                        bottomSheetDialog.show();
                        break;

                    case R.id.item_follow_fan_btn_unfollow:
                        // This button calls addFollow for the row's user right away, with no
                        // confirmation.
                        addFollow(item.get(userPosition).getCustomerId());
                        break;

                }
            }
        });
        //空状态下的刷新按钮
        viewEmptyStateBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // beginRefreshing goes through the delegate set above, so it ends in
                // onBGARefreshLayoutBeginRefreshing and a reload from page 0.
                followListMRefreshLayout.beginRefreshing();
            }
        });

        initDoGet();
    }

    /**
     * 绑定页码位，1：关注，非1：粉丝
     */
    public static FollowFanListFragment getInstance(int type) {
        FollowFanListFragment waitingList = new FollowFanListFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("EXTRA_FOLLOW_FAN_TYPE", type);
        waitingList.setArguments(bundle);
        return waitingList;
    }


    /**
     * Starts at 1, and this class only ever sets it to 0. It therefore acts as a flag: 0 means
     * replace the list, 1 means append to it.
     */
    private int pageNo = 1;
    private int pageSize = 20;
    private List<FollowFanBean> item = new ArrayList<>();
    private int userPosition = 0;

    private void initDoGet() {
        // customerId is read from the logged-in user held by App, so every object in that chain
        // must be set before the list loads. isOrder is always sent as 0.
        HttpPost.doGetWithTokenCache(getContext(), followFanType == 1 ? U.URL_GET_FOLLOWS : U.URL_GET_FANS, new MapHelper()
                .params("pageNo", Integer.toString(pageNo))
                .param("pageSize", Integer.toString(pageSize))
                .param("isOrder", Integer.toString(0))
                .param("customerId", Integer.toString(App.getInstance().getUserInfo().getCustomer().getUserInfo().getCustomerId()))
                .build(), new JsonCallback<BaseListResponse<FollowFanBean>>() {
            @Override
            public void onSuccess(Response<BaseListResponse<FollowFanBean>> response) {
                if (response.body().status == 1) {
                    BaseListResponse<FollowFanBean> baseListResponse = response.body();
                    baseListResponse.data.getPageNum();
                    // Only a reload with pageNo 0 clears item and chooses between the list and the
                    // empty view. The first load from onViewCreated runs with pageNo 1, so it
                    // appends and leaves both views as they are.
                    if (pageNo == 0) {
                        item.clear();
                        if (baseListResponse.data.getList().size() == 0) {
                            // An empty page-0 result hides the refresh layout and shows the empty
                            // view, whose button starts a new refresh.
                            followListMRefreshLayout.setVisibility(View.GONE);
                            if (viewEmptyLayout != null) viewEmptyLayout.setVisibility(View.VISIBLE);
                        } else {
                            if (viewEmptyLayout != null) viewEmptyLayout.setVisibility(View.GONE);
                            followListMRefreshLayout.setVisibility(View.VISIBLE);
                        }
                    }
                    item.addAll(baseListResponse.data.getList());
                    adapter.setData(item);
                }
            }

            @Override
            public void onStart(Request<BaseListResponse<FollowFanBean>, ? extends Request> request) {
                super.onStart(request);
                // For the first load, with pageNo 1, no loading overlay is shown.
                if (pageNo == 0)
                    showLoading();

            }

            @Override
            public void onFinish() {
                super.onFinish();
                hideLoading();
                // onFinish runs after the request ends either way, so the overlay and the refresh
                // header are closed on success and on failure.
                followListMRefreshLayout.endRefreshing();
            }
        });
    }


    /**
     * 取消关注
     */
    private void doUnFollow(int customerId) {
        HttpPost.doDeleteWithToken(getContext(), U.URL_UN_FOLLOWS, new MapHelper()
                .params("customerId", Integer.toString(customerId))
                .build(), new JsonCallback<BaseResponse<String>>() {
            @Override
            public void onSuccess(Response<BaseResponse<String>> response) {
                if (response.body().status == 1) {
                    ToastUtil.showToastSuccess("操作成功~");
                    // Marks every row with this customer as not followed and redraws locally,
                    // without a new request. Setting pageNo to 0 makes the next load replace the
                    // list.
                    pageNo = 0;
                    for (FollowFanBean bean : item) {
                        if (bean.getCustomerId() == customerId) {
                            bean.setIsFollowed(0);
                        }
                    }
                    adapter.notifyDataSetChanged();
                }
            }

            @Override
            public void onStart(Request<BaseResponse<String>, ? extends Request> request) {
                super.onStart(request);
                showLoading();
            }

            @Override
            public void onFinish() {
                super.onFinish();
                hideLoading();
                // Dismissing in onFinish closes the sheet whether the request succeeded or not.
                bottomSheetDialog.dismiss();
            }
        });
    }

    /**
     * 添加关注
     */
    private void addFollow(int customerId) {
        // Posts to the same URL that doUnFollow sends a delete to; the HTTP method is what tells
        // the two calls apart.
        HttpPost.doPostWithToken(getContext(), U.URL_UN_FOLLOWS, new MapHelper()
                .params("customerId", Integer.toString(customerId))
                .build(), new JsonCallback<BaseResponse<String>>() {
            @Override
            public void onSuccess(Response<BaseResponse<String>> response) {
                if (response.body().status == 1) {
                    ToastUtil.showToastSuccess("操作成功~");
                    pageNo = 0;
                    // Unlike doUnFollow, success here reloads the whole list from page 0, so the
                    // server's follow state replaces the local rows.
                    initDoGet();
                }
            }

            @Override
            public void onStart(Request<BaseResponse<String>, ? extends Request> request) {
                super.onStart(request);
                showLoading();
            }

            @Override
            public void onFinish() {
                super.onFinish();
                hideLoading();
                // dismiss is called here too, although this path is reached without the sheet
                // being shown.
                bottomSheetDialog.dismiss();
            }
        });
    }

    @Override
    protected void initView() {

    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_follow_fan_list;
    }


    @Override
    public void onBGARefreshLayoutBeginRefreshing(BGARefreshLayout refreshLayout) {
        // Pull-to-refresh always reloads from page 0, replacing item.
        pageNo = 0;
        initDoGet();
    }

    @Override
    public boolean onBGARefreshLayoutBeginLoadingMore(BGARefreshLayout refreshLayout) {
        // Returning false declines load-more, so pulling up fetches no further page.
        return false;
    }


}
