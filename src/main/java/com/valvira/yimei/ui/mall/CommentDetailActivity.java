/*
 * Shows one order evaluation and its replies, and lets a logged-in user praise it or reply to it.
 * initView reads the evaluation id from the intent and wires the reply list and its adapter.
 * initListener then calls doGetEvaluate, which fills the header, goods card and image grid, and
 * then calls doGetReply to load the first page of replies. Clicks on replies come back through
 * onClick, with each view's tag used as an index into ReplysArray. The keyboard listener shows or
 * hides the input row, and onEditorAction posts the typed text through doPostReply, which reloads
 * page 1 of the replies when the server accepts it.
 */
package com.valvira.yimei.ui.mall;

import android.content.Intent;
import android.net.Uri;
import android.support.v4.content.ContextCompat;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.StrikethroughSpan;
import android.util.SparseArray;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import cn.bingoogolapple.baseadapter.BGAOnRVItemClickListener;

import com.bumptech.glide.Glide;
import com.github.ielse.imagewatcher.ImageWatcherHelper;
import com.iarcuschin.simpleratingbar.SimpleRatingBar;
import com.valvira.yimei.R;
import com.valvira.yimei.app.App;
import com.valvira.yimei.base.BaseHeaderActivity;
import com.valvira.yimei.base.BaseListResponse;
import com.valvira.yimei.base.BaseResponse;
import com.valvira.yimei.http.HttpPost;
import com.valvira.yimei.http.MapHelper;
import com.valvira.yimei.http.U;
import com.valvira.yimei.http.callback.JsonCallback;
import com.valvira.yimei.ui.mall.adapter.CommentDetailAdapter;
import com.valvira.yimei.ui.mall.adapter.MallDetailImageAdapter;
import com.valvira.yimei.ui.mall.bean.CommentDetailBean;
import com.valvira.yimei.ui.mall.bean.CommentDetailReplysBean;
import com.valvira.yimei.ui.mall.callback.TestCallback;
import com.valvira.yimei.ui.me.PersonalInterfaceActivity;
import com.valvira.yimei.utils.LogUtils;
import com.valvira.yimei.utils.SoftKeyboardUtils;
import com.valvira.yimei.utils.StringUtils;
import com.valvira.yimei.utils.SystemUtil;
import com.valvira.yimei.utils.ToastUtil;
import com.valvira.yimei.view.widget.KeyboardLayout;
import com.lzy.okgo.model.Response;
import com.zhy.autolayout.AutoLinearLayout;

import java.util.ArrayList;
import java.util.List;

import me.drakeet.multitype.Items;

public class CommentDetailActivity extends BaseHeaderActivity implements TestCallback, View.OnClickListener, TextView.OnEditorActionListener {

