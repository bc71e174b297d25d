/*
 * Builds a mall home screen with a top banner, guide cards, three mid-page ads, a paged category
 * grid, a collapsible category list, a child institution list and per-city trade-area cards.
 * initBGARefresh wires the views, starts the ad and category requests, and starts Baidu location
 * or shows a permission dialog. The location listener stores the device city and, on its first
 * usable result, turns a city name into an area id and loads trade-area institutions; a city
 * picked in HomeFilterActivity takes the same path. allMalls holds every category and partMalls
 * its first 15, and isOpen records which of the two the list adapter shows.
 */
package com.valvira.yimei.ui.base;

import android.Manifest;
import android.content.Intent;
import android.os.Handler;
import android.support.v4.app.Fragment;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.OrientationHelper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.FrameLayout;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import cn.bingoogolapple.baseadapter.BGAOnRVItemClickListener;
import cn.bingoogolapple.baseadapter.BGARecyclerViewAdapter;
import cn.bingoogolapple.baseadapter.BGAViewHolderHelper;
import cn.bingoogolapple.refreshlayout.BGARefreshLayout;
import cn.bingoogolapple.refreshlayout.BGAStickinessRefreshViewHolder;

import com.baidu.location.BDLocation;
import com.baidu.location.BDLocationListener;
import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.valvira.yimei.R;
import com.valvira.yimei.app.App;
import com.valvira.yimei.base.BaseFragment;
import com.valvira.yimei.base.BaseResponse;
import com.valvira.yimei.cache.AreaCacheManager;
import com.valvira.yimei.http.HttpPost;
import com.valvira.yimei.http.MapHelper;
import com.valvira.yimei.http.U;
import com.valvira.yimei.http.callback.JsonCallback;
import com.valvira.yimei.libs.banner.BannerAdapter;
import com.valvira.yimei.libs.banner.BannerBaseAdapter;
import com.valvira.yimei.libs.banner.BannerView;
import com.valvira.yimei.libs.timeselector.Utils.TextUtil;
import com.valvira.yimei.ui.home.ALLInstitutionOfTradeFilterFragment;
import com.valvira.yimei.ui.home.HomeFilterActivity;
import com.valvira.yimei.ui.home.SearchHomeActivity;
import com.valvira.yimei.ui.home.adapter.SortButtonAdapter;
import com.valvira.yimei.ui.home.bean.AdBean;
import com.valvira.yimei.ui.home.bean.DoGoodInstitutionBean;
import com.valvira.yimei.ui.home.bean.HomeAdBean;
import com.valvira.yimei.ui.home.bean.InstitutionOfTradeBean;
import com.valvira.yimei.ui.home.mt.MtInstitutionListFragment;
import com.valvira.yimei.ui.mall.MallProjectActivity;
import com.valvira.yimei.ui.mall.bean.ProjectListBean;
import com.valvira.yimei.utils.ActionAnalyzeUtil;
import com.valvira.yimei.utils.ActionHandlerListener;
import com.valvira.yimei.utils.LogUtils;
import com.valvira.yimei.utils.SPUtils;
import com.valvira.yimei.utils.StatusBarUtil;
import com.valvira.yimei.utils.StringUtils;
import com.valvira.yimei.utils.SystemUtil;
import com.valvira.yimei.utils.UiUtils;
import com.valvira.yimei.view.adapter.MallsProjectRecyclerAdapter;
import com.valvira.yimei.view.widget.AlertDialog;
import com.valvira.yimei.view.widget.AllRoundImageView;
import com.valvira.yimei.view.widget.MyScrollView;
import com.valvira.yimei.view.widget.SignInDialog;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.base.Request;
import com.zhy.autolayout.AutoLinearLayout;

import fj.mtsortbutton.lib.DynamicSoreView;
import fj.mtsortbutton.lib.Interface.IDynamicSore;

import java.util.ArrayList;
import java.util.List;

import me.weyye.hipermission.HiPermission;

/**
 * Acts as its own click handler for list items, the region, search and expand views, as its
 * refresh delegate, and as the page builder DynamicSoreView calls back into.
 */
