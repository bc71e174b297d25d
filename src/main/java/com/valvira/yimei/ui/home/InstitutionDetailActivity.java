/*
 * Shows one institution's detail page. initView reads the institution id from the launching
 * intent, registers a binder for each item class on a multitype adapter, and requests the
 * institution data once. A successful response is stored in bean, flattened into the shared items
 * list by initList, and copied into the collapsed title bar. A scroll listener swaps the plain
 * title for the avatar-and-name title once the list passes a height scaled to the screen. After
 * data has loaded, the share button draws an off-screen card with a QR code and the avatar,
 * captures it as a bitmap and offers it in a share dialog.
 */
package com.valvira.yimei.ui.home;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.Drawable;
import android.support.annotation.NonNull;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.SimpleTarget;
import com.iarcuschin.simpleratingbar.SimpleRatingBar;
import com.valvira.yimei.R;
import com.valvira.yimei.base.BaseBarActivity;
import com.valvira.yimei.base.BaseResponse;
import com.valvira.yimei.http.HttpPost;
import com.valvira.yimei.http.MapHelper;
import com.valvira.yimei.http.U;
import com.valvira.yimei.http.callback.JsonCallback;
import com.valvira.yimei.libs.multitype.CommonAdapter;
import com.valvira.yimei.ui.home.bean.InstitutionCommentBean;
import com.valvira.yimei.ui.home.bean.InstitutionDetailNetBean;
import com.valvira.yimei.ui.home.bean.InstitutionDoctorListBean;
import com.valvira.yimei.ui.home.bean.InstitutionLocationBean;
import com.valvira.yimei.ui.mall.InstitutionGoodsBinder;
import com.valvira.yimei.ui.mall.SearchTitleBinder;
import com.valvira.yimei.ui.mall.bean.MallDetailBean;
import com.valvira.yimei.ui.mall.bean.SearchTitleItem;
import com.valvira.yimei.utils.GlideCircleTransform;
import com.valvira.yimei.utils.SimpleUtils;
import com.valvira.yimei.utils.StatusBarUtil;
import com.valvira.yimei.utils.ToastUtil;
import com.valvira.yimei.utils.UiUtils;
import com.valvira.yimei.view.widget.ActionShareDialog;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.base.Request;
import com.qrcode.QRCodeEncoder;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.zhy.autolayout.AutoLinearLayout;
import com.zhy.autolayout.AutoRelativeLayout;

import me.drakeet.multitype.Items;

public class InstitutionDetailActivity extends BaseBarActivity implements View.OnClickListener {

    /**
     * Stays null until the first successful load. The share click does nothing until it is set.
     */
    private InstitutionDetailNetBean bean;
    /**
     * The same list instance is handed to the adapter in initView, so initList must change it in
     * place and then notify the adapter rather than replace it.
     */
    private Items items = new Items();
    CommonAdapter commonAdapter;
    @BindView(R.id.view_top)
    View viewTop;
    @BindView(R.id.institution_detail_title_shared_layout)
    AutoLinearLayout institutionDetailTitleSharedLayout;
    @BindView(R.id.institution_detail_back_icon)
    AutoLinearLayout institutionDetailBackIcon;
    @BindView(R.id.institution_detail_title_tv)
    TextView institutionDetailTitleTv;
    @BindView(R.id.institution_detail_title_avatar)
    ImageView institutionDetailTitleAvatar;
    @BindView(R.id.institution_detail_title_label_tv)
    TextView institutionDetailTitleLabelTv;
    @BindView(R.id.institution_detail_title_content_layout)
    AutoLinearLayout institutionDetailTitleContentLayout;
    @BindView(R.id.institution_detail_content_rv)
    RecyclerView institutionDetailContentRv;

    /**
     * Page codes carried by the SearchTitleItem headers; goToListPage switches on the literal
     * values 0 and 1, so these constants must keep those numbers.
     */
    private final int PAGE_ALL_GOODS_LIST_PAGE = 0;
    private final int PAGE_ALL_DOCTOR_LIST_PAGE = 1;
    private final int PAGE_ALL_COMMENT_LIST_PAGE = 2;
    /**
     * Read once from the intent in initView and reused for the data request, the QR link and the
     * list pages opened by goToListPage.
     */
    private int institutionId;