    @BindView(R.id.comment_detail_image_praise)
    ImageView commentDetailImagePraise;
    @BindView(R.id.comment_detail_tv_praiseCount)
    TextView commentDetailTvPraiseCount;
    @BindView(R.id.item_mall_detail_name)
    TextView itemMallDetailName;
    @BindView(R.id.item_mall_detail_head)
    ImageView itemMallDetailHead;
    @BindView(R.id.item_mall_detail_level)
    ImageView itemMallDetailLevel;
    @BindView(R.id.item_mall_detail_time)
    TextView itemMallDetailTime;
    @BindView(R.id.item_mall_detail_context)
    TextView itemMallDetailContext;
    @BindView(R.id.item_mall_detail_owner)
    TextView itemMallDetailOwner;
    @BindView(R.id.item_mall_detail_good_name)
    TextView itemMallDetailGoodName;
    @BindView(R.id.item_mall_detail_appointment_num)
    TextView itemMallDetailAppointmentNum;
    @BindView(R.id.item_mall_detail_now_price)
    TextView itemMallDetailNowPrice;
    @BindView(R.id.item_mall_detail_before_price)
    TextView itemMallDetailBeforePrice;
    @BindView(R.id.item_search_num_tv)
    TextView itemSearchNumTv;
    @BindView(R.id.input_comment_detail_image)
    ImageView inputCommentDetailImage;
    @BindView(R.id.input_comment_detail_edit)
    EditText inputCommentDetailEdit;
    @BindView(R.id.input_comment_detail_li)
    AutoLinearLayout inputCommentDetailLi;
    @BindView(R.id.item_mall_detail_browse)
    TextView itemMallDetailBrowse;
    @BindView(R.id.item_mall_detail_environmental)
    TextView itemMallDetailEnvironmental;
    @BindView(R.id.item_mall_detail_professionalism)
    TextView itemMallDetailProfessionalism;
    @BindView(R.id.item_mall_detail_service)
    TextView itemMallDetailService;
    @BindView(R.id.item_mall_detail_effect)
    TextView itemMallDetailEffect;
    @BindView(R.id.item_mall_detail_simpleRatingBar)
    SimpleRatingBar itemMallDetailSimpleRatingBar;
    @BindView(R.id.item_mall_detail_cover_img)
    ImageView itemMallDetailCoverImg;
    @BindView(R.id.comment_detail_tv_recordCount)
    TextView commentDetailTvRecordCount;
    @BindView(R.id.item_mall_detail_comment)
    TextView itemMallDetailComment;
    @BindView(R.id.item_mall_detail_like)
    TextView itemMallDetailLike;
    @BindView(R.id.item_mall_detail_like_icon)
    ImageView itemMallDetailLikeIcon;
    @BindView(R.id.comment_detail_li_praise)
    AutoLinearLayout commentDetailLiPraise;
    @BindView(R.id.comment_detail_li_record)
    AutoLinearLayout commentDetailLiRecord;
    @BindView(R.id.comment_detail_Nested)
    NestedScrollView commentDetailNested;
    @BindView(R.id.mItemRecyclerView)
    RecyclerView mItemRecyclerView;
    @BindView(R.id.comment_detail_content_rv)
    RecyclerView commentDetailContentRv;
    @BindView(R.id.comment_detail_Keyboard)
    KeyboardLayout commentDetailKeyboard;
    /**
     * Height of the parent of the tapped reply icon; half of it is added to the scroll target so
     * the tapped row ends up near the input row.
     */
    private int viewHeight = 0;
    /**
     * Indexed by customer rank minus one, so rank 1 uses the first icon and rank 11 the last of
     * the eleven entries.
     */
    private int[] imageVip = {R.mipmap.icon_vip1, R.mipmap.icon_vip2, R.mipmap.icon_vip3,
            R.mipmap.icon_vip4, R.mipmap.icon_vip5, R.mipmap.icon_vip6, R.mipmap.icon_vip6, R.mipmap.icon_vip7,
            R.mipmap.icon_vip8, R.mipmap.icon_vip9, R.mipmap.icon_vip10};
    private Items items = new Items();
    /**
     * Set by getOnIntent from the launch intent and sent with every evaluation and reply request;
     * it is 0 when the extra is missing.
     */
    int orderEvaluateId;
    CommentDetailBean commentDetailBean;
    /**
     * Page number sent to the reply list request; a successful post resets it to 1 before the list
     * is reloaded.
     */
    int pageNo = 1;
    /**
     * Index into ReplysArray of the reply being answered; it is only read by doPostReply when
     * isReply is false.
     */
    private int position;
    /**
     * Current page of replies. doGetReply replaces it with each response, and the click handlers
     * mutate its entries in place for optimistic praise updates.
     */
    List<CommentDetailReplysBean> ReplysArray;
    /**
     * Screen x and y of the tapped reply icon, filled by getLocationOnScreen; coord[1] feeds the
     * scroll target when the input row appears.
     */
    private int[] coord = new int[2];
    CommentDetailAdapter commentDetailAdapter;
    private ImageWatcherHelper iwHelper;
    /**
     * True means the reply targets the evaluation itself; false means it targets the reply at
     * position. It decides which ids doPostReply sends.
     */
    private boolean isReply;
    LinearLayoutManager mLinearLayoutManager;

