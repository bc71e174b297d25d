/*
 * Shows a screen where the user reviews one ordered item: it loads the item by order id, lets the
 * user pick up to nine images, choose tags, set four star ratings and type text, then uploads the
 * images and posts the review. initView reads the order id from the intent, wires the rating bars
 * and requests the item data; only a complete response builds the header, the image grid and the
 * tag layout. The submit button needs text and at least one picked image, uploads the images
 * through OSSHelper, and the upload finish callback posts the review with the returned URL.
 * piclist and mediaList are kept in step by the picker result and the delete button, and each
 * rebuild leaves one add tile as the last entry of piclist.
 */
package com.valvira.yimei.ui.mall;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import cn.bingoogolapple.baseadapter.BGARecyclerViewAdapter;
import cn.bingoogolapple.baseadapter.BGAViewHolderHelper;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.SimpleTarget;
import com.iarcuschin.simpleratingbar.SimpleRatingBar;
import com.valvira.yimei.R;
import com.valvira.yimei.app.ImagesUploadCallback;
import com.valvira.yimei.app.OSSHelper;
import com.valvira.yimei.base.BaseHeaderActivity;
import com.valvira.yimei.base.BaseResponse;
import com.valvira.yimei.http.HttpPost;
import com.valvira.yimei.http.MapHelper;
import com.valvira.yimei.http.U;
import com.valvira.yimei.http.callback.JsonCallback;
import com.valvira.yimei.libs.flowlayout.TagFlowLayout;
import com.valvira.yimei.ui.mall.adapter.CommitCommentTagFlowAdapter;
import com.valvira.yimei.ui.mall.bean.CommitCommentBean;
import com.valvira.yimei.ui.mall.bean.MallDetailBean;
import com.valvira.yimei.ui.mall.bean.SelectPicBean;
import com.valvira.yimei.utils.LogUtils;
import com.valvira.yimei.utils.SoftKeyboardUtils;
import com.valvira.yimei.utils.StringUtils;
import com.valvira.yimei.utils.SystemUtil;
import com.valvira.yimei.utils.ToastUtil;
import com.valvira.yimei.view.viewutil.singleOnClickListener;
import com.valvira.yimei.view.widget.AlertDialog;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.lzy.okgo.model.Response;
import com.zhy.autolayout.AutoLinearLayout;
import com.zhy.autolayout.AutoRelativeLayout;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

import me.weyye.hipermission.HiPermission;

import org.greenrobot.eventbus.EventBus;

/**
 * Implements the rating listener itself, so all four rating bars share onRatingChanged, which
 * tells them apart by view id.
 */
public class CommitCommentActivity extends BaseHeaderActivity implements SimpleRatingBar.OnRatingBarChangeListener {

