/*
 * Shows the wallet for the logged-in customer: the avatar, balances from U.URL_GET_ACCOUNT_WALLET
 * reloaded on every resume, and two tabs of list fragments for bill records and withdrawals, built
 * for the current month. A month picker sends a "statMonth" filter to both tabs, and a pull-down
 * refreshes both, ending the refresh once two completions have been counted. Pull-down is enabled
 * only while the app bar is near fully expanded. The withdraw button checks the pay-password flag,
 * then the bank-card flag, before opening WithdrawActivity. These flags come from the last
 * successful wallet response.
 */
package com.valvira.yimei.ui.me;

import android.support.design.widget.AppBarLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import cn.bingoogolapple.refreshlayout.BGARefreshLayout;
import cn.bingoogolapple.refreshlayout.BGAStickinessRefreshViewHolder;

import com.androidkun.xtablayout.XTabLayout;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.valvira.yimei.R;
import com.valvira.yimei.app.App;
import com.valvira.yimei.base.BaseHeaderActivity;
import com.valvira.yimei.base.BaseResponse;
import com.valvira.yimei.http.HttpPost;
import com.valvira.yimei.http.U;
import com.valvira.yimei.http.callback.JsonCallback;
import com.valvira.yimei.libs.timeselector.TimeSelector;
import com.valvira.yimei.libs.timeselector.Utils.DateUtil;
import com.valvira.yimei.ui.base.BaseProjectListFragment;
import com.valvira.yimei.ui.base.ListFragmentRefreshListener;
import com.valvira.yimei.ui.home.adapter.TabFragmentPageAdapter;
import com.valvira.yimei.ui.me.bean.WalletDetailBean;
import com.valvira.yimei.utils.GlideCircleTransform;
import com.valvira.yimei.utils.TimeUtils;
import com.valvira.yimei.view.viewutil.singleOnClickListener;
import com.valvira.yimei.view.widget.AlertDialog;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.base.Request;
import com.zhy.autolayout.AutoLinearLayout;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * Both tab fragments are refreshed from this screen's pull-down and month picker, so the count and
 * filter logic below depend on the two fragments added in initTabLayout.
 */
public class WalletActivity extends BaseHeaderActivity implements BGARefreshLayout.BGARefreshLayoutDelegate, View.OnClickListener, AppBarLayout.OnOffsetChangedListener {

    @BindView(R.id.wallet_image_head)
    ImageView walletImageHead;
    @BindView(R.id.wallet_account_money)
    TextView walletAccountMoney;
    @BindView(R.id.wallet_cash_money)
    TextView walletCashMoney;
    @BindView(R.id.wallet_statistics_money)
    TextView walletStatisticsMoney;
    @BindView(R.id.wallet_do_withdraw)
    TextView walletDoWithdraw;
    @BindView(R.id.wallet_date_label)
    TextView walletDateLabel;
    @BindView(R.id.wallet_select_date)
    AutoLinearLayout walletSelectDate;
    @BindView(R.id.wallet_xTablayout)
    XTabLayout walletXTablayout;
    @BindView(R.id.wallet_viewpager)
    ViewPager walletViewpager;
    @BindView(R.id.mRefreshLayout)
    BGARefreshLayout mRefreshLayout;
    @BindView(R.id.wallet_appBarLayout)
    AppBarLayout walletAppBarLayout;

    /**
     * Withdrawable amount from the last successful wallet response, passed on to WithdrawActivity
     * and SetWithdrawPwdActivity; it stays 0.00 until a response with status 1 arrives.
     */
    private double cashMoney = 0.00;
    private List<String> mTitleDataList = new ArrayList<>();
    /**
     * Used only to format today's date as the month picker's end bound.
     */
    private final String FORMAT_STR = "yyyy-MM-dd";
    private List<Fragment> fragments = new ArrayList<>();
    /**
     * The withdraw button treats 0 as "not set". Both flags start at 0, so before the first load a
     * tap always leads to the password dialog.
     */
    private int isHavePayPwd = 0;
    private int isHaveCard = 0;

    @Override
    public int getContentLayoutId() {
        return R.layout.activity_wallet;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_header;
    }