    /**
     * Built from the first captured card bitmap inside initSharePop and used as the media for
     * every ShareAction there.
     */
    private UMImage umPic;

    /**
     * Passed to every ShareAction; each callback is empty, so the outcome of a share is neither
     * reported nor acted on.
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

    @Override
    public void init() {
        super.init();
        // Runs after super.init() so the base setup is done before the top bar mode is applied.
        initTopBarMode();
    }

    @Override
    public int getContentLayoutId() {
        return R.layout.activity_institution_detail;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_noheader;
    }

    @Override
    protected void initView() {
        // Falls back to 1 when the extra is absent; start() is the method that sets this extra
        // under the same key.
        institutionId = getIntent().getIntExtra("EXTRA_INSTITUTION_ID", 1);

        AutoLinearLayout.LayoutParams topParams = new AutoLinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // The spacer view is sized to the status bar height so the custom title row sits below the
        // status bar.
        topParams.height = StatusBarUtil.getStatusBarHeight(this);
        viewTop.setLayoutParams(topParams);

        institutionDetailBackIcon.setOnClickListener(this);
        institutionDetailTitleSharedLayout.setOnClickListener(this);

        institutionDetailTitleTv.setVisibility(View.VISIBLE);
        // Starting state is the plain title shown and the avatar title hidden; the scroll listener
        // flips between these two states.
        institutionDetailTitleContentLayout.setVisibility(View.GONE);

        institutionDetailContentRv.setLayoutManager(new LinearLayoutManager(this));

        commonAdapter = new CommonAdapter();

        // Items are routed to binders by their exact class, so initList must add objects of the
        // classes registered here.
        commonAdapter.register(InstitutionDetailNetBean.InstitutionBean.class, new InstitutionInfoDetailBinder(this));

        commonAdapter.register(InstitutionLocationBean.class, new InstitutionTitleBinder(this));

        commonAdapter.register(SearchTitleItem.class, new SearchTitleBinder(this));
        commonAdapter.register(InstitutionDetailNetBean.GoodsListBean.class, new InstitutionGoodsBinder(this));
        commonAdapter.register(InstitutionDoctorListBean.class, new InstitutionInfoDoctorBinder(this));
        commonAdapter.register(InstitutionCommentBean.class, new CommentTagBinder(this));
        commonAdapter.register(MallDetailBean.MallDetailEvaluateBean.class, new CommentInfoBinder(this));

        commonAdapter.setItems(items);
        institutionDetailContentRv.setAdapter(commonAdapter);
        // Detached view used only to accumulate the list's vertical scroll offset
        final View contentLayoutView = new View(this);
        // Scales the fixed 380 threshold from a 1920-pixel-tall reference screen; on a 1280-pixel
        // display multiple is about 0.6667 and the threshold becomes (int) 253.33, which is 253.
        final float multiple = UiUtils.getDisplayHeight(this) / 1920.0F;

        institutionDetailContentRv.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // Adding each dy to this view's scroll position keeps a running total of vertical
                // scroll, which is read back through getScrollY.
                contentLayoutView.scrollBy(0, dy);
                int val = (int) (multiple * 380.0F);
                // Show the avatar/name title once scrolled past the header, otherwise the plain title
                if (contentLayoutView.getScrollY() > val) {
                    if (institutionDetailTitleContentLayout.getVisibility() == View.GONE) {
                        institutionDetailTitleContentLayout.setVisibility(View.VISIBLE);
                        institutionDetailTitleTv.setVisibility(View.GONE);
                    }
                    // This second check repeats the swap from the plain title's side, so whichever
                    // of the two views is out of step, both end up in the scrolled state.
                    if (institutionDetailTitleTv.getVisibility() == View.VISIBLE) {
                        institutionDetailTitleTv.setVisibility(View.GONE);
                        institutionDetailTitleContentLayout.setVisibility(View.VISIBLE);
                    }
                } else {
                    if (institutionDetailTitleContentLayout.getVisibility() == View.VISIBLE) {
                        institutionDetailTitleContentLayout.setVisibility(View.GONE);
                        institutionDetailTitleTv.setVisibility(View.VISIBLE);
                    }
                    if (institutionDetailTitleTv.getVisibility() == View.GONE) {
                        institutionDetailTitleTv.setVisibility(View.VISIBLE);
                        institutionDetailTitleContentLayout.setVisibility(View.GONE);
                    }
                }
            }
        });
        doGetData();
    }

    /**
     * Rebuilds the list from bean, so it must run only after bean is set, with a non-null
     * institution and goods list. The order is the institution card, a location item built from
     * the institution's address and coordinates, the goods header and one row per goods item, the
     * doctor header, then one wrapper holding the whole doctor list.
     */
    private void initList() {
        // Clearing first means a repeated load replaces the rows instead of appending to them.
        items.clear();
        items.add(bean.getInstitution());
        InstitutionLocationBean locationBean = new InstitutionLocationBean();
        locationBean.setLocationStr(bean.getInstitution().getInstitutionAddress());
        locationBean.setLatitude(bean.getInstitution().getLatitude());
        locationBean.setLongitude(bean.getInstitution().getLongitude());
        items.add(locationBean);
        items.add(new SearchTitleItem("商品", PAGE_ALL_GOODS_LIST_PAGE));
        for (InstitutionDetailNetBean.GoodsListBean goodsListBean : bean.getGoodsList()) {
            items.add(goodsListBean);
        }
        items.add(new SearchTitleItem("医师", PAGE_ALL_DOCTOR_LIST_PAGE));
        // Doctors are added as a single item, so one binder draws the whole doctor list together.
        InstitutionDoctorListBean listBean = new InstitutionDoctorListBean();
        listBean.setDoctorListBeans(bean.getDoctorList());
        items.add(listBean);
        // A full refresh is used because every row was replaced.
        commonAdapter.notifyDataSetChanged();
    }