    @BindView(R.id.commit_comment_cover_img)
    ImageView commitCommentCoverImg;
    @BindView(R.id.commit_comment_name_tv)
    TextView commitCommentNameTv;
    @BindView(R.id.commit_comment_appointment_num_tv)
    TextView commitCommentAppointmentNumTv;
    @BindView(R.id.commit_comment_price_tv)
    TextView commitCommentPriceTv;
    @BindView(R.id.commit_comment_tag_layout)
    TagFlowLayout commitCommentTagLayout;
    @BindView(R.id.commit_comment_content_edt)
    EditText commitCommentContentEdt;
    @BindView(R.id.commit_comment_pic_rv)
    RecyclerView commitCommentPicRv;
    /**
     * The four rating bars feed the four score strings below, and each matching Mark TextView
     * shows its bar's current score.
     */
    @BindView(R.id.commit_comment_huanjing)
    SimpleRatingBar commitCommentHuanjing;
    @BindView(R.id.commit_comment_zhuanye)
    SimpleRatingBar commitCommentZhuanye;
    @BindView(R.id.commit_comment_service)
    SimpleRatingBar commitCommentService;
    @BindView(R.id.commit_comment_xiaoguo)
    SimpleRatingBar commitCommentXiaoguo;
    @BindView(R.id.commit_comment_huanjing_mark)
    TextView commitCommentHuanjingMark;
    @BindView(R.id.commit_comment_zhuanye_mark)
    TextView commitCommentZhuanyeMark;
    @BindView(R.id.commit_comment_service_mark)
    TextView commitCommentServiceMark;
    @BindView(R.id.commit_comment_xiaoguo_mark)
    TextView commitCommentXiaoguoMark;
    /**
     * Created only in initImageAdapter after the item data loads, so it is null before then;
     * onActivityResult and the delete button call setData on it.
     */
    private BGARecyclerViewAdapter adapter;
    /**
     * Read from the intent in getOnIntent, 0 when the extra is absent, and sent with both the load
     * request and the review post.
     */
    private int orderId;
    /**
     * Pictures in picker order followed by one add tile whose size is the picture count; the grid
     * adapter renders this list directly.
     */
    private List<SelectPicBean> piclist = new ArrayList<>();//存选择的图片数据
    /**
     * Passed back to the picker as its starting selection, and replaced wholesale by each picker
     * result.
     */
    private List<LocalMedia> mediaList = new ArrayList<>();//选择的所有数据的数据
    private CommitCommentBean commentBean;
    //流式布局
    private List<MallDetailBean.EvaluateLabelListBean> flowData = new ArrayList<>();
    /**
     * Comma-joined elId values of the selected tags, rebuilt on every selection change; null until
     * the tag layout first reports a selection.
     */
    private String evaluateLabels;//选中的Tag
    /**
     * Set by the upload finish callback just before doPostEvaluate reads it.
     */
    private String evaluateImageUrl;//上传图片的URL

    private int height = 1;
    //评论的评分
    private String environmentEvaluate = "3.0",
            professionalEvaluate = "3.0",
            serviceEvaluate = "3.0",
            effectEvaluate = "3.0";

    @Override
    public int getContentLayoutId() {
        return R.layout.activity_commit_comment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_header;
    }

    @Override
    protected void initView() {
        setHeaderTitle("发表评论");
        // The whole submit flow runs only when isContent passes.
        titleNavigatorBar.setRightButton("提交", new singleOnClickListener() {
            @Override
            public void singleOnClick(View v) {
                if (isContent()) {
                    //选择的图片
                    List<String> strings = new ArrayList<>();
                    // Skips the add tile, so only real picks are uploaded, each by its compressed
                    // path (the picker is opened with compress(true)).
                    for (SelectPicBean data : piclist) {
                        if (!data.isAdd()) {
                            strings.add(data.getLocalMedia().getCompressPath());
                        }
                    }
                    // With no picks, piclist holds only the add tile, so strings is empty and this
                    // returns before any upload starts.
                    if (strings.size() == 0) {
                        ToastUtil.showToastError("请至少选择一张图片");
                        return;
                    }
                    // The loading view stays up through both the upload and the post;
                    // doPostEvaluate's onFinish hides it.
                    showLoading("图片上传中...");
                    // Uploads every path under the name comment; only onUploadFinished moves the
                    // flow on, the other callbacks do nothing.
                    OSSHelper.getInstance(CommitCommentActivity.this).putImages(strings, "comment", new ImagesUploadCallback() {
                        @Override
                        public void onUploading(int count) {
                        }

                        @Override
                        public void onUploadFinished(String url) {
                            // The single url reported for the batch is stored so doPostEvaluate
                            // can send it as evaluateImageUrl.
                            evaluateImageUrl = url;
                            //图片提交成功 提交其他的数据
                            doPostEvaluate();
                        }

                        @Override
                        public void onUploadSuccess(int position) {

                        }

                        @Override
                        public void onUploadFailure(int position) {

                        }
                    });
                }
            }
        });
        // Must run before doGetBeginInfo, which sends orderId in its request.
        getOnIntent();
        // Four columns, matching the picker's imageSpanCount; the adapter is attached later, once
        // the item data arrives.
        commitCommentPicRv.setLayoutManager(new GridLayoutManager(this, 4));

        initSimpleRatingBar();

        doGetBeginInfo();
    }

