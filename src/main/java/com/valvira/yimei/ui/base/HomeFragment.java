/*
 * Runs the app's home screen. It loads one home payload from the server and uses it to fill the
 * banner, the guide cards, three square ads, a top icon grid and a paged icon grid. A Baidu
 * location client finds the device city and saves it in SPUtils, and AreaCacheManager turns the
 * city name into cityId. That id drives the trade-card request and the side-icon tab fragments.
 * The tabs need both the payload (homeAdBean) and area data (hasGetAreaData), and whichever of the
 * two arrives last builds them. Choosing a region in HomeFilterActivity looks up the area again
 * and starts a pull-down refresh.
 */
package com.valvira.yimei.ui.base;

import android.Manifest;
import android.content.Intent;
import android.os.Handler;
import android.support.design.widget.AppBarLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import cn.bingoogolapple.baseadapter.BGAOnRVItemClickListener;
import cn.bingoogolapple.baseadapter.BGARecyclerViewAdapter;
import cn.bingoogolapple.baseadapter.BGAViewHolderHelper;
import cn.bingoogolapple.refreshlayout.BGARefreshLayout;
import cn.bingoogolapple.refreshlayout.BGAStickinessRefreshViewHolder;

import com.androidkun.xtablayout.XTabLayout;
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
import com.valvira.yimei.ui.home.adapter.TabFragmentPageAdapter;
import com.valvira.yimei.ui.home.bean.AdBean;
import com.valvira.yimei.ui.home.bean.DoGoodInstitutionBean;
import com.valvira.yimei.ui.home.bean.HomeAdBean;
import com.valvira.yimei.ui.home.bean.IconBean;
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
import com.valvira.yimei.utils.ToastUtil;
import com.valvira.yimei.view.viewutil.HomeTopDividerItemDecoration;
import com.valvira.yimei.view.widget.AlertDialog;
import com.valvira.yimei.view.widget.AllRoundImageView;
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
 * The fragment is its own click listener for the search box and region selector, the refresh
 * delegate, the page builder for DynamicSoreView and the app-bar offset listener.
 */
public class HomeFragment extends BaseFragment implements View.OnClickListener, BGARefreshLayout.BGARefreshLayoutDelegate, IDynamicSore, AppBarLayout.OnOffsetChangedListener {
    @BindView(R.id.dynamicSoreView)
    DynamicSoreView dynamicSoreView;
    @BindView(R.id.bannerView)
    BannerView bannerView;
    /**
     * Created in initBGARefresh and given the banner list whenever the home payload has at least
     * one top banner.
     */
    private BannerAdapter mAdapter;
    /**
     * Created in initBGARefresh, and the home-data callback clears and refills it, so that method
     * must have run before the response arrives.
     */
    private List<AdBean> arrayBanner;

    /**
     * Mid icons in payload order; setGridView maps a tapped cell back into this list as page * 10
     * + position, so its order must match what DynamicSoreView.init received.
     */
    private List<IconBean> allMalls = new ArrayList<>();
    private List<ProjectListBean> partMalls = new ArrayList<>();

    @BindView(R.id.status_bar)
    View statusBar;
    @BindView(R.id.title_bar)
    AutoLinearLayout titleBar;
    @BindView(R.id.tv_region)
    TextView tvRegion;
    @BindView(R.id.tv_add_diary)
    ImageView tvAddDiary;
    @BindView(R.id.linear_region)
    AutoLinearLayout linearRegion;
    @BindView(R.id.tv_search)
    TextView tvSearch;

    @BindView(R.id.fragment_content_xTablayout)
    XTabLayout fragmentContentXTablayout;
    @BindView(R.id.fragment_content_view_pager)
    ViewPager fragmentContentViewPager;
    @BindView(R.id.fragment_home_card_rv)
    RecyclerView fragmentHomeCardRv;
    @BindView(R.id.homeAppBarLayout)
    AppBarLayout homeAppBarLayout;
    @BindView(R.id.mRefreshLayout)
    BGARefreshLayout mRefreshLayout;
    @BindView(R.id.fragment_home_top_icon_rv)
    RecyclerView fragmentHomeTopIconRv;
    @BindView(R.id.fragment_home_trade_all_list)
    AutoLinearLayout fragmentHomeTradeAllList;
    @BindView(R.id.fragment_home_item_trade_model)
    AutoLinearLayout fragmentHomeItemTradeModel;
    @BindView(R.id.fragment_home_trade_card_rv)
    RecyclerView fragmentHomeTradeCardRv;
    @BindView(R.id.home_rt_banner)
    ImageView homeRtBanner;
    @BindView(R.id.home_rb_banner)
    ImageView homeRbBanner;
    @BindView(R.id.home_left_banner)
    ImageView homeLeftBanner;


