/*
 * Shows a paged list of evaluations that can be narrowed by doctor, institution and a chosen tag,
 * with pull-to-refresh and load-more. initBGARefresh reads the arguments, wires the refresh
 * listeners, builds the tag row if there are tags, and sends the first request. Each request goes
 * through initNetData, whose answer updates the shared page, isLastPage and evaluateDataList
 * state. It then calls initList, which creates the adapter on first use and afterwards only hands
 * it the data again. Tapping a tag changes elId and reloads from page 1.
 */
package com.valvira.yimei.ui.home.mt;

import android.support.v4.content.ContextCompat;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;

import cn.bingoogolapple.baseadapter.BGAOnRVItemClickListener;

import com.valvira.yimei.R;
import com.valvira.yimei.base.BaseFragment;
import com.valvira.yimei.base.BaseListResponse;
import com.valvira.yimei.http.HttpPost;
import com.valvira.yimei.http.MapHelper;
import com.valvira.yimei.http.U;
import com.valvira.yimei.http.callback.JsonCallback;
import com.valvira.yimei.libs.flowlayout.FlowLayout;
import com.valvira.yimei.libs.flowlayout.TagAdapter;
import com.valvira.yimei.libs.flowlayout.TagFlowLayout;
import com.valvira.yimei.libs.flowlayout.TagView;
import com.valvira.yimei.ui.home.mt.bean.MtEvaluateData;
import com.valvira.yimei.ui.home.mt.bean.MtLabel;
import com.valvira.yimei.ui.mall.CommentDetailActivity;
import com.valvira.yimei.utils.ToastUtil;
import com.lzy.okgo.model.Response;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

/**
 * describe:评论列表---嵌在其他页
 */

public class EvaluatesListFragment extends BaseFragment {

    @BindView(R.id.fragment_project_list_rv)
    RecyclerView fragmentProjectListRv;
    /**
     * Created once by initList on the first successful answer and reused for every later answer.
     */
    private CommentListAdapter adapter;
    /**
     * Sent as pageNo: it is reset to 1 on refresh and raised by one before each load-more.
     */
    private int page=1;
    /**
     * Accumulates rows across pages; a refresh clears it, a load-more appends to it, and the same
     * list object is passed to the adapter each time.
     */
    private List<MtEvaluateData> evaluateDataList=new ArrayList<>();
    /**
     * Filled only from the "tagData" argument, with an extra "全部" entry put first.
     */
    private List<MtLabel> tagData=new ArrayList<>();
    @BindView(R.id.item_comment_tag_layout)
    TagFlowLayout itemCommentTagLayout;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    /**
     * These ids are sent only when non-zero, so 0 means no filter. institutionId and doctorId are
     * read from the arguments here; elId changes when a tag is tapped.
     */
    private int doctorId;//医生id
    private int institutionId;//门店id
    private int elId;//标签id
    /**
     * Sent as goodsId only when non-zero, like the other ids.
     */
    private int goodsId;//商品id
    /**
     * Holds the server's isLastPage flag: true means no later page exists.
     */
    private boolean isLastPage;

    @Override
    protected void initView() {

    }

