/*
 * Shows a listing screen for either hair salons or beauty institutions. The launching Intent's
 * type decides which index request runs, and its response fills a paged icon grid and four banner
 * images. An embedded institution-list fragment shows the listing itself. initView must call
 * getOnIntent before creating the fragment, because getOnIntent writes the city and type into the
 * shared DoGoodInstitutionBean that the fragment is built from. Pull-down refresh is only possible
 * near the top of the scroll view and reloads only the fragment, while getEventBus stops the
 * refresh indicator.
 */
package com.valvira.yimei.ui.home.mt;

import android.content.Context;
import android.content.Intent;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.AdapterView;
import android.widget.FrameLayout;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import cn.bingoogolapple.refreshlayout.BGARefreshLayout;
import cn.bingoogolapple.refreshlayout.BGAStickinessRefreshViewHolder;

import com.bumptech.glide.Glide;
import com.valvira.yimei.R;
import com.valvira.yimei.base.BaseActivity;
import com.valvira.yimei.base.BaseResponse;
import com.valvira.yimei.http.HttpPost;
import com.valvira.yimei.http.U;
import com.valvira.yimei.http.callback.JsonCallback;
import com.valvira.yimei.ui.home.SearchHomeActivity;
import com.valvira.yimei.ui.home.adapter.SortButtonAdapter;
import com.valvira.yimei.ui.home.bean.AdBean;
import com.valvira.yimei.ui.home.bean.CosmetologyIconAdBean;
import com.valvira.yimei.ui.home.bean.DoGoodInstitutionBean;
import com.valvira.yimei.ui.home.bean.HairdressingIconAdBean;
import com.valvira.yimei.ui.home.bean.IconBean;
import com.valvira.yimei.utils.ActionAnalyzeUtil;
import com.valvira.yimei.utils.ToastUtil;
import com.valvira.yimei.view.widget.MyScrollView;
import com.lzy.okgo.model.Response;
import com.zhy.autolayout.AutoLinearLayout;

import fj.mtsortbutton.lib.DynamicSoreView;
import fj.mtsortbutton.lib.Interface.IDynamicSore;

import java.util.ArrayList;
import java.util.List;

/**
 * 美容美发
 */

public class MtHairdressingActivity extends BaseActivity implements View.OnClickListener, BGARefreshLayout.BGARefreshLayoutDelegate, IDynamicSore {

    @BindView(R.id.image_left_back)
    ImageView imageLeftBack;
    @BindView(R.id.tv_search)
    TextView tvSearch;
    @BindView(R.id.tv_add_diary)
    ImageView tvAddDiary;
    @BindView(R.id.title_bar_hairdressing)
    AutoLinearLayout titleBarHairdressing;
    @BindView(R.id.dynamicSoreView)
    DynamicSoreView dynamicSoreView;
    @BindView(R.id.hairdressing_top_banner)
    ImageView hairdressingTopBanner;
    @BindView(R.id.hairdressing_left_banner)
    ImageView hairdressingLeftBanner;
    @BindView(R.id.hairdressing_rt_banner)
    ImageView hairdressingRtBanner;
    @BindView(R.id.hairdressing_rb_banner)
    ImageView hairdressingRbBanner;
    @BindView(R.id.hairdressing_tv_title)
    TextView hairdressingTvTitle;
    @BindView(R.id.hairdressing_li_title)
    AutoLinearLayout hairdressingLiTitle;
    @BindView(R.id.hairdressing_rv_container)
    FrameLayout hairdressingRvContainer;
    @BindView(R.id.mRefreshLayout)
    BGARefreshLayout mRefreshLayout;
    @BindView(R.id.hairdressingMyScrollView)
    MyScrollView hairdressingMyScrollView;
    /**
     * Icons from the most recent index response; the grid click handler looks items up here by
     * global index, so its order must match the order the grid pages were built from. It is
     * cleared and refilled only when a response carries at least one top icon.
     */
    private List<IconBean> allMalls = new ArrayList<>();//所有图标

    /**
     * Defaults to 2 (salon) when the launching Intent has no such extra.
     */
    private int type;//机构类别，2=美发，其他=美容
    private String cityId;//当前城市ID

    /**
     * Kept in a field because the banner click listeners read it when clicked, not when created,
     * so they act on whichever salon response was stored last.
     */
    private HairdressingIconAdBean hairdressingIconAdBean;//美发店Banner

