/*
 * Shows one shop's detail page, loaded by the institution id that start() puts in the launching
 * Intent. initView reads that id, wires the fading header to the scroll view and sends one GET
 * request; only a successful reply with status 1 and non-null data fills the banner, info block,
 * goods tabs, stylist row, label tags and comment list from the shared mtShopDetailBean. The share
 * button is wired in that same success branch, so shared() always runs after mtShopDetailBean is
 * set. Sharing renders an off-screen card (shop data, avatar, QR code) to a bitmap and offers it
 * through a dialog of social platforms. Taps on banner images, and the TestCallback hook, open a
 * full-screen image viewer, and the back key closes that viewer before leaving the page.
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
import android.support.v7.widget.RecyclerView;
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

import com.androidkun.xtablayout.XTabLayout;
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
import com.valvira.yimei.ui.home.AllDoctorListActivity;
import com.valvira.yimei.ui.home.mt.bean.MtEvaluateData;
import com.valvira.yimei.ui.home.mt.bean.MtLabel;
import com.valvira.yimei.ui.home.mt.bean.MtShopDetailBean;
import com.valvira.yimei.ui.mall.CommentDetailActivity;
import com.valvira.yimei.ui.mall.GlideSimpleLoader;
import com.valvira.yimei.ui.mall.callback.TestCallback;
import com.valvira.yimei.utils.GlideCircleTransform;
import com.valvira.yimei.utils.SimpleUtils;
import com.valvira.yimei.utils.SystemUtil;
import com.valvira.yimei.utils.ToastUtil;
import com.valvira.yimei.view.widget.ActionShareDialog;
import com.valvira.yimei.view.widget.MyScrollView;
import com.valvira.yimei.view.widget.WrappingViewPager;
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

/**
 * 商家详情
 */
public class MtShopDetailActivity extends BaseActivity implements TestCallback {

    /**
     * The views bound here make up the collapsed top bar: each back or more button is two stacked
     * images, a "normal" one and a "press" one, whose alphas are cross-faded as the page scrolls.
     */
    @BindView(R.id.institution_detail_header_img_back_normal)
    ImageView institutionDetailHeaderImgBackNormal;
    @BindView(R.id.institution_detail_header_img_back_press)
    ImageView institutionDetailHeaderImgBackPress;
    @BindView(R.id.institution_detail_header_re_back)
    AutoRelativeLayout institutionDetailHeaderReBack;
    @BindView(R.id.institution_detail_title_avatar)
    ImageView institutionDetailTitleAvatar;
    @BindView(R.id.institution_detail_title_name)
    TextView institutionDetailTitleName;
    @BindView(R.id.institution_detail_header_img_more_normal)
    ImageView institutionDetailHeaderImgMoreNormal;
    @BindView(R.id.institution_detail_header_img_more_press)
    ImageView institutionDetailHeaderImgMorePress;
    @BindView(R.id.institution_detail_header_img_more)
    AutoRelativeLayout institutionDetailHeaderImgMore;
    @BindView(R.id.institution_detail_lin_top)
    AutoLinearLayout institutionDetailLinTop;
    @BindView(R.id.institution_detail_view_bar)
    View institutionDetailViewBar;
    /**
     * Scroll container whose scroll offset drives the top bar fade in initScrollView.
     */
    @BindView(R.id.fadingScrollView)
    MyScrollView fadingScrollView;
    @BindView(R.id.mt_shop_avatar)
    ImageView mtShopAvatar;
    @BindView(R.id.mt_shop_name)
    TextView mtShopName;
    @BindView(R.id.mt_shop_point_tv)
    TextView mtShopPointTv;
    @BindView(R.id.item_header_shop_detail_comment_point)
    SimpleRatingBar itemHeaderShopDetailCommentPoint;
    @BindView(R.id.item_header_shop_detail_comment_num)
    TextView itemHeaderShopDetailCommentNum;
    @BindView(R.id.item_shop_time_tv)
    TextView itemShopTimeTv;
    @BindView(R.id.item_shop_space_tv)
    TextView itemShopSpaceTv;
    @BindView(R.id.item_shop_pinpai_tv)
    TextView itemShopPinpaiTv;
    @BindView(R.id.item_shop_location_tv)
    TextView itemShopLocationTv;
    @BindView(R.id.shop_price_title_layout)
    AutoLinearLayout shopPriceTitleLayout;
    /**
     * Holds one goods-list fragment per category; its tabs come from shopDetailXTablayout in
     * initTabLayout.
     */
    @BindView(R.id.shop_detail_view_pager)
    WrappingViewPager shopDetailViewPager;
    @BindView(R.id.item_shop_space_layout)
    AutoLinearLayout itemShopSpaceLayout;
    @BindView(R.id.item_shop_location_layout)
    AutoLinearLayout itemShopLocationLayout;
    @BindView(R.id.shop_detail_top_banner)
    RecyclerView shopTopBanner;
    @BindView(R.id.shop_goods_comment)
    RecyclerView shopGoodsComment;
    @BindView(R.id.shop_comment_title_layout)
    AutoLinearLayout shopCommentTitleLayout;
    @BindView(R.id.shop_doctor)
    RecyclerView shopDoctor;
    @BindView(R.id.shop_doctor_title_layout)
    AutoLinearLayout shopDoctorTitleLayout;
    @BindView(R.id.shop_doctor_type_name)
    TextView shopDoctorTypeName;
    @BindView(R.id.shop_doctor_title_line)
    View shopDoctorTitleLine;
    @BindView(R.id.item_shop_pinpai_layout)
    AutoLinearLayout itemShopPinpaiLayout;
    /**
     * Shows the shop's review labels with their counts; filled by initTagFlowLayoutView.
     */
    @BindView(R.id.item_comment_tag_layout)
    TagFlowLayout itemCommentTagLayout;
    @BindView(R.id.shop_detail_xTablayout)
    XTabLayout shopDetailXTablayout;

