/*
 * Shows a goods item being shared, with its name, institution, price, a QR code of a share link
 * and a cover image, and builds a second, off-screen copy of the same card that is captured to a
 * bitmap for saving and sharing. start passes the goods bean and agent id through the Intent, and
 * initView reads them back, fills the visible views, encodes the share URL and starts two cover
 * image loads. The callbacks of the second load lay out and capture the off-screen card into
 * cacheBitmapFromView. doShared needs that bitmap before initSharePop opens the WeChat share
 * sheet.
 */
package com.valvira.yimei.ui.mall;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.SimpleTarget;
import com.iarcuschin.simpleratingbar.SimpleRatingBar;
import com.valvira.yimei.R;
import com.valvira.yimei.base.BaseBarActivity;
import com.valvira.yimei.http.U;
import com.valvira.yimei.ui.mall.bean.MallDetailBean;
import com.valvira.yimei.utils.SimpleUtils;
import com.valvira.yimei.utils.StatusBarUtil;
import com.valvira.yimei.utils.ToastUtil;
import com.valvira.yimei.view.widget.ActionShareDialog;
import com.valvira.yimei.view.widget.AlertDialog;
import com.valvira.yimei.view.widget.RoundImageView;
import com.qrcode.QRCodeEncoder;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.zhy.autolayout.AutoLinearLayout;
import com.zhy.autolayout.AutoRelativeLayout;

/**
 * 已分享商品详情，分享到微信
 */

public class SharedGoodsDetailActivity extends BaseBarActivity {
    /**
     * The fields below are filled by the generated binding when ButterKnife.bind runs in onCreate.
     * The off-screen card in initView uses local variables with the same names instead of these.
     */
    @BindView(R.id.goods_shared_cover)
    ImageView    goodsSharedCover;
    @BindView(R.id.shared_goods_comment_point)
    SimpleRatingBar   sharedGoodsCommentPoint;
    @BindView(R.id.shared_goods_name)
    TextView          sharedGoodsName;
    @BindView(R.id.shared_goods_institution_name)
    TextView          sharedGoodsInstitutionName;
    @BindView(R.id.shared_goods_price)
    TextView          sharedGoodsPrice;
    @BindView(R.id.shared_goods_card_qrcode)
    ImageView         sharedGoodsCardQrcode;
    @BindView(R.id.status_bar)
    View statusBar;
    @BindView(R.id.shared_bg_top)
    AutoLinearLayout  sharedBgTop;
    @BindView(R.id.shared_goods_card_layout)
    AutoRelativeLayout sharedGoodsCardLayout;
    @BindView(R.id.shared_goods_cancel)
    ImageView sharedGoodsCancel;

    /**
     * Read from the Intent in initView; it stays null if the extra is missing, and doShared checks
     * for that.
     */
    private MallDetailBean    mallDetailBean;
    /**
     * Defaults to 0 when the Intent carries no agent id extra.
     */
    private int               agentId;
    /**
     * Built on the first initSharePop call and then reused, so every later share sends the image
     * captured for that first call.
     */
    private UMImage           umPic;
    /**
     * Snapshot of the off-screen card, set by either callback of the second Glide load.
     */
    private Bitmap cacheBitmapFromView;

    /**
     * Share link that is encoded into the QR code; it is built by getShareUrl.
     */
    private String            sharedUrl;

