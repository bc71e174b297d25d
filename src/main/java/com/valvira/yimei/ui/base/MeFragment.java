/*
 * Builds a scrolling profile page inside an MVP fragment: a header that fades in as the page
 * scrolls, the user's profile, order shortcuts, a grid of entries with count badges, and a
 * recommendation strip. initBGARefresh prepares the views and both adapters, and initView then
 * hooks up the scroll fade and grid clicks and fills the nine base entries. onVisibleToUser syncs
 * the cart badge and asks MePresenter for the customer, and the answer arrives in getUserSuccess.
 * That method fills the profile, appends five extra entries once for customers with flag 2, and
 * requests the count that badges one of them. initCard draws a QR business card into a bitmap and
 * hands it to initSharePop, which shows a share sheet.
 */
package com.valvira.yimei.ui.base;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import cn.bingoogolapple.baseadapter.BGAOnRVItemClickListener;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.SimpleTarget;
import com.valvira.yimei.R;
import com.valvira.yimei.app.App;
import com.valvira.yimei.base.BaseResponse;
import com.valvira.yimei.basemvp.BaseMvpFragment;
import com.valvira.yimei.cache.UserCacheManager;
import com.valvira.yimei.http.HttpPost;
import com.valvira.yimei.http.U;
import com.valvira.yimei.http.callback.JsonCallback;
import com.valvira.yimei.ui.flower.FlowerCardActivity;
import com.valvira.yimei.ui.flower.FlowerCardVipActivity;
import com.valvira.yimei.ui.mall.ShoppingCartActivity;
import com.valvira.yimei.ui.me.AgentOrderActivity;
import com.valvira.yimei.ui.me.CardTicketActivity;
import com.valvira.yimei.ui.me.CollectionActivity;
import com.valvira.yimei.ui.me.ContactActivity;
import com.valvira.yimei.ui.me.FansActivity;
import com.valvira.yimei.ui.me.FeedbackActivity;
import com.valvira.yimei.ui.me.HelpServiceWebActivity;
import com.valvira.yimei.ui.me.InviteFriendActivity;
import com.valvira.yimei.ui.me.MyFollowsListActivity;
import com.valvira.yimei.ui.me.OrderActivity;
import com.valvira.yimei.ui.me.PersonalInterfaceActivity;
import com.valvira.yimei.ui.me.QRCodeViewActivity;
import com.valvira.yimei.ui.me.RecommendItemFragment;
import com.valvira.yimei.ui.me.SettingActivity;
import com.valvira.yimei.ui.me.TaskCenterActivity;
import com.valvira.yimei.ui.me.WalletActivity;
import com.valvira.yimei.ui.me.bean.BusinessCountBean;
import com.valvira.yimei.ui.me.bean.CustomerBean;
import com.valvira.yimei.ui.me.bean.MeItemBean;
import com.valvira.yimei.ui.me.bean.RecommendMeItemBean;
import com.valvira.yimei.ui.me.proxy.ProxyTicketListActivity;
import com.valvira.yimei.ui.me.proxy.SellTicketListActivity;
import com.valvira.yimei.utils.GlideCircleTransform;
import com.valvira.yimei.utils.SPUtils;
import com.valvira.yimei.utils.SimpleUtils;
import com.valvira.yimei.utils.StatusBarUtil;
import com.valvira.yimei.utils.UiUtils;
import com.valvira.yimei.view.adapter.MeRecyclerAdapter;
import com.valvira.yimei.view.adapter.RecommendMeRecyclerAdapter;
import com.valvira.yimei.view.contract.MeContract;
import com.valvira.yimei.view.presenter.MePresenter;
import com.valvira.yimei.view.widget.ActionShareDialog;
import com.valvira.yimei.view.widget.SpringBackScrollView;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.base.Request;
import com.qrcode.QRCodeEncoder;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.zhy.autolayout.AutoLinearLayout;
import com.zhy.autolayout.AutoRelativeLayout;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * me
 */

