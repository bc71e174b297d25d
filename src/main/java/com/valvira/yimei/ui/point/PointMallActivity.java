/*
 * Builds a two-column points-exchange grid inside a header page. initView sets the header texts.
 * initListener wires the pull-to-refresh layout, the grid with its dividers, the adapter and item
 * clicks. initData fills the adapter with 30 locally built items; it uses the adapter created in
 * initListener, so initListener must run first or setData hits a null adapter. Tapping an item
 * opens PointMallDetailActivity with that item's goods id, and neither refresh callback starts any
 * work.
 */
package com.valvira.yimei.ui.point;

import android.support.v4.content.ContextCompat;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;

import cn.bingoogolapple.baseadapter.BGAOnRVItemClickListener;
import cn.bingoogolapple.refreshlayout.BGARefreshLayout;
import cn.bingoogolapple.refreshlayout.BGAStickinessRefreshViewHolder;

import com.valvira.yimei.R;
import com.valvira.yimei.base.BaseHeaderActivity;
import com.valvira.yimei.ui.point.adapter.PointMallAdapter;
import com.valvira.yimei.ui.point.bean.PointMallBean;

import java.util.ArrayList;
import java.util.List;

public class PointMallActivity extends BaseHeaderActivity implements BGARefreshLayout.BGARefreshLayoutDelegate {

    @BindView(R.id.point_mall_tv_point)
    TextView pointMallTvPoint;
    @BindView(R.id.point_mall_recycler)
    RecyclerView pointMallRecycler;
    @BindView(R.id.mRefreshLayout)
    BGARefreshLayout mRefreshLayout;


    /**
     * Created in initListener; initData and the item click listener both read it, so it must exist
     * before either runs.
     */
    PointMallAdapter pointMallAdapter;



    /**
     * Holds the items given to the adapter; initData replaces it with a new list each time it
     * runs.
     */
    List<PointMallBean> arrayPointMall;

    @Override
    protected int getLayoutId() {
        // Outer header layout; the page's own views come from the layout returned by
        // getContentLayoutId.
        return R.layout.activity_header;
    }


    @Override
    protected void initView() {
        setHeaderTitle("积分兑换");

        setHeaderRight("兑换记录");

    }

    @Override
    public void initListener() {
        super.initListener();

        pointMallRecycler.setFocusableInTouchMode(false);

        // Routes pull-down refresh and load-more events to the two delegate methods at the end of
        // this class.
        mRefreshLayout.setDelegate(this);
        BGAStickinessRefreshViewHolder stickinessRefreshViewHolder = new BGAStickinessRefreshViewHolder(this, false);
        stickinessRefreshViewHolder.setStickinessColor(R.color.colorAccent);
        stickinessRefreshViewHolder.setRotateImage(R.mipmap.bga_refresh_stickiness);
        mRefreshLayout.setRefreshViewHolder(stickinessRefreshViewHolder);


        // Two columns, so positions 0 and 1 fill the first row, 2 and 3 the second, and so on.
        pointMallRecycler.setLayoutManager(new GridLayoutManager(this, 2));

        // A HORIZONTAL DividerItemDecoration adds the drawable's width to the right of each item,
        // which opens a gap between the two columns.
        DividerItemDecoration dividerWidth =  new DividerItemDecoration(this,DividerItemDecoration.HORIZONTAL);
        dividerWidth.setDrawable(ContextCompat.getDrawable(this,R.drawable.item_divider_width_white_10));
        pointMallRecycler.addItemDecoration(dividerWidth);


        // A VERTICAL DividerItemDecoration adds the drawable's height below each item, which opens
        // a gap between rows.
        DividerItemDecoration dividerHeight = new DividerItemDecoration(this,DividerItemDecoration.VERTICAL);
        dividerHeight.setDrawable(ContextCompat.getDrawable(this,R.drawable.item_divider_height_white_10));



        pointMallRecycler.addItemDecoration(dividerHeight);


        pointMallAdapter = new PointMallAdapter(pointMallRecycler);
        pointMallRecycler.setAdapter(pointMallAdapter);

        pointMallAdapter.setOnRVItemClickListener(new BGAOnRVItemClickListener() {
            @Override
            public void onRVItemClick(ViewGroup parent, View itemView, int position) {


                // getItem(position) turns the tapped cell into its bean, and that bean's goods id
                // becomes the detail page's intent extra.
                PointMallDetailActivity.start(PointMallActivity.this, pointMallAdapter.getItem(position).getGoodId());

            }
        });


    }

    @Override
    public void initData() {
        super.initData();

        arrayPointMall = new ArrayList<PointMallBean>();

        // i runs from 0 to 29, so ids go from 1 to 30 and points from 5000 to 5029; for example, i
        // = 3 gives id 4 costing 5003 points.
        for (int i = 0; i < 30; i++) {

            PointMallBean pointMallBean = new PointMallBean();
            pointMallBean.setGoodContent("海尔高端双开门冰箱 大容量 1024L");
            pointMallBean.setGoodId(i + 1);
            pointMallBean.setGoodImage("https://timgsa.baidu.com/timg?image&quality=80&size=b9999_10000&sec=1548158187181&di=12ff90f44d676bc11dcf9c2362bcefe1&imgtype=0&src=http%3A%2F%2Fcdimg.good.cc%2Fimages%2FUploadImage%2F0%2F395%2F395711.jpg");
            pointMallBean.setPoint(i + 5000);
            arrayPointMall.add(pointMallBean);
            // The same growing list goes to the adapter on every pass, so after the last pass the
            // adapter shows all 30 items.
            pointMallAdapter.setData(arrayPointMall);
        }

    }

    @Override
    public int getContentLayoutId() {
        // Holds the point text, refresh layout and grid whose ids PointMallActivity_ViewBinding
        // looks up.
        return R.layout.activity_point_mall;
    }

    /**
     * Empty, so a pull-down refresh does not reload or change the items.
     */
    @Override
    public void onBGARefreshLayoutBeginRefreshing(BGARefreshLayout refreshLayout) {

    }

    @Override
    public boolean onBGARefreshLayoutBeginLoadingMore(BGARefreshLayout refreshLayout) {
        // Returning false reports that no load-more was started.
        return false;
    }
}
