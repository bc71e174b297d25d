/*
 * Builds the flower card screen from two token-authenticated requests. One request returns card
 * types, which are paged into a DynamicSoreView grid. The other returns flower goods, which are
 * shown in a horizontal RecyclerView. Click listeners are attached only after the card-type list
 * arrives and passes isSize. They route to the exchange screen, payment, a customer chat and the
 * project list. The activity also registers on EventBus in initView and unregisters in onDestroy,
 * listening for one string event that swaps this screen for FlowerCardVipActivity.
 */
package com.valvira.yimei.ui.flower;

import android.support.v4.content.ContextCompat;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.valvira.yimei.R;
import com.valvira.yimei.app.App;
import com.valvira.yimei.base.BaseActivity;
import com.valvira.yimei.base.BaseResponse;
import com.valvira.yimei.cache.UserCacheManager;
import com.valvira.yimei.http.HttpPost;
import com.valvira.yimei.http.MapHelper;
import com.valvira.yimei.http.U;
import com.valvira.yimei.http.callback.JsonCallback;
import com.valvira.yimei.ui.flower.adapter.FlowerCouponRecyclerAdapter;
import com.valvira.yimei.ui.flower.adapter.FlowerGoodsRecyclerAdapter;
import com.valvira.yimei.ui.flower.bean.FlowerCardVipBean;
import com.valvira.yimei.ui.im.ChatActivity;
import com.valvira.yimei.ui.mall.MallProjectActivity;
import com.valvira.yimei.ui.mall.PayMallActivity;
import com.valvira.yimei.ui.me.bean.CustomerBean;
import com.valvira.yimei.ui.me.bean.RecommendItemBean;
import com.valvira.yimei.utils.LogUtils;
import com.valvira.yimei.utils.SystemUtil;
import com.valvira.yimei.utils.ToastUtil;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.base.Request;
import com.zhy.autolayout.AutoLinearLayout;
import com.zhy.autolayout.AutoRelativeLayout;

import fj.mtsortbutton.lib.DynamicSoreView;
import fj.mtsortbutton.lib.Interface.IDynamicSore;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Implementing IDynamicSore lets this activity be handed to
 * flowerCardPatentDynamicSore.setiDynamicSore, so the view calls setGridView back with a view, a
 * position and a list of items.
 */
public class FlowerCardActivity extends BaseActivity implements View.OnClickListener, IDynamicSore {
    @BindView(R.id.iv_top_left_bar)
    ImageView       ivTopLeftBar;
    @BindView(R.id.tv_top_right_bar)
    TextView        tvTopRightBar;
    @BindView(R.id.flower_card_equity_title)
    ImageView flowerCardEquityTitle;//会员权益标题
    @BindView(R.id.flower_card_equity_li_sdmj)
    AutoLinearLayout flowerCardEquityLiSdmj;
    @BindView(R.id.flower_card_equity_tv_sdmj)
    TextView flowerCardEquityTvSdmj;
    @BindView(R.id.flower_card_equity_iv_sdmj)
    ImageView flowerCardEquityIvSdmj;
    @BindView(R.id.flower_card_equity_li_zkj)
    AutoLinearLayout flowerCardEquityLiZkj;
    @BindView(R.id.flower_card_equity_tv_zkj)
    TextView flowerCardEquityTvZkj;
    @BindView(R.id.flower_card_equity_iv_zkj)
    ImageView flowerCardEquityIvZkj;
    @BindView(R.id.flower_card_equity_li_yhq)
    AutoLinearLayout flowerCardEquityLiYhq;
    @BindView(R.id.flower_card_equity_tv_yhq)
    TextView flowerCardEquityTvYhq;
    @BindView(R.id.flower_card_equity_iv_yhq)
    ImageView flowerCardEquityIvYhq;
    @BindView(R.id.flower_card_equity_li_bxq)
    AutoLinearLayout flowerCardEquityLiBxq;
    @BindView(R.id.flower_card_equity_tv_bxq)
    TextView flowerCardEquityTvBxq;
    @BindView(R.id.flower_card_equity_iv_bxq)
    ImageView flowerCardEquityIvBxq;
    @BindView(R.id.flower_card_equity_li_jstk)
    AutoLinearLayout flowerCardEquityLiJstk;
    @BindView(R.id.flower_card_equity_tv_jstk)
    TextView flowerCardEquityTvJstk;
    @BindView(R.id.flower_card_equity_iv_jstk)
    ImageView flowerCardEquityIvJstk;
    @BindView(R.id.flower_card_equity_li_vipkf)
    AutoLinearLayout flowerCardEquityLiVipkf;
    @BindView(R.id.flower_card_equity_tv_vipkf)
    TextView flowerCardEquityTvVipkf;
    @BindView(R.id.flower_card_equity_iv_vipkf)
    ImageView flowerCardEquityIvVipkf;
    @BindView(R.id.flower_card_patent_dynamicSore)
    DynamicSoreView flowerCardPatentDynamicSore;
    @BindView(R.id.flower_card_more)
    TextView        flowerCardMore;
    @BindView(R.id.flower_goods_Recycler)
    RecyclerView    flowerGoodsRecycler;
    @BindView(R.id.flower_card_discount)
    TextView        flowerCardDiscount;
    @BindView(R.id.flower_card_price)
    TextView        flowerCardPrice;
    @BindView(R.id.flower_card_service)
    TextView        flowerCardService;
    @BindView(R.id.flower_card_btn_open)
    TextView        flowerCardBtnOpen;
    @BindView(R.id.flower_card_relative)
    AutoRelativeLayout flowerCardRelative;
    /**
     * Replaced on every setGridView callback, so after several callbacks it refers only to the
     * adapter built last.
     */
    FlowerCouponRecyclerAdapter flowerCouponAdapter;
    /**
     * Filled from the card-type response and passed whole to DynamicSoreView.init; stays null
     * until that request succeeds.
     */
    List<FlowerCardVipBean.FlowerGoodsListBean> flowerCouponList;