    /**
     * Routes every change on all four bars into onRatingChanged.
     */
    private void initSimpleRatingBar() {
        commitCommentHuanjing.setOnRatingBarChangeListener(this);
        commitCommentZhuanye.setOnRatingBarChangeListener(this);
        commitCommentService.setOnRatingBarChangeListener(this);
        commitCommentXiaoguo.setOnRatingBarChangeListener(this);
    }

    /**
     * 刷新页面数据
     */
    private void initRefreshView() {
        // Runs only after doGetBeginInfo has checked that getGoodInfo is non-null; the error
        // drawable shows when the cover URL fails to load.
        Glide.with(this)
                .load(commentBean.getGoodInfo().getGoodsImageOneUrl())
                .error(R.drawable.error_no_network_new)
                .into(commitCommentCoverImg);
        commitCommentNameTv.setText(commentBean.getGoodInfo().getGoodsName());
        commitCommentAppointmentNumTv.setText(commentBean.getGoodInfo().getGoodsNum());
        commitCommentPriceTv.setText(commentBean.getGoodInfo().getOnlinePayText());

    }

    /**
     * Loads the order's item and label list with the token request; each failure path shows the
     * server message and closes the screen.
     */
    private void doGetBeginInfo() {
        HttpPost.doGetWithToken(this, U.URL_BEGIN, new MapHelper().params("orderId", "" + orderId).build(),
                new JsonCallback<BaseResponse<CommitCommentBean>>() {
                    @Override
                    public void onSuccess(Response<BaseResponse<CommitCommentBean>> response) {
                        // A status other than 1, a null data body or missing goods info each show
                        // a toast and call toFinish; only a full response builds the views.
                        if (response.body().status == 1) {
                            commentBean = response.body().data;
                            if (commentBean != null) {
                                //商品信息为空时直接返回上一页
                                if (commentBean.getGoodInfo() == null) {
                                    ToastUtil.showToastError(response.body().getMsg());
                                    toFinish();
                                    return;
                                }
                                // Header first, then the image grid (which creates adapter), then
                                // tags; the tag layout is hidden entirely when isSize reports no
                                // labels.
                                initRefreshView();
                                initImageAdapter();
                                //初始化Tag
                                if (isSize(commentBean.getLabelList()))
                                    initTagFlowLayoutView();
                                else commitCommentTagLayout.setVisibility(View.GONE);
                            } else {
                                ToastUtil.showToastError(response.body().getMsg());
                                toFinish();
                            }
                        } else {
                            ToastUtil.showToastError(response.body().getMsg());
                            toFinish();
                        }
                    }
                });
    }

    /**
     * 初始化流式标签的控件
     */
    private void initTagFlowLayoutView() {
        //标签的显示与选中
        flowData.addAll(commentBean.getLabelList());
        // The adapter gets flowData, filled just above from the label list; the listener below
        // indexes commentBean.getLabelList() directly, which has the same order.
        CommitCommentTagFlowAdapter mTagFlowAdapter = new CommitCommentTagFlowAdapter(flowData, this);
        commitCommentTagLayout.setAdapter(mTagFlowAdapter);
        commitCommentTagLayout.setOnSelectListener(new TagFlowLayout.OnSelectListener() {

            @Override
            public void onSelected(Set<Integer> selectPosSet) {
                LogUtils.e(TAG, selectPosSet.toString());
                // Rebuilds the whole string from the selected positions each time, e.g. positions
                // holding elIds 5 and 9 give "5,9,", trimmed to "5,9".
                StringBuilder builder = new StringBuilder();
                for (Integer integer : selectPosSet) {
                    builder.append(commentBean.getLabelList().get(integer).getElId());
                    builder.append(",");
                }
                // An empty selection takes the else branch, because substring(0, -1) on an empty
                // builder would throw.
                if (selectPosSet.size() > 0) {
                    evaluateLabels = builder.substring(0, builder.length() - 1);
                } else {
                    evaluateLabels = "";
                }
            }
        });
    }

