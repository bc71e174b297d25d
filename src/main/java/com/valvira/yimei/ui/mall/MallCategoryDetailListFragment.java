/*
 * Shows a tab strip over a pager of three lists (goods, doctors and institutions), all filtered by
 * one category project id. getInstance packs the id and tab titles into the arguments.
 * initBGARefresh reads them back and then builds the pages, so the tab views bound from the layout
 * must exist by then.
 */
package com.valvira.yimei.ui.mall;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;

import butterknife.BindView;

import com.androidkun.xtablayout.XTabLayout;
import com.valvira.yimei.R;
import com.valvira.yimei.base.BaseFragment;
import com.valvira.yimei.ui.home.adapter.TabFragmentPageAdapter;
import com.valvira.yimei.ui.home.mt.AllProjectInstitutionGoodsListFragment;

import java.util.ArrayList;
import java.util.List;

public class MallCategoryDetailListFragment extends BaseFragment {

  @BindView(R.id.category_detail_list_xTablayout) XTabLayout categoryDetailListXTablayout;
  @BindView(R.id.category_detail_list_view_pager) ViewPager categoryDetailListViewPager;
  /**
   * "-1" is kept when the arguments lack the id key, and is then passed to every page.
   */
  private String projectId = "-1";
  private List<String> mTitleDataList;
  BaseMallFilterFragment baseMallFilterFragment;

  @Override protected void initView() {

  }

  @Override public void initBGARefresh() {
    super.initBGARefresh();
    // The title list is read only when the id key is present, and the title loop in initTabLayout
    // needs it non-null.
    if (getArguments() != null && getArguments().containsKey("EXTRA_CATEGORY_PROJECT_ID")) {
      projectId = getArguments().getString("EXTRA_CATEGORY_PROJECT_ID", "-1");
      mTitleDataList = getArguments().getStringArrayList("EXTRA_CATEGORY_PROJECT_RELATE_LIST");
    }
    initTabLayout();
  }

  @Override protected int getLayoutId() {
    return R.layout.fragment_mall_category_detail_list;
  }

  public static Fragment getInstance(String id, List<String> mTitleList) {
    MallCategoryDetailListFragment mCategoryViewPagerFragment = new MallCategoryDetailListFragment();
    Bundle bundle = new Bundle();
    bundle.putString("EXTRA_CATEGORY_PROJECT_ID", id);
    // The cast requires callers to pass an ArrayList; any other List implementation fails here
    // with a ClassCastException.
    bundle.putStringArrayList("EXTRA_CATEGORY_PROJECT_RELATE_LIST", (ArrayList<String>) mTitleList);
    mCategoryViewPagerFragment.setArguments(bundle);
    return mCategoryViewPagerFragment;
  }

  private void initTabLayout() {
    List<Fragment> fragments = new ArrayList<>();
    // 商品
    baseMallFilterFragment = new AllProjectInstitutionGoodsListFragment();
    Bundle bundle = new Bundle();
    bundle.putString("EXTRA_CATEGORY_PROJECT_ID", projectId);
    baseMallFilterFragment.setArguments(bundle);
    fragments.add(baseMallFilterFragment);
    // 医生
    fragments.add(AllProjectDoctorListFragment.getInstance(projectId));
    // 机构
    fragments.add(AllProjectInstitutionListFragment.getInstance(projectId));
    for (String title : mTitleDataList) {
      categoryDetailListXTablayout.addTab(categoryDetailListXTablayout.newTab().setText(title));
    }
    TabFragmentPageAdapter adapter =
        new TabFragmentPageAdapter(getChildFragmentManager(), fragments, mTitleDataList);
    categoryDetailListViewPager.setAdapter(adapter);
    // A limit of 3 covers the two other pages from any position, so all three lists stay created
    // while the user switches tabs.
    categoryDetailListViewPager.setOffscreenPageLimit(3);
    categoryDetailListXTablayout.setupWithViewPager(categoryDetailListViewPager);
  }
}