public class MeFragment extends BaseMvpFragment<MeContract.View, MePresenter> implements MeContract.View, View.OnClickListener {
    /**
     * START_ALPHA and END_ALPHA bound every alpha the header fade sets. 0 is fully transparent and
     * 255 is fully opaque, the range that Drawable.setAlpha and Color.argb accept.
     */
    private static final int START_ALPHA = 0;
    private static final int END_ALPHA = 255;
    /**
     * Views bound from fragment_me by ButterKnife; they stay null until the layout is bound, so
     * every method below expects binding to have happened already.
     */
    @BindView(R.id.frame_head)
    FrameLayout frameHead;
    @BindView(R.id.header_no_title_setting_icon)
    AutoRelativeLayout headerNoTitleSettingIcon;
    @BindView(R.id.header_no_title_setting_left)
    AutoRelativeLayout headerNoTitleSettingLeft;
    @BindView(R.id.me_img_head)
    ImageView meImgHead;
    @BindView(R.id.me_tv_Name)
    TextView meTvName;
    @BindView(R.id.me_img_Gender)
    ImageView meImgGender;
    @BindView(R.id.me_img_Grade)
    ImageView meImgGrade;
    @BindView(R.id.me_tv_follow)
    TextView meTvFollow;
    @BindView(R.id.me_tv_Fans)
    TextView meTvFans;
    @BindView(R.id.me_li_Album)
    AutoLinearLayout meLiAlbum;
    @BindView(R.id.me_tv_Album)
    TextView meTvAlbum;
    @BindView(R.id.me_li_diary)
    AutoLinearLayout meLiDiary;
    @BindView(R.id.me_tv_diary)
    TextView meTvDiary;
    @BindView(R.id.me_li_Post)
    AutoLinearLayout meLiPost;
    @BindView(R.id.me_tv_Post)
    TextView meTvPost;
    @BindView(R.id.me_li_interlocution)
    AutoLinearLayout meLiInterlocution;
    @BindView(R.id.me_tv_interlocution)
    TextView meTvInterlocution;
    @BindView(R.id.me_li_notPay_Order)
    AutoLinearLayout meLiNotPayOrder;
    @BindView(R.id.me_li_notUse_Order)
    AutoLinearLayout meLiNotUseOrder;
    @BindView(R.id.me_li_notEvaluate_Order)
    AutoLinearLayout meLiNotEvaluateOrder;
    @BindView(R.id.me_li_notWriteDiary_Order)
    AutoLinearLayout meLiNotWriteDiaryOrder;
    @BindView(R.id.me_li_notRefund_Order)
    AutoLinearLayout meLiNotRefundOrder;
    @BindView(R.id.me_li_All_Order)
    AutoLinearLayout meLiAllOrder;
    /**
     * Normal and Press variants come in pairs that the scroll listener cross-fades: the normal one
     * is fully shown at the top of the page, and the pressed one is fully shown once the header is
     * opaque.
     */
    @BindView(R.id.img_user_set_Normal)
    TextView imgUserSetNormal;
    @BindView(R.id.img_user_set_Press)
    TextView imgUserSetPress;
    @BindView(R.id.tv_help_service_Normal)
    TextView tvHelpServiceNormal;
    @BindView(R.id.tv_help_service_Press)
    TextView tvHelpServicePress;
    @BindView(R.id.view_top)
    View viewTop;
    @BindView(R.id.img_top)
    ImageView imgTop;
    @BindView(R.id.fadingScrollView)
    SpringBackScrollView fadingScrollView;
    @BindView(R.id.relative_top)
    LinearLayout relativeTop;
    @BindView(R.id.view_relative_top)
    View viewRelativeTop;
    @BindView(R.id.me_tv_hhCard_text)
    TextView meTvHhCardText;
    @BindView(R.id.me_tv_hhCard_btn)
    TextView meTvHhCardBtn;
    @BindView(R.id.me_tv_hhCard_time)
    TextView meTvHhCardTime;
    @BindView(R.id.me_img_flower)
    ImageView meImgFlower;
    @BindView(R.id.me_li_hhCard)
    AutoRelativeLayout meLiHhCard;
    @BindView(R.id.me_li_hhCard_btn)
    AutoLinearLayout meLiHhCardBtn;
    /**
     * Receives RecommendItemFragment as a child fragment in initBGARefresh.
     */
    @BindView(R.id.me_recommend_rv_container)
    FrameLayout me_recommend_rv_container;
    @BindView(R.id.me_recommend_li)
    AutoLinearLayout me_recommend_li;
    /**
     * mRecyclerMe is the horizontal recommendation strip; meLiRecycler is the four-column entry
     * grid.
     */
    @BindView(R.id.mRecyclerMe)
    RecyclerView mRecyclerMe;
    @BindView(R.id.me_li_Recycler)
    RecyclerView meLiRecycler;

    RecommendMeRecyclerAdapter mAdapter;

    /**
     * arrayMeItem holds the nine base grid entries and arrayMeItemFlag the five extra ones. When
     * both are present, the adapter's list holds them in that order.
     */
    List<MeItemBean> arrayMeItem;
    List<MeItemBean> arrayMeItemFlag;
    List<RecommendMeItemBean> arrayRecommend;
    /**
     * Distance in pixels over which the header fades from transparent to opaque. It is 300 until
     * imgTop's first layout replaces it with that image's measured height.
     */
    private int fadingHeight = 300;
    /**
     * Share image built in initSharePop and read by every share-sheet item when it is clicked.
     */
    private UMImage umPic;

    /**
     * Grid adapter; the positions of its items are the indexes that the click switch in initView
     * maps to screens.
     */
    MeRecyclerAdapter meRecyclerAdapter;

    /**
     * One request code serves both TaskCenterActivity and SettingActivity. onActivityResult treats
     * RESULT_OK on this code as a request to switch the host to page 0.
     */
    private final int REQUEST_CODE_BACK_TO_HOME = 306;
    /**
     * Becomes true the first time the flag-2 entries are appended, so later getUserSuccess calls
     * do not append them a second time.
     */
    private boolean isFlag;

