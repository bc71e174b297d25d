/*
 * Shows a knowledge-base home screen built from one request: a nested list of categories and a
 * paged banner with a row of indicator dots. Each category row holds a child list, and each child
 * row holds clickable tags. Typing in the search field hides the main content and sends a keyword
 * query on each text change. A result replaces the list only while its keyword still matches the
 * field. Search rows and tags both open a web page built from the item's class id and name. The
 * banner setup fills the shared fragment list before the indicator setup reads its size.
 */
package com.valvira.yimei.ui.home;

import android.content.Context;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import cn.bingoogolapple.baseadapter.BGAOnRVItemClickListener;
import cn.bingoogolapple.baseadapter.BGARecyclerViewAdapter;
import cn.bingoogolapple.baseadapter.BGAViewHolderHelper;

import com.bumptech.glide.Glide;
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
import com.valvira.yimei.libs.flowlayout.TagView;
import com.valvira.yimei.libs.timeselector.Utils.TextUtil;
import com.valvira.yimei.ui.home.bean.WikiHomeBean;
import com.valvira.yimei.ui.home.bean.WikiSearchItemBean;
import com.valvira.yimei.utils.ToastUtil;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.base.Request;
import com.zhy.autolayout.AutoLinearLayout;

import java.util.ArrayList;
import java.util.List;

public class WikiHomeActivity extends BaseActivity {
    @BindView(R.id.wiki_home_top_view_page)
    ViewPager wikiHomeTopViewPage;
    @BindView(R.id.wiki_home_view_pager_bottom_layout)
    AutoLinearLayout wikiHomeViewPagerBottomLayout;
    @BindView(R.id.wiki_home_rv1)
    RecyclerView wikiHomeRv1;
    /**
     * Banner pages, refilled by initTopBanner; initBottomView sizes the dot row and the offscreen
     * limit from this list, so it must run after the list is filled.
     */
    private List<Fragment> fragments = new ArrayList<>();
    /**
     * Top-level categories from the home payload; the outer list adapter is given this same list
     * in initRv.
     */
    private List<WikiHomeBean.KnowNodeVosBean> outArray = new ArrayList<>();
    @BindView(R.id.left_bar)
    ImageView leftBar;
    @BindView(R.id.wiki_home_search_edt)
    EditText wikiHomeSearchEdt;
    @BindView(R.id.wiki_home_search_list)
    RecyclerView wikiHomeSearchList;
    @BindView(R.id.wiki_home_content_view)
    NestedScrollView wikiHomeContentView;
    /**
     * Created in initSearchList, which runs after initSearch has attached the text listener, so
     * doSearch checks it for null before use.
     */
    private BGARecyclerViewAdapter<WikiSearchItemBean> searchAdapter;

    @Override
    protected void initView() {
        leftBar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // initWikiData only starts the request; initRv and initTopBanner run later, inside its
        // success callback.
        initSearch();
        initWikiData();
        initSearchList();
    }

