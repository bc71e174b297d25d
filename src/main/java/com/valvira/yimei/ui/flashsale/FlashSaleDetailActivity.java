/*
 * Shows one time-limited sale item. It reads goods, sale-type, agent and sale ids from the
 * launching Intent, fetches the item's detail bean over HTTP, and on success fills a banner, a
 * price and countdown block, the institution and doctor rows, rating tags, the review list and an
 * embedded detail WebView. A scroll listener fades the header bar in over the first 300 px of
 * scrolling. When the countdown ends, the whole page reloads. Taps lead to buying, reminders, the
 * cart, favourites, sharing and chat. Those tap handlers read the shared mallDetailBean field, and
 * they are wired only after initUpHTTP has loaded it.
 */
package com.valvira.yimei.ui.flashsale;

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
import com.valvira.yimei.ui.mall.CommentDetailActivity;
import com.valvira.yimei.ui.mall.GlideSimpleLoader;
import com.valvira.yimei.ui.mall.MallConfirmOrderActivity;
import com.valvira.yimei.ui.mall.SharedGoodsDetailActivity;
import com.valvira.yimei.ui.mall.ShoppingCartActivity;
import com.valvira.yimei.ui.mall.UserSelectActivity;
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
import com.valvira.yimei.utils.TimeUtils;
import com.valvira.yimei.utils.ToastUtil;
import com.valvira.yimei.utils.UiUtils;
import com.valvira.yimei.view.widget.ActionShareDialog;
import com.valvira.yimei.view.widget.MallScrollView;
import com.valvira.yimei.view.widget.MallWebView;
import com.valvira.yimei.view.widget.PullUpToLoadMore;
import com.valvira.yimei.view.widget.SnapUpCountDownTimerView;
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

import java.text.ParseException;
import java.util.ArrayList;
import java.util.List;
import java.util.Set;

/**
 * Acts as the banner's delegate and adapter and as the click listener for every wired view. It
 * also implements TestCallback, so image taps from the banner go through onClickImg into the
 * full-screen image viewer.
 */
public class FlashSaleDetailActivity extends BaseActivity implements BGABanner.Delegate<ImageView, String>, BGABanner.Adapter<ImageView, String>, View.OnClickListener, TestCallback {
    @BindView(R.id.mall_detail_header_img_back_normal)
    ImageView mallDetailHeaderImgBackNormal;
    @BindView(R.id.mall_detail_header_img_back_press)
    ImageView mallDetailHeaderImgBackPress;
    @BindView(R.id.mall_detail_header_re_back)
    AutoRelativeLayout mallDetailHeaderReBack;
    @BindView(R.id.mall_detail_header_tv_title)
    TextView mallDetailHeaderTvTitle;
    @BindView(R.id.mall_detail_header_img_more_normal)
    ImageView mallDetailHeaderImgMoreNormal;
    @BindView(R.id.mall_detail_header_img_more_press)
    ImageView mallDetailHeaderImgMorePress;
    @BindView(R.id.mall_detail_header_img_more)
    AutoRelativeLayout mallDetailHeaderImgMore;
    @BindView(R.id.mall_detail_header_img_shopping_normal)
    ImageView mallDetailHeaderImgShoppingNormal;
    @BindView(R.id.mall_detail_header_img_shopping_press)
    ImageView mallDetailHeaderImgShoppingPress;
    @BindView(R.id.mall_detail_header_re_shopping)
    AutoRelativeLayout mallDetailHeaderReShopping;
    @BindView(R.id.mall_title_shopping_cart_count)
    TextView mallTitleShoppingCartCount;
    @BindView(R.id.mall_detail_view_bar)
    View mallDetailViewBar;
    @BindView(R.id.mall_detail_lin_top)
    AutoLinearLayout mallDetailLinTop;
    @BindView(R.id.banner_flash_cale_alpha)
    BGABanner bannerFlashCaleAlpha;

    @BindView(R.id.flash_cale_detail_money)
    TextView flashCaleDetailMoney;
    @BindView(R.id.flash_cale_detail_Original_price)
    TextView flashCaleDetailOriginalPrice;

    @BindView(R.id.flash_cale_detail_sales)
    TextView flashCaleDetailSales;
    @BindView(R.id.flash_cale_detail_booked)
    TextView flashCaleDetailBooked;
    @BindView(R.id.flash_cale_detail_refund)
    TextView flashCaleDetailRefund;
    @BindView(R.id.flash_cale_detail_safety_guarantee)
    TextView flashCaleDetailSafetyGuarantee;
    @BindView(R.id.flash_cale_detail_context)
    TextView flashCaleDetailContext;
    @BindView(R.id.flash_cale_detail_city)
    TextView flashCaleDetailCity;


    @BindView(R.id.flash_cale_detail_institution)
    AutoLinearLayout flashCaleDetailInstitution;
    @BindView(R.id.flash_cale_detail_hospital_icon)
    ImageView flashCaleDetailHospitalIcon;
    @BindView(R.id.flash_cale_detail_hospital_name)
    TextView flashCaleDetailHospitalName;
    @BindView(R.id.flash_cale_detail_qualifications)
    TextView flashCaleDetailQualifications;
    @BindView(R.id.flash_cale_detail_location)
    TextView flashCaleDetailLocation;
    @BindView(R.id.flash_cale_detail_phone_consultation)
    AutoLinearLayout flashCaleDetailPhoneConsultation;
    @BindView(R.id.flash_cale_detail_online_consultation)
    AutoLinearLayout flashCaleDetailOnlineConsultation;
    @BindView(R.id.view_flash_cale_detail_remind_iv)
    ImageView viewFlashCaleDetailRemindIv;
    @BindView(R.id.view_flash_cale_detail_remind_tv)
    TextView viewFlashCaleDetailRemindTv;
    @BindView(R.id.view_flash_cale_detail_remind_li)
    AutoLinearLayout viewFlashCaleDetailRemindLi;


    @BindView(R.id.flash_cale_detail_doctor_layout)
    AutoLinearLayout flashCaleDetailDoctorLayout;
    @BindView(R.id.flash_cale_detail_doctor)
    TextView flashCaleDetailDoctor;
    @BindView(R.id.flash_cale_detail_doctor_introduce)
    TextView flashCaleDetailDoctorIntroduce;
    @BindView(R.id.flash_cale_time_li)
    AutoLinearLayout flashCaleTimeLi;
    @BindView(R.id.flash_cale_RecyclerView)
    RecyclerView flashCaleRecyclerView;

    @BindView(R.id.flash_cale_detail_evaluate)
    TextView flashCaleDetailEvaluate;
    @BindView(R.id.flash_cale_detail_evaluate_num)
    TextView flashCaleDetailEvaluateNum;
    @BindView(R.id.flash_cale_detail_scroll_a)
    MallScrollView flashCaleDetailScrollA;
    @BindView(R.id.flash_cale_detail_flow_type)
    TagFlowLayout flashCaleDetailFlowType;
    @BindView(R.id.flash_cale_detail_simpleRatingBar)
    SimpleRatingBar flashCaleDetailSimpleRatingBar;
    @BindView(R.id.flash_cale_detail_evaluate_li_num)
    AutoLinearLayout flashCaleDetailEvaluateLiNum;
    @BindView(R.id.flash_cale_detail_evaluate_more)
    TextView flashCaleDetailEvaluateMore;

    @BindView(R.id.flash_cale_detail_webview)
    MallWebView flashCaleDetailWebview;
    @BindView(R.id.view_flash_cale_detail_online_pay)
    TextView viewFlashCaleDetailOnlinePay;
    @BindView(R.id.view_flash_cale_detail_shop_pay)
    TextView viewFlashCaleDetailShopPay;
    @BindView(R.id.view_flash_cale_detail_service)
    TextView viewFlashCaleDetailService;
    @BindView(R.id.view_flash_cale_buy_immediately_bt)
    TextView viewFlashCaleBuyImmediatelyBt;
    @BindView(R.id.flash_cale_rushBuyCountDownTimer)
    SnapUpCountDownTimerView flashCaleRushBuyCountDownTimer;
    @BindView(R.id.flash_cale_detail_pullUpToLoadMore)
    PullUpToLoadMore flashCaleDetailPullUpToLoadMore;
    @BindView(R.id.flash_cale_detail_evaluate_no)
    TextView flashCaleDetailEvaluateNo;
    @BindView(R.id.flash_cale_detail_time_icon)
    ImageView flashCaleDetailTimeIcon;
    @BindView(R.id.flash_cale_detail_time)
    TextView flashCaleDetailTime;