    /**
     * Rank badges are indexed by getCustomerRank() - 1, so rank 1 picks the first entry; ranks
     * must therefore run from 1 to the array length, 11.
     */
    private int[] imageVip = {R.mipmap.icon_vip1, R.mipmap.icon_vip2, R.mipmap.icon_vip3, R.mipmap.icon_vip4
            , R.mipmap.icon_vip5, R.mipmap.icon_vip6, R.mipmap.icon_vip6, R.mipmap.icon_vip7, R.mipmap.icon_vip8
            , R.mipmap.icon_vip9, R.mipmap.icon_vip10};
    /**
     * imageIcon and stringIcon are parallel arrays of nine entries each. They give grid positions
     * 0 to 8 in this order: cart, welfare, collection, footprints, task centre, wallet, contacts,
     * invite friends and feedback.
     */
    private int[] imageIcon = {R.mipmap.myhome_icon_shopcar, R.mipmap.icon_usern_fuli, R.mipmap.myhome_icon_collection,
            R.mipmap.myhome_zuji, R.mipmap.icon_user_rwzx, R.mipmap.icon_user_qb, R.mipmap.icon_user_txl
            , R.mipmap.icon_user_yqhy, R.mipmap.icon_user_fankui};
    private String[] stringIcon = {"购物车", "汇美福利", "收藏", "足迹", "任务中心", "钱包", "通讯录", "邀请好友", "意见反馈"};
    /**
     * imageFlag and stringFlag are parallel arrays of five entries each. They are appended after
     * the base nine, so they take grid positions 9 to 13: share shop, my dispatch, scan, trial
     * dispatch and distribute coupons.
     */
    private int[] imageFlag = {R.mipmap.icon_fxsc, R.mipmap.icon_wdpd, R.mipmap.icon_saomiao, R.mipmap.icon_typd
            , R.mipmap.icon_paifakaquan};
    private String[] stringFlag = {"分享店铺", "我的派单", "扫一扫", "体验派单", "派发卡券"};


    /**
     * Puts the header in its scroll-top state, sizes the status-bar spacers and creates both
     * adapters. initView uses meRecyclerAdapter, so this method must run first.
     */
    @Override
    public void initBGARefresh() {
        // Sets the same values onScroll computes for scrollY 0: header background transparent,
        // normal icon and text fully shown, pressed ones hidden. mutate() gives each view its own
        // drawable state, so changing alpha here does not change other users of the same resource.
        relativeTop.getBackground().mutate().setAlpha(START_ALPHA);
        imgUserSetNormal.getBackground().mutate().setAlpha(END_ALPHA);
        imgUserSetPress.getBackground().mutate().setAlpha(START_ALPHA);

        tvHelpServiceNormal.setTextColor(Color.argb(END_ALPHA, 255, 255, 255));
        tvHelpServicePress.setTextColor(Color.argb(START_ALPHA, 77, 166, 53));
        // viewTop is made exactly as tall as the status bar.
        LinearLayout.LayoutParams view_top_params = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        view_top_params.height = StatusBarUtil.getStatusBarHeight(mActivity);
        viewTop.setLayoutParams(view_top_params);

        // viewRelativeTop is as tall as the status bar plus the padding_45 dimension.
        LinearLayout.LayoutParams view_Relative_top_params = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT
                , LinearLayout.LayoutParams.WRAP_CONTENT);
        view_Relative_top_params.height = StatusBarUtil.getStatusBarHeight(mActivity) +
                UiUtils.getDimension(R.dimen.padding_45);
        viewRelativeTop.setLayoutParams(view_Relative_top_params);