    @Override
    protected void initView() {
        setHeaderTitle("钱包");
        titleNavigatorBar.setRightButton("账号信息", new singleOnClickListener() {
            @Override
            public void singleOnClick(View view) {
                jumpToActivity(MyWalletInfoActivity.class);
            }
        });
        //创建刷新的viewHolder
        initBGARefresh();
        initTabLayout();
        initRefreshView();
        // Listens to app-bar offsets so that pull-down never competes with the collapsing header.
        walletAppBarLayout.addOnOffsetChangedListener(this);
        walletDoWithdraw.setOnClickListener(this);
    }

    private void initBGARefresh() {
        BGAStickinessRefreshViewHolder stickinessRefreshViewHolder = new BGAStickinessRefreshViewHolder(this,
                false);
        stickinessRefreshViewHolder.setStickinessColor(R.color.colorAccent);
        stickinessRefreshViewHolder.setRotateImage(R.mipmap.bga_refresh_stickiness);
        mRefreshLayout.setRefreshViewHolder(stickinessRefreshViewHolder);
        mRefreshLayout.setDelegate(this);
    }

    private void initTabLayout() {
        mTitleDataList.add("获取记录");
        mTitleDataList.add("我的提现");
        for (String title : mTitleDataList) {
            walletXTablayout.addTab(walletXTablayout.newTab().setText(title));
        }
        // The same month string serves as the label text and as the initial month argument of both
        // fragments.
        String currentMonth = TimeUtils.getMonth(System.currentTimeMillis());
        walletDateLabel.setText(currentMonth);
        // The customer id comes from the logged-in user stored on App and is passed as a string to
        // each fragment.
        fragments.add(MyWalletBillListFragment.getInstance(App.getInstance().getUserInfo().getCustomer().getUserInfo().getCustomerId() + "", currentMonth));
        fragments.add(MyWalletWithdrawListFragment.getInstance(App.getInstance().getUserInfo().getCustomer().getUserInfo().getCustomerId() + "", currentMonth));
        TabFragmentPageAdapter adapter = new TabFragmentPageAdapter(getSupportFragmentManager(), fragments, mTitleDataList);
        walletViewpager.setAdapter(adapter);
        // With only two pages, a limit of 2 keeps both fragments alive, so refresh and filter
        // calls reach the tab that is not showing.
        walletViewpager.setOffscreenPageLimit(2);
        walletXTablayout.setupWithViewPager(walletViewpager);
        walletSelectDate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                initBirthday();
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloading on every resume updates balances and flags after returning from the withdraw,
        // password or card screens.
        getWalletInfo();
    }

    private void initRefreshView() {
        Glide.with(this)
                .load(App.getInstance().getUserInfo().getCustomer().getUserInfo().getImageUrl())
                .transform(new GlideCircleTransform(this))
                .error(R.drawable.head_default_girl)
                .diskCacheStrategy(DiskCacheStrategy.RESULT).into(walletImageHead);
    }