    /**
     * Filled from the launching Intent in getOnIntent and 0 when an extra is missing. type picks
     * the sale-phase layout in initRefreshView: 1 counts down to the end, and 2 or 3 count down to
     * the start.
     */
    private int goodsId, type, agentId, goodsRobId;//商品的id
    /**
     * Null until the first successful load and replaced on every reload. The click, share and chat
     * handlers dereference it without a null check, so they must only run after initUpHTTP
     * succeeds.
     */
    MallDetailBean mallDetailBean;
    private boolean isLoading = false;//webView是否在加载
    /**
     * Written on the UI thread when a page starts loading. It is read in getToken, which the
     * WebView calls on its own background thread, so it is volatile.
     */
    private volatile String currentPageUrl;//webView当前加载的页面地址
    /**
     * Created in initClickListener, which means it stays null until the first successful load;
     * onKeyDown checks for that null before using it.
     */
    private ImageWatcherHelper iwHelper;
    /**
     * Built lazily on the first tap of the more button and then reused, so the views set up in
     * initMorePop keep the state they had at creation.
     */
    private EasyPopup mMorePop;
    /**
     * Window coordinates of the reminder bar, captured when an add-to-cart request succeeds; they
     * are the starting point of the fly-to-cart animation.
     */
    private int[] startLocation;//抛物体运动的起点坐标
    /**
     * A fresh ImageView is created for each fly-to-cart animation and placed on the animation
     * layer.
     */
    private ImageView goodsIcon;//小图标
    private ViewGroup animMaskLayout;//动画层
    /**
     * Scroll distance in pixels over which the header goes from transparent to opaque; beyond it
     * the header stays fully opaque.
     */
    private int fadingHeight = 300;
    /**
     * Holds 80 until the first global layout replaces it with the measured width of the cart
     * button. setAnim subtracts it from the horizontal travel.
     */
    private int cartWidth = 80;//购物车的宽度
    private static final int START_ALPHA = 0x00;//渐变中开始的alpha值
    private static final int END_ALPHA = 0xFF;//渐变中结束的alpha值
    /**
     * Image URLs in the same order as the banner pages, so a banner position indexes straight into
     * this list for the image viewer.
     */
    private List<String> mTitleDataList = new ArrayList<>();
    private MallDetailAdapter mallDetailAdapter;
    /**
     * Reviews from the latest load. RecyclerView item clicks index into it by adapter position.
     */
    private List<MallDetailBean.EvaluateListBean> itemData;
    /**
     * Backing list for the tag adapter. It is cleared and refilled in place on every reload.
     */
    private List<MallDetailBean.EvaluateLabelListBean> flowData = new ArrayList<>();
    /**
     * Server timestamp taken from the detail response and used as "now" when the countdown is
     * computed, so the timer follows server time rather than the device clock.
     */
    private long time;//时间戳

    /**
     * Outer shell layout without the base header; the page supplies its own header bar from the
     * content layout.
     */
    @Override
    protected int getLayoutId() {
        return R.layout.activity_noheader;
    }

    @Override
    public int getContentLayoutId() {
        return R.layout.activity_flash_sale_detail;
    }

    /**
     * The intent must be read first because initUpHTTP sends goodsId, agentId and goodsRobId. The
     * scroll fading and the RecyclerView are set up before the request so the success callback
     * finds them ready.
     */
    @Override
    protected void initView() {
        getOnIntent();
        initScrollView();
        bannerFlashCaleAlpha.setDelegate(this);
        initRecyclerView();
        initUpHTTP();

    }