    private void initImageAdapter() {
        // Each cell is either the add tile (select layout shown with the picture count out of
        // nine) or a picture (picture layout shown with its delete button).
        adapter = new BGARecyclerViewAdapter<SelectPicBean>(commitCommentPicRv, R.layout.item_upload_pic_layout) {
            @Override
            protected void fillData(final BGAViewHolderHelper helper, final int position, final SelectPicBean model) {
                final ImageView iv = helper.getImageView(R.id.item_upload_pic);
                final AutoRelativeLayout view = helper.getView(R.id.item_upload_select_layout);
                final AutoRelativeLayout picLayout = helper.getView(R.id.item_upload_pic_layout);
                final AutoLinearLayout delete = helper.getView(R.id.item_upload_pic_delete_layout);
                // Example: after three picks the add tile holds size 3 and reads 3/9.
                if (model.isAdd()) {
                    view.setVisibility(View.VISIBLE);
                    picLayout.setVisibility(View.GONE);
                    helper.setText(R.id.item_upload_select_num, "" + model.getSize() + "/9");
                } else {
                    view.setVisibility(View.GONE);
                    picLayout.setVisibility(View.VISIBLE);
                    // When height is 0 the bitmap is loaded first so the image view and its layout
                    // can be set to a square whose height equals the image view's width, then the
                    // picture is drawn; otherwise the picture is drawn directly with centerCrop.
                    if (height == 0) {
                        Glide.with(mContext)
                                .load(model.getLocalMedia().getCompressPath())
                                .asBitmap()
                                .into(new SimpleTarget<Bitmap>() {
                                    @Override
                                    public void onResourceReady(Bitmap bitmap, GlideAnimation<? super Bitmap> glideAnimation) {
                                        AutoRelativeLayout.LayoutParams linearParams = (AutoRelativeLayout.LayoutParams) iv.getLayoutParams();
                                        AutoRelativeLayout.LayoutParams linearParams1 = (AutoRelativeLayout.LayoutParams) picLayout.getLayoutParams();
                                        linearParams.height = iv.getWidth();
                                        linearParams1.height = iv.getWidth();
                                        height = linearParams.height;
                                        iv.setLayoutParams(linearParams); //使设置好的布局参数应用到控件mImageView
                                        picLayout.setLayoutParams(linearParams1); //使设置好的布局参数应用到控件mImageView
                                        Glide.with(mContext).load(model.getLocalMedia().getCompressPath())
                                                .error(R.drawable.error_no_network_new)
                                                .dontAnimate().centerCrop()
                                                .into(iv);
                                    }
                                });
                    } else {
                        Glide.with(mContext).load(model.getLocalMedia().getCompressPath())
                                .error(R.drawable.error_no_network_new)
                                .dontAnimate().centerCrop()
                                .into(iv);
                    }
                }
                //点击选择图片
                view.setOnClickListener(new View.OnClickListener() {
                    // The picker opens only when CAMERA permission is held; otherwise a dialog
                    // offers to open this app's settings. The picker returns under
                    // PictureConfig.CHOOSE_REQUEST to onActivityResult, allows nine images and
                    // starts from mediaList.
                    @Override
                    public void onClick(View v) {
                        //先检查权限
                        if (HiPermission.checkPermission(
                                CommitCommentActivity.this, Manifest.permission.CAMERA)) {
                            //拥有权限
                            PictureSelector.create(CommitCommentActivity.this)
                                    .openGallery(PictureMimeType.ofImage())//全部.PictureMimeType.ofAll()、图片.ofImage()、视频.ofVideo()、音频.ofAudio()
                                    .maxSelectNum(9)//最大图片选择数量
                                    .imageSpanCount(4)// 每行显示个数
                                    .isCamera(true)
                                    .selectionMode(PictureConfig.MULTIPLE)//单选 or 多选
                                    .previewImage(true)//是否可预览图片
                                    .compress(true)//是否压缩
                                    .selectionMedia(mediaList)//是否传入已选图片
                                    .forResult(PictureConfig.CHOOSE_REQUEST);//结果回调onActivityResult code
                        } else {
                            //没有权限,弹框提醒前往设置
                            new AlertDialog(CommitCommentActivity.this)
                                    .builder()
                                    .setTitle("提示")
                                    .setMsg("由于您已拒绝相机权限, 将无法使用相册功能，请开启权限后再使用。设置路径: 应用管理->权限")
                                    .setPositiveButton("确定", new View.OnClickListener() {
                                        @Override
                                        public void onClick(View v) {
                                            //进入系统设置页面
                                            SystemUtil.toSelfSetting(CommitCommentActivity.this);
                                        }
                                    })
                                    .show();
                        }
                    }
                });
                //点击删除图片
                delete.setOnClickListener(new View.OnClickListener() {
                    // Removes the picture at this cell's position from both lists, then rewrites
                    // the trailing add tile's size to the new picture count. Example: three
                    // pictures plus the add tile are four entries; deleting one leaves three, so
                    // the add tile gets size 2.
                    @Override
                    public void onClick(View v) {
                        if (piclist.size() > 0) {
                            mediaList.remove(piclist.get(position).getLocalMedia());
                            piclist.remove(position);
                            SelectPicBean addBean = piclist.get(piclist.size() - 1);
                            addBean.setSize(piclist.size() - 1);
                            piclist.set(piclist.size() - 1, addBean);
                            adapter.setData(piclist);
                        }
                    }
                });
            }
        };
        // Starts with only the add tile at size 0, so the grid first shows 0/9.
        piclist.add(new SelectPicBean(true, piclist.size()));
        adapter.setData(piclist);
        commitCommentPicRv.setAdapter(adapter);
    }

