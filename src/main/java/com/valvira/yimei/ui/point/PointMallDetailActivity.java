/*
 * Shows one goods item's detail page. A banner displays three fixed images, and tapping one opens
 * ImageWatcherHelper's full-screen viewer on that image's URL list. A web view loads U.mUrlHelp
 * while the page tracks whether loading is under way. start() launches the page with the goods id
 * as an intent extra keyed by the class's simple name, and getOnIntent reads that same key.
 * onKeyDown gives the image viewer the first chance to handle the back key.
 */
package com.valvira.yimei.ui.point;

import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;
import android.util.SparseArray;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import cn.bingoogolapple.bgabanner.BGABanner;

import com.bumptech.glide.Glide;
import com.github.ielse.imagewatcher.ImageWatcherHelper;
import com.valvira.yimei.R;
import com.valvira.yimei.base.BaseHeaderActivity;
import com.valvira.yimei.http.U;
import com.valvira.yimei.ui.mall.GlideSimpleLoader;
import com.valvira.yimei.ui.mall.bean.BannerModel;
import com.valvira.yimei.ui.mall.callback.TestCallback;
import com.valvira.yimei.view.widget.MallScrollView;
import com.valvira.yimei.view.widget.MallWebView;
import com.valvira.yimei.view.widget.PullUpToLoadMore;

import java.util.ArrayList;
import java.util.List;

public class PointMallDetailActivity extends BaseHeaderActivity implements BGABanner.Delegate<ImageView, String>, BGABanner.Adapter<ImageView, String>, TestCallback {



    @BindView(R.id.banner_point_mall_alpha)
    BGABanner bannerPointMallAlpha;
    @BindView(R.id.point_mall_detail_content)
    TextView pointMallDetailContent;
    @BindView(R.id.point_mall_detail_Price)
    TextView pointMallDetailPrice;
    @BindView(R.id.point_mall_detail_Stock)
    TextView pointMallDetailStock;
    @BindView(R.id.point_mall_detail_scroll_a)
    MallScrollView pointMallDetailScrollA;
    @BindView(R.id.point_mall_detail_webview)
    MallWebView pointMallDetailWebView;
    @BindView(R.id.point_mall_detail_pullUpToLoadMore)
    PullUpToLoadMore pointMallDetailPullUpToLoadMore;
    @BindView(R.id.point_mall_detail_submit)
    TextView pointMallDetailSubmit;

    /**
     * Holds the same URLs as the banner, in the same order, so a banner position indexes straight
     * into this list for the viewer.
     */
    private List<String> mTitleDataList = new ArrayList<>();
    /**
     * Created in initView; showImg and onKeyDown dereference it, so they need initView to have
     * run.
     */
    private ImageWatcherHelper iwHelper;

