/*
 * Shows one kind of card ticket, chosen by the type argument, in a paged pull-to-refresh
 * RecyclerView. Type 1 is appointment tickets, 2 is tail-money tickets and 3 is experience
 * tickets. initBGARefresh wires the refresh layout, reads type and registers one row binder per
 * ticket class on a single adapter. Becoming visible, pulling down and scrolling to the end all go
 * through initDoGetHttp, which runs one of three requests with the same steps. Each accepted page
 * is stored in cardTicketBean, merged into the shared items by getData according to pageNo, and
 * handed to the adapter. Once the request ends, isHTTPEnd stops the matching refresh indicator,
 * steps pageNo back after a failed load and hides the loading view.
 */
package com.valvira.yimei.ui.me;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.bingoogolapple.refreshlayout.BGARefreshLayout;
import cn.bingoogolapple.refreshlayout.BGAStickinessRefreshViewHolder;

import com.valvira.yimei.R;
import com.valvira.yimei.base.BaseFragment;
import com.valvira.yimei.base.BaseListResponse;
import com.valvira.yimei.http.HttpPost;
import com.valvira.yimei.http.MapHelper;
import com.valvira.yimei.http.U;
import com.valvira.yimei.http.callback.JsonCallback;
import com.valvira.yimei.libs.multitype.BaseViewHolder;
import com.valvira.yimei.libs.multitype.CommonAdapter;
import com.valvira.yimei.ui.me.bean.CardTicketBean;
import com.valvira.yimei.ui.me.bean.CardTicketBean.CardAppointment;
import com.valvira.yimei.ui.me.bean.CardTicketBean.CardExperience;
import com.valvira.yimei.ui.me.bean.CardTicketBean.CardTailMoney;
import com.valvira.yimei.utils.UiUtils;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.base.Request;
import com.zhy.autolayout.AutoLinearLayout;
import com.zhy.autolayout.AutoRelativeLayout;

import me.drakeet.multitype.ItemViewBinder;
import me.drakeet.multitype.Items;

/**
 * Acts as its own BGARefreshLayout delegate, so pull-down and load-more gestures call back into
 * onBGARefreshLayoutBeginRefreshing and onBGARefreshLayoutBeginLoadingMore below.
 */
public class CardTicketFragment extends BaseFragment implements BGARefreshLayout.BGARefreshLayoutDelegate{

    /**
     * Besides the list and refresh layout, these fields cover three state panels: a status error
     * panel with a retry button, an empty panel with a button, and a network error panel. Each
     * request callback leaves at most one of them visible.
     */
    @BindView(R.id.order_recyclerView)
    RecyclerView orderRecyclerView;
    @BindView(R.id.order_refreshLayout)
    BGARefreshLayout orderRefreshLayout;
    @BindView(R.id.view_error_state_msg)
    TextView viewErrorStateMsg;
    @BindView(R.id.view_error_state_btn)
    TextView viewErrorStateBtn;
    @BindView(R.id.view_error_layout)
    AutoLinearLayout viewErrorLayout;
    @BindView(R.id.img_empty_state)
    ImageView imgEmptyState;
    @BindView(R.id.view_empty_state_msg)
    TextView viewEmptyStateMsg;
    @BindView(R.id.view_empty_state_btn)
    TextView viewEmptyStateBtn;
    @BindView(R.id.view_empty_state_layout)
    AutoLinearLayout viewEmptyStateLayout;
    @BindView(R.id.view_http_state_error)
    LinearLayout viewHttpStateError;


    /**
     * One list instance shared across pages. getData clears it for page 1 and appends to it for
     * later pages, and onDataUpdated hands this same instance to the adapter.
     */
    Items items = new Items();

    /**
     * Created in initRefreshView. The refresh callback uses it directly, so initBGARefresh must
     * have run before any refresh starts.
     */
    private CommonAdapter mAdapter;
    /**
     * One-based page number sent with each request. Only the refresh callback resets it to 1;
     * load-more advances it and isHTTPEnd steps it back after a failure.
     */
    private int pageNo = 1;
    /**
     * Set when the current request fails, so isHTTPEnd can step pageNo back after a failed
     * load-more.
     */
    private boolean pageFailed;
    /**
     * Taken from the last response with status 1. While it is true, load-more sends nothing and
     * tells the refresh layout that no load is running.
     */
    private boolean isLastPage;
    /**
     * Holds the most recent page received for each ticket kind. Each success callback overwrites
     * only its own list before getData copies that list into items.
     */
    private CardTicketBean cardTicketBean = new CardTicketBean();
    /**
     * Ticket kind from the arguments: 1 appointment, 2 tail money, 3 experience. It picks the
     * request in initDoGetHttp and the list in getData, and is also sent as ticketType.
     */
    private int type;