    /**
     * ratingText keeps the first three characters of the float's text, e.g. 3.5 gives "3.5" and 4
     * gives "4.0"; that string is both shown in the bar's mark view and sent as the score.
     */
    @Override
    public void onRatingChanged(SimpleRatingBar simpleRatingBar, float rating, boolean fromUser) {
        // Keeps at least one star. ratingText below then uses that one star as well.
        if (simpleRatingBar.getRating() == 0) {
            simpleRatingBar.setRating(1);
            rating = 1;
        }
        String ratingText = String.valueOf(rating).substring(0, 3);
        // An id that matches none of the four bars changes nothing.
        switch (simpleRatingBar.getId()) {
            case R.id.commit_comment_huanjing:
                environmentEvaluate = ratingText;
                commitCommentHuanjingMark.setText(ratingText);
                break;
            case R.id.commit_comment_zhuanye:
                professionalEvaluate = ratingText;
                commitCommentZhuanyeMark.setText(ratingText);
                break;
            case R.id.commit_comment_service:
                serviceEvaluate = ratingText;
                commitCommentServiceMark.setText(ratingText);
                break;
            case R.id.commit_comment_xiaoguo:
                effectEvaluate = ratingText;
                commitCommentXiaoguoMark.setText(ratingText);
                break;
        }
    }

