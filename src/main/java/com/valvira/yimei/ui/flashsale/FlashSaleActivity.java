/*
 * Builds the flash-sale screen from a tab bar with three titled tabs and a pager holding three
 * list fragments, created with states 1, 2 and 3 in tab order. The tabs and adapter are set up
 * first, and then the page index carried by the launching intent is selected, so a caller can open
 * the screen directly on any tab.
 */
package com.valvira.yimei.ui.flashsale;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;

import butterknife.BindView;

import com.androidkun.xtablayout.XTabLayout;
import com.valvira.yimei.R;
import com.valvira.yimei.base.BaseHeaderActivity;
import com.valvira.yimei.ui.home.adapter.TabFragmentPageAdapter;

import java.util.ArrayList;
import java.util.List;

public class FlashSaleActivity extends BaseHeaderActivity {
    private List<String> mTitleDataList = new ArrayList<>();
    @BindView(R.id.flash_sale_xTabLayout)
    XTabLayout flashSaleXTabLayout;
    @BindView(R.id.flash_sale_viewPager)
    ViewPager flashSaleViewPager;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_header;
    }

    @Override
    public int getContentLayoutId() {
        return R.layout.activity_flash_sale;
    }

    @Override
    protected void initView() {
        setHeaderTitle("限时抢购");
        initTabLayout();
        getOnIntent();

    }

    /**
     * Tab titles and fragments are added in the same order, so title index N labels the fragment
     * created with state N + 1.
     */
    private void initTabLayout() {
        mTitleDataList.add("正在疯抢");
        mTitleDataList.add("即将开抢");
        mTitleDataList.add("明日预告");

        List<Fragment> mFragmentList = new ArrayList<>();

        for (String str : mTitleDataList) {
            flashSaleXTabLayout.addTab(flashSaleXTabLayout.newTab().setText(str));
        }
        mFragmentList.add(FlashSaleBeingFragment.getInstance(1));
        mFragmentList.add(FlashSaleBeingFragment.getInstance(2));
        mFragmentList.add(FlashSaleBeingFragment.getInstance(3));

        TabFragmentPageAdapter mAdapter = new TabFragmentPageAdapter(getSupportFragmentManager(), mFragmentList, mTitleDataList);

        flashSaleViewPager.setAdapter(mAdapter);
        // With three pages, a limit of 3 keeps every fragment attached, so switching tabs does not
        // destroy and rebuild their list views.
        flashSaleViewPager.setOffscreenPageLimit(3);
        flashSaleXTabLayout.setupWithViewPager(flashSaleViewPager);
    }

    /**
     * Runs after initTabLayout has set the adapter, which the pager needs before setCurrentItem
     * can take effect. A missing extra gives 0, the first tab.
     */
    private void getOnIntent() {
        Intent intent = getIntent();
        if (intent != null) {
            int s = intent.getIntExtra("OrderActivity", 0);
            initIntentView(s);
        }
    }

    public void initIntentView(int i) {
        flashSaleViewPager.setCurrentItem(i);
    }

}