    /**
     * Created only when fine-location permission is granted, which is why onDestroy checks it for
     * null.
     */
    LocationClient mLocClient;
    private MyLocationListenner myListener;

    /**
     * Raw-typed adapter for the horizontal guide cards; it gets the payload's guide-card list.
     */
    private BGARecyclerViewAdapter bgaRecyclerViewAdapter;

    /**
     * Holds the payload's top icons; the click handler reads the same list back from homeAdBean by
     * position.
     */
    private BGARecyclerViewAdapter<IconBean> topIconRvAdapter;

    /**
     * Holds the trade-area cards returned by initInstitutionData for the current cityId.
     */
    private BGARecyclerViewAdapter<InstitutionOfTradeBean> tradeCardRvAdapter;
    private boolean isOpen = false;
    /**
     * Ten title backgrounds cycled by card position modulo 10, so card 12 gets index 2, the third
     * colour.
     */
    private int[] bgTradeTitle = {R.drawable.bg_trade_city_tilte_color_01, R.drawable.bg_trade_city_tilte_color_02, R.drawable.bg_trade_city_tilte_color_03, R.drawable.bg_trade_city_tilte_color_04, R.drawable.bg_trade_city_tilte_color_05, R.drawable.bg_trade_city_tilte_color_06, R.drawable.bg_trade_city_tilte_color_07, R.drawable.bg_trade_city_tilte_color_08, R.drawable.bg_trade_city_tilte_color_09, R.drawable.bg_trade_city_tilte_color_10};
    //tab页名称集合
    private List<String> mTitleDataList = new ArrayList<>();
    private int position;
    /**
     * Set true by the location listener after the first non-empty city; it stops the area lookup
     * from repeating and lets the home callback build the tabs.
     */
    private boolean hasGetAreaData = false;
    /**
     * First part of the AreaCacheManager result; null until a lookup runs and "-1" when the name
     * is unknown. It is sent with the trade request, the top-icon actions and every tab fragment.
     */
    private String cityId;
    /**
     * Last home payload whose status was 1; null until then, and click handlers read it at click
     * time.
     */
    HomeAdBean homeAdBean;
    /**
     * Created on the first sign-in action and reused after that.
     */
    private SignInDialog mDialogSign;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_home;
    }

    /**
     * Sizes the status-bar placeholder to the real status bar height, wires the banner and
     * installs the sticky pull-down header.
     */
    @Override
    public void initBGARefresh() {
        // The placeholder view may be absent from the layout, so its height is only set when it
        // was bound.
        if (statusBar != null) {
            ViewGroup.LayoutParams layoutParams = statusBar.getLayoutParams();
            layoutParams.height = StatusBarUtil.getStatusBarHeight(mActivity);
            statusBar.setLayoutParams(layoutParams);
        }
        bannerView.setAdapter(mAdapter = new BannerAdapter(mActivity));
        arrayBanner = new ArrayList<>();
        // Pressing a banner page stops auto-scroll and lifting the finger restarts it; a tap hands
        // that page's ad to ActionAnalyzeUtil.
        mAdapter.setOnPageTouchListener(new BannerBaseAdapter.OnPageTouchListener<AdBean>() {
            @Override
            public void onPageClick(int position, AdBean model) {
                ActionAnalyzeUtil.doAction(getActivity(), model);

            }

            @Override
            public void onPageDown() {
                bannerView.stopAutoScroll();
            }

            @Override
            public void onPageUp() {
                bannerView.startAutoScroll();
            }
        });
        tvAddDiary.setImageResource(R.mipmap.malls_title_gwc);
        // 设置粘性下拉刷新头部
        BGAStickinessRefreshViewHolder viewHolder = new BGAStickinessRefreshViewHolder(mActivity, false);
        viewHolder.setStickinessColor(R.color.colorAccent);
        viewHolder.setRotateImage(R.mipmap.bga_refresh_stickiness);
        mRefreshLayout.setRefreshViewHolder(viewHolder);
        // Sends begin-refresh and load-more events to this fragment's BGARefreshLayoutDelegate
        // methods.
        mRefreshLayout.setDelegate(this);
    }

    /**
     * Shows the loading state, which the home request's onFinish hides, then sets up location,
     * lists and listeners.
     */
    @Override
    protected void initView() {
        showLoading();
        // 动态权限适配
        if (!HiPermission.checkPermission(mActivity, Manifest.permission.ACCESS_FINE_LOCATION)) {
            // Without fine location the dialog only offers the app's settings page; no client is
            // started, so hasGetAreaData stays false and the side-icon tabs are not built.
            new AlertDialog(mActivity)
                    .builder()
                    .setTitle("提示")
                    .setMsg("由于您已拒绝定位权限, 将无法使用地图功能，请开启权限后再使用。设置路径: 应用管理->权限")
                    .setPositiveButton("确定", new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            SystemUtil.toSelfSetting(mActivity);
                        }
                    })
                    .show();
        } else {
            // 初始化定位
            initLocationClient();
        }
        // The adapters are created before doGetIndexHomeAd, so its callback finds them ready to
        // take data.
        initRecyclerView();
        initTopIconRecycler();
        initHCardRecycler();
        initTradeCardRecycler();
        doGetIndexHomeAd();
        initOnClickListener();
    }

    /**
     * Region and search go through this fragment's onClick, and the trade section's header opens
     * the full institution list in OnlyFragmentActivity.
     */
    private void initOnClickListener() {
        linearRegion.setOnClickListener(this);
        tvSearch.setOnClickListener(this);
        fragmentHomeTradeAllList.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // 查看全部产业带列表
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
        // Also refreshes the stored shopping-cart count each time the view is set up.
        initShoppingCartCount();
    }

    //初始化顶部图标圈RecyclerView
    private void initTopIconRecycler() {
        // Four icons per row.
        fragmentHomeTopIconRv.setLayoutManager(new GridLayoutManager(mActivity, 4));
        fragmentHomeTopIconRv.addItemDecoration(new HomeTopDividerItemDecoration(mActivity));
        topIconRvAdapter = new BGARecyclerViewAdapter<IconBean>(fragmentHomeTopIconRv, R.layout.item_home_grid_recycler) {
            @Override
            protected void fillData(BGAViewHolderHelper helper, int position, IconBean model) {
                Glide.with(mActivity)
                        .load(model.getImageUrl())
                        .placeholder(R.drawable.default_wwhm_bg)
                        .error(R.drawable.default_wwhm_bg)
                        .dontAnimate()
                        .into(helper.getImageView(R.id.item_home_grid_recycler_icon));
                helper.setText(R.id.item_home_grid_recycler_name, model.getIconName());
            }

        };
        fragmentHomeTopIconRv.setAdapter(topIconRvAdapter);
        topIconRvAdapter.setOnRVItemClickListener(new BGAOnRVItemClickListener() {
            @Override
            public void onRVItemClick(ViewGroup parent, View itemView, int position) {
                // Writes the current cityId into the tapped icon's first relate parameter before
                // dispatching, so the action carries the chosen city; with cityId still null the
                // null is written.
                homeAdBean.getHomeTopIcon().get(position).setRelateParamOne(cityId);
                ActionAnalyzeUtil.doAction(getActivity(), (IconBean) homeAdBean.getHomeTopIcon().get(position));
            }
        });
    }

    //初始化横向卡片RecyclerView
    private void initHCardRecycler() {
        fragmentHomeCardRv.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false));
        bgaRecyclerViewAdapter = new BGARecyclerViewAdapter<AdBean>(fragmentHomeCardRv, R.layout.item_fragment_home_card) {
            @Override
            protected void fillData(BGAViewHolderHelper helper, int position, final AdBean model) {
                Glide.with(mContext)
                        .load(model.getImageUrl())
                        .placeholder(R.drawable.default_wwhm_bg)
                        .error(R.drawable.default_wwhm_bg)
                        .dontAnimate()
                        .into(helper.getImageView(R.id.item_card_img));
                // The listener is set on every bind and captures this position's model, so a
                // recycled view always opens its current card's ad.
                helper.getImageView(R.id.item_card_img).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        ActionAnalyzeUtil.doAction(mActivity, model, new ActionHandlerListener() {
                            @Override
                            public void handlerAction(String action) {
                                // Only action "1" gets local handling: the sign-in dialog.
                                switch (action) {
                                    case "1":
                                        // The first time it is built with the sign-in layout;
                                        // later times the same dialog is just shown again.
                                        if (mDialogSign == null) {
                                            mDialogSign = new SignInDialog(getContext());
                                            mDialogSign.showDialog(R.layout.dialog_signin, 0, 0);
                                        } else {
                                            mDialogSign.show();
                                        }
                                        // The Handler is made on the click's thread, the main
                                        // thread, and closes the dialog 2000 ms after it appears.
                                        new Handler().postDelayed(new Runnable() {
                                            @Override
                                            public void run() {
                                                //一般的Dialog关闭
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
    }

    //初始化产业带机构的卡片RecyclerView
    private void initTradeCardRecycler() {
        fragmentHomeTradeCardRv.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false));
        // Each card shows the trade area's name and up to three institutions in fixed slots.
        tradeCardRvAdapter = new BGARecyclerViewAdapter<InstitutionOfTradeBean>(fragmentHomeTradeCardRv, R.layout.item_home_trade_model_card) {
            @Override
            protected void fillData(BGAViewHolderHelper helper, int position, final InstitutionOfTradeBean model) {
                //标题
                helper.getTextView(R.id.home_trade_title_tv).setBackgroundResource(bgTradeTitle[position % 10]);
                helper.setText(R.id.home_trade_title_tv, model.getTradeAreaName());

                final AutoLinearLayout one = (AutoLinearLayout) helper.getView(R.id.home_trade_institution_layout_one);
                final AutoLinearLayout two = (AutoLinearLayout) helper.getView(R.id.home_trade_institution_layout_two);
                final AutoLinearLayout three = (AutoLinearLayout) helper.getView(R.id.home_trade_institution_layout_three);
                //初始化隐藏
                one.setVisibility(View.GONE);
                two.setVisibility(View.GONE);
                three.setVisibility(View.GONE);

                //第一个
                one.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        ActionAnalyzeUtil.startInstitutionAndShopDetail(getActivity(), model.getInstitutionTradeNodeVolist().get(0).getInstitutionType(), model.getInstitutionTradeNodeVolist().get(0).getInstitutionId());
                    }
                });
                //第二个
                two.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        ActionAnalyzeUtil.startInstitutionAndShopDetail(getActivity(), model.getInstitutionTradeNodeVolist().get(1).getInstitutionType(), model.getInstitutionTradeNodeVolist().get(1).getInstitutionId());
                    }
                });
                //第三个
                three.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        ActionAnalyzeUtil.startInstitutionAndShopDetail(getActivity(), model.getInstitutionTradeNodeVolist().get(2).getInstitutionType(), model.getInstitutionTradeNodeVolist().get(2).getInstitutionId());
                    }
                });
                // Each check sets all three slots, so the last check that passes decides: a list
                // of size 2 passes the first two, which leaves one and two visible and three gone.
                if (model.getInstitutionTradeNodeVolist().size() >= 1 && model.getInstitutionTradeNodeVolist().get(0) != null) {
                    Glide.with(mContext)
                            .load(model.getInstitutionTradeNodeVolist().get(0).getInstitutionImageUrl())
                            .placeholder(R.drawable.default_wwhm_bg)
                            .error(R.drawable.default_wwhm_bg)
                            .dontAnimate()
                            .into((AllRoundImageView) helper.getView(R.id.home_trade_institution_image_one));
                    helper.setText(R.id.home_trade_institution_label_one, model.getInstitutionTradeNodeVolist().get(0).getInstitutionName());
                    one.setVisibility(View.VISIBLE);
                    two.setVisibility(View.GONE);
                    three.setVisibility(View.GONE);
                }
                if (model.getInstitutionTradeNodeVolist().size() >= 2 && model.getInstitutionTradeNodeVolist().get(1) != null) {
                    Glide.with(mContext)
                            .load(model.getInstitutionTradeNodeVolist().get(1).getInstitutionImageUrl())
                            .placeholder(R.drawable.default_wwhm_bg)
                            .error(R.drawable.default_wwhm_bg)
                            .dontAnimate()
                            .into((AllRoundImageView) helper.getView(R.id.home_trade_institution_image_two));
                    helper.setText(R.id.home_trade_institution_label_two, model.getInstitutionTradeNodeVolist().get(1).getInstitutionName());
                    one.setVisibility(View.VISIBLE);
                    two.setVisibility(View.VISIBLE);
                    three.setVisibility(View.GONE);
                }
                if (model.getInstitutionTradeNodeVolist().size() >= 3 && model.getInstitutionTradeNodeVolist().get(2) != null) {
                    Glide.with(mContext)
                            .load(model.getInstitutionTradeNodeVolist().get(2).getInstitutionImageUrl())
                            .placeholder(R.drawable.default_wwhm_bg)
                            .error(R.drawable.default_wwhm_bg)
                            .dontAnimate()
                            .into((AllRoundImageView) helper.getView(R.id.home_trade_institution_image_three));
                    helper.setText(R.id.home_trade_institution_label_three, model.getInstitutionTradeNodeVolist().get(2).getInstitutionName());
                    one.setVisibility(View.VISIBLE);
                    two.setVisibility(View.VISIBLE);
                    three.setVisibility(View.VISIBLE);
                }
            }
        };
        fragmentHomeTradeCardRv.setAdapter(tradeCardRvAdapter);
    }

    private void initLocationClient() {
        // 定位初始化
        mLocClient = new LocationClient(mActivity);
        // The listener is registered before start so the first fix is not missed.
        myListener = new MyLocationListenner();
        mLocClient.registerLocationListener(myListener);
        LocationClientOption option = new LocationClientOption();
        option.setIsNeedAddress(true);
        // Baidu bd09ll coordinates, high accuracy, with address and nearby POI data so that
        // getCity is filled in.
        option.setCoorType("bd09ll");//设置坐标类型
        option.setLocationMode(LocationClientOption.LocationMode.Hight_Accuracy);
        // 4000 * 4 = 16000 ms between requests; the client repeats only until the listener gets a
        // city and stops it.
        int span = 4000 * 4;
        option.setScanSpan(span);//设置发起定位请求的间隔时间为16S
        option.setIsNeedLocationPoiList(true);//设置是否需要周边POI列表
        mLocClient.setLocOption(option);
        //开启定位
        mLocClient.start();
    }

    /**
     * 加载首页原始数据
     */
    private void doGetIndexHomeAd() {
        // The request is sent without a token; only status 1 fills the page, and any other status
        // shows the server message as an error toast.
        HttpPost.doGetWithoutTokenCache(getContext(), U.URL_GET_INDEX_HOME, new JsonCallback<BaseResponse<HomeAdBean>>() {
            @Override
            public void onSuccess(Response<BaseResponse<HomeAdBean>> response) {
                if (response.body().status == 1) {
                    homeAdBean = response.body().data;
                    if (homeAdBean != null) {
                        //处理广告位banner广告位列表
                        arrayBanner.clear();
                        // The banner is hidden when the payload has no top banners, and shown only
                        // when the refreshed list is non-empty.
                        arrayBanner.addAll(homeAdBean.getHomeTopBanner());
                        if (arrayBanner.size() > 0) {
                            bannerView.setVisibility(View.VISIBLE);
                            mAdapter.setData(arrayBanner);
                        } else {
                            bannerView.setVisibility(View.GONE);
                        }
                        //填充引导卡片广告坑位
                        if (homeAdBean.getHomeGuideCard().size() > 0) {
                            // Guide cards go straight to their adapter; an empty list hides the
                            // row.
                            fragmentHomeCardRv.setVisibility(View.VISIBLE);
                            List<AdBean> guideAds = homeAdBean.getHomeGuideCard();
                            bgaRecyclerViewAdapter.setData(guideAds);
                        } else {
                            fragmentHomeCardRv.setVisibility(View.GONE);
                        }
                        //方型广告坑位
                        if (homeAdBean.getHomeMidAdLeft().size() > 0) {
                            // Only the first ad of each square slot is used; when a slot's list is
                            // empty its image and old click listener are left unchanged.
                            Glide.with(getContext())
                                    .load(homeAdBean.getHomeMidAdLeft().get(0).getImageUrl())
                                    .diskCacheStrategy(DiskCacheStrategy.SOURCE)
                                    .placeholder(R.drawable.default_wwhm_bg)
                                    .error(R.drawable.default_wwhm_bg)
                                    .dontAnimate()
                                    .into(homeLeftBanner);
                            homeLeftBanner.setOnClickListener(null);
                            // The listener reads homeAdBean when it is clicked, so a newer payload
                            // changes what the ad opens without rebinding.
                            homeLeftBanner.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    ActionAnalyzeUtil.doAction(getActivity(), homeAdBean.getHomeMidAdLeft().get(0));
                                }
                            });
                        }
                        if (homeAdBean.getHomeMidAdRT().size() > 0) {
                            Glide.with(getContext())
                                    .load(homeAdBean.getHomeMidAdRT().get(0).getImageUrl())
                                    .diskCacheStrategy(DiskCacheStrategy.SOURCE)
                                    .placeholder(R.drawable.default_wwhm_bg)
                                    .error(R.drawable.default_wwhm_bg)
                                    .dontAnimate()
                                    .into(homeRtBanner);
                            homeRtBanner.setOnClickListener(null);
                            homeRtBanner.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    ActionAnalyzeUtil.doAction(getActivity(), homeAdBean.getHomeMidAdRT().get(0));
                                }
                            });
                        }
                        if (homeAdBean.getHomeMidAdRB().size() > 0) {
                            Glide.with(getContext())
                                    .load(homeAdBean.getHomeMidAdRB().get(0).getImageUrl())
                                    .diskCacheStrategy(DiskCacheStrategy.SOURCE)
                                    .placeholder(R.drawable.default_wwhm_bg)
                                    .error(R.drawable.default_wwhm_bg)
                                    .dontAnimate()
                                    .into(homeRbBanner);
                            homeRbBanner.setOnClickListener(null);
                            homeRbBanner.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    ActionAnalyzeUtil.doAction(getActivity(), homeAdBean.getHomeMidAdRB().get(0));
                                }
                            });
                        }
                        // An empty top-icon list leaves the grid's old data in place.
                        if (homeAdBean.getHomeTopIcon().size() > 0) {
                            topIconRvAdapter.setData(homeAdBean.getHomeTopIcon());
                        }
                        // Mid icons are copied into allMalls, and DynamicSoreView splits them into
                        // pages built by setGridView.
                        if (homeAdBean.getHomeMidIcon().size() > 0) {
                            allMalls.clear();
                            allMalls.addAll(homeAdBean.getHomeMidIcon());
                            dynamicSoreView.setiDynamicSore(HomeFragment.this::setGridView);
                            dynamicSoreView.setGridView(R.layout.view_pager_page).init(allMalls);
                        }
                        // Tabs are built here only if the location listener already resolved the
                        // area; otherwise the listener builds them when it gets a city.
                        if (homeAdBean.getHomeSideIcon().size() > 0 && hasGetAreaData) {
                            initTabLayout();
                        }
                    }
                } else {
                    ToastUtil.showToastError(response.body().getMsg());
                }
            }

            @Override
            public void onStart(Request<BaseResponse<HomeAdBean>, ? extends Request> request) {
                super.onStart(request);
            }

            @Override
            public void onFinish() {
                // Hides the loading state shown in initView once the request completes.
                super.onFinish();
                hideLoading();
            }
        });
    }

    private void initInstitutionData() {
        // Requests the trade areas for the current cityId; null or empty data hides the whole
        // trade section, and any data fills the cards and shows it.
        HttpPost.doGetWithoutTokenCache(getActivity(), U.URL_INSTITUTION_TRADE, new MapHelper().params("cityId", cityId).build(), new JsonCallback<BaseResponse<List<InstitutionOfTradeBean>>>() {
            @Override
            public void onSuccess(Response<BaseResponse<List<InstitutionOfTradeBean>>> response) {
                if (response.body().data == null || response.body().data.size() == 0) {
                    fragmentHomeItemTradeModel.setVisibility(View.GONE);
                    return;
                }
                //产业带机构的卡片
                tradeCardRvAdapter.setData(response.body().data);
                fragmentHomeItemTradeModel.setVisibility(View.VISIBLE);
            }
        });
    }

    private void initShoppingCartCount() {
        // With no logged-in customer an empty customerId is sent.
        String customerId = "";
        if (App.getInstance().getUserInfo().getCustomer() != null) {
            customerId = Integer.toString(App.getInstance().getUserInfo().getCustomer().getUserInfo().getCustomerId());
        }
        HttpPost.doGetWithTokenCache(getActivity(), U.URL_GET_ORDER_SHOPPING_COUNT, new MapHelper().params("customerId", customerId).build(), new JsonCallback<BaseResponse<Integer>>() {
            @Override
            public void onSuccess(Response<BaseResponse<Integer>> response) {
                // Stores the cart count under DATA_SHOPPING_CART_COUNT, and stores 0 when the
                // status isn't 1 or the data is null.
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
        String defaultArea;
        if (StringUtils.isNotEmpty(SPUtils.getString("MY_SELECTED_LOCATION", ""))) {
            defaultArea = SPUtils.getString("MY_SELECTED_LOCATION", "");
        } else if (StringUtils.isNotEmpty(SPUtils.getString("MY_DEVICE_LOCATION", ""))) {
            defaultArea = SPUtils.getString("MY_DEVICE_LOCATION", "");
        } else {
            defaultArea = "全部城市";
        }
        tvRegion.setText(defaultArea);
    }

    private void initRecyclerView() {
        // Despite its name, this only registers the app-bar offset listener that gates pull-down
        // refresh.
        homeAppBarLayout.addOnOffsetChangedListener(this);
    }

    @Override
    public void onDestroy() {
        // Unregisters and stops the location client before teardown so no fix is delivered to a
        // destroyed fragment.
        if (mLocClient != null) {
            mLocClient.unRegisterLocationListener(myListener);
            mLocClient.stop();
        }
        super.onDestroy();
    }

    /**
     * Builds one tab and one MtInstitutionListFragment per side icon, passing the icon's second
     * relate parameter as classOneId and the current cityId.
     */
    private void initTabLayout() {
        List<Fragment> mTabFragmentList = new ArrayList<>();
        for (int i = 0; i < homeAdBean.getHomeSideIcon().size(); i++) {
            mTitleDataList.add(homeAdBean.getHomeSideIcon().get(i).getIconName());
            fragmentContentXTablayout.addTab(fragmentContentXTablayout.newTab().setText(homeAdBean.getHomeSideIcon().get(i).getIconName()));
            DoGoodInstitutionBean doGoodInstitutionBean = new DoGoodInstitutionBean();
            doGoodInstitutionBean.setClassOneId(homeAdBean.getHomeSideIcon().get(i).getRelateParamTwo());
            doGoodInstitutionBean.setCityId(cityId);
            mTabFragmentList.add(MtInstitutionListFragment.getInstance(doGoodInstitutionBean));
        }
        TabFragmentPageAdapter mTabFragmentPageAdapter = new TabFragmentPageAdapter(getChildFragmentManager(), mTabFragmentList, mTitleDataList);
        fragmentContentViewPager.setAdapter(mTabFragmentPageAdapter);
        // The offscreen limit equals the tab count, so every tab page stays alive for the refresh
        // loop that calls into each one.
        fragmentContentViewPager.setOffscreenPageLimit(mTitleDataList.size());
        fragmentContentXTablayout.setupWithViewPager(fragmentContentViewPager);
    }

    /**
     * Requests the mall list and ends the pull-down refresh when the request finishes, whatever
     * the result.
     */
    private void refreshData() {
        HttpPost.doGetWithoutTokenCache(getActivity(), U.URL_MALLS_GET_LIST, new JsonCallback<BaseResponse<List<ProjectListBean>>>() {
            @Override
            public void onSuccess(Response<BaseResponse<List<ProjectListBean>>> response) {
                int code = response.body().status;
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

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_search:
                jumpToActivity(SearchHomeActivity.class);
                break;
            case R.id.linear_region:
                jumpToActivityForResult(HomeFilterActivity.class, "HomeFilterActivity", tvRegion.getText().toString(), 1);
                break;
        }
    }

    @Override
    public void onOffsetChanged(AppBarLayout appBarLayout, int i) {
        if (Math.abs(i) < 40) {
            mRefreshLayout.setPullDownRefreshEnable(true);
        } else {
            mRefreshLayout.setPullDownRefreshEnable(false);
        }
    }

    /**
     * Only ends the running refresh; the refresh callback calls it when there are no tabs to
     * reload.
     */
    public void getEventBus() {
        mRefreshLayout.endRefreshing();
    }

    /**
     * Returns null until an area lookup has run, and "-1" when the last name was not found.
     */
    public String getCityId() {
        return cityId;
    }

    @Override
    public void setGridView(View inflate, int i, List list) {
        GridView gv = (GridView) inflate.findViewById(R.id.gridView);
        dynamicSoreView.setNumColumns(gv);
        gv.setAdapter(new SortButtonAdapter(getContext(), list));
        gv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view,
                                    int position, long id) {
                // Page i's cell maps to allMalls[i * 10 + position]: page 1, cell 3 gives index
                // 13. The icon's second relate parameter must be numeric text, or Integer.valueOf
                // throws.
                MallProjectActivity.start(getActivity(), Integer.valueOf(allMalls.get(i * 10 + position).getRelateParamTwo()), allMalls.get(i * 10 + position).getIconName());
            }
        });
    }

    /**
     * 根据地区名称获取区域的id编号
     *
     * @param name 地区名称
     */
    private void getInstitutionTradeData(String name) {
        // The lookup returns "id|type"; the pipe is escaped because split takes a regular
        // expression, where a bare "|" matches the empty string.
        String infoId = AreaCacheManager.getAreaIdAndKeyFromName(name);
        cityId = infoId.split("\\|")[0];
        LogUtils.i(TAG, "cityId=" + cityId);
        // A value like "12|provinceId" makes cityId "12" and hides the section; "-1" hides it
        // without reading a type.
        if (!cityId.equals("-1")) {
            // Index 1 is the type: getAreaIdAndKeyFromName always gives both parts.
            String type = infoId.split("\\|")[1];
            LogUtils.i(TAG, "type=" + type);
            //判断是否是省级城市,不需要展示产业带
            if ("provinceId".equals(type)) {
                fragmentHomeItemTradeModel.setVisibility(View.GONE);
                return;
            }
            initInstitutionData();
        } else {
            fragmentHomeItemTradeModel.setVisibility(View.GONE);
        }
    }

    @Override
    public void onBGARefreshLayoutBeginRefreshing(BGARefreshLayout refreshLayout) {
        // Once the tabs are built it reloads the trade cards and every tab list; before that the
        // refresh just ends. The casts hold because initTabLayout is the only place this adapter
        // is set.
        if (fragmentContentViewPager.getAdapter() != null) {
            //刷新产业带机构
            initInstitutionData();
            //刷新中部模块tab页面内容
            for (int index = 0; index < fragmentContentXTablayout.getTabCount(); index++) {
                ((MtInstitutionListFragment) ((TabFragmentPageAdapter) fragmentContentViewPager.getAdapter()).getItem(index)).doGetHomeGoodsInstitution();
            }
        } else {
            getEventBus();
        }
    }

    @Override
    public boolean onBGARefreshLayoutBeginLoadingMore(BGARefreshLayout refreshLayout) {
        return false;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request code 1 with result 11 is the region pick from HomeFilterActivity.
        if (requestCode == 1 && resultCode == 11) {
            String result = data.getStringExtra("EXTRA_AREA_RESULT_NAME");
            tvRegion.setText(result);
            // The new name updates cityId before the refresh starts, so the trade request made by
            // the refresh callback uses the chosen area.
            getInstitutionTradeData(result);
            // Starting the refresh from code calls onBGARefreshLayoutBeginRefreshing, which
            // reloads trade cards and tabs when the tabs exist.
            mRefreshLayout.beginRefreshing();
        }
    }


    /**
     * Gets Baidu fixes until one carries a city name, then stores it, resolves the area once,
     * builds the tabs if the payload is ready, and stops the client.
     */
    public class MyLocationListenner implements BDLocationListener {
        @Override
        public void onReceiveLocation(BDLocation location) {
            if (location == null) {
                // A null fix is ignored, and the client keeps polling.
                return;
            }
            LogUtils.i("MyLocationListenner", "Latitude=" + location.getLatitude() + "Longitude=" + location.getLongitude() + "getRadius=" + location.getRadius() + location.getCity());
            // A fix without a city name changes nothing and waits for the next 16 s request.
            if (StringUtils.isNotEmpty(location.getCity())) {
                SPUtils.putString("MY_DEVICE_LOCATION", location.getCity());
                SPUtils.putString("MY_DEVICE_LOCATION_LATITUDE", Double.toString(location.getLatitude()));
                SPUtils.putString("MY_DEVICE_LOCATION_LONGITUDE", Double.toString(location.getLongitude()));
                // The stored location type "2" goes with the detected coordinates.
                SPUtils.putString("MY_DEVICE_LOCATION_TYPE", "2");
                // The area lookup runs only for the first city received.
                if (!hasGetAreaData) {
                    //查询产业带机构列表
                    if (!TextUtil.isEmpty(SPUtils.getString("MY_SELECTED_LOCATION", ""))) {
                        // A city the user chose earlier takes priority over the detected one for
                        // cityId.
                        getInstitutionTradeData(SPUtils.getString("MY_SELECTED_LOCATION", ""));
                    } else {
                        getInstitutionTradeData(location.getCity());
                    }
                }
                //首页Tab等栏目
                if (homeAdBean != null && homeAdBean.getHomeSideIcon().size() > 0) {
                    // Builds the tabs now if the home payload arrived first; if it hasn't, the
                    // home callback builds them.
                    initTabLayout();
                }
                // Set after the tab check, so a home payload that arrives later sees the area as
                // ready and builds the tabs itself.
                hasGetAreaData = true;
                // One usable city is enough, so periodic requests end here.
                mLocClient.stop();
            }
        }
    }
}