        me_recommend_rv_container.setBackgroundColor(UiUtils.getColor(R.color.white));
        me_recommend_li.setBackgroundColor(UiUtils.getColor(R.color.white));
        // The recommendation strip scrolls horizontally, with the recommend_me_item_divider
        // drawable drawn between items.
        mRecyclerMe.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false));
        DividerItemDecoration mDivi = new DividerItemDecoration(getContext(), DividerItemDecoration.HORIZONTAL);
        mDivi.setDrawable(ContextCompat.getDrawable(getContext(), R.drawable.recommend_me_item_divider));
        mRecyclerMe.addItemDecoration(mDivi);
        mAdapter = new RecommendMeRecyclerAdapter(mRecyclerMe);
        mRecyclerMe.setAdapter(mAdapter);
        // Gives the recommendation adapter four identical items whose values are all set right
        // here.
        arrayRecommend = new ArrayList<>();
        for (int i = 0; i < 4; i++) {
            RecommendMeItemBean itemBean = new RecommendMeItemBean();
            itemBean.setName("玻尿酸全脸填充");
            itemBean.setBeforePrice("2680");
            itemBean.setOwner("微微汇美微微汇美");
            itemBean.setNowPrice("666");
            itemBean.setCoverPic("https://timgsa.baidu.com/timg?image&quality=80&size=b9999_10000&sec=1542193593028&di=e8465c6ef9e3afc723afacfed895a7ea&imgtype=0&src=http%3A%2F%2Fimg.yzcdn.cn%2Fupload_files%2F2016%2F06%2F25%2FFoJsHDkF74DtKTLETJaXm0lsy6gz.jpg%3FimageView2%2F2%2Fw%2F580%2Fh%2F580%2Fq%2F75%2Fformat%2Fjpg");
            arrayRecommend.add(itemBean);
        }
        mAdapter.setData(arrayRecommend);

        // With four columns, the nine base entries fill three rows (4+4+1). After the flag entries
        // are appended, fourteen entries fill four rows (4+4+4+2).
        meLiRecycler.setLayoutManager(new GridLayoutManager(getContext(), 4));
        DividerItemDecoration mLiDivi = new DividerItemDecoration(getContext(), DividerItemDecoration.HORIZONTAL);
        mLiDivi.setDrawable(ContextCompat.getDrawable(getContext(), R.drawable.recommend_me_item_divider));
        meLiRecycler.addItemDecoration(mLiDivi);
        meRecyclerAdapter = new MeRecyclerAdapter(meLiRecycler);
        meLiRecycler.setAdapter(meRecyclerAdapter);

        // Adding RecommendItemFragment through the child fragment manager ties its lifecycle to
        // this fragment. commit() is asynchronous, so the child appears once the transaction runs.
        getChildFragmentManager().beginTransaction()
                .add(R.id.me_recommend_rv_container, RecommendItemFragment.getInstance(U.mGOODS))
                .commit();

    }

    /**
     * Installs the header fade, maps grid clicks by position and fills the nine base entries.
     * Positions 9 to 13 exist only after getUserSuccess has appended the flag entries, so those
     * cases cannot be reached before that.
     */
    @Override
    protected void initView() {
        refreshView();
        // The switch follows adapter order: positions 0 to 8 come from stringIcon and positions 9
        // to 13 from stringFlag.
        meRecyclerAdapter.setOnRVItemClickListener(new BGAOnRVItemClickListener() {
            @Override
            public void onRVItemClick(ViewGroup parent, View itemView, int position) {
                switch (position) {
                    case 0:
                        /*购物车*/
                        jumpToActivity(ShoppingCartActivity.class);
                        break;
                    // Position 1 is labelled as the welfare entry and opens CardTicketActivity at
                    // index 0.
                    case 1:
                        /*卡券*/
                        CardTicketActivity.start(mActivity, 0);
                        break;
                    // The same CollectionActivity serves two entries: true shows collections and
                    // false (position 3) shows footprints.
                    case 2:
                        /*收藏*/
                        CollectionActivity.start(mActivity, true);
                        break;
                    case 3:
                        /*足迹*/
                        CollectionActivity.start(mActivity, false);
                        break;
                    // The task centre opens for a result, so that its RESULT_OK can send the host
                    // back to page 0.
                    case 4:
                        /*任务中心*/
                        jumpToActivityForResult(TaskCenterActivity.class, REQUEST_CODE_BACK_TO_HOME);
                        break;
                    case 5:
                        /*钱包*/
                        jumpToActivity(WalletActivity.class);
                        break;
                    case 6:
                        /*通讯录*/
                        jumpToActivity(ContactActivity.class);
                        break;
                    case 7:
                        /*邀请好友*/
                        jumpToActivity(InviteFriendActivity.class);
                        break;
                    case 8:
                        /*意见反馈*/
                        jumpToActivity(FeedbackActivity.class);
                        break;
                    // Sharing goes through the presenter; the card image itself is built in
                    // initCard.
                    case 9:
                        /*分享店铺*/
                        presenter.doShared();
                        break;
                    case 10:
                        /*我的派单*/
                        jumpToActivity(AgentOrderActivity.class, "OrderActivity", 0);
                        break;
                    case 11:
                        /*扫一扫*/
                        QRCodeViewActivity.start(getActivity());
                        break;
                    case 12:
                        /*体验派单*/
                        jumpToActivity(ProxyTicketListActivity.class);
                        break;
                    case 13:
                        /*派发卡券*/
                        jumpToActivity(SellTicketListActivity.class);
                        break;
                    default:
                        break;
                }
            }
        });
        arrayMeItem = new ArrayList<>();
        arrayMeItemFlag = new ArrayList<>();
        // Builds one bean per base entry. Only the cart entry can get its badge flag, which is
        // true when the cached cart count is non-zero, yet every bean stores that count. With a
        // cached count of 3, the cart shows a badge of 3 while the other entries keep the flag
        // false and a count of 3.
        for (int i = 0; i < imageIcon.length; i++) {
            MeItemBean meItemBean = new MeItemBean();
            meItemBean.setName(stringIcon[i]);
            meItemBean.setIcon(imageIcon[i]);
            meItemBean.setShopping(stringIcon[i].equals("购物车") &&
                    SPUtils.getInt("DATA_SHOPPING_CART_COUNT", 0) != 0);
            meItemBean.setShoppingCount(SPUtils.getInt("DATA_SHOPPING_CART_COUNT", 0));
            arrayMeItem.add(meItemBean);
        }
        meRecyclerAdapter.setData(arrayMeItem);
    }

    /**
     * Registers this fragment as the click listener for the header, profile and order views.
     * setOnClickListener makes a view clickable, so once frameHead has a listener every later call
     * returns at once. That matters because getUserSuccess calls this method for each new
     * customer.
     */
    private void initListener() {
        if (frameHead.isClickable()) return;
        /*头像*/
        frameHead.setOnClickListener(this);
        /*设置*/
        headerNoTitleSettingIcon.setOnClickListener(this);
        /*帮助与客服*/
        headerNoTitleSettingLeft.setOnClickListener(this);
        /*关注*/
        meTvFollow.setOnClickListener(this);
        /*粉丝*/
        meTvFans.setOnClickListener(this);
        /*日记*/
        meLiDiary.setOnClickListener(this);
        /*贴吧*/
        meLiPost.setOnClickListener(this);
        /*问答*/
        meLiInterlocution.setOnClickListener(this);
        /*相册*/
        meLiAlbum.setOnClickListener(this);
        /*查看所有*/
        meLiAllOrder.setOnClickListener(this);
        /*未付款*/
        meLiNotPayOrder.setOnClickListener(this);
        /*待使用*/
        meLiNotUseOrder.setOnClickListener(this);
        /*待评价*/
        meLiNotEvaluateOrder.setOnClickListener(this);
        /*待写日记*/
        meLiNotWriteDiaryOrder.setOnClickListener(this);
        /*退款*/
        meLiNotRefundOrder.setOnClickListener(this);
    }

    @Override
    protected void onVisibleToUser() {
        // When nobody is logged in and the host implements OnChildNeedChangePageListener, it
        // switches to page 0 and the refresh stops. If the host does not implement the interface,
        // the refresh below still runs.
        if (!App.getInstance().getIsLogin() && (getActivity() instanceof OnChildNeedChangePageListener)) {
            ((OnChildNeedChangePageListener) getActivity()).changeToIndex(0);
            return;
        }
        // Compares the cached cart count with the cart entry and updates only when they differ.
        // For example, a cached 2 against a stored 0 turns the badge on, stores 2 and redraws;
        // equal values leave the list untouched.
        int shoppingCount = SPUtils.getInt("DATA_SHOPPING_CART_COUNT", 0);
        for (int i = 0; i < meRecyclerAdapter.getData().size(); i++) {
            if (meRecyclerAdapter.getData().get(i).getName().equals("购物车")
                    && shoppingCount != meRecyclerAdapter.getData().get(i).getShoppingCount()) {
                meRecyclerAdapter.getData().get(i).setShopping(shoppingCount > 0);
                meRecyclerAdapter.getData().get(i).setShoppingCount(shoppingCount);
                meRecyclerAdapter.notifyDataSetChangedWrapper();
            }
        }
        // Requests the customer; the presenter delivers the result to getUserSuccess.
        presenter.getUserDoGet(U.URL_CUSTOMER);
    }

    private void refreshView() {
        /*改变标题颜色*/
        ViewTreeObserver imgViewObserver = imgTop.getViewTreeObserver();
        // Measures only once: the listener removes itself on the first global layout and takes
        // imgTop's height as fadingHeight.
        imgViewObserver.addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                imgTop.getViewTreeObserver().removeGlobalOnLayoutListener(this);
                fadingHeight = imgTop.getHeight();
                imgTop.getWidth();
            }
        });
        fadingScrollView.setOnScrollListener(new SpringBackScrollView.OnScrollListener() {
            @Override
            public void onScroll(int scrollY) {
                // Negative scroll values from overscroll are ignored, so the last alpha stays in
                // place.
                if (scrollY < 0) return;
                if (scrollY <= fadingHeight) {
                    // Multiplying before dividing keeps integer precision. With scrollY 150 and
                    // fadingHeight 300, alpha is 38250, pressAlpha is 127 and normalAlpha is 128,
                    // and the header background gets the same 127 as pressAlpha.
                    int alpha = END_ALPHA * scrollY;
                    int pressAlpha = alpha / fadingHeight;
                    int normalAlpha = END_ALPHA - alpha / fadingHeight;
                    //设置文字颜色渐变
                    imgUserSetNormal.getBackground().mutate().setAlpha(normalAlpha);
                    imgUserSetPress.getBackground().mutate().setAlpha(pressAlpha);

                    tvHelpServiceNormal.setTextColor(Color.argb(normalAlpha, 255, 255, 255));
                    tvHelpServicePress.setTextColor(Color.argb(pressAlpha, 77, 166, 53));

                    relativeTop.getBackground().mutate().setAlpha(START_ALPHA + alpha / fadingHeight);

                } else {
                    // Past the fade range, every value is pinned to its end state, so a fling that
                    // jumps beyond fadingHeight still leaves the header fully opaque.
                    relativeTop.getBackground().mutate().setAlpha(END_ALPHA);
                    imgUserSetNormal.getBackground().mutate().setAlpha(START_ALPHA);
                    imgUserSetPress.getBackground().mutate().setAlpha(END_ALPHA);

                    tvHelpServiceNormal.setTextColor(Color.argb(START_ALPHA, 255, 255, 255));
                    tvHelpServicePress.setTextColor(Color.argb(END_ALPHA, 77, 166, 53));
                }
            }
        });
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_me;
    }

    @Override
    public MePresenter initPresenter() {
        // The presenter is built with the host activity.
        return new MePresenter(mActivity);
    }

    @Override
    public void onClick(View view) {
        // Routes clicks by view id. The listeners for me_tv_hhCard_btn and me_li_hhCard are set in
        // getUserSuccess, and only one of them is active at a time.
        switch (view.getId()) {
            // Avatar and diary both open PersonalInterfaceActivity at index 0; posts use 1,
            // questions and answers 2, and the album 3.
            case R.id.frame_head:
                /*头像*/
                PersonalInterfaceActivity.start(mActivity, 0);
                break;
            case R.id.header_no_title_setting_icon:
                /*设置*/
                jumpToActivityForResult(SettingActivity.class, REQUEST_CODE_BACK_TO_HOME);
                break;
            case R.id.header_no_title_setting_left:
                /*帮助与客服*/
                HelpServiceWebActivity.start(mActivity, U.mUrlHelp, "帮助与客服");
                break;
            case R.id.me_li_interlocution:
                /*问答*/
                PersonalInterfaceActivity.start(mActivity, 2);
                break;
            case R.id.me_li_Post:
                /*帖子*/
                PersonalInterfaceActivity.start(mActivity, 1);
                break;
            case R.id.me_li_Album:
                /*相册*/
                PersonalInterfaceActivity.start(mActivity, 3);
                break;
            case R.id.me_li_diary:
                /*日记*/
                PersonalInterfaceActivity.start(mActivity, 0);
                break;
            case R.id.me_tv_Fans:
                /*粉丝*/
                jumpToActivity(FansActivity.class);
                break;
            case R.id.me_tv_follow:
                /*关注*/
                jumpToActivity(MyFollowsListActivity.class);
                break;
            // Can only fire while the customer is not a flower member, because only then does the
            // button have this listener.
            case R.id.me_tv_hhCard_btn:
                /*获取汇花卡*/
                jumpToActivity(FlowerCardActivity.class);
                break;

            // Order shortcuts pass an index to OrderActivity under the key "OrderActivity": all 0,
            // unpaid 1, unused 2, not yet evaluated 3, diary not yet written 4, refund 5.
            case R.id.me_li_notPay_Order:
                /*未付款*/
                jumpToActivity(OrderActivity.class, "OrderActivity", 1);
                break;
            case R.id.me_li_notUse_Order:
                /*未使用*/
                jumpToActivity(OrderActivity.class, "OrderActivity", 2);
                break;
            case R.id.me_li_notEvaluate_Order:
                /*未评价*/
                jumpToActivity(OrderActivity.class, "OrderActivity", 3);
                break;
            case R.id.me_li_notWriteDiary_Order:
                /*未写日记*/
                jumpToActivity(OrderActivity.class, "OrderActivity", 4);
                break;
            case R.id.me_li_notRefund_Order:
                /*退款*/
                jumpToActivity(OrderActivity.class, "OrderActivity", 5);
                break;
            case R.id.me_li_All_Order:
                /*全部*/
                jumpToActivity(OrderActivity.class, "OrderActivity", 0);
                break;
            // Can only fire for flower members, because getUserSuccess registers the row only in
            // that case.
            case R.id.me_li_hhCard:
                /*汇花卡会员信息*/
                jumpToActivity(FlowerCardVipActivity.class);
                break;
            default:
                break;
        }
    }

    @Override
    public void getUserSuccess(CustomerBean data) {
        // The comparison is by reference, so any object other than the customer already held is
        // stored and redrawn, even if its contents are equal.
        if (App.getInstance().getUserInfo().getCustomer() != data) {
            /*保存用户信息*/
            App.getInstance().setCustomerBean(data);
            // initListener runs only here, so the profile and order views do nothing on click
            // until the first successful fetch.
            initListener();
            /*是否汇花*/
            if (data.getUserInfo().getIsFlower() == 1) { // 0不是汇花，1是汇花
                // isFlower 1 shows the validity time and the flower icon, and makes the whole card
                // row the click target while clearing the button's listener.
                meTvHhCardText.setVisibility(View.GONE);
                meLiHhCardBtn.setVisibility(View.GONE);
                meTvHhCardTime.setVisibility(View.VISIBLE);
                meTvHhCardTime.setText(data.getUserInfo().getFlowerValidityStrTime());
                /*汇花成功显示*/
                meImgFlower.setVisibility(View.VISIBLE);
                meLiHhCard.setOnClickListener(this);
                meTvHhCardBtn.setOnClickListener(null);

            } else {
                // Any other isFlower value shows the text and button for getting the card, hides
                // the time and icon, and moves the listener from the row to the button.
                meTvHhCardText.setVisibility(View.VISIBLE);
                meLiHhCardBtn.setVisibility(View.VISIBLE);
                meTvHhCardTime.setVisibility(View.GONE);
                meImgFlower.setVisibility(View.GONE);
                meLiHhCard.setOnClickListener(null);
                meTvHhCardBtn.setOnClickListener(this);
            }
            /*头像*/
            Glide.with(this).load(data.getUserInfo().getImageUrl()).transform(new GlideCircleTransform(mActivity))
                    .error(R.drawable.head_default_girl).diskCacheStrategy(DiskCacheStrategy.RESULT).into(meImgHead);
            /*名字*/
            meTvName.setText(data.getUserInfo().getCustomerNickName());
            /*性别*/
            meImgGender.setImageResource(data.getUserInfo().getSex() == 1 ?
                    R.drawable.gender_boy : R.drawable.gender_girl);
            /*关注数*/
            meTvFollow.setText("关注 " + data.getFollowsCount());
            /*粉丝数*/
            meTvFans.setText("粉丝 " + data.getFansCount());
            /*缓存用户信息*/
            UserCacheManager.save(data.getUserInfo().getCustomerId() + "", data.getUserInfo().getCustomerNickName(),
                    data.getUserInfo().getImageUrl(),data.getUserInfo().getCustomerFlag());
            /*美购等级*/
            meImgGrade.setImageResource(imageVip[data.getUserInfo().getCustomerRank() - 1]);
            // For customer flag 2, arrayMeItemFlag is rebuilt and appended by addMoreData after
            // the nine base entries, which places it at positions 9 to 13. isFlag stops a repeat
            // for this fragment instance.
            if (data.getUserInfo().getCustomerFlag() == 2 && !isFlag) {
                isFlag = true;
                arrayMeItemFlag.clear();
                for (int i = 0; i < imageFlag.length; i++) {
                    MeItemBean meItemBean = new MeItemBean();
                    meItemBean.setName(stringFlag[i]);
                    meItemBean.setIcon(imageFlag[i]);
                    meItemBean.setShopping(false);
                    meItemBean.setShoppingCount(0);
                    arrayMeItemFlag.add(meItemBean);
                }
                meRecyclerAdapter.addMoreData(arrayMeItemFlag);
            }
            // Runs for every new customer. When no entry is named "体验派单", the loop in the callback
            // changes nothing and only redraws.
            initProxyTicketCount();
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only RESULT_OK for request 306 switches the host to page 0. Other results, and hosts
        // that do not implement the listener, are ignored.
        if (resultCode == Activity.RESULT_OK && REQUEST_CODE_BACK_TO_HOME == requestCode) {
            if (getActivity() instanceof OnChildNeedChangePageListener) {
                ((OnChildNeedChangePageListener) getActivity()).changeToIndex(0);
            }
        }
    }

    /**
     * Fetches business counts through HttpPost.doGetWithTokenCache and writes getRewardTicketCount
     * into the "体验派单" entry. A count of 2 shows a badge of 2; a count of 0 hides the badge and
     * stores 0.
     */
    private void initProxyTicketCount() {
        HttpPost.doGetWithTokenCache(getActivity(), U.URL_BUSINESS_COUNT, new JsonCallback<BaseResponse<BusinessCountBean>>() {
            @Override
            public void onSuccess(Response<BaseResponse<BusinessCountBean>> response) {
                // The callback touches entries only when the status is 1, the adapter exists and
                // its data passes isSize; otherwise the response is dropped.
                if (response.body().status == 1 && meRecyclerAdapter != null &&
                        isSize(meRecyclerAdapter.getData())) {
                    for (MeItemBean itemBean : meRecyclerAdapter.getData()) {
                        if (itemBean.getName().equals("体验派单")) {
                            itemBean.setShopping(response.body().data.getRewardTicketCount() > 0);
                            itemBean.setShoppingCount(response.body().data.getRewardTicketCount());
                        }
                    }
                    meRecyclerAdapter.notifyDataSetChanged();
                }
            }

            // Adds nothing beyond calling super.onStart.
            @Override
            public void onStart(Request<BaseResponse<BusinessCountBean>, ? extends Request> request) {
                super.onStart(request);

            }
        });
    }


    /**
     * Fills a card view that is never shown on screen with the name, rank badge, QR code and
     * avatar, then turns it into a bitmap once the avatar load has finished, whether it succeeded
     * or failed.
     */
    @Override
    public void initCard(final CustomerBean data) {
        // The loading indicator stays up until one of the two Glide callbacks below hides it.
        showLoading();
        /*二维码名片*/
        View layoutView = getLayoutInflater().inflate(R.layout.shared_person_card, null);

        // The inflated tree is not attached to any window here. Exact measure specs are therefore
        // built from the card's own layout params and passed to SimpleUtils.layoutView before the
        // card is drawn.
        final AutoRelativeLayout cardView = (AutoRelativeLayout) layoutView.findViewById(R.id.shared_doctor_card_layout);
        ImageView qrCodeView = (ImageView) layoutView.findViewById(R.id.shared_doctor_card_qrcode);

        AutoRelativeLayout.LayoutParams cardRl = (AutoRelativeLayout.LayoutParams) cardView.getLayoutParams();
        final int quPartMeasuredHeight = View.MeasureSpec.makeMeasureSpec(cardRl.height, View.MeasureSpec.EXACTLY);
        final int quPartMeasuredWidth = View.MeasureSpec.makeMeasureSpec(cardRl.width, View.MeasureSpec.EXACTLY);

        // The app logo is decoded so it can be placed in the centre of the QR code.
        Bitmap bitmap = BitmapFactory.decodeResource(getResources(),
                R.mipmap.logo_icon);
        // A 500 by 500 pixel QR code with no padding and a margin of 1. It encodes the
        // downloadApp.html page under U.TPI_HEAD_WEB, with type 6 and the customer id as valueId.
        Bitmap qrCodeBitmap = new QRCodeEncoder.Builder()
                .width(500)
                .height(500)
                .paddingPx(0)
                .marginPt(1)
                .centerImage(bitmap)
                .build()
                .encode(U.TPI_HEAD_WEB + "downloadApp.html?type=6&valueId=" + data.getUserInfo().getCustomerId());

        qrCodeView.setImageBitmap(qrCodeBitmap);

        final ImageView avatar = (ImageView) layoutView.findViewById(R.id.shared_avatar);
        ImageView lv = (ImageView) layoutView.findViewById(R.id.shared_lv);
        TextView name = (TextView) layoutView.findViewById(R.id.shared_name);
        name.setText(data.getUserInfo().getCustomerNickName());
        // Uses the same 1-based rank-to-badge indexing as the profile header.
        lv.setImageResource(imageVip[data.getUserInfo().getCustomerRank() - 1]);
        // The avatar is loaded as a circular bitmap into a SimpleTarget rather than straight into
        // the ImageView. This way the card is laid out and captured only after the avatar has been
        // set.
        Glide.with(getActivity())
                .load(data.getUserInfo().getImageUrl())
                .asBitmap()
                .transform(new GlideCircleTransform(getActivity()))
                .error(R.drawable.head_default_girl)
                .into(new SimpleTarget<Bitmap>() {
                    @Override
                    public void onResourceReady(Bitmap resource, GlideAnimation<? super Bitmap> glideAnimation) {
                        // Sets the avatar, lays the card out with the exact specs, captures it as
                        // a bitmap, hides the loading indicator and opens the share sheet, in that
                        // order. Capturing before layout would draw an unsized card.
                        avatar.setImageBitmap(resource);
                        SimpleUtils.layoutView(cardView, quPartMeasuredWidth, quPartMeasuredHeight);
                        Bitmap saveBitmap = SimpleUtils.getCacheBitmapFromView(cardView);
                        hideLoading();
                        initSharePop(saveBitmap);
                    }

                    @Override
                    public void onLoadFailed(Exception e, Drawable errorDrawable) {
                        // Repeats the success path using the error drawable, so a failed avatar
                        // load still produces a card and the share sheet.
                        super.onLoadFailed(e, errorDrawable);
                        avatar.setImageDrawable(errorDrawable);
                        SimpleUtils.layoutView(cardView, quPartMeasuredWidth, quPartMeasuredHeight);
                        Bitmap saveBitmap = SimpleUtils.getCacheBitmapFromView(cardView);
                        hideLoading();
                        initSharePop(saveBitmap);
                    }
                });

    }

    /**
     * Passed to every ShareAction; all four callbacks are empty, so share outcomes are ignored.
     */
    private UMShareListener shareListener = new UMShareListener() {
        @Override
        public void onStart(SHARE_MEDIA share_media) {

        }

        @Override
        public void onResult(SHARE_MEDIA share_media) {

        }

        @Override
        public void onError(SHARE_MEDIA share_media, Throwable throwable) {

        }

        @Override
        public void onCancel(SHARE_MEDIA share_media) {

        }
    };

    /**
     * Wraps the card bitmap as the share image, with a scaled copy of the same bitmap as its
     * thumbnail, and then shows the share sheet.
     */
    private void initSharePop(Bitmap bitmap) {
        umPic = null;
        if (umPic == null) {
            umPic = new UMImage(getActivity(), bitmap);
            UMImage thumb = new UMImage(getActivity(), bitmap);
            thumb.compressStyle = UMImage.CompressStyle.SCALE;//大小压缩
            umPic.setThumb(thumb);
        }
        // Neither the back key nor a touch outside dismisses the sheet. Each of the five items
        // starts a ShareAction for its platform that carries umPic and reports to shareListener.
        new ActionShareDialog(getActivity())
                .builder()
                .setCancelable(false)
                .setCanceledOnTouchOutside(false)
                .setTitle("分享到")
                .addSheetItem("QQ", R.mipmap.icon_socialize_qq, new ActionShareDialog.OnSheetItemClickListener() {
                    @Override
                    public void onClick(int which) {
                        new ShareAction(getActivity()).setPlatform(SHARE_MEDIA.QQ)
                                .withMedia(umPic)
                                .setCallback(shareListener)
                                .share();
                    }
                })
                .addSheetItem("QQ空间", R.mipmap.icon_socialize_qzone, new ActionShareDialog.OnSheetItemClickListener() {
                    @Override
                    public void onClick(int which) {
                        new ShareAction(getActivity()).setPlatform(SHARE_MEDIA.QZONE)
                                .withMedia(umPic)
                                .setCallback(shareListener)
                                .share();
                    }
                })
                .addSheetItem("微信", R.mipmap.icon_socialize_wechat, new ActionShareDialog.OnSheetItemClickListener() {
                    @Override
                    public void onClick(int which) {
                        new ShareAction(getActivity()).setPlatform(SHARE_MEDIA.WEIXIN)
                                .withMedia(umPic)
                                .setCallback(shareListener)
                                .share();
                    }
                })
                .addSheetItem("朋友圈", R.mipmap.icon_socialize_wxcircle, new ActionShareDialog.OnSheetItemClickListener() {
                    @Override
                    public void onClick(int which) {
                        new ShareAction(getActivity()).setPlatform(SHARE_MEDIA.WEIXIN_CIRCLE)
                                .withMedia(umPic)
                                .setCallback(shareListener)
                                .share();
                    }
                })
                .addSheetItem("微博", R.mipmap.icon_socialize_sina, new ActionShareDialog.OnSheetItemClickListener() {
                    @Override
                    public void onClick(int which) {
                        new ShareAction(getActivity()).setPlatform(SHARE_MEDIA.SINA)
                                .withMedia(umPic)
                                .setCallback(shareListener)
                                .share();
                    }
                })
                .show();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Unregisters this fragment from the default EventBus after super.onDestroy has run.
        EventBus.getDefault().unregister(this);
    }
}
