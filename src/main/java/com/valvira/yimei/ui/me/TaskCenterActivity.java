/*
 * Shows the user's task center. The header shows avatar, gender and nickname from the user info
 * cached in App. Points, rank, sign-in streak and the daily task list come from the server.
 * initView sets up the scroll-linked title bar fade and the list with its item clicks, fills the
 * header from local data, then starts the fetch. getDataFromNet passes the result to setData,
 * which refreshes the texts and the shared listBeans list that both the adapter and the item-click
 * listener read. The sign-in row sends a PUT and, on success, refetches so the button state
 * follows the server's signed flag; the share and points rows open other screens.
 */
package com.valvira.yimei.ui.me;

import android.graphics.Color;
import android.os.Handler;
import android.support.v4.content.ContextCompat;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import cn.bingoogolapple.baseadapter.BGAOnItemChildClickListener;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.valvira.yimei.R;
import com.valvira.yimei.app.App;
import com.valvira.yimei.base.BaseBarActivity;
import com.valvira.yimei.base.BaseResponse;
import com.valvira.yimei.http.HttpPost;
import com.valvira.yimei.http.U;
import com.valvira.yimei.http.callback.JsonCallback;
import com.valvira.yimei.ui.me.adapter.SignBean;
import com.valvira.yimei.ui.me.adapter.TaskCenterAdapter;
import com.valvira.yimei.ui.me.bean.PersonMissionCenterBean;
import com.valvira.yimei.utils.GlideCircleTransform;
import com.valvira.yimei.utils.StatusBarUtil;
import com.valvira.yimei.utils.ToastUtil;
import com.valvira.yimei.utils.UiUtils;
import com.valvira.yimei.view.widget.SignInDialog;
import com.valvira.yimei.view.widget.SpringBackScrollView;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.base.Request;
import com.zhy.autolayout.AutoLinearLayout;
import com.zhy.autolayout.AutoRelativeLayout;

import java.util.ArrayList;
import java.util.List;

//任务
public class TaskCenterActivity extends BaseBarActivity implements View.OnClickListener {


    /**
     * Alpha bounds for the title bar fade. As the page scrolls, the bar background and the green
     * right-hand text move from START_ALPHA to END_ALPHA, and the white text moves the other way.
     */
    private static final int START_ALPHA = 0;
    private static final int END_ALPHA = 255;
    @BindView(R.id.task_view_top)
    View taskViewTop;
    /**
     * Starts as a dimension resource and sizes the top placeholder in initView. The global layout
     * listener later overwrites it with the placeholder's measured height, which by then includes
     * the status bar height.
     */
    int titleBarHeight = UiUtils.getDimension(R.dimen.x144);
    @BindView(R.id.task_title_image_left_Normal)
    ImageView taskTitleImageLeftNormal;
    @BindView(R.id.task_title_image_left_Press)
    ImageView taskTitleImageLeftPress;
    @BindView(R.id.task_title_li_left)
    AutoRelativeLayout taskTitleLiLeft;
    @BindView(R.id.task_title_tv_right_Normal)
    TextView taskTitleTvRightNormal;
    @BindView(R.id.task_title_tv_right_Press)
    TextView taskTitleTvRightPress;
    @BindView(R.id.task_title_li_right)
    AutoRelativeLayout taskTitleLiRight;
    @BindView(R.id.task_relative_top)
    AutoLinearLayout taskRelativeTop;
    @BindView(R.id.task_center_recycler)
    RecyclerView taskCenterRecycler;
    /**
     * Scroll distance over which the fade runs. After the first layout it is replaced by the
     * measured height of the top background image. It must stay non-zero, because the scroll
     * listener divides by it.
     */
    int fadingHeight = UiUtils.getDimension(R.dimen.x444);
    @BindView(R.id.tack_center_image_top_bg)
    ImageView tackCenterImageTopBg;
    @BindView(R.id.tack_center_placeholder_top)
    View tackCenterPlaceholderTop;
    @BindView(R.id.task_center_title_tv)
    TextView title;
    @BindView(R.id.mNestedScroll)//ScrollView
            SpringBackScrollView mNestedScroll;
    @BindView(R.id.task_center_image_head)//头像
            ImageView taskCenterImageHead;
    @BindView(R.id.task_center_image_gender)//性别
            ImageView taskCenterImageGender;
    @BindView(R.id.task_center_tv_name)//昵称
            TextView taskCenterTvName;
    @BindView(R.id.task_center_tv_integral)//积分
            TextView taskCenterTvIntegral;
    @BindView(R.id.task_center_tv_grade)//等级
            TextView taskCenterTvGrade;
    @BindView(R.id.task_center_tv_progress)//进度
            TextView taskCenterTvProgress;
    @BindView(R.id.task_center_tv_sign_in)//签到
            TextView taskCenterTvSignIn;
    @BindView(R.id.task_center_tv_sign_number)//签到次数
            TextView taskCenterTvSignNumber;
    @BindView(R.id.task_center_li_sign_in)//签到
            AutoLinearLayout taskCenterLiSignIn;
    @BindView(R.id.task_center_li_share)//分享
            AutoLinearLayout taskCenterLiShare;
    @BindView(R.id.task_center_point_layout)
    AutoLinearLayout taskCenterPointLayout;
    @BindView(R.id.task_center_tv_all_integral)//完成所有今日任务可获0积分
            TextView taskTvAllIntegral;
    /**
     * Created on the first sign-in click and reused on later clicks.
     */
    SignInDialog mDialogSign;
    /**
     * Created with the activity on the UI thread, so posted runnables run on the main thread; used
     * to dismiss the sign-in dialog after a delay.
     */
    Handler mHand = new Handler();
    TaskCenterAdapter taskCenterAdapter;
    //积分数据
    private PersonMissionCenterBean missionCenterBean;


