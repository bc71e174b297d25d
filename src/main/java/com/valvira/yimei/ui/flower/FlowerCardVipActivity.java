/*
 * Shows the flower-card member page, which has a fixed grid of six benefit tiles, a member header
 * with counts, a paged grid of member projects and a list of recommended goods. initView first
 * builds the containers and their adapters, then requests member data and fills the static benefit
 * grid. A reply with status 1 and data goes to initRefreshFlowerInfo, which fills the header,
 * attaches click listeners and copies the two server lists into the project pager and the goods
 * list. Any other status, or a failed request, closes the page. flowerCardVipBean holds that
 * reply, and refreshFlowerChoose and getSurplusCount read and change it.
 */
package com.valvira.yimei.ui.flower;

import android.content.Context;
import android.content.Intent;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import cn.bingoogolapple.baseadapter.BGAOnRVItemClickListener;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.valvira.yimei.R;
import com.valvira.yimei.base.BaseActivity;
import com.valvira.yimei.base.BaseResponse;
import com.valvira.yimei.http.HttpPost;
import com.valvira.yimei.http.U;
import com.valvira.yimei.http.callback.JsonCallback;
import com.valvira.yimei.ui.flower.adapter.FlowerVipGoodsRecyclerAdapter;
import com.valvira.yimei.ui.flower.adapter.FlowerVipTicketAdapter;
import com.valvira.yimei.ui.flower.adapter.GridRecyclerAdapter;
import com.valvira.yimei.ui.flower.bean.FlowerCardVipBean;
import com.valvira.yimei.ui.flower.bean.GridRecyclerBean;
import com.valvira.yimei.ui.mall.MallDetailActivity;
import com.valvira.yimei.ui.mall.MallProjectActivity;
import com.valvira.yimei.utils.GlideCircleTransform;
import com.valvira.yimei.utils.ToastUtil;
import com.lzy.okgo.model.Response;

import fj.mtsortbutton.lib.DynamicSoreView;
import fj.mtsortbutton.lib.Interface.IDynamicSore;

import java.util.ArrayList;
import java.util.List;

/**
 * 描述：花花卡会员界面
 */

public class FlowerCardVipActivity extends BaseActivity implements View.OnClickListener, IDynamicSore {
    @BindView(R.id.iv_top_left_bar)
    ImageView ivTopLeftBar;
    @BindView(R.id.flower_vip_top_left_project)
    TextView flowerVipTopLeftProject;
    @BindView(R.id.flower_vip_li_left_project)
    LinearLayout flowerVipLiLeftProject;
    @BindView(R.id.flower_vip_top_right_used)
    TextView flowerVipTopRightUsed;
    @BindView(R.id.flower_vip_li_right_used)
    LinearLayout flowerVipLiRightUsed;
    @BindView(R.id.flower_vip_top_head)
    ImageView flowerVipTopHead;
    @BindView(R.id.flower_vip_top_name)
    TextView flowerVipTopName;
    @BindView(R.id.flower_vip_top_time)
    TextView flowerVipTopTime;
    @BindView(R.id.flower_vip_icon_new)
    ImageView flowerVipIconNew;
    @BindView(R.id.flower_vip_new_num)
    TextView flowerVipNewNum;
    @BindView(R.id.flower_vip_new_help)
    ImageView flowerVipNewHelp;
    @BindView(R.id.flower_vip_icon_patent)
    ImageView flowerVipIconPatent;
    @BindView(R.id.flower_vip_patent_more)
    TextView flowerVipPatentMore;
    @BindView(R.id.flower_vip_ticket_Recycler)
    RecyclerView flowerVipTicketRecycler;
    @BindView(R.id.flower_vip_patent_dynamicSore)
    DynamicSoreView flowerVipPatentDynamicSore;
    @BindView(R.id.flower_vip_goods_Recycler)
    RecyclerView flowerVipGoodsRecycler;

    GridRecyclerAdapter gridRecyclerAdapter;
    List<GridRecyclerBean> gridRecyclerList;
    /**
     * Stays null until a reply with status 1 carries data, so refreshFlowerChoose and
     * getSurplusCount may only be used after the data has loaded.
     */
    FlowerCardVipBean flowerCardVipBean;

    /**
     * Parallel to stringIcon: entry i of each becomes benefit tile i. The loop runs to
     * imageIcon.length, so stringIcon needs at least as many entries.
     */
    private int[] imageIcon = {R.mipmap.flower_vip_equity_sdmj, R.mipmap.flower_vip_equity_zkj, R.mipmap.flower_vip_equity_zxxm, R.mipmap.flower_vip_equity_bxq, R.mipmap.flower_vip_equity_jstk, R.mipmap.flower_vip_equity_vip};
    private String[] stringIcon = {"首单满减", "折扣价", "六大专享项目", "免费保险券", "极速退款", "VIP客服专线"};

    List<FlowerCardVipBean.FlowerGoodsListBean> flowerVipTicketList;
    FlowerVipTicketAdapter flowerVipTicketAdapter;