    /**
     * initView reads the bean with getSerializableExtra and the agent id with getIntExtra under
     * these same keys, so the keys must match in both places.
     */
    public static void start(Context context, MallDetailBean mallDetailBean, int agentId) {
        Intent intent = new Intent(context, SharedGoodsDetailActivity.class);
        intent.putExtra("EXTRA_GOODS_BEAN", mallDetailBean);
        intent.putExtra("EXTRA_AGENT_ID", agentId);
        context.startActivity(intent);
        // The slide transition is applied only when the caller is an AppCompatActivity; from any
        // other Context the activity opens with the default animation.
        if (context instanceof AppCompatActivity) {
            ((AppCompatActivity) context).overridePendingTransition(R.anim.move_right_in_activity, R.anim.move_left_out_activity);
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_noheader;
    }

    @Override
    public void init() {
        initTopBarMode();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The generated binding looks views up in the window's decor view, so they must already be
        // attached there when this runs.
        ButterKnife.bind(this);
    }

    @Override
    public int getContentLayoutId() {
        return R.layout.activity_shared_goods_detail;
    }

    @Override
    protected void initView() {
        mallDetailBean = (MallDetailBean) getIntent().getSerializableExtra("EXTRA_GOODS_BEAN");
        // When the bean is missing, the method stops before any view is filled or any image is
        // loaded, so cacheBitmapFromView stays null.
        if (mallDetailBean == null) {
            ToastUtil.showToast("商品错误");
            return;
        }
        // Sizes the placeholder view to the system status bar height so the content starts below
        // it.
        if (statusBar!= null) {
            ViewGroup.LayoutParams layoutParams= statusBar.getLayoutParams();
            layoutParams.height = StatusBarUtil.getStatusBarHeight(this);
            statusBar.setLayoutParams(layoutParams);
        }
        agentId = getIntent().getIntExtra("EXTRA_AGENT_ID", 0);
        // For example, goods id 12 and agent id 5 give U.mUrlShareMall followed by
        // "?goodsId=12&customerId=5&type=3".
        sharedUrl = getShareUrl(mallDetailBean.getGoods().getGoodsId(), agentId);
        sharedGoodsName.setText(mallDetailBean.getGoods().getGoodsName());
        sharedGoodsInstitutionName.setText(mallDetailBean.getInstitution().getInstitutionName());
        // Concatenating with an empty string passes a String, so setText shows the price as plain
        // text.
        sharedGoodsPrice.setText(mallDetailBean.getGoods().getPlatformPrice()+"");

        int mWidth = 220;
        int mHeight = 220;
        // Encodes sharedUrl into a 220 by 220 bitmap. The same bitmap is shown on screen and also
        // placed on the off-screen card.
        QRCodeEncoder encoder = new QRCodeEncoder.Builder()
                .width(mWidth)
                .height(mHeight)
                .paddingPx(0)
                .pointColor(0xFFFFFFFF)
                .marginPt(1)
                .build();
        Bitmap mBitmap = encoder.Create2DCode(sharedUrl, 0xFFFF2D43);
        sharedGoodsCardQrcode.setImageBitmap(mBitmap);
        // 加载商品图片
        Glide.with(this)
                .load((mallDetailBean.getGoods().getGoodsImageOneUrl()))
                .asBitmap()
                .error(R.mipmap.headimg_institution)
                .into(new SimpleTarget<Bitmap>() {
                    @Override
                    public void onResourceReady(Bitmap resource, GlideAnimation<? super Bitmap> glideAnimation) {
                        goodsSharedCover.setImageBitmap(resource);
                    }
                });

        sharedGoodsCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });


        // 离屏生成的商品名片，用于保存和分享
        View shareCardView = getLayoutInflater().inflate(R.layout.layout_goods_shared,null);
        // These locals shadow the bound fields of the same names, so the writes below go to the
        // off-screen card and not to the views on screen.
        AutoRelativeLayout sharedGoodsCardLayout = shareCardView.findViewById(R.id.shared_goods_card_layout);
        ImageView sharedGoodsCardQrcode = shareCardView.findViewById(R.id.shared_goods_card_qrcode);
        RoundImageView sharedGoodsCover = shareCardView.findViewById(R.id.goods_shared_cover);
        TextView sharedGoodsName = shareCardView.findViewById(R.id.shared_goods_name);
        TextView sharedGoodsInstitutionName = shareCardView.findViewById(R.id.shared_goods_institution_name);
        TextView sharedGoodsPrice = shareCardView.findViewById(R.id.shared_goods_price);

        sharedGoodsName.setText(mallDetailBean.getGoods().getGoodsName());
        sharedGoodsInstitutionName.setText(mallDetailBean.getInstitution().getInstitutionName());
        sharedGoodsPrice.setText(mallDetailBean.getGoods().getPlatformPrice()+"");

        //得到指定控件的宽、高属性
        int upPartMeasureHeight;
        int upPartMeasureWidth;
        AutoRelativeLayout.LayoutParams layoutParams = (AutoRelativeLayout.LayoutParams) sharedGoodsCardLayout.getLayoutParams();
        // Both specs use EXACTLY, which forces the card to the width and height in its layout
        // params, so the captured bitmap has that fixed size whatever the screen size.
        upPartMeasureHeight = View.MeasureSpec.makeMeasureSpec(layoutParams.height, View.MeasureSpec.EXACTLY);
        upPartMeasureWidth = View.MeasureSpec.makeMeasureSpec(layoutParams.width, View.MeasureSpec.EXACTLY);

