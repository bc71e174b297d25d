/*
 * Shows one goods item: initView reads the goods and agent ids from the intent, then requests the
 * details, and only when they arrive fills the banner, prices, institution, doctor and evaluation
 * views and loads the HTML detail page into a WebView with a JavaScript bridge. Nearly all click
 * listeners are attached inside initRefreshView, after mallDetailBean is set, so their handlers
 * can read the bean. Scrolling cross-fades the header from one icon set to the other. Add-to-cart
 * flies the goods image into the cart icon. A lazily built popup offers collecting and sharing.
 * Online consultation sends an IM goods message and then opens the chat.
 */
package com.valvira.yimei.ui.mall;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.StrikethroughSpan;
import android.util.SparseArray;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.LinearInterpolator;
import android.view.animation.TranslateAnimation;
import android.webkit.JavascriptInterface;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import cn.bingoogolapple.baseadapter.BGAOnRVItemClickListener;
import cn.bingoogolapple.bgabanner.BGABanner;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.SimpleTarget;
import com.github.ielse.imagewatcher.ImageWatcherHelper;
import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMMessage;
import com.iarcuschin.simpleratingbar.SimpleRatingBar;
import com.valvira.yimei.R;
import com.valvira.yimei.app.App;
import com.valvira.yimei.base.BaseActivity;
import com.valvira.yimei.base.BaseResponse;
import com.valvira.yimei.cache.UserCacheManager;
import com.valvira.yimei.http.HttpPost;
import com.valvira.yimei.http.MapHelper;
import com.valvira.yimei.http.U;
import com.valvira.yimei.http.callback.JsonCallback;
import com.valvira.yimei.libs.flowlayout.FlowLayout;
import com.valvira.yimei.libs.flowlayout.TagAdapter;
import com.valvira.yimei.libs.flowlayout.TagFlowLayout;
import com.valvira.yimei.ui.im.ChatActivity;
import com.valvira.yimei.ui.mall.adapter.MallDetailAdapter;
import com.valvira.yimei.ui.mall.bean.BannerModel;
import com.valvira.yimei.ui.mall.bean.GetConsultBean;
import com.valvira.yimei.ui.mall.bean.MallDetailBean;
import com.valvira.yimei.ui.mall.callback.SelectUserCallback;
import com.valvira.yimei.ui.mall.callback.TestCallback;
import com.valvira.yimei.ui.me.bean.CustomerBean;
import com.valvira.yimei.utils.ActionAnalyzeUtil;
import com.valvira.yimei.utils.GlideCircleTransform;
import com.valvira.yimei.utils.SPUtils;
import com.valvira.yimei.utils.StringUtils;
import com.valvira.yimei.utils.SystemUtil;
import com.valvira.yimei.utils.ToastUtil;
import com.valvira.yimei.utils.UiUtils;
import com.valvira.yimei.view.widget.ActionShareDialog;
import com.valvira.yimei.view.widget.MallScrollView;
import com.valvira.yimei.view.widget.MallWebView;
import com.valvira.yimei.view.widget.PullUpToLoadMore;
import com.valvira.yimei.view.widget.TriangleDrawable;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.base.Request;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;
import com.zhy.autolayout.AutoLinearLayout;
import com.zhy.autolayout.AutoRelativeLayout;
import com.zyyoona7.popup.EasyPopup;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

/**
 * 商品详情
 */
public class MallDetailActivity extends BaseActivity implements View.OnClickListener, BGABanner.Delegate<ImageView, String>, BGABanner.Adapter<ImageView, String>, TestCallback {
    /**
     * Details returned by initUpHTTP; null until that request succeeds, and read by every handler
     * that is registered after it.
     */
    MallDetailBean mallDetailBean;
    /**
     * Full-screen image viewer for banner pictures; created in initRecyclerView and also asked
     * first on the back key.
     */
    private ImageWatcherHelper iwHelper;
    @BindView(R.id.banner_mall_alpha)
    BGABanner bannerMallAlpha;
    /**
     * Set and cleared by MyWebViewClient around each page load.
     */
    private boolean isLoading = false;
    /**
     * Volatile because the page callbacks write it on the UI thread while the JavaScript bridge
     * reads it in getToken on a WebView background thread.
     */
    private volatile String currentPageUrl;
    @BindView(R.id.mall_detail_webview)
    MallWebView mallDetailWebview;
    @BindView(R.id.mall_detail_lin_top)
    AutoLinearLayout mallDetailLinTop;
    @BindView(R.id.mall_detail_view_bar)
    View mallDetailViewBar;
    @BindView(R.id.mall_detail_header_img_back_press)
    ImageView mallDetailHeaderImgBackPress;
    @BindView(R.id.mall_detail_header_img_back_normal)
    ImageView mallDetailHeaderImgBackNormal;
    @BindView(R.id.mall_detail_header_re_back)
    AutoRelativeLayout mallDetailHeaderReBack;
    @BindView(R.id.mall_detail_header_tv_title)
    TextView mallDetailHeaderTvTitle;
    @BindView(R.id.mall_detail_header_img_shopping_press)
    ImageView mallDetailHeaderImgShoppingPress;
    @BindView(R.id.mall_detail_header_img_shopping_normal)
    ImageView mallDetailHeaderImgShoppingNormal;
    @BindView(R.id.mall_detail_header_re_shopping)
    AutoRelativeLayout mallDetailHeaderReShopping;
    @BindView(R.id.mall_detail_header_img_more_normal)
    ImageView mallDetailHeaderImgMoreNormal;
    @BindView(R.id.mall_detail_header_img_more_press)
    ImageView mallDetailHeaderImgMorePress;
    @BindView(R.id.mall_detail_header_img_more)
    AutoRelativeLayout mallDetailHeaderImgMore;
    @BindView(R.id.mall_title_shopping_cart_count)
    TextView mallTitleShoppingCartCount;
    @BindView(R.id.mall_detail_scroll_a)
    MallScrollView mallDetailScrollA;
    @BindView(R.id.mall_detail_pullUpToLoadMore)
    PullUpToLoadMore mallDetailPullUpToLoadMore;
    @BindView(R.id.mall_detail_money)
    TextView mallDetailMoney;
    @BindView(R.id.mall_detail_flower_price)
    TextView mallDetailFlowerPrice;
    @BindView(R.id.mall_detail_before_price)
    TextView mallDetailBeforePrice;
    @BindView(R.id.mall_detail_context)
    TextView mallDetailContext;
    @BindView(R.id.mall_detail_booked)
    TextView mallDetailBooked;
    @BindView(R.id.mall_detail_city)
    TextView mallDetailCity;
    @BindView(R.id.mall_detail_phone_consultation)
    AutoLinearLayout mallDetailPhoneConsultation;//电话咨询
    @BindView(R.id.mall_detail_institution_item)
    AutoLinearLayout mallDetailInstitutionItem;//机构
    @BindView(R.id.mall_detail_doctor_layout)
    AutoLinearLayout mallDetailDoctorLayout;//医生
    @BindView(R.id.mall_detail_online_consultation)
    AutoLinearLayout mallDetailOnlineConsultation;//在线咨询
    @BindView(R.id.mall_detail_hospital_icon)
    ImageView mallDetailHospitalIcon;
    @BindView(R.id.mall_detail_hospital_name)
    TextView mallDetailHospitalName;
    @BindView(R.id.mall_detail_qualifications)
    TextView mallDetailQualifications;
    @BindView(R.id.mall_detail_location)
    TextView mallDetailLocation;
    @BindView(R.id.mall_detail_doctor)
    TextView mallDetailDoctor;
    @BindView(R.id.mall_detail_doctor_introduce)
    TextView mallDetailDoctorIntroduce;
    @BindView(R.id.mall_detail_evaluate)
    TextView mallDetailEvaluate;
    @BindView(R.id.mall_detail_safety_guarantee)
    TextView mallDetailSafetyGuarantee;
    @BindView(R.id.mall_detail_refund)
    TextView mallDetailRefund;
    @BindView(R.id.mall_detail_evaluate_more)
    TextView mallDetailEvaluateMore;
    @BindView(R.id.mall_detail_evaluate_no)
    TextView mallDetailEvaluateNo;
    @BindView(R.id.mall_detail_simpleRatingBar)
    SimpleRatingBar mallDetailSimpleRatingBar;
    @BindView(R.id.mall_detail_evaluate_num)
    TextView mallDetailEvaluateNum;
    @BindView(R.id.mall_detail_flow_type)
    TagFlowLayout mallDetailFlowType;
    @BindView(R.id.view_mall_detail_add_pay)
    TextView viewMallDetailAddPay;
    @BindView(R.id.view_mall_detail_online_pay)
    TextView viewMallDetailOnlinePay;
    @BindView(R.id.view_mall_detail_shop_pay)
    TextView viewMallDetailShopPay;
    @BindView(R.id.view_mall_detail_service)
    TextView viewMallDetailService;
    @BindView(R.id.view_mall_buy_immediately_bt)
    TextView viewMallBuyImmediatelyBt;
    @BindView(R.id.mRecyclerView)
    RecyclerView mRecyclerView;
    @BindView(R.id.mall_detail_evaluate_li_num)
    AutoLinearLayout mallDetailEvaluateLiNum;


