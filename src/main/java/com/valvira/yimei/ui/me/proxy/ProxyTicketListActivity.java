/*
 * Builds the tabbed ticket list screen. initView sets the title and requests the per-source
 * counts. On success, initTabLayout creates three titled tabs and three list fragments in matching
 * order, then links them through a ViewPager adapter. If the count request fails or returns no
 * data, no tabs or pages are built.
 */
package com.valvira.yimei.ui.me.proxy;

import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;

import butterknife.BindView;

import com.androidkun.xtablayout.XTabLayout;
import com.valvira.yimei.R;
import com.valvira.yimei.base.BaseHeaderActivity;
import com.valvira.yimei.base.BaseResponse;
import com.valvira.yimei.http.HttpPost;
import com.valvira.yimei.http.U;
import com.valvira.yimei.http.callback.JsonCallback;
import com.valvira.yimei.ui.home.adapter.TabFragmentPageAdapter;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.base.Request;

import java.util.ArrayList;
import java.util.List;

/**
 * Description: 体验派单
 */
public class ProxyTicketListActivity extends BaseHeaderActivity {

    @BindView(R.id.proxy_ticket_xTablayout)
    XTabLayout proxyTicketXTablayout;
    @BindView(R.id.proxy_ticket_view_pager)
    ViewPager proxyTicketViewPager;

    /**
     * Tab titles and pages are paired by index; position i of mTitleDataList labels fragments at
     * position i.
     */
    private List<String> mTitleDataList = new ArrayList<>();
    private List<Fragment> fragments = new ArrayList<>();

    @Override
    protected void initView() {
        setHeaderTitle("体验派单");
        doGetData();
    }

    /**
     * Fetches the counts with a token GET, showing the loading indicator from start to finish.
     */
    private void doGetData() {
        HttpPost.doGetWithTokenCache(this, U.URL_PROXY_TICKET_COUNT,
                new JsonCallback<BaseResponse<ProxyTicketCountBean>>() {
                    @Override
                    public void onSuccess(Response<BaseResponse<ProxyTicketCountBean>> response) {
                        if (response.body().status == 1 && response.body().data != null) {
                            // initTabLayout takes the flow count first and the rotor count second,
                            // which is the reverse of the bean's getter order here.
                            initTabLayout(response.body().data.getFlowNum(), response.body().data.getRotorNum());
                        }
                    }

                    @Override
                    public void onStart(Request<BaseResponse<ProxyTicketCountBean>, ? extends Request> request) {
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

    /**
     * Builds titles with counts in brackets; rotorNum 3 and flowNum 5 give "大转盘(3)" and "会员专享(5)"
     * after "全部". Both lists are cleared first, so a repeated call does not append duplicate
     * titles or fragments.
     */
    private void initTabLayout(int flowNum, int rotorNum) {
        mTitleDataList.clear();
        mTitleDataList.add("全部");
        mTitleDataList.add("大转盘(" + rotorNum + ")");
        mTitleDataList.add("会员专享(" + flowNum + ")");
        for (String title : mTitleDataList) {
            proxyTicketXTablayout.addTab(proxyTicketXTablayout.newTab().setText(title));
        }

        fragments.clear();
        // The fragment created with 100 sits under "全部", the one with 1 under the rotor tab and
        // the one with 2 under the member tab.
        fragments.add(ProxyTicketListFragment.getInstance(100));
        fragments.add(ProxyTicketListFragment.getInstance(1));
        fragments.add(ProxyTicketListFragment.getInstance(2));
        TabFragmentPageAdapter pageAdapter = new TabFragmentPageAdapter(getSupportFragmentManager(), fragments, mTitleDataList);
        proxyTicketViewPager.setAdapter(pageAdapter);
        // With three pages, any page is at most two positions from the current one, so a limit of
        // 2 keeps all three fragments alive while swiping.
        proxyTicketViewPager.setOffscreenPageLimit(2);
        proxyTicketXTablayout.setupWithViewPager(proxyTicketViewPager);
    }

    @Override
    public int getContentLayoutId() {
        return R.layout.activity_proxy_ticket_list;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_header;
    }
}