public class MallsFragment extends BaseFragment implements BGAOnRVItemClickListener, View.OnClickListener, BGARefreshLayout.BGARefreshLayoutDelegate, IDynamicSore {
    MallsProjectRecyclerAdapter mallsAdapter;
    @BindView(R.id.mRecyclerView)
    RecyclerView mRecyclerView;
    @BindView(R.id.mRefreshLayout)
    BGARefreshLayout mRefreshLayout;
    /**
     * Full category list from URL_MALLS_GET_LIST, replaced on each successful response; list and
     * grid click positions index into it.
     */
    private List<ProjectListBean> allMalls = new ArrayList<>();
    /**
     * First 15 entries of allMalls, filled only in initPartMalls and only when allMalls has more
     * than 15.
     */
    private List<ProjectListBean> partMalls = new ArrayList<>();
    @BindView(R.id.malls_ns)
    MyScrollView mallsNS;
    MtInstitutionListFragment mtInstitutionListFragment;
    @BindView(R.id.malls_rv_container)
    FrameLayout mallsRvContainer;
    @BindView(R.id.tv_add_diary)
    ImageView tvAddDiary;
    @BindView(R.id.title_bar)
    AutoLinearLayout titleBar;
    @BindView(R.id.tv_region)
    TextView tvRegion;
    @BindView(R.id.tv_search)
    TextView tvSearch;
    @BindView(R.id.linear_region)
    LinearLayout linearRegion;
    @BindView(R.id.malls_tv_refresh)
    TextView mallsTvRefresh;
    @BindView(R.id.malls_li_layout)
    LinearLayout mallsLiLayout;
    @BindView(R.id.dynamicSoreView)
    DynamicSoreView dynamicSoreView;
    @BindView(R.id.status_bar)
    View statusBar;
    @BindView(R.id.malls_tv_refresh_icon)
    ImageView mallsTvRefreshIcon;
    /**
     * True while the list shows every category after an expand; toggled by malls_tv_refresh in
     * onClick.
     */
    private boolean isOpen = false;
    @BindView(R.id.bannerView)
    BannerView bannerView;
    private BannerAdapter mAdapter;
    private List<AdBean> arrayBanner;

    @BindView(R.id.fragment_home_card_rv)
    RecyclerView fragmentHomeCardRv;
    private BGARecyclerViewAdapter bgaRecyclerViewAdapter;
    private SignInDialog mDialogSign;

    @BindView(R.id.fragment_home_trade_card_rv)
    RecyclerView fragmentHomeTradeCardRv;
    private BGARecyclerViewAdapter<InstitutionOfTradeBean> tradeCardRvAdapter;

    @BindView(R.id.fragment_home_trade_all_list)
    AutoLinearLayout fragmentHomeTradeAllList;

    @BindView(R.id.fragment_home_item_trade_model)
    AutoLinearLayout fragmentHomeItemTradeModel;
    /**
     * Ten title backgrounds that trade cards cycle through by position % 10, so the card at
     * position 12 uses index 2.
     */
    private int[] bgTradeTitle = new int[]{R.drawable.bg_trade_city_tilte_color_01, R.drawable.bg_trade_city_tilte_color_02, R.drawable.bg_trade_city_tilte_color_03, R.drawable.bg_trade_city_tilte_color_04, R.drawable.bg_trade_city_tilte_color_05, R.drawable.bg_trade_city_tilte_color_06, R.drawable.bg_trade_city_tilte_color_07, R.drawable.bg_trade_city_tilte_color_08, R.drawable.bg_trade_city_tilte_color_09, R.drawable.bg_trade_city_tilte_color_10};

