/*
 * Search results screen with five tabs, all fed by one keyword taken from the arguments.
 * initBGARefresh reads the keyword and initTabLayout builds the title list and fragment list in
 * matching order, then wires the tab bar, pager and adapter. setFilter later pushes a new keyword
 * into every child list, and setViewPageGoTo switches tabs. Both depend on initBGARefresh having
 * run first, since the child fragments and pager are created or used only after it.
 */
package com.valvira.yimei.ui.home;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;

import butterknife.BindView;

import com.androidkun.xtablayout.XTabLayout;
import com.valvira.yimei.R;
import com.valvira.yimei.base.BaseFragment;
import com.valvira.yimei.ui.base.BaseProjectListFragment;
import com.valvira.yimei.ui.home.adapter.TabFragmentPageAdapter;
import com.valvira.yimei.ui.mall.BaseMallFilterFragment;
import com.valvira.yimei.ui.mall.DoctorListFilterFragment;
import com.valvira.yimei.ui.mall.GoodsFilterFragment;
import com.valvira.yimei.ui.mall.InstitutionListFilterFragment;
import com.valvira.yimei.ui.mall.SearchMultipleListFragment;
import com.valvira.yimei.ui.mall.SearchUserListFragment;
import com.valvira.yimei.ui.mall.bean.SearchUserBean;

import java.util.ArrayList;
import java.util.List;

public class SearchDetailFragment extends BaseFragment {


    @BindView(R.id.search_detail_xTablayout)
    XTabLayout searchDetailXTablayout;
    @BindView(R.id.search_detail_view_pager)
    ViewPager searchDetailViewPager;
    /**
     * Tab titles, index-aligned with the fragment list built in initTabLayout.
     */
    private List<String> mTitleDataList = new ArrayList<>();
    private String keyWord;
    private BaseProjectListFragment userList = null;//搜索用户列表
    private SearchMultipleListFragment searchMultipleListFragment;//综合列表
    /**
     * Holds the goods, institution and doctor filter fragments, the three children that take a new
     * keyword through setFilter.
     */
    private List<BaseMallFilterFragment> filterList = new ArrayList<>();


    @Override
    protected void initView() {

    }

    @Override
    protected int getLayoutId() {
        return R.layout.layout_search_detail;
    }

    @Override
    public void initBGARefresh() {
        super.initBGARefresh();

        // No null check: the caller must set arguments with this key, as SearchHomeActivity does
        // before adding the fragment.
        keyWord = getArguments().getString("EXTRA_SEARCH_KEY_WORD");

        initTabLayout();
    }

    /**
     * 初始化tab切换
     */
    private void initTabLayout() {
        mTitleDataList.add("综合");
        mTitleDataList.add("商城");

        mTitleDataList.add("用户");
        mTitleDataList.add("机构");
        mTitleDataList.add("医师");

        // Fragments are added in the same order as the titles above: 0 综合, 1 商城, 2 用户, 3 机构, 4 医师.
        // Reordering one list without the other mislabels the tabs.
        List<Fragment> mFragmentList = new ArrayList<>();

        searchMultipleListFragment = new SearchMultipleListFragment();
        Bundle multipleBundle = new Bundle();
        // The combined list takes its keyword through its own arguments, which setFilter later
        // edits in place.
        multipleBundle.putString("keyWord", keyWord);
        searchMultipleListFragment.setArguments(multipleBundle);
        mFragmentList.add(searchMultipleListFragment);

        BaseMallFilterFragment goodsListFragment = GoodsFilterFragment.getInstance(keyWord);
        filterList.add(goodsListFragment);
        mFragmentList.add(goodsListFragment);

        BaseProjectListFragment<SearchUserBean> searchUserListFragment = new SearchUserListFragment();
        Bundle userBundle = new Bundle();
        userBundle.putString("keyWord", keyWord);
        searchUserListFragment.setArguments(userBundle);
        userList = searchUserListFragment;
        mFragmentList.add(userList);

        BaseMallFilterFragment institutionFilter = InstitutionListFilterFragment.getInstance(keyWord);
        filterList.add(institutionFilter);
        mFragmentList.add(institutionFilter);

        BaseMallFilterFragment doctorFilter = DoctorListFilterFragment.getInstance(keyWord);
        filterList.add(doctorFilter);
        mFragmentList.add(doctorFilter);


        for (String tabStr : mTitleDataList) {
            searchDetailXTablayout.addTab(searchDetailXTablayout.newTab().setText(tabStr));
        }

        TabFragmentPageAdapter myPagerAdapter = new TabFragmentPageAdapter(getChildFragmentManager(), mFragmentList, mTitleDataList);
        searchDetailViewPager.setAdapter(myPagerAdapter);
        // With a limit of 5 and only 5 pages, the pager keeps every page it has created rather
        // than destroying off-screen ones, so their views survive tab switches.
        searchDetailViewPager.setOffscreenPageLimit(5);
        searchDetailXTablayout.setupWithViewPager(searchDetailViewPager);
    }


    public void setFilter(String keyWord) {

        // The combined list has no setFilter call here; instead its argument bundle gets the new
        // keyword and it is asked to reload.
        searchMultipleListFragment.getArguments().putString("keyWord", keyWord);
        searchMultipleListFragment.doGetNet();

        // The other lists all take the keyword under the same "wd" filter key.
        for (BaseMallFilterFragment searchFragment : filterList) {
            searchFragment.setFilter("wd", keyWord);
        }
        // userList is null until initTabLayout has run, so this check skips the user tab in that
        // case.
        if (userList != null) {
            userList.setFilter("wd", keyWord);
        }
    }


    public void setViewPageGoTo(int item){
        searchDetailViewPager.setCurrentItem(item);
    }
}
