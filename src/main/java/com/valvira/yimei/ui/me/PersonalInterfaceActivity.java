/*
 * Shows a user's profile page whose header shrinks as the user scrolls. initView sizes the status
 * bar spacers and reads the target user id and start tab from the intent. It then picks the
 * own-profile or other-user layout, and after the first layout it records header sizes. Each
 * onResume fetches the profile from the server: the first successful response builds the tabs
 * once, and every response rebinds the header views. onOffsetChanged then uses the recorded sizes
 * to shrink the avatar, move it up and fade in the title bar as the AppBarLayout collapses.
 */
package com.valvira.yimei.ui.me;

import android.content.Intent;
import android.graphics.Color;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CoordinatorLayout;
import android.support.v4.app.Fragment;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AppCompatActivity;
import android.view.Gravity;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import cn.bingoogolapple.refreshlayout.BGARefreshLayout;

import com.androidkun.xtablayout.XTabLayout;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.valvira.yimei.R;
import com.valvira.yimei.app.App;
import com.valvira.yimei.base.BaseBarActivity;
import com.valvira.yimei.base.BaseResponse;
import com.valvira.yimei.cache.UserCacheManager;
import com.valvira.yimei.http.HttpPost;
import com.valvira.yimei.http.MapHelper;
import com.valvira.yimei.http.U;
import com.valvira.yimei.http.callback.JsonCallback;
import com.valvira.yimei.ui.home.adapter.TabFragmentPageAdapter;
import com.valvira.yimei.ui.im.ChatActivity;
import com.valvira.yimei.ui.me.bean.CustomerBean;
import com.valvira.yimei.utils.GlideCircleTransform;
import com.valvira.yimei.utils.StatusBarUtil;
import com.valvira.yimei.utils.StringUtils;
import com.valvira.yimei.utils.ToastUtil;
import com.valvira.yimei.utils.UiUtils;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.base.Request;
import com.zhy.autolayout.AutoFrameLayout;
import com.zhy.autolayout.AutoLinearLayout;
import com.zhy.autolayout.AutoRelativeLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * 个人界面
 */

