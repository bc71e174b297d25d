/*
 * Shows one institution's detail screen for the id passed through the intent extra that start
 * sets. initView sets up the image viewer and the fading title bar, then initNetData fetches the
 * detail bean once. Its success callback stores the bean in a field, fills each section in turn
 * (header figures, hot goods, banner, package goods, doctors, label tags, comments) and only then
 * wires the share button. Click listeners and shared read that stored bean later; shared renders
 * an offscreen card, snapshots it to a bitmap and hands it to a share dialog. A single-thread
 * scheduler auto-advances the banner until onDestroy shuts it down.
 */
package com.valvira.yimei.ui.home.mt;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.Drawable;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.PagerSnapHelper;
import android.support.v7.widget.RecyclerView;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.StrikethroughSpan;
import android.util.SparseArray;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import cn.bingoogolapple.baseadapter.BGAOnRVItemClickListener;
import cn.bingoogolapple.baseadapter.BGARecyclerViewAdapter;
import cn.bingoogolapple.baseadapter.BGAViewHolderHelper;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.SimpleTarget;
import com.github.ielse.imagewatcher.ImageWatcherHelper;
import com.iarcuschin.simpleratingbar.SimpleRatingBar;
import com.valvira.yimei.R;
import com.valvira.yimei.base.BaseActivity;
import com.valvira.yimei.base.BaseResponse;
import com.valvira.yimei.http.HttpPost;
import com.valvira.yimei.http.MapHelper;
import com.valvira.yimei.http.U;
import com.valvira.yimei.http.callback.JsonCallback;
import com.valvira.yimei.libs.flowlayout.FlowLayout;
import com.valvira.yimei.libs.flowlayout.TagAdapter;
import com.valvira.yimei.libs.flowlayout.TagFlowLayout;
import com.valvira.yimei.ui.base.InitOnlyFragmentParams;
import com.valvira.yimei.ui.base.OnlyFragmentActivity;
import com.valvira.yimei.ui.base.WebViewActivity;
import com.valvira.yimei.ui.home.AllDoctorListActivity;
import com.valvira.yimei.ui.home.AllGoodsListActivity;
import com.valvira.yimei.ui.home.DoctorDetailActivity;
import com.valvira.yimei.ui.home.mt.bean.MtEvaluateData;
import com.valvira.yimei.ui.home.mt.bean.MtInstitutionDetailBean;
import com.valvira.yimei.ui.home.mt.bean.MtLabel;
import com.valvira.yimei.ui.mall.CommentDetailActivity;
import com.valvira.yimei.ui.mall.GlideSimpleLoader;
import com.valvira.yimei.ui.mall.MallDetailActivity;
import com.valvira.yimei.ui.mall.callback.TestCallback;
import com.valvira.yimei.utils.GlideCircleTransform;
import com.valvira.yimei.utils.SimpleUtils;
import com.valvira.yimei.utils.SystemUtil;
import com.valvira.yimei.utils.ToastUtil;
import com.valvira.yimei.view.widget.ActionShareDialog;
import com.valvira.yimei.view.widget.MyScrollView;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.base.Request;
import com.qrcode.QRCodeEncoder;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.zhy.autolayout.AutoLinearLayout;
import com.zhy.autolayout.AutoRelativeLayout;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;
import java.util.Set;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

/**
 * Implements TestCallback so that image taps reported through onClickImg open the full-screen
 * viewer held by iwHelper.
 */
public class MtInstitutionDetailActivity extends BaseActivity implements TestCallback{

    /**
     * Alpha bounds shared by Drawable.setAlpha, ImageView.setImageAlpha and Color.argb, which all
     * take 0 (transparent) to 255 (opaque).
     */
    private static final int START_ALPHA = 0;
    private static final int END_ALPHA = 255;