    /**
     * Width of the cart header area, measured once after the first layout; 80 is used only if an
     * animation runs before that measurement.
     */
    private int cartWidth = 80;
    /**
     * Share payload built once on the first share and reused by each later share.
     */
    private UMWeb web;
    /**
     * Both come from intent extras and default to 0; an agentId of 0 means the page was opened
     * without an agent, which picks the consult branch in contactOnlineMember.
     */
    private int goodsId, agentId;
    /**
     * Scroll distance in pixels over which the header goes from transparent to opaque.
     */
    private int fadingHeight = 300;
    /**
     * Built on the first tap of the more button and kept for later taps.
     */
    private EasyPopup mMorePop;
    /**
     * Banner image URLs in the same order as the banner data, so a banner position is also an
     * index into this list for the image viewer.
     */
    private List<String> mTitleDataList = new ArrayList<>();
    /**
     * Evaluation label chips fed to the tag layout adapter.
     */
    private List<MallDetailBean.EvaluateLabelListBean> flowData = new ArrayList<>();
    /**
     * Evaluation rows shown in the list; the row click handler indexes into it by adapter
     * position.
     */
    private List<MallDetailBean.EvaluateListBean> itemData;
    private MallDetailAdapter mallDetailAdapter;
    // 透明度的最小值和最大值
    private static final int START_ALPHA = 0;
    /**
     * Full opacity for setImageAlpha and Color.argb, which both take 0 to 255.
     */
    private static final int END_ALPHA = 255;


    @Override
    protected void initView() {
        // Must run first so goodsId and agentId are set before initUpHTTP puts them into the
        // request.
        getOnIntent();

        initScrollView();
        bannerMallAlpha.setDelegate(this);
        initRecyclerView();

        initUpHTTP();
    }