    /**
     * Stores type in the arguments under "type", where initBGARefresh reads it back. A fragment
     * made without this factory keeps type at 0, for which no request is sent.
     */
    public static CardTicketFragment getInstance(int type) {
        CardTicketFragment fragment = new CardTicketFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("type", type);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_order;
    }

    @Override
    public void initBGARefresh() {
        super.initBGARefresh();
        // Registers this fragment for the gesture callbacks before the sticky header view is
        // attached.
        orderRefreshLayout.setDelegate(this);
        //设置样式
        BGAStickinessRefreshViewHolder refreshViewHolder = new BGAStickinessRefreshViewHolder(mActivity, true);
        refreshViewHolder.setStickinessColor(R.color.colorAccent);
        refreshViewHolder.setRotateImage(R.mipmap.bga_refresh_stickiness);
        orderRefreshLayout.setRefreshViewHolder(refreshViewHolder);
        // type must be read before onVisibleToUser calls initDoGetHttp. With the default 0, the
        // switch there matches no case.
        if (getArguments() != null) {
            type = getArguments().getInt("type");
        }
        // Sets up the list and its row binders; this has to come after the refresh layout is
        // configured because both retry buttons start a refresh on it.
        initRefreshView();
    }

    @Override
    protected void onVisibleToUser() {
        super.onVisibleToUser();
        // Requests whatever page pageNo currently holds. getData replaces the rows when that is
        // page 1 and appends to them otherwise.
        initDoGetHttp();
    }

    @Override
    protected void initView() {
    }
    private void initDoGetHttp(){
        // Each case runs the request for one ticket kind. Any type other than 1, 2 or 3 sends no
        // request.
        switch (type){
            case 1:
                initDoGetAppointment();
                break;
            case 2:
                initDoGetRedTicket();
                break;
            case 3:
                initDoGetExperience();

        }
    }