    /**
     * Set to true in onPageStarted and back to false in onPageFinished of MyWebViewClient, so it
     * is true only while a page is loading.
     */
    private boolean isLoading = false;
    /**
     * Stays 0 when there is no intent or the extra is absent.
     */
    private long goodsId;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_header;
    }
    @Override
    protected void initView() {

        bannerPointMallAlpha.setDelegate(this);
        iwHelper = ImageWatcherHelper.with(this, new GlideSimpleLoader());
        // Reads the goods id before the web view and banner are set up.
        getOnIntent();

        initWebView();

        BannerModel bannerModel = new BannerModel();
        bannerModel.add("http://img3.imgtn.bdimg.com/it/u=1846999811,3718758080&fm=26&gp=0.jpg", "");
        mTitleDataList.add("http://img3.imgtn.bdimg.com/it/u=1846999811,3718758080&fm=26&gp=0.jpg");

        bannerModel.add("http://www.qingdaonews.com/images/attachement/jpg/site1/20161125/ec55f9c0c41019a1d0d804.jpg", "");
        mTitleDataList.add("http://www.qingdaonews.com/images/attachement/jpg/site1/20161125/ec55f9c0c41019a1d0d804.jpg");

        bannerModel.add("http://file16.zk71.com/File/CorpEditInsertImages/2017/09/07/0_fzsdjdwx_5345_20170907073318.jpg", "");
        mTitleDataList.add("http://file16.zk71.com/File/CorpEditInsertImages/2017/09/07/0_fzsdjdwx_5345_20170907073318.jpg");


        // Auto-play is only turned on when there is more than one image; with the three added
        // above it is on.
        bannerPointMallAlpha.setAutoPlayAble(bannerModel.imgs.size() > 1);
        bannerPointMallAlpha.setAdapter(PointMallDetailActivity.this);
        bannerPointMallAlpha.setData(bannerModel.imgs, bannerModel.tips);

    }

    /**
     * Keeps link navigation inside this web view and records load state in isLoading.
     */
    private class MyWebViewClient extends WebViewClient {

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            // The URL is loaded here by hand, and returning true stops the WebView from handling
            // the link itself.
            pointMallDetailWebView.loadUrl(url);
            return true;

        }

        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            super.onPageStarted(view, url, favicon);
            isLoading = true;
        }

        @Override
        public void onPageFinished(WebView view, String url) {
            super.onPageFinished(view, url);
            isLoading = false;
        }

    }


    private void initWebView() {

        WebSettings webSettings = pointMallDetailWebView.getSettings();
        webSettings.setRenderPriority(WebSettings.RenderPriority.HIGH);                             //提高渲染的优先级
        webSettings.setSupportMultipleWindows(true);
        webSettings.setJavaScriptEnabled(true);

        webSettings.setSavePassword(false);                                             //不保存密码
        webSettings.setJavaScriptCanOpenWindowsAutomatically(true);                     //允许js弹出窗口
        // Raises the minimum font size 8 above the minimum logical font size; a logical minimum of
        // 8, for example, gives 16.
        webSettings.setMinimumFontSize(webSettings.getMinimumLogicalFontSize() + 8);
        webSettings.setAllowFileAccess(false);                                          //禁用文件访问
        // LOAD_NO_CACHE always fetches from the network and skips the cache.
        webSettings.setCacheMode(WebSettings.LOAD_NO_CACHE);
        webSettings.setTextSize(WebSettings.TextSize.NORMAL);


        pointMallDetailWebView.setVerticalScrollbarOverlay(true);
        pointMallDetailWebView.setWebViewClient(new MyWebViewClient());

        // Starts loading the help page; the client set just below then replaces MyWebViewClient.
        pointMallDetailWebView.loadUrl(U.mUrlHelp);

        // This subclass of MyWebViewClient keeps the in-view navigation and isLoading tracking
        // through super, and adds a measure pass after each page.
        pointMallDetailWebView.setWebViewClient(new MyWebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                // A size of 0 with UNSPECIFIED places no limit, so the web view measures at its
                // natural size for the page that just finished.
                int width = View.MeasureSpec.makeMeasureSpec(0,
                        View.MeasureSpec.UNSPECIFIED);
                int height = View.MeasureSpec.makeMeasureSpec(0,
                        View.MeasureSpec.UNSPECIFIED);
                pointMallDetailWebView.measure(width, height);
            }
        });
    }


    @Override
    public void fillBannerItem(BGABanner banner, ImageView itemView, @Nullable String model, int position) {
        // Glide shows the same local image while loading and on failure, and crops the image to
        // fill the banner cell without any fade-in.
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

        // The banner position picks the matching URL in mTitleDataList, because both lists were
        // filled in the same order.
        onClickImg(itemView, mTitleDataList, position);

    }

    @Override
    public void onClickImg(ImageView imageView, List<String> list, int position) {
        showImg(imageView, list, position);
    }

    /**
     * Returns early on a null or empty list. Otherwise it parses each URL into a Uri and maps only
     * the tapped index to its ImageView, so the viewer opens from the tapped image at that index.
     */
    public void showImg(ImageView imageView, List<String> list, int index) {
        if (list == null || list.size() <= 0) {
            return;
        }
        List<Uri> list_uri = new ArrayList<>();
        for (String url : list) {
            list_uri.add(Uri.parse(url));
        }

        SparseArray<ImageView> sa = new SparseArray<>();
        sa.put(index, imageView);
        iwHelper.show(imageView, sa, list_uri);
    }


    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // When the viewer is showing and handles the back key, the key is consumed and the
        // activity stays open; otherwise normal back handling runs.
        if (KeyEvent.KEYCODE_BACK == keyCode && iwHelper.handleBackPressed()) {
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    private void getOnIntent() {
        Intent intent = getIntent();
        if (intent != null) {
            // Uses the class's simple name as the key, the same key start() writes.
            goodsId = intent.getLongExtra(PointMallDetailActivity.class.getSimpleName(), 0);

        }
    }

    /**
     * Call this instead of building the intent by hand so the goods id lands under the key
     * getOnIntent reads. overridePendingTransition must follow startActivity directly to apply the
     * slide animations to this launch.
     */
    public static void start(AppCompatActivity activity, long goodsId) {
        Intent intent = new Intent(activity, PointMallDetailActivity.class);
        intent.putExtra(PointMallDetailActivity.class.getSimpleName(), goodsId);
        activity.startActivity(intent);
        activity.overridePendingTransition(R.anim.move_right_in_activity, R.anim.move_left_out_activity);

    }

    @Override
    public int getContentLayoutId() {
        return R.layout.activity_point_mall_detail;
    }

    /**
     * Appends the values as query parameters without encoding; for example, goodsId 12 with
     * useType 1 gives U.mUrlGoodsDetail followed by ?goodsId=12&type=1.
     */
    public String getUrl(long goodsId, int useType) {
        return U.mUrlGoodsDetail + "?goodsId=" + goodsId + "&type=" + useType;
    }
}