    /**
     * 发表评论
     */
    private void doPostEvaluate() {
        // Runs only from the upload finish callback, so evaluateImageUrl is set by then; bars the
        // user never touched are sent as their 3.0 defaults.
        HttpPost.doPostWithToken(this, U.URL_Evaluate,
                new MapHelper().params("orderId", "" + orderId)
                        .param("goodsId", "" + commentBean.getGoodInfo().getGoodsId())
                        .param("environmentEvaluate", environmentEvaluate)
                        .param("professionalEvaluate", professionalEvaluate)
                        .param("serviceEvaluate", serviceEvaluate)
                        .param("effectEvaluate", effectEvaluate)
                        .param("evaluateContent", getContent())
                        .param("evaluateImageUrl", "" + evaluateImageUrl)
                        .param("evaluateLabels", "" + evaluateLabels).build(),
                new JsonCallback<BaseResponse>() {
                    @Override
                    public void onSuccess(Response<BaseResponse> response) {
                        if (response.body().status == 1) {
                            ToastUtil.showToastSuccess(response.body().getMsg());
                            // Posts the string RefreshLayout on the default EventBus before
                            // closing, so subscribers to that string event can reload.
                            EventBus.getDefault().post("RefreshLayout");
                            toFinish();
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

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only OK results are handled; a cancelled picker leaves both lists unchanged.
        super.onActivityResult(requestCode, resultCode, data);
        // 图片选择结果回调
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case PictureConfig.CHOOSE_REQUEST:
                    // 图片选择结果回调
                    List<LocalMedia> selectList = PictureSelector.obtainMultipleResult(data);
                    // The picker result replaces mediaList, then piclist is rebuilt from it in the
                    // same order.
                    mediaList.clear();
                    StringBuilder builder = new StringBuilder();
                    mediaList.addAll(selectList);
                    selectList.clear();
                    piclist.clear();
                    for (LocalMedia localmedia : mediaList) {
                        piclist.add(new SelectPicBean(localmedia));
                        builder.append(localmedia.getCompressPath());
                        builder.append(",");
                    }
                    // Re-adds the add tile last, with the picture count as its size.
                    piclist.add(new SelectPicBean(true, piclist.size()));
                    adapter.setData(piclist);
                    break;
            }
        }
    }

    /**
     * The extra key is the class name string; start writes under the same key, so both must change
     * together.
     */
    private void getOnIntent() {
        Intent mIntent = getIntent();
        if (mIntent != null) {
            orderId = mIntent.getIntExtra("CommitCommentActivity", 0);
        }
    }

    /**
     * Takes an AppCompatActivity because it also sets the slide transition on that activity after
     * starting this screen.
     */
    public static void start(AppCompatActivity context, int orderId) {
        Intent intent = new Intent(context, CommitCommentActivity.class);
        intent.putExtra("CommitCommentActivity", orderId);
        context.startActivity(intent);
        context.overridePendingTransition(R.anim.move_right_in_activity, R.anim.move_left_out_activity);
    }


    /**
     * Trimmed, so input of only whitespace counts as empty for isContent, and the posted text is
     * trimmed too.
     */
    private String getContent() {
        return commitCommentContentEdt.getText().toString().trim();
    }

    /**
     * Returns true only when StringUtils.isNotEmpty(getContent()) is true. Otherwise it shows a toast
     * and returns false.
     */
    private boolean isContent() {
        if (StringUtils.isNotEmpty(getContent())) {
            return true;
        } else {
            ToastUtil.showToastError("请输入评价内容");
        }
        return false;
    }

    /**
     * On each touch-down, if SoftKeyboardUtils reports the keyboard showing and that this touch
     * should hide input for the focused view, the keyboard is hidden and the event is consumed;
     * every other event goes through normal dispatch.
     */
    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            View v = getCurrentFocus();
            if (SoftKeyboardUtils.isSoftShowing(this)
                    && SoftKeyboardUtils.isShouldHideInput(v, event)) {
                InputMethodManager imm = (InputMethodManager) this.getSystemService(Context.INPUT_METHOD_SERVICE);
                if (imm != null) {
                    imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
                    return true;//隐藏键盘时，其他控件不响应点击事件
                }
            }
        }
        return super.dispatchTouchEvent(event);//必不可少，否则所有的组件都不会有TouchEvent了
    }
}