    /**
     * Full-screen image viewer shared by the banner clicks, onClickImg and the back-key handling
     * in onKeyDown.
     */
    private ImageWatcherHelper iwHelper;

    /**
     * Alpha bounds used by the header fade: 0 is fully transparent and 255 fully opaque.
     */
    private static final int START_ALPHA = 0;
    private static final int END_ALPHA = 255;

    /**
     * Tab titles handed to the pager adapter; initTabLayout appends one entry per goods category.
     */
    private List<String> xTitle = new ArrayList<>();

    /**
     * Read from the Intent extra written by start(), then sent as the request parameter and
     * embedded in the share QR code.
     */
    private String institutionId;

    /**
     * Stays null until a successful reply arrives; every click handler that reads it is set up
     * only after that point.
     */
    private MtShopDetailBean mtShopDetailBean;

    /**
     * Scroll distance over which the top bar goes from transparent to opaque.
     */
    private int fadingHeight = 500;

    @Override
    public int getContentLayoutId() {
        return R.layout.activity_mt_shop_detail;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_noheader;
    }

    @Override
    protected void initView() {
        // Must be created before any image click or back-key press, since both call into it.
        iwHelper = ImageWatcherHelper.with(this, new GlideSimpleLoader());
        Intent data = getIntent();
        // The key has to match the one written in start(); a missing extra leaves the id null and
        // it is still sent in the request.
        institutionId = data.getStringExtra("EXTRA_INSTITUTION_ID");


        // The request is fired before the scroll listener is attached; views are only filled
        // later, when the reply comes back.
        initNetData();

        initScrollView();
    }