    private void doGetData() {

        // Sends institutionId as a string parameter; the loading indicator is shown in onStart and
        // hidden in onFinish, which OkGo calls when the request ends.
        HttpPost.doGetWithoutTokenCache(this, U.URL_HOME_PAGE_OF_INSTITUTION, new MapHelper()
                .params("institutionId", "" + institutionId)
                .build(), new JsonCallback<BaseResponse<InstitutionDetailNetBean>>() {

            @Override
            public void onStart(Request<BaseResponse<InstitutionDetailNetBean>, ? extends Request> request) {
                super.onStart(request);
                showLoading();
            }

            @Override
            public void onSuccess(Response<BaseResponse<InstitutionDetailNetBean>> response) {
                // Only status 1 is handled; with any other status the list stays empty and the
                // page stays open.
                if (response.body().status == 1) {
                    // initList and the title bar both need the institution, so a response without
                    // one closes the page after an error toast.
                    if (response.body().data.getInstitution() == null) {
                        ToastUtil.showToastError("错误的数据");
                        finish();
                    } else {
                        bean = response.body().data;
                        initList();
                        // The collapsed title shows the institution name and a circle-cropped
                        // image, with a default drawable when the image fails to load.
                        institutionDetailTitleLabelTv.setText(bean.getInstitution().getInstitutionName());
                        Glide.with(InstitutionDetailActivity.this)
                                .load(bean.getInstitution().getInstitutionImageUrl())
                                .transform(new GlideCircleTransform(InstitutionDetailActivity.this))
                                .error(R.drawable.head_default_girl)
                                .into(institutionDetailTitleAvatar);
                    }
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
     * Opens the page: stores the id under the key that initView reads, and applies the slide
     * transition only when the caller is an AppCompatActivity, since overridePendingTransition
     * belongs to an activity.
     */
    public static void start(Context context, int institutionId) {
        Intent intent = new Intent(context, InstitutionDetailActivity.class);
        intent.putExtra("EXTRA_INSTITUTION_ID", institutionId);
        context.startActivity(intent);
        if (context instanceof AppCompatActivity) {
            ((AppCompatActivity) context).overridePendingTransition(
                    R.anim.move_right_in_activity,
                    R.anim.move_left_out_activity);
        }
    }

    /**
     * Opens the full list for a header's page code: 0 opens all goods, 1 opens all doctors, and
     * any other code, including 2, does nothing.
     */
    public void goToListPage(int nowPage) {
        switch (nowPage) {
            case 0:
                AllGoodsListActivity.start(this, institutionId);
                break;
            case 1:
                AllDoctorListActivity.start(this, institutionId, "医师列表");
                break;
            default:
                break;
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.institution_detail_back_icon:
                finish();
                break;
            case R.id.institution_detail_title_shared_layout:
                // Every card field comes from the loaded data, so before the first successful load
                // the click is ignored.
                if (bean == null) {
                    break;
                }
                showLoading();
                // Build an off-screen share card, render it to a bitmap and share that image
                View cardRoot = getLayoutInflater().inflate(R.layout.shared_institution_card, null);
                final AutoRelativeLayout layout = (AutoRelativeLayout) cardRoot.findViewById(R.id.shared_institution_card_layout);
                ImageView image = (ImageView) cardRoot.findViewById(R.id.shared_institution_card_qrcode);
                AutoRelativeLayout.LayoutParams layoutParams = (AutoRelativeLayout.LayoutParams) layout.getLayoutParams();
                // EXACTLY specs taken from the card's layout params fix the card at its declared
                // size, because the inflated card has no parent and is never added to a window to
                // be measured.
                int width = View.MeasureSpec.makeMeasureSpec(layoutParams.width, View.MeasureSpec.EXACTLY);
                int height = View.MeasureSpec.makeMeasureSpec(layoutParams.height, View.MeasureSpec.EXACTLY);
                final Bitmap logoBitmap = BitmapFactory.decodeResource(getResources(), R.mipmap.logo_icon);
                // The QR code is 200 by 200 pixels with the app logo in the centre, and it encodes
                // a download page link that carries institutionId.
                final Bitmap qrBitmap = new QRCodeEncoder.Builder()
                        .width(200)
                        .height(200)
                        .paddingPx(0)
                        .marginPt(3)
                        .centerImage(logoBitmap)
                        .build()
                        .encode(U.TPI_HEAD_WEB + "downloadApp.html?type=1&valueId=" + institutionId);
                image.setImageBitmap(qrBitmap);
                final ImageView avatar = (ImageView) cardRoot.findViewById(R.id.shared_avatar);
                TextView name = (TextView) cardRoot.findViewById(R.id.shared_name);
                SimpleRatingBar sharedCommentPoint = (SimpleRatingBar) cardRoot.findViewById(R.id.shared_institution_comment_point);
                TextView namePointTv = (TextView) cardRoot.findViewById(R.id.shared_name_point);
                TextView environmentPointTv = (TextView) cardRoot.findViewById(R.id.shared_environment_point_tv);
                TextView standardsPointTv = (TextView) cardRoot.findViewById(R.id.shared_standards_point_tv);
                TextView servicePointTv = (TextView) cardRoot.findViewById(R.id.shared_service_point_tv);
                TextView effectPointTv = (TextView) cardRoot.findViewById(R.id.shared_effect_point_tv);
                TextView reservationNumTv = (TextView) cardRoot.findViewById(R.id.shared_reservation_num_tv);
                TextView caseNumTv = (TextView) cardRoot.findViewById(R.id.shared_case_num_tv);
                TextView doctorNumTv = (TextView) cardRoot.findViewById(R.id.shared_doctor_num_tv);
                TextView advisoryRankTv = (TextView) cardRoot.findViewById(R.id.shared_advisory_rank_tv);

                name.setText(bean.getInstitution().getInstitutionName());
                // The same total evaluation drives both the star bar and its text; each numeric
                // field becomes text by appending an empty string.
                sharedCommentPoint.setRating(bean.getInstitution().getTotalEvaluate());
                namePointTv.setText(bean.getInstitution().getTotalEvaluate() + "");
                environmentPointTv.setText(bean.getInstitution().getEnvironmentEvaluate() + "");
                standardsPointTv.setText(bean.getInstitution().getProfessionalEvaluate() + "");
                servicePointTv.setText(bean.getInstitution().getServiceEvaluate() + "");
                effectPointTv.setText(bean.getInstitution().getEffectEvaluate() + "");

                reservationNumTv.setText(bean.getInstitution().getPointNum() + "");
                caseNumTv.setText(bean.getInstitution().getCaseNum() + "");
                doctorNumTv.setText(bean.getInstitution().getDoctorNum() + "");
                advisoryRankTv.setText(bean.getInstitution().getConsultRank() + "");
                final int finalWidth = width;
                final int finalHeight1 = height;

                // The avatar is fetched as a bitmap so it can be drawn into the card before
                // capture; capture happens only in onResourceReady, so the loading indicator stays
                // up until the image arrives or fails.
                Glide.with(this)
                        .load(bean.getInstitution().getInstitutionImageUrl())
                        .asBitmap()
                        .transform(new GlideCircleTransform(this))
                        .error(R.mipmap.headimg_institution)
                        .into(new SimpleTarget<Bitmap>() {
                            // 头像加载失败时用默认头像生成卡片
                            @Override
                            public void onLoadFailed(Exception e, Drawable errorDrawable) {
                                // A failed load falls through to onResourceReady with the default
                                // institution image, so the card is still drawn and shared, though
                                // that image skips the circle transform.
                                onResourceReady(BitmapFactory.decodeResource(getResources(), R.mipmap.headimg_institution), null);
                            }

                            @Override
                            public void onResourceReady(Bitmap resource, GlideAnimation<? super Bitmap> glideAnimation) {
                                avatar.setImageBitmap(resource);
                                // The detached card must be laid out with the fixed specs before
                                // capture; otherwise it has no size to draw.
                                SimpleUtils.layoutView(layout, finalWidth, finalHeight1);
                                Bitmap finalBitmap = SimpleUtils.getCacheBitmapFromView(layout);
                                // The loading indicator is hidden only after capture, so it covers
                                // the rendering step too.
                                hideLoading();

                                initSharePop(finalBitmap);
                            }
                        });

                break;
        }
    }

    /**
     * Wraps the card bitmap as share media, with a scaled thumbnail made from the same bitmap, and
     * shows a sheet where each item starts a ShareAction for one platform using umPic and
     * shareListener.
     */
    private void initSharePop(Bitmap finalBitmap) {
        if (umPic == null) {
            umPic = new UMImage(this, finalBitmap);
            UMImage thumb = new UMImage(this, finalBitmap);
            thumb.compressStyle = UMImage.CompressStyle.SCALE;
            umPic.setThumb(thumb);
        }
        // Neither the back key nor a touch outside dismisses the sheet.
        new ActionShareDialog(this).builder()
                .setCancelable(false)
                .setCanceledOnTouchOutside(false)
                .setTitle("分享到")
                .addSheetItem("QQ", R.mipmap.icon_socialize_qq, new ActionShareDialog.OnSheetItemClickListener() {
                    @Override
                    public void onClick(int which) {
                        new ShareAction(InstitutionDetailActivity.this)
                                .setPlatform(SHARE_MEDIA.QQ)
                                .withMedia(umPic)
                                .setCallback(shareListener)
                                .share();
                    }
                })
                .addSheetItem("QQ空间", R.mipmap.icon_socialize_qzone, new ActionShareDialog.OnSheetItemClickListener() {
                    @Override
                    public void onClick(int which) {
                        new ShareAction(InstitutionDetailActivity.this)
                                .setPlatform(SHARE_MEDIA.QZONE)
                                .withMedia(umPic)
                                .setCallback(shareListener)
                                .share();
                    }
                })
                .addSheetItem("微信", R.mipmap.icon_socialize_wechat, new ActionShareDialog.OnSheetItemClickListener() {
                    @Override
                    public void onClick(int which) {
                        new ShareAction(InstitutionDetailActivity.this)
                                .setPlatform(SHARE_MEDIA.WEIXIN)
                                .withMedia(umPic)
                                .setCallback(shareListener)
                                .share();
                    }
                })
                .addSheetItem("朋友圈", R.mipmap.icon_socialize_wxcircle, new ActionShareDialog.OnSheetItemClickListener() {
                    @Override
                    public void onClick(int which) {
                        new ShareAction(InstitutionDetailActivity.this)
                                .setPlatform(SHARE_MEDIA.WEIXIN_CIRCLE)
                                .withMedia(umPic)
                                .setCallback(shareListener)
                                .share();
                    }
                })
                .addSheetItem("微博", R.mipmap.icon_socialize_sina, new ActionShareDialog.OnSheetItemClickListener() {
                    @Override
                    public void onClick(int which) {
                        new ShareAction(InstitutionDetailActivity.this)
                                .setPlatform(SHARE_MEDIA.SINA)
                                .withMedia(umPic)
                                .setCallback(shareListener)
                                .share();
                    }
                })
                .show();
    }
}