    @BindView(R.id.institution_detail_lin_top)
    AutoLinearLayout institutionDetailLinTop;
    @BindView(R.id.institution_detail_header_img_more)
    AutoRelativeLayout institutionDetailHeaderImgMore;
    @BindView(R.id.fadingScrollView)
    MyScrollView fadingScrollView;
    @BindView(R.id.top_banner)
    RecyclerView topBanner;
    @BindView(R.id.institution_detail_header_img_back_normal)
    ImageView institutionDetailHeaderImgBackNormal;
    @BindView(R.id.institution_detail_header_img_back_press)
    ImageView institutionDetailHeaderImgBackPress;
    @BindView(R.id.item_header_institution_detail_avatar)
    ImageView itemHeaderInstitutionDetailAvatar;
    @BindView(R.id.institution_detail_title_name)
    TextView institutionDetailTitleName;
    @BindView(R.id.item_header_institution_detail_star_point)
    TextView itemHeaderInstitutionDetailStarPoint;
    @BindView(R.id.institution_hot_goods)
    RecyclerView institutionHotGoods;
    @BindView(R.id.item_header_institution_detail_comment_point)
    SimpleRatingBar itemHeaderInstitutionDetailCommentPoint;
    @BindView(R.id.item_header_institution_detail_comment_num)
    TextView itemHeaderInstitutionDetailCommentNum;
    @BindView(R.id.item_header_institution_detail_name)
    TextView itemHeaderInstitutionDetailName;
    @BindView(R.id.item_header_institution_detail_environment_point_tv)
    TextView itemHeaderInstitutionDetailEnvironmentPointTv;
    @BindView(R.id.item_header_institution_detail_standards_point_tv)
    TextView itemHeaderInstitutionDetailStandardsPointTv;
    @BindView(R.id.item_header_institution_detail_service_point_tv)
    TextView itemHeaderInstitutionDetailServicePointTv;
    @BindView(R.id.item_header_institution_detail_effect_point_tv)
    TextView itemHeaderInstitutionDetailEffectPointTv;
    @BindView(R.id.item_header_institution_detail_reservation_num_tv)
    TextView itemHeaderInstitutionDetailReservationNumTv;
    @BindView(R.id.item_header_institution_detail_case_num_tv)
    TextView itemHeaderInstitutionDetailCaseNumTv;
    @BindView(R.id.item_header_institution_detail_doctor_num_tv)
    TextView itemHeaderInstitutionDetailDoctorNumTv;
    @BindView(R.id.item_header_institution_detail_advisory_rank_tv)
    TextView itemHeaderInstitutionDetailAdvisoryRankTv;
    @BindView(R.id.item_header_institution_detail_medical_licensing)
    AutoLinearLayout itemHeaderInstitutionDetailMedicalLicensing;
    @BindView(R.id.item_header_institution_detail_brand_licensing)
    AutoLinearLayout itemHeaderInstitutionDetailBrandLicensing;
    @BindView(R.id.item_header_institution_detail_honorary_credential)
    AutoLinearLayout itemHeaderInstitutionDetailHonoraryCredential;
    @BindView(R.id.item_institution_location_layout)
    AutoLinearLayout itemInstitutionLocationLayout;
    @BindView(R.id.item_institution_location_tv)
    TextView itemInstitutionLocationTv;
    @BindView(R.id.institution_detail_header_img_more_normal)
    ImageView institutionDetailHeaderImgMoreNormal;
    @BindView(R.id.institution_detail_header_img_more_press)
    ImageView institutionDetailHeaderImgMorePress;
    @BindView(R.id.institution_detail_header_re_back)
    AutoRelativeLayout institutionDetailHeaderReBack;
    @BindView(R.id.institution_detail_title_avatar)
    ImageView institutionDetailTitleAvatar;
    @BindView(R.id.institution_detail_view_bar)
    View institutionDetailViewBar;
    @BindView(R.id.institution_hot_goods_title_layout)
    AutoLinearLayout institutionHotGoodsTitleLayout;
    @BindView(R.id.institution_feature_goods)
    RecyclerView institutionFeatureGoods;
    @BindView(R.id.institution_ts_goods_title_layout)
    AutoLinearLayout institutionTsGoodsTitleLayout;
    @BindView(R.id.institution_doctor_title_layout)
    AutoLinearLayout institutionDoctorTitleLayout;
    @BindView(R.id.item_comment_tag_layout)
    TagFlowLayout itemCommentTagLayout;
    @BindView(R.id.institution_comment_title_layout)
    AutoLinearLayout institutionCommentTitleLayout;
    @BindView(R.id.institution_goods_comment)
    RecyclerView institutionGoodsComment;
    @BindView(R.id.institution_doctor)
    RecyclerView institutionDoctor;

