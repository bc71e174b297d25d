/*
 * Shows one flash-sale list, chosen by the integer given to getInstance: 1 for ongoing sales, 2
 * for upcoming ones and 3 for tomorrow's. Loading is a chain: the ad list is fetched first, and
 * only when that request finishes, whatever its outcome, is the goods list requested, so the
 * banner is already known when rows are built. A non-empty successful response stores the server
 * time, resets an elapsed-time counter and starts a one-second Timer, and getData turns the
 * response into one header item plus one row per product for the multi-type adapter. Each outcome
 * shows one of the error, empty or network-error panels and hides the others, and every panel
 * reloads through the refresh layout.
 */
package com.valvira.yimei.ui.flashsale;

import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import cn.bingoogolapple.refreshlayout.BGARefreshLayout;
import cn.bingoogolapple.refreshlayout.BGAStickinessRefreshViewHolder;

import com.valvira.yimei.R;
import com.valvira.yimei.base.BaseFragment;
import com.valvira.yimei.base.BaseListResponse;
import com.valvira.yimei.base.BaseResponse;
import com.valvira.yimei.http.HttpPost;
import com.valvira.yimei.http.MapHelper;
import com.valvira.yimei.http.U;
import com.valvira.yimei.http.callback.JsonCallback;
import com.valvira.yimei.libs.multitype.CommonAdapter;
import com.valvira.yimei.ui.flashsale.bean.FlashSaleBean.FlashSaleAboutBean;
import com.valvira.yimei.ui.flashsale.bean.FlashSaleBean.FlashSaleBeingBean;
import com.valvira.yimei.ui.flashsale.bean.FlashSaleBean.FlashSaleBeingTopBean;
import com.valvira.yimei.ui.flashsale.bean.FlashSaleHttpBean;
import com.valvira.yimei.ui.flashsale.binder.FlashSaleAboutBinder;
import com.valvira.yimei.ui.flashsale.binder.FlashSaleBeingBinder;
import com.valvira.yimei.ui.flashsale.binder.FlashSaleBeingTopBinder;
import com.valvira.yimei.ui.home.bean.AdBean;
import com.valvira.yimei.utils.LogUtils;
import com.valvira.yimei.utils.StringUtils;
import com.valvira.yimei.utils.TimeUtils;
import com.lzy.okgo.model.Response;
import com.zhy.autolayout.AutoLinearLayout;

import java.text.ParseException;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

import me.drakeet.multitype.Items;

/**
 * 限时抢购列表，按 type 区分正在疯抢、即将开抢、明日预告
 */

public class FlashSaleBeingFragment extends BaseFragment implements BGARefreshLayout.BGARefreshLayoutDelegate {
    @BindView(R.id.flash_sale_be_refreshLayout)
    public BGARefreshLayout flashSaleBeRefreshLayout;
    @BindView(R.id.flash_sale_be_recyclerView)
    RecyclerView flashSaleBeRecyclerView;
    @BindView(R.id.view_http_state_error)
    LinearLayout viewHttpStateError;
    @BindView(R.id.img_empty_state)
    ImageView imgEmptyState;
    @BindView(R.id.view_empty_state_msg)
    TextView viewEmptyStateMsg;
    @BindView(R.id.view_empty_state_btn)
    TextView viewEmptyStateBtn;
    @BindView(R.id.view_empty_state_layout)
    AutoLinearLayout viewEmptyStateLayout;
    @BindView(R.id.view_error_state_msg)
    TextView viewErrorStateMsg;
    @BindView(R.id.view_error_state_btn)
    TextView viewErrorStateBtn;
    @BindView(R.id.view_error_layout)
    AutoLinearLayout viewErrorLayout;

    /**
     * Goods from the last successful response. getData reads its first element, so it must hold at
     * least one item when rows are built.
     */
    private List<FlashSaleHttpBean> arrayFlashSale;
    /**
     * Banner ads, where index 0 feeds the header for type 1, index 1 the header for type 2, and
     * index 2 the header for type 3.
     */
    private List<AdBean> arrayAdBean;
    /**
     * Nothing here changes this value and load-more is declined, so only page 0 of 20 items is
     * ever requested.
     */
    private int pageNo = 0;
    /**
     * Milliseconds elapsed since the last successful load. The Timer thread adds to it and the
     * main thread resets it. A += on a volatile field is not atomic, so both writes hold the
     * fragment's lock.
     */
    private volatile long pastTimes;//倒计时计时器
    /**
     * It stays 0 when no arguments were given, and 0 matches no branch in getData or in the
     * empty-message switch.
     */
    private int type;
    private Timer timer;
    /**
     * Each successful load replaces this with the server's time, so every countdown is measured
     * against the server clock rather than the device clock.
     */
    private long time = System.currentTimeMillis();//当前系统时间

