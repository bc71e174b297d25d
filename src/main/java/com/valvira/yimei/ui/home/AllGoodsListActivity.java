/*
 * Shows an institution's goods, optionally limited to one doctor, with a row of category tags
 * above a paged, pull-to-refresh list. initView() sets up the adapter and refresh layout, then
 * calls getTagsFromNet(). Only when that call returns at least one tag does doGetList() run, first
 * without a category. Tapping a tag sets classId and reloads from page 1, pull-down resets to page
 * 1, and load-more requests the next page while needLoadMore allows it. pageNo, classId and
 * dataList are shared by all these paths, and every list request builds its parameters from their
 * current values.
 */
package com.valvira.yimei.ui.home;

import android.content.Context;
import android.content.Intent;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.StrikethroughSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import cn.bingoogolapple.baseadapter.BGAOnRVItemClickListener;
import cn.bingoogolapple.baseadapter.BGARecyclerViewAdapter;
import cn.bingoogolapple.baseadapter.BGAViewHolderHelper;
import cn.bingoogolapple.refreshlayout.BGARefreshLayout;
import cn.bingoogolapple.refreshlayout.BGAStickinessRefreshViewHolder;

import com.bumptech.glide.Glide;
import com.valvira.yimei.R;
import com.valvira.yimei.base.BaseHeaderActivity;
import com.valvira.yimei.base.BaseListResponse;
import com.valvira.yimei.base.BaseResponse;
import com.valvira.yimei.http.HttpPost;
import com.valvira.yimei.http.MapHelper;
import com.valvira.yimei.http.U;
import com.valvira.yimei.http.callback.JsonCallback;
import com.valvira.yimei.libs.flowlayout.FlowLayout;
import com.valvira.yimei.libs.flowlayout.TagAdapter;
import com.valvira.yimei.libs.flowlayout.TagFlowLayout;
import com.valvira.yimei.libs.flowlayout.TagView;
import com.valvira.yimei.ui.home.bean.AllGoodsTagBean;
import com.valvira.yimei.ui.home.bean.InstitutionDetailNetBean;
import com.valvira.yimei.ui.mall.MallDetailActivity;
import com.valvira.yimei.utils.ToastUtil;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.base.Request;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class AllGoodsListActivity extends BaseHeaderActivity implements BGARefreshLayout.BGARefreshLayoutDelegate {

    @BindView(R.id.all_goods_list_tags)
    TagFlowLayout allGoodsListTags;
    @BindView(R.id.all_goods_list_rv)
    RecyclerView allGoodsListRv;
    @BindView(R.id.all_goods_refresh_layout)
    BGARefreshLayout allGoodsRefreshLayout;

    /**
     * Comes from the launching intent and defaults to 1 when absent.
     */
    private int institutionId;
    /**
     * -1 means no doctor filter; only the three-argument start() sets a real id.
     */
    private int doctorId = -1;
    private BGARecyclerViewAdapter adapter;
    /**
     * The page to request next. Refresh and tag taps reset it to 1, and each successful page
     * increments it.
     */
    private int pageNo = 1;
    private int pageSize = 20;

    /**
     * The same list object is handed to the adapter and then appended to, so a clicked row
     * position indexes straight into it.
     */
    private List<InstitutionDetailNetBean.GoodsListBean> dataList = new ArrayList<>();
    /**
     * Becomes false once the server total fits within the pages already loaded, which stops
     * load-more.
     */
    private boolean needLoadMore = true;
    /**
     * -1 means no category filter.
     */
    private int classId = -1;

    @Override
    public int getContentLayoutId() {
        return R.layout.activity_all_goods_list;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_header;
    }

    @Override
    protected void initView() {
        setHeaderTitle("商品列表");

        institutionId = getIntent().getIntExtra("EXTRA_INSTITUTION_ID",1);
        doctorId = getIntent().getIntExtra("EXTRA_DOCTOR_ID",-1);
        allGoodsListRv.setLayoutManager(new LinearLayoutManager(this));
        adapter = new BGARecyclerViewAdapter<InstitutionDetailNetBean.GoodsListBean>(allGoodsListRv,R.layout.item_recommend_item_list) {
            @Override
            protected void fillData(BGAViewHolderHelper helper, int position, InstitutionDetailNetBean.GoodsListBean model) {
                ImageView imageView = helper.getImageView(R.id.item_recommend_item_cover_img);
                Glide.with(mContext).load(model.getGoodsImageOneUrl()).error(R.drawable.error_no_network_new).into(imageView);
                helper.setText(R.id.item_recommend_item_name_tv,model.getGoodsName());
                // Doctor names and institution name are joined with no separator.
                helper.setText(R.id.item_recommend_item_owner_tv,model.getDoctorNames() + model.getInstitutionName());
                helper.setText(R.id.item_recommend_item_appointment_num_tv,mContext.getString(R.string.text_appointment,"" + model.getSellNum()));
                helper.setText(R.id.item_recommend_item_now_price_tv,Double.toString(model.getPlatformPrice()));
                TextView tv = helper.getTextView(R.id.item_recommend_item_before_price_tv);
                Spannable sp = new SpannableString("¥" + model.getRetailPrice());
                // The strike starts at index 1, just after the currency sign, and runs over the
                // length of the price text. For 128.0 the text is "¥128.0" and the span covers 1
                // to 6.
                sp.setSpan(new StrikethroughSpan(), 1, Double.toString(model.getRetailPrice()).length() + 1, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
                tv.setText(sp);
                tv.setVisibility(View.GONE);

            }
        };
        adapter.setData(dataList);
        allGoodsListRv.setAdapter(adapter);

        // Sets up the refresh header style. The delegate set below routes pull-down and load-more
        // back into this activity.
        BGAStickinessRefreshViewHolder holder = new BGAStickinessRefreshViewHolder(this, true);
        holder.setStickinessColor(R.color.colorLoginChecked);
        holder.setRotateImage(R.mipmap.bga_refresh_stickiness);
        allGoodsRefreshLayout.setRefreshViewHolder(holder);

        allGoodsRefreshLayout.setDelegate(this);

        adapter.setOnRVItemClickListener(new BGAOnRVItemClickListener() {
            @Override
            public void onRVItemClick(ViewGroup parent, View itemView, int position) {
                // Opens the goods detail for the tapped row, read from dataList at the same
                // position.
                MallDetailActivity.start(AllGoodsListActivity.this,dataList.get(position).getGoodsId());
            }
        });

        getTagsFromNet();
    }


    private void getTagsFromNet(){
        Map<String,String> params;
        // Tags are scoped by institution, and by doctor only when a doctor id was passed.
        if (doctorId == -1){
            params = new MapHelper().params("institutionId",institutionId + "").build();
        }else{
            params = new MapHelper().params("institutionId",institutionId + "").param("doctorId",""+doctorId).build();
        }

        HttpPost.doGetWithoutTokenCache(AllGoodsListActivity.this, U.URL_GET_GOODS_PROJECT_TAGS, params, new JsonCallback<BaseResponse<List<AllGoodsTagBean>>>() {
            @Override
            public void onStart(Request<BaseResponse<List<AllGoodsTagBean>>, ? extends Request> request) {
                super.onStart(request);
                // The loading indicator shown here is hidden on tag failure, or else in the list
                // request's onFinish, since a successful tag load goes straight into doGetList().
                showLoading();
            }

            @Override
            public void onSuccess(final Response<BaseResponse<List<AllGoodsTagBean>>> response) {
                // The tag list must come back with status 1 and be non-empty. Otherwise no list
                // request is made and an empty-data toast is shown.
                if (response.body().status == 1 && response.body().data != null && response.body().data.size() > 0){
                    allGoodsListTags.setAdapter(new TagAdapter<AllGoodsTagBean>(response.body().data) {
                        @Override
                        public View getView(FlowLayout parent, int position, AllGoodsTagBean model) {
                            TextView tv = (TextView) LayoutInflater.from(AllGoodsListActivity.this).inflate(R.layout.item_goods_list_for_id_layout,allGoodsListTags,false);
                            // Each tag shows the category name followed by its item count in
                            // parentheses.
                            tv.setText(model.getClassName() + " (" + model.getClassNum() + ")");
                            return tv;
                        }
                    });
                    allGoodsListTags.setOnTagClickListener(new TagFlowLayout.OnTagClickListener() {
                        @Override
                        public boolean onTagClick(TagView view, int position, FlowLayout parent) {
                            // The callback keeps the response, so the tapped position indexes the
                            // same tag list the adapter shows.
                            classId = response.body().data.get(position).getClassId();
                            pageNo = 1;
                            // Stops any pull-down in progress before the filtered page-1 request
                            // starts.
                            allGoodsRefreshLayout.endRefreshing();
                            doGetList();
                            view.setChecked(true);
                            return false;
                        }
                    });
                    // The first load after the tags arrive is unfiltered, so the list opens with
                    // all goods.
                    classId = -1;
                    doGetList();
                }else{
                    hideLoading();
                    ToastUtil.showToastError("暂无数据");
                }
            }

            @Override
            public void onError(Response<BaseResponse<List<AllGoodsTagBean>>> response) {
                super.onError(response);
                hideLoading();
            }
        });
    }

    private void doGetList() {
        Map<String,String> params;
        // Builds one of four parameter sets: the category and doctor filters are each added only
        // when not -1, and paging is always included.
        if (classId != -1){  //按下面tab查询
            if (doctorId == -1){
                params = new MapHelper().params("institutionId",""+institutionId).param("classId",""+classId)
                        .param("pageNo",""+pageNo).param("pageSize",""+pageSize).build();
            }else{
                params = new MapHelper().params("institutionId",""+institutionId).param("doctorId",""+doctorId).param("classId",""+classId)
                        .param("pageNo",""+pageNo).param("pageSize",""+pageSize).build();
            }

        }else {     //不按下面tab查询
            if (doctorId == -1){
                params = new MapHelper().params("institutionId",""+institutionId)
                        .param("pageNo",""+pageNo).param("pageSize",""+pageSize).build();
            }else{
                params = new MapHelper().params("institutionId",""+institutionId).param("doctorId",""+doctorId)
                        .param("pageNo",""+pageNo).param("pageSize",""+pageSize).build();
            }

        }
        HttpPost.doGetWithoutTokenCache(AllGoodsListActivity.this, U.URL_GET_GOODS_LIST_FOR_ID, params, new JsonCallback<BaseListResponse<InstitutionDetailNetBean.GoodsListBean>>() {
            @Override
            public void onSuccess(Response<BaseListResponse<InstitutionDetailNetBean.GoodsListBean>> response) {
                // A status other than 1 leaves the rows and the page number unchanged.
                if (response.body().status == 1){
                    // Page 1 replaces the old rows; later pages are appended.
                    if (pageNo == 1){
                        dataList.clear();
                    }
                    dataList.addAll(response.body().data.getList());
                    adapter.setData(dataList);
                    // pageNo advances only on success, so a failed page is requested again next
                    // time.
                    pageNo++;
                    // pageNo already points at the next page here. After page 1 with total 45 and
                    // pageSize 20, this is 45 > 20, so true.
                    needLoadMore = response.body().data.getTotal() > pageSize * (pageNo - 1);
                }
            }

            @Override
            public void onFinish() {
                super.onFinish();
                hideLoading();
                // Both end calls run on every outcome, so neither the refresh header nor the
                // load-more footer keeps spinning.
                allGoodsRefreshLayout.endRefreshing();
                allGoodsRefreshLayout.endLoadingMore();
            }
        });


    }

    /**
     * Launches the list for an institution with no doctor filter, sliding in when the caller is an
     * AppCompatActivity.
     */
    public static void start(Context context, int instutitionId){

        Intent intent = new Intent(context,AllGoodsListActivity.class);
        intent.putExtra("EXTRA_INSTITUTION_ID",instutitionId);
        context.startActivity(intent);
        if (context instanceof AppCompatActivity){
            ((AppCompatActivity) context).overridePendingTransition(R.anim.move_right_in_activity,R.anim.move_left_out_activity);
        }
    }

    /**
     * Works like the two-argument start() but also passes a doctor id, which narrows both the tags
     * and the goods.
     */
    public static void start(Context context, int instutitionId,int doctorId){

        Intent intent = new Intent(context,AllGoodsListActivity.class);
        intent.putExtra("EXTRA_INSTITUTION_ID",instutitionId);
        intent.putExtra("EXTRA_DOCTOR_ID",doctorId);
        context.startActivity(intent);
        if (context instanceof AppCompatActivity){
            ((AppCompatActivity) context).overridePendingTransition(R.anim.move_right_in_activity,R.anim.move_left_out_activity);
        }
    }

    @Override
    public void onBGARefreshLayoutBeginRefreshing(BGARefreshLayout refreshLayout) {
        // Pull-down keeps the current classId and reloads its first page.
        pageNo = 1;
        doGetList();
    }

    @Override
    public boolean onBGARefreshLayoutBeginLoadingMore(BGARefreshLayout refreshLayout) {
        // Returning false tells the refresh layout there is nothing more to load, so no further
        // request is made.
        if (needLoadMore) doGetList();
        return needLoadMore;
    }
}