    /**
     * Starts this screen with the evaluation id stored under the extra key that getOnIntent reads
     * back, then applies the slide-in transition.
     */
    public static void start(AppCompatActivity context, int CommentDetailActivity) {
        Intent intent = new Intent(context, CommentDetailActivity.class);
        intent.putExtra("CommentDetailActivity", CommentDetailActivity);
        context.startActivity(intent);
        //设置Activity切换动画
        context.overridePendingTransition(R.anim.move_right_in_activity, R.anim.move_left_out_activity);
    }

    /**
     * Registers the header clicks and the keyboard-state listener, then starts loading, which
     * needs orderEvaluateId already set by initView.
     */
    @Override
    public void initListener() {
        itemMallDetailHead.setOnClickListener(this);
        itemMallDetailName.setOnClickListener(this);
        commentDetailKeyboard.setOnkbdStateListener(new KeyboardLayout.onKeyboaddsChangeListener() {
            @Override
            public void onKeyBoardStateChange(int state) {
                switch (state) {
                    // State -3 shows the input row only if it was hidden, then scrolls so the
                    // tapped icon sits above it. For example, scrollY 100, coord[1] 900, layout
                    // height 600 and viewHeight 80 give a target of 100 + 900 - 600 + 40 = 440.
                    case -3:
                        //显示输入框并滚动到点击的位置
                        if (inputCommentDetailLi.getVisibility() == View.GONE) {
                            inputCommentDetailLi.setVisibility(View.VISIBLE);
                            commentDetailNested.smoothScrollTo(0, commentDetailNested.getScrollY() + coord[1] - commentDetailKeyboard.getHeight() + viewHeight/2);
                        }
                        break;
                    // State -2 hides the input row only if it is visible; other states leave it as
                    // it is.
                    case -2:
                        //隐藏输入框
                        if (inputCommentDetailLi.getVisibility() == View.VISIBLE) {
                            LogUtils.e(TAG, inputCommentDetailLi.getTop() + "");
                            inputCommentDetailLi.setVisibility(View.GONE);
                        }
                }
            }
        });
        doGetEvaluate();
    }

