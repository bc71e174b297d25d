/*
 * Screen that puts the activity_test content inside the activity_noheader frame and sets up no
 * views.
 */
package com.valvira.yimei.ui;

import com.valvira.yimei.R;
import com.valvira.yimei.base.BaseActivity;

/**
 * 测试页：推荐栏的测试按钮打开它
 */
public class TestActivity extends BaseActivity {

    @Override
    protected int getLayoutId() {
        return R.layout.activity_noheader;
    }

    @Override
    public int getContentLayoutId() {
        return R.layout.activity_test;
    }

    /**
     * Nothing to wire; the layout is static.
     */
    @Override
    protected void initView() {
    }
}
