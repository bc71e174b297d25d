/*
 * Shows a mall category page with a title bar naming the current category, a header of
 * child-category tags and a goods-list fragment below that is re-filtered as categories are
 * picked. initView reads the category id and name from the launching intent and adds the list
 * fragment. Unless the name is contained in the all-projects label, it also loads the category
 * tree from cache and the network through getCityFromNet and initLocationData. Tapping the title
 * toggles a CategorySelectFragment overlay whose choices come back through onCategorySelect, which
 * rebuilds the tag header via initTagView and sends classOneId, classTwoId and projectId filters
 * to the list fragment, using "-1" for unused levels. Filter and data callbacks collapse or expand
 * the app bar.
 */
package com.valvira.yimei.ui.mall;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.AppBarLayout;
import android.support.v4.app.Fragment;
import android.support.v7.app.AppCompatActivity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.valvira.yimei.R;
import com.valvira.yimei.base.BaseActivity;
import com.valvira.yimei.base.BaseResponse;
import com.valvira.yimei.cache.AreaCacheManager;
import com.valvira.yimei.http.HttpPost;
import com.valvira.yimei.http.MapHelper;
import com.valvira.yimei.http.U;
import com.valvira.yimei.libs.flowlayout.FlowLayout;
import com.valvira.yimei.libs.flowlayout.OnItemCountChangedListener;
import com.valvira.yimei.libs.flowlayout.TagAdapter;
import com.valvira.yimei.libs.flowlayout.TagFlowLayout;
import com.valvira.yimei.libs.flowlayout.TagView;
import com.valvira.yimei.ui.home.SearchHomeActivity;
import com.valvira.yimei.ui.home.mt.AllProjectInstitutionGoodsListFragment;
import com.valvira.yimei.ui.login.UserLoginActivity;
import com.valvira.yimei.ui.mall.bean.CategoryBean;
import com.valvira.yimei.ui.mall.callback.FilterItemClickCallback;
import com.valvira.yimei.ui.mall.callback.GetDataResultCallback;
import com.valvira.yimei.ui.mall.callback.GoToCategoryListCallback;
import com.valvira.yimei.utils.LogUtils;
import com.valvira.yimei.utils.SPUtils;
import com.valvira.yimei.utils.StringUtils;
import com.valvira.yimei.utils.ToastUtil;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.zhy.autolayout.AutoLinearLayout;
import com.zhy.autolayout.AutoRelativeLayout;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 商城项目页面
 */
public class MallProjectActivity extends BaseActivity implements CategorySelectCallback, GoToCategoryListCallback, FilterItemClickCallback, GetDataResultCallback {

    /**
     * Fields marked with BindView are assigned by MallProjectActivity_ViewBinding from the
     * window's views and set back to null by its unbind.
     */
    @BindView(R.id.mall_project_app_bar)
    AppBarLayout mallProjectAppBar;
    @BindView(R.id.mall_project_child_layout)
    TagFlowLayout mallProjectChildLayout;
    @BindView(R.id.mall_project_header_view)
    AutoLinearLayout mallProjectHeaderView;
    @BindView(R.id.mall_project_name_label)
    TextView mallProjectNameLabel;
    @BindView(R.id.mall_project_need_refresh_tv)
    TextView mallProjectNeedRefreshTv;
    @BindView(R.id.mall_project_content_container)
    FrameLayout mallProjectContentContainer;
    @BindView(R.id.mall_project_header_line)
    View mallProjectHeaderLine;
    /**
     * The goods-list fragment created in initView; tag clicks and onCategorySelect push filter
     * maps into it, and onCategorySelect shows an error toast and returns while it is still null.
     */
    private BaseMallFilterFragment baseMallFilterFragment;
    /**
     * Tag under which the category picker is added, so later clicks find, show or hide that one
     * instance instead of adding another.
     */
    private final String TAG_CATEGORY_SELECT_FRAGMENT = "TAG_CATEGORY_SELECT_FRAGMENT";