    @Override
    protected void initView() {
        setHeaderTitle("评价详情");
        // Must run before initListener triggers doGetEvaluate, since the request uses
        // orderEvaluateId.
        getOnIntent();
        iwHelper = ImageWatcherHelper.with(this, new GlideSimpleLoader());
        inputCommentDetailEdit.setOnEditorActionListener(this);
        //设置布局管理器
        mLinearLayoutManager = new LinearLayoutManager(this);
        commentDetailContentRv.setLayoutManager(mLinearLayoutManager);
        commentDetailAdapter = new CommentDetailAdapter(commentDetailContentRv, CommentDetailActivity.this);
        commentDetailContentRv.setAdapter(commentDetailAdapter);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // While the image viewer is open it consumes the back key, so the first press closes the
        // viewer and only a later press reaches the default handling.
        if (KeyEvent.KEYCODE_BACK == keyCode && iwHelper.handleBackPressed()) {
            // 如果处于图片浏览状态，按返回键应是关闭图片浏览而不是退出页面
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public int getContentLayoutId() {
        return R.layout.activity_comment_detail;
    }

    /**
     * Outer shell layout with the header; the evaluation content comes from getContentLayoutId.
     */
    @Override
    protected int getLayoutId() {
        return R.layout.activity_header;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.item_mall_detail_head:
                // Both the avatar and the nickname open the evaluator's profile, and both do
                // nothing until the evaluation has loaded.
                if (commentDetailBean != null)
                    PersonalInterfaceActivity.start(this, commentDetailBean.getOrderEvaluate().getCustomerId() + "");
                break;
            case R.id.item_mall_detail_name:
                if (commentDetailBean != null)
                    PersonalInterfaceActivity.start(this, commentDetailBean.getOrderEvaluate().getCustomerId() + "");
                break;
            case R.id.comment_detail_li_praise://点赞
                if (App.getInstance().getIsLogin()) {
                    // Optimistic praise: the request is sent and the count is shown as the loaded
                    // count plus one without waiting for the response. The bean itself is not
                    // updated.
                    doPostPraise(U.URL_PRAISE, "orderEvaluateId", commentDetailBean.getOrderEvaluate().getOrderEvaluateId() + "");
                    commentDetailTvPraiseCount.setText((commentDetailBean.getOrderEvaluate().getPraiseCount() + 1) + "");
                    commentDetailImagePraise.setImageResource(R.mipmap.mall_detail_like_pressed_icon);
                    // Removing the listener stops a second praise on this screen; initRefreshView
                    // never attaches it when the evaluation is already praised.
                    commentDetailLiPraise.setOnClickListener(null);
                } else {
                    SystemUtil.toUserLogin(this);
                }
                break;
            case R.id.comment_detail_li_record://回复
                if (App.getInstance().getIsLogin()) {
                    // Replying to the evaluation itself leaves coord and viewHeight as they were,
                    // so the scroll on showing the input row uses the last reply tapped, or zeros.
                    inputCommentDetailEdit.requestFocus();
                    isReply = true;
                    SoftKeyboardUtils.showSoftKeyboard(this, inputCommentDetailEdit);
                } else {
                    SystemUtil.toUserLogin(this);
                }
                break;
            case R.id.item_comment_item_info_name:
                // The view tag is taken as the reply's index in ReplysArray.
                PersonalInterfaceActivity.start(this, ReplysArray.get((Integer) v.getTag()).getCustomerId() + "");
                break;
            case R.id.item_comment_item_info_head:
                PersonalInterfaceActivity.start(this, ReplysArray.get((Integer) v.getTag()).getCustomerId() + "");
                break;
            case R.id.item_comment_item_info_like_icon://点赞
                if (App.getInstance().getIsLogin()) {
                    // Praise is only sent when the reply is not yet praised; the icon, count and
                    // flag are updated locally before the response arrives.
                    if (ReplysArray.get((Integer) v.getTag()).getIsPraise() == 0) {
                        doPostPraise(U.URL_REPLY_PRAISE, "oerId", ReplysArray.get((Integer) v.getTag()).getOerId() + "");
                        ((ImageView) v).setImageResource(R.mipmap.mall_detail_like_pressed_icon);
                        ReplysArray.get((Integer) v.getTag()).setPraiseCount(ReplysArray.get((Integer) v.getTag()).getPraiseCount() + 1);
                        ReplysArray.get((Integer) v.getTag()).setIsPraise(1);
                        // Feeding the mutated list back to the adapter redraws the new count and
                        // praised state.
                        commentDetailAdapter.setData(ReplysArray);
                    }
                } else {
                    SystemUtil.toUserLogin(this);
                }
                break;
            case R.id.item_comment_item_info_comment_icon://回复
                if (App.getInstance().getIsLogin()) {
                    isReply = false;
                    // Records which reply is answered, the row height and the icon's screen
                    // position before the keyboard opens, because the keyboard listener reads
                    // viewHeight and coord to scroll.
                    position = (Integer) v.getTag();
                    viewHeight = ((View) v.getParent()).getHeight();
                    inputCommentDetailEdit.requestFocus();
                    v.getLocationOnScreen(coord);
                    SoftKeyboardUtils.showSoftKeyboard(this, inputCommentDetailEdit);
                } else {
                    SystemUtil.toUserLogin(this);
                }
                break;
        }
    }

    /**
     * Only the send action posts a reply, and only when the trimmed text is not empty.
     */
    @Override
    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        if (actionId == EditorInfo.IME_ACTION_SEND) {
            if (isEditContent()) {
                doPostReply();
            }
        }
        // Returning false lets the editor carry on with its default handling of the action.
        return false;
    }