    /**
     * Set only by a successful response in initNetData. Click listeners and shared dereference it,
     * and they are reachable only after it is set.
     */
    private MtInstitutionDetailBean institutionDetailBean;
    MtHotGoodsRecyclerAdapter mAdapter;
    /**
     * Buffer for the hot goods list: cleared and refilled on each successful response before
     * initHotGoods, which reads this field instead of taking a parameter.
     */
    List<MtInstitutionDetailBean.GoodsData> arrayRecommend = new ArrayList<MtInstitutionDetailBean.GoodsData>();
    /**
     * Read from the launch intent. It is used for the request, the share QR code and goToListPage,
     * while the header click listeners use the id carried inside the loaded bean.
     */
    private int institutionId;
    /**
     * Created first in initView, because onKeyDown and showImg call it without a null check.
     */
    private ImageWatcherHelper iwHelper;
    /**
     * Page codes accepted by goToListPage.
     */
    private final int PAGE_ALL_GOODS_LIST_PAGE = 0;
    private final int PAGE_ALL_DOCTOR_LIST_PAGE = 1;
    private final int PAGE_ALL_COMMENT_LIST_PAGE = 2;
    private int[] testBanner = {R.mipmap.banner_01, R.mipmap.banner_02, R.mipmap.banner_03, R.mipmap.banner_04};
    /**
     * Scroll distance in pixels over which the title bar goes from fully transparent to fully
     * opaque.
     */
    private int fadingHeight = 500;
    /**
     * Scrolls the banner on; shut down with the screen.
     */
    private ScheduledExecutorService bannerScroller;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_noheader;
    }

    @Override
    public int getContentLayoutId() {
        return R.layout.activity_mt_institution_detail;
    }

    @Override
    protected void initView() {
        // Must run before anything can reach onKeyDown or showImg.
        iwHelper = ImageWatcherHelper.with(this, new GlideSimpleLoader());
        // Falls back to 45 when the caller did not put the extra.
        this.institutionId = getIntent().getIntExtra("EXTRA_INSTITUTION_ID", 45);
        // Puts the title bar in its transparent starting state before the network call, so the
        // first frame already looks right.
        initScrollView();
        initNetData();
    }


    /**
     * Starting state: the title bar background, the title text, the title avatar and both "normal"
     * icons are fully transparent, while both "press" icons are fully opaque. The scroll listener
     * then cross-fades the two icon sets and fades in the bar.
     */
    @SuppressWarnings("deprecation")
    private void initScrollView() {
        //通过LinearLayout获取他的Drawable，然后设置Alpha
        institutionDetailLinTop.getBackground().mutate().setAlpha(START_ALPHA);
        institutionDetailHeaderImgBackNormal.setImageAlpha(START_ALPHA);
        institutionDetailHeaderImgBackPress.setImageAlpha(END_ALPHA);
        institutionDetailHeaderImgMoreNormal.setImageAlpha(START_ALPHA);
        institutionDetailHeaderImgMorePress.setImageAlpha(END_ALPHA);
        institutionDetailTitleName.setTextColor(Color.argb(START_ALPHA, 77, 166, 53));
        institutionDetailTitleAvatar.setImageAlpha(START_ALPHA);
        fadingScrollView.setOnScrollListener(new MyScrollView.OnScrollListener() {

            @Override
            public void onScroll(int scrollY) {
                // Negative offsets (overscroll) are ignored, so the bar keeps its last state.
                if (scrollY < 0) {
                    return;
                }
                // Linear fade inside the first fadingHeight pixels. For scrollY 250: normalAlpha =
                // 250*255/500 = 127 and pressAlpha = 255-127 = 128, so each overlaid pair of icons
                // always sums to 255.
                if (scrollY <= fadingHeight) {
                    // scaleY is the same numerator, so the background alpha computed below equals
                    // normalAlpha (127 in the example).
                    int scaleY = scrollY * (END_ALPHA - START_ALPHA);
                    int normalAlpha = (scrollY * (END_ALPHA - START_ALPHA)) / fadingHeight;
                    int pressAlpha = END_ALPHA - (scrollY * (END_ALPHA - START_ALPHA)) / fadingHeight;
                    institutionDetailHeaderImgBackPress.setImageAlpha(pressAlpha);
                    institutionDetailHeaderImgBackNormal.setImageAlpha(normalAlpha);
                    institutionDetailHeaderImgMorePress.setImageAlpha(pressAlpha);
                    institutionDetailHeaderImgMoreNormal.setImageAlpha(normalAlpha);
                    institutionDetailTitleAvatar.setImageAlpha(normalAlpha);
                    // The title turns black as it fades in. Its starting green colour from
                    // initScrollView is therefore replaced on the first scroll event, at alpha 0
                    // either way.
                    institutionDetailTitleName.setTextColor(Color.argb(normalAlpha, 0, 0, 0));
                    //改变标题栏的透明度
                    institutionDetailLinTop.getBackground().mutate().setAlpha((int) (START_ALPHA + (scaleY / fadingHeight)));
                } else {
                    institutionDetailLinTop.getBackground().mutate().setAlpha(255);
                    institutionDetailHeaderImgBackNormal.setImageAlpha(255);
                    institutionDetailHeaderImgBackPress.setImageAlpha(START_ALPHA);
                    institutionDetailHeaderImgMoreNormal.setImageAlpha(255);
                    institutionDetailHeaderImgMorePress.setImageAlpha(START_ALPHA);
                    institutionDetailTitleAvatar.setImageAlpha(255);
                    institutionDetailTitleName.setTextColor(Color.argb(255, 0, 0, 0));
                }
            }
        });
    }

    /**
     * Copies the institution's figures into the header views and wires its buttons. The listeners
     * capture data, so they keep opening pages for this institution even if the bean is replaced
     * later.
     */
    private void initContent(MtInstitutionDetailBean.InstitutionData data) {
        institutionDetailTitleName.setText(data.getInstitutionName());
        itemHeaderInstitutionDetailStarPoint.setText("" + data.getTotalEvaluate());
        // The same total score drives both the numeric label and the star bar.
        itemHeaderInstitutionDetailCommentPoint.setRating(data.getTotalEvaluate());
        itemHeaderInstitutionDetailCommentNum.setText(data.getEvaluateNum() + "条评价");
        itemHeaderInstitutionDetailEnvironmentPointTv.setText("" + data.getEnvironmentEvaluate());
        itemHeaderInstitutionDetailStandardsPointTv.setText("" + data.getProfessionalEvaluate());
        itemHeaderInstitutionDetailServicePointTv.setText("" + data.getServiceEvaluate());
        itemHeaderInstitutionDetailEffectPointTv.setText("" + data.getEffectEvaluate());
        itemHeaderInstitutionDetailReservationNumTv.setText("" + data.getPointNum());
        itemHeaderInstitutionDetailCaseNumTv.setText("" + data.getCaseNum());
        itemHeaderInstitutionDetailDoctorNumTv.setText("" + data.getDoctorNum());
        itemHeaderInstitutionDetailAdvisoryRankTv.setText("" + data.getConsultRank());
        itemHeaderInstitutionDetailName.setText(data.getInstitutionName());
        // The image is loaded twice, circle-cropped into the header and into the title-bar avatar.
        // Each falls back to the default institution picture on error.
        Glide.with(MtInstitutionDetailActivity.this).load(data.getInstitutionImageUrl()).transform(new GlideCircleTransform(MtInstitutionDetailActivity.this)).error(R.mipmap.headimg_institution).into(itemHeaderInstitutionDetailAvatar);
        Glide.with(MtInstitutionDetailActivity.this).load(data.getInstitutionImageUrl()).transform(new GlideCircleTransform(MtInstitutionDetailActivity.this)).error(R.mipmap.headimg_institution).into(institutionDetailTitleAvatar);
        itemHeaderInstitutionDetailMedicalLicensing.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The three qualification buttons open web pages under the same title. They differ
                // only in path and type parameter (permit page, then type 4 and type 3 of the
                // institution page).
                WebViewActivity.jumpToWebViewActivity(MtInstitutionDetailActivity.this, U.TPI_HEAD_WEB + "permit.html?institutionId=" + data.getInstitutionId(), "资质展示");
            }
        });
        itemHeaderInstitutionDetailBrandLicensing.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                WebViewActivity.jumpToWebViewActivity(MtInstitutionDetailActivity.this, U.TPI_HEAD_WEB + "institution.html?doctorId=0&institutionId=" + data.getInstitutionId() + "&type=4", "资质展示");
            }
        });
        itemHeaderInstitutionDetailHonoraryCredential.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                WebViewActivity.jumpToWebViewActivity(MtInstitutionDetailActivity.this, U.TPI_HEAD_WEB + "institution.html?doctorId=0&institutionId=" + data.getInstitutionId() + "&type=3", "资质展示");
            }
        });
        itemInstitutionLocationTv.setText("地址：" + data.getInstitutionAddress());
        itemInstitutionLocationLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Hands coordinates and address to the device's map through SystemUtil.
                SystemUtil.openLocalMap(MtInstitutionDetailActivity.this, data.getLatitude(), data.getLongitude(), data.getInstitutionAddress());
            }
        });
    }

    /**
     * Hides the hot goods section header and stops when arrayRecommend is empty (as judged by
     * isSize); otherwise shows it and binds a horizontal list.
     */
    private void initHotGoods() {
        if (!isSize(arrayRecommend)) {
            institutionHotGoodsTitleLayout.setVisibility(View.GONE);
            return;
        } else {
            institutionHotGoodsTitleLayout.setVisibility(View.VISIBLE);
        }
        institutionHotGoodsTitleLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AllGoodsListActivity.start(MtInstitutionDetailActivity.this, institutionDetailBean.getInstitutionData().getInstitutionId());
            }
        });
        // Horizontal row, with a 30-unit item spacing added by HotGoodsItemDecoration.
        institutionHotGoods.setLayoutManager(new LinearLayoutManager(MtInstitutionDetailActivity.this, LinearLayoutManager.HORIZONTAL, false));
        institutionHotGoods.addItemDecoration(new HotGoodsItemDecoration(30));
        mAdapter = new MtHotGoodsRecyclerAdapter(institutionHotGoods);
        institutionHotGoods.setAdapter(mAdapter);
        mAdapter.setData(arrayRecommend);
        mAdapter.setOnRVItemClickListener(new BGAOnRVItemClickListener() {
            @Override
            public void onRVItemClick(ViewGroup parent, View itemView, int position) {
                // Looks up the goods id through the adapter's own data, which was filled from
                // arrayRecommend.
                MallDetailActivity.start(MtInstitutionDetailActivity.this, mAdapter.getData().get(position).getGoodsId());
            }
        });
    }

    /**
     * With no images the banner is made INVISIBLE rather than GONE, so it still occupies a
     * 200-high slot at the top. Otherwise it becomes a snapping horizontal pager that advances
     * itself.
     */
    private void initBanner(List<MtInstitutionDetailBean.ImageVoData> list) {
        if (!isSize(list)) {
            topBanner.setVisibility(View.INVISIBLE);
            AutoLinearLayout.LayoutParams params = new AutoLinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 200);
            topBanner.setLayoutParams(params);
            return;
        }
        final BannerAdapter adapter = new BannerAdapter(MtInstitutionDetailActivity.this, list);
        final SmoothLinearLayoutManager layoutManager = new SmoothLinearLayoutManager(MtInstitutionDetailActivity.this, LinearLayoutManager.HORIZONTAL, false);
        topBanner.setLayoutManager(layoutManager);
        topBanner.setHasFixedSize(true);
        // The adapter is set before the jump below. With four images the first position shown is
        // 40; with a single image it stays at 0.
        topBanner.setAdapter(adapter);
        // 多张图时从中间位置开始，便于循环滑动
        topBanner.scrollToPosition(list.size() != 1 ? list.size() * 10 : 0);
        // Makes every swipe and every smoothScrollToPosition settle on exactly one page.
        PagerSnapHelper snapHelper = new PagerSnapHelper();
        snapHelper.attachToRecyclerView(topBanner);
        // 开始自动滑动
        bannerScroller = Executors.newScheduledThreadPool(1);
        // After an initial 3000 ms, and then every 3000 ms, a background thread posts one step to
        // the UI thread, because views may only be touched there.
        bannerScroller.scheduleAtFixedRate(new Runnable() {
            public void run() {
                runOnUiThread(new Runnable() {
                    public void run() {
                        // A step posted before the screen closed is skipped: its views are unbound.
                        if (!bannerScroller.isShutdown()) {
                            // Advances one page past the first visible item; the snap helper
                            // centres it.
                            topBanner.smoothScrollToPosition(layoutManager.findFirstVisibleItemPosition() + 1);
                        }
                    }
                });
            }
        }, 3000, 3000, TimeUnit.MILLISECONDS);
    }

    /**
     * shutdownNow stops further scheduled steps. It runs before super so no new step is queued
     * while the activity tears down.
     */
    @Override
    protected void onDestroy() {
        if (bannerScroller != null) {
            bannerScroller.shutdownNow();
        }
        super.onDestroy();
    }

    /**
     * Same empty-list rule as the hot goods section. Here the list is vertical, and each row shows
     * a struck-through retail price next to the platform price.
     */
    private void initFeatureGoods(final List<MtInstitutionDetailBean.GoodsData> list) {
        if (!isSize(list)) {
            institutionTsGoodsTitleLayout.setVisibility(View.GONE);
            return;
        } else {
            institutionTsGoodsTitleLayout.setVisibility(View.VISIBLE);
        }
        institutionTsGoodsTitleLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The header opens a generic single-fragment screen hosting the full package list
                // for this institution's id, passed as a string with the argument 1.
                OnlyFragmentActivity.start(MtInstitutionDetailActivity.this, new InitOnlyFragmentParams() {
                    @Override
                    public Fragment setTargetFragment() {
                        return MtAllMealListFragment.getInstance(institutionDetailBean.getInstitutionData().getInstitutionId() + "", 1);
                    }

                    @Override
                    public String setTitle() {
                        return "全部套餐";
                    }
                });
            }
        });
        final BGARecyclerViewAdapter<MtInstitutionDetailBean.GoodsData> adapter = new BGARecyclerViewAdapter<MtInstitutionDetailBean.GoodsData>(institutionFeatureGoods, R.layout.layout_ts_goos_item) {
            @Override
            protected void fillData(BGAViewHolderHelper helper, int position, MtInstitutionDetailBean.GoodsData data) {
                Glide.with(mContext).load(data.getGoodsImageOneUrl()).error(R.drawable.default_wwhm_bg).into(helper.getImageView(R.id.item_goods_img));
                helper.setText(R.id.item_goods_name, data.getGoodsName());
                helper.setText(R.id.item_goods_num, mContext.getString(R.string.text_appointment, data.getSellNum() + ""));
                helper.setText(R.id.item_goods_now_price, "¥" + data.getPlatformPrice());
                TextView beforeText = helper.getTextView(R.id.item_goods_before_price);
                SpannableString spanString = new SpannableString("¥" + data.getRetailPrice());
                // The span starts at 1 to skip the currency sign and covers the whole price
                // string. For a retail price of "199.00" the text is "¥199.00" and the strike runs
                // over characters 1 to 7.
                spanString.setSpan(new StrikethroughSpan(), 1, data.getRetailPrice().length() + 1, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
                beforeText.setText(spanString);
            }
        };
        // The default LinearLayoutManager orientation is vertical.
        institutionFeatureGoods.setLayoutManager(new LinearLayoutManager(this));
        institutionFeatureGoods.setAdapter(adapter);
        adapter.setData(list);
        adapter.setOnRVItemClickListener(new BGAOnRVItemClickListener() {
            @Override
            public void onRVItemClick(ViewGroup parent, View itemView, int position) {
                // The click reads the goods id from the adapter's data at the tapped position.
                MallDetailActivity.start(MtInstitutionDetailActivity.this, adapter.getData().get(position).getGoodsId());
            }
        });
    }

    /**
     * Hides the doctor section header on an empty list; otherwise shows a horizontal doctor row
     * and wires it to the doctor list and detail pages.
     */
    private void initDoctor(final List<MtInstitutionDetailBean.DoctorData> data) {
        if (!isSize(data)) {
            institutionDoctorTitleLayout.setVisibility(View.GONE);
            return;
        } else {
            institutionDoctorTitleLayout.setVisibility(View.VISIBLE);
        }
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);//设置为一个横向的layoutManager
        institutionDoctor.setLayoutManager(layoutManager);
        MtInstitutionInfoDoctorAdapter adapter = new MtInstitutionInfoDoctorAdapter(institutionDoctor);
        adapter.setData(data);
        institutionDoctor.setAdapter(adapter);
        adapter.setOnRVItemClickListener(new BGAOnRVItemClickListener() {
            @Override
            public void onRVItemClick(ViewGroup parent, View itemView, int position) {
                // Indexes the captured list, which is the same list given to the adapter.
                DoctorDetailActivity.start(MtInstitutionDetailActivity.this, data.get(position).getDoctorId());
            }
        });
        institutionDoctorTitleLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The title argument is the heading shown on the doctor list screen.
                AllDoctorListActivity.start(MtInstitutionDetailActivity.this, institutionDetailBean.getInstitutionData().getInstitutionId(), "医师列表");
            }
        });
    }

    /**
     * Unlike the other sections this one does not return early. An empty list only hides the
     * header, and the list is still bound.
     */
    private void initComment(final List<MtEvaluateData> list) {
        if (!isSize(list)) {
            institutionCommentTitleLayout.setVisibility(View.GONE);
        } else {
            institutionCommentTitleLayout.setVisibility(View.VISIBLE);
        }
        institutionCommentTitleLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                OnlyFragmentActivity.start(MtInstitutionDetailActivity.this, new InitOnlyFragmentParams() {
                    @Override
                    public Fragment setTargetFragment() {
                        EvaluatesListFragment fragment = new EvaluatesListFragment();
                        Bundle bundle = new Bundle();
                        // The cast requires the bean's label list to be Serializable at runtime,
                        // for example an ArrayList. Otherwise this throws when the header is
                        // tapped.
                        bundle.putSerializable("tagData", (Serializable) institutionDetailBean.getLabelDataList());
                        bundle.putInt("institutionId", institutionDetailBean.getInstitutionData().getInstitutionId());
                        fragment.setArguments(bundle);
                        return fragment;
                    }

                    @Override
                    public String setTitle() {
                        return "全部评论";
                    }
                });
            }
        });
        institutionGoodsComment.setLayoutManager(new LinearLayoutManager(MtInstitutionDetailActivity.this));
        // A vertical divider drawn with recommend_item_divider separates the comment rows.
        DividerItemDecoration decoration = new DividerItemDecoration(this, DividerItemDecoration.VERTICAL);
        decoration.setDrawable(ContextCompat.getDrawable(this, R.drawable.recommend_item_divider));
        institutionGoodsComment.addItemDecoration(decoration);
        final CommentListAdapter adapter = new CommentListAdapter(institutionGoodsComment, true);
        adapter.setOnRVItemClickListener(new BGAOnRVItemClickListener() {
            @Override
            public void onRVItemClick(ViewGroup parent, View itemView, int position) {
                // Opens the tapped comment by its order evaluation id, read through the adapter.
                CommentDetailActivity.start(MtInstitutionDetailActivity.this, adapter.getItem(position).getOrderEvaluateId());
            }
        });
        adapter.setData(list);
        institutionGoodsComment.setAdapter(adapter);
    }

    /**
     * Shows each label as an inflated chip with its name and count. The chips are created lazily
     * by TagAdapter.getView, one per list entry.
     */
    private void initTagFlowLayoutView(List<MtLabel> list) {
        itemCommentTagLayout.setAdapter(new TagAdapter<MtLabel>(list) {
            @Override
            public View getView(FlowLayout parent, int position, MtLabel label) {
                // Passing the parent with attachToRoot false keeps the chip's layout params
                // without adding it twice.
                View view = LayoutInflater.from(MtInstitutionDetailActivity.this).inflate(R.layout.view_flow_mall_detail_evaluate, itemCommentTagLayout, false);
                TextView mTvName = (TextView) view.findViewById(R.id.item_flow_tv_name);
                TextView mTvNum = (TextView) view.findViewById(R.id.item_flow_tv_num);
                mTvName.setText(label.getLabelName());
                mTvNum.setText(label.getLabelCount() + "");
                return view;
            }
        });
        itemCommentTagLayout.setOnSelectListener(new TagFlowLayout.OnSelectListener() {
            @Override
            public void onSelected(Set<Integer> selectPosSet) {
            }
        });
    }

    /**
     * Fetches the detail with a GET carrying institutionId. The loading indicator is tied to the
     * request's onStart and onFinish.
     */
    private void initNetData() {
        HttpPost.doGetWithoutTokenCache(MtInstitutionDetailActivity.this, U.URL_MT_INSTITUTION_DETAIL, new MapHelper()
                .params("institutionId", "" + institutionId)
                .build(), new JsonCallback<BaseResponse<MtInstitutionDetailBean>>() {
            @Override
            public void onSuccess(Response<BaseResponse<MtInstitutionDetailBean>> response) {
                // Only status 1 renders anything. Any other status leaves the page empty with the
                // transparent title bar.
                if (response.body().status == 1) {
                    institutionDetailBean = response.body().data;
                    // A successful status with no data is treated as a missing institution: an
                    // error toast is shown and the screen closes.
                    if (institutionDetailBean == null) {
                        ToastUtil.showToastError("机构不存在");
                        hideLoading();
                        finish();
                        return;
                    }
                    // initContent runs first. The order of the remaining sections only matters for
                    // arrayRecommend, which must be refilled before initHotGoods reads it.
                    initContent(institutionDetailBean.getInstitutionData());
                    arrayRecommend.clear();
                    arrayRecommend.addAll(institutionDetailBean.getHotGoodsList());
                    initHotGoods();
                    initBanner(institutionDetailBean.getInstitutionData().getImageList());
                    initFeatureGoods(institutionDetailBean.getMealGoodsList());
                    initDoctor(institutionDetailBean.getDoctorDataList());
                    initTagFlowLayoutView(institutionDetailBean.getLabelDataList());
                    initComment(institutionDetailBean.getEvaluateDataList());
                    // The share button is wired only here, which guarantees that shared always
                    // finds a loaded bean.
                    institutionDetailHeaderImgMore.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            shared();
                        }
                    });
                }
            }

            @Override
            public void onStart(Request<BaseResponse<MtInstitutionDetailBean>, ? extends Request> request) {
                super.onStart(request);
                // Shown when the request starts and hidden in onFinish, which runs after success
                // or failure.
                showLoading();
            }

            @Override
            public void onFinish() {
                super.onFinish();
                hideLoading();
            }
        });
    }

    /**
     * Builds a share card offscreen, waits for the avatar bitmap, then lays out the card,
     * snapshots it and opens the share dialog. The loading indicator shown here is hidden only
     * once the avatar arrives or fails.
     */
    private void shared() {
        showLoading();
        View v = getLayoutInflater().inflate(R.layout.shared_institution_card, null);
        final AutoRelativeLayout l = (AutoRelativeLayout) v.findViewById(R.id.shared_institution_card_layout);
        ImageView imgQRcode = (ImageView) v.findViewById(R.id.shared_institution_card_qrcode);
        // The card's declared width and height are used as EXACTLY measure sizes. They must
        // therefore be concrete dimensions, since the view is never attached to a window.
        AutoRelativeLayout.LayoutParams mLayoutParams = (AutoRelativeLayout.LayoutParams) l.getLayoutParams();
        final int widthMeasureSpec = View.MeasureSpec.makeMeasureSpec(mLayoutParams.width, View.MeasureSpec.EXACTLY);
        final int heightMeasureSpec = View.MeasureSpec.makeMeasureSpec(mLayoutParams.height, View.MeasureSpec.EXACTLY);
        Bitmap logo = BitmapFactory.decodeResource(getResources(), R.mipmap.logo_icon);
        // A 200x200 QR code with no padding, a 3-point margin and the app logo drawn in its
        // centre.
        QRCodeEncoder encoder = new QRCodeEncoder.Builder()
                .width(200)
                .height(200)
                .paddingPx(0)
                .marginPt(3)
                .centerImage(logo)
                .build();
        // The QR code encodes a download page URL that carries this institution's id from the
        // intent.
        Bitmap qrCode = encoder.encode(U.TPI_HEAD_WEB + "downloadApp.html?type=1&valueId=" + institutionId);
        imgQRcode.setImageBitmap(qrCode);
        final ImageView img = (ImageView) v.findViewById(R.id.shared_avatar);
        TextView name = (TextView) v.findViewById(R.id.shared_name);
        SimpleRatingBar point = (SimpleRatingBar) v.findViewById(R.id.shared_institution_comment_point);
        TextView pointMum = (TextView) v.findViewById(R.id.shared_name_point);
        TextView environmentPoint = (TextView) v.findViewById(R.id.shared_environment_point_tv);
        TextView standardsPoint = (TextView) v.findViewById(R.id.shared_standards_point_tv);
        TextView servicePoint = (TextView) v.findViewById(R.id.shared_service_point_tv);
        TextView effectPoint = (TextView) v.findViewById(R.id.shared_effect_point_tv);
        TextView reservationNum = (TextView) v.findViewById(R.id.shared_reservation_num_tv);
        TextView caseNum = (TextView) v.findViewById(R.id.shared_case_num_tv);
        TextView doctorNum = (TextView) v.findViewById(R.id.shared_doctor_num_tv);
        TextView advisoryRank = (TextView) v.findViewById(R.id.shared_advisory_rank_tv);
        // The card repeats the header figures from the same InstitutionData.
        name.setText(institutionDetailBean.getInstitutionData().getInstitutionName());
        point.setRating(institutionDetailBean.getInstitutionData().getTotalEvaluate());
        pointMum.setText(institutionDetailBean.getInstitutionData().getTotalEvaluate() + "");
        environmentPoint.setText(institutionDetailBean.getInstitutionData().getEnvironmentEvaluate() + "");
        standardsPoint.setText(institutionDetailBean.getInstitutionData().getProfessionalEvaluate() + "");
        servicePoint.setText(institutionDetailBean.getInstitutionData().getServiceEvaluate() + "");
        effectPoint.setText(institutionDetailBean.getInstitutionData().getEffectEvaluate() + "");
        reservationNum.setText(institutionDetailBean.getInstitutionData().getPointNum() + "");
        caseNum.setText(institutionDetailBean.getInstitutionData().getCaseNum() + "");
        doctorNum.setText(institutionDetailBean.getInstitutionData().getDoctorNum() + "");
        advisoryRank.setText(institutionDetailBean.getInstitutionData().getConsultRank() + "");
        // Loaded as a Bitmap into a SimpleTarget instead of an ImageView, so the snapshot can wait
        // until the image is actually set.
        Glide.with(this).load(institutionDetailBean.getInstitutionData().getInstitutionImageUrl())
                .asBitmap()
                .transform(new GlideCircleTransform(MtInstitutionDetailActivity.this))
                .error(R.mipmap.headimg_institution).into(new SimpleTarget<Bitmap>() {
            // 头像加载失败时用默认头像生成卡片
            @Override
            public void onLoadFailed(Exception e, Drawable errorDrawable) {
                // The failure path feeds the default picture through the success path, so a share
                // card is still produced, without the circle crop.
                onResourceReady(BitmapFactory.decodeResource(getResources(), R.mipmap.headimg_institution), null);
            }

            @Override
            public void onResourceReady(Bitmap bitmap, GlideAnimation<? super Bitmap> arg1) {
                img.setImageBitmap(bitmap);
                // The detached card is measured and laid out with the exact specs first; without
                // this it would have no size to draw into a bitmap.
                SimpleUtils.layoutView(l, widthMeasureSpec, heightMeasureSpec);
                Bitmap bm = SimpleUtils.getCacheBitmapFromView(l);
                // Hidden only after the snapshot exists, just before the dialog opens.
                hideLoading();
                initSharePop(bm);
            }
        });
    }

    /**
     * Opens the list page for a code from the PAGE_ constants, using the intent's institutionId.
     */
    public void goToListPage(int pageCode) {
        switch (pageCode) {
            case PAGE_ALL_GOODS_LIST_PAGE:
                AllGoodsListActivity.start(MtInstitutionDetailActivity.this, institutionId);
                break;
            case PAGE_ALL_DOCTOR_LIST_PAGE:
                AllDoctorListActivity.start(MtInstitutionDetailActivity.this, institutionId, "医师列表");
                break;
            case PAGE_ALL_COMMENT_LIST_PAGE:

                break;
        }
    }

    /**
     * TestCallback entry point; forwards the tapped image and its URL list to showImg.
     */
    @Override
    public void onClickImg(ImageView imageView, List<String> data, int position) {
        showImg(imageView, data, position);
    }

    /**
     * The back key first goes to the image viewer. If the viewer consumes it, by closing itself,
     * the activity stays open.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (KeyEvent.KEYCODE_BACK == keyCode && iwHelper.handleBackPressed()) {
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * Does nothing for a null or empty list. Otherwise it parses every string into a Uri, and only
     * the tapped position is mapped to its ImageView for the opening transition.
     */
    public void showImg(ImageView imageView, List<String> data, int position) {
        if (null != data && data.size() > 0) {
            List<Uri> uriList = new ArrayList<Uri>();
            for (String uri : data) {
                uriList.add(Uri.parse(uri));
            }
            SparseArray<ImageView> imageMap = new SparseArray<>();
            imageMap.put(position, imageView);

            iwHelper.show(imageView, imageMap, uriList);
        }
    }

    /**
     * Launches this screen for one institution id. The slide transition is applied only when the
     * caller is an AppCompatActivity; any other Context launches without it.
     */
    public static void start(Context context, int institutionId) {
        Intent intent = new Intent(context, MtInstitutionDetailActivity.class);
        intent.putExtra("EXTRA_INSTITUTION_ID", institutionId);
        context.startActivity(intent);
        if (context instanceof AppCompatActivity) {
            ((AppCompatActivity) context).overridePendingTransition(R.anim.move_right_in_activity, R.anim.move_left_out_activity);
        }
    }

    /**
     * Share image built from the first card snapshot only. Later calls to initSharePop reuse it
     * and ignore their bitmap argument.
     */
    private UMImage umPic;

    /**
     * Wraps the snapshot as the share image with a scaled copy as its thumbnail, then shows a
     * non-cancellable dialog with one item per share platform.
     */
    private void initSharePop(Bitmap bitmap) {
        if (umPic == null) {
            umPic = new UMImage(this, bitmap);
            UMImage thumb = new UMImage(this, bitmap);
            thumb.compressStyle = UMImage.CompressStyle.SCALE;
            umPic.setThumb(thumb);
        }
        // Neither the back key nor an outside tap dismisses the dialog; it closes only through its
        // own items or controls.
        new ActionShareDialog(this).builder().setCancelable(false)
                .setCanceledOnTouchOutside(false)
                .setTitle("分享到")
                .addSheetItem("QQ", R.mipmap.icon_socialize_qq,
                        new ActionShareDialog.OnSheetItemClickListener() {
                            @Override
                            public void onClick(int which) {
                                // Every platform item sends the same umPic through a new
                                // ShareAction that reports to shareListener.
                                new ShareAction(MtInstitutionDetailActivity.this).setPlatform(SHARE_MEDIA.QQ).withMedia(umPic).setCallback(shareListener).share();
                            }
                        })
                .addSheetItem("QQ空间", R.mipmap.icon_socialize_qzone,
                        new ActionShareDialog.OnSheetItemClickListener() {
                            @Override
                            public void onClick(int which) {
                                new ShareAction(MtInstitutionDetailActivity.this).setPlatform(SHARE_MEDIA.QZONE).withMedia(umPic).setCallback(shareListener).share();
                            }
                        })
                .addSheetItem("微信", R.mipmap.icon_socialize_wechat,
                        new ActionShareDialog.OnSheetItemClickListener() {
                            @Override
                            public void onClick(int which) {
                                new ShareAction(MtInstitutionDetailActivity.this).setPlatform(SHARE_MEDIA.WEIXIN).withMedia(umPic).setCallback(shareListener).share();
                            }
                        })
                .addSheetItem("朋友圈", R.mipmap.icon_socialize_wxcircle,
                        new ActionShareDialog.OnSheetItemClickListener() {
                            @Override
                            public void onClick(int which) {
                                new ShareAction(MtInstitutionDetailActivity.this).setPlatform(SHARE_MEDIA.WEIXIN_CIRCLE).withMedia(umPic).setCallback(shareListener).share();
                            }
                        })
                .addSheetItem("微博", R.mipmap.icon_socialize_sina,
                        new ActionShareDialog.OnSheetItemClickListener() {
                            @Override
                            public void onClick(int which) {
                                new ShareAction(MtInstitutionDetailActivity.this).setPlatform(SHARE_MEDIA.SINA).withMedia(umPic).setCallback(shareListener).share();
                            }
                        })
                .show();

    }

    /**
     * The listener attached to every ShareAction started from the share dialog.
     */
    private UMShareListener shareListener = new UMShareListener() {
        @Override
        public void onResult(SHARE_MEDIA platform) {

        }

        @Override
        public void onError(SHARE_MEDIA platform, Throwable t) {
        }

        @Override
        public void onCancel(SHARE_MEDIA platform) {
        }

        @Override
        public void onStart(SHARE_MEDIA share_media) {

        }

    };

}