        sharedGoodsCardQrcode.setImageBitmap(mBitmap);
        // Second load of the same URL. Its callbacks also set the on-screen cover, and they are
        // the ones that produce the card bitmap.
        Glide.with(this)
                .load((mallDetailBean.getGoods().getGoodsImageOneUrl()))
                .asBitmap()
                .error(R.mipmap.headimg_institution)
                .into(new SimpleTarget<Bitmap>() {
                    @Override
                    public void onResourceReady(Bitmap resource, GlideAnimation<? super Bitmap> glideAnimation) {
                        goodsSharedCover.setImageBitmap(resource);
                        sharedGoodsCover.setImageBitmap(resource);
                        // The card is laid out and captured only after the cover arrives or fails
                        // to load, so the saved and shared image includes it. Until then
                        // cacheBitmapFromView stays null, which doShared checks.
                        SimpleUtils.layoutView(sharedGoodsCardLayout, upPartMeasureWidth, upPartMeasureHeight);
                         cacheBitmapFromView = SimpleUtils.getCacheBitmapFromView(sharedGoodsCardLayout);

                        // Shown after each successful cover load. If the load fails, this callback
                        // does not run and the prompt never appears.
                        new AlertDialog(SharedGoodsDetailActivity.this).builder().setTitle("商品名片").setMsg("是否将商品名片保存到手机相册？").setPositiveButton("确定", new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // Saves whatever cacheBitmapFromView holds when the button is
                                // tapped, which is the capture made just above.
                                SimpleUtils.saveBitmap(cacheBitmapFromView,SharedGoodsDetailActivity.this);
                            }
                        }).setNegativeButton("取消", new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {

                            }
                        }).show();

                        // hideLoading is called on both the success and the failure path.
                        hideLoading();

                    }

                    @Override
                    public void onLoadFailed(Exception e, Drawable errorDrawable) {
                        // On failure, the error drawable set with .error goes on both covers
                        // before the capture, so the card bitmap is still produced without the
                        // real cover.
                        super.onLoadFailed(e, errorDrawable);
                        goodsSharedCover.setImageDrawable(errorDrawable);
                        sharedGoodsCover.setImageDrawable(errorDrawable);
                        SimpleUtils.layoutView(sharedGoodsCardLayout, upPartMeasureWidth, upPartMeasureHeight);
                        cacheBitmapFromView = SimpleUtils.getCacheBitmapFromView(sharedGoodsCardLayout);
                        hideLoading();
                    }
                });

    }

    /**
     * 分享
     *
     * @param view
     */
    public void doShared(View view) {
        if (mallDetailBean == null) {
            ToastUtil.showToast("商品错误");
            return;
        }
        // The card bitmap only exists after the cover image has loaded or failed to load, so
        // sharing is refused until then.
        if (cacheBitmapFromView == null) {
            ToastUtil.showToast("数据正在加载，请重试...");
            return;
        }
        initSharePop(cacheBitmapFromView);
    }

    /**
     * 微信分享
     */
    private void initSharePop(Bitmap cacheBitmapFromView) {

        // umPic and its thumbnail both wrap the same bitmap, and only the thumbnail is set to
        // scale compression. Because of the null check, a bitmap passed on a later call is not
        // used.
        if (umPic == null) {
            umPic = new UMImage(this,cacheBitmapFromView );
            UMImage thumb =  new UMImage(this, cacheBitmapFromView);
            thumb.compressStyle = UMImage.CompressStyle.SCALE;//大小压缩
            umPic.setThumb(thumb);
        }

        // The dialog cannot be closed by the back key or by an outside touch. Each of its two
        // items, WeChat chat and Moments, starts its own ShareAction with the same umPic.
        new ActionShareDialog(this).builder().setCancelable(false).setCanceledOnTouchOutside(false).setTitle("分享到")
                .addSheetItem("微信", R.mipmap.icon_socialize_wechat,
                        new ActionShareDialog.OnSheetItemClickListener() {
                            @Override
                            public void onClick(int which) {
                                new ShareAction(SharedGoodsDetailActivity.this).setPlatform(SHARE_MEDIA.WEIXIN)
                                        .withMedia(umPic)
                                        .setCallback(shareListener)
                                        .share();

                            }
                        })
                .addSheetItem("朋友圈", R.mipmap.icon_socialize_wxcircle,
                        new ActionShareDialog.OnSheetItemClickListener() {
                            @Override
                            public void onClick(int which) {
                                new ShareAction(SharedGoodsDetailActivity.this).setPlatform(SHARE_MEDIA.WEIXIN_CIRCLE)
                                        .withMedia(umPic)
                                        .setCallback(shareListener)
                                        .share();

                            }
                        }).show();
    }

    /**
     * All four callbacks are empty, so the start, success, error and cancel of a share give the
     * user no feedback.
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
     * @param agentId 经纪人id(用户id)
     */
    public String getShareUrl(int mallId, int agentId) {
        // The agent id goes in the customerId parameter, and type is always 3.
        return U.mUrlShareMall + "?goodsId=" + mallId + "&customerId=" + agentId + "&type=3";
    }
}