    @BindView(R.id.home_left_banner)
    ImageView homeLeftBanner;
    @BindView(R.id.home_rt_banner)
    ImageView homeRtBanner;
    @BindView(R.id.home_rb_banner)
    ImageView homeRbBanner;
    /**
     * Becomes true after the first location result that carries a city, so the location listener
     * loads trade-area data once per fragment instance; later results only update the stored
     * location.
     */
    private boolean hasGetAreaData = false;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_malls;
    }

    @Override
    public void initBGARefresh() {
        if (statusBar != null) {
            ViewGroup.LayoutParams layoutParams = statusBar.getLayoutParams();
            // Sizes the spacer view to the system status bar height so the title bar is drawn
            // below it.
            layoutParams.height = StatusBarUtil.getStatusBarHeight(mActivity);
            statusBar.setLayoutParams(layoutParams);
        }
        mallsLiLayout.setBackgroundColor(UiUtils.getColor(R.color.white));

        // The adapter is created and stored in mAdapter in one step; arrayBanner must exist before
        // initAd runs, because its success callback clears and refills it.
        bannerView.setAdapter(mAdapter = new BannerAdapter(mActivity));
        arrayBanner = new ArrayList<>();
        mAdapter.setOnPageTouchListener(new BannerBaseAdapter.OnPageTouchListener<AdBean>() {
            @Override
            public void onPageClick(int position, AdBean data) {
                ActionAnalyzeUtil.doAction(getActivity(), data);

            }

            @Override
            public void onPageDown() {
                // Auto scrolling pauses while a finger is on the banner and resumes in onPageUp,
                // so the page does not change under the touch.
                bannerView.stopAutoScroll();
            }

            @Override
            public void onPageUp() {
                bannerView.startAutoScroll();
            }
        });

        tvAddDiary.setImageResource(R.mipmap.malls_title_gwc);
        // Paired with hideLoading in initAd's onFinish, so the loading view stays until the ad
        // request completes.
        showLoading();
        initRecyclerView();
        initAd();
        BGAStickinessRefreshViewHolder refreshViewHolder = new BGAStickinessRefreshViewHolder(mActivity, false);
        refreshViewHolder.setStickinessColor(R.color.colorAccent);
        refreshViewHolder.setRotateImage(R.mipmap.bga_refresh_stickiness);
        // 设置下拉刷新和上拉加载更多的风格
        mRefreshLayout.setRefreshViewHolder(refreshViewHolder);
        mRefreshLayout.setDelegate(this);


        // Without fine location permission the dialog links to the app settings and no location
        // client is created, so trade-area cards can then appear only after a city is picked
        // through the region selector.
        if (!HiPermission.checkPermission(mActivity, Manifest.permission.ACCESS_FINE_LOCATION)) {
            new AlertDialog(mActivity).builder().setTitle("提示").setMsg("由于您已拒绝定位权限, 将无法使用地图功能，请开启权限后再使用。设置路径: 应用管理->权限")
                    .setPositiveButton("确定", new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            SystemUtil.toSelfSetting(mActivity);
                        }
                    }).show();
        } else {
            initLocationClient();
        }

        // Guide cards scroll horizontally in a single row.
        fragmentHomeCardRv.setLayoutManager(new LinearLayoutManager(getContext(), OrientationHelper.HORIZONTAL, false));
        bgaRecyclerViewAdapter = new BGARecyclerViewAdapter<AdBean>(fragmentHomeCardRv, R.layout.item_fragment_home_card) {
            @Override
            protected void fillData(BGAViewHolderHelper helper, int position, AdBean model) {
                Glide.with(mContext).load(model.getImageUrl()).into(helper.getImageView(R.id.item_card_img));
                helper.getImageView(R.id.item_card_img).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        ActionAnalyzeUtil.doAction(mActivity, model, new ActionHandlerListener() {
                            @Override
                            public void handlerAction(String type) {
                                // Action type "1" shows the sign-in dialog, built once on first
                                // use and reused afterwards, then closes it 2000 ms later through
                                // a Handler on the thread that handled the click.
                                switch (type) {
                                    case "1":
                                        if (mDialogSign == null) {
                                            mDialogSign = new SignInDialog(getContext());
                                            mDialogSign.showDialog(R.layout.dialog_signin, 0, 0);
                                        } else {
                                            mDialogSign.show();
                                        }
                                        new Handler().postDelayed(new Runnable() {
                                            @Override
                                            public void run() {
                                                mDialogSign.dismiss();
                                            }
                                        }, 2000);
                                        break;
                                }
                            }
                        });
                    }
                });
            }
        };
        fragmentHomeCardRv.setAdapter(bgaRecyclerViewAdapter);

        fragmentHomeTradeCardRv.setLayoutManager(new LinearLayoutManager(getContext(), OrientationHelper.HORIZONTAL, false));
        this.tradeCardRvAdapter = new BGARecyclerViewAdapter<InstitutionOfTradeBean>(fragmentHomeTradeCardRv, R.layout.item_home_trade_model_card) {
            @Override
            protected void fillData(BGAViewHolderHelper helper, int position, InstitutionOfTradeBean model) {
                // 数据填充
                helper.getTextView(R.id.home_trade_title_tv).setBackgroundResource(bgTradeTitle[position % 10]);
                helper.setText(R.id.home_trade_title_tv, model.getTradeAreaName());

                AutoLinearLayout mall_one = helper.getView(R.id.home_trade_institution_layout_one);
                AutoLinearLayout mall_two = helper.getView(R.id.home_trade_institution_layout_two);
                AutoLinearLayout mall_three = helper.getView(R.id.home_trade_institution_layout_three);

                // All three slots are hidden first because view holders are recycled, and a holder
                // may still show slots left over from a longer list.
                mall_one.setVisibility(View.GONE);
                mall_two.setVisibility(View.GONE);
                mall_three.setVisibility(View.GONE);

                // Each slot listener reads its index from the model when tapped rather than when
                // bound, opening the detail screen for that institution's type and id.
                mall_one.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        ActionAnalyzeUtil.startInstitutionAndShopDetail(getActivity(), model.getInstitutionTradeNodeVolist().get(0).getInstitutionType(), model.getInstitutionTradeNodeVolist().get(0).getInstitutionId());
                    }
                });

                mall_two.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        ActionAnalyzeUtil.startInstitutionAndShopDetail(getActivity(), model.getInstitutionTradeNodeVolist().get(1).getInstitutionType(), model.getInstitutionTradeNodeVolist().get(1).getInstitutionId());
                    }
                });

                mall_three.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        ActionAnalyzeUtil.startInstitutionAndShopDetail(getActivity(), model.getInstitutionTradeNodeVolist().get(2).getInstitutionType(), model.getInstitutionTradeNodeVolist().get(2).getInstitutionId());
                    }
                });

                // The three checks run in order and each one sets all three visibilities, so the
                // last passing check wins; a list of two shows slots one and two and keeps slot
                // three hidden.
                if (model.getInstitutionTradeNodeVolist().size() >= 1 && model.getInstitutionTradeNodeVolist().get(0) != null) {
                    Glide.with(mContext).load(model.getInstitutionTradeNodeVolist().get(0).getInstitutionImageUrl()).into((AllRoundImageView) helper.getView(R.id.home_trade_institution_image_one));
                    helper.setText(R.id.home_trade_institution_label_one, model.getInstitutionTradeNodeVolist().get(0).getInstitutionName());
                    mall_one.setVisibility(View.VISIBLE);
                    mall_two.setVisibility(View.GONE);
                    mall_three.setVisibility(View.GONE);
                }
                if (model.getInstitutionTradeNodeVolist().size() >= 2 && model.getInstitutionTradeNodeVolist().get(1) != null) {
                    Glide.with(mContext).load(model.getInstitutionTradeNodeVolist().get(1).getInstitutionImageUrl()).into((AllRoundImageView) helper.getView(R.id.home_trade_institution_image_two));
                    helper.setText(R.id.home_trade_institution_label_two, model.getInstitutionTradeNodeVolist().get(1).getInstitutionName());
                    mall_one.setVisibility(View.VISIBLE);
                    mall_two.setVisibility(View.VISIBLE);
                    mall_three.setVisibility(View.GONE);
                }
                if (model.getInstitutionTradeNodeVolist().size() >= 3 && model.getInstitutionTradeNodeVolist().get(2) != null) {
                    Glide.with(mContext).load(model.getInstitutionTradeNodeVolist().get(2).getInstitutionImageUrl()).into((AllRoundImageView) helper.getView(R.id.home_trade_institution_image_three));
                    helper.setText(R.id.home_trade_institution_label_three, model.getInstitutionTradeNodeVolist().get(2).getInstitutionName());
                    mall_one.setVisibility(View.VISIBLE);
                    mall_two.setVisibility(View.VISIBLE);
                    mall_three.setVisibility(View.VISIBLE);
                }
            }
        };
        fragmentHomeTradeCardRv.setAdapter(tradeCardRvAdapter);

        // Opens OnlyFragmentActivity hosting the full institution filter list under the title
        // "全部机构".
        fragmentHomeTradeAllList.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                OnlyFragmentActivity.start(getActivity(), new InitOnlyFragmentParams() {
                    @Override
                    public Fragment setTargetFragment() {
                        return new ALLInstitutionOfTradeFilterFragment();
                    }

                    @Override
                    public String setTitle() {
                        return "全部机构";
                    }
                });
            }
        });
    }

    LocationClient mLocClient;
    public MyLocationListenner myListener;

    /**
     * Starts Baidu location with address data so getCity can be filled, bd09ll coordinates,
     * high-accuracy mode and a 16000 ms repeat interval; results arrive in myListener until
     * onDestroy stops the client.
     */
    private void initLocationClient() {
        mLocClient = new LocationClient(mActivity);
        myListener = new MyLocationListenner();
        mLocClient.registerLocationListener(myListener);
        LocationClientOption option = new LocationClientOption();
        option.setIsNeedAddress(true);// 设置是否需要地址信息，默认为无地址
        option.setCoorType("bd09ll");// 设置坐标类型
        option.setLocationMode(LocationClientOption.LocationMode.Hight_Accuracy);// 设置定位模式（高精度、低功耗、仅设备）
        option.setScanSpan(16000); // 设置发起定位请求的间隔时间。单位ms
        option.setIsNeedLocationPoiList(true); // 设置定位结果包含周边POI信息
        mLocClient.setLocOption(option);
        mLocClient.start();
    }

    @Override
    public void onDestroy() {
        // The client exists only when permission was granted, so this is skipped otherwise; the
        // listener is removed before stopping, and the field is cleared so this cleanup does not
        // run twice.
        if (mLocClient != null) {
            mLocClient.unRegisterLocationListener(myListener);
            mLocClient.stop();
            mLocClient = null;
        }
        super.onDestroy();
    }

    /**
     * Fetches home ad data without a token; on status 1 it fills the banner, guide cards and three
     * mid images, and onFinish ends the loading started in initBGARefresh.
     */
    private void initAd() {
        HttpPost.doGetWithoutTokenCache(getContext(), U.URL_GET_HOME_AD, new JsonCallback<BaseResponse<HomeAdBean>>() {


            @Override
            public void onSuccess(Response<BaseResponse<HomeAdBean>> response) {

                if (response.body().status == 1) {
                    HomeAdBean homeAdBean = response.body().data;

                    // 顶部图片广告
                    arrayBanner.clear();
                    // Banner items are copied into the list the adapter already holds; an empty
                    // result hides the banner instead.
                    arrayBanner.addAll(homeAdBean.getHomeTopBanner());
                    if (arrayBanner.size() > 0) {
                        bannerView.setVisibility(View.VISIBLE);
                        mAdapter.setData(arrayBanner);
                    } else {
                        bannerView.setVisibility(View.GONE);
                    }

                    // 卡片
                    if (homeAdBean.getHomeGuideCard().size() > 0) {
                        // Shows the guide card row only when the response has at least one card.
                        fragmentHomeCardRv.setVisibility(View.VISIBLE);
                        List<AdBean> arrayCard = homeAdBean.getHomeGuideCard();
                        bgaRecyclerViewAdapter.setData(arrayCard);
                    } else {
                        fragmentHomeCardRv.setVisibility(View.GONE);
                    }

                    // 中间图
                    if (homeAdBean.getHomeMidAdLeft().size() > 0){
                        // Each mid-page slot uses only the first ad of its list and caches the
                        // source image on disk; an empty list leaves that image and its click
                        // handler unchanged.
                        Glide.with(getContext()).load(homeAdBean.getHomeMidAdLeft().get(0).getImageUrl()).diskCacheStrategy(DiskCacheStrategy.SOURCE).into(homeLeftBanner);
                        homeLeftBanner.setOnClickListener(null);
                        homeLeftBanner.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                ActionAnalyzeUtil.doAction(getActivity(), homeAdBean.getHomeMidAdLeft().get(0));
                            }
                        });
                    }
                    if (homeAdBean.getHomeMidAdRT().size() > 0){
                        Glide.with(getContext()).load(homeAdBean.getHomeMidAdRT().get(0).getImageUrl()).diskCacheStrategy(DiskCacheStrategy.SOURCE).into(homeRtBanner);
                        homeRtBanner.setOnClickListener(null);
                        homeRtBanner.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                ActionAnalyzeUtil.doAction(getActivity(), homeAdBean.getHomeMidAdRT().get(0));

                            }
                        });
                    }
                    if (homeAdBean.getHomeMidAdRB().size() > 0){
                        Glide.with(getContext()).load(homeAdBean.getHomeMidAdRB().get(0).getImageUrl()).diskCacheStrategy(DiskCacheStrategy.SOURCE).into(homeRbBanner);
                        homeRbBanner.setOnClickListener(null);
                        homeRbBanner.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                ActionAnalyzeUtil.doAction(getActivity(), homeAdBean.getHomeMidAdRB().get(0));

                            }
                        });
                    }
                }
            }


            @Override
            public void onStart(Request<BaseResponse<HomeAdBean>, ? extends Request> request) {
                super.onStart(request);

            }


            @Override
            public void onFinish() {
                super.onFinish();
                hideLoading();
            }
        });
    }

    /**
     * Area id sent as the cityId parameter by initInstitutionData; set from the first part of the
     * "id|key" lookup in getInstitutionTradeData.
     */
    private String cityId;

    private void initInstitutionData() {
        // Loads the trade-area cards for the current cityId, so getInstitutionTradeData must set
        // cityId before calling it.
        HttpPost.doGetWithoutTokenCache(getActivity(), U.URL_INSTITUTION_TRADE, new MapHelper().params("cityId", cityId).build(), new JsonCallback<BaseResponse<List<InstitutionOfTradeBean>>>() {
            @Override
            public void onSuccess(Response<BaseResponse<List<InstitutionOfTradeBean>>> response) {
                // A null or empty list hides the whole trade section; otherwise the cards are
                // replaced and the section is shown.
                if (response.body().data == null || response.body().data.size() == 0) {
                    fragmentHomeItemTradeModel.setVisibility(View.GONE);
                } else {
                    tradeCardRvAdapter.setData(response.body().data);
                    fragmentHomeItemTradeModel.setVisibility(View.VISIBLE);
                }

            }
        });
    }


    @Override
    protected void initView() {
        linearRegion.setOnClickListener(this);
        tvSearch.setOnClickListener(this);

        mallsTvRefresh.setOnClickListener(this);

        initLoadMore();

        mallsNS.setOnScrollListener(new MyScrollView.OnScrollListener() {
            @Override
            public void onScroll(int scrollY) {
                // Pull-down refresh is allowed only near the top of the scroll view, so scrolling
                // the content does not start a refresh; scrollY 39 enables it and 40 disables it.
                if (scrollY < 40) {
                    mRefreshLayout.setPullDownRefreshEnable(true);
                } else {
                    mRefreshLayout.setPullDownRefreshEnable(false);
                }
            }
        });

        initShoppingCartCount();
    }

    private void initShoppingCartCount() {
        // With no customer logged in the request sends an empty customerId; the count is stored
        // under DATA_SHOPPING_CART_COUNT, and any non-success or null result stores 0.
        String customerId = App.getInstance().getUserInfo().getCustomer() != null ? (App.getInstance().getUserInfo().getCustomer().getUserInfo().getCustomerId() + "") : "";
        HttpPost.doGetWithTokenCache(getActivity(), U.URL_GET_ORDER_SHOPPING_COUNT, new MapHelper().params("customerId",customerId).build(), new JsonCallback<BaseResponse<Integer>>() {

            @Override
            public void onSuccess(Response<BaseResponse<Integer>> response) {
                if (response.body().status == 1 && response.body().data != null) {
                    SPUtils.putInt("DATA_SHOPPING_CART_COUNT", response.body().data);
                } else {
                    SPUtils.putInt("DATA_SHOPPING_CART_COUNT", 0);
                }
            }
        });
    }

    @Override
    protected void onVisibleToUser() {
        super.onVisibleToUser();

        // The region label prefers the user-selected city, then the device city saved by the
        // location listener, then "全部城市".
        String location = StringUtils.isNotEmpty(SPUtils.getString("MY_SELECTED_LOCATION", "")) ? SPUtils.getString("MY_SELECTED_LOCATION", "") : (StringUtils.isNotEmpty(SPUtils.getString("MY_DEVICE_LOCATION", "")) ? SPUtils.getString("MY_DEVICE_LOCATION", "") : "全部城市");
        tvRegion.setText(location);
    }

    private void initRecyclerView() {
        // Categories are laid out five to a row.
        GridLayoutManager layoutManager = new GridLayoutManager(mActivity, 5);
        mRecyclerView.setLayoutManager(layoutManager);

        //设置分割线
        DividerItemDecoration divider = new DividerItemDecoration(getContext(), DividerItemDecoration.VERTICAL);
        divider.setDrawable(ContextCompat.getDrawable(getContext(), R.drawable.malls_projects_item_divider));
        mRecyclerView.addItemDecoration(divider);

        mallsAdapter = new MallsProjectRecyclerAdapter(mRecyclerView);
        mRecyclerView.setAdapter(mallsAdapter);
        mallsAdapter.setOnRVItemClickListener(this);

        // refreshData completes asynchronously, so the setData below uses allMalls as it is at
        // this moment, before the response has arrived.
        refreshData();

        mallsAdapter.setData(allMalls.size() > 15 ? partMalls : allMalls);


        // Adds the institution list as a child fragment inside malls_rv_container, starting from
        // an empty DoGoodInstitutionBean.
        mtInstitutionListFragment = MtInstitutionListFragment.getInstance(new DoGoodInstitutionBean());
        getChildFragmentManager().beginTransaction().add(R.id.malls_rv_container, mtInstitutionListFragment).commit();
    }

    private void refreshData() {
        // On status 1 it replaces allMalls and rebuilds the paged grid from it; onFinish closes
        // the refresh header whether or not the request succeeded.
        HttpPost.doGetWithoutTokenCache(getActivity(), U.URL_MALLS_GET_LIST, new JsonCallback<BaseResponse<List<ProjectListBean>>>() {

            @Override
            public void onSuccess(Response<BaseResponse<List<ProjectListBean>>> response) {
                if (response.body().status == 1) {
                    allMalls.clear();
                    allMalls.addAll(response.body().data);
                    // The page builder is registered before init so that init can call setGridView
                    // for each page it creates.
                    dynamicSoreView.setiDynamicSore(MallsFragment.this::setGridView);
                    dynamicSoreView.setGridView(R.layout.view_pager_page).init(allMalls);

                }
            }

            @Override
            public void onStart(Request<BaseResponse<List<ProjectListBean>>, ? extends Request> request) {
                super.onStart(request);
            }


            @Override
            public void onFinish() {
                super.onFinish();
                mRefreshLayout.endRefreshing();
            }
        });

    }

    /**
     * Copies the first 15 categories into partMalls; with 20 entries the loop visits all 20 but
     * keeps indices 0 to 14. Then it updates the toggle and the list.
     */
    private void initPartMalls() {


        if (allMalls.size() > 15) {

            partMalls.clear();

            for (int i = 0; i < allMalls.size(); i++) {
                if (i < 15) {
                    partMalls.add(allMalls.get(i));
                }
            }
        }
        initLoadMore();
    }

    private void initLoadMore() {
        // More than 15 categories shows the expand toggle and the 15-item list; 15 or fewer hides
        // the toggle and shows everything.
        if (allMalls.size() > 15) {
            mallsTvRefresh.setVisibility(View.VISIBLE);
            mallsAdapter.setData(partMalls);
        } else {
            mallsTvRefresh.setVisibility(View.GONE);
            mallsAdapter.setData(allMalls);
        }
    }

    /**
     * A pull-down starts no request here; the header is closed by endRefreshing in refreshData's
     * onFinish or in getEventBus.
     */
    @Override
    public void onBGARefreshLayoutBeginRefreshing(BGARefreshLayout refreshLayout) {
    }

    @Override
    public boolean onBGARefreshLayoutBeginLoadingMore(BGARefreshLayout refreshLayout) {
        // Returning false reports that there is nothing more to load.
        return false;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.linear_region:
                // Request code 1 is the one onActivityResult matches, together with result code
                // 11, to read the chosen city.
                jumpToActivityForResult(HomeFilterActivity.class, "HomeFilterActivity", tvRegion.getText().toString(), 1);
                break;
            case R.id.tv_search:
                jumpToActivity(SearchHomeActivity.class);
                break;
            case R.id.malls_tv_refresh: //展开/收起
                // Collapsing always returns to partMalls, while expanding happens only when there
                // are more than 15 categories, so isOpen stays false for short lists.
                if (isOpen) {
                    isOpen = false;
                    mallsAdapter.setData(partMalls);
                    mallsTvRefresh.setText(R.string.expand_all_text);
                    mallsTvRefreshIcon.setImageResource(R.mipmap.malls_item_bottom);
                } else {
                    if (allMalls.size() > 15) {
                        isOpen = true;
                        mallsAdapter.setData(allMalls);
                        mallsTvRefresh.setText(R.string.take_up_text);
                        mallsTvRefreshIcon.setImageResource(R.mipmap.malls_item_top);
                    }
                }
                break;
            default:
                break;
        }
    }

    @Override
    public void onRVItemClick(ViewGroup parent, View itemView, int position) {
        // Positions index allMalls even when the short list is shown; since partMalls holds the
        // first 15 entries of allMalls in the same order, positions 0 to 14 match.
        MallProjectActivity.start(getActivity(), allMalls.get(position).getClassId(), allMalls.get(position).getClassName());
    }

    public void getData() {
    }

    public void getEventBus() {
        // Closes the refresh header when called from outside this class.
        mRefreshLayout.endRefreshing();
    }

    @Override
    public void setGridView(View view, int position, List list) {
        GridView gridView = (GridView) view.findViewById(R.id.gridView);
        dynamicSoreView.setNumColumns(gridView);
        gridView.setAdapter(new SortButtonAdapter(getContext(), list));
        gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {

            @Override
            public void onItemClick(AdapterView<?> parent, View view, int gridPositon, long id) {
                // 每页 10 个分类
                MallProjectActivity.start(getActivity(), allMalls.get((position) * 10 + gridPositon).getClassId(), allMalls.get((position) * 10 + gridPositon).getClassName());
            }
        });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Only the region picker's result (request 1, result 11) is handled; it carries the chosen
        // area name, which replaces the label and drives the trade-area lookup.
        if (requestCode == 1 && resultCode == 11) {
            String city = data.getStringExtra("EXTRA_AREA_RESULT_NAME");
            tvRegion.setText(city);

            getInstitutionTradeData(city);

        }
    }


    /**
     * Turns a city name into an "id|key" string from the area cache. An id of "-1" or a key of
     * "provinceId" hides the trade section, so "12|provinceId" hides it, while id 12 with any
     * other key requests data with cityId 12.
     */
    private void getInstitutionTradeData(String city) {
        // 格式为 "id|key"
        String areaIdAndKey = AreaCacheManager.getAreaIdAndKeyFromName(city);
        // split takes a regular expression, so the pipe is escaped to split on the literal
        // character.
        cityId = areaIdAndKey.split("\\|")[0];
        if (!cityId.equals("-1")) {
            // 判别区域为省还是市 如果是省就不再请求
            if ("provinceId".equals(areaIdAndKey.split("\\|")[1])) {
                fragmentHomeItemTradeModel.setVisibility(View.GONE);
            } else {
                initInstitutionData();
            }
        } else {
            fragmentHomeItemTradeModel.setVisibility(View.GONE);
        }
    }

    /**
     * Receives repeated Baidu location results, saves the latest device location, and starts the
     * one-time trade-area load.
     */
    public class MyLocationListenner implements BDLocationListener {
        @Override
        public void onReceiveLocation(BDLocation location) {
            //Receive Location
            if (location == null) {
                return;
            }
            LogUtils.i("MyLocationListenner", "Latitude=" + location.getLatitude() + "Longitude=" + location.getLongitude() + "getRadius=" + location.getRadius() + location.getCity());
            // Only results that carry a city name are stored; the coordinates are saved as strings
            // together with location type "2".
            if (StringUtils.isNotEmpty(location.getCity())) {
                SPUtils.putString("MY_DEVICE_LOCATION", location.getCity());
                SPUtils.putString("MY_DEVICE_LOCATION_LATITUDE", Double.toString(location.getLatitude()));
                SPUtils.putString("MY_DEVICE_LOCATION_LONGITUDE", Double.toString(location.getLongitude()));
                SPUtils.putString("MY_DEVICE_LOCATION_TYPE", "2");
                if (!hasGetAreaData) {
                    // 判定是否有本地定位城市
                    String city = TextUtil.isEmpty(SPUtils.getString("MY_SELECTED_LOCATION", "")) ? location.getCity() : SPUtils.getString("MY_SELECTED_LOCATION", "");
                    getInstitutionTradeData(city);
                }
                // Set inside the city check, so results that arrive without a city do not use up
                // the one-time trade-area load.
                hasGetAreaData = true;
            }
        }
    }

}
