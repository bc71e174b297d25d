/*
 * Shows a vertical list of institutions fetched from the server and opens an institution's detail
 * screen when a row is tapped. getInstance creates the fragment and stores a serializable query
 * object in its arguments. initBGARefresh reads that object back, builds the list view and
 * adapter, sends the request and installs the click handler. Before each request, the city id from
 * a HomeFragment parent is copied into the query. A successful non-empty response replaces both
 * the adapter data and the field list that the click handler indexes, so the two stay in step.
 */
package com.valvira.yimei.ui.home.mt;

import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;

import cn.bingoogolapple.baseadapter.BGAOnRVItemClickListener;

import com.valvira.yimei.R;
import com.valvira.yimei.base.BaseFragment;
import com.valvira.yimei.base.BaseResponse;
import com.valvira.yimei.http.HttpPost;
import com.valvira.yimei.http.U;
import com.valvira.yimei.http.callback.JsonCallback;
import com.valvira.yimei.ui.base.HomeFragment;
import com.valvira.yimei.ui.home.adapter.MtInstitutionListAdapter;
import com.valvira.yimei.ui.home.bean.DoGoodInstitutionBean;
import com.valvira.yimei.ui.home.bean.MtInstitutionListMallBean;
import com.valvira.yimei.utils.ActionAnalyzeUtil;
import com.lzy.okgo.model.Response;

import java.util.ArrayList;
import java.util.List;

public class MtInstitutionListFragment extends BaseFragment {

    /**
     * Created in initBGARefresh before the request is sent and before the click handler is
     * attached, both of which use it.
     */
    MtInstitutionListAdapter mtInstitutionListAdapter;
    /**
     * The last non-empty list from the server, the same list handed to the adapter; it stays null
     * until the first such response arrives.
     */
    private List<MtInstitutionListMallBean> mtInstitutionListMallList;
    @BindView(R.id.institution_list_recycler)
    RecyclerView institutionListRecycler;
    /**
     * Query sent to the server; it is read from the arguments and updated with the city id before
     * each request.
     */
    private DoGoodInstitutionBean doGoodInstitutionBean;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_institution_list;
    }

    @Override
    protected void initView() {
    }

    @Override
    public void initBGARefresh() {
        super.initBGARefresh();
        // getInstance sets these arguments, and the query it stored under the content key is read
        // back here.
        if (getArguments() != null) {
            doGoodInstitutionBean = (DoGoodInstitutionBean) getArguments().getSerializable("content");
        }
        institutionListRecycler.setLayoutManager(new LinearLayoutManager(getContext()));
        DividerItemDecoration itemDecoration = new DividerItemDecoration(getContext(), DividerItemDecoration.VERTICAL);
        itemDecoration.setDrawable(ContextCompat.getDrawable(getContext(), R.drawable.recommend_item_divider));
        institutionListRecycler.addItemDecoration(itemDecoration);
        mtInstitutionListAdapter = new MtInstitutionListAdapter(institutionListRecycler);
        institutionListRecycler.setAdapter(mtInstitutionListAdapter);

        doGetHomeGoodsInstitution();
        initHttpRefresh();
    }

    private void initHttpRefresh() {
        mtInstitutionListAdapter.setOnRVItemClickListener(new BGAOnRVItemClickListener() {
            @Override
            public void onRVItemClick(ViewGroup parent, View itemView, int position) {
                // The position indexes the same list the adapter holds, so the row's institution
                // type and id decide which detail screen opens.
                ActionAnalyzeUtil.startInstitutionAndShopDetail(mActivity, mtInstitutionListMallList.get(position).getInstitutionType(), mtInstitutionListMallList.get(position).getInstitutionId());
            }
        });
    }

    /**
     * Public, so it can be called again to reload; each call re-reads the parent's city id, so a
     * changed city is sent with the next request.
     */
    public void doGetHomeGoodsInstitution() {
        if (getParentFragment() instanceof HomeFragment) {
            doGoodInstitutionBean.setCityId(((HomeFragment) getParentFragment()).getCityId());
        }

        HttpPost.doGetWithToken(mActivity, U.URL_GET_HOME_GOODS_INSTITUTION, doGoodInstitutionBean.getMap(), new JsonCallback<BaseResponse<List<MtInstitutionListMallBean>>>() {
            @Override
            public void onSuccess(Response<BaseResponse<List<MtInstitutionListMallBean>>> response) {
                // Only a status of 1 counts as success; any other status leaves the current list
                // unchanged.
                if (response.body().status == 1) {
                    List<MtInstitutionListMallBean> data = response.body().data;
                    // A null or empty list is ignored, so the rows from the previous load stay
                    // visible instead of being cleared.
                    if (data != null && data.size() != 0) {
                        mtInstitutionListMallList = data;
                        mtInstitutionListAdapter.setData(mtInstitutionListMallList);
                    }
                }
            }

            @Override
            public void onFinish() {
                super.onFinish();
                if (getParentFragment() instanceof HomeFragment) {
                    ((HomeFragment) getParentFragment()).getEventBus();
                }
                if (mActivity instanceof MtHairdressingActivity) {
                    ((MtHairdressingActivity) mActivity).getEventBus();
                }
            }
        });
    }


    // Fills the list with sample data
    private void initDataRefresh() {
        mtInstitutionListMallList = new ArrayList<>();
        // Builds ten institutions with ids 1 to 10, each holding ten goods with ids 1 to 10;
        // isFlower alternates 0 and 1, and sell counts run 0, 100, up to 900.
        for (int j = 0; j < 10; j++) {
            MtInstitutionListMallBean listMallBean = new MtInstitutionListMallBean();
            listMallBean.setInstitutionName("示例机构");
            listMallBean.setInstitutionId(j + 1);
            listMallBean.setTotalEvaluate(4.5);
            listMallBean.setClassifyName("生活美容机构");
            listMallBean.setDistance(10.05);

            List<MtInstitutionListMallBean.GoodsListVoBean> goodsListVoList = new ArrayList<>();
            for (int i = 0; i < 10; i++) {
                MtInstitutionListMallBean.GoodsListVoBean goodBean = new MtInstitutionListMallBean.GoodsListVoBean();
                goodBean.setGoodsId(i + 1);
                goodBean.setGoodsName("【补水】面部滋养补水");
                goodBean.setFlowerPrice(1280.0);
                goodBean.setIsFlower(i % 2);
                goodBean.setSellNum(i * 100);
                goodBean.setPlatformPrice(2000.0);
                goodBean.setRetailPrice(5000.0);
                goodsListVoList.add(goodBean);
            }
            listMallBean.setGoodsVoList(goodsListVoList);
            mtInstitutionListMallList.add(listMallBean);
        }
        mtInstitutionListAdapter.setData(mtInstitutionListMallList);
    }

    /**
     * Creates the fragment with the query stored in its arguments bundle, which Android keeps when
     * it re-creates the fragment, unlike a constructor parameter.
     */
    public static MtInstitutionListFragment getInstance(DoGoodInstitutionBean doGoodInstitutionBean) {
        MtInstitutionListFragment fragment = new MtInstitutionListFragment();
        Bundle bundle = new Bundle();
        bundle.putSerializable("content", doGoodInstitutionBean);
        fragment.setArguments(bundle);
        return fragment;
    }

}