    private void initRefreshView() {
        orderRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        // Each register call maps an item class to the binder that inflates and fills its row. All
        // three are registered whatever the type, so rows are chosen by the class of each element
        // in items.
        mAdapter = new CommonAdapter();
        //预约卡券
        mAdapter.register(CardAppointment.class, new ItemViewBinder<CardAppointment, CardAppointmentViewHolder>() {
            @NonNull
            @Override
            protected CardAppointmentViewHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
                // attachToRoot is false so the RecyclerView, not the inflater, adds the row to
                // parent; parent still supplies the layout params.
                View root = inflater.inflate(R.layout.item_mt_card_appointment_binder, parent, false);
                return new CardAppointmentViewHolder(root);
            }

            @Override
            protected void onBindViewHolder(@NonNull CardAppointmentViewHolder holder, @NonNull final CardAppointment item) {
                    // State 0 gets the orange styling with the button text hidden and shows the
                    // end date. State 1 shows "已使用" with the use date. Any other value is treated
                    // as expired and shows the end date. Each branch sets all three backgrounds,
                    // the button visibility, the time and all three text colours, so a recycled
                    // row keeps nothing of the item it showed before.
                    if(item.getState() == 0){//未使用
                        holder.itemAppointmentMoneyLeftBg.setBackgroundResource(R.mipmap.bg_kaquan_01_01);
                        holder.itemAppointmentTvClass.setBackgroundResource(R.drawable.bg_stroke_corners_10_yuyue);
                        holder.itemAppointmentTypeNormal.setBackgroundResource(R.mipmap.bg_kaquan_01_02);
                        holder.itemAppointmentTvBtn.setVisibility(View.GONE);
                        holder.itemAppointmentTvTime.setText(item.getEndDateStr());
                        //字体颜色
                        holder.itemAppointmentTvMoney.setTextColor(UiUtils.getColor(R.color.color_EA5504));
                        holder.itemAppointmentTvFullConsume.setTextColor(UiUtils.getColor(R.color.color_EA5504));
                        holder.itemAppointmentTvMoneySymbol.setTextColor(UiUtils.getColor(R.color.color_EA5504));
                    }else if (item.getState()==1){//已使用
                        holder.itemAppointmentMoneyLeftBg.setBackgroundResource(R.mipmap.bg_kaquan_04_used_01);
                        holder.itemAppointmentTvClass.setBackgroundResource(R.drawable.bg_corners_10_cbcbcb);
                        holder.itemAppointmentTypeNormal.setBackgroundResource(R.mipmap.bg_kaquan_04_used_02);
                        holder.itemAppointmentTvBtn.setText("已使用");
                        holder.itemAppointmentTvBtn.setVisibility(View.VISIBLE);
                        holder.itemAppointmentTvTime.setText(item.getUseDateStr());
                        //字体颜色
                        holder.itemAppointmentTvMoney.setTextColor(UiUtils.getColor(R.color.color_name));
                        holder.itemAppointmentTvFullConsume.setTextColor(UiUtils.getColor(R.color.color_name));
                        holder.itemAppointmentTvMoneySymbol.setTextColor(UiUtils.getColor(R.color.color_name));
                    }else{
                        holder.itemAppointmentMoneyLeftBg.setBackgroundResource(R.mipmap.bg_kaquan_04_used_01);
                        holder.itemAppointmentTvClass.setBackgroundResource(R.drawable.bg_corners_10_cbcbcb);
                        holder.itemAppointmentTypeNormal.setBackgroundResource(R.mipmap.bg_kaquan_04_used_02);
                        holder.itemAppointmentTvBtn.setText("已过期");
                        holder.itemAppointmentTvBtn.setVisibility(View.VISIBLE);
                        holder.itemAppointmentTvTime.setText(item.getEndDateStr());
                        //字体颜色
                        holder.itemAppointmentTvMoney.setTextColor(UiUtils.getColor(R.color.color_name));
                        holder.itemAppointmentTvFullConsume.setTextColor(UiUtils.getColor(R.color.color_name));
                        holder.itemAppointmentTvMoneySymbol.setTextColor(UiUtils.getColor(R.color.color_name));
                    }
                    // Name, discount and threshold text do not depend on state, so they are set
                    // once after the branch.
                    holder.itemAppointmentTvName.setText(item.getRedName());
                    holder.itemAppointmentTvMoney.setText(item.getMinusConsumeStr());
                    holder.itemAppointmentTvFullConsume.setText(item.getFullConsumeStr());

            }
        });

