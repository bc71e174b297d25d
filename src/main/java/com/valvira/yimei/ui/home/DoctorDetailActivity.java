/*
 * Shows a doctor's detail page and lets the user share a generated card image of that doctor.
 * initView reads the doctor id from the launching intent and sets up the list. It also adds a
 * scroll listener that swaps the top bar between a plain title and the doctor's avatar and name,
 * then requests the doctor data. On success the response is stored in bean, and initList fills the
 * shared items list, which the adapter renders with one binder per item type. The share button
 * uses bean to draw an off-screen card with a QR code and avatar, captures it as a bitmap and
 * opens a platform picker that shares that image.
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
import com.valvira.yimei.ui.home.bean.DoctorLocationBean;
import com.valvira.yimei.ui.mall.SearchTitleBinder;
import com.valvira.yimei.ui.mall.bean.DoctorDetailNetBean;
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

public class DoctorDetailActivity extends BaseBarActivity implements View.OnClickListener {
    @BindView(R.id.doctor_detail_back_icon)
    AutoLinearLayout institutionDetailBackIcon;
    @BindView(R.id.doctor_detail_title_avatar)
    ImageView institutionDetailTitleAvatar;
    @BindView(R.id.doctor_detail_title_label_tv)
    TextView institutionDetailTitleLabelTv;
    @BindView(R.id.doctor_detail_title_content_layout)
    AutoLinearLayout institutionDetailTitleContentLayout;
    @BindView(R.id.doctor_detail_title_tv)
    TextView institutionDetailTitleTv;
    @BindView(R.id.doctor_detail_title_shared_layout)
    AutoLinearLayout institutionDetailTitleSharedLayout;
    @BindView(R.id.doctor_detail_content_rv)
    RecyclerView institutionDetailContentRv;
    @BindView(R.id.view_top)
    View viewTop;

    /**
     * Backing list for commonAdapter; initList clears and refills this same object, so the adapter
     * never needs a new list, only notifyDataSetChanged.
     */
    private Items items = new Items();
    CommonAdapter commonAdapter;
    /**
     * Null until the first successful response. The share branch of onClick checks it, while
     * initList and goToListPage read it without a check.
     */
    private DoctorDetailNetBean bean;

    /**
     * Page type codes carried by SearchTitleItem headers; goToListPage acts only on the goods
     * code.
     */
    private final int PAGE_ALL_GOODS_LIST_PAGE = 0;
    private final int PAGE_ALL_DOCTOR_LIST_PAGE = 1;
    private final int PAGE_ALL_COMMENT_LIST_PAGE = 2;

    /**
     * Kept when the launching intent carries no doctor id extra.
     */
    private int doctorId = 1;

    @Override
    public void init() {
        super.init();
        initTopBarMode();
    }

    @Override
    public int getContentLayoutId() {
        return R.layout.activity_doctor_detail;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_noheader;
    }

    @Override
    protected void initView() {
        // The key must match the one written by start.
        doctorId = getIntent().getIntExtra("EXTRA_DOCTOR_ID", 1);
        AutoLinearLayout.LayoutParams params = new AutoLinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // Gives the top spacer view the status bar's height.
        params.height = StatusBarUtil.getStatusBarHeight(this);
        viewTop.setLayoutParams(params);

        institutionDetailBackIcon.setOnClickListener(this);
        institutionDetailTitleSharedLayout.setOnClickListener(this);

        // Initial state: the plain title is shown and the avatar-and-name layout is hidden; the
        // scroll listener flips these two.
        institutionDetailTitleTv.setVisibility(View.VISIBLE);
        institutionDetailTitleContentLayout.setVisibility(View.GONE);

        institutionDetailContentRv.setLayoutManager(new LinearLayoutManager(this));
        commonAdapter = new CommonAdapter();
        // Each item class placed in items is routed to its own binder, so any new item type added
        // in initList needs a matching register call here.
        commonAdapter.register(DoctorDetailNetBean.DoctorBean.class, new DoctorInfoDetailBinder(this));
        commonAdapter.register(DoctorLocationBean.class, new DoctorTitleBinder(this));
        commonAdapter.register(SearchTitleItem.class, new SearchTitleBinder(this));
        commonAdapter.register(DoctorDetailNetBean.GoodsListBean.class, new DoctorGoodsBinder(this));

        commonAdapter.setItems(items);
        institutionDetailContentRv.setAdapter(commonAdapter);

        // Never attached to the window. It only keeps a running total of the list's vertical
        // scroll in its own scrollY, because onScrolled reports only the change per event.
        final View emptyView = new View(this);
        // Scales the switch point with screen height. On a 1920 px tall screen multiple is 1.0 and
        // the limit is 380 px; on a 960 px screen it is 0.5 and the limit is 190 px.
        final float multiple = (float) UiUtils.getDisplayHeight(this) / 1920;

        institutionDetailContentRv.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // Adds this event's dy, so scrolling back up lowers the running total.
                emptyView.scrollBy(0, dy);

                int scrollLimit = (int) (multiple * 380);

                // Past the limit the avatar-and-name layout replaces the plain title, and below it
                // the plain title returns. Each check changes visibility only when the current
                // state differs, so repeated scroll events leave the views alone.
                if (emptyView.getScrollY() > scrollLimit) {
                    if (institutionDetailTitleContentLayout.getVisibility() == View.GONE) {
                        institutionDetailTitleContentLayout.setVisibility(View.VISIBLE);
                        institutionDetailTitleTv.setVisibility(View.GONE);
                    }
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

        // Requested last, after the adapter and listener exist, because the success callback fills
        // items and notifies commonAdapter.
        doGetData();
    }

    /**
     * Rebuilds the list in display order: doctor info, the institution location row, the goods
     * header, then each goods entry. It needs bean and its doctor to be non-null, which onSuccess
     * checks before calling.
     */
    private void initList() {
        items.clear();
        items.add(bean.getDoctor());

        // Copies the doctor's institution fields into a separate item, so DoctorTitleBinder
        // renders them as their own row.
        DoctorLocationBean biter = new DoctorLocationBean();
        biter.setAddress(bean.getDoctor().getInstitutionAddress());
        biter.setLatitude(bean.getDoctor().getLatitude());
        biter.setLongitude(bean.getDoctor().getLongitude());
        biter.setInstitutionAvatar(bean.getDoctor().getInstitutionImageUrl());
        biter.setInstitutionName(bean.getDoctor().getInstitutionName());
        biter.setInstitutionId(bean.getDoctor().getInstitutionId());
        biter.setInstitutionType(bean.getDoctor().getInstitutionClassifyName());
        items.add(biter);

        // The header carries the goods page code, which goToListPage uses to open the full goods
        // list.
        items.add(new SearchTitleItem("商品", PAGE_ALL_GOODS_LIST_PAGE));
        for (DoctorDetailNetBean.GoodsListBean doctorBean : bean.getGoodsList()) {
            items.add(doctorBean);
        }

        // A full refresh is used because the whole list was cleared and rebuilt.
        commonAdapter.notifyDataSetChanged();
    }

    private void doGetData() {

        // Requests without a token; the doctor id is sent as a string parameter.
        HttpPost.doGetWithoutTokenCache(this, U.URL_HOME_PAGE_OF_DOCTOR,
                new MapHelper().params("doctorId", "" + doctorId).build(),
                new JsonCallback<BaseResponse<DoctorDetailNetBean>>() {
                    @Override
                    public void onStart(Request<BaseResponse<DoctorDetailNetBean>, ? extends Request> request) {
                        super.onStart(request);
                        // The loading indicator shown here is hidden in onFinish.
                        showLoading();
                    }

                    @Override
                    public void onSuccess(Response<BaseResponse<DoctorDetailNetBean>> response) {
                        // Only status 1 is handled; any other status leaves the page unchanged.
                        if (response.body().status == 1) {
                            // A response with no doctor cannot fill the page, so the activity
                            // shows an error toast and closes.
                            if (response.body().data.getDoctor()==null){
                                ToastUtil.showToastError("错误的数据");
                                finish();
                            }else {
                                // bean is assigned before initList because initList and later
                                // share taps read it.
                                bean = response.body().data;
                                initList();

                                // Fills the collapsed title bar with the doctor's name and a
                                // circle-cropped avatar, falling back to a default image if the
                                // load fails.
                                institutionDetailTitleLabelTv.setText(bean.getDoctor().getDoctorName());
                                Glide.with(DoctorDetailActivity.this)
                                        .load(bean.getDoctor().getDoctorImageUrl())
                                        .transform(new GlideCircleTransform(DoctorDetailActivity.this))
                                        .error(R.drawable.head_default_girl)
                                        .into(institutionDetailTitleAvatar);
                            }
                        }
                    }

                    @Override
                    public void onFinish() {
                        super.onFinish();
                        // OkGo calls onFinish after both success and error, so loading is hidden
                        // either way.
                        hideLoading();
                    }
                });
    }

    /**
     * Opens the page for the given doctor id and, when the caller is an AppCompatActivity, applies
     * a slide transition.
     */
    public static void start(Context context, int id) {
        Intent intent = new Intent(context, DoctorDetailActivity.class);
        intent.putExtra("EXTRA_DOCTOR_ID", id);
        context.startActivity(intent);
        if (context instanceof AppCompatActivity) {
            ((AppCompatActivity) context).overridePendingTransition(
                    R.anim.move_right_in_activity,
                    R.anim.move_left_out_activity);
        }
    }

    /**
     * Only the goods page code opens a list, using the doctor's institution id and doctor id;
     * other codes do nothing. bean must already be loaded.
     */
    public void goToListPage(int type) {
        if (type == PAGE_ALL_GOODS_LIST_PAGE) {
            AllGoodsListActivity.start(this, bean.getDoctor().getInstitutionId(), bean.getDoctor().getDoctorId());
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.doctor_detail_back_icon:
                finish();
                break;
            case R.id.doctor_detail_title_shared_layout:
                // Share taps are ignored until the doctor data has arrived, because the card is
                // filled from bean.
                if (bean == null) {
                    break;
                }
                // Loading stays visible until the avatar load finishes and the card is captured.
                showLoading();
                // Inflated with no parent and never attached, so it has to be measured and laid
                // out by hand before it can be captured.
                final View view = getLayoutInflater().inflate(R.layout.shared_doctor_card, null);
                final AutoRelativeLayout sharedCardLayout = (AutoRelativeLayout) view.findViewById(R.id.shared_doctor_card_layout);
                ImageView qrcodeImage = (ImageView) view.findViewById(R.id.shared_doctor_card_qrcode);

                final AutoRelativeLayout.LayoutParams layoutParams = (AutoRelativeLayout.LayoutParams) sharedCardLayout.getLayoutParams();
                // Nothing sizes the detached card, so the width and height from its own layout
                // params are used as exact measure specs.
                final int upPartMeasureHeight = View.MeasureSpec.makeMeasureSpec(layoutParams.height, View.MeasureSpec.EXACTLY);
                final int upPartMeasureWidth = View.MeasureSpec.makeMeasureSpec(layoutParams.width, View.MeasureSpec.EXACTLY);

                Bitmap bm = BitmapFactory.decodeResource(getResources(), R.mipmap.logo_icon);
                // A 200 by 200 QR code with the app logo in its centre.
                QRCodeEncoder encoder = new QRCodeEncoder.Builder()
                        .width(200)
                        .height(200)
                        .paddingPx(0)
                        .marginPt(3)
                        .centerImage(bm)
                        .build();
                // The encoded link carries the doctor id as valueId.
                Bitmap qb = encoder.encode(U.TPI_HEAD_WEB + "downloadApp.html?type=" + "2" + "&valueId=" + doctorId);
                qrcodeImage.setImageBitmap(qb);

                final ImageView avatar = (ImageView) view.findViewById(R.id.shared_avatar);
                final TextView doctorName = (TextView) view.findViewById(R.id.shared_name);
                final SimpleRatingBar ratingBar = (SimpleRatingBar) view.findViewById(R.id.shared_doctor_comment_point);
                final TextView ratingTx = (TextView) view.findViewById(R.id.shared_name_point);
                final TextView professionalEvaluate = (TextView) view.findViewById(R.id.shared_standards_point_tv);
                final TextView serviceEvaluate = (TextView) view.findViewById(R.id.shared_service_point_tv);
                final TextView effectEvaluate = (TextView) view.findViewById(R.id.shared_effect_point_tv);
                final TextView bookNum = (TextView) view.findViewById(R.id.shared_reservation_num_tv);
                final TextView caseNum = (TextView) view.findViewById(R.id.shared_case_num_tv);
                final TextView consultRank = (TextView) view.findViewById(R.id.shared_advisory_rank_tv);
                doctorName.setText(bean.getDoctor().getDoctorName());
                // The rating bar and the number beside it both show the total evaluation.
                ratingBar.setRating(bean.getDoctor().getTotalEvaluate());
                ratingTx.setText("" + bean.getDoctor().getTotalEvaluate());
                professionalEvaluate.setText("" + bean.getDoctor().getProfessionalEvaluate());
                serviceEvaluate.setText("" + bean.getDoctor().getServiceEvaluate());
                effectEvaluate.setText("" + bean.getDoctor().getEffectEvaluate());
                bookNum.setText("" + bean.getDoctor().getPointNum());
                caseNum.setText("" + bean.getDoctor().getCaseNum());
                consultRank.setText("" + bean.getDoctor().getConsultRank());


                // The card is captured only once the avatar bitmap is available, so the snapshot
                // always includes an avatar.
                Glide.with(this)
                        .load(bean.getDoctor().getDoctorImageUrl())
                        .asBitmap()
                        .transform(new GlideCircleTransform(this))
                        .error(R.mipmap.headimg_institution)
                        .into(new SimpleTarget<Bitmap>() {
                            // 头像加载失败时用默认头像生成卡片
                            @Override
                            public void onLoadFailed(Exception e, Drawable errorDrawable) {
                                // Passing a null animation is harmless because onResourceReady
                                // never reads it, and going through it also hides loading on
                                // failure.
                                onResourceReady(BitmapFactory.decodeResource(getResources(), R.mipmap.headimg_institution), null);
                            }

                            @Override
                            public void onResourceReady(Bitmap resource, GlideAnimation<? super Bitmap> glideAnimation) {
                                avatar.setImageBitmap(resource);

                                // Layout happens after the avatar is set, so the captured bitmap
                                // includes it.
                                SimpleUtils.layoutView(sharedCardLayout,
                                        upPartMeasureWidth,
                                        upPartMeasureHeight);

                                Bitmap cacheBitmapFromView = SimpleUtils.getCacheBitmapFromView(sharedCardLayout);

                                hideLoading();
                                initSharePop(cacheBitmapFromView);
                            }
                        });
                break;
        }
    }

    /**
     * Built from the first card bitmap and reused by later share dialogs.
     */
    private UMImage umPic;

    private void initSharePop(Bitmap bitmap) {
        // Only the first call builds the image. Later calls keep the image from the first card and
        // ignore the bitmap passed in.
        if (umPic == null) {
            umPic = new UMImage(this, bitmap);
            // A second image of the same bitmap, compressed by scaling, serves as the thumbnail.
            UMImage imagethumb = new UMImage(this, bitmap);
            imagethumb.compressStyle = UMImage.CompressStyle.SCALE;
            umPic.setThumb(imagethumb);
        }

        // Back presses and outside touches do not close the dialog.
        ActionShareDialog dialog = new ActionShareDialog(this).builder()
                .setCancelable(false)
                .setCanceledOnTouchOutside(false)
                .setTitle("分享到")
                .addSheetItem("QQ", R.mipmap.icon_socialize_qq, new ActionShareDialog.OnSheetItemClickListener() {
                    @Override
                    public void onClick(int which) {
                        // Each entry shares the same card image to one platform and reports to
                        // shareListener.
                        new ShareAction(DoctorDetailActivity.this).setPlatform(SHARE_MEDIA.QQ).withMedia(umPic).setCallback(shareListener).share();
                    }
                })
                .addSheetItem("QQ空间", R.mipmap.icon_socialize_qzone, new ActionShareDialog.OnSheetItemClickListener() {
                    @Override
                    public void onClick(int which) {
                        new ShareAction(DoctorDetailActivity.this).setPlatform(SHARE_MEDIA.QZONE).withMedia(umPic).setCallback(shareListener).share();
                    }
                })
                .addSheetItem("微信", R.mipmap.icon_socialize_wechat, new ActionShareDialog.OnSheetItemClickListener() {
                    @Override
                    public void onClick(int which) {
                        new ShareAction(DoctorDetailActivity.this).setPlatform(SHARE_MEDIA.WEIXIN).withMedia(umPic).setCallback(shareListener).share();
                    }
                })
                .addSheetItem("朋友圈", R.mipmap.icon_socialize_wxcircle, new ActionShareDialog.OnSheetItemClickListener() {
                    @Override
                    public void onClick(int which) {
                        new ShareAction(DoctorDetailActivity.this).setPlatform(SHARE_MEDIA.WEIXIN_CIRCLE).withMedia(umPic).setCallback(shareListener).share();
                    }
                })
                .addSheetItem("微博", R.mipmap.icon_socialize_sina, new ActionShareDialog.OnSheetItemClickListener() {
                    @Override
                    public void onClick(int which) {
                        new ShareAction(DoctorDetailActivity.this).setPlatform(SHARE_MEDIA.SINA).withMedia(umPic).setCallback(shareListener).share();
                    }
                });

        dialog.show();
    }


    /**
     * All callbacks are empty, so share success, failure and cancel give the user no feedback.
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