public class PersonalInterfaceActivity extends BaseBarActivity implements AppBarLayout.OnOffsetChangedListener,
        View.OnClickListener {

    /**
     * VIP badge icons indexed by customerRank - 1 in initRefreshView, so rank 1 selects the first
     * entry and a rank must stay within 1 to the array length (11).
     */
    private int[] imageVip = {R.mipmap.icon_vip1, R.mipmap.icon_vip2, R.mipmap.icon_vip3, R.mipmap.icon_vip4,
            R.mipmap.icon_vip5, R.mipmap.icon_vip6, R.mipmap.icon_vip6, R.mipmap.icon_vip7, R.mipmap.icon_vip8,
            R.mipmap.icon_vip9, R.mipmap.icon_vip10} ;

    @BindView(R.id.personal_img_top)
    ImageView personalImgTop; //顶部背景图

    @BindView(R.id.mRefreshLayout)
    BGARefreshLayout mRefreshLayout;

    @BindView(R.id.personal_user_set_Normal)
    ImageView personalUserSetNormal;//正常的编辑资料图标

    @BindView(R.id.personal_user_set_Press)
    ImageView personalUserSetPress;//按下的编辑资料的图标

    @BindView(R.id.personal_top_bar)
    View personalTopBar;    //透明状态栏
    @BindView(R.id.personal_view_bar)
    View personalViewBar;   //透明状态栏

    @BindView(R.id.personal_relativeTop)
    AutoLinearLayout personalRelativeTop;   //顶部的整个布局容器

    @BindView(R.id.personal_title_left)
    AutoRelativeLayout personalTitleLeft;   //左侧返回按钮点击容器

    @BindView(R.id.personal_editing_materials_Press)
    TextView personalEditingMaterialsPress; //(白)编辑资料

    @BindView(R.id.personal_gender)
    ImageView personalGender;   //性别标识图

    @BindView(R.id.personal_editing_materials_Normal)
    TextView personalEditingMaterialsNormal;//编辑资料

    @BindView(R.id.personal_title_right)
    AutoRelativeLayout personalTitleRight;  //右侧编辑按钮点击容器


    @BindView(R.id.status_AppBar)
    View statusAppBar;              //透明状态栏

    @BindView(R.id.personal_AppBar)
    AppBarLayout personalAppBar;    //顶部集合

    @BindView(R.id.personal_head)
    ImageView personalHead;         //头像

    @BindView(R.id.personal_tv_nick_name)
    TextView personalTvNickName;    //昵称

    @BindView(R.id.personal_tv_profiles)
    TextView personalTvProfiles;    //个性签名
    @BindView(R.id.personal_tv_profiles_other)
    TextView personalTvProfilesOther;

    @BindView(R.id.personal_image_profiles)
    ImageView personalImageProfiles;//个性签名编辑图标

    @BindView(R.id.personal_li_profiles)
    AutoLinearLayout personalLiProfiles; //个性签名容器


    @BindView(R.id.person_card_layout)
    AutoLinearLayout personCardLayout;
    @BindView(R.id.person_card_user_lv)
    ImageView personCardUserLv;


    @BindView(R.id.personal_tv_follow)
    TextView personalTvFollow;      //关注数目
    @BindView(R.id.personal_tv_Fans)
    TextView personalTvFans;        //粉丝数目

    @BindView(R.id.personal_coordinator)
    CoordinatorLayout personalCoordinator;

    @BindView(R.id.personal_content_xTablayout)
    XTabLayout personalContentXTablayout;

    @BindView(R.id.personal_content_view_pager)
    ViewPager personalContentViewPager;

    /**
     * Its measured height becomes personalTitle144, the fixed title height that the collapse maths
     * is built on.
     */
    @BindView(R.id.personal_no_gone)
    View personalNoGone;    //标题恒定不变的高度

    @BindView(R.id.personal_frame_head)
    AutoFrameLayout personalFrameHead;  //头像container

    /**
     * One LayoutParams instance reused on every scroll step to resize and move the avatar frame;
     * width and height are always set equal, so the avatar stays square.
     */
    FrameLayout.LayoutParams paramsFrame;   //头部参数

    /**
     * Reused on every scroll step; only its height changes, growing from 0 to statusBarTitle as
     * the header collapses.
     */
    LinearLayout.LayoutParams paramsTop;    //透明状态栏参数

    @BindView(R.id.personal_tv_profiles_other_layout)
    AutoLinearLayout personalTvProfilesOtherLayout; //个性签名布局(其他用户)
    @BindView(R.id.personal_action_layout)
    AutoLinearLayout personalActionLayout; //关注和私信布局


    @BindView(R.id.personal_action_go_conversation)
    AutoLinearLayout personalActionGoConversation;//发起聊天

    @BindView(R.id.personal_action_go_follow)
    AutoLinearLayout personalActionGoFollow; //关注
    @BindView(R.id.personal_action_go_follow_tv)
    TextView personalActionGoFollowTv;

    private List<String> mTitleDataList = new ArrayList<>();//tab数据列表

    private static final int START_ALPHA = 0x00;    //顶部title开始透明度0
    private static final int END_ALPHA = 0xff;      //顶部title结束透明度255

    /**
     * Tab index to select once the pager is built; it comes from the
     * "PersonalInterfaceActivityType" extra and defaults to 0.
     */
    int type;//进入下标哪个
    CustomerBean userBean;//用户信息
    /**
     * Starts empty, is replaced from the intent in getOnIntent, and is overwritten with the
     * server's id when the tabs are first built; every fetch and the own-profile check use it.
     */
    String customerId = ""; //中转获取的信息

    /**
     * Top offset of the avatar when fully collapsed, above the status bar; computed once as
     * personalTitle144 * 11 / 72 in integer arithmetic, e.g. 144 gives 22.
     */
    float margin;   //头像收起后距离顶部的边距
    //判断变量 ： 顶部头像大小变化以及位置变化使用
    int personalTitle144;//顶部默认高度
    int personalFrameHeadHeight;//顶部默认headframe高度
    int personalFrameHeadTop;//顶部headframe距离顶部的距离
    int statusBarHeight;//statusBar高度
    int statusBarTitle; //主条目的高度
    /**
     * Total scroll range of the AppBarLayout, recorded after the first layout; scrollRange -
     * statusBarTitle is the distance over which the collapse animation runs.
     */
    int scrollRange;    //滚动的总区域
    /**
     * Last absolute offset handled, so repeated callbacks with the same offset do no work.
     */
    int scrollDistance; //滚动的距离


    /**
     * Reused list that holds only the avatar image passed to the picture preview.
     */
    private List<LocalMedia> selectList = new ArrayList<>();//头像预览列表

    @Override
    public int getContentLayoutId() {
        return R.layout.activity_personal_interface;
    }

    @Override
    public void init() {

        initTopBarMode();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_noheader;
    }

    @Override
    protected void initView() {

        // Both status spacers get the system status bar height, and the height is stored for the
        // scroll maths. The same LayoutParams object is set on statusAppBar and personalViewBar,
        // so the two views share it.
        if (statusAppBar != null) {
            LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) statusAppBar.getLayoutParams();
            statusBarHeight = StatusBarUtil.getStatusBarHeight(this);
            layoutParams.height = statusBarHeight;
            statusAppBar.setLayoutParams(layoutParams);
            personalViewBar.setLayoutParams(layoutParams);
        }

        /*顶部参数 ： 大小设置*/
        paramsFrame = new FrameLayout.LayoutParams(-1, -2);
        // -1 and -2 are MATCH_PARENT and WRAP_CONTENT; onOffsetChanged overwrites the height and
        // width with pixel values.
        paramsFrame.gravity = Gravity.CENTER_HORIZONTAL;
        /*顶部参数 ： 透明状态栏的参数*/
        paramsTop = new LinearLayout.LayoutParams(-1, -1);

        /**
         * 默认值 ： relativeTop透明度为0 ; 编辑资料的颜色
         */
        personalRelativeTop.getBackground().mutate().setAlpha(START_ALPHA);
        // Expanded start state: the white edit text is fully opaque and the dark edit text is
        // fully transparent; onOffsetChanged cross-fades the two. mutate() above keeps the alpha
        // change from affecting other users of the same background drawable.
        personalEditingMaterialsPress.setTextColor(Color.argb(0xff, 0xff, 0xff, 0xff));
        personalEditingMaterialsNormal.setTextColor(Color.argb(0x00, 0x33, 0x33, 0x33));

        /**
         * 监听view树发生改变的时候，只执行一次
         */
        personalHead.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {

                // The listener removes itself, so the sizes are read only once, after the first
                // layout pass when getHeight/getTop are real. The offset listener is registered
                // only after that, so onOffsetChanged never runs with unset sizes.
                PersonalInterfaceActivity.this.personalHead.getViewTreeObserver().removeGlobalOnLayoutListener(this);

                /**
                 * 获取controlHead上下变化的范围数值
                 */
                personalTitle144 = personalNoGone.getHeight();//标题的高度
                personalFrameHeadHeight = personalFrameHead.getHeight();//头像的框framehead
                personalFrameHeadTop = personalFrameHead.getTop();
                statusBarTitle = personalTitle144 + statusBarHeight;//状态栏的高度 + 顶部默认高度
                scrollRange = personalAppBar.getTotalScrollRange();
                // The integer result of personalTitle144 * 11 / 72 is stored into the float
                // margin.
                margin = personalTitle144 * 11 / 72;//两者的差距 : 为了结束动画更加接近于正常

                //添加AppBar的状态改变监听
                personalAppBar.addOnOffsetChangedListener(PersonalInterfaceActivity.this);

            }
        });

        // Must run before initOther, which compares the customerId read here with the logged-in
        // user's id.
        getOnIntent();

        initOther();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Re-fetches the profile on every resume, so edits made in ModifyInformationActivity
        // appear when returning.
        initIntentRefreshView();
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.personal_title_left://退出
                toFinish();
                break;
            case R.id.personal_title_right://编辑资料
                jumpToActivity(ModifyInformationActivity.class);
                break;
            case R.id.personal_li_profiles://编辑资料
                jumpToActivity(ModifyInformationActivity.class);
                break;
            case R.id.personal_action_go_conversation://私信
                // Stores this user's id, nickname, avatar URL and customerFlag in UserCacheManager
                // under the id before opening the chat with that id.
                UserCacheManager.save("" + userBean.getUserInfo().getCustomerId()
                        , userBean.getUserInfo().getCustomerNickName()
                        , userBean.getUserInfo().getImageUrl()
                        , userBean.getUserInfo().getCustomerFlag());
                ChatActivity.start(this, userBean.getUserInfo().getCustomerId() + "");
                break;
            case R.id.personal_head://预览头像
                selectList.clear();
                LocalMedia media = new LocalMedia();
                // Uses the avatar URL, or the default drawable's URI when the URL is empty, as a
                // single preview image; the preview opens at index 0.
                media.setPath(StringUtils.firstNotEmpty(userBean.getUserInfo().getImageUrl()
                        , UiUtils.imageTranslateUri(PersonalInterfaceActivity.this, R.drawable.head_default_girl)));
                media.setMimeType(1);
                selectList.add(media);
                PictureSelector.create(this).externalPicturePreview(0, selectList);
                break;
            case R.id.personal_action_go_follow://关注
                // These action handlers read userBean, which is set before initRefreshView
                // registers their listeners, so they run only after a profile has loaded.
                addFollow(userBean.getUserInfo().getCustomerId());
                break;
            default:
                break;
        }
    }


    /**
     * 登录了,是自己          完全的资料
     * 登录了,不是自己        关注和私信的界面
     * 没有登录的            与自己的界面相同
     */
    private void initOther() {
        // Three cases: logged in and viewing someone else shows the follow and message actions and
        // hides editing; viewing yourself or not being logged in shows the editable layout.
        if (App.getInstance().getIsLogin()){
            // Compares the intent's id string with the logged-in user's numeric id converted to a
            // string.
            if (!customerId.equals(Integer.toString(App.getInstance().getUserInfo().getCustomer().getUserInfo().getCustomerId()))){
                personCardLayout.setBackground(ContextCompat.getDrawable(this, R.mipmap.bg_grzl));
                personalTvProfilesOtherLayout.setVisibility(View.VISIBLE);
                personalActionLayout.setVisibility(View.VISIBLE);

                personalTitleRight.setVisibility(View.GONE);
                personalLiProfiles.setVisibility(View.GONE);
            }else {
                personCardLayout.setBackground(ContextCompat.getDrawable(this, R.mipmap.personal_card_bg));
                personalTvProfilesOtherLayout.setVisibility(View.GONE);
                personalTvProfiles.setVisibility(View.VISIBLE);
                personalActionLayout.setVisibility(View.GONE);

                personalTitleRight.setVisibility(View.VISIBLE);
            }
        }else {
            personCardLayout.setBackground(ContextCompat.getDrawable(this, R.mipmap.personal_card_bg));
            personalTvProfilesOtherLayout.setVisibility(View.GONE);
            personalTvProfiles.setVisibility(View.VISIBLE);
            personalActionLayout.setVisibility(View.GONE);

            personalTitleRight.setVisibility(View.VISIBLE);
        }
    }

    /**
     * tab1 -> 店铺   customerFlag为2时才有
     * tab2 -> 资料
     */
    private void initTabLayout(CustomerBean userBean) {
        // The tabs and pager are built once; later fetches from onResume or after a follow only
        // rebind the header through initRefreshView.
        if (mTitleDataList.size() != 0) {
            return;
        }

        // Replaces the id with the one returned by the server, which later fetches then use.
        customerId = userBean.getUserInfo().getCustomerId() + "";

        List<Fragment> mFragmentList = new ArrayList<>();

        // The shop tab is added only when customerFlag is 2, so a flag-2 user gets two pages and
        // any other user gets only the information page.
        if (userBean.getUserInfo().getCustomerFlag() == 2) {//customerFlag为2才会创建店铺
            mTitleDataList.add("\u5e97\u94fa");
            mFragmentList.add(ShopFragment.getInstance(Integer.parseInt(customerId)));
        }

        mTitleDataList.add("\u8d44\u6599");
        mFragmentList.add(InformationFragment.getInstance(customerId));

        for (String mTitleData : mTitleDataList) {//按标题添加tab
            personalContentXTablayout.addTab(personalContentXTablayout.newTab().setText(mTitleData));
        }

        //创建ViewPager适配器
        TabFragmentPageAdapter mPageAdapter = new TabFragmentPageAdapter(getSupportFragmentManager(), mFragmentList,
                mTitleDataList);
        //给ViewPager设置适配器
        personalContentViewPager.setAdapter(mPageAdapter);
        // Keeps every page in memory: 2 when the shop tab exists, otherwise 1.
        personalContentViewPager.setOffscreenPageLimit(userBean.getUserInfo().getCustomerFlag() == 2 ? 2 : 1);//预加载数目
        //将TabLayout和ViewPager关联起来。
        personalContentXTablayout.setupWithViewPager(personalContentViewPager);
        // Selects the tab index passed in the intent, which refers to position in the tab list, so
        // index 0 is the shop tab for a flag-2 user and the information tab otherwise.
        personalContentViewPager.setCurrentItem(type);//进入时选中的下标
    }


    @Override
    public void onOffsetChanged(AppBarLayout appBarLayout, int offset) {

        // The offset is negative when the bar scrolls up, so its absolute value is the distance
        // collapsed.
        if (scrollDistance == Math.abs(offset)) {
            return;
        }
        scrollDistance = Math.abs(offset);

        /**
         * 滚动的比例 ： 已滚动距离 / 可变化的区域
         */
        float alpha = (float) scrollDistance / (scrollRange - statusBarTitle);
        // Progress runs over scrollRange - statusBarTitle. With a range of 600 and statusBarTitle
        // of 200 the divisor is 400. A distance of 200 then gives alpha 0.5, titleDistance
        // 200*255/400 = 127 in integer division, and titleDistanceEditing 255 - 127 = 128.
        int titleDistance = (int) (scrollDistance * END_ALPHA / (scrollRange - statusBarTitle));//顶部背景及编辑资料文字透明度
        int titleDistanceEditing = (int) (END_ALPHA - scrollDistance * END_ALPHA / (scrollRange - statusBarTitle));//(白)编辑资料文字透明度

        // Below full progress the avatar, the title-bar height and the text colours follow the
        // scroll continuously.
        if (alpha < 1) {//小于 1 加载
            // Shrinks from the full frame height by up to 6/11 of it. For a 220 frame, 220*6/11 is
            // 120, so alpha 0.5 gives 160 and full progress would reach 100, matching the
            // collapsed size set below.
            float touXinH = ((float) personalFrameHeadHeight - (personalFrameHeadHeight * 6 / 11) * alpha);
            paramsFrame.height = paramsFrame.width = (int) touXinH;//移动的变化数值
            // Interpolates the top margin from the original frame top at alpha 0 to margin +
            // statusBarHeight at alpha 1, so the avatar rises into the title bar.
            paramsFrame.setMargins(0, (int) ((personalFrameHeadTop - (margin + statusBarHeight)) * (1 - alpha)) + (int) (margin + statusBarHeight), 0, 0);  //头像位置随滚动移动

            personalFrameHead.setLayoutParams(paramsFrame);
            // The spacer grows from 0 to statusBarTitle, so the title-bar background appears from
            // the bottom upward.
            paramsTop.height = (int) (statusBarTitle * alpha);//变化的时候是从下往上显示状态栏
            personalTopBar.setLayoutParams(paramsTop);
            /*设置图片透明度 ： titleDistance - 设置编辑内容文字颜色*/
            personalRelativeTop.getBackground().mutate().setAlpha(titleDistance);
            personalEditingMaterialsPress.setTextColor(Color.argb(titleDistanceEditing, 0xff, 0xff, 0xff));
            personalEditingMaterialsNormal.setTextColor(Color.argb(titleDistance, 0x33, 0x33, 0x33));
            // The gender icon's visibility doubles as the expanded or collapsed flag: it is shown
            // again whenever progress drops below 1.
            if (personalGender.getVisibility() == View.GONE) {
                personalGender.setVisibility(View.VISIBLE);
            }
        } else {
            // The collapsed state is applied only on the first callback at full progress, while
            // the gender icon is still visible. Hiding the icon here makes further callbacks past
            // the range skip this block.
            if (personalGender.getVisibility() == View.VISIBLE) {
                personalGender.setVisibility(View.GONE);
                /*状态栏的高度*/
                paramsTop.height = statusBarTitle;
                personalTopBar.setLayoutParams(paramsTop);
                // Final avatar size of 5/11 of the frame height, e.g. 220 gives 100, with the top
                // margin pinned at margin + statusBarHeight.
                paramsFrame.height = paramsFrame.width = (personalFrameHeadHeight * 5 / 11);//最后大小
                paramsFrame.setMargins(0, (int) (margin + statusBarHeight), 0, 0);//高度为边界
                personalFrameHead.setLayoutParams(paramsFrame);//设置数值
                personalRelativeTop.getBackground().mutate().setAlpha(END_ALPHA);
                personalEditingMaterialsPress.setTextColor(Color.argb(START_ALPHA, 0xff, 0xff, 0xff));
                personalEditingMaterialsNormal.setTextColor(Color.argb(END_ALPHA, 0x33, 0x33, 0x33));
            }// 如果已经显示完毕持续的高度不变化设置
        }
    }


    private void initIntentRefreshView() {
        // Uses the current customerId, which is the intent value on the first resume and the
        // server's id after the tabs are built.
        initDoGetUser(customerId);
    }

    /**
     * 初始化刷新布局.
     */
    private void initRefreshView() {

        // Listeners are registered on each refresh, only after userBean has been set.
        personalTitleLeft.setOnClickListener(this);
        personalTitleRight.setOnClickListener(this);
        personalActionGoConversation.setOnClickListener(this);
        personalHead.setOnClickListener(this);
        personalActionGoFollow.setOnClickListener(this);

        /**
         * 基本信息
         */
        //头像
        Glide.with(this).load(userBean.getUserInfo().getImageUrl())
                .transform(new GlideCircleTransform(this))
                .error(R.drawable.head_default_girl)
                .diskCacheStrategy(DiskCacheStrategy.RESULT)
                .into(personalHead);

        //性别
        personalGender.setImageResource(userBean.getUserInfo().getSex() == 1 ? R.drawable.gender_boy : R.drawable.gender_girl);

        //昵称
        personalTvNickName.setText(userBean.getUserInfo().getCustomerNickName());

        //个性签名
        if (StringUtils.isNotEmpty(userBean.getUserInfo().getUserIntroduce())) {
            personalTvProfiles.setText(userBean.getUserInfo().getUserIntroduce());
            personalImageProfiles.setVisibility(View.GONE);
            // Signatures longer than 10 characters are cut to their first 11 characters plus
            // "...", e.g. a 15-character text shows 11 characters and the ellipsis.
            personalTvProfilesOther.setText(userBean.getUserInfo().getUserIntroduce().length() > 10 ?
                    userBean.getUserInfo().getUserIntroduce().substring(0, 11) + "..." : userBean.getUserInfo().getUserIntroduce());
        } else {
            // With no signature, the edit icon and placeholder text are shown and the signature
            // row becomes a tap target for editing.
            personalImageProfiles.setVisibility(View.VISIBLE);
            personalTvProfiles.setText(R.string.text_personal_autograph);
            personalLiProfiles.setOnClickListener(this);
        }

        //关注，粉丝数
        personalTvFollow.setText("\u5173\u6ce8  " + userBean.getFollowsCount());
        personalTvFans.setText("\u7c89\u4e1d  " + userBean.getFansCount());
        // isFollowed 0 selects the first label and any other value selects the second. A value of
        // 1 also disables the follow button and greys its text, so a followed user cannot be
        // followed again from here.
        personalActionGoFollowTv.setText(userBean.getIsFollowed() == 0 ? "\u52a0\u5173\u6ce8" : "\u5df2\u5173\u6ce8");
        if (userBean.getIsFollowed() == 1) {
            personalActionGoFollow.setEnabled(false);
            personalActionGoFollowTv.setTextColor(UiUtils.getColor(R.color.color_name));
        }

        //身份判断
        personCardUserLv.setImageResource(imageVip[userBean.getUserInfo().getCustomerRank() - 1]);
    }

    /**
     * 添加关注
     */
    private void addFollow(int fansCustomerId) {
        // Posts the target customer id with the token. On status 1 it shows a success toast and
        // re-fetches the profile so the follow label and counts refresh.
        HttpPost.doPostWithToken(this, U.URL_UN_FOLLOWS, new MapHelper().params("customerId", Integer.toString(fansCustomerId)).build(), new JsonCallback<BaseResponse<String>>(){
            @Override
            public void onSuccess(Response<BaseResponse<String>> response) {
                if (response.body().status == 1) {
                    ToastUtil.showToastSuccess("\u64cd\u4f5c\u6210\u529f~");

                    initDoGetUser(customerId);
                }
            }

            @Override
            public void onStart(Request<BaseResponse<String>, ? extends Request> request) {
                super.onStart(request);
            }

            @Override
            public void onFinish() {
                super.onFinish();
            }
        });
    }

    private void initDoGetUser(String customerId) {
        HttpPost.doGetWithTokenCache(this, U.URL_CUSTOMER, new MapHelper().params("customerId", customerId).build(), new JsonCallback<BaseResponse<CustomerBean>>(){
            @Override
            public void onSuccess(Response<BaseResponse<CustomerBean>> response) {
                // Only status 1 with non-null data is applied; other responses show the server
                // message as an error toast.
                if (response.body().status == 1) {
                    userBean = response.body().data;
                    if (userBean != null) {
                        // When the fetched profile is the logged-in user's own, it replaces the
                        // app-wide cached customer data.
                        if (App.getInstance().getIsLogin()){//如果登录的就替换本地的个人信息
                            String userId = Long.toString(App.getInstance().getUserInfo().getCustomer().getUserInfo().getCustomerId());
                            if (userId.equals(customerId)) {//是自己刷新的数据
                                App.getInstance().setCustomerBean(userBean);
                            }
                        }
                        // Builds the tabs on the first response only (initTabLayout returns early
                        // afterwards), then binds the header views on every response.
                        initTabLayout(userBean);//初次
                        initRefreshView();
                    } else {
                        ToastUtil.showToastError(response.body().getMsg());
                    }
                } else {
                    ToastUtil.showToastError(response.body().getMsg());
                }
            }
        });
    }


    /**
     * 接受传递过来的数据
     */
    private void getOnIntent() {
        Intent intent = getIntent();
        if (intent != null) {
            // The id is read as a string extra and the start tab as an int extra defaulting to 0.
            customerId = intent.getStringExtra("PersonalInterfaceActivity");//用户的ID
            type = intent.getIntExtra("PersonalInterfaceActivityType", 0);//进入时的tab下标
        }
    }

    /**
     * Opens the logged-in user's own profile on the default tab and reads the id from the app's
     * stored user info.
     */
    public static void start(AppCompatActivity appCompatActivity) {
        Intent intent = new Intent(appCompatActivity, PersonalInterfaceActivity.class);
        intent.putExtra("PersonalInterfaceActivity", "" + App.getInstance().getUserInfo().getCustomer().getUserInfo().getCustomerId());
        appCompatActivity.startActivity(intent);
        appCompatActivity.overridePendingTransition(R.anim.move_right_in_activity, R.anim.move_left_out_activity);
    }

    /**
     * Opens the logged-in user's own profile on the given tab index.
     */
    public static void start(AppCompatActivity appCompatActivity, int position) {
        Intent intent = new Intent(appCompatActivity, PersonalInterfaceActivity.class);
        intent.putExtra("PersonalInterfaceActivityType", position);
        intent.putExtra("PersonalInterfaceActivity", "" + App.getInstance().getUserInfo().getCustomer().getUserInfo().getCustomerId());
        appCompatActivity.startActivity(intent);
        appCompatActivity.overridePendingTransition(R.anim.move_right_in_activity, R.anim.move_left_out_activity);
    }

    /**
     * Opens another user's profile by id string on the default tab; the right-in / left-out
     * transition is used by every start overload.
     */
    public static void start(AppCompatActivity appCompatActivity, String customerId) {
        Intent intent = new Intent(appCompatActivity, PersonalInterfaceActivity.class);
        intent.putExtra("PersonalInterfaceActivity", customerId);
        appCompatActivity.startActivity(intent);
        appCompatActivity.overridePendingTransition(R.anim.move_right_in_activity, R.anim.move_left_out_activity);
    }

    public static void start(AppCompatActivity appCompatActivity, String customerId, int position) {
        Intent intent = new Intent(appCompatActivity, PersonalInterfaceActivity.class);
        intent.putExtra("PersonalInterfaceActivity", customerId);
        intent.putExtra("PersonalInterfaceActivityType", position);
        appCompatActivity.startActivity(intent);
        appCompatActivity.overridePendingTransition(R.anim.move_right_in_activity, R.anim.move_left_out_activity);
    }
}