    /**
     * Fills the horizontal banner; the URL list is built from every item, in adapter order, so the
     * adapter position clicked is also the right index into imgList for the viewer.
     */
    private void initBanner(final List<MtShopDetailBean.InstitutionBean.ImageVoListBean> datas) {

        final List<String> imgList=new ArrayList<>();
        for(MtShopDetailBean.InstitutionBean.ImageVoListBean bean:datas){
            imgList.add(bean.getImageUrl());
        }

        final BGARecyclerViewAdapter<MtShopDetailBean.InstitutionBean.ImageVoListBean> adapter =
                new BGARecyclerViewAdapter<MtShopDetailBean.InstitutionBean.ImageVoListBean>(shopTopBanner, R.layout.item_shop_top_banner) {
                    @Override
                    protected void fillData(BGAViewHolderHelper helper, final int position, final MtShopDetailBean.InstitutionBean.ImageVoListBean bean) {
                        Glide.with(mContext).load(bean.getImageUrl()).into(helper.getImageView(R.id.shop_top_banner_img));

                        final ImageView displayImg=helper.getImageView(R.id.shop_top_banner_img);

                        ImageView shopTopBannerImgHolder=helper.getImageView(R.id.shop_top_banner_img_holder);

                        // Image type 2 shows the overlay holder and skips the viewer click; any
                        // other type hides the holder and opens the viewer at this position.
                        if(bean.getImageType()==2){
                            shopTopBannerImgHolder.setVisibility(View.VISIBLE);
                        }else{
                            shopTopBannerImgHolder.setVisibility(View.GONE);
                            displayImg.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    showImg(displayImg,imgList,position);
                                }
                            });
                        }
                        // Attached on every bind, but it can only be tapped when the holder is
                        // VISIBLE, i.e. for type 2 items.
                        shopTopBannerImgHolder.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // Opens the video screen with no extras, so nothing from this bean
                                // is passed along.
                                mContext.startActivity(new Intent(mContext,VideoActivity.class));
                            }
                        });


                    }
                };
        shopTopBanner.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        // Spacing decoration between banner images; the adapter is attached before setData so the
        // list appears once the data is set.
        shopTopBanner.addItemDecoration(new HotGoodsItemDecoration(20));
        shopTopBanner.setAdapter(adapter);
        adapter.setData(datas);

    }

    /**
     * Copies institution fields into the info block; it needs mtShopDetailBean and its institution
     * to be non-null, so it runs only from the success callback.
     */
    private void initContent() {

        institutionDetailTitleName.setText(mtShopDetailBean.getInstitution().getInstitutionName());
        mtShopName.setText(mtShopDetailBean.getInstitution().getInstitutionName());
        // The same total score is shown both as text with a 分 suffix and, cast to float, as the
        // star rating on the next line.
        mtShopPointTv.setText(mtShopDetailBean.getInstitution().getTotalEvaluate() + "分");
        itemHeaderShopDetailCommentPoint.setRating((float) mtShopDetailBean.getInstitution().getTotalEvaluate());
        itemShopTimeTv.setText(mtShopDetailBean.getInstitution().getBusinessHours());
        itemHeaderShopDetailCommentNum.setText("人均：¥" + mtShopDetailBean.getInstitution().getPersonMoney());
        itemShopSpaceTv.setText(mtShopDetailBean.getInstitution().getSeating() + "个");
        itemShopPinpaiTv.setText(mtShopDetailBean.getInstitution().getInstitutionIntroduce());
        itemShopLocationTv.setText(mtShopDetailBean.getInstitution().getInstitutionAddress());

        // The same image URL is loaded twice with a circle transform: once into the large avatar
        // and once into the small avatar in the top bar that fades in.
        Glide.with(this).load(mtShopDetailBean.getInstitution().getInstitutionImageUrl()).transform(new GlideCircleTransform(this)).into(mtShopAvatar);
        Glide.with(this).load(mtShopDetailBean.getInstitution().getInstitutionImageUrl()).transform(new GlideCircleTransform(this)).into(institutionDetailTitleAvatar);


        // Tapping the address hands the shop's latitude, longitude and address to the local map
        // helper.
        itemShopLocationTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                SystemUtil.openLocalMap(MtShopDetailActivity.this,
                        mtShopDetailBean.getInstitution().getLatitude(),
                        mtShopDetailBean.getInstitution().getLongitude(),
                        mtShopDetailBean.getInstitution().getInstitutionAddress()
                        );
            }
        });
    }

    /**
     * Sets the starting state of the top bar: transparent background, title and avatar hidden, and
     * the "press" button images fully visible, then updates them on every scroll event.
     */
    private void initScrollView() {

        // mutate() gives this view its own copy of the drawable state, so the alpha change does
        // not also hit other views that use the same background resource.
        institutionDetailLinTop.getBackground().mutate().setAlpha(START_ALPHA);

        institutionDetailHeaderImgBackNormal.setImageAlpha(START_ALPHA);
        institutionDetailHeaderImgBackPress.setImageAlpha(END_ALPHA);

        institutionDetailHeaderImgMoreNormal.setImageAlpha(START_ALPHA);
        institutionDetailHeaderImgMorePress.setImageAlpha(END_ALPHA);

        // The starting text alpha is 0, so the title is hidden until the first scroll event sets a
        // new color.
        institutionDetailTitleName.setTextColor(Color.argb(START_ALPHA, 0x4d, 0xa6, 0x35));

        institutionDetailTitleAvatar.setImageAlpha(START_ALPHA);

        fadingScrollView.setOnScrollListener(new MyScrollView.OnScrollListener() {
            @Override
            public void onScroll(int scrollY) {
                // Negative offsets, such as during overscroll, leave the bar unchanged.
                if (scrollY < 0) {
                    return;
                }
                if (scrollY <= fadingHeight) {
                    // Linear ramp from 0 to 255 across fadingHeight: with 500 as the height,
                    // scrollY 250 gives 255*250/500 = 127 by integer division.
                    int normalAlpha = END_ALPHA * scrollY / fadingHeight - START_ALPHA;
                    // The inverse of normalAlpha, so the two stacked images always add up to 255:
                    // at scrollY 250 this is 255 - 127 = 128.
                    int pressAlpha = END_ALPHA - END_ALPHA * scrollY / fadingHeight;

                    institutionDetailHeaderImgBackPress.setImageAlpha(pressAlpha);
                    institutionDetailHeaderImgBackNormal.setImageAlpha(normalAlpha);

                    institutionDetailHeaderImgMorePress.setImageAlpha(pressAlpha);
                    institutionDetailHeaderImgMoreNormal.setImageAlpha(normalAlpha);

                    institutionDetailTitleAvatar.setImageAlpha(normalAlpha);

                    institutionDetailTitleName.setTextColor(Color.argb(normalAlpha, 0, 0, 0));

                    // The background alpha follows the same ramp as normalAlpha, so the bar
                    // becomes opaque exactly when the scroll reaches fadingHeight.
                    institutionDetailLinTop.getBackground().mutate().setAlpha(END_ALPHA * scrollY / fadingHeight + START_ALPHA);
                } else {
                    // Past fadingHeight every element is pinned to its final state, so a fast
                    // fling that skips intermediate offsets still ends fully faded in.
                    institutionDetailLinTop.getBackground().mutate().setAlpha(END_ALPHA);
                    institutionDetailHeaderImgBackNormal.setImageAlpha(END_ALPHA);
                    institutionDetailHeaderImgBackPress.setImageAlpha(START_ALPHA);

                    institutionDetailHeaderImgMoreNormal.setImageAlpha(END_ALPHA);
                    institutionDetailHeaderImgMorePress.setImageAlpha(START_ALPHA);

                    institutionDetailTitleAvatar.setImageAlpha(END_ALPHA);

                    institutionDetailTitleName.setTextColor(Color.argb(END_ALPHA, 0, 0, 0));

                }
            }
        });
    }

    /**
     * Builds one tab and one goods fragment per category, or hides the whole goods section when
     * isSize rejects the list.
     */
    private void initTabLayout(final List<MtShopDetailBean.GoodsListData> data) {

        // Goods tabs, pager and the "all meals" title are hidden or shown together.
        if(!isSize(data)){
            shopDetailXTablayout.setVisibility(View.GONE);
            shopDetailViewPager.setVisibility(View.GONE);
            shopPriceTitleLayout.setVisibility(View.GONE);
            return;
        }
        shopDetailXTablayout.setVisibility(View.VISIBLE);
        shopDetailViewPager.setVisibility(View.VISIBLE);
        shopPriceTitleLayout.setVisibility(View.VISIBLE);


        // The title opens the full meal list for this institution in a generic single-fragment
        // screen; the id is turned into a string by concatenating it with "".
        shopPriceTitleLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                OnlyFragmentActivity.start(MtShopDetailActivity.this, new InitOnlyFragmentParams() {
                    @Override
                    public Fragment setTargetFragment() {
                        return MtAllMealListFragment.getInstance(""+mtShopDetailBean.getInstitution().getInstitutionId(),0);
                    }

                    @Override
                    public String setTitle() {
                        return "全部套餐";
                    }
                });
            }
        });
        
        
        List<Fragment> fragmentList = new ArrayList<>();

        // Tab i, title i and fragment i come from the same category, so the index order lines up
        // tabs with pages.
        for (int i = 0; i < data.size(); i++) {
            shopDetailXTablayout.addTab(shopDetailXTablayout.newTab().setText(data.get(i).getClassifyName()));
            xTitle.add(data.get(i).getClassifyName());
            fragmentList.add(MtGoodsListFragment.getInstance(data.get(i).getGoodsList()));
        }

        AutoWrappingViewPagerAdapter adapter = new AutoWrappingViewPagerAdapter(getSupportFragmentManager(), fragmentList, xTitle);

        shopDetailViewPager.setAdapter(adapter);
        // Uses the number of categories as the off-screen limit, so every category page stays in
        // memory instead of being rebuilt when tabs are switched.
        shopDetailViewPager.setOffscreenPageLimit(data.size());

        // Linked only after the adapter is set, so the tabs can follow the pager's pages and
        // titles.
        shopDetailXTablayout.setupWithViewPager(shopDetailViewPager);

        shopDetailViewPager.setCurrentItem(0);

    }

    /**
     * Shows stylists in a horizontal list, or hides the section title and its line when isSize
     * rejects the list.
     */
    private void initDoctor(final List<MtShopDetailBean.DoctorListBean> data) {

        // On this path the title line is hidden, while the normal path below only makes the title
        // layout visible and leaves the line's visibility as it is.
        if (!isSize(data)) {
            shopDoctorTitleLine.setVisibility(View.GONE);
            shopDoctorTitleLayout.setVisibility(View.GONE);
            return;
        }

        shopDoctorTitleLayout.setVisibility(View.VISIBLE);
        shopDoctorTitleLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AllDoctorListActivity.start(MtShopDetailActivity.this,
                        mtShopDetailBean.getInstitution().getInstitutionId(),
                        "发型师列表");
            }
        });
        // Horizontal orientation makes the stylist row scroll sideways.
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);

        linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        shopDoctor.setLayoutManager(linearLayoutManager);
        MtShopinfoDoctorAdapter mtShopinfoDoctorAdapter = new MtShopinfoDoctorAdapter(shopDoctor);
        mtShopinfoDoctorAdapter.setData(data);
        shopDoctor.setAdapter(mtShopinfoDoctorAdapter);
        mtShopinfoDoctorAdapter.setOnRVItemClickListener(new BGAOnRVItemClickListener() {
            @Override
            public void onRVItemClick(ViewGroup parent, View itemView, int position) {
                // The click position indexes the same list that was given to the adapter, so it
                // maps to the doctor shown in that row.
                StylistDetailActivity.start(MtShopDetailActivity.this,""+data.get(position).getDoctorId());
            }
        });
    }

    /**
     * Shows the comment preview list; the title's visibility follows isSize, but the list and its
     * adapter are set up in both cases.
     */
    private void initComment(final List<MtEvaluateData> data) {

        if (!isSize(data)) {
            shopCommentTitleLayout.setVisibility(View.GONE);
        } else {
            shopCommentTitleLayout.setVisibility(View.VISIBLE);
        }

        // The title opens the full comment list, passing the label list and the institution id as
        // fragment arguments.
        shopCommentTitleLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                OnlyFragmentActivity.start(MtShopDetailActivity.this, new InitOnlyFragmentParams() {
                    @Override
                    public Fragment setTargetFragment() {
                        EvaluatesListFragment fragment = new EvaluatesListFragment();
                        Bundle bundle = new Bundle();
                        // The cast succeeds only if the label list's runtime class implements
                        // Serializable; otherwise the tap fails with a ClassCastException.
                        bundle.putSerializable("tagData", (Serializable) mtShopDetailBean.getLabelList());
                        bundle.putInt("institutionId",mtShopDetailBean.getInstitution().getInstitutionId());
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
        // Vertical list with a custom divider drawable between comments.
        shopGoodsComment.setLayoutManager(new LinearLayoutManager(this));
        DividerItemDecoration divider=new DividerItemDecoration(this,LinearLayoutManager.VERTICAL);
        divider.setDrawable(ContextCompat.getDrawable(this,R.drawable.recommend_item_divider));
        shopGoodsComment.addItemDecoration(divider);
        final CommentListAdapter adapter = new CommentListAdapter(shopGoodsComment,true);
        adapter.setOnRVItemClickListener(new BGAOnRVItemClickListener() {
            @Override
            public void onRVItemClick(ViewGroup parent, View itemView, int position) {
                // Reads the item back from the adapter, so the id comes from whatever data the
                // adapter holds at click time.
                CommentDetailActivity.start(MtShopDetailActivity.this,adapter.getItem(position).getOrderEvaluateId());
            }
        });
        adapter.setData(data);
        shopGoodsComment.setAdapter(adapter);
    }


    /**
     * Inflates one tag view per label showing its name and count; the flow layout places the views
     * itself.
     */
    private void initTagFlowLayoutView(final List<MtLabel> commonLabel) {
        itemCommentTagLayout.setAdapter(new TagAdapter<MtLabel>(commonLabel) {
            @Override
            public View getView(FlowLayout parent, int position, MtLabel data) {
                View view = LayoutInflater.from(MtShopDetailActivity.this).inflate(R.layout.view_flow_mall_detail_evaluate,
                        itemCommentTagLayout, false);
                TextView tv_name = (TextView) view.findViewById(R.id.item_flow_tv_name);
                TextView tv_num = (TextView) view.findViewById(R.id.item_flow_tv_num);

                tv_name.setText(data.getLabelName());
                // The count is turned into a string before setText, so the int is not used as a
                // resource id.
                tv_num.setText(data.getLabelCount()+"");

                return view;
            }
        });
        // Selecting tags has no effect here, since the listener body is empty.
        itemCommentTagLayout.setOnSelectListener(new TagFlowLayout.OnSelectListener() {
            @Override
            public void onSelected(Set<Integer> selectPosSet) {

            }
        });
    }


    /**
     * Requests the shop detail for institutionId and, on a good reply, builds every section of the
     * page.
     */
    private void initNetData() {
        MapHelper mapHelper = new MapHelper();
        mapHelper.params("institutionId", institutionId);
        // The loading indicator is shown in onStart and hidden in onFinish, so it is cleared
        // whether the request succeeds or fails.
        HttpPost.doGetWithoutTokenCache(this, U.URL_MT_SHOP_DETAIL, mapHelper.build(), new JsonCallback<BaseResponse<MtShopDetailBean>>() {
            @Override
            public void onStart(Request<BaseResponse<MtShopDetailBean>, ? extends Request> request) {
                super.onStart(request);
                showLoading();

            }

            @Override
            public void onFinish() {
                super.onFinish();
                hideLoading();
            }

            @Override
            public void onSuccess(Response<BaseResponse<MtShopDetailBean>> response) {
                // Only status 1 fills the page; any other status, or a failed request, leaves the
                // views empty with no message shown.
                if (response.body().status == 1) {
                    mtShopDetailBean = response.body().data;
                    // A success status with no data shows a "shop does not exist" toast and closes
                    // the screen before any init method can read the null bean.
                    if (mtShopDetailBean == null) {
                        ToastUtil.showToastError("店铺不存在");
                        hideLoading();
                        finish();
                        return;
                    }
                    // Each init call reads from mtShopDetailBean, so they must come after the
                    // assignment above.
                    initBanner(mtShopDetailBean.getInstitution().getImageVoList());
                    initContent();
                    initTabLayout(mtShopDetailBean.getGoodsList());
                    initDoctor(mtShopDetailBean.getDoctorList());
                    initTagFlowLayoutView(mtShopDetailBean.getLabelList());
                    initComment(mtShopDetailBean.getEvaluateList());
                    shopDoctorTypeName.setText(mtShopDetailBean.getInstitution().getInstitutionTypeName());

                    // The share button is only wired once the data exists, because shared() reads
                    // mtShopDetailBean throughout.
                    institutionDetailHeaderImgMore.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            shared();
                        }
                    });

                }
            }
        });
    }

    /**
     * Routes TestCallback image clicks into the same viewer used by the banner.
     */
    @Override
    public void onClickImg(ImageView imageView, List<String> urlList, int position) {
        showImg(imageView, urlList, position);
    }

    /**
     * Returning true consumes the back key while the viewer is open, so the activity stays on
     * screen.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // 如果正在浏览图片时点击的是返回键，则优先执行返回图片的原点动画功能
        if (KeyEvent.KEYCODE_BACK == keyCode && iwHelper.handleBackPressed()) {
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * Converts each URL to a Uri and opens the viewer starting from the clicked view; only the
     * clicked position is mapped to a view in the SparseArray.
     */
    public void showImg(ImageView view, List<String> url, int position) {

        // A null or empty URL list leaves the viewer closed.
        if (url == null || url.size() <= 0) {
            return;
        }

        List<Uri> uriList = new ArrayList<>();
        for (String string : url) {
            uriList.add(Uri.parse(string));
        }
        // The SparseArray key is the list position, which must match the index of the same image
        // in uriList.
        SparseArray<ImageView> array = new SparseArray<>();
        array.put(position, view);
        iwHelper.show(view, array, uriList);

    }


    /**
     * Launches this screen with the id under the extra key that initView reads.
     */
    public static void start(Context context, String institutionid) {
        Intent intent = new Intent(context, MtShopDetailActivity.class);
        intent.putExtra("EXTRA_INSTITUTION_ID", institutionid);
        context.startActivity(intent);
        // The slide transition is applied only when the context is an AppCompatActivity; any other
        // context starts the screen with the default animation.
        if (context instanceof AppCompatActivity) {
            ((AppCompatActivity) context).overridePendingTransition(R.anim.move_right_in_activity, R.anim.move_left_out_activity);
        }
    }


    /**
     * Share image built on the first share and reused by every later share from this screen.
     */
    private UMImage umPic;

    /**
     * Builds the share card off-screen, renders it to a bitmap and opens the share dialog; loading
     * stays visible until the avatar load finishes one way or the other.
     */
    private void shared() {
        showLoading();
        LayoutInflater inflater = getLayoutInflater();
        // Inflated with no parent, so the card is never attached to the window and must be
        // measured and laid out by hand before it can be drawn.
        View view = inflater.inflate(R.layout.shared_mt_shop_card, null);
        final AutoRelativeLayout sharedInstitutionCardLayout = (AutoRelativeLayout) view.findViewById(R.id.shared_institution_card_layout);/**生成二维码*/
        ImageView sharedInstitutionCardQrcode = (ImageView) view.findViewById(R.id.shared_institution_card_qrcode);

        // The card's own width and height from the layout are reused as exact measure sizes, so
        // they need to be fixed pixel values for the bitmap to get a real size.
        final AutoRelativeLayout.LayoutParams sharedInstitutionCardLayoutParams = (AutoRelativeLayout.LayoutParams) sharedInstitutionCardLayout.getLayoutParams();

        // Built now but used only inside the Glide callback, where the card is laid out after the
        // avatar is set.
        int upPartMeasureHeight = View.MeasureSpec.makeMeasureSpec(sharedInstitutionCardLayoutParams.height, View.MeasureSpec.EXACTLY);
        final int upPartMeasureWidth = View.MeasureSpec.makeMeasureSpec(sharedInstitutionCardLayoutParams.width, View.MeasureSpec.EXACTLY);


        // The app logo is drawn in the middle of a 200x200 QR code.
        Bitmap bmp = BitmapFactory.decodeResource(getResources(), R.mipmap.logo_icon);
        QRCodeEncoder qrCodeEncoder = new QRCodeEncoder.Builder()
                .width(200).height(200)
                .paddingPx(0).marginPt(3)
                .centerImage(bmp)
                .build();
        // The QR code holds a download page URL carrying type=7 and this shop's institution id.
        Bitmap encodeBmp = qrCodeEncoder.encode(U.TPI_HEAD_WEB + "downloadApp.html?type=7&valueId=" + institutionId);
        sharedInstitutionCardQrcode.setImageBitmap(encodeBmp);



        final ImageView sharedAvatar = (ImageView) view.findViewById(R.id.shared_avatar);
        TextView sharedName = (TextView) view.findViewById(R.id.shared_name);
        SimpleRatingBar sharedCommentPoint = (SimpleRatingBar) view.findViewById(R.id.shared_institution_comment_point);

        TextView sharedNamePoint = (TextView) view.findViewById(R.id.shared_name_point);

        TextView mtShopTypeName = (TextView) view.findViewById(R.id.mt_shop_type_name);


        TextView sharedEnvironmentPointTv = (TextView) view.findViewById(R.id.shared_environment_point_tv);
        TextView sharedStandardsPointTv = (TextView) view.findViewById(R.id.shared_standards_point_tv);
        TextView sharedServicePointTv = (TextView) view.findViewById(R.id.shared_service_point_tv);
        TextView sharedEffectPointTv = (TextView) view.findViewById(R.id.shared_effect_point_tv);
        TextView sharedReservationNumTv = (TextView) view.findViewById(R.id.shared_reservation_num_tv);
        TextView sharedCaseNumTv = (TextView) view.findViewById(R.id.shared_case_num_tv);
        TextView sharedDoctorNumTv = (TextView) view.findViewById(R.id.shared_doctor_num_tv);
        TextView sharedAdvisoryRankTv = (TextView) view.findViewById(R.id.shared_advisory_rank_tv);

        mtShopTypeName.setText(mtShopDetailBean.getInstitution().getInstitutionTypeName());


        sharedName.setText(mtShopDetailBean.getInstitution().getInstitutionName());
        sharedCommentPoint.setRating((float) mtShopDetailBean.getInstitution().getTotalEvaluate());
        sharedNamePoint.setText(mtShopDetailBean.getInstitution().getTotalEvaluate() + "");
        sharedEnvironmentPointTv.setText(mtShopDetailBean.getInstitution().getEnvironmentEvaluate()+"");
        sharedStandardsPointTv.setText(mtShopDetailBean.getInstitution().getProfessionalEvaluate()+"");
        sharedServicePointTv.setText(mtShopDetailBean.getInstitution().getServiceEvaluate()+"");
        sharedEffectPointTv.setText(mtShopDetailBean.getInstitution().getEffectEvaluate()+"");
        sharedReservationNumTv.setText(mtShopDetailBean.getInstitution().getPointNum()+"");
        sharedCaseNumTv.setText(mtShopDetailBean.getInstitution().getCaseNum()+"");
        sharedDoctorNumTv.setText(mtShopDetailBean.getInstitution().getDoctorNum()+"");
        sharedAdvisoryRankTv.setText(mtShopDetailBean.getInstitution().getConsultRank()+"");

        // The avatar is loaded as a circle-cropped bitmap into a SimpleTarget so the card is only
        // drawn after the image is in place.
        Glide.with(this).load(mtShopDetailBean.getInstitution().getInstitutionImageUrl())
                .asBitmap()
                .transform(new GlideCircleTransform(this))
                .error(R.mipmap.headimg_institution)
                .into(new SimpleTarget<Bitmap>() {
                    // 头像加载失败时用默认头像生成卡片
                    @Override
                    public void onLoadFailed(Exception e, Drawable errorDrawable) {
                        // Calls onResourceReady directly with a null animation, so the fallback
                        // takes the same layout, snapshot and dialog path as a normal load.
                        onResourceReady(BitmapFactory.decodeResource(getResources(), R.mipmap.headimg_institution), null);
                    }

                    @Override
                    public void onResourceReady(Bitmap resource, GlideAnimation<? super Bitmap> glideAnimation) {
                        sharedAvatar.setImageBitmap(resource);
                        // Layout must happen after the avatar bitmap is set and before the
                        // snapshot, otherwise the captured bitmap would miss the avatar or have no
                        // size.
                        SimpleUtils.layoutView(sharedInstitutionCardLayout, upPartMeasureWidth, upPartMeasureHeight);
                        Bitmap bitmap = SimpleUtils.getCacheBitmapFromView(sharedInstitutionCardLayout);
                        hideLoading();
                        initSharePop(bitmap);
                    }
                });
    }

    /**
     * 底部弹窗
     */
    private void initSharePop(Bitmap bitmap) {
        // Only the first bitmap is wrapped; later calls keep the existing umPic, so the bitmap
        // passed in on a repeat share is not used.
        if (umPic == null) {
            umPic = new UMImage(this, bitmap);
            UMImage thumb = new UMImage(this, bitmap);
            thumb.compressStyle = UMImage.CompressStyle.SCALE;//大小压缩
            umPic.setThumb(thumb);
        }

        // Dialog that cannot be closed by tapping outside; each entry shares the same umPic to one
        // platform with the common listener.
        new ActionShareDialog(this).builder()
                .setCancelable(false)
                .setCanceledOnTouchOutside(false)
                .setTitle("分享到")
                .addSheetItem("QQ", R.mipmap.icon_socialize_qq, new ActionShareDialog.OnSheetItemClickListener() {
                    @Override
                    public void onClick(int which) {
                        new ShareAction(MtShopDetailActivity.this)
                                .setPlatform(SHARE_MEDIA.QQ)
                                .withMedia(umPic)
                                .setCallback(shareListener).share();
                    }
                })
                .addSheetItem("QQ空间", R.mipmap.icon_socialize_qzone, new ActionShareDialog.OnSheetItemClickListener() {
                    @Override
                    public void onClick(int which) {
                        new ShareAction(MtShopDetailActivity.this)
                                .setPlatform(SHARE_MEDIA.QZONE)
                                .withMedia(umPic)
                                .setCallback(shareListener).share();
                    }
                })
                .addSheetItem("微信", R.mipmap.icon_socialize_wechat, new ActionShareDialog.OnSheetItemClickListener() {
                    @Override
                    public void onClick(int which) {
                        new ShareAction(MtShopDetailActivity.this)
                                .setPlatform(SHARE_MEDIA.WEIXIN)
                                .withMedia(umPic)
                                .setCallback(shareListener).share();
                    }
                })
                .addSheetItem("朋友圈", R.mipmap.icon_socialize_wxcircle, new ActionShareDialog.OnSheetItemClickListener() {
                    @Override
                    public void onClick(int which) {
                        new ShareAction(MtShopDetailActivity.this)
                                .setPlatform(SHARE_MEDIA.WEIXIN_CIRCLE)
                                .withMedia(umPic)
                                .setCallback(shareListener).share();
                    }
                })
                .addSheetItem("微博", R.mipmap.icon_socialize_sina, new ActionShareDialog.OnSheetItemClickListener() {
                    @Override
                    public void onClick(int which) {
                        new ShareAction(MtShopDetailActivity.this)
                                .setPlatform(SHARE_MEDIA.SINA)
                                .withMedia(umPic)
                                .setCallback(shareListener).share();
                    }
                }).show();
    }


    /**
     * Every callback is empty, so share start, success, error and cancel are not reported to the
     * user.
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

}