    @Override
    public void init() {
        // Base setup runs first, then the top bar mode is applied.
        super.init();
        initTopBarMode();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_noheader;
    }

    @Override

    protected void initView() {
        // Measured sizes are unknown until the first layout pass. The listener reads them at that
        // point and removes itself, so it runs only once.
        ViewTreeObserver vto = mNestedScroll.getViewTreeObserver();
        title.setVisibility(View.VISIBLE);
        vto.addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            public void onGlobalLayout() {
                mNestedScroll.getViewTreeObserver().removeGlobalOnLayoutListener(this);
                titleBarHeight = tackCenterPlaceholderTop.getHeight();
                fadingHeight = tackCenterImageTopBg.getHeight();
            }

        });
        mNestedScroll.setOnScrollChangeListener(new NestedScrollView.OnScrollChangeListener() {
            @Override
            public void onScrollChange(NestedScrollView v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                // Negative scroll offsets are ignored and leave the bar as it was.
                if (scrollY < 0) {
                    return;
                }
                // Within the fade range, alpha grows linearly with scrollY, and multiplying before
                // the integer division keeps small offsets from rounding to zero. Example: with
                // fadingHeight 444 and scrollY 222, alpha is 255*222/444 = 127 and alphaProgress
                // is 255 - 127 = 128, so the white text is about half gone as the green text and
                // the background come in.
                if (scrollY <= fadingHeight) {
                    int alpha = START_ALPHA + END_ALPHA * scrollY / fadingHeight;
                    int alphaProgress = START_ALPHA + END_ALPHA - (END_ALPHA * scrollY / fadingHeight);
                    taskTitleTvRightNormal.setTextColor(Color.argb(alphaProgress, 255, 255, 255));
                    taskTitleTvRightPress.setTextColor(Color.argb(alpha, 77, 166, 53));
                    // mutate() gives this view its own drawable state, so the alpha change does
                    // not reach other views sharing the same background drawable.
                    taskRelativeTop.getBackground().mutate().setAlpha(START_ALPHA + END_ALPHA * scrollY / fadingHeight);
                } else {
                    // Past the fade range the bar is fully opaque, the white text is hidden and
                    // the green text is fully shown.
                    taskRelativeTop.getBackground().mutate().setAlpha(255);
                    taskTitleTvRightNormal.setTextColor(Color.argb(0, 255, 255, 255));
                    taskTitleTvRightPress.setTextColor(Color.argb(255, 77, 166, 53));
                }
            }
        });

        // The starting state matches scrollY 0: transparent bar, white text visible, green text
        // hidden.
        taskRelativeTop.getBackground().mutate().setAlpha(START_ALPHA);
        taskTitleTvRightNormal.setTextColor(Color.argb(255, 255, 255, 255));
        taskTitleTvRightPress.setTextColor(Color.argb(0, 77, 166, 53));
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // The top spacer is exactly the status bar height. The placeholder below covers the status
        // bar plus the title bar, so the page content starts beneath the overlaid bar.
        layoutParams.height = StatusBarUtil.getStatusBarHeight(this);
        taskViewTop.setLayoutParams(layoutParams);
        LinearLayout.LayoutParams linearParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        linearParams.height = StatusBarUtil.getStatusBarHeight(this) + titleBarHeight;
        tackCenterPlaceholderTop.setLayoutParams(linearParams);
        //recycleview
        taskCenterRecycler.setFocusableInTouchMode(false);
        taskCenterRecycler.setLayoutManager(new LinearLayoutManager(this));
        DividerItemDecoration itemDecoration = new DividerItemDecoration(this, DividerItemDecoration.VERTICAL);
        itemDecoration.setDrawable(ContextCompat.getDrawable(this, R.drawable.task_center_item_divider));
        taskCenterRecycler.addItemDecoration(itemDecoration);
        //设置颜色
        SpannableString spannableString
                = new SpannableString("完成所有今日任务可获0积分");

        // Shown until data arrives. The ten-character prefix puts the count at index 10, so the
        // span from 10 to 11 colors the single digit.
        spannableString.setSpan(new ForegroundColorSpan(UiUtils.getColor(R.color.theme_blue)), 10, 11
                , Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        taskTvAllIntegral.setText(spannableString);
        taskCenterAdapter = new TaskCenterAdapter(taskCenterRecycler);
        taskCenterAdapter.setOnItemChildClickListener(new BGAOnItemChildClickListener() {
            @Override
            public void onItemChildClick(ViewGroup parent, View childView, int position) {
                // Clicks are ignored until data has loaded. listBeans is the list that setData
                // fills and hands to the adapter, so position indexes the same items.
                if (missionCenterBean == null || listBeans.size() < position) return;
                String actionurl = listBeans.get(position).getActionUrl();
                // Only the praise task has an action: it returns RESULT_OK to the caller and
                // closes this screen. Any other action URL shows a not-yet-available toast.
                switch (actionurl) {
                    case "/api/v1/evaluate/praise":
                        ToastUtil.showToastSuccess("在商品详情界面点赞他人的评论");
                        setResult(RESULT_OK);
                        finish();
                        break;
                    default:
                        ToastUtil.showToastError("暂未开放");
                        break;

                }
            }

        });

        taskCenterRecycler.setAdapter(taskCenterAdapter);
        // The header is filled from cached user info first; the fetch then fills in points and
        // tasks.
        initRefreshView();
        getDataFromNet();
    }

    @Override
    public int getContentLayoutId() {
        return R.layout.activity_task_center;
    }

    @Override
    public void initListener() {
        super.initListener();
        // All three rows are routed to onClick below.
        taskCenterLiSignIn.setOnClickListener(this);
        taskCenterLiShare.setOnClickListener(this);
        taskCenterPointLayout.setOnClickListener(this);
    }

    @Override
    public void onClick(View arg0) {
        switch (arg0.getId()) {
            case R.id.task_center_li_sign_in:
                //签到布局按钮
                if (mDialogSign == null) {
                    mDialogSign = new SignInDialog(this);
                    mDialogSign.showDialog(R.layout.dialog_signin, 0, 0);
                } else {
                    mDialogSign.show();
                }
                // The dialog is dismissed 2000 ms later, whether or not the request has finished.
                mHand.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        mDialogSign.dismiss();
                    }
                }, 2 * 1000);
                // Sign-in is sent as a PUT while the dialog shows. On status 1 the button is
                // disabled at once and the data is refetched, after which setData sets the button
                // from the server's isSigned flag. Any other status leaves the page unchanged.
                HttpPost.doPutWithToken(this, U.URL_SIGN, new JsonCallback<BaseResponse<SignBean>>() {
                    @Override
                    public void onSuccess(Response<BaseResponse<SignBean>> bean) {
                        if (bean.body().status == 1) {
                            ToastUtil.showToastSuccess("签到成功");
                            taskCenterLiSignIn.setEnabled(false);
                            getDataFromNet();
                        }
                    }
                });

                break;
            case R.id.task_center_li_share:
                jumpToActivity(InviteFriendActivity.class);
                break;
            case R.id.task_center_point_layout:
                jumpToActivity(PointDetailActivity.class);
                break;
        }
    }

    /**
     * Shared between setData, which replaces its contents, and the item-click listener, which
     * reads from it.
     */
    private List<PersonMissionCenterBean.ListBean> listBeans = new ArrayList<>();

    private void getDataFromNet() {
        // Token-authenticated cached GET. The loading indicator is shown in onStart and hidden in
        // onFinish, which OkGo calls after either success or error.
        HttpPost.doGetWithTokenCache(this, U.URL_PERSON_MISSION_DATA, new JsonCallback<BaseResponse<PersonMissionCenterBean>>() {
            @Override
            public void onStart(Request<BaseResponse<PersonMissionCenterBean>, ? extends Request> request) {
                super.onStart(request);
                showLoading();
            }

            @Override
            public void onSuccess(Response<BaseResponse<PersonMissionCenterBean>> bean) {
                // Only status 1 is handled: a present payload goes to setData, and a null payload
                // shows the server message. Any other status does nothing here.
                if (bean.body().status == 1) {
                    missionCenterBean = bean.body().data;
                    if (missionCenterBean != null) {
                        setData();
                    } else {
                        ToastUtil.showToastError(bean.body().getMsg());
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
     * 初始化控件
     */
    private void initRefreshView() {
        // Avatar, gender and nickname come from the user info held by App, not from the network,
        // and these chained getters expect that user info and its customer to be present.
        Glide.with(this)
                .load(App.getInstance().getUserInfo().getCustomer().getUserInfo().getImageUrl())
                .transform(new GlideCircleTransform(this))
                .error(R.drawable.head_default_girl)
                .diskCacheStrategy(DiskCacheStrategy.RESULT)
                .into(taskCenterImageHead);

        // A sex value of 1 selects the boy icon; any other value selects the girl icon.
        taskCenterImageGender.setImageResource(App.getInstance().
                getUserInfo().getCustomer().getUserInfo().getSex() == 1 ?
                R.drawable.gender_boy : R.drawable.gender_girl);
        taskCenterTvName.setText(App.getInstance().
                getUserInfo().getCustomer().getUserInfo().getCustomerNickName());
    }

    private void setData() {
        // Appending "" turns the numeric total into text, so TextView.setText(int) is not picked
        // and the number is not treated as a resource id.
        taskCenterTvIntegral.setText(missionCenterBean.getPointSum() + "");
        taskCenterTvGrade.setText("V" + missionCenterBean.getCustomerRank());
        taskCenterTvProgress.setText(missionCenterBean.getMissionComplete() + "/" + missionCenterBean.getMissionCount());
        taskCenterTvSignNumber.setText("已连续签到" + missionCenterBean.getSignCount() + "天");
        taskCenterLiSignIn.setEnabled(!missionCenterBean.isIsSigned());//今日未签到时才可点击签到
        // Cleared before refilling, so a refetch replaces the items rather than appending to them.
        // If the server sends no list, the list stays empty and the all-tasks points text keeps
        // its previous value.
        listBeans.clear();
        if (missionCenterBean.getList() != null) {
            listBeans.addAll(missionCenterBean.getList());
            String string = Integer.toString(missionCenterBean.getAllPoint());
            SpannableString spannableString
                    = new SpannableString("完成所有今日任务可获" + string + "积分");
            //积分数字设置颜色
            spannableString.setSpan(new ForegroundColorSpan(UiUtils.getColor(R.color.theme_blue)), 10, 10 + string.length()
                    , Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            taskTvAllIntegral.setText(spannableString);
        }
        // The adapter is given the same listBeans instance every time.
        taskCenterAdapter.setData(listBeans);
    }


}
