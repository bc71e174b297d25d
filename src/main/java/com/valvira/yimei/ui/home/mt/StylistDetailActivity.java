/*
 * Shows a stylist's detail page from one network request keyed by the id passed in the launching
 * Intent. initView reads that id and calls initNetData. On success, initNetData stores the
 * response bean in mtStylistDetailBean and fills the header, price list, label tags, comments and
 * work images; click handlers and the share flow read that stored bean later. The price list
 * switches between two shared lists: a full list and a list of at most four items. Sharing renders
 * an off-screen card into a bitmap, then opens a dialog that hands the bitmap to each platform.
 */
package com.valvira.yimei.ui.home.mt;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.content.ContextCompat;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.DividerItemDecoration;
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
import com.valvira.yimei.ui.home.mt.bean.MtEvaluateData;
import com.valvira.yimei.ui.home.mt.bean.MtLabel;
import com.valvira.yimei.ui.home.mt.bean.MtStylistDetailBean;
import com.valvira.yimei.ui.mall.CommentDetailActivity;
import com.valvira.yimei.ui.mall.GlideSimpleLoader;
import com.valvira.yimei.ui.mall.MallDetailActivity;
import com.valvira.yimei.ui.mall.callback.TestCallback;
import com.valvira.yimei.utils.ActionAnalyzeUtil;
import com.valvira.yimei.utils.GlideCircleTransform;
import com.valvira.yimei.utils.SimpleUtils;
import com.valvira.yimei.utils.ToastUtil;
import com.valvira.yimei.view.widget.ActionShareDialog;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.base.Request;
import com.qrcode.QRCodeEncoder;
import com.shehuan.niv.NiceImageView;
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

import jp.wasabeef.glide.transformations.BlurTransformation;

public class StylistDetailActivity extends BaseActivity implements TestCallback {
    /**
     * Set from the "EXTRA_DOCTOR_ID" extra in initView; used as the request parameter and inside
     * the shared QR code URL.
     */
    private String doctorId;
    /**
     * Full-screen image viewer, created in initView before any image can be tapped; onKeyDown also
     * asks it to handle the back key.
     */
    private ImageWatcherHelper iwHelper;
    @BindView(R.id.stylist_title)
    TextView stylistTitle;
    @BindView(R.id.stylist_point)
    TextView stylistPoint;
    @BindView(R.id.stylist_remarks)
    TextView stylistRemarks;
    @BindView(R.id.stylist_price_list)
    RecyclerView stylistPriceList;
    @BindView(R.id.stylist_institution_name)
    TextView stylistInstitutionName;
    @BindView(R.id.stylist_shop_point)
    SimpleRatingBar stylistShopPoint;
    @BindView(R.id.stylist_pay_money_tv)
    TextView stylistPayMoneyTv;
    @BindView(R.id.stylist_goods_comment)
    RecyclerView stylistGoodsComment;
    @BindView(R.id.stylist_detail_bottom_banner)
    RecyclerView stylistDetailBottomBanner;
    @BindView(R.id.show_price_list_icon)
    ImageView showPriceListIcon;
    @BindView(R.id.show_price_list_label)
    TextView showPriceListLabel;
    @BindView(R.id.stylist_top_img)
    ImageView stylistTopImg;
    @BindView(R.id.stylist_avatar)
    NiceImageView stylistAvatar;
    @BindView(R.id.stylist_name)
    TextView stylistName;
    @BindView(R.id.stylist_institution_layout)
    AutoLinearLayout stylistInstitutionLayout;
    @BindView(R.id.stylist_comment_point)
    SimpleRatingBar stylistCommentPoint;
    @BindView(R.id.stylist_show_more_price_list)
    AutoLinearLayout stylistShowMorePriceList;
    @BindView(R.id.institution_detail_title_name)
    TextView institutionDetailTitleName;
    @BindView(R.id.institution_detail_header_img_back_normal)
    ImageView institutionDetailHeaderImgBackNormal;
    @BindView(R.id.institution_detail_header_re_back)
    AutoRelativeLayout institutionDetailHeaderReBack;
    @BindView(R.id.item_comment_tag_layout)
    TagFlowLayout itemCommentTagLayout;
    @BindView(R.id.institution_comment_title_layout)
    AutoLinearLayout institutionCommentTitleLayout;
    @BindView(R.id.stylist_out_layout)
    NestedScrollView stylistOutLayout;
    @BindView(R.id.institution_detail_header_img_more_normal)
    ImageView institutionDetailHeaderImgMoreNormal;
    @BindView(R.id.institution_detail_header_img_more)
    AutoRelativeLayout institutionDetailHeaderImgMore;
    @BindView(R.id.stylist_go_comment)
    TextView stylistGoComment;
    @BindView(R.id.stylist_go_show_pic)
    TextView stylistGoShowPic;
    @BindView(R.id.stylist_good_at)
    TextView stylistGoodAt;
    @BindView(R.id.stylist_work_img_title_layout)
    AutoLinearLayout stylistWorkImgTitleLayout;
    @BindView(R.id.stylist_point_tv)
    TextView stylistPointTv;
    /**
     * Null until a successful response with data arrives; the share button and comment-title
     * listeners read it, and they are only attached after that point.
     */
    private MtStylistDetailBean mtStylistDetailBean;
    private BGARecyclerViewAdapter<MtStylistDetailBean.GoodsListBean> priceListAdapter;
    /**
     * Every goods item from the last successful response; shown when the price list is expanded.
     */
    private List<MtStylistDetailBean.GoodsListBean> priceListAllData = new ArrayList<>();
    /**
     * Either the first four goods (when there are more than four) or all of them; this is the
     * collapsed view and the default adapter data.
     */
    private List<MtStylistDetailBean.GoodsListBean> priceListTopData = new ArrayList<>();
    /**
     * Share image built on the first initSharePop call and reused by every later share from this
     * activity.
     */
    private UMImage umPic;


