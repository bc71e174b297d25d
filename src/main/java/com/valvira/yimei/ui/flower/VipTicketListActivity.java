/*
 * Shows the user's exclusive-project tickets in a tab strip over a pager, with three tabs: all,
 * waiting and used. Each time the screen resumes, it fetches the two ticket counts from the
 * server, with a loading indicator around the request. When the counts arrive, it rebuilds the tab
 * titles with the counts and the three list fragments. On the first build the tab index comes from
 * the launching intent. On later rebuilds the page the user was on is restored. start() is the
 * entry point that puts that index into the intent.
 */
package com.valvira.yimei.ui.flower;

import android.content.Context;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AppCompatActivity;

import butterknife.BindView;

import com.androidkun.xtablayout.XTabLayout;
import com.valvira.yimei.R;
import com.valvira.yimei.base.BaseHeaderActivity;
import com.valvira.yimei.base.BaseResponse;
import com.valvira.yimei.http.HttpPost;
import com.valvira.yimei.http.U;
import com.valvira.yimei.http.callback.JsonCallback;
import com.valvira.yimei.ui.flower.bean.FlowerVipTicketCountBean;
import com.valvira.yimei.ui.home.adapter.TabFragmentPageAdapter;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.base.Request;

import java.util.ArrayList;
import java.util.List;

public class VipTicketListActivity extends BaseHeaderActivity {

    @BindView(R.id.vip_ticket_xTablayout)
    XTabLayout vipTicketXTablayout;
    @BindView(R.id.vip_ticket_view_pager)
    ViewPager vipTicketViewPager;

    /**
     * Tab titles in pager order, cleared and refilled on every count response so the counts stay
     * current.
     */
    private List<String> mTitleDataList = new ArrayList<>();
    /**
     * Pages parallel to the titles: index 0 unfiltered, 1 waiting, 2 used.
     */
    private List<Fragment> fragments = new ArrayList<>();


    /**
     * Only the header is set up here; the tabs and pages are built later, once the count request
     * succeeds.
     */
    @Override
    protected void initView() {
        setVipTitle();
        setHeaderTitle("我的专享项目");
        titleNavigatorBar.setLeftDrawable(R.mipmap.title_back_black);
    }

    /**
     * Called from onResume, so coming back from another screen refetches the counts and rebuilds
     * the tabs.
     */
    private void initNetData() {
        HttpPost.doGetWithTokenCache(this, U.URL_FLOWER_MY_GOODS_LIST_COUNT, new JsonCallback<BaseResponse<FlowerVipTicketCountBean>>() {
            @Override
            public void onSuccess(Response<BaseResponse<FlowerVipTicketCountBean>> response) {
                // When the body carries no data the tabs are left as they were, so on a first load
                // the pager stays empty.
                if (response.body().data != null) {
                    initTabLayout(response.body().data.getWaitingCount(), response.body().data.getUsedCount());
                }
            }

            @Override
            public void onStart(Request<BaseResponse<FlowerVipTicketCountBean>, ? extends Request> request) {
                super.onStart(request);
                showLoading();
            }

            @Override
            public void onFinish() {
                super.onFinish();
                hideLoading();
            }
        });
    }

    @Override
    public int getContentLayoutId() {
        return R.layout.activity_vip_ticket_list;
    }

    private void initTabLayout(String waitingCount, String usedCount) {
        // A missing adapter marks the first build and gives -1. Otherwise the current page is kept
        // so a refresh does not jump back; for example, a user on the used tab (2) who returns
        // from a detail screen lands on page 2 again.
        int currentItem = vipTicketViewPager.getAdapter() == null ? -1 : vipTicketViewPager.getCurrentItem();
        mTitleDataList.clear();
        mTitleDataList.add("全部");
        // With a waiting count of "3" this title reads 待使用（3）.
        mTitleDataList.add("待使用（" + waitingCount + "）");
        mTitleDataList.add("已使用（" + usedCount + "）");
        for (String title : mTitleDataList) {
            vipTicketXTablayout.addTab(vipTicketXTablayout.newTab().setText(title));
        }

        fragments.clear();
        fragments.add(new VipTicketListFragment());
        // Types 1 and 2 become state filters inside the fragment; the first page has no arguments
        // and so stays unfiltered.
        fragments.add(VipTicketListFragment.getInstance(1));
        fragments.add(VipTicketListFragment.getInstance(2));

        TabFragmentPageAdapter adapter = new TabFragmentPageAdapter(getSupportFragmentManager(), fragments, mTitleDataList);
        vipTicketViewPager.setAdapter(adapter);
        // There are only three pages, so a limit of 3 keeps all of them alive while switching
        // tabs.
        vipTicketViewPager.setOffscreenPageLimit(3);
        vipTicketXTablayout.setupWithViewPager(vipTicketViewPager);

        // On the first build the intent's tab index decides the page; after that the remembered
        // page wins.
        if (currentItem < 0) {
            getOnIntent();
        } else {
            vipTicketViewPager.setCurrentItem(currentItem);
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_header;
    }

    @Override
    protected void onResume() {
        super.onResume();
        initNetData();
    }

    /**
     * Reads the tab index under the same key that start() writes, defaulting to 0 (all).
     */
    private void getOnIntent() {
        Intent intent = getIntent();
        if (intent != null) {
            initIntentView(intent.getIntExtra("VipTicketListActivity", 0));
        }
    }

    private void initIntentView(int type) {
        vipTicketViewPager.setCurrentItem(type);
    }

    /**
     * The type is the pager index to open, 0 to 2, stored under a key that getOnIntent reads back.
     */
    public static void start(Context context, int type) {
        Intent intent = new Intent(context, VipTicketListActivity.class);
        intent.putExtra("VipTicketListActivity", type);
        context.startActivity(intent);

        // The slide animation is applied only when the caller is an AppCompatActivity; other
        // contexts open with the default transition.
        if (context instanceof AppCompatActivity) {
            ((AppCompatActivity) context).overridePendingTransition(R.anim.move_right_in_activity, R.anim.move_left_out_activity);
        }

    }
}