    FlowerGoodsRecyclerAdapter flowerGoodsAdapter;
    /**
     * Holds the goods response; setRecyclerGoodsData reads its list, so it must be assigned before
     * that call.
     */
    RecommendItemBean          itemData;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_noheader;
    }

    @Override
    public int getContentLayoutId() {
        return R.layout.activity_flower_card;
    }

    @Override
    protected void initView() {
        // The order matters: initRecyclerCoupon sets the IDynamicSore callback before the
        // card-type response can call init. initRecyclerGoods creates flowerGoodsAdapter before
        // the goods response can call setRecyclerGoodsData, which would otherwise hit a null
        // adapter.
        EventBus.getDefault().register(this);
        initRecyclerCoupon();
        initRecyclerGoods();
        doGetFlowerGood();
        doGetGoodsFlower();
    }

    private void doGetFlowerGood() {
        // Only status 1 counts as success. Any other status shows the server message and calls
        // toFinish, and a transport error also calls toFinish after the base handler runs.
        HttpPost.doGetWithToken(this, U.URL_FLOWER_GOODS, new JsonCallback<BaseResponse<List<FlowerCardVipBean.FlowerGoodsListBean>>>() {//花卡具体类型
            @Override
            public void onSuccess(Response<BaseResponse<List<FlowerCardVipBean.FlowerGoodsListBean>>> response) {
                if (response.body().status == 1) {
                    flowerCouponList = response.body().data;
                    // Grid building and initViewClicked both sit behind this check, so if the list
                    // is rejected the screen stays without click listeners.
                    if (isSize(flowerCouponList)) {
                        initRefreshFlowerGood();
                    }
                } else {
                    ToastUtil.showToastError(response.body().getMsg());
                    toFinish();
                }
            }

            @Override
            public void onError(Response<BaseResponse<List<FlowerCardVipBean.FlowerGoodsListBean>>> response) {
                super.onError(response);
                toFinish();
            }
        });
    }

    //花卡商品列表
    private void doGetGoodsFlower() {
        // Sends isFlower=1, pageNo=1 and pageSize=10; no later page is ever requested here, so the
        // row shows at most what the server returns for page 1.
        HttpPost.doGetWithToken(this, U.mGOODS,
                new MapHelper().params("isFlower", "1").param("pageNo", "1").param("pageSize", "10").build(),
                new JsonCallback<BaseResponse<RecommendItemBean>>() {
                    @Override
                    public void onSuccess(Response<BaseResponse<RecommendItemBean>> response) {
                        if (response.body().status == 1) {
                            itemData = response.body().data;
                            // A list rejected by isSize leaves the adapter without data, so the
                            // row stays as initViewed.
                            if (isSize(itemData.getList())) {
                                setRecyclerGoodsData();
                            }
                        } else {
                            ToastUtil.showToastError(response.body().getMsg());
                            toFinish();
                        }
                    }
                });
    }

    /**
     * Delivered on the main thread, so starting an activity and finishing can run directly in the
     * handler; any string other than "9000" is ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void getEventBus(String result) {
        if (result.equals("9000")) {
            FlowerCardVipActivity.start(this);
            finish();
            // Zero enter and exit animations make the switch to FlowerCardVipActivity appear in
            // place instead of sliding.
            overridePendingTransition(0,0);
        }
    }

    //花卡种类
    private void initRecyclerCoupon() {
        flowerCardPatentDynamicSore.setiDynamicSore(this);
    }

    /**
     * Called from the successful card-type callback, which ties every button on the screen to that
     * request succeeding.
     */
    private void initRefreshFlowerGood() {
        initViewClicked();
        // The layout resource is given first and the list second in one chain; each grid the view
        // builds then reaches setGridView.
        flowerCardPatentDynamicSore.setGridView(R.layout.view_flower_coupon).init(flowerCouponList);
    }

    private void initRecyclerGoods() {
        // Horizontal and not reversed; the divider uses the same HORIZONTAL orientation so the
        // custom drawable is drawn between items side by side.
        flowerGoodsRecycler.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        DividerItemDecoration divider = new DividerItemDecoration(this, DividerItemDecoration.HORIZONTAL);
        divider.setDrawable(ContextCompat.getDrawable(this, R.drawable.item_divider_width_30));
        flowerGoodsRecycler.addItemDecoration(divider);
        // The adapter receives the RecyclerView itself; data arrives later through setData.
        flowerGoodsAdapter = new FlowerGoodsRecyclerAdapter(flowerGoodsRecycler);
        flowerGoodsRecycler.setAdapter(flowerGoodsAdapter);
    }

    private void setRecyclerCouponData() {

    }

    private void setRecyclerGoodsData() {
        flowerGoodsAdapter.setData(itemData.getList());
    }

    private void initViewClicked() {
        flowerCardEquityLiSdmj.setOnClickListener(this);
        flowerCardEquityLiZkj.setOnClickListener(this);
        flowerCardEquityLiYhq.setOnClickListener(this);
        flowerCardEquityLiBxq.setOnClickListener(this);
        flowerCardEquityLiJstk.setOnClickListener(this);
        flowerCardEquityLiVipkf.setOnClickListener(this);
        flowerCardMore.setOnClickListener(this);
        flowerCardService.setOnClickListener(this);
        flowerCardBtnOpen.setOnClickListener(this);
        tvTopRightBar.setOnClickListener(this);
    }

    /**
     * Dispatches on view id: the top-right text opens InputExchangeActivity, the open button
     * starts PayMallActivity with true, the service text starts the chat flow, and "more" opens
     * MallProjectActivity with index 0 and the all-projects title.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_top_right_bar:
                jumpToActivity(InputExchangeActivity.class);
                break;
            case R.id.flower_card_btn_open:
                PayMallActivity.start(this, true);
                break;
            case R.id.flower_card_service://在线客服
                contactOnlineMember();
                break;
            case R.id.flower_card_more://查看更多项目
                MallProjectActivity.start(this, 0, "全部项目");
                break;
        }
    }


    /**
     * Logged out, it shows a toast and sends the user to login without any request. Logged in, it
     * fetches one fixed customer id with a cached token request. A loading indicator is shown in
     * onStart and hidden in onFinish, so it clears on success or failure.
     */
    private void contactOnlineMember() {
        if (App.getInstance().getIsLogin()) {
            HttpPost.doGetWithTokenCache(this, U.URL_CUSTOMER, new MapHelper().params("customerId", "6047").build(), new JsonCallback<BaseResponse<CustomerBean>>() {
                @Override
                public void onStart(Request<BaseResponse<CustomerBean>, ? extends Request> request) {
                    super.onStart(request);
                    showLoading();
                }

                @Override
                public void onSuccess(Response<BaseResponse<CustomerBean>> response) {
                    if (response.body().status == 1) {
                        CustomerBean data = response.body().data;
                        // The numeric id is turned into a string by appending "", and the same
                        // string is then passed to ChatActivity, so the cache entry and the chat
                        // target share one key.
                        UserCacheManager.save(data.getUserInfo().getCustomerId() + "", data.getUserInfo().getCustomerNickName(), data.getUserInfo().getImageUrl(), data.getUserInfo().getCustomerFlag());
                        ChatActivity.start(FlowerCardActivity.this, data.getUserInfo().getCustomerId() + "");
                    }
                }

                @Override
                public void onFinish() {
                    super.onFinish();
                    hideLoading();
                }
            });
        } else {
            ToastUtil.showToastError("尚未登录，请先登录~");
            SystemUtil.toUserLogin(this);
        }
    }

    @Override
    public void setGridView(View view, int position, List friendGroup) {
        LogUtils.e(TAG,"setGridView");
        GridView gridView = (GridView) view.findViewById(R.id.gridView);
        flowerCardPatentDynamicSore.setNumColumns(gridView);
        flowerCouponAdapter = new FlowerCouponRecyclerAdapter(this, friendGroup);
        gridView.setAdapter(flowerCouponAdapter);
        //TODO 优惠券点击监听
        gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // This pairs with the register call in initView, so the activity no longer receives
        // EventBus events after it is destroyed.
        EventBus.getDefault().unregister(this);
    }
}
