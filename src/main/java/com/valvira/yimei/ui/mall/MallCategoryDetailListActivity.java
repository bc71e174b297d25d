/*
 * Shows one encyclopedia entry of the mall: a banner, a title and description header, and a list
 * fragment of its items. start() passes the entry ID and a relate type in the intent. initView()
 * reads them, starts the detail request and wires the header links and cart and search buttons.
 * getDetailInfo() then fills the header according to the relate type the server returns and
 * attaches the list fragment. The fragment reports filter events through the callback methods,
 * which collapse or expand the app bar.
 */
package com.valvira.yimei.ui.mall;

import android.content.Context;
import android.content.Intent;
import android.support.design.widget.AppBarLayout;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.valvira.yimei.R;
import com.valvira.yimei.base.BaseActivity;
import com.valvira.yimei.base.BaseResponse;
import com.valvira.yimei.http.HttpPost;
import com.valvira.yimei.http.MapHelper;
import com.valvira.yimei.http.U;
import com.valvira.yimei.http.callback.JsonCallback;
import com.valvira.yimei.ui.home.SearchHomeActivity;
import com.valvira.yimei.ui.login.UserLoginActivity;
import com.valvira.yimei.ui.mall.bean.ProjectWikiBean;
import com.valvira.yimei.ui.mall.callback.FilterItemClickCallback;
import com.valvira.yimei.utils.SPUtils;
import com.valvira.yimei.utils.StringUtils;
import com.valvira.yimei.utils.ToastUtil;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.base.Request;
import com.zhy.autolayout.AutoLinearLayout;
import com.zhy.autolayout.AutoRelativeLayout;

/**
 * Implements FilterItemClickCallback so that the list fragment added in getDetailInfo() can drive
 * the app bar while its filter panel is open.
 */
public class MallCategoryDetailListActivity extends BaseActivity implements FilterItemClickCallback {

    @BindView(R.id.title_bar)
    TextView titleBar;
    @BindView(R.id.mall_category_item_project_go_description_page)
    TextView mallCategoryItemProjectGoDescriptionPage;
    @BindView(R.id.mall_category_item_project_name_tv)
    TextView mallCategoryItemProjectNameTv;
    @BindView(R.id.mall_category_item_project_description_tv)
    TextView mallCategoryItemProjectDescriptionTv;
    @BindView(R.id.mall_category_item_project)
    AutoLinearLayout mallCategoryItemProject;
    @BindView(R.id.mall_category_item_operation)
    AutoLinearLayout mallCategoryItemOperation;
    @BindView(R.id.mall_category_item_question)
    AutoLinearLayout mallCategoryItemQuestion;
    @BindView(R.id.mall_project_content_filter_container)
    FrameLayout mallProjectContentFilterContainer;

    /**
     * The wikiId sent to the server and appended to the encyclopedia page URLs; it is replaced
     * with "-1" when the intent gives none.
     */
    private String projectId;
    @BindView(R.id.mall_project_header_view)
    AutoLinearLayout mallProjectHeaderView;
    @BindView(R.id.appBar)
    AppBarLayout appBar;

    //购物车右上角数量
    private TextView cartCount;
    //购物车
    private AutoRelativeLayout cartLayout;
    @BindView(R.id.mall_category_image_top)
    ImageView mallCategoryImageTop;
    @BindView(R.id.mall_category_ll_show)
    AutoLinearLayout mallCategoryLlShow;
    /**
     * Search icon in the header, looked up with byId in initView.
     */
    private ImageView headSearch;
    /**
     * Set only when a successful response arrives; it is null before that.
     */
    private ProjectWikiBean projectWikiBean;
    /**
     * Read from the intent with a default of 11; the header branch in getDetailInfo() uses the
     * relate type from the server response, not this field.
     */
    private int relateType;


    /**
     * Builds the intent with the two extras that initView reads back under the same keys, so the
     * key strings must match on both sides.
     */
    public static void start(Context context, String projectId, int relateType) {
        Intent starter = new Intent(context, MallCategoryDetailListActivity.class);
        starter.putExtra("EXTRA_CATEGORY_PROJECT_ID", projectId);
        starter.putExtra("EXTRA_CATEGORY_PROJECT_RELATE_TYPE", relateType);
        context.startActivity(starter);
        // The slide transition is applied only when the caller is an AppCompatActivity; other
        // contexts, such as a Service or Application, get the system default transition.
        if (context instanceof AppCompatActivity) {
            ((AppCompatActivity) context).overridePendingTransition(R.anim.move_right_in_activity, R.anim.move_left_out_activity);
        }
    }


    @Override
    protected void initView() {
        cartCount = byId(R.id.title_shopping_cart_count);
        cartLayout = byId(R.id.title_shopping_cart_layout);
        headSearch = byId(R.id.header_action_search);
        projectId = getIntent().getStringExtra("EXTRA_CATEGORY_PROJECT_ID");
        // When the extra is missing, relateType becomes 11.
        relateType = getIntent().getIntExtra("EXTRA_CATEGORY_PROJECT_RELATE_TYPE", 11);
        // The request starts before the "-1" fallback below and sends projectId exactly as read
        // from the intent.
        getDetailInfo();
        // The click listeners below read projectId when they are clicked, not now, so they see
        // "-1" when the extra was null or empty, giving URLs like "...?wikiId=-1".
        if (!StringUtils.isNotEmpty(projectId)) {
            projectId = "-1";
        }
        // The "detailed guide" link and the whole project row open the same introduction page; the
        // operation and question rows open different URLs with the same wikiId query.
        mallCategoryItemProjectGoDescriptionPage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                jumpToWebViewActivity(U.URL_PROJECT_INTRODUCE + "?wikiId=" + projectId, "汇美百科");
            }
        });
        mallCategoryItemProject.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                jumpToWebViewActivity(U.URL_PROJECT_INTRODUCE + "?wikiId=" + projectId, "汇美百科");
            }
        });
        mallCategoryItemOperation.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                jumpToWebViewActivity(U.URL_PROJECT_OPERATION + "?wikiId=" + projectId, "汇美百科");
            }
        });

        mallCategoryItemQuestion.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                jumpToWebViewActivity(U.URL_PROJECT_QUESTION + "?wikiId=" + projectId, "汇美百科");
            }
        });