    /**
     * Puts the header into its unscrolled state, with the background clear, the pressed icons
     * fully visible and the title transparent, then ties later changes to the scroll position.
     */
    private void initScrollView() {
        // mutate gives this view its own drawable state, so changing the alpha does not alter
        // other views that load the same background resource.
        mallDetailLinTop.getBackground().mutate().setAlpha(0);
        mallDetailHeaderImgBackNormal.setImageAlpha(START_ALPHA);
        mallDetailHeaderImgBackPress.setImageAlpha(END_ALPHA);
        mallDetailHeaderImgMoreNormal.setImageAlpha(START_ALPHA);
        mallDetailHeaderImgMorePress.setImageAlpha(END_ALPHA);
        mallDetailHeaderImgShoppingNormal.setImageAlpha(START_ALPHA);
        mallDetailHeaderImgShoppingPress.setImageAlpha(END_ALPHA);
        mallDetailHeaderTvTitle.setTextColor(Color.argb(0, 77, 166, 53));

        mallDetailScrollA.setOnScrollListener(new MallScrollView.OnScrollListener() {
            @Override
            public void onScroll(int scrollY) {
                // Negative positions, such as overscroll above the top, leave the header as it is.
                if (scrollY < 0) {
                    return;
                }
                // Linear fade across fadingHeight. Example with scrollY 150: scale 38250, 38250 /
                // 300 = 127 by integer division, so the normal icons, title and background get 127
                // and the pressed icons get 255 - 127 = 128.
                if (scrollY <= fadingHeight) {
                    // Multiplying before dividing keeps the precision of integer division; the
                    // largest product, 300 × 255, stays well within int.
                    int scrollViewAlphaScale = (scrollY * END_ALPHA);
                    int changeAlpha = START_ALPHA + scrollViewAlphaScale / fadingHeight;
                    int alpha = END_ALPHA - scrollViewAlphaScale / fadingHeight;
                    mallDetailHeaderImgBackPress.setImageAlpha(alpha);
                    mallDetailHeaderImgBackNormal.setImageAlpha(changeAlpha);
                    mallDetailHeaderImgMorePress.setImageAlpha(alpha);
                    mallDetailHeaderImgMoreNormal.setImageAlpha(changeAlpha);
                    mallDetailHeaderImgShoppingPress.setImageAlpha(alpha);
                    mallDetailHeaderImgShoppingNormal.setImageAlpha(changeAlpha);
                    mallDetailHeaderTvTitle.setTextColor(Color.argb(changeAlpha, 77, 166, 53));
                    mallDetailLinTop.getBackground().mutate().setAlpha(START_ALPHA + scrollViewAlphaScale / fadingHeight);
                } else {//处理当scrollY大于fadingHeight的时候
                    mallDetailLinTop.getBackground().mutate().setAlpha(END_ALPHA);
                    mallDetailHeaderImgBackNormal.setImageAlpha(END_ALPHA);
                    mallDetailHeaderImgBackPress.setImageAlpha(START_ALPHA);
                    mallDetailHeaderImgMoreNormal.setImageAlpha(END_ALPHA);
                    mallDetailHeaderImgMorePress.setImageAlpha(START_ALPHA);
                    mallDetailHeaderImgShoppingNormal.setImageAlpha(END_ALPHA);
                    mallDetailHeaderImgShoppingPress.setImageAlpha(START_ALPHA);
                    mallDetailHeaderTvTitle.setTextColor(Color.argb(END_ALPHA, 77, 166, 53));
                }
            }
        });

        //获取购物车imageView的宽
        ViewTreeObserver vto2 = mallDetailHeaderReShopping.getViewTreeObserver();
        // Width is 0 until the view has been laid out, so it is read in the first global layout
        // pass.
        vto2.addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                // Removed first so the width is read once and not on every later layout.
                mallDetailHeaderReShopping.getViewTreeObserver().removeGlobalOnLayoutListener(this);
                cartWidth = mallDetailHeaderReShopping.getWidth();//获取宽度
            }
        });

    }

    /**
     * Called only from initRefreshView, once the details exist, so none of these handlers runs
     * while mallDetailBean is null.
     */
    private void initClickListener() {
        mallDetailEvaluateMore.setOnClickListener(this);
        mallDetailHeaderReShopping.setOnClickListener(this);
        mallDetailHeaderImgMore.setOnClickListener(this);
        viewMallDetailService.setOnClickListener(this);

        mallDetailPhoneConsultation.setOnClickListener(this);
        mallDetailInstitutionItem.setOnClickListener(this);
        mallDetailDoctorLayout.setOnClickListener(this);
        mallDetailOnlineConsultation.setOnClickListener(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        int number = SPUtils.getInt("DATA_SHOPPING_CART_COUNT", 0);
        // A count of 0 hides the badge entirely instead of showing "0".
        if (number != 0) {
            mallTitleShoppingCartCount.setVisibility(View.VISIBLE);
            mallTitleShoppingCartCount.setText(number + "");
        } else {
            mallTitleShoppingCartCount.setVisibility(View.GONE);
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_noheader;
    }

    @Override
    public int getContentLayoutId() {
        return R.layout.activity_mall_detail;
    }

    /**
     * Sets up the evaluation list; its data arrives later from initRefreshView.
     */
    private void initRecyclerView() {

        iwHelper = ImageWatcherHelper.with(MallDetailActivity.this, new GlideSimpleLoader());

        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mallDetailAdapter = new MallDetailAdapter(mRecyclerView);

        mRecyclerView.setAdapter(mallDetailAdapter);
        // A row can only be clicked after setData, and itemData is assigned just before that call,
        // so the index matches the list that was shown.
        mallDetailAdapter.setOnRVItemClickListener(new BGAOnRVItemClickListener() {
            @Override
            public void onRVItemClick(ViewGroup parent, View itemView, int position) {
                CommentDetailActivity.start(MallDetailActivity.this, itemData.get(position).getOrderEvaluateId());
            }
        });

    }

    /**
     * 刷新view
     **/
    private void initRefreshView() {
        //设置监听
        initClickListener();

        // Each non-empty image URL, checked in order one to four, goes both to the banner and to
        // mTitleDataList, keeping their positions aligned for the image viewer.
        BannerModel mData = new BannerModel();
        if (StringUtils.isNotEmpty(mallDetailBean.getGoods().getGoodsImageOneUrl())) {
            mData.add(mallDetailBean.getGoods().getGoodsImageOneUrl(), "");
            mTitleDataList.add(mallDetailBean.getGoods().getGoodsImageOneUrl());
        }
        if (StringUtils.isNotEmpty(mallDetailBean.getGoods().getGoodsImageTwoUrl())) {
            mData.add(mallDetailBean.getGoods().getGoodsImageTwoUrl(), "");
            mTitleDataList.add(mallDetailBean.getGoods().getGoodsImageTwoUrl());
        }
        if (StringUtils.isNotEmpty(mallDetailBean.getGoods().getGoodsImageThreeUrl())) {
            mData.add(mallDetailBean.getGoods().getGoodsImageThreeUrl(), "");
            mTitleDataList.add(mallDetailBean.getGoods().getGoodsImageThreeUrl());
        }
        if (StringUtils.isNotEmpty(mallDetailBean.getGoods().getGoodsImageFourUrl())) {
            mData.add(mallDetailBean.getGoods().getGoodsImageFourUrl(), "");
            mTitleDataList.add(mallDetailBean.getGoods().getGoodsImageFourUrl());
        }
        // With a single image or none, auto play is turned off.
        bannerMallAlpha.setAutoPlayAble(mData.imgs.size() > 1);
        bannerMallAlpha.setAdapter(this);
        bannerMallAlpha.setData(mData.imgs, mData.tips);

        //初始化支付状态
        //线上付款
        viewMallDetailOnlinePay.setText("¥" + mallDetailBean.getGoods().getOnlinePay());
        viewMallDetailShopPay.setText(mallDetailBean.getGoods().getShopPay());

        //评论
        mallDetailEvaluateNum.setText("(" + mallDetailBean.getEvaluateCount() + ")");

        //价格红色 数字
        mallDetailMoney.setText(mallDetailBean.getGoods().getPlatformPrice() + "");
        // Exactly one of the two price views is made visible: the struck-through retail price when
        // the flag is 0, and the flower price for any other value.
        if (mallDetailBean.getGoods().getIsFlower() == 0) {//如果不是花之链
            Spannable span = new SpannableString(mallDetailBean.getGoods().getRetailPriceStr());
            // The strikethrough spans the whole retail price string, from index 0 to its length.
            span.setSpan(new StrikethroughSpan(), 0, mallDetailBean.getGoods().getRetailPriceStr().length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
            mallDetailBeforePrice.setText(span);
            mallDetailBeforePrice.setVisibility(View.VISIBLE);
        } else {//如果是花之链的
            mallDetailFlowerPrice.setText(mallDetailBean.getGoods().getFlowerPriceStr());
            mallDetailFlowerPrice.setVisibility(View.VISIBLE);
        }
        mallDetailContext.setText(mallDetailBean.getGoods().getGoodsName());
        mallDetailBooked.setText(mallDetailBean.getGoods().getSellNum());
        mallDetailCity.setText(mallDetailBean.getInstitution().getCityName());

        //机构信息
        Glide.with(this).load(mallDetailBean.getInstitution().getInstitutionImageUrl()).error(R.drawable.error_no_network_new).into(mallDetailHospitalIcon);//头像
        mallDetailHospitalName.setText(mallDetailBean.getInstitution().getInstitutionName());//机构名称
        mallDetailQualifications.setText(mallDetailBean.getInstitution().getClassifyName());//机构认证
        mallDetailLocation.setText(mallDetailBean.getInstitution().getInstitutionAddress());//详细地址

        //医生信息
        mallDetailDoctor.setText(mallDetailBean.getDoctor().getDoctorName());
        mallDetailDoctorIntroduce.setText(mallDetailBean.getDoctor().getProjectList());

        //医生服务态度
        mallDetailSimpleRatingBar.setRating(5f);


        // Label chips are built only when isSize accepts the label list; otherwise the tag layout
        // stays empty.
        if (isSize(mallDetailBean.getEvaluateLabelList())) {
            initTagFlowLayoutView();
        }


        itemData = mallDetailBean.getEvaluateList();
        // Either the evaluation list with its count row or the no-evaluation text is made visible,
        // never both.
        if (isSize(itemData)) {
            mallDetailAdapter.setData(itemData);
            mallDetailEvaluateLiNum.setVisibility(View.VISIBLE);
        } else {
            mallDetailEvaluateNo.setVisibility(View.VISIBLE);
        }

        // For any other state the two buttons get no listener, so taps on them do nothing.
        if (mallDetailBean.getGoods().getUpState() == 1) {//只有上架的商品才能加入购物车跟购买
            viewMallDetailAddPay.setOnClickListener(this);
            viewMallBuyImmediatelyBt.setOnClickListener(this);
        }
    }

    /**
     * 获取商品详情
     */
    private void initUpHTTP() {
        showLoading();
        // On status 1 with data, the views and WebView are set up. A null body or any other status
        // shows the server message and closes the screen, and a network error shows the exception
        // text and closes it too.
        HttpPost.doGetWithToken(this, U.mGoodInfo, new MapHelper().params("goodsId", goodsId + "").param("showCustomerId", agentId + "").build(), new JsonCallback<BaseResponse<MallDetailBean>>() {
            @Override
            public void onSuccess(Response<BaseResponse<MallDetailBean>> response) {
                hideLoading();
                if (response.body().status == 1) {
                    mallDetailBean = response.body().data;
                    if (mallDetailBean != null) {
                        if (!mallDetailBean.isSuccess()) {
                            initRefreshView();
                            initWebView();
                        } else {
                            ToastUtil.showToastError("商品信息错误");
                        }
                    } else {
                        ToastUtil.showToastError(response.body().getMsg());
                        toFinish();
                    }
                } else {
                    ToastUtil.showToastError(response.body().getMsg());
                    toFinish();
                }
            }

            @Override
            public void onError(Response response) {
                hideLoading();
                ToastUtil.showToastError(response.getException().getMessage());
                toFinish();
            }
        });
    }

    /**
     * 初始化 webView
     */
    @SuppressLint({"JavascriptInterface", "SetJavaScriptEnabled"})
    private void initWebView() {
        WebSettings settings = mallDetailWebview.getSettings();
        settings.setRenderPriority(WebSettings.RenderPriority.HIGH);
        settings.setSupportMultipleWindows(true);
        // JavaScript has to be on for the page to call the bridge registered below.
        settings.setJavaScriptEnabled(true); //支持js
        settings.setSavePassword(false);
        settings.setJavaScriptCanOpenWindowsAutomatically(true);
        // Raises the smallest font by 8 above the logical minimum so small page text stays
        // readable.
        settings.setMinimumFontSize(settings.getMinimumLogicalFontSize() + 8);
        settings.setAllowFileAccess(false);
        // LOAD_NO_CACHE makes each load fetch the page from the network, so prices and evaluations
        // on it are current.
        settings.setCacheMode(WebSettings.LOAD_NO_CACHE);
        settings.setTextSize(WebSettings.TextSize.NORMAL);
        mallDetailWebview.setVerticalScrollbarOverlay(true);
        // Page scripts reach MyJavaScriptInterface under the name "evaluates".
        mallDetailWebview.addJavascriptInterface(new MyJavaScriptInterface(), "evaluates");
        mallDetailWebview.setWebViewClient(new MyWebViewClient()); //设置WebViewClient
        mallDetailWebview.loadUrl(getUrl(goodsId, 1));//首次进入加载

        // Records each page's URL as it starts, which getToken checks through isOwnPage, and
        // remeasures when a page finishes so the view's height follows the loaded content.
        mallDetailWebview.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);
                currentPageUrl = url;
            }

            @Override
            public void onPageFinished(WebView view, String url) { //WebView加载完成调用
                super.onPageFinished(view, url);
                int w = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
                int h = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
                // onDestroy nulls the field, so a page that finishes after the screen is gone
                // skips the measure.
                if (mallDetailWebview != null) {
                    mallDetailWebview.measure(w, h); //通知webView重新测量大小
                }
            }
        });

    }

    /**
     * 点赞
     */
    private void doPostPraise(String orderEvaluateId) {
        HttpPost.doPostWithToken(this, U.URL_PRAISE, new MapHelper().params("orderEvaluateId", orderEvaluateId).build(), new JsonCallback<BaseResponse>() {
            @Override
            public void onSuccess(Response<BaseResponse> response) {
                if (response.body().status != 1) {
                    ToastUtil.showToastError(response.body().getMsg());
                }
            }

            @Override
            public void onError(Response response) {
                ToastUtil.showToastError(response.getException().getMessage());
            }
        });
    }

    @Override
    public void onClick(View v) {
        // Every id here is registered in initClickListener or initRefreshView, both of which run
        // after the details load.
        switch (v.getId()) {
            case R.id.mall_detail_institution_item://机构信息的跳转
                // Without an institution the tap is ignored.
                if (mallDetailBean.getInstitution() == null) {
                    return;
                }
                ActionAnalyzeUtil.startInstitutionAndShopDetail(this, mallDetailBean.getInstitution().getInstitutionType(), mallDetailBean.getInstitution().getInstitutionId());
                break;
            case R.id.mall_detail_doctor_layout://医生跳转
                if (mallDetailBean.getDoctor() == null) {
                    return;
                }
                ActionAnalyzeUtil.startDoctorAndStylistDetail(this, mallDetailBean.getDoctor().getDoctorType(), mallDetailBean.getDoctor().getDoctorId());
                break;
            case R.id.view_mall_detail_service://在线客服
                contactOnlineMember();
                break;
            case R.id.view_mall_detail_add_pay://加入购物车
                // Cart, buy and cart-screen actions all send a logged-out user to the login screen
                // instead.
                if (App.getInstance().getIsLogin()) {
                    initAddPayHTTP();
                } else {
                    SystemUtil.toUserLogin(MallDetailActivity.this);
                }
                break;
            case R.id.view_mall_buy_immediately_bt://立即购买
                if (App.getInstance().getIsLogin()) {
                    MallConfirmOrderActivity.start(this, goodsId, agentId);
                } else {
                    SystemUtil.toUserLogin(MallDetailActivity.this);
                }
                break;
            case R.id.mall_detail_header_re_shopping://购物车
                if (App.getInstance().getIsLogin()) {
                    jumpToActivity(ShoppingCartActivity.class);
                } else {
                    SystemUtil.toUserLogin(MallDetailActivity.this);
                }
                break;
            case R.id.mall_detail_header_img_more://更多
                // The popup is built on the first tap only and reused afterwards.
                if (mMorePop == null) {
                    initMorePop();
                }
                showMorePop(v);
                break;
            case R.id.mall_detail_evaluate_more://全部评论
                // Scrolls to the lower page and reloads the WebView in model 3, which the getUrl
                // parameter note lists as all content.
                mallDetailPullUpToLoadMore.scrollToBottomTop();
                mallDetailWebview.loadUrl(getUrl(goodsId, 3));
                break;
            case R.id.mall_detail_phone_consultation://电话咨询
                SystemUtil.dialPhone(mallDetailBean.getInstitution().getContactsTel(), this);
                break;
            case R.id.mall_detail_online_consultation://在线咨询
                contactOnlineMember();

                break;
            default:
                break;

        }
    }

    /**
     * 添加购物车
     */
    private ImageView goodsIcon;

    /**
     * Adds one unit to the server cart, then raises the local badge count by one and animates the
     * goods image from the add button to the cart icon.
     */
    private void initAddPayHTTP() {
        // goodsNum is always "1", matching the local badge increment of one.
        HttpPost.doPostWithToken(this, U.URL_CART, new MapHelper().params("goodsId", goodsId + "").param("goodsNum", "1").param("showCustomerId", "" + agentId).build(), new JsonCallback<BaseResponse<String>>() {
            @Override
            public void onSuccess(final Response<BaseResponse<String>> response) {
                if (response.body().status == 1) {
                    // The badge is the stored count plus one, not a count returned by the server.
                    int number = SPUtils.getInt("DATA_SHOPPING_CART_COUNT", 0) + 1;
                    SPUtils.putInt("DATA_SHOPPING_CART_COUNT", number);
                    mallTitleShoppingCartCount.setVisibility(View.VISIBLE);
                    mallTitleShoppingCartCount.setText(number + "");

                    startLocation = new int[2];//一个整型数组，用来存储按钮的在屏幕的X、Y坐标
                    // Window coordinates match those of the overlay added to the decor view in
                    // createAnimLayout.
                    viewMallDetailAddPay.getLocationInWindow(startLocation);//这是获取购买按钮的在屏幕的X、Y坐标（这也是动画开始的坐标）
                    goodsIcon = new ImageView(MallDetailActivity.this);
                    // The first goods image is loaded as a 100 × 100 circular bitmap; the
                    // animation starts only once it is ready or has failed.
                    Glide.with(MallDetailActivity.this).load(mallDetailBean.getGoods().getGoodsImageOneUrl()).asBitmap().override(100, 100)
                            .transform(new GlideCircleTransform(MallDetailActivity.this))
                            .error(R.mipmap.logo_icon)
                            .into(new SimpleTarget<Bitmap>() {
                                @Override
                                public void onResourceReady(Bitmap resource, GlideAnimation<? super Bitmap> glideAnimation) {
                                    // The loading view shown in onStart stays up until the image
                                    // step ends.
                                    hideLoading();
                                    goodsIcon.setImageBitmap(resource);
                                    setAnim(goodsIcon, startLocation);//开始执行动画
                                }

                                @Override
                                public void onLoadFailed(Exception e, Drawable errorDrawable) {
                                    hideLoading();
                                    // On failure the error drawable is animated instead, so the
                                    // fly effect still runs.
                                    goodsIcon.setImageDrawable(errorDrawable);
                                    setAnim(goodsIcon, startLocation);
                                }
                            });


                } else {
                    // A non-1 status hides loading and shows the server message; the badge is not
                    // changed.
                    hideLoading();
                    ToastUtil.showToastError(response.body().getMsg());
                }
            }

            @Override
            public void onError(Response<BaseResponse<String>> response) {
                hideLoading();
                super.onError(response);
            }

            @Override
            public void onStart(Request<BaseResponse<String>, ? extends Request> request) {
                super.onStart(request);
                showLoading();
            }
        });
    }

    /**
     * Start point of the cart animation, written in onSuccess and read by the image callbacks.
     */
    private int[] startLocation;

    /**
     * 收藏
     */
    private void initAddCollectionHTTP() {
        showLoading();
        // The customer id is read from the cached user info, so this is called only from a path
        // that checked login first.
        HttpPost.doPostWithToken(this, U.URL_CollectGoods, new MapHelper().params("customerId", App.getInstance().getUserInfo().getCustomer().getUserInfo().getCustomerId() + "").param("goodsId", goodsId + "").param("showCustomerId", "" + agentId).build(), new JsonCallback<BaseResponse>() {
            @Override
            public void onSuccess(final Response<BaseResponse> response) {
                if (response.body().status == 1) {
                    ToastUtil.showToastSuccess(response.body().getMsg());
                } else {
                    ToastUtil.showToastError(response.body().getMsg());
                }
            }

            @Override
            public void onFinish() {
                super.onFinish();
                // onFinish hides loading whether the request succeeded or failed.
                hideLoading();
            }
        });
    }

    /**
     * Builds the right-top popup with collect and share entries.
     */
    private void initMorePop() {
        mMorePop = EasyPopup.create()
                .setContext(this)
                .setContentView(R.layout.layout_right_top_pop)
                .setAnimationStyle(R.style.RightTop2PopAnim)
                .setOnViewListener(new EasyPopup.OnViewListener() {
                    @Override
                    public void initViews(View view, final EasyPopup basePopup) {
                        view.findViewById(R.id.layout_right_top_pop_arrow).setBackground(new TriangleDrawable(12, Color.parseColor("#FFFFFF")));
                        final TextView textView = (TextView) view.findViewById(R.id.layout_right_top_pop_collection);
                        // The collected state is read once when the popup is built; later taps on
                        // the entry change the icon by hand.
                        if (mallDetailBean.getIsCollect()) {
                            Drawable drawableLeft = getResources().getDrawable(R.mipmap.mall_detail_collection_pressed);
                            drawableLeft.setBounds(0, 0, drawableLeft.getMinimumWidth(), drawableLeft.getMinimumHeight());
                            textView.setCompoundDrawables(drawableLeft, null, null, null);
                        }
                        textView.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view2) {
                                // Closes the popup first, so the login screen or share dialog is
                                // not covered by it.
                                basePopup.onDismiss();
                                if (App.getInstance().getIsLogin()) {
                                    // The pressed icon is set before the request returns; a failed
                                    // request only shows a toast and leaves the icon as it is.
                                    Drawable drawableLeft = getResources().getDrawable(R.mipmap.mall_detail_collection_pressed);
                                    drawableLeft.setBounds(0, 0, drawableLeft.getMinimumWidth(), drawableLeft.getMinimumHeight());
                                    textView.setCompoundDrawables(drawableLeft, null, null, null);
                                    initAddCollectionHTTP();
                                } else {
                                    SystemUtil.toUserLogin(MallDetailActivity.this);
                                }
                            }
                        });
                        view.findViewById(R.id.layout_right_top_pop_share).setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view2) {
                                basePopup.onDismiss();
                                //只有上架的商品才能分享
                                if (mallDetailBean.getGoods().getUpState() == 1) {
                                    initSharePop();
                                } else {
                                    ToastUtil.showToastError("该商品已下架");
                                }
                            }
                        });
                    }
                })
                .setFocusAndOutsideEnable(true)
                .apply();
    }

    private void showMorePop(View v) {
        // Half the anchor width.
        int xOffNum = v.getWidth() / 2;
        // Offset that lines the popup arrow up with the icon. Example: at a density where 20 dp is
        // 60 px, an icon 60 px wide gives 60 - 30 = 30.
        int xOff = UiUtils.dp2px(this, 20) - xOffNum;//弹出位置的X轴的偏移量
        int barHeight = mallDetailLinTop.getHeight();
        // Example: bar 150 px and icon 60 px give (150 - 60) / 2 = 45.
        int yOffNum = (barHeight - v.getHeight()) / 2; // v为图标 偏移量为文字中心到图表中心的距离
        mMorePop.showAtAnchorView(v, 2, 4, xOff, yOffNum);
    }


    /**
     * 分享
     */
    private void initSharePop() {
        // The share URL depends only on goodsId and agentId, which do not change while the screen
        // is open, so one object is enough.
        if (web == null) {
            web = new UMWeb(getShareUrl(goodsId, agentId));
        }
        // Reset to the fixed title each time, because the QQ Zone and Moments entries overwrite it
        // with the goods name.
        web.setTitle("微微汇美");//标题
        web.setThumb(new UMImage(this, mallDetailBean.getGoods().getGoodsImageOneUrl()));  //缩略图
        web.setDescription(mallDetailBean.getGoods().getGoodsName());//描述


        new ActionShareDialog(this).builder()
                .setCancelable(false)
                .setCanceledOnTouchOutside(false)
                .setTitle("分享到").addSheetItem("商品名片", R.mipmap.icon_socialize_mall_card,
                new ActionShareDialog.OnSheetItemClickListener() {
                    @Override
                    public void onClick(int which) {
                        // Opens the goods card screen with the loaded bean and the agent id.
                        SharedGoodsDetailActivity.start(MallDetailActivity.this, mallDetailBean, agentId);
                    }
                })
                .addSheetItem("QQ", R.mipmap.icon_socialize_qq,
                        new ActionShareDialog.OnSheetItemClickListener() {
                            @Override
                            public void onClick(int which) {
                                new ShareAction(MallDetailActivity.this).setPlatform(SHARE_MEDIA.QQ)//传入平台
                                        .withMedia(web)//分享内容
                                        .setCallback(shareListener)//回调监听器
                                        .share();
                            }
                        })
                .addSheetItem("QQ空间", R.mipmap.icon_socialize_qzone,
                        new ActionShareDialog.OnSheetItemClickListener() {
                            @Override
                            public void onClick(int which) {
                                // This platform gets the goods name as title; since web is shared,
                                // a later QQ or WeChat share in the same dialog also carries that
                                // name.
                                web.setTitle(mallDetailBean.getGoods().getGoodsName());//标题
                                new ShareAction(MallDetailActivity.this).setPlatform(SHARE_MEDIA.QZONE)//传入平台
                                        .withMedia(web)//分享内容
                                        .setCallback(shareListener)//回调监听器
                                        .share();
                            }
                        })
                .addSheetItem("微信", R.mipmap.icon_socialize_wechat,
                        new ActionShareDialog.OnSheetItemClickListener() {
                            @Override
                            public void onClick(int which) {
                                new ShareAction(MallDetailActivity.this).setPlatform(SHARE_MEDIA.WEIXIN)//传入平台
                                        .withMedia(web)//分享内容
                                        .setCallback(shareListener)//回调监听器
                                        .share();
                            }
                        })
                .addSheetItem("朋友圈", R.mipmap.icon_socialize_wxcircle,
                        new ActionShareDialog.OnSheetItemClickListener() {
                            @Override
                            public void onClick(int which) {
                                web.setTitle(mallDetailBean.getGoods().getGoodsName());//标题
                                new ShareAction(MallDetailActivity.this).setPlatform(SHARE_MEDIA.WEIXIN_CIRCLE)//传入平台
                                        .withMedia(web)//分享内容
                                        .setCallback(shareListener)//回调监听器
                                        .share();
                            }
                        })
                .addSheetItem("短信", R.mipmap.icon_socialize_sms,
                        new ActionShareDialog.OnSheetItemClickListener() {
                            @Override
                            public void onClick(int which) {
                                // The SMS body is the goods name followed by the share URL; the
                                // recipient is left empty.
                                SystemUtil.doSendSMSToType("", mallDetailBean.getGoods().getGoodsName() + "，查看链接：" + getShareUrl(goodsId, agentId), MallDetailActivity.this);
                            }
                        })
                .addSheetItem("复制链接", R.mipmap.icon_socialize_copyurl,
                        new ActionShareDialog.OnSheetItemClickListener() {
                            @Override
                            public void onClick(int which) {
                                SystemUtil.copyToClipBoard(MallDetailActivity.this, getShareUrl(goodsId, agentId));
                            }
                        }).
                addSheetItem("私信", R.mipmap.icon_socialize_sx,
                        new ActionShareDialog.OnSheetItemClickListener() {
                            @Override
                            public void onClick(int which) {
                                // Logged-out users get no reaction from this entry.
                                if (App.getInstance().getIsLogin()) {
                                    UserSelectActivity.start(MallDetailActivity.this, new SelectUserCallback() {
                                        @Override
                                        public void onUserSelected(int userId, String nickName, String avatar) {
                                            // Sends a goods card message to the chosen user;
                                            // avatar and nickname attributes come from the user
                                            // cache, with empty strings and account type 1 as
                                            // fallbacks for users not cached.
                                            EMMessage mMessage = EMMessage.createTxtSendMessage("[商品]", userId + "");
                                            mMessage.setAttribute("goodsName", mallDetailBean.getGoods().getGoodsName());//商品名称
                                            mMessage.setAttribute("EXTRA_MY_MSG_TYPE", "GOODS_CARD_MSG");//商品卡片类型
                                            mMessage.setAttribute("goodsAvatar", mallDetailBean.getGoods().getGoodsImageOneUrl());//商品图片
                                            mMessage.setAttribute("goodsPrice", mallDetailBean.getGoods().getOnlinePay() + "");//商品价格
                                            mMessage.setAttribute("goodsId", mallDetailBean.getGoods().getGoodsId() + "");//商品id
                                            mMessage.setAttribute("goodsRobId", "0");//抢购商品id
                                            mMessage.setAttribute("limit_type", "0");//类型
                                            mMessage.setAttribute("fromAvatar", UserCacheManager.get(mMessage.getFrom()) != null ? UserCacheManager.get(mMessage.getFrom()).getAvatarUrl() : "");
                                            mMessage.setAttribute("toAvatar", UserCacheManager.get(mMessage.getTo()) != null ? UserCacheManager.get(mMessage.getTo()).getAvatarUrl() : "");
                                            mMessage.setAttribute("toNickName", UserCacheManager.get(mMessage.getTo()) != null ? UserCacheManager.get(mMessage.getTo()).getNickName() : "");
                                            mMessage.setAttribute("fromNickName", UserCacheManager.get(mMessage.getFrom()) != null ? UserCacheManager.get(mMessage.getFrom()).getNickName() : "");
                                            mMessage.setAttribute("fromAccountType", UserCacheManager.get(mMessage.getFrom()) != null ? UserCacheManager.get(mMessage.getFrom()).getAccountType() : 1);
                                            mMessage.setAttribute("toAccountType", UserCacheManager.get(mMessage.getTo()) != null ? UserCacheManager.get(mMessage.getTo()).getAccountType() : 1);
                                            EMClient.getInstance().chatManager().sendMessage(mMessage);
                                            ToastUtil.showToastSuccess("发送成功~");
                                        }
                                    });
                                }
                            }
                        }).
                show();
    }

    //分享结果
    private UMShareListener shareListener = new UMShareListener() {
        @Override
        public void onStart(SHARE_MEDIA platform) {
        }

        @Override
        public void onResult(SHARE_MEDIA platform) {

        }

        @Override
        public void onError(SHARE_MEDIA platform, Throwable t) {

        }

        @Override
        public void onCancel(SHARE_MEDIA platform) {

        }
    };

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Forwards results so the share SDK receives the outcome of the platform screens it
        // opened.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
    }

    /**
     * Missing extras leave both ids at 0.
     */
    private void getOnIntent() {

        Intent intent = getIntent();
        if (intent != null) {
            goodsId = intent.getIntExtra("MallDetailActivity", 0);
            agentId = intent.getIntExtra("MallDetailActivityAgent", 0);
        }
    }

    /**
     * Opens the page without an agent, so agentId stays 0 in the new screen.
     */
    public static void start(Context context, int intentId) {
        Intent starter = new Intent(context, MallDetailActivity.class);
        starter.putExtra("MallDetailActivity", intentId);
        if (!(context instanceof AppCompatActivity)) {
            // 点击推送时从广播里打开，context 不是 Activity，需要新任务
            starter.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(starter);
        // The slide transition is applied only when the caller is an activity.
        if (context instanceof AppCompatActivity) {
            ((AppCompatActivity) context).overridePendingTransition(R.anim.move_right_in_activity, R.anim.move_left_out_activity);
        }
    }

    /**
     * Opens the page for a given agent, whose id is sent along with the detail, cart, collection
     * and share requests.
     */
    public static void start(AppCompatActivity activity, int intentId, int intentAgentId) {
        Intent starter = new Intent(activity, MallDetailActivity.class);
        starter.putExtra("MallDetailActivity", intentId);
        starter.putExtra("MallDetailActivityAgent", intentAgentId);
        activity.startActivity(starter);
        activity.overridePendingTransition(R.anim.move_right_in_activity, R.anim.move_left_out_activity);

    }


    /**
     * @param goodsId 商品id
     * @param model   展示模型(1.商品信息,2:用户评价,3:全部内容)
     */
    public String getUrl(int goodsId, int model) {
        // Example: goodsId 12 and model 3 append "?goodsId=12&type=3" to the detail base URL.
        return U.mUrlGoodsDetail + "?goodsId=" + goodsId + "&type=" + model;
    }

    public String getShareUrl(int goodsId, int customerId) {
        // The type is fixed at 3; customerId carries the agent id, so shared links keep the agent.
        return U.mUrlShareMall + "?goodsId=" + goodsId + "&customerId=" + customerId + "&type=3";
    }

    /**
     * 在线咨询
     */
    private void contactOnlineMember() {
        if (App.getInstance().getIsLogin()) {
            if (agentId == 0) {
                // Reads goods and institution ids from mallDetailBean, so this is only reached
                // through listeners registered after the details load.
                HttpPost.doGetWithTokenCache(this, U.URL_GET_CONSULT, new MapHelper().params("goodsId", mallDetailBean.getGoods().getGoodsId() + "").param("institutionId", mallDetailBean.getInstitution().getInstitutionId() + "").build(), new JsonCallback<BaseResponse<GetConsultBean>>() {
                    @Override
                    public void onStart(Request<BaseResponse<GetConsultBean>, ? extends Request> request) {
                        super.onStart(request);
                        showLoading();
                    }

                    @Override
                    public void onSuccess(Response<BaseResponse<GetConsultBean>> response) {
                        // Any status other than 1 ends silently apart from hiding the loading
                        // view.
                        if (response.body().status == 1) {
                            GetConsultBean data = response.body().data;
                            if (data != null) {
                                // The peer is cached before the message is built so the to-avatar
                                // and to-nickname lookups below can find them.
                                UserCacheManager.save(data.getCustomerId() + "", data.getCustomerNickName(), data.getImageUrl(), data.getCustomerFlag());
                                // A hint message carrying the goods and institution names is sent
                                // first, then the chat opens with the same customer id.
                                EMMessage mMessage = EMMessage.createTxtSendMessage("[商品]", data.getCustomerId() + "");
                                mMessage.setAttribute("goodsName", mallDetailBean.getGoods().getGoodsName());//商品名称
                                mMessage.setAttribute("EXTRA_MY_MSG_TYPE", "GOODS_HINT_MSG");//商品提示类型
                                mMessage.setAttribute("goodsAvatar", mallDetailBean.getGoods().getGoodsImageOneUrl());//商品图片
                                mMessage.setAttribute("goodsPrice", mallDetailBean.getGoods().getOnlinePay() + "");//商品价格
                                mMessage.setAttribute("goodsId", mallDetailBean.getGoods().getGoodsId() + "");//商品id
                                mMessage.setAttribute("institutionName", mallDetailBean.getInstitution().getInstitutionName() + "");//机构名称
                                mMessage.setAttribute("goodsRobId", "0");//抢购商品id
                                mMessage.setAttribute("limit_type", "0");//类型
                                mMessage.setAttribute("fromAvatar", UserCacheManager.get(mMessage.getFrom()) != null ? UserCacheManager.get(mMessage.getFrom()).getAvatarUrl() : "");
                                mMessage.setAttribute("toAvatar", UserCacheManager.get(mMessage.getTo()) != null ? UserCacheManager.get(mMessage.getTo()).getAvatarUrl() : "");
                                mMessage.setAttribute("toNickName", UserCacheManager.get(mMessage.getTo()) != null ? UserCacheManager.get(mMessage.getTo()).getNickName() : "");
                                mMessage.setAttribute("fromNickName", UserCacheManager.get(mMessage.getFrom()) != null ? UserCacheManager.get(mMessage.getFrom()).getNickName() : "");
                                mMessage.setAttribute("fromAccountType", UserCacheManager.get(mMessage.getFrom()) != null ? UserCacheManager.get(mMessage.getFrom()).getAccountType() : 1);
                                mMessage.setAttribute("toAccountType", UserCacheManager.get(mMessage.getTo()) != null ? UserCacheManager.get(mMessage.getTo()).getAccountType() : 1);
                                EMClient.getInstance().chatManager().sendMessage(mMessage);
                                ChatActivity.start(MallDetailActivity.this, data.getCustomerId() + "");
                            } else {
                                ToastUtil.showToastError("数据解析失败，请稍后重试");
                            }
                        }
                    }

                    @Override
                    public void onFinish() {
                        super.onFinish();
                        hideLoading();
                    }
                });
            } else {
                // Agent branch: the agent's own profile becomes the chat peer.
                HttpPost.doGetWithTokenCache(this, U.URL_CUSTOMER, new MapHelper().params("customerId", agentId + "").build(), new JsonCallback<BaseResponse<CustomerBean>>() {
                    @Override
                    public void onStart(Request<BaseResponse<CustomerBean>, ? extends Request> request) {
                        super.onStart(request);
                        showLoading();
                    }

                    @Override
                    public void onSuccess(Response<BaseResponse<CustomerBean>> response) {
                        if (response.body().status == 1) {
                            CustomerBean data = response.body().data;
                            // Cached first, for the same reason as the consult branch, so the
                            // to-attributes resolve.
                            UserCacheManager.save(data.getUserInfo().getCustomerId() + "", data.getUserInfo().getCustomerNickName(), data.getUserInfo().getImageUrl(), data.getUserInfo().getCustomerFlag());
                            EMMessage mMessage = EMMessage.createTxtSendMessage("[商品]", data.getUserInfo().getCustomerId() + "");
                            mMessage.setAttribute("goodsName", mallDetailBean.getGoods().getGoodsName());//商品名称
                            mMessage.setAttribute("EXTRA_MY_MSG_TYPE", "GOODS_HINT_MSG");//商品提示类型
                            mMessage.setAttribute("goodsAvatar", mallDetailBean.getGoods().getGoodsImageOneUrl());//商品图片
                            mMessage.setAttribute("goodsPrice", mallDetailBean.getGoods().getOnlinePay() + "");//商品价格
                            mMessage.setAttribute("goodsId", mallDetailBean.getGoods().getGoodsId() + "");//商品id
                            mMessage.setAttribute("institutionName", mallDetailBean.getInstitution().getInstitutionName() + "");//机构名称
                            mMessage.setAttribute("goodsRobId", "0");//抢购商品id
                            mMessage.setAttribute("limit_type", "0");//类型
                            mMessage.setAttribute("fromAvatar", UserCacheManager.get(mMessage.getFrom()) != null ? UserCacheManager.get(mMessage.getFrom()).getAvatarUrl() : "");
                            mMessage.setAttribute("toAvatar", UserCacheManager.get(mMessage.getTo()) != null ? UserCacheManager.get(mMessage.getTo()).getAvatarUrl() : "");
                            mMessage.setAttribute("toNickName", UserCacheManager.get(mMessage.getTo()) != null ? UserCacheManager.get(mMessage.getTo()).getNickName() : "");
                            mMessage.setAttribute("fromNickName", UserCacheManager.get(mMessage.getFrom()) != null ? UserCacheManager.get(mMessage.getFrom()).getNickName() : "");
                            mMessage.setAttribute("fromAccountType", UserCacheManager.get(mMessage.getFrom()) != null ? UserCacheManager.get(mMessage.getFrom()).getAccountType() : 1);
                            mMessage.setAttribute("toAccountType", UserCacheManager.get(mMessage.getTo()) != null ? UserCacheManager.get(mMessage.getTo()).getAccountType() : 1);
                            EMClient.getInstance().chatManager().sendMessage(mMessage);
                            ChatActivity.start(MallDetailActivity.this, data.getUserInfo().getCustomerId() + "");
                        }
                    }

                    @Override
                    public void onFinish() {
                        super.onFinish();
                        hideLoading();
                    }
                });
            }
        } else {
            ToastUtil.showToastError("尚未登录，请先登录~");
            SystemUtil.toUserLogin(this);
        }
    }

    //初始化轮播图
    private void loadData() {
        BannerModel mData = new BannerModel();
        mData.add("http://images.example/app_images/banner_01.jpg", "");
        mData.add("http://images.example/app_images/banner_02.jpg", "");
        mData.add("http://images.example/app_images/banner_03.jpg", "");
        mData.add("http://images.example/app_images/banner_04.jpg", "");
        bannerMallAlpha.setAutoPlayAble(mData.imgs.size() > 1);
        bannerMallAlpha.setAdapter(this);
        bannerMallAlpha.setData(mData.imgs, mData.tips);
    }

    /**
     * Loads each banner image cropped to fill the item, with one resource as both placeholder and
     * error image; dontAnimate skips the fade between them.
     */
    @Override
    public void fillBannerItem(BGABanner banner, ImageView itemView, @Nullable String model, int position) {
        Glide.with(itemView.getContext())
                .load(model)
                .placeholder(R.mipmap.wallet_top_bg)
                .error(R.mipmap.wallet_top_bg)
                .dontAnimate()
                .centerCrop()
                .into(itemView);
    }

    @Override
    public void onBannerItemClick(BGABanner banner, ImageView itemView, @Nullable String model, int position) {
        // The position indexes mTitleDataList, which holds the same URLs in the same order as the
        // banner.
        onClickImg(itemView, mTitleDataList, position);
    }

    @Override
    public void onClickImg(ImageView target, List<String> list, int position) {
        showImg(target, list, position);
    }

    /**
     * An empty or null list shows nothing. Only the clicked position is mapped to its view, so the
     * viewer animates out of the tapped banner image.
     */
    public void showImg(ImageView target, List<String> list, int position) {
        if (list == null || list.size() <= 0) {
            return;
        }
        List<Uri> uriList = new ArrayList<>();
        for (String url : list) {
            uriList.add(Uri.parse(url));
        }

        SparseArray<ImageView> sparseArray = new SparseArray<>();
        sparseArray.put(position, target);
        iwHelper.show(target, sparseArray, uriList);
    }

    @Override
    protected void onDestroy() {
        // Children are removed, then the WebView is destroyed; any exception from destroy is only
        // printed so the rest of teardown goes on.
        super.onDestroy();
        if (mallDetailWebview != null) {
            mallDetailWebview.removeAllViews();
            try {
                mallDetailWebview.destroy();
            } catch (Exception e) {
                e.printStackTrace();
            }
            // Nulled so late page callbacks see no view and skip their work.
            mallDetailWebview = null;
        }
    }

    /**
     * Keeps links inside this WebView and tracks the current URL and a loading flag.
     */
    private class MyWebViewClient extends WebViewClient {
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            // Returning true after loading here stops the system from opening the link in another
            // app.
            mallDetailWebview.loadUrl(url); //在当前的webview中跳转到新的url
            return true;
        }

        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            super.onPageStarted(view, url, favicon);
            currentPageUrl = url;
            isLoading = true;
        }

        @Override
        public void onPageFinished(WebView view, String url) {
            super.onPageFinished(view, url);
            isLoading = false;
        }
    }

    /**
     * Methods exposed to page scripts as "evaluates"; they are called on a WebView background
     * thread, not the UI thread.
     */
    class MyJavaScriptInterface {

        @JavascriptInterface
        public void Evaluates(int orderEvaluateId) {//跳转到评价详情
            CommentDetailActivity.start(MallDetailActivity.this, orderEvaluateId);
        }

        @JavascriptInterface
        public void likeThis(int orderEvaluateId) {//点赞
            doPostPraise(orderEvaluateId + "");
        }

        @JavascriptInterface
        public String getToken() {//获取 Token
            // The token is handed only to pages whose host and scheme match the goods detail base
            // URL and only to a logged-in user; all others get "-1".
            if (App.getInstance().getIsLogin() && isOwnPage(currentPageUrl)) {
                return App.getInstance().getUserInfo().getToken();
            } else {
                return "-1";
            }
        }

        @JavascriptInterface
        public void goLogin() {//登录
            // Already logged-in users are not sent to the login screen again.
            if (!App.getInstance().getIsLogin()) {
                SystemUtil.toUserLogin(MallDetailActivity.this);
            }
        }
    }


    /**
     * Compares only host, ignoring case, and scheme; port and path do not matter. Example: a page
     * on the same host over the same scheme matches even with a different path, while the same
     * host over another scheme does not.
     */
    private boolean isOwnPage(String url) {
        if (url == null) {
            return false;
        }
        Uri page = Uri.parse(url);
        Uri own = Uri.parse(U.mUrlGoodsDetail);
        return page.getHost() != null && page.getHost().equalsIgnoreCase(own.getHost())
                && page.getScheme() != null && page.getScheme().equalsIgnoreCase(own.getScheme());
    }

    /**
     * Copies the label list into flowData and shows one chip per label with its name and count.
     */
    private void initTagFlowLayoutView() {
        flowData.addAll(mallDetailBean.getEvaluateLabelList());
        mallDetailFlowType.setAdapter(new TagAdapter<MallDetailBean.EvaluateLabelListBean>(flowData) {
            @Override
            public View getView(FlowLayout parent, int position, MallDetailBean.EvaluateLabelListBean flowImg) {
                // The parent is passed for layout params, but not attached, because the flow
                // layout adds the returned view itself.
                View view = LayoutInflater.from(MallDetailActivity.this).inflate(R.layout.view_flow_mall_detail_evaluate, mallDetailFlowType, false);
                TextView flowName = (TextView) view.findViewById(R.id.item_flow_tv_name);
                TextView flowNum = (TextView) view.findViewById(R.id.item_flow_tv_num);

                flowName.setText(flowImg.getLabelName());
                flowNum.setText(flowImg.getLabelCount() + "");
                return view;
            }
        });
        // Selecting chips has no effect beyond the layout's own state.
        mallDetailFlowType.setOnSelectListener(new TagFlowLayout.OnSelectListener() {
            @Override
            public void onSelected(Set<Integer> selectPosSet) {
            }
        });
    }

    /**
     * Flies the given image from start_location toward the cart icon on a fresh overlay layer.
     */
    private void setAnim(final View v, int[] start_location) {
        animMaskLayout = null;
        // A new overlay is created and added to the decor view for each call.
        animMaskLayout = createAnimLayout();
        animMaskLayout.addView(v);//把动画小球添加到动画层
        final View view = addViewToAnimLayout(animMaskLayout, v, start_location);
        int[] end_location = new int[2];//这是用来存储动画结束位置的X、Y坐标
        // Measured at call time, so the end point follows the header's current position.
        mallDetailHeaderReShopping.getLocationInWindow(end_location);//shopCart是那个购物车

        //计算位移
        int endX = 0 - start_location[0] + end_location[0] - cartWidth;// 动画位移的X坐标
        // Usually negative, since the cart sits above the button. Example: start y 1800, cart y 60
        // give -1740.
        int endY = end_location[1] - start_location[1];// 动画位移的y坐标
        // X moves at constant speed while Y accelerates, so the image follows a curved path.
        TranslateAnimation translateAnimationX = new TranslateAnimation(0, endX, 0, 0);
        translateAnimationX.setInterpolator(new LinearInterpolator());
        translateAnimationX.setRepeatCount(0);//动画重复执行的次数
        translateAnimationX.setFillAfter(true);

        TranslateAnimation translateAnimationY = new TranslateAnimation(0, 0, 0, endY);
        translateAnimationY.setInterpolator(new AccelerateInterpolator());
        translateAnimationY.setRepeatCount(0);//动画重复执行的次数
        translateAnimationX.setFillAfter(true);

        // false keeps each child's own interpolator instead of one shared interpolator.
        final AnimationSet set = new AnimationSet(false);
        set.setFillAfter(false);
        set.addAnimation(translateAnimationY);
        set.addAnimation(translateAnimationX);
        // Set on the whole set, so both moves take 500 ms together.
        set.setDuration(500);//动画的执行时间
        view.startAnimation(set);
        //动画监听事件
        set.setAnimationListener(new Animation.AnimationListener() {
            // 动画的开始
            @Override
            public void onAnimationStart(Animation animation) {
                view.setVisibility(View.VISIBLE);
            }

            // 动画的结束
            @Override
            public void onAnimationEnd(Animation animation) {
                // Hidden at the end because the set does not keep its final position. The set is
                // not cancelled here: it has not marked itself ended yet, so a cancel would call
                // this method again, without end.
                view.setVisibility(View.GONE);
            }

            @Override
            public void onAnimationRepeat(Animation animation) {
            }

        });
    }


    /**
     * 创建动画层
     */
    private ViewGroup animMaskLayout;//我们自己定义的动画层

    /**
     * Adds a transparent full-size layer to the window's top view so the flying image draws above
     * all page content in window coordinates.
     */
    private ViewGroup createAnimLayout() {
        ViewGroup rootView = (ViewGroup) this.getWindow().getDecorView();//这个是window中最顶层的view
        LinearLayout animLayout = new LinearLayout(this);
        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);
        animLayout.setLayoutParams(lp);
        // Gives the layer a fixed id.
        animLayout.setId(Integer.MAX_VALUE);//设置视图的ID
        animLayout.setBackgroundResource(android.R.color.transparent);
        rootView.addView(animLayout);
        return animLayout;
    }


    /**
     * 将要执行动画的view 添加到动画层
     */
    private View addViewToAnimLayout(final ViewGroup vg, final View view,
                                     int[] location) {
        int x = location[0];
        int y = location[1];
        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.WRAP_CONTENT,
                LinearLayout.LayoutParams.WRAP_CONTENT);
        lp.leftMargin = x;
        lp.topMargin = y;
        view.setLayoutParams(lp);
        return view;
    }

    //返回监听
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back first closes the image viewer if it is showing; only otherwise does the key reach
        // the activity.
        if (KeyEvent.KEYCODE_BACK == keyCode && iwHelper.handleBackPressed()) {
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

}