    @BindView(R.id.title_bar)
    TextView titleBar;
    @BindView(R.id.mall_project_header_diver)
    View mallProjectHeaderDiver;
    @BindView(R.id.mall_project_header_content_view)
    AutoLinearLayout mallProjectHeaderContentView;
    /**
     * Cart badge, cart button and search icon are looked up with byId in initView rather than
     * bound, so they are usable only after initView has run.
     */
    private TextView cartCount;
    private AutoRelativeLayout cartLayout;
    private ImageView headSearch;

    /**
     * Launch category id; initLocationData compares it as a string with each tree node's class id,
     * so 5 matches a node whose id is "5".
     */
    private int classId = 0;
    /**
     * The initializer is replaced in initView by the EXTRA_CATEGORY_NAME extra; the name becomes
     * the title and is handed to CategorySelectFragment.getInstance on the first title tap.
     */
    private String className = "全部项目";//全局项目，选择类目的名称

    @Override
    protected int getLayoutId() {
        return R.layout.activity_noheader;
    }

    @Override
    public int getContentLayoutId() {
        return R.layout.activity_mall_project;
    }

    @Override
    protected void initView() {
        cartCount = (TextView) byId(R.id.title_shopping_cart_count);
        cartLayout = (AutoRelativeLayout) byId(R.id.title_shopping_cart_layout);
        headSearch = (ImageView) byId(R.id.header_action_search);

        // The default 1 applies only when the extra is absent; start always puts it.
        classId = getIntent().getIntExtra("EXTRA_CATEGORY_ID", 1);
        className = getIntent().getStringExtra("EXTRA_CATEGORY_NAME");

        setHeaderTitle(className);

        // The list fragment receives the launch id as a string argument, e.g. classId 5 is passed
        // as "5".
        baseMallFilterFragment = new AllProjectInstitutionGoodsListFragment();
        Bundle bundle = new Bundle();
        bundle.putString("EXTRA_CATEGORY_CLASS_ONE_ID", classId + "");
        baseMallFilterFragment.setArguments(bundle);
        // Added without a tag, so later code reaches this fragment only through the
        // baseMallFilterFragment field.
        getSupportFragmentManager().beginTransaction()
                .add(R.id.mall_project_content_container, baseMallFilterFragment)
                .commit();

        titleBar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                scrollBar();

                // The first tap adds the picker with the current className; later taps find it by
                // tag and flip between hide and show, so the same instance and its state are kept
                // while it is closed.
                if (getSupportFragmentManager().findFragmentByTag(TAG_CATEGORY_SELECT_FRAGMENT) == null) {
                    getSupportFragmentManager().beginTransaction()
                            .add(R.id.mall_project_content_filter_container, CategorySelectFragment.getInstance(className), TAG_CATEGORY_SELECT_FRAGMENT)
                            .commit();
                } else {
                    if (getSupportFragmentManager().findFragmentByTag(TAG_CATEGORY_SELECT_FRAGMENT).isVisible()) {
                        getSupportFragmentManager().beginTransaction()
                                .hide(getSupportFragmentManager().findFragmentByTag(TAG_CATEGORY_SELECT_FRAGMENT))
                                .commit();
                    } else {
                        getSupportFragmentManager().beginTransaction()
                                .show(getSupportFragmentManager().findFragmentByTag(TAG_CATEGORY_SELECT_FRAGMENT))
                                .commit();
                    }
                }

            }
        });

        // contains rather than equals: the category tree is loaded only when className is not a
        // substring of the all-projects label, so for that label the header keeps its laid-out
        // state.
        if (!"全部项目".contains(className)) {
            getCityFromNet();
        }
        cartLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A non-empty stored token counts as logged in; without one the cart tap opens the
                // login screen instead.
                if (StringUtils.isNotEmpty(SPUtils.getString("token", ""))) {
                    jumpToActivity(ShoppingCartActivity.class);
                } else {
                    jumpToActivity(UserLoginActivity.class);
                }

            }
        });
        headSearch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                jumpToActivity(SearchHomeActivity.class);
            }
        });
        // The badge shows the cart count cached in preferences, e.g. 3 shows "3" and 0 hides it;
        // it is read only here, so it does not change while the page stays open.
        int cartCountNum = SPUtils.getInt("DATA_SHOPPING_CART_COUNT", 0);
        if (cartCountNum == 0) {
            cartCount.setVisibility(View.GONE);
        } else {
            cartCount.setVisibility(View.VISIBLE);
            cartCount.setText(cartCountNum + "");
        }
    }

    /**
     * Hides the category picker if it was ever added; it does nothing before the first title tap.
     * Used after a picker choice and from onGoToPage.
     */
    public void hideAllFragment() {
        if (getSupportFragmentManager().findFragmentByTag(TAG_CATEGORY_SELECT_FRAGMENT) != null) {
            getSupportFragmentManager().beginTransaction()
                    .hide(getSupportFragmentManager().findFragmentByTag(TAG_CATEGORY_SELECT_FRAGMENT))
                    .commit();
        }

    }

    /**
     * Fills the tag header with data's children and wires their clicks, or hides the header when
     * there are none. In both cases it then resets the header to two lines and re-binds the
     * expand/collapse toggle. Callers pass a wrapper bean whose children are exactly the tags to
     * show.
     */
    private void initTagView(CategoryBean data) {
        if (data.getChildren() != null && data.getChildren().size() > 0) {
            mallProjectHeaderView.setVisibility(View.VISIBLE);
            final List<CategoryBean> childItems = data.getChildren();
            // childItems is captured final so the adapter and the click listener index the same
            // list by position.
            mallProjectChildLayout.setAdapter(new TagAdapter<CategoryBean>(childItems) {
                @Override
                public View getView(FlowLayout parent, int position, CategoryBean o) {
                    TextView childView = (TextView) LayoutInflater.from(MallProjectActivity.this).inflate(R.layout.item_mall_project_category_layout, mallProjectChildLayout, false);
                    childView.setText(o.getClassName());
                    return childView;
                }
            });
            mallProjectChildLayout.setOnTagClickListener(new TagFlowLayout.OnTagClickListener() {
                @Override
                public boolean onTagClick(TagView view, int pos, FlowLayout parent) {
                    CategoryBean childBean = childItems.get(pos);
                    // isShow only tells whether the picker was ever added, not whether it is
                    // visible now.
                    boolean isShow = getSupportFragmentManager().findFragmentByTag(TAG_CATEGORY_SELECT_FRAGMENT) != null;
                    // A child that has sub-children and a name drills down: the picker is
                    // re-pointed at it, the title and list filter change, and the header is
                    // rebuilt from its children. A child with no sub-children opens
                    // MallCategoryDetailListActivity with its class id instead.
                    if (childBean.getChildren().size() > 0 && StringUtils.isNotEmpty(childBean.getClassName())) {
                        Fragment fragment = getSupportFragmentManager().findFragmentByTag(TAG_CATEGORY_SELECT_FRAGMENT);
                        if (isShow && fragment instanceof CategorySelectFragment) {
                            Bundle bundle = new Bundle();
                            bundle.putString("EXTRA_CURRENT_CATEGORY_STR", childBean.getClassName());
                            // Hands the child's name to the open picker under
                            // EXTRA_CURRENT_CATEGORY_STR and asks it to reload through
                            // initBGARefresh.
                            fragment.setArguments(bundle);
                            ((CategorySelectFragment) fragment).initBGARefresh();
                        }
                        setHeaderTitle(childBean.getClassName());

                        // A parent id of "-1" marks a first-level category, so its id goes into
                        // classOneId; any other parent makes it second-level and its id goes into
                        // classTwoId. The unused level and projectId stay "-1".
                        if (childBean.getParentClassId().equals("-1")) {
                            //一级栏目
                            baseMallFilterFragment.setFilter(new MapHelper()
                                    .params("classOneId", childBean.getClassId())
                                    .param("classTwoId", "-1")
                                    .param("projectId", "-1")
                                    .build());
                        } else {
                            //二级栏目
                            baseMallFilterFragment.setFilter(new MapHelper()
                                    .params("classOneId", "-1")
                                    .param("classTwoId", childBean.getClassId())
                                    .param("projectId", "-1")
                                    .build());
                        }
                        // Recursing replaces the adapter and listeners, so the header now lists
                        // the clicked child's own children.
                        initTagView(childBean);
                    } else if (childBean.getChildren().size() == 0) {
                        MallCategoryDetailListActivity.start(MallProjectActivity.this, childBean.getClassId(), 11);
                    }
                    return false;
                }
            });
        } else {
            mallProjectHeaderView.setVisibility(View.GONE);
        }

        // Every rebuild collapses the header back to two lines; the count listener below then
        // decides whether the toggle is needed.
        mallProjectChildLayout.setMaxLine(2);
        mallProjectChildLayout.setOnItemCountChangedListener(new OnItemCountChangedListener() {
            @Override
            public void onItemCountChanged(int count) {
                // Max line -1 means no limit, so the toggle offers collapse; otherwise it appears
                // only when the reported count exceeds the limit, e.g. count 3 with max 2 shows
                // the expand label, while count 2 hides it.
                if (mallProjectChildLayout.getMaxLine() == -1) {
                    mallProjectNeedRefreshTv.setVisibility(View.VISIBLE);
                    mallProjectNeedRefreshTv.setText("收起");
                } else if (count > mallProjectChildLayout.getMaxLine()) {
                    mallProjectNeedRefreshTv.setVisibility(View.VISIBLE);
                    mallProjectNeedRefreshTv.setText("展开全部");
                } else {
                    mallProjectNeedRefreshTv.setVisibility(View.GONE);
                }
            }
        });

        mallProjectNeedRefreshTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The toggle's current text doubles as its state: the expand label switches to
                // unlimited lines (-1), any other text restores two lines.
                if (mallProjectNeedRefreshTv.getText().toString().equals("展开全部")) {
                    mallProjectChildLayout.setMaxLine(-1);
                    mallProjectNeedRefreshTv.setText("收起");
                } else {
                    mallProjectChildLayout.setMaxLine(2);
                    mallProjectNeedRefreshTv.setText("展开全部");
                }
            }
        });
    }

    //筛选栏选择条件之后 , 上面的栏目自动适配
    @Override
    public void onCategorySelect(String categoryName, int type, CategoryBean categoryBean) {
        // Called back by the picker with type 0 for all projects, 1 for a first-level and 2 for a
        // second-level choice.
        if (baseMallFilterFragment == null) {
            ToastUtil.showToastError("数据加载失败");
            return;
        }

        scrollBar();
        switch (type) {
            // Type 0 hides the header parts and clears all three filter ids to "-1".
            case 0: //全部数据
                LogUtils.i("categoryLogs", "clicked the all type data ! and class name is " + categoryBean.getClassName());
                setHeaderStatus(false);
                baseMallFilterFragment.setFilter(new MapHelper()
                        .params("classOneId", "-1")
                        .param("classTwoId", "-1")
                        .param("projectId", "-1")
                        .build());
                break;
            case 1:
                LogUtils.i("categoryLogs", "clicked the first type data ! and class name is " + categoryBean.getClassName());
                setHeaderStatus(true);
                // Copies the children before dropping index 0, which in trees built by
                // initLocationData is the category's own view-all entry, so the header lists only
                // real subcategories; e.g. [view-all, A, B] shows A and B. The copy leaves the
                // bean's list unchanged.
                ArrayList<CategoryBean> childList = new ArrayList<>(categoryBean.getChildren());
                if (childList.size() > 0) {
                    childList.remove(0);
                }
                CategoryBean bean = new CategoryBean();
                bean.setChildren(childList);
                initTagView(bean);
                baseMallFilterFragment.setFilter(new MapHelper()
                        .params("classOneId", categoryBean.getClassId())
                        .param("classTwoId", "-1")
                        .param("projectId", "-1")
                        .build());
                break;
            case 2:
                LogUtils.i("categoryLogs", "clicked the second type data ! and class name is " + categoryBean.getClassName());
                setHeaderStatus(true);
                // Type 2 shows the bean's children as they are, with no entry removed.
                initTagView(categoryBean);
                baseMallFilterFragment.setFilter(new MapHelper()
                        .params("classOneId", "-1")
                        .param("classTwoId", categoryBean.getClassId())
                        .param("projectId", "-1")
                        .build());

                break;
            default:
                break;
        }

        // Title and label change only when the chosen bean has a name; the picker is hidden in
        // every case once the switch has run.
        if (StringUtils.isNotEmpty(categoryBean.getClassName())) {
            setHeaderTitle(categoryBean.getClassName());
            mallProjectNameLabel.setText(categoryBean.getClassName() + "包含以下项目");
        }
        hideAllFragment();
    }

    private void scrollBar() {

    }


    /**
     * Dividers, tags, toggle and label are shown or hidden together, so the header is never left
     * half visible.
     */
    private void setHeaderStatus(boolean enable) {
        mallProjectHeaderDiver.setVisibility(enable ? View.VISIBLE : View.GONE);
        mallProjectHeaderLine.setVisibility(enable ? View.VISIBLE : View.GONE);
        mallProjectChildLayout.setVisibility(enable ? View.VISIBLE : View.GONE);
        mallProjectNeedRefreshTv.setVisibility(enable ? View.VISIBLE : View.GONE);
        mallProjectNameLabel.setVisibility(enable ? View.VISIBLE : View.GONE);
    }

    /**
     * 启动商城项目页面
     */
    public static void start(Context context, int categoryId, String categoryName) {
        Intent intent = new Intent(context, MallProjectActivity.class);
        intent.putExtra("EXTRA_CATEGORY_ID", categoryId);
        intent.putExtra("EXTRA_CATEGORY_NAME", categoryName);
        context.startActivity(intent);

        // The slide transition is applied only when the caller is an AppCompatActivity; any other
        // context starts the page with the default animation.
        if (context instanceof AppCompatActivity) {
            ((AppCompatActivity) context).overridePendingTransition(R.anim.move_right_in_activity, R.anim.move_left_out_activity);
        }
    }

    @Override
    public void onGoToPage() {
        // Leaving for another page closes the picker overlay.
        hideAllFragment();
    }

    /**
     * Category tree rebuilt by initLocationData: an all-projects node first, then each server
     * category with a view-all copy of itself placed at the front of its children. Cleared on
     * every rebuild.
     */
    private List<CategoryBean> areaArray = new ArrayList<>();

    private void getCityFromNet() {
        // A cached tree is shown at once; without one a loading indicator covers the wait. The
        // request is sent in both cases, but its result updates the display only when no cache was
        // present.
        if (AreaCacheManager.getCategoryData() != null && StringUtils.isNotEmpty(AreaCacheManager.getCategoryData().getAreaData())) {
            String areaStr = AreaCacheManager.getCategoryData().getAreaData();
            List<CategoryBean> data = new Gson().fromJson(areaStr, new TypeToken<List<CategoryBean>>() {
            }.getType());
            initLocationData(data);
        } else {
            showLoading();
        }
        HttpPost.doGetWithTokenTagCacheNo(this, "category", U.URL_CATEGORY,
                new StringCallback() {

                    @Override
                    public void onSuccess(Response<String> response) {
                        // dataStr holds the server's data array as JSON text, taken before
                        // initLocationData inserts view-all entries into the parsed beans, so the
                        // cache stores the reply as received.
                        JSONArray areaArrayTemp;
                        String dataStr = "";
                        try {
                            JSONObject jsonObject = new JSONObject(response.body());
                            areaArrayTemp = jsonObject.getJSONArray("data");
                            dataStr = areaArrayTemp.toString();
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                        BaseResponse<List<CategoryBean>> baseResponse = new Gson().fromJson(response.body(), new TypeToken<BaseResponse<List<CategoryBean>>>() {
                        }.getType());
                        // Status 1 means success; any other status shows the server's message and
                        // leaves the display unchanged.
                        if (baseResponse.status == 1) {
                            if (AreaCacheManager.getCategoryData() == null || !StringUtils.isNotEmpty(AreaCacheManager.getCategoryData().getAreaData())) {
                                initLocationData(baseResponse.data);
                                if (baseResponse.data.size() != 0) {
                                    final String finalDataStr = dataStr;
                                    // The cache is written on a separate thread and only for a
                                    // non-empty list, so an empty reply is never cached and the
                                    // next visit asks the server again.
                                    new Thread() {
                                        @Override
                                        public void run() {
                                            super.run();
                                            AreaCacheManager.saveCategoryData(finalDataStr);
                                        }
                                    }.start();
                                }
                            }
                        } else {
                            ToastUtil.showToastError(baseResponse.getMsg());
                        }
                    }

                    @Override
                    public void onFinish() {
                        super.onFinish();
                        // onFinish runs after success or failure, so the loading indicator is
                        // hidden in both cases.
                        hideLoading();
                    }
                });
    }

    private void initLocationData(List<CategoryBean> data) {
        // Clearing first lets a repeated call rebuild the tree instead of appending duplicate
        // nodes.
        areaArray.clear();

        CategoryBean allData = new CategoryBean();
        allData.setClassName("全部项目");
        allData.setClassId("");

        CategoryBean allChild = new CategoryBean();
        allChild.setClassName("全部项目");
        allChild.setShowName("查看全部");
        allChild.setClassId("");
        allChild.setParentClassId("-1");
        ArrayList<CategoryBean> allChildren = new ArrayList<>();
        allChildren.add(allChild);
        allData.setChildren(allChildren);
        areaArray.add(allData);

        // Each server category gets a copy of itself, with the same id and parent, inserted at
        // index 0 of its children as the view-all entry; e.g. A with children [X, Y] becomes [A',
        // X, Y]. The beans in data are changed in place.
        for (CategoryBean bean : data) {
            ArrayList<CategoryBean> children = bean.getChildren();
            CategoryBean childBean = new CategoryBean();
            childBean.setChildren(bean.getChildren());
            childBean.setClassName(bean.getClassName());
            childBean.setShowName("查看全部");
            childBean.setClassId(bean.getClassId());
            childBean.setParentClassId(bean.getParentClassId());
            children.add(0, childBean);
            bean.setChildren(children);
            areaArray.add(bean);
        }
        // Only the node whose id equals classId drives the header, and its index-0 view-all entry
        // is dropped as in onCategorySelect type 1. If no node matches, the header is left as it
        // was.
        for (CategoryBean bean : areaArray) {
            if (bean.getClassId().equals(classId + "")) {
                setHeaderStatus(true);
                ArrayList<CategoryBean> childListTemp = new ArrayList<>(bean.getChildren());
                if (childListTemp.size() > 0) {
                    childListTemp.remove(0);
                }
                CategoryBean cb = new CategoryBean();
                cb.setChildren(childListTemp);
                mallProjectNameLabel.setText(bean.getClassName() + "包含以下项目");
                initTagView(cb);
            }
        }
    }


    @Override
    public void onFilterItemClicked(int position) {
        // Opening a filter collapses the app bar with animation; closing the filter or receiving a
        // non-empty result expands it again.
        mallProjectAppBar.setExpanded(false, true);
    }

    @Override
    public void onFilterClosed() {
        mallProjectAppBar.setExpanded(true, true);
    }

    @Override
    public void onNotEmptyDataResult() {
        mallProjectAppBar.setExpanded(true, true);
    }

    /**
     * The single place that writes the title bar, used for the launch name, drilled-down tags and
     * picker choices.
     */
    private void setHeaderTitle(String str) {
        titleBar.setText(str);
    }
}