    @Override
    public int getContentLayoutId() {
        return R.layout.activity_stylist_detail;
    }

    /**
     * Creates the image viewer, reads the doctor id and starts the detail request, which fills
     * every section of the page.
     */
    @Override
    protected void initView() {
        iwHelper = ImageWatcherHelper.with(this, new GlideSimpleLoader());
        doctorId = getIntent().getStringExtra("EXTRA_DOCTOR_ID");
        initNetData();
    }

    /**
     * Builds the price list adapter and its expand/collapse toggle only on the first call; on
     * later calls it just resets the adapter to the collapsed list.
     */
    private void initPriceList() {
        if (null == priceListAdapter) {
            priceListAdapter = new BGARecyclerViewAdapter<MtStylistDetailBean.GoodsListBean>(stylistPriceList, R.layout.item_price_list_layout) {
                @Override
                protected void fillData(BGAViewHolderHelper helper, int position, MtStylistDetailBean.GoodsListBean model) {
                    double price;
                    double oldPrice;
                    TextView oldPriceTv = helper.getTextView(R.id.item_price_list_before_price);
                    TextView price2 = helper.getTextView(R.id.item_price_list_now_price);
                    ImageView vipIcon = helper.getImageView(R.id.item_price_list_vip_icon);
                    // Flagged items (isFlower == 1) show the flower price and the VIP icon; all
                    // others show the platform price with the icon hidden. In both cases the
                    // retail price appears struck through.
                    if (model.getIsFlower() == 1) {
                        price = model.getFlowerPrice();
                        oldPrice = model.getRetailPrice();
                        vipIcon.setVisibility(View.VISIBLE);
                    } else {
                        price = model.getPlatformPrice();
                        oldPrice = model.getRetailPrice();
                        vipIcon.setVisibility(View.GONE);
                    }
                    price2.setText("¥" + price);
                    Spannable spannableString = new SpannableString("¥" + oldPrice);
                    // The span runs from index 1 to the length of the number plus one, so the "¥"
                    // stays unstruck. For example, oldPrice 199.0 gives "¥199.0", and the span
                    // 1..6 strikes "199.0".
                    spannableString.setSpan(new StrikethroughSpan(), 1, Double.toString(oldPrice).length() + 1, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
                    oldPriceTv.setText(spannableString);
                    helper.setText(R.id.item_price_list_name, model.getGoodsName());
                    ImageView imgList = helper.getImageView(R.id.item_price_list_icon);
                    Glide.with(StylistDetailActivity.this)
                            .load(model.getGoodsImageOneUrl())
                            .into(imgList);
                }
            };
            stylistPriceList.setLayoutManager(new LinearLayoutManager(this));
            stylistPriceList.setAdapter(priceListAdapter);
            priceListAdapter.setData(priceListTopData);
            stylistShowMorePriceList.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The label text itself serves as the toggle state. When it shows the expand
                    // text, the full list is loaded and the label and arrow change to collapse;
                    // otherwise the list returns to the top items.
                    if (showPriceListLabel.getText().toString().equals("展开")) {
                        showPriceListLabel.setText("收起");
                        showPriceListIcon.setImageResource(R.mipmap.malls_item_top);
                        priceListAdapter.setData(priceListAllData);
                    } else {
                        showPriceListLabel.setText("展开");
                        showPriceListIcon.setImageResource(R.mipmap.malls_item_bottom);
                        priceListAdapter.setData(priceListTopData);
                    }

                }
            });
        } else {
            priceListAdapter.setData(priceListTopData);
        }
        // Re-registered on every call. getItem(i) reads from whichever list the adapter currently
        // holds, so a tap opens the right goods in both expanded and collapsed mode.
        priceListAdapter.setOnRVItemClickListener(new BGAOnRVItemClickListener() {
            @Override
            public void onRVItemClick(ViewGroup viewGroup, View view, int i) {
                MallDetailActivity.start(StylistDetailActivity.this, priceListAdapter.getItem(i).getGoodsId());
            }
        });
    }

    private void initNetData() {

        // Shows loading in onStart and hides it in onFinish. An error response, or a status other
        // than 1, closes the activity.
        HttpPost.doGetWithoutTokenCache(this, U.URL_MT_ARTIFICER_DETAIL, new MapHelper()
                .params("doctorId", doctorId)
                .build(), new JsonCallback<BaseResponse<MtStylistDetailBean>>() {

            @Override
            public void onSuccess(Response<BaseResponse<MtStylistDetailBean>> response) {
                if (response.body().status == 1) {
                    mtStylistDetailBean = response.body().data;
                    // Status 1 with no data is treated as a missing record: an error toast is
                    // shown and the page closes before any view is touched.
                    if (null == mtStylistDetailBean) {
                        ToastUtil.showToastError("信息不存在");
                        hideLoading();
                        finish();
                        return;
                    }

                    // The title is the doctor type name with the detail suffix appended.
                    institutionDetailTitleName.setText(mtStylistDetailBean.getDoctor().getDoctorTypeName() + "详情");
                    // The same portrait is loaded twice: once blurred as the header background and
                    // once cropped to a circle as the avatar.
                    Glide.with(StylistDetailActivity.this)
                            .load(mtStylistDetailBean.getDoctor().getDoctorImageUrl())
                            .bitmapTransform(new BlurTransformation(StylistDetailActivity.this, 10, 3))
                            .into(stylistTopImg);

                    Glide.with(StylistDetailActivity.this)
                            .load(mtStylistDetailBean.getDoctor().getDoctorImageUrl())
                            .bitmapTransform(new GlideCircleTransform(StylistDetailActivity.this))
                            .into(stylistAvatar);
                    stylistName.setText(mtStylistDetailBean.getDoctor().getDoctorName());

                    // Fills the format strings with the introduction and the work years, and with
                    // the three evaluation scores converted to text.
                    stylistTitle.setText(getString(R.string.stylist_title, mtStylistDetailBean.getDoctor().getDoctorIntroduce(), mtStylistDetailBean.getDoctor().getWorkYears() + "年"));
                    stylistPoint.setText(getString(R.string.stylist_point, mtStylistDetailBean.getDoctor().getProfessionalEvaluate() + "", mtStylistDetailBean.getDoctor().getServiceEvaluate() + "", mtStylistDetailBean.getDoctor().getEffectEvaluate() + ""));
                    stylistRemarks.setText(mtStylistDetailBean.getDoctor().getDoctorIntroduce());

                    // Both lists are cleared before refilling, so a repeated load does not append
                    // duplicates.
                    priceListAllData.clear();
                    priceListTopData.clear();

                    priceListAllData.addAll(mtStylistDetailBean.getGoodsList());
                    stylistCommentPoint.setRating((float) mtStylistDetailBean.getDoctor().getTotalEvaluate());
                    // Only more than four goods trigger truncation and the toggle. For example,
                    // six goods give a four-item top list with the toggle shown, while exactly
                    // four goods copy all four and hide the toggle.
                    if (mtStylistDetailBean.getGoodsList().size() > 4) {
                        priceListTopData.add(priceListAllData.get(0));
                        priceListTopData.add(priceListAllData.get(1));
                        priceListTopData.add(priceListAllData.get(2));
                        priceListTopData.add(priceListAllData.get(3));
                        stylistShowMorePriceList.setVisibility(View.VISIBLE);
                    } else {
                        priceListTopData.addAll(priceListAllData);
                        stylistShowMorePriceList.setVisibility(View.GONE);
                    }
                    // Called after both lists are filled, because initPriceList gives the top list
                    // to the adapter.
                    initPriceList();
                    stylistInstitutionName.setText(mtStylistDetailBean.getDoctor().getInstitutionName());
                    stylistShopPoint.setRating((float) mtStylistDetailBean.getDoctor().getInstitutionTotalEvaluate());

                    // Per-capita spend, shown with the prefix and a "¥" before the raw value.
                    stylistPayMoneyTv.setText("人均：¥" + mtStylistDetailBean.getDoctor().getPersonMoney());
                    stylistInstitutionLayout.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // Opens the institution or shop page, chosen by the doctor's
                            // institution type and id.
                            ActionAnalyzeUtil.startInstitutionAndShopDetail(StylistDetailActivity.this, mtStylistDetailBean.getDoctor().getInstitutionType(), mtStylistDetailBean.getDoctor().getInstitutionId());
                        }
                    });
                    // The label, comment and image sections are built from lists in the same
                    // response.
                    initTagFlowLayoutView(mtStylistDetailBean.getLabelList());
                    initComment(mtStylistDetailBean.getEvaluateList());
                    initBanner(mtStylistDetailBean.getDoctorImageList());

                    // Sharing is only wired up here, after the bean is set, because shared() reads
                    // the doctor fields from it.
                    institutionDetailHeaderImgMore.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            shared();
                        }
                    });
                    stylistGoComment.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // Scrolls the outer NestedScrollView so the comment title's top offset
                            // sits at the top of the viewport.
                            stylistOutLayout.scrollTo(0, institutionCommentTitleLayout.getTop());
                        }
                    });
                    stylistGoShowPic.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // Same jump as above, targeting the work-images title.
                            stylistOutLayout.scrollTo(0, stylistWorkImgTitleLayout.getTop());
                        }
                    });

                } else {
                    hideLoading();
                    finish();
                }

            }

            @Override
            public void onStart(Request<BaseResponse<MtStylistDetailBean>, ? extends Request> request) {
                super.onStart(request);
                showLoading();
            }

            @Override
            public void onError(Response<BaseResponse<MtStylistDetailBean>> response) {
                super.onError(response);
                hideLoading();
                finish();
            }

            @Override
            public void onFinish() {
                super.onFinish();
                hideLoading();
            }
        });
    }

    /**
     * Shows the comment header only when isSize returns true for the list. Builds a vertical list
     * with a custom divider, where tapping a row opens that comment's detail by its evaluate id.
     */
    private void initComment(List<MtEvaluateData> evaluateData) {
        if (!isSize(evaluateData)) {
            institutionCommentTitleLayout.setVisibility(View.GONE);
        } else {
            institutionCommentTitleLayout.setVisibility(View.VISIBLE);
        }

        institutionCommentTitleLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens a generic fragment host with the all-comments title. The label list and
                // the numeric doctor id are passed as arguments to EvaluatesListFragment.
                OnlyFragmentActivity.start(StylistDetailActivity.this, new InitOnlyFragmentParams() {
                    @Override
                    public Fragment setTargetFragment() {
                        Fragment f = new EvaluatesListFragment();
                        Bundle bundle = new Bundle();
                        // The cast to Serializable needs the list returned by getLabelList to be a
                        // Serializable implementation, or the bundle write fails.
                        bundle.putSerializable("tagData", (Serializable) mtStylistDetailBean.getLabelList());
                        bundle.putInt("doctorId", mtStylistDetailBean.getDoctor().getDoctorId());
                        f.setArguments(bundle);
                        return f;
                    }

                    @Override
                    public String setTitle() {
                        return "全部评论";
                    }
                });
            }
        });
        // The divider decoration is added on each call; initComment runs once for each successful
        // response.
        stylistGoodsComment.setLayoutManager(new LinearLayoutManager(this));
        RecyclerView.ItemDecoration mDividerItemDecoration = new DividerItemDecoration(this, LinearLayoutManager.VERTICAL);
        ((DividerItemDecoration) mDividerItemDecoration).setDrawable(ContextCompat.getDrawable(this, R.drawable.recommend_item_divider));
        stylistGoodsComment.addItemDecoration(mDividerItemDecoration);
        final CommentListAdapter adapter = new CommentListAdapter(stylistGoodsComment, true);
        adapter.setOnRVItemClickListener(new BGAOnRVItemClickListener() {
            @Override
            public void onRVItemClick(ViewGroup viewGroup, View view, int i) {
                CommentDetailActivity.start(StylistDetailActivity.this, adapter.getItem(i).getOrderEvaluateId());
            }
        });
        adapter.setData(evaluateData);
        stylistGoodsComment.setAdapter(adapter);
    }

    /**
     * Renders each label as a tag showing its name and count in the flow layout.
     */
    private void initTagFlowLayoutView(final List<MtLabel> labels) {
        itemCommentTagLayout.setAdapter(new TagAdapter<MtLabel>(labels) {
            @Override
            public View getView(FlowLayout parent, int position, MtLabel o) {
                // The parent is passed so the inflated view gets matching layout params, while
                // attachToRoot is false because the flow layout adds the view itself.
                View view = LayoutInflater.from(StylistDetailActivity.this).inflate(R.layout.view_flow_mall_detail_evaluate, itemCommentTagLayout, false);
                TextView flowTvName = (TextView) view.findViewById(R.id.item_flow_tv_name);
                TextView flowTvNum = (TextView) view.findViewById(R.id.item_flow_tv_num);
                flowTvName.setText(o.getLabelName());
                flowTvNum.setText(o.getLabelCount() + "");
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
     * Shows the work-images strip when isSize returns true for the list, as a horizontal list with
     * 20-unit spacing.
     */
    private void initBanner(List<MtStylistDetailBean.DoctorImageListBean> data) {
        if (!isSize(data)) {
            stylistWorkImgTitleLayout.setVisibility(View.GONE);
        } else {
            stylistWorkImgTitleLayout.setVisibility(View.VISIBLE);
        }
        // The URLs are collected in the same order as the adapter data, so an item's position is
        // also its index in the viewer's list.
        final List<String> imgList = new ArrayList<>();
        for (MtStylistDetailBean.DoctorImageListBean doctorImageListBean : data) {
            imgList.add(doctorImageListBean.getImageUrl());
        }
        BGARecyclerViewAdapter<MtStylistDetailBean.DoctorImageListBean> bannerAdapter = new BGARecyclerViewAdapter<MtStylistDetailBean.DoctorImageListBean>(stylistDetailBottomBanner, R.layout.item_shop_top_banner) {
            @Override
            protected void fillData(BGAViewHolderHelper helper, final int position, MtStylistDetailBean.DoctorImageListBean model) {
                Glide.with(mContext)
                        .load(model.getImageUrl())
                        .into(helper.getImageView(R.id.shop_top_banner_img));
                final ImageView displayImg = helper.getImageView(R.id.shop_top_banner_img);
                final ImageView imgHolder = helper.getImageView(R.id.shop_top_banner_img_holder);
                // Image type 2 shows an overlay, and tapping the overlay opens VideoActivity. Any
                // other type hides the overlay and opens the full-screen viewer at this position.
                if (model.getImageType() == 2) {
                    imgHolder.setVisibility(View.VISIBLE);

                } else {
                    imgHolder.setVisibility(View.GONE);
                    displayImg.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            showImg(displayImg, imgList, position);
                        }
                    });
                }
                imgHolder.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        mContext.startActivity(new Intent(mContext, VideoActivity.class));
                    }
                });

            }
        };
        stylistDetailBottomBanner.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        stylistDetailBottomBanner.addItemDecoration(new HotGoodsItemDecoration(20));
        stylistDetailBottomBanner.setAdapter(bannerAdapter);
        bannerAdapter.setData(data);
    }

    /**
     * TestCallback entry point; forwards straight to showImg.
     */
    @Override
    public void onClickImg(ImageView imageView, List<String> datas, int position) {
        showImg(imageView, datas, position);
    }


    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // While the image viewer is open, back closes the viewer instead of the activity.
        if (KeyEvent.KEYCODE_BACK == keyCode && iwHelper.handleBackPressed()) {
            return true;
        }

        return super.onKeyDown(keyCode, event);
    }

    /**
     * Does nothing for a null or empty list. Otherwise it converts every URL to a Uri and maps
     * only the tapped position to its on-screen ImageView before opening the viewer.
     */
    public void showImg(ImageView imageView, List<String> datas, int position) {
        if (datas != null && datas.size() > 0) {
            List<Uri> urlDatas = new ArrayList<>();
            for (String data : datas) {
                urlDatas.add(Uri.parse(data));
            }

            SparseArray<ImageView> imgList = new SparseArray<>();
            imgList.put(position, imageView);
            iwHelper.show(imageView, imgList, urlDatas);
        }
    }

    /**
     * The value passed as institutionId is stored under "EXTRA_DOCTOR_ID", which is the key
     * initView reads. The slide transition is applied only when the caller is an
     * AppCompatActivity.
     */
    public static void start(Context context, String institutionId) {
        Intent starter = new Intent(context, StylistDetailActivity.class);
        starter.putExtra("EXTRA_DOCTOR_ID", institutionId);
        context.startActivity(starter);
        if (context instanceof AppCompatActivity) {
            //过度动画
            ((AppCompatActivity) context).overridePendingTransition(R.anim.move_right_in_activity, R.anim.move_left_out_activity);
        }
    }

    /**
     * Builds the share card off-screen: it inflates the card layout with no parent, fills in the
     * doctor's scores and counts, and adds a QR code. Loading stays visible until the avatar is
     * ready and the card is rendered to a bitmap.
     */
    private void shared() {
        showLoading();
        LayoutInflater inflater = getLayoutInflater();
        View view = inflater.inflate(R.layout.shared_stylist_card, null);
        final AutoRelativeLayout relativeLayout = (AutoRelativeLayout) view.findViewById(R.id.shared_doctor_card_layout);
        ImageView sharedQrCode = (ImageView) view.findViewById(R.id.shared_doctor_card_qrcode);

        // Exact measure specs come from the card's declared width and height, because a view that
        // is never attached is otherwise never measured.
        AutoRelativeLayout.LayoutParams params = (AutoRelativeLayout.LayoutParams) relativeLayout.getLayoutParams();
        final int measureHeight = View.MeasureSpec.makeMeasureSpec(params.height, View.MeasureSpec.EXACTLY);
        final int measureWidth = View.MeasureSpec.makeMeasureSpec(params.width, View.MeasureSpec.EXACTLY);
        Bitmap mBitmap = BitmapFactory.decodeResource(getResources(), R.mipmap.logo_icon);
        //二维码生成器
        QRCodeEncoder encoder = new QRCodeEncoder.Builder()
                .width(200)
                .height(200)
                .paddingPx(0)
                .marginPt(3)
                .centerImage(mBitmap)
                .build();
        // Encodes a 200x200 QR code, with the app logo in the centre, pointing at the download
        // page with type=8 and the doctor id.
        sharedQrCode.setImageBitmap(encoder.encode(U.TPI_HEAD_WEB + "downloadApp.html?type=8&valueId=" + doctorId));
        final ImageView sharedDoctorAvatar = (ImageView) view.findViewById(R.id.shared_avatar);
        final TextView sharedDoctorName = (TextView) view.findViewById(R.id.shared_name);
        final SimpleRatingBar sharedDoctorStarLevel = (SimpleRatingBar) view.findViewById(R.id.shared_doctor_comment_point);
        final TextView sharedDoctorPointNum = (TextView) view.findViewById(R.id.shared_name_point);
        final TextView sharedDoctorStandardsPoint = (TextView) view.findViewById(R.id.shared_standards_point_tv);
        final TextView sharedDoctorServicePoint = (TextView) view.findViewById(R.id.shared_service_point_tv);
        final TextView sharedDoctorEffectPoint = (TextView) view.findViewById(R.id.shared_effect_point_tv);
        final TextView sharedDoctorReservationNum = (TextView) view.findViewById(R.id.shared_reservation_num_tv);
        final TextView sharedDoctorCaseNum = (TextView) view.findViewById(R.id.shared_case_num_tv);
        final TextView sharedDoctorAdvisoryRank = (TextView) view.findViewById(R.id.shared_advisory_rank_tv);


        sharedDoctorName.setText(mtStylistDetailBean.getDoctor().getDoctorName());
        sharedDoctorStarLevel.setRating((float) mtStylistDetailBean.getDoctor().getTotalEvaluate());
        sharedDoctorPointNum.setText(mtStylistDetailBean.getDoctor().getTotalEvaluate() + "");
        sharedDoctorStandardsPoint.setText(mtStylistDetailBean.getDoctor().getProfessionalEvaluate() + "");
        sharedDoctorServicePoint.setText(mtStylistDetailBean.getDoctor().getServiceEvaluate() + "");
        sharedDoctorEffectPoint.setText(mtStylistDetailBean.getDoctor().getEffectEvaluate() + "");
        sharedDoctorReservationNum.setText(mtStylistDetailBean.getDoctor().getPointNum() + "");
        sharedDoctorCaseNum.setText(mtStylistDetailBean.getDoctor().getCaseNum() + "");
        sharedDoctorAdvisoryRank.setText(mtStylistDetailBean.getDoctor().getConsultRank() + "");

        // The avatar is loaded as a circular bitmap; the card is produced in onResourceReady
        // whether the load succeeds or fails.
        Glide.with(this)
                .load(mtStylistDetailBean.getDoctor().getDoctorImageUrl())
                .asBitmap()
                .transform(new GlideCircleTransform(this))
                .error(R.mipmap.headimg_institution)
                .into(new SimpleTarget<Bitmap>() {
                    // 头像加载失败时用默认头像生成卡片
                    @Override
                    public void onLoadFailed(Exception e, Drawable errorDrawable) {
                        // Reuses the success path with the default avatar bitmap, so the card is
                        // still rendered and loading is hidden.
                        onResourceReady(BitmapFactory.decodeResource(getResources(), R.mipmap.headimg_institution), null);
                    }

                    @Override
                    public void onResourceReady(Bitmap resource, GlideAnimation<? super Bitmap> glideAnimation) {
                        sharedDoctorAvatar.setImageBitmap(resource);
                        //布局位置信息
                        SimpleUtils.layoutView(relativeLayout, measureWidth, measureHeight);
                        Bitmap rlBitmap = SimpleUtils.getCacheBitmapFromView(relativeLayout);
                        hideLoading();
                        // The rendered card becomes the image that the share dialog sends.
                        initSharePop(rlBitmap);
                    }
                });

    }

    /**
     * Given as the callback to every ShareAction built in initSharePop.
     */
    private UMShareListener shareListener = new UMShareListener() {
        @Override
        public void onStart(SHARE_MEDIA share_media) {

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


    /**
     * umPic is created only on the first call, with a scale-compressed thumbnail made from the
     * same bitmap. Later calls ignore their new bitmap and share the first one.
     */
    private void initSharePop(Bitmap bitmap) {
        if (null == umPic) {
            umPic = new UMImage(this, bitmap);
            UMImage thumps = new UMImage(this, bitmap);
            thumps.compressStyle = UMImage.CompressStyle.SCALE;    //大小压缩
            umPic.setThumb(thumps);
        }

        // A share sheet that cannot be dismissed by back or an outside tap. Its five entries each
        // send umPic to one platform, using shareListener.
        new ActionShareDialog(StylistDetailActivity.this).builder()
                .setCancelable(false)
                .setCanceledOnTouchOutside(false)
                .setTitle("分享到")
                .addSheetItem("QQ", R.mipmap.icon_socialize_qq, new ActionShareDialog.OnSheetItemClickListener() {
                    @Override
                    public void onClick(int which) {
                        new ShareAction(StylistDetailActivity.this).setPlatform(SHARE_MEDIA.QQ)
                                .withMedia(umPic)
                                .setCallback(shareListener)
                                .share();
                    }
                }).addSheetItem("QQ空间", R.mipmap.icon_socialize_qzone, new ActionShareDialog.OnSheetItemClickListener() {
            @Override
            public void onClick(int which) {
                new ShareAction(StylistDetailActivity.this).setPlatform(SHARE_MEDIA.QZONE)
                        .withMedia(umPic)
                        .setCallback(shareListener)
                        .share();
            }
        }).addSheetItem("微信", R.mipmap.icon_socialize_wechat, new ActionShareDialog.OnSheetItemClickListener() {
            @Override
            public void onClick(int which) {
                new ShareAction(StylistDetailActivity.this).setPlatform(SHARE_MEDIA.WEIXIN)
                        .withMedia(umPic)
                        .setCallback(shareListener)
                        .share();
            }
        }).addSheetItem("朋友圈", R.mipmap.icon_socialize_wxcircle, new ActionShareDialog.OnSheetItemClickListener() {
            @Override
            public void onClick(int which) {
                new ShareAction(StylistDetailActivity.this).setPlatform(SHARE_MEDIA.WEIXIN_CIRCLE)
                        .withMedia(umPic)
                        .setCallback(shareListener)
                        .share();
            }
        }).addSheetItem("微博", R.mipmap.icon_socialize_sina, new ActionShareDialog.OnSheetItemClickListener() {
            @Override
            public void onClick(int which) {
                new ShareAction(StylistDetailActivity.this).setPlatform(SHARE_MEDIA.SINA)
                        .withMedia(umPic)
                        .setCallback(shareListener)
                        .share();
            }
        }).show();
    }

    /**
     * Returns activity_noheader for this hook; getContentLayoutId separately returns the stylist
     * detail layout.
     */
    @Override
    protected int getLayoutId() {
        return R.layout.activity_noheader;
    }

}