    private void initSearch() {
        wikiHomeSearchEdt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // An empty field restores the main content; any non-empty text shows the result
                // list and sends one request for each text change.
                if (TextUtil.isEmpty(s.toString())) {
                    wikiHomeSearchList.setVisibility(View.GONE);
                    wikiHomeContentView.setVisibility(View.VISIBLE);
                } else {
                    wikiHomeSearchList.setVisibility(View.VISIBLE);
                    wikiHomeContentView.setVisibility(View.GONE);
                    doSearch(s.toString());
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    private void initSearchList() {
        wikiHomeSearchList.setLayoutManager(new LinearLayoutManager(this));
        wikiHomeSearchList.addItemDecoration(new DividerItemDecoration(this, DividerItemDecoration.VERTICAL));
        // Search rows show only the class name.
        searchAdapter = new BGARecyclerViewAdapter<WikiSearchItemBean>(wikiHomeSearchList, R.layout.item_home_city_search_list_view) {
            @Override
            protected void fillData(BGAViewHolderHelper helper, int position, WikiSearchItemBean model) {
                helper.setText(R.id.item_home_city_search_item_name, model.getClassName());
            }
        };
        wikiHomeSearchList.setAdapter(searchAdapter);
        searchAdapter.setOnRVItemClickListener(new BGAOnRVItemClickListener() {
            @Override
            public void onRVItemClick(ViewGroup parent, View itemView, int position) {
                // Appends the item's class id as wikiId, e.g. class id 7 gives
                // URL_PROJECT_INTRODUCE + "?wikiId=7"; the class name is passed as the second
                // argument.
                jumpToWebViewActivity(U.URL_PROJECT_INTRODUCE + "?wikiId=" + searchAdapter.getItem(position).getClassId(), searchAdapter.getItem(position).getClassName());
            }
        });
    }


    private void doSearch(String keyWord) {
        // The keyword is sent as the "param" value.
        HttpPost.doGetWithoutTokenCache(this, U.URL_KNOW_SEARCH, new MapHelper().params("param", keyWord).build(), new JsonCallback<BaseResponse<List<WikiSearchItemBean>>>() {
            @Override
            public void onSuccess(Response<BaseResponse<List<WikiSearchItemBean>>> response) {
                // Replies can arrive out of order, so a reply whose keyword no longer equals the
                // field text is dropped; typing "ab" then "abc" keeps only the "abc" results even
                // if "ab" answers last.
                if (searchAdapter != null && keyWord.equals(wikiHomeSearchEdt.getText().toString())) {
                    // A null or empty result set falls back to the main content instead of showing
                    // an empty list, and the adapter keeps its previous data.
                    if (response.body().data == null || response.body().data.size() <= 0) {
                        wikiHomeSearchList.setVisibility(View.GONE);
                        wikiHomeContentView.setVisibility(View.VISIBLE);
                    } else {
                        wikiHomeSearchList.setVisibility(View.VISIBLE);
                        wikiHomeContentView.setVisibility(View.GONE);
                        searchAdapter.setData(response.body().data);
                    }
                }
            }
        });
    }

    private void initWikiData() {
        HttpPost.doGetWithoutTokenCache(this, U.URL_KNOW_GET, new JsonCallback<BaseResponse<WikiHomeBean>>() {
            @Override
            public void onSuccess(Response<BaseResponse<WikiHomeBean>> response) {
                // Only status 1 with non-null data fills the screen; any other status, or null
                // data, shows the server message and closes the screen through toFinish.
                if (response.body().status == 1) {
                    if (response.body().data != null) {
                        // Clearing first stops a repeated load from appending duplicate
                        // categories.
                        outArray.clear();
                        outArray.addAll(response.body().data.getKnowNodeVos());
                        initRv();
                        initTopBanner(response.body().data.getWikiVos());
                    } else {
                        ToastUtil.showToastError(response.body().getMsg());
                        toFinish();
                    }
                } else {
                    ToastUtil.showToastError(response.body().getMsg());
                    toFinish();
                }
            }

            @Override
            public void onStart(Request<BaseResponse<WikiHomeBean>, ? extends Request> request) {
                super.onStart(request);
                // The loading indicator is shown when the request starts and hidden again in
                // onFinish below.
                showLoading();
            }

            @Override
            public void onFinish() {
                super.onFinish();
                hideLoading();
            }
        });
    }

    private void initRv() {
        // Each category row shows an icon, a name and a nested RecyclerView of its children; a new
        // child adapter and layout manager are built each time a row is bound, so a recycled row
        // never keeps another category's children.
        BGARecyclerViewAdapter<WikiHomeBean.KnowNodeVosBean> mAdapter = new BGARecyclerViewAdapter<WikiHomeBean.KnowNodeVosBean>(wikiHomeRv1, R.layout.item_home_wiki_rv_1) {
            @Override
            protected void fillData(BGAViewHolderHelper helper, int position, WikiHomeBean.KnowNodeVosBean model) {
                RecyclerView rv = helper.getView(R.id.item_home_wiki_child_rv);

                Glide.with(mContext).load(model.getClassIconUrl()).into(helper.getImageView(R.id.item_home_wiki_img));
                helper.setText(R.id.item_home_wiki_label, model.getClassName());
                BGARecyclerViewAdapter<WikiHomeBean.KnowNodeVosBean.ChildrenBeanX> mAdapter = new BGARecyclerViewAdapter<WikiHomeBean.KnowNodeVosBean.ChildrenBeanX>(
                        rv, R.layout.item_wiki_home_list_child_layout) {
                    @Override
                    protected void fillData(BGAViewHolderHelper helper, int position, WikiHomeBean.KnowNodeVosBean.ChildrenBeanX model) {
                        helper.setText(R.id.item_wiki_home_list_child_title_tv, model.getClassName());
                        TagFlowLayout childItemLayout = helper.getView(R.id.item_wiki_home_list_child_tag_layout);
                        // Each child row renders its own children as tags; the tag view is
                        // inflated without attaching it to the parent, then returned for
                        // TagFlowLayout to place.
                        TagAdapter<WikiHomeBean.KnowNodeVosBean.ChildrenBeanX.ChildrenBean> adapter = new TagAdapter<WikiHomeBean.KnowNodeVosBean.ChildrenBeanX.ChildrenBean>(model.getChildren()) {
                            @Override
                            public View getView(FlowLayout parent, int position, WikiHomeBean.KnowNodeVosBean.ChildrenBeanX.ChildrenBean o) {
                                TextView tv = (TextView) LayoutInflater.from(mContext).inflate(R.layout.item_wiki_detail_filter_layout,
                                        childItemLayout, false);
                                tv.setText(o.getClassName());
                                return tv;
                            }
                        };
                        childItemLayout.setAdapter(adapter);
                        // The tapped position indexes model.getChildren(), the same list the
                        // TagAdapter was built from, so tag order and list order match.
                        childItemLayout.setOnTagClickListener(new TagFlowLayout.OnTagClickListener() {
                            @Override
                            public boolean onTagClick(TagView view, int position, FlowLayout parent) {
                                //页面跳转
                                jumpToWebViewActivity(U.URL_PROJECT_INTRODUCE + "?wikiId=" + model.getChildren().get(position).getClassId(), model.getChildren().get(position).getClassName());
                                return false;
                            }
                        });
                    }
                };
                rv.setLayoutManager(new LinearLayoutManager(mContext));
                rv.setAdapter(mAdapter);
                mAdapter.setData(model.getChildren());
            }
        };
        wikiHomeRv1.setLayoutManager(new LinearLayoutManager(this));
        wikiHomeRv1.setAdapter(mAdapter);
        // Binds the shared outArray, which the success callback refills just before calling
        // initRv.
        mAdapter.setData(outArray);
    }


    private void initTopBanner(List<WikiHomeBean.WikiVosBean> wikiVos) {
        //--------- 顶部banner数据获取
        if (!isSize(wikiVos)) {
            // With no banner entries the pager is hidden and the dot row is left as it was.
            wikiHomeTopViewPage.setVisibility(View.GONE);
        } else {
            fragments.clear();
            for (int i = 0; i < wikiVos.size(); i++) {
                // One ListBannerFragment per banner entry, in payload order.
                fragments.add(ListBannerFragment.getInstance(wikiVos.get(i)));
            }
            // The adapter copies the list into its own, so later changes to fragments do not reach
            // an adapter already set on the pager.
            wikiHomeTopViewPage.setAdapter(new MPagerFragmentAdapter(getSupportFragmentManager(), fragments));
            initBottomView();
        }
    }

    private void initBottomView() {
        // Clearing first stops repeated calls from stacking extra dots.
        wikiHomeViewPagerBottomLayout.removeAllViews();

        int size = fragments.size();
        // Kept for the page listener below, which captures it to restyle the dots.
        final ImageView[] imageViews = new ImageView[fragments.size()];
        for (int i = 0; i < size; i++) {
            ImageView view = new ImageView(this);
            imageViews[i] = view;
            // Dot 0 starts selected, matching the pager's first page.
            if (i == 0) {
                view.setImageResource(R.mipmap.icon_page_01);
            } else {
                view.setImageResource(R.mipmap.icon_page_02);
            }
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            // 20 px on each side, so neighbouring dots sit 40 px apart.
            params.setMargins(20, 0, 20, 0);
            wikiHomeViewPagerBottomLayout.addView(view, params);
        }

        // Keeps every banner page alive; e.g. 4 banners give a limit of 4, so no page fragment is
        // torn down while swiping.
        wikiHomeTopViewPage.setOffscreenPageLimit(fragments.size());
        wikiHomeTopViewPage.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int index) {
                // Every dot is first set to icon_page_01, then each dot other than index is
                // switched to switch_02, so only the selected dot keeps icon_page_01; for index 2
                // of 4, dots 0, 1 and 3 end on switch_02.
                for (int i = 0; i < imageViews.length; i++) {
                    imageViews[i].setImageResource(R.mipmap.icon_page_01);
                    if (index != i) {
                        imageViews[i].setImageResource(R.mipmap.switch_02);
                    }
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }


    /**
     * Serves a fixed copy of the page fragments by position; getCount is that copy's size.
     */
    class MPagerFragmentAdapter extends FragmentPagerAdapter {
        List<Fragment> fragments = new ArrayList<>();

        MPagerFragmentAdapter(FragmentManager fm, List<Fragment> fragments) {
            super(fm);
            this.fragments.addAll(fragments);
        }

        @Override
        public Fragment getItem(int position) {
            return fragments.get(position);
        }

        @Override
        public int getCount() {
            return fragments.size();
        }
    }

    /**
     * Launches this screen and, when the caller is an AppCompatActivity, replaces the default
     * transition with the slide animations.
     */
    public static void start(Context context) {
        Intent intent = new Intent(context, WikiHomeActivity.class);
        context.startActivity(intent);
        if (context instanceof AppCompatActivity) {
            ((AppCompatActivity) context).overridePendingTransition(R.anim.move_right_in_activity, R.anim.move_left_out_activity);
        }
    }

    /**
     * Supplies the screen's content layout, separate from the outer frame layout returned by
     * getLayoutId.
     */
    @Override
    public int getContentLayoutId() {
        return R.layout.activity_wiki_home;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_noheader;
    }
}