    private CosmetologyIconAdBean cosmetologyIconAdBean;//美容Banner

    private MtInstitutionListFragment mtInstitutionListFragment;

    /**
     * Query parameters shared with the list fragment: created before getOnIntent so the city and
     * type can be set on it, then passed to MtInstitutionListFragment.getInstance.
     */
    private DoGoodInstitutionBean doGoodInstitutionBean;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_noheader;
    }

    @Override
    public int getContentLayoutId() {
        return R.layout.activity_hairdressing;
    }

    @Override
    protected void initView() {
        // Pull-down refresh is enabled only while the scroll offset is under 50, so a downward
        // drag further down the page scrolls instead of starting a refresh.
        hairdressingMyScrollView.setOnScrollListener(new MyScrollView.OnScrollListener() {
            @Override
            public void onScroll(int scrollY) {
                if (scrollY < 50) {
                    mRefreshLayout.setPullDownRefreshEnable(true);
                } else {
                    mRefreshLayout.setPullDownRefreshEnable(false);
                }
            }
        });
        initBGARefreshLayout();

        // Must exist before getOnIntent runs, which sets cityId and institution type on it.
        doGoodInstitutionBean = new DoGoodInstitutionBean();
        getOnIntent();

        // The fragment receives the bean after getOnIntent has filled it; the network requests
        // started there are asynchronous and do not touch this bean.
        mtInstitutionListFragment = MtInstitutionListFragment.getInstance(doGoodInstitutionBean);
        getSupportFragmentManager().beginTransaction().add(R.id.hairdressing_rv_container, mtInstitutionListFragment).commit();
        tvSearch.setOnClickListener(this);
    }

    /**
     * Uses the sticky-style header with the accent colour and rotating image, and routes refresh
     * callbacks to this activity.
     */
    private void initBGARefreshLayout() {
        // 为BGARefreshLayout 设置代理
        BGAStickinessRefreshViewHolder stickinessRefreshViewHolder = new BGAStickinessRefreshViewHolder(this, false);
        stickinessRefreshViewHolder.setStickinessColor(R.color.colorAccent);
        stickinessRefreshViewHolder.setRotateImage(R.mipmap.bga_refresh_stickiness);
        mRefreshLayout.setRefreshViewHolder(stickinessRefreshViewHolder);
        mRefreshLayout.setDelegate(this);
    }

    /**
     * Called only after allMalls has been refilled; it registers setGridView as the per-page
     * callback and then builds the pages from allMalls using the view_pager_page layout.
     */
    private void initTopIconRecycler() {
        dynamicSoreView.setiDynamicSore(this::setGridView);
        dynamicSoreView.setGridView(R.layout.view_pager_page).init(allMalls);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_search:
                jumpToActivity(SearchHomeActivity.class);
                break;
            default:
                break;
        }
    }

    /**
     * Called once per icon page: type here is the page index, not the institution type field, and
     * icons holds only that page's items. A tap maps back into allMalls as page * 8 + position, so
     * with 8 icons per page, page 1 position 3 opens allMalls item 11.
     */
    @Override
    public void setGridView(View mView, int type, List icons) {
        GridView gridView = mView.findViewById(R.id.gridView);
        dynamicSoreView.setNumColumns(gridView);
        gridView.setAdapter(new SortButtonAdapter(this, icons));
        // 每页8个图标，按页码换算出在全部图标中的位置
        gridView.setOnItemClickListener((AdapterView<?> parent, View view, int position, long id) ->
                ActionAnalyzeUtil.doAction(MtHairdressingActivity.this, allMalls.get(type * 8 + position))
        );
    }

    /**
     * 读取美发店筛选数据
     */
    private void doGetIndexSalon() {
        // Salon variant: on status 1 with data it replaces the icons and loads the first entry of
        // each banner list into its ImageView, leaving a view unchanged when its list is empty.
        // Null data shows the server message and closes the screen, and a transport error shows
        // the exception message and closes it.
        HttpPost.doGetWithToken(this, U.URL_GET_SALON, new JsonCallback<BaseResponse<HairdressingIconAdBean>>() {

            @Override
            public void onSuccess(Response<BaseResponse<HairdressingIconAdBean>> response) {
                if (response.body().status == 1) {
                    hairdressingIconAdBean = response.body().data;
                    if (hairdressingIconAdBean != null) {
                        //显示上方筛选图标
                        if (hairdressingIconAdBean.getSalonTopIcon().size() > 0) {
                            allMalls.clear();
                            allMalls.addAll(hairdressingIconAdBean.getSalonTopIcon());
                            initTopIconRecycler();
                        }
                        //显示上方活动图标
                        if (hairdressingIconAdBean.getSalonTopBanner().size() > 0) {
                            Glide.with(MtHairdressingActivity.this).load(hairdressingIconAdBean.getSalonTopBanner().get(0).getImageUrl()).placeholder(R.drawable.default_wwhm_bg).error(R.drawable.default_wwhm_bg).dontAnimate().into(hairdressingTopBanner);
                            hairdressingTopBanner.setOnClickListener(null);
                            hairdressingTopBanner.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {
                                    // Reads the field at click time, so after a later response the
                                    // banner acts on the newer first entry.
                                    ActionAnalyzeUtil.doAction(MtHairdressingActivity.this, hairdressingIconAdBean.getSalonTopBanner().get(0));
                                }
                            });
                        }
                        //显示左中活动图标
                        if (hairdressingIconAdBean.getSalonMidAdLeft().size() > 0) {
                            Glide.with(MtHairdressingActivity.this).load(hairdressingIconAdBean.getSalonMidAdLeft().get(0).getImageUrl()).placeholder(R.drawable.default_wwhm_bg).error(R.drawable.default_wwhm_bg).dontAnimate().into(hairdressingLeftBanner);
                            hairdressingLeftBanner.setOnClickListener(null);
                            hairdressingLeftBanner.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {
                                    ActionAnalyzeUtil.doAction(MtHairdressingActivity.this, hairdressingIconAdBean.getSalonMidAdLeft().get(0));
                                }
                            });
                        }
                        //显示右上活动图标
                        if (hairdressingIconAdBean.getSalonMidAdRt().size() > 0) {
                            Glide.with(MtHairdressingActivity.this).load(hairdressingIconAdBean.getSalonMidAdRt().get(0).getImageUrl()).placeholder(R.drawable.default_wwhm_bg).error(R.drawable.default_wwhm_bg).dontAnimate().into(hairdressingRtBanner);
                            hairdressingRtBanner.setOnClickListener(null);
                            hairdressingRtBanner.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {
                                    ActionAnalyzeUtil.doAction(MtHairdressingActivity.this, hairdressingIconAdBean.getSalonMidAdRt().get(0));
                                }
                            });
                        }
                        //显示右下活动图标
                        if (hairdressingIconAdBean.getSalonMidAdRb().size() > 0) {
                            Glide.with(MtHairdressingActivity.this).load(hairdressingIconAdBean.getSalonMidAdRb().get(0).getImageUrl()).placeholder(R.drawable.default_wwhm_bg).error(R.drawable.default_wwhm_bg).dontAnimate().into(hairdressingRbBanner);
                            hairdressingRbBanner.setOnClickListener(null);
                            hairdressingRbBanner.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {
                                    ActionAnalyzeUtil.doAction(MtHairdressingActivity.this, hairdressingIconAdBean.getSalonMidAdRb().get(0));
                                }
                            });
                        }
                    } else {
                        ToastUtil.showToastError(response.body().getMsg());
                        toFinish();
                    }
                }
            }

            @Override
            public void onError(Response response) {
                ToastUtil.showToastError(response.getException().getMessage());
                toFinish();
            }
        });
    }

    /**
     * 读取美容筛选数据
     */
    private void doGetIndexBeauty() {
        // Beauty variant: it fills the same icon grid and the same four banner views from the
        // beauty lists, but attaches no banner click listeners. A status other than 1 shows the
        // server message and closes the screen, null data with status 1 changes nothing, and a
        // transport error closes the screen as well.
        HttpPost.doGetWithToken(this, U.URL_GET_BEAUTY, new JsonCallback<BaseResponse<CosmetologyIconAdBean>>() {

            @Override
            public void onSuccess(Response<BaseResponse<CosmetologyIconAdBean>> response) {
                if (response.body().status == 1) {
                    cosmetologyIconAdBean = response.body().data;
                    if (cosmetologyIconAdBean != null) {
                        //显示上方筛选图标
                        if (cosmetologyIconAdBean.getBeautyTopIcon().size() > 0) {
                            allMalls.clear();
                            allMalls.addAll(cosmetologyIconAdBean.getBeautyTopIcon());
                            initTopIconRecycler();
                        }
                        //显示上方活动图标
                        if (cosmetologyIconAdBean.getBeautyTopBanner().size() > 0) {
                            Glide.with(MtHairdressingActivity.this).load(cosmetologyIconAdBean.getBeautyTopBanner().get(0).getImageUrl()).placeholder(R.drawable.default_wwhm_bg).error(R.drawable.default_wwhm_bg).dontAnimate().into(hairdressingTopBanner);
                        }
                        //显示左中活动图标
                        if (cosmetologyIconAdBean.getBeautyMidAdLeft().size() > 0) {
                            Glide.with(MtHairdressingActivity.this).load(cosmetologyIconAdBean.getBeautyMidAdLeft().get(0).getImageUrl()).placeholder(R.drawable.default_wwhm_bg).error(R.drawable.default_wwhm_bg).dontAnimate().into(hairdressingLeftBanner);
                        }
                        //显示右上活动图标
                        if (cosmetologyIconAdBean.getBeautyMidAdRt().size() > 0) {
                            Glide.with(MtHairdressingActivity.this).load(cosmetologyIconAdBean.getBeautyMidAdRt().get(0).getImageUrl()).placeholder(R.drawable.default_wwhm_bg).error(R.drawable.default_wwhm_bg).dontAnimate().into(hairdressingRtBanner);
                        }
                        //显示右下活动图标
                        if (cosmetologyIconAdBean.getBeautyMidAdRb().size() > 0) {
                            Glide.with(MtHairdressingActivity.this).load(cosmetologyIconAdBean.getBeautyMidAdRb().get(0).getImageUrl()).placeholder(R.drawable.default_wwhm_bg).error(R.drawable.default_wwhm_bg).dontAnimate().into(hairdressingRbBanner);
                        }
                    }
                } else {
                    ToastUtil.showToastError(response.body().getMsg());
                    toFinish();
                }
            }

            @Override
            public void onError(Response response) {
                ToastUtil.showToastError(response.getException().getMessage());
                toFinish();
            }
        });
    }

    /**
     * 刷新完成
     */
    public void getEventBus() {
        mRefreshLayout.endRefreshing();
    }

    @Override
    public void onBGARefreshLayoutBeginRefreshing(BGARefreshLayout refreshLayout) {
        // Refresh reloads only the fragment's institution list; icons and banners are not
        // requested again.
        mtInstitutionListFragment.doGetHomeGoodsInstitution();
    }

    @Override
    public boolean onBGARefreshLayoutBeginLoadingMore(BGARefreshLayout refreshLayout) {
        // Returning false declines load-more, so only pull-down refresh is handled by this
        // delegate.
        return false;
    }

    /**
     * 获取上一级传值信息
     */
    private void getOnIntent() {
        Intent intent = getIntent();
        if (intent != null) {
            // Extra keys match those written by start; a missing type falls back to 2, which takes
            // the salon request.
            type = intent.getIntExtra("MtHairdressingActivity", 2);
            cityId = intent.getStringExtra("MtHairdressingActivityCityId");
            // cityId is null when the launcher supplied none, and it is passed on to the bean
            // unchanged.
            doGoodInstitutionBean.setCityId(cityId);
            if (type == 2) {
                doGetIndexSalon();
            } else {
                doGetIndexBeauty();
            }
            // Set after the request starts, but still inside initView and before the fragment is
            // created, so the fragment sees both city and type.
            doGoodInstitutionBean.setInstitutionType(type);
        }
    }

    /**
     * 启动Activity
     */
    public static void start(Context context, int type, String cityId) {
        Intent intent = new Intent(context, MtHairdressingActivity.class);
        intent.putExtra("MtHairdressingActivity", type);
        intent.putExtra("MtHairdressingActivityCityId", cityId);
        context.startActivity(intent);
        // The slide transition is applied only when the caller is an AppCompatActivity; any other
        // Context just starts the activity.
        if (context instanceof AppCompatActivity) {
            ((AppCompatActivity) context).overridePendingTransition(R.anim.move_right_in_activity, R.anim.move_left_out_activity);
        }
    }
}
