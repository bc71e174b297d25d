/*
 * A fragment that only supplies its layout resource to BaseFragment; its initView override does
 * nothing.
 */
package com.valvira.yimei.ui.flashsale;

import com.valvira.yimei.R;
import com.valvira.yimei.base.BaseFragment;

public class GroupShoppingIndexFragment extends BaseFragment {
  @Override protected int getLayoutId() {
    return R.layout.layout_fragment_group_shopping_index;
  }

  @Override protected void initView() {

  }
}