    /**
     * Fills the counters and praise state of the loaded evaluation. The praise listener is
     * attached only when getIsPraise is 0 or less, so a praised evaluation shows the pressed icon
     * and ignores taps.
     */
    private void initRefreshView() {
        commentDetailTvPraiseCount.setText(commentDetailBean.getOrderEvaluate().getPraiseCount() + "");
        commentDetailTvRecordCount.setText(commentDetailBean.getOrderEvaluate().getRecordCount() + "");
        if (commentDetailBean.getOrderEvaluate().getIsPraise() > 0) {
            commentDetailImagePraise.setImageResource(R.mipmap.mall_detail_like_pressed_icon);
        } else {
            commentDetailLiPraise.setOnClickListener(this);
        }
        commentDetailLiRecord.setOnClickListener(this);
        initRefreshTopOne();
    }

    /**
     * Pushes the current page of replies to the adapter and shows the total from the response.
     */
    private void initRefreshReplysView(int total) {
        commentDetailAdapter.setData(ReplysArray);
        initRefreshTopTow(total);
    }

    /**
     * 一次刷新
     */
    private void initRefreshTopOne() {

        Glide.with(this).load(commentDetailBean.getOrderEvaluate().getImageUrl())
                .error(com.valvira.yimei.R.drawable.error_no_network_new)
                .into(itemMallDetailHead);
        itemMallDetailName.setText(commentDetailBean.getOrderEvaluate().getCustomerNickName());

        // A rank of 1 selects index 0.
        itemMallDetailLevel.setImageResource(imageVip[commentDetailBean.getOrderEvaluate().getCustomerRank() - 1]);
        itemMallDetailTime.setText(commentDetailBean.getOrderEvaluate().getCreateDateTime());
        itemMallDetailBrowse.setText(commentDetailBean.getOrderEvaluate().getSeeCountText());
        itemMallDetailEnvironmental.setText(commentDetailBean.getOrderEvaluate().getEnvironmentEvaluateText());
        itemMallDetailProfessionalism.setText(commentDetailBean.getOrderEvaluate().getProfessionalEvaluateText());
        itemMallDetailService.setText(commentDetailBean.getOrderEvaluate().getServiceEvaluateText());
        itemMallDetailEffect.setText(commentDetailBean.getOrderEvaluate().getEffectEvaluateText());
        itemMallDetailSimpleRatingBar.setRating((float) commentDetailBean.getOrderEvaluate().getTotalEvaluate());
        itemMallDetailContext.setText(commentDetailBean.getOrderEvaluate().getEvaluateContent());
        //设置布局管理器
        int weidth = 3;
        // Column count for the image grid: 1 image gives 1 column, 2 or 4 give 2 columns, and any
        // other count, including 0 and 3, gives 3.
        if (commentDetailBean.getOrderEvaluate().getEvaluateImageUrl().size() == 1) {
            weidth = 1;
        } else if (commentDetailBean.getOrderEvaluate().getEvaluateImageUrl().size() == 2 || commentDetailBean.getOrderEvaluate().getEvaluateImageUrl().size() == 4) {
            weidth = 2;
        }
        mItemRecyclerView.setLayoutManager(new GridLayoutManager(this, weidth));
        // A horizontal and a vertical divider are both added, so gaps appear between columns and
        // between rows.
        DividerItemDecoration decoration = new DividerItemDecoration(this, DividerItemDecoration.HORIZONTAL);
        decoration.setDrawable(ContextCompat.getDrawable(this, R.drawable.item_divider_width_white_10));
        //添加分割线
        mItemRecyclerView.addItemDecoration(decoration);
        DividerItemDecoration dividerLine = new DividerItemDecoration(this, DividerItemDecoration.VERTICAL);
        dividerLine.setDrawable(ContextCompat.getDrawable(this, R.drawable.item_divider_height_white_10));
        //添加分割线
        mItemRecyclerView.addItemDecoration(dividerLine);
        //初始化适配器
        MallDetailImageAdapter adapter = new MallDetailImageAdapter(mItemRecyclerView);
        adapter.setData(commentDetailBean.getOrderEvaluate().getEvaluateImageUrl());
        // Tapping an image opens the viewer at that index over the full list of evaluation image
        // URLs.
        adapter.setOnRVItemClickListener(new BGAOnRVItemClickListener() {
            @Override
            public void onRVItemClick(ViewGroup viewGroup, View itemView, int position) {
                onClickImg(((ImageView) itemView), commentDetailBean.getOrderEvaluate().getEvaluateImageUrl(), position);
            }
        });
        mItemRecyclerView.setAdapter(adapter);
        mItemRecyclerView.setTag("mItemRecyclerView");
        Glide.with(this).load(commentDetailBean.getGoods().getGoodsImageOneUrl())
                .error(com.valvira.yimei.R.drawable.error_no_network_new)
                .into(itemMallDetailCoverImg);
        itemMallDetailGoodName.setText(commentDetailBean.getGoods().getGoodsName());
        itemMallDetailOwner.setText(commentDetailBean.getGoods().getDoctorNames() + "  " + commentDetailBean.getGoods().getInstitutionName());
        itemMallDetailAppointmentNum.setText(getString(R.string.text_appointment, commentDetailBean.getGoods().getSellNum() + ""));
        itemMallDetailNowPrice.setText(commentDetailBean.getGoods().getPlatformPrice() + "");
        itemMallDetailBeforePrice.setText("¥" + commentDetailBean.getGoods().getRetailPrice() + "");
        // The strikethrough starts after the currency sign and spans the price text. For a double
        // price of 199.0 the text is "¥199.0" and the span covers 1 to 6, which is "199.0".
        Spannable mspan = new SpannableString("¥" + commentDetailBean.getGoods().getRetailPrice());
        mspan.setSpan(new StrikethroughSpan(), 1, Double.toString(commentDetailBean.getGoods().getRetailPrice()).length() + 1,
                Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        itemMallDetailBeforePrice.setText(mspan);
        // The struck-through original price is built but the view is then hidden.
        itemMallDetailBeforePrice.setVisibility(View.GONE);
    }

    /**
     * 二次刷新 评论数字段
     */
    private void initRefreshTopTow(int total) {
        // Wraps the server's reply total in parentheses, for example 12 becomes "(12)".
        itemSearchNumTv.setText("(" + total + ")");
    }

    /**
     * 获取评价详情
     */
    public void doGetEvaluate() {
        // On status 1 with data, the screen is filled and replies are requested next, so replies
        // only load once an evaluation exists. A non-1 status or null data shows the server
        // message and closes the screen.
        HttpPost.doGetWithToken(this, U.URL_Evaluate, new MapHelper()
                .params("orderEvaluateId", orderEvaluateId + "")
                .build(), new JsonCallback<BaseResponse<CommentDetailBean>>() {
            @Override
            public void onSuccess(Response<BaseResponse<CommentDetailBean>> response) {
                if (response.body().status == 1) {
                    commentDetailBean = response.body().data;
                    if(commentDetailBean!=null){
                        initRefreshView();
                        doGetReply();
                    }else {
                        ToastUtil.showToastError(response.body().getMsg());
                        finish();
                    }
                } else {
                    ToastUtil.showToastError(response.body().getMsg());
                    finish();
                }
            }
        });
    }

    /**
     * 获取回复
     */
    public void doGetReply() {
        // Requests one page of up to 20 replies for this evaluation. A failed status closes the
        // whole screen, not just the list.
        HttpPost.doGetWithToken(this, U.URL_REPLYS, new MapHelper()
                .params("pageNo", pageNo + "")
                .param("pageSize", "20")
                .param("orderEvaluateId", orderEvaluateId + "")
                .build(), new JsonCallback<BaseListResponse<CommentDetailReplysBean>>() {
            @Override
            public void onSuccess(Response<BaseListResponse<CommentDetailReplysBean>> response) {
                if (response.body().status == 1) {
                    // The list is replaced, not appended, so ReplysArray always holds only the
                    // latest page, and view tags index into that page.
                    ReplysArray = response.body().data.getList();
                    // The adapter and the total are only refreshed when isSize accepts the list;
                    // otherwise the previous display stays.
                    if (isSize(ReplysArray)) {
                        initRefreshReplysView(response.body().data.getTotal());
                    }
                } else {
                    ToastUtil.showToastError(response.body().getMsg());
                    finish();
                }
            }
        });
    }

    //评论点赞
    private void doPostPraise(String url, String key, String value) {
        // Shared by evaluation praise and reply praise, which differ only in URL and parameter
        // name. On failure a toast is shown but the optimistic UI change made by the caller is not
        // rolled back.
        HttpPost.doPostWithToken(this, url, new MapHelper()
                .params(key, value).build(), new JsonCallback<BaseResponse>() {
            @Override
            public void onSuccess(Response<BaseResponse> response) {
                if (response.body().status != 1) {
                    ToastUtil.showToastError(response.body().getMsg());
                }
            }
        });
    }

    /**
     * 回复评论
     */
    private void doPostReply() {
        // The loading indicator is hidden in onFinish, so it is cleared whether the post succeeds
        // or fails.
        showLoading();
        // When isReply is true it sends the evaluation's id and an empty oerId; otherwise it sends
        // the id and oerId of the reply at position.
        HttpPost.doPostWithToken(this, U.URL_REPLY, new MapHelper()
                .params("orderEvaluateId", "" + (isReply ? commentDetailBean.getOrderEvaluate().getOrderEvaluateId() : ReplysArray.get(position).getOrderEvaluateId()) + "")
                .param("oerId", isReply ? "" : (ReplysArray.get(position).getOerId() + ""))
                .param("evaluateContent", getEditContent()).build(), new JsonCallback<BaseResponse>() {
            @Override
            public void onSuccess(Response<BaseResponse> response) {
                // After success the input is cleared and page 1 is reloaded, so the new reply
                // appears in the list.
                if (response.body().status == 1) {
                    inputCommentDetailEdit.setText("");
                    pageNo = 1;
                    doGetReply();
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
     * Converts every URL to a Uri and maps only the tapped index to its ImageView, so the viewer
     * animates from that thumbnail. A null or empty list opens nothing.
     */
    public void showImg(ImageView iv, List<String> imgs, int position) {
        if (imgs != null && imgs.size() > 0) {
            List<Uri> rs = new ArrayList<>();
            for (String url : imgs)
                rs.add(Uri.parse(url));
            SparseArray<ImageView> cs = new SparseArray<>();
            cs.put(position, iv);
            iwHelper.show(iv, cs, rs);
        }
    }


    /**
     * Callback from the adapters; it delegates to showImg.
     */
    @Override
    public void onClickImg(ImageView iv, List<String> imgs, int position) {
        showImg(iv, imgs, position);
    }

    /**
     * Trimmed text, so input made only of spaces counts as empty.
     */
    private String getEditContent() {
        return inputCommentDetailEdit.getText().toString().trim();
    }

    /**
     * This returns true when getEditContent has text. In every other case
     * it shows a toast and returns false.
     */
    private boolean isEditContent() {
        if (StringUtils.isNotEmpty(getEditContent())) {
            return true;
        } else {
            ToastUtil.showToastError("请输入回复内容");
        }
        return false;
    }

    /**
     * Reads the evaluation id under the same key that start writes; without the extra it stays 0.
     */
    private void getOnIntent() {
        Intent intent = getIntent();
        if (intent != null) {
            orderEvaluateId = intent.getIntExtra("CommentDetailActivity", 0);
        }
    }

}
