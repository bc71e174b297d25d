/*
 * Shows the ticket-distribution screen: a search box above tabs and a ViewPager with one
 * SellTicketListFragment per state. initView first requests the reward counts, and the three tab
 * titles and fragments are built only when that response reports status 1; until then fragments is
 * empty. A search from the keyboard writes the trimmed text as the wd parameter into every list
 * fragment. Only the page currently shown is reloaded, with a loading indicator that stays until
 * that fragment reports it has finished.
 */
package com.valvira.yimei.ui.me.proxy;

import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;

import com.androidkun.xtablayout.XTabLayout;
import com.valvira.yimei.R;
import com.valvira.yimei.base.BaseHeaderActivity;
import com.valvira.yimei.base.BaseResponse;
import com.valvira.yimei.http.HttpPost;
import com.valvira.yimei.http.U;
import com.valvira.yimei.http.callback.JsonCallback;
import com.valvira.yimei.ui.base.BaseProjectListFragment;
import com.valvira.yimei.ui.base.ListFragmentRefreshListener;
import com.valvira.yimei.ui.home.adapter.TabFragmentPageAdapter;
import com.lzy.okgo.model.Response;

import java.util.ArrayList;
import java.util.List;

public class SellTicketListActivity extends BaseHeaderActivity implements TextView.OnEditorActionListener {


    @Override
    protected int getLayoutId() {
        return R.layout.activity_header;
    }

    @Override
    protected void initView() {
        setHeaderTitle("派发卡券");
        sellTicketSearch.setOnEditorActionListener(this);
        initCount();
    }

    @Override
    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        if (actionId == EditorInfo.IME_ACTION_SEARCH) {
            doSearch(getSearch());
        }
        // Returning false leaves the editor's default handling of the action in place, even after
        // a search has run.
        return false;
    }


    //----------------------方法-------------------------//
    private String getSearch() {
        String str = sellTicketSearch.getText().toString().trim();
        return str;
    }

    //查询
    private void doSearch(String search) {

        if (isSize(fragments)) {
            for (int i = 0; i < fragments.size(); i++) {
                Fragment fragment = fragments.get(i);
                if (fragment instanceof BaseProjectListFragment) {
                    BaseProjectListFragment listFragment = (BaseProjectListFragment) fragment;
                    listFragment.setParam("wd", search);
                    // Index i equals the pager position because fragments was filled in the same
                    // order as the tabs. Only the visible page reloads now; the other pages just
                    // have the new wd value stored.
                    if (i == sellTicketViewPager.getCurrentItem()) {
                        showLoading();
                        listFragment.refreshData(new ListFragmentRefreshListener() {
                            @Override
                            public void onRefreshFinished() {
                                hideLoading();
                            }
                        });
                    }
                }
            }
        }

    }

    private void initCount() {
        HttpPost.doGetWithTokenCache(this, U.URL_REWARD_COUNT, new JsonCallback<BaseResponse<RewardCountBean>>() {
            @Override
            public void onSuccess(Response<BaseResponse<RewardCountBean>> response) {
                // Any other status leaves the screen without tabs or pages, so a later search
                // loops over an empty list and reaches no fragment.
                if (response.body().status == 1) {
                    initTabLayout(response.body().data.getWaiting(), response.body().data.getComplete(), response.body().data.getExpired());
                }
            }
        });
    }


    private List<String> mTitleDataList = new ArrayList<>();
    private List<Fragment> fragments = new ArrayList<>();

    /**
     * Tab titles carry the counts: for example, waiting 5 gives 可派发(5). Fragment positions 0, 1
     * and 2 pass the same numbers as their state argument.
     */
    private void initTabLayout(int waiting, int complete, int expired) {
        mTitleDataList.add("可派发(" + waiting + ")");
        mTitleDataList.add("派发完成(" + complete + ")");
        mTitleDataList.add("已过期(" + expired + ")");

        for (String title : mTitleDataList) {
            sellTicketTabLayout.addTab(sellTicketTabLayout.newTab().setText(title));
        }

        fragments.clear();
        fragments.add(SellTicketListFragment.getInstance(0));
        fragments.add(SellTicketListFragment.getInstance(1));
        fragments.add(SellTicketListFragment.getInstance(2));

        TabFragmentPageAdapter adapter = new TabFragmentPageAdapter(getSupportFragmentManager(), fragments, mTitleDataList);

        sellTicketViewPager.setAdapter(adapter);
        // A limit of 3 covers all three pages, so no page is destroyed when switching tabs and
        // each keeps its loaded list and wd parameter.
        sellTicketViewPager.setOffscreenPageLimit(3);
        sellTicketTabLayout.setupWithViewPager(sellTicketViewPager);

    }


    @Override
    public int getContentLayoutId() {
        return R.layout.activity_sell_ticket_list;
    }

    /**
     * These fields are set by SellTicketListActivity_ViewBinding; they are null before it binds
     * and again after unbind.
     */
    @BindView(R.id.sell_ticket_search)
    EditText sellTicketSearch;
    @BindView(R.id.sell_ticket_tab_layout)
    XTabLayout sellTicketTabLayout;
    @BindView(R.id.sell_ticket_view_pager)
    ViewPager sellTicketViewPager;

}