//顶部购物车
        cartLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A stored non-empty "token" counts as logged in; without one, the user is sent to
                // the login screen instead of the cart.
                if (StringUtils.isNotEmpty(SPUtils.getString("token", ""))) {
                    jumpToActivity(ShoppingCartActivity.class);
                } else {
                    jumpToActivity(UserLoginActivity.class);
                }
            }
        });
        headSearch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                jumpToActivity(SearchHomeActivity.class);
            }
        });
        //购物车上所显示的数字
        int count = SPUtils.getInt("DATA_SHOPPING_CART_COUNT", 0);
        if (count == 0) {
            cartCount.setVisibility(View.GONE);
        } else {
            cartCount.setVisibility(View.VISIBLE);
            cartCount.setText(count + "");
        }
    }

    /**
     * Fetches the entry by wikiId without a token; the loading indicator is shown in onStart and
     * hidden in onFinish, so it is hidden again after both success and error.
     */
    private void getDetailInfo() {
        HttpPost.doGetWithoutTokenCache(this, U.URL_GET_ALL_PROJECT_LIST_DETAIL_INFO, new MapHelper().params("wikiId", projectId).build(),
                new JsonCallback<BaseResponse<ProjectWikiBean>>() {
                    @Override
                    public void onStart(Request<BaseResponse<ProjectWikiBean>, ? extends Request> request) {
                        super.onStart(request);
                        showLoading();
                    }

                    @Override
                    public void onSuccess(Response<BaseResponse<ProjectWikiBean>> response) {
                        // status 1 marks success; any other status shows the server message and
                        // closes the screen.
                        if (response.body().status == 1) {
                            projectWikiBean = response.body().data;
                            // An item list that fails isSize triggers toFinish, yet the steps
                            // below still run on the same response.
                            if (!isSize(projectWikiBean.getItemList())) {
                                toFinish();
                            }
                            // The fragment gets the item list directly from the response and is
                            // added to its own container; the filter events it sends arrive at
                            // onFilterItemClicked and onFilterClosed.
                            getSupportFragmentManager().beginTransaction().add(R.id.mall_category_project_content_container,
                                    MallCategoryDetailListFragment.getInstance(projectId, projectWikiBean.getItemList())).commit();
                            // Relate type 1 keeps the full header: the name, the description, and
                            // the link whose label is set to "详细科普". Any other value uses a
                            // different fallback banner and hides the name, the link and the
                            // mall_category_ll_show section, leaving the description visible.
                            if (projectWikiBean.getRelateType() == 1) {
                                // The placeholder and error image are the same, so a missing or
                                // broken bgImage still shows the default banner for this type.
                                Glide.with(MallCategoryDetailListActivity.this).load(projectWikiBean.getBgImage())
                                        .placeholder(R.mipmap.bg_third_banner).error(R.mipmap.bg_third_banner)
                                        .dontAnimate().into(mallCategoryImageTop);
                                setHeaderTitle(response.body().data.getWikiName());
                                mallCategoryItemProjectNameTv.setText(response.body().data.getWikiName());
                                mallCategoryItemProjectDescriptionTv.setText(response.body().data.getWikiDescribe());
                                mallCategoryItemProjectGoDescriptionPage.setText("详细科普");
                            } else {
                                Glide.with(MallCategoryDetailListActivity.this).load(projectWikiBean.getBgImage())
                                        .placeholder(R.mipmap.bg_banner_usually).error(R.mipmap.bg_banner_usually)
                                        .dontAnimate().into(mallCategoryImageTop);
                                setHeaderTitle(response.body().data.getWikiName());
                                mallCategoryItemProjectNameTv.setText(response.body().data.getWikiName());
                                mallCategoryItemProjectDescriptionTv.setText(response.body().data.getWikiDescribe());
                                mallCategoryItemProjectNameTv.setVisibility(View.GONE);
                                mallCategoryItemProjectGoDescriptionPage.setVisibility(View.GONE);
                                mallCategoryLlShow.setVisibility(View.GONE);
                            }
                        } else {
                            ToastUtil.showToastError(response.body().getMsg());
                            toFinish();
                        }
                    }

                    @Override
                    public void onError(Response response) {
                        // Shows the exception message from the failed request, then closes the
                        // screen, so an error never leaves an empty page open.
                        ToastUtil.showToastError(response.getException().getMessage());
                        toFinish();
                    }

                    @Override
                    public void onFinish() {
                        super.onFinish();
                        hideLoading();
                    }
                });
    }

    /**
     * Collapses the app bar with animation when a filter item is picked, giving the filter panel
     * and the list more of the screen; the position is not used.
     */
    @Override
    public void onFilterItemClicked(int position) {
        appBar.setExpanded(false, true);
    }

    /**
     * Expands the app bar again with animation, restoring the banner and header once the filter
     * closes.
     */
    @Override
    public void onFilterClosed() {
        appBar.setExpanded(true, true);
    }

    private void setHeaderTitle(String title) {
        titleBar.setText(title);
    }

    @Override
    public int getContentLayoutId() {
        return R.layout.activity_mall_category_detail_list;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_noheader;
    }
}