    /**
     * Puts the header in its unscrolled state: background and title fully transparent, the
     * pressed-style icons opaque and the normal icons hidden. A scroll listener then cross-fades
     * the two icon sets as the page scrolls.
     */
    private void initScrollView() {
        // mutate() gives this view its own drawable state, so changing the alpha does not affect
        // other views that share the same background resource.
        mallDetailLinTop.getBackground().mutate().setAlpha(START_ALPHA);
        mallDetailHeaderImgBackNormal.setImageAlpha(START_ALPHA);
        mallDetailHeaderImgBackPress.setImageAlpha(END_ALPHA);
        mallDetailHeaderImgMoreNormal.setImageAlpha(START_ALPHA);
        mallDetailHeaderImgMorePress.setImageAlpha(END_ALPHA);
        mallDetailHeaderImgShoppingNormal.setImageAlpha(START_ALPHA);
        mallDetailHeaderImgShoppingPress.setImageAlpha(END_ALPHA);
        mallDetailHeaderTvTitle.setTextColor(Color.argb(START_ALPHA, 77, 166, 53));
        flashCaleDetailScrollA.setOnScrollListener(new MallScrollView.OnScrollListener() {
            @Override
            public void onScroll(int scrollY) {
                // Negative values, as in overscroll, are ignored, so the header keeps the alpha it
                // had last.
                if (scrollY < 0) {
                    return;
                }
                if (scrollY <= fadingHeight) {//当滚动的高度<=渐变高度的时候，随着高度的变化而变化透明度
                    // Linear mapping of scroll position to alpha. For example, scrollY 150 with
                    // fadingHeight 300 gives 150*255/300 = 127 for the normal icons, bar and
                    // title, and 255-127 = 128 for the pressed icons, so the two sets cross-fade.
                    int valueSY = scrollY * 0xFF;
                    int value = valueSY / fadingHeight;
                    int valuePressAlpha = END_ALPHA - valueSY / fadingHeight;
                    mallDetailHeaderImgBackPress.setImageAlpha(valuePressAlpha);
                    mallDetailHeaderImgBackNormal.setImageAlpha(value);

                    mallDetailHeaderImgMorePress.setImageAlpha(valuePressAlpha);
                    mallDetailHeaderImgMoreNormal.setImageAlpha(value);

                    mallDetailHeaderImgShoppingPress.setImageAlpha(valuePressAlpha);
                    mallDetailHeaderImgShoppingNormal.setImageAlpha(value);

                    mallDetailHeaderTvTitle.setTextColor(Color.argb(value, 77, 166, 53));
                    // Adding START_ALPHA (0) leaves the value unchanged; the bar background's
                    // alpha tracks the title's.
                    mallDetailLinTop.getBackground().mutate().setAlpha(value + START_ALPHA);
                } else {//否则覆盖成原色
                    // Past the fade range, all alphas are pinned at their end values, so a fast
                    // fling that skips intermediate positions still leaves the header fully
                    // opaque.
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

        // The cart button only has a real width after layout. The listener removes itself on the
        // first callback so cartWidth is measured once.
        mallDetailHeaderReShopping.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                mallDetailHeaderReShopping.getViewTreeObserver().removeGlobalOnLayoutListener(this);//移除监听，使下面的操作只执行一次
                cartWidth = mallDetailHeaderReShopping.getWidth();
            }
        });
    }

    /**
     * Called after every successful load, including the reload when the countdown ends.
     * Re-registering replaces the same listeners, and a new image viewer helper is created each
     * time.
     */
    private void initClickListener() {
        flashCaleDetailEvaluateMore.setOnClickListener(this);
        mallDetailHeaderReShopping.setOnClickListener(this);//购物车
        mallDetailHeaderImgMore.setOnClickListener(this);//更多
        viewFlashCaleDetailService.setOnClickListener(this);
        flashCaleDetailPhoneConsultation.setOnClickListener(this);//电话咨询
        flashCaleDetailInstitution.setOnClickListener(this);//医院
        flashCaleDetailDoctorLayout.setOnClickListener(this);//医生
        flashCaleDetailOnlineConsultation.setOnClickListener(this);//在线
        iwHelper = ImageWatcherHelper.with(this, new GlideSimpleLoader());
    }


    /**
     * Re-reads the persisted cart count on every resume, so the badge reflects the stored value at
     * that moment. A count of 0 hides the badge instead of showing "0".
     */
    @Override
    protected void onResume() {
        super.onResume();
        int count = SPUtils.getInt("DATA_SHOPPING_CART_COUNT", 0);
        if (count != 0) {
            mallTitleShoppingCartCount.setVisibility(View.VISIBLE);
            mallTitleShoppingCartCount.setText("" + count);
        } else {
            mallTitleShoppingCartCount.setVisibility(View.GONE);
        }
    }

    private void loadData() {
        BannerModel model = new BannerModel();
        model.add("http://images.example/app_images/banner_01.jpg", "");
        model.add("http://images.example/app_images/banner_02.jpg", "");
        model.add("http://images.example/app_images/banner_03.jpg", "");
        model.add("http://images.example/app_images/banner_04.jpg", "");
        bannerFlashCaleAlpha.setAutoPlayAble(model.imgs.size() > 1);
        bannerFlashCaleAlpha.setAdapter(this);
        bannerFlashCaleAlpha.setData(model.imgs, model.tips);
    }


    /**
     * Copies the review label list into flowData and gives the tag layout a new adapter. Each tag
     * view is inflated from the flow item layout and shows the label name and its count.
     */
    private void initTagFlowLayoutView() {
        flowData.clear();
        flowData.addAll(mallDetailBean.getEvaluateLabelList());
        flashCaleDetailFlowType.setAdapter(new TagAdapter<MallDetailBean.EvaluateLabelListBean>(flowData) {
            @Override
            public View getView(FlowLayout parent, int position, MallDetailBean.EvaluateLabelListBean s) {
                // Inflated with attachToRoot false; the TagFlowLayout adds the returned view
                // itself.
                View tv = LayoutInflater.from(FlashSaleDetailActivity.this).inflate(R.layout.view_flow_mall_detail_evaluate,
                        flashCaleDetailFlowType, false);
                TextView itemName = (TextView) tv.findViewById(R.id.item_flow_tv_name);
                TextView itemNum = (TextView) tv.findViewById(R.id.item_flow_tv_num);
                itemName.setText(s.getLabelName());
                itemNum.setText("" + s.getLabelCount());
                return tv;
            }
        });
        // Selecting tags has no effect; the listener body is empty.
        flashCaleDetailFlowType.setOnSelectListener(new TagFlowLayout.OnSelectListener() {
            @Override
            public void onSelected(Set<Integer> selectPosSet) {
            }
        });
    }

    /**
     * Configures the detail WebView and starts loading the type-1 detail page for this goods id.
     * JavaScript is on, because the page calls back through the "evaluates" bridge.
     */
    private void initWebView() {
        WebSettings webSettings = flashCaleDetailWebview.getSettings();
        webSettings.setRenderPriority(WebSettings.RenderPriority.HIGH);//提高渲染的优先级
        webSettings.setSupportMultipleWindows(true);//支持多窗口
        webSettings.setJavaScriptEnabled(true);//允许使用js
        webSettings.setSavePassword(false);
        webSettings.setJavaScriptCanOpenWindowsAutomatically(true);//支持JS打开新窗口
        // Raises the minimum font size to 8 above the current minimum logical font size.
        webSettings.setMinimumFontSize(webSettings.getMinimumLogicalFontSize() + 8);//最小字号
        // File access is turned off, so page script cannot read local files through file URLs.
        webSettings.setAllowFileAccess(false);//设置是否允许访问文件数据
        // No cache is used, so each load fetches the detail page fresh from the network.
        webSettings.setCacheMode(webSettings.LOAD_NO_CACHE);//不使用缓存
        webSettings.setTextSize(WebSettings.TextSize.NORMAL);
        flashCaleDetailWebview.setVerticalScrollbarOverlay(true);//滚动条叠加在WebView上面
        // Exposes MyJavaScriptInterface to page script under the name "evaluates". Only methods
        // annotated with @JavascriptInterface can be called.
        flashCaleDetailWebview.addJavascriptInterface(new MyJavaScriptInterface(), "evaluates");//添加与java相连接的js接口，第一个参数就是java代码对象，第二个参数就是js的对象名
        flashCaleDetailWebview.setWebViewClient(new MyWebViewClient());
        // The type parameter selects which detail view the server renders; type 3 is loaded when
        // "see more" is tapped.
        flashCaleDetailWebview.loadUrl(getUrl(goodsId, 1));
        flashCaleDetailWebview.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);
                // Records the address of the page now loading; getToken checks it before handing
                // out the user token.
                currentPageUrl = url;
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                // Measuring with UNSPECIFIED size 0 in both directions lets the view report its
                // full content size after the page finishes, so it can resize to fit the content.
                int w = View.MeasureSpec.makeMeasureSpec(0,
                        View.MeasureSpec.UNSPECIFIED);
                int h = View.MeasureSpec.makeMeasureSpec(0,
                        View.MeasureSpec.UNSPECIFIED);
                //重新测量，以适应内容
                flashCaleDetailWebview.measure(w, h);
            }
        });
    }

    /**
     * Keeps navigation inside this WebView by loading every requested URL itself and returning
     * true. It tracks the current page and whether a load is in progress.
     */
    private class MyWebViewClient extends WebViewClient {
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            flashCaleDetailWebview.loadUrl(url);
            return true;
        }

        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            super.onPageStarted(view, url, favicon);
            currentPageUrl = url;
            isLoading = true;
        }

        public void onPageFinished(WebView view, String url) {
            super.onPageFinished(view, url);
            isLoading = false;
        }
    }

    /**
     * 判断页面是否与商品详情页同源
     */
    private boolean isGoodsDetailPage(String url) {
        if (url == null) {
            return false;
        }
        // Compares three things against the configured goods-detail base URL: host
        // (case-insensitive), scheme (case-insensitive) and port. A URL with no explicit port
        // gives -1, so two portless URLs match on port. A base URL without a host or scheme never
        // matches.
        Uri page = Uri.parse(url);
        Uri base = Uri.parse(U.mUrlGoodsDetail);
        return base.getHost() != null && base.getHost().equalsIgnoreCase(page.getHost())
                && base.getScheme() != null && base.getScheme().equalsIgnoreCase(page.getScheme())
                && base.getPort() == page.getPort();
    }

    /**
     * Methods the detail page calls through the "evaluates" object. The WebView invokes them on
     * its own thread, not the main thread.
     */
    class MyJavaScriptInterface {
        /**
         * 跳转到评价详情界面
         */
        @JavascriptInterface
        public void Evaluates(int orderGoodsId) {
            // Opens the review detail screen for the order-goods id supplied by the page script.
            CommentDetailActivity.start(FlashSaleDetailActivity.this, orderGoodsId);
        }

        /**
         * 点赞
         */
        @JavascriptInterface
        public void likeThis(int orderEvaluateId) {
            // The numeric id from the page becomes a string form parameter for the praise request.
            doPostPraise(orderEvaluateId + "");
        }

        @JavascriptInterface
        public String getToken() {
            // The login token is returned only when a user is logged in and the page currently
            // loading has the same origin as the goods-detail base. Any other page, or a
            // logged-out state, gets "-1" instead.
            if (App.getInstance().getIsLogin() && isGoodsDetailPage(currentPageUrl)) {
                return App.getInstance().getUserInfo().getToken();
            }
            return "-1";
        }

        @JavascriptInterface
        public void goLogin() {
            // Opens the login screen only when nobody is logged in; otherwise the call does
            // nothing.
            if (!App.getInstance().getIsLogin()) {
                SystemUtil.toUserLogin(FlashSaleDetailActivity.this);
            }
        }
    }

    /**
     * 点赞
     */
    private void doPostPraise(String orderEvaluateId) {
        // A successful praise shows nothing. A status other than 1 shows the server message, and a
        // transport error shows the exception message.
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

    /**
     * Sets up a vertical list for reviews. Its data arrives later from initRefreshView, and until
     * then the adapter is empty.
     */
    private void initRecyclerView() {
        flashCaleRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mallDetailAdapter = new MallDetailAdapter(flashCaleRecyclerView);
        flashCaleRecyclerView.setAdapter(mallDetailAdapter);
        mallDetailAdapter.setOnRVItemClickListener(new BGAOnRVItemClickListener() {
            @Override
            public void onRVItemClick(ViewGroup parent, View itemView, int position) {
                // position indexes itemData, the list last handed to the adapter, so both must
                // stay the same list.
                CommentDetailActivity.start(FlashSaleDetailActivity.this,itemData.get(position).getOrderEvaluateId());
            }
        });
    }

    /**
     * Share media created on first use in initSharePop and reused. Its title is changed by some
     * share targets.
     */
    private UMWeb web;
    /**
     * Fills the page from mallDetailBean after a successful load. It rebuilds the banner and image
     * list, sets prices and counts, builds the sale block from robInfo according to type, fills
     * the institution, doctor, rating, tag and review sections, and enables buying only for items
     * whose up state is 1. It runs again on every reload.
     */
    private void initRefreshView() {
        BannerModel model = new BannerModel();
        mTitleDataList.clear();
        // Each of the four image slots is added only when non-empty, and always to both lists
        // together, so banner positions and viewer indexes line up even when a slot is skipped.
        if (StringUtils.isNotEmpty(mallDetailBean.getGoods().getGoodsImageOneUrl())) {
            model.add(mallDetailBean.getGoods().getGoodsImageOneUrl(), "");
            mTitleDataList.add(mallDetailBean.getGoods().getGoodsImageOneUrl());
        }
        if (StringUtils.isNotEmpty(mallDetailBean.getGoods().getGoodsImageTwoUrl())) {
            model.add(mallDetailBean.getGoods().getGoodsImageTwoUrl(), "");
            mTitleDataList.add(mallDetailBean.getGoods().getGoodsImageTwoUrl());
        }
        if (StringUtils.isNotEmpty(mallDetailBean.getGoods().getGoodsImageThreeUrl())) {
            model.add(mallDetailBean.getGoods().getGoodsImageThreeUrl(), "");
            mTitleDataList.add(mallDetailBean.getGoods().getGoodsImageThreeUrl());
        }
        if (StringUtils.isNotEmpty(mallDetailBean.getGoods().getGoodsImageFourUrl())) {
            model.add(mallDetailBean.getGoods().getGoodsImageFourUrl(), "");
            mTitleDataList.add(mallDetailBean.getGoods().getGoodsImageFourUrl());
        }
        // Auto-play is on only with more than one image; with one image or none, the banner stays
        // still.
        bannerFlashCaleAlpha.setAutoPlayAble(model.imgs.size() > 1);
        bannerFlashCaleAlpha.setAdapter(this);
        bannerFlashCaleAlpha.setData(model.imgs, model.tips);

        // Shop pay is shown as the raw string, and online pay with a ¥ prefix.
        viewFlashCaleDetailOnlinePay.setText("¥" + mallDetailBean.getGoods().getOnlinePay());
        viewFlashCaleDetailShopPay.setText(mallDetailBean.getGoods().getShopPay());
        flashCaleDetailEvaluateNum.setText("(" + mallDetailBean.getEvaluateCount() + ")");
        // The sale block, countdown and timer are built only when the response carries robInfo.
        if (mallDetailBean.getRobInfo() != null) {
            flashCaleDetailMoney.setText(mallDetailBean.getRobInfo().getRobPrice() + "");
            Spannable spannable = new SpannableString("¥" + mallDetailBean.getGoods().getRetailPrice());
            // The strike runs from index 1 to the end of the price text, leaving the ¥ sign
            // unstruck. For example, a retail price of 199.0 gives "¥199.0", and the span covers
            // 1..6.
            spannable.setSpan(new StrikethroughSpan(), 1, String.valueOf(mallDetailBean.getGoods().getRetailPrice()).length() + 1,
                    Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
            flashCaleDetailOriginalPrice.setText(spannable);
            // The struck-through original price is built but hidden.
            flashCaleDetailOriginalPrice.setVisibility(View.GONE);
            // For any type other than 1, 2 or 3, no branch runs: the labels keep their layout
            // defaults, yet the end listener is still set and the timer still started.
            switch (type) {
                case 1:
                    // Type 1 counts down to the sale's end and shows the number sold, or a prompt
                    // when the number sold is 0.
                    flashCaleDetailSales.setText((mallDetailBean.getRobInfo().getRobSellNum() > 0 ? "已抢" + mallDetailBean.getRobInfo().getRobSellNum() + "件" : "数量有限,快去抢购吧~"));
                    flashCaleDetailTimeIcon.setImageResource(R.mipmap.flash_sale_top_hot);
                    flashCaleDetailTime.setText("距结束");
                    try {
                        // The remaining time is the parsed end time minus the server timestamp. If
                        // the date string fails to parse, the stack trace is printed and the timer
                        // keeps its previous remaining time.
                        flashCaleRushBuyCountDownTimer.setSurplusTime(TimeUtils.stringToLong(mallDetailBean.getRobInfo().getRobEndTime(), "yyyy-MM-dd HH:mm:ss") - time);
                    } catch (ParseException e) {
                        e.printStackTrace();
                    }
                    break;
                case 2:
                    // Remind state 0 shows the reminder bar, and 1 or 2 hide it. Any other value
                    // leaves its visibility unchanged.
                    switch (mallDetailBean.getRobInfo().getRobRemindState()) {
                        case 0:
                            viewFlashCaleDetailRemindLi.setVisibility(View.VISIBLE);
                            break;
                        case 1:
                            viewFlashCaleDetailRemindLi.setVisibility(View.GONE);
                            break;
                        case 2:
                            viewFlashCaleDetailRemindLi.setVisibility(View.GONE);
                            break;
                    }
                    viewFlashCaleBuyImmediatelyBt.setText("立即购买");
                    // Types 2 and 3 count down to the start and show how many people follow the
                    // sale, or a prompt when no one does.
                    flashCaleDetailSales.setText((mallDetailBean.getRobInfo().getRemindRecordCount() > 0 ? "有" + mallDetailBean.getRobInfo().getRemindRecordCount() + "人已关注" : "快去设置提醒吧~"));
                    flashCaleDetailTimeIcon.setImageResource(R.mipmap.flash_sale_top_waiting);
                    flashCaleDetailTime.setText("距开始");
                    try {
                        flashCaleRushBuyCountDownTimer.setSurplusTime(TimeUtils.stringToLong(mallDetailBean.getRobInfo().getRobBeginTime(), "yyyy-MM-dd HH:mm:ss") - time);
                    } catch (ParseException e) {
                        e.printStackTrace();
                    }
                    break;
                // Type 3 takes the same branch as type 2.
                case 3:
                    switch (mallDetailBean.getRobInfo().getRobRemindState()) {
                        case 0:
                            viewFlashCaleDetailRemindLi.setVisibility(View.VISIBLE);
                            break;
                        case 1:
                            viewFlashCaleDetailRemindLi.setVisibility(View.GONE);
                            break;
                        case 2:
                            viewFlashCaleDetailRemindLi.setVisibility(View.GONE);
                            break;
                    }
                    viewFlashCaleBuyImmediatelyBt.setText("立即购买");
                    flashCaleDetailSales.setText((mallDetailBean.getRobInfo().getRemindRecordCount() > 0 ? "有" + mallDetailBean.getRobInfo().getRemindRecordCount() + "人已关注" : "快去设置提醒吧~"));
                    flashCaleDetailTimeIcon.setImageResource(R.mipmap.flash_sale_top_waiting);
                    flashCaleDetailTime.setText("距开始");
                    try {
                        flashCaleRushBuyCountDownTimer.setSurplusTime(TimeUtils.stringToLong(mallDetailBean.getRobInfo().getRobBeginTime(), "yyyy-MM-dd HH:mm:ss") - time);
                    } catch (ParseException e) {
                        e.printStackTrace();
                    }
                    break;
            }
            // When the countdown reaches zero, the whole page is fetched again, so the phase,
            // prices and timer refresh from the server.
            flashCaleRushBuyCountDownTimer.setOnCountDownTimerListener(new SnapUpCountDownTimerView.OnCountDownTimerListener() {
                @Override
                public void onEndListener() {
                    initUpHTTP();
                }
            });
            flashCaleRushBuyCountDownTimer.start();
        }
        flashCaleDetailContext.setText(mallDetailBean.getGoods().getGoodsName());
        flashCaleDetailBooked.setText(mallDetailBean.getGoods().getSellNum());
        flashCaleDetailCity.setText(mallDetailBean.getInstitution().getCityName());

        Glide.with(this).load(mallDetailBean.getInstitution().getInstitutionImageUrl())
                .error(R.drawable.error_no_network_new).into(flashCaleDetailHospitalIcon);

        flashCaleDetailHospitalName.setText(mallDetailBean.getInstitution().getInstitutionName());
        flashCaleDetailQualifications.setText(mallDetailBean.getInstitution().getClassifyName());
        flashCaleDetailLocation.setText(mallDetailBean.getInstitution().getInstitutionAddress());


        flashCaleDetailDoctor.setText(mallDetailBean.getDoctor().getDoctorName());
        flashCaleDetailDoctorIntroduce.setText(mallDetailBean.getDoctor().getProjectList());

        // The rating bar is set to a fixed five stars rather than a value from the bean.
        flashCaleDetailSimpleRatingBar.setRating(5f);

        if (isSize(mallDetailBean.getEvaluateLabelList())) {
            initTagFlowLayoutView();
        }
        // An empty review list shows the "no reviews" view instead of the count row. The list is
        // still stored, so item clicks index into the latest data.
        itemData = mallDetailBean.getEvaluateList();//获取评论集合
        if (isSize(itemData)) {
            mallDetailAdapter.setData(itemData);
            flashCaleDetailEvaluateLiNum.setVisibility(View.VISIBLE);
        }else {
            flashCaleDetailEvaluateNo.setVisibility(View.VISIBLE);
        }
        // Only when the up state is 1 do the reminder bar and buy button get a click listener;
        // otherwise tapping them does nothing.
        if (mallDetailBean.getGoods().getUpState() == 1){
            viewFlashCaleDetailRemindLi.setOnClickListener(this);
            viewFlashCaleBuyImmediatelyBt.setOnClickListener(this);
        }

    }

    /**
     * Fetches the detail bean and drives the rest of the page from it. On success it stores the
     * server time, wires clicks, fills the views and loads the WebView, in that order. On a bad
     * status, missing data or a transport error, it shows a message and finishes the activity.
     */
    private void initUpHTTP() {
        showLoading();
        // Sends goodsId, the agent as showCustomerId, and goodsRobId, each as a string. Missing
        // intent extras are sent as "0".
        HttpPost.doGetWithToken(this, U.mGoodInfo, new MapHelper().params("goodsId", goodsId + "").param("showCustomerId", agentId + "").param("goodsRobId", goodsRobId + "").build(), new JsonCallback<BaseResponse<MallDetailBean>>() {
            @Override
            public void onSuccess(Response<BaseResponse<MallDetailBean>> response) {
                hideLoading();
                if (response.body().status == 1) {
                    mallDetailBean = response.body().data;
                    if (mallDetailBean != null) {//接口返回数据不为空
                        // The page is filled only when isSuccess() reports false. A true value
                        // shows a server-data error toast and leaves the activity open.
                        if (!mallDetailBean.isSuccess()) {
                            // The server time is stored before initRefreshView runs, because the
                            // countdown subtracts it.
                            time = response.body().time;
                            initClickListener();

                            initRefreshView();
                            initWebView();
                        } else {
                            ToastUtil.showToastError("服务器数据异常");
                        }
                    } else {//接口返回数据错误
                        ToastUtil.showToastError(response.body().getMsg());
                        // A null data body is treated as a failure, and the screen closes after
                        // showing the server message.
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
     * Loads each banner URL with a placeholder and an error image of the same resource.
     * dontAnimate and centerCrop keep the paging banner from flashing or distorting.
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
        // Opens the viewer on the full image list at the tapped banner position.
        onClickImg(itemView, mTitleDataList, position);
    }

    @Override
    public void onClickImg(ImageView view, List<String> list, int index) {
        showImg(view, list, index);
    }

    /**
     * Converts every URL to a Uri and opens the image viewer from the tapped view. A null or empty
     * list does nothing. iwHelper must already exist, which it does once initClickListener has
     * run.
     */
    public void showImg(ImageView imageView, List<String> url, int index) {
        if (url != null && url.size() > 0) {
            List<Uri> uris = new ArrayList<>();
            for (String s : url) {
                uris.add(Uri.parse(s));
            }
            // Only the tapped index is mapped to a view, so the viewer animates from that
            // thumbnail alone.
            SparseArray<ImageView> imgs = new SparseArray<>();
            imgs.put(index, imageView);
            iwHelper.show(imageView, imgs, uris);
        }
    }

    /**
     * Routes every wired tap by view id. Buying, the cart and reminders need a logged-in user and
     * send others to the login screen. The institution and doctor rows check their bean parts for
     * null first.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.mall_detail_header_img_more://更多
                // The popup is built once and reused afterwards.
                if (mMorePop == null) {
                    initMorePop();
                }
                showMorePop(v);
                break;
            case R.id.mall_detail_header_re_shopping://购物车
                if (App.getInstance().getIsLogin()) {
                    jumpToActivity(ShoppingCartActivity.class);
                } else {
                    SystemUtil.toUserLogin(this);
                }
                break;
            case R.id.view_flash_cale_buy_immediately_bt://立即购买
                if (App.getInstance().getIsLogin()) {
                    // The sale id comes from the loaded robInfo, not from the intent extra.
                    MallConfirmOrderActivity.start(this, goodsId,agentId,mallDetailBean.getRobInfo().getGoodsRobId());
                } else {
                    SystemUtil.toUserLogin(this);
                }
                break;
            case R.id.view_flash_cale_detail_remind_li://提醒
                if (App.getInstance().getIsLogin()) {
                    // The bar is disabled while the request is in flight and enabled
                    // again on failure or error.
                    viewFlashCaleDetailRemindLi.setEnabled(false);
                    doGetGoodsRobRemind();
                } else {
                    SystemUtil.toUserLogin(this);
                }
                break;
            case R.id.flash_cale_detail_evaluate_more://查看更多
                // Calls scrollToBottomTop on the pull-up container, then loads the type-3 version
                // of the detail page into the WebView.
                flashCaleDetailPullUpToLoadMore.scrollToBottomTop();
                flashCaleDetailWebview.loadUrl(getUrl(goodsId, 3));
                break;
            case R.id.view_flash_cale_detail_service://客服（在线）
                contactOnlineMember();
                break;
            case R.id.flash_cale_detail_phone_consultation://电话咨询
                SystemUtil.dialPhone(mallDetailBean.getInstitution().getContactsTel(), this);
                break;
            case R.id.flash_cale_detail_institution://医院
                // Returns early, with no navigation, when the bean has no institution.
                if (mallDetailBean.getInstitution() == null){
                    return;
                }
                ActionAnalyzeUtil.startInstitutionAndShopDetail(this, mallDetailBean.getInstitution().getInstitutionType(), mallDetailBean.getInstitution().getInstitutionId());
                break;
            case R.id.flash_cale_detail_doctor_layout://医生
                if (mallDetailBean.getDoctor() == null){
                    return;
                }
                ActionAnalyzeUtil.startDoctorAndStylistDetail(this, mallDetailBean.getDoctor().getDoctorType(), mallDetailBean.getDoctor().getDoctorId());
                break;
            case R.id.flash_cale_detail_online_consultation://在线咨询
                contactOnlineMember();
                break;
        }
    }

    /**
     * Posts a reminder request for this goods and sale. On success it updates the follower text
     * and restyles the bar as already set. Because the bar was disabled before the call and is
     * re-enabled only on failure or error, a successful reminder cannot be requested twice.
     */
    private void doGetGoodsRobRemind() {
        showLoading();
        HttpPost.doPostWithToken(this, U.URL_GOODS_ROB_REMIND, new MapHelper().params("goodsId", mallDetailBean.getGoods().getGoodsId() + "").param("goodsRobId",
                mallDetailBean.getRobInfo().getGoodsRobId() + "").build(), new JsonCallback<BaseResponse>() {
            @Override
            public void onSuccess(Response<BaseResponse> response) {
                hideLoading();
                if (response.body().status == 1) {
                    // The shown count is the loaded count plus one, computed locally: 12 followers
                    // becomes "有13人关注".
                    flashCaleDetailSales.setText("有" + (mallDetailBean.getRobInfo().getRemindRecordCount() + 1) + "人关注");
                    ToastUtil.showToastSuccess("将在开抢前3分钟提醒你哦");
                    viewFlashCaleDetailRemindLi.setBackgroundColor(UiUtils.getColor(R.color.line_color));
                    viewFlashCaleDetailRemindIv.setVisibility(View.GONE);
                    viewFlashCaleDetailRemindTv.setText("已设置提醒");
                } else {
                    viewFlashCaleDetailRemindLi.setEnabled(true);
                    ToastUtil.showToastError(response.body().getMsg());
                }
            }
            @Override
            public void onError(Response<BaseResponse> response) {
                hideLoading();
                viewFlashCaleDetailRemindLi.setEnabled(true);
                super.onError(response);
            }
        });
    }

    /**
     * Adds one unit of this goods to the cart. On success it bumps the stored cart count and
     * badge, then loads a round thumbnail and flies it from the reminder bar to the cart icon. The
     * loading dialog shown in onStart is hidden in each outcome: image ready, image failed, bad
     * status or transport error.
     */
    private void initAddPayHTTP() {
        HttpPost.doPostWithToken(this, U.URL_CART, new MapHelper().params("goodsId", goodsId + "").param("goodsNum", "1").param("showCustomerId", agentId + "").build(), new JsonCallback<BaseResponse<String>>() {
            @Override
            public void onSuccess(Response<BaseResponse<String>> response) {
                if (response.body().status == 1) {
                    // The badge is incremented locally rather than re-read from the server, and
                    // the same stored key is read back in onResume.
                    int users = SPUtils.getInt("DATA_SHOPPING_CART_COUNT", 0) + 1;
                    SPUtils.putInt("DATA_SHOPPING_CART_COUNT", users);
                    mallTitleShoppingCartCount.setVisibility(View.VISIBLE);
                    mallTitleShoppingCartCount.setText("" + users);
                    //上飘
                    startLocation = new int[2];//创建一个指定长度的存放坐标的数组
                    viewFlashCaleDetailRemindLi.getLocationInWindow(startLocation);//起点控件的坐标
                    goodsIcon = new ImageView(FlashSaleDetailActivity.this);
                    // The image is scaled to 100×100 and cropped to a circle. If loading fails,
                    // the error drawable is used, so the animation still runs.
                    Glide.with(FlashSaleDetailActivity.this).load(mallDetailBean.getGoods().getGoodsImageOneUrl()).asBitmap().override(100, 100).transform(new GlideCircleTransform(FlashSaleDetailActivity.this)).error(R.mipmap.logo_icon).into(new SimpleTarget<Bitmap>() {
                        @Override
                        public void onResourceReady(Bitmap resource, GlideAnimation<? super Bitmap> glideAnimation) {
                            hideLoading();
                            goodsIcon.setImageBitmap(resource);
                            setAnim(goodsIcon, startLocation);
                        }

                        @Override
                        public void onLoadFailed(Exception e, Drawable errorDrawable) {
                            hideLoading();
                            goodsIcon.setImageDrawable(errorDrawable);
                            setAnim(goodsIcon, startLocation);
                        }
                    });
                } else {
                    hideLoading();
                    ToastUtil.showToastError(response.body().getMsg());
                }
            }

            @Override
            public void onError(Response response) {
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
     * Posts the logged-in user's customer id, the goods and the agent to add this item to
     * favourites. It shows the server message either way and hides the loading dialog in onFinish,
     * which covers success and error.
     */
    private void initAddCollectionHTTP() {
        showLoading();
        // Reading the customer id assumes a logged-in user; the only caller checks login first.
        HttpPost.doPostWithToken(this, U.URL_CollectGoods, new MapHelper().params("customerId", "" + App.getInstance().getUserInfo().getCustomer().getUserInfo().getCustomerId()).param("goodsId", "" + goodsId).param("showCustomerId", "" + agentId).build(), new JsonCallback<BaseResponse>() {
            @Override
            public void onSuccess(Response<BaseResponse> response) {
                if (response.body().status == 1) {
                    ToastUtil.showToastSuccess(response.body().getMsg());
                } else {
                    ToastUtil.showToastError(response.body().getMsg());
                }
            }

            @Override
            public void onFinish() {
                super.onFinish();
                hideLoading();
            }
        });
    }


    /**
     * Builds the more popup: a white arrow, a favourite entry and a share entry. The favourite
     * icon shows as pressed when the bean says the item is already collected at the time the popup
     * views are created.
     */
    private void initMorePop() {
        mMorePop = EasyPopup.create().setContext(this).setContentView(R.layout.layout_right_top_pop).setAnimationStyle(R.style.RightTop2PopAnim).setOnViewListener(new EasyPopup.OnViewListener() {
            @Override
            public void initViews(View view, EasyPopup basePopup) {
                view.findViewById(R.id.layout_right_top_pop_arrow).setBackground(new TriangleDrawable(12, Color.parseColor("#FFFFFF")));
                final TextView textCollection = (TextView) view.findViewById(R.id.layout_right_top_pop_collection);
                if (mallDetailBean.getIsCollect()) {
                    Drawable drawable = getResources().getDrawable(R.mipmap.mall_detail_collection_pressed);
                    drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                    textCollection.setCompoundDrawables(drawable, null, null, null);
                }
                textCollection.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // The popup is dismissed first, so the login screen or share sheet opens
                        // over the page.
                        basePopup.onDismiss();
                        if (App.getInstance().getIsLogin()) {
                            // The pressed icon is shown before the request result arrives, so a
                            // failed request still leaves it shown.
                            Drawable drawable = getResources().getDrawable(R.mipmap.mall_detail_collection_pressed);
                            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                            textCollection.setCompoundDrawables(drawable, null, null, null);
                            initAddCollectionHTTP();
                        } else {
                            SystemUtil.toUserLogin(FlashSaleDetailActivity.this);
                        }
                    }
                });
                view.findViewById(R.id.layout_right_top_pop_share).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        basePopup.onDismiss();
                        // Sharing is offered only while the item's up state is 1; otherwise a
                        // "removed from sale" message appears.
                        if (mallDetailBean.getGoods().getUpState() == 1) {
                            initSharePop();
                        }else {
                            ToastUtil.showToastError("该商品已下架");
                        }
                    }
                });

            }
        }).setFocusAndOutsideEnable(true).apply();
    }

    private void showMorePop(View view) {
        // Shifts the popup so its arrow sits under the button's centre. For example, 20 dp at 3×
        // density is 60 px, and with a button 90 px wide the offset is 60 - 45 = 15.
        int xOffset = UiUtils.dp2px(this, 20) - view.getWidth() / 2;

        // Centres the button's height within the header bar: a 150 px bar with a 90 px button
        // gives an offset of 30.
        int yOffset = (mallDetailLinTop.getHeight() - view.getHeight()) / 2;

        mMorePop.showAtAnchorView(view, 2, 4, xOffset, yOffset);
    }

    /**
     * Shows the share sheet. The card, SMS and link entries need no social platform. The QQ,
     * WeChat and Moments entries share the reused web media, and the private-message entry sends a
     * goods card over chat after a contact is picked.
     */
    private void initSharePop() {
        if (web == null) {
            // The share URL is fixed at first creation from goodsId and agentId.
            web = new UMWeb(getShareUrl(goodsId, agentId));//分享链接
        }
        // The title is reset to the fixed brand title on every call, because some entries below
        // overwrite it with the goods name on the shared object.
        web.setTitle("微微汇美");//标题
        web.setThumb(new UMImage(this, mallDetailBean.getGoods().getGoodsImageOneUrl()));  //缩略图
        web.setDescription(mallDetailBean.getGoods().getGoodsName());//描述

        new ActionShareDialog(this).builder().setCancelable(false).setCanceledOnTouchOutside(false).setTitle("分享到")
                .addSheetItem("商品名片", R.mipmap.icon_socialize_mall_card, new ActionShareDialog.OnSheetItemClickListener() {
                    @Override
                    public void onClick(int which) {
                        SharedGoodsDetailActivity.start(FlashSaleDetailActivity.this, mallDetailBean, agentId);
                    }
                })
                .addSheetItem("QQ", R.mipmap.icon_socialize_qq, new ActionShareDialog.OnSheetItemClickListener() {
                    @Override
                    public void onClick(int which) {
                        new ShareAction(FlashSaleDetailActivity.this).setPlatform(SHARE_MEDIA.QQ)
                                .withMedia(web)
                                .setCallback(shareListener)
                                .share();
                    }
                })
                .addSheetItem("QQ空间", R.mipmap.icon_socialize_qzone, new ActionShareDialog.OnSheetItemClickListener() {
                    @Override
                    public void onClick(int which) {
                        // Overwrites the shared media's title with the goods name. The change
                        // persists until the next initSharePop call resets it.
                        web.setTitle(mallDetailBean.getGoods().getGoodsName());
                        new ShareAction(FlashSaleDetailActivity.this).setPlatform(SHARE_MEDIA.WEIXIN)
                                .withMedia(web)
                                .setCallback(shareListener)
                                .share();
                    }
                })
                .addSheetItem("微信", R.mipmap.icon_socialize_wechat, new ActionShareDialog.OnSheetItemClickListener() {
                    @Override
                    public void onClick(int which) {
                        new ShareAction(FlashSaleDetailActivity.this).setPlatform(SHARE_MEDIA.WEIXIN)
                                .withMedia(web)
                                .setCallback(shareListener)
                                .share();
                    }
                })
                .addSheetItem("朋友圈", R.mipmap.icon_socialize_wxcircle, new ActionShareDialog.OnSheetItemClickListener() {
                    @Override
                    public void onClick(int which) {
                        web.setTitle(mallDetailBean.getGoods().getGoodsName());
                        new ShareAction(FlashSaleDetailActivity.this).setPlatform(SHARE_MEDIA.WEIXIN_CIRCLE)
                                .withMedia(web)
                                .setCallback(shareListener)
                                .share();
                    }
                })
                .addSheetItem("短信", R.mipmap.icon_socialize_sms, new ActionShareDialog.OnSheetItemClickListener() {
                    @Override
                    public void onClick(int which) {
                        // The SMS body is the goods name followed by the share URL, with no preset
                        // recipient.
                        SystemUtil.doSendSMSToType("", mallDetailBean.getGoods().getGoodsName() + "，查看链接：" + getShareUrl(goodsId, agentId), FlashSaleDetailActivity.this);
                    }
                })
                .addSheetItem("复制链接", R.mipmap.icon_socialize_copyurl, new ActionShareDialog.OnSheetItemClickListener() {
                    @Override
                    public void onClick(int which) {
                        SystemUtil.copyToClipBoard(FlashSaleDetailActivity.this, getShareUrl(goodsId, agentId));
                    }
                })
                .addSheetItem("私信", R.mipmap.icon_socialize_sx, new ActionShareDialog.OnSheetItemClickListener() {
                    @Override
                    public void onClick(int which) {
                        // A logged-out user gets no response here; there is no login redirect in
                        // this branch.
                        if (App.getInstance().getIsLogin()) {
                            UserSelectActivity.start(FlashSaleDetailActivity.this, new SelectUserCallback() {
                                @Override
                                public void onUserSelected(int customerId, String customerNickName, String imageUrl) {
                                    // Builds a text message to the chosen customer id, with the
                                    // goods name, picture, price, goods id, sale id and type
                                    // attached as attributes. The card type marks it for the chat
                                    // list to render as a goods card.
                                    EMMessage message = EMMessage.createTxtSendMessage("[商品]", customerId+"");
                                    message.setAttribute("goodsName", mallDetailBean.getGoods().getGoodsName());//商品名称
                                    message.setAttribute("EXTRA_MY_MSG_TYPE", "GOODS_CARD_MSG"); //设置扩展属性
                                    message.setAttribute("goodsAvatar", mallDetailBean.getGoods().getGoodsImageOneUrl());//商品图片
                                    message.setAttribute("goodsPrice", mallDetailBean.getGoods().getOnlinePay()+"");//商品价格
                                    message.setAttribute("goodsId", mallDetailBean.getGoods().getGoodsId()+"");//商品ID
                                    message.setAttribute("goodsRobId", mallDetailBean.getRobInfo().getGoodsRobId()+"");//RobId
                                    message.setAttribute("limit_type", type+"");//限购类型

                                    // Sender and receiver avatars, nicknames and account types
                                    // come from the local user cache. Missing entries fall back to
                                    // empty strings and account type 1.
                                    message.setAttribute("fromAvatar", UserCacheManager.get(message.getFrom()) == null ? "" : UserCacheManager.get(message.getFrom()).getAvatarUrl());
                                    message.setAttribute("toAvatar", UserCacheManager.get(message.getTo()) == null ? "" : UserCacheManager.get(message.getTo()).getAvatarUrl());
                                    message.setAttribute("toNickName", UserCacheManager.get(message.getTo()) == null ? "" : UserCacheManager.get(message.getTo()).getNickName());
                                    message.setAttribute("fromNickName", UserCacheManager.get(message.getFrom()) == null ? "" : UserCacheManager.get(message.getFrom()).getNickName());

                                    message.setAttribute("fromAccountType", UserCacheManager.get(message.getFrom()) == null ? 1 : UserCacheManager.get(message.getFrom()).getAccountType());
                                    message.setAttribute("toAccountType", UserCacheManager.get(message.getTo()) == null ? 1 : UserCacheManager.get(message.getTo()).getAccountType());
                                    EMClient.getInstance().chatManager().sendMessage(message);
                                    ToastUtil.showToastSuccess("发送成功~");
                                }
                            });
                        }
                    }
                }).show();
    }

    /**
     * Callback passed to each social share action. Every method is empty, so share results produce
     * no UI.
     */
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
        // Forwards results to the share SDK so it can finish platform callbacks after the user
        // returns from the target app.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
    }

    /**
     * Reads the four ids from the intent extras, with 0 for any that is missing. A logged-in user
     * flagged with customer flag 2 who arrived without an agent becomes the agent, so cart, share
     * and chat calls carry their own customer id.
     */
    private void getOnIntent() {
        Intent intent = getIntent();
        if (intent != null) {
            goodsId = intent.getIntExtra("FlashSaleDetailActivity", 0);
            type = intent.getIntExtra("FlashSaleDetailActivityType", 0);
            agentId = intent.getIntExtra("FlashSaleDetailActivityAgent", 0);
            goodsRobId = intent.getIntExtra("FlashSaleDetailActivityGoodsRobId", 0);
            if (App.getInstance().getIsLogin()) {
                if (agentId == 0 && App.getInstance().getUserInfo().getCustomer().getUserInfo().getCustomerFlag() == 2) {
                    //免填客服--店主
                    agentId = App.getInstance().getUserInfo().getCustomer().getUserInfo().getCustomerId();
                }
            }
        }
    }

    /**
     * Opens the page for an item and sale without an agent. If the caller is an AppCompatActivity,
     * it also applies the slide transition.
     */
    public static void start(Context context, int goodsId,int goodsRobId,int type) {
        Intent intent = new Intent(context, FlashSaleDetailActivity.class);
        intent.putExtra("FlashSaleDetailActivity", goodsId);
        intent.putExtra("FlashSaleDetailActivityType", type);
        intent.putExtra("FlashSaleDetailActivityGoodsRobId", goodsRobId);
        context.startActivity(intent);
        if (context instanceof AppCompatActivity) {
            ((AppCompatActivity) context).overridePendingTransition(R.anim.move_right_in_activity, R.anim.move_left_out_activity);
        }
    }

    /**
     * Opens the page on behalf of an agent. No sale id is passed, so goodsRobId stays 0 in the new
     * activity.
     */
    public static void startFromAgent(final AppCompatActivity activity, int goodsId, int agentId,int type) {
        Intent intent = new Intent(activity, FlashSaleDetailActivity.class);
        intent.putExtra("FlashSaleDetailActivity", goodsId);
        intent.putExtra("FlashSaleDetailActivityAgent", agentId);
        intent.putExtra("FlashSaleDetailActivityType", type);
        activity.startActivity(intent);
        activity.overridePendingTransition(R.anim.move_right_in_activity, R.anim.move_left_out_activity);
    }

    /**
     * Appends the goods id and the view type as query parameters to the configured detail base
     * URL.
     */
    public String getUrl(int goodsId, int type) {
        return U.mUrlGoodsDetail + "?goodsId=" + goodsId + "&type=" + type;
    }

    /**
     * Share link with the goods, the agent as customerId, and a fixed type of 3. With no agent,
     * customerId is 0.
     */
    public String getShareUrl(int goodsId, int agentId) {
        return U.mUrlShareMall + "?goodsId=" + goodsId + "&customerId=" + agentId + "&type=3";
    }

    /**
     * 在线联系客服
     */
    private void contactOnlineMember() {
        // Needs login. Without an agent, it asks the server for a consultant for this goods and
        // institution. With an agent, it fetches that agent's profile. Either way it caches the
        // contact, sends a goods hint message and opens the chat; a bad status shows nothing.
        if (App.getInstance().getIsLogin()) {
            if (agentId == 0) {//未指定客服
                //获取客服
                HttpPost.doGetWithTokenCache(this, U.URL_GET_CONSULT, new MapHelper().params("goodsId", mallDetailBean.getGoods().getGoodsId() + "").
                        param("institutionId", mallDetailBean.getInstitution().getInstitutionId() + "").build(), new JsonCallback<BaseResponse<GetConsultBean>>() {
                    @Override
                    public void onStart(Request<BaseResponse<GetConsultBean>, ? extends Request> request) {
                        super.onStart(request);
                        showLoading();
                    }

                    @Override
                    public void onSuccess(Response<BaseResponse<GetConsultBean>> response) {
                        if (response.body().status == 1) {
                            GetConsultBean data = response.body().data;
                            if (data != null) {
                                // The contact is cached before the message is built, so the
                                // receiver's avatar, nickname and account type lookups below find
                                // it.
                                UserCacheManager.save(data.getCustomerId() + "", data.getCustomerNickName(), data.getImageUrl(), data.getCustomerFlag());
                                EMMessage message = EMMessage.createTxtSendMessage("[商品]", data.getCustomerId() + "");

                                message.setAttribute("goodsName", mallDetailBean.getGoods().getGoodsName());//商品名称
                                // The hint type differs from the card type used in private
                                // sharing, and only this message carries the institution name.
                                message.setAttribute("EXTRA_MY_MSG_TYPE", "GOODS_HINT_MSG"); //设置扩展属性
                                message.setAttribute("goodsAvatar", mallDetailBean.getGoods().getGoodsImageOneUrl());//商品图片
                                message.setAttribute("goodsPrice", mallDetailBean.getGoods().getOnlinePay() + "");//商品价格
                                message.setAttribute("goodsId", mallDetailBean.getGoods().getGoodsId() + "");//商品ID
                                message.setAttribute("goodsRobId", mallDetailBean.getRobInfo().getGoodsRobId() + "");//RobId
                                message.setAttribute("limit_type", type + "");//限购类型

                                message.setAttribute("institutionName", mallDetailBean.getInstitution().getInstitutionName() + "");//机构名称
                                message.setAttribute("fromAvatar", UserCacheManager.get(message.getFrom()) == null ? "" : UserCacheManager.get(message.getFrom()).getAvatarUrl());
                                message.setAttribute("toAvatar", UserCacheManager.get(message.getTo()) == null ? "" : UserCacheManager.get(message.getTo()).getAvatarUrl());
                                message.setAttribute("toNickName", UserCacheManager.get(message.getTo()) == null ? "" : UserCacheManager.get(message.getTo()).getNickName());
                                message.setAttribute("fromNickName", UserCacheManager.get(message.getFrom()) == null ? "" : UserCacheManager.get(message.getFrom()).getNickName());

                                message.setAttribute("fromAccountType", UserCacheManager.get(message.getFrom()) == null ? 1 : UserCacheManager.get(message.getFrom()).getAccountType());
                                message.setAttribute("toAccountType", UserCacheManager.get(message.getTo()) == null ? 1 : UserCacheManager.get(message.getTo()).getAccountType());

                                // The message is handed to the chat client before the chat screen
                                // opens, so it is already in the conversation when the screen
                                // loads.
                                EMClient.getInstance().chatManager().sendMessage(message);
                                ChatActivity.start(FlashSaleDetailActivity.this, data.getCustomerId() + "");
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
            } else {//指定客服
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
                            // Assumes the body data and its user info are present once the status
                            // is 1; the message goes to agentId while the chat opens with the
                            // returned customer id.
                            UserCacheManager.save(data.getUserInfo().getCustomerId() + "", data.getUserInfo().getCustomerNickName(), data.getUserInfo().getImageUrl(), data.getUserInfo().getCustomerFlag());

                            final EMMessage message = EMMessage.createTxtSendMessage("[商品]", agentId + "");

                            message.setAttribute("goodsName", mallDetailBean.getGoods().getGoodsName());//商品名称
                            message.setAttribute("EXTRA_MY_MSG_TYPE", "GOODS_HINT_MSG"); //设置扩展属性
                            message.setAttribute("goodsAvatar", mallDetailBean.getGoods().getGoodsImageOneUrl());//商品图片
                            message.setAttribute("goodsPrice", mallDetailBean.getGoods().getOnlinePay() + "");//商品价格
                            message.setAttribute("goodsId", mallDetailBean.getGoods().getGoodsId() + "");//商品ID
                            message.setAttribute("goodsRobId", mallDetailBean.getRobInfo().getGoodsRobId() + "");//RobId
                            message.setAttribute("limit_type", type + "");//限购类型

                            message.setAttribute("institutionName", mallDetailBean.getInstitution().getInstitutionName() + "");//机构名称
                            message.setAttribute("fromAvatar", UserCacheManager.get(message.getFrom()) == null ? "" : UserCacheManager.get(message.getFrom()).getAvatarUrl());
                            message.setAttribute("toAvatar", UserCacheManager.get(message.getTo()) == null ? "" : UserCacheManager.get(message.getTo()).getAvatarUrl());
                            message.setAttribute("toNickName", UserCacheManager.get(message.getTo()) == null ? "" : UserCacheManager.get(message.getTo()).getNickName());
                            message.setAttribute("fromNickName", UserCacheManager.get(message.getFrom()) == null ? "" : UserCacheManager.get(message.getFrom()).getNickName());

                            message.setAttribute("fromAccountType", UserCacheManager.get(message.getFrom()) == null ? 1 : UserCacheManager.get(message.getFrom()).getAccountType());
                            message.setAttribute("toAccountType", UserCacheManager.get(message.getTo()) == null ? 1 : UserCacheManager.get(message.getTo()).getAccountType());

                            EMClient.getInstance().chatManager().sendMessage(message);
                            ChatActivity.start(FlashSaleDetailActivity.this, data.getUserInfo().getCustomerId() + "");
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
            // A logged-out user sees a toast and is sent to the login screen.
            ToastUtil.showToastError("尚未登录，请先登录~");
            SystemUtil.toUserLogin(this);
        }
    }

    /**
     * 小球从起始位置运动到购物车位置
     *
     * @param goodsIcon     要运动的View
     * @param startLocation 小球的起点坐标
     */
    private void setAnim(View goodsIcon, int[] startLocation) {
        // Puts the icon on a new full-window layer at the start point, then animates it by the
        // offset to the cart. The X axis moves linearly and the Y axis accelerates, so the path
        // curves like a thrown object.
        animMaskLayout = null;
        animMaskLayout = createAnimLayout();
        animMaskLayout.addView(goodsIcon);
        final View view = addViewToAnimLayout(animMaskLayout, goodsIcon, startLocation);//返回要运动的view，也就是小图标

        int[] endLocation = new int[2];//购物车的坐标
        mallDetailHeaderReShopping.getLocationInWindow(endLocation);//获取控件在窗口上的X、Y坐标

        // Horizontal travel is the cart's x minus the start's x, less the cart width. For example,
        // a start at x 40, the cart at x 600 and a width of 80 give 480.
        int endX = 0 - startLocation[0] + endLocation[0] - cartWidth;//动画位移的X坐标
        // Vertical travel is the cart's y minus the start's y, which is negative when the cart is
        // higher on screen: a cart at y 50 from a start at y 1700 moves -1650.
        int endY = endLocation[1] - startLocation[1];//动画位移的Y坐标

        TranslateAnimation translateAnimationX = new TranslateAnimation(0, endX, 0, 0);//x轴方向
        translateAnimationX.setInterpolator(new LinearInterpolator());
        translateAnimationX.setRepeatCount(0);//动画重复执行的次数
        translateAnimationX.setFillAfter(true);//设置为true，动画转化结束后被应用

        TranslateAnimation translateAnimationY = new TranslateAnimation(0, 0, 0, endY);//y轴方向
        translateAnimationY.setInterpolator(new AccelerateInterpolator());
        translateAnimationY.setRepeatCount(0);//动画重复执行的次数
        translateAnimationX.setFillAfter(true);

        // false lets each child keep its own interpolator; a shared one would turn the curved path
        // into a straight line.
        AnimationSet set = new AnimationSet(false);
        set.setFillAfter(false);
        set.addAnimation(translateAnimationY);
        set.addAnimation(translateAnimationX);
        // The duration set on the AnimationSet applies to both child translations, so they start
        // and end together.
        set.setDuration(500);//动画时间

        view.startAnimation(set);
        set.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation arg0) {
                goodsIcon.setVisibility(View.VISIBLE);
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation arg0) {
                // The icon is hidden at the end; its layer stays on the decor view. The set is not
                // cancelled here: it has not marked itself ended yet, so a cancel would call this
                // method again, without end.
                goodsIcon.setVisibility(View.GONE);
            }
        });
    }

    /**
     * 创建动画层
     */
    private ViewGroup createAnimLayout() {
        // Adds a new transparent full-window LinearLayout to the window's decor view on every
        // call, so the icon can be drawn above all content.
        ViewGroup rootView = (ViewGroup) this.getWindow().getDecorView();//获取根布局
        LinearLayout animLayout = new LinearLayout(this);
        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);
        animLayout.setLayoutParams(lp);
        // Gives the layer a fixed id of Integer.MAX_VALUE.
        animLayout.setId(Integer.MAX_VALUE);
        animLayout.setBackgroundResource(android.R.color.transparent);
        rootView.addView(animLayout);
        return animLayout;
    }

    /**
     * 设置小图标在动画层上的起始位置
     *
     * @param view     要运动的View
     * @param location 抛物体起始坐标
     */
    private View addViewToAnimLayout(final ViewGroup vg, final View view, int[] location) {
        // In a top-left LinearLayout covering the window, the left and top margins place the child
        // at the given window coordinates, so the icon starts exactly over the view it flies from.
        int x = location[0];
        int y = location[1];//起始运动坐标
        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT,
                LinearLayout.LayoutParams.WRAP_CONTENT);
        lp.leftMargin = x;//起始坐标
        lp.topMargin = y;
        view.setLayoutParams(lp);

        return view;
    }


    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The image viewer gets the back key first. Only when it is null or does not consume the
        // key does back close the activity.
        if ((KeyEvent.KEYCODE_BACK == keyCode) && iwHelper != null && iwHelper.handleBackPressed()) {
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onDestroy() {
        // Stops the countdown before teardown, so its end callback cannot start a reload on a
        // destroyed activity.
        flashCaleRushBuyCountDownTimer.stop();
        super.onDestroy();
        if (flashCaleDetailWebview != null) {
            // Child views are removed before destroy(). A failure in destroy() is only logged, and
            // the field is cleared either way so later code finds null.
            flashCaleDetailWebview.removeAllViews();
            try {
                flashCaleDetailWebview.destroy();
            } catch (Exception e) {
                e.printStackTrace();
            }
            flashCaleDetailWebview = null;
        }
    }
}