        //尾款卡券
        mAdapter.register(CardTailMoney.class, new ItemViewBinder<CardTailMoney, CardTailMoneyViewHolder>() {
            @NonNull
            @Override
            protected CardTailMoneyViewHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
                View root = inflater.inflate(R.layout.item_card_tail_money_binder, parent, false);
                return new CardTailMoneyViewHolder(root);
            }

            @Override
            protected void onBindViewHolder(@NonNull CardTailMoneyViewHolder holder, @NonNull final CardTailMoney item) {
                // Same three-way state rule as the appointment rows, with the tail-money
                // backgrounds for state 0. Button visibility, colours and time are set in every
                // branch for the same recycling reason.
                if(item.getState() == 0){//未使用
                    holder.itemTailMoneyLeftBg.setBackgroundResource(R.mipmap.bg_kaquan_03_01);
                    holder.itemTailMoneyTvClass.setBackgroundResource(R.drawable.bg_corners_10_f17e9b);
                    holder.itemTailMoneyTypeNormal.setBackgroundResource(R.mipmap.bg_kaquan_03_02);
                    holder.itemTailMoneyTvBtn.setVisibility(View.GONE);
                    holder.itemTailMoneyTvTime.setText(item.getEndDateStr());
                    //字体颜色
                    holder.itemTailMoneyTvMoney.setTextColor(UiUtils.getColor(R.color.color_EA5504));
                    holder.itemTailMoneyTvFullConsume.setTextColor(UiUtils.getColor(R.color.color_EA5504));
                    holder.itemTailMoneyTvMoneySymbol.setTextColor(UiUtils.getColor(R.color.color_EA5504));
                }else if (item.getState()==1){//已使用
                    holder.itemTailMoneyLeftBg.setBackgroundResource(R.mipmap.bg_kaquan_04_used_01);
                    holder.itemTailMoneyTvClass.setBackgroundResource(R.drawable.bg_corners_10_cbcbcb);
                    holder.itemTailMoneyTypeNormal.setBackgroundResource(R.mipmap.bg_kaquan_04_used_02);
                    holder.itemTailMoneyTvBtn.setVisibility(View.VISIBLE);
                    holder.itemTailMoneyTvBtn.setText("已使用");
                    holder.itemTailMoneyTvTime.setText(item.getUseDateStr());
                    //字体颜色
                    holder.itemTailMoneyTvMoney.setTextColor(UiUtils.getColor(R.color.color_name));
                    holder.itemTailMoneyTvFullConsume.setTextColor(UiUtils.getColor(R.color.color_name));
                    holder.itemTailMoneyTvMoneySymbol.setTextColor(UiUtils.getColor(R.color.color_name));
                }else{
                    holder.itemTailMoneyLeftBg.setBackgroundResource(R.mipmap.bg_kaquan_04_used_01);
                    holder.itemTailMoneyTvClass.setBackgroundResource(R.drawable.bg_corners_10_cbcbcb);
                    holder.itemTailMoneyTypeNormal.setBackgroundResource(R.mipmap.bg_kaquan_04_used_02);
                    holder.itemTailMoneyTvBtn.setVisibility(View.VISIBLE);
                    holder.itemTailMoneyTvBtn.setText("已过期");
                    holder.itemTailMoneyTvTime.setText(item.getEndDateStr());
                    //字体颜色
                    holder.itemTailMoneyTvMoney.setTextColor(UiUtils.getColor(R.color.color_name));
                    holder.itemTailMoneyTvFullConsume.setTextColor(UiUtils.getColor(R.color.color_name));
                    holder.itemTailMoneyTvMoneySymbol.setTextColor(UiUtils.getColor(R.color.color_name));
                }
                    holder.itemTailMoneyTvName.setText(item.getRedName());
                    // Unlike appointment rows, tail-money rows also show the institution and class
                    // name.
                    holder.itemTailMoneyTvInstitution.setText(item.getInstitutionName());
                    holder.itemTailMoneyTvClassification.setText(item.getClassName());
                    holder.itemTailMoneyTvMoney.setText(item.getMinusConsumeStr());
                    holder.itemTailMoneyTvFullConsume.setText(item.getFullConsumeStr());

            }
        });

        //体验卡券
        mAdapter.register(CardExperience.class, new ItemViewBinder<CardExperience, CardExperienceViewHolder>() {
            @NonNull
            @Override
            protected CardExperienceViewHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
                View root = inflater.inflate(R.layout.item_mt_card_experience_binder, parent, false);
                return new CardExperienceViewHolder(root);
            }

            @Override
            protected void onBindViewHolder(@NonNull CardExperienceViewHolder holder, @NonNull final CardExperience item) {
                // No branch below hides the time text, so it is visible for every state.
                holder.itemExperienceTvTime.setVisibility(View.VISIBLE);
                //复用的视图不保留上一项的点击事件
                holder.itemExperienceTypeNormal.setOnClickListener(null);
                // Four states here rather than three: 0 unused ("查看"), 1 appointed ("使用"), 2 used,
                // and anything else expired. Only states 0 and 1 attach a click that opens
                // CardTicketDetailActivity with this item, which is why item is declared final.
                if(item.getState() ==0){//未使用
                    holder.itemExperienceLeftBg.setBackgroundResource(R.mipmap.bg_kaquan_02_01);
                    holder.itemExperienceTvClass.setText("体验券");
                    holder.itemExperienceTvClass.setBackgroundResource(R.drawable.bg_stroke_corners_10_tiyan);
                    // A surplus above 1 picks the "more" background. For example, surplusNum 3
                    // gets bg_kaquan_02_more_02, while 1 or 0 gets bg_kaquan_02_02.
                    if(item.getSurplusNum() >1){
                        holder.itemExperienceTypeNormal.setBackgroundResource(R.mipmap.bg_kaquan_02_more_02);
                    }else{
                        holder.itemExperienceTypeNormal.setBackgroundResource(R.mipmap.bg_kaquan_02_02);
                    }
                    holder.itemExperienceTvBtn.setVisibility(View.VISIBLE);
                    holder.itemExperienceTvBtn.setText("查看");
                    holder.itemExperienceTypeNormal.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            //进入详情
                            CardTicketDetailActivity.start(getActivity(),item);
                        }
                    });
                    //字体颜色
                    holder.itemExperienceTvMoney.setTextColor(UiUtils.getColor(R.color.color_EA5504));
                    holder.itemExperienceTvMoneySymbol.setTextColor(UiUtils.getColor(R.color.color_EA5504));
                }else if (item.getState() ==1){//已预约
                    holder.itemExperienceLeftBg.setBackgroundResource(R.mipmap.bg_kaquan_02_01);
                    holder.itemExperienceTvClass.setText("已预约");
                    holder.itemExperienceTvClass.setBackgroundResource(R.drawable.bg_stroke_corners_10_tiyan);
                    if(item.getSurplusNum() >1){
                        holder.itemExperienceTypeNormal.setBackgroundResource(R.mipmap.bg_kaquan_02_more_02);
                    }else{
                        holder.itemExperienceTypeNormal.setBackgroundResource(R.mipmap.bg_kaquan_02_02);
                    }
                    holder.itemExperienceTvBtn.setVisibility(View.VISIBLE);
                    holder.itemExperienceTvBtn.setText("使用");
                    holder.itemExperienceTypeNormal.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            //进入详情
                            CardTicketDetailActivity.start(getActivity(),item);
                        }
                    });
                    //字体颜色
                    holder.itemExperienceTvMoney.setTextColor(UiUtils.getColor(R.color.color_EA5504));
                    holder.itemExperienceTvMoneySymbol.setTextColor(UiUtils.getColor(R.color.color_EA5504));
                }else if(item.getState() ==2){//已使用
                    holder.itemExperienceLeftBg.setBackgroundResource(R.mipmap.bg_kaquan_04_used_01);
                    holder.itemExperienceTvClass.setText("体验券");
                    holder.itemExperienceTvClass.setBackgroundResource(R.drawable.bg_corners_10_cbcbcb);
                    holder.itemExperienceTypeNormal.setBackgroundResource(R.mipmap.bg_kaquan_04_used_02);
                    holder.itemExperienceTvBtn.setVisibility(View.VISIBLE);
                    holder.itemExperienceTvBtn.setText("已使用");
                    //字体颜色
                    holder.itemExperienceTvMoney.setTextColor(UiUtils.getColor(R.color.color_name));
                    holder.itemExperienceTvMoneySymbol.setTextColor(UiUtils.getColor(R.color.color_name));
                }else{
                    holder.itemExperienceLeftBg.setBackgroundResource(R.mipmap.bg_kaquan_04_used_01);
                    holder.itemExperienceTvClass.setText("体验券");
                    holder.itemExperienceTvClass.setBackgroundResource(R.drawable.bg_corners_10_cbcbcb);
                    holder.itemExperienceTypeNormal.setBackgroundResource(R.mipmap.bg_kaquan_04_used_02);
                    holder.itemExperienceTvBtn.setVisibility(View.VISIBLE);
                    holder.itemExperienceTvBtn.setText("已过期");
                    //字体颜色
                    holder.itemExperienceTvMoney.setTextColor(UiUtils.getColor(R.color.color_name));
                    holder.itemExperienceTvMoneySymbol.setTextColor(UiUtils.getColor(R.color.color_name));
                }
                    holder.itemExperienceTvName.setText(item.getGoodsName());
                    holder.itemExperienceTvInstitution.setText(item.getInstitutionName());
                    holder.itemExperienceTvMoney.setText(item.getGoodsPriceStr());
                    // Joins the count and surplus strings with a single space; both are taken
                    // preformatted from the item.
                    holder.itemExperienceTvLeft.setText(item.getCountNumStr() +" "+item.getSurplusNumStr());
                    // State 1 (appointed) shows the appointment date. Every other state, including
                    // used and expired, shows the validity end time.
                    holder.itemExperienceTvTime.setText(item.getState() !=1 ? item.getValidityEndTimeStr():item.getAppointDateStr());

            }
        });

        orderRecyclerView.setAdapter(mAdapter);

        // Both retry buttons start a pull-down refresh. That calls back
        // onBGARefreshLayoutBeginRefreshing, which clears the list and reloads page 1.
        viewErrorStateBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                orderRefreshLayout.beginRefreshing();
            }
        });
        viewEmptyStateBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                orderRefreshLayout.beginRefreshing();
            }
        });
    }


    /**
     * GET with token to the ticket URL with pageNo, page size 10 and ticketType. The other two
     * request methods follow the same steps with their own item class and cardTicketBean list.
     */
    private void initDoGetAppointment() {
        HttpPost.doGetWithToken(mActivity, U.URL_RED_TICKET, new MapHelper()
                .params("pageNo",pageNo +"")
                .param("pageSize","10")
                .param("ticketType",type+"")
                .build(), new JsonCallback<BaseListResponse<CardAppointment>>() {
            @Override
            public void onStart(Request<BaseListResponse<CardAppointment>, ? extends Request> request) {
                super.onStart(request);
                // Pairs with hideLoading in isHTTPEnd, which runs when the request finishes.
                showLoading();
            }

            @Override
            public void onSuccess(Response<BaseListResponse<CardAppointment>> response) {
                // Only status 1 counts as success. isLastPage is updated from it even when the
                // list is then rejected.
                if (response.body().status == 1) {
                    isLastPage = response.body().data.isLastPage();
                    // When isSize rejects the list, items and the adapter are left as they were
                    // and the empty panel is shown instead.
                    if (isSize(response.body().data.getList()) ){
                        cardTicketBean.setCardAppointmentList(response.body().data.getList());
                        onDataUpdated(getData());
                        viewErrorLayout.setVisibility(View.GONE);
                        viewHttpStateError.setVisibility(View.GONE);
                        viewEmptyStateLayout.setVisibility(View.GONE);
                    }else{
                        viewErrorLayout.setVisibility(View.GONE);
                        viewHttpStateError.setVisibility(View.GONE);
                        viewEmptyStateLayout.setVisibility(View.VISIBLE);
                    }
                }else{
                    // Any other status shows the error panel, whose button retries through a
                    // refresh. Only onError sets pageFailed, so here pageNo keeps the value
                    // load-more gave it.
                    viewHttpStateError.setVisibility(View.GONE);
                    viewEmptyStateLayout.setVisibility(View.GONE);
                    viewErrorLayout.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onError(Response<BaseListResponse<CardAppointment>> response) {
                super.onError(response);
                // Lets isHTTPEnd, which runs from onFinish after this, step pageNo back.
                pageFailed = true;
                viewEmptyStateLayout.setVisibility(View.GONE);
                viewErrorLayout.setVisibility(View.GONE);
                viewHttpStateError.setVisibility(View.VISIBLE);
            }

            @Override
            public void onFinish() {
                super.onFinish();
                // Ends the indicator and applies the pageFailed rollback. This depends on onFinish
                // running after onSuccess or onError.
                isHTTPEnd();
            }
        });
    }

    /**
     * 尾款卡券
     */
    private void initDoGetRedTicket() {
        // Selected by type 2; stores the page with setCardTailMoneyList.
        HttpPost.doGetWithToken(mActivity, U.URL_RED_TICKET, new MapHelper()
                .params("pageNo",pageNo +"")
                .param("pageSize","10")
                .param("ticketType",type+"")
                .build(), new JsonCallback<BaseListResponse<CardTailMoney>>() {

            @Override
            public void onStart(Request<BaseListResponse<CardTailMoney>, ? extends Request> request) {
                super.onStart(request);
                showLoading();
            }

            @Override
            public void onSuccess(Response<BaseListResponse<CardTailMoney>> response) {
                if (response.body().status == 1) {
                    isLastPage = response.body().data.isLastPage();
                    if (isSize(response.body().data.getList()) ){
                        cardTicketBean.setCardTailMoneyList(response.body().data.getList());
                        onDataUpdated(getData());
                        viewErrorLayout.setVisibility(View.GONE);
                        viewHttpStateError.setVisibility(View.GONE);
                        viewEmptyStateLayout.setVisibility(View.GONE);

                    }else{
                        viewErrorLayout.setVisibility(View.GONE);
                        viewHttpStateError.setVisibility(View.GONE);
                        viewEmptyStateLayout.setVisibility(View.VISIBLE);
                    }
                }else{
                    viewHttpStateError.setVisibility(View.GONE);
                    viewEmptyStateLayout.setVisibility(View.GONE);
                    viewErrorLayout.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onError(Response<BaseListResponse<CardTailMoney>> response) {
                super.onError(response);
                pageFailed = true;
                viewEmptyStateLayout.setVisibility(View.GONE);
                viewErrorLayout.setVisibility(View.GONE);
                viewHttpStateError.setVisibility(View.VISIBLE);
            }

            @Override
            public void onFinish() {
                // Every request ends through isHTTPEnd, whatever its result.
                isHTTPEnd();
            }
        });
    }


    /**
     * 体验卡券
     */
    private void initDoGetExperience() {
        // Selected by type 3; stores the page with setCardExperienceList.
        HttpPost.doGetWithToken(mActivity, U.URL_RED_TICKET, new MapHelper()
                .params("pageNo",pageNo +"")
                .param("pageSize","10")
                .param("ticketType",type+"")
                .build(), new JsonCallback<BaseListResponse<CardExperience>>() {
            @Override
            public void onStart(Request<BaseListResponse<CardExperience>, ? extends Request> request) {
                super.onStart(request);
                showLoading();
            }

            @Override
            public void onSuccess(Response<BaseListResponse<CardExperience>> response) {
                if (response.body().status == 1) {
                    isLastPage = response.body().data.isLastPage();
                    if (isSize(response.body().data.getList()) ){
                        cardTicketBean.setCardExperienceList(response.body().data.getList());
                        onDataUpdated(getData());
                        viewErrorLayout.setVisibility(View.GONE);
                        viewHttpStateError.setVisibility(View.GONE);
                        viewEmptyStateLayout.setVisibility(View.GONE);

                    }else{
                        viewErrorLayout.setVisibility(View.GONE);
                        viewHttpStateError.setVisibility(View.GONE);
                        viewEmptyStateLayout.setVisibility(View.VISIBLE);
                    }
                }else{
                    viewHttpStateError.setVisibility(View.GONE);
                    viewEmptyStateLayout.setVisibility(View.GONE);
                    viewErrorLayout.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onError(Response<BaseListResponse<CardExperience>> response) {
                super.onError(response);
                pageFailed = true;
                viewEmptyStateLayout.setVisibility(View.GONE);
                viewErrorLayout.setVisibility(View.GONE);
                viewHttpStateError.setVisibility(View.VISIBLE);
            }

            @Override
            public void onFinish() {
                super.onFinish();
                isHTTPEnd();
            }
        });
    }

    /**
     * Page 1 clears before adding. For example, page 1 with 10 rows gives 10 items, and a
     * following page 2 with 4 rows gives 14. A type outside 1–3 adds nothing.
     */
    private Items getData() {
        if (pageNo == 1) {
            items.clear();
        }
        switch (type) {
            case 1:
                items.addAll(cardTicketBean.getCardAppointmentList());
                break;
            case 2:
                items.addAll(cardTicketBean.getCardTailMoneyList());
                break;
            case 3:
                items.addAll(cardTicketBean.getCardExperienceList());
                break;
        }
        return items;
    }

    private void onDataUpdated(Items items) {
        // Passes the shared items and redraws the whole list. No range notification is used, so an
        // appended page rebinds the existing rows too.
        mAdapter.setItems(items);
        mAdapter.notifyDataSetChanged();
    }

    @Override
    public void onBGARefreshLayoutBeginRefreshing(BGARefreshLayout refreshLayout) {
        // Reset before the request so the response replaces rows and isHTTPEnd ends the pull-down
        // indicator rather than the load-more footer.
        pageNo = 1;
        // Rows are cleared before the response arrives, and the adapter is notified right away.
        items.clear();
        mAdapter.notifyDataSetChanged();
        initDoGetHttp();
    }

    @Override
    public boolean onBGARefreshLayoutBeginLoadingMore(BGARefreshLayout refreshLayout) {
        if (!isLastPage) {
            // pageNo advances before the request and isHTTPEnd steps it back if the request fails.
            pageNo = pageNo + 1;
            initDoGetHttp();
        }
        // Tells the refresh layout whether a load-more started. Returning false on the last page
        // sends no request.
        return !isLastPage;
    }

    /**
     * Order matters: the indicator is chosen from pageNo before the rollback. A failed load of
     * page 2 ends the load-more footer while pageNo is still 2 and only then drops it to 1.
     * Swapping these steps would call endRefreshing instead and leave the footer running. The null
     * check skips the indicator when the layout field is not set.
     */
    private void isHTTPEnd() {
        if (orderRefreshLayout != null) {
            if (pageNo == 1) {
                orderRefreshLayout.endRefreshing();
            } else {
                orderRefreshLayout.endLoadingMore();
            }
        }
        if (pageFailed && pageNo > 1) {
            pageNo = pageNo - 1;
        }
        // Cleared on every call so a later successful request is not rolled back.
        pageFailed = false;
        hideLoading();
    }

    /**
     * 预约卡券
     */
    class CardAppointmentViewHolder extends BaseViewHolder {
        @BindView(R.id.item_appointment_money_left_bg)
        AutoRelativeLayout itemAppointmentMoneyLeftBg;
        @BindView(R.id.item_appointment_tv_name)
        TextView itemAppointmentTvName;
        @BindView(R.id.item_appointment_tv_class)
        TextView itemAppointmentTvClass;

        @BindView(R.id.item_appointment_tv_money)
        TextView itemAppointmentTvMoney;
        @BindView(R.id.item_appointment_tv_fullConsume)
        TextView itemAppointmentTvFullConsume;
        @BindView(R.id.item_appointment_tv_left)
        TextView itemAppointmentTvLeft;
        @BindView(R.id.item_appointment_tv_time)
        TextView itemAppointmentTvTime;
        @BindView(R.id.item_appointment_type_normal)
        AutoRelativeLayout itemAppointmentTypeNormal;
        @BindView(R.id.item_appointment_tv_btn)
        TextView itemAppointmentTvBtn;
        @BindView(R.id.item_appointment_tv_moneySymbol)
        TextView itemAppointmentTvMoneySymbol;

        public CardAppointmentViewHolder(View view) {
            super(view);
            ButterKnife.bind(this,view);
        }
    }

    /**
     * 尾款卡券
     */
    class CardTailMoneyViewHolder extends BaseViewHolder {
        @BindView(R.id.item_tail_money_left_bg)
        AutoRelativeLayout itemTailMoneyLeftBg;
        @BindView(R.id.item_tail_money_tv_name)
        TextView itemTailMoneyTvName;
        @BindView(R.id.item_tail_money_tv_class)
        TextView itemTailMoneyTvClass;
        @BindView(R.id.item_tail_money_top_layout)
        AutoLinearLayout itemTailMoneyTopLayout;
        @BindView(R.id.item_tail_money_tv_institution)
        TextView itemTailMoneyTvInstitution;
        @BindView(R.id.item_tail_money_tv_classification)
        TextView itemTailMoneyTvClassification;
        @BindView(R.id.item_tail_money_tv_left)
        TextView itemTailMoneyTvLeft;
        @BindView(R.id.item_tail_money_tv_time)
        TextView itemTailMoneyTvTime;
        @BindView(R.id.item_tail_money_tv_money)
        TextView itemTailMoneyTvMoney;
        @BindView(R.id.item_tail_money_type_normal)
        AutoRelativeLayout itemTailMoneyTypeNormal;
        @BindView(R.id.item_tail_money_tv_btn)
        TextView itemTailMoneyTvBtn;
        @BindView(R.id.item_tail_money_tv_fullConsume)
        TextView itemTailMoneyTvFullConsume;
        @BindView(R.id.item_tail_money_tv_moneySymbol)
        TextView itemTailMoneyTvMoneySymbol;

        /**
         * Filled through CardTicketFragment$CardTailMoneyViewHolder_ViewBinding.
         * itemTailMoneyTopLayout must be a linear layout in the row, because that class casts it
         * to AutoLinearLayout.
         */
        public CardTailMoneyViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    /**
     * 体验卡券
     */
    class CardExperienceViewHolder extends BaseViewHolder {
        @BindView(R.id.item_experience_left_bg)
        AutoRelativeLayout itemExperienceLeftBg;
        @BindView(R.id.item_experience_type_normal)
        AutoRelativeLayout itemExperienceTypeNormal;
        @BindView(R.id.item_experience_tv_money)
        TextView itemExperienceTvMoney;
        @BindView(R.id.item_experience_tv_name)
        TextView itemExperienceTvName;
        @BindView(R.id.item_experience_tv_class)
        TextView itemExperienceTvClass;
        @BindView(R.id.item_experience_tv_left)
        TextView itemExperienceTvLeft;
        @BindView(R.id.item_experience_tv_institution)
        TextView itemExperienceTvInstitution;
        @BindView(R.id.item_experience_tv_time)
        TextView itemExperienceTvTime;
        @BindView(R.id.item_experience_tv_btn)
        TextView itemExperienceTvBtn;
        @BindView(R.id.item_experience_tv_moneySymbol)
        TextView itemExperienceTvMoneySymbol;

        /**
         * Filled through CardTicketFragment$CardExperienceViewHolder_ViewBinding. The row layout
         * must provide all ten ids, or creating the holder throws.
         */
        public CardExperienceViewHolder(View view) {
            super(view);
            ButterKnife.bind(this,view);
        }
    }

}