    private void getWalletInfo() {
        HttpPost.doGetWithTokenCache
                (this, U.URL_GET_ACCOUNT_WALLET,
                        new JsonCallback<BaseResponse<WalletDetailBean>>() {
                            @Override
                            public void onStart(Request<BaseResponse<WalletDetailBean>, ? extends Request> request) {
                                super.onStart(request);
                                showLoading();
                            }

                            @Override
                            public void onSuccess(Response<BaseResponse<WalletDetailBean>> response) {
                                // Only status 1 updates the fields; any other response keeps the
                                // previous balances and flags.
                                if (response.body().status == 1) {
                                    cashMoney = response.body().data.getCashMoney();
                                    walletAccountMoney.setText("¥" + response.body().data.getAccountMoney());
                                    walletCashMoney.setText("可提现金额：¥" + cashMoney);
                                    walletStatisticsMoney.setText("冻结金额：¥" + response.body().data.getStatisticsMoney());
                                    isHavePayPwd = response.body().data.getIsHavePayPwd();
                                    isHaveCard = response.body().data.getIsHaveCashCard();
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
    public void onBGARefreshLayoutBeginRefreshing(final BGARefreshLayout refreshLayout) {
        //让两个可以刷新的fragment都刷新
        if (fragments.size() > 0) {
            // Reset before the refresh calls; each fragment's completion adds one, and the refresh
            // ends at 2, matching the two fragments from initTabLayout.
            refreshCount = 0;
            for (Fragment fragment : fragments) {
                if (fragment instanceof BaseProjectListFragment)
                ((BaseProjectListFragment) fragment).refreshData(new ListFragmentRefreshListener() {
                    @Override
                    public void onRefreshFinished() {
                        refreshCount++;
                        if (refreshCount == 2)
                        mRefreshLayout.endRefreshing();
                    }
                });
            }
        }
    }

    /**
     * Shared by the completion callbacks created in onBGARefreshLayoutBeginRefreshing; it is reset
     * at the start of each pull.
     */
    private int refreshCount = 0;

    @Override
    public boolean onBGARefreshLayoutBeginLoadingMore(BGARefreshLayout refreshLayout) {
        // Returning false declines load-more, so this layout handles only pull-down refresh.
        return false;
    }

    @Override
    public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
        // verticalOffset is 0 when the app bar is fully expanded and grows negative as it
        // collapses. For example, -30 keeps pull-down enabled and -80 disables it.
        if (Math.abs(verticalOffset) < 50) {
            mRefreshLayout.setPullDownRefreshEnable(true);
        } else {
            mRefreshLayout.setPullDownRefreshEnable(false);
        }
    }

    /**
     * Opens a year-month picker bounded from a fixed start to today, with looping off, and updates
     * the label and both tabs' "statMonth" filter with the picked month.
     */
    private void initBirthday() {
        TimeSelector timeSelector = new TimeSelector(this, new TimeSelector.ResultHandler() {
            @Override
            public void handle(String date) {
                // Drops the last three characters, so a yyyy-MM-dd result becomes yyyy-MM, the
                // same form rebuilt below by appending "-01".
                String selectDate = date.substring(0, date.length() - 3);
                walletDateLabel.setText(selectDate);
                if (fragments == null || fragments.size() == 0) {
                    return;
                }
                for (Fragment child : fragments) {
                    if (child instanceof BaseProjectListFragment) {
                        ((BaseProjectListFragment) child).setFilter("statMonth", selectDate);
                    }
                }
            }
        }, TimeSelector.MODE.YM, "2000-01-10", DateUtil.format(new Date(System.currentTimeMillis()), FORMAT_STR));
        timeSelector.setIsLoop(false);
        timeSelector.show();
        // The preselection is applied after show and rebuilt from the label plus "-01", so the
        // picker opens on the month already displayed.
        timeSelector.setSelected(walletDateLabel.getText().toString() + "-01");
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // The checks run in order: a missing pay password is handled first, then a missing
            // bank card, and only when both flags are nonzero does it open WithdrawActivity with
            // cashMoney.
            case R.id.wallet_do_withdraw:
                //提现功能
                if (isHavePayPwd == 0) {
                    //未设置提现密码,前往设置提现密码
                    goToSetWithdrawPwd();
                } else if (isHaveCard == 0) {
                    //跳转到绑定银行卡操作
                    goToAddCard();
                } else {
                    WithdrawActivity.start(this, cashMoney);
                }
                break;
        }
    }

    private void goToSetWithdrawPwd() {
        new AlertDialog(this).builder().setTitle("请设置密码").setMsg("您尚未设置提现密码，是否前往设置？").setPositiveButton("确定", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Passes 1 when no card is bound and 2 when one is, along with the current
                // cashMoney.
                SetWithdrawPwdActivity.start(WalletActivity.this, isHaveCard == 0 ? 1 : 2, cashMoney);
            }
        }).setNegativeButton("取消", new View.OnClickListener() {
            @Override
            public void onClick(View v) {

            }
        }).show();
    }

    private void goToAddCard() {
        new AlertDialog(this).builder().setTitle("添加银行卡").setMsg("您尚未绑定过银行卡，是否前去绑定？").setPositiveButton("确定", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only the positive button navigates; the negative handler has an empty body.
                AddBankCardActivity.start(WalletActivity.this, true);
            }
        }).setNegativeButton("取消", new View.OnClickListener() {
            @Override
            public void onClick(View v) {

            }
        }).show();
    }

}