        /**
         * Does all the setup here because initView is empty; the arguments must be readable before
         * the first request, since the filter ids are taken from them.
         */
        @Override
    public void initBGARefresh() {
        super.initBGARefresh();
            if(getArguments().containsKey("tagData")){
                // Copies the list so the entry inserted at index 0 goes into a new list, not into
                // the list taken from the arguments.
                tagData= new ArrayList<>((List<MtLabel>) getArguments().getSerializable("tagData"));
                MtLabel tag=new MtLabel();
                // elId 0 means no elId parameter is sent, so tapping this entry shows every
                // evaluation.
                tag.setElId(0);
                // A count of -1 tells getView to show the name without a count.
                tag.setLabelCount(-1);
                tag.setLabelName("全部");
                tagData.add(0,tag);
            }
            if(getArguments().containsKey("institutionId")){
                institutionId= getArguments().getInt("institutionId",0);
            }
            if(getArguments().containsKey("doctorId")){
                doctorId= getArguments().getInt("doctorId",0);
            }
            fragmentProjectListRv.setFocusable(false);
            refreshLayout.setOnRefreshListener(new OnRefreshListener() {
                @Override
                public void onRefresh(RefreshLayout refreshlayout) {
                    // Reloads page 1 with whatever filters are currently set.
                    initNetData();
                }
            });
            refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
                @Override
                public void onLoadMore(RefreshLayout refreshlayout) {
                    // Example: after page 2 has loaded, this asks for page 3; onError puts page
                    // back to 2 if that request fails.
                    if (!isLastPage) {
                        page++;
                        initNetData(false);
                    } else {
                        // When the last page is already loaded, no request is sent and only a
                        // toast is shown.
                        ToastUtil.showToastError("暂无更多数据");
                    }
                }
            });
            if(isSize(tagData)){
                initTagView();
            }
            // The first load is a refresh, so it starts at page 1 with an empty list.
            initNetData();
    }

    private void initTagView() {
        itemCommentTagLayout.setAdapter(new TagAdapter<MtLabel>(tagData) {
            @Override
            public View getView(FlowLayout parent, final int position, MtLabel tag) {
                // Inflated without attaching, so the TagAdapter decides where the view goes.
                TextView tv = (TextView) LayoutInflater.from(getActivity()).inflate(R.layout.item_goods_list_for_id_layout,
                        itemCommentTagLayout, false);
                // Real tags show "name  count", for example "好评  12"; the "全部" entry has count -1
                // and shows only its name.
                if(tag.getLabelCount()!=-1){
                    tv.setText(tag.getLabelName()+"  "+tag.getLabelCount());
                }else{
                    tv.setText(tag.getLabelName());
                }
                return tv;
            }
        });
        itemCommentTagLayout.setOnTagClickListener(new TagFlowLayout.OnTagClickListener() {
            @Override
            public boolean onTagClick(TagView view, int position, FlowLayout parent) {
                // The tapped position indexes tagData directly, because the adapter was built from
                // the same list; for "全部" this sets elId back to 0 and removes the filter.
                elId=tagData.get(position).getElId();
                initNetData();
                view.setChecked(true);
                return false;
            }
        });
    }

    private void initList() {
        // The layout manager, divider and click listener are added only once, so later answers do
        // not stack extra dividers.
        if(adapter==null){
            LinearLayoutManager layoutManager=new LinearLayoutManager(getActivity());
            fragmentProjectListRv.setLayoutManager(layoutManager);
            DividerItemDecoration itemDecorationDivide = new DividerItemDecoration(getActivity(), LinearLayoutManager.VERTICAL);
            itemDecorationDivide.setDrawable(ContextCompat.getDrawable(getActivity(), R.drawable.recommend_item_divider));
            fragmentProjectListRv.addItemDecoration(itemDecorationDivide);
            adapter=new CommentListAdapter(fragmentProjectListRv,true);
            adapter.setOnRVItemClickListener(new BGAOnRVItemClickListener() {
                @Override
                public void onRVItemClick(ViewGroup parent, View itemView, int position) {
                    // position indexes the adapter's current data, which is evaluateDataList.
                    CommentDetailActivity.start((AppCompatActivity) getActivity(),
                            adapter.getItem(position).getOrderEvaluateId());
                }
            });
            fragmentProjectListRv.setAdapter(adapter);
        }
        // Runs on every successful answer, so the adapter always receives the whole accumulated
        // list.
        adapter.setData(evaluateDataList);
    }

    /**
     * With isRefresh true, the page goes back to 1 and the list is emptied when the answer comes,
     * so an answer still on its way can't add to the new list. With false, the current page is
     * appended.
     */
    private void initNetData(final boolean isRefresh) {
        if(isRefresh){
            page=1;
        }
        // Each filter is added only when it is non-zero, so a zero id means that filter is not
        // applied.
        MapHelper mapHelper=new MapHelper();
        if(doctorId!=0){
            mapHelper.params("doctorId",""+doctorId);
        }
        if(institutionId!=0){
            mapHelper.params("institutionId",""+institutionId);
        }
        if(goodsId!=0){
            mapHelper.params("goodsId",""+goodsId);
        }
        if(elId!=0){
            mapHelper.params("elId",""+elId);
        }
        // Pages hold 20 rows, so pageNo 3 covers rows 41 to 60 of the filtered result.
        HttpPost.doGetWithoutTokenCache(getActivity(), U.URL_EVALUATES, mapHelper.params("pageNo",""+page).param("pageSize", "20").build(), new JsonCallback<BaseListResponse<MtEvaluateData>>() {
            @Override
            public void onSuccess(Response<BaseListResponse<MtEvaluateData>> response) {
                // Only status 1 counts as success; any other status ends the spinner as failed and
                // leaves the list, page and isLastPage unchanged.
                if (response.body().status == 1) {
                    isLastPage = response.body().data.isLastPage();
                    if (isRefresh) {
                        evaluateDataList.clear();
                    }
                    evaluateDataList.addAll(response.body().data.getList());
                    initList();
                    // Load-more stays enabled only while the server reports more pages.
                    if (isLastPage) {
                        refreshLayout.setEnableLoadMore(false);
                    } else {
                        refreshLayout.setEnableLoadMore(true);
                    }
                        // Ends the indicator that started this request: refresh for page 1,
                        // load-more otherwise.
                        if(isRefresh){
                            refreshLayout.finishRefresh(true);
                        }else{
                            refreshLayout.finishLoadMore(true);
                        }
                } else {
                    if(isRefresh){
                        refreshLayout.finishRefresh(false);
                    }else{
                        refreshLayout.finishLoadMore(false);
                    }
                }
            }

            @Override
            public void onError(Response<BaseListResponse<MtEvaluateData>> response) {
                super.onError(response);
                if(isRefresh){
                    refreshLayout.finishRefresh(false);
                }else{
                    // The page that failed is asked for again by the next load-more.
                    page--;
                    refreshLayout.finishLoadMore(false);
                }
            }
        });
    }

    /**
     * Shorthand used by pull-to-refresh, tag taps and the first load; it always starts again from
     * page 1.
     */
    private void initNetData() {
        initNetData(true);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.layout_evaluates_list_fragment;
    }
}