    private CommonAdapter mAdapter;
    private FlashSaleBeingTopBinder flashSaleBeingTopBinder;
    private FlashSaleBeingBinder flashSaleBeingBinder;
    private FlashSaleAboutBinder flashSaleAboutBinder;
    /**
     * It is notified before the timer stops when the view is destroyed.
     */
    private FlashSaleTimerDestroy flashSaleTimerDestroy;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_flash_sale_being;
    }

    @Override
    public void initBGARefresh() {
        super.initBGARefresh();
        flashSaleBeRefreshLayout.setDelegate(this);

        BGAStickinessRefreshViewHolder stickinessRefreshViewHolder = new BGAStickinessRefreshViewHolder(mActivity, true);
        //设置下拉刷新和上拉加载更多的风格
        stickinessRefreshViewHolder.setStickinessColor(R.color.colorAccent);
        stickinessRefreshViewHolder.setRotateImage(R.mipmap.bga_refresh_stickiness);
        flashSaleBeRefreshLayout.setRefreshViewHolder(stickinessRefreshViewHolder);


    }

    @Override
    protected void initView() {
        // The state that getInstance stored is read back here, before any view setup that depends
        // on it.
        type = getArguments() != null ? getArguments().getInt("content") : 0;
        initRefreshView();
    }

    private void initRefreshView() {
        flashSaleBeRecyclerView.setLayoutManager(new LinearLayoutManager(getContext(),
                LinearLayoutManager.VERTICAL, false));
        DividerItemDecoration itemDecoration = new DividerItemDecoration(getContext(),
                DividerItemDecoration.VERTICAL);
        itemDecoration.setDrawable(ContextCompat.getDrawable(getContext(), R.drawable.recommend_item_divider));
        flashSaleBeRecyclerView.addItemDecoration(itemDecoration);

        mAdapter = new CommonAdapter();
        // The header and upcoming-row binders receive this fragment, while the ongoing-row binder
        // receives the activity. register routes each bean class to its own binder.
        flashSaleBeingTopBinder = new FlashSaleBeingTopBinder(this);
        flashSaleBeingBinder = new FlashSaleBeingBinder(mActivity);
        flashSaleAboutBinder = new FlashSaleAboutBinder(this);
        mAdapter.register(FlashSaleBeingTopBean.class, flashSaleBeingTopBinder);
        mAdapter.register(FlashSaleBeingBean.class, flashSaleBeingBinder);
        mAdapter.register(FlashSaleAboutBean.class, flashSaleAboutBinder);
        flashSaleBeRecyclerView.setAdapter(mAdapter);

        // The error, empty and network-error panels all reload the same way: they show loading,
        // then beginRefreshing triggers the delegate and initDoGetHTTP. The ad request is not
        // repeated.
        viewErrorStateBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showLoading();
                flashSaleBeRefreshLayout.beginRefreshing();
            }
        });

        // Each state gets its own empty-list message, while the button text is the same for all
        // three.
        switch (type) {
            case 1:
                viewEmptyStateMsg.setText("当前时间暂无抢购，可以看看其他抢购哦~");
                viewEmptyStateBtn.setText("刷新");
                break;
            case 2:
                viewEmptyStateMsg.setText("暂无即将抢购商品，可以看看其他抢购哦~");
                viewEmptyStateBtn.setText("刷新");
                break;
            case 3:
                viewEmptyStateMsg.setText("暂无明日开抢商品，可以看看其他抢购哦~");
                viewEmptyStateBtn.setText("刷新");
                break;
        }
        viewEmptyStateBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showLoading();
                flashSaleBeRefreshLayout.beginRefreshing();
            }
        });

        viewHttpStateError.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showLoading();
                flashSaleBeRefreshLayout.beginRefreshing();
            }
        });
        // The load chain starts only after the adapter and panels exist, because the callbacks
        // write to both.
        initDoGetImage();
    }

    /**
     * Rebuilds the whole item list from arrayFlashSale and arrayAdBean, header first. The header
     * time is the parsed end time of the first item for type 1, or its begin time for types 2 and
     * 3, minus the server time. For example, an end time 3,600,000 ms after the server time gives
     * a header value of 3,600,000, one hour.
     */
    public Items getData() {
        Items data = new Items();
        FlashSaleBeingTopBean topBean = null;
        String imagePath;
        switch (type) {
            case 1:
                try {
                    imagePath = isSize(arrayAdBean) ? arrayAdBean.get(0).getImageUrl() : null;
                    topBean = new FlashSaleBeingTopBean(StringUtils.emptyIf(imagePath), arrayFlashSale.get(0).getBeginHour() + ":00" + "正在疯抢", TimeUtils.stringToLong(arrayFlashSale.get(0).getRobEndTime(), "yyyy-MM-dd HH:mm:ss") - time, 1);
                    LogUtils.e(TAG, "aa=" + TimeUtils.stringToLong(arrayFlashSale.get(0).getRobEndTime(), "yyyy-MM-dd HH:mm:ss") + "/bb=" + time + "/aa-bb=" + topBean.getTime());
                } catch (ParseException e) {
                    e.printStackTrace();
                }
                data.add(topBean);
                for (FlashSaleHttpBean flashSale : arrayFlashSale) {
                    FlashSaleBeingBean beingBean = new FlashSaleBeingBean();
                    beingBean.setName(flashSale.getGoodsName());
                    // The owner line joins the doctor names and the institution name with a single
                    // space.
                    beingBean.setOwner(flashSale.getDoctorNames() + " " + flashSale.getInstitutionName());
                    beingBean.setCoverPic(flashSale.getGoodsImageOneUrl());
                    beingBean.setOnLine(flashSale.getRobPrice());
                    beingBean.setOriginalPrice(flashSale.getPlatformPrice());
                    beingBean.setTotal(flashSale.getRobNum());
                    beingBean.setRobSellNum(flashSale.getRobSellNum());
                    beingBean.setGoodsId(flashSale.getGoodsId());
                    beingBean.setGoodsRobId(flashSale.getGoodsRobId());
                    beingBean.setRobRemindState(flashSale.getRobRemindState());
                    beingBean.setGoodsType(1);
                    data.add(beingBean);
                }
                break;
            case 2:
                try {
                    // The size check before reading index 1 means a null or short ad list leaves
                    // the path null instead of throwing.
                    imagePath = arrayAdBean != null && arrayAdBean.size() > 1 ? arrayAdBean.get(1).getImageUrl() : null;
                    topBean = new FlashSaleBeingTopBean(StringUtils.emptyIf(imagePath), arrayFlashSale.get(0).getBeginHour() + ":00" + "即将开抢", TimeUtils.stringToLong(arrayFlashSale.get(0).getRobBeginTime(), "yyyy-MM-dd HH:mm:ss") - time, 2);
                } catch (ParseException e) {
                    e.printStackTrace();
                }
                data.add(topBean);
                // Seeding with the first item's hour means the first row is compared with itself
                // and never gets the show flag.
                int hour = arrayFlashSale.get(0).getBeginHour();
                for (FlashSaleHttpBean flashSale : arrayFlashSale) {
                    FlashSaleAboutBean beingBean = new FlashSaleAboutBean();
                    beingBean.setName(flashSale.getGoodsName());
                    beingBean.setOwner(flashSale.getDoctorNames() + " " + flashSale.getInstitutionName());
                    beingBean.setCoverPic(flashSale.getGoodsImageOneUrl());
                    beingBean.setOnLine(flashSale.getRobPrice());
                    beingBean.setOriginalPrice(flashSale.getPlatformPrice());
                    beingBean.setTotal(flashSale.getRobNum());
                    beingBean.setRobSellNum(flashSale.getRobSellNum());
                    beingBean.setGoodsId(flashSale.getGoodsId());
                    beingBean.setGoodsRobId(flashSale.getGoodsRobId());
                    beingBean.setGoodsType(2);
                    beingBean.setBeginHour(flashSale.getBeginHour());
                    beingBean.setEndHour(flashSale.getEndHour());
                    beingBean.setRobBeginTime(flashSale.getRobBeginTime());
                    beingBean.setRobEndTime(flashSale.getRobEndTime());
                    beingBean.setRobDate(flashSale.getRobDate());
                    beingBean.setRobRemindState(flashSale.getRobRemindState());
                    try {
                        // This is each row's remaining time until its own start, on the same
                        // server-time base as the header.
                        beingBean.setSurplusTime(TimeUtils.stringToLong(flashSale.getRobBeginTime(), "yyyy-MM-dd HH:mm:ss") - time);
                    } catch (ParseException e) {
                        e.printStackTrace();
                    }
                    // Flags the rows where the begin hour differs from the row before. For hours
                    // 10, 10 and 14 the flags are false, false and true, which marks where each
                    // new time slot begins.
                    beingBean.setShow(flashSale.getBeginHour() != hour);
                    hour = flashSale.getBeginHour();
                    data.add(beingBean);
                }
                break;
            case 3:
                try {
                    imagePath = arrayAdBean != null && arrayAdBean.size() > 2 ? arrayAdBean.get(2).getImageUrl() : null;
                    topBean = new FlashSaleBeingTopBean(StringUtils.emptyIf(imagePath), arrayFlashSale.get(0).getBeginHour() + ":00" + "即将开抢", TimeUtils.stringToLong(arrayFlashSale.get(0).getRobBeginTime(), "yyyy-MM-dd HH:mm:ss") - time, 2);
                } catch (ParseException e) {
                    e.printStackTrace();
                }
                data.add(topBean);
                // Uses the same hour grouping as type 2, tracked with its own variable.
                int hour2 = arrayFlashSale.get(0).getBeginHour();
                for (FlashSaleHttpBean flashSale : arrayFlashSale) {
                    FlashSaleAboutBean beingBean = new FlashSaleAboutBean();
                    beingBean.setName(flashSale.getGoodsName());
                    beingBean.setOwner(flashSale.getDoctorNames() + " " + flashSale.getInstitutionName());
                    beingBean.setCoverPic(flashSale.getGoodsImageOneUrl());
                    beingBean.setOnLine(flashSale.getRobPrice());
                    beingBean.setOriginalPrice(flashSale.getPlatformPrice());
                    beingBean.setTotal(flashSale.getRobNum());
                    beingBean.setRobSellNum(flashSale.getRobSellNum());
                    beingBean.setGoodsId(flashSale.getGoodsId());
                    beingBean.setGoodsRobId(flashSale.getGoodsRobId());
                    beingBean.setGoodsType(3);
                    beingBean.setBeginHour(flashSale.getBeginHour());
                    beingBean.setEndHour(flashSale.getEndHour());
                    beingBean.setRobBeginTime(flashSale.getRobBeginTime());
                    beingBean.setRobEndTime(flashSale.getRobEndTime());
                    beingBean.setRobDate(flashSale.getRobDate());
                    beingBean.setRobRemindState(flashSale.getRobRemindState());
                    try {
                        beingBean.setSurplusTime(TimeUtils.stringToLong(flashSale.getRobBeginTime(), "yyyy-MM-dd HH:mm:ss") - time);
                    } catch (ParseException e) {
                        e.printStackTrace();
                    }
                    beingBean.setShow(flashSale.getBeginHour() != hour2);
                    hour2 = flashSale.getBeginHour();
                    data.add(beingBean);
                }
                break;
        }
        return data;
    }

    private void initDoGetImage() {
        showLoading();
        // onFinish runs after both success and error, so the goods request starts even when the
        // ads fail and arrayAdBean stays null. The type 2 and 3 headers check for null before
        // reading it.
        HttpPost.doGetWithToken(mActivity, U.URL_AD_LIST_ROB, new JsonCallback<BaseResponse<List<AdBean>>>() {
            @Override
            public void onSuccess(Response<BaseResponse<List<AdBean>>> response) {
                // Ads are stored only when the status is 1, and any other status leaves the
                // previous value in place.
                if (response.body().status == 1) {
                    arrayAdBean = response.body().data;
                }
            }

            @Override
            public void onFinish() {
                super.onFinish();
                initDoGetHTTP();
            }
        });
    }

    private void initDoGetHTTP() {
        // The state parameter sends this fragment's type, so the server returns only the goods for
        // that sale state.
        HttpPost.doGetWithToken(mActivity, U.URL_GOODS_ROB, new MapHelper()
                        .params("pageNo", "" + pageNo)
                        .param("pageSize", "20")
                        .param("state", "" + type).build(),
                new JsonCallback<BaseListResponse<FlashSaleHttpBean>>() {
                    @Override
                    public void onSuccess(Response<BaseListResponse<FlashSaleHttpBean>> response) {
                        // Loading and the refresh indicator end before the status is checked, so
                        // every response path clears them.
                        hideLoading();
                        flashSaleBeRefreshLayout.endRefreshing();
                        if (response.body().status == 1) {
                            arrayFlashSale = response.body().data.getList();
                            if (isSize(arrayFlashSale)) {
                                // The counter is reset at the same moment the new server time is
                                // taken, so elapsed time counts from the new snapshot.
                                synchronized (FlashSaleBeingFragment.this) {
                                    pastTimes = 0;
                                }
                                time = response.body().time;
                                // startTimer creates a timer only if none exists, so a later
                                // refresh keeps the running timer and relies on the reset above.
                                startTimer();
                                onDataUpdated();
                                viewErrorLayout.setVisibility(View.GONE);
                                viewHttpStateError.setVisibility(View.GONE);
                                viewEmptyStateLayout.setVisibility(View.GONE);
                            } else {
                                // An empty list shows the empty panel and leaves the adapter's
                                // previous items in place, because onDataUpdated is not called.
                                viewErrorLayout.setVisibility(View.GONE);
                                viewHttpStateError.setVisibility(View.GONE);
                                viewEmptyStateLayout.setVisibility(View.VISIBLE);
                            }
                        } else {
                            // Any status other than 1 shows the error panel.
                            viewHttpStateError.setVisibility(View.GONE);
                            viewEmptyStateLayout.setVisibility(View.GONE);
                            viewErrorLayout.setVisibility(View.VISIBLE);
                        }
                    }

                    @Override
                    public void onError(Response response) {
                        // A failed request shows the network-error panel, and tapping it retries
                        // the goods request.
                        hideLoading();
                        flashSaleBeRefreshLayout.endRefreshing();
                        super.onError(response);
                        viewEmptyStateLayout.setVisibility(View.GONE);
                        viewErrorLayout.setVisibility(View.GONE);
                        viewHttpStateError.setVisibility(View.VISIBLE);
                    }
                });
    }

    private void onDataUpdated() {
        // The entire item list is replaced, so a full notifyDataSetChanged is needed instead of
        // ranged updates.
        mAdapter.setItems(getData());
        mAdapter.notifyDataSetChanged();
    }

    public long getPastTimes() {
        // Read without the lock, since volatile makes the latest tick visible to the caller. Five
        // seconds after a load it returns about 5000, and a 3,600,000 ms header reduced by it
        // would show 3,595,000 ms left.
        return pastTimes;
    }

    public void startTimer() {
        if (timer == null) {
            timer = new Timer();
            // The first run has zero delay, so the counter reaches 1000 immediately after a start
            // and then grows by 1000 each second.
            timer.schedule(new TimerTask() {
                @Override
                public void run() {
                    synchronized (FlashSaleBeingFragment.this) {
                        pastTimes += 1000;
                    }
                }
            }, 0, 1000);
        }
    }

    private void stopTimer() {
        if (timer != null) {
            timer.cancel();
            // After cancel stops further ticks, clearing the field lets a later startTimer create
            // a new timer.
            timer = null;
        }
    }

    @Override
    public void onBGARefreshLayoutBeginRefreshing(BGARefreshLayout refreshLayout) {
        initDoGetHTTP();
    }

    @Override
    public boolean onBGARefreshLayoutBeginLoadingMore(BGARefreshLayout refreshLayout) {
        // Returning false declines load-more, which keeps the list at the first page.
        return false;
    }

    /**
     * The state goes into the arguments Bundle, which Android restores when it recreates the
     * fragment, so initView can still read it.
     */
    public static FlashSaleBeingFragment getInstance(int content) {
        FlashSaleBeingFragment flashSaleBeingFragment = new FlashSaleBeingFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("content", content);
        flashSaleBeingFragment.setArguments(bundle);
        return flashSaleBeingFragment;
    }

    public void setFlashSaleTimerDestroy(FlashSaleTimerDestroy listener) {
        this.flashSaleTimerDestroy = listener;
    }

    @Override
    public void onDestroyView() {
        // The listener is told before the timer stops, while the counter still holds its last
        // value.
        if (flashSaleTimerDestroy != null) {
            flashSaleTimerDestroy.onDestroy();
        }
        // Without this, the Timer thread would keep running and changing the counter after the
        // views are gone.
        stopTimer();
        super.onDestroyView();
    }
}