    List<FlowerCardVipBean.GoodsListBean> recommendMeItemList;
    FlowerVipGoodsRecyclerAdapter flowerVipGoodsAdapter;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_noheader;
    }

    @Override
    public int getContentLayoutId() {
        return R.layout.activity_flower_card_vip;
    }

    /**
     * The adapters are created before the request so they exist when its callback fills them.
     * setGridRecyclerData only needs gridRecyclerAdapter, not the reply.
     */
    @Override
    protected void initView() {
        initGridRecycler();
        initTicketRecycler();
        initGoodsRecycler();
        doGetFlowerInfo();
        setGridRecyclerData();
    }

    /**
     * Reads member data with the user's token. On status 1 the page refreshes only when data is
     * non-null, so a reply with no data leaves just the benefit grid. On any other status the page
     * shows the server message and closes.
     */
    private void doGetFlowerInfo() {
        HttpPost.doGetWithToken(this, U.URL_FLOWER_INFO, new JsonCallback<BaseResponse<FlowerCardVipBean>>() {
            @Override
            public void onSuccess(Response<BaseResponse<FlowerCardVipBean>> response) {
                if (response.body().status == 1) {
                    flowerCardVipBean = response.body().data;
                    if (flowerCardVipBean != null) {
                        initRefreshFlowerInfo();
                    }
                } else {
                    ToastUtil.showToastError(response.body().getMsg());
                    toFinish();
                }
            }

            // A failed request also closes the page, after the base callback has handled the
            // error.
            @Override
            public void onError(Response response) {
                super.onError(response);
                toFinish();
            }
        });
    }

    /**
     * flowerVipTicketRecycler holds the benefit grid through GridRecyclerAdapter in three columns,
     * so the six tiles fill two rows.
     */
    private void initGridRecycler() {
        flowerVipTicketRecycler.setLayoutManager(new GridLayoutManager(this, 3));
        DividerItemDecoration divider = new DividerItemDecoration(this, DividerItemDecoration.VERTICAL);
        divider.setDrawable(ContextCompat.getDrawable(this, R.drawable.item_divider_height_60));
        flowerVipTicketRecycler.addItemDecoration(divider);

        gridRecyclerAdapter = new GridRecyclerAdapter(flowerVipTicketRecycler);
        flowerVipTicketRecycler.setAdapter(gridRecyclerAdapter);
    }

    /**
     * Registers this activity as the IDynamicSore callback, so the DynamicSoreView can call
     * setGridView on it.
     */
    private void initTicketRecycler() {
        flowerVipPatentDynamicSore.setiDynamicSore(this);
    }

    private void initGoodsRecycler() {
        flowerVipGoodsRecycler.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        DividerItemDecoration divider = new DividerItemDecoration(this, DividerItemDecoration.VERTICAL);
        divider.setDrawable(ContextCompat.getDrawable(this, R.drawable.item_divider_height_20));
        flowerVipGoodsRecycler.addItemDecoration(divider);

        flowerVipGoodsAdapter = new FlowerVipGoodsRecyclerAdapter(flowerVipGoodsRecycler);
        flowerVipGoodsRecycler.setAdapter(flowerVipGoodsAdapter);

        flowerVipGoodsAdapter.setOnRVItemClickListener(new BGAOnRVItemClickListener() {
            @Override
            public void onRVItemClick(ViewGroup parent, View itemView, int position) {
                // position indexes recommendMeItemList, the list passed to the adapter in
                // setGoodsRecyclerData.
                MallDetailActivity.start(FlowerCardVipActivity.this, recommendMeItemList.get(position).getGoodsId());
            }
        });
    }

    /**
     * Click listeners are attached here, so the header rows and banners respond only once data is
     * behind them.
     */
    private void initRefreshFlowerInfo() {
        initViewClicked();
        // The avatar is cropped to a circle and falls back to the default head image. Each banner
        // shows a placeholder while loading and falls back to a bundled image on failure.
        Glide.with(this).load(flowerCardVipBean.getImageUrl()).transform(new GlideCircleTransform(this)).error(R.drawable.head_default_girl).diskCacheStrategy(DiskCacheStrategy.RESULT).into(flowerVipTopHead);
        Glide.with(this).load(flowerCardVipBean.getBannerImgOne()).placeholder(R.mipmap.wallet_top_bg).error(R.mipmap.flower_card_vip_new).dontAnimate().centerCrop().into(flowerVipIconNew);
        Glide.with(this).load(flowerCardVipBean.getBannerImgTwo()).placeholder(R.mipmap.wallet_top_bg).error(R.mipmap.flower_card_vip_patent).dontAnimate().centerCrop().into(flowerVipIconPatent);

        flowerVipTopName.setText(flowerCardVipBean.getCustomerNickName()); //获取花卡会员信息
        flowerVipTopTime.setText(flowerCardVipBean.getValidityEndStrTime());
        // Appending "" turns each count into text, because a bare int passed to setText would be
        // read as a string resource id.
        flowerVipTopLeftProject.setText(flowerCardVipBean.getChooseCount() + "");
        flowerVipTopRightUsed.setText(flowerCardVipBean.getUsedCount() + "");
        flowerVipNewNum.setText(flowerCardVipBean.getSurplusCount() + "");

        // A list is copied only when non-empty, so an empty list leaves its section unchanged
        // (empty on first load).
        if (flowerCardVipBean.getFlowerGoodsList().size() != 0) setTicketRecyclerData(); //获取花卡六大项目列表
        if (flowerCardVipBean.getGoodsList().size() != 0) setGoodsRecyclerData(); //获取为您推荐列表
    }

    /**
     * Builds one bean per index from the two arrays, six in all, and replaces gridRecyclerList on
     * each call.
     */
    private void setGridRecyclerData() { //设置花卡会员权益信息
        gridRecyclerList = new ArrayList<>();
        for (int i = 0; i < imageIcon.length; i++) {
            GridRecyclerBean gridRecyclerBean = new GridRecyclerBean();
            gridRecyclerBean.setIcon(imageIcon[i]);
            gridRecyclerBean.setName(stringIcon[i]);
            gridRecyclerList.add(gridRecyclerBean);
        }
        gridRecyclerAdapter.setData(gridRecyclerList);
    }

    /**
     * The list is reused across refreshes: it is cleared, not replaced, then filled from the
     * server list before the pager is set up with it.
     */
    private void setTicketRecyclerData() { //设置花卡六大项目列表
        if (flowerVipTicketList == null) {
            flowerVipTicketList = new ArrayList<>();
        } else {
            flowerVipTicketList.clear();
        }
        flowerVipTicketList.addAll(flowerCardVipBean.getFlowerGoodsList());
        flowerVipPatentDynamicSore.setGridView(R.layout.view_flower_vip_ticket).init(flowerVipTicketList);
    }

    private void setGoodsRecyclerData() { //设置为您推荐列表
        if (recommendMeItemList == null) {
            recommendMeItemList = new ArrayList<>();
        } else {
            recommendMeItemList.clear();
        }
        // The click handler in initGoodsRecycler reads this same list by position.
        recommendMeItemList.addAll(flowerCardVipBean.getGoodsList());
        flowerVipGoodsAdapter.setData(recommendMeItemList);
    }

    private void initViewClicked() {
        flowerVipLiLeftProject.setOnClickListener(this);
        flowerVipLiRightUsed.setOnClickListener(this);
        flowerVipIconNew.setOnClickListener(this);
        flowerVipNewHelp.setOnClickListener(this);
        flowerVipIconPatent.setOnClickListener(this);
        flowerVipPatentMore.setOnClickListener(this);
    }

    /**
     * Adds one to the displayed chosen count and takes one from the remaining count. For example,
     * a chosen count of "3" with 2 remaining becomes "4" with 1 remaining. The chosen count is
     * parsed back from its label, so that label must still hold the integer set in
     * initRefreshFlowerInfo.
     */
    public void refreshFlowerChoose() {
        flowerVipTopLeftProject.setText((Integer.valueOf(flowerVipTopLeftProject.getText().toString()) + 1) + ""); //更改已选项目
        flowerCardVipBean.setSurplusCount(flowerCardVipBean.getSurplusCount() - 1);
        flowerVipNewNum.setText(flowerCardVipBean.getSurplusCount() + "");
    }

    /**
     * Returns true while the stored remaining count is above zero. A count of 0 or below gives
     * false.
     */
    public boolean getSurplusCount() {
        return flowerCardVipBean.getSurplusCount() > 0; //true--还有免费项目可以选择去预约
    }

    /**
     * The chosen-count row opens VipTicketListActivity with 0, and the used-count row opens it
     * with 2. The "more" label opens MallProjectActivity with 0 and the all-projects title.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.flower_vip_li_left_project:
                VipTicketListActivity.start(this, 0);
                break;
            case R.id.flower_vip_li_right_used:
                VipTicketListActivity.start(this, 2);
                break;
            case R.id.flower_vip_patent_more:
                MallProjectActivity.start(this, 0, "全部项目");
                break;
        }
    }

    /**
     * Finds gridView in the given view, lets the DynamicSoreView set its column count, and binds a
     * new FlowerVipTicketAdapter over the given list. The field keeps only the adapter from the
     * latest call.
     */
    @Override
    public void setGridView(View convertView, int position, List list) {
        GridView mGridView = convertView.findViewById(R.id.gridView);
        flowerVipPatentDynamicSore.setNumColumns(mGridView); //设置列数
        flowerVipTicketAdapter = new FlowerVipTicketAdapter(this, list);
        mGridView.setAdapter(flowerVipTicketAdapter);
        mGridView.setOnItemClickListener(new AdapterView.OnItemClickListener() { //条目点击事件
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

            }
        });
    }

    /**
     * The slide transition is applied only when the context is an AppCompatActivity, since
     * overridePendingTransition is an Activity method.
     */
    public static void start(Context context) {
        context.startActivity(new Intent(context, FlowerCardVipActivity.class));
        if (context instanceof AppCompatActivity) {
            ((AppCompatActivity) context).overridePendingTransition(R.anim.move_right_in_activity, R.anim.move_left_out_activity);
        }
    }
}
